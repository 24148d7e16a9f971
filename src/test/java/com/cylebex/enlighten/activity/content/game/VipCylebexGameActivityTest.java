package com.cylebex.enlighten.activity.content.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.content.game.detail.VipGameDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game hall, opened as the home tab's "more" opens it; a game album, its month filter and a game opened from it. */
@RunWith(RobolectricTestRunner.class)
public class VipCylebexGameActivityTest {

    @Test
    public void gameHallOpensAnAlbumWhoseGamesFollowTheMonthFilter() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008803");
        MainApplication app = MainApplication.getInstance();
        VipCylebexGameActivity.open(app);
        VipCylebexGameActivity hall = Robolectric.buildActivity(VipCylebexGameActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView page = hall.findViewById(R.id.recyclerview);
        AppTestSupport.waitFor("the games row", () -> page.findViewById(R.id.rv_games) != null
                && ((RecyclerView) page.findViewById(R.id.rv_games)).getChildCount() == 1);
        RecyclerView albums = page.findViewById(R.id.rv_games);
        assertEquals("亲子游戏", ((TextView) albums.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        AppTestSupport.click(albums.getChildAt(0));

        Intent next = shadowOf(hall).getNextStartedActivity();
        assertEquals(VipGameDetailActivity.class.getName(), next.getComponent().getClassName());
        VipGameDetailActivity album = Robolectric.buildActivity(VipGameDetailActivity.class, next).setup().get();
        RecyclerView games = album.findViewById(R.id.rv_games);
        AppTestSupport.waitFor("all the games", () -> games.getAdapter() != null && games.getAdapter().getItemCount() == 3);
        assertEquals("全部月龄游戏", ((TextView) album.findViewById(R.id.tv_month_filter)).getText().toString());

        // The month filter: 0-12 months keeps the one game for that age.
        AppTestSupport.click(album.findViewById(R.id.ll_month_filter));
        RecyclerView months = album.findViewById(R.id.rv_game_month_filter);
        AppTestSupport.waitFor("the month ranges", () -> months.getChildCount() == 3);
        AppTestSupport.click(months.getChildAt(1).findViewById(R.id.ll_month_filter));
        AppTestSupport.waitFor("the filtered games", () -> games.getAdapter().getItemCount() == 1);
        assertEquals("0-12个月", ((TextView) album.findViewById(R.id.tv_month_filter)).getText().toString());

        AppTestSupport.waitFor("the game row", () -> games.getChildCount() == 1);
        assertEquals("找找小动物", ((TextView) games.getChildAt(0).findViewById(R.id.tv_game_name)).getText().toString());
        AppTestSupport.click(games.getChildAt(0).findViewById(R.id.ll_item));
        Intent game = shadowOf(album).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("game-601", game.getStringExtra("game_id"));
    }
}
