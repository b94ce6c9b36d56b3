/*
 * Sends one HTTP call through a Retrofit service shared by all clients. The builder passes in the
 * url, params or raw body, file, callbacks and loader settings. post() or upload() then picks the
 * service method, and request() enqueues it. Around the call it fires IRequest start and shows the
 * loader. On any outcome, end() fires IRequest end and stops the loader before the result
 * callback. The shared service is rebuilt only when the configured API host differs from the one
 * it was built on.
 */
package com.mivotec.left.zapp.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mivotec.left.zapp.app.ConfigKeys;
import com.mivotec.left.zapp.app.Left;
import com.mivotec.left.zapp.net.callback.IError;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.IRequest;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.LeftLoader;
import com.mivotec.left.zapp.ui.LoaderStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One request, made by RestClentBuilder.buid(): post() sends the params as form fields (or the raw
 * body when one was set), upload() sends the file as the single part "pic". Replies come back on
 * the main thread: ISuccess for 2xx, IError(code, message) otherwise, IFailure when the request
 * could not be made. The loader, shown when a context was given, is stopped in each case.
 */
public class RestClient {

    /**
     * The host the shared service was built on; getService compares it with the configured host on
     * every call.
     */
    private static String sHost = null;
    private static RestService sService = null;

    private final String mUrl;
    private final Map<String, Object> mParams;
    private final ISuccess mSuccess;
    private final IFailure mFailure;
    private final IRequest mRequest;
    private final IError mError;
    /**
     * When non-null, post() sends it as the whole body and mParams is not sent.
     */
    private final RequestBody mBody;
    private final Context mContext;
    private final LoaderStyle mLoaderStyle;
    private final File mFile;

    /**
     * Package-private, so clients are made through the builder in this package.
     */
    RestClient(String url, Map<String, Object> params,
               String downloadDir, String extension, String name,
               ISuccess success, IFailure failure, IRequest request, IError error,
               RequestBody body, Context context, LoaderStyle loaderStyle, File file) {
        this.mUrl = url;
        this.mParams = params;
        this.mSuccess = success;
        this.mFailure = failure;
        this.mRequest = request;
        this.mError = error;
        this.mBody = body;
        this.mContext = context;
        this.mLoaderStyle = loaderStyle;
        this.mFile = file;
    }

    public static RestClentBuilder builder() {
        return new RestClentBuilder();
    }

    /**
     * Replies are handed to the main thread here, as Retrofit does by itself only on Dalvik.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            // A new Handler on the main looper for each reply; the command is queued behind
            // whatever the main thread is already doing.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /**
     * Built again only when API_HOST changes; the interceptors are those configured at that time.
     */
    private static synchronized RestService getService() {
        // Read on every call, so a change of API_HOST takes effect on the next request.
        final String host = Left.getConfiguration(ConfigKeys.API_HOST);
        // Example: built on host A, a later call with host A reuses the service, and a call with
        // host B rebuilds it and records B. Interceptors added to the config while the host stays
        // A are not picked up.
        if (sService == null || !host.equals(sHost)) {
            final OkHttpClient.Builder client = new OkHttpClient.Builder();
            // Null means no interceptors; each one is added in list order, which is the order
            // OkHttp runs them in.
            final ArrayList<Interceptor> interceptors = Left.getConfiguration(ConfigKeys.INTERCEPTOR);
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    client.addInterceptor(interceptor);
                }
            }
            // Retrofit's baseUrl must end in "/" or build throws IllegalArgumentException; the
            // scalars converter makes each reply body a plain String.
            sService = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client.build())
                    .callbackExecutor(MAIN_THREAD)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
                    .create(RestService.class);
            // Recorded only after the build succeeds, so a failed build leaves the old host and
            // service in place.
            sHost = host;
        }
        return sService;
    }

    public final void post() {
        if (mBody == null) {
            request(getService().post(mUrl, mParams));
        } else {
            request(getService().postRaw(mUrl, mBody));
        }
    }

    public final void upload() {
        // The file is sent as raw bytes; the part takes its filename from the file, e.g. a.jpg
        // goes out as part pic with filename a.jpg.
        final RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), mFile);
        final MultipartBody.Part part = MultipartBody.Part.createFormData("pic", mFile.getName(), body);
        request(getService().upload(mUrl, part));
    }

    private void request(Call<String> call) {
        // Start fires before the loader shows and before the call is queued, so a listener always
        // sees start before end.
        if (mRequest != null) {
            mRequest.onRequestStart();
        }
        // The loader is shown and stopped only when a context was given, so show and stop stay
        // paired.
        if (mContext != null) {
            LeftLoader.showLoading(mContext, mLoaderStyle);
        }
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // end() runs first, so the loader is gone and IRequest end has fired before
                // onSuccess or onError. For example, a 404 stops the loader and then calls
                // onError(404, reason phrase).
                end();
                // isSuccessful covers status codes 200 to 299.
                if (response.isSuccessful()) {
                    if (mSuccess != null) {
                        mSuccess.onSuccess(response.body());
                    }
                } else if (mError != null) {
                    mError.onError(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors, timeouts and cancelled calls land here with no status code; the
                // throwable is not passed on.
                end();
                if (mFailure != null) {
                    mFailure.onFailure();
                }
            }
        });
    }

    private void end() {
        if (mRequest != null) {
            mRequest.onRequestEnd();
        }
        if (mContext != null) {
            LeftLoader.stopLoading();
        }
    }
}
