package com.minonix.rtoyapp.bind.bluetooth.ui.view;

import android.net.wifi.ScanResult;
import com.minonix.rtoyapp.common.base.BaseView;
import java.util.List;

public interface ApConnectView extends BaseView {
    void showWifiList(List<ScanResult> scanResults);

    void onApSelected(ScanResult result);

    void showOpenWifiDialog();

    void onSendWifiSuccessful();

    void onSendWifiFailure(String errorMessage);

    void showCurrentWifi(String ssid);

    void connectAp(String ssid, boolean success);
}
