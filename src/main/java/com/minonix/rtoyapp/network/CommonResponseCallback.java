package com.minonix.rtoyapp.network;


public class CommonResponseCallback {
    public static interface ErrorListener {
    }
    public static interface Listener {
    }
}
