/*
 * Exercises story album pages and StoryMusicPlayActivity through the activities' own starters.
 * setUp signs in a new account, loads its person info from the API with a blocking call, grants
 * overlay drawing, creates PlayService, and drains the application's queue of started services.
 * started pops the next started activity, checks its class, builds it, and hands the controller to
 * the OpenedScreens rule. openMoonStory reaches the player by clicking the second story of a free
 * album. Assertions read the shared AudioController's current music and pause state and the
 * account's history and favourites in the server store.
 */
package com.cylebex.enlighten.activity.content.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.music.StoryListActivity;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.play.PlayService;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;
import com.cylebex.enlighten.view.dialog.OnlyForVipMemberDialog;
import com.cylebex.enlighten.view.dialog.UserRightsPostponeDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;


/** A story album's page, a story opened in the story player, and the account's favourite stories. */
@RunWith(RobolectricTestRunner.class)
public class StoryMusicPlayActivityTest {
    /**
     * Both fields are set in setUp and used by tests to query the store for this account.
     */
    private ApiServer server;
    private Store.Account account;
    /**
     * opened.add receives every controller this class builds and returns it, as the chained call
     * in openMoonStory relies on.
     */
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        MainApplication.personInfo = null;
        // The number ends in nanoTime % 10000 + 10000; a remainder of 4321 gives "137000014321",
        // so accounts differ between runs in most cases.
        account = MeTestSupport.signedIn(server, "1370000" + (System.nanoTime() % 10000 + 10000));
        // The account's person info, as the home screen loads it before any content opens.
        MainApplication.personInfo = RetrofitUtils.getDefaultApi().getPersonInfo().toBlocking().first().data;
        ShadowSettings.setCanDrawOverlays(true);
        // The play service the start asked for, as the system runs it.
        Robolectric.buildService(PlayService.class).create();
        while (shadowOf((Application) MainApplication.getInstance()).getNextStartedService() != null) ;
    }

    /**
     * assertNotNull makes a missing start fail as an assertion rather than as a null dereference
     * in getComponent; the class name must then match type.
     */
    private <T extends Activity> T started(Class<T> type) {
        Intent next = shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The story box's page of a free album (睡前故事), as the box opens it; a tap on its second story opens the player. */
    private StoryMusicPlayActivity openMoonStory() {
        // StoryListActivity is built from a hand-made intent carrying the album id and
        // album_is_lock false, not through a starter.
        StoryListActivity album = opened.add(Robolectric.buildActivity(StoryListActivity.class, new Intent(MainApplication.getInstance(), StoryListActivity.class)
                .putExtra("album_id", "album-story-1").putExtra("album_is_lock", false)).setup()).get();
        RecyclerView list = album.findViewById(R.id.rv_music);
        AppTestSupport.waitFor("the stories", () -> list.getChildCount() == 2);
        // Row index 1 is the second story; the click goes on its ll_music view and must start the
        // player.
        AppTestSupport.click(list.getChildAt(1).findViewById(R.id.ll_music));
        return started(StoryMusicPlayActivity.class);
    }

    @Test
    public void aMembersAlbumPageTakesNoStoryIntoThePlayerWithoutMembership() {
        // Passes the members' album id, an empty string and the album title.
        VipStoryDetailActivity.openVipStoryDetailActivity(MainApplication.getInstance(), "album-story-3", "", "自然小百科");
        VipStoryDetailActivity album = started(VipStoryDetailActivity.class);
        RecyclerView list = album.findViewById(R.id.recyclerview);
        AppTestSupport.waitFor("the stories", () -> list.getChildCount() == 2);
        // Row 1's name is checked before the click so the tap lands on the intended story.
        assertEquals("小蝌蚪", ((TextView) list.getChildAt(1).findViewById(R.id.tv_music_name)).getText().toString());

        // The page queues its stories only for a member, which the account is not.
        AppTestSupport.click(list.getChildAt(1).findViewById(R.id.ll_music));
        // Clicking the row must not make that story current for this album under STORY_MUSIC_INFO.
        assertFalse(AudioController.get().isCurrentMusic("story-203", "album-story-3", PlayTypeEnum.STORY_MUSIC_INFO));
    }

    @Test
    public void aStoryOpensInTheStoryPlayerAndStaysPausedWithoutACard() {
        StoryMusicPlayActivity player = openMoonStory();

        // The clicked story becomes current music even though, as checked below, playback stays
        // paused.
        assertEquals("story-202", AudioController.get().getMusicInfo().key);
        assertEquals("月亮的味道", ((TextView) player.findViewById(R.id.tv_zh_title)).getText().toString());
        // Nothing is bought on this server: the story is not played, so no play is logged either.
        assertTrue(AudioController.get().isPause());
        // With no purchase the "album" history stays empty, so no play was logged.
        assertTrue(server.store().history(account, "album").isEmpty());
    }

    @Test
    public void aLikedStoryIsStoredOnTheServerAndListedOnTheFavouritesPage() {
        StoryMusicPlayActivity player = openMoonStory();
        // iv_favorite is a TextView, whose text colour shows whether the story is marked.
        TextView favourite = player.findViewById(R.id.iv_favorite);

        AppTestSupport.click(favourite);
        AppTestSupport.waitFor("the favourite", () -> server.store().favourites(account, "story").contains("story-202"));
        // Waits until the text colour equals the parsed #FA413C, the colour after the favourite is
        // stored.
        AppTestSupport.waitFor("the checked icon", () -> favourite.getCurrentTextColor() == Color.parseColor("#FA413C"));

        // The story hall's favourites button opens the same page with no album.
        VipStoryDetailActivity.openVipStoryDetailActivity(MainApplication.getInstance(), "", "", "");
        VipStoryDetailActivity favourites = started(VipStoryDetailActivity.class);
        TextView name = favourites.findViewById(R.id.tv_music_name);
        // The page's name label must change to the favourites title.
        AppTestSupport.waitFor("the favourites", () -> "收藏".equals(name.getText().toString()));
        // The label must count the single favourite stored above.
        assertEquals("共 1 首", ((TextView) favourites.findViewById(R.id.tv_music_count)).getText().toString());
    }

    @Test
    public void theManuscriptOfAMembersStoryStaysClosedWithoutACard() {
        StoryMusicPlayActivity player = openMoonStory();

        // Tapping music_page in the player must not open a new screen for a members' story without
        // a card.
        AppTestSupport.click(player.findViewById(R.id.music_page));

        // The members-only offer (or the free renewal the account's card allows) instead of the story's page.
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue((offer instanceof OnlyForVipMemberDialog || offer instanceof UserRightsPostponeDialog) && offer.isShowing());
        // Nothing new is queued on the application's shadow, so no page was opened.
        assertNull(shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity());
    }

    @Test
    public void anEpisodeOpenedFromTheOlderStoryHallPlaysInTheStoryPlayer() {
        // This overload also takes a story id, and the page then opens the player for it without
        // any click.
        VipStoryDetailActivity.openVipStoryDetailActivity(MainApplication.getInstance(), "album-story-1", "story-202", "", "睡前故事");
        VipStoryDetailActivity album = started(VipStoryDetailActivity.class);
        RecyclerView list = album.findViewById(R.id.recyclerview);
        AppTestSupport.waitFor("the stories", () -> list.getChildCount() == 2);

        // started asserts that the next started activity is the player, and the story must then be
        // current music.
        started(StoryMusicPlayActivity.class);
        assertEquals("story-202", AudioController.get().getMusicInfo().key);
    }
}
