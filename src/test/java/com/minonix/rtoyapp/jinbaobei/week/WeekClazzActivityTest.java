/*
 * Signs in, binds a toy, adds a baby nine months old and logs in again, then opens the toy home
 * page. The first row of the home list is the baby row: its title must name the week's class.
 * Tapping the row's week-class area must open the class screen, whose song list is checked by the
 * first entry's title.
 */
package com.minonix.rtoyapp.jinbaobei.week;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.home.ui.activity.HomePageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** The toy home's baby row names the week's class for the baby's age; tapped, it lists the class's songs. */
@RunWith(RobolectricTestRunner.class)
public class WeekClazzActivityTest {
    @Rule
    public OpenedScreens screens = new OpenedScreens();

    @Test
    public void babyRowOpensTheWeeksClass() {
        ToyTestSupport.signIn("13900000161");
        ToyTestSupport.bindToy();
        ToyTestSupport.addBaby("米粒", LocalDate.now().minusMonths(9).toString());
        // Logging in again reloads the account, so the home page sees the baby just added.
        ToyTestSupport.login("13900000161", "secret1");
        HomePageActivity home = screens.add(Robolectric.buildActivity(HomePageActivity.class).setup()).get();
        RecyclerView rows = home.findViewById(R.id.recycle_view);
        waitFor("the baby row", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0
                && rows.findViewHolderForAdapterPosition(0) != null);
        android.view.View babyRow = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("摇篮曲", ((TextView) babyRow.findViewById(R.id.tvTitle)).getText().toString());
        click(babyRow.findViewById(R.id.rl_week_class));
        WeekClazzActivity page = screens.openNext(WeekClazzActivity.class).get();
        LinearLayout songs = page.findViewById(R.id.llResource);
        // each song is a row (number, title, arrow) followed by a line
        waitFor("the class's songs", () -> songs.getChildCount() > 0);
        // Child 1 of the first song row is therefore its title.
        assertEquals("小星星", ((TextView) ((ViewGroup) songs.getChildAt(0)).getChildAt(1)).getText().toString());
    }
}
