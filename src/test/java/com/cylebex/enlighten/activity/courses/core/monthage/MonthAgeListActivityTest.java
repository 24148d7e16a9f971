/*
 * Opens the month page for an account that has redeemed the "pc" course and checks how it pages.
 * The page opens on item 1, a synthetic rightward drag moves it to item 0, one Back returns to 1,
 * and a second Back finishes the activity. The second test recreates the activity and counts each
 * language's cartoon themes. It does this by finding AnimationHomeFragment and its child pages
 * through the tags a fragment pager gives them. Both tests clear the static
 * MainApplication.personInfo first, so no earlier test's person carries over.
 */
package com.cylebex.enlighten.activity.courses.core.monthage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.fragment.courses.core.AnimationHomeFragment;
import com.cylebex.enlighten.view.MonthAgeViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The month page holds the cartoons (page 0) and the month list (page 1), and opens on the list. */
@RunWith(RobolectricTestRunner.class)
public class MonthAgeListActivityTest {
    /**
     * Sends both key events because Activity handles Back when the key is released. A key-down
     * alone would neither turn the page nor finish.
     */
    private static void back(MonthAgeListActivity page) {
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A swipe to the right shows the cartoons; Back there returns to the list, Back on the list closes. */
    @Test
    public void swipeShowsTheCartoonsAndBackReturnsToTheList() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005565");
        CourseTestSupport.redeemed(AppTestSupport.server(), "pc", "course-pc");
        MonthAgeListActivity.start(MainApplication.getInstance(), 8, 2, "", null, false);
        MonthAgeListActivity page = CourseTestSupport.started(MonthAgeListActivity.class);
        MonthAgeViewPager pager = page.findViewById(R.id.vp_month_age);
        // The page opens on the list, which is item 1.
        assertEquals(1, pager.getCurrentItem());

        long down = SystemClock.uptimeMillis();
        // The finger goes down 20 pixels from the left edge.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 200, 0));
        // Moves in 20-pixel steps up to 20 pixels from the right edge, with each event time at x/4
        // ms. For a 320-pixel pager that is 14 moves, x = 40..300, with the last at down + 75 ms.
        for (int x = 40; x <= pager.getWidth() - 20; x += 20) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + x / 4, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        // The lift comes after the last move, at width/4 ms, which is 80 ms for a 320-pixel pager.
        // A rightward drag moves toward the previous item, 0.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + pager.getWidth() / 4, MotionEvent.ACTION_UP, pager.getWidth() - 20, 200, 0));
        // The pager settles with an animation, so the test waits instead of asserting at once.
        MeTestSupport.waitFor("the cartoons", () -> pager.getCurrentItem() == 0);

        back(page);
        // Back on the cartoons returns to the list and leaves the activity open.
        assertEquals(1, pager.getCurrentItem());
        assertFalse(page.isFinishing());
        back(page);
        assertTrue(page.isFinishing());
    }

    /** A month page brought back by the system (turned, or restored) still shows the cartoons of each language. */
    @Test
    public void aRecreatedMonthPageStillShowsTheCartoons() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005566");
        CourseTestSupport.redeemed(AppTestSupport.server(), "pc", "course-pc");
        MonthAgeListActivity.start(MainApplication.getInstance(), 8, 2, "", null, false);
        Intent next = shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity();
        ActivityController<MonthAgeListActivity> controller = Robolectric.buildActivity(MonthAgeListActivity.class, next).setup();

        // recreate destroys the activity and builds a new one from saved state, as a rotation
        // would.
        controller.recreate();

        // The instance is fetched after recreate, because the page from before is the destroyed
        // one.
        MonthAgeListActivity page = controller.get();
        // content.json's pcCartoons: two Chinese themes, one English.
        MeTestSupport.waitFor("the Chinese cartoons", () -> cartoons(page, 0) == 2);
        MeTestSupport.waitFor("the English cartoons", () -> cartoons(page, 1) == 1);
    }

    /** The number of themes the cartoon page of the language (0 Chinese, 1 English) shows; -1 while it has no view. */
    private static int cartoons(MonthAgeListActivity page, int language) {
        // The first AnimationHomeFragment found decides the result. With none, the method returns
        // -1.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof AnimationHomeFragment)) continue;
            // "android:switcher:<pager id>:<position>" is the tag a FragmentPagerAdapter gives its
            // pages. Here the position is the language, 0 or 1.
            Fragment list = f.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + language);
            if (list == null || list.getView() == null) return -1;
            RecyclerView rows = list.getView().findViewById(R.id.enterListRv);
            // -1 while the list has no adapter keeps waitFor polling until the themes load.
            return rows.getAdapter() == null ? -1 : rows.getAdapter().getItemCount();
        }
        return -1;
    }
}
