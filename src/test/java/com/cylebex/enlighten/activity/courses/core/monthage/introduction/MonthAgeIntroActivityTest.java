/*
 * Signs in, opens the month-age introduction with the values 12 and "art", and waits for its list
 * to hold the one video the stub server returns. It then checks that video's name.
 */
package com.cylebex.enlighten.activity.courses.core.monthage.introduction;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.MultiBitrateVideoInfo;
import com.drakeet.multitype.MultiTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A month-age module's introduction videos, for the baby's age. */
@RunWith(RobolectricTestRunner.class)
public class MonthAgeIntroActivityTest {
    @Test
    public void introductionListsTheModulesVideosForTheAge() {
        // Clears the static person info so the signed-in account below is the one loaded.
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005523");
        MonthAgeIntroActivity.Companion.start(MainApplication.getInstance(), 12, "art");
        MonthAgeIntroActivity screen = CourseTestSupport.started(MonthAgeIntroActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_intro);

        // The videos load asynchronously. The count reaching exactly 1 means the server's list has
        // arrived.
        MeTestSupport.waitFor("the videos", () -> list.getAdapter().getItemCount() == 1);
        // The item is read from the MultiTypeAdapter's backing list, not from a view, so the name
        // holds even before the row is drawn.
        assertEquals("颜色变变变", ((MultiBitrateVideoInfo) ((MultiTypeAdapter) list.getAdapter()).getItems().get(0)).name);
    }
}
