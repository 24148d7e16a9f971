/*
 * Drives the new home screen under Robolectric against the stub API server and checks the home
 * tab: the sections it lists, the screens its rows and banners open, the lock on unpaid songs, and
 * what a pull-to-refresh reloads. setUp signs in a fresh account by storing its token and tab
 * switches before the activity is built. Every test reads the home RecyclerView's MultiTypeAdapter
 * items through rows() and the indexOf helpers. It then scrolls a row into view and waits for its
 * view holder to bind. Finally it clicks or taps and checks the next started intent, the latest
 * dialog or the player. The counts and ids it expects are the stub server's content.
 */
package com.cylebex.enlighten.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.activity.courses.MyCourseListActivity;
import com.cylebex.enlighten.activity.content.music.VipCylebexMusicActivity;
import com.cylebex.enlighten.activity.content.music.album.NewMusicListActivity;
import com.cylebex.enlighten.activity.content.story.VipCylebexStoryActivity;
import com.cylebex.enlighten.bean.EarlyEduMusic;
import com.cylebex.enlighten.bean.FamilyEduBanner;
import com.cylebex.enlighten.bean.FamilyEduStory;
import com.cylebex.enlighten.bean.GoodCategoryTabBean;
import com.cylebex.enlighten.bean.ParentsClass;
import com.cylebex.enlighten.bean.Product;
import com.cylebex.enlighten.bean.gallery.Album;
import com.cylebex.enlighten.activity.content.game.GameDetailActivity;
import com.cylebex.enlighten.activity.content.game.newborn.NewbornActivity;
import com.cylebex.enlighten.activity.content.parentclass.VipParentingDetailActivity;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.dialog.OnlyForVipMemberDialog;
import com.cylebex.enlighten.view.dialog.UserRightsPostponeDialog;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;
import com.cylebex.enlighten.MeTestSupport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.drakeet.multitype.MultiTypeAdapter;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The home tab inside the home screen: its sections from the server, and a story album opened from it. */
@RunWith(RobolectricTestRunner.class)
public class FamilyEduFragmentTest {
    /**
     * Built anew for each test in setUp, so no test sees another's screen state.
     */
    private HomeActivityNew home;
    /**
     * Kept so a test can change this account on the stub store (for example by adding a baby)
     * before a refresh.
     */
    private Store.Account account;

    @Before
    public void setUp() {
        ApiServer server = AppTestSupport.server();
        MainApplication.personInfo = null; // a fresh start: no person info left from another test's account
        // The account is created on the stub store and its issued token is saved, so the app's
        // requests are made as this account.
        account = server.store().createAccount("13800005678");
        Preferences.saveToken(server.store().issueToken(account));
        Preferences.savePrivacyProtocolState(1);
        // the tabs as a last start stored them (the content gives every account 商城 and 门店)
        Preferences.saveNeedHidePaidView(false);
        Preferences.saveNeedShowShopTab(true);
        // Initialisation runs only after the token and switches are stored, so anything it reads
        // from Preferences is this test's state.
        MainApplication.getInstance().doInit();
        MainApplication.getInstance().lazyInitSDKs();
        // setup() takes the activity through create, start and resume, so the home tab's fragment
        // is attached and starts loading.
        home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
    }

    /**
     * Can be null until the home tab's view exists; rows() guards against that.
     */
    private RecyclerView page() {
        return home.findViewById(R.id.familyEduRv);
    }

    /**
     * Gives an empty list while the page or its adapter is missing, so a waitFor condition keeps
     * polling instead of throwing.
     */
    private List<?> rows() {
        RecyclerView rv = page();
        return rv == null || rv.getAdapter() == null ? java.util.Collections.emptyList() : ((MultiTypeAdapter) rv.getAdapter()).getItems();
    }

    /**
     * Returns the first position whose item is an instance of the type, or -1. rows() is read
     * again on each step, so the check sees the current list.
     */
    private int indexOf(Class<?> type) {
        for (int i = 0; i < rows().size(); i++) if (type.isInstance(rows().get(i))) return i;
        return -1;
    }

    @Test
    public void homeTabShowsItsSectionsAndOpensAStoryAlbum() {
        // The story row is awaited because the other checks in this test need the full section
        // list.
        AppTestSupport.waitFor("the home sections", () -> indexOf(FamilyEduStory.class) >= 0);
        // The top banner must be the first row, and the music section must come somewhere after
        // it.
        assertEquals(0, indexOf(FamilyEduBanner.class));
        assertTrue(indexOf(EarlyEduMusic.class) > 0);
        assertEquals(3, ((FamilyEduStory) rows().get(indexOf(FamilyEduStory.class))).getAlbums().size());

        int story = indexOf(FamilyEduStory.class);
        // RecyclerView binds only rows near the screen, so the story row is scrolled to and its
        // holder awaited before its views are read.
        page().scrollToPosition(story);
        AppTestSupport.waitFor("the story row", () -> page().findViewHolderForAdapterPosition(story) != null);
        // The story row holds a nested list of albums; the first album's cover is the tap target.
        RecyclerView albums = page().findViewHolderForAdapterPosition(story).itemView.findViewById(R.id.contentRv);
        View cover = albums.getChildAt(0).findViewById(R.id.iv_album_cover);
        AppTestSupport.click(cover);

        // getNextStartedActivity removes the intent it returns, so each check reads the start
        // caused by the tap just before it.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewMusicListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("album-story-1", next.getStringExtra(NewMusicListActivity.EXTRA_ALBUM_ID));
    }

    @Test
    public void aLockedSongOnTheHomeTabAsksForMembershipInsteadOfPlaying() {
        AppTestSupport.waitFor("the music section", () -> indexOf(EarlyEduMusic.class) >= 0);
        int music = indexOf(EarlyEduMusic.class);
        page().scrollToPosition(music);
        AppTestSupport.waitFor("the music row", () -> page().findViewHolderForAdapterPosition(music) != null);
        RecyclerView section = page().findViewHolderForAdapterPosition(music).itemView.findViewById(R.id.contentRv);
        RecyclerView songs = section.getChildAt(0).findViewById(R.id.rv_music);
        // The music card's inner list holds three songs; the third is scrolled into view so its
        // lock icon can be checked.
        assertEquals(3, songs.getAdapter().getItemCount());
        songs.scrollToPosition(2);
        AppTestSupport.waitFor("the third song", () -> songs.findViewHolderForAdapterPosition(2) != null);
        View third = songs.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, third.findViewById(R.id.iv_lock).getVisibility());

        AppTestSupport.click(third);

        // Only the latest dialog is inspected, so a dialog shown earlier and still open would not
        // satisfy this check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Unpaid: the members-only offer, or the free-renewal offer when the account's card allows one.
        assertTrue((dialog instanceof OnlyForVipMemberDialog || dialog instanceof UserRightsPostponeDialog) && dialog.isShowing());
        // The player must not have this song of this album as its current music item, which shows
        // the locked tap did not start playback.
        assertFalse(AudioController.get().isCurrentMusic("song-103", "album-music-1", PlayTypeEnum.MUSIC_INFO));
    }

    /** A story album whose answer holds no tracks, as the presenter hands it on after a play tap: nothing plays and home stays. */
    @Test
    public void aStoryAlbumWithNoTracksPlaysNothing() {
        AppTestSupport.waitFor("the home sections", () -> indexOf(FamilyEduStory.class) >= 0);
        // The fragment is taken from the activity's fragment manager; get() throws if no
        // FamilyEduFragment is attached.
        FamilyEduFragment tab = (FamilyEduFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FamilyEduFragment).findFirst().get();

        // The presenter callback is called directly with an album whose track list is empty,
        // skipping the network round trip.
        tab.getStoryAlbumListByIdSuccess("album-story-empty",
                new Album("album-story-empty", "空故事集", "", null, false, "#efc45a", new ArrayList<>(), null));

        assertFalse(AudioController.get().isCurrentAlbum("album-story-empty", PlayTypeEnum.STORY_MUSIC_INFO));
        // The home must still be running after the empty album.
        assertFalse(home.isFinishing());
    }

    @Test
    public void theMusicAndStorySectionsOpenTheirHalls() {
        AppTestSupport.waitFor("the home sections", () -> indexOf(FamilyEduStory.class) >= 0);
        int music = indexOf(EarlyEduMusic.class);
        page().scrollToPosition(music);
        AppTestSupport.waitFor("the music row", () -> page().findViewHolderForAdapterPosition(music) != null);
        // Each section has its own tv_view_all, so the music and story halls are checked one after
        // the other, and each check takes only the intent its own click started.
        AppTestSupport.click(page().findViewHolderForAdapterPosition(music).itemView.findViewById(R.id.tv_view_all));
        assertEquals(VipCylebexMusicActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        int story = indexOf(FamilyEduStory.class);
        page().scrollToPosition(story);
        AppTestSupport.waitFor("the story row", () -> page().findViewHolderForAdapterPosition(story) != null);
        AppTestSupport.click(page().findViewHolderForAdapterPosition(story).itemView.findViewById(R.id.tv_view_all));
        assertEquals(VipCylebexStoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Matches Product rows by their numeric product id; any other row type is skipped.
     */
    private boolean hasProduct(long id) {
        for (Object row : rows()) if (row instanceof Product && ((Product) row).getProductId() == id) return true;
        return false;
    }

    /**
     * Scrolls, waits until the row is bound, then returns its view, so callers can read child
     * views at once.
     */
    private View rowView(int position) {
        page().scrollToPosition(position);
        AppTestSupport.waitFor("row " + position, () -> page().findViewHolderForAdapterPosition(position) != null);
        return page().findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theMallUnderTheHomeTabShowsACategorysGoodsAndSwitchesCategory() {
        // The tab row and both goods of the first category are awaited together, because the goods
        // arrive after the tabs.
        AppTestSupport.waitFor("the first category's goods", () -> indexOf(GoodCategoryTabBean.class) >= 0 && hasProduct(101) && hasProduct(102));
        assertFalse(hasProduct(201));
        RecyclerView tabs = rowView(indexOf(GoodCategoryTabBean.class)).findViewById(R.id.rv_section);
        // Two category tabs; the second is scrolled into view before it is clicked.
        assertEquals(2, tabs.getAdapter().getItemCount());
        tabs.scrollToPosition(1);
        AppTestSupport.waitFor("the second tab", () -> tabs.findViewHolderForAdapterPosition(1) != null);

        AppTestSupport.click(tabs.findViewHolderForAdapterPosition(1).itemView);

        AppTestSupport.waitFor("the second category's goods", () -> hasProduct(201));
        // Goods of the first category must be gone, so switching category replaces the product
        // rows instead of adding to them.
        assertFalse(hasProduct(101));
    }

    @Test
    public void theGameSectionOpensAGameAndTheNewbornLessons() {
        // Game rows share the EarlyEduMusic type, so indexOfGames picks them out by their music
        // type.
        AppTestSupport.waitFor("the game section", () -> indexOfGames() >= 0);
        RecyclerView games = rowView(indexOfGames()).findViewById(R.id.contentRv);
        assertEquals(3, games.getAdapter().getItemCount());
        AppTestSupport.waitFor("the first game", () -> games.getChildCount() > 0);
        View first = games.getChildAt(0);
        // The first game carries the newborn lessons area, which has its own target separate from
        // the card.
        assertEquals(View.VISIBLE, first.findViewById(R.id.cl_newborn).getVisibility());

        // A click on the whole card opens the game detail with the game id. A click on the
        // cl_newborn area below opens NewbornActivity with the album id instead.
        AppTestSupport.click(first);
        Intent game = shadowOf(home).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("game-601", game.getStringExtra("game_id"));

        AppTestSupport.click(first.findViewById(R.id.cl_newborn));
        Intent newborn = shadowOf(home).getNextStartedActivity();
        assertEquals(NewbornActivity.class.getName(), newborn.getComponent().getClassName());
        assertEquals("newborn-1", newborn.getStringExtra("key_album_id"));
    }

    @Test
    public void theParentsClassSectionOpensItsRadioCategory() {
        AppTestSupport.waitFor("the parents class section", () -> indexOf(ParentsClass.class) >= 0);
        View section = rowView(indexOf(ParentsClass.class));
        // The parents class row lists two videos in its inner list, and its detail image opens the
        // radio category screen.
        assertEquals(2, ((RecyclerView) section.findViewById(R.id.videoContentRv)).getAdapter().getItemCount());

        AppTestSupport.click(section.findViewById(R.id.detailImg));

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(VipParentingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("radio-cat-1", next.getStringExtra("album_id"));
    }

    @Test
    public void theParentsClassSectionRotatesEachRadioTitleOnceAfterARefresh() {
        AppTestSupport.waitFor("the parents class section", () -> indexOf(ParentsClass.class) >= 0);
        // The row object from before the refresh is kept, so the wait below can tell when the list
        // holds a new one.
        Object before = rows().get(indexOf(ParentsClass.class));

        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();

        // The comparison is by identity: the refreshed section counts only once its row is a
        // different object, even if it holds equal data.
        MeTestSupport.waitFor("the refreshed section", () -> indexOf(ParentsClass.class) >= 0 && rows().get(indexOf(ParentsClass.class)) != before);
        ViewFlipper titles = rowView(indexOf(ParentsClass.class)).findViewById(R.id.radioTitleVf);
        // content.json's radio category: its two lessons
        assertEquals(2, titles.getChildCount());
    }

    /**
     * Gives the story row's albums, or an empty list while there is no story row, so its size is
     * safe to poll.
     */
    private List<?> stories() {
        int story = indexOf(FamilyEduStory.class);
        return story < 0 ? java.util.Collections.emptyList() : ((FamilyEduStory) rows().get(story)).getAlbums();
    }

    @Test
    public void pullToRefreshReloadsTheHomeInfoForTheBabyAddedSince() {
        AppTestSupport.waitFor("the home sections", () -> stories().size() == 3);
        // The baby is added on the stub store after the home has loaded, so only a refresh can
        // pick it up.
        Store.Baby baby = AppTestSupport.server().store().addBaby(account);
        // The birthday is stored as an ISO date six months back, which changes the stories the
        // server answers with.
        baby.birthday = LocalDate.now().minusMonths(6).toString();

        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();

        MeTestSupport.waitFor("the stories for a six-month-old", () -> stories().size() == 1);
        // The single album left is album-story-2, read through its Small bean.
        assertEquals("album-story-2", ((com.cylebex.enlighten.bean.gallery.Small) stories().get(0)).get_id());
    }

    @Test
    public void theFloatingBannerOpensTheScreenItLinksTo() {
        // The banner's url tag is set only once it is bound, so the tag's presence marks the
        // floating banner as ready to tap.
        AppTestSupport.waitFor("the floating banner", () -> home.findViewById(R.id.floatBannerImg).getTag(R.id.tag_url) != null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.floatBannerCl).getVisibility());

        MeTestSupport.tap(home.findViewById(R.id.floatBannerImg));

        assertEquals(MyCourseListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTopBannerSlideOpensTheHallItLinksTo() throws InterruptedException {
        // The mall goods come last and redraw every row (the banner starts again at slide 1).
        AppTestSupport.waitFor("the home page and its goods", () -> indexOf(FamilyEduBanner.class) == 0 && hasProduct(101));
        // Waits for the stub server to fall quiet, so no late answer redraws the rows after the
        // banner is taken.
        AppTestSupport.server().awaitQuiet(300, 5000);
        // A condition that is already true still lets the answers just sent land before the banner
        // is read.
        AppTestSupport.waitFor("the last answers", () -> true);
        // The top banner is row 0, as the wait above required.
        BGABanner banner = rowView(0).findViewById(R.id.bannerView);
        // content.json's two home.top.banner slides, in order: the music hall, the story hall.
        Class<?>[] halls = {VipCylebexMusicActivity.class, VipCylebexStoryActivity.class};
        for (int slide = 0; slide < halls.length; slide++) {
            banner.setCurrentItem(slide);
            // The slide counts as shown only when its pager has no layout pending.
            AppTestSupport.waitFor("slide " + slide, () -> !banner.getViewPager().isLayoutRequested());
            assertEquals(slide, banner.getCurrentItem());

            // The tap goes to the middle of the banner, so the page on show receives it.
            tapTheMiddleOf(banner);

            assertEquals(halls[slide].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * A finger down and up in the middle of the view: the page on show takes it, as on a phone. (With two
     * slides the looping pager shows a spare third view; the banner's getItemView views are then its
     * neighbours, both filled with slide 2, so clicking those opened the story hall whatever the slide.)
     */
    private static void tapTheMiddleOf(View view) {
        // Both events share one timestamp, so the up follows the down at once and counts as a tap.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The coordinates are the centre of the view. Meta state 0 means no modifier keys.
            MotionEvent e = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(e);
            // Each event goes back to the MotionEvent pool after it is dispatched.
            e.recycle();
        }
        // Idling the main looper runs the click work the touch posted, so the started activity can
        // be read right after.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Finds the first Product row with the given feed type (for example "promotion" for the flash
     * sale), or -1.
     */
    private int indexOfFeed(String feedType) {
        for (int i = 0; i < rows().size(); i++) {
            if (rows().get(i) instanceof Product && feedType.equals(((Product) rows().get(i)).getFeedType())) return i;
        }
        return -1;
    }

    /** The mall tab the next started screen goes to, or null when no screen is started. */
    private String nextNaviTo() {
        // Removes the next started intent, so a second call sees only a later start.
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getStringExtra("HOME_NAVI_TO_TYPE");
    }

    /** The flash sale's countdown binds its row again every second where it stands; the row opens the mall tab, a tap no control takes does not. */
    @Test
    public void theFlashSaleRowOpensTheMallButATapBesideItDoesNot() {
        AppTestSupport.waitFor("the flash sale row", () -> indexOfFeed("promotion") >= 0);
        int sale = indexOfFeed("promotion");
        // Only scrolls the sale row into view and binds it; the returned view is not kept, because
        // the countdown rebinds the row.
        rowView(sale);
        AppTestSupport.waitFor("the running countdown", () -> {
            // Each attempt moves the main looper's clock one second, so the countdown ticks until
            // its prefix reads 剩余.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View row = page().findViewHolderForAdapterPosition(sale).itemView;
            return "剩余".contentEquals(((TextView) row.findViewById(R.id.tv_clock_prefix)).getText());
        });
        while (shadowOf(home).getNextStartedActivity() != null) ;

        // A click on the window's decor view hits no control, so no mall screen may start.
        AppTestSupport.click(home.getWindow().getDecorView());
        assertEquals(null, nextNaviTo());

        // The holder is looked up again here because the countdown rebinds the row where it
        // stands.
        AppTestSupport.click(page().findViewHolderForAdapterPosition(sale).itemView);
        assertEquals("mall", nextNaviTo());
    }

    @Test
    public void theMessageIconCountsTheUnreadMessagesUntilItIsOpened() {
        TextView count = home.findViewById(R.id.msgCountTxt);
        // content.json's two messages, none read yet.
        AppTestSupport.waitFor("the unread count", () -> count.getVisibility() == View.VISIBLE && "2".contentEquals(count.getText()));

        AppTestSupport.click(home.findViewById(R.id.commentImg));

        // Opening the messages hides the badge as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, count.getVisibility());
    }

    /**
     * Returns the first EarlyEduMusic row whose music type is "game", or -1 when there is none.
     */
    private int indexOfGames() {
        for (int i = 0; i < rows().size(); i++) {
            if (rows().get(i) instanceof EarlyEduMusic && "game".equals(((EarlyEduMusic) rows().get(i)).get_musicType())) return i;
        }
        return -1;
    }
}
