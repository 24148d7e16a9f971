/*
 * Each test opens ClassRemindActivity for an account marked as a paid online member in
 * Preferences, with exact alarms allowed on the shadow AlarmManager, and waits for the list to
 * hold one reminder row. The tests then check the row's default time, that an alarm is scheduled
 * and fires at that hour and minute, and that the course title is the same when the screen is
 * opened a second time.
 */
package com.cylebex.enlighten.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/** Class reminders (Me tab, "上课提醒"): a paid online-class member gets the daily class alarm. */
@RunWith(RobolectricTestRunner.class)
public class ClassRemindTest {

    @Test
    public void aPaidMemberGetsTheDefaultMorningReminderSet() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800009131");
        // The paid type is saved before the screen is built, so it is already in place when the
        // screen starts.
        Preferences.saveOnlineType("paid");
        // Makes the shadow AlarmManager report that exact alarms may be scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);

        ClassRemindActivity screen = Robolectric.buildActivity(ClassRemindActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rl_class_remind);
        // The row arrives after a load. Waiting on the child count also makes sure the row is laid
        // out before getChildAt(0) reads it.
        MeTestSupport.waitFor("the reminder row", () -> list.getChildCount() == 1);

        assertEquals("09:00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        AlarmManager alarms = (AlarmManager) MainApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        // Only the presence of a scheduled alarm is checked here. Its time is checked in the next
        // test.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void theDefaultReminderFiresAtNineInTheMorning() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800009133");
        Preferences.saveOnlineType("paid");
        ShadowAlarmManager.setCanScheduleExactAlarms(true);

        ClassRemindActivity screen = Robolectric.buildActivity(ClassRemindActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rl_class_remind);
        MeTestSupport.waitFor("the reminder row", () -> list.getChildCount() == 1);

        AlarmManager alarms = (AlarmManager) MainApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        Calendar fires = Calendar.getInstance();
        // The trigger time is read back in the default time zone. Hour 9 and minute 0 match the
        // "09:00" shown in the row.
        fires.setTimeInMillis(shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs());
        assertEquals(9, fires.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, fires.get(Calendar.MINUTE));
    }

    @Test
    public void theSavedReminderKeepsItsCourseTitle() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800009132");
        Preferences.saveOnlineType("paid");
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Two fresh screens are opened on the same account. The second must show the same course
        // title as the first, from whatever the first visit left behind.
        for (int visit = 0; visit < 2; visit++) {
            ClassRemindActivity screen = Robolectric.buildActivity(ClassRemindActivity.class).setup().get();
            RecyclerView list = screen.findViewById(R.id.rl_class_remind);
            MeTestSupport.waitFor("the reminder row", () -> list.getChildCount() == 1);
            assertEquals("英文儿歌家庭启蒙课", ((TextView) list.getChildAt(0).findViewById(R.id.tv_class_name)).getText().toString());
        }
    }
}
