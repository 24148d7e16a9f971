package com.cylebex.enlighten.activity.me.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.stub.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Screens reached from settings: feedback and account deletion. */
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
}
