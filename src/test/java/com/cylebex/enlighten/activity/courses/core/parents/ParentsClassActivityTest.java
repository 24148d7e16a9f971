/*
 * Signs an account in on the test server and opens the parents class through its scheme link. It
 * then checks the list the server fills: a header row followed by two videos, the first open and
 * the second locked.
 */
package com.cylebex.enlighten.activity.courses.core.parents;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.ParentsClassItemBean;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.drakeet.multitype.MultiTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The month-age course's parents class from its scheme link: its short videos, a members' one locked. */
@RunWith(RobolectricTestRunner.class)
public class ParentsClassActivityTest {
    @Test
    public void parentsClassListsItsVideos() {
        // The static person field is cleared before signing in, so nothing an earlier test left in
        // it is read.
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005526");
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://pc/parentsClass");
        ParentsClassActivity screen = CourseTestSupport.started(ParentsClassActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_parent_class);

        // the dateline row, then the two videos
        MeTestSupport.waitFor("the videos", () -> list.getAdapter().getItemCount() == 3);
        // The adapter is cast to MultiTypeAdapter so its raw items can be read as beans rather
        // than as views.
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        // isLock is an int here: 0 for the open video at index 1 and 1 for the locked one at index
        // 2. Index 0 is the header row.
        assertEquals(0, ((ParentsClassItemBean) adapter.getItems().get(1)).isLock());
        assertEquals(1, ((ParentsClassItemBean) adapter.getItems().get(2)).isLock());
    }
}
