/*
 * Robolectric tests of the cartoon album page, each signing in its own phone number on the stub
 * server and starting the page for "album-video-1" through its start method. Each page is built
 * from the intent that the start method records on the application. One test checks the episode
 * header and title, one feeds the page a new detail whose first item has no video and plays a
 * later item, and one holds the IO scheduler so that the detail answers only after the page is
 * destroyed.
 */
package com.cylebex.enlighten.activity.content.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.bean.VipCartoonDetailInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** A cartoon album's page, opened as the animation hall opens it: its title and its episodes. */
@RunWith(RobolectricTestRunner.class)
public class AnimationDetailActivityTest {

    @Test
    public void cartoonAlbumListsItsEpisodes() {
        // personInfo is a static field, so it is cleared before signing in to drop the state an
        // earlier test left.
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008811");
        MainApplication app = MainApplication.getInstance();
        AnimationDetailActivity.start(app, "album-video-1", "", "律动动画", "");
        AnimationDetailActivity page = Robolectric.buildActivity(AnimationDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView episodes = page.findViewById(R.id.ztv_section_name);
        // The header reads "选集（2）" once the album's two episodes have arrived from the stub
        // server.
        AppTestSupport.waitFor("the episodes", () -> "选集（2）".equals(episodes.getText().toString()));
        assertEquals("律动动画", ((TextView) page.findViewById(R.id.ztv_title)).getText().toString());
    }

    @Test
    public void anEpisodeAfterOneWithoutVideoPlaysItsOwnVideo() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008812");
        MainApplication app = MainApplication.getInstance();
        AnimationDetailActivity.start(app, "album-video-1", "", "律动动画", "");
        AnimationDetailActivity page = Robolectric.buildActivity(AnimationDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView episodes = page.findViewById(R.id.ztv_section_name);
        AppTestSupport.waitFor("the episodes", () -> "选集（2）".equals(episodes.getText().toString()));
        // The album gains an opening item that has no video yet.
        VipCartoonDetailInfo.CartoonItemInfo opening = new VipCartoonDetailInfo.CartoonItemInfo();
        opening._id = "opening";
        opening.title = "片头";
        VipCartoonDetailInfo detail = new VipCartoonDetailInfo();
        detail.name = "律动动画";
        // Three items: the new opening, then the two episodes the page loaded, so index 2 is the
        // second loaded episode.
        detail.list = new ArrayList<>(Arrays.asList(opening, page.cartoonItems.get(0), page.cartoonItems.get(1)));
        // personInfo is replaced after the page has loaded, so only the detail given below is
        // handled as a member's.
        MainApplication.personInfo = new PersonInfo(); // a member, who may play the album
        MainApplication.personInfo.vipCardState = "vipCardForever";
        // The detail is passed straight to the success handler, as if a request had returned it.
        page.getVipCartoonDetailSuccess(detail);
        page.playItem(detail.list.get(2), 2, true);
        // The player's current model takes the played item's title, not the title of the opening
        // before it.
        assertEquals(detail.list.get(2).title, page.videoView.getMCurrentModel().getName());
    }

    @Test
    public void aDetailArrivingAfterThePageIsLeftIsDropped() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008813");
        MainApplication app = MainApplication.getInstance();
        AnimationDetailActivity.start(app, "album-video-1", "", "律动动画", "");
        // The page's requests wait on this scheduler, so the detail answers only after the page is left.
        TestScheduler io = new TestScheduler();
        // With this hook every request scheduled on the IO scheduler waits on the test scheduler
        // until triggerActions runs it.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        AnimationDetailActivity page;
        try {
            ActivityController<AnimationDetailActivity> controller = Robolectric.buildActivity(
                    AnimationDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            page = controller.get();
            // The page is paused, stopped and destroyed before any queued request has run.
            controller.pause().stop().destroy();
            // Runs the held requests now, so their answers arrive after the page is gone.
            io.triggerActions();
        } finally {
            // The hook is reset in finally so later tests get the real IO scheduler even when this
            // block throws.
            RxJavaHooks.setOnIOScheduler(null);
        }
        // Idling the main looper runs whatever the answers posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        // The destroyed page holds no episodes, so the late detail was not applied.
        assertTrue(page.cartoonItems.isEmpty());
    }
}
