package com.minonix.sdk;


// Stand-in for the toy SDK's settings: the toy cloud is not rebuilt, its hosts point at the local host.
public class AppConfig {
    public static String URL_HOST = "http://localhost/rtoy";
    public static String URL_UPDATE_HOST = "http://localhost/rtoy-update";
}
