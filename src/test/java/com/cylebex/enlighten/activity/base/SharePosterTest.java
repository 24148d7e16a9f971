/*
 * Opens ThemeShareActivity from a plain host activity through its start helper, taps the session
 * share button, and waits for the toast asking for the sharing app to be installed; the poster
 * screen must stay open. After each test the main looper runs on for 300 ms, then the ToastUtils
 * statics are cleared.
 */
package com.cylebex.enlighten.activity.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.activity.courses.classical.ThemeShareActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A share poster: sharing it needs WeChat on the device. */
@RunWith(RobolectricTestRunner.class)
public class SharePosterTest {

    /** The app keeps its toasts in statics, made on this test's application: later tests make their own. */
    @After
    public void forgetToasts() {
        // Lets main-looper tasks due within the next 300 ms run before the toast statics are
        // dropped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // A chained assignment sets all five statics to null in one statement.
        ToastUtils.toast = ToastUtils.toast2 = ToastUtils.errorToast = ToastUtils.lockToast = ToastUtils.normalToast = null;
    }

    /** The words of the latest toast (the app draws its own toast views). */
    private static String toastText(View view) {
        // Collects text depth-first. A TextView gives its text, a group gives its children's text
        // joined in order, and any other view gives an empty string.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(toastText(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    @Test
    public void sharingAPosterWithoutWechatAsksToInstallIt() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800015001");
        Activity course = Robolectric.buildActivity(Activity.class).setup().get();
        // The first two arguments are null; the last three are the poster's texts.
        ThemeShareActivity.start(course, null, null, "古典乐", "春之声", "第一课");
        ThemeShareActivity poster = Robolectric.buildActivity(ThemeShareActivity.class,
                shadowOf(course).getNextStartedActivity()).setup().get();

        MeTestSupport.tap(poster.findViewById(R.id.ll_session));
        // The wait keeps polling while the latest toast is missing or its joined text lacks the
        // install prompt, so an earlier toast does not end it.
        MeTestSupport.waitFor("the toast", () -> ShadowToast.getLatestToast() != null
                && toastText(ShadowToast.getLatestToast().getView()).contains("请先安装微信"));
        assertFalse(poster.isFinishing());
    }
}
