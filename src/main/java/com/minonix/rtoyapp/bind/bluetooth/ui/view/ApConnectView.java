/*
 * View callbacks for an access-point step: success, or failure with a message, and a connect
 * outcome for a given SSID.
 */
package com.minonix.rtoyapp.bind.bluetooth.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;

public interface ApConnectView extends BaseView {
    void onSendWifiSuccessful();

    void onSendWifiFailure(String errorMessage);

    void connectAp(String ssid, boolean success);
}
