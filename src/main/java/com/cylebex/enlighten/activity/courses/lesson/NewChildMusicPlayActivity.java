/*
 * Shows the track that the shared AudioController is playing, kept as ChildMusicInfo objects
 * rebuilt from the controller's current item and list. The static start entry prepares and starts
 * the controller before it launches the screen, so initTitleViewAndData can read the track back
 * from it. After that, EventBus events and onRestart resync these fields with the controller, and
 * refreshMusicViews redraws titles, cover and lyrics. Lyrics come from a stored database path or a
 * download, and each download callback checks that its track is still the one on screen.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity;
import com.cylebex.enlighten.bean.ChildMusicInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.interfaces.OnLrcDownloadListener;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.DaoHelper;
import com.cylebex.enlighten.util.DownloadManager;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewChildMusicPlayActivity extends BaseMusicPlayActivity<ChildMusicInfo> {
    public MobileFlowNotifyDialog mobileFlowDialog;
    public OnLrcDownloadListener<ChildMusicInfo> lrcDownloadListener;
    public ChildMusicInfo lastMusicInfo;


    @Override
    public String getPageName() {
        return null;
    }

    /**
     * With a null list, the queue is just musicInfo. Otherwise musicInfo is the track to prepare
     * and the filtered list is passed beside it; musicInfo is not added to that list.
     */
    public static void start(Context context, ChildMusicInfo musicInfo, List<ChildMusicInfo> musicInfos) {
        if (musicInfos == null) {
            musicInfos = new ArrayList<>();
            musicInfos.add(musicInfo);
        }
        List<ChildMusicInfo> childLessonMusics = new ArrayList<>();
        for (ChildMusicInfo info : musicInfos) {
            // Entries whose lessonId is "no_more_data" are left out of the queue. Calling equals
            // on the literal also keeps a null lessonId from throwing.
            if (!"no_more_data".equals(info.lessonId)) {
                childLessonMusics.add(info);
            }
        }
        // The controller must be prepared and started before the screen opens, because
        // initTitleViewAndData builds its state by reading the controller back.
        AudioController.get().onPrepare(musicInfo, childLessonMusics);
        AudioController.get().onStart();
        start(context);
    }

    @Override
    public void initTitleViewAndData() {
        EventBus.getDefault().register(this);
        // musicInfo and musicInfos are rebuilt here as new ChildMusicInfo objects from the
        // controller's GlobalMusicInfo items.
        musicInfo = new ChildMusicInfo(AudioController.get().getMusicInfo());
        musicInfos = new ArrayList<>();
        for (GlobalMusicInfo info : AudioController.get().getMusicList()) {
            musicInfos.add(new ChildMusicInfo(info));
        }
        // The dialog is created once here and reused for every mobile data event.
        mobileFlowDialog = new MobileFlowNotifyDialog(this);
        refreshMusicViews();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.type == 22) { // current track changed
            musicInfo = new ChildMusicInfo(AudioController.get().getMusicInfo());
            refreshMusicViews();
            notifyMusicInfo();
        } else if (messageEvent.type == 23) { // mobile data warning
            // The event's targetBufferingSize goes to the dialog together with a new audio
            // listener.
            mobileFlowDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(), messageEvent.targetBufferingSize);
        }
    }

    @Override
    public void onReloadLrc() {
        // This is the same branch as in refreshMusicViews, but it reuses lrcDownloadListener from
        // the last refresh instead of building a new one.
        if (!TextUtils.isEmpty(musicInfo.musicLyricUrl)) {
            mLrcViewFull.loadDefault();
            DownloadManager.get().downloadLrc(musicInfo, lrcDownloadListener);
        } else {
            mLrcViewFull.setLabel("暂无歌词");
            mLrcViewFull.loadLrc("");
        }
    }

    @Override
    public void onRestart() {
        // Registration follows visibility: it is dropped in onStop and restored here. Track
        // changes made while the screen is stopped were not delivered, so resync with the
        // controller.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onRestart();
        // The fields are rebuilt after super.onRestart, then the views are redrawn and
        // notifyMusicInfo is called, the same steps as the type 22 event.
        musicInfo = new ChildMusicInfo(AudioController.get().getMusicInfo());
        refreshMusicViews();
        notifyMusicInfo();
    }

    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public String getKey() {
            // The lesson id of the current track serves as the key.
            return musicInfo.lessonId;
    }

    @Override
    public PlayTypeEnum getTypeEnum() {
        return PlayTypeEnum.CHILD_MUSIC_INFO;
    }

    public final void refreshMusicViews() {
        // A repeated refresh for an equal track does nothing, so the lyrics are not downloaded
        // again. ChildMusicInfo.equals decides what counts as equal.
        if (lastMusicInfo != null) {
            if (lastMusicInfo.equals(musicInfo)) { //如果新旧音乐相同，则不需要刷新
                return;
            }
        }
        tvEnTitle.setVisibility(View.VISIBLE);
        tvZhTitle.setVisibility(View.GONE);
        tvEnTitle.setText(musicInfo.musicName);
        loadCover(musicInfo.musicCover, 0, 0);
        tvZhName.setVisibility(View.VISIBLE);
        tvZhName.setText(musicInfo.zhName);
        //优先从数据库读取本地歌词路径，若有url，判断是否下载歌词并获取显示路径
        ChildMusicInfo childMusicInfo = DaoHelper.get().queryChildMusicInfoByName(musicInfo.musicName);
        if (childMusicInfo != null) {
            // A lyric path stored in the database replaces the one on musicInfo. With no matching
            // row, the existing value is kept.
            musicInfo.lyricPath = childMusicInfo.lyricPath;
        }
        if (!TextUtils.isEmpty(musicInfo.musicLyricUrl)) {
            // Each refresh builds a fresh listener. It reads the field musicInfo, not the track it
            // was created for, so callbacks compare against whatever is shown when they arrive.
            lrcDownloadListener = new OnLrcDownloadListener<ChildMusicInfo>() {
                @Override
                public void loadFailed(ChildMusicInfo childMusicInfo) {
                    // A failure for a track other than the one shown is ignored, so a slow
                    // download for an earlier track cannot mark the current lyrics as failed.
                    if (childMusicInfo != null && childMusicInfo.musicName != null && childMusicInfo.musicName.equals(musicInfo.musicName)) {
                        mLrcViewFull.loadFailed();
                    }
                }

                @Override
                public void setLrcPath(ChildMusicInfo childMusicInfo, String path, boolean changed) {
                    // Lyrics load only for the shown track, and only while the inherited
                    // isLoadFailed is false.
                    if (childMusicInfo != null && childMusicInfo.musicName != null && childMusicInfo.musicName.equals(musicInfo.musicName) && !isLoadFailed) {
                        loadLrc(path);
                    }
                    // The path is stored whenever changed is true, even after the user has moved
                    // to another track, so the next refresh of that track finds it.
                    if (childMusicInfo != null && childMusicInfo.musicName != null && changed) {
                        DaoHelper.get().updateChildMusicLyricPath(childMusicInfo.musicName, path);
                    }
                }
            };
            DownloadManager.get().downloadLrc(musicInfo, lrcDownloadListener);
        } else {
            mLrcViewFull.setLabel("暂无歌词");
            mLrcViewFull.loadLrc("");
        }
        // This is set last, after the lyric work, so the next call can compare against it.
        lastMusicInfo = musicInfo;
    }

    @Override
    public void goToMusicPage() {

    }

    @Override
    public String getMusicName() {
        return musicInfo.musicName;
    }

    @Override
    public String getMusicName(ChildMusicInfo info) {
        return info.musicName;
    }

    @Override
    public boolean isCurrentMusic(ChildMusicInfo info) {
        // Tracks are matched by musicName, not by equals.
        return musicInfo.musicName.equals(info.musicName);
    }

    @Override
    public void play(ChildMusicInfo info) {
        // Playing a track from the list prepares the controller again with that track and the
        // current local list, then redraws.
        musicInfo = info;
        AudioController.get().onPrepare(musicInfo, musicInfos);
        AudioController.get().onStart();
        refreshMusicViews();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NewChildMusicPlayActivity.class);
        // NEW_TASK lets start run from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentExtensionKt.startActivitySafely(intent, context);
    }
}
