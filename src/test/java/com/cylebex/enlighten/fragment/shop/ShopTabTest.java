package com.cylebex.enlighten.fragment.shop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.fragment.mall.MallTabTest;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The store tab ("门店") inside home, for an account not enrolled at the offline-class centre near it. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {

    private static ShopFragment shop(HomeActivityNew home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment && f.getView() != null) return (ShopFragment) f;
        }
        return null;
    }

    @Test
    public void storeTabShowsTheNearbyCentrePage() {
        ApiServer server = AppTestSupport.server();
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(server, "13800007301");
        account.nearCentre = "crm-centre-2";
        Preferences.saveNeedShowShopTab(false);
        server.store().addBaby(account).nickName = "Mia";

        // Home asks for the person again when it comes back to the front, and then adds the tab.
        ActivityController<HomeActivityNew> controller = Robolectric.buildActivity(HomeActivityNew.class).setup();
        controller.pause().resume();
        HomeActivityNew home = controller.get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        MeTestSupport.waitFor("the store tab", () -> MallTabTest.tab(tabs, "门店") != null);
        MallTabTest.tab(tabs, "门店").select();
        MeTestSupport.waitFor("the store page", () -> shop(home) != null && shop(home).urlLoaded);

        android.webkit.WebView page = (android.webkit.WebView) shop(home).mWebView.getView();
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/media/pages/centre.html?id=crm-centre-2"));
    }
}
