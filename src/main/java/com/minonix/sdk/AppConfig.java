package com.minonix.sdk;


// Stand-in for the toy SDK's settings: the toy cloud is not rebuilt, its hosts point at the local host
// (the setting toy.base.url points them at the API stand-in).
public class AppConfig {
    public static String URL_HOST = System.getProperty("toy.base.url", "http://localhost") + "/rtoy";
    public static String URL_UPDATE_HOST = System.getProperty("toy.base.url", "http://localhost") + "/rtoy-update";
}
