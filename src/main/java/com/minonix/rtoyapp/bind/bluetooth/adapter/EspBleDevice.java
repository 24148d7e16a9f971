package com.minonix.rtoyapp.bind.bluetooth.adapter;


public class EspBleDevice {
}
