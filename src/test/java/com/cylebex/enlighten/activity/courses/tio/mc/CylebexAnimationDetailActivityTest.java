package com.cylebex.enlighten.activity.courses.tio.mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.VideoTestSupport;
import com.cylebex.enlighten.bean.FamilyEduBanner;
import com.cylebex.enlighten.bean.paywall.CylebexAnimDetailBean;
import com.cylebex.enlighten.bean.paywall.CylebexAnimDetailResp;
import com.cylebex.enlighten.bean.paywall.TitleBean;
import com.cylebex.enlighten.itemview.BaseItemViewBinder;
import com.cylebex.enlighten.itemview.CylebexAnimTitleViewBinder;
import com.cylebex.videoplayer.AbScreenCastManager;
import com.cylebex.videoplayer.MultiPlayerModel;
import com.cylebex.videoplayer.PlayerModel;
import com.cylebex.videoplayer.ScreenCastDeviceInfo;
import com.cylebex.videoplayer.VideoPlayerView;
import com.cylebex.videoplayer.controller.ControllerFullScreen;
import com.cylebex.videoplayer.controller.ControllerWindow;
import com.cylebex.videoplayer.util.UtilKt;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** A rhyme lesson's page, opened as the hall opens it: its video in full screen stays there, at its place, when the screen turns. */
@RunWith(RobolectricTestRunner.class)
public class CylebexAnimationDetailActivityTest {
    @Rule
    public final OpenedScreens screens = new OpenedScreens();

    @Test
    public void fullScreenVideoStaysAtItsPlaceWhenTheScreenTurns() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008841");
        VideoTestSupport.network(ConnectivityManager.TYPE_WIFI);
        CylebexAnimationDetailActivity.start(MainApplication.getInstance(), "mc-1", "video-301", "mc-cat-1");
        ActivityController<CylebexAnimationDetailActivity> controller = screens.openNext(CylebexAnimationDetailActivity.class);
        CylebexAnimationDetailActivity page = controller.get();
        VideoPlayerView video = page.findViewById(R.id.videoView);
        AppTestSupport.waitFor("playback", () -> video.isPlaying() && video.getPosition() > 0);

        // 全屏, then pause, so the place is fixed
        VideoTestSupport.tap(video.getControllerWindow().findViewById(R.id.fullScreenBtn));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        VideoTestSupport.tap(video.getControllerFullScreen().findViewById(R.id.videoPlayBtn));
        AppTestSupport.waitFor("the pause", () -> !video.isPlaying());
        long place = video.getPosition();

        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();

        assertSame(page, controller.get());
        assertEquals(2, video.getCurrentPlayMode());
        assertEquals(place, video.getPosition());
        assertEquals("video-301", video.getMCurrentModel().get_id());
    }

    /** A finger swiped to the right across the small player moves the paused video on. */
    @Test
    public void aSwipeAcrossTheSmallPlayerSeeks() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008843");
        VideoTestSupport.network(ConnectivityManager.TYPE_WIFI);
        CylebexAnimationDetailActivity.start(MainApplication.getInstance(), "mc-1", "video-301", "mc-cat-1");
        CylebexAnimationDetailActivity page = screens.openNext(CylebexAnimationDetailActivity.class).get();
        VideoPlayerView video = page.findViewById(R.id.videoView);
        AppTestSupport.waitFor("playback", () -> video.isPlaying() && video.getPosition() > 0);
        ControllerWindow window = video.getControllerWindow();
        VideoTestSupport.tap(window.findViewById(R.id.videoPlayBtnWindow));
        AppTestSupport.waitFor("the pause", () -> !video.isPlaying());
        long place = video.getPosition();

        // from a tenth of the player's width to seven tenths, at half its height
        float w = window.getWidth();
        float y = window.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.1f, y, 0));
        for (int i = 1; i <= 6; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, w * (0.1f + 0.1f * i), y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 112, MotionEvent.ACTION_UP, w * 0.7f, y, 0));

        // the player seeks in whole seconds: six tenths of the three-second video is at least one more
        AppTestSupport.waitFor("the seek", () -> video.getPosition() / 1000 > place / 1000);
    }

    /** A wide video fitted to the top of a tall player, then fitted in its middle, is drawn in the middle. */
    @Test
    public void aVideoFittedToTheTopAndThenToTheMiddleIsInTheMiddle() {
        RelativeLayout player = new RelativeLayout(MainApplication.getInstance());
        TextureView texture = new TextureView(MainApplication.getInstance());
        player.addView(texture, new RelativeLayout.LayoutParams(100, 200));

        UtilKt.onContentAspectRatioChanged(1, 2f, texture, 100, 200);
        UtilKt.onContentAspectRatioChanged(0, 2f, texture, 100, 200);
        player.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        player.layout(0, 0, 100, 200);

        assertEquals(50, texture.getHeight());
        assertEquals(75, texture.getTop());
    }

    /** A wide video scaled to fill a tall player (resize mode 5), then fitted in its middle instead, is no longer scaled. */
    @Test
    public void aVideoScaledToFillAndThenFittedIsNotScaled() {
        RelativeLayout player = new RelativeLayout(MainApplication.getInstance());
        TextureView texture = new TextureView(MainApplication.getInstance());
        player.addView(texture, new RelativeLayout.LayoutParams(100, 200));

        UtilKt.onContentAspectRatioChanged(5, 2f, texture, 100, 200);
        UtilKt.onContentAspectRatioChanged(0, 2f, texture, 100, 200);

        assertTrue(texture.getTransform(null).isIdentity());
    }

    /** The cast device list open in full screen drops the devices that a later search no longer finds. */
    @Test
    public void theOpenCastListDropsDevicesALaterSearchDoesNotFind() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008844");
        VideoTestSupport.network(ConnectivityManager.TYPE_WIFI);
        CylebexAnimationDetailActivity.start(MainApplication.getInstance(), "mc-1", "video-301", "mc-cat-1");
        CylebexAnimationDetailActivity page = screens.openNext(CylebexAnimationDetailActivity.class).get();
        VideoPlayerView video = page.findViewById(R.id.videoView);
        AppTestSupport.waitFor("playback", () -> video.isPlaying());
        VideoTestSupport.tap(video.getControllerWindow().findViewById(R.id.fullScreenBtn));
        ControllerFullScreen full = video.getControllerFullScreen();

        // a search found two televisions; the list is opened
        AbScreenCastManager.getInstance().setConnectDevices(Arrays.asList(
                new ScreenCastDeviceInfo("客厅电视", null), new ScreenCastDeviceInfo("卧室电视", null)));
        full.setDeviceList(AbScreenCastManager.getInstance().getConnectDevices());
        VideoTestSupport.tap(full.findViewById(R.id.tvScreenBtn));
        RecyclerView rows = full.getDeviceSelectorView().getDeviceList();
        AppTestSupport.waitFor("the two televisions", () -> rows.getChildCount() == 2);

        // the next search finds none
        AbScreenCastManager.getInstance().startBrowse();

        AppTestSupport.waitFor("the televisions gone", () -> rows.getChildCount() == 0);
    }

    /** The page's video, as a copy under another id and category, locked or not. */
    private static MultiPlayerModel category(String id, PlayerModel video, String videoId, boolean locked) {
        PlayerModel copy = new PlayerModel(videoId, video.getType(), video.getCover(), video.getName(), video.getUrl(), false, null);
        copy.setLock(locked);
        return new MultiPlayerModel(id, id, Collections.singletonList(copy), false);
    }

    @Test
    public void theChosenVideoPlaysBehindAFullyLockedCategory() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008842");
        VideoTestSupport.network(ConnectivityManager.TYPE_WIFI);
        CylebexAnimationDetailActivity.start(MainApplication.getInstance(), "mc-1", "video-301", "mc-cat-1");
        CylebexAnimationDetailActivity page = screens.openNext(CylebexAnimationDetailActivity.class).get();
        VideoPlayerView video = page.findViewById(R.id.videoView);
        AppTestSupport.waitFor("playback", () -> video.isPlaying());
        PlayerModel shown = video.getMCurrentModel();

        // a locked season first, then two open ones; the chosen video is in the last
        page.refreshPageInfo(new CylebexAnimDetailResp(new FamilyEduBanner(null, null),
                new CylebexAnimDetailBean(0, 0, "mc-1", "儿歌动画", null, null, null, Arrays.asList(
                        category("mc-cat-0", shown, "video-302", true),
                        category("mc-cat-2", shown, "video-303", false),
                        category("mc-cat-1", shown, "video-301", false)), null)));

        assertEquals("video-301", video.getMCurrentModel().get_id());
    }

    /** The page's title row whose long description starts with a space (measured zero wide) is cut to two lines with its 展开. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLongDescriptionStartingWithASpaceIsCut() {
        CylebexAnimTitleViewBinder binder = new CylebexAnimTitleViewBinder();
        ContextThemeWrapper context = new ContextThemeWrapper(MainApplication.getInstance(), R.style.AppTheme);
        BaseItemViewBinder.BaseViewHolder holder = binder.onCreateViewHolder(context, new FrameLayout(context));
        StringBuilder desc = new StringBuilder(" ");
        for (int i = 0; i < 20; i++) desc.append("Sing and dance along with the cartoon friends. ");

        binder.onBindViewHolder(holder, new TitleBean("儿歌动画", desc.toString()));

        String shown = ((TextView) holder.itemView.findViewById(R.id.tv_sub_title)).getText().toString();
        assertTrue(shown, shown.endsWith("..."));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_expand).getVisibility());
    }
}
