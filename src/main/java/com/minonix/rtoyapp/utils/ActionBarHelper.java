package com.minonix.rtoyapp.utils;


public class ActionBarHelper {
    public static class CustomViewTitle {
    }
}
