/*
 * Shows, in a portrait player page, the track that the shared AudioController is playing, and
 * loads its lyrics. On setup it registers for EventBus messages. It copies the controller's
 * current track and playlist, converted to Content, into the inherited musicInfo and musicInfos. A
 * track-change event refreshes the view, and a mobile-data event shows a warning dialog.
 * updateMusicView draws only when the track differs from the one last drawn.
 */
package com.cylebex.enlighten.activity.courses.core.music;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity;
import com.cylebex.enlighten.bean.Content;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.interfaces.OnLrcDownloadListener;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.DaoHelper;
import com.cylebex.enlighten.util.DownloadManager;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerticalMusicPlayActivity extends BaseMusicPlayActivity<Content> {

    /**
     * The new-task flag lets callers start the page from a context that is not an Activity.
     */
    public static void start(Context context){
        Intent it = new Intent(context, VerticalMusicPlayActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentExtensionKt.startActivitySafely(it, context);
    }

    public MobileFlowNotifyDialog mobileFlowDialog;
    public OnLrcDownloadListener<Content> lrcDownloadListener;
    /**
     * The track that updateMusicView last drew, compared with musicInfo to skip redundant redraws.
     */
    public Content lastShownMusic;

    @Override
    public void initTitleViewAndData() {
        EventBus.getDefault().register(this);

        musicInfo = KtxKt.toContentMusic(AudioController.get().getMusicInfo());
        musicInfos = new ArrayList<>();
        for(GlobalMusicInfo info : AudioController.get().getMusicList()) {
            musicInfos.add(KtxKt.toContentMusic(info));
        }

        mobileFlowDialog = new MobileFlowNotifyDialog(this);
        updateMusicView();
    }

    @Override
    public void onDestroy() {
        // This matches the register in initTitleViewAndData; without it the bus would keep calling
        // a destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        switch (event.type){
            // the playing music changed
            case 22:
                musicInfo = KtxKt.toContentMusic(AudioController.get().getMusicInfo());
                updateMusicView();
                notifyMusicInfo();
                break;
            // buffering over mobile data
            case 23:
                if(mobileFlowDialog != null) {
                    mobileFlowDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize);
                }
                break;
        }
    }

    public final void updateMusicView() {
        // Skips all work, including a new lyric download, while the same track is still shown.
        // Equality is whatever Content.equals defines.
        if(lastShownMusic != null && lastShownMusic.equals(musicInfo)) {
            return ;
        }

        tvEnTitle.setVisibility(View.VISIBLE);
        tvZhTitle.setVisibility(View.GONE);
        tvEnTitle.setText(musicInfo.getName());
        loadCover(musicInfo.getCover(), 0, 0);
        tvZhName.setVisibility(View.GONE);

        // The lyric view is reset first so the previous track's lyrics never stay on screen while
        // new ones load.
        mLrcViewFull.loadDefault();
        mLrcViewFull.loadLrc("");

        // A lyric path saved by an earlier download is copied from the database onto the current
        // track, matched by id.
        Content music = DaoHelper.get().queryContentMusicById(musicInfo.get_id());
        if(music != null) {
            musicInfo.setLyricPath(music.getLyricPath());
        }
        if(!TextUtils.isEmpty(musicInfo.getLyricUrl())) {
            // The listener compares names with musicInfo when it is called, not when the download
            // began. If the user moves from track A to B meanwhile, A's lyrics are not shown, but
            // A's path is still saved under A's id.
            lrcDownloadListener = new OnLrcDownloadListener<Content>() {

                @Override
                public void loadFailed(Content data) {
                    if(data != null && data.getName() != null && data.getName().equals(musicInfo.getName())) {
                        mLrcViewFull.loadFailed();
                    }
                }

                @Override
                public void setLrcPath(Content mData, String path, boolean isLoadLrc) {
                    // isLoadFailed comes from the base class; while it is set, the path is not
                    // loaded into the view.
                    if (mData != null && mData.getName() != null && mData.getName().equals(musicInfo.getName()) && !isLoadFailed) {
                        loadLrc(path);
                    }
                    if(mData != null && mData.get_id() != null && isLoadLrc){
                        DaoHelper.get().updateContentMusicInfoLrcPath(mData.get_id(), path);
                    }
                }
            };
            DownloadManager.get().downloadLrc(musicInfo, lrcDownloadListener);
        } else {
            mLrcViewFull.setLabel("暂无歌词");
            mLrcViewFull.loadLrc("");
        }

        lastShownMusic = musicInfo;
    }

    @Override
    public String getMusicName() {
        return musicInfo.getName();
    }

    @Override
    public void play(Content newData) {
        // musicInfo is not changed here, so updateMusicView redraws only if musicInfo already
        // differs from lastShownMusic.
        AudioController.get().onPrepare(newData, getPlayMusicList());
        AudioController.get().onStart();
        updateMusicView();
    }

    @Override
    public void onReloadLrc() {
        // Reuses the listener from the last updateMusicView call, so its name checks against the
        // current musicInfo still apply.
        if(!TextUtils.isEmpty(musicInfo.getLyricUrl())) {
            mLrcViewFull.loadDefault();
            DownloadManager.get().downloadLrc(musicInfo, lrcDownloadListener);
        } else {
            mLrcViewFull.setLabel("暂无歌词");
            mLrcViewFull.loadLrc("");
        }
    }

    @Override
    public String getKey() {
        return musicInfo.get_id();
    }

    @Override
    public boolean isVip() {
        return false;
    }

    @Override
    public boolean isVipMusic() {
        return false;
    }

    @Override
    public boolean isCurrentMusic(Content mData) {
        return KtxKt.isCurrentPlayMusic(mData);
    }

    @Override
    public String getPageName() {
        return "VerticalMusicPlayActivity";
    }

    @Override
    public void goToMusicPage() {
        // do nothing
    }

    @Override
    public String getMusicName(Content mData) {
        return mData.getName();
    }

    @Override
    public PlayTypeEnum getTypeEnum() {
        return PlayTypeEnum.PERSONAL_CORE_MUSIC;
    }
}
