/*
 * Drives the toy's play page from an album's play list. A tapped song plays on the bound toy, next
 * and stop change what plays, and collecting and history reach their pages. Reopening the toy's
 * current track sends no new play, and with no toy bound the play is refused. openList and play
 * are package-visible helpers that walk the real screens through the OpenedScreens rule, starting
 * from module 2's albums page. whileTheToyPlays runs the main looper's clock forward one second
 * per poll, because the page's status check is scheduled on a delay.
 */
package com.minonix.rtoyapp.playlist.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.bean.PuddingHistory;
import com.minonix.rtoyapp.collection.model.dao.PlayMusicCollection;
import com.minonix.rtoyapp.collection.ui.activity.CollectionPlayMusicActivity;
import com.minonix.rtoyapp.collection.ui.activity.PuddingHistoryActivity;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.sdk.ToyCloud;
import com.minonix.rtoyapp.resource.ui.activity.AllResourceSelectActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** A song tapped in its album's play list is played on the toy: the play page and the list show what the toy plays. */
@RunWith(RobolectricTestRunner.class)
public class PlayPageActivityTest {
    /**
     * Every helper takes this rule. Its openNext hands back the screen that the last tap started,
     * so the tests never build intents by hand.
     */
    @Rule
    public OpenedScreens screens = new OpenedScreens();

    @Test
    public void songTappedPlaysOnTheToy() {
        ToyTestSupport.signIn("13900000142");
        ToyTestSupport.bindToy();
        PlayListActivity list = openList(screens);
        // Position 0 is the first song; play() adds one to step over the list's header.
        PlayPageActivity page = play(screens, list, 0);
        assertEquals("小红帽", ((TextView) page.findViewById(R.id.res_name)).getText().toString());
        assertEquals("童话 >", ((TextView) page.findViewById(R.id.category_name)).getText().toString());
        // the play list's title bar shows the toy playing too
        assertEquals(View.VISIBLE, list.getRightBtn().getVisibility());
    }

    @Test
    public void nextPlaysTheAlbumsFollowingSong() {
        ToyTestSupport.signIn("13900000146");
        ToyTestSupport.bindToy();
        PlayPageActivity page = play(screens, openList(screens), 0);
        // Next should move from song 0 to the song after it in the album, 三只小猪, which other tests
        // reach as position 1.
        click(page.findViewById(R.id.play_next));
        TextView title = page.findViewById(R.id.res_name);
        // The title changes only after the page asks the toy's status, so the clock must keep
        // running while polling.
        whileTheToyPlays("the next song", () -> "三只小猪".equals(title.getText().toString()));
    }

    @Test
    public void stopLeavesTheToyIdle() {
        ToyTestSupport.signIn("13900000147");
        ToyTestSupport.bindToy();
        PlayPageActivity page = play(screens, openList(screens), 1);
        click(page.findViewById(R.id.stop_res));
        // Once the toy stops, play_res shows again and stop_res is hidden, the reverse of what
        // play() waits for.
        whileTheToyPlays("the toy stopped", () -> page.findViewById(R.id.play_res).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.stop_res).getVisibility());
    }

    @Test
    public void playedSongIsInThePlayHistoryMarkedCollectedOnceCollected() throws InterruptedException {
        ToyTestSupport.signIn("13900000148");
        ToyTestSupport.bindToy();
        PlayPageActivity page = play(screens, openList(screens), 0);
        click(page.findViewById(R.id.iv_collection)); // collected after it was played
        // The history is opened only once the server has settled, so the collect made after
        // playing is already recorded when the history is asked for.
        AppTestSupport.server().awaitQuiet(100, 5000);
        click(page.findViewById(R.id.iv_history));
        PuddingHistoryActivity history = screens.openNext(PuddingHistoryActivity.class).get();
        ListView list = history.findViewById(R.id.list);
        // The adapter may still be null right after the page opens, so it is checked before its
        // count is read.
        waitFor("the history", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        PuddingHistory played = (PuddingHistory) list.getAdapter().getItem(0);
        assertEquals("小红帽", played.getName());
        // A fid above zero marks the history entry as collected.
        assertTrue("marked collected", played.getFid() > 0);
    }

    @Test
    public void theToysTrackOpenedFromTheListIsNotPlayedAgain() {
        ToyTestSupport.signIn("13900000153");
        ToyTestSupport.bindToy();
        PlayListActivity list = openList(screens);
        play(screens, list, 0);
        click(list.getRightBtn()); // the list's playing button opens the page of what the toy plays
        PlayPageActivity again = screens.openNext(PlayPageActivity.class).get();
        // shown playing at once: no play request was sent (that would show the loading state)
        assertEquals(View.VISIBLE, again.findViewById(R.id.stop_res).getVisibility());
        assertEquals("小红帽", ((TextView) again.findViewById(R.id.res_name)).getText().toString());
    }

    @Test
    public void songCollectedOnThePlayPageIsInTheCollection() throws InterruptedException {
        ToyTestSupport.signIn("13900000154");
        ToyTestSupport.bindToy();
        // Song 1 is 三只小猪, so that is the title expected first in the collection.
        PlayPageActivity page = play(screens, openList(screens), 1);
        click(page.findViewById(R.id.iv_collection));
        AppTestSupport.server().awaitQuiet(100, 5000);
        click(page.findViewById(R.id.iv_likelist));
        // openNext builds the collection page from the intent the collect-list tap started.
        ListView collected = screens.openNext(CollectionPlayMusicActivity.class).get().findViewById(R.id.list);
        waitFor("the collection", () -> collected.getAdapter() != null && collected.getAdapter().getCount() > 0);
        assertEquals("三只小猪", ((PlayMusicCollection) collected.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void withNoToyBoundThePlayFails() {
        ToyTestSupport.signIn("13900000149");
        // No toy is bound here. Position 1, the first song after the header, is tapped directly
        // rather than through play(), because play() would wait for a playing state that never
        // comes.
        openList(screens).<ListView>findViewById(R.id.playlist_lv).performItemClick(null, 1, 0);
        PlayPageActivity page = screens.openNext(PlayPageActivity.class).get();
        String refused = ErrorCodeData.getErrorMsg(ToyCloud.ERROR_NO_TOY); // the toy cloud knows no toy of the user's
        // The expected text is whatever message the app maps to the no-toy error, so the test
        // follows that mapping.
        waitFor("the play refused", () -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the page still shows its play button.
        assertEquals(View.VISIBLE, page.findViewById(R.id.play_res).getVisibility());
    }

    /** The play list of the bedtime-story module's album, as its albums page opens it. */
    static PlayListActivity openList(OpenedScreens screens) {
        // The same route as PlayListActivityTest's songs(), except that the rule builds the play
        // list from the started intent.
        RecyclerView albums = AllResourceSelectActivityTest.albums(2);
        albums.findViewHolderForAdapterPosition(0).itemView.performClick();
        PlayListActivity list = screens.openNext(PlayListActivity.class).get();
        ListView songs = list.findViewById(R.id.playlist_lv);
        // A count above two means songs arrived, because the header and footer are counted too.
        waitFor("the songs", () -> songs.getAdapter().getCount() > 2);
        return list;
    }

    /** Taps the list's song at position and waits until its play page shows the toy playing. */
    static PlayPageActivity play(OpenedScreens screens, PlayListActivity list, int position) {
        ListView songs = list.findViewById(R.id.playlist_lv);
        songs.performItemClick(null, position + 1, 0); // after the list's header
        PlayPageActivity page = screens.openNext(PlayPageActivity.class).get();
        // The stop button shows only once the toy is known to be playing, which the page learns
        // from its delayed status check.
        whileTheToyPlays("the toy playing", () -> page.findViewById(R.id.stop_res).getVisibility() == View.VISIBLE);
        return page;
    }

    /** Waits with the clock running: the page asks the toy's status five seconds after the toy took a request. */
    private static void whileTheToyPlays(String what, BooleanSupplier condition) {
        // Each poll idles the main looper for one simulated second before it checks, so about five
        // polls cover the five-second delay. How many polls are made is up to waitFor.
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        });
    }
}
