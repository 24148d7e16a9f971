/*
 * Shows short toasts from any thread. Null or empty text is dropped, and a call made off the main
 * thread is posted to a main-looper Handler so the toast is built there.
 */
package com.minonix.appcommon.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;
import com.minonix.appcommon.BaseApplication;

// Stand-in for the toy SDK's toast helper: shows a short toast on the main thread.
public class Toaster {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void show(int resId) {
        // Resolves the string resource through the running application, so callers need no Context
        // of their own.
        show(BaseApplication.mApp.getString(resId));
    }

    public static void show(final CharSequence msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.mApp, msg, Toast.LENGTH_SHORT).show();
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApplication.mApp, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
