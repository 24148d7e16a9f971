package com.cylebex.enlighten.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivity;
import com.cylebex.enlighten.receiver.MyJPushReceiver;
import com.cylebex.enlighten.util.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older home screen's other tabs, as the user switches to them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    @Rule
    public final OpenedScreens screens = new OpenedScreens();

    /** The tab bar's title with this text. */
    private static View tab(View v, String title) {
        if (v instanceof TextView && title.contentEquals(((TextView) v).getText())) return v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = tab(((ViewGroup) v).getChildAt(i), title);
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the home from a push as HomeActivityTest does and taps the titled tab. */
    private HomeActivity openTab(String mobile, String title) {
        MeTestSupport.signedIn(AppTestSupport.server(), mobile);
        Preferences.saveAppIsBack(true);
        new MyJPushReceiver().onReceive(MainApplication.getInstance(),
                new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.ALERT", "新内容上线"));
        HomeActivity home = screens.openNext(HomeActivity.class).get();
        View indicator = home.findViewById(R.id.magic_indicator);
        MeTestSupport.waitFor("the " + title + " tab", () -> tab(indicator, title) != null);
        View v = tab(indicator, title);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        MeTestSupport.tap(v);
        return home;
    }

    @Test
    public void theMallTabLoadsTheMallPage() {
        HomeActivity home = openTab("13800001571", "商城");
        MeTestSupport.waitFor("the mall page", () -> {
            WebView web = home.findViewById(R.id.webView);
            return web != null && web.isShown() && shadowOf(web).getLastLoadedUrl() != null;
        });
        WebView web = home.findViewById(R.id.webView);
        assertEquals("https://app.example-online.example/oapi/shop/mall/enter", shadowOf(web).getLastLoadedUrl());
    }
}
