/*
 * View for device scanning: shows searching or no-device states, receives each found EspBleDevice
 * and a selection, and moves to Wi-Fi setup with the chosen BluetoothDevice.
 */
package com.minonix.rtoyapp.bind.bluetooth.ui.view;

import android.bluetooth.BluetoothDevice;
import com.minonix.rtoyapp.bind.bluetooth.adapter.EspBleDevice;
import com.minonix.rtoyapp.common.base.BaseView;

public interface SearchDeviceActivityView extends BaseView {
    void showSearching();

    void showNoDevice();

    void onFindDevice(EspBleDevice espBleDevice);

    void gotoSetWifiInfoActivity(BluetoothDevice bluetoothDevice);

    void onDeviceSelected(EspBleDevice espBleDevice);
}
