/*
 * Walks the screens reached from settings against the stub ApiServer: feedback, account deletion
 * (including a wrong-PIN refusal), mobile change, clearing the cache, WeChat unbinding and signing
 * out. Each test signs in its own mobile number, builds the screen with Robolectric and polls with
 * MeTestSupport.waitFor until the asynchronous outcome appears. Server-side effects are checked by
 * reading the server's Store, and local effects are checked through Preferences, files, toasts and
 * started intents.
 */
package com.cylebex.enlighten.activity.me.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.me.login.PhoneLoginActivity;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.common.view.keyboard.PasswordBoxView;
import com.cylebex.enlighten.view.PasswordInputDialog;
import com.cylebex.enlighten.view.dialog.UnbindWeChatDialog;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Screens reached from settings: feedback, account deletion, mobile change, clearing the cache; signing out. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    private ApiServer server;

    /**
     * Runs before each test, so every test works against the server that AppTestSupport.server()
     * returns at that moment.
     */
    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    @Test
    public void feedbackIsSentAndClosesTheScreen() {
        MeTestSupport.signedIn(server, "13800009401");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("播放列表无法滚动");
        ((EditText) feedback.findViewById(R.id.et_email)).setText("lena@example.com");
        AppTestSupport.click(feedback.findViewById(R.id.tv_submit));

        // A successful send is observed only as the screen finishing, so the wait ends once the
        // server has accepted the feedback.
        MeTestSupport.waitFor("the feedback sent", feedback::isFinishing);
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        // Only the e-mail field is filled and the content stays empty, and the screen must stay
        // open.
        MeTestSupport.signedIn(server, "13800009402");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_email)).setText("lena@example.com");
        AppTestSupport.click(feedback.findViewById(R.id.tv_submit));

        assertFalse(feedback.isFinishing());
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServer() {
        String mobile = "13800009403";
        MeTestSupport.signedIn(server, mobile);
        LogoutAccountActivity screen = Robolectric.buildActivity(LogoutAccountActivity.class).setup().get();
        // The checkbox is clicked and asserted checked before the next step, because the next-step
        // tap that follows depends on it being checked.
        AppTestSupport.click(screen.findViewById(R.id.cb_a));
        assertTrue(((CheckBox) screen.findViewById(R.id.cb_a)).isChecked());
        MeTestSupport.tap(screen.findViewById(R.id.tv_next));
        // The confirmation shows as a plain Dialog, so the latest one that ShadowDialog recorded
        // is taken from it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppTestSupport.click(confirm.findViewById(R.id.tv_confirm));

        // Deletion is verified in the server's store: the wait ends when no account matches the
        // mobile any more. The screen itself is expected to stay open afterwards.
        MeTestSupport.waitFor("the deletion", () -> server.store().accountByMobile(mobile) == null);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aWrongPinLeavesTheAccount() {
        String mobile = "13800009405";
        MeTestSupport.signedIn(server, mobile);
        // Stores the PIN 135792 through the API before the screen exists. toBlocking().first()
        // blocks until the first response, so the PIN is saved on the server before the deletion
        // flow starts.
        RetrofitUtils.getDefaultApi().setPinCode(RequestBody.create(MediaType.parse("application/json"), "{\"passString\":\"135792\"}")).toBlocking().first();
        LogoutAccountActivity screen = Robolectric.buildActivity(LogoutAccountActivity.class).setup().get();
        AppTestSupport.click(screen.findViewById(R.id.cb_a));
        MeTestSupport.tap(screen.findViewById(R.id.tv_next));
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // After the confirmation, a PasswordInputDialog replaces the confirm dialog as the latest
        // one. The wait polls for that type before any digits are typed.
        MeTestSupport.waitFor("the PIN pad", () -> ShadowDialog.getLatestDialog() instanceof PasswordInputDialog);
        Dialog pad = ShadowDialog.getLatestDialog();
        // KeyEvent.KEYCODE_0 through KEYCODE_9 are consecutive, so adding the digit's offset gives
        // its key code. For example, '4' becomes KEYCODE_0 + 4, which is KEYCODE_4. The digits
        // differ from the stored PIN.
        for (char c : "246813".toCharArray()) ((PasswordBoxView) pad.findViewById(R.id.passwordBoxView)).onKeyTouch(KeyEvent.KEYCODE_0 + c - '0');
        TextView tips = pad.findViewById(R.id.txtTips);
        MeTestSupport.waitFor("the refusal", () -> tips.getVisibility() == android.view.View.VISIBLE);

        assertEquals("密码错误，请重新输入！", tips.getText().toString());
        // The wrong PIN must leave the account in the server's store.
        assertTrue(server.store().accountByMobile(mobile) != null);
    }

    @Test
    public void theMobileChangesWithTheCodeSentToTheNewNumber() {
        // The account object that signedIn returns is kept so that its mobile field can be read
        // after the change.
        Store.Account account = MeTestSupport.signedIn(server, "13800009404");
        String newMobile = "13800009405";
        ChangeMobileActivity screen = Robolectric.buildActivity(ChangeMobileActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText(newMobile);
        MeTestSupport.tap(screen.findViewById(R.id.btn_get_code));
        // The code is read back from the server for the new number, so the screen must send the
        // request for that number, not for the signed-in one.
        MeTestSupport.waitFor("the SMS code", () -> server.lastSmsCode(newMobile) != null);
        ((EditText) screen.findViewById(R.id.et_code)).setText(server.lastSmsCode(newMobile));
        MeTestSupport.tap(screen.findViewById(R.id.btn_ok));

        MeTestSupport.waitFor("the change", screen::isFinishing);
        // Both the server account and the locally saved mobile must now hold the new number.
        assertEquals(newMobile, account.mobile);
        assertEquals(newMobile, Preferences.getPersonMobile());
    }

    @Test
    public void clearingTheOtherCacheKeepsTheCourseFiles() throws Exception {
        MeTestSupport.signedIn(server, "13800009406");
        File other = new File(FileUtils.getAppCacheDir(), "page.tmp");
        File song = new File(FileUtils.getMusicDir(), "song.mp3");
        // Each file gets 4096 zero bytes. One goes in the general cache directory and one in the
        // music directory, so clearing has something to remove and something to keep.
        Files.write(other.toPath(), new byte[4096]);
        Files.write(song.toPath(), new byte[4096]);
        ClearCacheActivity screen = Robolectric.buildActivity(ClearCacheActivity.class).setup().get();
        TextView otherSize = screen.findViewById(R.id.tv_other_cache_size);
        // The displayed size is captured before clearing, because the wait below detects
        // completion only by this text changing.
        String before = otherSize.getText().toString();

        // Each row is tapped only if its checkbox is in the wrong state. This leaves only the
        // other-cache option selected, whatever the screen's default selection is.
        if (!((CheckBox) screen.findViewById(R.id.cb_other)).isChecked()) MeTestSupport.tap(screen.findViewById(R.id.ll_other));
        if (((CheckBox) screen.findViewById(R.id.cb_course)).isChecked()) MeTestSupport.tap(screen.findViewById(R.id.ll_course));
        if (((CheckBox) screen.findViewById(R.id.cb_video)).isChecked()) MeTestSupport.tap(screen.findViewById(R.id.ll_video));
        MeTestSupport.tap(screen.findViewById(R.id.btn_clear_cache));
        MeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));

        // Once the size text differs, clearing is done: the cache file must be gone and the music
        // file must survive.
        MeTestSupport.waitFor("the cleared sizes", () -> !before.equals(otherSize.getText().toString()));
        assertFalse(other.exists());
        assertTrue(song.exists());
    }

    @Test
    public void aNewUnbindCodeCanBeAskedForAfterAWrongCodeOnceTheCountdownEnds() {
        String mobile = "13800009408";
        // wxOpenId is set on the store account before SettingActivity is built, so the screen's
        // first load finds WeChat already bound.
        Store.Account account = MeTestSupport.signedIn(server, mobile);
        account.wxOpenId = "wx-user-9408";
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MeTestSupport.waitFor("the bound WeChat", () -> settings.wechatBound);
        MeTestSupport.tap(settings.findViewById(R.id.ll_wechat));
        MeTestSupport.waitFor("the unbind dialog", () -> settings.unbindWeChatDialog.getView() != null);
        android.view.View dialog = settings.unbindWeChatDialog.getView();
        MeTestSupport.tap(dialog.findViewById(R.id.unbindButton));
        MeTestSupport.waitFor("the code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Advances the main looper a full 60 seconds so the resend countdown runs out and the
        // label turns into the resend prompt.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        TextView resend = dialog.findViewById(R.id.countDownTxt);
        assertEquals("重新发送验证码", resend.getText().toString());

        // The toast count is taken before the wrong code is sent, so the wait below can tell that
        // a new toast was shown.
        int toasts = ShadowToast.shownToastCount();
        ((EditText) dialog.findViewById(R.id.codeInput)).setText("0000".equals(server.lastSmsCode(mobile)) ? "1111" : "0000");
        MeTestSupport.tap(dialog.findViewById(R.id.ackButton));
        MeTestSupport.waitFor("the refusal", () -> ShadowToast.shownToastCount() > toasts);
        MeTestSupport.tap(resend);

        // After the wrong code, tapping the label must request a new code and restart the
        // countdown, and the label's suffix shows that it did.
        assertTrue(resend.getText().toString().endsWith("秒后可重新发送"));
    }

    @Test
    public void theUnbindDialogIsShownAgainAfterTheSettingsScreenIsRecreated() {
        Store.Account account = MeTestSupport.signedIn(server, "13800009409");
        account.wxOpenId = "wx-user-9409";
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        MeTestSupport.waitFor("the bound WeChat", () -> settings.wechatBound);
        MeTestSupport.tap(settings.findViewById(R.id.ll_wechat));
        MeTestSupport.waitFor("the unbind dialog", () -> settings.unbindWeChatDialog.getView() != null);

        // recreate() destroys the activity and builds a new instance, so controller.get() below
        // returns the new instance. The dialog has to come back through the fragment manager's
        // restored state.
        controller.recreate();

        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("");
        assertTrue(dialog instanceof UnbindWeChatDialog);
        // isShown requires the button and all its ancestors to be visible, so the restored dialog
        // must actually be on screen, not just attached.
        assertTrue(dialog.getView().findViewById(R.id.unbindButton).isShown());
    }

    @Test
    public void signingOutDropsTheTokenAndOpensLogin() {
        MeTestSupport.signedIn(server, "13800009407");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MeTestSupport.tap(settings.findViewById(R.id.tv_exit));
        // The confirmation is a DialogFragment looked up by its tag, not a plain Dialog, so
        // ShadowDialog is not used here.
        DialogFragment confirm = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("CommonTipDialog");
        MeTestSupport.tap(confirm.getView().findViewById(R.id.tv_dialog_sure));

        assertTrue(Preferences.getToken().isEmpty());
        // getNextStartedActivity takes the intent off the shadow's queue. The login screen must be
        // the next one started, and settings must finish.
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
