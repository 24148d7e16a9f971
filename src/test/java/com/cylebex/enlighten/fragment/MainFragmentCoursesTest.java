/*
 * These tests host MainFragment in a bare FragmentActivity against the stub server and check what
 * an account that bought nothing sees. open() clears the cached profile, signs in the given
 * account, commits the fragment and returns its view. It also stores the activity in host, which
 * the tests later read through its Robolectric shadow to see which screen a tap started. So open()
 * must run before any shadow check, and each test polls with waitFor until the server's answer has
 * been bound.
 */
package com.cylebex.enlighten.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeCourseListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older home page (nothing opens it; hosted as a home tab): with no course bought, the courses show as sale banners and a parents' course opens its list; the points strip offers no invitation. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentCoursesTest {
    /**
     * add() returns the activity controller it is given, so setup() can be chained on every
     * activity the rule is handed.
     */
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    /**
     * Set by open(). It stays null until a test calls open().
     */
    private FragmentActivity host;

    private View open(String mobile) {
        // Cleared so that a profile left in this static by an earlier test does not carry over
        // into this sign-in.
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), mobile);
        host = opened.add(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
        MainFragment page = new MainFragment();
        // commitNow attaches the fragment synchronously, so getView() on the next line already
        // returns the inflated page.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.getView();
    }

    @Test
    public void unboughtCoursesShowAsBannersAndTheParentsCourseOpensItsList() {
        View root = open("13800001516");
        ViewGroup parents = root.findViewById(R.id.ll_parents_course_layout);
        // Banners are added only after the server answers, so the count is polled rather than read
        // straight away.
        MeTestSupport.waitFor("the parents' course banner", () -> parents.getChildCount() > 0);

        assertEquals(1, parents.getChildCount());
        // one sale banner for each of the content file's courses, none of them bought
        assertEquals(AppTestSupport.server().content().array("courses").size(), ((ViewGroup) root.findViewById(R.id.ll_baby_course_layout)).getChildCount());
        // Nothing is bought, so the container for bought courses is hidden and only sale banners
        // remain.
        assertEquals(View.GONE, root.findViewById(R.id.ll_main_course_container).getVisibility());
        // The tap goes to the unpaid image of the single parents' banner, which must start the
        // course list for the lesson id the server content gives.
        MeTestSupport.tap(parents.getChildAt(0).findViewById(R.id.sdv_unpaid));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ParentCollegeCourseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pfc-1", next.getStringExtra("lesson_id"));
    }

    @Test
    public void thePointsStripShowsTheServersTextsAndNoPointsWithoutACourse() {
        View root = open("13800001517");
        TextView bottom = root.findViewById(R.id.tv_integral_bottom);
        // getText() returns a CharSequence, so contentEquals compares it to the server's text
        // without converting it to a String first.
        MeTestSupport.waitFor("the points strip", () -> "积分可兑换玩具和绘本".contentEquals(bottom.getText()));
        assertEquals("0", ((TextView) root.findViewById(R.id.zh_integral)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.tv_next).getVisibility());
        MeTestSupport.tap(root.findViewById(R.id.ll_integral_right));
        // With no invitation on offer, tapping the right-hand part of the strip starts nothing, so
        // the next started activity is null.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
