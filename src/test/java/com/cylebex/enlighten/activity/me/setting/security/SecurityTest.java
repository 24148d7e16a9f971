/*
 * Tests the security-PIN flows against the stub server: reaching the PIN screen through an SMS
 * check from settings, setting a PIN by typing it twice, checking a typed PIN, and the fingerprint
 * screen with Robolectric's biometric shadows. The helpers type digits on the on-screen keypad,
 * peek at started activities without consuming them, and set a PIN end to end so the check test
 * can rely on it.
 */
package com.cylebex.enlighten.activity.me.setting.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.me.setting.SettingActivity;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.stub.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

/** The security PIN: SMS check from settings, setting the PIN twice, checking it; fingerprint. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    /** Types digits on the screen's password keyboard. */
    private static void type(Activity screen, String digits) {
        // The array index is the digit's value, so '7' clicks R.id.key7. Any character other than
        // 0 to 9 falls outside the array and throws.
        int[] keys = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};
        for (char c : digits.toCharArray()) {
            AppTestSupport.click(screen.findViewById(keys[c - '0']));
        }
    }

    private static String nextActivity(Activity from) {
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity. The
        // same result can therefore be read again, as it is in a wait and then in an assert.
        // Returns null when nothing was started.
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void setPin(String pin) {
        // Opens the PIN screen with the "status" extra set to 0. The PIN is typed twice, as the
        // screen expects, before confirm. The helper returns only after the screen finishes, so
        // the PIN is stored before the caller continues.
        Intent intent = new Intent(MainApplication.getInstance(), SecurityDigitalPinActivity.class).putExtra("status", 0);
        SecurityDigitalPinActivity screen = Robolectric.buildActivity(SecurityDigitalPinActivity.class, intent).setup().get();
        type(screen, pin);
        type(screen, pin);
        MeTestSupport.tap(screen.findViewById(R.id.btn_confirm));
        MeTestSupport.waitFor("the PIN saved", screen::isFinishing);
    }

    @Test
    public void settingsAskForTheSmsCodeBeforeThePin() {
        String mobile = "13800009201";
        MeTestSupport.signedIn(server, mobile);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The security-code row is waited on until it is visible, because it is hidden until the
        // pass info has loaded.
        MeTestSupport.waitFor("the pass info", () -> settings.findViewById(R.id.ll_security_code).getVisibility() == View.VISIBLE);
        AppTestSupport.click(settings.findViewById(R.id.ll_security_code));
        // This call consumes the intent from the queue, and the same intent is then used to build
        // the SMS screen, so the screen receives whatever extras settings put in it.
        Intent smsIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(SecuritySMSCodeActivity.class.getName(), smsIntent.getComponent().getClassName());

        SecuritySMSCodeActivity sms = Robolectric.buildActivity(SecuritySMSCodeActivity.class, smsIntent).setup().get();
        MeTestSupport.tap(sms.findViewById(R.id.btn_get_code));
        // Waits for both the stored code and a toast, so the sending step has finished before any
        // code is typed.
        MeTestSupport.waitFor("the SMS code", () -> server.lastSmsCode(mobile) != null && ShadowToast.shownToastCount() > 0);
        String code = server.lastSmsCode(mobile);
        ((EditText) sms.findViewById(R.id.et_code)).setText(code.equals("0000") ? "1111" : "0000");
        int toasts = ShadowToast.shownToastCount();
        MeTestSupport.tap(sms.findViewById(R.id.btn_confirm));
        MeTestSupport.waitFor("the refusal", () -> ShadowToast.shownToastCount() > toasts);
        assertFalse(sms.isFinishing());

        ((EditText) sms.findViewById(R.id.et_code)).setText(code);
        MeTestSupport.tap(sms.findViewById(R.id.btn_confirm));
        // Once the right code is typed, the SMS screen finishes and must have started the PIN
        // screen.
        MeTestSupport.waitFor("the PIN screen", sms::isFinishing);
        assertEquals(SecurityDigitalPinActivity.class.getName(), nextActivity(sms));
    }

    @Test
    public void aPinSetTwiceIsCheckedByTheServer() {
        MeTestSupport.signedIn(server, "13800009202");
        setPin("135792");

        SecurityAuthenticationActivity check = Robolectric.buildActivity(SecurityAuthenticationActivity.class).setup().get();
        // No confirm is tapped on this screen, so the check relies on the sixth digit to submit
        // the PIN. These digits differ from the stored 135792.
        type(check, "246813");
        TextView error = check.findViewById(R.id.tv_error_hint);
        MeTestSupport.waitFor("the refusal", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("密码错误，请重新输入!", error.getText().toString());
        assertFalse(check.isFinishing());

        type(check, "135792");
        MeTestSupport.waitFor("the check", check::isFinishing);
        // A correct PIN finishes the screen with REQUEST_CODE_SUCCESS as its result and leaves a
        // non-empty fingerprint token saved.
        assertEquals(SecurityAuthenticationActivity.REQUEST_CODE_SUCCESS, shadowOf(check).getResultCode());
        assertFalse(Preferences.getFingerPrintToken().isEmpty());
    }

    @Test
    public void twoDifferentEntriesStartTheSettingOver() {
        MeTestSupport.signedIn(server, "13800009203");
        // This screen is built without a "status" extra, unlike in setPin.
        SecurityDigitalPinActivity screen = Robolectric.buildActivity(SecurityDigitalPinActivity.class).setup().get();
        type(screen, "135792");
        // The second entry differs only in its last digit. After confirm, the screen clears the
        // setting and starts over instead of finishing.
        type(screen, "135794");
        MeTestSupport.tap(screen.findViewById(R.id.btn_confirm));

        // These are read right after the tap with no wait, so the mismatch must be handled on the
        // screen without a server answer.
        assertEquals("两次密码输入不一致，请重新设置", ((TextView) screen.findViewById(R.id.tv_error_hint)).getText().toString());
        assertEquals("请输入 6 位数字密码", ((TextView) screen.findViewById(R.id.tv_hint)).getText().toString());
        assertTrue(screen.findViewById(R.id.btn_confirm).getVisibility() == View.GONE);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anEnrolledFingerThatMatchesGoesOnToThePinCheck() {
        MeTestSupport.signedIn(server, "13800009205");
        SecurityFingerPrintActivity screen = Robolectric.buildActivity(SecurityFingerPrintActivity.class).setup().get();
        ShadowBiometricManager biometrics = Shadow.extract(screen.getSystemService(BiometricManager.class));
        // The shadow is obtained from the screen's own BiometricManager and is told a fingerprint
        // can be used, before confirm is tapped.
        biometrics.setCanAuthenticate(true);
        MeTestSupport.tap(screen.findViewById(R.id.btn_confirm));

        // Completes the BiometricPrompt session that the confirm tap opened, as if the finger
        // matched.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        MeTestSupport.waitFor("the PIN check", () -> nextActivity(screen) != null);
        assertEquals(SecurityAuthenticationActivity.class.getName(), nextActivity(screen));
    }

    @Test
    public void fingerprintIsRefusedWithoutAnEnrolledFinger() {
        MeTestSupport.signedIn(server, "13800009204");
        SecurityFingerPrintActivity screen = Robolectric.buildActivity(SecurityFingerPrintActivity.class).setup().get();
        ShadowBiometricManager biometrics = Shadow.extract(screen.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(false);
        MeTestSupport.tap(screen.findViewById(R.id.btn_confirm));

        // The toast uses a custom view, so its text is read from tv_msg. The null check keeps the
        // lambda from failing while no toast has been shown yet.
        MeTestSupport.waitFor("the refusal", () -> ShadowToast.getLatestToast() != null
                && "请先在手机系统\n录入指纹信息".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString()));
        assertNull(shadowOf(screen).peekNextStartedActivity());
        // Without an enrolled finger, no screen is started and the fingerprint preference stays
        // off.
        assertFalse(Preferences.getEnableFingerPrint());
    }
}
