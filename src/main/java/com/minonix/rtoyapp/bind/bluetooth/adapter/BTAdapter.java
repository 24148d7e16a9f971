package com.minonix.rtoyapp.bind.bluetooth.adapter;


public interface BTAdapter {
    public interface OnDeviceSelectedListener {
    }
}
