// Stand-in for the Youzan ZanIM customer-service SDK (not served by the registry): only the members this app calls.
package com.youzan.mobile.zanim;

public final class ZanIMManager {

    private ZanIMManager() {
    }

    /**
     * Hears the outcome of an unread-count request.
     */
    public interface UnreadCallback {

        void onFailure(int code, String message);
    }
}
