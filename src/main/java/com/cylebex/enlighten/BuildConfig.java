package com.cylebex.enlighten;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cylebex.enlighten";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final String APP_VERSION_NAME = "9.25.1";
  public static final int VERSION_CODE = 1021;
  public static final String VERSION_NAME = APP_VERSION_NAME;
  public static final String APP_CHANNEL_NAME = "yingyongbao";
  public static final String APP_VERSION_CODE = "1021";
  public static final String BASE_URL = "https://app.early-learning.example/";
  public static final String STATIC_URL = "https://app.early-learning.example/static/";
  public static final String TASK_BASE_URL = "https://static-task.early-learning.example/static-task/index.html";
  public static final String WEIXIN_REFERER = "https://app.early-learning.example/";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
  public static final String WX_MINI_APP_ID = "YOUR_WX_MINI_APP_ID";
  public static final Boolean IS_ONLINE = true;
  public static final Boolean IS_UAT = false;
  public static final Boolean LOG_DEBUG = IS_UAT;

  public static final String staticParentCollegeSaleUrl = STATIC_URL + "spa-pages/#/checkout-counter?hideTitle=true&" + "type=cashVirtual&productId=";
  public static final String staticCourseSignPayUrl = STATIC_URL + "spa-pages/#/checkout-counter?hideTitle=true&" + "type=cashVirtualFee";
}
