/*
 * Drives the classical music player screen from the shared AudioController. initTitleViewAndData
 * wraps the controller's current track and playlist in CmMediaDetailInfo objects, registers for
 * EventBus messages and draws the track. refreshMusicView fills titles, colour, cover and an empty
 * lyrics view, skipping the work when the track equals the one last drawn. A main-thread EventBus
 * message of type 22 reloads the current track from the controller, and type 23 shows the mobile
 * data dialog with the track's audio size.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity;
import com.cylebex.enlighten.bean.CmMediaDetailInfo;
import com.cylebex.enlighten.bean.MessageEvent;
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
 * @description 课程音乐播放控制的整体界面
 */
public class ClassicalMusicPlayActivity extends BaseMusicPlayActivity<CmMediaDetailInfo> {

    /**
     * Dialog used by event 23 to show the track's audio size; built in initTitleViewAndData.
     */
    public MobileFlowNotifyDialog flowNotifyDialog;
    /**
     * Track last drawn by refreshMusicView, compared with equals to skip redundant redraws.
     */
    public CmMediaDetailInfo lastMusicInfo;

    public static void start(Context context) {
        Intent intent = new Intent(context, ClassicalMusicPlayActivity.class);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    /**
     * Prepares and starts playback before opening the screen, so initTitleViewAndData reads this
     * track from the controller.
     */
    public static void start(Context context, CmMediaDetailInfo musicInfo,List<CmMediaDetailInfo> musicInfoList) {
        AudioController.get().onPrepare(musicInfo,musicInfoList);
        AudioController.get().onStart();
        start(context);
    }
    @Override
    public void initTitleViewAndData() {
        // Registration must precede the first refresh so events 22 and 23 reach onMessageEvent on
        // the main thread.
        EventBus.getDefault().register(this);
        musicInfo = new CmMediaDetailInfo(AudioController.get().getMusicInfo());
        Log.d(TAG, "=musicInfo is =>" + musicInfo);
        // Rebuilds the playlist from the controller on every setup, one wrapper per
        // GlobalMusicInfo in controller order.
        musicInfos = new ArrayList<>();
        for (GlobalMusicInfo info : AudioController.get().getMusicList()) {
            musicInfos.add(new CmMediaDetailInfo(info));
        }
        flowNotifyDialog = new MobileFlowNotifyDialog(this);
        refreshMusicView();
    }

    /**
     * 刷新界面数据
     */
    public final void refreshMusicView() {
        // With nothing drawn yet lastMusicInfo is null, so the first call always draws.
        if(lastMusicInfo!= null && lastMusicInfo.equals(musicInfo)){
            return;
        }
        tvEnTitle.setVisibility(View.VISIBLE);
        tvZhTitle.setVisibility(View.GONE);
        tvEnTitle.setText(musicInfo.title);
        loadColor(musicInfo.backgroundColor);
        // An empty or null subtitle hides the Chinese name line rather than showing blank text.
        if (!TextUtils.isEmpty(musicInfo.subtitle)) {
            tvZhName.setText(musicInfo.subtitle);
            tvZhName.setVisibility(View.VISIBLE);
        } else {
            tvZhName.setVisibility(View.GONE);
        }
        // Lyrics are not loaded here: the view gets a no-lyrics label and empty content.
        mLrcViewFull.setLabel("暂无歌词");
        mLrcViewFull.loadLrc("");
        loadCover(musicInfo.musicCover, 0, 0);
        lastMusicInfo = musicInfo;
    }

    @Override
    public void goToMusicPage() {
    }

    @Override
    public PlayTypeEnum getTypeEnum() {
        return PlayTypeEnum.CLASSICAL_MUSIC;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public String getMusicName() {
       return musicInfo.title;
    }

    @Override
    public String getKey() {
        return musicInfo.audio._id;
    }

    @Override
    public boolean isCurrentMusic(CmMediaDetailInfo item) {
        // Matches tracks by audio ID; a missing current track or audio gives false instead of
        // comparing.
        return musicInfo != null && musicInfo.audio != null && musicInfo.audio._id.equals(item.audio._id);
    }

    @Override
    public String getMusicName(CmMediaDetailInfo item) {
        return item.title;
    }

    @Override
    public void play(CmMediaDetailInfo musicInfo) {
        // Hands the controller the chosen item with the screen's current playlist, then starts it.
        AudioController.get().onPrepare(musicInfo, musicInfos);
        AudioController.get().onStart();
        refreshMusicView();
    }

    @Override
    public void onReloadLrc() {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.type) {
            case 22:
            // Re-reads the controller's current track, redraws if it changed and passes the
            // details on through notifyMusicInfo.
            musicInfo = new CmMediaDetailInfo(AudioController.get().getMusicInfo());
            refreshMusicView();
            //广播当前音乐详情
            notifyMusicInfo();
            break;
            case 23:
                flowNotifyDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(), musicInfo.audio.size);
                break;
            default:
                break;
        }
    }
}
