/*
 * Inspects each HTTP exchange and reports JSON responses whose payload carries code 401 or 402.
 * Before forwarding, it captures the URL, method, headers and, for JSON request bodies, the body
 * text. Errors during that capture are only printed, so the request still goes out. After the
 * chain returns, a JSON response body is read whole, replaced by an in-memory copy and parsed, and
 * its top-level code is checked before the rebuilt response is returned.
 */
package com.cylebex.enlighten.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cylebex.enlighten.util.KtxKt;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class BuryInterceptor implements Interceptor {

    public final Charset utf8Charset = Charset.forName("UTF-8");

    /**
     * Writes the body into an okio Buffer and decodes it as UTF-8; an IOException yields a fixed
     * message instead of body text. The only caller checks for a non-null body first.
     */
    public final String readRequestBody(Request request) {
        try {
            Request copy = request.newBuilder().build();
            Buffer buffer = new Buffer();
            RequestBody requestBody = copy.body();
            requestBody.writeTo(buffer);
            return buffer.readString(utf8Charset);
        } catch (IOException e) {
            return "something error when show requestBody.";
        }
    }

    /**
     * Compares only the subtype, so application/json; charset=utf-8 matches, while
     * application/vnd.api+json (subtype vnd.api+json) does not.
     */
    public final boolean isJsonType(MediaType mediaType) {
        return mediaType.subtype().equals("json");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = null, method = null, headersData = null, requestBodyData = null;
        try {
            url = request.url().toString();
            Headers headers = request.headers();
            method = request.method();
            if (headers != null && headers.size() > 0) {
                headersData = headers.toString();
            }
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null && isJsonType(mediaType)) {
                    requestBodyData = readRequestBody(request);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside any try, so a network IOException from the rest of the chain
        // reaches the caller unchanged.
        Response response = chain.proceed(request);
        ResponseBody newResponseBody = null;
        try {
            ResponseBody responseBody = response.newBuilder().build().body();
            if (responseBody != null) {
                MediaType mediaType = responseBody.contentType();
                if (mediaType != null && isJsonType(mediaType)) {
                    // string() drains the one-shot body, so the copy built next is what later
                    // readers of the response get.
                    String bodyString = responseBody.string();
                    newResponseBody = ResponseBody.create(mediaType, bodyString);
                    JsonObject jsonObject = (JsonObject) new JsonParser().parse(bodyString);
                    if (jsonObject.has("code")) {
                        int code = jsonObject.get("code").getAsInt();
                        // Checks the code field inside the JSON payload, not the HTTP status; the
                        // captured request fields may still be null if their capture failed.
                        if (code == 401 || code == 402) {
                            KtxKt.buryOnNetWorkExpired(url, method, requestBodyData, headersData, bodyString);
                        }
                    }
                    return response.newBuilder().body(newResponseBody).build();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when parsing fails after the body was drained; the in-memory copy still stands
        // in for the consumed body.
        if (newResponseBody != null) {
            return response.newBuilder().body(newResponseBody).build();
        }
        return response;
    }
}
