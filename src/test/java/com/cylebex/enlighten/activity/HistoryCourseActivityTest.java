/*
 * Tests HistoryCourseActivity against the local API server for freshly signed-in accounts, each
 * screen added to OpenedScreens so the rule tears it down after the test. The first test adds a
 * member baby and a booking two days back through MateReservationListTest's helpers, passes the
 * person info fetched from the API as the "person" extra, and waits for the class "MU1" to appear.
 * It checks the missed badge, then clicks the row's time and expects a dialog holding the expected
 * text. The second test opens the page without an extra for an account with no classes and waits
 * for the empty text.
 */
package com.cylebex.enlighten.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.schedule.mate.history.MateReservationListTest;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;
import com.cylebex.stub.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** The other version's history-course page (every centre's classes): a class the baby missed shows; its time opens the class. */
@RunWith(RobolectricTestRunner.class)
public class HistoryCourseActivityTest {
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    @Test
    public void aMissedPastClassShowsWithItsBadge() {
        // Cleared before sign-in, so the person info in use comes from this test's account.
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009932");
        Store.Baby baby = MateReservationListTest.member(account);
        MateReservationListTest.booked(account, baby, LocalDate.now().minusDays(2));

        Intent intent = new Intent(MainApplication.getInstance(), HistoryCourseActivity.class)
                .putExtra("person", RetrofitUtils.getDefaultApi().getPersonInfo().toBlocking().first().data);
        HistoryCourseActivity page = opened.add(Robolectric.buildActivity(HistoryCourseActivity.class, intent)).setup().get();
        View root = page.getWindow().getDecorView();

        // CrmTimetableTest.find looks for a view showing this text under the window; the wait lets
        // test time run until the list is bound.
        MeTestSupport.waitFor("the past class", () -> CrmTimetableTest.find(root, "MU1") != null);
        // A booked class the baby did not sign in to is absent (the page's badge for it).
        assertNotNull(CrmTimetableTest.find(root, "已旷课"));

        View time = CrmTimetableTest.find(root, "MU1");
        while (time.getId() != R.id.rootView) time = (View) time.getParent();
        AppTestSupport.click(time.findViewById(R.id.ll_time));
        // The latest dialog is the one the time click showed; the expected text must be among its
        // views.
        assertNotNull(CrmTimetableTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "节奏"));
    }

    /** An account whose babies have had no class yet sees the page's empty text. */
    @Test
    public void noPastClassShowsTheEmptyText() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800009935");

        // No "person" extra here, unlike the first test.
        HistoryCourseActivity page = opened.add(Robolectric.buildActivity(HistoryCourseActivity.class)).setup().get();
        View root = page.getWindow().getDecorView();

        MeTestSupport.waitFor("the empty text", () -> CrmTimetableTest.find(root, "暂无历史课程") != null);
    }
}
