/*
 * Holds app-wide values: window size fields that callers fill in, server hosts copied from the SDK
 * config at class load, UTF-8 and the build version name.
 */
package com.minonix.rtoyapp;


public class AppConfig {
    public static int WINDOW_WIDTH;
    public static int WINDOW_HEIGHT;
    public static String URL_HOST = com.minonix.sdk.AppConfig.URL_HOST;
    public static String URL_UPDATE_HOST = com.minonix.sdk.AppConfig.URL_UPDATE_HOST;
    public static final java.nio.charset.Charset CHARSET_UTF_8 = java.nio.charset.StandardCharsets.UTF_8;
    public static final String CLIENT_VERSION_NAME = com.cylebex.enlighten.BuildConfig.VERSION_NAME;
}
