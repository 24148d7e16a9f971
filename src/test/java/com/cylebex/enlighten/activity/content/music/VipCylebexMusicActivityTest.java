/*
 * Drives the music hall under Robolectric against the server returned by AppTestSupport.server().
 * The first test starts the hall through its own start method and turns the recorded intent into a
 * live activity. It then waits for the MultiTypeAdapter rows, follows the white-noise row's "more"
 * link into WhiteNoisyMusicActivity, and taps a locked sound. The second test skips the network
 * and calls the hall's album-loaded callback directly with an album whose track list is empty.
 * Both tests clear the static MainApplication.personInfo before signing in, so no earlier
 * account's data is in place.
 */
package com.cylebex.enlighten.activity.content.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.content.music.whitenoisy.WhiteNoisyMusicActivity;
import com.cylebex.enlighten.bean.gallery.Album;
import com.cylebex.enlighten.bean.vip.BigBean;
import com.cylebex.enlighten.bean.vip.ChildrenBean;
import com.cylebex.enlighten.bean.vip.WhiteNoisyBean;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.view.dialog.OnlyForVipMemberDialog;
import com.cylebex.enlighten.view.dialog.UserRightsPostponeDialog;
import com.drakeet.multitype.MultiTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

/** The music hall, opened as the home tab's "more" opens it, and its white-noise page. */
@RunWith(RobolectricTestRunner.class)
public class VipCylebexMusicActivityTest {

    @Test
    public void musicHallShowsItsRowsAndWhiteNoiseStaysLockedWithoutACard() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008802");
        // Makes Settings.canDrawOverlays report the permission as granted for whatever the hall or
        // its player checks while this test runs.
        ShadowSettings.setCanDrawOverlays(true);
        MainApplication app = MainApplication.getInstance();
        // start only records an intent on the application's shadow; getNextStartedActivity pops
        // it, and setup runs create, start and resume so the views exist.
        VipCylebexMusicActivity.start(app);
        VipCylebexMusicActivity hall = Robolectric.buildActivity(VipCylebexMusicActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView page = hall.findViewById(R.id.recyclerview);
        // waitFor polls the condition until it holds; indexOf gives -1 both before the adapter is
        // set and while no BigBean row is present, so > 0 waits for a BigBean after the first row.
        AppTestSupport.waitFor("the rows", () -> indexOf(page, BigBean.class) > 0);
        assertTrue(indexOf(page, ChildrenBean.class) >= 0);
        // The first BigBean in list order must carry this title.
        assertEquals("宝宝儿歌", ((BigBean) items(page).get(indexOf(page, BigBean.class))).getTitle());

        int noise = indexOf(page, WhiteNoisyBean.class);
        // A view holder exists only for a laid-out row, so the row is scrolled in and the next
        // line waits for its holder before clicking inside it.
        page.scrollToPosition(noise);
        AppTestSupport.waitFor("the white-noise row", () -> page.findViewHolderForAdapterPosition(noise) != null);
        AppTestSupport.click(page.findViewHolderForAdapterPosition(noise).itemView.findViewById(R.id.tv_more));
        // The click fires its intent from the hall, so it is read from the hall's shadow rather
        // than the application's.
        Intent next = shadowOf(hall).getNextStartedActivity();
        assertEquals(WhiteNoisyMusicActivity.class.getName(), next.getComponent().getClassName());

        WhiteNoisyMusicActivity sounds = Robolectric.buildActivity(WhiteNoisyMusicActivity.class, next).setup().get();
        RecyclerView grid = sounds.findViewById(R.id.recyclerview);
        // Exactly three sound cells must be laid out; child 0 is then the first cell, which shows
        // the lock icon.
        AppTestSupport.waitFor("the sounds", () -> grid.getChildCount() == 3);
        View rain = grid.getChildAt(0);
        assertEquals(View.VISIBLE, rain.findViewById(R.id.iv_lock).getVisibility());
        AppTestSupport.click(rain);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Either dialog counts as a refusal, as long as it is showing.
        assertTrue((dialog instanceof OnlyForVipMemberDialog || dialog instanceof UserRightsPostponeDialog) && dialog.isShowing());
        // The sound's key and album must not be current in the shared AudioController, so the
        // locked tap queued nothing.
        assertFalse(AudioController.get().isCurrentMusic("noise-501", "album-noise-1", PlayTypeEnum.MUSIC_INFO));
    }

    /** An album whose answer holds no tracks, as the presenter hands it on after a play tap: nothing plays and the hall stays. */
    @Test
    public void anAlbumFetchedWithNoTracksPlaysNothing() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008803");
        MainApplication app = MainApplication.getInstance();
        VipCylebexMusicActivity.start(app);
        VipCylebexMusicActivity hall = Robolectric.buildActivity(VipCylebexMusicActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        // Feeds the callback an Album built with an empty ArrayList of tracks; the final 7 is
        // passed through as given.
        hall.getMusicAlbumListByIdSuccess("album-empty",
                new Album("album-empty", "空专辑", "", null, false, "#efc45a", new ArrayList<>(), null), 7);

        // With no tracks, the album must not become the current one and the hall must stay open.
        assertFalse(AudioController.get().isCurrentAlbum("album-empty", PlayTypeEnum.MUSIC_INFO));
        assertFalse(hall.isFinishing());
    }

    /**
     * A null adapter yields an empty list, so the helpers return -1 instead of throwing before the
     * hall binds its rows.
     */
    private static List<?> items(RecyclerView page) {
        return page.getAdapter() == null ? java.util.Collections.emptyList() : ((MultiTypeAdapter) page.getAdapter()).getItems();
    }

    /**
     * Linear scan that returns the first index whose item is an instance of type, subclasses
     * included, or -1; for items [SmallBean, BigBean] and BigBean.class it returns 1.
     */
    private static int indexOf(RecyclerView page, Class<?> type) {
        List<?> items = items(page);
        for (int i = 0; i < items.size(); i++) if (type.isInstance(items.get(i))) return i;
        return -1;
    }
}
