package com.minonix.rtoyapp.common.view;


public class RefreshLayout {
    public static interface OnLoadListener {
    }
}
