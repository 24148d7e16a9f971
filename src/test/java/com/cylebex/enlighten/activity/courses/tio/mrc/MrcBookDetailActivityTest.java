/*
 * Exercises a book club book's page as a signed-in reader, with each book opened by its scheme
 * link and built from the intent the app started. The checks cover the lock and the preview
 * length, shelving a book on the server and seeing it on the bookshelf screen, and the recently
 * heard order. A final test starts playback and opens the player screen from the global audio
 * controller. Each test uses a fresh account and a freshly created play service, and every started
 * screen is handed to the OpenedScreens rule.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.fragment.courses.tio.mrc.BookShelfFragment;
import com.cylebex.enlighten.fragment.courses.tio.mrc.RecentListenFragment;
import com.cylebex.enlighten.play.PlayService;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;


/** A book club book's page: its lock, the bookshelf, the recently heard list and its player. */
@RunWith(RobolectricTestRunner.class)
public class MrcBookDetailActivityTest {
    private ApiServer server;
    private Store.Account account;
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // Each run gets its own account so server-side marks and history from other tests don't
        // leak in; for example, a nanoTime remainder of 4321 appends 14321.
        account = MeTestSupport.signedIn(server, "1360000" + (System.nanoTime() % 10000 + 10000));
        // Makes overlay permission checks report granted, so code that asks whether it may draw
        // over other apps sees true.
        ShadowSettings.setCanDrawOverlays(true);
        // The loop after creating the service drains every queued service start, so the shadow's
        // queue is empty when the test begins.
        Robolectric.buildService(PlayService.class).create();
        while (shadowOf((Application) MainApplication.getInstance()).getNextStartedService() != null) ;
    }

    /**
     * Takes the next activity intent the application started, fails if there is none or it names
     * another class, then runs the activity through setup and registers its controller with the
     * rule.
     */
    private <T extends Activity> T started(Class<T> type) {
        Intent next = shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        opened.add(controller);
        return controller.get();
    }

    /** A book's page as a banner's link opens it, once the book has come. */
    private MrcBookDetailActivity book(String id, String name) {
        // A link jump goes through the application, so the started intent is read from the
        // application's shadow in started.
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://mrc/bookDetail?id=" + id);
        MrcBookDetailActivity detail = started(MrcBookDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_title);
        // The title matching the name shows the book's data has arrived, and a non-empty total
        // time shows the trial info has arrived; the assertions read both.
        AppTestSupport.waitFor("the book", () -> name.equals(title.getText().toString()));
        AppTestSupport.waitFor("the trial info", () -> ((TextView) detail.findViewById(R.id.tv_total_time)).length() > 0);
        return detail;
    }

    @Test
    public void aBookStaysLockedForAnUnpaidReaderAndABrandStoryIsOpen() {
        MrcBookDetailActivity locked = book("mrc-2", "猜猜我有多爱你");
        // The home said payment may be shown (content settings): the lock does not hide the offer.
        assertEquals(View.GONE, locked.findViewById(R.id.adClHidePaid).getVisibility());
        // Only the one-minute preview plays.
        assertEquals("01:00", ((TextView) locked.findViewById(R.id.tv_total_time)).getText().toString());

        MrcBookDetailActivity open = book("mrc-3", "小熊很忙");
        assertEquals(View.GONE, open.findViewById(R.id.adClHidePaid).getVisibility());
        assertEquals("03:20", ((TextView) open.findViewById(R.id.tv_total_time)).getText().toString());
    }

    @Test
    public void aBookPutOnTheShelfShowsOnTheBookshelf() {
        MrcBookDetailActivity detail = book("mrc-4", "月亮的味道");
        MeTestSupport.tap(detail.findViewById(R.id.tv_book_shelf));
        // Waits for both the server-side bookshelf mark and the button's text color 0xFFFA413C, so
        // the page has taken the answer before the shelf screen is opened.
        AppTestSupport.waitFor("the shelf on the server", () -> server.store().marks(account, "mrc:bookshelf").contains("mrc-4")
                && ((TextView) detail.findViewById(R.id.tv_book_shelf)).getCurrentTextColor() == 0xFFFA413C);

        SchemeJumpUtil.dealSchemeJump(detail, "cylebex://mrc/myBookShelf");
        NewMrcBookShelfActivity shelf = started(NewMrcBookShelfActivity.class);
        MeTestSupport.tap(shelf.findViewById(R.id.tv_book_shelf));
        // The tap on the shelf tab brings the bookshelf list, which is the second fragment in the
        // manager's list.
        BookShelfFragment books = (BookShelfFragment) shelf.getSupportFragmentManager().getFragments().get(1);
        AppTestSupport.waitFor("the shelf", () -> books.getDatas().size() == 1);
        assertEquals("月亮的味道", books.getDatas().get(0).name);
    }

    @Test
    public void recentlyListenedListsTheBooksOpenedNewestFirst() {
        book("mrc-1", "好饿的毛毛虫");
        // The book opened second is the newest, so recently listened must list its name before the
        // one opened first.
        SchemeJumpUtil.dealSchemeJump(book("mrc-5", "大卫不可以"), "cylebex://mrc/myBookShelf");
        NewMrcBookShelfActivity shelf = started(NewMrcBookShelfActivity.class);
        // The first fragment is the recent-listen list, shown without any tab tap.
        RecentListenFragment recent = (RecentListenFragment) shelf.getSupportFragmentManager().getFragments().get(0);
        AppTestSupport.waitFor("the recent books", () -> recent.getDatas().size() == 2);
        assertEquals("大卫不可以", recent.getDatas().get(0).name);
        assertEquals("好饿的毛毛虫", recent.getDatas().get(1).name);
    }

    @Test
    public void playingABookOpensTheBookPlayerFromTheFloatingBar() {
        MrcBookDetailActivity detail = book("mrc-3", "小熊很忙");
        AppTestSupport.click(detail.findViewById(R.id.iv_play));
        // The play button sets the controller's current track, whose key pairs the audio with the
        // book id.
        assertEquals("audio-mrc-3", AudioController.get().getMusicInfo().key);

        // Opens the player as the floating bar would, from the global controller rather than from
        // the book page.
        AudioController.get().startGlobalMusicPlayActivity(MainApplication.getInstance());
        MrcBookMusicPlayActivity player = started(MrcBookMusicPlayActivity.class);
        assertEquals("小熊很忙", ((TextView) player.findViewById(R.id.tv_zh_title)).getText().toString());
    }
}
