/*
 * View callbacks reporting whether sending Wi-Fi details succeeded, with a message on failure.
 */
package com.minonix.rtoyapp.bind.bluetooth.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;

public interface SendWifiInfoActivityView extends BaseView {
    void onSendWifiSuccessful();

    void onSendWifiFailure(String msg);
}
