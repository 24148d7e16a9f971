// Stand-in for the Youzan ZanIM customer-service SDK (not served by the registry): only the members this app calls.
package com.youzan.mobile.zanim.internal.network;

public interface OnConnectStateChangedListener {

    /** 1: connected; 2: the connection failed or was lost. */
    void onStateChanged(int state);
}
