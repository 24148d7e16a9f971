/*
 * Exposes a set of native methods to page JavaScript under the name "App" in either the platform
 * WebView or the com.tencent.smtt.sdk WebView. One of the static addJsApi overloads builds the
 * instance, appends the app's user agent to the view's user agent, registers it and blocks long
 * presses. Calls arrive on the WebView's JavaScript bridge thread, not the UI thread. They either
 * answer at once from Preferences, AppUtils or device state, or hand off to whichever listener
 * interface the host implements, found by instanceof checks. UI work, navigation and reads of the
 * web view's URL are posted to the activity's UI thread, and the token and account data are
 * returned only when the current page's host passes isOwnPage.
 */
package com.cylebex.enlighten.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.content.PermissionChecker;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.activity.common.OfflineEvaluationActivity;
import com.cylebex.enlighten.activity.common.WebImagePreviewActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.api.UrlConfig;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.exoplayer2.AudioController;

import java.net.URLEncoder;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.greenrobot.eventbus.EventBus;

public class JsApi {
    /**
     * Name under which the object is registered, so page scripts reach the methods as
     * App.methodName(...). The field is not final, so a change affects only registrations made
     * after it.
     */
    public static String JSAPI_NAME = "App";

    /**
     * Exactly one of webView and tbsWebView is set by each addJsApi overload; ownPage and the
     * logging runnables read whichever is non-null.
     */
    public WebView webView;
    public com.tencent.smtt.sdk.WebView tbsWebView;
    public Activity activity;
    public OnJsApiListener listener;

    /**
     * Stored by the five-argument overloads; sourceName is passed on as the source for every
     * scheme jump made through naviTo.
     */
    public boolean sourceFlag;
    public String sourceName;
    /**
     * Created lazily by getAccountInfo the first time stored person info is empty.
     */
    public Gson gson;

    public JsApi(Activity activity, OnJsApiListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The incoming user agent is kept and the app's own agent is appended after a ";" separator,
     * so the page's user agent ends with the app's.
     */
    public static void addJsApi(WebView webView, Activity activity, OnJsApiListener listener) {
        JsApi jsApi = new JsApi(activity, listener);
        String springboardAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(springboardAgent + ";" + AppUtils.getInstance().getUserAgent());
        webView.addJavascriptInterface(jsApi, JSAPI_NAME);
        jsApi.webView = webView;
        // Returning true consumes every long press, so the web view's own long-press handling
        // never runs.
        webView.setOnLongClickListener((v) -> {
            return true;
        });

    }

    /**
     * Same wiring as the platform overload, but for the com.tencent.smtt.sdk WebView, which is
     * stored in tbsWebView instead.
     */
    public static void addJsApi(com.tencent.smtt.sdk.WebView webView, Activity activity, OnJsApiListener listener) {
        JsApi jsApi = new JsApi(activity, listener);
        String springboardAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(springboardAgent + ";" + AppUtils.getInstance().getUserAgent());
        webView.addJavascriptInterface(jsApi, JSAPI_NAME);
        jsApi.tbsWebView = webView;
        webView.setOnLongClickListener((v) -> {
            return true;
        });
    }

    /**
     * Same as the three-argument overload, plus the source fields. Here the view is stored before
     * registration, so the instance is complete when the page can first call it.
     */
    public static void addJsApi(WebView webView, Activity activity, OnJsApiListener listener,
                                boolean sourceFlag, String sourceName) {
        JsApi jsApi = new JsApi(activity, listener);
        jsApi.sourceFlag = sourceFlag;
        jsApi.sourceName = sourceName;
        jsApi.webView = webView;
        String springboardAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(springboardAgent + ";" + AppUtils.getInstance().getUserAgent());
        webView.addJavascriptInterface(jsApi, JSAPI_NAME);
        webView.setOnLongClickListener((v) -> {
            return true;
        });
    }

    public static void addJsApi(com.tencent.smtt.sdk.WebView webView, Activity activity, OnJsApiListener listener,
                                boolean sourceFlag, String sourceName) {
        JsApi jsApi = new JsApi(activity, listener);
        jsApi.sourceFlag = sourceFlag;
        jsApi.sourceName = sourceName;
        jsApi.tbsWebView = webView;
        String springboardAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(springboardAgent + ";" + AppUtils.getInstance().getUserAgent());
        webView.addJavascriptInterface(jsApi, JSAPI_NAME);
        webView.setOnLongClickListener((v) -> {
            return true;
        });
    }

    /**
     * Runs on the UI thread, posted from openImage. It passes the URI under the "imageUri" extra,
     * starts the preview screen through startActivitySafely, and then sets the enter animation,
     * which overridePendingTransition needs to follow the start call.
     */
    private void openImagePreview(String uri) {
        Bundle bundle = new Bundle();
        bundle.putString("imageUri", uri);
        Intent intent = new Intent(activity, WebImagePreviewActivity.class);
        intent.putExtras(bundle);
        IntentExtensionKt.startActivitySafely(intent, activity);
        activity.overridePendingTransition(R.anim.in_from_center, 0);
    }

    /**
     * Shows a short toast, posts MessageEvent with code 14 on the default EventBus, then closes
     * the activity; finishAfterPaid does the same without the toast.
     */
    private void finishWithUnlock() {
        ToastUtils.showShortMessage("解锁成功");
        EventBus.getDefault().post(new MessageEvent(14));
        activity.finish();
    }

    private void finishAfterPaid() {
        EventBus.getDefault().post(new MessageEvent(14));
        activity.finish();
    }

    /**
     * Reached on the UI thread by way of requestPwdVerify; a listener that does not implement
     * OnNormalJsApiListener gets no call.
     */
    private void dispatchPwdVerify(String pwd) {
        if (null != listener && listener instanceof OnNormalJsApiListener) {
            ((OnNormalJsApiListener) listener).requestPwdVerify(pwd);
        }
    }

    private boolean ownPage() {
        // Supplies the URL lazily, so isOwnPage can read it on the UI thread. The platform view
        // wins when both views are set, and with neither set the null URL makes the check fail.
        return isOwnPage(activity, () -> webView != null ? webView.getUrl() : tbsWebView != null ? tbsWebView.getUrl() : null);
    }

    /**
     * Whether the page shown is on one of the app's own hosts (that of api.base.url, or else those
     * of UrlConfig's app and task pages), the only pages given the login token. The web view is
     * read on the UI thread, as it must be.
     */
    public static boolean isOwnPage(Activity activity, Callable<String> pageUrl) {
        // The FutureTask lets the bridge thread hand the URL read to the UI thread and then block
        // in get() until it has run. When called on the UI thread itself, runOnUiThread runs the
        // task at once, so get() returns without waiting.
        FutureTask<String> page = new FutureTask<>(pageUrl);
        try {
            activity.runOnUiThread(page);
            String host = Uri.parse(page.get()).getHost();
            // Hosts are compared ignoring letter case. When the api.base.url property is set, both
            // comparisons use that one host; otherwise the page must match BASE_URL's host or
            // TASK_BASE_URL's host.
            return host != null && (host.equalsIgnoreCase(Uri.parse(System.getProperty("api.base.url", UrlConfig.BASE_URL)).getHost())
                    || host.equalsIgnoreCase(Uri.parse(System.getProperty("api.base.url", UrlConfig.TASK_BASE_URL)).getHost()));
        } catch (Exception e) {
            // Any failure, including a null URL or a page with no host, counts as not an own page,
            // so the token getters return "".
            return false;
        }
    }

    @JavascriptInterface
    public void addNativeView(String type, String message) {
        // Any other type value is ignored, and message is not read.
        if ("messageCenterBottomAuth".equals(type)) {
            if (null != listener && listener instanceof OnNormalJsApiListener) {
                ((OnNormalJsApiListener) listener).openPushDialog();
            }
        }
    }

    @JavascriptInterface
    @Deprecated
    public String accountId() {
        return Preferences.getCustomerId();
    }

    @JavascriptInterface
    @Deprecated
    public String all() {
        // Gives "1" when the online type is "paid", or when it is "dated" and the rc online type
        // is "paid"; for example "dated" with rc type "free" gives "0".
        return "paid".equals(Preferences.getOnlineType())
                || ("dated".equals(Preferences.getOnlineType())
                && "paid".equals(Preferences.getRcOnlineType())) ? "1" : "0";
    }

    @JavascriptInterface
    @Deprecated
    public String auth() {
        // auth, getToken and token all return the same stored token under the same own-page check;
        // other pages get an empty string.
        return ownPage() ? Preferences.getToken() : "";
    }

    @JavascriptInterface
    @Deprecated
    public String avatar() {
        return Preferences.getPersonAvatar();
    }

    @JavascriptInterface
    @Deprecated
    public void backToHome() {
        setBackHome();
    }

    @JavascriptInterface
    public void cancelPrivacy() {
        if (null != listener && listener instanceof OnNormalJsApiListener) {
            ((OnNormalJsApiListener) listener).cancelPrivacy();
        }
    }

    @JavascriptInterface
    @Deprecated
    public void callNativeInvitationPage(String from) {
        // The from value is appended as given, with no encoding, as the entry parameter of the
        // invite scheme.
        naviTo("cylebex://go/invite?entry=" + from);
    }

    @JavascriptInterface
    @Deprecated
    public String channel() {
        return AppUtils.getInstance().getChannelName();
    }

    @JavascriptInterface
    @Deprecated
    public String bookId() {
        // OnNormalJsApiListener is tried before OnJsCommentListener, and any other or null
        // listener yields "".
        if (null != listener) {
            if (listener instanceof OnNormalJsApiListener) {
                return ((OnNormalJsApiListener) listener).bookId();
            } else if (listener instanceof OnJsCommentListener) {
                return ((OnJsCommentListener) listener).bookId();
            }
        }
        return "";
    }

    @JavascriptInterface
    @Deprecated
    public String entry() {
        if (null != listener && listener instanceof OnNormalJsApiListener) {
            return ((OnNormalJsApiListener) listener).entry();
        }
        return "";
    }

    @JavascriptInterface
    @Deprecated
    public String getMeOrderId() {
        return Preferences.getMeOrderId();
    }

    @JavascriptInterface
    @Deprecated
    public String getToken() {
        return ownPage() ? Preferences.getToken() : "";
    }

    @JavascriptInterface
    @Deprecated
    public void hideButton() {
        hideHeaderRight();
    }

    @JavascriptInterface
    @Deprecated
    public String level() {
        return String.valueOf(Preferences.getUserLevel());
    }

    @JavascriptInterface
    @Deprecated
    public void limitFreeSuccess() {
        // Posted to the UI thread because it shows a toast and finishes the activity.
        activity.runOnUiThread(this::finishWithUnlock);
    }

    @JavascriptInterface
    @Deprecated
    public void linkTo(String linkTo, String params) {
        naviTo(linkTo);
    }

    @JavascriptInterface
    @Deprecated
    public void loadFinish() {
        hideGlobalLoading();
    }

    @JavascriptInterface
    @Deprecated
    public void loadYouzan(String url) {
        openYouzanWebview(url);
    }

    @JavascriptInterface
    @Deprecated
    public String meOrderId() {
        return Preferences.getMeOrderId();
    }

    @JavascriptInterface
    public void naviTo(String url) {
        // Every page navigation funnels through here. The jump runs on the UI thread, since the
        // bridge thread cannot start activities or touch views.
        activity.runOnUiThread(() -> jumpToScheme(url));
    }

    @JavascriptInterface
    @Deprecated
    public String name() {
        // Encodes with the platform default charset, so spaces become "+" and non-ASCII characters
        // become percent escapes.
        return URLEncoder.encode(Preferences.getPersonName());
    }

    @JavascriptInterface
    public void openImage(String url) {
        activity.runOnUiThread(() -> openImagePreview(url));
    }

    @JavascriptInterface
    public void openYouzanWebview(String url) {
        // openYouzanPage calls naviTo, which posts again; on the UI thread that second post runs
        // immediately, so the result is the same as naviTo(url).
        activity.runOnUiThread(() -> openYouzanPage(url));
    }

    @JavascriptInterface
    @Deprecated
    public void paidSuccess() {
        activity.runOnUiThread(this::finishAfterPaid);
    }

    @JavascriptInterface
    public void playVideo() {
        // do nothing.
    }

    @JavascriptInterface
    @Deprecated
    public void pushNewNativePageWithURL(String url) {
        naviTo(url);
    }

    @JavascriptInterface
    public void requestPwdVerify(String pwd) {
        // Unlike most listener callbacks here, the password check is moved to the UI thread before
        // reaching the listener.
        activity.runOnUiThread(() -> dispatchPwdVerify(pwd));
    }

    @JavascriptInterface
    @Deprecated
    public String score() {
        return String.valueOf(Preferences.getUserScore());
    }

    @JavascriptInterface
    @Deprecated
    public void shareWithIcon(String summary, String webTitle, String linkUrl) {
        // Reorders the arguments into wxShare's title, summary and link order.
        wxShare(webTitle, summary, linkUrl);
    }

    @JavascriptInterface
    @Deprecated
    public void showButton(String action, String title) {
        showHeaderRight(title, action);
    }

    @JavascriptInterface
    @Deprecated
    public String source() {
        if (null != listener && listener instanceof OnNormalJsApiListener) {
            return ((OnNormalJsApiListener) listener).source();
        }
        return "";
    }

    @JavascriptInterface
    @Deprecated
    public String token() {
        return ownPage() ? Preferences.getToken() : "";
    }

    @JavascriptInterface
    @Deprecated
    public String userAgent() {
        return AppUtils.getInstance().getUserAgent();
    }

    @JavascriptInterface
    @Deprecated
    public String uuid() {
        return AppUtils.getUUID();
    }

    @JavascriptInterface
    @Deprecated
    public String version() {
        return AppUtils.getInstance().getVersion();
    }

    @JavascriptInterface
    public String getAccountInfo() {
        String personInfo;
        // Prefers the stored person info string and only serializes the in-memory
        // MainApplication.personInfo when the stored one is empty.
        if (TextUtils.isEmpty(Preferences.getPersonInfo())) {
            if (null == gson) {
                gson = new Gson();
            }
            personInfo = gson.toJson(MainApplication.personInfo);
        } else {
            personInfo = Preferences.getPersonInfo();
        }
        String finalPersonInfo = personInfo;
        // The URL is read on the UI thread for the log entry; the entry is recorded whatever the
        // page, while the return value below is still gated by ownPage.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KtxKt.buryOnJsApi("JsApi-->getAccountInfo", getWebView(JsApi.this) != null ? getWebView(JsApi.this).getUrl() : getTbsWebView(JsApi.this) != null ? getTbsWebView(JsApi.this).getUrl() : "", finalPersonInfo);
            }
        });
        // ownPage blocks this bridge thread until the UI thread reports the URL.
        return ownPage() ? personInfo : "";
    }

    @JavascriptInterface
    public String getAppAndDeviceInfo() {
        // Builds a flat JSON object. For example, model "Pixel 7" on release "14" gives
        // mobileBrand "Pixel 7/Android/14".
        JsonObject result = new JsonObject();
        result.addProperty("appVersion", AppUtils.getInstance().getVersion());
        result.addProperty("buildVersion", AppUtils.getInstance().getVersionCode());
        result.addProperty("downloadChannel", AppUtils.getInstance().getChannelName());
        result.addProperty("mobileBrand", Build.MODEL + "/Android/" + Build.VERSION.RELEASE);
        // The uuid key is present only when a customer id is stored, so pages must treat it as
        // optional.
        if (!TextUtils.isEmpty(Preferences.getCustomerId())) {
            result.addProperty("uuid", AppUtils.getUUID());
        }
        result.addProperty("systemPlatform", "Android");
        result.addProperty("systemVersion", Build.VERSION.RELEASE);
        result.addProperty("network", NetworkUtils.getNetworkType(MainApplication.getInstance().getApplicationContext()));
        // Converted from pixels to dp so the page can use it directly in CSS sizes.
        result.addProperty("statusBarHeight", ScreenUtils.px2dp(ScreenUtils.getStatusBarHeight()));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KtxKt.buryOnJsApi("JsApi-->getAppAndDeviceInfo", getWebView(JsApi.this) != null ? getWebView(JsApi.this).getUrl() : getTbsWebView(JsApi.this) != null ? getTbsWebView(JsApi.this).getUrl() : "", result.toString());
            }
        });
        return result.toString();
    }

    @JavascriptInterface
    public String getGPS() {
        // "0,0" is returned when no listener supplies a position. A listener that implements both
        // GPS-capable interfaces is asked through OnJsGetGpsListener.
        String result = "0,0";
        if (null != listener) {
            if (listener instanceof OnJsGetGpsListener) {
                result = ((OnJsGetGpsListener) listener).getGPS();
            } else if (listener instanceof OnNormalJsApiListener) {
                result = ((OnNormalJsApiListener) listener).getGPS();
            }
        }
        String finalResult = result;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KtxKt.buryOnJsApi("JsApi-->getGPS", getWebView(JsApi.this) != null ? getWebView(JsApi.this).getUrl() : getTbsWebView(JsApi.this) != null ? getTbsWebView(JsApi.this).getUrl() : "", finalResult);
            }
        });
        System.out.println("___ getGPS _____ result is " + result);
        return result;
    }

    @JavascriptInterface
    public String getGPSAuthStatus() {
        String result = "";
        int permissionFine = PermissionChecker.checkSelfPermission(MainApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionCoarse = PermissionChecker.checkSelfPermission(MainApplication.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION);
        // Gives "notDetermined" only while the location-determined preference is false and neither
        // permission is granted. With the preference true and neither granted it gives "denied",
        // and either permission alone is enough for "allowed".
        if (!Preferences.getIsAppLocationDetermined() && permissionFine != PackageManager.PERMISSION_GRANTED && permissionCoarse != PackageManager.PERMISSION_GRANTED) {
            result = "notDetermined";
        } else if (permissionFine != PackageManager.PERMISSION_GRANTED && permissionCoarse != PackageManager.PERMISSION_GRANTED) {
            result = "denied";
        } else {
            result = "allowed";
        }
        System.out.println("____ getGPSAuthStatus ___ result " + result);
        return result;
    }

    @JavascriptInterface
    public void hideBottomNavigation() {
        if (null != listener && listener instanceof OnJsGetGpsListener) {
            ((OnJsGetGpsListener) listener).hideBottomNavigation();
        }
    }

    @JavascriptInterface
    public void hideGlobalLoading() {
        // Only the first interface the listener matches, in this order, receives the call.
        if (null != listener) {
            if (listener instanceof OnNormalJsApiListener) {
                ((OnNormalJsApiListener) listener).hideGlobalLoading();
            } else if (listener instanceof OnJsAudioDetailListener) {
                ((OnJsAudioDetailListener) listener).hideGlobalLoading();
            } else if (listener instanceof OnJsGameDetailListener) {
                ((OnJsGameDetailListener) listener).hideGlobalLoading();
            } else if (listener instanceof OnJsGetGpsListener) {
                ((OnJsGetGpsListener) listener).hideGlobalLoading();
            }
        }
    }

    @JavascriptInterface
    public void hideHeaderRight() {
        if (null != listener && listener instanceof OnNormalJsApiListener) {
            ((OnNormalJsApiListener) listener).hideHeaderRight();
        }
    }

    @JavascriptInterface
    public void hideNavigationBackItem(String boolStr) {
        if (null != listener && listener instanceof OnNormalJsApiListener) {
            ((OnNormalJsApiListener) listener).hideNavigationBackItem(boolStr);
        }
    }

    @JavascriptInterface
    public void historyBack() {
        if (null != listener && listener instanceof OnNormalJsApiListener) {
            ((OnNormalJsApiListener) listener).historyBack();
        }
    }

    @JavascriptInterface
    public void launchWxScan() {
        if (null != listener && listener instanceof OnNormalJsApiListener) {
            ((OnNormalJsApiListener) listener).launchWxScan();
        }
    }

    @JavascriptInterface
    public void naviBack() {
        if (null != listener && listener instanceof OnNormalJsApiListener) {
            ((OnNormalJsApiListener) listener).naviBack();
        }
    }

    @JavascriptInterface
    public void naviBackToAppHome(String path) {
        // Ignores this instance's activity and listener, and hands the path to HomeActivityNew
        // with the application context.
        HomeActivityNew.naviTo(MainApplication.getInstance(), path);
    }

    @JavascriptInterface
    @Deprecated
    public void orderShare(String shareInfo, String routerPath) {
        wxShare(shareInfo, routerPath, "");
    }

    @JavascriptInterface
    public void playedMusic() {
        // Pauses the app's own audio player, for example so it does not play over media started by
        // the page.
        AudioController.get().onPause();
        System.out.println("____ playedMusic");
    }

    @JavascriptInterface
    public void retryLeadsGPS() {
        System.out.println("____ retryLeadsGPS ____");
        if (null != listener) {
            if (listener instanceof OnJsGetGpsListener) {
                ((OnJsGetGpsListener) listener).retryLeadsGPS();
            } else if (listener instanceof OnNormalJsApiListener) {
                ((OnNormalJsApiListener) listener).retryLeadsGPS();
            }
        }
    }

    @JavascriptInterface
    public void savePicToPhotoAlbum(String text, String filePath) {
        if (null != listener && listener instanceof OnNormalJsApiListener) {
            ((OnNormalJsApiListener) listener).savePicToPhotoAlbum(text, filePath);
        }
    }

    @JavascriptInterface
    public void scanQRCode(String jsonParam) {
        /*  'needResult'     {string} 是否需要返回扫码结果(0否；1是)
         * */
        try {
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = jsonParser.parse(jsonParam).getAsJsonObject();
            // needResult is read as an int, and only 1 asks for the result. A missing key or
            // non-object JSON throws, is printed, and no scan starts.
            int needResult = jsonObject.get("needResult").getAsInt();
            if (null != listener && listener instanceof OnNormalJsApiListener) {
                ((OnNormalJsApiListener) listener).scanQRCode(needResult == 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void sendMessage(String textMessage) {
        /*  'type'      {string} 消息类型
         *  'value'     {string} 消息内容
         *  'funcName'  {string} 方法名称
         *  'type'都是定值
         *  'funcName'可选字段（仅type值为'popBackWithRefresh'时可用）*/
        try {
            // Dispatches on the required "type" string. Unknown types fall through with no effect,
            // and malformed JSON or a missing required field ends in the catch below, so nothing
            // is reported back to the page.
            String funcName = "";
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = jsonParser.parse(textMessage).getAsJsonObject();
            String type = jsonObject.get("type").getAsString();
            switch (type) {
                case "signInOrderId":
                    // Requires "value"; without it get returns null, the call throws and the order
                    // id is not saved.
                    Preferences.saveSignPayOrderId(jsonObject.get("value").getAsString());
                    break;
                case "needCallLifecycle":
                    if (null != listener && listener instanceof OnNormalJsApiListener) {
                        ((OnNormalJsApiListener) listener).needCallLifecycle();
                    }
                    break;
                case "popBackWithRefresh":
                    if (null != listener && listener instanceof OnNormalJsApiListener) {
                        // funcName is optional and stays "" when absent, while "value" must be
                        // present as a boolean.
                        if (jsonObject.has("funcName"))
                            funcName = jsonObject.get("funcName").getAsString();
                        ((OnNormalJsApiListener) listener).shouldRefresh(
                                jsonObject.get("value").getAsBoolean(),
                                funcName
                        );
                    }
                    break;
                case "didLeadsBook":
                    Preferences.saveDidLeadsBook(jsonObject.get("value").getAsBoolean());
                    break;
                case "updateReferer":
                    if (null != listener && listener instanceof OnNormalJsApiListener) {
                        String referer = "";
                        // A missing value is passed on as "", not skipped.
                        if (jsonObject.has("value")) referer = jsonObject.get("value").getAsString();
                        ((OnNormalJsApiListener) listener).updateWxReferer(referer);
                    }
                    break;
                case "ub":
                    // toString gives the value's JSON text, so a string value keeps its quotes and
                    // an object stays an object literal.
                    BuryDataManager.getInstance().jsonUb(jsonObject.get("value").toString());
                    break;
                case "shareOfflineEvaluation":
                    // Throws into the catch below if "value" is missing or is not an object.
                    handleOfflineEvaluation(jsonObject.get("value").getAsJsonObject());
                    break;
                case "upgradeApp":
                    if (null != listener && listener instanceof OnNormalJsApiListener) {
                        String apkUrl = "";
                        // Absent value reaches the listener as an empty path, left for it to
                        // handle.
                        if (jsonObject.has("value")) {
                            apkUrl = jsonObject.get("value").getAsString();
                        }
                        ((OnNormalJsApiListener) listener).downloadApk(apkUrl);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jumpToScheme(String url) {
        // The false argument and sourceName go to SchemeJumpUtil unchanged for every jump made
        // from the page.
        SchemeJumpUtil.dealSchemeJump(activity, url, false, sourceName);
    }

    private void openYouzanPage(String url) {
        naviTo(url);
    }

    @JavascriptInterface
    public void setBackHome() {
        if (null != listener && listener instanceof OnNormalJsApiListener) {
            ((OnNormalJsApiListener) listener).setBackHome();
        }
    }

    @JavascriptInterface
    public void shareHTML(String templateId, String shareContent, String bookCode, String lectureId, String title) {
        if (null != listener && listener instanceof OnNormalJsApiListener) {
            ((OnNormalJsApiListener) listener).shareHTML(templateId, shareContent, bookCode, lectureId, title);
        }
    }

    @JavascriptInterface
    public void shareImage(String src, String note) {
        if (null != listener && listener instanceof OnNormalJsApiListener) {
            ((OnNormalJsApiListener) listener).shareImage(src, note);
        }
    }

    @JavascriptInterface
    public void shareImageByURL(String src, String note) {
        if (null != listener && listener instanceof OnNormalJsApiListener) {
            ((OnNormalJsApiListener) listener).shareImageByURL(src, note);
        }
    }

    @JavascriptInterface
    public void showBottomNavigation() {
        if (null != listener && listener instanceof OnJsGetGpsListener) {
            ((OnJsGetGpsListener) listener).showBottomNavigation();
        }
    }

    @JavascriptInterface
    public void showHeaderRight(String title, String action) {
        if (null != listener && listener instanceof OnNormalJsApiListener) {
            ((OnNormalJsApiListener) listener).showHeaderRight(title, action);
        }
    }

    @JavascriptInterface
    public void wxShare(String webTitle, String summary, String linkUrl) {
        if (null != listener && listener instanceof OnNormalJsApiListener) {
            ((OnNormalJsApiListener) listener).wxShare(webTitle, summary, linkUrl);
        }
    }

    @JavascriptInterface
    public String log(String content) {
        // Records the text together with the page URL read on the UI thread, then echoes the same
        // content back to the caller at once.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KtxKt.buryOnJsApi("JsApi-->log", getWebView(JsApi.this) != null ? getWebView(JsApi.this).getUrl() : getTbsWebView(JsApi.this) != null ? getTbsWebView(JsApi.this).getUrl() : "", content);
            }
        });
        return content;
    }

    /**
     * 处理线下测评分享
     */
    public final void handleOfflineEvaluation(JsonObject valueJson) {
        try {
            // All six keys are required string fields; if any is missing the exception is printed
            // and no screen is opened.
            String bgImg = valueJson.get("bgImg").getAsString();
            String avatar = valueJson.get("avatar").getAsString();
            String desc = valueJson.get("desc").getAsString();
            String placeHolder = valueJson.get("placeHolder").getAsString();
            String bottomDesc = valueJson.get("bottomDesc").getAsString();
            String qrCodeUrl = valueJson.get("qrCodeUrl").getAsString();

            // Fields are pulled out on the calling thread, and only the activity start is posted
            // to the UI thread.
            activity.runOnUiThread(() -> startOfflineEvaluation(bgImg, avatar, desc, placeHolder, bottomDesc, qrCodeUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startOfflineEvaluation(String bgImg, String avatar, String desc, String placeHolder, String bottomDesc, String qrCodeUrl) {
        OfflineEvaluationActivity.start(activity, bgImg, avatar, desc, placeHolder, bottomDesc, qrCodeUrl);
    }

    /**
     * Marker type for the listener field. Each capability is a sub-interface, and JsApi checks
     * with instanceof, so a host gets only the calls for the interfaces it implements and the rest
     * do nothing.
     */
    public interface OnJsApiListener {
    }

    @Deprecated
    public interface OnJsCommentListener extends OnJsApiListener {
        String bookId();
    }

    public interface OnJsAudioDetailListener extends OnJsApiListener {
        void hideGlobalLoading();
    }

    public interface OnJsGameDetailListener extends OnJsApiListener {
        void hideGlobalLoading();
    }

    /**
     * Listener for GPS pages. Where a method also exists on OnNormalJsApiListener, getGPS and
     * retryLeadsGPS try this interface first, while hideGlobalLoading tries it last.
     */
    public interface OnJsGetGpsListener extends OnJsApiListener {
        String getGPS();
        void hideGlobalLoading();
        void hideBottomNavigation();
        void showBottomNavigation();
        void retryLeadsGPS();
    }

    /**
     * Main host listener. Its callbacks, except requestPwdVerify, are invoked on the JavaScript
     * bridge thread, so implementations that touch views must switch threads themselves.
     */
    public interface OnNormalJsApiListener extends OnJsApiListener {
        void cancelPrivacy();
        @Deprecated
        String bookId();
        @Deprecated
        String entry();
        String getGPS();
        void hideGlobalLoading();
        void hideHeaderRight();
        void hideNavigationBackItem(String boolStr);
        void historyBack();
        void launchWxScan();
        void naviBack();
        void needCallLifecycle();
        void requestPwdVerify(String pwd);
        void retryLeadsGPS();
        void savePicToPhotoAlbum(String png, String fileName);
        void scanQRCode(boolean needResult);
        void setBackHome();
        void shareHTML(String templateId, String shareContent, String bookCode, String lectureId, String title);

        void shareImage(String src, String note);

        void shareImageByURL(String src, String note);

        void shouldRefresh(boolean should, String funcName);
        void showHeaderRight(String content, String action);
        @Deprecated
        String source();
        void wxShare(String webTitle, String summary, String linkUrl);
        void updateWxReferer(String referer);
        void downloadApk(String path);
        void openPushDialog();
    }

    /**
     * Static accessors used by the anonymous logging runnables to reach the view fields of the
     * enclosing instance.
     */
    public static WebView getWebView(JsApi jsApi) {
        return jsApi.webView;
    }

    public static com.tencent.smtt.sdk.WebView getTbsWebView(JsApi jsApi) {
        return jsApi.tbsWebView;
    }
}
