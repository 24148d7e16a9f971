package com.cylebex.enlighten.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cartoon page's collection hint (its opener, the other version's cartoon page, stays out): shown for an album, "got it" closes it. */
@RunWith(RobolectricTestRunner.class)
public class AnimHintDialogTest {
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    @Test
    public void theHintShowsAndGotItClosesIt() {
        Activity host = opened.add(Robolectric.buildActivity(Activity.class)).setup().get();
        AnimHintDialog hint = new AnimHintDialog(host);
        hint.show("AnimationDetail", "律动动画");
        assertTrue(hint.isShowing());

        AppTestSupport.click(hint.findViewById(R.id.tv_i_know));
        assertFalse(hint.isShowing());
    }
}
