/*
 * Plays an open song from a special course's first card and checks that the player starts, that
 * the stub server logs the play for the account, and that reopening the course marks the song as
 * played. setUp signs in a fresh account, makes overlay drawing report as allowed, creates the
 * PlayService, and empties the queue of started services. course() opens a new course activity
 * each time it is called. row() waits for the first card and finds the row of the content with a
 * given id.
 */
package com.cylebex.enlighten.activity.courses.core.monthage.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.core.music.HorizontalMusicPlayActivity;
import com.cylebex.enlighten.activity.courses.core.music.VerticalMusicPlayActivity;
import com.cylebex.enlighten.bean.Content;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.play.PlayService;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

/** An open song of a month-age special course, played with no card: the play is logged and the course marks it played. */
@RunWith(RobolectricTestRunner.class)
public class SpecialCoursePlayHistoryTest {
    private ApiServer server;
    private Store.Account account;
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    /**
     * The empty loop pops started services until none are left, so earlier starts do not stay
     * queued.
     */
    @Before
    public void setUp() {
        server = AppTestSupport.server();
        account = MeTestSupport.signedIn(server, "1350000" + (System.nanoTime() % 10000 + 10000));
        // Makes Settings.canDrawOverlays report true for the app.
        ShadowSettings.setCanDrawOverlays(true);
        // The play service the start asked for, as the system runs it.
        Robolectric.buildService(PlayService.class).create();
        while (shadowOf((Application) MainApplication.getInstance()).getNextStartedService() != null) ;
    }

    /**
     * Asserts that the start request really targets this activity before building it, so an
     * unexpected screen fails the test here.
     */
    private SpecialDevelopmentActivity course() {
        SpecialDevelopmentActivity.Companion.start(MainApplication.getInstance(), "pcs-1", 1, 12, false, "language");
        Intent next = shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity();
        assertEquals(SpecialDevelopmentActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SpecialDevelopmentActivity> controller = Robolectric.buildActivity(SpecialDevelopmentActivity.class, next).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The row of a content on the course's first card ("听儿歌"), once the card has come. */
    private static View row(Activity course, String id) {
        RecyclerView cards = course.findViewById(R.id.rv_month_age_list);
        // The wait ends at exactly two cards with the first one laid out, because the contents
        // list is read from that card's view.
        MeTestSupport.waitFor("the cards", () -> cards.getAdapter().getItemCount() == 2 && cards.findViewHolderForAdapterPosition(0) != null);
        RecyclerView contents = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_content);
        List<?> items = ((MultiTypeAdapter) contents.getAdapter()).getItems();
        // Scans every item. If the id appears more than once, the last match wins; if it is
        // absent, the position stays -1.
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Content && id.equals(((Content) items.get(i)).get_id())) position = i;
        }
        // Copied into a final variable so the lambda below can use it.
        int found = position;
        // If the id is missing, found stays -1 and this wait never succeeds.
        MeTestSupport.waitFor("the content row", () -> found >= 0 && contents.findViewHolderForAdapterPosition(found) != null);
        return contents.findViewHolderForAdapterPosition(found).itemView;
    }

    @Test
    public void anOpenSongPlaysWithoutACardAndTheCourseMarksItPlayed() {
        View song = row(course(), "song-101");
        // Before any play, the played marker is hidden.
        assertEquals(View.GONE, song.findViewById(R.id.itv_has_played).getVisibility());

        AppTestSupport.click(song);
        Intent player = shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity();
        assertNotNull(player);
        assertEquals(HorizontalMusicPlayActivity.class.getName(), player.getComponent().getClassName());
        // The shared AudioController now holds the clicked song.
        assertEquals("song-101", AudioController.get().getMusicInfo().key);
        // The player reports the start as a course content.
        AppTestSupport.waitFor("the play log", () -> !server.store().history(account, "pc").isEmpty());
        // The first "pc" record for the account is the play just logged.
        JsonObject record = server.store().history(account, "pc").get(0);
        assertEquals("song-101", record.get("key").getAsString());
        assertEquals("pcCourse", record.get("type").getAsString());

        // Opened again, the course shows the song as played.
        SpecialDevelopmentActivity again = course();
        // A course opened after the play shows the song's played marker.
        assertEquals(View.VISIBLE, row(again, "song-101").findViewById(R.id.itv_has_played).getVisibility());
    }

    @Test
    public void theFloatingBarOpensOnlyTheCoursePlayer() {
        AppTestSupport.click(row(course(), "song-101"));
        Application app = MainApplication.getInstance();
        // Reading this start takes the course player off the queue, so the next start read comes
        // from the floating bar.
        assertEquals(HorizontalMusicPlayActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        AudioController.get().startGlobalMusicPlayActivity(app);
        Intent player = shadowOf(app).getNextStartedActivity();
        assertNotNull(player);
        assertEquals(VerticalMusicPlayActivity.class.getName(), player.getComponent().getClassName());
        // Null means the floating bar call started exactly one activity, the vertical player.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
