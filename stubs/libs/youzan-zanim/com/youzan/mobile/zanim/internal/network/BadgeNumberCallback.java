// Stand-in for the Youzan ZanIM customer-service SDK (not served by the registry): only the members this app calls.
package com.youzan.mobile.zanim.internal.network;

import com.google.gson.reflect.TypeToken;
import com.youzan.mobile.zanim.ZanIMManager;
import com.youzan.mobile.zanim.model.Unread;

/**
 * Passes the outcome of an unread-count request on to the caller's callback.
 */
public class BadgeNumberCallback {
    private final ZanIMManager.UnreadCallback callback;
    private final TypeToken<Unread> responseType;

    public BadgeNumberCallback(ZanIMManager.UnreadCallback callback, TypeToken<Unread> responseType) {
        this.callback = callback;
        this.responseType = responseType;
    }

    public void onFailure(int code, String message) {
        callback.onFailure(code, message);
    }
}
