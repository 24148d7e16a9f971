/*
 * Signs the member baby in to today's mate class from "my reservations" against the stub server,
 * covering three routes: the plain confirmation, the cashier for a class with an extra charge, and
 * a centre that asks for a PIN. signTapped opens the page for one centre and taps the sign button
 * once the server is quiet; signConfirmed does the same and then taps the confirmation dialog's
 * sign button. For the PIN cases, pinSet saves a PIN on the security PIN screen,
 * atTheSecondCentreToday moves the membership and today's booking to the second centre, pinEntry
 * waits for the PIN dialog, and type presses its digit keys.
 */
package com.cylebex.enlighten.activity.schedule.mate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.common.X5WebViewActivity;
import com.cylebex.enlighten.activity.me.setting.security.SecurityDigitalPinActivity;
import com.cylebex.enlighten.activity.me.setting.security.SecuritySMSCodeActivity;
import com.cylebex.enlighten.activity.schedule.mate.history.MateReservationAndHistoryActivity;
import com.cylebex.enlighten.activity.schedule.mate.history.MateReservationListTest;
import com.cylebex.enlighten.bean.MateBabyBean;
import com.cylebex.enlighten.bean.MateCenterBabyBean;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.view.CommonAlertDialog;
import com.cylebex.enlighten.view.LeaveDialog;
import com.cylebex.stub.server.Store;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;

/** Signing in to today's mate class from "my reservations": the check, the confirmation, the sign-in. */
@RunWith(RobolectricTestRunner.class)
public class MateSignInTest {

    @After
    public void closeAll() {
        CrmTimetableTest.closeOpened();
    }

    /** My reservations of the account's member baby, its sign button tapped and the sign-in confirmed. */
    private static MateReservationAndHistoryActivity signConfirmed(Store.Baby baby) {
        // This overload uses the first centre, where the confirmation alone signs the class in.
        return signConfirmed(baby, "mate-centre-1");
    }

    private static MateReservationAndHistoryActivity signConfirmed(Store.Baby baby, String centre) {
        MateReservationAndHistoryActivity page = signTapped(baby, centre);
        // Waits for the newest dialog to be showing and to hold the sign button, so a different
        // dialog is never the one tapped.
        MeTestSupport.waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign) != null);
        MeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign));
        return page;
    }

    /** My reservations of the member baby at the centre, once its answers are in, its sign button tapped. */
    private static MateReservationAndHistoryActivity signTapped(Store.Baby baby, String centre) {
        MainApplication app = MainApplication.getInstance();
        MateReservationAndHistoryActivity.startActivity(app, Collections.singletonList(new MateCenterBabyBean(centre, "MT01", "美特中心",
                new ArrayList<>(Collections.singletonList(new MateBabyBean("Leo", "Leo", baby.id))))));
        MateReservationAndHistoryActivity page = CrmTimetableTest.open(Robolectric.buildActivity(MateReservationAndHistoryActivity.class,
                shadowOf(app).getNextStartedActivity()));
        View root = page.getWindow().getDecorView();
        // The sign button appears once today's class has loaded.
        MeTestSupport.waitFor("today's class", () -> CrmTimetableTest.find(root, "签到") != null);
        // Waits for the stub server to go quiet before tapping. An interrupt fails the test as an
        // AssertionError, because this helper declares no checked exception.
        try {
            AppTestSupport.server().awaitQuiet(300, 5000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // This condition is true from the start, so the call only gives waitFor a single pass,
        // between the server going quiet and the tap.
        MeTestSupport.waitFor("the other answers", () -> true);
        MeTestSupport.tap(CrmTimetableTest.find(root, "签到"));
        return page;
    }

    @Test
    public void todaysMateClassIsSignedIn() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009894");
        Store.Baby baby = MateReservationListTest.member(account);
        // The booking is for today, so the row offers signing in.
        JsonObject booking = MateReservationListTest.booked(account, baby, LocalDate.now());

        View root = signConfirmed(baby).getWindow().getDecorView();
        MeTestSupport.waitFor("the sign-in", () -> booking.has("status"));
        assertEquals("signIn", booking.get("status").getAsString());
        // After sign-in, the row shows the signed-in label instead of the sign button.
        MeTestSupport.waitFor("the signed class", () -> CrmTimetableTest.find(root, "已签到") != null);
    }

    @Test
    public void aClassWithAnExtraChargeGoesToTheCashierStaysUnsignedAndIsPolledWhenTheCashierCloses() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009899");
        Store.Baby baby = MateReservationListTest.member(account);
        JsonObject booking = MateReservationListTest.booked(account, baby, LocalDate.now());
        // An extra charge of 30 on the booking sends the sign-in to the cashier instead of signing
        // in directly.
        booking.addProperty("commission", 30);

        MateReservationAndHistoryActivity page = signConfirmed(baby);
        Intent[] cashier = new Intent[1];
        // Drains every start request the page made and keeps the last one whose extras, rendered
        // as text, mention the checkout page.
        MeTestSupport.waitFor("the cashier", () -> {
            for (Intent i; (i = shadowOf(page).getNextStartedActivity()) != null; ) {
                if (String.valueOf(i.getExtras()).contains("checkout-counter")) cashier[0] = i;
            }
            return cashier[0] != null;
        });
        // The charge travels in the extras as commission=30, and the url starts with the API base
        // from the api.base.url system property.
        assertTrue(String.valueOf(cashier[0].getExtras()).contains("commission=30"));
        assertTrue(cashier[0].getStringExtra("url").startsWith(System.getProperty("api.base.url") + "static/spa-pages/#/checkout-counter"));
        // Opening the cashier must not sign the class in.
        assertFalse(booking.has("status"));

        // the cashier names its order and is closed: the app polls the order (unpaid) and says so
        X5WebViewActivity pay = Robolectric.buildActivity(X5WebViewActivity.class, cashier[0]).setup().get();
        // The Tencent web view wraps a platform WebView, whose shadow holds the interface
        // registered under JsApi.JSAPI_NAME; the order message is sent through that interface the
        // way the page would send it.
        com.tencent.smtt.sdk.WebView web = pay.findViewById(R.id.webView);
        ((JsApi) shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface(JsApi.JSAPI_NAME)).sendMessage("{\"type\":\"signInOrderId\",\"value\":\"order-1\"}");
        // The cashier is closed only after it has named the order.
        pay.finish();
        // Advances the main looper one second at a time, six times (six seconds in all), so work
        // scheduled within that time runs.
        for (int s = 0; s < 6; s++) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The unpaid order must end in a LeaveDialog whose content text reports the payment
        // problem.
        MeTestSupport.waitFor("the payment problem", () -> ShadowDialog.getLatestDialog() instanceof LeaveDialog
                && "支付遇到问题！".contentEquals(((LeaveDialog) ShadowDialog.getLatestDialog()).tvContent.getText()));
        // The unpaid order leaves the booking without any status.
        assertFalse(booking.has("status"));
    }

    @Test
    public void aCentreThatAsksForThePinSignsInWithItAlone() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009900");
        // The PIN is set before the booking moves to the PIN centre, so the member has a PIN to
        // enter.
        pinSet("135792");
        JsonObject booking = atTheSecondCentreToday(account);

        signConfirmed(account.babies.get(0), "mate-centre-2");
        Dialog entry = pinEntry();
        // A wrong PIN makes the tip show the refusal, and the booking stays unsigned.
        type(entry.findViewById(R.id.passwordKeyboardView), "111111");
        TextView tips = entry.findViewById(R.id.txtTips);
        MeTestSupport.waitFor("the refusal", () -> "密码错误，请重新输入".contentEquals(tips.getText()));
        assertFalse(booking.has("status"));

        // Typing the right PIN into the same dialog signs the class in, with no further
        // confirmation.
        type(entry.findViewById(R.id.passwordKeyboardView), "135792");
        MeTestSupport.waitFor("the sign-in", () -> booking.has("status"));
        assertEquals("signIn", booking.get("status").getAsString());
    }

    @Test
    public void aForgottenPinIsResetBySmsAndTheClassSignedIn() {
        MainApplication.personInfo = null;
        String mobile = "13800009901";
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), mobile);
        // A centre member with no PIN is asked to set one; this account set one and forgot it.
        pinSet("975310");
        JsonObject booking = atTheSecondCentreToday(account);
        MateReservationAndHistoryActivity page = signConfirmed(account.babies.get(0), "mate-centre-2");
        // The forgotten-PIN link starts the SMS code screen from the reservations page.
        MeTestSupport.tap(pinEntry().findViewById(R.id.txtForgetPwd));

        SecuritySMSCodeActivity sms = MateRatingTest.started(page, SecuritySMSCodeActivity.class);
        MeTestSupport.tap(sms.findViewById(R.id.btn_get_code));
        // The stub server records the last code it sent to this number, and the test reads the
        // code from there.
        MeTestSupport.waitFor("the SMS code", () -> AppTestSupport.server().lastSmsCode(mobile) != null);
        ((EditText) sms.findViewById(R.id.et_code)).setText(AppTestSupport.server().lastSmsCode(mobile));
        MeTestSupport.tap(sms.findViewById(R.id.btn_confirm));
        SecurityDigitalPinActivity reset = MateRatingTest.started(sms, SecurityDigitalPinActivity.class);
        // The new PIN is typed twice, as in pinSet.
        type(reset.getWindow().getDecorView(), "246801");
        type(reset.getWindow().getDecorView(), "246801");
        MeTestSupport.tap(reset.findViewById(R.id.btn_confirm));
        // After the reset, the PIN screen offers the sign-in through an alert found by its tag.
        // The fragment and its dialog are both waited for, since the dialog is null until the
        // fragment creates it.
        MeTestSupport.waitFor("the sign-in offer", () -> reset.getSupportFragmentManager().findFragmentByTag(CommonAlertDialog.TAG) != null
                && ((CommonAlertDialog) reset.getSupportFragmentManager().findFragmentByTag(CommonAlertDialog.TAG)).getDialog() != null);
        // The right-hand button accepts the offer and signs the class in, without the new PIN
        // being typed again.
        MeTestSupport.tap(((CommonAlertDialog) reset.getSupportFragmentManager().findFragmentByTag(CommonAlertDialog.TAG)).getDialog().findViewById(R.id.tv_right));

        MeTestSupport.waitFor("the sign-in", () -> booking.has("status"));
        assertEquals("signIn", booking.get("status").getAsString());
    }

    @Test
    public void aCentreThatAsksForThePinHasAMemberWithoutOneSetItFirst() {
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800009902");
        // There is no pinSet call here, so the account has no PIN when the second centre asks for
        // one.
        JsonObject booking = atTheSecondCentreToday(account);
        // The page asks, as it shows, which of the account's centres use a PIN and whether it has one.
        signTapped(account.babies.get(0), "mate-centre-2");
        // Only the sign button was tapped, and the dialog expected is the tip to enable a PIN.
        MeTestSupport.waitFor("the set-PIN tip", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvEnablePwd) != null);
        // Without a PIN, the class is not signed in.
        assertFalse(booking.has("status"));
    }

    /** The account's PIN set on its screen (the security settings' PIN screen). */
    private static void pinSet(String pin) {
        // Opens the PIN screen directly, with the status extra set to 0.
        SecurityDigitalPinActivity pinScreen = CrmTimetableTest.open(Robolectric.buildActivity(SecurityDigitalPinActivity.class,
                new Intent(MainApplication.getInstance(), SecurityDigitalPinActivity.class).putExtra("status", 0)));
        // The PIN is typed twice and then confirmed; the screen finishing shows that the PIN was
        // saved.
        type(pinScreen.getWindow().getDecorView(), pin);
        type(pinScreen.getWindow().getDecorView(), pin);
        MeTestSupport.tap(pinScreen.findViewById(R.id.btn_confirm));
        MeTestSupport.waitFor("the PIN saved", pinScreen::isFinishing);
    }

    /** The account's baby Leo a member at the second centre, which asks for the PIN, booked there today. */
    private static JsonObject atTheSecondCentreToday(Store.Account account) {
        Store.Baby baby = MateReservationListTest.member(account);
        // The first mate-member record of the account is the membership made by member(), and
        // moving its centre makes the baby a member of the second centre.
        AppTestSupport.server().store().history(account, "mate-member").get(0).addProperty("centreId", "mate-centre-2");
        JsonObject booking = MateReservationListTest.booked(account, baby, LocalDate.now());
        // The booking is moved as well, so the sign button is offered at the centre that asks for
        // the PIN.
        booking.addProperty("centreId", "mate-centre-2");
        return booking;
    }

    private static Dialog pinEntry() {
        // Waits until the newest dialog is showing and holds the digit keyboard, then returns that
        // dialog.
        MeTestSupport.waitFor("the PIN entry", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.passwordKeyboardView) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Index i holds the id of the key for digit i, so KEYS[c - '0'] picks the key for a typed
     * character.
     */
    private static final int[] KEYS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};

    private static void type(View keyboard, String digits) {
        // Presses one key per character, in order; for example, '7' - '0' = 7 selects key7. A
        // character outside 0-9 gives an index outside the array and throws. The keyboard argument
        // can be any view above the keys, such as a window's decor view.
        for (char c : digits.toCharArray()) AppTestSupport.click(keyboard.findViewById(KEYS[c - '0']));
    }
}
