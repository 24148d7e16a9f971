/*
 * Checks the history course screen against past bookings made with MateReservationListTest helpers
 * for accounts signed in through MeTestSupport. Each test clears MainApplication.personInfo, books
 * one or two past classes and opens the activity through the OpenedScreens rule. Views are found
 * by their text with CrmTimetableTest.find on the window's decor view. Because the page loads
 * asynchronously, each check first waits for the class code text. Two tests call the page's
 * callbacks getHistoryCourseSuccess and getCenterListSuccess directly with data they fetched
 * themselves, which puts the page into a chosen state.
 */
package com.cylebex.enlighten.activity.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.common.X5WebViewActivity;
import com.cylebex.enlighten.activity.schedule.mate.CourseRatingActivity;
import com.cylebex.enlighten.activity.schedule.mate.history.MateReservationListTest;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.bean.CenterInfo;
import com.cylebex.enlighten.bean.HistoryCourseInfo;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;
import com.cylebex.stub.server.Store;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The older schedule tab's history-course page: the baby's past classes by month; a tap shows the class. */
@RunWith(RobolectricTestRunner.class)
public class HistoryCourseActivityTest {
    /**
     * Every activity in these tests is built through opened.add before setup.
     */
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    @Test
    public void aSignedInPastClassShowsAndOpensItsDetails() {
        // Cleared first so that no person info cached by an earlier test stays in place for this
        // account.
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009931");
        Store.Baby baby = MateReservationListTest.member(account);
        // The booking is three days back and given the signIn status, so it is a past class the
        // baby attended.
        MateReservationListTest.booked(account, baby, LocalDate.now().minusDays(3)).addProperty("status", "signIn");

        // As the schedule tab opens it: with the account's person info.
        Intent intent = new Intent(MainApplication.getInstance(), HistoryCourseActivity.class)
                .putExtra("person", RetrofitUtils.getDefaultApi().getPersonInfo().toBlocking().first().data);
        HistoryCourseActivity page = opened.add(Robolectric.buildActivity(HistoryCourseActivity.class, intent)).setup().get();
        View root = page.getWindow().getDecorView();

        MeTestSupport.waitFor("the past class", () -> CrmTimetableTest.find(root, "MU1") != null);
        assertNotNull(CrmTimetableTest.find(root, "已签到"));
        // The total of used classes loads apart from the list, so it gets its own wait.
        MeTestSupport.waitFor("the classes used", () -> CrmTimetableTest.find(root, "已消耗 1 节课") != null);

        View row = CrmTimetableTest.find(root, "MU1");
        while (row.getId() != R.id.rootView) row = (View) row.getParent();
        AppTestSupport.click(row);
        // The class details appear in a dialog, so the text is searched in the latest dialog's
        // window.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(CrmTimetableTest.find(dialog, "节奏"));
    }

    /** A class the baby was excused from carries the leave badge, not the truancy one. */
    @Test
    public void aClassOnLeaveShowsTheLeaveBadge() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009940");
        // A booking two days back with the leave status.
        MateReservationListTest.booked(account, MateReservationListTest.member(account), LocalDate.now().minusDays(2)).addProperty("status", "leave");

        HistoryCourseActivity page = opened.add(Robolectric.buildActivity(HistoryCourseActivity.class)).setup().get();
        View root = page.getWindow().getDecorView();

        MeTestSupport.waitFor("the past class", () -> CrmTimetableTest.find(root, "MU1") != null);
        assertNotNull(CrmTimetableTest.find(root, "已请假"));
        // The same class must show the leave badge and must not show the truancy text.
        assertNull(CrmTimetableTest.find(root, "已旷课"));
    }

    /** With no centre chosen yet, the page takes the centre of the newest class and lists that centre's classes alone. */
    @Test
    public void theNewestClassesCentreIsTakenAndOtherCentresLeftOut() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009934");
        Store.Baby baby = MateReservationListTest.member(account);
        JsonObject older = MateReservationListTest.booked(account, baby, LocalDate.now().minusDays(9));
        // The older booking is moved to a second centre and given its own key and attendenceId, so
        // it stays a separate record from the newer booking.
        older.addProperty("centreId", "mate-centre-2");
        older.addProperty("key", "a0");
        older.addProperty("attendenceId", "a0");
        // The newer booking, one day back, keeps the helper's default centre; it is the one whose
        // centre the page should pick.
        MateReservationListTest.booked(account, baby, LocalDate.now().minusDays(1));

        HistoryCourseActivity page = opened.add(Robolectric.buildActivity(HistoryCourseActivity.class)).setup().get();
        View root = page.getWindow().getDecorView();

        MeTestSupport.waitFor("the newest class", () -> CrmTimetableTest.find(root, "上海静安美特中心") != null && CrmTimetableTest.find(root, "MU1") != null);
        // The older booking's centre name must be absent, since only the chosen centre's classes
        // are listed.
        assertNull(CrmTimetableTest.find(root, "北京国贸美特中心"));
    }

    /** A rated past class offers its rating to look at: the tap opens the rating page with the class, rated. */
    @Test
    public void aRatedClassOpensItsRating() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009937");
        JsonObject booking = MateReservationListTest.booked(account, MateReservationListTest.member(account), LocalDate.now().minusDays(4));
        booking.addProperty("status", "signIn");
        // An empty evaluation object is enough for the class to count as rated.
        booking.add("evaluation", new JsonObject());

        HistoryCourseActivity page = opened.add(Robolectric.buildActivity(HistoryCourseActivity.class)).setup().get();
        View root = page.getWindow().getDecorView();
        MeTestSupport.waitFor("the rated class", () -> CrmTimetableTest.find(root, "查看评价") != null);
        AppTestSupport.click(CrmTimetableTest.find(root, "查看评价"));

        Intent next = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(CourseRatingActivity.class.getName(), next.getComponent().getClassName());
        // The rating page must receive the has-rating flag set to true, and the class item as a
        // parcelable, checked by its course code.
        assertTrue(next.getBooleanExtra(CourseRatingActivity.KEY_COURSE_HAS_RATING, false));
        assertEquals("MU1", next.<com.cylebex.enlighten.bean.HistoryCourseInfo.Item>getParcelableExtra(CourseRatingActivity.KEY_COURSE_INFO).courseCode);
    }

    /** Opening the page marks the classes' feedback read: the schedule tab's new-feedback mark goes. */
    @Test
    public void openingThePageReadsTheClassFeedback() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009938");
        MateReservationListTest.booked(account, MateReservationListTest.member(account), LocalDate.now().minusDays(5)).addProperty("status", "signIn");
        // Before the page opens, the server reports unread feedback for the signed-in class.
        assertTrue(RetrofitUtils.getDefaultApi().queryHasUnreadFeedback().toBlocking().first().data);

        HistoryCourseActivity page = opened.add(Robolectric.buildActivity(HistoryCourseActivity.class)).setup().get();
        MeTestSupport.waitFor("the past class", () -> CrmTimetableTest.find(page.getWindow().getDecorView(), "MU1") != null);
        // Only opening and loading the page happen before this wait; nothing is tapped, yet the
        // flag must clear.
        MeTestSupport.waitFor("the feedback read", () -> !RetrofitUtils.getDefaultApi().queryHasUnreadFeedback().toBlocking().first().data);
    }

    /** A class whose review is open shows its review button: the tap opens that class's review page. */
    @Test
    public void aClassOpenForReviewOpensItsReview() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009941");
        MateReservationListTest.booked(account, MateReservationListTest.member(account), LocalDate.now().minusDays(2)).addProperty("status", "signIn");

        HistoryCourseActivity page = opened.add(Robolectric.buildActivity(HistoryCourseActivity.class)).setup().get();
        View root = page.getWindow().getDecorView();
        MeTestSupport.waitFor("the past class", () -> CrmTimetableTest.find(root, "MU1") != null);
        // The server's answer for the page, with the class's review opened.
        List<HistoryCourseInfo> history = RetrofitUtils.getDefaultApi().getHistoryCourse(10000, 1, null).toBlocking().first().data;
        history.get(0).items.get(0).feedbackEnable = true;
        page.getHistoryCourseSuccess(history);

        MeTestSupport.waitFor("the review button", () -> CrmTimetableTest.find(root, "课程回顾") != null);
        AppTestSupport.click(CrmTimetableTest.find(root, "课程回顾"));
        Intent next = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The review opens in the web view activity, with a url that carries the centre id
        // parameter.
        assertTrue(next.getStringExtra("url").contains("rrp-course-review.html?centerId="));
    }

    /** A tap on the centre name before the centres have come does nothing; once they come, the next tap opens the picker. */
    @Test
    public void aTapBeforeTheCentresComeLeavesThePickerToOpenLater() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009942");
        MateReservationListTest.booked(account, MateReservationListTest.member(account), LocalDate.now().minusDays(2));

        HistoryCourseActivity page = opened.add(Robolectric.buildActivity(HistoryCourseActivity.class)).setup().get();
        View root = page.getWindow().getDecorView();
        MeTestSupport.waitFor("the past class", () -> CrmTimetableTest.find(root, "MU1") != null);
        // As before the server's centre list has come.
        List<CenterInfo> centres = RetrofitUtils.getDefaultApi().getCenterList().toBlocking().first().data;
        page.getCenterListSuccess(new ArrayList<>());
        MeTestSupport.tap(page.findViewById(R.id.llCenterName));
        // With no centres delivered, the tap leaves the picker hidden.
        assertEquals(View.GONE, page.flFlowCenters.getVisibility());

        // Once the real list is delivered, the next tap must show the picker.
        page.getCenterListSuccess(centres);
        MeTestSupport.tap(page.findViewById(R.id.llCenterName));
        assertEquals(View.VISIBLE, page.flFlowCenters.getVisibility());
    }
}
