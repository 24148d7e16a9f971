package com.cylebex.enlighten.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.music.NewFavoriteMusicListActivity;
import com.cylebex.enlighten.model.VipMusicCategoryInfo;
import com.cylebex.enlighten.view.vip.VipLockDialog;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The older music hall (its opener, the other-version home page, gives no extras): banner, recommended songs and category albums; a members' song stays locked. */
@RunWith(RobolectricTestRunner.class)
public class VipMusicGalleryActivityTest {

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppTestSupport.waitFor("the row", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void hallShowsTheRecommendedSongsAndAlbumsAndAMembersSongStaysLocked() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008852");
        VipMusicGalleryActivity page = Robolectric.buildActivity(VipMusicGalleryActivity.class).setup().get();
        // five songs and the "all" cell; each of the two categories: two albums and one blank cell closing its row
        AppTestSupport.waitFor("the songs, albums and banner", () -> page.mRecommendRecycleView.getAdapter().getItemCount() == 6
                && page.mMusicRecyleView.getAdapter().getItemCount() == 6 && page.mBanner.getVisibility() == View.VISIBLE);
        assertEquals("宝宝儿歌", page.mRecommendAlbumName.getText().toString());

        AppTestSupport.click(row(page.mRecommendRecycleView, 3));
        ShadowLooper.idleMainLooper();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag(VipLockDialog.VIPLOCK_DIALOG_TAG));
        assertNull(shadowOf(page).getNextStartedActivity());

        page.getSupportFragmentManager().beginTransaction()
                .remove(page.getSupportFragmentManager().findFragmentByTag(VipLockDialog.VIPLOCK_DIALOG_TAG)).commitNow();
        AppTestSupport.click(row(page.mMusicRecyleView, 1));
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VipMusicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("album-children-en", next.getStringExtra("album_id"));

        // the favourites button opens this version's favourites page
        AppTestSupport.click(page.findViewById(R.id.zh_save));
        assertEquals(NewFavoriteMusicListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCategoryThatComesWithoutAlbumsIsSkippedAndTheOthersStillShow() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008877");
        VipMusicGalleryActivity page = Robolectric.buildActivity(VipMusicGalleryActivity.class).setup().get();
        AppTestSupport.waitFor("the albums", () -> page.mMusicRecyleView.getAdapter().getItemCount() == 6);

        // the server's answer: one category with an album, and a new one whose album list is missing
        VipMusicCategoryInfo answer = new Gson().fromJson("{\"isVip\":false,\"categories\":["
                + "{\"name\":\"儿歌\",\"albums\":[{\"_id\":\"album-children-en\",\"name\":\"英文儿歌\",\"type\":\"music\",\"vipLevel\":0}]},"
                + "{\"name\":\"新专辑\"}]}", VipMusicCategoryInfo.class);
        page.getMusicAlbumListSuccess(answer);
        ShadowLooper.idleMainLooper();
        // the album and the two blank cells closing its row
        assertEquals(3, page.mMusicRecyleView.getAdapter().getItemCount());
    }
}
