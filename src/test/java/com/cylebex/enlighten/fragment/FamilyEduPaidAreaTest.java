/*
 * Opens the new home screen for a signed-in account whose free trial ended the day before, with
 * the paid-area switch set either way, and checks the paid-area entry row and the expired-trial
 * dialog. Each test must call open() first. It sets the switch on the stub account and in
 * Preferences, loads the person info through the API, then builds the activity. Both the dialog's
 * unlock button and the entry row lead to PaywallActivity. With the switch off, neither shows once
 * the server has gone quiet.
 */
package com.cylebex.enlighten.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.activity.courses.tio.PaywallActivity;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.bean.PaywallEntryBean;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.paywall.PaywallExpiredDialog;
import com.cylebex.stub.server.Store;
import com.drakeet.multitype.MultiTypeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

/** The home tab's paid-area entry with the paid-area switch on, for an unpaid account whose free trial ended yesterday. */
@RunWith(RobolectricTestRunner.class)
public class FamilyEduPaidAreaTest {
    private HomeActivityNew home;

    private Store.Account account;

    @Before
    public void setUp() {
        // Each test gets a new signed-in account on the shared stub server.
        account = MeTestSupport.signedIn(AppTestSupport.server(), "13800005681");
        // The trial end is stored as an ISO date one day back, so the trial has already ended when
        // the home opens.
        account.tioTrialEnds = LocalDate.now().minusDays(1).toString();
    }

    /** The home screen with the paid-area switch as the server answers it and as the last start stored it. */
    private void open(boolean paidAreaShown) {
        // The switch is set both on the server's account and in the stored preference, so the
        // stored value and the server's answer agree.
        account.payShow = paidAreaShown;
        Preferences.saveNeedHidePaidView(!paidAreaShown);
        // The person info is fetched by a blocking call before the activity is built, so the home
        // starts with this account's answer in place.
        MainApplication.personInfo = RetrofitUtils.getDefaultApi().getPersonInfo().toBlocking().first().data;
        home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
    }

    /**
     * Returns the latest dialog only if it is a PaywallExpiredDialog that is still showing, else
     * null, so it can be polled by waitFor.
     */
    private static Dialog expired() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof PaywallExpiredDialog && d.isShowing() ? d : null;
    }

    @Test
    public void anEndedTrialShowsTheExpiredDialogWhoseUnlockOpensThePaywall() {
        open(true);
        MeTestSupport.waitFor("the expired dialog", () -> expired() != null);
        Dialog dialog = expired();

        // The unlock button must both close the dialog and start the paywall.
        MeTestSupport.tap(dialog.findViewById(R.id.tv_unlock));

        assertFalse(dialog.isShowing());
        assertEquals(PaywallActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePaidAreaEntryOpensThePaywall() {
        open(true);
        RecyclerView page = home.findViewById(R.id.familyEduRv);
        MeTestSupport.waitFor("the paid-area entry", () -> indexOfEntry(page) >= 0);
        int entry = indexOfEntry(page);
        page.scrollToPosition(entry);
        MeTestSupport.waitFor("its row", () -> page.findViewHolderForAdapterPosition(entry) != null);

        // The tap goes to the entry row's cover image.
        MeTestSupport.tap(page.findViewHolderForAdapterPosition(entry).itemView.findViewById(R.id.coverImg));

        assertEquals(PaywallActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheSwitchOffTheHomeTabHasNoPaidAreaAndNoExpiredDialog() throws InterruptedException {
        open(false);
        RecyclerView page = home.findViewById(R.id.familyEduRv);
        // More than three rows is taken as the sign that the home sections have arrived.
        MeTestSupport.waitFor("the home sections", () -> page.getAdapter() != null && page.getAdapter().getItemCount() > 3);
        // The server is let fall quiet and its answers land, so a late entry row or dialog would
        // be present before the checks below.
        AppTestSupport.server().awaitQuiet(300, 5000);
        MeTestSupport.waitFor("the last answers and the dialog queue", () -> true);

        assertEquals(-1, indexOfEntry(page));
        assertNull(expired());
    }

    /**
     * Returns the position of the first PaywallEntryBean row, or -1 while the page, its adapter or
     * such a row is missing.
     */
    private static int indexOfEntry(RecyclerView page) {
        if (page == null || page.getAdapter() == null) return -1;
        List<?> rows = ((MultiTypeAdapter) page.getAdapter()).getItems();
        for (int i = 0; i < rows.size(); i++) if (rows.get(i) instanceof PaywallEntryBean) return i;
        return -1;
    }
}
