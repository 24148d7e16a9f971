/*
 * Fills in the feedback page's suggestion and contact fields as a signed-in user and taps submit.
 * It then checks that the page finishes and that the latest toast is the app's success string.
 */
package com.minonix.rtoyapp.setting.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.view.CustomEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings' feedback page sends the suggestion and contact to the toy cloud, thanks and closes. */
@RunWith(RobolectricTestRunner.class)
public class OpinionActivityTest {

    @Test
    public void suggestionIsSent() {
        ToyTestSupport.signIn("13900000104");
        OpinionActivity activity = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.suggest)).setText("希望多些儿歌");
        ((CustomEditText) activity.findViewById(R.id.contact)).setText("13900000104");
        // The page finishing is the sign that the submit came back. The toast is checked only
        // after that.
        click(activity.findViewById(R.id.btn_submit));
        waitFor("the suggestion sent", activity::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.add_suggest_info_success),
                ShadowToast.getTextOfLatestToast());
    }
}
