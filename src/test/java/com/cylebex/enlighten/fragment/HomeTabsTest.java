/*
 * Drives the older HomeActivity through its tab bar. It covers the mall tab's web page and its
 * location-off tip. For a centre member it covers the timetable tab's classes, history button,
 * course details, centre picker, admission notice, booked days and password tip. It also checks
 * that a non-member has no timetable tab. The home is always opened as a notification tap with the
 * app in the background would open it, through MyJPushReceiver, and the OpenedScreens rule hands
 * back the activity that was started. Timetable tests open the home twice, because the tabs follow
 * the member type in Preferences, which the first opening stores.
 */
package com.cylebex.enlighten.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.contrarywind.view.WheelView;
import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivity;
import com.cylebex.enlighten.activity.schedule.HistoryCourseActivity;
import com.cylebex.enlighten.activity.schedule.mate.history.MateReservationListTest;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;
import com.cylebex.enlighten.bean.PassInfo;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.receiver.MyJPushReceiver;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.CenterCourseDialog;
import com.cylebex.enlighten.view.CommonTipDialog;
import com.cylebex.enlighten.view.EnablePwdTipDialog;
import com.cylebex.enlighten.view.OfflineAdmissionInformationDialog;
import com.cylebex.stub.server.Store;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDate;

/** The older home screen's other tabs, as the user switches to them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * Hands back, through openNext, the screens the app started, as ActivityControllers the tests
     * can drive.
     */
    @Rule
    public final OpenedScreens screens = new OpenedScreens();

    /** The tab bar's title with this text. */
    private static View tab(View v, String title) {
        // Searches the view tree depth first and returns the first TextView whose text equals the
        // title, or null.
        if (v instanceof TextView && title.contentEquals(((TextView) v).getText())) return v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = tab(((ViewGroup) v).getChildAt(i), title);
            if (found != null) return found;
        }
        return null;
    }

    /** Has the push receiver open the home as HomeActivityTest does (the app in the background). */
    private HomeActivity push() {
        // The app is marked as in the background before the notification is delivered, matching
        // how HomeActivityTest opens the home.
        Preferences.saveAppIsBack(true);
        new MyJPushReceiver().onReceive(MainApplication.getInstance(),
                new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.ALERT", "新内容上线"));
        // openNext returns the controller for the HomeActivity the receiver started, and its
        // activity is returned.
        return screens.openNext(HomeActivity.class).get();
    }

    /** A signed-in account whose baby Leo is a member at the first mate centre. */
    private static Store.Account member(String mobile) {
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), mobile);
        // Makes the account's baby a member at the first mate centre on the stub store.
        MateReservationListTest.member(account);
        return account;
    }

    /**
     * Opens the home twice: the tabs come from the stored member type, which the home's person
     * info (as login's) stores for its next opening.
     */
    private HomeActivity reopenedHome(String type) {
        push();
        // The first opening is used only to store the member type; the second opening builds its
        // tabs from that stored value.
        MeTestSupport.waitFor("the stored member type", () -> type.equals(Preferences.getOfflineType()));
        return push();
    }

    /** Opens the home and taps the titled tab. */
    private HomeActivity openTab(String mobile, String title) {
        MeTestSupport.signedIn(AppTestSupport.server(), mobile);
        // Opens the home once without the double opening, so only tabs that need no stored member
        // type are expected.
        return tap(push(), title);
    }

    /** Taps the titled tab in the home's tab bar (the timetable tab has a tab bar of its own). */
    private static HomeActivity tap(HomeActivity home, String title) {
        View indicator = home.findViewById(R.id.fl_indicator);
        // The tab bar may still be building, so the title is awaited before it is tapped.
        MeTestSupport.waitFor("the " + title + " tab", () -> tab(indicator, title) != null);
        // The title TextView may have no listener of its own, so the loop below climbs to the
        // first ancestor that has one and taps that.
        View v = tab(indicator, title);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        MeTestSupport.tap(v);
        return home;
    }

    @Test
    public void theMallTabLoadsTheMallPage() {
        HomeActivity home = openTab("13800001571", "商城");
        // The page counts as loaded once the WebView is shown and has a last loaded URL.
        MeTestSupport.waitFor("the mall page", () -> {
            WebView web = home.findViewById(R.id.webView);
            return web != null && web.isShown() && shadowOf(web).getLastLoadedUrl() != null;
        });
        WebView web = home.findViewById(R.id.webView);
        // The mall URL is the base URL from the system property with the mall entry path after it.
        assertEquals(System.getProperty("api.base.url") + "oapi/shop/mall/enter", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theMallTabShowsTheLocationOffTipOnceAndNotOnceTheUserHasLeftForTheSettings() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800001577");
        // The push is sent here by hand, not through push(), so the test keeps the controller and
        // can stop and restart the activity.
        Preferences.saveAppIsBack(true);
        new MyJPushReceiver().onReceive(MainApplication.getInstance(),
                new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.ALERT", "新内容上线"));
        ActivityController<HomeActivity> controller = screens.openNext(HomeActivity.class);
        HomeActivity home = tap(controller.get(), "商城");
        MeTestSupport.waitFor("the mall page", () -> home.findViewById(R.id.webView) != null && home.findViewById(R.id.webView).isShown());
        WebFragment mall = null;
        // The last WebFragment found is taken as the mall tab's fragment.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof WebFragment) mall = (WebFragment) f;

        // The location client reports every 10 s while the location service is off.
        AMapLocation off = new AMapLocation("");
        off.setErrorCode(12);
        // The location listener is called directly with a location that carries the error code.
        mall.mLocationListener.onLocationChanged(off);
        MeTestSupport.waitFor("the tip", () -> home.getSupportFragmentManager().findFragmentByTag(CommonTipDialog.DIALOG_TAG) != null);
        CommonTipDialog tip = (CommonTipDialog) home.getSupportFragmentManager().findFragmentByTag(CommonTipDialog.DIALOG_TAG);
        mall.mLocationListener.onLocationChanged(off);
        MeTestSupport.waitFor("the second report", () -> true);
        // A second report must leave the same tip instance showing, not add another.
        assertSame(tip, home.getSupportFragmentManager().findFragmentByTag(CommonTipDialog.DIALOG_TAG));
        assertTrue(tip.getDialog().isShowing());

        // "好" opens the system's location settings; the home stops while they are shown.
        AppTestSupport.click(tip.getView().findViewById(R.id.tv_dialog_sure));
        // Pause and stop stand for leaving for the settings; the report during that time must not
        // bring the tip back once the home resumes.
        controller.pause().stop();
        mall.mLocationListener.onLocationChanged(off);
        controller.start().resume();
        MeTestSupport.waitFor("the home again", () -> true);
        assertNull(home.getSupportFragmentManager().findFragmentByTag(CommonTipDialog.DIALOG_TAG));
    }

    @Test
    public void aCentreMembersHomeHasTheTimetableTabWithTheCentresClassesAndTheClassHistoryButton() {
        member("13800001572");
        // The member's reopened home has the timetable tab; "MU1" among the classes marks the
        // timetable as loaded.
        HomeActivity home = tap(reopenedHome("paid"), "课表");
        MeTestSupport.waitFor("the centre's classes", () -> CrmTimetableTest.find(home.findViewById(R.id.rv_course), "MU1") != null);
        assertEquals("上海静安美特中心", ((TextView) home.findViewById(R.id.tv_center_name)).getText().toString());
        assertNotNull(CrmTimetableTest.find(home.findViewById(R.id.rv_course), "王老师"));

        MeTestSupport.tap(home.findViewById(R.id.iv_history));
        Intent history = shadowOf(home).getNextStartedActivity();
        assertEquals(HistoryCourseActivity.class.getName(), history.getComponent().getClassName());
        // The history screen receives the signed-in person, checked by the person's mobile.
        assertEquals("13800001572", ((PersonInfo) history.getSerializableExtra("person")).mobile);
    }

    @Test
    public void tappingACentreClassShowsItsDetailsForTheBabysAgeAndTheCentrePickerSwitchesCentre() {
        Store.Account account = member("13800001576");
        // The baby is 24 months old, which falls within the 18-36 month range the dialog names.
        account.babies.get(0).birthday = LocalDate.now().minusMonths(24).toString();
        JsonObject second = new JsonObject();
        second.addProperty("centreId", "mate-centre-2");
        second.addProperty("babyId", account.babies.get(0).id);
        // A second membership record, at the second centre, gives the centre picker two rows.
        AppTestSupport.server().store().history(account, "mate-member").add(second);
        HomeActivity home = tap(reopenedHome("paid"), "课表");
        MeTestSupport.waitFor("the centre's classes", () -> CrmTimetableTest.find(home.findViewById(R.id.rv_course), "MU1") != null);
        // The row is the parent of the view showing "MU1", and its ll_content is the tap target.
        View item = (View) CrmTimetableTest.find(home.findViewById(R.id.rv_course), "MU1").getParent();

        MeTestSupport.tap(item.findViewById(R.id.ll_content));
        Dialog course = CrmTimetableTest.shown(CenterCourseDialog.class);
        assertEquals("节奏", ((TextView) course.findViewById(R.id.tv_course_theme)).getText().toString());
        assertEquals("10:00 - 10:45", ((TextView) course.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("王老师 指导师", ((TextView) course.findViewById(R.id.tv_director)).getText().toString());
        assertEquals("跟着节拍拍手", ((TextView) course.findViewById(R.id.tv_course_theme_content)).getText().toString());
        assertEquals("适合您的宝宝（18-36个月）", ((TextView) course.findViewById(R.id.tv_subtilte_age)).getText().toString());
        MeTestSupport.tap(course.findViewById(R.id.iv_close));
        assertFalse(course.isShowing());
        MeTestSupport.tap(item.findViewById(R.id.ll_content));
        // Reopening the class details shows a new dialog instance, not the one closed above.
        assertNotSame(course, CrmTimetableTest.shown(CenterCourseDialog.class));

        // The centre picker (two member centres): its wheel turned to the second row, the finish button loads that centre.
        CrmTimetableTest.shown(CenterCourseDialog.class).dismiss();
        View page = (View) home.findViewById(R.id.tv_center_name).getParent();
        MeTestSupport.tap(page.findViewById(R.id.ll_center_name));
        WheelView wheel = home.findViewById(R.id.options1);
        // Turning the wheel to row 1 picks the second centre; the finish button then loads that
        // centre's timetable.
        wheel.setCurrentItem(1);
        MeTestSupport.tap(((View) wheel.getParent()).findViewById(R.id.tv_finish));
        MeTestSupport.waitFor("the second centre's timetable", () -> CrmTimetableTest.find(page, "暂无中心课表") != null);
        assertEquals("北京国贸美特中心", ((TextView) page.findViewById(R.id.tv_center_name)).getText().toString());
        // The chosen centre's id is also stored in Preferences.
        assertEquals("mate-centre-2", Preferences.getCenterId());
    }

    @Test
    public void theTimetableShowsAMemberTheAdmissionNoticeAndItsButtonRecordsItRead() throws InterruptedException {
        Store.Account account = member("13800001574");
        tap(reopenedHome("paid"), "课表");
        MeTestSupport.waitFor("the admission notice", () -> CrmTimetableTest.shown(OfflineAdmissionInformationDialog.class) != null);
        // The tab asks twice (shown and resumed): both answers in before the notice is read.
        AppTestSupport.server().awaitQuiet(300, 5000);
        MeTestSupport.waitFor("the second answer", () -> true);
        Dialog notice = CrmTimetableTest.shown(OfflineAdmissionInformationDialog.class);
        assertEquals("入园须知", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        // The button must record the notice as read on the server and close the notice.
        MeTestSupport.tap(notice.findViewById(R.id.tv_i_know));
        MeTestSupport.waitFor("the notice read", () -> AppTestSupport.server().store().marks(account, "mate-admission-read").contains("admission"));
        assertFalse(notice.isShowing());
    }

    @Test
    public void aBookedDayIsMarkedInTheDateStripAndChoosingItShowsTheBooking() {
        Store.Account account = member("13800001575");
        // A booking two days ahead for the member's first baby.
        MateReservationListTest.booked(account, account.babies.get(0), LocalDate.now().plusDays(2));
        HomeActivity home = tap(reopenedHome("paid"), "课表");
        RecyclerView strip = home.findViewById(R.id.rv_calender);
        // The booked day's mark is expected at strip position 2, while position 1, a day with no
        // booking, keeps its mark invisible.
        MeTestSupport.waitFor("the booked day's mark", () -> strip.findViewHolderForAdapterPosition(2) != null
                && strip.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.indicator).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.indicator).getVisibility());

        // Choosing the booked day shows the booking's time somewhere in the window.
        MeTestSupport.tap(strip.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_content));
        MeTestSupport.waitFor("the day's booking", () -> CrmTimetableTest.find(home.getWindow().getDecorView(), "10:00 - 10:45") != null);
    }

    @Test
    public void aNonMembersHomeHasNoTimetableTab() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800001573");
        // With the stored member type "N", the reopened home has no timetable tab.
        HomeActivity home = reopenedHome("N");
        // The "我的" tab is awaited first, so the bar is built before "课表" is found missing.
        MeTestSupport.waitFor("the tabs", () -> tab(home.findViewById(R.id.fl_indicator), "我的") != null);
        assertNull(tab(home.findViewById(R.id.fl_indicator), "课表"));
    }

    /** Pass info asking for the password tip comes as the user leaves the timetable: the tip is not shown over the left screen. */
    @Test
    public void thePasswordTipDueAsTheTimetableIsLeftIsNotShownOnceLeft() throws InterruptedException {
        member("13800001578");
        push();
        // The first opening stores the member type; the home is then opened again by hand to keep
        // its controller.
        MeTestSupport.waitFor("the stored member type", () -> "paid".equals(Preferences.getOfflineType()));
        // The contract hint seen before, so nothing covers the tip.
        Preferences.saveShowContractHint(false);
        Preferences.saveAppIsBack(true);
        new MyJPushReceiver().onReceive(MainApplication.getInstance(),
                new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.ALERT", "新内容上线"));
        ActivityController<HomeActivity> controller = screens.openNext(HomeActivity.class);
        HomeActivity home = tap(controller.get(), "课表");
        MeTestSupport.waitFor("the centre's classes", () -> CrmTimetableTest.find(home.findViewById(R.id.rv_course), "MU1") != null);
        // All answers are let land first, so none of them shows the tip after the pass info is
        // handed in below.
        AppTestSupport.server().awaitQuiet(300, 5000);
        MeTestSupport.waitFor("the answers in", () -> true);
        TimeTableFragment timetable = null;
        // The last TimeTableFragment found is taken as the timetable tab.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof TimeTableFragment) timetable = (TimeTableFragment) f;

        PassInfo pass = new PassInfo();
        pass.contract = true;
        pass.centersUsePass = true;
        // Pass info with the contract and centre pass flags set is handed straight to the result
        // callback, which asks for the password tip.
        timetable.queryPassInfoResult(pass);
        // The user leaves within the tip's 100 ms.
        controller.pause().stop();
        // The looper is run 200 ms, past the tip's 100 ms, while the home is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // No child fragment of the timetable may be the password tip.
        for (Fragment f : timetable.getChildFragmentManager().getFragments()) assertFalse(f instanceof EnablePwdTipDialog);
    }
}
