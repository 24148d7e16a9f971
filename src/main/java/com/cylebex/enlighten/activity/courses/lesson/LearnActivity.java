/*
 * Lesson screen that shows the lesson's cover and titles, loads the lesson detail through the
 * presenter, and opens the music player, teaching, speaking, video, word-card or cartoon screen
 * from it. Each click handler records the requested screen in a pending flag. If the detail has
 * not arrived yet, the handler requests it, and getLessonDetailSuccess then opens the screen that
 * flag names. When the detail arrives, word-card videos and covers and the lesson video cover are
 * checked against the database and local files, and missing ones are downloaded on the executor.
 * The download callbacks write back through getVideoReady, getCoverReady, getDaoSession2 and
 * setVideoCoverDownloaded, and the word-card entry refuses to open until every ready flag is true.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CardInfo;
import com.cylebex.enlighten.bean.LessonDetailInfo;
import com.cylebex.enlighten.bean.LessonInfo;
import com.cylebex.enlighten.bean.LessonMainInfo;
import com.cylebex.enlighten.bean.LessonShareInfo;
import com.cylebex.enlighten.bean.PunchClockInfo;
import com.cylebex.enlighten.bean.VideoInfo;
import com.cylebex.enlighten.constants.GlobalConstants;
import com.cylebex.enlighten.greendao.CardInfoDao;
import com.cylebex.enlighten.greendao.DaoSession;
import com.cylebex.enlighten.greendao.VideoInfoDao;
import com.cylebex.enlighten.http.HttpClient;
import com.cylebex.enlighten.mvp.contract.LessonContract;
import com.cylebex.enlighten.mvp.presenter.LessonPresenter;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.BDTextView;
import com.cylebex.enlighten.view.ObservableScrollView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Inject;

public class LearnActivity extends BaseActivity implements LessonContract.View {

    public DaoSession daoSession;
    /**
     * At most one pending flag is true at a time. Every click handler clears the other five before
     * setting its own, and getLessonDetailSuccess clears the one it acts on.
     */
    public volatile boolean pendingMusicPlayer = false;
    public volatile boolean pendingWordCard = false;
    public volatile boolean pendingVideo = false;
    public volatile boolean pendingParentChild = false;
    public volatile boolean pendingMusicTeach = false;
    public volatile boolean pendingCartoon = false;
    /**
     * Holds one entry per word card, in lessonDetail.card order. Download callbacks set an index
     * to true. The Collections.synchronizedList wrapper serializes individual add, set and clear
     * calls on each list.
     */
    public List<Boolean> videoReady = Collections.synchronizedList(new ArrayList<>());
    public List<Boolean> coverReady = Collections.synchronizedList(new ArrayList<>());
    /**
     * Set to true once the lesson video cover file is already on disk or its download callback
     * succeeds.
     */
    public boolean videoCoverDownloaded = false;
    /**
     * Runs the download submissions. It is created in onCreate and shut down in onDestroy.
     */
    public ExecutorService executor;
    public String lessonId;
    public String lessonName;
    public String lessonZhName;
    public String themeName;
    public int lessonDay;
    public String musicCover;
    public boolean hadCartoon;
    public String videoThemeImg;
    public String videoThemeColor;
    @Inject
    public LessonPresenter presenter;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.english_child_cover)
    SimpleDraweeView mCover;
    @BindView(R.id.english_child_title)
    BDTextView mTitle;
    @BindView(R.id.english_child_chinese)
    ZhXiTextView mChinese;
    @BindView(R.id.ll_english_child_music)
    RelativeLayout llEnglishChildMusic;
    @BindView(R.id.ll_content)
    ObservableScrollView llContent;
    @BindView(R.id.rl_anim)
    RelativeLayout rlAnim;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_coloregg)
    ImageView ivColoregg;

    public LessonDetailInfo lessonDetail;
    /**
     * Scroll distance over which the header tint fades in. It stays 0 until the window first gains
     * focus, and while it is 0 the scroll listener keeps the header transparent.
     */
    public int scrollThreshold = 0;
    /**
     * Lowest alpha used once scrolling has started, so even the first scrolled pixel shows a faint
     * tint.
     */
    public float minAlpha = 0.1f;


    /**
     * Saves the lesson's share fields to Preferences, then opens this screen with the lesson
     * fields as extras. The extra keys here must match the ones onCreate reads.
     */
    public static void start(Context context, LessonInfo lessonInfo, String theme, String themeImg, String themeColor) {
        Preferences.saveShareRelatedInfo(lessonInfo.lessonName, lessonInfo.zhName, lessonInfo.day, lessonInfo.musicCover, lessonInfo.themeName, lessonInfo.icon);
        Intent intent = new Intent(context, LearnActivity.class);
        intent.putExtra("lesson_name", lessonInfo.lessonName);
        intent.putExtra("lesson_zh_name", lessonInfo.zhName);
        intent.putExtra("lesson_id", lessonInfo.lessonId);
        intent.putExtra("had_cartoon", lessonInfo.hadCartoon);
        intent.putExtra("theme_name", theme);
        intent.putExtra("lesson_day", lessonInfo.day);
        intent.putExtra("lesson_music_cover", lessonInfo.musicCover);
        intent.putExtra("lesson_video_theme_img", themeImg);
        intent.putExtra("lesson_video_theme_color", themeColor);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the compact layout when 681dp is taller than the whole screen. Both layouts must
        // contain every view bound below.
        if (ScreenUtils.dp2px(681.0f) > ScreenUtils.getwholeScreentHeight()) {
            setContentView(R.layout.activity_learn_small);
        } else {
            setContentView(R.layout.activity_learn);
        }
        // Binding must happen before initScrollListener and the view setup below, because they use
        // the bound fields.
        ButterKnife.bind(this);
        // Because the work queue is unbounded, the pool stays at the core thread count. Further
        // downloads wait in the queue instead of adding threads up to the maximum.
        executor = new ThreadPoolExecutor(
                GlobalConstants.NUMBER_OF_CORES,
                GlobalConstants.NUMBER_OF_CORES * 2,
                1L,
                GlobalConstants.KEEP_ALIVE_TIME_UNIT,
                new LinkedBlockingQueue<>());
        // The session must be set before the detail request, because getLessonDetailSuccess and
        // the download callbacks read it.
        daoSession = MainApplication.getInstance().getDaoSession();
        // Injection fills presenter, so it has to come before attachView.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        SystemUtils.initSystemBar(flContent);
        SystemUtils.setStatusBarFullTransparent(this);
        initScrollListener();
        Intent intent = getIntent();
        lessonName = intent.getStringExtra("lesson_name");
        lessonZhName = intent.getStringExtra("lesson_zh_name");
        themeName = intent.getStringExtra("theme_name");
        // A missing extra gives day 0 and hadCartoon false, and a false hadCartoon hides the
        // cartoon entry below.
        lessonDay = intent.getIntExtra("lesson_day", 0);
        musicCover = intent.getStringExtra("lesson_music_cover");
        hadCartoon = intent.getBooleanExtra("had_cartoon", false);
        videoThemeImg = intent.getStringExtra("lesson_video_theme_img");
        videoThemeColor = intent.getStringExtra("lesson_video_theme_color");
        rlAnim.setVisibility(hadCartoon ? View.VISIBLE : View.GONE);

        if(hadCartoon){
            BuryDataManager.getInstance().screenUb(getPageName(),"ShowAnimation",lessonName);
        }

        mCover.setImageURI(musicCover);
        mTitle.setText(lessonName);
        // Caps the Chinese title's width at the screen width minus 174dp.
        mChinese.setMaxWidth(ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(174f));
        mChinese.setText(lessonZhName);
        mTitle.setVisibility(View.VISIBLE);
        lessonId = intent.getStringExtra("lesson_id");
        // Starts the detail load at creation. If lessonDetail is still null when a click handler
        // runs, the handler calls getLessonDetailWithLoading instead.
        addRequest(presenter.getLessonDetail(lessonId));

    }

    @Override
    public void onPause() {
        // Reports the time since pageStartTime as the page stay time, before the base class
        // handles the pause.
        long pageStayTime = System.currentTimeMillis() - pageStartTime;
        BuryDataManager.getInstance().screenUb(pageStayTime, getPageName());
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (executor != null) {
            // shutdown refuses new submissions but lets queued and running download tasks finish.
            executor.shutdown();
        }
        super.onDestroy();
    }

    @OnClick({R.id.rl_anim, R.id.iv_coloregg})
    public void enterCartoon() {
        BuryDataManager.getInstance().eventUb(getPageName(),"ClickAnimation","LessonName",lessonName);
        pendingMusicPlayer = false;
        pendingWordCard = false;
        pendingVideo = false;
        pendingParentChild = false;
        pendingMusicTeach = false;
        pendingCartoon = true;
        if (lessonDetail != null) {
            if (lessonDetail.cartoon == null || TextUtils.isEmpty(lessonDetail.cartoon.url)) {
                ToastUtils.showErrorShortMessage("数据为空");
                return;
            }
            startCartoonActivity();
        } else {
            addRequest(presenter.getLessonDetailWithLoading(lessonId));
        }
    }


    public void startCartoonActivity() {
        VideoInfo videoInfo = lessonDetail.cartoon.transformToVideo();
        videoInfo.name = lessonName;
        // The tag joins the cartoon _id, the lesson name and a fixed suffix. For example, id "c1"
        // and name "Sun" give "c1Suncartoon_append".
        videoInfo.tag = lessonDetail.cartoon._id + videoInfo.name + "cartoon_append";
        VideoActivity.start(this, videoInfo, "MCAnimation", null, false, 2, "Music", 0, videoThemeImg, videoThemeColor);
    }

    @OnClick(R.id.ll_english_child_music)
    public void enterChildMusicPlayer(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(),"ClickMusic","LessonName",lessonName);
        // Playback needs the floating-window permission. Without it, only the permission dialog is
        // shown and no pending flag changes.
        if (AppUtils.getInstance().checkFloatWindowPermission()) {
            ((MainApplication) this.getApplication()).createView();
            pendingMusicPlayer = true;
            pendingWordCard = false;
            pendingVideo = false;
            pendingParentChild = false;
            pendingMusicTeach = false;
            pendingCartoon = false;
            if (lessonDetail != null) {
                NewChildMusicPlayActivity.start(this, lessonDetail.music, null);
            } else {
                addRequest(presenter.getLessonDetailWithLoading(lessonId));
            }
        } else {
            showFloatWindowPermissionDialog();
        }
    }

    @OnClick(R.id.ll_english_child_music_teach)
    public void enterChildMusicTeach(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(),"ClickRatio","LessonName",lessonName);
        pendingMusicPlayer = false;
        pendingWordCard = false;
        pendingVideo = false;
        pendingCartoon = false;
        pendingParentChild = false;
        pendingMusicTeach = true;
        if (lessonDetail != null) {
            ChildMusicTeachActivity.start(this, lessonDetail.teach);
        } else {
            addRequest(presenter.getLessonDetailWithLoading(lessonId));
        }
    }

    @OnClick(R.id.ll_parent_child)
    public void enterParentChild(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(),"ClickOral","LessonName",lessonName);
        pendingMusicPlayer = false;
        pendingWordCard = false;
        pendingVideo = false;
        pendingParentChild = true;
        pendingMusicTeach = false;
        pendingCartoon = false;
        if (lessonDetail != null) {
            Intent intent = new Intent(this, ParentChildActivity.class);
            intent.putExtra("parent_child", lessonDetail.speak);
            startActivity(intent);
        } else {
            addRequest(presenter.getLessonDetailWithLoading(lessonId));
        }
    }

    @OnClick(R.id.ll_video)
    public void enterVideo(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(),"ClickVideo","LessonName",lessonName);
        pendingMusicPlayer = false;
        pendingWordCard = false;
        pendingVideo = true;
        pendingParentChild = false;
        pendingMusicTeach = false;
        pendingCartoon = false;
        if (lessonDetail != null) {
            // The video entry requires a non-null video with a non-empty video264 URL.
            if (lessonDetail.video == null || TextUtils.isEmpty(lessonDetail.video.video264)) {
                ToastUtils.showErrorShortMessage("数据为空");
                return;
            }
            startLessonVideoActivity();
        } else {
            addRequest(presenter.getLessonDetailWithLoading(lessonId));
        }
    }

    public void startLessonVideoActivity() {
        VideoActivity.start(this, lessonDetail.video, "MusicCourse", null, true, 0, "Music", 0, videoThemeImg, videoThemeColor);
    }

    @OnClick(R.id.ll_word)
    public void enterWordCard(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(),"ClickWord","LessonName",lessonName);
        pendingMusicPlayer = false;
        pendingWordCard = true;
        pendingVideo = false;
        pendingParentChild = false;
        pendingMusicTeach = false;
        pendingCartoon = false;
        if (lessonDetail != null) {
            // card is assumed to be non-null here. An empty list shows the empty-data toast.
            if (lessonDetail.card.size() <= 0) {
                ToastUtils.showErrorShortMessage("数据为空");
                return;
            }

            // Every card's video and cover must already be on disk. A single false entry stops
            // with the retry toast; for example, three cards with video flags true, false, true
            // never reach the intent.
            for (Boolean ready : videoReady) {
                if (!ready) {
                    ToastUtils.showErrorShortMessage("数据准备中，请稍后重试");
                    return;
                }
            }

            for (Boolean ready : coverReady) {
                if (!ready) {
                    ToastUtils.showErrorShortMessage("数据准备中，请稍后重试");
                    return;
                }
            }

            Intent intent = new Intent(this, WordCardActivity.class);
            // The card list travels as a Serializable extra, so both the list and its CardInfo
            // elements must be serializable.
            intent.putExtra("card_info", (Serializable) lessonDetail.card);
            intent.putExtra("lesson_name", lessonName);
            startActivity(intent);
        } else {
            addRequest(presenter.getLessonDetailWithLoading(lessonId));
        }
    }

    @Override
    public void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(),"LessonName",lessonName);
    }

    @Override
    public void getLessonDetailSuccess(LessonDetailInfo lessonDetailInfo) {
        // Only a non-null detail with a non-null video is processed. Otherwise lessonDetail is
        // still stored, but no downloads run and no pending screen opens.
        lessonDetail = lessonDetailInfo;
        if (lessonDetail != null && lessonDetail.video != null) {
            //video 需要课程名称 课程day
            lessonDetail.video.day = lessonDay;
            lessonDetail.video.name = lessonName;
            lessonDetail.video.zhName = lessonZhName;
            // The tag keys the lesson video's database row and names its cover file. For example,
            // lessonId "12" and name "Sun" give "12Sunlesson_append". The lines below also assume
            // teach and music are non-null whenever video is.
            lessonDetail.video.tag = lessonId + lessonName + "lesson_append";
            lessonDetail.video.themeName = themeName;
            lessonDetail.teach.themeName = themeName;
            lessonDetail.teach.name = lessonName;
            lessonDetail.teach.zhName = lessonZhName;
            lessonDetail.music.themeName = themeName;
            lessonDetail.music.day = lessonDay;


            // Both lists are rebuilt with one false entry per card while each list's own lock is
            // held, so no other synchronized call on them interleaves with the clear and refill.
            // The later set(index, true) calls depend on this sizing.
            synchronized (videoReady) {
                synchronized (coverReady) {
                    videoReady.clear();
                    coverReady.clear();
                    for (CardInfo info : lessonDetail.card) {
                        videoReady.add(false);
                        coverReady.add(false);
                    }
                }
            }

            /*单词卡片视频处理*/
            for (int i = 0; i < lessonDetail.card.size(); i++) {
                final int index = i;
                final CardInfo info = lessonDetail.card.get(i);
                // Looks up this card's stored row by _id to decide between reusing local files and
                // downloading them.
                CardInfo find = daoSession.getCardInfoDao().queryBuilder()
                        .where(CardInfoDao.Properties._id.eq(info._id)).build().unique();
                if (find != null) {
                    // A stored path counts only if its file still exists on disk. Otherwise the
                    // video is fetched again, and CardVideoCallback updates the stored row find.
                    if (TextUtils.isEmpty(find.videoPath) || !(new File(find.videoPath)).exists()) {
                        executor.submit(() -> downloadCardVideo(info, index, find));
                    }else{
                        videoReady.set(index,true);
                    }

                    if (TextUtils.isEmpty(find.coverPath) || !(new File(find.coverPath)).exists()) {
                        executor.submit(() -> downloadCardCover(info, index,find));
                    }else {
                        coverReady.set(index, true);
                    }
                } else {
                    // New cards are inserted before their downloads are submitted, so the insert
                    // callbacks normally find the row and update it.
                    daoSession.getCardInfoDao().insertInTx(info);
                    executor.submit(() -> downloadCardVideoAndInsert(info, index));
                    executor.submit(() -> downloadCardCoverAndInsert(info, index));
                }
            }

            /*课程视频封面处理工作*/
            VideoInfo find = daoSession.getVideoInfoDao().queryBuilder()
                    .where(VideoInfoDao.Properties.Tag.eq(lessonDetail.video.tag)).build().unique();
            if(find != null){
                // Same rule as for cards: a recorded cover path is reused only while its file
                // still exists.
                if(TextUtils.isEmpty(find.coverPath) || !(new File(find.coverPath)).exists()){
                    executor.submit(()->downloadLessonVideoCoverWithInfo(find));
                }else{
                    videoCoverDownloaded = true;
                }
            }else {
                // A new video row is inserted first. Its cover is downloaded only when a cover URL
                // is present; otherwise videoCoverDownloaded stays false.
                daoSession.getVideoInfoDao().insertInTx(lessonDetail.video);
                if (!TextUtils.isEmpty(lessonDetail.video.videoCover)) {
                    executor.submit(() -> downloadLessonVideoCover());
                }
            }

            // Opens the screen named by the pending flag and clears that flag. Since the handlers
            // set only one flag, only one branch of this chain can run.
            if (pendingMusicPlayer) {
                pendingMusicPlayer = false;
                NewChildMusicPlayActivity.start(this, lessonDetail.music, null);
            } else if (pendingParentChild) {
                pendingParentChild = false;
                Intent intent = new Intent(this, ParentChildActivity.class);
                intent.putExtra("parent_child", lessonDetail.speak);
                startActivity(intent);
            } else if (pendingMusicTeach) {
                pendingMusicTeach = false;
                ChildMusicTeachActivity.start(this, lessonDetail.teach);
            } else if (pendingWordCard) {
                pendingWordCard = false;
                // These checks repeat enterWordCard's. A card that needed a download keeps a false
                // flag until its callback runs, so the retry toast appears unless every file was
                // already local or every download has finished.
                if (lessonDetail.card.size() <= 0) {
                    ToastUtils.showErrorShortMessage("数据为空");
                    return;
                }

                for (Boolean ready : videoReady) {
                    if (!ready) {
                        ToastUtils.showErrorShortMessage("数据准备中，请稍后重试");
                        return;
                    }
                }

                for (Boolean ready : coverReady) {
                    if (!ready) {
                        ToastUtils.showErrorShortMessage("数据准备中，请稍后重试");
                        return;
                    }
                }

                Intent intent = new Intent(this, WordCardActivity.class);
                intent.putExtra("card_info", (Serializable) lessonDetail.card);
                intent.putExtra("lesson_name", lessonName);
                startActivity(intent);
            } else if (pendingVideo) {
                pendingVideo = false;
                if (lessonDetail.video == null || TextUtils.isEmpty(lessonDetail.video.video264)) {
                    ToastUtils.showErrorShortMessage("数据为空");
                    return;
                }
                startLessonVideoActivity();
            }
            // The cartoon check sits outside the else-if chain. Because the handlers set only one
            // flag, at most one screen still opens.
            if (pendingCartoon) {
                pendingCartoon = false;
                if (lessonDetail.cartoon == null || TextUtils.isEmpty(lessonDetail.cartoon.url)) {
                    ToastUtils.showErrorShortMessage("数据为空");
                    return;
                }
                startCartoonActivity();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The threshold is computed once, on the first focus gain, as the status bar height plus
        // 48dp.
        if (hasFocus && scrollThreshold == 0) {
            scrollThreshold = ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(48f);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    public final void initScrollListener() {
        llContent.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scroll, int x, int y, int oldx, int oldy) {
                // Maps scroll y to a tint: y is clamped to the threshold, scaled to 0..1, then
                // mapped to alpha minAlpha..1. For example, threshold 200 and y 100 give percent
                // 0.5, alpha 0.5 * 0.9 + 0.1 = 0.55, hex 8c and colour #8cFF8700. A y of 0 or
                // below gives transparency.
                if (y >= 0 && scrollThreshold != 0) {
                    float temp = y > scrollThreshold ? scrollThreshold : y;
                    float percent = temp * 1.0f / (float) scrollThreshold;
                    if (percent >= 1.0f) {
                        percent = 1.0f;
                    }
                    if (percent > 0.0f) {
                        flContent.setBackgroundColor(Util.parseColor("#" + alphaToHex(percent * (1.0f - minAlpha) + minAlpha) + "FF8700"));
                    } else {
                        flContent.setBackgroundResource(Util.parseResourceColor(R.color.transparent));
                    }
                } else {
                    flContent.setBackgroundResource(Util.parseResourceColor(R.color.transparent));
                }
            }

            @Override
            public void onScrollStop(int x, int y) {

            }

            @Override
            public void onBottom() {
            }
        });
    }

    /**
     * float转换为16进制透明度
     *
     * @param alpha 透明度百分比
     * @return 16进制透明度
     */
    public final String alphaToHex(float alpha) {
        // Truncates to an int and left-pads a one-digit hex value with 0. For example, 0.1 gives
        // 25, "19", and 1.0 gives 255, "ff". Values coming from the scroll listener are at least
        // 25, so they are already two digits.
        int alp = (int) (alpha * 255);
        String hex = Integer.toHexString(alp);
        if (hex.length() == 2) {
            return hex;
        }
        return "0" + hex;
    }

    /**
     * Accessor the download callbacks use to reach the database session.
     */
    public DaoSession getDaoSession2() {
        return daoSession;
    }

    public LessonDetailInfo getLessonDetail() {
        return lessonDetail;
    }

    public List<Boolean> getVideoReady() {
        return videoReady;
    }

    public List<Boolean> getCoverReady() {
        return coverReady;
    }

    public void setVideoCoverDownloaded(boolean videoCoverDownloaded) {
        this.videoCoverDownloaded = videoCoverDownloaded;
    }

    /**
     * The four card helpers save videos under getWordCardVideoDir and covers under
     * getWordCardCoverDir, naming each file from the card _id. The plain helpers hand the stored
     * row to an update-only callback; the AndInsert helpers pass the card to a callback that
     * updates the row or inserts it.
     */
    private void downloadCardVideo(CardInfo cardInfo, int index, CardInfo find) {
        HttpClient.downloadFile(cardInfo.videoUrl, FileUtils.getWordCardVideoDir(), FileUtils.getMp4FileNameWithoutSuffix(cardInfo._id), new CardVideoCallback(this, index, find));
    }

    private void downloadCardCover(CardInfo cardInfo, int index, CardInfo find) {
        HttpClient.downloadFile(cardInfo.videoCover, FileUtils.getWordCardCoverDir(), FileUtils.getAlbumFileName(cardInfo._id), new CardCoverCallback(this, index, find));
    }

    private void downloadCardVideoAndInsert(CardInfo cardInfo, int index) {
        HttpClient.downloadFile(cardInfo.videoUrl, FileUtils.getWordCardVideoDir(), FileUtils.getMp4FileNameWithoutSuffix(cardInfo._id), new CardVideoInsertCallback(this, index, cardInfo));
    }

    private void downloadCardCoverAndInsert(CardInfo cardInfo, int index) {
        HttpClient.downloadFile(cardInfo.videoCover, FileUtils.getWordCardCoverDir(), FileUtils.getAlbumFileName(cardInfo._id), new CardCoverInsertCallback(this, index, cardInfo));
    }

    /**
     * Both lesson cover helpers download lessonDetail.video.videoCover into getVideoCoverDir,
     * naming the file from the tag. They differ only in the callback that records the result.
     */
    private void downloadLessonVideoCoverWithInfo(VideoInfo find) {
        HttpClient.downloadFile(lessonDetail.video.videoCover, FileUtils.getVideoCoverDir(), FileUtils.getAlbumFileName(lessonDetail.video.tag), new LessonVideoCoverCallback(this, find));
    }

    private void downloadLessonVideoCover() {
        HttpClient.downloadFile(lessonDetail.video.videoCover, FileUtils.getVideoCoverDir(), FileUtils.getAlbumFileName(lessonDetail.video.tag), new LessonVideoCoverDetailCallback(this));
    }

    /**
     * The remaining LessonContract.View callbacks have empty bodies on this screen.
     */
    @Override
    public void getLessonSuccess(LessonMainInfo lessonMainInfo) {

    }

    @Override
    public void renewLessonByScoreSuccess() {

    }

    @Override
    public void getRedDotCartoonSuccess(int cartoonNum) {

    }

    @Override
    public void getLessonShareInfoSuccess(LessonShareInfo info) {

    }

    @Override
    public String getPageName() {
        // Page name used by every analytics call this screen makes.
        return "MusicLesson";
    }

    @Override
    public void punchClockSuccess(PunchClockInfo punchClockInfo) {

    }

    @Override
    public void punchClockFail(int code, String msg) {

    }

}
