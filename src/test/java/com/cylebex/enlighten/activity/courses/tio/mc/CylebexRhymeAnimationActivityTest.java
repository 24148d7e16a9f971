/*
 * Opens the rhyme hall from its link as a signed-in account that has bought nothing, then follows
 * a lesson's members-only episode into its page. On that page the lock and its unlock offer show
 * and no play is recorded, while tapping a free episode records exactly one play in the account's
 * history and hides the lock. Each screen is built from the intent the previous one started, taken
 * from the Robolectric shadow.
 */
package com.cylebex.enlighten.activity.courses.tio.mc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.stub.server.Store;
import com.cylebex.videoplayer.PlayerModel;
import com.drakeet.multitype.MultiTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The nursery-rhyme animation hall, opened by its link, and a lesson's page for an account that has bought nothing. */
@RunWith(RobolectricTestRunner.class)
public class CylebexRhymeAnimationActivityTest {

    @Test
    public void aMembersOnlyEpisodeStaysLockedWhileAFreeOnePlaysAndIsKept() {
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800008831");
        MainApplication app = MainApplication.getInstance();
        SchemeJumpUtil.dealSchemeJump(app, "cylebex://mc/index");
        CylebexRhymeAnimationActivity hall = Robolectric.buildActivity(CylebexRhymeAnimationActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView lessons = hall.findViewById(R.id.rhymeRv);
        // Both checks are needed because the count can reach 2 before the second row is laid out,
        // and findViewHolderForAdapterPosition returns null until it is.
        AppTestSupport.waitFor("the lesson", () -> lessons.getAdapter().getItemCount() == 2 && lessons.findViewHolderForAdapterPosition(1) != null);

        // The lesson's right-hand episode: the second video, members-only.
        MeTestSupport.tap(lessons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_right_layout));
        // The tap only records the intent on the shadow, and the page is then built from that same
        // intent, so its video_id extra is what the page loads.
        Intent next = shadowOf(hall).getNextStartedActivity();
        assertEquals("video-302", next.getStringExtra("video_id"));
        CylebexAnimationDetailActivity page = Robolectric.buildActivity(CylebexAnimationDetailActivity.class, next).setup().get();
        View lock = page.findViewById(R.id.lockCl);
        TextView lockText = page.findViewById(R.id.lockDescTxt);
        AppTestSupport.waitFor("the lock", () -> lockText.length() > 0);
        assertEquals(View.VISIBLE, lock.getVisibility());
        // The paid-area switch is on (content settings): the unlock offer.
        assertEquals("解锁全部内容即可查看", lockText.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.unlockBtn).getVisibility());
        // Opening a locked episode keeps nothing, so the single entry awaited later can only come
        // from the free episode.
        assertEquals(0, AppTestSupport.server().store().history(account, "video:mc").size());

        RecyclerView episodes = page.findViewById(R.id.animationRv);
        // The episode list mixes row types, so the position is looked up by id, and scrolling
        // there first lets a holder be bound before the tap.
        int free = indexOf(episodes, "video-301");
        episodes.scrollToPosition(free);
        AppTestSupport.waitFor("the free episode", () -> episodes.findViewHolderForAdapterPosition(free) != null);
        MeTestSupport.tap(episodes.findViewHolderForAdapterPosition(free).itemView);

        MeTestSupport.waitFor("its play kept", () -> AppTestSupport.server().store().history(account, "video:mc").size() == 1);
        assertEquals(View.INVISIBLE, lock.getVisibility());
    }

    /**
     * Skips items that are not a PlayerModel and returns the first matching position, or -1 when
     * there is none; for example, [a non-player item, video-302, video-301] searched for video-301
     * gives 2.
     */
    private static int indexOf(RecyclerView rv, String videoId) {
        List<?> items = ((MultiTypeAdapter) rv.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof PlayerModel && videoId.equals(((PlayerModel) items.get(i)).get_id())) return i;
        }
        return -1;
    }
}
