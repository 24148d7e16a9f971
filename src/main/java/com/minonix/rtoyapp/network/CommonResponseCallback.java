package com.minonix.rtoyapp.network;

/**
 * Callbacks of a request to the toy cloud: the answer's data, or the error code and message.
 */
public class CommonResponseCallback {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(int errorCode, String errorMsg);
    }
}
