/*
 * Plays story items through the shared NewAudioPlayer singleton, while BaseMusicPlayActivity
 * supplies the views, dialog helper and playback controls. initTitleViewAndData takes the item
 * from the intent extra, or from the id saved in Preferences when no extra was passed. It decides
 * whether audio must start or is already running, then hands off to prepareAndPlay. prepareAndPlay
 * saves the id, swaps in the stored database copy, loads the cover and starts AudioPlayerHelper
 * only when that is asked for. Prev, next and automatic next move through the list held by
 * MusicResourceManager. EventBus messages, delivered on the main thread, refresh the dialog,
 * progress and title as the player changes; the registration made at setup is removed in
 * onDestroy.
 */
package com.cylebex.enlighten.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.StoreMusicInfo;
import com.cylebex.enlighten.play.AudioPlayerHelper;
import com.cylebex.enlighten.play.GlobalPlayTypeEnum;
import com.cylebex.enlighten.play.NewAudioPlayer;
import com.cylebex.enlighten.util.DaoHelper;
import com.cylebex.enlighten.util.DownloadManager;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.MusicResourceManager;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoryMusicPlayActivity extends BaseMusicPlayActivity<StoreMusicInfo> {

    /**
     * The item on screen. It is replaced by prev/next, onResume, prepareAndPlay and the event
     * handler, and most methods dereference it without a null check, so it must be set once
     * initTitleViewAndData returns normally.
     */
    private StoreMusicInfo storyMusicInfo;

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected boolean showFavorite() {
        return false;
    }

    @Override
    protected boolean isSingleMusic() {
        return false;
    }

    @Override
    protected boolean showMusicPage() {
        return false;
    }


    @Override
    protected void mobClick() {

    }

    /**
     * There are three entry cases: no extra (global entry) restores the saved item and player
     * position; an extra matching the saved current item shows the running state without
     * restarting; anything else plays from the start. For example, opening a new story from a list
     * keeps progress 0, shouldPlay true and alreadyPlaying false, so prepareAndPlay calls
     * playMusic.
     */
    @Override
    protected void initTitleViewAndData() {
        // This registers for the @Subscribe handler below; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("Souce", "Free");
        MobclickAgent.onEvent(getApplicationContext(), "CylebexMusicPlayer", map);
        // The key matches the extra written by start().
        storyMusicInfo = (StoreMusicInfo) getIntent().getSerializableExtra("story_music_play");
        long duration = 0;
        int progress = 0;
        boolean shouldPlay = true;
        boolean alreadyPlaying = false;
        if (storyMusicInfo == null) {
            Log.d(TAG, "===全局进入");
            isGlobal = true;
            // On global entry the item is the one whose id prepareAndPlay last saved.
            this.storyMusicInfo = DaoHelper.get().queryStoreMusicInfoById(Preferences.getStoryMusicInfoId());
            progress = Preferences.getPlayCurrentPosition();
            // Finishing and returning keeps the code below from dereferencing a null item.
            if (this.storyMusicInfo == null) {
                ToastUtils.showShortMessage("音乐为空");
                finish();
                return;
            }
            duration = NewAudioPlayer.get().getAudioduration();
            sbProgress.setMax((int) duration);
            sbProgress.setProgress((int) NewAudioPlayer.get().getAudioPosition());
            // New audio is started only when the player is idle; otherwise whatever is running
            // keeps playing.
            shouldPlay = NewAudioPlayer.get().isIdle();
        } else {
            if (isCurrentPlayMusic()) {
                Log.d(TAG, "===当前歌曲");
                this.storyMusicInfo = DaoHelper.get().queryStoreMusicInfoById(storyMusicInfo._id);
                progress = Preferences.getPlayCurrentPosition();
                duration = NewAudioPlayer.get().getAudioduration();
                // Because alreadyPlaying is set to true just below, prepareAndPlay never calls
                // playMusic in this branch and only closes the dialog.
                shouldPlay = NewAudioPlayer.get().isPlaying() || NewAudioPlayer.get().isPreparing();
                sbProgress.setMax((int) duration);
                sbProgress.setProgress((int) NewAudioPlayer.get().getAudioPosition());
                alreadyPlaying = true;
            } else {
                // The defaults stay in force: progress 0, shouldPlay true and alreadyPlaying
                // false, so the item starts from the beginning.
                Log.d(TAG, "=== else");
            }
        }
        // prev/next look up indexes in this list; start() fills it.
        this.musicInfos = MusicResourceManager.get().getStoreMusicInfos();
        tvTitle.setText(storyMusicInfo.name);
        tvZhName.setVisibility(View.GONE);
        tvTotalTime.setText(formatTime(duration));
        // The dialog is closed either in prepareAndPlay when nothing is started, or by the type 13
        // event.
        mDialogHelper.showDimDialog(this, "正在加载音频", true);
        // The needDownload result is kept in isCache, which the event handler passes to
        // showMobile4G.
        isCache = DownloadManager.get().needDownload(storyMusicInfo.musicPath, storyMusicInfo.url, null);
        prepareAndPlay(progress, shouldPlay, alreadyPlaying);
    }


    @Override
    protected void play(StoreMusicInfo musicInfo) {
        // The item is inserted before prepareAndPlay so that its lookup by _id can find it.
        DaoHelper.get().insert(musicInfo);
        this.storyMusicInfo = musicInfo;
        tvTitle.setText(storyMusicInfo.name);
        prepareAndPlay(0, true, false);
    }

    @Override
    protected void playCurrent(StoreMusicInfo musicInfo) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading by the saved id lets the title and cover follow any item the player moved to
        // while the screen was hidden. If nothing is stored, the current views stay as they are.
        StoreMusicInfo storyMusicInfo = DaoHelper.get().queryStoreMusicInfoById(Preferences.getStoryMusicInfoId());
        if (storyMusicInfo != null) {
            this.storyMusicInfo = storyMusicInfo;
            tvTitle.setText(this.storyMusicInfo.name);
            tvZhName.setVisibility(View.GONE);
            GlideImageLoader.loadBitmapForUrlDiskSource(this.storyMusicInfo.cover, new GlideImageLoader.ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap bitmap) {
                    loadCover(bitmap);
                }

                @Override
                public void onException(Exception e) {
                }
            });
        }
    }

    @Override
    public void setLrcPath(StoreMusicInfo musicInfo, String path, boolean success) {

    }

    @Override
    public void setMusicPath(StoreMusicInfo musicInfo, String path, boolean success) {

    }

    @Override
    protected String getMusicName() {
        return this.storyMusicInfo.name;
    }


    @Override
    public void play() {
        prepareAndPlay(0, true, false);
    }

    @Override
    protected boolean showLrc() {
        return false;
    }

    @Override
    protected String getMusicName(StoreMusicInfo musicInfo) {
        return musicInfo.name;
    }

    @Override
    protected boolean isCurrentMusic(StoreMusicInfo musicInfo) {
        // Items are matched by _id, not by object identity.
        return storyMusicInfo._id.equals(musicInfo._id);
    }

    @Override
    protected boolean isCurrentPlayMusic() {
        // Before any item is known there is nothing to compare, so the answer is false.
        if (storyMusicInfo == null) {
            return false;
        }
        // Both the saved global play type and the saved id must match this item.
        return GlobalPlayTypeEnum.STORY_MUSIC_INFO.getValue() == Preferences.getGlobalMusicPlayType() && this.storyMusicInfo._id.equals(Preferences.getStoryMusicInfoId());
    }

    /**
     * Saving the id first lets onResume and the event handler find this item. The stored copy
     * replaces the field when one exists; otherwise the item is inserted so that later queries by
     * _id succeed. The cover loads asynchronously into loadCover.
     */
    private void prepareAndPlay(int progress, boolean shouldPlay, boolean alreadyPlaying) {
        Preferences.saveStoryMusicInfoId(this.storyMusicInfo._id);
        StoreMusicInfo storeMusicInfo = DaoHelper.get().queryStoreMusicInfoById(this.storyMusicInfo._id);
        if (storeMusicInfo != null) {
            storyMusicInfo = storeMusicInfo;
        } else {
            DaoHelper.get().insert(this.storyMusicInfo);
        }
        GlideImageLoader.loadBitmapForUrlDiskSource(storyMusicInfo.cover, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                loadCover(bitmap);
            }

            @Override
            public void onException(Exception e) {
            }
        });
        // Playback starts only for a new request; in every other case the loading dialog is closed
        // here instead.
        if (shouldPlay && !alreadyPlaying) {
            AudioPlayerHelper.get().playMusic(storyMusicInfo, progress, this, this);
        } else {
            if (this != null && !isFinishing()) {
                mDialogHelper.dismissDialog();
            }
        }
    }

    @Override
    public void playPrev(View view) {
        super.playPrev(view);
        // indexOf uses StoreMusicInfo.equals to find the current position. getPlayMusicPosition
        // then maps it and the list size to the target index; the third argument is false here and
        // true in playNext.
        int index = musicInfos.indexOf(this.storyMusicInfo);
        index = AudioPlayerHelper.get().getPlayMusicPosition(index, musicInfos.size(), false, true);
        Log.d(TAG, "get position is " + index);
        this.storyMusicInfo = musicInfos.get(index);
        tvTitle.setText(this.storyMusicInfo.name);
        // The new item always starts from 0.
        prepareAndPlay(0, true, false);
    }

    @Override
    public void playNext(View view) {
        super.playNext(view);
        int index = musicInfos.indexOf(this.storyMusicInfo);
        index = AudioPlayerHelper.get().getPlayMusicPosition(index, musicInfos.size(), true, true);
        Log.d(TAG, "get position is " + index);
        this.storyMusicInfo = musicInfos.get(index);
        tvTitle.setText(this.storyMusicInfo.name);
        prepareAndPlay(0, true, false);
    }

    @Override
    public void next() {
        super.next();
        // An idle player gets only a view reset: time and progress go to 0 and the clock label is
        // restored.
        if (NewAudioPlayer.get().isIdle()) {
            tvCurrentTime.setText(formatTime(0));
            sbProgress.setProgress(0);
            tvClock.setText("定时");
        } else {
            int index = musicInfos.indexOf(this.storyMusicInfo);
            // Unlike playNext, the fourth argument here is false.
            index = AudioPlayerHelper.get().getPlayMusicPosition(index, musicInfos.size(), true, false);
            Log.d(TAG, "get position is " + index);
            this.storyMusicInfo = musicInfos.get(index);
            tvTitle.setText(this.storyMusicInfo.name);
            prepareAndPlay(0, true, false);
            notifyMusicInfo();
        }
    }


    /**
     * Events arrive on the main thread, so views are updated directly. Type 17 shows the dialog
     * and zeroes the progress, type 13 closes the dialog and refreshes the item, and type 16 only
     * refreshes the player type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 17) {
            Log.d(TAG, "====notifier next==>");
            if (this != null && !isFinishing()) {
                mDialogHelper.showDimDialog(this, "正在加载音频");
            }
            tvCurrentTime.setText(formatTime(0));
            sbProgress.setProgress(0);
            setPlayerType();
        } else if (event.type == 13) {
            Log.d(TAG, "====play");
            mDialogHelper.dismissDialog();
            setPlayerType();
            // The item is re-read by the saved id because the player may have moved on; the screen
            // is rewritten only when the stored name differs from the one shown.
            StoreMusicInfo persistMusicInfo = DaoHelper.get().queryStoreMusicInfoById(Preferences.getStoryMusicInfoId());
            if (persistMusicInfo != null && !persistMusicInfo.name.equals(storyMusicInfo.name) && !storyMusicInfo.name.equals(persistMusicInfo.name)) {
                storyMusicInfo = persistMusicInfo;
                GlideImageLoader.loadBitmapForUrlDiskSource(storyMusicInfo.cover, new GlideImageLoader.ImageLoadCallback() {
                    @Override
                    public void onResourceReady(Bitmap bitmap) {
                        loadCover(bitmap);
                    }

                    @Override
                    public void onException(Exception e) {
                    }
                });
                Log.d(TAG, storyMusicInfo.toString());
                tvTitle.setText(storyMusicInfo.name);
                tvZhName.setVisibility(View.GONE);
                tvTotalTime.setText(formatTime(NewAudioPlayer.get().getAudioduration()));
                sbProgress.setMax((int) NewAudioPlayer.get().getAudioduration());
                notifyMusicInfo();
            }
            // When enablePlay is false, the download check is repeated and its result is passed to
            // showMobile4G.
            if (!enablePlay) {
                isCache = DownloadManager.get().needDownload(storyMusicInfo.musicPath, storyMusicInfo.url, null);
                showMobile4G(isCache);
            }
        } else if (event.type == 16) {
            setPlayerType();
        }
    }

    @Override
    protected void onDestroy() {
        // Both the EventBus and the player listener are removed before the base teardown.
        EventBus.getDefault().unregister(this);
        NewAudioPlayer.get().removeOnPlayEventListener(this);
        super.onDestroy();
    }

    /**
     * Inserts the item before launching, so the _id lookups in prepareAndPlay and onResume find
     * it. The shared list is replaced by data, or by a one-item list when data is null.
     */
    public static void start(Context context, StoreMusicInfo musicInfo, List<StoreMusicInfo> data) {
        Intent intent = new Intent(context, StoryMusicPlayActivity.class);
        intent.putExtra("story_music_play", musicInfo);
        DaoHelper.get().insert(musicInfo);
        if(data!=null){
            MusicResourceManager.get().setStoryMusicInfos(data);
        } else {
            List<StoreMusicInfo> musicInfos = new ArrayList<>();
            musicInfos.add(musicInfo);
            MusicResourceManager.get().setStoryMusicInfos(musicInfos);
        }
        context.startActivity(intent);
    }

}
