/*
 * A Robolectric test that enrolls a seeded baby at a CRM centre in the stub store, saves the
 * offline-class CRM type as paid, opens home and selects the tab titled "课表". The timetable helper
 * walks home's fragments and then the schedule fragment's child fragments to find the course
 * timetable. Both layers attach asynchronously, so the helper is polled. The test ends by checking
 * the centre name that the timetable shows once the server answers.
 */
package com.cylebex.enlighten.fragment.schedule;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.fragment.schedule.crm.CourseTimeTableFragment;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashSet;

/** The schedule tab inside home, for an account whose baby is enrolled at an offline-class centre. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTabTest {

    /**
     * The search has two levels: a ScheduleFragment with a view among home's fragments, then a
     * CourseTimeTableFragment with a view among its children. It returns null until both exist,
     * and the waits below rely on that.
     */
    private static CourseTimeTableFragment timetable(HomeActivityNew home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof ScheduleFragment) || f.getView() == null) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof CourseTimeTableFragment && c.getView() != null) return (CourseTimeTableFragment) c;
            }
        }
        return null;
    }

    @Test
    public void scheduleTabShowsTheCentreTheBabyIsEnrolledAt() {
        ApiServer server = AppTestSupport.server();
        // Cleared so that home fetches the profile again instead of reusing one left in the static
        // field by an earlier test.
        MainApplication.personInfo = null;
        Store.Account account = MeTestSupport.signedIn(server, "13800009801");
        Store.Baby baby = server.store().addBaby(account);
        baby.nickName = "Mia";
        // Centre id maps to a mutable set of baby ids; the set holds only this baby, enrolling it
        // at crm-centre-1.
        account.crmCentres.put("crm-centre-1", new HashSet<>(Collections.singleton(baby.id)));
        // Saved before home is built, so the schedule tab starts with this type.
        Preferences.saveOffCrmType("paid");

        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        MeTestSupport.waitFor("the tabs", () -> tabs.getTabCount() > 0);
        // Tabs are matched by the title in their custom view rather than by index; the loop
        // selects each match and goes on to the end.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.titleTxt);
            if ("课表".contentEquals(title.getText())) tabs.getTabAt(i).select();
        }
        MeTestSupport.waitFor("the timetable", () -> timetable(home) != null);
        TextView centreName = timetable(home).binding().tvCenterName;
        // The name is filled only after the centre request returns, so non-empty text marks the
        // load.
        MeTestSupport.waitFor("the centre", () -> centreName.getText().length() > 0);

        assertEquals("上海徐汇中心", centreName.getText().toString());
    }
}
