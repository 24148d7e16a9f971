/*
 * Shows the now-playing screen for a children's song list that is driven by the shared
 * AudioController singleton. initTitleViewAndData copies the controller's current track and list
 * into ChildMusicInfo objects. After that, play, EventBus messages and onRestart each replace
 * musicInfo and call updateMusicView to refresh the titles, cover and lyrics. Lyrics come from a
 * path stored through DaoHelper or from DownloadManager, and the download callbacks check that
 * each result still belongs to the song on screen. The activity receives events from
 * initTitleViewAndData until onStop, and again from onRestart.
 */
package com.cylebex.enlighten.activity.lesson;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.interfaces.OnLrcDownloadListener;
import com.cylebex.enlighten.model.ChildMusicInfo;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.DaoHelper;
import com.cylebex.enlighten.util.DownloadManager;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewChildMusicPlayActivity extends BaseMusicPlayActivity<ChildMusicInfo> {

    private MobileFlowNotifyDialog mobileFlowNotifyDialog;
    private OnLrcDownloadListener<ChildMusicInfo> lrcDownloadListener;

    /**
     * The track last drawn by updateMusicView, compared with equals so that a refresh for an
     * unchanged track returns early.
     */
    private ChildMusicInfo lastMusicInfo;

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void play(ChildMusicInfo musicInfo) {
        // musicInfo is set before preparing so that updateMusicView and getKey read the new track;
        // the controller also receives the page's whole list, musicInfos.
        this.musicInfo = musicInfo;
        AudioController.get().onPrepare(this.musicInfo, musicInfos);
        AudioController.get().onStart();
        updateMusicView();
    }

    @Override
    protected void initTitleViewAndData() {
        EventBus.getDefault().register(this);
        // The page model is rebuilt from the controller rather than from Intent extras, because
        // start(Context) launches with no extras and the controller already holds the prepared
        // track and queue.
        musicInfo = new ChildMusicInfo(AudioController.get().getMusicInfo());
        musicInfos = new ArrayList<>();
        for (GlobalMusicInfo globalMusicInfo : AudioController.get().getMusicList()) {
            musicInfos.add(new ChildMusicInfo(globalMusicInfo));
        }
        mobileFlowNotifyDialog = new MobileFlowNotifyDialog(NewChildMusicPlayActivity.this);
        updateMusicView();
    }

    private void updateMusicView() {

        // Skips all view and lyric work when the track equals the one drawn last; lastMusicInfo is
        // set only at the end, so the first call always runs.
        if (lastMusicInfo != null && lastMusicInfo.equals(musicInfo)) return;

        tvEnTitle.setVisibility(View.VISIBLE);
        tvZhTitle.setVisibility(View.GONE);
        tvEnTitle.setText(musicInfo.musicName);
        loadCover(musicInfo.musicCover, 0, 0);
        tvZhName.setVisibility(View.VISIBLE);
        tvZhName.setText(musicInfo.zhName);

        // Copies the lyricPath saved in the database for a record with the same name onto the
        // current track, so the download step below receives any earlier saved path.
        ChildMusicInfo queryChildMusicInfo = DaoHelper.get().queryChildMusicInfoByName(musicInfo.musicName);
        if (queryChildMusicInfo != null) {
            musicInfo.lyricPath = queryChildMusicInfo.lyricPath;
        }

        if (!TextUtils.isEmpty(musicInfo.musicLyricUrl)) {
            lrcDownloadListener = new OnLrcDownloadListener<ChildMusicInfo>() {

                @Override
                public void setLrcPath(ChildMusicInfo musicInfo, String lrcPath, boolean isFromNet) {
                    // Lyrics are loaded only if the callback is for the song still shown, since a
                    // download started for an earlier track can finish after the track changed;
                    // the inherited isLoadFailed flag must also be clear.
                    if (musicInfo != null && musicInfo.musicName != null &&
                            musicInfo.musicName.equals(NewChildMusicPlayActivity.this.musicInfo.musicName) &&
                            !isLoadFailed) {
                        loadLrc(lrcPath);
                    }
                    if (musicInfo != null && musicInfo.musicName != null) {
                        // 下载回来的,需要的保存至数据为
                        if (isFromNet) {
                            DaoHelper.get().updateChildMusicLyricPath(musicInfo.musicName, lrcPath);
                        }
                    }
                }

                @Override
                public void loadFailed(ChildMusicInfo musicInfo) {
                    // Uses the same name check as the success path, so a failure for an older
                    // track does not mark the current lyric view as failed.
                    if (musicInfo != null && musicInfo.musicName != null &&
                            musicInfo.musicName.equals(NewChildMusicPlayActivity.this.musicInfo.musicName)) {
                        mLrcViewFull.loadFailed();
                    }
                }
            };

            DownloadManager.get().downloadLrc(musicInfo, lrcDownloadListener);
        } else {
            // Without a lyric URL no download is attempted; the view gets the no-lyrics label and
            // empty lyric text instead.
            mLrcViewFull.setLabel("暂无歌词");
            mLrcViewFull.loadLrc("");

        }

        // Recorded only after the views and the lyric request are set up, so the next call with an
        // equal track does nothing.
        lastMusicInfo = musicInfo;
    }

    @Override
    protected void goToMusicPage() {

    }

    @Override
    public PlayTypeEnum getTypeEnum() {
        return PlayTypeEnum.CHILD_MUSIC_INFO;
    }

    @Override
    protected String getKey() {
        return musicInfo.lessonId;
    }

    @Override
    protected String getMusicName() {
        return musicInfo.musicName;
    }

    @Override
    public boolean isCurrentMusic(ChildMusicInfo musicInfo2) {
        // Compares by musicName alone, so two entries with the same name count as the same track;
        // the current musicInfo's name must not be null.
        return musicInfo.musicName.equals(musicInfo2.musicName);
    }

    @Override
    public String getMusicName(ChildMusicInfo musicInfo2) {
        return musicInfo2.musicName;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 22 resyncs with the controller's current track and refreshes both this view and the
        // base class through notifyMusicInfo; type 23 shows mobileFlowNotifyDialog with the
        // event's targetBufferingSize.
        if (event.type == 22) {
            //更新当前music 的name和cover
            musicInfo = new ChildMusicInfo(AudioController.get().getMusicInfo());
            updateMusicView();
            notifyMusicInfo();
        } else if (event.type == 23) {
            mobileFlowNotifyDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Prepares playback before the page opens. A null list becomes a one-item list holding
     * musicInfo, and entries whose lessonId equals "no_more_data" are left out of the queue, so
     * [A, B, marker] queues [A, B]. The page then reads everything from the controller.
     */
    public static void start(Context context, ChildMusicInfo musicInfo, List<ChildMusicInfo> absMusicInfos) {
        if (absMusicInfos == null) {
            absMusicInfos = new ArrayList<>();
            absMusicInfos.add(musicInfo);
        }
        List<ChildMusicInfo> absMusicInfoList = new ArrayList<>();
        for (ChildMusicInfo bean : absMusicInfos) {
            if (!"no_more_data".equals(bean.lessonId))
                absMusicInfoList.add(bean);
        }
        AudioController.get().onPrepare(musicInfo, absMusicInfoList);
        AudioController.get().onStart();
        start(context);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NewChildMusicPlayActivity.class);
        // NEW_TASK lets a non-activity Context, such as the application, start this page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onStop() {
        // Guarded by isRegistered because registration happens both in initTitleViewAndData and in
        // onRestart, and onDestroy unregisters as well.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    protected void onRestart() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onRestart();
        // Track changes while stopped were not delivered, so resync with the controller.
        musicInfo = new ChildMusicInfo(AudioController.get().getMusicInfo());
        updateMusicView();
        notifyMusicInfo();
    }

    @Override
    public void onReloadLrc() {
        // Reuses the listener built by the last updateMusicView and calls loadDefault first, so
        // the lyric view shows its default state while the new download runs.
        if (!TextUtils.isEmpty(musicInfo.musicLyricUrl)) {
            mLrcViewFull.loadDefault();
            DownloadManager.get().downloadLrc(musicInfo, lrcDownloadListener);
        } else {
            mLrcViewFull.setLabel("暂无歌词");
            mLrcViewFull.loadLrc("");
        }
    }
}
