package com.minonix.sdk.device;


public class DeviceManager {
}
