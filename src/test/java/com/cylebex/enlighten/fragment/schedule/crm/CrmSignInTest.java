/*
 * Robolectric tests for signing in to a CRM lesson booked for today. Setup seeds an enrolled
 * account through CrmTimetableTest.enrolled, sets a PIN by driving the app's own PIN screen, and
 * writes a booking straight into the store's "crm" history. The tests keep that JsonObject and
 * later read its status back from it. reservations opens the timetable and moves its pager to the
 * second page. pinEntry goes from the sign button through the confirmation to the PIN dialog.
 * Activities opened through CrmTimetableTest.open are shut after each test.
 */
package com.cylebex.enlighten.fragment.schedule.crm;

import static com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.me.setting.security.SecurityDigitalPinActivity;
import com.cylebex.enlighten.bean.crm.DataSingleton;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** Signing in to today's booked class from "我的预约", with the security PIN the centre asks for. */
@RunWith(RobolectricTestRunner.class)
public class CrmSignInTest {
    /**
     * Key view ids indexed by digit, so KEYS[c - '0'] maps the character '3' to key3; only the
     * characters 0 to 9 index into it.
     */
    private static final int[] KEYS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};

    private static void type(View keyboard, String digits) {
        // Each digit is a separate click on the key found under the given view, so "135792" is six
        // clicks: key1, key3, key5, key7, key9, key2.
        for (char c : digits.toCharArray()) AppTestSupport.click(keyboard.findViewById(KEYS[c - '0']));
    }

    /** An enrolled account with a PIN set on the app's PIN screen and a booking for today's music class. */
    private static JsonObject bookedToday(ApiServer server, String mobile) {
        Store.Account account = CrmTimetableTest.enrolled(server, mobile);
        pinSet();
        // Returns the booking object itself, which the sign-in tests read to see whether the
        // status changed.
        return booked(server, account);
    }

    /** The PIN 135792 set on the app's PIN screen. */
    private static void pinSet() {
        // The intent carries the "status" extra that the PIN screen reads when it is set up.
        Intent intent = new Intent(MainApplication.getInstance(), SecurityDigitalPinActivity.class).putExtra("status", 0);
        SecurityDigitalPinActivity pin = Robolectric.buildActivity(SecurityDigitalPinActivity.class, intent).setup().get();
        // The same six digits are typed twice, once to enter and once to confirm, before the
        // confirm button is tapped.
        type(pin.getWindow().getDecorView(), "135792");
        type(pin.getWindow().getDecorView(), "135792");
        MeTestSupport.tap(pin.findViewById(R.id.btn_confirm));
        // The PIN screen finishing is taken as the sign that the PIN was saved.
        MeTestSupport.waitFor("the PIN saved", pin::isFinishing);
    }

    /** A booking for today's music class. */
    private static JsonObject booked(ApiServer server, Store.Account account) {
        JsonObject a = new JsonObject();
        // The attendance id is built from the account id, so each account's booking has its own
        // key in the history.
        a.addProperty("attendanceId", "att-" + account.id);
        // Lesson ids take the form "course@yyyy-MM-dd"; with today's date this targets today's
        // music lesson, which the timetable's day matching reads.
        a.addProperty("lessonId", "crm-music@" + LocalDate.now());
        a.addProperty("babyId", account.babies.get(0).id);
        a.addProperty("centreId", "crm-centre-1");
        a.addProperty("lessonDate", LocalDate.now().toString());
        // "book" is the starting state the tests compare against: a sign-in changes it to
        // "signIn", and a wrong PIN leaves it as it is.
        a.addProperty("status", "book");
        // Stored under the "crm" history with the attendance id as its key.
        server.store().addHistory(account, "crm", "att-" + account.id, a);
        return a;
    }

    /** The schedule tab's "我的预约" page with today's booking. */
    private static View reservations() {
        CourseTimeTableFragment timetable = CrmTimetableTest.openTimetable();
        // Page index 1 of the timetable pager holds the reservations fragment, whose view is read
        // after the switch.
        timetable.binding().vpCourseTimeTable.setCurrentItem(1);
        View reserved = timetable.reserveTimeTableFragment.getView();
        // The sign button appears only once the bookings list has loaded.
        MeTestSupport.waitFor("today's booking", () -> find(reserved, "签到") != null);
        return reserved;
    }

    /** The booking's sign button, its confirmation: the PIN entry. */
    private static Dialog pinEntry() {
        MeTestSupport.tap(find(reservations(), "签到"));
        // The first dialog is a confirmation; its tv_sign button brings up the PIN dialog, which
        // then becomes the latest one.
        MeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign));
        return ShadowDialog.getLatestDialog();
    }

    @After
    public void closeAll() {
        // Uses CrmTimetableTest's shared list of opened screens, so screens opened from either
        // class are closed here.
        CrmTimetableTest.closeOpened();
    }

    @Test
    public void theClassIsSignedInWithThePin() {
        JsonObject booking = bookedToday(AppTestSupport.server(), "13800009821");
        Dialog pin = pinEntry();
        // The keyboard lives in the PIN dialog, so the digits are typed there rather than on an
        // activity window.
        type(pin.findViewById(R.id.passwordKeyboardView), "135792");

        // Passes once the stored booking's status has become "signIn".
        MeTestSupport.waitFor("the sign-in", () -> "signIn".equals(booking.get("status").getAsString()));
    }

    @Test
    public void aPinSetFromTheTipLetsTheNextTapGoOnToSignIn() {
        ApiServer server = AppTestSupport.server();
        // No pinSet here, so the account starts without a PIN and the first tap on the sign button
        // shows the set-PIN tip instead of the confirmation.
        booked(server, CrmTimetableTest.enrolled(server, "13800009823"));
        View reserved = reservations();
        MeTestSupport.tap(find(reserved, "签到"));
        // Polls for a showing dialog that contains tvEnablePwd, which tells the tip apart from
        // other dialogs.
        MeTestSupport.waitFor("the set-PIN tip", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvEnablePwd) != null);
        MeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvEnablePwd));
        // pinSet builds the PIN screen itself and saves the PIN that the tip asked for.
        pinSet();

        // The timetable has reloaded its centre's config, which now has the PIN.
        MeTestSupport.waitFor("the centre's config again", () -> DataSingleton.INSTANCE.getCenterConfig().getReservation().getHasPass());
        // The same reservations view is tapped again; home was not closed, so the view is still
        // attached.
        MeTestSupport.tap(find(reserved, "签到"));
        // This time the dialog holding tv_sign, the sign-in confirmation, is expected instead of
        // the tip.
        MeTestSupport.waitFor("the sign-in confirmation", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign) != null);
    }

    @Test
    public void aWrongPinLeavesTheClassUnsigned() {
        JsonObject booking = bookedToday(AppTestSupport.server(), "13800009822");
        Dialog pin = pinEntry();
        type(pin.findViewById(R.id.passwordKeyboardView), "111111");

        TextView tips = pin.findViewById(R.id.txtTips);
        // The tips text changes to the refusal once 111111 is rejected.
        MeTestSupport.waitFor("the refusal", () -> "密码错误，请重新输入".contentEquals(tips.getText()));
        // The dialog stays open for another try, and the stored booking keeps its "book" status.
        assertTrue(pin.isShowing());
        assertEquals("book", booking.get("status").getAsString());
    }
}
