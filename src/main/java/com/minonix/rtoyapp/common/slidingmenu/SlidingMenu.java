package com.minonix.rtoyapp.common.slidingmenu;


public class SlidingMenu {
    public static interface OnOpenedListener {
    }
}
