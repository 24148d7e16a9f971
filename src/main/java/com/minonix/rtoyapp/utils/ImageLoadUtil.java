package com.minonix.rtoyapp.utils;


public class ImageLoadUtil {
    public static interface ImageLoadCallback {
    }
}
