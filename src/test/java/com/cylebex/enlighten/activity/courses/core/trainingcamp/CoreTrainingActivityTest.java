/*
 * Opens the training camp through its scheme link for a newly signed-in account and checks the day
 * list the server returns, three rows in all. On the account's first day only the first row is
 * unlocked. The second test grants the calendar permissions and lays the list out so its rows have
 * view holders. It then taps the reserve button on the locked second day and expects a dialog
 * asking whether to set the camp reminder.
 */
package com.cylebex.enlighten.activity.courses.core.trainingcamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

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

        // The null check comes first because the adapter may not be set yet when polling starts.
        MeTestSupport.waitFor("the days", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        // Item 0 is day one and must be open; item 1 is the next day and must stay locked.
        assertTrue(((ContentTrainingCamp) adapter.getItems().get(0)).isUnlock());
        assertFalse(((ContentTrainingCamp) adapter.getItems().get(1)).isUnlock());
    }

    /** 预约提醒 on a locked day, with the calendar allowed: the reminder question shows. */
    @Test
    public void reservingALockedDayAsksToSetTheReminder() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800070311");
        // The permissions are granted on the application before the screen starts, so the calendar
        // is already allowed when the reminder is asked for.
        shadowOf(MainApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://pc/trainingList");
        CoreTrainingActivity screen = CourseTestSupport.started(CoreTrainingActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_training);
        MeTestSupport.waitFor("the days", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Measuring and laying the list out at 1080 by 1920 binds its rows.
        // findViewHolderForAdapterPosition only returns holders for laid-out rows, so without this
        // the tap target below would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // Position 1 is the locked second day, and tv_learn_or_reserve is the button on its row.
        MeTestSupport.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_learn_or_reserve));
        MeTestSupport.waitFor("the question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's question text is read from its tv_hint_words view.
        assertEquals("是否设置训练营开课提醒？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_words)).getText().toString());
    }
}
