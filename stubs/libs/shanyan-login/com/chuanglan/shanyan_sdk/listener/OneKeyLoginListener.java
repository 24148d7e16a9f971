// Stand-in for the Chuanglan Shanyan one-click login SDK (not served by the registry): only the members this app calls.
package com.chuanglan.shanyan_sdk.listener;

/**
 * The result of a one-click sign-in: the token on success.
 */
public interface OneKeyLoginListener {

    void onLoginResult(int code, String result);
}
