// Stand-in for the Chuanglan Shanyan one-click login SDK (not served by the registry): only the members this app calls.
package com.chuanglan.shanyan_sdk.listener;

/**
 * The result of setting up one-click login.
 */
public interface InitListener {

    void onInitResult(int code, String result);
}
