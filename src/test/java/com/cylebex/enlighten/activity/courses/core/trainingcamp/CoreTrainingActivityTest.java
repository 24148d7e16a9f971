package com.cylebex.enlighten.activity.courses.core.trainingcamp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.earlycore.ContentTrainingCamp;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.drakeet.multitype.MultiTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The training camp from its scheme link: on the account's first day only day one is open. */
@RunWith(RobolectricTestRunner.class)
public class CoreTrainingActivityTest {
    @Test
    public void trainingCampOpensOnlyTheFirstDayOnDayOne() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005525");
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://pc/trainingList");
        CoreTrainingActivity screen = CourseTestSupport.started(CoreTrainingActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_training);

        MeTestSupport.waitFor("the days", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        assertTrue(((ContentTrainingCamp) adapter.getItems().get(0)).isUnlock());
        assertFalse(((ContentTrainingCamp) adapter.getItems().get(1)).isUnlock());
    }
}
