/*
 * Plays radio-style TeachInfo tracks on top of BaseMusicPlayActivity, while the shared
 * AudioController holds the playback state. The static start prepares and starts the controller
 * before opening the page. On setup, the page copies the controller's current track and its list
 * into TeachInfo objects. It refreshes the current track when EventBus delivers a track-change
 * event. EventBus registration in initTitleViewAndData is paired with unregistration in onDestroy.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.TeachInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电台播放
 */
public class TeachInfoMusicPlayActivity extends BaseMusicPlayActivity<TeachInfo> {


    public MobileFlowNotifyDialog mobileFlowNotifyDialog;
    public TeachInfo lastMusicInfo;

    /**
     * Playback starts before the activity opens, so the page reads an already prepared track from
     * the controller.
     */
    public static void start(Context context, TeachInfo teachInfo, List<TeachInfo> data) {
        AudioController.get().onPrepare(teachInfo, data);
        AudioController.get().onStart();
        start(context);
    }

    @Override
    public void onReloadLrc() {

    }

    @Override
    public void initTitleViewAndData() {
        EventBus.getDefault().register(this);
        // Wraps the controller's current GlobalMusicInfo, then rebuilds the whole list the same
        // way, so musicInfos mirrors the controller's queue at this moment.
        this.musicInfo = new TeachInfo(AudioController.get().getMusicInfo());
        musicInfos = new ArrayList<>();
        for (GlobalMusicInfo globalMusicInfo : AudioController.get().getMusicList()) {
            musicInfos.add(new TeachInfo(globalMusicInfo));
        }
        // Created once here and reused for every type-23 event.
        mobileFlowNotifyDialog = new MobileFlowNotifyDialog(this);
        updateMusicInfoView();
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // 22: current track changed, 23: buffering size notice on mobile data
        if (event.type == 22) {
            this.musicInfo = new TeachInfo(AudioController.get().getMusicInfo());
            updateMusicInfoView();
            notifyMusicInfo();

        } else if (event.type == 23) {
            mobileFlowNotifyDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize);
        }
    }

    /**
     * Skips the redraw when the track equals the one drawn last; lastMusicInfo is set only at the
     * end, after the views are filled.
     */
    public final void updateMusicInfoView() {
        if (lastMusicInfo != null && lastMusicInfo.equals(musicInfo)) {
            return;
        }
        tvEnTitle.setVisibility(View.VISIBLE);
        tvZhTitle.setVisibility(View.GONE);
        tvEnTitle.setText("（电台）" + musicInfo.name);
        // The cover is square, with a side equal to the screen width minus 48dp.
        int screenWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(48);
        loadCover(musicInfo.musicCover, screenWidth, screenWidth);
        tvZhName.setVisibility(View.VISIBLE);
        tvZhName.setText(musicInfo.zhName);
        lastMusicInfo = musicInfo;
    }

    @Override
    public String getMusicName() {
        return musicInfo.name;
    }

    @Override
    public String getKey() {
        return musicInfo.name;
    }

    /**
     * Tracks are matched by name alone, as getKey also uses the name, so two tracks with the same
     * name count as the same track.
     */
    @Override
    public boolean isCurrentMusic(TeachInfo processMusic) {
        return musicInfo.name.equals(processMusic.name);
    }

    @Override
    public void play(TeachInfo music) {
        // Restarts the controller with the chosen track and the current list. musicInfo is not
        // changed here; the type-22 handler is where it is replaced.
        AudioController.get().onPrepare(music, musicInfos);
        AudioController.get().onStart();
        updateMusicInfoView();
    }

    @Override
    public String getMusicName(TeachInfo music) {
        return music.name;
    }

    @Override
    public PlayTypeEnum getTypeEnum() {
        return PlayTypeEnum.TEACH_INFO;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TeachInfoMusicPlayActivity.class);
        // NEW_TASK lets the page start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public void goToMusicPage() {
        ChildMusicTeachActivity.start(this, musicInfo);
    }


    @Override
    public String getPageName() {
        return null;
    }
}
