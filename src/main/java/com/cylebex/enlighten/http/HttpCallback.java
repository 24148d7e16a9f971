package com.cylebex.enlighten.http;

import okhttp3.Request;

/**
 * Download callbacks, all delivered on the main thread: onBefore, any number of inProgress, then
 * onSuccess or onFail, and onFinish last.
 */
public abstract class HttpCallback<T> {

    public void onBefore(Request request, int id) {
    }

    /**
     * progress runs from 0 to 1; total is the body length in bytes, or -1 when unknown.
     */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract void onSuccess(T result);

    public abstract void onFail(Exception e);

    public void onFinish() {
    }
}
