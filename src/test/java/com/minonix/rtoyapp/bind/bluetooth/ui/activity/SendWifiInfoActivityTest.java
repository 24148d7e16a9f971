/*
 * Builds the Wi-Fi sending screen from an intent carrying a shadow Bluetooth device and Blufi
 * parameters with a network name and password. It then watches for the screen to finish or to show
 * a dialog. One test sends twice for the same account and checks that the cloud still lists one
 * toy, now with the second network. The other runs for a registered but signed-out account and
 * expects a showing dialog and no current toy.
 */
package com.minonix.rtoyapp.bind.bluetooth.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.esp.iot.blufi.communiation.BlufiConfigureParams;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.utils.AccountUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

/** Handing a toy the Wi-Fi: a toy bound before keeps its place; an account the cloud doesn't know binds nothing. */
@RunWith(RobolectricTestRunner.class)
public class SendWifiInfoActivityTest {
    @Rule
    public OpenedScreens screens = new OpenedScreens();

    @Test
    public void toyGivenANewNetworkStaysTheOneToy() {
        ToyTestSupport.signIn("13900000137");
        // Both sends use the same device address from intent(), so the second run updates rather
        // than adds.
        send("home-wifi");
        send("new-wifi");

        ToyTestSupport.login("13900000137", "secret1");
        // A count of 1 after the fresh login shows that the second send did not create another
        // toy.
        assertEquals(1, AccountUtil.getMasterCount());
        assertEquals("new-wifi", AccountUtil.getCurrentMaster().getWifissid());
    }

    @Test
    public void unknownAccountBindsNothing() {
        // register sets the login data to null before registering, so no account is signed in
        // while the screen runs.
        ToyTestSupport.register("13900000138"); // signed out
        SendWifiInfoActivity screen = screens.add(Robolectric.buildActivity(SendWifiInfoActivity.class, intent("home-wifi")).setup()).get();
        // The dialog must be both present and showing, because getLatestDialog alone may return
        // one already dismissed.
        waitFor("the failure", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNull(AccountUtil.getCurrentMaster());
        assertFalse(screen.isFinishing()); // it stays until the failure is confirmed
    }

    /**
     * Waits until the screen finishes, which here marks a bind the cloud accepted.
     */
    private void send(String ssid) {
        SendWifiInfoActivity screen = screens.add(Robolectric.buildActivity(SendWifiInfoActivity.class, intent(ssid)).setup()).get();
        waitFor("the toy bound", screen::isFinishing);
    }

    private static Intent intent(String ssid) {
        // The MAC address is fixed, so every call describes the same device.
        BluetoothDevice toy = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
        BlufiConfigureParams params = new BlufiConfigureParams();
        params.setStaSSID(ssid);
        params.setStaPassword("12345678");
        AppTestSupport.server();
        return new Intent(RuntimeEnvironment.getApplication(), SendWifiInfoActivity.class)
                .putExtra(SendWifiInfoActivity.EXTRA_DEVICE, toy)
                .putExtra(SendWifiInfoActivity.EXTRA_PARAM, params);
    }
}
