/*
 * Drives the hotspot binding screen end to end under Robolectric. A faked Wi-Fi scan offers two
 * networks, and the test taps the one hotspot the screen lists. It then enters the home network
 * and its password and expects the home page to start. After that it logs in again and checks that
 * the account's current toy carries the home network name. The network helper builds the scan
 * entries that the shadow Wi-Fi manager hands back.
 */
package com.minonix.rtoyapp.bind.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.home.ui.activity.HomePageActivity;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.view.CustomEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Binding over the toy's hotspot: the phone joins the toy's network and hands it the home Wi-Fi and the account. */
@RunWith(RobolectricTestRunner.class)
public class ApBindActivityTest {
    @Rule
    public OpenedScreens screens = new OpenedScreens();

    @Test
    public void toyFoundByItsHotspotIsBound() {
        ToyTestSupport.signIn("13900000139");
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // Two networks are scanned but the wait below wants exactly one list item, so the screen
        // is expected to drop the home network and offer only the toy's hotspot.
        shadowOf(wifi).setScanResults(Arrays.asList(network("home-wifi"), network("minonix-4477")));

        ApBindActivity bind = screens.add(Robolectric.buildActivity(ApBindActivity.class,
                new Intent(app, ApBindActivity.class)).setup()).get();
        click(bind.findViewById(R.id.bt_next));
        // The broadcast announces the scan results as the system does when a scan ends; without it
        // the hotspot list may never fill.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        RecyclerView hotspots = bind.findViewById(R.id.rv_ap);
        waitFor("the toy's hotspot", () -> hotspots.getAdapter() != null && hotspots.getAdapter().getItemCount() == 1);
        click(hotspots.findViewHolderForAdapterPosition(0).itemView);
        click(bind.findViewById(R.id.bt_action));
        ((CustomEditText) bind.findViewById(R.id.et_ssid)).setText("home-wifi");
        ((CustomEditText) bind.findViewById(R.id.et_pwd)).setText("12345678");
        click(bind.findViewById(R.id.bt_connect));
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it finds. getNextStartedActivity removes the
        // intent it returns, so it must be stored rather than fetched a second time.
        waitFor("the home page", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(HomePageActivity.class.getName(), next[0].getComponent().getClassName());

        // Logging in again reloads the account, so the check below reads what the toy cloud kept
        // rather than what the screen held.
        ToyTestSupport.login("13900000139", "secret1");
        assertEquals("home-wifi", AccountUtil.getCurrentMaster().getWifissid());
    }

    private static ScanResult network(String ssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        // 2412 MHz places the entry on 2.4 GHz channel 1.
        result.frequency = 2412;
        return result;
    }
}
