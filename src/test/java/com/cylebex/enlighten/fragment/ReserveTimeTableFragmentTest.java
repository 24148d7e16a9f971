/*
 * This test books a class for tomorrow for a signed-in account's member and puts that date where
 * the page reads its chosen day. It then hosts ReserveTimeTableFragment in a bare FragmentActivity
 * and waits for the reserved class and its time slot to appear in the view tree.
 */
package com.cylebex.enlighten.fragment;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.activity.schedule.mate.history.MateReservationListTest;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;
import com.cylebex.stub.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** The older schedule tab's "my reservations" page: the classes reserved for the day its date strip chose. */
@RunWith(RobolectricTestRunner.class)
public class ReserveTimeTableFragmentTest {
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    @Test
    public void theChosenDaysReservedClassShows() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009933");
        // Tomorrow is used, so the booking falls on a day still ahead whatever time of day the
        // test runs.
        LocalDate day = LocalDate.now().plusDays(1);
        // The booking uses a member created for this account, so the page finds it under the
        // signed-in user.
        MateReservationListTest.booked(account, MateReservationListTest.member(account), day);
        // The tab's date strip keeps the chosen day here before it asks the page to refresh.
        MainApplication.chooseDate = day.toString();

        FragmentActivity host = opened.add(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
        ReserveTimeTableFragment page = new ReserveTimeTableFragment();
        // commitNow makes the view available immediately for the search below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View root = page.getView();

        // The class name appears only after the server returns the day's reservations, so the test
        // polls for it.
        MeTestSupport.waitFor("the reserved class", () -> CrmTimetableTest.find(root, "MU1") != null);
        // The booked slot is shown as a start–end range with spaces around the dash.
        assertNotNull(CrmTimetableTest.find(root, "10:00 - 10:45"));
    }
}
