package com.minonix.basic.net;

import com.minonix.basic.bean.ResultSupport;

/**
 * Receives the outcome of one request, on the main thread.
 */
public interface ResultListener {
    void onSuccess(ResultSupport result);

    void onError(int errorCode, String errorMsg);
}
