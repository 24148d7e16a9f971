/*
 * One Robolectric test of the newborn hall: it signs in, opens the hall for "newborn-2" through
 * its start method and builds it from the recorded intent. Once the pager has both month levels,
 * it checks that the hall opened on the level that was asked for and that the tab shows that
 * level's month range.
 */
package com.cylebex.enlighten.activity.content.game.newborn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.viewpager.widget.ViewPager;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The newborn hall, opened as the game hall's newborn row opens it: one page a month level, on the level tapped. */
@RunWith(RobolectricTestRunner.class)
public class NewbornActivityTest {

    @Test
    public void newbornHallOpensOnTheLevelTapped() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008809");
        MainApplication app = MainApplication.getInstance();
        // "newborn-2" is the id the game hall's second newborn level passes.
        NewbornActivity.start(app, "newborn-2", "GameHall");
        NewbornActivity hall = Robolectric.buildActivity(NewbornActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewPager pages = hall.findViewById(R.id.viewPager);
        // The pager's adapter is set only after the levels arrive, hence the null check before
        // counting two pages.
        AppTestSupport.waitFor("the levels", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        // Page 1 is the second level, matching the "newborn-2" id asked for.
        assertEquals(1, pages.getCurrentItem());
        TabLayout tabs = hall.findViewById(R.id.tabLayout);
        // The tab above page 1 shows that level's month range.
        assertEquals("1-3个月", String.valueOf(tabs.getTabAt(1).getText()));
    }
}
