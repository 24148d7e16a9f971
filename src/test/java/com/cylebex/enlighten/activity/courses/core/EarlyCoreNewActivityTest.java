package com.cylebex.enlighten.activity.courses.core;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The month-age core course's home: its road map holds a stop for each month of its levels. */
@RunWith(RobolectricTestRunner.class)
public class EarlyCoreNewActivityTest {
    @Test
    public void coreHomeShowsAStopPerMonth() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005561");
        EarlyCoreNewActivity.start(MainApplication.getInstance());
        EarlyCoreNewActivity screen = CourseTestSupport.started(EarlyCoreNewActivity.class);
        RecyclerView roadMap = screen.findViewById(R.id.core_index_recycler_view);

        MeTestSupport.waitFor("the months", () -> roadMap.getAdapter() != null && roadMap.getAdapter().getItemCount() == 6);
        assertEquals(6, roadMap.getAdapter().getItemCount());
    }
}
