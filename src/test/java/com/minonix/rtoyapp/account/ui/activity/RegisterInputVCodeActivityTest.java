/*
 * Starts the code page with a phone extra and asks for a code, which it reads from the stub
 * server's store. It registers with password "secret1" and checks that the page finishes into the
 * identity page with the new account signed in. The last step binds a toy through the SDK under
 * the new account's user id, and that fails the test if the cloud does not accept the account.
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
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.view.CustomEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Registering a toy account with the code sent to the phone signs the new account in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterInputVCodeActivityTest {

    @Test
    public void registeredAccountIsSignedInAndGoesOnToTheIdentityPage() {
        AppTestSupport.server();
        // The phone arrives only through the "EXTRA_PHONE" extra, so the store lookup below must
        // use the same number string.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RegisterInputVCodeActivity.class)
                .putExtra("EXTRA_PHONE", "13900000111");
        ActivityController<RegisterInputVCodeActivity> controller = Robolectric.buildActivity(RegisterInputVCodeActivity.class, start).setup();
        RegisterInputVCodeActivity activity = controller.get();
        click(activity.findViewById(R.id.btn_resend_vcode));
        String sent = RuntimeEnvironment.getApplication().getString(R.string.send_verification_succeed);
        // Waiting for the sent toast keeps the read of lastSmsCode after the send request has been
        // answered.
        waitFor("the code sent", () -> sent.equals(ShadowToast.getTextOfLatestToast()));
        ((CustomEditText) activity.findViewById(R.id.input_vcode))
                .setText(AppTestSupport.server().store().lastSmsCode("13900000111"));
        ((CustomEditText) activity.findViewById(R.id.pwd)).setText("secret1");
        click(activity.findViewById(R.id.btn_finish));
        waitFor("the account registered", activity::isFinishing);
        assertEquals(IdentityInFamilyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy(); // stops its resend countdown
        // signed in as the new account: the identity page's next step binds a toy to it
        assertEquals("13900000111", AccountUtil.getLoginData().getPhone());
        // bindToy passes AccountUtil.getUserId(), so it works only if registering left the new
        // account's id stored; call throws an AssertionError on a refusal.
        ToyTestSupport.bindToy();
    }
}
