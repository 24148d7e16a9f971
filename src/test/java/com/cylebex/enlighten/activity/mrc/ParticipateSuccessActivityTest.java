/*
 * Opens the plan-joined page with a start date one day ahead and the helper extras, then checks
 * the formatted date line, the item count of the section list, and that the back cross finishes
 * the screen.
 */
package com.cylebex.enlighten.activity.mrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

/** The older listening plan's joined page: the start date it was given and what the helper offers; the cross closes it. */
@RunWith(RobolectricTestRunner.class)
public class ParticipateSuccessActivityTest {

    @Test
    public void showsTheStartDateAndTheHelpersOffersAndCloses() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800007108");
        // 86,400,000 ms is 24 hours, so the start date falls on the next day.
        long date = System.currentTimeMillis() + 86_400_000L;
        Intent intent = new Intent(MainApplication.getInstance(), ParticipateSuccessActivity.class)
                .putExtra("extra_date", date).putExtra("extra_wxh", "helper").putExtra("extra_qrcode", "")
                .putExtra("extra_mp_path", "pages/index");
        ParticipateSuccessActivity screen = Robolectric.buildActivity(ParticipateSuccessActivity.class, intent).setup().get();
        // The expected text formats the same timestamp with the same month-day pattern, then
        // appends the fixed wording that marks the date as the next day.
        assertEquals(new SimpleDateFormat("MM月dd日").format(date) + "（明天）起，即可开始听书任务",
                ((TextView) screen.findViewById(R.id.tv_start_date)).getText().toString());
        // The section list is expected to hold four items for these extras. This is checked right
        // after setup() with no wait, so the items are built locally.
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.rv_section)).getAdapter().getItemCount());

        AppTestSupport.click(screen.findViewById(R.id.iv_back));
        assertTrue(screen.isFinishing());
    }
}
