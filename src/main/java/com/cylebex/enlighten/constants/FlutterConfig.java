/*
 * Event names and payload keys for messages exchanged with Flutter code. Event names start with
 * flutter_event_ or native_event_, and parameter keys are short camelCase strings; both sides must
 * spell them identically.
 */
package com.cylebex.enlighten.constants;

/**
 * Flutter 常量配置类
 */

public interface FlutterConfig {

    /**
     * event参数相关配置
     */
    String EVENT_PARAM_EVENT_NAME = "eventName";

    String EVENT_RESERVE_FLASH_BUY = "flutter_event_reserve_flash_buy"; // 早鸟通知订阅
    /**
     * Shares the reserve_flash_buy stem with the event above but has a different prefix, so the
     * two are separate names.
     */
    String NATIVE_EVENT_RESERVE_FLASH_BUY_SUCCESSFULLY = "native_event_reserve_flash_buy_successfully"; //早鸟通知订阅成功

    String EVENT_UB_ENTER = "flutter_event_ub_enter"; // 上报埋点事件：进入页面
    String EVENT_UB_LEAVE = "flutter_event_ub_leave"; // 上报埋点事件：离开页面
    String EVENT_UB_CLICK = "flutter_event_ub_click"; // 上报埋点事件：用户点击页面按钮

    String EVENT_PARAM_PAGE_NAME = "pageName";
    String EVENT_PARAM_EXT = "ext";

    String EVENT_EXCEPTION = "flutter_event_exception"; //平台异常上报事件
    String EVENT_PARAM_URL = "url";
    String EVENT_PARAM_HEADER = "header";
    String EVENT_PARAM_METHOD = "method";
    String EVENT_PARAM_BODY = "body";
    String EVENT_PARAM_RESPONSE = "response";
    String EVENT_PARAM_EXCEPTION_MSG = "exceptionMsg";
    String EVENT_PARAM_EXCEPTION_STACK = "exceptionStack";
    String EVENT_TIO_PAY = "flutter_event_tio_pay"; //去支付
    String EVENT_SHARE = "flutter_event_share"; //分享
    String EVENT_CART = "flutter_event_cart"; //加入购物车
    /**
     * The value mixes case in reLogin, and matching is case sensitive.
     */
    String EVENT_NEED_RELOGIN = "flutter_event_need_reLogin"; // 需要原生重新登录的事件
    String EVENT_MALL_PRODUCT_DETAIL = "flutter_event_mall_product_detail"; //跳转到商品详情
    String EVENT_LIVE_WINDOW_CLOSE = "flutter_event_live_window_close";
    String NATIVE_EVENT_LIVE_WINDOW_VISIBLE_CHANGED = "native_event_live_window_visible_changed";//页面进入前台和后台
}
