/*
 * Changes the signed-in account's password through the page's old and new fields. The change
 * helper waits for the page to finish only when the old password is the registered "secret1". With
 * a wrong one it returns at once, and the test then waits for the refusal toast and checks that
 * the page stayed open.
 */
package com.minonix.rtoyapp.account.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.view.CustomEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Changing the toy account's password: the cloud takes the new one only with the right old one. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {

    @Test
    public void newPasswordWorksForTheNextLogin() {
        ToyTestSupport.signIn("13900000107");
        change("secret1", "newpass2");
        assertEquals(text(R.string.update_pwd_succeed), ShadowToast.getTextOfLatestToast());
        // login throws an AssertionError on a refusal, so passing proves the cloud took
        // "newpass2".
        ToyTestSupport.login("13900000107", "newpass2");
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        ToyTestSupport.signIn("13900000108");
        UpdatePasswordActivity activity = change("wrong12", "newpass2");
        waitFor("the refusal", () -> text(R.string.old_pwd_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, activity.isFinishing());
    }

    private static UpdatePasswordActivity change(String oldPassword, String newPassword) {
        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        ((CustomEditText) activity.findViewById(R.id.old_pwd)).setText(oldPassword);
        ((CustomEditText) activity.findViewById(R.id.new_password)).setText(newPassword);
        click(activity.findViewById(R.id.btn_finish));
        // The condition hangs on the literal "secret1" that ToyTestSupport.register sets. Any
        // other old password, such as "wrong12", skips the wait, so the caller must wait on its
        // own signal.
        if (oldPassword.equals("secret1")) waitFor("the password changed", activity::isFinishing);
        return activity;
    }

    /**
     * Reads from the application context, so it works in static helpers without an activity.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
