package com.minonix.rtoyapp.common.view;


public class CustomTabView {
    public static class TabInfo {
    }
}
