/*
 * Holds two checks on moving the account to another phone. In the full move, the code sent to the
 * new number is read from the stub server's store, and the account afterwards logs in by that
 * number with the unchanged password. The other check edits the number after a code was sent and
 * expects the resend button to stay disabled while its countdown runs.
 */
package com.minonix.rtoyapp.account.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.view.CustomEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Moving the toy account to a new phone with the code sent to it; the account then logs in by it. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePhoneActivityTest {

    @Test
    public void accountMovesToTheNewPhone() {
        ToyTestSupport.signIn("13900000109");
        UpdatePhoneActivity activity = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        ((CustomEditText) activity.findViewById(R.id.pwd)).setText("secret1");
        ((CustomEditText) activity.findViewById(R.id.phone)).setText("13900000209");
        click(activity.findViewById(R.id.btn_resend_vcode));
        String sent = RuntimeEnvironment.getApplication().getString(R.string.send_verification_succeed);
        waitFor("the code sent", () -> sent.equals(ShadowToast.getTextOfLatestToast()));
        ((CustomEditText) activity.findViewById(R.id.input_vcode))
                .setText(AppTestSupport.server().store().lastSmsCode("13900000209"));
        click(activity.findViewById(R.id.butn_login));
        waitFor("the phone changed", activity::isFinishing);
        // The locally stored login data must show the new number before any fresh login is made.
        assertEquals("13900000209", AccountUtil.getLoginData().getPhone());
        // login throws an AssertionError on a refusal, so this confirms the server moved the
        // account to "13900000209" and kept "secret1".
        ToyTestSupport.login("13900000209", "secret1");
    }

    @Test
    public void editingThePhoneDuringTheCountdownKeepsResendDisabled() {
        ToyTestSupport.signIn("13900000116");
        ActivityController<UpdatePhoneActivity> controller = Robolectric.buildActivity(UpdatePhoneActivity.class).setup();
        UpdatePhoneActivity activity = controller.get();
        CustomEditText phone = activity.findViewById(R.id.phone);
        phone.setText("13900000216");
        click(activity.findViewById(R.id.btn_resend_vcode));
        String sent = RuntimeEnvironment.getApplication().getString(R.string.send_verification_succeed);
        waitFor("the code sent", () -> sent.equals(ShadowToast.getTextOfLatestToast()));
        // The number is changed after the code was sent, and the button is checked at once with no
        // wait. Any re-enabling on the text change would therefore show here.
        phone.setText("13900000217");
        assertFalse(activity.findViewById(R.id.btn_resend_vcode).isEnabled());
        controller.pause().stop().destroy(); // stops its resend countdown
    }
}
