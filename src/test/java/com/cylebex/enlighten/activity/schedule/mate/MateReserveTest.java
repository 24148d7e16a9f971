/*
 * Starts the reservation page for the member baby on tomorrow's lesson, the same way the
 * timetable's reserve button does, and taps the page's confirm button. The test passes once the
 * stub server's mate history for the account holds a booking whose lessonId matches the lesson
 * passed to the start call.
 */
package com.cylebex.enlighten.activity.schedule.mate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cylebex.enlighten.activity.schedule.mate.history.MateReservationListTest;
import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;
import com.cylebex.stub.server.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** Reserving a mate class on its confirmation page, as the timetable's reserve button opens it. */
@RunWith(RobolectricTestRunner.class)
public class MateReserveTest {

    @After
    public void closeAll() {
        CrmTimetableTest.closeOpened();
    }

    @Test
    public void aMateClassIsReservedForTheMemberBaby() {
        // The static person info is cleared before signing in, so nothing left by an earlier test
        // carries over.
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009861");
        Store.Baby baby = MateReservationListTest.member(account);
        // The lesson id is mate-music@ plus this ISO date, so the check at the end compares the
        // same string.
        String day = LocalDate.now().plusDays(1).toString();

        MainApplication app = MainApplication.getInstance();
        MateCourseOPActivity.startForReservation(app, "schedule-1", "mate-centre-1", day, "mate-music@" + day, baby.id);
        // The start call only asks the application to start the page, and the recorded request is
        // taken here to build it.
        Intent next = shadowOf(app).getNextStartedActivity();
        MateCourseOPActivity op = CrmTimetableTest.open(Robolectric.buildActivity(MateCourseOPActivity.class, next));
        TextView course = op.findViewById(R.id.tv_course_name);
        MeTestSupport.waitFor("the lesson", () -> "亲子音乐".contentEquals(course.getText()));
        // The stub's lesson has free places, so the hint reports six places and no waiting.
        assertEquals("空余 6 位，无需等待", ((TextView) op.findViewById(R.id.tv_change_hint)).getText().toString());
        // Unlike the exchange, a reservation needs no dialog: this single tap books the class.
        MeTestSupport.tap(op.findViewById(R.id.tv_ensure_change_course));

        MeTestSupport.waitFor("the booking", () -> !AppTestSupport.server().store().history(account, "mate").isEmpty());
        // The first entry in the account's mate history must be this lesson's booking.
        assertEquals("mate-music@" + day, AppTestSupport.server().store().history(account, "mate").get(0).get("lessonId").getAsString());
    }
}
