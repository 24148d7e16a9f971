/*
 * Opens the toy's info page for a signed-in user with a bound toy and reads the two rows of its
 * list. The serial-number row should hold the bound toy's id, and the Wi-Fi row the network name
 * the cloud returns.
 */
package com.minonix.rtoyapp.setting.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.model.data.MasterDetail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The toy's info page lists the toy as the toy cloud has it: its serial number and network. */
@RunWith(RobolectricTestRunner.class)
public class PuddingInfoActivityTest {
    @Rule
    public OpenedScreens screens = new OpenedScreens();

    @Test
    public void listsTheToysNetwork() {
        ToyTestSupport.signIn("13900000301");
        MasterDetail toy = ToyTestSupport.bindToy();
        // screens.add registers the built activity with the rule.
        PuddingInfoActivity info = screens.add(Robolectric.buildActivity(PuddingInfoActivity.class).setup()).get();
        ListView rows = info.findViewById(R.id.lv_info);
        // the cloud's answer shows under the page's own labels
        waitFor("the toy's info", () -> rows.getAdapter().getCount() == 2 && info.getString(R.string.sn).equals(cell(rows, 0, net.bitch.util.R.id.title)));
        // The serial-number row's value must equal the id of the toy that bindToy returned.
        assertEquals(toy.getId(), cell(rows, 0, R.id.value));
        assertEquals(info.getString(R.string.wifi_name), cell(rows, 1, net.bitch.util.R.id.title));
        assertEquals("home-wifi", cell(rows, 1, R.id.value));
    }

    private static String cell(ListView rows, int row, int id) {
        // Each call builds a fresh row view from the adapter, so the cell shows the adapter's
        // current data.
        return ((TextView) rows.getAdapter().getView(row, null, rows).findViewById(id)).getText().toString();
    }
}
