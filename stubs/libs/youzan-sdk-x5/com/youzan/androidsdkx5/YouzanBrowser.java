// Stand-in for the Youzan shop SDK, X5 variant (not served by the registry): only the members this app calls.
package com.youzan.androidsdkx5;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAddUpEvent;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsBuyNowEvent;
import com.youzan.androidsdk.event.AbsPaymentFinishedEvent;
import com.youzan.androidsdk.event.AbsShareEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The web view of the shop pages. It keeps the subscribed shop events; they come from the shop
 * pages' own scripts, which talk to the shop service, so none arrive while it cannot be reached.
 * sync puts the user's shop session cookie on the loaded page's site.
 */
public class YouzanBrowser extends WebView {
    private final List<Object> subscribers = new ArrayList<>();

    public YouzanBrowser(Context context) {
        super(context);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void subscribe(AbsAuthEvent event) {
        subscribers.add(event);
    }

    public void subscribe(AbsShareEvent event) {
        subscribers.add(event);
    }

    public void subscribe(AbsAddUpEvent event) {
        subscribers.add(event);
    }

    public void subscribe(AbsBuyNowEvent event) {
        subscribers.add(event);
    }

    public void subscribe(AbsPaymentFinishedEvent event) {
        subscribers.add(event);
    }

    public void sync(YouzanToken token) {
        String url = getUrl();
        if (token == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(token.getCookieKey())) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri.getHost() == null) {
            return;
        }
        CookieManager cookies = CookieManager.getInstance();
        cookies.setAcceptCookie(true);
        cookies.setCookie(uri.getScheme() + "://" + uri.getHost(), token.getCookieKey() + "=" + token.getCookieValue());
    }

    public boolean pageCanGoBack() {
        return canGoBack();
    }
}
