/*
 * Runs one asynchronous OkHttp call on a shared client. The response body is streamed to path on
 * OkHttp's thread. Progress, success and every failure are posted through a main-looper Handler,
 * so callbacks arrive on the main thread in the order posted, with progress before success.
 */
package com.minonix.rtoyapp.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to path over OkHttp (its caller checks and installs the file at that path;
 * fileName is the name it is offered under), reporting progress and the outcome on the main thread.
 */
public class DownloadUtil {

    public interface DownloadCallback {
        void success();

        void fail(HttpException e, String msg);

        /**
         * total is the body's contentLength, which OkHttp reports as -1 when the length is
         * unknown. current counts bytes written so far, and isUploading is always false here.
         */
        void downloading(long total, long current, boolean isUploading);
    }

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void download(Context context, String url, String fileName, String path, final DownloadCallback callback) {
        final File target = new File(path);
        Request request;
        try {
            // A malformed URL throws here, before any network use, and is reported through the
            // same fail path.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            fail(callback, new HttpException(e), e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, new HttpException(e), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed by try-with-resources on every path, including the early
                // failure return.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A response that is not 2xx, or has no body, is reported with its HTTP
                        // code and message.
                        fail(callback, new HttpException(response.code(), response.message()), response.message());
                        return;
                    }
                    target.getParentFile().mkdirs();
                    final long total = body.contentLength();
                    long current = 0;
                    // An existing file at path is overwritten from the start.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                            current += n;
                            // current changes on every pass, so its value is copied into a final
                            // variable for the posted Runnable.
                            final long done = current;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // One progress post per chunk of up to 8192 bytes, each
                                    // carrying the running total.
                                    callback.downloading(total, done, false);
                                }
                            });
                        }
                    }
                    // Posted only after the inner try has closed both streams, so the file is
                    // complete when success runs.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.success();
                        }
                    });
                } catch (IOException e) {
                    fail(callback, new HttpException(e), e.getMessage());
                }
            }
        });
    }

    /**
     * Every failure goes through here so the callback runs on the main thread.
     */
    private static void fail(final DownloadCallback callback, final HttpException e, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.fail(e, msg);
            }
        });
    }
}
