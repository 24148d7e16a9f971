/*
 * Drives the forgotten-password flow across two screens against the stub server. The phone page
 * sends a code and starts the code page, and the intent it started is replayed into a new code
 * activity. The code is read back from the server's store and submitted with a new password.
 * Success is judged first by the reset toast, then by a login with the new password, which throws
 * if the cloud refuses it.
 */
package com.minonix.rtoyapp.account.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.view.CustomEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password is reset with the code sent to the phone; the account then logs in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdPhoneActivityTest {

    @Test
    public void passwordIsResetWithTheCodeSentToThePhone() {
        // register finishes with the account signed out and its password set to "secret1", so the
        // reset runs for an existing account that is not logged in.
        ToyTestSupport.register("13900000114");
        ForgetPwdPhoneActivity phonePage = Robolectric.buildActivity(ForgetPwdPhoneActivity.class).setup().get();
        ((CustomEditText) phonePage.findViewById(R.id.phone)).setText("13900000114");
        click(phonePage.findViewById(R.id.btn_send_code));
        waitFor("the code page", () -> shadowOf(phonePage).peekNextStartedActivity() != null);
        // The peek above only looks at the intent; getNextStartedActivity takes it, with whatever
        // extras the phone page put in it.
        Intent codePageStart = shadowOf(phonePage).getNextStartedActivity();
        assertEquals(ForgetPwdCodeActivity.class.getName(), codePageStart.getComponent().getClassName());

        ActivityController<ForgetPwdCodeActivity> controller = Robolectric.buildActivity(ForgetPwdCodeActivity.class, codePageStart).setup();
        ForgetPwdCodeActivity codePage = controller.get();
        ((CustomEditText) codePage.findViewById(R.id.input_vcode))
                .setText(AppTestSupport.server().store().lastSmsCode("13900000114"));
        ((CustomEditText) codePage.findViewById(R.id.pwd)).setText("again123");
        click(codePage.findViewById(R.id.btn_reset_pwd));
        String done = RuntimeEnvironment.getApplication().getString(R.string.reset_pwd_succeed);
        waitFor("the reset", () -> done.equals(ShadowToast.getTextOfLatestToast()));
        controller.pause().stop().destroy(); // stops its resend countdown
        // ToyTestSupport.login throws an AssertionError when the cloud refuses, so passing here
        // proves "again123" replaced "secret1".
        ToyTestSupport.login("13900000114", "again123");
    }
}
