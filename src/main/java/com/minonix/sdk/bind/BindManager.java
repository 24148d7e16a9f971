package com.minonix.sdk.bind;

import android.content.Context;
import com.minonix.basic.net.ResultListener;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.sdk.ToyCloud;
import android.bluetooth.BluetoothDevice;
import com.esp.iot.blufi.communiation.BlufiConfigureParams;

// Stand-in for the toy SDK's bind manager. There is no toy: the stand-in "toy" that is handed the
// Wi-Fi settings (over Bluetooth or its hotspot) registers itself with the toy cloud for the account
// at once (device/bind), and the bound toy comes back through the caller's listener. The sound-wave
// binding needs the toy's microphone and fails through the listener (ToyCloud.needsToy).
public class BindManager {
    private final Context context;

    public BindManager(Context context) {
        this.context = context;
    }

    public void generateAudio(String soundwave, String cp, ResultListener listener) {
        ToyCloud.needsToy(listener);
    }

    public void configureDevice(BluetoothDevice device, BlufiConfigureParams params, ResultListener listener) {
        ToyCloud.post(context, "device/bind", MasterDetail.class, listener, "mac", device == null ? null : device.getAddress(),
                "name", device == null ? null : device.getName(), "ssid", params.getStaSSID());
    }

    public void checkBindResult(ResultListener listener) {
        ToyCloud.post(context, "device/bindResult", MasterDetail.class, listener);
    }

    public void sendWifiToAp(String userId, String ssid, String password, ResultListener listener) {
        ToyCloud.post(context, "device/bind", MasterDetail.class, listener, "myid", userId, "ssid", ssid);
    }
}
