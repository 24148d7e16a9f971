/*
 * Plays radio-style TeachInfo items through the shared NewAudioPlayer, with items identified by
 * name rather than by id. initTitleViewAndData picks the item from the intent extra, or from
 * MusicResourceManager when there is none, settles progress and whether to start, then calls
 * play(int, boolean, boolean). That method saves the name, swaps in the stored copy, loads the
 * cover and starts AudioPlayerHelper when asked. The prev and next buttons do not change the item;
 * they rewind it to 0. Seeks restart playback when the player is idle. EventBus messages on the
 * main thread refresh the dialog, text and seek bar, and onDestroy drops both listeners.
 */
package com.cylebex.enlighten.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.lesson.ChildMusicTeachActivity;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.TeachInfo;
import com.cylebex.enlighten.play.AudioPlayerHelper;
import com.cylebex.enlighten.play.GlobalPlayTypeEnum;
import com.cylebex.enlighten.play.NewAudioPlayer;
import com.cylebex.enlighten.play.PlayModeEnum;
import com.cylebex.enlighten.util.DaoHelper;
import com.cylebex.enlighten.util.DownloadManager;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.MusicResourceManager;
import com.cylebex.enlighten.util.Preferences;
import com.minonix.appcommon.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeachInfoMusicPlayActivity extends BaseMusicPlayActivity<TeachInfo> {

    /**
     * This intent extra key is written by start(Context, TeachInfo, List) and read in
     * initTitleViewAndData. start(Context) omits it, which leads to the global-entry branch.
     */
    public static final String TEACH_INFO_REQUEST = "teach_info_request";

    /**
     * The item on screen, compared with others by name.
     */
    private TeachInfo teachInfo;

    @Override
    protected String getPageName() {
        return "MusicPlayerwithDetail";
    }

    @Override
    protected boolean showFavorite() {
        return false;
    }

    @Override
    protected boolean showLrc() {
        return false;
    }

    @Override
    protected boolean isSingleMusic() {
        return false;
    }

    @Override
    protected boolean showMusicPage() {
        return true;
    }


    @Override
    protected void initTitleViewAndData() {
        EventBus.getDefault().register(this);

        // The defaults are shouldPlay false and alreadyPlaying true, so only the global branch can
        // start playback here, and only when the player is idle.
        int progress = 0;
        boolean shouldPlay = false;
        long duration = 0;
        boolean alreadyPlaying = true;
        this.teachInfo = (TeachInfo) getIntent().getSerializableExtra(TEACH_INFO_REQUEST);
        if (this.teachInfo == null) {
            isGlobal = true;
            Log.d(TAG, "全局进入");
            this.teachInfo = MusicResourceManager.get().getTeachInfo();
            // On global entry, progress is the player's live position and duration comes from the
            // held item.
            progress = (int) NewAudioPlayer.get().getAudioPosition();
            duration = teachInfo.duration;
            LogUtils.d("progress is " + progress + "==>duration is " + duration);
            // The stored copy, looked up by name, supplies the duration used as the seek bar
            // maximum.
            final TeachInfo persistTeachInfo = DaoHelper.get().queryTeachInfoByName(teachInfo.name);
            if (persistTeachInfo != null) {
                this.teachInfo = persistTeachInfo;
                duration = teachInfo.duration;
                sbProgress.setMax((int) teachInfo.duration);
            }
            // For a nonzero player position, an idle player shows 0 and restarts from 0, while an
            // active one shows its live position.
            if (NewAudioPlayer.get().getAudioPosition() != 0) {
                if (NewAudioPlayer.get().isIdle()) {
                    tvCurrentTime.setText(formatTime(0));
                    sbProgress.setProgress(0);
                    progress = 0;
                } else {
                    tvCurrentTime.setText(formatTime(NewAudioPlayer.get().getAudioPosition()));
                    sbProgress.setProgress((int) NewAudioPlayer.get().getAudioPosition());
                }
            }
            shouldPlay = NewAudioPlayer.get().isIdle();
            alreadyPlaying = false;
        } else if (isCurrentPlayMusic()) {
            Log.d(TAG, "==currentMusic");
            final TeachInfo persistTeachInfo = DaoHelper.get().queryTeachInfoByName(this.teachInfo.name);
            if (persistTeachInfo != null) {
                this.teachInfo = persistTeachInfo;
            }
            progress = Preferences.getPlayCurrentPosition();
            duration = teachInfo.duration;
            // shouldPlay is computed here, but alreadyPlaying stays true, so play(...) only closes
            // the dialog.
            shouldPlay = NewAudioPlayer.get().isPlaying() || NewAudioPlayer.get().isPreparing();
            sbProgress.setMax((int) duration);
        }else {
            Log.d(TAG, "==== else");
            duration = teachInfo.duration;
            alreadyPlaying = false;
        }
        this.musicInfos = MusicResourceManager.get().getTeachInfos();
        tvTitle.setText("（电台）" + this.teachInfo.name);
        tvZhName.setText(this.teachInfo.zhName);
        // This call passes musicIntro and md5 as the source and checksum arguments; its result is
        // kept in isCache for showMobile4G.
        isCache = DownloadManager.get().needDownload(teachInfo.musicPath, teachInfo.musicIntro, teachInfo.md5);
        // A non-empty durationStr is shown as it is; otherwise the numeric duration is formatted.
        tvTotalTime.setText(TextUtils.isEmpty(teachInfo.durationStr) ? formatTime(duration) : teachInfo.durationStr);
        mDialogHelper.showDimDialog(this);
        play(progress, shouldPlay, alreadyPlaying);
    }

    @Override
    protected void play(TeachInfo teachInfo) {
    }

    @Override
    protected void playCurrent(TeachInfo teachInfo) {
    }

    @Override
    protected boolean isCurrentPlayMusic() {
        if (teachInfo == null) {
            return false;
        }
        // Both the saved global play type and the saved item name must match; before any item is
        // known the answer is false.
        return Preferences.getGlobalMusicPlayType() == GlobalPlayTypeEnum.TEACH_INFO.getValue() && this.teachInfo.name.equals(Preferences.getTeachMusicPlayName());
    }
    @Override
    public void onResume() {
        super.onResume();
        // Only the text views are refreshed from the saved name here; the cover is loaded in
        // play(...).
        final TeachInfo persistTeachInfo = DaoHelper.get().queryTeachInfoByName(Preferences.getTeachMusicPlayName());
        if(persistTeachInfo != null){
            this.teachInfo = persistTeachInfo;
            tvTitle.setText("（电台）" + teachInfo.name);
            tvZhName.setText(teachInfo.zhName);
            final long duration = persistTeachInfo.duration;
            tvTotalTime.setText(TextUtils.isEmpty(teachInfo.durationStr) ? formatTime(duration) : teachInfo.durationStr);
        }

    }

    @Override
    public void setLrcPath(TeachInfo teachInfo, String path, boolean success) {

    }

    @Override
    public void setMusicPath(TeachInfo teachInfo, String path, boolean success) {

    }

    @Override
    protected String getMusicName() {
        return teachInfo.name;
    }

    @Override
    protected String getMusicName(TeachInfo teachInfo) {
        return teachInfo.name;
    }

    @Override
    protected boolean isCurrentMusic(TeachInfo teachInfo) {
        // Items are matched by name.
        return this.teachInfo.name.equals(teachInfo.name);
    }


    @Override
    public void play() {
        // The view is reset and the dialog shown before restarting the current item from 0.
        tvCurrentTime.setText(formatTime(0));
        sbProgress.setProgress(0);
        mDialogHelper.showDimDialog(this, "正在加载音频");
        play(0, true, false);
    }

    @Override
    public void playNext(View view) {
        // The current item is rewound to 0 instead of moving to another item; playPrev does the
        // same.
        tvCurrentTime.setText(formatTime(0));
        sbProgress.setProgress(0);
        NewAudioPlayer.get().seekTo(0);
        setPlayerType();
    }

    @Override
    public void playPrev(View view) {
        tvCurrentTime.setText(formatTime(0));
        sbProgress.setProgress(0);
        NewAudioPlayer.get().seekTo(0);
        setPlayerType();
    }

    @Override
    protected void fastForward(int duration) {
        super.fastForward(duration);
        if (NewAudioPlayer.get().isIdle()) {
            play(duration, true, false);
        } else {
            NewAudioPlayer.get().seekTo(duration);
        }
    }

    @Override
    protected void backForward(int duration) {
        super.backForward(duration);
        if (NewAudioPlayer.get().isIdle()) {
            play(duration, true, false);
        } else {
            NewAudioPlayer.get().seekTo(duration);
        }
    }


    @Override
    public void next() {
        super.next();
        // Take a one-item list in any local play mode other than SINGLE. The dialog closes, the
        // views reset, the media player seeks to 0 and stops, and the method returns without
        // replaying.
        if(musicInfos.size()==1&&Preferences.getLocalPlayMode()!= PlayModeEnum.SINGLE.value()){
            if (this != null && !isFinishing()) {
                mDialogHelper.dismissDialog();
            }
            tvClock.setText("定时");
            tvCurrentTime.setText(formatTime(0));
            sbProgress.setProgress(0);
            NewAudioPlayer.get().getMediaPlayer().seekTo(0);
            NewAudioPlayer.get().stopPlayer();
            return;
        }

        // Otherwise an idle player gets only a view reset, and an active one replays the same item
        // from 0.
        if (NewAudioPlayer.get().isIdle()) {
            tvCurrentTime.setText(formatTime(0));
            sbProgress.setProgress(0);
            tvClock.setText("定时");
        } else {
            play(0, true, false);
            notifyMusicInfo();
        }
    }

    public void play(int progress, boolean shouldPlay, boolean alreadyPlaying) {
        // Saving the name first lets onResume and the event handler find this item. The stored
        // copy replaces the field when one exists, and nothing is inserted.
        Preferences.saveTeachMusicPlayName(teachInfo.name);
        TeachInfo persistTeachInfo = DaoHelper.get().queryTeachInfoByName(teachInfo.name);
        if (persistTeachInfo != null) {
            teachInfo = persistTeachInfo;
        }
        GlideImageLoader.loadBitmapForUrlDiskSource(teachInfo.musicCover, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                loadCover(bitmap);
            }

            @Override
            public void onException(Exception e) {
            }
        });
        // Playback starts only for a new request; otherwise the loading dialog is closed.
        if (shouldPlay && !alreadyPlaying) {
            AudioPlayerHelper.get().playMusic(teachInfo, progress, this, null);
        } else {
            if (this != null && !isFinishing()) {
                mDialogHelper.dismissDialog();
            }
        }
    }

    @Override
    protected void mobClick() {
    }

    /**
     * Both the page button and its label open the detail screen for the current item.
     */
    @OnClick({R.id.music_page, R.id.music_page_text})
    public void musicPage() {
        pageClick("MusicPlayer_ClickDetail");
        ChildMusicTeachActivity.start(this, teachInfo);
    }


    /**
     * No extra is passed, so the screen opens in the global-entry branch.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TeachInfoMusicPlayActivity.class);
        context.startActivity(intent);
    }

    /**
     * Type 17 shows the dialog and zeroes the progress. Type 13 closes it, refreshes the item by
     * its saved name and rechecks the download when enablePlay is false. Type 16 does the same
     * refresh without that check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 17) {
            if (this != null && !isFinishing()) {
                mDialogHelper.showDimDialog(this, "正在加载音频");
            }
            tvCurrentTime.setText(formatTime(0));
            sbProgress.setProgress(0);
            setPlayerType();
        } else if (event.type == 13) {
            if (this != null && !isFinishing()) {
                mDialogHelper.dismissDialog();
            }
            setPlayerType();
            TeachInfo persistTeachInfo = DaoHelper.get().queryTeachInfoByName(Preferences.getTeachMusicPlayName());
            if (persistTeachInfo != null) {
                this.teachInfo = persistTeachInfo;
                tvTitle.setText("（电台）" + teachInfo.name);
                tvZhName.setText(teachInfo.zhName);
                tvTotalTime.setText(TextUtils.isEmpty(teachInfo.durationStr) ? formatTime(NewAudioPlayer.get().getAudioduration()) : teachInfo.durationStr);
                if (!enablePlay) {
                    isCache = DownloadManager.get().needDownload(teachInfo.musicPath, teachInfo.musicIntro, teachInfo.md5);
                    showMobile4G(isCache);
                }
            }

            // The seek bar maximum follows the player's duration even when no stored item was
            // found.
            sbProgress.setMax((int) NewAudioPlayer.get().getAudioduration());
        } else if (event.type == 16) {
            if (this != null && !isFinishing()) {
                mDialogHelper.dismissDialog();
            }
            setPlayerType();
            TeachInfo persistTeachInfo = DaoHelper.get().queryTeachInfoByName(Preferences.getTeachMusicPlayName());
            if (persistTeachInfo != null) {
                this.teachInfo = persistTeachInfo;
                tvTitle.setText("（电台）" + teachInfo.name);
                tvZhName.setText(teachInfo.zhName);
                tvTotalTime.setText(TextUtils.isEmpty(teachInfo.durationStr) ? formatTime(NewAudioPlayer.get().getAudioduration()) : teachInfo.durationStr);
            }
            sbProgress.setMax((int) NewAudioPlayer.get().getAudioduration());
        }

    }

    @Override
    protected void onDestroy() {
        NewAudioPlayer.get().removeOnPlayEventListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The shared list becomes data, or a one-item list when data is null. The item is not
     * inserted, so play(...) keeps the intent copy when no stored copy exists.
     */
    public static void start(Context context, TeachInfo teachInfo, List<TeachInfo> data) {
        Intent intent = new Intent(context, TeachInfoMusicPlayActivity.class);
        intent.putExtra(TEACH_INFO_REQUEST, teachInfo);
        if (data != null) {
            MusicResourceManager.get().setTeachInfos(data);
        } else {
            List<TeachInfo> teachInfos = new ArrayList<>();
            teachInfos.add(teachInfo);
            MusicResourceManager.get().setTeachInfos(teachInfos);
        }
        context.startActivity(intent);
    }
}
