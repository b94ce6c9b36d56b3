/*
 * Collects every setting of one HTTP request through chained setters and hands them all to the
 * RestClient constructor in buid. Single-valued fields keep the last value set, while params
 * accumulate into one map. Nothing is reset after buid, so a reused builder carries its earlier
 * values into the next client.
 */
package com.mivotec.left.zapp.net;

import android.content.Context;

import com.mivotec.left.zapp.net.callback.IError;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.IRequest;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.LoaderStyle;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RestClentBuilder {

    private String mUrl = null;
    /**
     * Shared by both params overloads; a repeated key keeps the latest value.
     */
    private Map<String, Object> PARAMS = new HashMap<>();
    private IRequest mIRequest = null;
    private ISuccess mISuccess = null;
    private IFailure mIFailure = null;
    private IError mIError = null;
    private RequestBody mRequestBody = null;
    private Context mContext = null;
    private LoaderStyle mLoaderStyle = null;
    private File mFile = null;
    //文件下载相关
    private String mDownloadDir = null;
    private String mExtension = null;
    private String mName = null;

    /**
     * Package-private, so only code in this package can create a builder.
     */
    RestClentBuilder() {

    }

    public final RestClentBuilder dir(String dir) {
        this.mDownloadDir = dir;
        return this;
    }

    public final RestClentBuilder extension(String extension) {
        this.mExtension = extension;
        return this;
    }

    public final RestClentBuilder name(String name) {
        this.mName = name;
        return this;
    }

    public final RestClentBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    public final RestClentBuilder params(Map<String, Object> params) {
        // HashMap.putAll throws NullPointerException on a null map; entries already present with
        // the same keys are overwritten.
        this.PARAMS.putAll(params);
        return this;
    }

    public final RestClentBuilder params(String key, Object value) {
        this.PARAMS.put(key, value);
        return this;
    }

    public final RestClentBuilder file(File file) {
        this.mFile = file;
        return this;
    }

    public final RestClentBuilder file(String file) {
        // Only wraps the path; whether the file exists is not checked here.
        this.mFile = new File(file);
        return this;
    }

    public final RestClentBuilder raw(String raw) {
        // Wraps the string as a JSON body with a UTF-8 charset; a second call replaces the first
        // body.
        this.mRequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), raw);
        return this;
    }

    public final RestClentBuilder success(ISuccess iSuccess) {
        this.mISuccess = iSuccess;
        return this;
    }

    public final RestClentBuilder failure(IFailure iFailure) {
        this.mIFailure = iFailure;
        return this;
    }

    public final RestClentBuilder error(IError iError) {
        this.mIError = iError;
        return this;
    }

    public final RestClentBuilder onRequest(IRequest iRequest) {
        this.mIRequest = iRequest;
        return this;
    }


    public final RestClentBuilder loader(Context context, LoaderStyle loaderStyle) {
        this.mContext = context;
        this.mLoaderStyle = loaderStyle;
        return this;
    }

    public final RestClentBuilder loader(Context context) {
        this.mContext = context;
        //默认
        this.mLoaderStyle = LoaderStyle.SquareSpinIndicator;
        return this;
    }


    public final RestClient buid() {
        // The argument order must match the RestClient constructor, since several neighbours share
        // a type and a swap would still compile.
        return new RestClient(mUrl, PARAMS,
                mDownloadDir, mExtension, mName,
                mISuccess, mIFailure, mIRequest, mIError,
                mRequestBody, mContext, mLoaderStyle,mFile);
    }

}
