/*
 * Drives home's store tab through Robolectric against the stub API server. openStorePage signs in
 * an account, points its nearby centre at a known id, brings home to the front again and waits
 * until the tab exists and its web page has loaded. The first test reads the URL the web view last
 * loaded; the second runs the page's location call on its own thread, answers the permission
 * request that call raises, and checks the waiting call returns. Both tests reset MainApplication
 * statics before use, because those statics outlive a single test.
 */
package com.cylebex.enlighten.fragment.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.fragment.mall.MallTabTest;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicReference;

/** The store tab ("门店") inside home, for an account not enrolled at the offline-class centre near it. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {

    /**
     * Returns the ShopFragment that already has a view, or null while the tab has not been built
     * yet, which is the condition the waitFor polls below check.
     */
    private static ShopFragment shop(HomeActivityNew home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment && f.getView() != null) return (ShopFragment) f;
        }
        return null;
    }

    /** Signs in a parent whose nearby centre is crm-centre-2 and opens home's store tab. */
    private static HomeActivityNew openStorePage(String phone) {
        ApiServer server = AppTestSupport.server();
        // Clearing the cached person makes home load it from the stub server, so the nearCentre
        // set below is the value home sees.
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(server, phone);
        // This id is what the first test expects at the end of the page URL.
        account.nearCentre = "crm-centre-2";
        Preferences.saveNeedShowShopTab(false);
        server.store().addBaby(account).nickName = "Mia";

        // Home asks for the person again when it comes back to the front, and then adds the tab.
        ActivityController<HomeActivityNew> controller = Robolectric.buildActivity(HomeActivityNew.class).setup();
        controller.pause().resume();
        HomeActivityNew home = controller.get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Polled because the tab is added only after the asynchronous person response arrives;
        // selecting it earlier would call select on null.
        MeTestSupport.waitFor("the store tab", () -> MallTabTest.tab(tabs, "门店") != null);
        MallTabTest.tab(tabs, "门店").select();
        // urlLoaded on the fragment is the signal that the web view has been told what to load;
        // reading the last loaded URL before it would see nothing.
        MeTestSupport.waitFor("the store page", () -> shop(home) != null && shop(home).urlLoaded);
        return home;
    }

    @Test
    public void storeTabShowsTheNearbyCentrePage() {
        HomeActivityNew home = openStorePage("13800007301");
        // mWebView wraps the platform WebView, and getView hands back that view so its Robolectric
        // shadow can report loaded URLs and registered JavaScript interfaces.
        android.webkit.WebView page = (android.webkit.WebView) shop(home).mWebView.getView();
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/media/pages/centre.html?id=crm-centre-2"));
    }

    @Test
    public void thePagesLocationAskIsAnsweredOnceTheUserGrantsLocation() throws Exception {
        // Zeroed coordinates fix the expected answer to "0.0,0.0" whatever earlier tests stored.
        MainApplication.latitude = 0;
        MainApplication.longitude = 0;
        HomeActivityNew home = openStorePage("13800007302");

        // The page asks for its location on the bridge's own thread, which waits for the answer.
        JsApi bridge = (JsApi) shadowOf((android.webkit.WebView) shop(home).mWebView.getView()).getJavascriptInterface(JsApi.JSAPI_NAME);
        AtomicReference<String> answer = new AtomicReference<>();
        // getGPS blocks until the permission result arrives, so calling it on the test thread
        // would never return; the thread is a daemon so a stuck call cannot keep the JVM alive.
        Thread page = new Thread(() -> answer.set(bridge.getGPS()));
        page.setDaemon(true);
        page.start();
        // The permission request is made from the bridge thread, so the test polls until
        // Robolectric has recorded it.
        MeTestSupport.waitFor("the location permission asked", () -> shadowOf(home).getLastRequestedPermission() != null);

        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // The grant is set on the application's shadow before the result is replayed, so any
        // permission check the handler makes sees it granted; the request code and permissions are
        // echoed back from the recorded request.
        shadowOf(MainApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // A bounded join lets the assertion below fail if the answer never comes, instead of the
        // test hanging.
        page.join(5000);
        assertFalse("the page's location ask still waits", page.isAlive());
        assertEquals("0.0,0.0", answer.get());
    }
}
