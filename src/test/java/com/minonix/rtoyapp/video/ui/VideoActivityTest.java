package com.minonix.rtoyapp.video.ui;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The video call with the toy: the toy cloud gives the bound toy's video id and the user's token,
 * and the call is tried; the video SDK stand-in has no toy to reach, so the page says the
 * connection failed.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    @Rule
    public OpenedScreens screens = new OpenedScreens();

    @Test
    public void callToTheBoundToyIsTried() throws InterruptedException {
        ToyTestSupport.signIn("13900000143");
        ToyTestSupport.bindToy();
        CheckBox start = start();
        waitFor("the call's outcome", () -> toast(R.string.video_connect_failed));
        assertFalse(start.isChecked());
    }

    @Test
    public void withNoToyBoundTheCallIsNotTried() throws InterruptedException {
        ToyTestSupport.signIn("13900000150");
        CheckBox start = start(); // the toy cloud gave no video id: the page has nothing to call
        waitFor("the refusal", () -> toast(R.string.video_id_token_invalid));
        assertFalse(start.isChecked());
    }

    /** Opens the video page as the module does, lets the toy cloud answer, and taps start. */
    private CheckBox start() throws InterruptedException {
        VideoActivity page = screens.add(Robolectric.buildActivity(VideoActivity.class).setup()).get();
        AppTestSupport.server().awaitQuiet(100, 5000);
        waitFor("the token answer", () -> true);
        CheckBox start = page.findViewById(R.id.cbStart);
        click(start);
        return start;
    }

    private static boolean toast(int text) {
        return RuntimeEnvironment.getApplication().getString(text).equals(ShadowToast.getTextOfLatestToast());
    }
}
