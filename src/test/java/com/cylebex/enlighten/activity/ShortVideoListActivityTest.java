/*
 * Tests the upright short-video pager against the test API server. Each test signs in a fresh
 * account and reports Wi-Fi as the network. open() takes the intent that
 * ShortVideoListActivity.start queued on the application and builds the screen from it, with the
 * two items that videos() makes from the server's content. page() reaches a ViewPager2 page
 * through its inner RecyclerView. Two tests call VideoCacheManager directly and count callbacks
 * with latches to prove every cache request is answered.
 */
package com.cylebex.enlighten.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.VideoTestSupport;
import com.cylebex.enlighten.bean.ParentsClassItemBean;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Content;
import com.cylebex.stub.server.Store;
import com.cylebex.videoplayer.PlayerModel;
import com.cylebex.videoplayer.ShortVideoView;
import com.cylebex.videoplayer.VideoPlayerApp;
import com.cylebex.videoplayer.util.UtilKt;
import com.cylebex.videoplayer.util.VideoCacheManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The parents-class short videos, paged upright as the parents-class screen opens them. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoListActivityTest {
    private ApiServer server;
    private Store.Account account;
    /**
     * Set only by open(), and kept so that tearDown can take the screen down.
     */
    private ActivityController<ShortVideoListActivity> controller;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // For a non-negative nanoTime the remainder runs from 0 to 9999, and adding 10000 makes it
        // five digits (a remainder of 1234 gives 11234), so repeated runs usually sign in a
        // different account.
        account = MeTestSupport.signedIn(server, "1390002" + (System.nanoTime() % 10000 + 10000));
        VideoTestSupport.network(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void tearDown() {
        // The cache tests never build a screen, so the controller stays null for them and the
        // teardown is skipped.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** The content's videos as the parents-class list hands them on; a video for members comes locked. */
    private List<ParentsClassItemBean> videos() {
        List<ParentsClassItemBean> list = new ArrayList<>();
        for (String id : new String[] {"video-301", "video-302"}) {
            JsonObject v = server.content().byId("videos", id);
            // The content stores a relative url, which is joined to the local server's port so the
            // player fetches the video from the test server.
            String url = "http://localhost:" + server.port() + "/" + Content.str(v, "url");
            PlayerModel model = new PlayerModel(id, "video", "", Content.str(v, "name"), url, false, null);
            // The lock flag is 1 when vipLevel is above 0. A missing vipLevel reads as 0, so the
            // video stays unlocked.
            list.add(new ParentsClassItemBean(id, 1, 0, "pc", Content.num(v, "vipLevel", 0) > 0 ? 1 : 0, model));
        }
        return list;
    }

    private ShortVideoListActivity open(int index) {
        Application app = MainApplication.getInstance();
        ShortVideoListActivity.start(app, index, videos());
        // start() only queues the intent on the application. Taking it back and building the
        // activity from it means the screen sees exactly the extras that start() wrote.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        controller = Robolectric.buildActivity(ShortVideoListActivity.class, next).setup();
        return controller.get();
    }

    private View page(ShortVideoListActivity screen, int position) {
        // ViewPager2 keeps its pages in a RecyclerView, its child 0. A position has no holder
        // until it has been bound, so this returns null until then.
        RecyclerView list = (RecyclerView) ((ViewPager2) screen.findViewById(R.id.viewPager)).getChildAt(0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void openedVideoPlaysAndAPraiseIsKeptOnTheServer() {
        ShortVideoListActivity screen = open(0);
        MeTestSupport.waitFor("the first page", () -> page(screen, 0) != null);
        ShortVideoView video = page(screen, 0).findViewById(R.id.videoView);
        // Playback counts as begun once the position moves past 0.
        MeTestSupport.waitFor("playback", () -> video.getPosition() > 0);

        TextView count = video.findViewById(R.id.zanCountTxt);
        VideoTestSupport.tap(video.findViewById(R.id.zanLl));
        // A tap on zanLl toggles the praise: the first tap adds a praise mark for video-301 on the
        // server and shows a count of 1, and the second tap removes the mark and shows 0.
        MeTestSupport.waitFor("the praise", () -> server.store().marks(account, "praise").contains("video-301"));
        assertEquals("1", count.getText().toString());
        VideoTestSupport.tap(video.findViewById(R.id.zanLl));
        MeTestSupport.waitFor("the praise taken back", () -> server.store().marks(account, "praise").isEmpty());
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void aRecreatedScreenStillShowsItsVideos() {
        open(1);
        // recreate rebuilds the activity from the same intent. The new screen must still hold both
        // items and stay on index 1.
        controller.recreate();
        ShortVideoListActivity screen = controller.get();
        assertEquals(2, ((ViewPager2) screen.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        assertEquals(1, ((ViewPager2) screen.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void lockedVideoShowsTheLockAndDoesNotPlay() {
        // Opening at index 1 makes video-302 the current page. The test expects that video to come
        // locked, with the lock group and contact text shown and the player view gone.
        ShortVideoListActivity screen = open(1);
        MeTestSupport.waitFor("the locked page", () -> page(screen, 1) != null);
        View locked = page(screen, 1);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.group_lock).getVisibility());
        assertEquals(View.GONE, locked.findViewById(R.id.videoView).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.tv_contact).getVisibility());
    }

    /** A video whose address is not on the web is not cached: the one who asked hears so, and so does the next who asks. */
    @Test
    public void aVideoNotOnTheWebIsReportedAsNotCached() throws InterruptedException {
        // Counts down once per fail call, so both requests must report failure within 10 seconds
        // or the await returns false.
        CountDownLatch told = new CountDownLatch(2);
        VideoCacheManager.CacheCallback callback = new VideoCacheManager.CacheCallback() {
            @Override
            public void success(String localDir) {
            }

            @Override
            public void fail(Exception e) {
                told.countDown();
            }
        };

        // The path has no scheme or host. The identical second start checks that a repeated
        // request is also answered.
        VideoCacheManager.getInstance().start("media/video/video-301.mp4", callback);
        VideoCacheManager.getInstance().start("media/video/video-301.mp4", callback);

        assertTrue(told.await(10, TimeUnit.SECONDS));
    }

    /** Seven videos asked for in a burst, while the answer to the first is still being handled, are all answered. */
    @Test
    public void aBurstOfSevenCacheStartsIsAllAnswered() throws Exception {
        String url = "http://localhost:" + server.port() + "/media/video/video-302.mp4";
        // Creates an empty file named by the MD5 of the URL in the player's cache directory, so
        // every start below finds that URL already cached and answers success.
        File cached = new File(VideoPlayerApp.getInstance().getCacheDirectory(), UtilKt.toMD5(url));
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        CountDownLatch firstAnswered = new CountDownLatch(1);
        CountDownLatch goOn = new CountDownLatch(1);
        CountDownLatch answered = new CountDownLatch(7);
        // The first callback signals that it has been reached, then blocks until goOn is released.
        // The six later starts are therefore made while its answer is still being handled.
        VideoCacheManager.CacheCallback first = new VideoCacheManager.CacheCallback() {
            @Override
            public void success(String localDir) {
                firstAnswered.countDown();
                try {
                    goOn.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                answered.countDown();
            }

            @Override
            public void fail(Exception e) {
            }
        };
        VideoCacheManager.CacheCallback next = new VideoCacheManager.CacheCallback() {
            @Override
            public void success(String localDir) {
                answered.countDown();
            }

            @Override
            public void fail(Exception e) {
            }
        };

        try {
            VideoCacheManager.getInstance().start(url, first);
            assertTrue(firstAnswered.await(10, TimeUnit.SECONDS));
            for (int i = 0; i < 6; i++) {
                VideoCacheManager.getInstance().start(url, next);
            }
        } finally {
            // Released in finally, so the blocked first callback is freed even when an assertion
            // above throws.
            goOn.countDown();
        }

        // Seven count-downs are needed: one from the first callback once it is released, and six
        // from the next callback.
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        cached.delete();
    }
}
