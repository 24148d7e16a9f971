/*
 * Pairs a fixed BluetoothDevice with its latest signal strength, which can be updated in place.
 * getName falls back to the hardware address when the device reports no name.
 */
package com.minonix.rtoyapp.bind.bluetooth.adapter;

import android.bluetooth.BluetoothDevice;

/**
 * A toy found by the Bluetooth scan: the device and its signal strength.
 */
public class EspBleDevice {
    private final BluetoothDevice device;
    private int rssi;

    public EspBleDevice(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String getName() {
        // BluetoothDevice.getName can return null, and falling back to the address keeps each
        // row's label non-empty.
        String name = device.getName();
        return name != null ? name : device.getAddress();
    }
}
