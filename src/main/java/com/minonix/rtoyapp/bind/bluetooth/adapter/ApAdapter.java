package com.minonix.rtoyapp.bind.bluetooth.adapter;


public interface ApAdapter {
    public class ApDecoration {
    }
    public interface OnApSelectedListener {
    }
}
