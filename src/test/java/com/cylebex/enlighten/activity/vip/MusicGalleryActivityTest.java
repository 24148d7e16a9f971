/*
 * Robolectric tests of the music gallery page, built with no extras for a signed-in account. Each
 * test waits until the adapter holds its rows from the stub server, then picks a row by adapter
 * position. A small cover opens the album detail page, and the collection text opens the
 * favourites list. The hello card's morning page opens an album page whose song list is checked.
 * One test destroys the activity and checks that the big-cover binder is no longer registered on
 * the default EventBus.
 */
package com.cylebex.enlighten.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.music.NewFavoriteMusicListActivity;
import com.cylebex.enlighten.bean.gallery.BigCoverBean;
import com.cylebex.enlighten.bean.gallery.SmallCoverBean;
import com.drakeet.multitype.Types;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The other version's music hall (its opener, the other-version home page, gives no extras): the rows of a category shown as small covers, a cover opens its album page; the 宝贝早安 card's albums, its arrow opening their page. */
@RunWith(RobolectricTestRunner.class)
public class MusicGalleryActivityTest {

    @Test
    public void hallShowsACategorysAlbumsAndACoverOpensItsAlbum() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008853");
        MusicGalleryActivity page = Robolectric.buildActivity(MusicGalleryActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerList);
        // header, hello, band title and text, the category's title and two albums, the closing title
        AppTestSupport.waitFor("the rows", () -> page.getMAdapter().getItemCount() == 8);
        // The first small cover's index comes from the item list, so the test does not depend on
        // how many rows come before it.
        int first = page.getMAdapter().getItems().indexOf(page.getMAdapter().getItems().stream()
                .filter(o -> o instanceof SmallCoverBean).findFirst().get());
        list.scrollToPosition(first);
        AppTestSupport.waitFor("the album's row", () -> list.findViewHolderForAdapterPosition(first) != null);
        View cover = list.findViewHolderForAdapterPosition(first).itemView;
        assertEquals("中文儿歌", ((TextView) cover.findViewById(R.id.nameTxt)).getText().toString());

        AppTestSupport.click(cover);
        // Runs the main looper's pending tasks so any start queued by the click is recorded before
        // the shadow is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VipMusicDetailActivity.class.getName(), next.getComponent().getClassName());
        // The album_id extra selects the album the detail page loads.
        assertEquals("album-children-cn", next.getStringExtra("album_id"));

        // The collection link sits on the page itself, outside the list.
        AppTestSupport.click(page.findViewById(R.id.collectionTxt));
        assertEquals(NewFavoriteMusicListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBigCoverBinderLeavesTheEventBusWhenTheHallCloses() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008853");
        ActivityController<MusicGalleryActivity> controller = Robolectric.buildActivity(MusicGalleryActivity.class).setup();
        MusicGalleryActivity page = controller.get();
        // the category's albums come as small covers: no big cover row is ever bound
        AppTestSupport.waitFor("the rows", () -> page.getMAdapter().getItemCount() == 8);
        // The BigCoverBean binder is taken from the adapter's type table even though no big cover
        // row is bound, so the check covers a binder that never bound a row.
        Types types = page.getMAdapter().getTypes();
        Object binder = types.getType(types.firstIndexOf(BigCoverBean.class)).getDelegate();

        // Runs the lifecycle down to destroy; the binder must have left the bus by then.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(binder));
    }

    @Test
    public void helloCardShowsTheMorningSongsAndItsArrowOpensThem() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008854");
        MusicGalleryActivity page = Robolectric.buildActivity(MusicGalleryActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerList);
        // Position 1 is the hello card, the row after the header.
        AppTestSupport.waitFor("the hello card", () -> list.findViewHolderForAdapterPosition(1) != null);
        ViewPager pager = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.viewPager);
        // The pager adapter exposes the morning page view directly, so its song names are read
        // without swiping.
        View morning = ((com.cylebex.enlighten.itemview.gallery.music_story.HelloViewBinder.PagerAdapter) pager.getAdapter()).getMorningView();
        TextView first = morning.findViewById(R.id.name1Txt);
        assertEquals("小星星", first.getText().toString());
        // isShown also requires every parent to be visible, not just this view.
        assertTrue(first.isShown());

        AppTestSupport.click(morning.findViewById(R.id.arrow));
        // The started Intent is fed into a new activity, so the album page runs with exactly the
        // extras the arrow passed.
        VipMusicDetailActivity album = Robolectric.buildActivity(VipMusicDetailActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The adapter is null until the page has loaded, so it is checked before its count of five
        // songs.
        AppTestSupport.waitFor("the morning songs", () -> album.rvMusic.getAdapter() != null && album.rvMusic.getAdapter().getItemCount() == 5);
    }
}
