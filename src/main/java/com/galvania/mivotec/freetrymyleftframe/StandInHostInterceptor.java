package com.galvania.mivotec.freetrymyleftframe;

import com.mivotec.left.zapp.app.ConfigKeys;
import com.mivotec.left.zapp.app.Left;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends requests for the absolute addresses named in the code (update check, pages) to the API
 * host set now, keeping their path and query; the web pages take the same rule (onApiHost).
 */
public class StandInHostInterceptor implements Interceptor {

    public static HttpUrl onApiHost(HttpUrl url) {
        final HttpUrl host = HttpUrl.get((String) Left.getConfiguration(ConfigKeys.API_HOST));
        return url.newBuilder()
                .scheme(host.scheme())
                .host(host.host())
                .port(host.port())
                .build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        return chain.proceed(request.newBuilder().url(onApiHost(request.url())).build());
    }
}
