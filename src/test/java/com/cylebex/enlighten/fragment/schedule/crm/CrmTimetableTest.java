/*
 * Robolectric tests for the CRM timetable on home's "课表" tab, plus static helpers that the sign-in
 * and mate timetable tests reuse. enrolled seeds an account whose 30-month-old baby is enrolled at
 * crm-centre-1. openTimetable builds home through open, so closeOpened can destroy it after each
 * test. chooseDay taps a calendar cell and waits until the lesson list holds that day's lessons.
 * find, shown and shows read the view tree, the shown dialogs and the list adapter, and the tests
 * poll them with waitFor rather than assume timing. The tests cover booking a lesson, queueing for
 * a full lesson, and the confirmation asked again after a cancelled queue.
 */
package com.cylebex.enlighten.fragment.schedule.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.activity.schedule.crm.reserve.CrmCourseOpActivity;
import com.cylebex.enlighten.bean.crm.CrmLessonListItemBean;
import com.cylebex.enlighten.fragment.schedule.ScheduleFragment;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.crm.CourseConfirmDialog;
import com.cylebex.enlighten.view.crm.CrmHintDialog;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** The offline-class timetable in the schedule tab: the centre's lessons on the day chosen in the calendar. */
@RunWith(RobolectricTestRunner.class)
public class CrmTimetableTest {

    /** The first view under root whose text is text, or null. */
    public static View find(View root, String text) {
        // Only a TextView whose text equals the string and that is shown matches, so hidden copies
        // are skipped.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            // Depth-first in child order, so the first shown match in layout order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Static, so it holds controllers from every class that calls open until closeOpened empties
     * it.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Starts a screen that closeAll ends, so its presenters stop answering into later tests. */
    public static <T extends Activity> T open(ActivityController<T> controller) {
        // Recorded before setup runs, so the controller is in the list even if setup throws.
        OPENED.add(controller);
        return controller.setup().get();
    }

    @After
    public void closeAll() {
        closeOpened();
    }

    public static void closeOpened() {
        // Each controller is taken through pause, stop and destroy in lifecycle order; the list is
        // then cleared so the next test starts empty.
        for (ActivityController<?> c : OPENED) c.pause().stop().destroy();
        OPENED.clear();
    }

    /** A signed-in account whose two-and-a-half-year-old is enrolled at the first centre. */
    public static Store.Account enrolled(ApiServer server, String mobile) {
        // Cleared before signing in so the app does not keep a profile from an earlier account.
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(server, mobile);
        Store.Baby baby = server.store().addBaby(account);
        baby.nickName = "Mia";
        // A birthday 30 months before today keeps the baby's age the same on any run date.
        baby.birthday = LocalDate.now().minusMonths(30).toString();
        account.crmCentres.put("crm-centre-1", new HashSet<>(Collections.singleton(baby.id)));
        return account;
    }

    /** Home on its schedule tab ("课表"), once the timetable has loaded the centre. */
    public static CourseTimeTableFragment openTimetable() {
        // Set last: a late answer to an earlier test's person-info request may have overwritten it.
        MainApplication.personInfo = null;
        // Saved before home is built, so the schedule tab starts with this type.
        Preferences.saveOffCrmType("paid");
        // Built through open, so closeAll destroys it after the test.
        HomeActivityNew home = open(Robolectric.buildActivity(HomeActivityNew.class));
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        MeTestSupport.waitFor("the tabs", () -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.titleTxt);
            if ("课表".contentEquals(title.getText())) tabs.getTabAt(i).select();
        }
        // Polls until both the schedule fragment and its timetable child have views.
        MeTestSupport.waitFor("the timetable", () -> timetable(home) != null);
        CourseTimeTableFragment timetable = timetable(home);
        // Returns only after the centre name is filled, so callers start with the centre loaded.
        MeTestSupport.waitFor("the centre", () -> timetable.binding().tvCenterName.getText().length() > 0);
        return timetable;
    }

    private static CourseTimeTableFragment timetable(HomeActivityNew home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof ScheduleFragment) || f.getView() == null) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof CourseTimeTableFragment && c.getView() != null) return (CourseTimeTableFragment) c;
            }
        }
        return null;
    }

    /** Taps the calendar's cell for a day ("M.d"). */
    static void chooseDay(CourseTimeTableFragment timetable, LocalDate day) {
        // Builds the cell's label without zero padding, so month 3 and day 7 give "3.7".
        String label = day.getMonthValue() + "." + day.getDayOfMonth();
        RecyclerView calendar = timetable.binding().rvCalender;
        // The calendar's adapter fills asynchronously, so its item count is polled.
        MeTestSupport.waitFor("the calendar", () -> calendar.getAdapter().getItemCount() > 0);
        // Today's lessons first: an answer for today that came after the chosen day's would replace it.
        String today = timetable.getCurrentChooseLessonDate();
        MeTestSupport.waitFor("today's lessons", () -> shows(timetable, today));
        // Scrolls the strip from its first day until the cell shows.
        for (int p = 0; find(calendar, label) == null && p < calendar.getAdapter().getItemCount(); p += 4) {
            // Moves the strip 4 positions per step; the loop ends when the label is found or the
            // positions run out.
            calendar.scrollToPosition(p);
            MeTestSupport.waitFor("the scroll", () -> true);
        }
        // The matched text sits inside a cell; the loop climbs parents up to the calendar's direct
        // child, the whole cell, whose cl_root is then tapped.
        View cell = find(calendar, label);
        while (cell.getParent() != calendar) cell = (View) cell.getParent();
        MeTestSupport.tap(cell.findViewById(R.id.cl_root));
        // Today's list holds lessons too, so wait for the day's own.
        MeTestSupport.waitFor("the day's lessons", () -> shows(timetable, day.toString()));
    }

    /** Whether the lesson list holds lessons of a day ("yyyy-MM-dd"), at any hour (filtered or not). */
    private static boolean shows(CourseTimeTableFragment timetable, String day) {
        // Lesson ids end in "@" plus the date, so a suffix match on "@yyyy-MM-dd" finds that day's
        // lessons in any list item.
        return timetable.centerLessonListFragment.adapter.getItems().stream()
                .anyMatch(o -> o instanceof CrmLessonListItemBean && ((CrmLessonListItemBean) o).getList().stream()
                        .anyMatch(l -> String.valueOf(l.getLessonId()).endsWith("@" + day)));
    }

    /** The showing dialog of a type, or null. */
    public static Dialog shown(Class<? extends Dialog> type) {
        // Returns the first dialog of the type that is still showing; dismissed ones are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return d;
        return null;
    }

    @Test
    public void theCalendarDayShowsTheCentresLessonsForTheBaby() {
        enrolled(AppTestSupport.server(), "13800009811");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        CourseTimeTableFragment timetable = openTimetable();
        // Taken before the day changes; the assertions below read this same view.
        View lessons = timetable.centerLessonListFragment.getView();

        chooseDay(timetable, tomorrow);

        assertEquals(tomorrow.toString(), timetable.getCurrentChooseLessonDate());
        RecyclerView slots = lessons.findViewById(R.id.rv_mate_center_list);
        // Waits for both the course name and exactly two rows, so the check does not pass on a
        // half-filled list.
        MeTestSupport.waitFor("tomorrow's lessons", () -> find(lessons, "音乐律动") != null && slots.getAdapter().getItemCount() == 2);
        // The first row's time interval must match the first slot of the day.
        assertEquals("09:30-10:15", ((TextView) slots.getChildAt(0).findViewById(R.id.tv_time_interval)).getText().toString());
        assertTrue(find(lessons, "小小鼓手") != null);
        assertTrue(find(lessons, "预约") != null);
    }

    @Test
    public void aLessonIsBookedFromTheTimetable() {
        Store.Account account = enrolled(AppTestSupport.server(), "13800009812");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        CourseTimeTableFragment timetable = openTimetable();
        chooseDay(timetable, tomorrow);
        View lessons = timetable.centerLessonListFragment.getView();
        MeTestSupport.waitFor("tomorrow's lessons", () -> find(lessons, "预约") != null);
        MeTestSupport.tap(find(lessons, "预约"));

        // The 预约 tap queues an intent on home; it is started by hand through open so that it is
        // closed after the test.
        Intent next = shadowOf(timetable.requireActivity()).getNextStartedActivity();
        CrmCourseOpActivity op = open(Robolectric.buildActivity(CrmCourseOpActivity.class, next));
        TextView course = op.findViewById(R.id.tv_course_name);
        MeTestSupport.waitFor("the lesson", () -> "音乐律动".contentEquals(course.getText()));
        // ensure_reserve sends the booking, and the store's crm history fills once the server
        // answers.
        MeTestSupport.tap(op.findViewById(R.id.ensure_reserve));

        MeTestSupport.waitFor("the booking", () -> !AppTestSupport.server().store().history(account, "crm").isEmpty());
        JsonObject booking = AppTestSupport.server().store().history(account, "crm").get(0);
        // The only history entry is the new booking, and it carries tomorrow's lesson id.
        assertEquals("crm-music@" + tomorrow, booking.get("lessonId").getAsString());
        MeTestSupport.waitFor("the confirmation", () -> shown(CrmHintDialog.class) != null);
        assertEquals("你已成功预约课程，请按时去早教中心上课哦。", ((TextView) shown(CrmHintDialog.class).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aFullLessonIsQueuedFor() {
        Store.Account account = enrolled(AppTestSupport.server(), "13800009813");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        String lessonId = "crm-music@" + tomorrow;
        // Eight bookings by other babies for the same lesson make it full on the stub server, so
        // the row offers 排队 instead of 预约.
        for (int i = 0; i < 8; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("attendanceId", "seat-" + i);
            a.addProperty("lessonId", lessonId);
            a.addProperty("babyId", "other-" + i);
            a.addProperty("centreId", "crm-centre-1");
            a.addProperty("lessonDate", tomorrow.toString());
            a.addProperty("status", "book");
            // Keyed seat-0 to seat-7, all under this account's crm history.
            AppTestSupport.server().store().addHistory(account, "crm", "seat-" + i, a);
        }
        CourseTimeTableFragment timetable = openTimetable();
        chooseDay(timetable, tomorrow);
        View lessons = timetable.centerLessonListFragment.getView();
        MeTestSupport.waitFor("the full lesson", () -> find(lessons, "排队") != null);
        MeTestSupport.tap(find(lessons, "排队"));

        CrmCourseOpActivity op = open(Robolectric.buildActivity(CrmCourseOpActivity.class, shadowOf(timetable.requireActivity()).getNextStartedActivity()));
        TextView course = op.findViewById(R.id.tv_course_name);
        MeTestSupport.waitFor("the lesson", () -> "音乐律动".contentEquals(course.getText()));
        MeTestSupport.tap(op.findViewById(R.id.tv_ensure_queue_course));
        // Queueing asks for confirmation first, and tv_ensure_words accepts it.
        MeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure_words));

        // The eight seeded entries plus the queue place make 9.
        MeTestSupport.waitFor("the queue place", () -> AppTestSupport.server().store().history(account, "crm").size() == 9);
        // Index 0 holds the queue entry, so the store lists it ahead of the eight seeded bookings.
        assertEquals("lineUp", AppTestSupport.server().store().history(account, "crm").get(0).get("status").getAsString());
        MeTestSupport.waitFor("the confirmation", () -> shown(CrmHintDialog.class) != null);
        assertEquals("您已加入课程排队，排队成功时会给您发送消息通知哦。", ((TextView) shown(CrmHintDialog.class).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aCancelledQueueAsksAgainBeforeQueueing() {
        Store.Account account = enrolled(AppTestSupport.server(), "13800009814");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        String lessonId = "crm-music@" + tomorrow;
        for (int i = 0; i < 8; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("attendanceId", "seat-" + i);
            a.addProperty("lessonId", lessonId);
            a.addProperty("babyId", "other-" + i);
            a.addProperty("centreId", "crm-centre-1");
            a.addProperty("lessonDate", tomorrow.toString());
            a.addProperty("status", "book");
            AppTestSupport.server().store().addHistory(account, "crm", "seat-" + i, a);
        }
        CourseTimeTableFragment timetable = openTimetable();
        chooseDay(timetable, tomorrow);
        View lessons = timetable.centerLessonListFragment.getView();
        MeTestSupport.waitFor("the full lesson", () -> find(lessons, "排队") != null);
        MeTestSupport.tap(find(lessons, "排队"));

        CrmCourseOpActivity op = open(Robolectric.buildActivity(CrmCourseOpActivity.class, shadowOf(timetable.requireActivity()).getNextStartedActivity()));
        TextView course = op.findViewById(R.id.tv_course_name);
        MeTestSupport.waitFor("the lesson", () -> "音乐律动".contentEquals(course.getText()));
        MeTestSupport.tap(op.findViewById(R.id.tv_ensure_queue_course));
        // Cancelling the first confirmation adds nothing to the history.
        MeTestSupport.tap(shown(CourseConfirmDialog.class).findViewById(R.id.tv_cancel_words));

        // The second tap asks again rather than queueing.
        MeTestSupport.tap(op.findViewById(R.id.tv_ensure_queue_course));
        Dialog again = shown(CourseConfirmDialog.class);
        assertTrue(again != null);
        // Still only the eight seeded entries, so neither tap has queued.
        assertEquals(8, AppTestSupport.server().store().history(account, "crm").size());

        MeTestSupport.tap(again.findViewById(R.id.tv_ensure_words));
        // Accepting the second confirmation queues, giving 8 + 1 = 9 entries.
        MeTestSupport.waitFor("the queue place", () -> AppTestSupport.server().store().history(account, "crm").size() == 9);
        assertEquals("lineUp", AppTestSupport.server().store().history(account, "crm").get(0).get("status").getAsString());
    }
}
