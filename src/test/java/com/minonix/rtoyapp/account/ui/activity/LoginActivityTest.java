/*
 * Registers an account through the toy SDK, which leaves it signed out. It then fills the login
 * form by child position and clicks its third child. Finally it checks the stored login data and
 * that an account without a toy is sent on to the toy-adding screen.
 */
package com.minonix.rtoyapp.account.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;

import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.bind.ui.activity.PreAddPuddingActivity;
import com.minonix.rtoyapp.utils.AccountUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The toy account's login screen signs in with the phone and password the toy cloud knows. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void loginWithTheRegisteredPasswordOpensAddingAToy() {
        ToyTestSupport.register("13900000101");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The fields are found by position inside the content root's first child: index 0 is the
        // phone, 1 the password and 2 the submit control. Reordering the layout breaks these
        // casts.
        ViewGroup form = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("13900000101");
        ((EditText) form.getChildAt(1)).setText("secret1");
        click(form.getChildAt(2));
        // The activity finishing is taken as the sign that the login answer arrived, so the stored
        // login data is read only after that.
        waitFor("the login answer", activity::isFinishing);
        assertEquals("13900000101", AccountUtil.getLoginData().getPhone());
        // the new account has no toy yet
        assertEquals(PreAddPuddingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
