/*
 * Runs a single app-wide audio player on Media3 ExoPlayer and keeps track of what it is playing.
 * The many onPrepare overloads turn each content bean into a GlobalMusicInfo plus a play list.
 * loadMusic saves them to Preferences and prepares a cached or local media source without starting
 * it; onStart then begins playback, applies speed and pitch, and uploads play records. A
 * Player.Listener and the progressUpdater runnable on the main looper push progress to the
 * registered AudioControlListeners, start and stop the loading timer, and advance the list when a
 * track ends. For the Mrc type, the same events also drive duration and position reports through
 * reportStatus and cachedMrcAudioMap.
 */
package com.cylebex.enlighten.exoplayer2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.content.NewMusicPlayActivity;
import com.cylebex.enlighten.activity.content.parentclass.ParentClassMusicPlayActivity;
import com.cylebex.enlighten.activity.content.story.StoryMusicPlayActivity;
import com.cylebex.enlighten.activity.courses.classical.ClassicalMusicPlayActivity;
import com.cylebex.enlighten.activity.courses.core.music.PreparationMusicPlayActivity;
import com.cylebex.enlighten.activity.courses.core.music.VerticalMusicPlayActivity;
import com.cylebex.enlighten.activity.courses.lesson.NewChildMusicPlayActivity;
import com.cylebex.enlighten.activity.courses.lesson.TeachInfoMusicPlayActivity;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeMusicPlayActivity;
import com.cylebex.enlighten.activity.courses.read.BookMusicPlayActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookMusicPlayActivity;
import com.cylebex.enlighten.activity.courses.tio.music.TmMusicPlayActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.Audio;
import com.cylebex.enlighten.bean.BookDetailInfo;
import com.cylebex.enlighten.bean.ChildMusicInfo;
import com.cylebex.enlighten.bean.CmMediaDetailInfo;
import com.cylebex.enlighten.bean.Content;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.MrcExperienceInfo;
import com.cylebex.enlighten.bean.MrcExperienceLessonInfo;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.bean.ParentCollegeCourseListInfo;
import com.cylebex.enlighten.bean.StoreMusicInfoCommon;
import com.cylebex.enlighten.bean.TeachInfo;
import com.cylebex.enlighten.bean.VipParentingDetailInfo;
import com.cylebex.enlighten.bean.earlycore.PreparationMusicInfo;
import com.cylebex.enlighten.bean.mrc.MrcBookItem;
import com.cylebex.enlighten.bean.paywall.MusicItem;
import com.cylebex.enlighten.bean.paywall.TioFavoriteItem;
import com.cylebex.enlighten.bean.store.Music;
import com.cylebex.enlighten.mvp.contract.GetBookDetailInfoContract;
import com.cylebex.enlighten.mvp.contract.GetMrcLessonDetailContract;
import com.cylebex.enlighten.mvp.contract.ParentCollegeCourseListContract;
import com.cylebex.enlighten.mvp.presenter.GetMrcLessonDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.GetReadDetailInfoPresenter;
import com.cylebex.enlighten.mvp.presenter.ListenRecentlyPresenter;
import com.cylebex.enlighten.mvp.presenter.ParentCollegeCourseListPresenter;
import com.cylebex.enlighten.mvp.presenter.PcPlayHistroyReportPresenter;
import com.cylebex.enlighten.mvp.presenter.VipParentingDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.VipStoryDetailPresenter;
import com.cylebex.enlighten.play.LoadingTimer;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.play.PlayModeEnum;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.play.QuitTimer;
import com.cylebex.enlighten.util.DaoHelper;
import com.cylebex.enlighten.util.DurationReporter;
import com.cylebex.enlighten.util.ExceptionUtils;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.NetworkUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.TimeCalibrator;
import com.cylebex.enlighten.util.ToastUtils;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AudioController implements
        QuitTimer.OnTimerListener,
        GetBookDetailInfoContract.View,
        LoadingTimer.OnTimerListener,
        ParentCollegeCourseListContract.View,
        GetMrcLessonDetailContract.View {
    /**
     * Play mode used instead of the saved preference when the current item has show_type 6. It is
     * held only in memory and starts as SINGLE.
     */
    private int musicPlayModeOverride = PlayModeEnum.SINGLE.value();
    /**
     * Last saved Mrc audio per book _id, written by saveMrcPlayProgress. getRealPlayTime reads it
     * so a book resumes where it stopped in this session.
     */
    private Map<String, Audio> cachedMrcAudioMap = new HashMap<>();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * The presenters below are filled in by the inject call in initPlayer, so none of them can be
     * used before init has run.
     */
    @Inject
    public GetReadDetailInfoPresenter readDetailPresenter;
    @Inject
    public ParentCollegeCourseListPresenter parentCollegeCoursePresenter;
    @Inject
    public VipStoryDetailPresenter vipStoryPresenter;
    @Inject
    public ListenRecentlyPresenter listenRecentlyPresenter;
    @Inject
    public VipParentingDetailPresenter vipParentingPresenter;
    @Inject
    public GetMrcLessonDetailPresenter mrcLessonDetailPresenter;
    @Inject
    public PcPlayHistroyReportPresenter pcPlayHistoryPresenter;

    /**
     * Null and duplicate listeners are ignored, so each listener gets each callback at most once.
     * Listeners are called on the main looper from progressUpdater, next, previous and the timer
     * callbacks.
     */
    public void addAudioControlListener(AudioControlListener audioControlListener) {
        if (audioControlListener == null) {
            return;
        }
        if (listeners != null && !listeners.contains(audioControlListener)) {
            listeners.add(audioControlListener);
        }
    }

    public void removeAudioControlListener(AudioControlListener audioControlListener) {
        if (audioControlListener == null) {
            return;
        }
        if (listeners != null) {
            listeners.remove(audioControlListener);
        }
    }

    /**
     * Set by onStart. The first progress tick that sees STATE_READY with playWhenReady stops the
     * loading timer and clears this flag again.
     */
    private boolean playbackStarted = false;//播放开始回调

    /**
     * Item being played; every onPrepare overload replaces it. getMusicInfo restores it from
     * Preferences when it is null.
     */
    private GlobalMusicInfo currentMusicInfo;
    private List<GlobalMusicInfo> musicList = new ArrayList<>();
    /**
     * Key and playType describe the loaded item. onPrepare(String, ...) updates them only when
     * both are non-null, and they are saved to Preferences for the next launch.
     */
    private String key;
    /**
     * @see PlayTypeEnum
     */
    private PlayTypeEnum playType;
    /**
     * 专辑Id，现在用于 Mrc
     */
    private String albumId;
    /**
     * URL last handed to onPrepare(String, ...). A repeat call with the same URL while playing
     * skips reloading the source.
     */
    private String currentUrl;

    /**
     * True after a track ends, after pauseIfPlaying, or after a loading timeout. While it is set,
     * Mrc start reports and periodic progress saves are blocked.
     */
    private boolean playEnded;
    private CustomLoadControl loadControl;

    private SimpleCache cache;
    private File cacheDir;
    /**
     * 512 * 1024 * 1024 = 536,870,912 bytes; the least-recently-used evictor drops cached content
     * beyond this size.
     */
    private long cacheMaxBytes = 512 * 1024 * 1024; // 512MB
    private CacheDataSource.Factory cacheDataSourceFactory = null;
    private DefaultHttpDataSource.Factory httpDataSourceFactory = null;
    private LeastRecentlyUsedCacheEvictor cacheEvictor = null;
    /**
     * Directory the current SimpleCache was built for. onPrepare(String, ...) releases the cache
     * and rebuilds it when a different directory arrives.
     */
    private String cacheKey = "";

    private ExoPlayer exoPlayer; // exoPlayer
    private Context context;

    private static final String NEED_CHANGE_SOURCE_TAG = "needChangSource";

    /**
     * Playback commands go through forwardingPlayer, while state reads go straight to exoPlayer.
     * Both wrap the same player, so they always agree.
     */
    private List<AudioControlListener> listeners = new ArrayList<>();

    /**
     * Shared buffer and Formatter for Util.getStringForTime, which writes into them on each call,
     * so each formatted string is used before the next call.
     */
    private StringBuilder timeStringBuilder;
    private Formatter timeFormatter;

    /**
     * Grow-only arrays filled by progressUpdater with ad group positions in milliseconds, doubling
     * in size when full.
     */
    private long[] adGroupTimesMs;
    private boolean[] adGroupPlayed;

    /**
     * Reused Timeline holders so progressUpdater and seekToTimeBarPosition do not allocate on
     * every tick.
     */
    private Timeline.Window window;
    private Timeline.Period period;

    private Handler handler;//处理进度

    /**
     * When set, an auto-advance at track end pauses instead; the flag is cleared once it has
     * fired.
     */
    private boolean stopForCurrentFinished;//播完当前音频后停止
    private ForwardingPlayer forwardingPlayer;
    /**
     * Mrc report state: startPlaybackReport sets 291, and endPlaybackReport acts only while it is
     * 291 and then sets 564. Each start therefore produces at most one end report and one saved
     * position.
     */
    private int reportStatus= 0;


    /**
     * Installed as the process-wide CookieHandler in initPlayer so that cookies set by audio
     * servers are kept across HTTP requests. Only cookies from the origin server are accepted.
     */
    private static final CookieManager cookieManager = new CookieManager();

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * 上报播放时长
     */
    private long playStartTimeSec;
    /**
     * Wall-clock seconds used by reportAudioDuration. playStartTimeSec is set when playback starts
     * or resumes.
     */
    private long currentTimeSec;

    /**
     * 数据埋点
     * 记录开始加载时间
     */
    private long loadingStartTime;
    /**
     * Reloads the current Mrc book after a player error so playback resumes from its saved
     * position.
     */
    private void refreshMrcBooks() {
        refreshMrcPlayInfo();
    }

    /**
     * 刷新存储中Mrc的音频列表
     */
    private void refreshMrcPlayInfo() {

        // Finds the playing book by indexOf on a MrcBookItem built from albumId, so the match
        // depends on MrcBookItem.equals. Nothing is done if there is no album, no book list, or no
        // audio URL.
        List<MrcBookItem> mrcBookItems = MainApplication.getInstance().getAllMrcBooks();
        MrcBookItem playBookItem = null;
        if (!TextUtils.isEmpty(this.albumId) && mrcBookItems != null) {
            int findIndex = mrcBookItems.indexOf(new MrcBookItem(this.albumId));
            if (findIndex != -1) {
                playBookItem = mrcBookItems.get(findIndex);
            }
        }
        if (playBookItem == null || playBookItem.audio == null || playBookItem.audio.getUrl() == null) {
            return;
        }
        pauseIfPlaying();
        //保存MrcBookItem进入shared preference
        Preferences.saveLastMrcBookItemInfo(playBookItem);

        // 重置Mrc播放状态
        Preferences.saveMrcUserHasShowedUnRead(true);
        currentMusicInfo = MusicConvertUtils.convert(playBookItem);
        Preferences.saveGlobalMusicPlayType(currentMusicInfo.typeEnum.getValue());
        currentMusicInfo.playTime = getRealPlayTime(playBookItem);

        // A resume point within one second of the end, or past the end, restarts from zero. For
        // example, with a duration of 60000 and a playTime of 59500, the 500 ms gap is under 1000,
        // so playback starts at 0.
        long duration = KtxKt.toDurationTimeMillis(playBookItem.audio.getDuration());
        if (duration - currentMusicInfo.playTime < 1000
                || currentMusicInfo.playTime > duration) {
            currentMusicInfo.playTime = 0;
        }

        // Rebuilds the play list from fresh book data. Entries whose albumId is no longer in the
        // stored books are dropped.
        List<GlobalMusicInfo> globalMusicInfos = new ArrayList<>();
        for (GlobalMusicInfo music : musicList) {
            int findIndex = mrcBookItems.indexOf(new MrcBookItem(music.albumId));
            if (findIndex != -1) {
                globalMusicInfos.add(MusicConvertUtils.convert(mrcBookItems.get(findIndex)));
            }
        }
        musicList.clear();
        musicList.addAll(globalMusicInfos);

        loadMusic(currentMusicInfo);
    }

    /**
     * 初始化播放器
     *
     * @param context Application 上下文
     */
    public void init(Context context) {
        this.context = context;
        Notifier.get().cancelAll();
        initPlayer();
    }

    /**
     * 是否播放
     */
    public boolean isPlay() {

        // True while the player is buffering or ready, even if paused; use isPause to tell whether
        // playback is actually running.
        if (forwardingPlayer != null && exoPlayer != null) {
            //当前为创建、缓冲、准备或播放时返回true；流结束或播放为空或停止时为假
            int state = exoPlayer.getPlaybackState();
            return state != Player.STATE_IDLE && state != Player.STATE_ENDED;
        }

        return false;
    }

    /**
     * 是否暂停
     */
    public boolean isPause() {

        // Reports paused when there is no player or when reading playWhenReady throws
        // IllegalStateException, so callers treat an unusable player as paused.
        if (forwardingPlayer != null && exoPlayer != null) {
            boolean playWhenReady;
            try {
                playWhenReady = exoPlayer.getPlayWhenReady();
            } catch (IllegalStateException e) {
                return false;
            }
            return !playWhenReady;
        }

        return true;
    }

    /**
     * 获取播放状态，播放器未创建时返回 -1
     */
    public int getPlayState() {
        if (exoPlayer == null) {
            return -1;
        }
        return exoPlayer.getPlaybackState();
    }

    /**
     * 退出播放
     */
    public void release() {
        // Closes any open duration report first, then stops and clears media only when the player
        // is active; an idle or ended player is left as is.
        endPlaybackReport(false, false, true);
        if (exoPlayer != null
                && exoPlayer.getPlaybackState() != Player.STATE_IDLE
                && exoPlayer.getPlaybackState() != Player.STATE_ENDED) {
            exoPlayer.stop();
            exoPlayer.clearMediaItems();
        }
    }

    /**
     * 上报音频播放日志
     */
    private void reportAudioDuration() {

        if (currentMusicInfo == null) {
            return;
        }

        // Reports listening time in seconds, capped at the track length. For example, a start at
        // 1000 s, now 1300 s and a 180 s track give 300, capped to 180. An unknown duration
        // (C.TIME_UNSET) divides to a negative value, so nothing is reported.
        currentTimeSec = System.currentTimeMillis() / 1000;
        //获取音频时长
        long totalDuration = (exoPlayer.getDuration() / 1000);
        long realDuration = currentTimeSec - playStartTimeSec;

        if (totalDuration < 0 || realDuration < 0) {
            return;
        }

        if (realDuration > totalDuration) {
            realDuration = totalDuration;
        }

        // Only the listed content types are reported; any other type ends here without an event.
        if (currentMusicInfo.typeEnum == PlayTypeEnum.BOOK_READING) {
            reportPlayContent("Read", realDuration);
        } else if (currentMusicInfo.typeEnum == PlayTypeEnum.CHILD_MUSIC_INFO) {
            reportPlayContent("MusicCourseMusic", realDuration);
        } else if (currentMusicInfo.typeEnum == PlayTypeEnum.TEACH_INFO) {
            reportPlayContent("MusicCourseRatio", realDuration);
        } else if (currentMusicInfo.typeEnum == PlayTypeEnum.PARENT_CLASS_DETAIL_INFO) {
            reportPlayContent("ParentsClass", realDuration);
        } else if (currentMusicInfo.typeEnum == PlayTypeEnum.STORY_MUSIC_INFO) {
            reportPlayContent("StoryHall", realDuration);
        } else if (currentMusicInfo.typeEnum == PlayTypeEnum.MUSIC_INFO) {
            reportPlayContent("MusicHall", realDuration); //音乐馆
        } else if (currentMusicInfo.typeEnum == PlayTypeEnum.CLASSICAL_MUSIC) {
            reportPlayContent("ClassicMusic", realDuration); //经典音乐
        } else if (currentMusicInfo.typeEnum == PlayTypeEnum.PARENT_COLLEGE) {
            reportPlayContent("ParentClass", realDuration); //家长学院
        } else if (currentMusicInfo.typeEnum == PlayTypeEnum.MRC_READING_CLUB) {
            reportPlayContent("NewRead", realDuration); //新绘本馆
        }
    }

    private void reportPlayContent(String screenName, long realDuration) {
        // Keys and values pair by position: title to ContentName, app status to AppStatus, the
        // passed name to ContentType, milliseconds to Duration, and an empty value to screenName.
        List<String> keyList = new ArrayList<>();
        List<String> valueList = new ArrayList<>();
        keyList.add("ContentName");
        keyList.add("AppStatus");
        valueList.add(currentMusicInfo.mainTitle);
        valueList.add(MainApplication.appStatus);
        keyList.add("ContentType");
        keyList.add("Duration");
        keyList.add("screenName");
        valueList.add(screenName);
        valueList.add(String.valueOf(realDuration * 1000));
        valueList.add("");
        BuryDataManager.getInstance().eventUb("PlayContent", keyList, valueList);
    }

    /**
     * AudioAurl (Mrc) 与 播放地址中_id不同时，需要重新播放
     *
     * @param bookItem: Mrc版本
     */
    public Long getRealPlayTime(MrcBookItem bookItem) {
        // Prefers the position saved this session in cachedMrcAudioMap, but only if it is non-zero
        // and belongs to the same audio _id; a stored -1 becomes 0. In every other case the book's
        // own real play time is used.
        Long playTime = 0L;
        if (cachedMrcAudioMap.containsKey(bookItem._id)) {
            Audio audio = cachedMrcAudioMap.get(bookItem._id);
            if (audio != null && audio.getRealPlayTime() != 0
                    && bookItem.audio.get_id() != null
                    && bookItem.audio.get_id().equals(audio.get_id())) {
                playTime = audio.getRealPlayTime() != -1 ? audio.getRealPlayTime() : 0;
            } else {
                playTime = bookItem.audio.getRealPlayTime();
            }
        } else {
            playTime = bookItem.audio.getRealPlayTime();
        }

        return playTime;
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {

        // The handler runs progressUpdater on the main looper. It is created once and reused if
        // init runs again.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        LoadingTimer.get().init();
        // Injection has to happen before attachView, since the three presenters are null until
        // then.
        MainApplication.getInstance().getBaseComponent().inject(this);
        readDetailPresenter.attachView(this);
        mrcLessonDetailPresenter.attachView(this);
        parentCollegeCoursePresenter.attachView(this);

        timeStringBuilder = new StringBuilder();
        //format ，用于格式化时间
        timeFormatter = new Formatter(timeStringBuilder, Locale.getDefault());
        adGroupTimesMs = new long[0];
        adGroupPlayed = new boolean[0];
        window = new Timeline.Window();
        period = new Timeline.Period();
        cacheEvictor = new LeastRecentlyUsedCacheEvictor(cacheMaxBytes);
        // Checks by identity so the shared cookie manager is installed only once.
        // HttpURLConnection-based sources, including DefaultHttpDataSource, read the default
        // CookieHandler.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        httpDataSourceFactory.setUserAgent(
                Util.getUserAgent(MainApplication.getInstance(), MainApplication.getInstance().getString(R.string.app_name)));
        httpDataSourceFactory.setAllowCrossProtocolRedirects(true);
        //初始化播放器
        loadControl = new CustomLoadControl(Preferences.enableMobileNetworkPlay());
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        exoPlayer = new ExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(new DefaultTrackSelector(context))
                .setLoadControl(loadControl)
                .build();
        forwardingPlayer = new ForwardingPlayer(exoPlayer);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .build();

        // Passing true lets ExoPlayer manage audio focus. The focus-loss suppression callback then
        // pauses through onPause.
        exoPlayer.setAudioAttributes(audioAttributes, true);
        exoPlayer.setPlayWhenReady(false);

        // 初始化全局音频数据
        this.key = Preferences.getGlobalMusicPlayKey();
        int typeInt = Preferences.getGlobalMusicPlayType();
        if (typeInt != -1) {
            playType = PlayTypeEnum.valueOf(typeInt);
        }
        currentMusicInfo = getMusicInfo();
        musicList = getMusicList();

        addPlayerListener();

        //注册倒计时监听
        QuitTimer.get().setOnTimerListener(this);

        // The stop-after-current flag is not saved, so it is always false after init; a saved
        // clock choice of that option is cleared to match.
        if ("播完当前音频关闭".equals(Preferences.getLastSaveClock())) {
            Preferences.setLastSaveClock(null);
        }
    }

    /**
     * 增加Exo监听
     */
    private void addPlayerListener() {
        // Listener for suppression changes, errors and state changes. Every branch also sends a
        // diagnostic event through BuryDataManager.
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackSuppressionReasonChanged(int suppressionReason) {
                // Saved for onNewMinutes and isNetworkReconnectPending. A transient audio-focus
                // loss is treated as a user pause, which also closes the duration report.
                lastSuppressionReason = suppressionReason;
                if (suppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS) {
                    onPause();
                }
                reportSuppressionChanged(suppressionReason);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                if (context == null) {
                    context = MainApplication.getInstance();
                }

                // Recovery depends on the type. Paid books, paid child music, Mrc and personal
                // core music save the current position and reload their sources; for books and
                // child music that position is seeked to after the reload. Parent college fetches
                // its course list again. Other types skip ahead on Wi-Fi and stop with a toast
                // otherwise.
                reportPlayerError(error);

                ExceptionUtils.dumpExceptionToSDCard(error);
                if (playType == PlayTypeEnum.BOOK_READING){
                    if ("paid".equals(Preferences.getRcOnlineType())) {
                        pendingSeekPosition = exoPlayer.getCurrentPosition();
                        readDetailPresenter.getBookDetailInfo(key);
                    }
                } else if (playType == PlayTypeEnum.CHILD_MUSIC_INFO) {
                    if ("paid".equals(Preferences.getOnlineType())) {
                        pendingSeekPosition = exoPlayer.getCurrentPosition();
                        refreshLocalChildMusic();
                    }

                } else if (playType == PlayTypeEnum.PARENT_COLLEGE) {
                    parentCollegeCoursePresenter.getParentCollegeCourseList(Preferences.getParentCollegeProductId());
                } else if (playType == PlayTypeEnum.MRC_READING_CLUB) {
                    if ("paid".equals(Preferences.getMrcOnlineType())) {
                        pendingSeekPosition = exoPlayer.getCurrentPosition();
                        stopLoadingTimer();
                        startLoadingTimer();
                        refreshMrcBooks();
                    }
                } else if (playType == PlayTypeEnum.PERSONAL_CORE_MUSIC){
                    if (!TextUtils.isEmpty(Preferences.getPcOnlineType())){
                        pendingSeekPosition = exoPlayer.getCurrentPosition();
                        stopLoadingTimer();
                        startLoadingTimer();
                        refreshContentMusic();
                    }
                } else if (NetworkUtils.isActiveNetworkWifi(MainApplication.getInstance())) {
                    // On Wi-Fi, a list of one or fewer items in a non-SINGLE mode pauses;
                    // otherwise next(false) moves on.
                    int curMusicPlayMode = getMusicPlayMode();
                    if (musicList != null
                            && musicList.size() <= 1
                            && curMusicPlayMode != PlayModeEnum.SINGLE.value()) {
                        onPause();
                    } else {
                        next(false);
                    }
                } else {
                    ToastUtils.showErrorShortMessage("播放错误");
                    Notifier.get().showPlay(false);
                    exoPlayer.setPlayWhenReady(false);
                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Reached on every playWhenReady or state change. The reported last state is read
                // before this call updates it.
                reportPlayerStateChanged("AudioController-->onPlayerStateChanged", playWhenReady, playbackState, lastPlaybackState);
                lastPlayWhenReady = playWhenReady;
                if (playbackState == Player.STATE_READY) {

                    // Removing the runnable before posting keeps exactly one progress loop
                    // running; progressUpdater stops posting itself on IDLE or ENDED, so READY
                    // restarts it.
                    handler.removeCallbacks(progressUpdater);
                    handler.post(progressUpdater);

                    if (!playWhenReady) {
                        endPlaybackReport(false, false, true);
                    }
                }

                if (playbackState == Player.STATE_IDLE) {
                    endPlaybackReport(false, false, true);
                }

                // Handles the loading timer and start report only on a real state change or while
                // play is requested, so repeated paused callbacks in one state do nothing.
                // Buffering starts the 5-second timer; any other state stops it, and a start
                // report fires only when the player is ready to play and play is requested.
                if (lastPlaybackState != playbackState || playWhenReady){
                    if (playbackState == Player.STATE_BUFFERING){
                        startLoadingTimer();
                    } else {
                        if (playbackState != Player.STATE_ENDED
                                && playbackState != Player.STATE_IDLE
                                && playWhenReady){
                            startPlaybackReport();
                        }
                        stopLoadingTimer();
                    }
                    lastPlaybackState = playbackState;
                }

                // The playback notification is updated only when a login token exists.
                if (!TextUtils.isEmpty(Preferences.getToken())) {
                    Log.d(" tag_any   playTime   ", "=showNotifier=>" + TimeCalibrator.getInstance().getCurrentTime());
                    showNotifier(playWhenReady);
                }
            }
        });
    }

    private boolean lastPlayWhenReady = false;
    /**
     * Starts at a value no Player state uses, so the first state callback always counts as a
     * change.
     */
    private int lastSuppressionReason = -223;
    private int lastPlaybackState = -1;

    /**
     * Sends a state snapshot, with position and duration passed through KtxKt.toMinutes, to
     * BuryDataManager under the given tag.
     */
    private void reportPlayerStateChanged(String tag, boolean playWhenReady, int playbackState, int lastPlaybackState) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("playWhenReady", playWhenReady);
        map.put("playbackState", playbackState);
        map.put("lastPlaybackState", lastPlaybackState);

        if (playType != null){
            map.put("musicType", playType.getName());
        }
        map.put("albumId", albumId);
        map.put("key", key);
        if (currentMusicInfo != null) {
            map.put("MusicName", currentMusicInfo.mainTitle);
        }
        if (exoPlayer != null) {
            map.put("playerCurrentPosition", KtxKt.toMinutes(exoPlayer.getCurrentPosition()));
            map.put("playerDuration", KtxKt.toMinutes(exoPlayer.getDuration()));
        }

        BuryDataManager.getInstance().eventUb("APP_CUSTOM_BURY_SCREEN", tag, map);
    }
    private void reportPlayerError(PlaybackException error) {
        Map<String, Object> map = new ArrayMap<>();

        map.put("errorDetail", error.getMessage());
        map.put("isPlayParentChild", getIsPlayParentChild());
        map.put("isPlayParentChildOrigin", getIsPlayParentChildOrigin());
        if (playType != null){
            map.put("playTypeEnum", playType.getName());
        }
        map.put("isPlayEnd", playEnded);
        map.put("outParentChild", this.outParentChild);
        map.put("GlobalMusicInfo", currentMusicInfo);
        map.put("reportStatus", reportStatus);
        map.put("lastPlaybackState", lastPlaybackState);
        map.put("lastPlayWhenReady", lastPlayWhenReady);
        BuryDataManager.getInstance().eventUb("APP_CUSTOM_BURY_SCREEN", "AudioController-->onPlayerError", map);
    }

    private void reportPlayerEnd() {
        Map<String, Object> map = new ArrayMap<>();

        map.put("lastPlaybackState", lastPlaybackState);
        if (playType != null){
            map.put("musicType", playType.getName());
        }

        map.put("albumId", albumId);
        map.put("key", key);
        if (currentMusicInfo != null){
            map.put("MusicName", currentMusicInfo.mainTitle);
        }
        BuryDataManager.getInstance().eventUb("APP_CUSTOM_BURY_SCREEN", "AudioController-->onPlayerEnd", map);
    }

    private void reportSuppressionChanged(int suppressionReason) {
        Map<String,Object> map = new ArrayMap<>();

        if (playType != null) {
            map.put("musicType", playType.getName());
        }

        map.put("albumId", albumId);
        map.put("key", key);
        if (currentMusicInfo != null) {
            map.put("MusicName", currentMusicInfo.mainTitle);
        }
        if (exoPlayer != null) {
            map.put("playerCurrentPosition", KtxKt.toMinutes(exoPlayer.getCurrentPosition()));
            map.put("playerDuration", KtxKt.toMinutes(exoPlayer.getDuration()));
        }

        map.put("playbackSuppressionReason", suppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS ?
                "PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS" : "PLAYBACK_SUPPRESSION_REASON_NONE");

        BuryDataManager.getInstance().eventUb("APP_CUSTOM_BURY_SCREEN", "AudioController-->onPlaybackSuppressionReasonChanged", map);
    }

    private void reportMrcUserTypeChanged(String tag, boolean isPlay, String albumId, String musicName) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("isPlay", isPlay);
        map.put("albumId", albumId);
        map.put("MusicName", musicName);
        BuryDataManager.getInstance().eventUb("APP_CUSTOM_BURY_SCREEN", tag, map);
    }

    /**
     * Always logs the pause or end first. Only in normal mode, with outParentChild set, for the
     * Mrc type and with reportStatus 291 does it then save progress and end the DurationReporter
     * session. Buffer-triggered calls, or calls with shouldCacheDuration false, skip the save.
     */
    private void endPlaybackReport(boolean isPlayEnd, boolean isBuffer, boolean shouldCacheDuration) {

        reportPauseOrEndDuration(getIsPlayParentChild(), getIsPlayParentChildOrigin(), outParentChild, playType, currentMusicInfo, reportStatus, isPlayEnd, isBuffer, shouldCacheDuration);
        //only for normal type report
        if (getIsPlayParentChild() || getIsPlayParentChildOrigin()) {
            return;
        }
        if (!outParentChild) {
            return;
        }
        if (playType == PlayTypeEnum.MRC_READING_CLUB && currentMusicInfo != null && exoPlayer != null) {
            if (reportStatus != 291) {
                return;
            }

            reportStatus = 564;
            if (!isBuffer && shouldCacheDuration) {
                saveMrcPlayProgress(isPlayEnd, true);
            }

            DurationReporter.getInstance().onAudioEnd(currentMusicInfo.typeEnum);
        }
    }

    /**
     * Marks a Mrc report as open (reportStatus 291) unless the track has ended; currentMusicInfo
     * must be set for this type.
     */
    private void startPlaybackReport() {
        reportStartDuration(getIsPlayParentChild(), getIsPlayParentChildOrigin(), playType, playEnded);
        //only for normal type report
        if (getIsPlayParentChild() || getIsPlayParentChildOrigin()) {
            return;
        }
        if (playType == PlayTypeEnum.MRC_READING_CLUB && !playEnded) {
            reportStatus = 291;
            DurationReporter.getInstance().onAudioStart(currentMusicInfo.albumId, currentMusicInfo.key, currentMusicInfo.typeEnum);
        }
    }

    private void reportStartDuration(boolean isPlayParentChild, boolean isPlayParentChildOrigin, PlayTypeEnum playType, boolean isPlayEnd) {
        Map<String,Object> map = new ArrayMap<>();
        map.put("isPlayParentChild", isPlayParentChild);
        map.put("isPlayParentChildOrigin", isPlayParentChildOrigin);
        if (playType != null){
            map.put("playTypeEnum", playType.getName());
        }
        map.put("isPlayEnd", isPlayEnd);
        BuryDataManager.getInstance().eventUb("APP_CUSTOM_BURY_SCREEN", "AudioController-->OnStartAudioDurationReport", map);
    }
    private void reportPauseOrEndDuration(boolean isPlayParentChild, boolean isPlayParentChildOrigin, boolean outParentChild, PlayTypeEnum playType, GlobalMusicInfo currentMusicInfo, int reportStatus, boolean isPlayEnd, boolean isBuffer, boolean shouldCacheDuration) {
        Map<String,Object> map = new ArrayMap<>();
        map.put("isPlayParentChild", isPlayParentChild);
        map.put("isPlayParentChildOrigin", isPlayParentChildOrigin);
        if (playType != null){
            map.put("playTypeEnum", playType.getName());
        }
        map.put("isPlayEnd", isPlayEnd);
        map.put("outParentChild", outParentChild);
        map.put("GlobalMusicInfo", currentMusicInfo);
        map.put("reportStatus", reportStatus);
        map.put("shouldCacheDuration", shouldCacheDuration);
        map.put("isBuffer", isBuffer);
        BuryDataManager.getInstance().eventUb("APP_CUSTOM_BURY_SCREEN", "AudioController-->OnPauseOrEndAudioDurationReport", map);
    }

    /**
     * Saves the Mrc position and completion rate to Preferences, cachedMrcAudioMap and, if asked,
     * DurationReporter. An end report stores position 0 and rate 1. A rate already at 1.0 stays 1.
     * Otherwise the rate is position over duration: 50000 of 200000 ms gives 0.25. A duration of 0
     * or less gives rate 0.
     */
    private void saveMrcPlayProgress(boolean reportForEnd, boolean reportDuration) {
        long playTime = exoPlayer.getCurrentPosition();
        MrcBookItem mrcBookItem = MusicConvertUtils.convert(currentMusicInfo);
        mrcBookItem.audio.setPlayTime(reportForEnd ? 0 : playTime);
        mrcBookItem.audio.setName(mrcBookItem.name);
        float playRate;

        long duration = KtxKt.toDurationTimeMillis(mrcBookItem.audio.getDuration());
        if (duration <= 0) {
            playRate = 0;
        } else if (reportForEnd || mrcBookItem.audio.getPlayRate() == 1.0f) {
            playRate = 1;
        } else {
            playRate = playTime / (duration * 1.0f);
        }

        mrcBookItem.audio.setPlayRate(playRate);
        currentMusicInfo.playTime = reportForEnd ? 0 : playTime;
        currentMusicInfo.playRate = playRate;
        Preferences.saveGlobalMusicPlayInfo(currentMusicInfo);

        cachedMrcAudioMap.put(mrcBookItem._id, mrcBookItem.audio);

        reportSaveCacheDuration(reportDuration, mrcBookItem, reportForEnd ? 0 : playTime, playRate);
        if (reportDuration) {
            DurationReporter.getInstance().reportTimePos(mrcBookItem._id, mrcBookItem.audio.get_id(), reportForEnd ? 0 : playTime, playRate);
        }
    }

    private void reportSaveCacheDuration(boolean reportDuration, MrcBookItem mrcBookItem, long currentPos, float playRate) {
        Map<String, Object> map = new ArrayMap();
        map.put("shouldReportTimePos", reportDuration);
        map.put("currentPos", currentPos);
        map.put("playRate", playRate);
        map.put("cachedMrcBookMap", cachedMrcAudioMap);
        BuryDataManager.getInstance().eventUb("APP_CUSTOM_BURY_SCREEN", "AudioController-->onSaveCacheDuration", map);
    }

    /**
     * In either parent-child mode the notification is always shown as paused, whatever the real
     * state.
     */
    public void showNotifier(boolean play) {
        //听课模式 或者系统播放模式
        if (getIsPlayParentChild() || getIsPlayParentChildOrigin()) {
            play = false;
        }
        Notifier.get().showPlay(play);
    }

    private void saveMusicPlayInfo(GlobalMusicInfo music, List<GlobalMusicInfo> musicList) {
        Preferences.saveGlobalMusicPlayInfo(music);
        Preferences.saveGlobalMusicPlayInfoList(musicList);
    }


    public void refreshGlobalMusicInfo(GlobalMusicInfo music) {
        Preferences.saveGlobalMusicPlayInfo(music);
    }


    /**
     * An empty or null list leaves the current list unchanged. In both cases a next or previous
     * call deferred while playlistUpdating was set is then replayed.
     */
    public void refreshGlobalMusicInfoList(List<GlobalMusicInfo> musicList) {
        if (musicList != null && !musicList.isEmpty()) {
            Preferences.saveGlobalMusicPlayInfoList(musicList);

            playlistUpdating = true;
            this.musicList.clear();
            this.musicList.addAll(musicList);
            playlistUpdating = false;
        }

        if (pendingNext) {
            next(pendingNextAuto);
        } else if (pendingPrevious) {
            previous();
        }
    }


    /**
     * 清空当前音频
     */
    private void clearCurrentMusic() {
        currentMusicInfo = null;
    }

    /**
     * Order matters: the time is reported and the report closed before playWhenReady is cleared,
     * so both read the player while it is still playing.
     */
    public void onPause() {
        if (forwardingPlayer == null || exoPlayer == null) {
            return;
        }

        reportAudioDuration();

        endPlaybackReport(false, false, true);
        Notifier.get().showPlay(false);
        forwardingPlayer.setPlayWhenReady(false);
    }

    /**
     * 播放/暂停切换
     */
    public void onPlayPause() {
        if (forwardingPlayer == null || exoPlayer == null) {
            return;
        }

        // An ended player is rewound by syncPlaybackState before toggling, so play after the end
        // starts the track over.
        stopLoadingTimer();
        syncPlaybackState();

        boolean playWhenReady = exoPlayer.getPlayWhenReady();
        if (!playWhenReady) {
            // Mrc 音频需要更换播放源时，重新获取课程详情
            if (currentMusicInfo != null
                    && currentMusicInfo.typeEnum == PlayTypeEnum.MRC_READING_CLUB
                    && TextUtils.equals(currentMusicInfo.tag, NEED_CHANGE_SOURCE_TAG)) {
                mrcLessonDetailPresenter.getMrcLessonDetail(currentMusicInfo.albumId);
                return;
            }
        }

        forwardingPlayer.setPlayWhenReady(!playWhenReady);

        // Event 66666 carries the new playing flag. Pausing reports the elapsed time; resuming
        // opens a new report and resets the start clock.
        if (currentMusicInfo != null && playType != null) {
            EventBus.getDefault().post(new MessageEvent(66666, !playWhenReady));
            if (playWhenReady) {
                reportAudioDuration();
            } else {
                playEnded = false;
                startPlaybackReport();
                playStartTimeSec = System.currentTimeMillis() / 1000;
            }
        }
    }

    /**
     * Starts the prepared item. Parent-child modes stop the quit timer and allow mobile loading;
     * normal mode shows the floating bar and posts events. Then it seeks Mrc items to their saved
     * time, applies speed and pitch, and uploads type-specific play records.
     */
    public void onStart() {
        if (forwardingPlayer == null || exoPlayer == null) {
            return;
        }

        if (getIsPlayParentChild() || getIsPlayParentChildOrigin()) {
            QuitTimer.get().stop();
            setUserAction(true);
        } else {
            EventBus.getDefault().post(new MessageEvent(22));
            //1、判断浮球是否已创建
            if (!MainApplication.getInstance().isVisible()) {
                //2、未创建过则创建浮球
                MainApplication.getInstance().createView();
                Preferences.saveGlobalFloatBarRemoved(false);
                //3、并展示出来
                MainApplication.getInstance().showView();
            }
            EventBus.getDefault().post(new MessageEvent(66666, true));
        }

        if (currentMusicInfo == null) {
            return;
        }

        playEnded = false;
        if (playType != null) {
            playStartTimeSec = System.currentTimeMillis() / 1000;
        }
        playbackStarted = true;

        // Mrc items with a saved time begin through seekToTimeBarPosition, which also sets
        // playWhenReady.
        if (currentMusicInfo.typeEnum == PlayTypeEnum.MRC_READING_CLUB) {
            if (currentMusicInfo.playTime != 0) {
                seekToTimeBarPosition(currentMusicInfo.playTime);
            } else {
                forwardingPlayer.setPlayWhenReady(true);
            }
        } else {
            forwardingPlayer.setPlayWhenReady(true);
        }

        syncPlaybackState();

        // The saved speed applies only to book, parent college and Mrc content outside
        // parent-child modes; everything else plays at 1.0.
        float speed = Preferences.getLastSaveSpeed();
        if (playType == PlayTypeEnum.BOOK_READING
                || playType == PlayTypeEnum.PARENT_COLLEGE
                || playType == PlayTypeEnum.MRC_READING_CLUB) {
            if (getIsPlayParentChild() || getIsPlayParentChildOrigin()) {
                speed = 1;
            }
        } else {
            speed = 1;
        }
        if (exoPlayer.getPlaybackParameters().speed != speed) {
            exoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        }

        // PARENT_CLASS_DETAIL_INFO passes both this check and the one below, so it uploads a play
        // record and also records a play count.
        if (playType == PlayTypeEnum.STORY_MUSIC_INFO) {
            if (!TextUtils.isEmpty(currentMusicInfo.albumId) && !TextUtils.isEmpty(currentMusicInfo.key)) {
                vipStoryPresenter.uploadPlayRecord(currentMusicInfo.albumId, currentMusicInfo.key);
            }
        }
        if (playType == PlayTypeEnum.PARENT_CLASS_DETAIL_INFO) {
            //听说/系列课，上传播放记录和数量
            if (!TextUtils.isEmpty(currentMusicInfo.albumId) && !TextUtils.isEmpty(currentMusicInfo.key)) {
                vipStoryPresenter.uploadPlayRecord(currentMusicInfo.albumId, currentMusicInfo.key);
            }
        }
        if (playType == PlayTypeEnum.MUSIC_INFO) {
            //音乐馆，上传播放记录和数量
            if (!TextUtils.isEmpty(currentMusicInfo.albumId) && !TextUtils.isEmpty(currentMusicInfo.key)) {
                vipStoryPresenter.uploadPlayRecord(currentMusicInfo.albumId, currentMusicInfo.key);
            }
        }
        if (playType == PlayTypeEnum.PARENT_CLASS_DETAIL_INFO) {
            //家长系列课，上传播放记录和数量
            if (!TextUtils.isEmpty(currentMusicInfo.key)) {
                vipParentingPresenter.recordPlayCount(currentMusicInfo.key);
            }
        }
        if (playType == PlayTypeEnum.MRC_READING_CLUB) {
            if (!TextUtils.isEmpty(currentMusicInfo.albumId) && !TextUtils.isEmpty(currentMusicInfo.key)) {
                listenRecentlyPresenter.reportLessonHistory(currentMusicInfo.albumId, "listen");
            }
        }
        if (playType == PlayTypeEnum.PERSONAL_CORE_MUSIC) {
            if (!TextUtils.isEmpty(currentMusicInfo.key) && !TextUtils.isEmpty(currentMusicInfo.tag)) {
                pcPlayHistoryPresenter.reportPlayHistory(currentMusicInfo.tag, currentMusicInfo.lessonId, currentMusicInfo.key);
            }
        }

        // show_type 5 plays at speed 1 with the saved pitch level; any other item gets the chosen
        // speed with neutral pitch. Either way these parameters replace those set just above.
        int pitchLev = Preferences.getLastSavePitch();
        if (currentMusicInfo.show_type == 5){
            pitch(1, pitchLev, true);
        } else {
            pitch(speed, 0, false);
        }
    }

    /**
     * playlistUpdating is raised only inside refreshGlobalMusicInfoList. next and previous called
     * while it is set record a pending request, which that method then replays.
     */
    private boolean playlistUpdating = false;
    private boolean pendingNext = false;
    private boolean pendingPrevious = false;
    /**
     * Reports time and stops the loading timer before anything else. An automatic advance is
     * dropped while stop-after-current is set, so progressUpdater's pause path can act instead.
     */
    public void next(boolean isAuto) {
        reportAudioDuration();
        stopLoadingTimer();
        if (isAuto) {
            if (stopForCurrentFinished) {
                return;
            }
        }

        pendingNextAuto = isAuto;
        if (playlistUpdating) {
            pendingNext = true;
            return;
        }

        if (musicList != null && !musicList.isEmpty()) {
            int curMusicPlayMode = getMusicPlayMode();
            // One item in a non-SINGLE mode has nothing to move to. Only a manual press shows a
            // toast; otherwise the next index comes from PlayQueueManager for the current
            // position, and listeners hear about it before the item loads and starts.
            if (musicList.size() == 1
                    && curMusicPlayMode != PlayModeEnum.SINGLE.value()) {
                if (!isAuto) {
                    ToastUtils.showNormalShortMessage("暂时没有哦~");
                }
            } else {
                int currentIndex = musicList.indexOf(currentMusicInfo);
                int playListSize = musicList.size();
                int nextIndex = PlayQueueManager.get().getNextPosition(isAuto, playListSize, currentIndex);
                currentMusicInfo = musicList.get(nextIndex);
                for (AudioControlListener audioControlListener : listeners) {
                    audioControlListener.onChange(playType, key, nextIndex);
                }
                loadMusic(currentMusicInfo);
                onStart();
            }
        }
        pendingNext = false;
    }

    private boolean pendingNextAuto = false;
    /**
     * Same flow as next without the mode check. A negative index from PlayQueueManager is clamped
     * to 0, and listeners are told the index before the current item changes.
     */
    public void previous() {
        reportAudioDuration();
        stopLoadingTimer();

        if (playlistUpdating) {
            pendingPrevious = true;
            return;
        }
        if (musicList != null && !musicList.isEmpty()) {
            int currentIndex = musicList.indexOf(currentMusicInfo);
            int playListSize = musicList.size();
            int previousIndex = PlayQueueManager.get().getPreviousPosition(playListSize, currentIndex);
            int nextIndex = previousIndex < 0 ? 0 : previousIndex;
            for (AudioControlListener audioControlListener : listeners) {
                audioControlListener.onChange(playType, key, nextIndex);
            }
            currentMusicInfo = musicList.get(nextIndex);
            loadMusic(currentMusicInfo);
            onStart();
        }

        pendingPrevious = false;
    }

    /**
     * Leaves both parent-child modes, then reloads and starts the current item.
     */
    public void play() {

        if (forwardingPlayer == null || exoPlayer == null) {
            return;
        }
        savePlayParentChildOrigin(false);
        savePlayParentChild(false);

        loadMusic(currentMusicInfo);
        onStart();
    }


    /**
     * 准备播放目标歌曲
     *
     * @param musicInfo:                   目标歌曲信息
     * @param currentPlayMusicInfoList: 当前播放的音频播放列表
     */
    public void onPrepare(GlobalMusicInfo musicInfo, List<GlobalMusicInfo> currentPlayMusicInfoList) {
        currentMusicInfo = musicInfo;
        if (musicList == null) {
            musicList = new ArrayList<>();
        }
        musicList.clear();
        Preferences.saveGlobalMusicPlayType(currentMusicInfo.typeEnum.getValue());
        musicList.addAll(currentPlayMusicInfoList);
        loadMusic(currentMusicInfo);
    }

    /**
     * Prepares a source without starting it. Unless a parent-child mode is on, a URL already
     * playing only reopens the start report. Event 22 is posted when switching to a different
     * item, matched by key and type, or also by albumId for Mrc.
     */
    public void onPrepare(String url, PlayTypeEnum playType, String key, String albumId, String cachedDir) {

        if (url == null) {
            return;
        }

        if (forwardingPlayer == null) {
            init(MainApplication.getInstance());
        }

        if (!getIsPlayParentChildOrigin() && !getIsPlayParentChild()) {
            if (url.equals(currentUrl) && AudioController.get().isPlay()) {
                startPlaybackReport();
                return;
            }
        }
        currentUrl = url;

        // Without a type and key, the saved type, key and album stay as they were; only the media
        // source changes.
        boolean isOtherInfo = ((playType == null || key == null));

        if (!isOtherInfo && playType != PlayTypeEnum.MRC_READING_CLUB && !isCurrentMusic(key, playType)) {
            EventBus.getDefault().post(new MessageEvent(22));
        }
        if (!isOtherInfo && (playType == PlayTypeEnum.MRC_READING_CLUB && !isCurrentMusic(key, albumId, playType))) {
            EventBus.getDefault().post(new MessageEvent(22));
        }

        if (!isOtherInfo) {
            this.playType = playType;
            Preferences.saveGlobalMusicPlayType(playType.getValue());
            this.key = key;
            Preferences.saveGlobalMusicPlayKey(key);
            this.albumId = albumId;
        }

        // A change of cache directory releases the old SimpleCache before a new one is opened on
        // the new directory; otherwise the cache is built only once.
        if (!this.cacheKey.equals(cachedDir)) {//当本地数据库缓存路径 与 新添加本地缓存路径 不一致时
            cacheKey = cachedDir;
            if (cache != null) {
                cache.release();
            }
            initCache(cachedDir);
        } else {
            if (cache == null) {
                initCache(cachedDir);
            }
        }
        ProgressiveMediaSource audioSource;
        if (getIsPlayParentChildOrigin() || getIsPlayParentChild()) {
            audioSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url)));
        } else {
            GlobalMusicInfo globalMusicInfo = getMusicInfo();
            // OFF_CRM content plays from the download directory when the file's MD5 is contained
            // in the expected value. Any mismatch, or a missing file or hash, falls back to the
            // cached network source.
            if (globalMusicInfo.typeEnum == PlayTypeEnum.OFF_CRM) {
                Music music = KtxKt.toMusic(globalMusicInfo);
                File compareFile = new File(FileUtils.getBeginDownloadDir(), KtxKt.getDownloadFileName(music));
                final String md5 = FileUtils.getFileMD5(compareFile);

                // 已下载且校验通过时播放本地文件
                if (music.getMd5() != null && md5 != null && music.getMd5().contains(md5)) {
                    DataSpec dataSpec = new DataSpec(Uri.fromFile(compareFile));
                    final FileDataSource fileDataSource = new FileDataSource();
                    // The file source is opened only so getUri() returns the file URI for the
                    // MediaItem, then closed; playback opens its own source from the factory.
                    try {
                        fileDataSource.open(dataSpec);
                    } catch (FileDataSource.FileDataSourceException e) {
                        e.printStackTrace();
                    }

                    DataSource.Factory factory = new FileDataSource.Factory();
                    audioSource = new ProgressiveMediaSource.Factory(factory)
                            .createMediaSource(MediaItem.fromUri(fileDataSource.getUri()));
                    try {
                        fileDataSource.close();
                    } catch (FileDataSource.FileDataSourceException e) {
                        e.printStackTrace();
                    }
                } else {
                    audioSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url)));
                }
            } else {
                audioSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url)));
            }
        }

        // Rewinds an ended player first. playWhenReady is cleared before preparing so the new
        // source never starts by itself; onStart starts it.
        syncPlaybackState();

        forwardingPlayer.setPlayWhenReady(false);
        exoPlayer.setMediaSource(audioSource);
        exoPlayer.prepare();
    }

    /**
     * The play list is filled only for OFF_CRM content or when KtxKt.canUseFreeContent() is true;
     * otherwise it stays empty and next/previous do nothing.
     */
    public void onPrepare(MusicInfo musicInfo, List<MusicInfo> musicInfoList) {
        if (musicInfo == null || musicInfoList == null || musicInfoList.isEmpty()) {
            return;
        }

        pauseIfPlaying();
        currentMusicInfo = MusicConvertUtils.convert(musicInfo);
        if (musicList == null) {
            musicList = new ArrayList<>();
        }
        musicList.clear();

        Preferences.saveGlobalMusicPlayType(currentMusicInfo.typeEnum.getValue());
        if (musicInfo.typeEnum == PlayTypeEnum.OFF_CRM){
            for (MusicInfo temp : musicInfoList) {
                musicList.add(MusicConvertUtils.convert(temp));
            }
        } else {
            if (KtxKt.canUseFreeContent()){
                for (MusicInfo temp : musicInfoList) {
                    musicList.add(MusicConvertUtils.convert(temp));
                }
            }
        }

        loadMusic(currentMusicInfo);
    }

    /**
     * 切换播放模式
     *
     * @param musicPlayMode
     * @see PlayModeEnum
     */
    public void saveMusicPlayMode(int musicPlayMode) {
        if (currentMusicInfo.show_type == 6){
            musicPlayModeOverride = musicPlayMode;
        } else {
            Preferences.saveLocalPlayMode(musicPlayMode);
        }
    }

    /**
     * 获取全局音频实体
     */
    public GlobalMusicInfo getMusicInfo() {

        // 当前数据为空时，从存储中恢复
        if (currentMusicInfo == null) {

            GlobalMusicInfo temp = Preferences.getGlobalMusicPlayInfo();

            if (temp != null) {
                currentMusicInfo = temp;
            }
        }

        return currentMusicInfo;
    }

    /**
     * 获取全局音频播放列表
     */
    public List<GlobalMusicInfo> getMusicList() {
        // 当前列表为空时，从存储中恢复
        if (musicList == null || musicList.isEmpty()) {
            List<GlobalMusicInfo> temp = Preferences.getGlobalMusicPlayInfoList();

            if (temp != null && musicList != null) {
                musicList.addAll(temp);
            }
        }

        return musicList;
    }

    /**
     * 获取播放模式
     *
     * @see PlayModeEnum
     */
    public int getMusicPlayMode() {
        if (currentMusicInfo.show_type == 6){
            return musicPlayModeOverride;
        } else {
            return Preferences.getLocalPlayMode();
        }
    }

    public void setUserAction() {
        setUserAction(Preferences.enableMobileNetworkPlay());
    }

    public void setUserAction(boolean mobilePlay) {
        if (loadControl != null) {
            loadControl.setUserAction(mobilePlay);
        }
    }

    /**
     * 滑动进度条
     *
     * @param seekPosition
     */
    public void seekToTimeBarPosition(long seekPosition) {
        Timeline timeline = exoPlayer.getCurrentTimeline();
        long positionMs;
        int windowIndex;
        if (!timeline.isEmpty()) {
            int windowCount = timeline.getWindowCount();
            int i = 0;
            long remainingPositionMs = seekPosition;
            while (true) {
                long windowDurationMs = timeline.getWindow(i, window).getDurationMs();
                if (remainingPositionMs < windowDurationMs) {
                    break;
                } else if (i == windowCount - 1) {
                    // Seeking past the end of the last window should seek to the end of the timeline.
                    remainingPositionMs = windowDurationMs;
                    break;
                }
                remainingPositionMs -= windowDurationMs;
                i++;
            }
            positionMs = remainingPositionMs;
            windowIndex = i;
        } else {
            windowIndex = exoPlayer.getCurrentWindowIndex();
            positionMs = seekPosition;
        }
        // If the result equals the unknown-duration sentinel, the requested position is used
        // instead.
        positionMs = positionMs == C.usToMs(C.TIME_UNSET) ? seekPosition : positionMs;
        forwardingPlayer.seekTo(windowIndex, positionMs);
        forwardingPlayer.setPlayWhenReady(true);

        if (playEnded) {
            playEnded = false;
        }
    }

    /**
     * 同步播放状态
     */
    private void syncPlaybackState() {
        if (exoPlayer == null) return;
        if (exoPlayer.getPlaybackState() != Player.STATE_IDLE) {
            if (exoPlayer.getPlaybackState() == Player.STATE_ENDED) {
                resetPlayerState();
            } else if (exoPlayer.getPlaybackState() == Player.STATE_READY) {

            } else if (exoPlayer.getPlaybackState() == Player.STATE_BUFFERING) {
                startLoadingTimer();
            }
        }
    }

    /**
     * 重置播放状态
     */
    public void resetPlayerState() {
        // C.TIME_UNSET seeks to the item's default position, its start for plain audio.
        forwardingPlayer.seekTo(exoPlayer.getCurrentMediaItemIndex(), C.TIME_UNSET);
    }

    /**
     * 展示播放条界面
     *
     * @param context
     */
    public void startGlobalMusicPlayActivity(Context context) {
        if (currentMusicInfo == null) {
            return;
        }
        if (currentMusicInfo.typeEnum == null) {
            return;
        }
        switch (currentMusicInfo.typeEnum) {
            case BOOK_READING:
                BookMusicPlayActivity.start(context);
                break;
            case CHILD_MUSIC_INFO:
                NewChildMusicPlayActivity.start(context);
                break;
            case TEACH_INFO:
                TeachInfoMusicPlayActivity.start(context);
                break;
            case MUSIC_INFO:
                NewMusicPlayActivity.start(context);
                break;
            case STORY_MUSIC_INFO:
                StoryMusicPlayActivity.start(context);
                break;
            case PARENT_CLASS_DETAIL_INFO:
                ParentClassMusicPlayActivity.start(context);
                break;
            case OFF_CRM:
                NewMusicPlayActivity.start(context);
                break;
            case CLASSICAL_MUSIC:
                ClassicalMusicPlayActivity.start(context);
                break;
            case PARENT_COLLEGE:
                ParentCollegeMusicPlayActivity.start(context);
                break;
            case MRC_READING_CLUB:
                MrcBookMusicPlayActivity.start(context);
                break;
            case PERSONAL_CORE_MUSIC:
                VerticalMusicPlayActivity.start(context);
                break;
            case PREPARATION_MUSIC:
                PreparationMusicPlayActivity.start(context);
                break;
            case TIO_MUSIC_ALBUM:
                TmMusicPlayActivity.start(context);
                break;
            default:
                break;

        }
    }

    /**
     * Forgets the list and the current item so the next user starts empty; Preferences keep their
     * entries until the next save.
     */
    public void onLogin() {
        setMusicList(null);
        clearCurrentMusic();
    }

    /**
     * Null swaps in a new empty list instead of clearing the shared one.
     */
    private void setMusicList(List<GlobalMusicInfo> musicList) {
        if (musicList == null) {
            this.musicList = new ArrayList<>();
        } else {
            this.musicList.clear();
            this.musicList.addAll(musicList);
        }
    }

    /**
     * Mrc 用户类型变化时，正在播放则重新获取课程详情，否则标记为需要更换播放源
     */
    public void onMrcUserTypeChanged() {
        if (currentMusicInfo != null) {
            PlayTypeEnum typeEnum = currentMusicInfo.typeEnum;
            if (typeEnum != null && typeEnum == PlayTypeEnum.MRC_READING_CLUB) {
                boolean isPlaying = !get().isPause();
                reportMrcUserTypeChanged("AudioController->onMrcUserTypeChanged", isPlaying, currentMusicInfo.albumId, currentMusicInfo.mainTitle);
                if (!get().isPause()) {
                    mrcLessonDetailPresenter.getMrcLessonDetail(currentMusicInfo.albumId);
                } else {
                    currentMusicInfo.tag = NEED_CHANGE_SOURCE_TAG;
                }
            }
        }
    }

    /**
     * 判断当前播放的音频是否是专辑中指定的id
     *
     * @param albumId
     */
    public boolean isCurrentAlbum(String albumId, PlayTypeEnum typeEnum) {

        if (currentMusicInfo == null) {
            return false;
        }

        return typeEnum != null
                && albumId != null
                && typeEnum == currentMusicInfo.typeEnum
                && albumId.equals(currentMusicInfo.albumId);
    }

    /**
     * Null arguments or no current item return false. The three-argument form also requires a
     * matching albumId, which Mrc items need.
     */
    public boolean isCurrentMusic(String key, PlayTypeEnum playTypeEnum) {
        if (currentMusicInfo == null) {
            return false;
        }
        return key != null
                && playTypeEnum != null
                && key.equals(currentMusicInfo.key)
                && playTypeEnum == currentMusicInfo.typeEnum;
    }

    public boolean isCurrentMusic(String key, String albumId, PlayTypeEnum playTypeEnum) {
        if (currentMusicInfo == null) {
            return false;
        }
        return key != null
                && playTypeEnum != null
                && albumId != null
                && key.equals(currentMusicInfo.key)
                && playTypeEnum == currentMusicInfo.typeEnum
                && albumId.equals(currentMusicInfo.albumId);
    }

    /**
     * Callbacks for UI screens, all called on the main looper: onChange from next/previous,
     * progress and time callbacks from progressUpdater, isPlay and onClockCompleted at track end,
     * onTimer from the countdown, and onCountOver5Millis from a loading timeout.
     */
    public interface AudioControlListener {
        void onChange(PlayTypeEnum playTypeEnum,
                      String key,
                      int position);

        void isPlay(PlayTypeEnum playTypeEnum,
                    String key,
                    boolean isPlay);

        void onTimer(String time);

        void setUITime(PlayTypeEnum playType, String key, String timeString);

        void setDurationTime(PlayTypeEnum playType, String key, long duration);

        void setCurTimeString(PlayTypeEnum playType, String key, String curTimeString);

        void setCurPositionTime(PlayTypeEnum playType, String key, long curPositionTime, boolean isPlaying, boolean isBuffering);

        void onClockCompleted();

        void onCountOver5Millis();
    }

    /**
     * Progress loop on the main handler. Each tick reads the current window, sends duration,
     * position and time strings to listeners, handles track end, and schedules the next tick. It
     * ends on IDLE or ENDED until a READY state posts it again.
     */
    private Runnable progressUpdater = new Runnable() {

        @Override
        public void run() {

            Timeline timeline = exoPlayer.getCurrentTimeline();

            long positionUs = 0;
            long curPosition = 0;
            if (!timeline.isEmpty()) {

                int windowIndex = exoPlayer.getCurrentWindowIndex();

                int count = 0;
                // Visits only the current window. It collects ad group times in window time,
                // placing groups marked end-of-source at the period's end, and adds the window
                // length to positionUs.
                for (int i = windowIndex; i <= windowIndex; i++) {

                    if (i == windowIndex) {
                        curPosition = C.usToMs(positionUs);
                    }

                    timeline.getWindow(i, window);

                    if (window.durationUs == C.TIME_UNSET) {
                        break;
                    }

                    for (int j = window.firstPeriodIndex; j <= window.lastPeriodIndex; j++) {
                        timeline.getPeriod(j, period);
                        int periodAdGroupCount = period.getAdGroupCount();
                        for (int adGroupIndex = 0; adGroupIndex < periodAdGroupCount; adGroupIndex++) {
                            long adGroupTimeInPeriodUs = period.getAdGroupTimeUs(adGroupIndex);
                            if (adGroupTimeInPeriodUs == C.TIME_END_OF_SOURCE) {
                                if (period.durationUs == C.TIME_UNSET) {
                                    continue;
                                }
                                adGroupTimeInPeriodUs = period.durationUs;
                            }

                            long adGroupTimeInWindowUs = adGroupTimeInPeriodUs + period.getPositionInWindowUs();
                            if (adGroupTimeInWindowUs >= 0 && adGroupTimeInWindowUs <= window.durationUs) {
                                if (count == adGroupTimesMs.length) {

                                    // The arrays grow from 0 to 1, then 2, 4, 8 as more ad groups
                                    // are found.
                                    int newLength = adGroupTimesMs.length == 0 ? 1 : adGroupTimesMs.length * 2;
                                    adGroupTimesMs = Arrays.copyOf(adGroupTimesMs, newLength);
                                    adGroupPlayed = Arrays.copyOf(adGroupPlayed, newLength);
                                }
                                adGroupTimesMs[count] = C.usToMs(adGroupTimeInWindowUs + positionUs);
                                adGroupPlayed[count] = period.hasPlayedAdGroup(adGroupIndex);
                                count++;
                            }
                        }
                    }

                    positionUs += window.durationUs;
                }
            }

            // Duration comes from the window last filled above; the position is the window offset
            // (0 for the current window) plus the content position.
            long duration = C.usToMs(window.durationUs);
            curPosition = curPosition + exoPlayer.getContentPosition();

            String curTimeString = Util.getStringForTime(timeStringBuilder, timeFormatter, curPosition);
            String durationString = Util.getStringForTime(timeStringBuilder, timeFormatter, duration);

            String channelTimeString = String.format("%s/%s", curTimeString, durationString);

            handler.removeCallbacks(progressUpdater);

            int playbackState = (exoPlayer == null ? Player.STATE_IDLE : exoPlayer.getPlaybackState());

            for (AudioControlListener listener : listeners) {
                if (listener != null) {

                    // Duration goes out only when it is known and the player is neither idle nor
                    // buffering. The combined time text is skipped while the duration still
                    // formats as zero.
                    if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_BUFFERING && duration != C.usToMs(C.TIME_UNSET)) {

                        //设置时长总时长
                        listener.setDurationTime(playType, key, duration);

                        String baseDuration = Util.getStringForTime(timeStringBuilder, timeFormatter, 0);
                        if (!durationString.equals(baseDuration)) {
                            //刷新UI
                            listener.setUITime(playType, key, channelTimeString);
                        }
                    }

                    listener.setCurPositionTime(
                            playType,
                            key,
                            curPosition,
                            exoPlayer.getPlayWhenReady(),
                            !LoadingTimer.get().isLoadingFinished()
                    );

                    listener.setCurTimeString(playType, key, curTimeString);
                }
            }

            // At the end: log, mark ended, close the report with isPlayEnd set, and reset listener
            // UIs. Parent-child modes stop there. Otherwise stop-after-current rewinds and pauses;
            // a list of one or fewer items in a non-SINGLE mode also rewinds and pauses; any other
            // case auto-advances.
            if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
                if (playbackState == Player.STATE_ENDED) {

                    reportPlayerEnd();

                    playEnded = true;

                    endPlaybackReport(true, false, true);

                    stopLoadingTimer();

                    for (AudioControlListener listener : listeners) {
                        listener.isPlay(playType, key, false);
                        listener.setUITime(playType, key, String.format("%s/%s", "00:00", durationString));
                    }

                    if (getIsPlayParentChild() || getIsPlayParentChildOrigin()) {
                        return;
                    }

                    //播完当前音频后暂停
                    if (stopForCurrentFinished) {

                        setStopForCurrentFinished(false);

                        Preferences.setLastSaveClock(null);

                        resetPlayerState();
                        onPause();

                        for (AudioControlListener listener : listeners) {
                            listener.onClockCompleted();
                        }

                        return;
                    }

                    int curMusicPlayMode = getMusicPlayMode();
                    if (musicList != null && musicList.size() <= 1 && curMusicPlayMode != PlayModeEnum.SINGLE.value()) {
                        resetPlayerState();
                        onPause();
                    } else {
                        next(true);
                    }
                }
            } else if (exoPlayer.getPlayWhenReady() && playbackState == Player.STATE_READY) {
                // Schedules the next tick just after the next whole media second, scaled by speed.
                // At 1x and 12340 ms: period 1000, delay 660. At 0.5x: period 500, remainder 340,
                // delay 160, then /0.5 = 320. A delay under a fifth of the period adds a full
                // period. Speeds at or below 0.1 use 1000 ms; above 5, 200 ms.
                long delayMs;
                if (playbackStarted) {
                    stopLoadingTimer();
                    playbackStarted = false;
                }

                float playbackSpeed = exoPlayer.getPlaybackParameters().speed;

                if (playbackSpeed <= 0.1f) {
                    delayMs = 1000;
                } else if (playbackSpeed <= 5.0f) {
                    long mediaTimeUpdatePeriodMs = 1000 / Math.max(1, Math.round(1 / playbackSpeed));
                    long mediaTimeDiscrepancyMs = curPosition % mediaTimeUpdatePeriodMs;
                    delayMs = mediaTimeUpdatePeriodMs - mediaTimeDiscrepancyMs;
                    if (delayMs < (mediaTimeUpdatePeriodMs / 5)) {
                        delayMs += mediaTimeUpdatePeriodMs;
                    }
                    if (playbackSpeed != 1) {
                        delayMs = (long) (delayMs / playbackSpeed);
                    }
                } else {
                    delayMs = 200;
                }

                // UPDATE_PROGRESS_ACTION
                handler.postDelayed(progressUpdater, delayMs);
            } else {
                // UPDATE_PROGRESS_ACTION
                handler.postDelayed(progressUpdater, 1000);
            }
        }
    };

    private void stopLoadingTimer() {
        LoadingTimer.get().stop();
    }

    /**
     * Position saved on a player error; the book and child-music recovery paths seek back to it
     * after reloading.
     */
    private long pendingSeekPosition;

    /**
     * Set true by loadMusic. endPlaybackReport and onNewMinutes send Mrc reports only while it is
     * true.
     */
    private boolean outParentChild = true;

    /**
     * 加载音频信息
     */
    public void loadMusic(GlobalMusicInfo currentMusicInfo) {
        if (currentMusicInfo == null) {
            return;
        }
        outParentChild = true;
        saveMusicPlayInfo(currentMusicInfo, musicList);
        onPrepare(currentMusicInfo.musicUrl, currentMusicInfo.typeEnum, currentMusicInfo.key, currentMusicInfo.albumId, currentMusicInfo.cachedDir);
    }


    /**
     * 初始化缓存
     * @param cachedDirPath
     */
    public void initCache(String cachedDirPath) {
        cacheDir = new File(cachedDirPath);

        cache = new SimpleCache(cacheDir, cacheEvictor, new StandaloneDatabaseProvider(context));
        cacheDataSourceFactory = new CacheDataSource.Factory();
        cacheDataSourceFactory.setCache(cache);
        cacheDataSourceFactory.setUpstreamDataSourceFactory(httpDataSourceFactory);
    }

    @Override
    public void getParentCollegeCourseListSuccess(ParentCollegeCourseListInfo infos) {
        if (infos == null || infos.getThemes() == null || infos.getThemes().isEmpty()) {
            return;
        }

        List<GlobalMusicInfo> musicInfoList = new ArrayList<>();

        musicInfoList.clear();
        for (ParentCollegeCourseListInfo.Themes theme : infos.getThemes()) {
            for (ParentCollegeCourseListInfo.Lessons lesson : theme.getLessons()) {
                if (infos.getBought() || lesson.getIsFree() != 0) {
                    musicInfoList.add(MusicConvertUtils.convert(lesson));
                }
            }
        }
        refreshGlobalMusicInfoList(musicInfoList);
    }

    @Override
    public void getMrcLessonDetailSuccess(MrcBookItem infos) {
        // Only a result for the album still playing is applied. It becomes a one-item list, the
        // source-change tag is cleared, and playback starts.
        if (TextUtils.equals(currentMusicInfo.albumId, infos._id)) {
            List<MrcBookItem> mrcBookItems = new ArrayList<>();
            mrcBookItems.add(infos);
            onPrepare(infos, mrcBookItems);
            currentMusicInfo.tag = "";
            onStart();
        }
    }

    @Override
    public void getMrcExperienceInfoSuccess(MrcExperienceInfo infos) {

    }

    @Override
    public void addMrcExperienceListSuccess(MrcExperienceLessonInfo infos) {

    }

    @Override
    public void getBookDetailInfoSuccess(BookDetailInfo infos) {

        // Used after a player error. The new audio URL is applied only if the current item is
        // still the same book, then playback reloads, starts and seeks to the saved position.
        if (currentMusicInfo != null && !TextUtils.isEmpty(currentMusicInfo.key)) {
            if (infos != null && infos.audio != null) {

                if (currentMusicInfo.typeEnum == PlayTypeEnum.BOOK_READING
                        && currentMusicInfo.key.equals(infos._id)) {
                    currentMusicInfo.musicUrl = infos.audio.url;
                    loadMusic(currentMusicInfo);
                    onStart();
                    seekToTimeBarPosition(pendingSeekPosition);
                }

            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg, int tag) {

    }

    @Override
    public void operateForBookShelfSuccess(String data) {

    }

    /**
     * 设置播完当前音频后停止
     *
     * @param stopForCurrentFinished
     */
    public void setStopForCurrentFinished(boolean stopForCurrentFinished) {
        this.stopForCurrentFinished = stopForCurrentFinished;
        if (stopForCurrentFinished) {
            QuitTimer.get().stop();
        }
    }


    /**
     * 刷新本地底座
     */
    private void refreshLocalChildMusic() {
        if (currentMusicInfo == null) {
            return;
        }

        List<ChildMusicInfo> childMusicInfoList = MainApplication.getInstance().getLocalMusicInfos();
        int findIndex = childMusicInfoList.indexOf(new ChildMusicInfo(currentMusicInfo.mainTitle));
        ChildMusicInfo findInfo = null;
        if (findIndex != -1) {
            findInfo = childMusicInfoList.get(findIndex);
        }

        if (findInfo == null) {
            return;
        }

        currentMusicInfo.musicUrl = findInfo.musicUrl;
        currentMusicInfo.lyricUrl = findInfo.musicLyricUrl;
        loadMusic(currentMusicInfo);
        onStart();
        seekToTimeBarPosition(pendingSeekPosition);
    }

    /*
     * 刷新所有模块的播放Item
     */
    private void refreshContentMusic() {
        List<Content> contentList = MainApplication.getInstance().getContentMusicList();
        int findIndex = -1;
        Content findInfo = null;
        if (contentList != null) {
            findIndex = contentList.indexOf(KtxKt.toContentMusic(currentMusicInfo));
            if (findIndex != -1) {
                findInfo = contentList.get(findIndex);
            }
        }

        if (findInfo == null) {
            return;
        }

        pauseIfPlaying();
        this.currentMusicInfo = MusicConvertUtils.convert(findInfo);
        Preferences.saveGlobalMusicPlayType(currentMusicInfo.typeEnum.getValue());

        List<GlobalMusicInfo> musicInfos = new ArrayList<>();
        for (GlobalMusicInfo music : musicList) {
            int index = contentList.indexOf(KtxKt.toContentMusic(music));
            if (index != -1) {
                musicInfos.add(MusicConvertUtils.convert(contentList.get(index)));
            }
        }
        musicList.clear();
        musicList.addAll(musicInfos);

        loadMusic(currentMusicInfo);
    }

    /**
     * Pauses nothing itself. It marks the track ended and, if play was requested, closes the open
     * report; playWhenReady is cleared later by the next onPrepare(String, ...).
     */
    private void pauseIfPlaying() {
        if (isPlay()) {
            playEnded = true;
            if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
                endPlaybackReport(false,false, true);
            }
        }
    }

    @Override
    public void onTimer(long timeLeft) {
        for (AudioControlListener listener : listeners) {
            listener.onTimer(timeLeft > 0 ? Util.getStringForTime(timeStringBuilder, timeFormatter, timeLeft) : "");
        }

        if (timeLeft <= 0) {
            onPause();
            Preferences.setLastSaveClock(null);
        }
    }

    /**
     * 调速
     *
     * @param speed
     */
    public void onSpeed(float speed) {
        Preferences.saveLastSaveSpeed(speed);

        if (currentMusicInfo == null) {
            return;
        }

        if (currentMusicInfo.typeEnum == PlayTypeEnum.BOOK_READING
                || currentMusicInfo.typeEnum == PlayTypeEnum.PARENT_COLLEGE
                || currentMusicInfo.typeEnum == PlayTypeEnum.MRC_READING_CLUB) {
            PlaybackParameters playbackParameters = new PlaybackParameters(speed);
            exoPlayer.setPlaybackParameters(playbackParameters);
        }
    }

    public void pitch(float speed, int pitchLev, boolean needSave) {

        if (needSave) {
            Preferences.saveLastSavePitch(pitchLev);
        }

        float realPitchMul;
        float pitchMul = 1;

        // 每级音调调整 0.08 倍
        realPitchMul = pitchMul + (pitchLev * 0.08f);
        PlaybackParameters playbackParameters = new PlaybackParameters(speed, realPitchMul);
        exoPlayer.setPlaybackParameters(playbackParameters);
        System.out.println("actual pitch is " + exoPlayer.getPlaybackParameters().pitch);
    }

    /**
     * Pauses (closing the report), then drops the current item and empties the shared list.
     */
    public void clearMusicDatasWhenOut() {
        onPause();
        currentMusicInfo = null;
        musicList.clear();
    }

    public void onPrepare(PreparationMusicInfo musicInfo, List<PreparationMusicInfo> currentPlayMusicInfoList) {

        if (musicInfo == null) {
            return;
        }

        String url = musicInfo.getUrl();
        pauseIfPlaying();
        currentMusicInfo = MusicConvertUtils.convert(musicInfo);
        if (musicList == null) {
            musicList = new ArrayList<>();
        }
        musicList.clear();

        Preferences.saveGlobalMusicPlayType(currentMusicInfo.typeEnum.getValue());
        for (PreparationMusicInfo music : currentPlayMusicInfoList) {
            musicList.add(MusicConvertUtils.convert(music));
        }
        loadMusic(currentMusicInfo);
    }

    public void onPrepare(Content content, List<Content> contentList) {

        if (content == null || content.getUrl() == null) {
            return;
        }

        pauseIfPlaying();
        currentMusicInfo = MusicConvertUtils.convert(content);
        if (musicList == null) {
            musicList = new ArrayList<>();
        }
        musicList.clear();

        Preferences.saveGlobalMusicPlayType(currentMusicInfo.typeEnum.getValue());
        for (Content temp : contentList) {
            musicList.add(MusicConvertUtils.convert(temp));
        }
        loadMusic(currentMusicInfo);
    }

    public void onPrepare(CmMediaDetailInfo musicInfo, List<CmMediaDetailInfo> currentPlayMusicInfoList) {

        if (musicInfo == null) {
            return;
        }

        if (currentPlayMusicInfoList == null || currentPlayMusicInfoList.isEmpty()) {
            return;
        }

        pauseIfPlaying();
        currentMusicInfo = MusicConvertUtils.convert(musicInfo);
        if (currentMusicInfo == null) {
            return;
        }
        if (musicList == null) {
            musicList = new ArrayList<>();
        }
        musicList.clear();

        Preferences.saveGlobalMusicPlayType(currentMusicInfo.typeEnum.getValue());
        for (CmMediaDetailInfo music : currentPlayMusicInfoList) {
            musicList.add(MusicConvertUtils.convert(music));
        }
        loadMusic(currentMusicInfo);
    }

    /**
     * 准备播放近听/绘本目标音频
     *
     * @param musicInfo                    :目标歌曲信息
     * @param currentPlayMusicInfoList:当前播放的音频播放列表
     */
    public void onPrepare(BookDetailInfo musicInfo, List<BookDetailInfo> currentPlayMusicInfoList) {
        if (musicInfo == null) {
            return;
        }

        if (musicInfo.audio == null
                || musicInfo.audio.url == null) {
            return;
        }

        pauseIfPlaying();
        currentMusicInfo = MusicConvertUtils.convert(musicInfo);
        if (musicList == null) {
            musicList = new ArrayList<>();
        }
        musicList.clear();

        Preferences.saveGlobalMusicPlayType(currentMusicInfo.typeEnum.getValue());
        for (BookDetailInfo temp : currentPlayMusicInfoList) {
            musicList.add(MusicConvertUtils.convert(temp));
        }
        loadMusic(currentMusicInfo);
    }

    /**
     * 准备播放Mrc音频
     *
     * @param musicInfo                    :目标歌曲信息
     * @param currentPlayMusicInfoList:当前播放的音频播放列表
     */
    public void onPrepare(MrcBookItem musicInfo, List<MrcBookItem> currentPlayMusicInfoList) {
        if (musicInfo == null) {
            return;
        }

        if (musicInfo.audio == null
                || musicInfo.audio.getUrl() == null) {
            return;
        }

        // Saves the book as the last Mrc item and resets the unread flag. It then clamps the
        // resume time the same way as refreshMrcPlayInfo: within one second of the end, or past
        // it, restarts at 0.
        pauseIfPlaying();
        //保存MrcBookItem进入shared preference
        Preferences.saveLastMrcBookItemInfo(musicInfo);

        // 重置Mrc播放状态
        Preferences.saveMrcUserHasShowedUnRead(true);
        currentMusicInfo = MusicConvertUtils.convert(musicInfo);
        if (musicList == null) {
            musicList = new ArrayList<>();
        }
        musicList.clear();

        Preferences.saveGlobalMusicPlayType(currentMusicInfo.typeEnum.getValue());

        currentMusicInfo.playTime = getRealPlayTime(musicInfo);

        long duration = KtxKt.toDurationTimeMillis(musicInfo.audio.getDuration());
        if (duration - currentMusicInfo.playTime < 1000
                || currentMusicInfo.playTime > duration) {
            currentMusicInfo.playTime = 0;
        }

        for (MrcBookItem temp : currentPlayMusicInfoList) {
            musicList.add(MusicConvertUtils.convert(temp));
        }
        loadMusic(currentMusicInfo);
    }

    /**
     * Single-lesson form: the existing play list is left as it is.
     */
    public void onPrepare(ParentCollegeCourseListInfo.Lessons musicInfo) {

        if (musicInfo == null) {
            return;
        }

        pauseIfPlaying();
        currentMusicInfo = MusicConvertUtils.convert(musicInfo);
        Preferences.saveGlobalMusicPlayType(currentMusicInfo.typeEnum.getValue());
        loadMusic(currentMusicInfo);
    }

    public void onPrepare(ParentCollegeCourseListInfo.Lessons musicInfo, List<ParentCollegeCourseListInfo.Lessons> currentPlayMusicInfoList) {

        if (musicInfo == null || currentPlayMusicInfoList == null || currentPlayMusicInfoList.isEmpty()) {
            return;
        }

        pauseIfPlaying();
        currentMusicInfo = MusicConvertUtils.convert(musicInfo);

        if (musicList == null) {
            musicList = new ArrayList<>();
        }
        musicList.clear();

        Preferences.saveGlobalMusicPlayType(currentMusicInfo.typeEnum.getValue());
        for (ParentCollegeCourseListInfo.Lessons lessons : currentPlayMusicInfoList) {
            musicList.add(MusicConvertUtils.convert(lessons));
        }

        loadMusic(currentMusicInfo);
    }

    public void onPrepare(VipParentingDetailInfo.RadioDetails musicInfo, List<VipParentingDetailInfo.RadioDetails> currentPlayMusicInfoList) {

        if (musicInfo == null || currentPlayMusicInfoList == null || currentPlayMusicInfoList.isEmpty()) {
            return;
        }

        pauseIfPlaying();
        currentMusicInfo = MusicConvertUtils.convert(musicInfo);

        if (musicList == null) {
            musicList = new ArrayList<>();
        }
        musicList.clear();

        Preferences.saveGlobalMusicPlayType(currentMusicInfo.typeEnum.getValue());
        for (VipParentingDetailInfo.RadioDetails details : currentPlayMusicInfoList) {
            musicList.add(MusicConvertUtils.convert(details));
        }

        loadMusic(currentMusicInfo);
    }

    public void onPrepare(ChildMusicInfo musicInfo, List<ChildMusicInfo> currentPlayMusicInfoList) {

        if (musicInfo == null || currentPlayMusicInfoList == null || currentPlayMusicInfoList.isEmpty()) {
            return;
        }

        pauseIfPlaying();
        currentMusicInfo = MusicConvertUtils.convert(musicInfo);
        // The chosen child music item is also stored in the local database via DaoHelper before
        // playback is prepared.
        DaoHelper.get().insert(musicInfo);

        if (musicList == null) {
            musicList = new ArrayList<>();
        }
        musicList.clear();

        Preferences.saveGlobalMusicPlayType(currentMusicInfo.typeEnum.getValue());
        for (ChildMusicInfo temp : currentPlayMusicInfoList) {
            musicList.add(MusicConvertUtils.convert(temp));
        }

        loadMusic(currentMusicInfo);
    }

    public void onPrepare(StoreMusicInfoCommon musicInfo, List<StoreMusicInfoCommon> currentPlayMusicInfoList) {

        if (musicInfo == null || currentPlayMusicInfoList == null || currentPlayMusicInfoList.isEmpty()) {
            return;
        }

        pauseIfPlaying();
        currentMusicInfo = MusicConvertUtils.convert(musicInfo);
        if (musicList == null) {
            musicList = new ArrayList<>();
        }
        musicList.clear();
        Preferences.saveGlobalMusicPlayType(currentMusicInfo.typeEnum.getValue());
        // As with MusicInfo, the list is filled only when KtxKt.canUseFreeContent() is true.
        if(KtxKt.canUseFreeContent()) {
            for (StoreMusicInfoCommon temp : currentPlayMusicInfoList) {
                musicList.add(MusicConvertUtils.convert(temp));
            }
        }
        loadMusic(currentMusicInfo);
    }

    public void onPrepare(TeachInfo musicInfo, List<TeachInfo> currentPlayMusicInfoList) {

        if (musicInfo == null || currentPlayMusicInfoList == null || currentPlayMusicInfoList.isEmpty()) {
            return;
        }

        pauseIfPlaying();
        currentMusicInfo = MusicConvertUtils.convert(musicInfo);
        if (musicList == null) {
            musicList = new ArrayList<>();
        }
        musicList.clear();

        Preferences.saveGlobalMusicPlayType(currentMusicInfo.typeEnum.getValue());
        for (TeachInfo temp : currentPlayMusicInfoList) {
            musicList.add(MusicConvertUtils.convert(temp));
        }

        loadMusic(currentMusicInfo);
    }

    public void onPrepare(MusicItem musicInfo, List<MusicItem> currentPlayMusicInfoList) {

        if (musicInfo == null || currentPlayMusicInfoList == null || currentPlayMusicInfoList.isEmpty()) {
            return;
        }

        pauseIfPlaying();
        currentMusicInfo = MusicConvertUtils.convert(musicInfo);
        if (musicList == null) {
            musicList = new ArrayList<>();
        }
        musicList.clear();

        Preferences.saveGlobalMusicPlayType(currentMusicInfo.typeEnum.getValue());
        for (MusicItem temp : currentPlayMusicInfoList) {
            musicList.add(MusicConvertUtils.convert(temp));
        }

        loadMusic(currentMusicInfo);
    }

    public void onPrepare(TioFavoriteItem musicInfo, List<TioFavoriteItem> currentPlayMusicInfoList) {

        if (musicInfo == null || currentPlayMusicInfoList == null || currentPlayMusicInfoList.isEmpty()) {
            return;
        }

        pauseIfPlaying();
        currentMusicInfo = MusicConvertUtils.convert(musicInfo);
        if (musicList == null) {
            musicList = new ArrayList<>();
        }
        musicList.clear();

        Preferences.saveGlobalMusicPlayType(currentMusicInfo.typeEnum.getValue());
        for (TioFavoriteItem temp : currentPlayMusicInfoList) {
            musicList.add(MusicConvertUtils.convert(temp));
        }

        loadMusic(currentMusicInfo);
    }

    /**
     * Reloads and starts the current item; a null current item makes loadMusic return, and onStart
     * stops at its null check.
     */
    public void onPrepareAndStart() {
        loadMusic(currentMusicInfo);
        onStart();
    }

    /**
     * Periodic Mrc hook. If no report is open but the player is ready, playing and not
     * focus-suppressed, a new report is opened. If a report is open and playing normally, message
     * 1110 saves progress on the main looper. Parent-child modes, outParentChild false and ended
     * tracks do nothing.
     */
    public void onNewMinutes() {
        buildPlayStateMap(getIsPlayParentChild(), getIsPlayParentChildOrigin(), outParentChild, playType, currentMusicInfo, reportStatus, playEnded, lastPlaybackState, lastPlayWhenReady, lastSuppressionReason);
        //only for normal type report
        if (getIsPlayParentChild() || getIsPlayParentChildOrigin()) {
            return;
        }
        if (!outParentChild) {
            return;
        }
        if (playType == PlayTypeEnum.MRC_READING_CLUB && currentMusicInfo != null && exoPlayer != null) {
            if (reportStatus != 291) {
                if (isNetworkReconnectPending()) {
                    startPlaybackReport();
                }
                return;
            }

            if (lastPlaybackState != Player.STATE_READY || !lastPlayWhenReady || lastSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS || playEnded) {
                return;
            }

            messageHandler.sendEmptyMessage(1110);
        }
    }

    /**
     * True only when the last state was READY with play requested and no transient focus loss.
     */
    private boolean isNetworkReconnectPending() {
        if (lastPlaybackState != Player.STATE_READY || !lastPlayWhenReady || lastSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS) {
            return false;
        }

        return true;
    }

    /**
     * Runs saveMrcPlayProgress on the main looper for message 1110, so the player is read on its
     * own thread.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1110) {
                saveMrcPlayProgress(false, true);
            }
        }
    };

    private void buildPlayStateMap(boolean playParentChild, boolean playParentChildOrigin, boolean outParentChild, PlayTypeEnum playType, GlobalMusicInfo currentMusicInfo, int reportStatus, boolean playEnded, int lastPlaybackState, boolean lastPlayWhenReady, int lastSuppressionReason) {
        Map<String, Object> map = new ArrayMap<>();

        map.put("isPlayParentChild", playParentChild);
        map.put("isPlayParentChildOrigin", playParentChildOrigin);
        if (playType != null){
            map.put("playTypeEnum", playType.getName());
        }

        map.put("isPlayEnd", playEnded);
        map.put("outParentChild", outParentChild);
        map.put("GlobalMusicInfo", currentMusicInfo);
        map.put("reportStatus", reportStatus);
        map.put("lastPlaybackState", lastPlaybackState);
        map.put("lastPlayWhenReady", lastPlayWhenReady);
        map.put("lastPlaybackSuppressionReasonChanged", lastSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS ?
                "PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS" : "PLAYBACK_SUPPRESSION_REASON_NONE");
    }

    private void reportCountOver5Millis(){
        Map<String, Object> map = new ArrayMap<>();
        if (playType != null){
            map.put("musicType", playType.getName());
        }
        map.put("albumId", albumId);
        if (currentMusicInfo != null){
            map.put("MusicName", currentMusicInfo.mainTitle);
        }
        BuryDataManager.getInstance().eventUb("APP_CUSTOM_BURY_SCREEN", "AudioController-->OnCountOver5Millis", map);
    }

    @Override
    public void onCountOver5Millis() {
        playEnded = true;
        for (AudioControlListener listener : listeners) {
            listener.onCountOver5Millis();
        }
        reportCountOver5Millis();
    }

    public boolean isOutParentChild() {
        return outParentChild;
    }

    public void setOutParentChild(boolean outParentChild) {
        this.outParentChild = outParentChild;
    }

    /**
     * Both parent-child flags are set from outside and cleared by play(). While either is set,
     * reports are skipped, the notification shows paused, speed is 1, and the URL check in
     * onPrepare(String, ...) is bypassed.
     */
    private boolean isPlayParentChild = false;

    public boolean getIsPlayParentChild() {
        return isPlayParentChild;
    }

    public void savePlayParentChild(boolean isPlayParentChild) {
        this.isPlayParentChild = isPlayParentChild;
    }

    private boolean isPlayParentChildOrigin = false;

    public void savePlayParentChildOrigin(boolean isPlayParentChildOrigin) {
        this.isPlayParentChildOrigin = isPlayParentChildOrigin;
    }

    public boolean getIsPlayParentChildOrigin() {
        return isPlayParentChildOrigin;
    }

    public Map<String, Audio> getCachedMrcAudioMapList() {
        return cachedMrcAudioMap;
    }

    /**
     * 开始加载计时
     */
    private void startLoadingTimer() {
        // Runs a 5-second LoadingTimer with this controller as listener; onCountOver5Millis
        // handles the timeout.
        LoadingTimer.get().start(5 * 1000, this);
        loadingStartTime = System.currentTimeMillis();
    }

    public PlayTypeEnum getPlayTypeEnum() {
        return playType;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns the one shared instance, created when SingletonHolder is first loaded; init must
     * still be called before playback.
     */
    public static AudioController get() {
        return SingletonHolder.getInstance();
    }

    private AudioController() {

    }

    public static class SingletonHolder {
        private static AudioController instance = new AudioController();

        private SingletonHolder() {

        }

        public static AudioController getInstance() {
            return instance;
        }
    }

}
