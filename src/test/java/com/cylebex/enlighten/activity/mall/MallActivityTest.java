package com.cylebex.enlighten.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.stub.server.Store;
import com.tencent.smtt.sdk.CookieManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The other version's mall screen (nothing in the tree opens it; started as its own starter
 * does): the account signs in to the shop, whose session cookie goes on the shop page's site.
 */
@RunWith(RobolectricTestRunner.class)
public class MallActivityTest {
    @Rule
    public final OpenedScreens screens = new OpenedScreens();

    @Test
    public void theShopPageGetsTheAccountsShopSession() {
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800038102");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MallActivity.start(host, System.getProperty("api.base.url") + "media/pages/mall.html");
        String site = "http://127.0.0.1";
        screens.add(Robolectric.buildActivity(MallActivity.class, shadowOf(host).getNextStartedActivity()).setup());

        MeTestSupport.waitFor("the shop session", () -> CookieManager.getInstance().getCookie(site) != null);
        assertEquals("open_cookie=" + account.customerId, CookieManager.getInstance().getCookie(site));
    }
}
