/*
 * Shows one lesson's menu screen and opens one of six lesson parts when tapped: music player, word
 * cards, lesson video, cartoon, parent-child speaking or teaching. Each tap handler sets exactly
 * one pending flag. If the lesson detail is not loaded yet, the handler requests it through the
 * presenter, and getLessonDetailSuccess then opens whatever is pending. Each successful detail
 * load also syncs greenDAO records for the word cards and the lesson video. Missing video and
 * cover files are downloaded on a thread pool, and per-card ready lists gate the word card launch.
 * Scrolling the content fades in an orange background on the top container.
 */
package com.cylebex.enlighten.activity.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.constants.GlobalConstants;
import com.cylebex.enlighten.greendao.CardInfoDao;
import com.cylebex.enlighten.greendao.DaoSession;
import com.cylebex.enlighten.greendao.VideoInfoDao;
import com.cylebex.enlighten.http.HttpCallback;
import com.cylebex.enlighten.http.HttpClient;
import com.cylebex.enlighten.model.CardInfo;
import com.cylebex.enlighten.model.LessonDetailInfo;
import com.cylebex.enlighten.model.LessonInfo;
import com.cylebex.enlighten.model.LessonMainInfo;
import com.cylebex.enlighten.model.LessonShareInfo;
import com.cylebex.enlighten.model.PunchClockInfo;
import com.cylebex.enlighten.model.VideoInfo;
import com.cylebex.enlighten.mvp.contract.LessonContract;
import com.cylebex.enlighten.mvp.presenter.LessonPresenter;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.CylebexLog;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.BDTextView;
import com.cylebex.enlighten.view.ObservableScrollView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Inject;

/**
 * Implements the presenter's view contract, but only getLessonDetailSuccess does anything; the
 * other contract callbacks below are left empty.
 */
public class LearnActivity extends BaseActivity implements LessonContract.View {
    @BindView(R.id.fl_content) FrameLayout flContent;
    @BindView(R.id.ll_content) ObservableScrollView llContent;
    /**
     * Null until the base component injects it in onCreate, which must happen before attachView is
     * called on it.
     */
    @Inject LessonPresenter lessonPresenter;

    @BindView(R.id.iv_coloregg) ImageView ivColoregg;//彩蛋
    @BindView(R.id.iv_top_bg) ImageView ivTopBg;//顶部背景图片

    @BindView(R.id.ll_english_child_music) RelativeLayout llEnglishChildMusic;
    @BindView(R.id.english_child_cover) SimpleDraweeView mCover;
    @BindView(R.id.english_child_title) BDTextView mTitle;
    @BindView(R.id.english_child_chinese) ZhXiTextView mChinese;
    @BindView(R.id.rl_anim) RelativeLayout rlAnim;//动起来
    @BindView(R.id.rl_title) RelativeLayout rlTitle;

    /**
     * Stays null until the first detail load succeeds, and is overwritten by each later load.
     * Every tap handler branches on it: with a value it opens the target directly, with null it
     * requests the detail again.
     */
    private LessonDetailInfo lessonDetail;

    /**
     * Each tap handler sets exactly one of these six flags true and clears the rest.
     * getLessonDetailSuccess clears the flag it acts on, so a tap made before the detail arrives
     * is carried out once the detail loads.
     */
    private volatile boolean pendingMusic = false;
    private volatile boolean pendingWordCard = false;
    private volatile boolean pendingVideo = false;
    private volatile boolean pendingParentChild = false;
    private volatile boolean pendingTeach = false;
    private volatile boolean pendingCartoon = false;
    /**
     * Both lists hold one entry per card, in the order of lessonDetail.card, and are rebuilt as
     * all false on each detail load. An entry turns true when the local file already exists or
     * when its download finishes on an executor thread. The word card screen opens only when every
     * entry in both lists is true.
     */
    private List<Boolean> cardVideoReady = new ArrayList<>();
    private List<Boolean> cardCoverReady = new ArrayList<>();
    /**
     * Set true when the lesson video's cover is found on disk or finishes downloading; a failed
     * download leaves it unchanged.
     */
    private boolean videoCoverReady = false;
    /**
     * Set true when a word card video or cover download fails. The next word card tap then loads
     * the detail again so the missing files are requested once more.
     */
    private volatile boolean cardDownloadFailed = false;

    private DaoSession daoSession;
    /**
     * Created in onCreate and shut down in onDestroy; all card and cover downloads run on it.
     */
    private ExecutorService executor;

    private String lessonName;
    private String lessonZhName;
    private int lessonDay;
    private String lessonId;
    private String musicCover;
    private String videoThemeImg;
    private String videoThemeColor;
    private String themeName;
    private boolean hadCartoon;

    /**
     * Holds the scroll distance in pixels over which the background fades in. It stays 0 until the
     * first window focus, and while it is 0 the scroll listener keeps the background transparent.
     */
    private int scrollThreshold = 0;
    /**
     * Lowest alpha used once the content has scrolled at all, so the colour shows at 10% opacity
     * from the first pixel of scroll.
     */
    private float minAlpha = .1f;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 561 + 60 + 60 = 681 dp of content. If that converts to more pixels than the whole screen
        // height, the compact layout is used instead.
        int whole_height = ScreenUtils.dp2px(561+60+60);
        if(whole_height > ScreenUtils.getwholeScreentHeight()){
            CylebexLog.d(TAG, "load small layout");
            setContentView(R.layout.activity_learn_small);
        }else{
            CylebexLog.d(TAG, "load normal layout");
            setContentView(R.layout.activity_learn);
        }
        // Must follow setContentView, or the @BindView fields would find no views to bind.
        ButterKnife.bind(this);
        // The queue is unbounded, so extra tasks wait in it and the pool never grows past its core
        // size of one thread per core. Idle threads above the core size would be kept for 1 unit
        // of the given time unit.
        executor = new ThreadPoolExecutor(GlobalConstants.NUMBER_OF_CORES, GlobalConstants.NUMBER_OF_CORES * 2,
                1L, GlobalConstants.KEEP_ALIVE_TIME_UNIT, new LinkedBlockingQueue<Runnable>());
        daoSession = MainApplication.getInstance().getDaoSession();
        // Fills lessonPresenter, which must be done before attachView on the next line.
        MainApplication.getInstance().getBaseComponent().inject(this);
        lessonPresenter.attachView(this);
        SystemUtils.initSystemBar(flContent);
        SystemUtils.setStatusBarFullTransparent(this);
        initScrollListener();

        // These extras are written by start(); a missing int extra reads as 0 and a missing
        // boolean as false.
        Intent intent = getIntent();
        lessonName = intent.getStringExtra("lesson_name");
        lessonZhName = intent.getStringExtra("lesson_zh_name");
        themeName = intent.getStringExtra("theme_name");
        lessonDay = intent.getIntExtra("lesson_day", 0);
        musicCover = intent.getStringExtra("lesson_music_cover");
        hadCartoon = intent.getBooleanExtra("had_cartoon", false);
        videoThemeImg = intent.getStringExtra("lesson_video_theme_img");
        videoThemeColor = intent.getStringExtra("lesson_video_theme_color");
        // The cartoon banner appears only for lessons that have a cartoon, and its show event is
        // logged only in that case.
        rlAnim.setVisibility(hadCartoon?View.VISIBLE:View.GONE);
        if(hadCartoon) BuryDataManager.getInstance().screenUb(getPageName(), "ShowAnimation", lessonName);
        mCover.setImageURI(musicCover);
        mTitle.setText(lessonName);
        // Caps the Chinese title at the screen width minus 87 dp on each side.
        mChinese.setMaxWidth(ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(87 * 2));
        mChinese.setText(lessonZhName);
        mTitle.setVisibility(View.VISIBLE);


        // The first load shows no loading indicator; taps made before it returns request the
        // detail again with the loading variant.
        lessonId = intent.getStringExtra("lesson_id");
        addRequest(lessonPresenter.getLessonDetail(lessonId));
    }

    /**
     * Maps the vertical scroll offset to the alpha of an orange background. For example, with a
     * threshold of 200 px and y = 100, factor = 0.5 and alpha = 0.1 + 0.5 × 0.9 = 0.55. That gives
     * (int)(0.55 × 255) = 140, or "8c", so the colour is "#8cFF8700". From y = 200 upward the
     * colour is fully opaque "#ffFF8700".
     */
    private void initScrollListener(){
        llContent.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // A negative y or an unmeasured threshold leaves the background transparent.
                if(y>=0 && scrollThreshold!=0){
                    // Clamps y to the threshold, so the factor stays in the range 0 to 1.
                    float factor = (y>scrollThreshold? scrollThreshold:y)*1.0f/scrollThreshold;
                    if(factor>=1f) factor = 1f;
                    if(factor>0){
                        String alpha = alphaToHex(minAlpha + factor*(1-minAlpha));
                        // Builds a colour in #AARRGGBB form: the computed alpha in front of a
                        // fixed orange RGB.
                        String color = "#"+alpha+"FF8700";
                        flContent.setBackgroundColor(Util.parseColor(color));
                    }else{
                        flContent.setBackgroundResource(Util.parseResourceColor(R.color.transparent));
                    }
                }else{
                    flContent.setBackgroundResource(Util.parseResourceColor(R.color.transparent));
                }
            }
            @Override
            public void onScrollStop(int x, int y) { }
            @Override
            public void onBottom() { }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Measured only once, at the first focus gain, as the status bar height plus 48 dp. Later
        // focus changes keep this value.
        if(hasFocus && scrollThreshold==0) scrollThreshold = ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(48f);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Turns an alpha in the range 0 to 1 into two hex digits. The value is truncated to 0–255, and
     * a single digit is zero-padded; for example, 0.02 gives 5, which becomes "05".
     */
    private String alphaToHex(float v){
        int val = (int)(v*255);
        String hex = Integer.toHexString(val);
        return hex.length()==2 ?hex :"0"+hex;
    }

    @Override
    protected String getPageName() {
        return "MusicLesson";
    }

    @Override
    protected void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", lessonName);
    }

    /**
     * Logs how long the page was visible, measured from pageStartTime in the base class up to this
     * pause.
     */
    @Override
    protected void onPause() {
        long endTime = System.currentTimeMillis();
        BuryDataManager.getInstance().screenUb(endTime-pageStartTime, getPageName());
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops queued downloads and interrupts running ones, so their callbacks may never fire
        // for this instance.
        executor.shutdownNow();
        super.onDestroy();
    }

    /**
     * Needs the floating window permission. Without it, only the permission dialog is shown and no
     * pending flag changes. With it, the application's floating view is created before the player
     * opens.
     */
    @OnClick(R.id.ll_english_child_music)
    public void enterChildMusicPlayer(View view){
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMusic", "LessonName", lessonName);
        if(AppUtils.getInstance().checkFloatWindowPermission()){
            ((MainApplication) getApplication()).createView();
            pendingMusic = true;
            pendingWordCard = false;
            pendingVideo = false;
            pendingParentChild = false;
            pendingTeach =false;
            pendingCartoon = false;

            if(lessonDetail!=null){
                NewChildMusicPlayActivity.start(this, lessonDetail.music, null);
            }else{
                // pendingMusic is already set, so getLessonDetailSuccess opens the player once the
                // detail arrives.
                addRequest(lessonPresenter.getLessonDetailWithLoading(lessonId));
            }
        }else {
            showFloatWindowPermissionDialog();
        }
    }

    /**
     * Checks run in this order: an empty card list shows the empty-data toast, an earlier download
     * failure triggers a reload, and any card whose video or cover is not yet cached shows the
     * not-ready toast. The word card screen opens only when all three checks pass.
     */
    @OnClick(R.id.ll_word_card)
    public void enterWordCard(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickWord", "LessonName", lessonName);
        pendingMusic = false;
        pendingWordCard = true;
        pendingVideo = false;
        pendingParentChild = false;
        pendingTeach = false;
        pendingCartoon = false;
        if (lessonDetail != null) {
            if (lessonDetail.card.size() <= 0){
                ToastUtils.showErrorShortMessage("数据为空");
                return;
            }
            // Every card's video and cover must be cached first. A failed download leaves its flag
            // false, so the tap loads the detail again to request the missing files.
            if (cardDownloadFailed) {
                // Cleared before the reload, so a failure during that reload sets it again for the
                // next tap.
                cardDownloadFailed = false;
                addRequest(lessonPresenter.getLessonDetailWithLoading(lessonId));
                return;
            }
            // Any false entry stops the launch; finished downloads do not open the screen by
            // themselves, so the user has to tap again.
            for(Boolean b: cardVideoReady){
                if(!b){
                    ToastUtils.showErrorShortMessage("数据准备中，请稍后重试");
                    return;
                }
            }
            for(Boolean b: cardCoverReady){
                if(!b){
                    ToastUtils.showErrorShortMessage("数据准备中，请稍后重试");
                    return;
                }
            }
            Intent intent = new Intent(this, WordCardActivity.class);
            // Sends the card list as a Serializable extra; the cast needs the list object held in
            // lessonDetail.card to implement Serializable.
            intent.putExtra("card_info", (Serializable)lessonDetail.card);
            intent.putExtra("lesson_name", lessonName);
            startActivity(intent);
        } else {
            addRequest(lessonPresenter.getLessonDetailWithLoading(lessonId));
        }
    }

    @OnClick(R.id.ll_video)
    public void enterVideo(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickVideo", "LessonName", lessonName);
        pendingMusic = false;
        pendingWordCard = false;
        pendingVideo = true;
        pendingParentChild = false;
        pendingTeach = false;
        pendingCartoon = false;
        if (lessonDetail != null) {
            if(lessonDetail.video==null || TextUtils.isEmpty(lessonDetail.video.video264)){
                ToastUtils.showErrorShortMessage("数据为空");
                return;
            }
            startLessonVideoActivity();
        } else {
            addRequest(lessonPresenter.getLessonDetailWithLoading(lessonId));
        }
    }

    @OnClick({R.id.ll_cartoon, R.id.rl_anim})
    public void enterCartoon(){
        BuryDataManager.getInstance().eventUb(getPageName(),"ClickAnimation","LessonName",lessonName);
        pendingMusic = false;
        pendingWordCard = false;
        pendingVideo = false;
        pendingParentChild = false;
        pendingTeach = false;
        pendingCartoon = true;
        if(lessonDetail != null){
            if(lessonDetail.cartoon == null || TextUtils.isEmpty(lessonDetail.cartoon.url)){
                ToastUtils.showErrorShortMessage("数据为空");
                return;
            }
            startCartoonActivity();
        }else{
            addRequest(lessonPresenter.getLessonDetailWithLoading(lessonId));
        }
    }

    /**
     * Callers first check that cartoon and its url are set. The tag joins the cartoon id, the
     * lesson name and a fixed suffix; for example, id "c1" and name "Apple" give
     * "c1Applecartoon_append".
     */
    public void startCartoonActivity(){
        VideoInfo videoInfo = lessonDetail.cartoon.transformToVideo();
        videoInfo.name = lessonName;
        videoInfo.tag = lessonDetail.cartoon._id+videoInfo.name+ "cartoon_append";
        VideoActivity.start(this, videoInfo, "MCAnimation", null,false, 2, "Music", 0, videoThemeImg, videoThemeColor);
    }

    /**
     * Passes the detail's video object, whose day, name, tag and theme fields were filled in
     * getLessonDetailSuccess.
     */
    public void startLessonVideoActivity(){
        VideoActivity.start(this, lessonDetail.video, "MusicCourse", null, true, 0, "Music", 0, videoThemeImg, videoThemeColor);
    }

    @OnClick(R.id.ll_parent_child)
    public void enterParentChild(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickOral", "LessonName", lessonName);
        pendingMusic = false;
        pendingWordCard = false;
        pendingVideo = false;
        pendingParentChild = true;
        pendingTeach = false;
        pendingCartoon = false;
        if(lessonDetail != null){
            Intent intent = new Intent(this, ParentChildActivity.class);
            intent.putExtra("parent_child", lessonDetail.speak);
            startActivity(intent);
        }else{
            addRequest(lessonPresenter.getLessonDetailWithLoading(lessonId));
        }
    }

    @OnClick(R.id.ll_child_music_teach)
    public void enterChildMusicTeach(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickRatio", "LessonName", lessonName);
        pendingMusic = false;
        pendingWordCard = false;
        pendingVideo = false;
        pendingParentChild = false;
        pendingCartoon = false;
        pendingTeach = true;
        if(lessonDetail != null){
            ChildMusicTeachActivity.start(this, lessonDetail.teach);
        }else{
            addRequest(lessonPresenter.getLessonDetailWithLoading(lessonId));
        }
    }

    /**
     * Contract callbacks for data this screen does not show; they do nothing.
     */
    @Override
    public void getLessonSuccess(LessonMainInfo value) {
    }

    @Override
    public void punchClockSuccess(PunchClockInfo value) {
    }

    @Override
    public void punchClockFail(int code, String msg) {

    }

    /**
     * Stores the detail, then does the rest of its work only when both the detail and its video
     * are non-null: it copies the intent's lesson fields onto the video, teach and music objects,
     * syncs card and video files, and then opens any pending target. With a null detail or video,
     * nothing opens, and the next tap requests the detail again.
     */
    @Override
    public void getLessonDetailSuccess(LessonDetailInfo value) {
        // Stored even when null, so each tap handler's null branch fetches the detail again.
        lessonDetail = value;
        if(lessonDetail!=null && lessonDetail.video!=null){
            lessonDetail.video.day = lessonDay;
            lessonDetail.video.name = lessonName;
            lessonDetail.video.zhName = lessonZhName;
            // This tag is the lookup key for the video's database record further down. For
            // example, lessonId "L7" and name "Apple" give "L7Applelesson_append".
            lessonDetail.video.tag = lessonId+lessonDetail.video.name+ "lesson_append";
            lessonDetail.video.themeName = themeName;
            // Reached only when the video is non-null; teach and music are used without null
            // checks here.
            lessonDetail.teach.themeName = themeName;
            lessonDetail.teach.name = lessonName;
            lessonDetail.teach.zhName = lessonZhName;
            lessonDetail.music.themeName = themeName;
            lessonDetail.music.day = lessonDay;

            // Rebuilt as one false entry per card, so index i in both lists always refers to card
            // i of this detail.
            cardVideoReady.clear();
            cardCoverReady.clear();
            for(CardInfo info:lessonDetail.card){
                cardVideoReady.add(false);
                cardCoverReady.add(false);
            }

            for(int i=0; i<lessonDetail.card.size(); i++){
                final CardInfo info = lessonDetail.card.get(i);
                // Finds the stored record with the same _id. greenDAO's unique() returns null when
                // there is no match and throws when more than one row matches.
                final CardInfo ci = daoSession.getCardInfoDao().queryBuilder().where(CardInfoDao.Properties._id.eq(info._id)).build().unique();
                // A final copy of the loop index, because the download callbacks run later on
                // another thread and need a fixed value.
                final int index = i;
                if(ci!=null){
                    // The video is downloaded again only when the stored path is empty or its file
                    // no longer exists; otherwise the entry is marked ready at once.
                    if(TextUtils.isEmpty(ci.videoPath) || !new File(ci.videoPath).exists()){
                        // Saves the file under a name built from the card _id. On success it marks
                        // the entry ready and stores the path on the record found above.
                        executor.submit(() -> HttpClient.downloadFile(info.videoUrl, FileUtils.getWordCardVideoDir(), FileUtils.getMp4FileNameWithoutSuffix(info._id), new HttpCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                onFileDownloaded((File) object);
                            }

                            public void onFileDownloaded(File file) {
                                cardVideoReady.set(index, true);
                                ci.videoPath = file.getAbsolutePath();
                                daoSession.getCardInfoDao().updateInTx(ci);
                            }

                            @Override
                            public void onFail(Exception e) {
                                // Leaves the ready entry false and raises the flag that makes the
                                // next word card tap reload the detail.
                                cardDownloadFailed = true;
                            }

                            @Override
                            public void onFinish() {

                            }
                        }));
                    }else{
                        cardVideoReady.set(index, true);
                    }

                    // The cover is checked separately from the video, so a card can have one file
                    // cached and the other downloading.
                    if(TextUtils.isEmpty(ci.coverPath) || !new File(ci.coverPath).exists()){
                        executor.submit(() -> HttpClient.downloadFile(info.videoCover, FileUtils.getWordCardCoverDir(), FileUtils.getAlbumFileName(info._id), new HttpCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                onFileDownloaded((File) object);
                            }

                            public void onFileDownloaded(File file) {
                                cardCoverReady.set(index, true);
                                ci.coverPath = file.getAbsolutePath();
                                daoSession.getCardInfoDao().updateInTx(ci);
                            }

                            @Override
                            public void onFail(Exception e) {
                                cardDownloadFailed = true;
                            }

                            @Override
                            public void onFinish() {

                            }
                        }));
                    }else{
                        cardCoverReady.set(index, true);
                    }
                }else{
                    // For a card with no stored record, the record is inserted first, without
                    // paths, and then both files are downloaded.
                    daoSession.getCardInfoDao().insertInTx(info);
                    executor.submit(() -> HttpClient.downloadFile(info.videoUrl, FileUtils.getWordCardVideoDir(), FileUtils.getMp4FileNameWithoutSuffix(info._id), new HttpCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            onFileDownloaded((File) object);
                        }

                        public void onFileDownloaded(File file) {
                            cardVideoReady.set(index, true);
                            // Looks the record up again because the row inserted above may have
                            // changed since. It inserts the card with its path only if no row is
                            // found.
                            CardInfo cardInfo = daoSession.getCardInfoDao().queryBuilder().where(CardInfoDao.Properties._id.eq(info._id)).build().unique();
                            if(cardInfo!=null){
                                cardInfo.videoPath = file.getAbsolutePath();
                                daoSession.getCardInfoDao().updateInTx(cardInfo);
                            }else{
                                info.videoPath = file.getAbsolutePath();
                                daoSession.getCardInfoDao().insertInTx(info);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            cardDownloadFailed = true;
                        }

                        @Override
                        public void onFinish() {

                        }
                    }));
                    executor.submit(() -> HttpClient.downloadFile(info.videoCover, FileUtils.getWordCardCoverDir(), FileUtils.getAlbumFileName(info._id), new HttpCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            onFileDownloaded((File) object);
                        }

                        public void onFileDownloaded(File file) {
                            cardCoverReady.set(index, true);
                            CardInfo cardInfo = daoSession.getCardInfoDao().queryBuilder().where(CardInfoDao.Properties._id.eq(info._id)).build().unique();
                            if(cardInfo!=null){
                                cardInfo.coverPath = file.getAbsolutePath();
                                daoSession.getCardInfoDao().updateInTx(cardInfo);
                            }else{
                                info.coverPath = file.getAbsolutePath();
                                daoSession.getCardInfoDao().insertInTx(info);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            cardDownloadFailed = true;
                        }

                        @Override
                        public void onFinish() {

                        }
                    }));
                }
            }

            // video cover
            final VideoInfo vi = daoSession.getVideoInfoDao().queryBuilder().where(VideoInfoDao.Properties.Tag.eq(lessonDetail.video.tag)).build().unique();
            // Same sync for the lesson video's cover, with the record looked up by the tag built
            // above.
            if(vi!=null){
                if(TextUtils.isEmpty(vi.coverPath) || !new File(vi.coverPath).exists()){
                    executor.submit(() -> HttpClient.downloadFile(lessonDetail.video.videoCover, FileUtils.getVideoCoverDir(), FileUtils.getAlbumFileName(lessonDetail.video.tag), new HttpCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            onFileDownloaded((File) object);
                        }

                        public void onFileDownloaded(File file) {
                            LearnActivity.this.videoCoverReady = true;
                            VideoInfo videoInfo = daoSession.getVideoInfoDao().queryBuilder().where(VideoInfoDao.Properties.Tag.eq(lessonDetail.video.tag)).build().unique();
                            if(videoInfo!=null){
                                videoInfo.coverPath = file.getAbsolutePath();
                                daoSession.getVideoInfoDao().updateInTx(videoInfo);
                            }else{
                                vi.coverPath = file.getAbsolutePath();
                                daoSession.getVideoInfoDao().insertInTx(vi);
                            }
                        }

                        // A failed cover download changes nothing here and does not raise
                        // cardDownloadFailed.
                        @Override
                        public void onFail(Exception e) {

                        }

                        @Override
                        public void onFinish() {

                        }
                    }));
                }else{
                    LearnActivity.this.videoCoverReady = true;
                }
            }else{
                // The video record is inserted even when there is no cover URL; in that case no
                // download starts and videoCoverReady is not changed.
                daoSession.getVideoInfoDao().insertInTx(lessonDetail.video);
                if(!TextUtils.isEmpty(lessonDetail.video.videoCover)){
                    executor.submit(() -> HttpClient.downloadFile(lessonDetail.video.videoCover, FileUtils.getVideoCoverDir(), FileUtils.getAlbumFileName(lessonDetail.video.tag), new HttpCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            onFileDownloaded((File) object);
                        }

                        public void onFileDownloaded(File file) {
                            LearnActivity.this.videoCoverReady = true;
                            VideoInfo videoInfo = daoSession.getVideoInfoDao().queryBuilder().where(VideoInfoDao.Properties.Tag.eq(lessonDetail.video.tag)).build().unique();
                            if(videoInfo!=null){
                                videoInfo.coverPath = file.getAbsolutePath();
                                daoSession.getVideoInfoDao().updateInTx(videoInfo);
                            }else{
                                // Fallback when the row is missing: it inserts the detail's video
                                // object with the cover path set.
                                lessonDetail.video.coverPath = file.getAbsolutePath();
                                daoSession.getVideoInfoDao().insertInTx(lessonDetail.video);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {

                        }

                        @Override
                        public void onFinish() {

                        }
                    }));
                }
            }

            // Runs right after the downloads are submitted, without waiting for them. Each branch
            // clears its flag and returns, so at most one target opens per load.
            if(pendingMusic){
                pendingMusic = false;
                NewChildMusicPlayActivity.start(this, lessonDetail.music, null);
                return;
            }
            else if(pendingParentChild){
                pendingParentChild =false;
                Intent intent = new Intent(this, ParentChildActivity.class);
                intent.putExtra("parent_child", lessonDetail.speak);
                startActivity(intent);
                return;
            }
            else if(pendingTeach){
                pendingTeach = false;
                ChildMusicTeachActivity.start(this, lessonDetail.teach);
                return;
            }
            else if(pendingWordCard){
                pendingWordCard =false;
                if (lessonDetail.card.size() <= 0) {
                    ToastUtils.showErrorShortMessage("数据为空");
                    return;
                }
                // Cards found cached above were marked ready synchronously. A card still
                // downloading counts as ready only if its task has already finished, so a new
                // download usually ends in the not-ready toast.
                for(Boolean b: cardVideoReady){
                    if(!b){
                        ToastUtils.showErrorShortMessage("数据准备中，请稍后重试");
                        return;
                    }
                }
                for(Boolean b: cardCoverReady){
                    if(!b){
                        ToastUtils.showErrorShortMessage("数据准备中，请稍后重试");
                        return;
                    }
                }
                Intent intent = new Intent(this, WordCardActivity.class);
                intent.putExtra("card_info", (Serializable)lessonDetail.card);
                intent.putExtra("lesson_name", lessonName);
                startActivity(intent);
                return;
            }else if(pendingVideo){
                pendingVideo = false;
                if(lessonDetail.video==null || TextUtils.isEmpty(lessonDetail.video.video264)){
                    ToastUtils.showErrorShortMessage("数据为空");
                    return;
                }
                startLessonVideoActivity();
            }

            // Checked outside the else-if chain, but the tap handlers never leave more than one
            // flag set, so this never opens a second screen.
            if(pendingCartoon){
                pendingCartoon = false;
                if(lessonDetail.cartoon == null || TextUtils.isEmpty(lessonDetail.cartoon.url)){
                    ToastUtils.showErrorShortMessage("数据为空");
                    return;
                }
                startCartoonActivity();
            }
        }
    }

    @Override
    public void renewLessonByScoreSuccess() {
    }

    @Override
    public void getLessonShareInfoSuccess(LessonShareInfo shareInfo) {
    }

    /**
     * Saves the lesson's share fields to preferences, then sends the lesson fields as the extras
     * read in onCreate. The themeName argument, not info.themeName, becomes the "theme_name"
     * extra.
     */
    public static void start(Context context, LessonInfo info, String themeName, String videoThemImg, String videoThemeColor) {
        Preferences.saveShareRelatedInfo(info.lessonName, info.zhName, info.day, info.musicCover, info.themeName, info.icon);
        Intent intent = new Intent(context, LearnActivity.class);
        intent.putExtra("lesson_name", info.lessonName);
        intent.putExtra("lesson_zh_name", info.zhName);
        intent.putExtra("lesson_id", info.lessonId);
        intent.putExtra("had_cartoon", info.hadCartoon);
        intent.putExtra("theme_name", themeName);
        intent.putExtra("lesson_day", info.day);
        intent.putExtra("lesson_music_cover", info.musicCover);
        intent.putExtra("lesson_video_theme_img", videoThemImg);
        intent.putExtra("lesson_video_theme_color", videoThemeColor);
        context.startActivity(intent);
    }
    /**
     * Red-dot results are not used by this screen.
     */
    @Override
    public void getRedDotCartoonSuccess(int result) {

    }
}
