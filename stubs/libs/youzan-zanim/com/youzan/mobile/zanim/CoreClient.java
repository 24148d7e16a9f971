// Stand-in for the Youzan ZanIM customer-service SDK (not served by the registry): only the members this app calls.
package com.youzan.mobile.zanim;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.youzan.mobile.zanim.internal.network.BadgeNumberCallback;

import java.util.UUID;

/**
 * The link to the IM service. The service cannot be reached from this build, so every request
 * fails with the socket-failure code 2901 (RemoteProtocol.StatusCode.CODE_SOCKET_FAIL).
 */
public class CoreClient {
    private static final int CODE_SOCKET_FAIL = 2901;

    private final Handler main = new Handler(Looper.getMainLooper());

    public String createUniqueId() {
        return UUID.randomUUID().toString();
    }

    public void sendToServer(int what, String reqId, Bundle args, final BadgeNumberCallback callback) {
        if (callback != null) {
            main.post(() -> callback.onFailure(CODE_SOCKET_FAIL, "IM service is not available"));
        }
    }
}
