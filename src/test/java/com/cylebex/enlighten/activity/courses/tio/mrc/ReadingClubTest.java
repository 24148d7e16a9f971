/*
 * Walks the reading club as the app does: the home opens from its scheme link, and each further
 * screen is started by a tap or link and then built from the intent it started. Checks read the
 * visible texts of a screen's view tree, or the items of its MultiTypeAdapter, after waiting for
 * server answers to land. Covered are the home, hot list, all books (including an empty category
 * answer fed straight to its callback), subject lists, listening data and share poster, author and
 * recent-upload rows, and the punch poster. Every test signs in a fresh account in setUp.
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
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.ReadingTitleBean;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.view.MrcBookView;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The book club: its home, shelves, lists, book pages and search, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class ReadingClubTest {
    private ApiServer server;
    private Store.Account account;
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // The account gets a 1370000 prefix, different from the other test classes, so these
        // accounts don't collide with theirs.
        account = MeTestSupport.signedIn(server, "1370000" + (System.nanoTime() % 10000 + 10000));
    }

    /** The screen the app asked for last, started as the system would. */
    private <T extends Activity> T started(Class<T> type) {
        Intent next = shadowOf((Application) MainApplication.getInstance()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Visibility is checked for each view on its own, not for its parents, while the walk descends
     * into every ViewGroup whatever its visibility, so order follows a depth-first walk.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The words a screen shows now. */
    private static List<String> shown(Activity activity) {
        List<String> out = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The reading club as a banner's link opens it, once its list has come. */
    private ReadingClubActivity club() {
        SchemeJumpUtil.dealSchemeJump(MainApplication.getInstance(), "cylebex://go/mrcList");
        ReadingClubActivity club = started(ReadingClubActivity.class);
        // The weekly header text appearing is taken as the sign that the home list has been bound.
        AppTestSupport.waitFor("the home list", () -> shown(club).contains("本周上新"));
        return club;
    }

    @Test
    public void readingClubHomeShowsThisWeeksBooksAndTheListeningTime() {
        ReadingClubActivity club = club();
        assertTrue(shown(club).contains("好饿的毛毛虫"));
        TextView total = club.findViewById(R.id.tv_time_total);
        // A fresh account has listened to nothing, so the total reads 0min.
        AppTestSupport.waitFor("the listening time", () -> "0min".contentEquals(total.getText()));
    }

    /**
     * Collects every MrcBookView in the tree at any depth, in depth-first order.
     */
    private static void covers(View view, List<MrcBookView> out) {
        if (view instanceof MrcBookView) out.add((MrcBookView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) covers(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The home's book covers, given no size in their rows, draw the light strip over their spines. */
    @Test
    public void homeBookCoversShowTheirSpineStrip() {
        ReadingClubActivity club = club();
        List<MrcBookView> books = new ArrayList<>();
        // Covers are gathered again on each check because rows may be rebuilt between checks, and
        // a positive width on the first cover shows layout has run.
        AppTestSupport.waitFor("the laid-out covers", () -> {
            books.clear();
            covers(club.getWindow().getDecorView(), books);
            return !books.isEmpty() && books.get(0).getWidth() > 0;
        });
        // Every cover found, not just the first, must have drawn its spine strip with a positive
        // width.
        for (MrcBookView book : books) assertTrue(book.highlightView.getWidth() > 0);
    }

    @Test
    public void hotListRanksTheBooksByListeners() {
        MeTestSupport.tap(club().findViewById(R.id.rbt_hot));
        MrcHotListActivity hot = started(MrcHotListActivity.class);
        // Five books are expected, ranked with the most-listened first; the assertions fix both
        // ends of that order.
        AppTestSupport.waitFor("the hot list", () -> hot.getDatas().size() == 5);
        assertEquals("猜猜我有多爱你", hot.getDatas().get(0).name);
        assertEquals("小熊很忙", hot.getDatas().get(4).name);
        assertTrue(shown(hot).contains("根据近期收听人数排行"));
    }

    @Test
    public void allBooksShowTheFirstCategorysBooks() {
        MeTestSupport.tap(club().findViewById(R.id.rbt_all));
        MrcAllBooksActivity all = started(MrcAllBooksActivity.class);
        AppTestSupport.waitFor("the books", () -> shown(all).contains("猜猜我有多爱你"));
        // The first category's name and its books both show without any category being chosen.
        assertTrue(shown(all).contains("亲情"));
        assertTrue(shown(all).contains("好饿的毛毛虫"));
    }

    @Test
    public void allBooksBearAnEmptyCategoryAnswer() {
        MeTestSupport.tap(club().findViewById(R.id.rbt_all));
        MrcAllBooksActivity all = started(MrcAllBooksActivity.class);
        // Feeds the screen an empty category list through its success callback; the books must
        // still appear, so an empty answer neither stops the book list nor throws.
        all.getBookCategoriesSuccess(new ArrayList<>());
        AppTestSupport.waitFor("the books", () -> shown(all).contains("猜猜我有多爱你"));
    }

    @Test
    public void subjectBookListsOpenABookListWithItsBooks() {
        MeTestSupport.tap(club().findViewById(R.id.rbt_subject));
        SubjectBookListActivity lists = started(SubjectBookListActivity.class);
        AppTestSupport.waitFor("the book lists", () -> shown(lists).contains("睡前温馨书单"));
        SchemeJumpUtil.dealSchemeJump(lists, "cylebex://mrc/bookThemesList?id=list-2");
        MrcBookListDetailActivity list = started(MrcBookListDetailActivity.class);
        // The count line for list-2 reads two books, and one of them must be shown.
        AppTestSupport.waitFor("the list's books", () -> shown(list).contains("共2本"));
        assertTrue(shown(list).contains("小熊很忙"));
    }

    @Test
    public void listeningDataShowTheNewestBooksBeforeAnyListening() {
        MeTestSupport.tap(club().findViewById(R.id.cl_time));
        MyListenDataActivity data = started(MyListenDataActivity.class);
        AppTestSupport.waitFor("the data", () -> shown(data).contains("近期上新"));
        assertTrue(shown(data).contains("好饿的毛毛虫"));
    }

    @Test
    public void authorComingOpensFromItsTitleRowWithTheAuthorsBooks() {
        ReadingClubActivity club = club();
        androidx.recyclerview.widget.RecyclerView rows = club.findViewById(R.id.rv_reading_club);
        List<?> items = ((com.drakeet.multitype.MultiTypeAdapter) rows.getAdapter()).getItems();
        // at stays -1 when no title row matches, and the loop keeps overwriting it, so with
        // several matching rows the last one wins.
        int at = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ReadingTitleBean && "作者光临".equals(((ReadingTitleBean) items.get(i)).getTitle())) at = i;
        }
        rows.scrollToPosition(at);
        // Running the main looper's pending work lets the scroll lay out the row, otherwise
        // findViewHolderForAdapterPosition can return null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MeTestSupport.tap(rows.findViewHolderForAdapterPosition(at).itemView);
        MrcAuthorComingActivity authors = started(MrcAuthorComingActivity.class);
        AppTestSupport.waitFor("the authors", () -> shown(authors).contains("共2本"));
        assertTrue(shown(authors).contains("山姆·麦克布雷尼"));
        assertTrue(shown(authors).contains("猜猜我有多爱你"));
    }

    @Test
    public void punchSuccessShowsTheDaysPunched() {
        // The link carries dayCount=1, yet the poster is expected to read 0 days for this fresh
        // account.
        SchemeJumpUtil.dealSchemeJump(club(), "cylebex://mrc/punchSuccess?dayCount=1");
        MrcPunchSuccessActivity punch = started(MrcPunchSuccessActivity.class);
        TextView slogan = punch.findViewById(R.id.tv_bottom_slogan_1);
        AppTestSupport.waitFor("the poster", () -> slogan.length() > 0);
        assertEquals("已坚持阅读 0 天", slogan.getText().toString());
        assertEquals("扫码和宝宝一起听绘本", ((TextView) punch.findViewById(R.id.tv_bottom_slogan_2)).getText().toString());
    }

    @Test
    public void recentUploadsOpenFromTheirRowWithTheEarlierBooks() {
        ReadingClubActivity club = club();
        androidx.recyclerview.widget.RecyclerView rows = club.findViewById(R.id.rv_reading_club);
        List<?> items = ((com.drakeet.multitype.MultiTypeAdapter) rows.getAdapter()).getItems();
        int at = -1;
        // Takes the position of the last recent-upload row, or -1 if the home has none.
        for (int i = 0; i < items.size(); i++) if (items.get(i) instanceof com.cylebex.enlighten.bean.NearUploadWrapBean) at = i;
        rows.scrollToPosition(at);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MeTestSupport.tap(rows.findViewHolderForAdapterPosition(at).itemView);
        UploadRecentlyActivity recent = started(UploadRecentlyActivity.class);
        androidx.recyclerview.widget.RecyclerView list = recent.findViewById(R.id.rv_upload_recently);
        // The recent-upload list must hold exactly three items, each cast to Lesson, in the order
        // asserted next.
        assertEquals(3, list.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        for (Object lesson : ((com.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems()) names.add(((com.cylebex.enlighten.bean.Lesson) lesson).name);
        assertEquals(java.util.Arrays.asList("小熊很忙", "月亮的味道", "大卫不可以"), names);
    }

    @Test
    public void theListeningDataShareAsAPosterOfTheNewestBooks() {
        MeTestSupport.tap(club().findViewById(R.id.cl_time));
        MyListenDataActivity data = started(MyListenDataActivity.class);
        AppTestSupport.waitFor("the data", () -> shown(data).contains("近期上新"));
        MeTestSupport.tap(data.findViewById(R.id.tv_to_share));
        // The share screen is started from the data screen, and its poster repeats the zero
        // listening days and the newest books.
        ReadingShareActivity share = started(ReadingShareActivity.class);
        assertEquals("邀请好友一起听书", ((TextView) share.findViewById(R.id.tv_invite_share_tip)).getText().toString());
        assertTrue(shown(share).containsAll(java.util.Arrays.asList("已坚持听书0天", "近期上新", "好饿的毛毛虫")));
    }
}
