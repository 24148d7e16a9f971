package com.minonix.rtoyapp.download;


public class DownloadUtil {
    public static interface DownloadCallback {
    }
}
