/*
 * Binds a toy over its own hotspot. connectWifi adds the chosen hotspot as a network with a
 * pre-shared key, enables it and reports the result to the view. sendBroadcast passes the user id
 * and the home Wi-Fi settings to BindManager and, on success, stores the bound toy and tells the
 * view. release removes the network that connectWifi added. The added network id is the only state
 * carried between these calls.
 */
package com.minonix.rtoyapp.bind.bluetooth.presenter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.rtoyapp.bind.bluetooth.ui.view.ApConnectView;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.sdk.bind.BindManager;

/**
 * Hotspot binding: joins the toy's own hotspot, then hands it the home Wi-Fi settings through the
 * toy SDK.
 */
public class ApConnectPresenterImpl extends BasePresenter<ApConnectView> {

    private final Context context;
    private final BindManager bindManager;
    /**
     * -1 means that nothing was added, which is also what WifiManager.addNetwork returns on
     * failure. release acts only on another value.
     */
    private int addedNetworkId = -1;

    public ApConnectPresenterImpl(Context context) {
        // The application context outlives the screen that created the presenter.
        this.context = context.getApplicationContext();
        bindManager = new BindManager(context);
    }

    public void connectWifi(ScanResult result, String password) {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        boolean success = false;
        if (manager != null) {
            WifiConfiguration config = new WifiConfiguration();
            // WifiConfiguration wants the SSID and key wrapped in double quotes, so MyToy becomes
            // "MyToy".
            config.SSID = "\"" + result.SSID + "\"";
            config.preSharedKey = "\"" + password + "\"";
            addedNetworkId = manager.addNetwork(config);
            // The && skips enableNetwork when the add failed. With true as its second argument,
            // enableNetwork also disables the other configured networks, so the phone moves to the
            // hotspot.
            success = addedNetworkId != -1 && manager.enableNetwork(addedNetworkId, true);
        }
        if (getActivityView() != null) {
            // The view gets the bare SSID, without the quotes added for the configuration.
            getActivityView().connectAp(result.SSID, success);
        }
    }

    public void sendBroadcast(String userId, String ssid, String password) {
        bindManager.sendWifiToAp(userId, ssid, password, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                // the toy bound to the account becomes the current one
                AccountUtil.setMasterDetail((MasterDetail) result.getModel("data"));
                if (getActivityView() != null) {
                    getActivityView().onSendWifiSuccessful();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getActivityView() != null) {
                    getActivityView().onSendWifiFailure(errorMsg);
                }
            }
        });
    }

    /**
     * Forgets the toy's hotspot that connectWifi added.
     */
    public void release() {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (manager != null && addedNetworkId != -1) {
            // Resetting to -1 makes a second release call do nothing.
            manager.removeNetwork(addedNetworkId);
            addedNetworkId = -1;
        }
    }
}
