/*
 * Plays a single video, passed in as a serializable Intent extra, on a full-screen page. Before
 * playback starts, onCreate pauses any playing audio and cancels notifications, then reads the
 * extras, loads the background image and configures the player. The player's full-screen callbacks
 * hide and restore the icon and close bar. resumePlayback carries the playing state from onPause
 * to onResume, so playback resumes only if it was running when the page was paused. A screen-view
 * event and the time spent on screen are reported under the page name.
 */
package com.cylebex.enlighten.activity.magformer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.model.MagfBuildingGuideInfo;
import com.cylebex.enlighten.mvp.presenter.VideoPresenter;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.videoplayer.OnPlayerControlListener;
import com.cylebex.videoplayer.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MgfVideoPlayActivity extends BaseActivity {

    @BindView(R.id.video_view)
    VideoPlayerView videoView;

    @BindView(R.id.ll_top_close)
    LinearLayout llTopClose;

    @BindView(R.id.iv_cylebex_icon)
    SimpleDraweeView mCylebexIcon;

    /**
     * Chooses the video type tag "MagCourse" over "MagBuild" and turns off the replay-next button.
     */
    private boolean isGuideView;
    private MagfBuildingGuideInfo.Videos videoInfo;
    private String detailBg;
    /**
     * Set in onPause only when the video was playing, and cleared again in onResume once playback
     * has resumed.
     */
    private boolean resumePlayback;

    @Inject
    VideoPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgf_video_play);
        ButterKnife.bind(this);

        // Stops the shared audio player so the audio and the video don't play at the same time.
        if (AudioController.get().isPlay()) {
            AudioController.get().onPause();
        }
        Notifier.get().cancelAll();

        parseIntent();
        setupUi();
        // This runs after parseIntent and setupUi, so videoInfo and the player's tags are already
        // set when playback starts.
        videoView.playWithModel(KtxKt.toPlayerModel(videoInfo.getVideo()), true);
    }

    @Override
    protected void pageViewDataBury() {
        // The event is sent only when the entry has a video, pairing Title with the video name and
        // Classify with titleName.
        if (videoInfo.getVideo() != null) {
            List<String> keys = new ArrayList<>();
            List<String> values = new ArrayList<>();
            keys.add("Title");
            keys.add("Classify");

            values.add(videoInfo.getVideo().getName());
            values.add(videoInfo.titleName);

            BuryDataManager.getInstance().screenUb(getPageName(), keys, values);
        }
    }

    @Override
    protected String getPageName() {
        return "MagBuildVideo";
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            detailBg = intent.getStringExtra("mgf_video_detail_bg");
            videoInfo = (MagfBuildingGuideInfo.Videos) intent.getSerializableExtra("videoInfo");
            isGuideView = intent.getBooleanExtra("is_guide_view", false);
        }
    }

    private void setupUi() {
        SystemUtils.setStatusBarFullTransparent(this);
        SystemUtils.StatusBarLightMode(this);
        // The background image is requested at 78 × 107dp, converted to pixels.
        FrescoUtils.setImageUrl(mCylebexIcon, detailBg, ScreenUtils.dp2px(78), ScreenUtils.dp2px(107));

        setupVideoView();
    }

    private void setupVideoView() {
        // The tags give the player the page name and a video type for use outside this activity.
        videoView.setTag(R.id.tag_page_name, getPageName());
        videoView.setTag(R.id.tag_video_type, isGuideView ? "MagCourse" : "MagBuild");
        videoView.setEnableReplayNextButton(!isGuideView);

        videoView.getControllerWindow().withoutBackIcon().withScreencast();

        videoView.setOnPlayerControlListener(new OnPlayerControlListener() {
            @Override
            public void onSelect(int playStatus, int errorType) {

            }

            @Override
            public void onStartFullScreen() {
                // In full screen the icon and top close bar are hidden so the video fills the
                // window, and they are shown again on exit.
                mCylebexIcon.setVisibility(View.GONE);
                llTopClose.setVisibility(View.GONE);
            }

            @Override
            public void onStopFullScreen() {
                mCylebexIcon.setVisibility(View.VISIBLE);
                llTopClose.setVisibility(View.VISIBLE);
                // Light status bar mode is reapplied when leaving full screen.
                SystemUtils.StatusBarLightMode(MgfVideoPlayActivity.this);
            }

            @Override
            public void onPrevious(int errorType) {

            }

            @Override
            public void onNext(int errorType) {

            }

            @Override
            public void onAnchor(int position) {
            }

            @Override
            public void onReplay(int position) {

            }
        });
    }

    @OnClick({R.id.iv_top_close})
    public void close(View v) {
        finish();
    }

    @Override
    protected void onPause() {
        // The playing state is captured before videoView.onPause pauses playback, because
        // afterwards isPlaying would no longer reflect it.
        if (videoView.isPlaying()) {
            resumePlayback = true;
        }
        videoView.onPause();
        long nowTime = System.currentTimeMillis();
        // Reports how long the page was open, measured from the inherited pageStartTime.
        BuryDataManager.getInstance().screenUb(nowTime - pageStartTime, getPageName());
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumePlayback) {
            videoView.onResume();
            resumePlayback = false;
        }
    }

    @Override
    protected void onDestroy() {
        videoView.release();
        super.onDestroy();
    }

    // 负责打开页面
    public static void openMgfVideoPlayActivity(Context context, String detailBg, MagfBuildingGuideInfo.Videos videoInfo, boolean isGuideView) {
        // Opens nothing when the context or the video is null, so callers need no check of their
        // own.
        if (context == null || videoInfo == null) {
            return;
        }
        Intent intent = new Intent(context, MgfVideoPlayActivity.class);
        intent.putExtra("videoInfo", videoInfo);
        intent.putExtra("is_guide_view", isGuideView);
        intent.putExtra("mgf_video_detail_bg", detailBg);
        context.startActivity(intent);
    }


}
