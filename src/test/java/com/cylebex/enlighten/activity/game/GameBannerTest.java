/*
 * Taps the games page's banner and follows the recorded intent into WebViewActivity, which is
 * built by hand from that intent. The first test checks the page title and that the web view
 * loaded the intent's url extra. The second checks that the page starts out holding the saved
 * login token, then follows a link to another site through the web view client and checks that the
 * token is emptied.
 */
package com.cylebex.enlighten.activity.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.WebViewActivity;
import com.cylebex.enlighten.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older games page's banner opens the games' introduction in the older web page, titled and loading its address. */
@RunWith(RobolectricTestRunner.class)
public class GameBannerTest {
    @Test
    public void theBannerOpensTheIntroductionInTheWebPage() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800007106");
        GameActivity games = Robolectric.buildActivity(GameActivity.class,
                new Intent(MainApplication.getInstance(), GameActivity.class)).setup().get();
        AppTestSupport.click(games.findViewById(R.id.sdv_game_banner));
        Intent next = shadowOf(games).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals("乐童游戏介绍", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The X5 WebView wraps a platform WebView; getView() is cast to it so Robolectric's shadow
        // can report the last address loaded.
        assertEquals(next.getStringExtra("url"), shadowOf((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView()).getLastLoadedUrl());
    }

    @Test
    public void aSiteTheIntroductionLinksToGetsNoLoginFromTheBridge() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800007107");
        GameActivity games = Robolectric.buildActivity(GameActivity.class,
                new Intent(MainApplication.getInstance(), GameActivity.class)).setup().get();
        AppTestSupport.click(games.findViewById(R.id.sdv_game_banner));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(games).getNextStartedActivity()).setup().get();
        android.webkit.WebView view = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
        // While it shows the introduction, the page holds the signed-in token saved in
        // Preferences.
        assertEquals(Preferences.getToken(), page.getToken());

        // Calling the client's shouldOverrideUrlLoading directly stands in for following a link.
        // The client loads the address itself, and the page drops the token so the outside site
        // gets no login.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://www.example.com/");
        assertEquals("https://www.example.com/", shadowOf(view).getLastLoadedUrl());
        assertEquals("", page.getToken());
    }
}
