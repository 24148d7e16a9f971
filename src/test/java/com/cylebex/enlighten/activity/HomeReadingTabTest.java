/*
 * Drives the older HomeActivity through its tab indicator and checks the prompt to stay on the
 * reading tab. The test signs in, saves the app-is-back flag and passes a notification-opened
 * broadcast to the push receiver. It then opens HomeActivity through the OpenedScreens rule. Each
 * tab tap goes through the tab helper, and the ViewPager's current item shows whether the dialog
 * held a leave back or let it through.
 */
package com.cylebex.enlighten.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.receiver.MyJPushReceiver;
import com.cylebex.enlighten.util.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The older home screen's reading tab: leaving it before today's reading asks to stay (once a day); giving up goes to the tapped tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeReadingTabTest {
    @Rule
    public final OpenedScreens screens = new OpenedScreens();

    /**
     * Searches the tree depth-first for a TextView whose text equals the title, then climbs to the
     * first ancestor with a click listener, so a tap lands on the tab's clickable container and
     * not on its label. Returns null when no view in the tree has that text.
     */
    private static View tab(View v, String title) {
        if (v instanceof TextView && title.contentEquals(((TextView) v).getText())) {
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            return v;
        }
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = tab(((ViewGroup) v).getChildAt(i), title);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void leavingTheReadingTabBeforeReadingTodayAsksToStayAndGivingUpGoesOn() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800001514");
        Preferences.saveAppIsBack(true);
        new MyJPushReceiver().onReceive(MainApplication.getInstance(),
                new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.ALERT", "新内容上线"));
        HomeActivity home = screens.openNext(HomeActivity.class).get();
        View indicator = home.findViewById(R.id.magic_indicator);
        // The indicator fills in its tabs after the screen is set up, so the test waits until the
        // 商城 title can be found before it taps anything.
        MeTestSupport.waitFor("the tabs", () -> tab(indicator, "商城") != null);
        ViewPager pager = home.findViewById(R.id.viewpager);
        MeTestSupport.tap(tab(indicator, "读书会"));
        // Tapping the 读书会 tab moves the pager to index 1, the page that the later leave is
        // measured against.
        assertEquals(1, pager.getCurrentItem());

        // The first leave of the day is held back: the dialog shows and the pager stays at index
        // 1.
        MeTestSupport.tap(tab(indicator, "商城"));
        Dialog stay = ShadowDialog.getLatestDialog();
        assertNotNull(stay);
        assertTrue(stay.isShowing());
        assertEquals(1, pager.getCurrentItem());
        // Only the give-up button lets the leave go on, to index 2, the page of the tab that was
        // tapped.
        MeTestSupport.tap(stay.findViewById(R.id.tv_i_giveup));
        assertEquals(2, pager.getCurrentItem());

        // asked once a day: leaving the reading tab again goes straight on
        MeTestSupport.tap(tab(indicator, "读书会"));
        MeTestSupport.tap(tab(indicator, "商城"));
        assertEquals(2, pager.getCurrentItem());
        // The check is made on the dialog object from the first prompt, which stays dismissed
        // after this second leave.
        assertFalse(stay.isShowing());
    }
}
