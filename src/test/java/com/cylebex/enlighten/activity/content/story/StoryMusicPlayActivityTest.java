package com.cylebex.enlighten.activity.content.story;

import static org.junit.Assert.assertEquals;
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
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.play.PlayService;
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


/** A story album's page, a story opened from it in the story player, and the account's favourite stories. */
@RunWith(RobolectricTestRunner.class)
public class StoryMusicPlayActivityTest {
    private ApiServer server;
    private Store.Account account;
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        MainApplication.personInfo = null;
        account = MeTestSupport.signedIn(server, "1370000" + (System.nanoTime() % 10000 + 10000));
        // The account's person info, as the home screen loads it before any content opens.
        MainApplication.personInfo = RetrofitUtils.getDefaultApi().getPersonInfo().toBlocking().first().data;
        ShadowSettings.setCanDrawOverlays(true);
        // The play service the start asked for, as the system runs it.
        Robolectric.buildService(PlayService.class).create();
        while (shadowOf((Application) MainApplication.getInstance()).getNextStartedService() != null) ;
    }

    private <T extends Activity> T started(Class<T> type) {
        Intent next = shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        opened.add(controller);
        return controller.get();
    }

    /** A members' story album's page as the story hall opens it (only such albums queue for the player); a tap on its first story opens the player. */
    private StoryMusicPlayActivity openFirstNatureStory() {
        VipStoryDetailActivity.openVipStoryDetailActivity(MainApplication.getInstance(), "album-story-3", "", "自然小百科");
        VipStoryDetailActivity album = started(VipStoryDetailActivity.class);
        RecyclerView list = album.findViewById(R.id.recyclerview);
        AppTestSupport.waitFor("the stories", () -> list.getChildCount() == 2);
        assertEquals("共 2 首", ((TextView) album.findViewById(R.id.tv_music_count)).getText().toString());
        AppTestSupport.click(list.getChildAt(0).findViewById(R.id.ll_music));
        return started(StoryMusicPlayActivity.class);
    }

    @Test
    public void aStoryOpensInTheStoryPlayerAndStaysPausedWithoutACard() {
        StoryMusicPlayActivity player = openFirstNatureStory();

        assertEquals("story-202", AudioController.get().getMusicInfo().key);
        assertEquals("月亮的味道", ((TextView) player.findViewById(R.id.tv_zh_title)).getText().toString());
        // Nothing is bought on this server: the story is not played, so no play is logged either.
        assertTrue(AudioController.get().isPause());
        assertTrue(server.store().history(account, "album").isEmpty());
    }

    @Test
    public void aLikedStoryIsStoredOnTheServerAndListedOnTheFavouritesPage() {
        StoryMusicPlayActivity player = openFirstNatureStory();
        TextView favourite = player.findViewById(R.id.iv_favorite);

        AppTestSupport.click(favourite);
        AppTestSupport.waitFor("the favourite", () -> server.store().favourites(account, "story").contains("story-202"));
        AppTestSupport.waitFor("the checked icon", () -> favourite.getCurrentTextColor() == Color.parseColor("#FA413C"));

        // The story hall's favourites button opens the same page with no album.
        VipStoryDetailActivity.openVipStoryDetailActivity(MainApplication.getInstance(), "", "", "");
        VipStoryDetailActivity favourites = started(VipStoryDetailActivity.class);
        TextView name = favourites.findViewById(R.id.tv_music_name);
        AppTestSupport.waitFor("the favourites", () -> "收藏".equals(name.getText().toString()));
        assertEquals("共 1 首", ((TextView) favourites.findViewById(R.id.tv_music_count)).getText().toString());
    }

    @Test
    public void theManuscriptOfAMembersStoryStaysClosedWithoutACard() {
        StoryMusicPlayActivity player = openFirstNatureStory();

        AppTestSupport.click(player.findViewById(R.id.music_page));

        // The members-only offer (or the free renewal the account's card allows) instead of the story's page.
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue((offer instanceof OnlyForVipMemberDialog || offer instanceof UserRightsPostponeDialog) && offer.isShowing());
        assertNull(shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity());
    }
}
