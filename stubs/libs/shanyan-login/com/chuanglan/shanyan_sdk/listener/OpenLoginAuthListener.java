// Stand-in for the Chuanglan Shanyan one-click login SDK (not served by the registry): only the members this app calls.
package com.chuanglan.shanyan_sdk.listener;

/**
 * The result of opening the sign-in page: 1000 when it opened.
 */
public interface OpenLoginAuthListener {

    void onOpenResult(int code, String result);
}
