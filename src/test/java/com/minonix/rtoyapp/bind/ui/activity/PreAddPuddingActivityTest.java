/*
 * Two Robolectric journeys through adding a toy. One waits for the help link to show and expects a
 * tap on it to open the web view screen. The other walks the Bluetooth path screen by screen: the
 * prompt, two steps of the pre-connect screen, and a faked low-energy scan answered by one device.
 * It then enters the Wi-Fi name and password and reaches the sending screen, which must finish and
 * start the home page. Afterwards the account's current toy must carry the device's name and the
 * home network, and a fresh login must list exactly one toy.
 */
package com.minonix.rtoyapp.bind.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.bind.bluetooth.ui.activity.PreConnectActivity;
import com.minonix.rtoyapp.bind.bluetooth.ui.activity.SearchDeviceActivity;
import com.minonix.rtoyapp.bind.bluetooth.ui.activity.SendWifiInfoActivity;
import com.minonix.rtoyapp.bind.bluetooth.ui.activity.SetWifiInfoActivity;
import com.minonix.rtoyapp.home.ui.activity.HomePageActivity;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.view.CustomEditText;
import com.minonix.rtoyapp.web.MinonixWebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** Adding a toy: its help page, and the toy found over Bluetooth handed the home Wi-Fi and then bound to the account. */
@RunWith(RobolectricTestRunner.class)
public class PreAddPuddingActivityTest {
    @Rule
    public OpenedScreens screens = new OpenedScreens();

    @Test
    public void helpLinkOpensTheHelpPage() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13900000306");
        PreAddPuddingActivity add = screens.add(Robolectric.buildActivity(PreAddPuddingActivity.class).setup()).get();
        View link = add.findViewById(R.id.link);
        // The link may still be hidden right after setup, so the test waits for it to turn visible
        // before tapping.
        waitFor("the help link", () -> link.getVisibility() == View.VISIBLE);
        click(link);
        screens.openNext(MinonixWebViewActivity.class);
    }

    @Test
    public void toyHandedTheWifiIsBoundToTheAccount() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13900000131"); // the module's host user
        ToyTestSupport.signIn("13900000131");
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        // Location is switched on as well, since Android ties Bluetooth low-energy scanning to
        // location being enabled.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        PreAddPuddingActivity add = screens.add(Robolectric.buildActivity(PreAddPuddingActivity.class).setup()).get();
        click(add.findViewById(R.id.prompt));
        PreConnectActivity pre = screens.openNext(PreConnectActivity.class).get();
        // The pre-connect screen has two next buttons, tapped in turn; only after the second is
        // the search screen expected to start.
        click(pre.findViewById(R.id.bt_next));
        click(pre.findViewById(R.id.bt_next2));
        SearchDeviceActivity search = screens.openNext(SearchDeviceActivity.class).get();
        // the toy in bind mode answers the scan
        BluetoothDevice toy = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(toy).setName("布丁-4455");
        // Every low-energy scan callback the search screen registered is fed the same device, with
        // signal strength -40 and an empty advertisement record.
        for (BluetoothAdapter.LeScanCallback scan : shadowOf(bluetooth).getLeScanCallbacks()) scan.onLeScan(toy, -40, new byte[0]);
        // Runs pending main-looper work so the found device reaches the list before its first row
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView found = search.findViewById(R.id.recyclerView);
        click(found.findViewHolderForAdapterPosition(0).itemView);

        SetWifiInfoActivity wifi = screens.openNext(SetWifiInfoActivity.class).get();
        ((CustomEditText) wifi.findViewById(R.id.et_ssid)).setText("home-wifi");
        ((CustomEditText) wifi.findViewById(R.id.et_pwd)).setText("12345678");
        click(wifi.findViewById(R.id.bt_connect));
        SendWifiInfoActivity send = screens.openNext(SendWifiInfoActivity.class).get();
        // isFinishing turns true once the sending screen closes itself after the binding
        // completes.
        waitFor("the toy bound", send::isFinishing);
        assertEquals(HomePageActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Both values come from the test's input: the name set on the shadow device and the
        // network typed above.
        assertEquals("布丁-4455", AccountUtil.getCurrentMaster().getName());
        assertEquals("home-wifi", AccountUtil.getCurrentMaster().getWifissid());
        // the toy cloud keeps the toy for the account: the next login lists it
        ToyTestSupport.login("13900000131", "secret1");
        // A count of 1 means the binding added exactly one toy, with no duplicate.
        assertEquals(1, AccountUtil.getMasterCount());
    }
}
