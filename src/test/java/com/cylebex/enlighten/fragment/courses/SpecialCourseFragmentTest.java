/*
 * These tests open SpecialCourseActivity and find the SpecialCourseFragment it places in
 * containerFl. From there they inspect the fragment's binding and its MultiTypeAdapter rows, the
 * tracking start time the page records, and what its course card launches. setUp takes the stub
 * server and clears the cached profile before each test, so every test signs in its own account
 * from a clean state.
 */
package com.cylebex.enlighten.fragment.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.SpecialCourseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseDetailActivity;
import com.cylebex.enlighten.bean.FamilyEduBanner;
import com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.stub.server.ApiServer;
import com.drakeet.multitype.MultiTypeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The courses tab as the Me tab opens it (SpecialCourseActivity): my courses and its banner. */
@RunWith(RobolectricTestRunner.class)
public class SpecialCourseFragmentTest {
    /**
     * Shared by every test and reset in setUp.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        MainApplication.personInfo = null;
    }

    @Test
    public void coursesTabShowsTheServersBannerAndCachesTheCourseList() {
        MeTestSupport.signedIn(server, "13800005501");
        SpecialCourseActivity screen = Robolectric.buildActivity(SpecialCourseActivity.class).setup().get();
        // The tab is read from the activity's fragment manager, so its binding can be reached
        // directly without going through the view tree.
        SpecialCourseFragment tab = (SpecialCourseFragment) screen.getSupportFragmentManager().findFragmentById(R.id.containerFl);
        RecyclerView list = tab.binding.pageRv;

        // spacer, spacer, banner, spacer; an account that bought nothing has no course rows
        MeTestSupport.waitFor("the courses page", () -> list.getAdapter().getItemCount() == 4);
        // Index 2 is the banner in the spacer, spacer, banner, spacer layout that the count of
        // four implies.
        Object row = ((MultiTypeAdapter) list.getAdapter()).getItems().get(2);
        assertTrue(row instanceof FamilyEduBanner);
        assertEquals("cylebex://go/myCourse", ((FamilyEduBanner) row).getBanner().get(0).getUrl());
        assertEquals(View.GONE, tab.binding.titleImg.getVisibility());
        // After loading, the course list is cached as a JSON array. It is empty here because this
        // account bought nothing.
        assertEquals("[]", Preferences.getSpecialCourseTabCacheData());
    }

    /** The page shown as its screen opens reports its page view, which its visible time is measured from. */
    @Test
    public void theCoursesPageReportsItsPageViewWhenItsScreenOpens() {
        MeTestSupport.signedIn(server, "13800005502");
        // The entry is removed first, so the assertion can only pass if opening the screen records
        // a new start time.
        BuryDataManager.getInstance().screenStartTimes.remove("CourseTab");

        // Only setup() is needed, because the page view is reported while the activity is created
        // and resumed.
        Robolectric.buildActivity(SpecialCourseActivity.class).setup();

        assertNotNull(BuryDataManager.getInstance().screenStartTimes.get("CourseTab"));
    }

    /** A redeemed sticko code: its course's own card, which opens the set the code activated. */
    @Test
    public void aStickoCardOpensItsSet() {
        MeTestSupport.signedIn(server, "13800038105");
        // The redeemed code makes the server list the "course-so" course for this account, with
        // set "so-1" activated.
        CourseTestSupport.redeemed(server, "so", "course-so", "so-1");
        SpecialCourseActivity screen = Robolectric.buildActivity(SpecialCourseActivity.class).setup().get();
        MeTestSupport.waitFor("the card", () -> CrmTimetableTest.find(screen.getWindow().getDecorView(), "贴贴课") != null);
        View card = CrmTimetableTest.find(screen.getWindow().getDecorView(), "贴贴课");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();

        MeTestSupport.tap(card);
        // started() gives back the detail activity that the tap launched, so its fields and window
        // can be inspected.
        StickoCourseDetailActivity set = CourseTestSupport.started(StickoCourseDetailActivity.class);
        assertEquals("so-1", set.setId);
        // The set's video title appears only after the detail screen loads the set from the
        // server.
        MeTestSupport.waitFor("the set's videos", () -> CrmTimetableTest.find(set.getWindow().getDecorView(), "一起拍拍手") != null);
    }
}
