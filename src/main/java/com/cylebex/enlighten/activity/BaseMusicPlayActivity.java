/*
 * Builds a shared, generic player screen on top of the app-wide NewAudioPlayer singleton and
 * QuitTimer, leaving the track type T and the per-screen choices to subclasses through abstract
 * hooks. onCreate binds views, registers this screen as the timer and player listener, lays out
 * the controls from the hooks, and may pause playback behind a mobile-data prompt. Player events
 * (start, pause, publish, buffering, duration) flow into the progress bar, the time labels, the
 * lyric view and the album-cover animation. Seek bar drags, the 15-second skip buttons and lyric
 * taps flow back out as seekTo calls. Bottom-sheet dialogs let the user pick a track from
 * musicInfos or set a sleep timer.
 */
package com.cylebex.enlighten.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.adapter.PlayPagerAdapter;
import com.cylebex.enlighten.interfaces.OnLrcDownloadListener;
import com.cylebex.enlighten.interfaces.OnMusicDownListener;
import com.cylebex.enlighten.interfaces.OnNewPlayListener;
import com.cylebex.enlighten.model.ClockItemInfo;
import com.cylebex.enlighten.play.NewAudioPlayer;
import com.cylebex.enlighten.play.OnMusicPlayerPrepareListener;
import com.cylebex.enlighten.play.OnPlayerEventListener;
import com.cylebex.enlighten.play.PlayModeEnum;
import com.cylebex.enlighten.play.QuitTimer;
import com.cylebex.enlighten.play.lrcview.LrcView;
import com.cylebex.enlighten.util.CoverLoader;
import com.cylebex.enlighten.util.DataGenerator;
import com.cylebex.enlighten.util.NetworkUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.view.AlbumCoverView;
import com.cylebex.enlighten.view.IconFontTextView;
import com.cylebex.enlighten.view.IndicatorLayout;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;
import com.cylebex.enlighten.view.ZhTextView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseMusicPlayActivity<T> extends BaseActivity implements
        ViewPager.OnPageChangeListener,
        SeekBar.OnSeekBarChangeListener,
        OnLrcDownloadListener<T>,
        OnMusicDownListener<T>,
        OnNewPlayListener,
        OnMusicPlayerPrepareListener,
        OnPlayerEventListener,
        QuitTimer.OnTimerListener,
        LrcView.OnPlayClickListener {
    /**
     * Log tag taken from the runtime subclass name, so each concrete screen logs under its own
     * name.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * When true, progress, buffering and seek bar callbacks update the UI even if
     * isCurrentPlayMusic() reports that the player holds another track.
     */
    protected boolean isGlobal = false;
    /**
     * Defaults to false, so the mobile-data prompt in onCreate can only appear if this is already
     * true when onCreate runs.
     */
    protected boolean isCache = false;
    /**
     * Copy of the saved mobile-play preference, re-read in onCreate and showMobile4G before each
     * check.
     */
    boolean enableMobileNetwork = false;

    @BindView(R.id.il_indicator) public IndicatorLayout ilIndicator;
    @BindView(R.id.iv_play_page_bg) public ImageView ivPlayingBg;
    @BindView(R.id.ll_content) public LinearLayout llContent;
    @BindView(R.id.iv_back) public View ivBack;
    @BindView(R.id.iv_mode) public IconFontTextView ivMode;
    @BindView(R.id.iv_list) public IconFontTextView ivList;
    @BindView(R.id.clock) public IconFontTextView ivClock;
    @BindView(R.id.iv_prev) public IconFontTextView ivPrev;
    @BindView(R.id.iv_play) public IconFontTextView ivPlay;
    @BindView(R.id.iv_next) public IconFontTextView ivNext;
    @BindView(R.id.iv_favorite) public IconFontTextView ivFavorite;
    @BindView(R.id.clock_text) public TextView tvClock;
    @BindView(R.id.music_page) public IconFontTextView ivMusicPage;
    @BindView(R.id.music_page_container) public LinearLayout musicPageContainer;
    @BindView(R.id.music_page_text) public TextView ivMusicPageText;
    @BindView(R.id.back_forward_15) public IconFontTextView ivBackForward;
    @BindView(R.id.fast_forward_15) public IconFontTextView ivFastForward;
    @BindView(R.id.sb_progress) public SeekBar sbProgress;
    @BindView(R.id.tv_zh_name) public TextView tvZhName;
    @BindView(R.id.tv_total_time) public TextView tvTotalTime;
    @BindView(R.id.tv_current_time) public TextView tvCurrentTime;
    @BindView(R.id.tv_parent_name) public ZhTextView tvParentName;
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.vp_play_page) public ViewPager vpPlay;
    @BindView(R.id.vp_show_lrc) public TextView mShowLrc;

    protected AudioManager mAudioManager;
    protected SeekBar sbVolume;
    protected LrcView mLrcViewFull;
    protected AlbumCoverView mAlbumCoverView;

    private Dialog musicListDialog;
    private Dialog clockDialog;
    private CommonAdapter<T> musicListAdapter;
    protected List<View> mViewPagerContent;
    /**
     * Last total length passed to getDuration, in milliseconds.
     */
    private long duration;
    /**
     * Progress in milliseconds at which the current-time label was last redrawn; onProgressChanged
     * compares against it to redraw at most once per second of change.
     */
    protected int mLastProgress;
    /**
     * True between the start and end of a user drag on sbProgress; onPublish checks it so playback
     * ticks don't pull the thumb from under the finger.
     */
    protected boolean isDraggingProgress;
    public List<T> musicInfos;
    private MobileFlowNotifyDialog mobileFlowDialog;
    /**
     * Built once per screen; in the clock dialog an entry with timeMillis 0 switches the timer
     * off, 1 means stop after the current track, and anything else is a countdown length in
     * milliseconds.
     */
    private List<ClockItemInfo> clockItems = DataGenerator.generateClockItemInfos();
    RecyclerView musicListView;
    RecyclerView clockListView;
    TextView tvMode;
    IconFontTextView ivPopupMode;


    /**
     * Set to true only by the first button of the mobile-data dialog.
     */
    protected boolean enablePlay = false;

    @Override
    protected void onStart() {
        super.onStart();

        // Listens for system volume changes so sbVolume follows volume changes made outside this
        // screen, such as with hardware keys.
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(mVolumeReceiver, filter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView and before initViews and initPlayer,
        // because both read the @BindView fields.
        setContentView(R.layout.activity_music_play);
        ButterKnife.bind(this);
        // The timer is a shared singleton holding one listener, so this replaces any screen
        // registered before; onDestroy clears it again.
        QuitTimer.get().setOnTimerListener(this);
        mobClick();
        initViews();
        initPlayer();

        enableMobileNetwork = Preferences.enableMobileNetworkPlay();

        Log.d(TAG, enableMobileNetwork + "===>" + isCache);

        // Only pauses when all three hold: the active network is mobile, the user has not saved
        // permission to play on mobile data, and isCache is set.
        if (NetworkUtils.isActiveNetworkMobile(getApplicationContext()) && !enableMobileNetwork && isCache) {
            if (NewAudioPlayer.get().isPlaying() || NewAudioPlayer.get().isPreparing()) {
                NewAudioPlayer.get().pausePlayer(true);

                if (mobileFlowDialog == null) {
                    // Created once and reused. The first button allows playback for this screen
                    // only, the second also saves the preference so later checks pass, and the
                    // third just closes the dialog and leaves the player paused.
                    mobileFlowDialog = new MobileFlowNotifyDialog(this,
                            R.style.CustomDialogDim,
                            view -> {
                                enablePlay = true;

                                mobileFlowDialog.dismiss();
                                NewAudioPlayer.get().startPlayer();
                            },
                            view -> {
                                mobileFlowDialog.dismiss();

                                Preferences.saveMobileNetworkPlay(true);
                                NewAudioPlayer.get().startPlayer();
                            },
                            view -> mobileFlowDialog.dismiss());
                }

                mobileFlowDialog.show();
            }
        } else {
            // Without a prompt, syncs the play button glyph and the cover animation to the
            // player's current state, using the same glyphs that onPlayerStart and onPlayerPause
            // set.
            if (NewAudioPlayer.get().isPlaying() || NewAudioPlayer.get().isPreparing()) {
                ivPlay.setText("\ue60d");
                mAlbumCoverView.start();
            } else {
                ivPlay.setText("\ue60b");
                mAlbumCoverView.pause();
            }
        }

        // Restores the clock label when the player was already set to stop after the current
        // track, the mode the clock dialog's timeMillis == 1 entry turns on.
        tvClock.setText(NewAudioPlayer.get().isPlayCurrent() ? "播完" : "定时");
    }

    /**
     * Runs the same mobile-data check as onCreate, but gated on the caller's isDown flag instead
     * of isCache, and it re-reads the preference first.
     */
    public void showMobile4G(boolean isDown) {
        enableMobileNetwork = Preferences.enableMobileNetworkPlay();

        Log.d(TAG, enableMobileNetwork + "===>" + isDown);

        // Does nothing unless a track is playing or preparing, so a stopped player never shows the
        // prompt.
        if (NetworkUtils.isActiveNetworkMobile(getApplicationContext()) && !enableMobileNetwork && isDown) {
            if (NewAudioPlayer.get().isPlaying() || NewAudioPlayer.get().isPreparing()) {
                NewAudioPlayer.get().pausePlayer(true);

                if (mobileFlowDialog == null) {
                    mobileFlowDialog = new MobileFlowNotifyDialog(this,
                            R.style.CustomDialogDim,
                            view -> {
                                enablePlay = true;

                                mobileFlowDialog.dismiss();
                                NewAudioPlayer.get().startPlayer();
                            },
                            view -> {
                                mobileFlowDialog.dismiss();

                                Preferences.saveMobileNetworkPlay(true);
                                NewAudioPlayer.get().startPlayer();
                            },
                            view -> mobileFlowDialog.dismiss());
                }

                mobileFlowDialog.show();
            }
        }
    }

    private void initViews() {
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        // INVISIBLE rather than GONE keeps the favorite button's space in the row, so the other
        // controls don't shift when it is hidden.
        ivFavorite.setVisibility(showFavorite() ? View.VISIBLE : View.INVISIBLE);
        tvParentName.setVisibility(View.GONE);

        // Single-track screens hide previous, next and the playlist button, since there is nothing
        // to move between.
        if (isSingleMusic()) {
            ivPrev.setVisibility(View.GONE);
            ivNext.setVisibility(View.GONE);
            ivList.setVisibility(View.GONE);
        } else {
            ivPrev.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
            ivList.setVisibility(View.VISIBLE);
        }

        // When lyrics are available, the 15-second skip buttons are dimmed, made unclickable and
        // then hidden, and the show-lyrics button is shown in their place; otherwise the reverse
        // happens.
        mShowLrc.setVisibility(showLrc() ? View.VISIBLE : View.GONE);
        ivBackForward.setClickable(!showLrc());
        ivBackForward.setTextColor(showLrc() ? getResources().getColor(R.color.icon_transparent_50) : getResources().getColor(android.R.color.white));
        ivFastForward.setClickable(!showLrc());
        ivFastForward.setTextColor(showLrc() ? getResources().getColor(R.color.icon_transparent_50) : getResources().getColor(android.R.color.white));
        // The music-page entry is clickable, full white and visible only when showMusicPage() is
        // true; otherwise it is dimmed to the half-transparent color and hidden.
        musicPageContainer.setClickable(showMusicPage());
        ivMusicPage.setTextColor(!showMusicPage() ? getResources().getColor(R.color.icon_transparent_50) : getResources().getColor(android.R.color.white));
        ivMusicPageText.setTextColor(!showMusicPage() ? getResources().getColor(R.color.icon_transparent_50) : getResources().getColor(android.R.color.white));
        ivBackForward.setVisibility(!showLrc() ? View.VISIBLE : View.GONE);
        ivFastForward.setVisibility(!showLrc() ? View.VISIBLE : View.GONE);
        musicPageContainer.setVisibility(showMusicPage() ? View.VISIBLE : View.GONE);

        // Order matters: initTimeViews resets the bar and labels to zero, getDuration then applies
        // the saved length, and onBufferingUpdate restores the saved buffer percent on top of that
        // maximum.
        initTimeViews();
        initViewPager();
        getDuration(Preferences.getDuration());
        initTitleViewAndData();
        onBufferingUpdate(Preferences.getPlayPercent());

        // Shows the position that getDuration copied from the player, so a screen reopened
        // mid-track starts with the right time.
        tvCurrentTime.setText(formatTime(sbProgress.getProgress()));

        // Listeners are attached last, so the setProgress calls made during setup above reach no
        // listener on this screen.
        sbProgress.setOnSeekBarChangeListener(this);
        vpPlay.addOnPageChangeListener(this);
    }

    private void initPlayer() {
        // Syncs the play button and cover animation to the player before this screen starts
        // receiving player events.
        setPlayerType();
        initPlayMode();

        NewAudioPlayer.get().addOnPlayEventListener(this);
    }

    protected abstract boolean showFavorite();

    protected abstract boolean showLrc();

    protected abstract boolean showMusicPage();

    protected abstract void initTitleViewAndData();

    protected abstract boolean isSingleMusic();

    @OnClick(R.id.iv_list)
    public void musicList() {
        pageClick("MusicPlayer_ClickList");

        showMusicListDialog(musicInfos);
    }

    protected abstract void play(T musicInfo);

    /**
     * Modes 0, 1 and 2 each get their own glyph; any other saved value leaves the icon unchanged.
     */
    protected void initPlayMode() {
        int mode = Preferences.getLocalPlayMode();

        if (mode == 0) {
            ivMode.setText("\ue605");
        } else if (mode == 1) {
            ivMode.setText("\ue60e");
        } else if (mode == 2) {
            ivMode.setText("\ue60f");
        }
    }

    /**
     * The show-lyrics button is only visible when showLrc() is true, which is also the only case
     * where the pager has a second page.
     */
    @OnClick(R.id.vp_show_lrc)
    public void onShowLrc() {
        vpPlay.setCurrentItem(1);
    }

    /**
     * Builds the pager from two inflated layouts: the cover page is always added, and the lyric
     * page is added only when showLrc() is true. The lyric page also holds the volume bar, which
     * is why sbVolume comes from it.
     */
    protected void initViewPager() {
        View coverPager = LayoutInflater.from(this).inflate(R.layout.fragment_play_page_cover, null);
        View lrcPager = LayoutInflater.from(this).inflate(R.layout.fragment_play_page_lrc, null);

        mAlbumCoverView = coverPager.findViewById(R.id.album_cover_view);

        mLrcViewFull = lrcPager.findViewById(R.id.lrc_view_full);

        sbVolume = lrcPager.findViewById(R.id.sb_volume);

        sbVolume.setOnSeekBarChangeListener(this);

        // Sets the record-needle position from the player state before the first draw.
        mAlbumCoverView.initNeedle(NewAudioPlayer.get().isPlaying() ? true : false);

        mLrcViewFull.setOnPlayClickListener(this);
        initVolume();

        // Read once into a local, so the cover click handler below uses the value from when the
        // pager was built.
        boolean showLrc = showLrc();

        mAlbumCoverView.setOnClickListener(view -> {
            if (showLrc) vpPlay.setCurrentItem(1);
        });

        mViewPagerContent = new ArrayList<>(showLrc ? 2 : 1);
        mViewPagerContent.add(coverPager);

        if (showLrc) {
            mViewPagerContent.add(lrcPager);
        }

        ilIndicator.setVisibility(View.GONE);
        vpPlay.setAdapter(new PlayPagerAdapter(mViewPagerContent));
        // Second page listener next to the activity itself: it hides the show-lyrics button while
        // the lyric page (position 1) is selected and shows it again on the cover page.
        vpPlay.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    pageClick("MusicPlayer_ClickLyric");

                    mShowLrc.setVisibility(View.GONE);
                } else {
                    mShowLrc.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Built with one dot per page even though the indicator is hidden above; onPageSelected
        // still moves its current dot.
        ilIndicator.create(mViewPagerContent.size());
    }

    private void initTimeViews() {
        tvTotalTime.setText(formatTime(0));
        sbProgress.setSecondaryProgress(0);
        // A temporary maximum used until a real length arrives from getDuration, onPublish or
        // onBufferingUpdate.
        sbProgress.setMax(Integer.MAX_VALUE);
        tvCurrentTime.setText(formatTime(0));
    }

    private void initVolume() {
        // The volume bar works in the device's own volume steps for the music stream, from 0 up to
        // that stream's maximum, not in percent.
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        sbVolume.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        sbVolume.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @OnClick({R.id.clock, R.id.clock_text})
    public void clock() {
        showClockDialog();
    }

    @OnClick(R.id.iv_mode)
    public void switchPlayMode(View view) {
        pageClick("switch_play_mode");

        // Cycles the saved mode LOOP → SHUFFLE → SINGLE → LOOP, shows a toast for the new mode and
        // saves it; choosing single loop also sends an analytics event with the track name.
        PlayModeEnum playMode = PlayModeEnum.valueOf(Preferences.getLocalPlayMode());

        switch (playMode) {
            case LOOP:
                playMode = PlayModeEnum.SHUFFLE;
                Toast.makeText(getApplicationContext(), R.string.mode_shuffle, Toast.LENGTH_SHORT).show();
                break;
            case SHUFFLE:
                HashMap<String,String> map = new HashMap<String,String>();
                map.put("MusicName", getMusicName());
                MobclickAgent.onEvent(getApplicationContext(), "MusicPlayer_ClickSingleCircle", map);

                playMode = PlayModeEnum.SINGLE;
                Toast.makeText(getApplicationContext(), R.string.mode_one, Toast.LENGTH_SHORT).show();
                break;
            case SINGLE:
                playMode = PlayModeEnum.LOOP;
                Toast.makeText(getApplicationContext(), R.string.mode_loop, Toast.LENGTH_SHORT).show();
                break;
        }

        // Saves first, because initPlayMode reads the mode back from Preferences to choose the
        // icon.
        Preferences.saveLocalPlayMode(playMode.value());
        initPlayMode();
    }

    @OnClick(R.id.back_forward_15)
    public void backForward(View view) {
        // A max of zero or less means no track length is known yet, so skipping would have no
        // range to work within.
        if (sbProgress.getMax() <= 0) return;

        // Moves back 15 000 ms and clamps at the start; for example 10 000 gives −5 000, which
        // becomes 0.
        int progress = sbProgress.getProgress() - 15 * 1000;

        progress = progress < 0 ? 0 : progress;

        sbProgress.setProgress(progress);

        // Only a playing or paused player can seek; in any other state the backForward(int) hook,
        // empty here, gets the target so a subclass can store or apply it.
        if (NewAudioPlayer.get().isPlaying() || NewAudioPlayer.get().isPausing()) {
            NewAudioPlayer.get().seekTo(progress);
        } else {
            backForward(progress);
        }

        setPlayerType();
    }

    @OnClick(R.id.fast_forward_15)
    public void fastForward(View view) {
        if (sbProgress.getMax() <= 0) return;

        int progress = sbProgress.getProgress();

        // Already at the end, so there is nothing to skip forward to.
        if (progress == sbProgress.getMax()) return;

        // Moves forward 15 000 ms and clamps at the end; for example, with a max of 200 000,
        // progress 190 000 becomes 200 000.
        progress = progress + 15 * 1000;
        progress = progress > sbProgress.getMax() ? sbProgress.getMax() : progress;

        sbProgress.setProgress(progress);

        if (NewAudioPlayer.get().isPlaying() || NewAudioPlayer.get().isPausing()) {
            NewAudioPlayer.get().seekTo(progress);
        } else if (NewAudioPlayer.get().isPreparing()) {
            return;
        } else {
            fastForward(progress);
        }

        setPlayerType();
    }

    @OnClick(R.id.iv_prev)
    public void playPrev(View view) {
        // Puts the controls into the paused look, shows a loading dialog, and rewinds the bar and
        // label to zero; the dialog is closed again by the next player start, publish, buffering
        // or progress event.
        resetPlay(true);

        mDialogHelper.showDimDialog(this, "正在加载音频", true);
        sbProgress.setProgress(0);
        tvCurrentTime.setText(formatTime(0));
    }

    @OnClick(R.id.iv_next)
    public void playNext(View view) {
        // Same UI reset as playPrev: paused look, loading dialog and bar back to zero.
        resetPlay(true);

        mDialogHelper.showDimDialog(this, "正在加载音频", true);
        sbProgress.setProgress(0);
        tvCurrentTime.setText(formatTime(0));
    }

    @OnClick(R.id.iv_play)
    public void playPause(View view) {
        // Syncs the button to the player's state before toggling it; the player's start and pause
        // events then update it again.
        setPlayerType();

        // An idle player has nothing loaded, so it goes through play() instead of the player's
        // toggle.
        if (NewAudioPlayer.get().isIdle()) {
            play();
        } else if (NewAudioPlayer.get().isPreparing()) {
            NewAudioPlayer.get().playPause(this);
        } else {
            NewAudioPlayer.get().playPause(this);
        }
    }

    @Override
    public void next() {
        // Shows the paused look first; the checks after it return early when the player is idle,
        // the list holds one track or fewer, or single-track looping is on.
        resetPlay(true);

        if (NewAudioPlayer.get().isIdle() || musicInfos.size() <= 1) {
            return;
        }

        int playMode = Preferences.getLocalPlayMode();
        if (playMode == PlayModeEnum.SINGLE.value()) {
            return;
        }
    }

    private void showClockDialog() {
        // A new dialog is built whenever none exists or the old one is closed, so the list is
        // bound fresh each time; an open dialog is simply shown again.
        if (clockDialog == null || !clockDialog.isShowing()) {
            clockDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_pop_clock, null);

            clockDialog.setContentView(contentView);

            contentView.findViewById(R.id.tv_close).setOnClickListener(view -> clockDialog.dismiss());

            clockListView = contentView.findViewById(R.id.rv_clock);
            clockListView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            clockListView.setAdapter(new CommonAdapter<ClockItemInfo>(
                    getApplicationContext(),
                    R.layout.list_music_popup,
                    clockItems) {
                @Override
                protected void convert(ViewHolder holder, ClockItemInfo info, int position) {
                    bindClockItem(holder, info, position);

                }


                protected void bindClockItem(ViewHolder holder,
                                             final ClockItemInfo info,
                                             final int position) {
                    TextView textView = holder.getView(R.id.tv_music_name);

                    textView.setText(info.name);

                    IconFontTextView ivPlay = holder.getView(R.id.iv_play);

                    ivPlay.setVisibility(View.GONE);

                    View convertView = holder.getView(R.id.ll_music);

                    convertView.setOnClickListener(view -> {
                        Log.d(TAG, "==>" + info.name);

                        // 0 turns the timer off, 1 stops after the current track
                        if (info.timeMillis == 0) {
                            tvClock.setText("定时");

                            QuitTimer.get().stop();
                        } else if (info.timeMillis == 1) {
                            tvClock.setText("播完");

                            QuitTimer.get().stop();
                            NewAudioPlayer.get().setPlayCurrent(true);
                        } else {
                            QuitTimer.get().start(info.timeMillis);
                            tvClock.setText(formatTime(info.timeMillis));
                        }

                        clockDialog.dismiss();
                    });
                }
            });

            // If the dialog has no window, this returns before show(), so the dialog does not
            // appear.
            final Window window = clockDialog.getWindow();

            if (window == null) {
                return;
            }

            WindowManager.LayoutParams layoutParams = window.getAttributes();

            layoutParams.width = ScreenUtils.getScreenWidth();
            // The sheet spans the full width and 1/2.5 of the screen height, e.g. 800 px on a 2000
            // px screen, anchored at the bottom.
            layoutParams.height = (int) (ScreenUtils.getScreenHeight() / 2.5);

            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
        }

        clockDialog.show();
    }

    private void showMusicListDialog(List<T> musicInfos) {
        // Rebuilt whenever it is not already showing, so the adapter always wraps the list passed
        // in on this call.
        if (musicListDialog == null || !musicListDialog.isShowing()) {
            musicListDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View contentView = LayoutInflater.from(this).inflate(R.layout.popup_music_list, null);

            musicListDialog.setContentView(contentView);

            ivPopupMode = contentView.findViewById(R.id.iv_mode);
            tvMode = contentView.findViewById(R.id.tv_mode);

            contentView.findViewById(R.id.tv_close).setOnClickListener(view -> musicListDialog.dismiss());

            musicListView = contentView.findViewById(R.id.rv_music);
            musicListView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            musicListView.setAdapter(musicListAdapter = new CommonAdapter<T>(
                    getApplicationContext(),
                    R.layout.list_music_popup,
                    musicInfos) {
                @Override
                protected void convert(ViewHolder holder, T musicInfo, int position) {
                    TextView textView = holder.getView(R.id.tv_music_name);

                    textView.setText(getMusicName(musicInfo));

                    IconFontTextView ivPlay = holder.getView(R.id.iv_play);

                    // Worked out when the row is bound: the current track is drawn orange with its
                    // play icon shown, and the other rows are drawn dark grey with no icon.
                    boolean isCurrent = isCurrentMusic(musicInfo);

                    textView.setTextColor(Color.parseColor(isCurrent ? "#EF7421" : "#333333"));

                    ivPlay.setVisibility(isCurrent ? View.VISIBLE : View.GONE);

                    View convertView = holder.getView(R.id.ll_music);

                    convertView.setOnClickListener(view -> {
                        // Tapping the current track only closes the sheet; tapping another one
                        // plays it and rebinds the rows so the highlight moves before the sheet
                        // closes.
                        if (!isCurrent) {
                            play(musicInfo);
                            notifyDataSetChanged();

                            musicListDialog.dismiss();
                        } else {
                            musicListDialog.dismiss();
                        }
                    });
                }
            });

            final Window window = musicListDialog.getWindow();

            if (window == null) {
                return;
            }

            WindowManager.LayoutParams layoutParams = window.getAttributes();

            layoutParams.width = ScreenUtils.getScreenWidth();
            // The playlist sheet is taller than the clock sheet: 1/1.6 of the screen height, e.g.
            // 1250 px on a 2000 px screen.
            layoutParams.height = (int) (ScreenUtils.getScreenHeight() / 1.6);

            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
        }

        // Refreshed on every call, not just when the dialog is built, so the mode icon and label
        // match a mode changed since the last time it was shown.
        int mode = Preferences.getLocalPlayMode();

        if (mode == 0) {
            ivPopupMode.setText("\ue605");
            tvMode.setText("列表循环");
        } else if (mode == 1) {
            ivPopupMode.setText("\ue60e");
            tvMode.setText("随机播放");
        } else if (mode == 2) {
            ivPopupMode.setText("\ue60f");
            tvMode.setText("单曲循环");
        }

        musicListDialog.show();
    }

    /**
     * Rebinds the playlist rows only while the sheet is visible; a closed sheet gets a new adapter
     * the next time it is built.
     */
    public void notifyMusicInfo() {
        if (musicListDialog != null && musicListDialog.isShowing() &&
                musicListAdapter != null) {
            Log.d(TAG, "===notify data set changed");

            musicListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onPlayClick(long time) {
        // Jumps the player to the tapped lyric line's time, in milliseconds, then syncs the play
        // button.
        NewAudioPlayer.get().seekTo((int) time);

        setPlayerType();

        return false;
    }

    @Override
    public void onPlayerStart() {
        ivPlay.setText("\ue60d");

        mAlbumCoverView.start();

        // Closes the loading dialog opened by playPrev or playNext, but only while the activity is
        // not finishing.
        if (!this.isFinishing()) mDialogHelper.dismissDialog();
    }

    @Override
    public void onPlayerPause() {
        ivPlay.setText("\ue60b");

        mAlbumCoverView.pause();
    }

    @Override
    public void onPublish(int progress) {
        if (!this.isFinishing()) mDialogHelper.dismissDialog();

        // Ignores ticks unless this screen shows the player's current track or isGlobal is set.
        if (isCurrentPlayMusic() || isGlobal) {
            // Sets the maximum from the player's length on the first tick if none is known yet.
            if (sbProgress.getMax() <= 0) {
                sbProgress.setMax((int) NewAudioPlayer.get().getAudioduration());
            }

            if (!isDraggingProgress) {
                sbProgress.setProgress(progress);
            }

            if (mLrcViewFull.hasLrc()) {
                mLrcViewFull.updateTime(progress);
            }
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (isCurrentPlayMusic() || isGlobal) {
            if (sbProgress.getMax() <= 0) {
                sbProgress.setMax((int) NewAudioPlayer.get().getAudioduration());
            }

            if (!this.isFinishing()) mDialogHelper.dismissDialog();

            if (percent != 0) {
                // Widened to long before multiplying so the product can't overflow int; with a max
                // of Integer.MAX_VALUE even 2% would overflow. For example, a max of 240 000 at
                // 50% gives 120 000.
                sbProgress.setSecondaryProgress((int) ((long) sbProgress.getMax() * percent / 100));
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (isCurrentPlayMusic() || isGlobal) {
            if (!this.isFinishing()) mDialogHelper.dismissDialog();

            if (seekBar == sbProgress) {
                // Redraws the time label only after a change of at least one second; from a last
                // value of 5 000, a change to 5 600 is skipped and 6 000 redraws.
                if ((Math.abs(progress - mLastProgress) >= DateUtils.SECOND_IN_MILLIS)) {
                    tvCurrentTime.setText(formatTime(progress));
                    mLastProgress = progress;
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) isDraggingProgress = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isDraggingProgress = false;

            // A seek is sent only when the player is playing or paused; otherwise the thumb snaps
            // back to 0.
            if (NewAudioPlayer.get().isPlaying() || NewAudioPlayer.get().isPausing()) {
                int progress = seekBar.getProgress();

                NewAudioPlayer.get().seekTo(progress);

                if (mLrcViewFull.hasLrc()) {
                    mLrcViewFull.updateTime(progress);
                }

                setPlayerType();
            } else {
                seekBar.setProgress(0);
            }
        } else if (seekBar == sbVolume) {
            // Applies the new volume without the system's sound or vibration feedback.
            mAudioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC, seekBar.getProgress(), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the indicator dots in step with the page; this listener runs next to the one added
        // in initViewPager.
        ilIndicator.setCurrent(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void getDuration(long duration) {
        this.duration = duration;

        tvTotalTime.setText(formatTime(duration));
        // Takes the position from the player, then the new maximum, which resets any buffered
        // range drawn for the old length.
        sbProgress.setProgress((int) NewAudioPlayer.get().getAudioPosition());
        sbProgress.setSecondaryProgress(0);
        sbProgress.setMax((int) duration);
    }

    /**
     * isPlay true gives the paused look (the glyph that onPlayerPause sets, with the cover
     * stopped); false gives the playing look. setPlayerType passes true when the player is neither
     * playing nor preparing.
     */
    protected void resetPlay(boolean isPlay) {
        ivPlay.setText(isPlay ? "\ue60b" : "\ue60d");

        if (isPlay) {
            mAlbumCoverView.pause();
        } else {
            mAlbumCoverView.start();
        }
    }


    protected int colorFromBitmap(Bitmap bitmap) {
        try {
            // Uses the vibrant swatch only; when it is found, the content area also gets a
            // translucent dark overlay as a side effect.
            Palette palette = Palette.from(bitmap).generate();

            if (palette.getVibrantSwatch() != null) {
                llContent.setBackgroundColor(Color.parseColor("#4D000000"));
                return palette.getVibrantSwatch().getRgb();
            }
        } catch (Exception ignored) {

        }
        // Reached when there is no vibrant swatch or Palette throws; 0 as an ARGB color is fully
        // transparent, so the background drawable then shows no color.
        return 0;
    }

    protected void loadLrc(String lrcPath) {
        // A null path leaves the lyrics already loaded in the view in place.
        if (lrcPath != null) {
            File file = new File(lrcPath);
            mLrcViewFull.loadLrc(file);
        }
    }

    protected void loadCover(Bitmap cover) {
        if (cover != null) {
            Log.d("cover_log", "origin width==>" + cover.getWidth() + "==>" + cover.getHeight());

            // The album view gets a rounded copy, while the background color comes from the bitmap
            // as passed in.
            mAlbumCoverView.setCoverBitmap(CoverLoader.get().loadCoverByType(cover, CoverLoader.Type.ROUND));
            ivPlayingBg.setImageDrawable(new ColorDrawable(colorFromBitmap(cover)));
        }
    }

    protected String formatTime(long milliseconds) {
        return SystemUtils.formatTime("mm:ss", milliseconds);
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver registered in onStart.
        unregisterReceiver(mVolumeReceiver);

        // Detaches from the shared player and timer so they stop sending events to this finished screen.
        NewAudioPlayer.get().removeOnPlayEventListener(this);
        QuitTimer.get().setOnTimerListener(null);
        super.onDestroy();
    }

    protected void setPlayerType() {
        // Passes true (paused look) unless the player is playing or preparing.
        resetPlay(!NewAudioPlayer.get().isPlaying() && !NewAudioPlayer.get().isPreparing());
    }

    protected abstract boolean isCurrentMusic(T musicInfo);

    @Override
    public void onTimer(long remain) {
        Log.d(TAG, "=====> onTimer ==>" + remain);

        // Shows the remaining time while the countdown runs; at zero or below, the label goes back
        // to the same text used when the timer is switched off.
        if (remain > 0) {
            tvClock.setText(formatTime(remain));
        } else {
            tvClock.setText("定时");
        }
    }

    protected abstract boolean isCurrentPlayMusic();

    protected abstract void mobClick();

    protected abstract String getMusicName();

    protected abstract String getMusicName(T musicInfo);

    protected abstract void playCurrent(T musicInfo);

    /**
     * Empty hooks called by the skip buttons with the clamped target when the player can't seek
     * yet; subclasses may override them.
     */
    protected void backForward(int progress) {

    }

    protected void fastForward(int progress) {

    }

    protected BroadcastReceiver mVolumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the music stream level again on each broadcast, whatever stream the broadcast
            // was for.
            sbVolume.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    };
}
