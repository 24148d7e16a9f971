// Stand-in for the Chuanglan Shanyan one-click login SDK (not served by the registry): only the members this app calls.
package com.chuanglan.shanyan_sdk.listener;

/**
 * A click on the sign-in page: type is the page, code the control.
 */
public interface ActionListener {

    void onAction(int type, int code, String message);
}
