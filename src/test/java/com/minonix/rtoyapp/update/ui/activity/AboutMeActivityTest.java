/*
 * Brings up the shared test server through AppTestSupport.server() before AboutMeActivity is
 * built. It then waits until the tv_version_new label shows the version_new_can_use string and
 * checks that the im_version_new marker is visible.
 */
package com.minonix.rtoyapp.update.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The toy module's about page asks the update host on opening and marks the newer version it answers. */
@RunWith(RobolectricTestRunner.class)
public class AboutMeActivityTest {

    @Test
    public void newerVersionIsMarked() {
        AppTestSupport.server();
        AboutMeActivity activity = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        TextView state = activity.findViewById(R.id.tv_version_new);
        // contentEquals compares against the label's CharSequence, which need not be a String.
        waitFor("the update answer", () -> activity.getString(R.string.version_new_can_use).contentEquals(state.getText()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.im_version_new).getVisibility());
    }
}
