package com.minonix.rtoyapp.common.dialog;


public class BottomOptionDialog {
    public static class OptionItem {
    }
}
