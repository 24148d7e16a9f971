/*
 * Posts a JSON body over one lazily created OkHttp client and reports outcomes to the listener on
 * the main thread. post builds and enqueues the request. In the OkHttp callback it checks the HTTP
 * status, parses the body as a JSONObject and hands it to the given ResultBuilder, or to
 * DataBuilder.build when there is none. A NetError thrown there carries its code to onError. Every
 * request carries the same private tag, which stopAllHttpRequest matches so it cancels only calls
 * made here.
 */
package com.minonix.basic.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.error.NetError;
import com.minonix.basic.error.ParseError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The toy module's HTTP layer: posts a BaseHttp as JSON over OkHttp and reports the answer to a
 * ResultListener on the main thread. A request that gets no answer reports onError(-1, reason).
 */
public class HttpRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Compared by reference in stopAllHttpRequest to pick out the calls that post created.
     */
    private static final Object TAG = new Object();
    private static OkHttpClient client;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Turns the answer's JSON into a ResultSupport; throws NetError for an answer that failed.
     */
    public static abstract class ResultBuilder {
        protected abstract ResultSupport buildResult(Object json) throws NetError;
    }

    /**
     * Synchronized so two first requests from different threads cannot build two clients. Timeouts
     * are 15 s to connect and 20 s per read.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static void post(Context context, String url, BaseHttp baseHttp, ResultListener listener) {
        post(context, url, baseHttp, null, listener);
    }

    public static void post(Context context, String url, BaseHttp baseHttp, final ResultBuilder builder,
                            final ResultListener listener) {
        Request request;
        try {
            // A malformed URL makes the builder throw IllegalArgumentException, which is reported
            // as onError(-1, message) without any network call.
            request = new Request.Builder().url(url).tag(TAG)
                    .post(RequestBody.create(JSON, baseHttp.toJson())).build();
        } catch (IllegalArgumentException e) {
            deliverError(listener, -1, e.getMessage());
            return;
        }
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(listener, -1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status, for example 404, is reported as onError(404, reason
                    // phrase), and the body is never read.
                    if (!response.isSuccessful()) {
                        deliverError(listener, response.code(), response.message());
                        return;
                    }
                    // A missing body becomes an empty string, which then fails JSON parsing and
                    // reaches the listener as a ParseError with code -1.
                    String body = response.body() != null ? response.body().string() : "";
                    JSONObject json;
                    try {
                        json = new JSONObject(body);
                    } catch (JSONException e) {
                        throw new ParseError(e);
                    }
                    // A custom builder receives the parsed JSONObject. Without one, the answer
                    // must carry result 0; {"result": 3, "msg": "x"} ends as onError(3, "x").
                    final ResultSupport result = builder != null ? builder.buildResult(json) : DataBuilder.build(json);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        }
                    });
                } catch (NetError e) {
                    deliverError(listener, e.getCode(), e.getMessage());
                } catch (IOException e) {
                    deliverError(listener, -1, e.getMessage());
                } finally {
                    // The finally block closes the response on every path, including the early
                    // return for a bad status.
                    response.close();
                }
            }
        });
    }

    private static void deliverError(final ResultListener listener, final int code, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // A null message becomes an empty string before it reaches the listener.
                    listener.onError(code, msg == null ? "" : msg);
                }
            }
        });
    }

    /**
     * Cancels every request that has not answered yet.
     */
    public static void stopAllHttpRequest() {
        // Before the first request the client does not exist yet, so there is nothing to cancel.
        if (client == null) {
            return;
        }
        // Both queued and running calls are cancelled. A call cancelled before it answers ends in
        // onFailure, so its listener still gets onError(-1, ...) on the main thread.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (call.request().tag() == TAG) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (call.request().tag() == TAG) call.cancel();
        }
    }
}
