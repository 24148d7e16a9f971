package com.cylebex.enlighten.activity.me.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Screens reached from settings: feedback, account deletion, mobile change. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    private ApiServer server;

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

        MeTestSupport.waitFor("the feedback sent", feedback::isFinishing);
    }

    @Test
    public void emptyFeedbackIsNotSent() {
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
        AppTestSupport.click(screen.findViewById(R.id.cb_a));
        assertTrue(((CheckBox) screen.findViewById(R.id.cb_a)).isChecked());
        MeTestSupport.tap(screen.findViewById(R.id.tv_next));
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppTestSupport.click(confirm.findViewById(R.id.tv_confirm));

        MeTestSupport.waitFor("the deletion", () -> server.store().accountByMobile(mobile) == null);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theMobileChangesWithTheCodeSentToTheNewNumber() {
        Store.Account account = MeTestSupport.signedIn(server, "13800009404");
        String newMobile = "13800009405";
        ChangeMobileActivity screen = Robolectric.buildActivity(ChangeMobileActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText(newMobile);
        MeTestSupport.tap(screen.findViewById(R.id.btn_get_code));
        MeTestSupport.waitFor("the SMS code", () -> server.lastSmsCode(newMobile) != null);
        ((EditText) screen.findViewById(R.id.et_code)).setText(server.lastSmsCode(newMobile));
        MeTestSupport.tap(screen.findViewById(R.id.btn_ok));

        MeTestSupport.waitFor("the change", screen::isFinishing);
        assertEquals(newMobile, account.mobile);
        assertEquals(newMobile, Preferences.getPersonMobile());
    }
}
