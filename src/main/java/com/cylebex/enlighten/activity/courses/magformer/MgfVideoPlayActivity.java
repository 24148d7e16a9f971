/*
 * Plays one recorded course video on a full page, with a background image and a close button above
 * the player. openMgfVideoPlayActivity passes the video, background URL and guide flag as extras.
 * onCreate pauses any playing audio, clears notifications, reads the extras, configures the player
 * and starts playback, in that order because setup needs the extras. onPause and onResume use
 * resumePlaybackOnResume to restart only a video that was playing when the page left the
 * foreground, and onDestroy releases the player.
 */
package com.cylebex.enlighten.activity.courses.magformer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MagfBuildingGuideInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.mvp.presenter.VideoPresenter;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.videoplayer.DefaultPlayerControllerListener;
import com.cylebex.videoplayer.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 导学录播界面
 */
public class MgfVideoPlayActivity extends BaseActivity {

    @Inject
    public VideoPresenter videoPresenter;
    @BindView(R.id.video_view)
    VideoPlayerView videoView;
    @BindView(R.id.ll_top_close)
    LinearLayout llTopClose;
    @BindView(R.id.iv_cylebex_icon)
    SimpleDraweeView mCylebexIcon;
    public MagfBuildingGuideInfo.Videos video;

    /**
     * When true the player is tagged "MagCourse" and the replay/next button is off; otherwise
     * "MagBuild" with the button on.
     */
    public boolean isGuideView;
    public String backgroundUrl;
    // 页面可见时videoView需要播放
    public boolean resumePlaybackOnResume = false;

    public static void openMgfVideoPlayActivity(Context context, String background, MagfBuildingGuideInfo.Videos video, boolean isGuideView) {
        // A null context or video opens nothing.
        if (context == null || video == null)
            return;
        Intent intent = new Intent(context, MgfVideoPlayActivity.class);
        intent.putExtra("videoInfo", video);
        intent.putExtra("is_guide_view", isGuideView);
        intent.putExtra("mgf_video_detail_bg", background);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgf_video_play);
        ButterKnife.bind(this);

        // Stops any audio so it does not play over the video.
        if (AudioController.get().isPlay()) {
            AudioController.get().onPause();
        }

        Notifier.get().cancelAll();

        // Must precede initView and playback, which both read the fields set here.
        readIntentExtras();
        initView();

        // Relies on video having been read from the extras; true asks the player to start with
        // this model.
        videoView.playWithModel(KtxKt.toPlayerModel(video.getVideo()), true);
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            backgroundUrl = intent.getStringExtra("mgf_video_detail_bg");
            // The video travels as a Serializable extra.
            video = (MagfBuildingGuideInfo.Videos) intent.getSerializableExtra("videoInfo");
            isGuideView = intent.getBooleanExtra("is_guide_view", false);
        }
    }

    public final void initView() {
        SystemUtils.setStatusBarFullTransparent(this);
        SystemUtils.StatusBarLightMode(this);

        // Background image is requested at 78x107dp.
        FrescoUtils.setImageUrl(mCylebexIcon, backgroundUrl, ScreenUtils.dp2px(78), ScreenUtils.dp2px(107));

        setupVideoPlayer();
    }

    public final void setupVideoPlayer() {
        videoView.setTag(R.id.tag_page_name, getPageName());
        videoView.setTag(R.id.tag_video_type, isGuideView ? "MagCourse" : "MagBuild");
        videoView.setEnableReplayNextButton(!isGuideView);
        // Removes the back icon and turns on screen casting in the player's controller.
        videoView.getControllerWindow()
                .withoutBackIcon()
                .withScreencast();
        videoView.setOnPlayerControlListener(new DefaultPlayerControllerListener() {
            @Override
            public void onStartFullScreen() {
                mCylebexIcon.setVisibility(View.GONE);
                llTopClose.setVisibility(View.GONE);
            }

            @Override
            public void onStopFullScreen() {
                mCylebexIcon.setVisibility(View.VISIBLE);
                llTopClose.setVisibility(View.VISIBLE);
                // Light status bar mode is applied again after leaving full screen.
                SystemUtils.StatusBarLightMode(MgfVideoPlayActivity.this);
            }
        });
    }

    @Override
    public String getPageName() {
        return "MagBuildVideo";
    }

    @OnClick(R.id.iv_top_close)
    public void close(View v) {
        finish();
    }

    @Override
    public void pageViewDataBury() {
        // No screen event is sent when the video entry has no inner video.
        if (video.getVideo() != null) {
            List<String> keys = new ArrayList<>();
            List<String> values = new ArrayList<>();
            // 屏幕停留行为
            keys.add("Title");
            keys.add("Classify");
            values.add(video.getVideo().getName());
            values.add(video.titleName);
            BuryDataManager.getInstance().screenUb(getPageName(), keys, values);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumePlaybackOnResume) {
            videoView.onResume();
            resumePlaybackOnResume = false;
        }
    }

    @Override
    public void onPause() {
        // Remember playback only if it was running, so a video the user paused stays paused on
        // return.
        if (videoView.isPlaying()) {
            resumePlaybackOnResume = true;
        }
        videoView.onPause();
        long pageEndTime = System.currentTimeMillis();
        // Reports time on this page as now minus pageStartTime.
        BuryDataManager.getInstance().screenUb(pageEndTime - pageStartTime, getPageName());
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Player is released before the base class destroys the activity.
        videoView.release();
        super.onDestroy();
    }
}
