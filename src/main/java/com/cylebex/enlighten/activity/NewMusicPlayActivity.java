/*
 * Runs the audio detail screen for one track inside a shared playlist, on top of
 * BaseMusicPlayActivity, which owns the views and the player callbacks. The screen opens either
 * with a track in the intent extra "music_play" or, when that extra is absent, with the track
 * whose name is remembered in Preferences. initTitleViewAndData works out the start position and
 * the play state, then hands off to play(int, boolean, boolean). That method saves the track name,
 * matches the track against the local database, loads the cover and lyrics, and only then asks
 * AudioPlayerHelper to play. The field musicInfo is the shared current track: the skip buttons,
 * auto-advance events over EventBus and onResume all replace it and run the same loading path
 * again. Favorite toggling goes through the injected presenter, whose success callbacks update the
 * database, the application-wide favorite list and the icon.
 */
package com.cylebex.enlighten.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.MusicInfo;
import com.cylebex.enlighten.mvp.contract.MusicFavoriteContract;
import com.cylebex.enlighten.mvp.presenter.MusicFavoritePresenter;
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

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音频详情页
 */

public class NewMusicPlayActivity extends BaseMusicPlayActivity<MusicInfo> implements MusicFavoriteContract.View {

    /**
     * Filled by the component inject call inside initTitleViewAndData, so it is null before that
     * method runs; it is attached as view there and detached in onDestroy.
     */
    @Inject
    MusicFavoritePresenter favoritePresenter;

    /**
     * Track currently shown and played; entry, skips, onResume and play-start events reassign it,
     * and it is read throughout, so later code assumes it is non-null once setup has finished.
     */
    private MusicInfo musicInfo;                                    // 音频信息

    @Override
    protected void initTitleViewAndData() {
        // Registered before anything starts playback, so play events posted during setup already
        // reach onMessageEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Must run before attachView below, otherwise favoritePresenter is still null.
        MainApplication.getInstance().getBaseComponent().inject(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("Souce", "Free");
        MobclickAgent.onEvent(getApplicationContext(), "CylebexMusicPlayer", map);
        favoritePresenter.attachView(this);
        // A missing extra leaves this null, which the next branch treats as entry from the global
        // player.
        musicInfo = (MusicInfo) getIntent().getSerializableExtra("music_play");
        // Start offset handed to play; it stays 0 when a different track is chosen, so that track
        // begins from the start.
        int current = 0;
        long duration;
        boolean isPlaying = false;                  //当前播放状态
        boolean isCurrentPlayMusic = false;         //是否播放的当前歌曲
        if (null == musicInfo) {                    //全局播放进入
            Log.d(TAG, "===全局进入");
            isGlobal = true;
            // The remembered track is looked up by name; if no row exists the screen closes with a
            // toast, and the return stops the rest of setup from reading a null track.
            musicInfo = DaoHelper.get().queryMusicInfoByName(Preferences.getMusicInfoName());
            current = Preferences.getPlayCurrentPosition();
            if (null == musicInfo) {
                ToastUtils.showShortMessage("音乐为空");
                finish();
                return;
            }
            duration = musicInfo.duration;
            // The maximum comes from the stored duration and the progress from the live player, so
            // the bar reflects playback that is already running.
            sbProgress.setMax((int) duration);
            sbProgress.setProgress((int) NewAudioPlayer.get().getAudioPosition());
            isPlaying = NewAudioPlayer.get().isIdle();
        } else {                                    //指定音频进入
            if (isCurrentPlayMusic()) {             //当前歌曲进入
                Log.d(TAG, "===当前歌曲");
                // Same track as the remembered one: it is reloaded from the database to pick up
                // stored fields, and isCurrentPlayMusic set to true later stops play from
                // restarting it.
                musicInfo = DaoHelper.get().queryMusicInfoByName(musicInfo.name);
                current = Preferences.getPlayCurrentPosition();
                duration = musicInfo.duration;
                // Preparing counts as playing, so the screen shows the playing state while the
                // player is still loading.
                if (NewAudioPlayer.get().isPlaying() || NewAudioPlayer.get().isPreparing()) {
                    isPlaying = true;
                }
                isCurrentPlayMusic = true;
                sbProgress.setMax((int) duration);
                sbProgress.setProgress((int) NewAudioPlayer.get().getAudioPosition());
            } else {                                //最新歌曲进入
                Log.d(TAG, "=== else");
                duration = musicInfo.duration;
                // A different track: playback starts fresh from position 0.
                isPlaying = true;
            }
        }
        // Playlist used by the skip buttons, holding whatever start() last stored in
        // MusicResourceManager.
        musicInfos = MusicResourceManager.get().getMusicInfos();
        initViews();
        tvTitle.setText(musicInfo.name);
        tvZhName.setVisibility(View.GONE);
        tvTotalTime.setText(formatTime(duration));
        // The loading dialog stays up until play closes it (track already playing) or a play-start
        // event of type 13 arrives.
        mDialogHelper.showDimDialog(this, "正在加载音频", true);
        isCache = DownloadManager.get().needDownload(musicInfo.musicPath, musicInfo.url, null);
        // Example: reopening the track that is already playing calls play(savedPosition, true,
        // true), which only closes the dialog and does not restart the player.
        play(current, isPlaying, isCurrentPlayMusic);
    }

    /**
     * 初始化视图
     */
    private void initViews() {

        // The favorite state comes from the application-wide list through contains, so it depends
        // on MusicInfo equality; a null list shows the non-favorite icon.
        if (null != MainApplication.favoriteMusicInfos && MainApplication.favoriteMusicInfos.contains(musicInfo)) {
            ivFavorite.setText("\ue651");
            ivFavorite.setTextColor(Color.parseColor("#FA413C"));
        } else {
            ivFavorite.setText("\ue645");
            ivFavorite.setTextColor(Color.parseColor("#FFFFFF"));
        }

    }

    @Override
    protected void play(MusicInfo musicInfo) {
        // The track is stored before play, so play's lookup by name finds it.
        DaoHelper.get().insert(musicInfo);
        this.musicInfo = musicInfo;
        tvTitle.setText(musicInfo.name);
        this.play(0, true, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs with the track the player last remembered, because playback may have moved on
        // while this screen was hidden; if no row matches, the current track stays.
        MusicInfo music = DaoHelper.get().queryMusicInfoByName(Preferences.getMusicInfoName());
        if (null != music) {
            musicInfo = music;
            tvTitle.setText(musicInfo.name);
            tvZhName.setVisibility(View.GONE);
            long duration = musicInfo.duration;
            tvTotalTime.setText(formatTime(duration));
            // The square cover is preferred; cover is used when coverSqur is null or empty, and
            // nothing is done when loading fails.
            GlideImageLoader.loadBitmapForUrlDiskSource(TextUtils.isEmpty(musicInfo.coverSqur) ? musicInfo.cover : musicInfo.coverSqur, new GlideImageLoader.ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap resource) {
                    loadCover(resource);
                }

                @Override
                public void onException(Exception e) {

                }
            });

            // Lyrics are downloaded with this activity as receiver; without a lyric URL the view
            // shows the no-lyrics label with empty content.
            if (!TextUtils.isEmpty(musicInfo.lyricUrl)) {
                DownloadManager.get().downloadLrc(musicInfo, this);
            } else {
                //默认
                mLrcViewFull.setLabel("暂无歌词");
                mLrcViewFull.loadLrc("");
            }
        }
    }

    @Override
    protected String getMusicName() {
        return musicInfo.name;
    }

    @Override
    public void setLrcPath(MusicInfo musicInfo, String path, boolean isPlay) {
        // Lyrics are loaded only when the result belongs to the track on screen, so a late
        // download for an earlier track leaves the view alone; the path is still saved to the
        // database whenever isPlay is true.
        if (null != musicInfo && null != musicInfo.name && musicInfo.name.equals(this.musicInfo.name)) {
            loadLrc(path);
        }
        if (isPlay) {
            DaoHelper.get().updateMusicInfoLrcPath(musicInfo._id, path);
        }
    }

    @Override
    public void setMusicPath(MusicInfo musicInfo, String path, boolean isPlay) {
        // Only the downloaded file path is persisted; nothing on screen changes.
        if (isPlay)
            DaoHelper.get().updateMusicInfoMusicPath(musicInfo._id, path);
    }

    @Override
    public void play() {
        this.play(0, true, false);
    }

    /**
     * 播放
     *
     * @param current         当前位置
     * @param isPlay          是否播放
     * @param isCurrentPlayer 是否当前播放者
     */
    public void play(final int current, boolean isPlay, boolean isCurrentPlayer) {

        // Saved first, so onResume and onMessageEvent, which look the track up by this name, find
        // the new track.
        Preferences.saveMusicInfoName(musicInfo.name);          //保存当前播放的歌曲名称
        initViews();
        // The stored row is preferred so that fields saved earlier are used; an unknown track is
        // inserted so later lookups by name, such as the one in favorite(), find a row.
        MusicInfo music = DaoHelper.get().queryMusicInfoByName(this.musicInfo.name);
        if (null != music) {
            this.musicInfo = music;
        } else {
            DaoHelper.get().insert(this.musicInfo);
        }
        GlideImageLoader.loadBitmapForUrlDiskSource(TextUtils.isEmpty(musicInfo.coverSqur) ? musicInfo.cover : musicInfo.coverSqur, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                loadCover(resource);
            }

            @Override
            public void onException(Exception e) {

            }
        });
        if (!TextUtils.isEmpty(musicInfo.lyricUrl)) {
            DownloadManager.get().downloadLrc(musicInfo, this);
        } else {
            //默认
            mLrcViewFull.setLabel("暂无歌词");
            mLrcViewFull.loadLrc("");
        }
        // The player starts only for a new request; when isCurrentPlayer is true or isPlay is
        // false, the player is left as it is and the loading dialog is closed here instead of
        // waiting for a play-start event.
        if(isPlay && !isCurrentPlayer) {
            AudioPlayerHelper.get().playMusic(this.musicInfo, current, this, this);
        } else {
            if(null != this && !isFinishing())
                mDialogHelper.dismissDialog();
        }
    }

    @Override
    public void addMusicFavoriteSuccess() {
        ToastUtils.showNormalShortMessage("已收藏");
        EventBus.getDefault().post(new MessageEvent(3));
        DaoHelper.get().updateMusicInfoFavorite(true, musicInfo._id);
        if (null != MainApplication.favoriteMusicInfos) {
            MainApplication.favoriteMusicInfos.add(musicInfo);
        }
        ivFavorite.setText("\ue651");
        ivFavorite.setTextColor(Color.parseColor("#FA413C"));
    }

    @Override
    public void deleteMusicFavoriteSuccess() {
        ToastUtils.showNormalShortMessage("已取消收藏");
        EventBus.getDefault().post(new MessageEvent(3));
        DaoHelper.get().updateMusicInfoFavorite(false, musicInfo._id);
        if (null != MainApplication.favoriteMusicInfos) {
            MainApplication.favoriteMusicInfos.remove(musicInfo);
        }
        ivFavorite.setText("\ue645");
        ivFavorite.setTextColor(Color.parseColor("#FFFFFF"));
    }

    @OnClick(R.id.iv_favorite)
    public void favorite() {
        pageClick("MusicPlayer_ClickFavourite");
        // The flag is read from the database row rather than the in-memory track, so the toggle
        // follows the stored state.
        MusicInfo musicInfo = DaoHelper.get().queryMusicInfoByName(this.musicInfo.name);
        if (musicInfo.isFavorite) {
            favoritePresenter.deleteFavoriteMusic(musicInfo._id);
        } else {
            favoritePresenter.addFavoriteMusic(musicInfo._id);
        }
    }

    @Override
    public void playPrev(View view) {
        super.playPrev(view);
        // Passes the current playlist index and size to AudioPlayerHelper with false as the third
        // argument (playNext passes true); the fourth argument is true for user skips and false
        // for the automatic advance in next(). A track that is not in the list gives index -1.
        int position = AudioPlayerHelper.get().getPlayMusicPosition(musicInfos.indexOf(musicInfo), musicInfos.size(), false, true);
        Log.d(TAG, "get position is " + position);
        musicInfo = musicInfos.get(position);
        tvTitle.setText(musicInfo.name);
        play(0, true, false);
    }

    @Override
    public void playNext(View view) {
        super.playNext(view);
        int position = AudioPlayerHelper.get().getPlayMusicPosition(musicInfos.indexOf(musicInfo), musicInfos.size(), true, true);
        Log.d(TAG, "get position is " + position);
        musicInfo = musicInfos.get(position);
        tvTitle.setText(musicInfo.name);
        play(0, true, false);
    }

    @Override
    public void next() {
        super.next();
        if (NewAudioPlayer.get().isIdle()) {
            tvCurrentTime.setText(formatTime(0L));
            sbProgress.setProgress(0);
            tvClock.setText("定时");
        } else {
            int position = AudioPlayerHelper.get().getPlayMusicPosition(musicInfos.indexOf(musicInfo), musicInfos.size(), true, false);
            Log.d(TAG, "get position is " + position);
            musicInfo = musicInfos.get(position);
            tvTitle.setText(musicInfo.name);
            play(0, true, false);
            notifyMusicInfo();
        }
    }

    @Override
    protected boolean isCurrentMusic(MusicInfo musicInfo) {
        // Matches by name only, the same key used for database lookups.
        return this.musicInfo.name.equals(musicInfo.name);
    }

    @Override
    public void getDuration(long duration) {
        super.getDuration(duration);
        if(null != this.musicInfo) {
            sbProgress.setMax((int) duration);
            tvTotalTime.setText(formatTime(duration));
            DaoHelper.get().updateMusicInfo(duration, this.musicInfo.name);
        }
    }

    @Override
    protected String getPageName() {
        return "MusicPlayer";
    }

    @Override
    public boolean isCurrentPlayMusic() {
        // True only when the global play type is MUSIC_INFO and the remembered name equals this
        // track's name; a null track gives false.
        return null == this.musicInfo ? false : (GlobalPlayTypeEnum.MUSIC_INFO.getValue() == Preferences.getGlobalMusicPlayType() && musicInfo.name.equals(Preferences.getMusicInfoName()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        if (msg.type == 17) {                   //自动下一首
            Log.d(TAG, "====notifier next==>");
            if(null != this && !isFinishing())
                mDialogHelper.showDimDialog(this, "正在加载音频");
            // Progress is reset, and the loading dialog stays up until the matching play-start
            // event.
            tvCurrentTime.setText(formatTime(0L));
            sbProgress.setProgress(0);
            setPlayerType();
        } else if (msg.type == 13) {                     //开始播放
            Log.d(TAG, "====play");
            mDialogHelper.dismissDialog();
            setPlayerType();
            // If the player started a track other than the one shown, for example after
            // auto-advance, the screen switches to it and reloads the favorite icon, cover,
            // lyrics, title and length.
            MusicInfo music = DaoHelper.get().queryMusicInfoByName(Preferences.getMusicInfoName());
            if (null != music && !music.name.equals(this.musicInfo.name) && !this.musicInfo.name.equals(music.name)) {
                this.musicInfo = music;
                initViews();
                GlideImageLoader.loadBitmapForUrlDiskSource(TextUtils.isEmpty(musicInfo.coverSqur) ? musicInfo.cover : musicInfo.coverSqur, new GlideImageLoader.ImageLoadCallback() {
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        loadCover(resource);
                    }

                    @Override
                    public void onException(Exception e) {

                    }
                });
                if (!TextUtils.isEmpty(musicInfo.lyricUrl)) {
                    DownloadManager.get().downloadLrc(musicInfo, this);
                } else {
                    //默认
                    mLrcViewFull.setLabel("暂无歌词");
                    mLrcViewFull.loadLrc("");
                }
                Log.d(TAG, musicInfo.toString());
                tvTitle.setText(musicInfo.name);
                tvZhName.setVisibility(View.GONE);
                // The length is taken from the player rather than from the stored duration.
                tvTotalTime.setText(formatTime(NewAudioPlayer.get().getAudioduration()));
                sbProgress.setMax((int) NewAudioPlayer.get().getAudioduration());
                notifyMusicInfo();
            }
            // enablePlay is inherited; when it is false the download check is run again and
            // showMobile4G receives its result.
            if (!enablePlay) {
                isCache = DownloadManager.get().needDownload(musicInfo.musicPath, musicInfo.url, null);
                showMobile4G(isCache);
            }
        } else if (msg.type == 16) {
            setPlayerType();
        }
    }

    /**
     * These flags configure the base screen: a playlist rather than a single track, with the
     * favorite button and lyrics shown and the music page hidden.
     */
    @Override
    protected boolean isSingleMusic() {
        return false;
    }

    @Override
    protected void playCurrent(MusicInfo musicInfo) {

    }

    @Override
    protected boolean showFavorite() {
        return true;
    }

    @Override
    protected boolean showMusicPage() {
        return false;
    }

    @Override
    protected boolean showLrc() {
        return true;
    }

    @Override
    protected void mobClick() {

    }

    @Override
    protected String getMusicName(MusicInfo ele) {
        return ele.name;
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter, the player listener and the EventBus registration before the
        // base teardown, so these sources stop calling into this screen.
        favoritePresenter.detachView();
        NewAudioPlayer.get().removeOnPlayEventListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Entry point: inserts the track into the database and sets the shared playlist before
     * launching; a null list becomes a one-track playlist.
     */
    public static void start(Context context, MusicInfo musicInfo, List<MusicInfo> musicInfos) {
        Intent intent = new Intent(context, NewMusicPlayActivity.class);
        intent.putExtra("music_play", musicInfo);
        DaoHelper.get().insert(musicInfo);
        if (null != musicInfos) {
            MusicResourceManager.get().setMusicInfos(musicInfos);
        } else {
            List<MusicInfo> infos = new ArrayList<>();
            infos.add(musicInfo);
            MusicResourceManager.get().setMusicInfos(infos);
        }
        context.startActivity(intent);
    }
}
