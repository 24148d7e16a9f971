/*
 * Shows centered toasts in several styles: an icon toast and a plain custom toast on the
 * custom_toast layout, a second custom layout, an error layout, a lock layout and a plain system
 * toast. The show*Message helpers pass the application context and duration 0, then start a thread
 * that only posts to mainHandler. The matching show* method then builds or reuses its cached Toast
 * on the main thread. The icon, custom, error and lock variants cancel their reused toast and call
 * show 200 ms later through a showPending* method, which reads the static field at that moment.
 * lock serializes the show* methods except showLockToast.
 */
package com.cylebex.enlighten.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;

/**
 * Toasts are cached in static fields and reused, so a new message replaces the text of the same
 * toast instead of stacking another one. toastView, messageText, iconView and blankView are shared
 * by toast and toast2, and point to whichever layout was inflated or reused last.
 */
public class ToastUtils {
    public static View toastView;
    public static View errorToastView;//错误提示
    public static View lockToastView;//不允许点击的提示
    public static TextView messageText, errorMessageText, lockMessageText;
    public static IconFontTextView iconView;
    public static View blankView;
    @NonNull
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    @Nullable
    public static Toast toast = null, toast2 = null, errorToast = null, lockToast = null;//锁定提示
    public static Toast normalToast = null;
    @NonNull
    public static final Object lock = new Object();

    public static void showIconToast(int duration, Context context, String message) {
        synchronized (lock) {
            // Reuse path: cancel hides the toast if it is showing. The view fields are then
            // re-read from this toast's own view, because showCustomShort2Toast may have pointed
            // them at the custom_toast_2 layout.
            if (null != toast) {
                toast.cancel();
                toast.setDuration(duration);
                toastView = toast.getView();
                messageText = toastView.findViewById(R.id.tv_msg);
                iconView = toastView.findViewById(R.id.ift_view);
                blankView = toastView.findViewById(R.id.blank_view);
            } else {
                // makeText's own text view is replaced by setView below, so the visible text
                // always comes from messageText.setText.
                toast = Toast.makeText(context, message, duration);
                toastView = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
                iconView = toastView.findViewById(R.id.ift_view);
                messageText = toastView.findViewById(R.id.tv_msg);
                blankView = toastView.findViewById(R.id.blank_view);
                toast.setView(toastView);
            }
            messageText.setText(message);
            // The icon style shows iconView and blankView, while showCustomToast hides both on the
            // same cached layout, so each call must set them again.
            iconView.setVisibility(View.VISIBLE);
            blankView.setVisibility(View.VISIBLE);
            toast.setGravity(Gravity.CENTER, 0, 0);
            // Showing is deferred 200 ms after the cancel. Two calls inside that window schedule
            // two show calls on the same toast, which by then carries the later text.
            mainHandler.postDelayed(ToastUtils::showPendingIconToast, 200);
        }
    }

    /**
     * System-styled toast kept in normalToast. It is never cancelled; setText on the reused toast
     * changes its text in place, and show is called at once.
     */
    public static void showNormalToast(int duration, Context context, String message) {
        synchronized (lock) {
            if (null != normalToast) {
                normalToast.setDuration(duration);
            } else {
                normalToast = Toast.makeText(context, message, duration);
            }
            normalToast.setText(message);
            normalToast.setGravity(Gravity.CENTER, 0, 0);
            normalToast.show();
        }
    }

    public static void showCustomShort2Async(Context context, String message, int duration) {
        // The extra thread does nothing but post to mainHandler, so the toast appears
        // asynchronously and callers on any thread get the same behavior.
        new Thread(() -> postCustomShort2Toast(duration, context, message)).start();
    }

    /**
     * @param duration 0 short,  1 long
     */
    public static void showCustomShortAsync(Context context, String message, int duration) {
        new Thread(() -> postCustomToast(duration, context, message)).start();
    }

    public static void showErrorShortAsync(Context context, String message, int duration) {
        new Thread(() -> postErrorToast(duration, context, message)).start();
    }

    public static void showLockShortAsync(Context context, String message, int duration) {
        new Thread(() -> postLockToast(duration, context, message)).start();
    }

    /**
     * Reached through postLockToast on the main thread; unlike the other styled toasts it does not
     * take lock.
     */
    public static void showLockToast(int duration, Context context, String message) {
        if (null != lockToast) {
            lockToast.cancel();
            lockToast.setDuration(duration);
        } else {
            lockToast = Toast.makeText(context, message, duration);
            lockToastView = LayoutInflater.from(context).inflate(R.layout.custom_lock_toast, null);
            lockMessageText = lockToastView.findViewById(R.id.tv_msg);
            lockToast.setView(lockToastView);
        }
        lockMessageText.setText(message);
        lockToast.setGravity(Gravity.CENTER, 0, 0);
        mainHandler.postDelayed(ToastUtils::showPendingLockToast, 200);
    }

    /**
     * Toasts are built and shown on the main Looper, so every post* method hands its show* call to
     * mainHandler.
     */
    public static void postLockToast(int duration, Context context, String message) {
        mainHandler.post(() -> {
            showLockToast(duration, context, message);
        });
    }

    /**
     * Runs 200 ms after showIconToast and shows whatever toast holds at that moment, which is also
     * the toast used by showCustomToast.
     */
    public static void showPendingIconToast() {
        toast.show();
    }

    public static void postIconToast(int duration, Context context, String message) {
        mainHandler.post(() -> {
            showIconToast(duration, context, message);
        });
    }

    public static void postNormalToast(int duration, Context context, String message) {
        mainHandler.post(() -> {
            showNormalToast(duration, context, message);
        });
    }

    /**
     * custom_toast_2.xml
     */
    public static void showCustomShort2Toast(int duration, Context context, String message) {
        synchronized (lock) {
            if (null != toast2) {
                // Unlike toast, toast2 is reused without cancel and shown immediately, so a toast2
                // already on screen just updates its text.
                toast2.setDuration(duration);
                toastView = toast2.getView();
                messageText = toastView.findViewById(R.id.tv_msg);
                iconView = toastView.findViewById(R.id.ift_view);
                blankView = toastView.findViewById(R.id.blank_view);
            } else {
                toast2 = Toast.makeText(context, message, duration);
                toastView = LayoutInflater.from(context).inflate(R.layout.custom_toast_2, null);
                messageText = toastView.findViewById(R.id.tv_msg);
                iconView = toastView.findViewById(R.id.ift_view);
                blankView = toastView.findViewById(R.id.blank_view);
                toast2.setView(toastView);
            }
            messageText.setText(message);
            iconView.setVisibility(View.GONE);
            blankView.setVisibility(View.GONE);
            toast2.setGravity(Gravity.CENTER, 0, 0);
            toast2.show();
        }
    }

    public static void showCustomToast(int duration, Context context, String message) {
        synchronized (lock) {
            if (null != toast) {
                // Same cached toast and layout as showIconToast; only the icon and blank
                // visibility differ, so alternating the two styles toggles those views on one
                // toast.
                toast.setDuration(duration);
                toast.cancel();
                toastView = toast.getView();
                messageText = toastView.findViewById(R.id.tv_msg);
                iconView = toastView.findViewById(R.id.ift_view);
                blankView = toastView.findViewById(R.id.blank_view);
            } else {
                toast = Toast.makeText(context, message, duration);
                toastView = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
                messageText = toastView.findViewById(R.id.tv_msg);
                iconView = toastView.findViewById(R.id.ift_view);
                blankView = toastView.findViewById(R.id.blank_view);
                toast.setView(toastView);
            }
            messageText.setText(message);
            iconView.setVisibility(View.GONE);
            blankView.setVisibility(View.GONE);
            toast.setGravity(Gravity.CENTER, 0, 0);
            mainHandler.postDelayed(ToastUtils::showPendingCustomToast, 200);
        }
    }

    public static void showErrorToast(int duration, Context context, String message) {
        synchronized (lock) {
            // Separate cached toast on custom_error_toast with its own text view, so it never
            // touches the view fields shared by toast and toast2.
            if (null != errorToast) {
                errorToast.cancel();
                errorToast.setDuration(duration);
            } else {
                errorToast = Toast.makeText(context, message, duration);
                errorToastView = LayoutInflater.from(context).inflate(R.layout.custom_error_toast, null);
                errorMessageText = errorToastView.findViewById(R.id.tv_msg);
                errorToast.setView(errorToastView);
            }
            errorMessageText.setText(message);
            errorToast.setGravity(Gravity.CENTER, 0, 0);
            mainHandler.postDelayed(ToastUtils::showPendingErrorToast, 200);
        }
    }

    public static void postCustomShort2Toast(int duration, Context context, String message) {
        mainHandler.post(() -> {
            showCustomShort2Toast(duration, context, message);
        });
    }

    /**
     * Identical to showPendingIconToast, since both styles share toast.
     */
    public static void showPendingCustomToast() {
        toast.show();
    }

    public static void showCustomShort2Message(String message) {
        // Duration 0 is the short length. The application context is passed because the resulting
        // toast and its inflated layout stay in static fields.
        showCustomShort2Async(MainApplication.getInstance().getApplicationContext(), message, 0);
    }

    public static void showCustomShortMessage(String message) {
        showCustomShortAsync(MainApplication.getInstance().getApplicationContext(), message, 0);
    }

    public static void showErrorShortMessage(String message) {
        showErrorShortAsync(MainApplication.getInstance().getApplicationContext(), message, 0);
    }

    public static void showLockShortMessage(String message) {
        showLockShortAsync(MainApplication.getInstance().getApplicationContext(), message, 0);
    }

    public static void showNormalShortMessage(String message) {
        showNormalShortAsync(MainApplication.getInstance().getApplicationContext(), message, 0);
    }

    public static void showShortMessage(String message) {
        // Plain message entry point, routed to the icon style through showShortAsync.
        showShortAsync(MainApplication.getInstance().getApplicationContext(), message, 0);
    }

    public static void showNormalShortAsync(Context context, String message, int duration) {
        new Thread(() -> postNormalToast(duration, context, message)).start();
    }

    public static void showShortAsync(Context context, String message, int duration) {
        new Thread(() -> postIconToast(duration, context, message)).start();
    }

    public static void postCustomToast(int duration, Context context, String message) {
        mainHandler.post(() -> {
            showCustomToast(duration, context, message);
        });
    }

    public static void postErrorToast(int duration, Context context, String message) {
        mainHandler.post(() -> {
            showErrorToast(duration, context, message);
        });
    }

    public static void showPendingErrorToast() {
        // Assumes showErrorToast already created errorToast, which it always does before posting
        // this.
        errorToast.show();
    }

    public static void showPendingLockToast() {
        lockToast.show();
    }
}
