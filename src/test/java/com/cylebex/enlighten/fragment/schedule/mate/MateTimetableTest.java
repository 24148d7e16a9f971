/*
 * Robolectric tests for the mate-class timetable that home's "课表" tab shows once the offline type
 * is saved as paid. One test stores a mate-member history entry that links a baby to mate-centre-1
 * and checks the centre name. The others go through tomorrowsLesson, which seeds a member through
 * MateReservationListTest.member, opens home, picks tomorrow in the day strip and returns the
 * lesson's row for booking or for the details dialog. Screens are opened through
 * CrmTimetableTest.open and closed after each test. That class's find and shown helpers do the
 * view and dialog lookups.
 */
package com.cylebex.enlighten.fragment.schedule.mate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.activity.schedule.mate.MateCourseOPActivity;
import com.cylebex.enlighten.activity.schedule.mate.history.MateReservationListTest;
import com.cylebex.enlighten.bean.MateLessonListItemBean;
import com.cylebex.enlighten.fragment.schedule.ScheduleFragment;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.LeaveDialog;
import com.cylebex.enlighten.view.mate.MateCourseDetailDialog;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** The mate-class timetable in the schedule tab, for an account whose baby is a member at a mate centre. */
@RunWith(RobolectricTestRunner.class)
public class MateTimetableTest {

    /**
     * Destroys every activity that this test opened through CrmTimetableTest.open.
     */
    @After
    public void closeAll() {
        CrmTimetableTest.closeOpened();
    }

    /**
     * The same two-level fragment search as in the CRM tests, but it looks for the mate timetable
     * child.
     */
    private static MateCourseTimeTableFragment timetable(HomeActivityNew home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof ScheduleFragment) || f.getView() == null) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof MateCourseTimeTableFragment && c.getView() != null) return (MateCourseTimeTableFragment) c;
            }
        }
        return null;
    }

    @Test
    public void theMateTabShowsTheCentreTheBabyIsAMemberAt() {
        ApiServer server = AppTestSupport.server();
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(server, "13800009851");
        Store.Baby baby = server.store().addBaby(account);
        baby.nickName = "Leo";
        JsonObject member = new JsonObject();
        member.addProperty("centreId", "mate-centre-1");
        // The centre id and baby id tie this baby to mate-centre-1; the entry is keyed by the baby
        // id in the "mate-member" history.
        member.addProperty("babyId", baby.id);
        server.store().addHistory(account, "mate-member", baby.id, member);
        // Cleared again right before home is built, so only the profile fetched by this home is
        // used.
        MainApplication.personInfo = null;
        // The offline type is saved here, not the CRM type that the other schedule tests set, and
        // it is saved before home is built.
        Preferences.saveOfflineType("paid");

        HomeActivityNew home = CrmTimetableTest.open(Robolectric.buildActivity(HomeActivityNew.class));
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        MeTestSupport.waitFor("the tabs", () -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.titleTxt);
            if ("课表".contentEquals(title.getText())) tabs.getTabAt(i).select();
        }
        MeTestSupport.waitFor("the mate timetable", () -> timetable(home) != null);
        // The centre name is read from the fragment's view by id rather than through a binding.
        TextView centreName = timetable(home).getView().findViewById(R.id.tv_center_name);
        MeTestSupport.waitFor("the centre", () -> centreName.getText().length() > 0);

        assertEquals("上海静安美特中心", centreName.getText().toString());
    }

    /** Whether the centre's lesson list holds the lessons of a day (lesson ids end "@yyyy-MM-dd"). */
    private static boolean shows(MateCourseTimeTableFragment timetable, LocalDate day) {
        // Looks only at the first MateCenterLessonListFragment child, and returns false while
        // there is none.
        for (Fragment f : timetable.getChildFragmentManager().getFragments()) {
            if (!(f instanceof MateCenterLessonListFragment)) continue;
            // The same suffix match on lesson ids as in the CRM tests: ids end in "@" followed by
            // the date.
            return ((MateCenterLessonListFragment) f).getItems().stream()
                    .anyMatch(o -> o instanceof MateLessonListItemBean && ((MateLessonListItemBean) o).getList().stream()
                            .anyMatch(l -> String.valueOf(l.getLessonId()).endsWith("@" + day)));
        }
        return false;
    }

    /** The timetable on tomorrow, for a member baby of the class's age: the lesson's row. */
    private static View tomorrowsLesson(String mobile) {
        ApiServer server = AppTestSupport.server();
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(server, mobile);
        // A birthday 24 months before today keeps the member's age the same on any run date.
        MateReservationListTest.member(account).birthday = LocalDate.now().minusMonths(24).toString();
        MainApplication.personInfo = null;
        Preferences.saveOfflineType("paid");
        HomeActivityNew home = CrmTimetableTest.open(Robolectric.buildActivity(HomeActivityNew.class));
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        MeTestSupport.waitFor("the tabs", () -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.titleTxt);
            if ("课表".contentEquals(title.getText())) tabs.getTabAt(i).select();
        }
        // Today's 亲子音乐 lesson appearing marks the first load as done before the calendar is
        // touched.
        MeTestSupport.waitFor("today's lessons", () -> timetable(home) != null && CrmTimetableTest.find(timetable(home).getView(), "亲子音乐") != null);
        // The day strip runs six months from today; its start shows tomorrow.
        ((RecyclerView) timetable(home).getView().findViewById(R.id.rv_calender)).scrollToPosition(0);
        LocalDate day = LocalDate.now().plusDays(1);
        // The label has no zero padding, as in the CRM calendar.
        String label = day.getMonthValue() + "." + day.getDayOfMonth();
        MeTestSupport.waitFor("tomorrow in the calendar", () -> CrmTimetableTest.find(timetable(home).getView(), label) != null);
        // Climbs from the label up to the cell's cl_root, which is the view that gets tapped.
        View cell = CrmTimetableTest.find(timetable(home).getView(), label);
        while (cell.getId() != R.id.cl_root) cell = (View) cell.getParent();
        MeTestSupport.tap(cell);
        // Today's list offers 预约 too (until its lesson begins), so wait for tomorrow's own lessons first.
        MeTestSupport.waitFor("tomorrow's lessons", () -> shows(timetable(home), day));
        // Only after tomorrow's lessons are in does it wait for 预约, so the button found belongs to
        // tomorrow.
        MeTestSupport.waitFor("tomorrow's lesson", () -> CrmTimetableTest.find(timetable(home).getView(), "预约") != null);
        // Climbs to the RecyclerView's direct child, the whole row, so its own buttons can be
        // found from it.
        View row = CrmTimetableTest.find(timetable(home).getView(), "亲子音乐");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** A bookable lesson offers 预约, and the booked lesson is then under my reservations. */
    @Test
    public void aJustBookedLessonShowsUnderMyReservations() {
        View row = tomorrowsLesson("13800004203");
        // tv_reserve on the row starts the booking screen, which CourseTestSupport.started
        // returns.
        MeTestSupport.tap(row.findViewById(R.id.tv_reserve));
        MateCourseOPActivity op = CourseTestSupport.started(MateCourseOPActivity.class);
        MeTestSupport.waitFor("the lesson", () -> CrmTimetableTest.find(op.getWindow().getDecorView(), "亲子音乐") != null);
        // tv_ensure_change_course sends the booking, and the LeaveDialog appears after the answer.
        MeTestSupport.tap(op.findViewById(R.id.tv_ensure_change_course));
        MeTestSupport.waitFor("the booking", () -> CrmTimetableTest.shown(LeaveDialog.class) != null);
        // tv_yes closes the dialog, after which the reservations list should list the lesson.
        MeTestSupport.tap(CrmTimetableTest.shown(LeaveDialog.class).findViewById(R.id.tv_yes));

        // The reservations tab, which starts on valid bookings only.
        View reservations = row.getRootView().findViewById(R.id.rv_mate_reserve_list);
        // The list is looked up from the row's root view, so it is found anywhere in the window.
        MeTestSupport.waitFor("the booked lesson", () -> CrmTimetableTest.find(reservations, "亲子音乐") != null);
    }

    @Test
    public void aLessonRowShowsItsDetails() {
        View row = tomorrowsLesson("13800038107");
        // Tapping the row itself rather than a button opens the details dialog.
        MeTestSupport.tap(row);
        MeTestSupport.waitFor("the details", () -> CrmTimetableTest.shown(MateCourseDetailDialog.class) != null);
        // The details dialog's window must show the room name A教室.
        assertNotNull(CrmTimetableTest.find(CrmTimetableTest.shown(MateCourseDetailDialog.class).getWindow().getDecorView(), "A教室"));
    }
}
