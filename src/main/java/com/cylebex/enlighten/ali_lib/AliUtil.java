/*
 * Routes the app's shopping entry points through the Baichuan trade SDK. init starts the SDK's
 * asynchronous setup with an Application. start then opens either a given URL or one of four page
 * types, and always builds its show options from the shared static backUrl, modeType and openType.
 * For the order and cart pages, start hands off to login when no user is logged in and needLogin
 * is set; login calls start again with the same arguments once login succeeds. None of init, a
 * failed login or logout report a result back to the caller.
 */
package com.cylebex.enlighten.ali_lib;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.android.trade.page.AlibcShopPage;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;

public class AliUtil {
    /**
     * Log tag shared by the AlibcLogger calls in start and the android Log call in login.
     */
    public static final String TAG = "AliUtil";
    /**
     * Custom-scheme URL set as the back URL on every AlibcShowParams built in start, so each page
     * opened carries it.
     */
    public static final String backUrl = "cylebex://";
    // 提供一个默认的失败降级策略：失败后都跳回Native下载页。
    public static final AlibcFailModeType modeType = AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD;
    /**
     * Applied unchanged to every AlibcShowParams built in start, together with modeType.
     */
    public static final OpenType openType = OpenType.Auto;

    /**
     * Initialization runs asynchronously and both callbacks are empty, so a failed init is neither
     * logged nor retried, and callers cannot tell when it finishes.
     */
    public static void init(final Application application) {
        AlibcTradeSDK.asyncInit(application, new AlibcTradeInitCallback() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /*
    * url不为空时按url打开，否则按页面类型打开百川电商页面
    * */
    public static void start(final Activity activity, String pageType, String backUrlType, String goodId, String url, String clientType, final boolean needLogin) {
        // A fresh AlibcShowParams is built on each call from the three class-wide defaults plus
        // the caller's clientType.
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(openType);
        alibcShowParams.setNativeOpenFailedMode(modeType);
        alibcShowParams.setClientType(clientType);
        alibcShowParams.setBackUrl(backUrl);

        // TextUtils.isEmpty is true for null and for an empty string, so any non-empty url wins.
        // On that path pageType, goodId, backUrlType and needLogin are ignored and login is never
        // requested.
        if (!TextUtils.isEmpty(url)) {
            AlibcTrade.openByUrl(activity, "trade", url, null, new WebViewClient(), new WebChromeClient(), alibcShowParams, null, null, new AlibcTradeCallback() {
                @Override
                public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                    AlibcLogger.i(TAG, "request success");
                }

                @Override
                public void onFailure(int i, String s) {
                    AlibcLogger.e(TAG, "code=" + i + ", msg=" + s);
                    // Only code -1 reaches the user, shown with the SDK's own message; any other
                    // failure code is only logged.
                    if (i == -1) {
                        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            AlibcBasePage alibcBasePage = null;
            // A String switch throws NullPointerException when pageType is null. A value other
            // than the four cases leaves alibcBasePage null when it reaches openByBizCode.
            switch (pageType) {
                case "detail":
                    // goodId serves as the item id here and as the shop id in the shop case.
                    alibcBasePage = new AlibcDetailPage(goodId);
                    break;
                case "shop":
                    alibcBasePage = new AlibcShopPage(goodId);
                    break;
                case "order":
                    // Only order and cart check login. Example: with no user logged in and
                    // needLogin true, the login screen is shown and this call returns without
                    // opening anything, and start runs again from login's success callback. With
                    // needLogin false the page opens whatever the login state.
                    if (!AlibcLogin.getInstance().isLogin() && needLogin) {
                        login(activity, pageType, backUrlType, goodId, url, clientType, needLogin);
                        return;
                    }
                    alibcBasePage = new AlibcMyOrdersPage(0, true);
                    break;
                case "cart":
                    if (!AlibcLogin.getInstance().isLogin() && needLogin) {
                        login(activity, pageType, backUrlType, goodId, url, clientType, needLogin);
                        return;
                    }
                    alibcBasePage = new AlibcMyCartsPage();
                    break;
            }
            // backUrlType is handed to the SDK as is, next to the shared show params.
            AlibcTrade.openByBizCode(activity, alibcBasePage, null, new WebViewClient(), new WebChromeClient(), backUrlType, alibcShowParams,
                    null, null, new AlibcTradeCallback() {

                        @Override
                        public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                            AlibcLogger.i(TAG, "open detail page success");

                        }

                        @Override
                        public void onFailure(int i, String s) {
                            AlibcLogger.e(TAG, "code=" + i + ", msg=" + s);
                            if (i == -1) {
                                // Unlike the URL branch, code -1 here shows a fixed message
                                // instead of the SDK's msg.
                                Toast.makeText(activity, "唤端失败，失败模式为none", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * 登录
     */
    public static void login(final Activity activity, final String pageType, final String backUrlType, final String goodId, final String url, final String clientType, final boolean needLogin) {
        // showLogin reports back through the callback; the pending request survives only as the
        // captured final arguments.
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {

            public void onSuccess(int loginResult, String point, String topSession) {
                Log.i(TAG, "获取淘宝用户信息成功");
                // Resumes the original request with identical arguments, so start makes its login
                // check for order or cart again.
                start(activity, pageType, backUrlType, goodId, url, clientType, needLogin);
            }

            // A failed login drops the pending request without any message.
            public void onFailure(int code, String msg) {
            }
        });
    }

    /*
    * 退出
    * */
    public static void logout() {
        // Both callbacks are empty, so the outcome of logout is not reported.
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i, String s, String s1) {

            }

            public void onFailure(int i, String msg) {
            }
        });
    }
}
