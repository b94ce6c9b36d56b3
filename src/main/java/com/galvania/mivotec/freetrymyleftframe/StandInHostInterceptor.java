package com.galvania.mivotec.freetrymyleftframe;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends requests for the absolute addresses named in the code (update check, pages) to the API
 * host this build is set to, keeping their path and query.
 */
public class StandInHostInterceptor implements Interceptor {

    private final HttpUrl HOST;

    public StandInHostInterceptor(String apiHost) {
        this.HOST = HttpUrl.get(apiHost);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        final HttpUrl url = request.url().newBuilder()
                .scheme(HOST.scheme())
                .host(HOST.host())
                .port(HOST.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
