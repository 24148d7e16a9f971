/*
 * Shows and controls whatever AudioController is playing, in a landscape layout. onCreate copies
 * the controller's current track and list, draws them, then registers with EventBus and as a
 * controller listener; onDestroy removes both. Track changes arrive as MessageEvent type 22 and
 * redraw the title, cover and lyrics through updateMusicView, which skips a track equal to
 * lastShownMusic. Progress, duration and play state come in through the AudioControlListener
 * callbacks. The buttons, lyric taps, the seek bar and the list dialog send commands back to the
 * controller.
 */
package com.cylebex.enlighten.activity.courses.core.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.bean.Content;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.interfaces.OnLrcDownloadListener;
import com.cylebex.enlighten.play.PlayModeEnum;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.play.lrcview.LrcView;
import com.cylebex.enlighten.util.CoverLoader;
import com.cylebex.enlighten.util.DaoHelper;
import com.cylebex.enlighten.util.DownloadManager;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.IconFontsParser;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.AlbumCoverViewHor;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;
import com.cylebex.enlighten.view.PopMusicListDialog;
import com.cylebex.enlighten.view.PopupWindowSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Landscape player of the core-course music: the spinning disc with the cover, the lyrics and the
 * controls. Like VerticalMusicPlayActivity it shows whatever AudioController is playing, copying
 * its track and list into Content items.
 */
public class HorizontalMusicPlayActivity extends BaseActivity implements AudioController.AudioControlListener,
        SeekBar.OnSeekBarChangeListener, LrcView.OnPlayClickListener, PopMusicListDialog.Listener<Content> {

    public static void start(Context context) {
        // No track is passed; the page reads everything from AudioController.
        Intent it = new Intent(context, HorizontalMusicPlayActivity.class);
        // NEW_TASK lets start() work when context is not an Activity.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentExtensionKt.startActivitySafely(it, context);
    }

    @BindView(R.id.ift_back)
    IconFontTextView iftBack;
    @BindView(R.id.album_cover_view)
    AlbumCoverViewHor albumCoverView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_mode)
    IconFontTextView ivMode;
    @BindView(R.id.iv_prev)
    IconFontTextView ivPre;
    @BindView(R.id.iv_play)
    IconFontTextView ivPlay;
    @BindView(R.id.sdv_loading)
    SimpleDraweeView sdvLoading;
    @BindView(R.id.iv_next)
    IconFontTextView ivNext;
    @BindView(R.id.iv_list)
    IconFontTextView ivList;
    @BindView(R.id.lrc_view_full)
    LrcView lrcView;
    @BindView(R.id.tv_current_time)
    TextView tvCurrent;
    @BindView(R.id.sb_progress)
    PopupWindowSeekBar sbProgress;
    @BindView(R.id.tv_total_time)
    TextView tvTotal;
    @BindView(R.id.iv_play_page_bg)
    ImageView ivPlayingBg;
    @BindView(R.id.v_content)
    View vContent;

    /**
     * musicInfo is the track on screen. musicInfos is the playlist given to the list dialog and to
     * onPrepare when a track is picked.
     */
    public Content musicInfo;
    public List<Content> musicInfos = new ArrayList<>();
    /**
     * The last track drawn by updateMusicView; an equal musicInfo is not redrawn.
     */
    public Content lastShownMusic;
    public PopMusicListDialog<Content> musicListDialog;
    public MobileFlowNotifyDialog mobileFlowDialog;
    public OnLrcDownloadListener<Content> lrcDownloadListener;
    /**
     * While the user drags the bar, progress ticks don't move it; the seek happens on release.
     */
    public boolean isDraggingProgress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horizontal_music_play);
        ButterKnife.bind(this);
        SystemUtils.setStatusBarFullTransparent(this);
        EventBus.getDefault().register(this);

        // This activity is passed both as the context and as the listener that supplies names,
        // lock state and current-track checks, and that plays a picked track.
        musicListDialog = new PopMusicListDialog<>(this, this);
        mobileFlowDialog = new MobileFlowNotifyDialog(this);
        // The loading animation that setBuffering swaps in for the play button.
        FrescoUtils.loadGif("asset:///music_loading.gif", sdvLoading);
        sbProgress.setOnSeekBarChangeListener(this);
        // The max stays 0 until setDurationTime supplies the duration.
        sbProgress.setMax(0);
        lrcView.setOnPlayClickListener(this);
        // The mode icon reflects the stored play mode.
        ivMode.setText(IconFontsParser.parsePlayMode());

        // The list is copied only here. A later track change refreshes only musicInfo, so
        // musicInfos keeps the list seen at creation.
        musicInfo = KtxKt.toContentMusic(AudioController.get().getMusicInfo());
        List<GlobalMusicInfo> list = AudioController.get().getMusicList();
        // A null list leaves musicInfos empty, so previous and next show the "nothing there"
        // toast.
        if (list != null) {
            for (GlobalMusicInfo info : list) {
                musicInfos.add(KtxKt.toContentMusic(info));
            }
        }
        updateMusicView();
        updatePlayIcon(AudioController.get().isPlay());
        if (AudioController.get().isPlay()) {
            AudioController.get().setUserAction();
        }
        // Added last, after the views show the current state; removed in onDestroy.
        AudioController.get().addAudioControlListener(this);
    }

    @Override
    public void onDestroy() {
        // Both listeners are removed before the views are torn down, so no later event or tick
        // updates this page.
        EventBus.getDefault().unregister(this);
        AudioController.get().removeAudioControlListener(this);
        albumCoverView.pause();
        sbProgress.dismiss();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.type) {
            // the playing music changed
            case 22:
                musicInfo = KtxKt.toContentMusic(AudioController.get().getMusicInfo());
                updateMusicView();
                musicListDialog.notifyMusicInfo();
                break;
            // buffering over mobile data
            case 23:
                // The buffering size from the event is handed to the dialog.
                mobileFlowDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize);
                break;
        }
    }

    public final void updateMusicView() {
        // Nothing is playing yet, or an equal track is already shown.
        if (musicInfo == null || musicInfo.equals(lastShownMusic)) {
            return;
        }
        tvTitle.setText(musicInfo.getName());
        loadCover(musicInfo.getCover());

        // The lyrics view is reset before the new track's lyrics are looked up.
        lrcView.loadDefault();
        lrcView.loadLrc("");
        // Reuses a lyric path stored locally for this id, when a row exists.
        Content music = DaoHelper.get().queryContentMusicById(musicInfo.get_id());
        if (music != null) {
            // The stored path is copied onto musicInfo before the download call, which receives
            // musicInfo.
            musicInfo.setLyricPath(music.getLyricPath());
        }
        // Only a track with a lyric URL goes to the download manager; otherwise the view shows a
        // no-lyrics label.
        if (!TextUtils.isEmpty(musicInfo.getLyricUrl())) {
            lrcDownloadListener = new OnLrcDownloadListener<Content>() {
                @Override
                public void loadFailed(Content data) {
                    // Guarded by isShown so a failure for a track that was skipped meanwhile
                    // leaves the current lyrics alone.
                    if (isShown(data)) {
                        lrcView.loadFailed();
                    }
                }

                @Override
                public void setLrcPath(Content data, String path, boolean isLoadLrc) {
                    // The file loads only for the track still on screen. Saving the path to the
                    // database depends only on the id and isLoadLrc, so a finished download is
                    // stored even after the track changed.
                    if (isShown(data) && path != null) {
                        lrcView.loadLrc(new File(path));
                    }
                    if (data != null && data.get_id() != null && isLoadLrc) {
                        DaoHelper.get().updateContentMusicInfoLrcPath(data.get_id(), path);
                    }
                }
            };
            DownloadManager.get().downloadLrc(musicInfo, lrcDownloadListener);
        } else {
            lrcView.setLabel("暂无歌词");
            lrcView.loadLrc("");
        }
        // Set only after the lyric step. The early return above leaves lastShownMusic unchanged.
        lastShownMusic = musicInfo;
    }

    /**
     * A download can finish after the track changed, so its result is shown only for the track on
     * screen.
     */
    private boolean isShown(Content data) {
        // Tracks are matched by name, not by id, so two tracks with the same name count as the
        // same.
        return data != null && musicInfo != null && data.getName() != null && data.getName().equals(musicInfo.getName());
    }

    private void loadCover(String coverUrl) {
        // The old cover is cleared at once, so a missing URL leaves the disc without a cover.
        albumCoverView.setCoverBitmap(null);
        if (TextUtils.isEmpty(coverUrl)) {
            return;
        }
        GlideImageLoader.loadBitmapForUrlDiskSource(coverUrl, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                // The bitmap is used only if the on-screen track's cover still equals the
                // requested URL. After skipping ahead, a late cover of the earlier track is
                // dropped.
                if (bitmap != null && albumCoverView != null && musicInfo != null && coverUrl.equals(musicInfo.getCover())) {
                    // Drawn as a round cover.
                    albumCoverView.setCoverBitmap(CoverLoader.get().loadCoverByType(bitmap, CoverLoader.Type.ROUND));
                }
            }

            @Override
            public void onException(Exception e) {

            }
        });
    }

    public final void updatePlayIcon(boolean isPlay) {
        // Shows the pause icon while playing and the play icon otherwise, and the disc spins only
        // while playing.
        ivPlay.setText(isPlay ? IconFonts.ICON_PLAYER_PAUSE_NON() : IconFonts.ICON_PLAYER_PLAY_NON());
        if (isPlay) {
            albumCoverView.start();
        } else {
            albumCoverView.pause();
        }
    }

    public void setBuffering(boolean isBuffering) {
        // Each call shows exactly one of the two views: the loading animation or the play button.
        sdvLoading.setVisibility(isBuffering ? View.VISIBLE : View.GONE);
        ivPlay.setVisibility(isBuffering ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.ift_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.iv_mode)
    public void switchPlayMode() {
        // Modes cycle LOOP → SHUFFLE → SINGLE → LOOP.
        PlayModeEnum modeEnum = PlayModeEnum.valueOf(AudioController.get().getMusicPlayMode());
        switch (modeEnum) {
            case LOOP:
                modeEnum = PlayModeEnum.SHUFFLE;
                Toast.makeText(getApplicationContext(), R.string.mode_shuffle, Toast.LENGTH_SHORT).show();
                break;
            case SHUFFLE:
                modeEnum = PlayModeEnum.SINGLE;
                Toast.makeText(getApplicationContext(), R.string.mode_one, Toast.LENGTH_SHORT).show();
                break;
            case SINGLE:
                modeEnum = PlayModeEnum.LOOP;
                Toast.makeText(getApplicationContext(), R.string.mode_loop, Toast.LENGTH_SHORT).show();
                break;
        }
        // The new mode is stored through the controller, and the icon is read back from it.
        AudioController.get().saveMusicPlayMode(modeEnum.value());
        ivMode.setText(IconFontsParser.parsePlayMode());
    }

    @OnClick(R.id.iv_prev)
    public void playPrev() {
        // With one track or none there is nothing to step to; the check uses the list copied at
        // creation.
        if (musicInfos.size() <= 1) {
            ToastUtils.showNormalShortMessage("暂时没有哦~");
            return;
        }
        AudioController.get().previous();
    }

    @OnClick(R.id.iv_play)
    public void playPause() {
        // In states 1 and 4 the current track is started afresh; otherwise play and pause toggle.
        if (AudioController.get().getPlayState() != 1 && AudioController.get().getPlayState() != 4) {
            AudioController.get().onPlayPause();
        } else if (musicInfo != null) {
            play(musicInfo);
        }
    }

    @OnClick(R.id.iv_next)
    public void playNext() {
        if (musicInfos.size() <= 1) {
            ToastUtils.showNormalShortMessage("暂时没有哦~");
            return;
        }
        AudioController.get().next(false);
    }

    @OnClick(R.id.iv_list)
    public void popMusicList() {
        musicListDialog.setMusicList(musicInfos, true);
        musicListDialog.show();
    }

    @Override
    public String getPageName() {
        return "HorizontalMusicPlayActivity";
    }

    // PopMusicListDialog.Listener

    @Override
    public void play(Content newData) {
        // Used by playPause and as the list dialog's play callback. Prepares the chosen track with
        // the whole musicInfos list, then starts it.
        AudioController.get().setUserAction();
        AudioController.get().onPrepare(newData, musicInfos);
        AudioController.get().onStart();
    }

    @Override
    public String getMusicName(Content content) {
        return content.getName();
    }

    @Override
    public boolean isMusicLocked(Content content) {
        // Every track is unlocked on this page.
        return false;
    }

    @Override
    public boolean isCurrentMusic(Content content) {
        // Whether a row is the current track is decided by KtxKt.isCurrentPlayMusic, not by
        // musicInfo.
        return KtxKt.isCurrentPlayMusic(content);
    }

    // LrcView.OnPlayClickListener

    @Override
    public boolean onPlayClick(long time) {
        // Seeks to the tapped lyric line's time, on the same scale as the positions passed to
        // updateTime.
        AudioController.get().seekToTimeBarPosition(time);
        return false;
    }

    // SeekBar.OnSeekBarChangeListener

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // The progress display appears only for user drags, not for ticks that set the
            // progress.
            sbProgress.showProgress();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isDraggingProgress = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isDraggingProgress = false;
        // On release the bar's value, a position in milliseconds, is the seek target; dragging to
        // 90000 seeks to 1:30.
        AudioController.get().seekToTimeBarPosition(seekBar.getProgress());
        sbProgress.hideProgress();
    }

    // AudioController.AudioControlListener

    @Override
    public void onChange(PlayTypeEnum playTypeEnum, String key, int position) {
    }

    @Override
    public void isPlay(PlayTypeEnum playTypeEnum, String key, boolean isPlay) {
        updatePlayIcon(isPlay);
        // A new play state shows the start until the next progress tick arrives.
        sbProgress.setProgress(0);
        tvCurrent.setText("00:00");
    }

    @Override
    public void onTimer(String time) {
    }

    @Override
    public void setUITime(PlayTypeEnum playType, String key, String timeString) {
    }

    @Override
    public void setDurationTime(PlayTypeEnum playType, String key, long duration) {
        // Bar progress equals the playback position in milliseconds.
        sbProgress.setMax((int) duration);
        // 185000 ms shows as 03:05.
        tvTotal.setText(SystemUtils.formatTime("mm:ss", duration));
    }

    @Override
    public void setCurTimeString(PlayTypeEnum playType, String key, String curTimeString) {
        // The controller supplies the formatted text, and this page shows it unchanged.
        tvCurrent.setText(curTimeString);
    }

    @Override
    public void setCurPositionTime(PlayTypeEnum playType, String key, long curPositionTime, boolean isPlaying, boolean isBuffering) {
        // Each tick also syncs the play icon and disc with the reported state, so a pause made
        // elsewhere shows up here.
        updatePlayIcon(isPlaying);
        // Skipped while dragging, so the thumb stays under the finger until release.
        if (!isDraggingProgress) {
            sbProgress.setProgress((int) curPositionTime);
        }
        // Lyrics advance only once some are loaded.
        if (lrcView.hasLrc()) {
            lrcView.updateTime(curPositionTime);
        }
        // Each tick decides between the loading animation and the play button.
        setBuffering(isBuffering);
    }

    @Override
    public void onClockCompleted() {
    }

    @Override
    public void onCountOver5Millis() {
        // The controller calls this when loading fails; the page only shows an error toast.
        ToastUtils.showErrorShortMessage("加载失败");
    }
}
