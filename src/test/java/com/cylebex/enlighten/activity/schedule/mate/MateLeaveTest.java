/*
 * Books the member baby a mate class two days ahead and opens "my reservations" with that single
 * centre and baby. It then taps the class's leave button and fills in the leave page. Finally, the
 * test waits for the stub server to mark the returned booking as on leave with the typed reason,
 * and for the leave page to close.
 */
package com.cylebex.enlighten.activity.schedule.mate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cylebex.enlighten.activity.schedule.mate.history.MateReservationListTest;
import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.schedule.mate.history.MateReservationAndHistoryActivity;
import com.cylebex.enlighten.bean.MateBabyBean;
import com.cylebex.enlighten.bean.MateCenterBabyBean;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;
import com.cylebex.stub.server.Store;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;

/** Asking for leave from a booked mate class in "my reservations": the leave page with the leaves left, then the leave. */
@RunWith(RobolectricTestRunner.class)
public class MateLeaveTest {

    @After
    public void closeAll() {
        CrmTimetableTest.closeOpened();
    }

    @Test
    public void leaveIsAskedForAComingMateClass() {
        // The static person info is cleared before signing in, so nothing left by an earlier test
        // carries over.
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009891");
        Store.Baby baby = MateReservationListTest.member(account);
        // The booking object is read again at the end, where the status and reason the server
        // writes show up on it.
        JsonObject booking = MateReservationListTest.booked(account, baby, LocalDate.now().plusDays(2));

        MainApplication app = MainApplication.getInstance();
        // The page takes its centres and babies from the start call and not from the server: one
        // centre with Leo, whose id is the member baby's.
        MateReservationAndHistoryActivity.startActivity(app, Collections.singletonList(new MateCenterBabyBean("mate-centre-1", "MT01", "上海静安美特中心",
                new ArrayList<>(Collections.singletonList(new MateBabyBean("Leo", "Leo", baby.id))))));
        MateReservationAndHistoryActivity page = CrmTimetableTest.open(Robolectric.buildActivity(MateReservationAndHistoryActivity.class,
                shadowOf(app).getNextStartedActivity()));
        View root = page.getWindow().getDecorView();
        // The leave button appears only once the booked class has loaded.
        MeTestSupport.waitFor("the booked class", () -> CrmTimetableTest.find(root, "请假") != null);
        MeTestSupport.tap(CrmTimetableTest.find(root, "请假"));

        // peekNextStartedActivity leaves the request in the queue, so the getNextStartedActivity
        // call on the next line still finds it.
        MeTestSupport.waitFor("the leave page", () -> shadowOf(page).peekNextStartedActivity() != null);
        AskForLeaveActivity leave = CrmTimetableTest.open(Robolectric.buildActivity(AskForLeaveActivity.class, shadowOf(page).getNextStartedActivity()));
        // The expected text is built from the same string resource with a count of 2, so the check
        // does not depend on the resource's wording.
        assertEquals(leave.getString(R.string.current_remaining_leave_times, 2), ((TextView) leave.findViewById(R.id.tv_hint_leave)).getText().toString());
        MeTestSupport.tap(leave.findViewById(R.id.tv_type_ill));
        ((EditText) leave.findViewById(R.id.et_leave_reason)).setText("发烧了");
        MeTestSupport.tap(leave.findViewById(R.id.btn_ensure_leave));

        // Both conditions are checked because the booking has no status key at all until the
        // server writes one.
        MeTestSupport.waitFor("the leave", () -> booking.has("status") && "leave".equals(booking.get("status").getAsString()));
        assertEquals("发烧了", booking.get("leaveReason").getAsString());
        // The leave page finishes itself once the leave has been saved.
        MeTestSupport.waitFor("the page closing", leave::isFinishing);
    }
}
