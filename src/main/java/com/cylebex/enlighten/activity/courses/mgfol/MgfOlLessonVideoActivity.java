/*
 * Plays a list of lesson videos in a full-screen player. `start` packs the chosen video, the list,
 * the start position and the tracking labels into intent extras. `onCreate` binds the view and
 * calls `initData`, which reads the extras back, pauses any running audio, clears notifications
 * and hands off to `updateVideoInfo`. `updateVideoInfo` sets the title or type label and then
 * calls `setupVideoView`, which starts playback at the given position. `onPause` records whether
 * the video was playing so that `onResume` restarts it only in that case, and `pageViewDataBury`
 * reports the title, falling back to the type.
 */
package com.cylebex.enlighten.activity.courses.mgfol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MultiBitrateVideoInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.videoplayer.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

public class MgfOlLessonVideoActivity extends BaseActivity {

    @BindView(R.id.video_view)
    VideoPlayerView videoView;

    public Unbinder unbinder;
    public boolean showPreNextBtn;
    /**
     * Set in `onPause` and read and cleared in `onResume`.
     */
    public boolean wasPlaying;
    /**
     * Wall-clock time in whole seconds of the last resume that restarted playback.
     */
    public long resumeTime;
    public MultiBitrateVideoInfo videoInfo;
    public List<MultiBitrateVideoInfo> videoList;
    /**
     * Starts equal to `videoPos`. In `updateVideoInfo`, 0, 1 and 2 select a type label, and any
     * other index leaves `type` at its earlier value, which is null on the first call.
     */
    public int videoIndex;
    public int videoPos;
    public String pageName;
    public String title;
    public String type;
    public String skuName;
    public String buryVideoType;

    /**
     * The extra keys must match those read in `initData`. The list is taken as an `ArrayList` so
     * it can go into the intent as a Serializable extra.
     */
    public static void start(Activity activity, int videoPos, MultiBitrateVideoInfo videoInfo,
                             ArrayList<MultiBitrateVideoInfo> videoList, boolean showPreNextBtn, String pageName, String buryVideoType,
                             String skuName) {
        Intent intent = new Intent(activity, MgfOlLessonVideoActivity.class);
        intent.putExtra("videoInfo", videoInfo);
        intent.putExtra("video_list", videoList);
        intent.putExtra("video_pos", videoPos);
        intent.putExtra("show_video_pre_next_btn", showPreNextBtn);
        intent.putExtra("page_name", pageName);
        intent.putExtra("bury_video_type", buryVideoType);
        intent.putExtra("sku_name", skuName);
        IntentExtensionKt.startActivitySafely(intent, activity);
        // Passing 0 for both animations turns off the screen transition.
        activity.overridePendingTransition(0, 0);
    }

    public final void setupVideoView() {
        // Attaches the tracking labels to the player view under fixed tag ids.
        videoView.setTag(R.id.tag_video_type, buryVideoType);
        videoView.setTag(R.id.tag_page_name, getPageName());
        videoView.setTag(R.id.tag_sku_name, skuName);
        videoView.setEnableReplayNextButton(true);
        videoView.setEnablePreviousNextArrow(showPreNextBtn);
        videoView.getControllerScreenCast().withoutExitFullScreen();
        videoView.setPlayMode(2);
        // Hands the whole list to the player, converted to player models, and starts at index
        // `videoPos`.
        videoView.playMultiModel(KtxKt.toPlayerModelList(videoList), videoPos, true);
    }

    public final void updateVideoInfo(MultiBitrateVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
        // When prev/next arrows are shown, `title` is cleared so that `pageViewDataBury` reports
        // `type`. For example, `videoIndex` 1 gives `type` "Basic". Otherwise the video's own
        // title is used and `type` is empty.
        if (showPreNextBtn) {
            title = "";
            if (videoIndex == 0) {
                type = "Intro";
            } else if (videoIndex == 1) {
                type = "Basic";
            } else if (videoIndex == 2) {
                type = "Expand";
            }
        } else {
            title = videoInfo.title;
            type = "";
        }
        setupVideoView();
    }

    public final void initData() {
        Intent intent = getIntent();
        // The caller must supply this extra, because the next line dereferences it.
        videoInfo = (MultiBitrateVideoInfo) intent.getSerializableExtra("videoInfo");
        title = videoInfo.title;
        //noinspection unchecked
        videoList = (List<MultiBitrateVideoInfo>) intent.getSerializableExtra("video_list");
        videoPos = intent.getIntExtra("video_pos", 0);
        showPreNextBtn = intent.getBooleanExtra("show_video_pre_next_btn", false);
        buryVideoType = intent.getStringExtra("bury_video_type");
        skuName = intent.getStringExtra("sku_name");
        videoIndex = videoPos;
        pageName = intent.getStringExtra("page_name");
        // 停止音频播放
        if (AudioController.get().isPlay()) {
            AudioController.get().onPause();
        }
        // 取消所有通知
        Notifier.get().cancelAll();
        // update videoInfo
        updateVideoInfo(videoInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgf_ol_lesson_video);
        // Binding must happen before `initData`, because `setupVideoView` uses `videoView`.
        unbinder = ButterKnife.bind(this);

        initData();
    }

    @Override
    public void onDestroy() {
        // The player is released before `unbind`, because `unbind` sets `videoView` to null.
        videoView.release();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The play state is captured before pausing, since `isPlaying` would be false afterwards.
        wasPlaying = videoView.isPlaying();
        videoView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wasPlaying) {
            resumeTime = System.currentTimeMillis() / 1000;
            videoView.onResume();
        }
        // Cleared so that a later resume with no pause in between does not restart playback.
        wasPlaying = false;
    }

    @Override
    public void pageViewDataBury() {
        // A non-empty title takes precedence over the type. When both are empty, no screen event
        // is sent.
        if (!TextUtils.isEmpty(title)) {
            BuryDataManager.getInstance().screenUb(getPageName(), "Title", title);
        } else if (!TextUtils.isEmpty(type)) {
            BuryDataManager.getInstance().screenUb(getPageName(), "Type", type);
        }
    }

    @Override
    public String getPageName() {
        return pageName;
    }
}
