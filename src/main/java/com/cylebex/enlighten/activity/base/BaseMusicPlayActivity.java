/*
 * Runs an audio player screen whose item type is left to subclasses. Building the screen is split
 * between this class and its subclass. onCreate binds the views. It then lets initData turn the
 * subclass's PlayTypeEnum into show flags, maps the type to an analytics label, and hands over to
 * initView. initView lays out the screen from those flags and registers the activity with the
 * AudioController singleton. From then on the controller's callbacks drive the progress bar, time
 * labels, play icon, buffering spinner and sleep-timer labels. Taps, dialog choices and seek-bar
 * drags go back to the controller, and most of them are also logged through BuryDataManager.
 * Subclasses supply the key, the type, track names, title setup and the real start of playback.
 */
package com.cylebex.enlighten.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.palette.graphics.Palette;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.adapter.PlayPagerAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.play.PlayModeEnum;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.play.QuitTimer;
import com.cylebex.enlighten.play.lrcview.LrcView;
import com.cylebex.enlighten.util.CoverLoader;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.IconFontsParser;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.AlbumCoverView;
import com.cylebex.enlighten.view.PopClockListDialog;
import com.cylebex.enlighten.view.PopMusicListDialog;
import com.cylebex.enlighten.view.PopSpeedDialog;
import com.cylebex.enlighten.view.PopupWindowSeekBar;
import com.cylebex.enlighten.view.dialog.PopPitchDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 音频播放页
 */

public abstract class BaseMusicPlayActivity<T> extends BaseActivity implements LrcView.OnPlayClickListener, SeekBar.OnSeekBarChangeListener, AudioController.AudioControlListener, PopMusicListDialog.Listener<T>, PopClockListDialog.Listener, PopSpeedDialog.Listener, PopPitchDialog.OnPitchClickListener {
    /**
     * Most bottom-bar controls come as a plain and a _white view; each click handler binds both
     * ids, and icon, text and visibility updates are applied to both, so either one can be the
     * visible control.
     */
    @BindView(R.id.iv_prev)
    public IconFontTextView ivPrev;
    @BindView(R.id.iv_prev_white)
    public IconFontTextView ivPrevWhite;

    @BindView(R.id.ll_bottom_control)
    public LinearLayout llBottomController;
    @BindView(R.id.fl_music_vp_container)
    public FrameLayout flMusicVPContainer;

    @BindView(R.id.vp_show_lrc)
    public TextView mShowLrc;
    @BindView(R.id.tv_zh_title)
    public ZhTextView tvZhTitle;
    @BindView(R.id.tv_current_time)
    public TextView tvCurrentTime;
    /**
     * Works in milliseconds: setDurationTime sets its max from the track duration,
     * setCurPositionTime moves it, and the 15-second jump buttons add or subtract 15000 from its
     * progress.
     */
    @BindView(R.id.sb_progress)
    public PopupWindowSeekBar sbProgress;
    @BindView(R.id.tv_total_time)
    public TextView tvTotalTime;
    /**
     * The loading animation and its white twin take the place of the play button while the
     * controller reports buffering; see setBuffering.
     */
    @BindView(R.id.sdv_loading)
    public SimpleDraweeView sdvLoading;
    @BindView(R.id.sdv_loading_white)
    public SimpleDraweeView sdvLoadingWhite;
    @BindView(R.id.iv_play)
    public IconFontTextView ivPlay;
    @BindView(R.id.iv_play_white)
    public IconFontTextView ivPlayWhite;
    @BindView(R.id.iv_play_container)
    public IconFontTextView ivPlayContainer;
    @BindView(R.id.iv_list)
    public IconFontTextView ivList;
    @BindView(R.id.iv_list_white)
    public IconFontTextView ivListWhite;
    @BindView(R.id.tv_list)
    public TextView tvList;
    @BindView(R.id.music_page)
    public IconFontTextView ivMusicPage;
    @BindView(R.id.music_page_text)
    public TextView ivMusicPageText;
    @BindView(R.id.clock)
    public IconFontTextView ivClock;
    @BindView(R.id.clock_text)
    public TextView tvClock;
    @BindView(R.id.pitch)
    public ImageView ivPitch;
    @BindView(R.id.pitch_text)
    public TextView tvPitch;

    @BindView(R.id.speed_container)
    public LinearLayout speedContainer;
    @BindView(R.id.speed)
    public TextView speed;
    @BindView(R.id.speed_text)
    public TextView speedText;
    @BindView(R.id.iv_next)
    public IconFontTextView ivNext;
    @BindView(R.id.iv_next_white)
    public IconFontTextView ivNextWhite;
    @BindView(R.id.iv_mode)
    public IconFontTextView ivMode;
    @BindView(R.id.vp_play_page)
    public ViewPager vpPlay;
    @BindView(R.id.fast_forward_15)
    public IconFontTextView ivFastForward;
    @BindView(R.id.back_forward_15)
    public IconFontTextView ivBackForward;
    @BindView(R.id.iv_favorite)
    public IconFontTextView ivFavorite;
    @BindView(R.id.pitch_container)
    public LinearLayout mPitchContainer;
    /**
     * Filled with a flat colour taken from the cover palette in loadCover or given to loadColor,
     * but only while loadBackColor returns true.
     */
    @BindView(R.id.iv_play_page_bg)
    public ImageView ivPlayingBg;

    @BindView(R.id.music_page_container)
    public LinearLayout musicPageContainer;

    @BindView(R.id.iv_back)
    public IconFontTextView ivBack;
    @BindView(R.id.tv_zh_name)
    public TextView tvZhName;
    @BindView(R.id.tv_en_title)
    public TextView tvEnTitle;

    @BindView(R.id.iv_clock_white)
    public IconFontTextView ivClockWhite;
    @BindView(R.id.clock_text_white)
    public TextView tvClockWhite;

    @BindView(R.id.sdv_reading_page)
    public SimpleDraweeView sdvReadingPage;
    @BindView(R.id.rl_reading_container)
    public RelativeLayout rlReadingPageContainer;

    @BindView(R.id.rl_book_view)
    public RelativeLayout rlBookViewLayout;
    @BindView(R.id.sdv_book)
    public SimpleDraweeView sdvBook;
    @BindView(R.id.iv_book_shadow)
    public ImageView ivBookShadow;
    @BindView(R.id.iv_book_highlight)
    public ImageView ivBookHighlight;

    @BindView(R.id.rl_music_with_page_container)
    public RelativeLayout rlMusicWithPageContainer;
    @BindView(R.id.sdv_music_with_page)
    public SimpleDraweeView sdvMusicWithPage;
    @BindView(R.id.ll_content)
    public ConstraintLayout llContent;
    @BindView(R.id.tv_lock_hint)
    public TextView tvLockHint;
    @BindView(R.id.tv_lock_arrow)
    public TextView tvLockArrow;
    @BindView(R.id.tv_active)
    public TextView tvActive;
    @BindView(R.id.cl_lock)
    public ConstraintLayout clLock;
    @BindView(R.id.cl_activate)
    public ConstraintLayout clActivate;
    @BindView(R.id.cl_white_noisy_control)
    public ConstraintLayout clWhiteController;

    /**
     * Analytics label sent with every event of this screen; updateContentType sets it from the
     * play type, and it stays null for types that have no case there.
     */
    protected String contentType;
    /**
     * 不同页面初始化的数据
     */
    public String key;
    /**
     * Set once in initData from getTypeEnum; nearly every show flag and layout choice below comes
     * from it.
     */
    public PlayTypeEnum typeEnum;
    /**
     * Full list of items; getPlayMusicList falls back to it whenever enablePlayMusicList is null
     * or empty.
     */
    public List<T> musicInfos;
    /**
     * The list dialog shows this instead of the play list only when isVipMusic returns true and
     * the list is not empty.
     */
    protected List<T> vipMusicInfoList;//VIP音频列表
    public T musicInfo;

    /**
     * Preferred over musicInfos by getPlayMusicList while it has items; resetEnablePlayMusicList
     * empties it in place, so the same instance stays in use.
     */
    protected List<T> enablePlayMusicList;//可播放的音频列表
    /**
     * Handed to AudioController by refreshGlobalMusicList; it is emptied in place by
     * resetEnablePlayMusicInfo.
     */
    protected List<GlobalMusicInfo> enablePlayMusicInfo;//可播放的音频列表

    /**
     * Last playback speed read from Preferences in initData; initView shows it through
     * updateSpeedText before the speed dialog is built.
     */
    public float savedSpeed;
    /**
     * The show flags are all computed in initData from typeEnum, so initData must run before
     * initView or any code that reads them.
     */
    public boolean showSpeed;
    public boolean showFavorite;
    public boolean showLrc;
    public boolean showMusicWithPage;
    public boolean showReadingPage;
    public boolean showMusicPage;
    /**
     * initData resets this to false, so autoplay only happens if an override of initData (after
     * super) or initTitleViewAndData sets it true before initView checks it.
     */
    public boolean autoPlay;

    protected final String TAG = this.getClass().getSimpleName();

    protected int mShowType = -1;
    /**
     * Created only in initViewPager. Every type that sets showLrc is outside both the reading-page
     * and the music-with-page sets, so a true showLrc means this view exists.
     */
    public LrcView mLrcViewFull;

    /**
     * Exists only when the pager is built, that is when neither showReadingPage nor
     * showMusicWithPage is set; updatePlayIcon and loadCover test the same two flags before
     * touching it.
     */
    protected AlbumCoverView mAlbumCoverView;
    protected List<View> mViewPagerContent;
    protected ArrayMap<String, Object> pageParamsMap;
    public PopMusicListDialog<T> musicListDialog;
    public PopClockListDialog clockListDialog;
    public PopSpeedDialog speedDialog;
    public PopPitchDialog pitchDialog;

    /**
     * Volume slider on the lyrics page, measured in STREAM_MUSIC steps from 0 up to the stream
     * maximum that initVolume reads.
     */
    protected SeekBar sbVolume;
    protected AudioManager mAudioManager;
    /**
     * Updated only when the bar moves at least 1000 ms away from the last stored value, so it
     * follows the position in steps of one second or more.
     */
    protected int mLastProgress;
    /**
     * While true, setCurPositionTime leaves the progress bar alone, so controller ticks do not
     * pull the thumb away from the user's finger.
     */
    protected boolean isDraggingProgress;//是否拖动
    public boolean paused = false;
    /**
     * Book cover size in pixels from initBookLayout, used only for the MRC_READING_CLUB type;
     * initBackPic requests the book image at this size.
     */
    public int bookWidth;
    public int bookHeight;

    /**
     * Last chosen pitch step, restored from Preferences in onCreate and shown with a sign through
     * formatPitch.
     */
    protected int pitch = 0;

    /**
     * Needs the bound views and the flags from initData. It shows exactly one of four center
     * layouts: the reading page for BOOK_READING, the book view for MRC_READING_CLUB, the
     * music-with-page image, or the cover/lyrics pager when neither of those flags is set.
     */
    private void initView() {
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        // Only MRC_READING_CLUB gets dark status-bar icons, which matches the dark text that
        // setPageBlack gives that type in initData.
        if (typeEnum == PlayTypeEnum.MRC_READING_CLUB) {
            SystemUtils.StatusBarLightMode(this);
        }
        musicListDialog = new PopMusicListDialog<>(this, this);
        clockListDialog = new PopClockListDialog(this, this);
        pitchDialog = new PopPitchDialog(this, this);
        speedContainer.setVisibility(showSpeed ? View.VISIBLE : View.GONE);
        updateSpeedText(savedSpeed);
        speedDialog = new PopSpeedDialog(this, this);
        ivFavorite.setVisibility(showFavorite ? View.VISIBLE : View.INVISIBLE);
        mShowLrc.setVisibility(showLrc ? View.VISIBLE : View.GONE);
        musicPageContainer.setVisibility(showMusicPage ? View.VISIBLE : View.GONE);
        // showReadingPage is true only for BOOK_READING and MRC_READING_CLUB, so exactly one of
        // these two containers is visible when it is set.
        rlReadingPageContainer.setVisibility(showReadingPage && typeEnum == PlayTypeEnum.BOOK_READING ? View.VISIBLE : View.GONE);
        rlBookViewLayout.setVisibility(showReadingPage && typeEnum == PlayTypeEnum.MRC_READING_CLUB ? View.VISIBLE : View.GONE);
        rlMusicWithPageContainer.setVisibility(showMusicWithPage ? View.VISIBLE : View.GONE);
        // Uses the same condition as the initViewPager call just below, so the pager container is
        // visible exactly when the pager is built.
        flMusicVPContainer.setVisibility(!showMusicWithPage && !showReadingPage ? View.VISIBLE : View.GONE);

        if (!showMusicWithPage && !showReadingPage) {
            initViewPager();
        }
        // Audio that is already playing when the screen opens gets the same setUserAction call
        // that the base play method makes.
        if (AudioController.get().isPlay()) {
            AudioController.get().setUserAction();
        }
        sbProgress.setOnSeekBarChangeListener(this);
        // A max of 0 keeps the bar empty until setDurationTime arrives; the 15-second jump buttons
        // do nothing while the max is 0 or less.
        sbProgress.setMax(0);
        initTitleViewAndData();
        // key is read only after initTitleViewAndData has run, so that method cannot get it from
        // this field.
        key = getKey();
        ivMode.setText(IconFontsParser.parsePlayMode());
        // From here on the controller calls back into this activity; onDestroy removes the
        // listener again.
        AudioController.get().addAudioControlListener(this);

        // musicInfo has to be set by this point (by initData or initTitleViewAndData) for the
        // autoplay call to have an item.
        if (autoPlay) {
            play(musicInfo);
        }
    }

    /**
     * Tries the palette swatches in a fixed order: dark vibrant, muted, dark muted, dominant,
     * vibrant, light vibrant, light muted. It returns the RGB of the first one that exists. For
     * example, a cover with no dark vibrant swatch but a muted one gives the muted colour. It
     * returns 0 when no swatch exists or palette generation throws, and loadCover treats 0 as no
     * colour found.
     */
    private int extractColor(Bitmap bitmap) {
        try {
            Palette palette = Palette.from(bitmap).generate();
            if (palette.getDarkVibrantSwatch() != null)
                return palette.getDarkVibrantSwatch().getRgb();
            if (palette.getMutedSwatch() != null)
                return palette.getMutedSwatch().getRgb();

            if (palette.getDarkMutedSwatch() != null)
                return palette.getDarkMutedSwatch().getRgb();
            if (palette.getDominantSwatch() != null)
                return palette.getDominantSwatch().getRgb();
            if (palette.getVibrantSwatch() != null)
                return palette.getVibrantSwatch().getRgb();
            if (palette.getLightVibrantSwatch() != null)
                return palette.getLightVibrantSwatch().getRgb();
            if (palette.getLightMutedSwatch() != null)
                return palette.getLightMutedSwatch().getRgb();
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Called from onPause so the clock, list and speed popups do not stay open over a screen that
     * is leaving the foreground.
     */
    private void dismissDialogs() {
        if (clockListDialog != null && clockListDialog.isShowing()) {
            clockListDialog.dismiss();
        }
        if (musicListDialog != null && musicListDialog.isShowing()) {
            musicListDialog.dismiss();
        }
        if (speedDialog != null && speedDialog.isShowing()) {
            speedDialog.dismiss();
        }
    }

    /**
     * Builds the pager pages. Page 0 is the album cover. Page 1 is the lyrics view, which also
     * holds the volume slider, and it is added only when showLrc is set. The slider shares this
     * activity's seek-bar listener, so the seek-bar callbacks tell it apart from sbProgress by
     * reference.
     */
    private void initViewPager() {
        View imgLayout = LayoutInflater.from(this).inflate(R.layout.fragment_play_page_cover, null);
        View lrcLayout = LayoutInflater.from(this).inflate(R.layout.fragment_play_page_lrc, null);
        mAlbumCoverView = imgLayout.findViewById(R.id.album_cover_view);
        mLrcViewFull = lrcLayout.findViewById(R.id.lrc_view_full);
        sbVolume = lrcLayout.findViewById(R.id.sb_volume);
        sbVolume.setOnSeekBarChangeListener(this);
        mAlbumCoverView.initNeedle(false);
        mLrcViewFull.setOnPlayClickListener(this);
        // Needs sbVolume, which is found just above; initVolume sets the slider's max and position
        // from it.
        initVolume();
        // Tapping the cover jumps to the lyrics page without animation and hides the activate and
        // lock overlays; without a lyrics page the tap does nothing.
        mAlbumCoverView.setOnClickListener(v -> {
            if (showLrc) {
                vpPlay.setCurrentItem(1, false);
                if (clActivate.getVisibility() == View.VISIBLE) {
                    clActivate.setVisibility(View.GONE);
                }
                if (clLock.getVisibility() == View.VISIBLE) {
                    clLock.setVisibility(View.GONE);
                }
            }
        });
        mViewPagerContent = new ArrayList<>(showLrc ? 2 : 1);
        mViewPagerContent.add(imgLayout);
        if (showLrc) {
            mViewPagerContent.add(lrcLayout);
        }
        vpPlay.setAdapter(new PlayPagerAdapter(mViewPagerContent));
        vpPlay.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Hides the lyrics shortcut while the lyrics page is showing and shows it again on
                // the cover page.
                if (position == 1) {
                    mShowLrc.setVisibility(View.GONE);
                } else {
                    mShowLrc.setVisibility(View.VISIBLE);
                }
                onViewPagerSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Hook that does nothing here; subclasses override it to react to the pager page given by
     * index (0 cover, 1 lyrics).
     */
    public void onViewPagerSelected(int position) {

    }

    /**
     * Run from onResume. For any item other than the current one, both clock labels are cleared.
     * For the current item, the saved value "播完当前音频关闭" shows "播完". Any other saved value leaves
     * the labels as onTimer last set them. No saved value clears them.
     */
    private void updateClockText() {
        if (isCurrentMusic(musicInfo)) {
            String lastSaveClock = Preferences.getLastSaveClock();
            if (lastSaveClock != null) {
                if ("播完当前音频关闭".equals(lastSaveClock)) {
                    tvClock.setText("播完");
                    tvClockWhite.setText("播完");
                    tvClockWhite.setVisibility(View.VISIBLE);
                    tvClock.setVisibility(View.VISIBLE);
                }
            } else {
                tvClock.setText("");
                tvClock.setVisibility(View.INVISIBLE);
                tvClockWhite.setText("");
                tvClockWhite.setVisibility(View.INVISIBLE);
            }
        } else {
            tvClock.setText("");
            tvClock.setVisibility(View.INVISIBLE);
            tvClockWhite.setText("");
            tvClockWhite.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sizes the book cover at a 3:4 ratio and centers it. For example, on a 1080 px wide screen
     * where 126dp is 378 px, the book is 702×936 with a 189 px left margin. The shadow is 1.25
     * times the book size, 877×1170. Its margin is 189 − 877 + 702 + 39 = 53, so its right edge
     * (930) lands 13dp (39 px) past the book's right edge (891).
     */
    private void initBookLayout() {
        sdvBook.setAspectRatio(0.75f);
        bookWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(126);
        bookHeight = (int) (bookWidth / 0.75f);
        RelativeLayout.LayoutParams map = (RelativeLayout.LayoutParams) sdvBook.getLayoutParams();
        map.width = bookWidth;
        map.height = bookHeight;
        map.leftMargin = (int) ((ScreenUtils.getScreenWidth() - map.width) / 2f);
        RelativeLayout.LayoutParams bookLayoutParams = (RelativeLayout.LayoutParams) ivBookShadow.getLayoutParams();
        bookLayoutParams.width = (int) (bookWidth * 1.25f);
        bookLayoutParams.height = (int) (bookHeight * 1.25f);
        ivBookShadow.setAlpha(0.5f);
        bookLayoutParams.leftMargin = (int) (((ScreenUtils.getScreenWidth() - bookWidth) / 2f) - bookLayoutParams.width + bookWidth + ScreenUtils.dp2px(13));
        ivBookShadow.setVisibility(View.VISIBLE);
    }

    /**
     * The order of these steps matters. ButterKnife.bind must come before initData, because for
     * MRC_READING_CLUB initData recolours and resizes bound views. initView relies on the flags
     * from initData. The screen event is sent last so that contentType and getMusicName reflect
     * the data initView loaded.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Gives IconFonts the application context if it has none yet, before any glyph below is
        // requested from it.
        if (IconFonts.getmContext() == null) {
            IconFonts.init(MainApplication.getInstance());
        }
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_music_play);
        ButterKnife.bind(this);
        initData();
        updateContentType();
        initView();
        FrescoUtils.loadGif("asset:///music_loading.gif", sdvLoading);
        FrescoUtils.loadGif("asset:///music_loading.gif", sdvLoadingWhite);
        List<String> strList = new ArrayList<>(2);
        List<String> objList = new ArrayList<>(2);
        strList.add("ContentType");
        objList.add(contentType);
        strList.add("ContentName");
        objList.add(getMusicName());
        BuryDataManager.getInstance().screenUb("AudioPlayer", strList, objList);
        pitch = Preferences.getLastSavePitch();
        // Label is the fixed prefix plus the signed step: 2 gives "升降调+2", -1 gives "升降调-1", 0
        // gives "升降调0".
        tvPitch.setText("升降调" + formatPitch(pitch));
    }

    /**
     * 1.25 is exact in binary, so the comparison is reliable. 1.25 shows as "1.25x" and any other
     * speed with one decimal place: 1.5 gives "1.5x", 0.75 gives "0.8x".
     */
    private void updateSpeedText(float speed) {
        String pattern = speed == 1.25 ? "%.2fx" : "%.1fx";
        this.speed.setText(String.format(pattern, speed));
    }


    @OnClick({R.id.iv_back})
    public void back() {
        finish();
    }

    /**
     * Shows a toast instead of skipping when the play list has one item or none; a null list is
     * passed straight on to the controller.
     */
    @OnClick({R.id.iv_prev, R.id.iv_prev_white})
    public void playPrev(View view) {
        if (getPlayMusicList() != null && getPlayMusicList().size() <= 1) {
            ToastUtils.showNormalShortMessage("暂时没有哦~");
            return;
        }
        AudioController.get().previous();
        List<String> strList = new ArrayList<>(2);
        List<String> objList = new ArrayList<>(2);
        strList.add("ContentType");
        objList.add(contentType);
        strList.add("ContenteName");
        objList.add(getMusicName());
        BuryDataManager.getInstance().eventUb("AudioPlayer", "ClickLast", strList, objList);
    }

    @OnClick({R.id.iv_play, R.id.iv_play_white})
    public void playPause(View view) {

        // In any play state other than 1 and 4, the call toggles the current playback and logs
        // pause or play from the state that follows. States 1 and 4 start musicInfo again through
        // play.
        if (AudioController.get().getPlayState() != 1 && AudioController.get().getPlayState() != 4) {
            Log.d(TAG, "=play on pause==>");
            AudioController.get().onPlayPause();
            if (AudioController.get().isPause()) {
                List<String> strList = new ArrayList<>(2);
                List<String> objList = new ArrayList<>(2);
                strList.add("ContentType");
                objList.add(contentType);
                strList.add("ContenteName");
                objList.add(getMusicName());
                BuryDataManager.getInstance().eventUb("AudioPlayer", "ClickPause", strList, objList);
            } else {
                List<String> strList = new ArrayList<>(2);
                List<String> objList = new ArrayList<>(2);
                strList.add("ContentType");
                objList.add(contentType);
                strList.add("ContenteName");
                objList.add(getMusicName());
                BuryDataManager.getInstance().eventUb("AudioPlayer", "ClickPlay", strList, objList);
            }
        } else {
            Log.d(TAG, "=play music==>");
            play(musicInfo);
            List<String> strList = new ArrayList<>(2);
            List<String> objList = new ArrayList<>(2);
            strList.add("ContentType");
            objList.add(contentType);
            strList.add("ContenteName");
            objList.add(getMusicName());
            BuryDataManager.getInstance().eventUb("AudioPlayer", "ClickPlay", strList, objList);
        }
    }

    @OnClick({R.id.iv_next, R.id.iv_next_white})
    public void playNext(View view) {
        if (getPlayMusicList() != null && getPlayMusicList().size() <= 1) {
            ToastUtils.showNormalShortMessage("暂时没有哦~");
            return;
        }
        AudioController.get().next(false);
        List<String> strList = new ArrayList<>(2);
        List<String> objList = new ArrayList<>(2);
        strList.add("ContentType");
        objList.add(contentType);
        strList.add("ContenteName");
        objList.add(getMusicName());
        BuryDataManager.getInstance().eventUb("AudioPlayer", "ClickNext", strList, objList);
    }

    @OnClick({R.id.iv_list, R.id.iv_list_white})
    public void musicList() {
        // The VIP list replaces the play list only when isVipMusic is true and that list has
        // items; the dialog also gets isVip, which is true by default.
        List<T> musicList = isVipMusic() && vipMusicInfoList != null && vipMusicInfoList.size() != 0 ? vipMusicInfoList : getPlayMusicList();
        musicListDialog.setMusicList(musicList, isVip());
        musicListDialog.show();
        List<String> strList = new ArrayList<>(2);
        List<String> objList = new ArrayList<>(2);
        strList.add("ContentType");
        objList.add(contentType);
        strList.add("ContenteName");
        objList.add(getMusicName());
        BuryDataManager.getInstance().eventUb("AudioPlayer", "ClickList", strList, objList);
    }

    @OnClick({R.id.clock, R.id.iv_clock_white})
    public void clock() {
        clockListDialog.show();
    }

    @OnClick({R.id.pitch, R.id.pitch_text})
    public void adjustPitch() {
        pitchDialog.showPitch(pitch);
    }

    @OnClick({R.id.speed_text, R.id.speed})
    public void speed() {
        speedDialog.show();
    }

    /**
     * Cycles the mode LOOP → SHUFFLE → SINGLE → LOOP and shows a toast for each. The new mode is
     * saved before the icon is redrawn, because parsePlayMode reads the saved mode. The English
     * mode word is sent only to analytics.
     */
    @OnClick({R.id.iv_mode})
    public void switchPlayMode(View view) {
        PlayModeEnum modeEnum = PlayModeEnum.valueOf(AudioController.get().getMusicPlayMode());
        String mode = "";
        switch (modeEnum) {
            case LOOP:
                modeEnum = PlayModeEnum.SHUFFLE;
                Toast.makeText(getApplicationContext(), R.string.mode_shuffle, Toast.LENGTH_SHORT).show();
                mode = "Random";
                break;
            case SHUFFLE:
                modeEnum = PlayModeEnum.SINGLE;
                Toast.makeText(getApplicationContext(), R.string.mode_one, Toast.LENGTH_SHORT).show();
                mode = "Single";
                break;
            case SINGLE:
                modeEnum = PlayModeEnum.LOOP;
                Toast.makeText(getApplicationContext(), R.string.mode_loop, Toast.LENGTH_SHORT).show();
                mode = "Sequential";
                break;
        }
        AudioController.get().saveMusicPlayMode(modeEnum.value());
        ivMode.setText(IconFontsParser.parsePlayMode());
        List<String> strList = new ArrayList<>(3);
        List<String> objList = new ArrayList<>(3);
        strList.add("ContentType");
        objList.add(contentType);
        strList.add("ContenteName");
        objList.add(getMusicName());
        strList.add("Mode");
        objList.add(mode);
        BuryDataManager.getInstance().eventUb("AudioPlayer", "ClickPlayMode", strList, objList);
    }

    /**
     * Moves 15 s forward, capped at the duration. For example, at 100000 ms with a max of 110000,
     * 115000 is cut down to 110000. Nothing happens before a duration is known or while playback
     * is paused.
     */
    @OnClick({R.id.fast_forward_15})
    public void fastForward(View view) {
        if (sbProgress.getMax() <= 0) {
            return;
        }
        int progress = sbProgress.getProgress();
        progress += 15 * 1000;
        if (progress > sbProgress.getMax()) {
            progress = sbProgress.getMax();
        }
        if (AudioController.get().isPause()) {
            return;
        }
        AudioController.get().seekToTimeBarPosition(progress);
        List<String> strList = new ArrayList<>(2);
        List<String> objList = new ArrayList<>(2);
        strList.add("ContentType");
        objList.add(contentType);
        strList.add("ContenteName");
        objList.add(getMusicName());
        BuryDataManager.getInstance().eventUb("AudioPlayer", "ClickForward", strList, objList);
    }

    /**
     * Moves 15 s back, floored at zero: at 9000 ms the target of −6000 becomes 0. Like
     * fastForward, it does nothing before a duration arrives or while paused.
     */
    @OnClick({R.id.back_forward_15})
    public void backForward(View view) {
        if (sbProgress.getMax() <= 0) {
            return;
        }
        int progress = sbProgress.getProgress();
        progress -= 15 * 1000;
        if (progress < 0) {
            progress = 0;
        }
        if (AudioController.get().isPause()) {
            return;
        }
        AudioController.get().seekToTimeBarPosition(progress);
        List<String> strList = new ArrayList<>(2);
        List<String> objList = new ArrayList<>(2);
        strList.add("ContentType");
        objList.add(contentType);
        strList.add("ContenteName");
        objList.add(getMusicName());
        BuryDataManager.getInstance().eventUb("AudioPlayer", "ClickBack", strList, objList);
    }

    /**
     * Logs the event first, then hands navigation to the subclass's goToMusicPage.
     */
    @OnClick({R.id.music_page, R.id.music_page_text})
    public void toMusicPage() {
        List<String> strList = new ArrayList<>(2);
        List<String> objList = new ArrayList<>(2);
        strList.add("ContentType");
        objList.add(contentType);
        strList.add("ContenteName");
        objList.add(getMusicName());
        BuryDataManager.getInstance().eventUb("AudioPlayer", "ClickManuscript", strList, objList);
        goToMusicPage();
    }

    @Override
    public String getPageName() {
        return "AudioPlayer";
    }

    /**
     * Returns null here; subclasses override it to supply the page parameters that the lock and
     * activate dialogs and their events use.
     */
    public ArrayMap<String, Object> getPageParams() {
        return null;
    }

    /**
     * Both seek bars report here. Each change closes the inherited dialog helper's dialog. For the
     * progress bar, the stored progress only moves on jumps of 1000 ms or more: from 5000, a
     * change to 5600 is ignored and 6000 is stored.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        mDialogHelper.dismissDialog();
        if (seekBar == sbProgress) {
            long deltaTime = Math.abs(progress - mLastProgress);
            if (deltaTime >= 1000) {
                mLastProgress = progress;
            }
        }
        if (fromUser) {
            sbProgress.showProgress();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isDraggingProgress = true;
        }
    }

    /**
     * Seeking happens once, when the finger lifts, not on every move, and the logged time is that
     * final position in milliseconds. A volume change is written to STREAM_MUSIC only on release
     * and only when the lyrics page (which holds the slider) exists.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isDraggingProgress = false;
            int progress = seekBar.getProgress();
            AudioController.get().seekToTimeBarPosition(progress);
            sbProgress.hideProgress();
            List<String> strList = new ArrayList<>(3);
            List<String> objList = new ArrayList<>(3);
            strList.add("ContentType");
            objList.add(contentType);
            strList.add("ContenteName");
            objList.add(getMusicName());
            strList.add("Time");
            objList.add(String.valueOf(progress));
            BuryDataManager.getInstance().eventUb("AudioPlayer", "DragProgress", strList, objList);
        } else if (seekBar == sbVolume) {
            if (showLrc) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekBar.getProgress(), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            }
        }
    }

    /**
     * False by default, so musicList never shows the VIP list unless a subclass overrides this.
     */
    public boolean isVipMusic() {
        return false;
    }

    /**
     * 是否为vip
     */
    public boolean isVip() {
        return true;
    }

    /**
     * Does only the setUserAction call; subclasses override this to start the item. It is reached
     * from autoplay in initView, from playPause and from a list choice in onChange.
     */
    @Override
    public void play(T musicInfo) {
        AudioController.get().setUserAction();
    }

    @Override
    public abstract String getMusicName(T music);

    /**
     * Default for the list dialog: no item is shown as locked unless a subclass overrides this.
     */
    @Override
    public boolean isMusicLocked(T music) {
        return false;
    }

    /**
     * Switches text, icons and seek-bar drawables to the dark colour for the light
     * MRC_READING_CLUB page; it runs from initData, before initView.
     */
    public void setPageBlack() {
        int color = Util.parseResourceColor(R.color.dark);
        ivBack.setTextColor(color);
        tvZhTitle.setTextColor(color);
        tvZhName.setTextColor(color);
        ivPrev.setTextColor(color);
        ivPrevWhite.setTextColor(color);
        ivList.setTextColor(color);
        ivListWhite.setTextColor(color);
        tvList.setTextColor(color);
        ivMusicPage.setTextColor(color);
        ivMusicPageText.setTextColor(color);

        ivPitch.setImageResource(R.mipmap.icon_pitch_black);
        tvPitch.setTextColor(color);
        speed.setTextColor(color);
        speedText.setTextColor(color);
        ivNext.setTextColor(color);
        ivNextWhite.setTextColor(color);

        tvCurrentTime.setTextColor(color);
        tvTotalTime.setTextColor(color);
        sbProgress.setThumb(getResources().getDrawable(R.drawable.oval_propress_thumb_black));
        sbProgress.setProgressDrawable(getResources().getDrawable(R.drawable.seek_bar_progress_black_style));
        sbProgress.setThumbOffset(0);

        ivMode.setTextColor(color);

        ivBackForward.setTextColor(color);
        ivPlay.setTextColor(color);
        ivPlay.setTextColor(color);
        ivFastForward.setTextColor(color);
        ivPlayContainer.setTextColor(color);

        ivClock.setTextColor(color);
        ivClockWhite.setTextColor(color);
        tvClock.setTextColor(color);

    }

    /**
     * Tapping a lyric line seeks playback to that line's time, passed through as given.
     */
    @Override
    public boolean onPlayClick(long time) {
        AudioController.get().seekToTimeBarPosition(time);
        return false;
    }

    /**
     * Reads the STREAM_MUSIC maximum and current level into the slider, and does nothing if the
     * audio service is not available; volumeReceiver later relies on mAudioManager being set here.
     */
    public final void initVolume() {
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager == null) {
            return;
        }
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        sbVolume.setMax(maxVolume);
        sbVolume.setProgress(currentVolume);
    }

    /**
     * An empty URL returns before anything is changed. The URL goes straight to the visible image
     * view for the reading or music-with-page layouts. In the pager layout the album cover is
     * cleared and stays empty until the bitmap arrives. Every layout then loads the same URL as a
     * bitmap through Glide for loadCover; load errors are ignored.
     */
    private void initBackPic(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (showMusicWithPage) {
            FrescoUtils.setPipeImageUrl(sdvMusicWithPage, url, width, height);
        } else if (showReadingPage && typeEnum == PlayTypeEnum.BOOK_READING) {
            FrescoUtils.setPipeImageUrl(sdvReadingPage, url, width, height);
        } else if (showReadingPage && typeEnum == PlayTypeEnum.MRC_READING_CLUB) {
            FrescoUtils.setPipeImageUrl(sdvBook, url, bookWidth, bookHeight);
        } else {
            mAlbumCoverView.setCoverBitmap(null);
        }
        GlideImageLoader.loadBitmapForUrlDiskSource(url, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                loadCover(bitmap);
            }

            @Override
            public void onException(Exception e) {

            }
        });
    }

    /**
     * Only the pager layout gets a rounded cover. BOOK_READING, MRC_READING_CLUB and
     * CLASSICAL_MUSIC stop after that and keep their background. Other types colour the background
     * from the cover palette. When no swatch is found, grey_e0 is used and the content overlay is
     * left alone. When a colour is found, the content gets a #4D000000 overlay, which is black at
     * alpha 0x4D.
     */
    public void loadCover(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (!showReadingPage && !showMusicWithPage) {
            Bitmap cover = CoverLoader.get().loadCoverByType(bitmap, CoverLoader.Type.ROUND);
            mAlbumCoverView.setCoverBitmap(cover);
        }
        if (typeEnum == PlayTypeEnum.BOOK_READING || typeEnum == PlayTypeEnum.MRC_READING_CLUB || typeEnum == PlayTypeEnum.CLASSICAL_MUSIC) {
            return;
        }
        int color = extractColor(bitmap);
        if (color == 0) {
            color = Util.parseResourceColor(R.color.grey_e0);
        } else {
            llContent.setBackgroundColor(Color.parseColor("#4D000000"));
        }

        if (loadBackColor()) {
            ivPlayingBg.setImageDrawable(new ColorDrawable(color));
        }
    }

    /**
     * Uses a colour string from the caller instead of the palette and makes the content overlay
     * fully transparent (alpha 00).
     */
    public void loadColor(String color) {
        if (loadBackColor()) {
            ivPlayingBg.setImageDrawable(new ColorDrawable(Util.parseColor(color)));
        }
        llContent.setBackgroundColor(Color.parseColor("#00ffffff"));
    }

    public boolean loadBackColor() {
        return true;
    }

    /**
     * Public way in for subclasses; width and height are the requested image size, except for the
     * book view, which uses bookWidth and bookHeight.
     */
    public void loadCover(String coverUrl, int width, int height) {
        initBackPic(coverUrl, width, height);
    }

    /**
     * Treats the string as a path to a local lyrics file; null is ignored.
     */
    public void loadLrc(String lyric) {
        if (lyric != null) {
            File lrcFile = new File(lyric);
            mLrcViewFull.loadLrc(lrcFile);
        }
    }

    public abstract String getKey();

    public abstract PlayTypeEnum getTypeEnum();

    /**
     * 初始化数据
     */
    public void initData() {
        typeEnum = getTypeEnum();
        // BOOK_READING, PARENT_COLLEGE and MRC_READING_CLUB get the speed control. None of the
        // lyrics types also has a reading page or the music-with-page layout, which is what makes
        // the pager and its lyrics view available whenever showLrc is set.
        showSpeed = typeEnum == PlayTypeEnum.BOOK_READING || typeEnum == PlayTypeEnum.PARENT_COLLEGE || typeEnum == PlayTypeEnum.MRC_READING_CLUB;
        savedSpeed = Preferences.getLastSaveSpeed();
        showFavorite = typeEnum == PlayTypeEnum.MUSIC_INFO || typeEnum == PlayTypeEnum.STORY_MUSIC_INFO || typeEnum == PlayTypeEnum.TIO_MUSIC_ALBUM;
        showLrc = typeEnum == PlayTypeEnum.MUSIC_INFO || typeEnum == PlayTypeEnum.OFF_CRM || typeEnum == PlayTypeEnum.TIO_MUSIC_ALBUM || typeEnum == PlayTypeEnum.CHILD_MUSIC_INFO || typeEnum == PlayTypeEnum.CLASSICAL_MUSIC || typeEnum == PlayTypeEnum.PERSONAL_CORE_MUSIC || typeEnum == PlayTypeEnum.PREPARATION_MUSIC;
        showMusicPage = typeEnum == PlayTypeEnum.BOOK_READING || typeEnum == PlayTypeEnum.PARENT_CLASS_DETAIL_INFO || typeEnum == PlayTypeEnum.TEACH_INFO || typeEnum == PlayTypeEnum.STORY_MUSIC_INFO || typeEnum == PlayTypeEnum.PARENT_COLLEGE || typeEnum == PlayTypeEnum.MRC_READING_CLUB;
        showReadingPage = typeEnum == PlayTypeEnum.BOOK_READING || typeEnum == PlayTypeEnum.MRC_READING_CLUB;
        showMusicWithPage = typeEnum == PlayTypeEnum.PARENT_CLASS_DETAIL_INFO || typeEnum == PlayTypeEnum.TEACH_INFO || typeEnum == PlayTypeEnum.STORY_MUSIC_INFO || typeEnum == PlayTypeEnum.PARENT_COLLEGE;
        autoPlay = false;
        // The book layout is sized here so that bookWidth and bookHeight exist before initBackPic
        // asks for the book image.
        if (typeEnum == PlayTypeEnum.MRC_READING_CLUB) {
            setPageBlack();
            initBookLayout();
        }
    }

    public abstract void initTitleViewAndData();

    /**
     * Pushes the current playable list to the controller; it must be filled (for example after
     * resetEnablePlayMusicInfo) before this call.
     */
    public void refreshGlobalMusicList() {
        AudioController.get().refreshGlobalMusicInfoList(enablePlayMusicInfo);
    }

    public void notifyMusicInfo() {
        musicListDialog.notifyMusicInfo();
    }

    public abstract void goToMusicPage();

    public abstract String getMusicName();

    @Override
    public void setCurTimeString(PlayTypeEnum typeEnum, String audioUrl, String curTimeString) {
        tvCurrentTime.setText(curTimeString);
    }

    /**
     * 设置当前播放时间
     *
     * @param typeEnum
     * @param audioUrl
     * @param curTime
     */
    @Override
    public void setCurPositionTime(PlayTypeEnum typeEnum, String audioUrl, long curTime, boolean paused, boolean isBuffering) {
        // Called on each position tick. It records the pause state, redraws the play icon, and
        // moves the bar unless the user is dragging it. It advances the lyrics only when they are
        // shown and loaded, then syncs the buffering spinner.
        this.paused = paused;
        updatePlayIcon(!paused);
        if (!isDraggingProgress) {
            sbProgress.setProgress((int) curTime);
        }
        if (showLrc) {
            if (mLrcViewFull.hasLrc()) {
                mLrcViewFull.updateTime(curTime);
            }
        }

        setBuffering(isBuffering);
    }

    /**
     * While playing, both play buttons show the pause glyph; while paused, they show the play
     * glyph. The album cover view is touched only in the pager layout.
     */
    public final void updatePlayIcon(boolean isPlay) {
        ivPlay.setText(isPlay ? IconFonts.ICON_PLAYER_PAUSE_NON() : IconFonts.ICON_PLAYER_PLAY_NON());
        ivPlayWhite.setText(isPlay ? IconFonts.ICON_PLAYER_PAUSE_NON() : IconFonts.ICON_PLAYER_PLAY_NON());
        if (!showMusicWithPage && !showReadingPage) {
            if (isPlay) {
                mAlbumCoverView.pause();
            } else {
                mAlbumCoverView.start();
            }
        }
    }

    /**
     * Swaps the loading animation and the play buttons, so exactly one of the two is visible at a
     * time.
     */
    public void setBuffering(boolean isBuffering) {
        if (isBuffering) {
            sdvLoading.setVisibility(View.VISIBLE);
            sdvLoadingWhite.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
            ivPlayWhite.setVisibility(View.GONE);
        } else {
            sdvLoading.setVisibility(View.GONE);
            sdvLoadingWhite.setVisibility(View.GONE);
            ivPlay.setVisibility(View.VISIBLE);
            ivPlayWhite.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The controller's UI time text is not used on this screen.
     */
    @Override
    public void setUITime(PlayTypeEnum typeEnum, String audioUrl, String uiTimeString) {
    }

    /**
     * 设置当前播放时长
     *
     * @param duration
     */
    @Override
    public void setDurationTime(PlayTypeEnum typeEnum, String audioUrl, long duration) {
        // The duration in milliseconds becomes the bar's max, cast to int. For example, 185000
        // sets max 185000 and the label shows "03:05" through formatTime.
        sbProgress.setMax((int) duration);
        tvTotalTime.setText(formatTime(duration));
    }

    /**
     * Records the new pause state and resets the bar and current-time label to zero.
     */
    @Override
    public void isPlay(PlayTypeEnum typeEnum, String audioUrl, boolean isPause) {
        this.paused = isPause;
        updatePlayIcon(!isPause);
        sbProgress.setProgress(0);
        tvCurrentTime.setText("00:00");
    }

    /**
     * Shows a load-failure toast when the controller reports this callback.
     */
    @Override
    public void onCountOver5Millis() {
        ToastUtils.showErrorShortMessage("加载失败");
    }


    /**
     * Formats a time in milliseconds through SystemUtils with the pattern "mm:ss".
     */
    public String formatTime(long time) {
        return SystemUtils.formatTime("mm:ss", time);
    }

    /**
     * Returns enablePlayMusicList when it has items and musicInfos otherwise, so an empty enable
     * list falls back to the full list.
     */
    public List<T> getPlayMusicList() {
        return enablePlayMusicList != null && !enablePlayMusicList.isEmpty() ? enablePlayMusicList : musicInfos;
    }

    /**
     * Clears the existing list in place, or creates one the first time, so other references to it
     * see the same now-empty list.
     */
    public final void resetEnablePlayMusicList() {
        if (enablePlayMusicList == null) {
            enablePlayMusicList = new ArrayList<>();
        } else {
            enablePlayMusicList.clear();
        }
    }

    public final void resetEnablePlayMusicInfo() {
        if (enablePlayMusicInfo == null) {
            enablePlayMusicInfo = new ArrayList<>();
        } else {
            enablePlayMusicInfo.clear();
        }
    }

    public final void resetVipMusicInfoList() {
        if (vipMusicInfoList == null) {
            vipMusicInfoList = new ArrayList<>();
        } else {
            vipMusicInfoList.clear();
        }
    }

    /**
     * Empties or creates the VIP list and both playable lists together before a subclass fills
     * them again.
     */
    public void clearOrInit() {
        resetVipMusicInfoList();
        resetEnablePlayMusicInfo();
        resetEnablePlayMusicList();
    }

    /**
     * Calls getTypeEnum itself instead of reading typeEnum, so it does not depend on initData. A
     * null type leaves contentType as it was; types without a case, such as OFF_CRM, do the same.
     */
    public final void updateContentType() {
        PlayTypeEnum playType = getTypeEnum();
        if (playType == null) {
            return;
        }
        switch (playType) {
            case STORY_MUSIC_INFO:
                contentType = "StoryHall";
                break;
            case MUSIC_INFO:
                contentType = "MusicHall";
                break;
            case CHILD_MUSIC_INFO:
                contentType = "MusicCourseMusic";
                break;
            case TEACH_INFO:
                contentType = "MusicCourseRatio";
                break;
            case TIO_MUSIC_ALBUM:
                contentType = "PaidAreaMusic";
                break;
            case BOOK_READING:
                contentType = "Read";
                break;
            case PERSONAL_CORE_MUSIC:
                contentType = "PCAnimation";
                break;
            case MRC_READING_CLUB:
                contentType = "NRead";
                break;
            case CLASSICAL_MUSIC:
                contentType = "ClassicMusic";
                break;
            case PARENT_CLASS_DETAIL_INFO:
                contentType = "ParentsClass";
                break;
            case PREPARATION_MUSIC:
                contentType = "PreparationMusic";
                break;
            case PARENT_COLLEGE:
                contentType = "ParentCollegeClass";
                break;
            default:
                break;
        }
    }

    // 是否显示歌词
    public static boolean isShowLrc(BaseMusicPlayActivity baseMusicPlayActivity) {
        return baseMusicPlayActivity.showLrc;
    }

    /**
     * Keeps the volume slider in step with volume changes made outside it, such as the hardware
     * keys, but only while the lyrics page exists.
     */
    public BroadcastReceiver volumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isShowLrc(BaseMusicPlayActivity.this)) {
                if (sbVolume != null) {
                    sbVolume.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                }
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Listens for the platform volume-changed broadcast; the receiver is unregistered in
        // onDestroy.
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, filter);
    }

    /**
     * An index outside the list falls back to the first item: with 3 items, index 5 or −1 plays
     * item 0.
     */
    @Override
    public void onChange(PlayTypeEnum typeEnum, String name, int index) {
        List<T> musicList = getPlayMusicList();
        play(musicList.get(index >= musicList.size() || index < 0 ? 0 : index));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the clock labels on every return, because the timer state can change while the
        // screen is hidden.
        updateClockText();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissDialogs();
    }

    @Override
    public void onDestroy() {
        // The receiver and controller listener are removed before super.onDestroy, so no volume or
        // playback callback reaches views that are going away; the progress bar's popup is
        // dismissed as well.
        unregisterReceiver(volumeReceiver);
        AudioController.get().removeAudioControlListener(this);
        sbProgress.dismiss();
        super.onDestroy();
    }

    @Override
    public void onClock(long interval) {
        // interval is in milliseconds. The logged label uses integer minutes: 1800000 gives
        // "30分钟后", and 90000 gives "1分钟后".
        QuitTimer.get().start(interval);
        List<String> strList = new ArrayList<>(3);
        List<String> objList = new ArrayList<>(3);
        strList.add("ContentType");
        objList.add(contentType);
        strList.add("ContenteName");
        objList.add(getMusicName());
        strList.add("TimingType");
        objList.add((interval / 1000 / 60) + "分钟后");
        BuryDataManager.getInstance().eventUb("AudioPlayer", "ChooseTiming", strList, objList);
    }

    @Override
    public void onClockCompleted() {
        // Cancelling the timer clears the saved choice, stops QuitTimer and hides both clock
        // labels, so updateClockText finds no saved value on the next resume.
        Preferences.setLastSaveClock(null);
        QuitTimer.get().stop();
        tvClock.setText("");
        tvClock.setVisibility(View.INVISIBLE);
        tvClockWhite.setText("");
        tvClockWhite.setVisibility(View.INVISIBLE);
        List<String> strList = new ArrayList<>(3);
        List<String> objList = new ArrayList<>(3);
        strList.add("ContentType");
        objList.add(contentType);
        strList.add("ContenteName");
        objList.add(getMusicName());
        strList.add("TimingType");
        objList.add("关闭定时");
        BuryDataManager.getInstance().eventUb("AudioPlayer", "ChooseTiming", strList, objList);

    }

    @Override
    public void onClockForCurrentFinished() {
        // Shows "播完" on both labels and tells the controller to stop when the current item
        // finishes; updateClockText restores this label on resume from the saved value.
        tvClock.setText("播完");
        tvClock.setVisibility(View.VISIBLE);
        tvClockWhite.setText("播完");
        tvClockWhite.setVisibility(View.VISIBLE);
        AudioController.get().setStopForCurrentFinished(true);
        List<String> strList = new ArrayList<>(3);
        List<String> objList = new ArrayList<>(3);
        strList.add("ContentType");
        objList.add(contentType);
        strList.add("ContenteName");
        objList.add(getMusicName());
        strList.add("TimingType");
        objList.add("播完当前歌曲");
        BuryDataManager.getInstance().eventUb("AudioPlayer", "ChooseTiming", strList, objList);
    }

    @Override
    public void onTimer(String text) {
        // An empty string hides both labels; any other text is shown on both.
        tvClock.setText(text);
        tvClock.setVisibility("".equals(text) ? View.INVISIBLE : View.VISIBLE);
        tvClockWhite.setText(text);
        tvClockWhite.setVisibility(!"".equals(text) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick() {
        // Returns to the cover page without animation. For MUSIC_INFO only, it then shows the
        // activate overlay when KtxKt reports permanent non-activation, and the lock overlay when
        // free content cannot be used.
        vpPlay.setCurrentItem(0, false);
        if (clActivate.getVisibility() == View.GONE && KtxKt.isForeverNotActivate() && getTypeEnum() == PlayTypeEnum.MUSIC_INFO) {
            clActivate.setVisibility(View.VISIBLE);
        }
        if (clLock.getVisibility() == View.GONE && !KtxKt.canUseFreeContent() && getTypeEnum() == PlayTypeEnum.MUSIC_INFO) {
            clLock.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.vp_show_lrc)
    public void onShowLrc() {
        List<String> strList = new ArrayList<>(2);
        List<String> objList = new ArrayList<>(2);
        strList.add("ContentType");
        objList.add(contentType);
        strList.add("ContenteName");
        objList.add(getMusicName());
        BuryDataManager.getInstance().eventUb("AudioPlayer", "ClickLyrics", strList, objList);
        // Scrolls to the lyrics page with the pager's default animation and hides the activate
        // overlay if it is showing.
        vpPlay.setCurrentItem(1);
        if (clActivate.getVisibility() == View.VISIBLE) {
            clActivate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSpeed(float speed) {
        // The speed goes to the controller first, then the label is redrawn in the same format as
        // at start-up.
        AudioController.get().onSpeed(speed);
        updateSpeedText(speed);
    }

    @Override
    public void onPitchClick(int pitch) {
        // The step is stored for the next time the pitch dialog opens, the label is redrawn, and
        // the step is sent to the controller's pitch call.
        this.pitch = pitch;
        tvPitch.setText("升降调" + formatPitch(pitch));
        AudioController.get().pitch(1.0f, pitch, true);
    }

    public String formatPitch(int pitch) {
        // Only positive values get a sign added; negatives already carry their own: 3 gives "+3",
        // −2 gives "-2", 0 gives "0".
        return (pitch > 0 ? "+" : "") + pitch;
    }

    @OnClick({R.id.cl_lock})
    public void toShowLockDialog() {
        // Acts only when the KtxKt check (which may show its own dialog) returns true and no
        // subscribe task is active. It then logs the tap with the page parameters plus contentType
        // and opens the postpone dialog.
        if (KtxKt.canUseFreeContentWithDialog(this, getPageParams(), true, null) && !KtxKt.isSubscribeTask()) {
            ArrayMap<String, Object> pageArg = new ArrayMap<>();
            pageArg.putAll(getPageParams());
            pageArg.put("ContentType", contentType);
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickTurnGuide", pageArg);
            KtxKt.showPostponeDialog(this, getPageName(), getPageParams());
        }
    }

    @OnClick({R.id.cl_activate})
    public void toShowActivateDialog() {
        // Logs the tap with the page parameters plus the guide type, then opens the activation
        // dialog with the same page name and parameters.
        ArrayMap<String, Object> pageArg = new ArrayMap<>();
        pageArg.putAll(getPageParams());
        pageArg.put("GuideType", "OfflineMember");
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickTurnGuide", pageArg);
        KtxKt.showForeverActivateDialog(this, getPageName(), getPageParams());
    }
}
