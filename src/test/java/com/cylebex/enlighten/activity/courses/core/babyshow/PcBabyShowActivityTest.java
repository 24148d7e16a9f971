package com.cylebex.enlighten.activity.courses.core.babyshow;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.core.EarlyCoreNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The core course's baby-show list (core home -> 宝宝秀): today's shows at its top. */
@RunWith(RobolectricTestRunner.class)
public class PcBabyShowActivityTest {
    @Test
    public void babyShowListOpensWithTodaysShows() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800003601");
        EarlyCoreNewActivity.start(MainApplication.getInstance());
        EarlyCoreNewActivity home = CourseTestSupport.started(EarlyCoreNewActivity.class);
        MeTestSupport.tap(home.findViewById(R.id.iv_baby_show));
        PcBabyShowActivity list = CourseTestSupport.started(PcBabyShowActivity.class);
        RecyclerView shows = list.findViewById(R.id.rv_baby_show);

        MeTestSupport.waitFor("today's shows", () -> shows.getChildCount() > 0
                && shows.getChildAt(0).findViewById(R.id.viewPager) != null
                && ((ViewPager) shows.getChildAt(0).findViewById(R.id.viewPager)).getChildCount() > 0);
        ViewPager today = shows.getChildAt(0).findViewById(R.id.viewPager);
        assertEquals("第一次涂鸦", ((TextView) today.getChildAt(0).findViewById(R.id.titleTxt)).getText().toString());
    }
}
