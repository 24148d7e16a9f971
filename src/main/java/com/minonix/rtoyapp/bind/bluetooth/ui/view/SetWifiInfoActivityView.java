/*
 * View for choosing Wi-Fi: shows scanned networks as Android ScanResult entries, the current SSID,
 * or a prompt to enable Wi-Fi.
 */
package com.minonix.rtoyapp.bind.bluetooth.ui.view;

import android.net.wifi.ScanResult;

import com.minonix.rtoyapp.common.base.BaseView;

import java.util.List;

public interface SetWifiInfoActivityView extends BaseView {
    void showWifiList(List<ScanResult> scanResults);

    void showCurrentWifi(String ssid);

    void showOpenWifiDialog();
}
