// Stand-in for the Chuanglan Shanyan one-click login SDK (not served by the registry): only the members this app calls.
package com.chuanglan.shanyan_sdk.listener;

/**
 * The result of looking up the number of this phone.
 */
public interface GetPhoneInfoListener {

    void onPhoneInfo(int code, String result);
}
