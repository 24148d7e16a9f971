/*
 * Checks the crm reservations screen: taking leave from tomorrow's booking, the refusal once
 * leaves are used up, and opening for a centre with no babies. Bookings are written into the test
 * server's crm history with book. reservations starts the screen as the timetable does: it sets
 * the current centre in DataSingleton, calls startActivity on the application, builds the captured
 * intent and waits for the leave button. The tests tap views by their text, wait for the confirm
 * dialog or a toast, and read the booking's status from the JsonObject that was passed to the
 * store.
 */
package com.cylebex.enlighten.activity.schedule.crm;

import static com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.crm.CrmBabyBean;
import com.cylebex.enlighten.bean.crm.CrmCenterBabyBean;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;
import com.cylebex.enlighten.view.crm.CrmLeaveConfirmDialog;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;

/** Reservations (timetable's more menu, "预约和历史"): the booked classes and asking for leave from one. */
@RunWith(RobolectricTestRunner.class)
public class CrmLeaveTest {

    @After
    public void closeAll() {
        CrmTimetableTest.closeOpened();
    }

    /**
     * Builds one attendance record for the account's first baby at crm-centre-1 and stores it
     * under its id; the lesson id is crm-music@ plus the ISO date. The object is returned so a
     * test can read its status later.
     */
    private static JsonObject book(ApiServer server, Store.Account account, String id, LocalDate day, String status) {
        JsonObject a = new JsonObject();
        a.addProperty("attendanceId", id);
        a.addProperty("lessonId", "crm-music@" + day);
        a.addProperty("babyId", account.babies.get(0).id);
        a.addProperty("centreId", "crm-centre-1");
        a.addProperty("lessonDate", day.toString());
        a.addProperty("status", status);
        server.store().addHistory(account, "crm", id, a);
        return a;
    }

    /** The reservations screen as the timetable opens it, once tomorrow's booking shows. */
    private static View reservations(Store.Account account) {
        Store.Baby baby = account.babies.get(0);
        ArrayList<CrmCenterBabyBean> centres = new ArrayList<>();
        centres.add(new CrmCenterBabyBean("crm-centre-1", "SH01", "上海徐汇中心", Collections.singletonList(new CrmBabyBean(baby.nickName, baby.id))));
        // The timetable that opens this screen has chosen the centre.
        com.cylebex.enlighten.bean.crm.DataSingleton.INSTANCE.setCurrentCenterId("crm-centre-1");
        CrmReservationAndHistoryActivity.startActivity(MainApplication.getInstance(), centres);
        // startActivity only records the intent on the application's shadow; it is taken from
        // there and built through CrmTimetableTest.open.
        CrmReservationAndHistoryActivity screen = CrmTimetableTest.open(Robolectric.buildActivity(CrmReservationAndHistoryActivity.class,
                shadowOf(MainApplication.getInstance()).getNextStartedActivity()));
        View root = screen.getWindow().getDecorView();
        // The leave button's text only exists once tomorrow's booking has loaded, so its presence
        // marks the screen as ready.
        MeTestSupport.waitFor("tomorrow's booking", () -> find(root, "请假") != null);
        return root;
    }

    /** The latest toast's text (the app's toasts carry it in their own view). */
    private static String lastToast() {
        // Returns null when no toast has been shown.
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // The text is taken from tv_msg inside the toast's own view; when there is no view or
        // tv_msg is not a TextView, Robolectric's recorded toast text is used instead.
        View msg = t.getView() == null ? null : t.getView().findViewById(R.id.tv_msg);
        return msg instanceof TextView ? ((TextView) msg).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void leaveIsTakenForTomorrowsClass() {
        ApiServer server = AppTestSupport.server();
        Store.Account account = CrmTimetableTest.enrolled(server, "13800009831");
        JsonObject booking = book(server, account, "att-831", LocalDate.now().plusDays(1), "book");
        View root = reservations(account);

        MeTestSupport.tap(find(root, "请假"));
        MeTestSupport.waitFor("the leave check", () -> CrmTimetableTest.shown(CrmLeaveConfirmDialog.class) != null);
        Dialog confirm = CrmTimetableTest.shown(CrmLeaveConfirmDialog.class);
        // Confirming in the dialog is what sends the leave request; the tap on the leave button
        // only opened the check.
        MeTestSupport.tap(confirm.findViewById(R.id.tv_ensure));

        // The stored record's own status must change from book to leave.
        MeTestSupport.waitFor("the leave", () -> "leave".equals(booking.get("status").getAsString()));
        MeTestSupport.waitFor("the toast", () -> "请假成功".equals(lastToast()));
    }

    @Test
    public void noLeaveIsOfferedWhenAllAreUsed() {
        ApiServer server = AppTestSupport.server();
        Store.Account account = CrmTimetableTest.enrolled(server, "13800009832");
        // Three past bookings already on leave, one to three days back with distinct ids, use up
        // the leave allowance before tomorrow's booking is added.
        for (int i = 1; i <= 3; i++) book(server, account, "att-832-" + i, LocalDate.now().minusDays(i), "leave");
        JsonObject booking = book(server, account, "att-832", LocalDate.now().plusDays(1), "book");
        View root = reservations(account);

        MeTestSupport.tap(find(root, "请假"));

        MeTestSupport.waitFor("the refusal", () -> "剩余请假次数已用完".equals(lastToast()));
        // No confirm dialog may open, and tomorrow's booking must keep the book status.
        assertNull(CrmTimetableTest.shown(CrmLeaveConfirmDialog.class));
        assertEquals("book", booking.get("status").getAsString());
    }

    @Test
    public void reservationsOpenForACentreWithNoBaby() {
        CrmTimetableTest.enrolled(AppTestSupport.server(), "13800009833");
        ArrayList<CrmCenterBabyBean> centres = new ArrayList<>();
        // The centre lists no babies at all.
        centres.add(new CrmCenterBabyBean("crm-centre-1", "SH01", "上海徐汇中心", Collections.emptyList()));
        com.cylebex.enlighten.bean.crm.DataSingleton.INSTANCE.setCurrentCenterId("crm-centre-1");
        CrmReservationAndHistoryActivity.startActivity(MainApplication.getInstance(), centres);

        CrmReservationAndHistoryActivity screen = CrmTimetableTest.open(Robolectric.buildActivity(CrmReservationAndHistoryActivity.class,
                shadowOf(MainApplication.getInstance()).getNextStartedActivity()));
        // Even with an empty baby list the screen opens and shows the centre's name.
        assertEquals("上海徐汇中心", ((TextView) screen.findViewById(R.id.tv_center_name)).getText().toString());
    }
}
