/*
 * Robolectric tests for ToyGalleryActivity against the stub server. The open helper signs a given
 * number in and builds the page through the OpenedScreens rule. It then waits for the first age
 * tab's five rows, so every test starts from the same loaded list. The tests read bound rows by
 * adapter position. They then check that a free toy starts ContentVideoDetailActivity with its
 * video id, that a members' toy on an unpaid account only shows VipLockDialog, and that the second
 * tab lists every toy and buyer show.
 */
package com.cylebex.enlighten.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The toy gallery (its opener, the other-version home page, gives no extras): an age tab's toys and buyer shows. */
@RunWith(RobolectricTestRunner.class)
public class ToyGalleryActivityTest {
    /**
     * Opened screens are registered here; openNext later takes the next started screen of a given
     * class from it.
     */
    @Rule
    public final OpenedScreens screens = new OpenedScreens();

    // rows: the age tab strip, the first tab's two toys, its one buyer show and the no-more-data row
    private ToyGalleryActivity open(String mobile) {
        MeTestSupport.signedIn(AppTestSupport.server(), mobile);
        // The controller is handed to the rule before get(), so screens the page starts can be
        // followed.
        ToyGalleryActivity page = screens.add(Robolectric.buildActivity(ToyGalleryActivity.class).setup()).get();
        RecyclerView list = page.findViewById(R.id.contentRv);
        // Five rows, per the comment above: tab strip, two toys, one buyer show, no-more-data.
        AppTestSupport.waitFor("the toys", () -> list.getAdapter().getItemCount() == 5);
        return page;
    }

    /**
     * Same scroll-then-wait as elsewhere: a holder exists only once its position is laid out.
     */
    private static View row(ToyGalleryActivity page, int position) {
        RecyclerView list = page.findViewById(R.id.contentRv);
        list.scrollToPosition(position);
        AppTestSupport.waitFor("the row", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void galleryShowsTheToysAndBuyerShowsAndOpensAFreeToy() {
        ToyGalleryActivity page = open("13813130004");
        // Row 3 is the first tab's buyer show.
        assertEquals("豆豆爸爸", ((TextView) row(page, 3).findViewById(R.id.nickNameTxt)).getText().toString());
        // Row 1 is the first toy, which is free for this account.
        View toy = row(page, 1);
        assertEquals("摇摇铃", ((TextView) toy.findViewById(R.id.toyNameTxt)).getText().toString());

        AppTestSupport.click(toy);
        // peek leaves the intent queued, so openNext can still consume it.
        AppTestSupport.waitFor("the toy's video", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("cv-804", screens.openNext(ContentVideoDetailActivity.class).getIntent().getStringExtra("video_id"));
    }

    @Test
    public void aMembersToyStaysLockedForAnUnpaidAccount() {
        ToyGalleryActivity page = open("13813130005");
        // Row 2 is the second toy, a members' toy; the unpaid account gets the lock dialog instead
        // of a video.
        AppTestSupport.click(row(page, 2));
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("VipLockDialog"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theAllAgesTabShowsEveryToyAndBuyerShow() {
        ToyGalleryActivity page = open("13813130006");
        // Row 0 is the tab strip; child 1 of its indicator is the all-ages tab.
        LinearLayout tabs = row(page, 0).findViewById(R.id.indicatorLl);
        AppTestSupport.click(tabs.getChildAt(1));
        // the tab strip, both toys, the three buyer shows and the no-more-data row
        assertEquals(7, ((RecyclerView) page.findViewById(R.id.contentRv)).getAdapter().getItemCount());
        // With all shows listed, row 2 is the second toy.
        assertEquals("彩虹叠叠杯", ((TextView) row(page, 2).findViewById(R.id.toyNameTxt)).getText().toString());
    }
}
