/*
 * View actions before device search: prompt to enable Bluetooth or location, or move on to finding
 * devices.
 */
package com.minonix.rtoyapp.bind.bluetooth.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;

public interface PreConnectActivityView extends BaseView {
    void showOpenBluetoothDialog();

    void showOpenLocationDialog();

    void gotoFindDeviceActivity();
}
