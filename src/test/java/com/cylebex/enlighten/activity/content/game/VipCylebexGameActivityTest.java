/*
 * Robolectric tests of the game hall, whose page is one RecyclerView of mixed rows fed by a
 * MultiTypeAdapter. row() finds the inner list of either the games-with-tips row or the newborn
 * row, and the tests wait on it because rows appear only after the server answers and the page
 * lays them out. The first test opens a game album, narrows its games with the month filter and
 * opens a game; the second opens the tips card and a newborn level, checking each target activity
 * and the id passed in its intent.
 */
package com.cylebex.enlighten.activity.content.game;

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
import com.cylebex.enlighten.activity.content.game.detail.VipGameDetailActivity;
import com.cylebex.enlighten.activity.content.game.newborn.NewbornActivity;
import com.cylebex.enlighten.bean.vip.GamesWithTipsBean;
import com.cylebex.enlighten.bean.vip.NewBornLayoutBean;
import com.drakeet.multitype.MultiTypeAdapter;
import com.cylebex.enlighten.activity.content.game.tips.GameTipsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game hall, opened as the home tab's "more" opens it; a game album, its month filter and a game opened from it. */
@RunWith(RobolectricTestRunner.class)
public class VipCylebexGameActivityTest {

    @Test
    public void gameHallOpensAnAlbumWhoseGamesFollowTheMonthFilter() {
        // personInfo is static, so it is cleared before signing in to drop an earlier test's
        // state.
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008803");
        MainApplication app = MainApplication.getInstance();
        VipCylebexGameActivity.open(app);
        VipCylebexGameActivity hall = Robolectric.buildActivity(VipCylebexGameActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView page = hall.findViewById(R.id.recyclerview);
        // row() returns null until the row is laid out, so the condition checks for null before
        // counting the two children.
        AppTestSupport.waitFor("the games row", () -> row(page, true) != null && row(page, true).getChildCount() == 2);
        RecyclerView albums = row(page, true);
        // The first child of the games row is the album card; the second, used by the other test,
        // is the tips card.
        assertEquals("亲子游戏", ((TextView) albums.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        AppTestSupport.click(albums.getChildAt(0));

        Intent next = shadowOf(hall).getNextStartedActivity();
        assertEquals(VipGameDetailActivity.class.getName(), next.getComponent().getClassName());
        VipGameDetailActivity album = Robolectric.buildActivity(VipGameDetailActivity.class, next).setup().get();
        RecyclerView games = album.findViewById(R.id.rv_games);
        // Before filtering, the adapter holds all three of the album's games and the label reads
        // the all-ages text.
        AppTestSupport.waitFor("all the games", () -> games.getAdapter() != null && games.getAdapter().getItemCount() == 3);
        assertEquals("全部月龄游戏", ((TextView) album.findViewById(R.id.tv_month_filter)).getText().toString());

        // The month filter: 0-12 months keeps the one game for that age.
        AppTestSupport.click(album.findViewById(R.id.ll_month_filter));
        // The range list belongs to the panel opened by the tap above, so it is looked up after
        // that tap.
        RecyclerView months = album.findViewById(R.id.rv_game_month_filter);
        AppTestSupport.waitFor("the month ranges", () -> months.getChildCount() == 3);
        // Child 1 is the 0-12 months range, which keeps one of the three games.
        AppTestSupport.click(months.getChildAt(1).findViewById(R.id.ll_month_filter));
        AppTestSupport.waitFor("the filtered games", () -> games.getAdapter().getItemCount() == 1);
        assertEquals("0-12个月", ((TextView) album.findViewById(R.id.tv_month_filter)).getText().toString());

        // The adapter count changes before layout, so the test waits again until the single row is
        // drawn.
        AppTestSupport.waitFor("the game row", () -> games.getChildCount() == 1);
        assertEquals("找找小动物", ((TextView) games.getChildAt(0).findViewById(R.id.tv_game_name)).getText().toString());
        // The tap goes to the row's inner ll_item view, which opens the game page.
        AppTestSupport.click(games.getChildAt(0).findViewById(R.id.ll_item));
        Intent game = shadowOf(album).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        // The game id travels in the "game_id" extra, the id the game page test opens directly.
        assertEquals("game-601", game.getStringExtra("game_id"));
    }

    @Test
    public void gameHallOpensItsTipsAndANewbornLevel() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008804");
        // The hall is built without an intent here; opening it through open() is covered by the
        // first test.
        VipCylebexGameActivity hall = Robolectric.buildActivity(VipCylebexGameActivity.class).setup().get();
        RecyclerView page = hall.findViewById(R.id.recyclerview);
        AppTestSupport.waitFor("the games row", () -> row(page, true) != null && row(page, true).getChildCount() == 2);
        // The tips card sits after the album card in the same games row.
        View tips = row(page, true).getChildAt(1);
        assertEquals("玩转游戏", ((TextView) tips.findViewById(R.id.tv_tips)).getText().toString());
        AppTestSupport.click(tips);
        Intent next = shadowOf(hall).getNextStartedActivity();
        assertEquals(GameTipsActivity.class.getName(), next.getComponent().getClassName());
        // The tips card passes its own album id, which the tips test opens.
        assertEquals("album-tips-1", next.getStringExtra("album_id"));

        // The newborn row is searched for separately, since its inner list shares the id of the
        // games row's list.
        AppTestSupport.waitFor("the newborn levels", () -> row(page, false) != null && row(page, false).getChildCount() == 2);
        RecyclerView levels = row(page, false);
        // Child 1 is the second newborn level, whose id is checked below.
        AppTestSupport.click(levels.getChildAt(1));
        Intent newborn = shadowOf(hall).getNextStartedActivity();
        assertEquals(NewbornActivity.class.getName(), newborn.getComponent().getClassName());
        // Newborn levels use the "key_album_id" extra rather than "album_id".
        assertEquals("newborn-2", newborn.getStringExtra("key_album_id"));
    }

    /** The list of the games-with-tips row, or of the newborn row (both lists have the same id). */
    private static RecyclerView row(RecyclerView page, boolean games) {
        // The adapter's item list tells where each row sits, even when the row's view is not
        // attached.
        List<?> items = ((MultiTypeAdapter) page.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            // Scrolling to each matching position brings that row's view into the laid-out
            // children; with several matches the last one wins.
            if ((games ? GamesWithTipsBean.class : NewBornLayoutBean.class).isInstance(items.get(i))) page.scrollToPosition(i);
        }
        // Only views attached to the page are searched, so a row not yet laid out gives null and
        // the caller waits again.
        for (int i = 0; i < page.getChildCount(); i++) {
            View row = page.getChildAt(i);
            // Both kinds of row hold an rv_games list; only the games-with-tips row also holds
            // scl_game, which tells them apart.
            if (row.findViewById(R.id.rv_games) != null && (row.findViewById(R.id.scl_game) != null) == games) return row.findViewById(R.id.rv_games);
        }
        return null;
    }
}
