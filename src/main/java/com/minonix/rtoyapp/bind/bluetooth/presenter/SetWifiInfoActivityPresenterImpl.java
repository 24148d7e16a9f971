/*
 * Gathers what the toy needs to join the home network. getCurrentSSID reports the phone's current
 * network name without its quotes. startScanWifi reports nearby networks through showWifiList.
 * getBlufiConfigureParam packs the chosen name and password into BlufiConfigureParams. The two
 * Wi-Fi methods first require Wi-Fi to be enabled and otherwise ask the view for the enable
 * dialog. The scan-results receiver is shared between calls and is unregistered when it delivers
 * or in detachView.
 */
package com.minonix.rtoyapp.bind.bluetooth.presenter;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.esp.iot.blufi.communiation.BlufiConfigureParams;
import com.minonix.rtoyapp.bind.bluetooth.ui.view.SetWifiInfoActivityView;
import com.minonix.rtoyapp.common.base.BasePresenter;

import java.util.List;

/**
 * Reads the phone's current Wi-Fi and scans the networks around for the toy's network settings.
 */
public class SetWifiInfoActivityPresenterImpl extends BasePresenter<SetWifiInfoActivityView> {

    private final Context context;
    private BroadcastReceiver scanReceiver;

    public SetWifiInfoActivityPresenterImpl(Context context) {
        // The application context, because the scan receiver is registered on it and may outlive a
        // single screen.
        this.context = context.getApplicationContext();
    }

    private WifiManager wifiManager() {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public void getCurrentSSID(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (manager == null || !manager.isWifiEnabled()) {
            if (getActivityView() != null) {
                getActivityView().showOpenWifiDialog();
            }
            return;
        }
        WifiInfo info = manager.getConnectionInfo();
        // getSSID returns the name in quotes, for example "Home", which becomes Home. The length
        // check stops a lone quote character, which both starts and ends with a quote, from
        // reaching substring(1, 0) and throwing. Values without quotes pass through unchanged.
        String ssid = info == null ? null : info.getSSID();
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        if (getActivityView() != null) {
            getActivityView().showCurrentWifi(ssid);
        }
    }

    public void startScanWifi() {
        startScanWifi(false);
    }

    /**
     * The results arrive through showWifiList; force asks the system for a fresh scan.
     */
    public void startScanWifi(boolean force) {
        final WifiManager manager = wifiManager();
        if (manager == null || !manager.isWifiEnabled()) {
            if (getActivityView() != null) {
                getActivityView().showOpenWifiDialog();
            }
            return;
        }
        // Repeated calls reuse the pending receiver rather than registering a second one.
        if (scanReceiver == null) {
            scanReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    // It unregisters itself before delivering, so each registration delivers once,
                    // and the next startScanWifi call registers a fresh receiver.
                    context.unregisterReceiver(this);
                    scanReceiver = null;
                    deliver(manager.getScanResults());
                }
            };
            context.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        }
        // When force is false, or the system refuses to start a scan, the cached results go out at
        // once. The receiver stays registered and delivers again when the next system scan
        // finishes. With force true and the scan accepted, nothing is sent now, and the list
        // arrives only through the receiver.
        if (!force || !manager.startScan()) {
            deliver(manager.getScanResults());
        }
    }

    private void deliver(List<ScanResult> results) {
        if (getActivityView() != null) {
            getActivityView().showWifiList(results);
        }
    }

    /**
     * Only the station SSID and password are set here, and every other parameter keeps its
     * BlufiConfigureParams default.
     */
    public BlufiConfigureParams getBlufiConfigureParam(BluetoothDevice device, String ssid, String pwd) {
        BlufiConfigureParams params = new BlufiConfigureParams();
        params.setStaSSID(ssid);
        params.setStaPassword(pwd);
        return params;
    }

    @Override
    public void detachView() {
        super.detachView();
        // This covers a receiver that never fired. Clearing the field keeps a later detach from
        // unregistering it twice.
        if (scanReceiver != null) {
            context.unregisterReceiver(scanReceiver);
            scanReceiver = null;
        }
    }
}
