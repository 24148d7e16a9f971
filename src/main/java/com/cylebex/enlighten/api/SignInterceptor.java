/*
 * Adds a timestamp query parameter and an x-sign header to each outgoing request. The signature
 * comes from a native method in native-lib, which is loaded once when the class initializes. It is
 * computed over the encoded path, the query including the new timestamp, and the body text.
 */
package com.cylebex.enlighten.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class SignInterceptor implements Interceptor {

    static {
        System.loadLibrary("native-lib");
    }

    private native String getSign(String params);

    public final String bodyToString(final RequestBody request) {
        String requestBodyStr = "";
        if (request != null) {
            try {
                // A content length of -1 (unknown) or 0 leaves the body out of the signed string.
                if (request.contentLength() > 0) {
                    final Buffer buffer = new Buffer();
                    request.writeTo(buffer);
                    requestBodyStr = buffer.readUtf8();
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
        return requestBodyStr;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder builder = request.newBuilder();
        builder.addHeader("Content-Type", "application/json");

        HttpUrl httpUrl = request.url().newBuilder()
                .addQueryParameter("t", String.valueOf(System.currentTimeMillis()))
                .build();
        builder.url(httpUrl);

        // Example: path /v1/book, query id=5&t=<millis> and body {} give
        // /v1/book?id=5&t=<millis>{}. The query is never null here because t was just added.
        String params = httpUrl.encodedPath() + "?" + httpUrl.encodedQuery() + bodyToString(request.body());
        String sign = getSign(params);
        builder.addHeader("x-sign", sign);

        request = builder.build();
        return chain.proceed(request);
    }
}
