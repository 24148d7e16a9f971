/*
 * Robolectric tests for VipMusicDetailActivity, each started with its own intent extras. setUp
 * creates and signs in an account on the stub server, runs app init, and loads the account's
 * person info with a blocking call, so screens see a signed-in user without a card. The main test
 * checks the title and count texts. It then checks that the member song at position 3 adds
 * VipLockDialog, whose open button starts the presale web page, and that the free song at position
 * 0 starts NewMusicPlayActivity. Two more tests cover a missing album_id, where the page finishes
 * before setting an adapter, and an unknown album, where the list is hidden and empty.
 */
package com.cylebex.enlighten.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.common.X5WebViewActivity;
import com.cylebex.enlighten.activity.content.NewMusicPlayActivity;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.vip.VipLockDialog;
import com.cylebex.stub.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/** The VIP music album page: the album's songs and its page banner from the server; a member song stays locked (its 开通会员 opens the presale page), a free one plays. */
@RunWith(RobolectricTestRunner.class)
public class VipMusicDetailActivityTest {

    @Before
    public void setUp() {
        ApiServer server = AppTestSupport.server();
        MainApplication.personInfo = null;
        // The issued token is saved where the app's requests read it, so calls go out as this
        // account.
        Preferences.saveToken(server.store().issueToken(server.store().createAccount("13800007131")));
        // State 1 is saved before doInit, which follows the privacy-protocol state.
        Preferences.savePrivacyProtocolState(1);
        // Init must run after the token and privacy state are saved.
        MainApplication.getInstance().doInit();
        // The account's person info (no card), as the home screen loads it before any content opens.
        MainApplication.personInfo = RetrofitUtils.getDefaultApi().getPersonInfo().toBlocking().first().data;
        // Grants the overlay permission in Robolectric's settings shadow, so an overlay check on
        // the way to playback does not stop it.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @Test
    public void albumShowsItsSongsAndBannerAndOnlyAFreeSongPlays() {
        // album_id picks the server album, album_name becomes the title text, and pre_link is
        // passed as the caller's link.
        Intent intent = new Intent(MainApplication.getInstance(), VipMusicDetailActivity.class)
                .putExtra("album_id", "album-music-1").putExtra("pre_link", "cylebex://vip/index").putExtra("album_name", "宝宝儿歌");
        VipMusicDetailActivity screen = Robolectric.buildActivity(VipMusicDetailActivity.class, intent).setup().get();
        // Five songs are expected; the count text below must agree ("共 5 首").
        AppTestSupport.waitFor("the songs and the banner", () -> screen.rvMusic.getAdapter().getItemCount() == 5
                && screen.rvMusic.getChildCount() > 0 && screen.mBanner.getVisibility() == View.VISIBLE);
        assertEquals("宝宝儿歌", screen.tvMusicName.getText().toString());
        assertEquals("共 5 首", screen.tvMusicCount.getText().toString());

        // Position 3 is a member song; the tap goes to its ll_music area, not the whole row.
        screen.rvMusic.scrollToPosition(3);
        AppTestSupport.waitFor("the member song's row", () -> screen.rvMusic.findViewHolderForAdapterPosition(3) != null);
        AppTestSupport.click(screen.rvMusic.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_music));
        ShadowLooper.idleMainLooper();
        // The lock is looked up by the dialog's own tag constant and kept for its button.
        VipLockDialog lock = (VipLockDialog) screen.getSupportFragmentManager().findFragmentByTag(VipLockDialog.VIPLOCK_DIALOG_TAG);
        assertNotNull(lock);
        assertNull(shadowOf(screen).getNextStartedActivity());
        // 开通会员 opens the presale page.
        MeTestSupport.tap(lock.getView().findViewById(R.id.ll_open_layout));
        Intent presale = shadowOf(screen).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), presale.getComponent().getClassName());
        // The presale URL is built from the api.base.url system property, so it follows whatever
        // base the test run sets.
        assertEquals(System.getProperty("api.base.url") + "media/pages/presale.html", presale.getStringExtra("url"));

        // Position 0 is free, so its tap starts the player instead of locking.
        screen.rvMusic.scrollToPosition(0);
        AppTestSupport.waitFor("the first song's row", () -> screen.rvMusic.findViewHolderForAdapterPosition(0) != null);
        AppTestSupport.click(screen.rvMusic.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_music));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewMusicPlayActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void withoutAnAlbumTheScreenClosesWithoutLoading() {
        // No extras at all, so no album_id.
        VipMusicDetailActivity screen = Robolectric.buildActivity(VipMusicDetailActivity.class,
                new Intent(MainApplication.getInstance(), VipMusicDetailActivity.class)).setup().get();
        assertTrue(screen.isFinishing());
        // A null adapter shows the list was never set up, so no load started.
        assertNull(screen.rvMusic.getAdapter());
    }

    @Test
    public void anAlbumTheServerDoesNotKnowHidesTheList() {
        // An album id the server does not know, answered with an error.
        Intent intent = new Intent(MainApplication.getInstance(), VipMusicDetailActivity.class).putExtra("album_id", "album-none");
        VipMusicDetailActivity screen = Robolectric.buildActivity(VipMusicDetailActivity.class, intent).setup().get();
        AppTestSupport.waitFor("the error", () -> screen.rvMusic.getVisibility() == View.GONE);
        // The adapter exists but stays empty after the error.
        assertEquals(0, screen.rvMusic.getAdapter().getItemCount());
    }
}
