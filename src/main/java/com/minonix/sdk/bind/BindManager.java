package com.minonix.sdk.bind;

import android.content.Context;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.ToyCloud;
import android.bluetooth.BluetoothDevice;
import com.esp.iot.blufi.communiation.BlufiConfigureParams;

// Stand-in for the toy SDK's bind manager: the toy cloud is not rebuilt, so each request fails through
// the listener the caller registered (ToyCloud.fail).
public class BindManager {
    private final Context context;

    public BindManager(Context context) {
        this.context = context;
    }

    public void generateAudio(String soundwave, String cp, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void configureDevice(BluetoothDevice device, BlufiConfigureParams params, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void checkBindResult(ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void sendWifiToAp(String userId, String ssid, String password, ResultListener listener) {
        ToyCloud.fail(listener);
    }
}
