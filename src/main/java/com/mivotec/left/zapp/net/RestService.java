/*
 * Declares the Retrofit calls behind the REST client, one per request kind. Every method takes the
 * full address through @Url, so callers are not tied to a single base path; most return the body
 * as a String, while download returns the raw ResponseBody.
 */
package com.mivotec.left.zapp.net;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * <p>定义请求方式</p>
 */
public interface RestService {

    @GET
    Call<String> get(@Url() String url, @QueryMap() Map<String, Object> params);

    @FormUrlEncoded//需要添加请求体的方法需要添加此注解
    @POST
    Call<String> post(@Url() String url,
                      @FieldMap() Map<String, Object> params);

    /**
     * The body, such as the JSON one made by the builder's raw, is sent as given with its own
     * media type.
     */
    @POST
    Call<String> postRaw(@Url() String url,
                         @Body() RequestBody body);

    @FormUrlEncoded
    @PUT
    Call<String> put(@Url() String url,
                     @FieldMap() Map<String, Object> params);

    @PUT
    Call<String> putRaw(@Url() String url,
                        @Body RequestBody body);


    @DELETE
    Call<String> delete(@Url() String url, @QueryMap Map<String, Object> params);

    @Streaming
    @GET
    Call<ResponseBody> download(
            @Url() String url,
            @QueryMap Map<String, Object> params
    );


    /**
     * Multipart request carrying exactly one file part and no other fields.
     */
    @Multipart
    @POST
    Call<String> upload(
            @Url() String url,
            @Part MultipartBody.Part file
    );

}
