package com.minonix.sdk;

import android.os.Handler;
import android.os.Looper;

import com.minonix.basic.net.ResultListener;

// Stand-in for the toy cloud behind the SDK managers: it is not rebuilt, so every request reports
// this error through the listener the caller registered (on the main thread).
public class ToyCloud {
    public static final int ERROR_UNAVAILABLE = -1;
    public static final String MSG_UNAVAILABLE = "toy cloud not available";
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void fail(final ResultListener listener) {
        if (listener == null) {
            return;
        }
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_UNAVAILABLE, MSG_UNAVAILABLE);
            }
        });
    }
}
