/*
 * Signs in, opens the preparation course, and waits for the tab layout to hold the levels the stub
 * server lists. It then checks the first tab's label.
 */
package com.cylebex.enlighten.activity.courses.core.monthage;

import static org.junit.Assert.assertEquals;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 0-5 preparation course: one tab per level the server lists. */
@RunWith(RobolectricTestRunner.class)
public class PreparationCourseActivityTest {
    @Test
    public void preparationCourseShowsATabPerLevel() {
        // Clears the static person info so the newly signed-in account is the one loaded.
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005551");
        PreparationCourseActivity.start(MainApplication.getInstance(), "", false);
        PreparationCourseActivity screen = CourseTestSupport.started(PreparationCourseActivity.class);
        TabLayout tabs = screen.findViewById(R.id.tabLayout);

        // Tabs are added once the server answers. The test expects exactly two, and the first is
        // labelled "0-1岁".
        MeTestSupport.waitFor("the levels", () -> tabs.getTabCount() == 2);
        assertEquals("0-1岁", tabs.getTabAt(0).getText().toString());
    }
}
