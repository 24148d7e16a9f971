/*
 * Shows one book reading lesson as a two-page pager. Page 0 holds the cover, the audio controls
 * driven by the shared AudioController, golden-sentence images and a comment WebView; page 1 holds
 * a note video player. onCreate and onNewIntent ask GetReadDetailInfoPresenter for the detail, and
 * getBookDetailInfoSuccess stores it in bookDetail, rebuilds the adapter and forces both pages to
 * be recreated so they bind the new data. The punch icon sends a request through
 * BookPunchPresenter whose result opens PunchReadActivity, and the time of a successful punch is
 * kept in Preferences and compared by calendar day. The inner adapter reads and writes the
 * activity's fields (bookDetail, readId, punchIcon, videoPlayer), and its audio callbacks that
 * touch the controls return early unless AudioController reports this book's id as the current
 * BOOK_READING track.
 */
package com.cylebex.enlighten.activity.courses.read;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.common.TransluentWebviewActivity;
import com.cylebex.enlighten.activity.courses.lesson.ChildMusicTeachActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.BookDetailInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.ReadPunchInfo;
import com.cylebex.enlighten.bean.TeachInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.mvp.contract.BookPunchContract;
import com.cylebex.enlighten.mvp.contract.GetBookDetailInfoContract;
import com.cylebex.enlighten.mvp.presenter.BookPunchPresenter;
import com.cylebex.enlighten.mvp.presenter.GetReadDetailInfoPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.play.QuitTimer;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.DaoHelper;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.IndicatorLineUtil;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.NoScrollViewPager;
import com.cylebex.enlighten.view.NoScrollWebView;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.cylebex.enlighten.view.PopClockListDialog;
import com.cylebex.enlighten.view.PopSpeedDialog;
import com.cylebex.enlighten.view.TextThumbSeekBar;
import com.cylebex.videoplayer.PlayerModel;
import com.cylebex.videoplayer.VideoPlayerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReadDetailActivity extends BaseActivity implements GetBookDetailInfoContract.View, BookPunchContract.View {

    /**
     * Intent extra key under which start(Context, String) passes the book id; onCreate and
     * onNewIntent read it back into readId.
     */
    private static final String EXTRA_READ_ID = "read_id";

    @Inject
    GetReadDetailInfoPresenter readDetailPresenter;
    @Inject
    BookPunchPresenter bookPunchPresenter;
    /**
     * Latest detail from the presenter, null until the first getBookDetailInfoSuccess, so handlers
     * that dereference it directly (the punch OK buttons, the document link, the event posts)
     * depend on the detail having loaded.
     */
    BookDetailInfo bookDetail;

    private IconFontTextView punchIcon;
    private String readId;
    private VideoPlayerView videoPlayer;
    /**
     * Set once in onCreate and applied to the note player's height each time page 1 is
     * instantiated.
     */
    private int videoHeight;
    /**
     * When true, the next onResume reloads the comment WebView and scrolls page 0 to the top,
     * clearing the flag first so this happens once per setting.
     */
    private boolean needsReload = false;
    /**
     * Replaced by a fresh instance on every initPager call, so code must read this field at use
     * time rather than keep its own reference.
     */
    private ReadDetailPagerAdapter pagerAdapter;
    /**
     * Kept so initPager can remove the previous listener before adding a new one; otherwise each
     * rebuild would stack another listener and repeat the analytics and player calls.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    @BindView(R.id.iv_play_page_bg)
    ImageView ivPlayPageBg;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.tab_read_title)
    TabLayout tabReadTitle;
    @BindView(R.id.vp_book_detail)
    NoScrollViewPager vpBookDetail;
    private String[] tabTitles = {"精读", "笔记"};

    /**
     * Bound to the main looper; onDestroy drops all of its pending callbacks and messages.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private String bookTitle;

    @BindView(R.id.punch_in_new_hint)
    TextView mNewHint;

    @BindView(R.id.punch_in_new_label)
    TextView mNewLabel;

    @BindView(R.id.punch_in_new_frame)
    View mPunchInNewFrame;

    @BindView(R.id.punch_in_new_container)
    View mPunchInNewContainer;

    @BindView(R.id.punch_in_new_bubble)
    SimpleDraweeView mNewBubble;

    @BindView(R.id.punch_in_new_check)
    SimpleDraweeView mNewCheck;

    @BindView(R.id.punch_in_new_invite)
    View mNewInvite;

    @BindView(R.id.punch_in_new_ok)
    View mNewOk;

    @BindView(R.id.punch_in_container)
    View mPunchInContainer;

    @BindView(R.id.punch_in_frame)
    View mPunchInFrame;

    @BindView(R.id.punch_in_bubble)
    SimpleDraweeView mBubble;

    @BindView(R.id.punch_in_check)
    SimpleDraweeView mCheck;

    @BindView(R.id.punch_in_label)
    ZhTextView mLabel;

    @BindView(R.id.punch_in_score)
    ZhTextView mScore;

    @BindView(R.id.punch_in_ok)
    View mOk;

    /**
     * Passed to PunchReadActivity by openPunchPage and checked by onMessageEvent;
     * getBookDetailInfoSuccess resets it to false.
     */
    private boolean punchEnabled = false;
    /**
     * Set once a punch request succeeds; together with a non-zero punchScore it makes onResume
     * disable the punch icon and post the follow-up event.
     */
    private boolean punchSucceed = false;
    /**
     * Records in onPause whether the note video was playing or loading, so onResume resumes only a
     * video that was running before.
     */
    private boolean videoPlayedBeforeStop = false;

    /**
     * Starts as the score the detail says a punch can earn, then is overwritten by the score in
     * the punch result.
     */
    private int punchScore;

    /**
     * 邀请好友的文案
     */
    private String inviteContent;

    /**
     * 今日是否已经打过卡
     */
    private boolean punchedToday;

    private boolean guideShowed;

    /**
     * Opens this screen for the given book id; the id becomes readId in onCreate and drives both
     * presenter requests.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ReadDetailActivity.class);
        intent.putExtra(EXTRA_READ_ID, id);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    /**
     * This overload opens ChildMusicTeachActivity, not this screen: it first stores the TeachInfo
     * through DaoHelper, then passes it as the "child_teach" extra.
     */
    public static void start(Context context, TeachInfo teachInfo) {
        Intent intent = new Intent(context, ChildMusicTeachActivity.class);
        DaoHelper.get().insert(teachInfo);
        intent.putExtra("child_teach", teachInfo);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    /**
     * Order matters here: views are bound before initPager and setupTabs use them, injection runs
     * before the presenters are touched, and attachView comes before the requests so the callbacks
     * have a view to reach. The pager built now has no detail yet; the success callback rebuilds
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initPager();
        setupTabs();

        KtxKt.pauseAudio();
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);

        readId = getIntent().getStringExtra(EXTRA_READ_ID);

        MainApplication.getInstance().getBaseComponent().inject(this);

        readDetailPresenter.attachView(this);
        bookPunchPresenter.attachView(this);
        // The detail request ends in getBookDetailInfoSuccess; the second request sends the same
        // id with the type "book".
        addRequest(readDetailPresenter.getBookDetailInfo(readId));
        addRequest(readDetailPresenter.views(readId, "book"));

        // Tall 16:9 box in portrait: a 1080 px wide screen gives 1080 * 16 / 9 = 1920 px.
        videoHeight = (int) (ScreenUtils.getScreenWidth() * 16.0F / 9.0F);
    }

    @Override
    public void pageViewDataBury() {
        // bookTitle is null until the detail has loaded.
        BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", bookTitle);
    }

    /**
     * setupWithViewPager ties tab selection to the pager and the tab count to the adapter's
     * getCount; the tabs get their custom views only in getBookDetailInfoSuccess.
     */
    private void setupTabs() {
        for (String tabTitle : tabTitles) {
            tabReadTitle.addTab(tabReadTitle.newTab());
        }
        tabReadTitle.setupWithViewPager(vpBookDetail);
    }

    /**
     * Builds the custom tab view for tabTitles[position]; position must be 0 or 1, the array's
     * range.
     */
    private View createTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_tab_text, null);
        ZhTextView textView = view.findViewById(R.id.ztv_tab_text);
        textView.setText(tabTitles[position]);
        return view;
    }

    @Override
    public void onDestroy() {
        // The adapter registered itself with the shared AudioController in bindViews; removing it
        // here stops the singleton from calling into a finished screen.
        if (pagerAdapter != null) {
            AudioController.get().removeAudioControlListener(pagerAdapter);
        }
        mainHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only events of type 7 are handled, and only while punchEnabled is set; then the punch
        // icon is disabled and a type 24 event carrying this book's id is posted, so bookDetail
        // must be loaded.
        if (event.type == 7) {
            if (punchEnabled) {
                if (pagerAdapter != null) {
                    pagerAdapter.disablePlayButton();
                }

                EventBus.getDefault().post(new MessageEvent(24, bookDetail._id));
            }
        }
    }

    /**
     * 判断给定时间与保存的打卡时间是否同一天，不是则清除保存的打卡时间
     *
     * @param lastTime 当前时间
     */
    private void refreshPunchStatus(long lastTime) {
        // A stored value of 0 means no punch is saved. Otherwise both times are split into
        // calendar fields in the default time zone and count as one day when year, month and day
        // of year agree: a punch at 23:50 and a server time of 00:10 the next day differ in day of
        // year, so punchedToday becomes false and the stored value is cleared to 0.
        long todayPunchStatus = Preferences.getTodayPunchStatus();

        if (todayPunchStatus == 0) {
            punchedToday = false;
        } else {

            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(new Date(todayPunchStatus));

            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(new Date(lastTime));

            if ((cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR))
                    && (cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH))
                    && (cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR))) {
                // 今日已打卡

                punchedToday = true;

            } else {

                punchedToday = false;
                Preferences.saveTodayPunchStatus(0);
            }
        }

        Log.d(TAG, "==todayPunchStatus=>" + punchedToday);
    }

    @Override
    public void onResume() {
        // Re-reads the saved speed from Preferences and recomputes the timer label each time the
        // screen returns to the foreground.
        super.onResume();

        if (pagerAdapter != null) {

            float speed = Preferences.getLastSaveSpeed();
            pagerAdapter.updateSpeedText(speed);
            pagerAdapter.refreshClockLabel();

            if (needsReload) {

                needsReload = false;

                if (pagerAdapter.webView != null) {
                    pagerAdapter.webView.reload();
                }

                if (pagerAdapter.scrollView != null) {
                    pagerAdapter.scrollView.smoothScrollTo(0, 0);
                }
            }
        }

        // After a punch that earned a score, coming back here, for example from PunchReadActivity,
        // disables the punch icon and posts a type 24 event with this book's id.
        if (punchSucceed && punchScore != 0) {
            if (pagerAdapter != null) {
                pagerAdapter.disablePlayButton();
            }

            EventBus.getDefault().post(new MessageEvent(24, bookDetail._id));
        }

        // Resumes the note video only if onPause found it playing or loading, then clears the flag
        // so a later resume does not restart a video the user paused.
        if (videoPlayer != null && videoPlayedBeforeStop) {
            videoPlayer.onResume();
            videoPlayedBeforeStop = false;
        }
    }

    @Override
    public void onStop() {
        // Registration is dropped while the activity is stopped and restored in onRestart, so type
        // 7 events posted in between are not delivered; the isRegistered checks matter because
        // EventBus throws when a subscriber registers twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onStop();
    }

    @Override
    public void onRestart() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        super.onRestart();
    }

    /**
     * Handles OK on the new-style punch popup: records the click, hides the popup, marks the
     * detail as punched locally and re-enables the punch icon. Needs bookDetail to be loaded.
     */
    @OnClick(R.id.punch_in_new_ok)
    public void punchInNewOk() {
        BuryDataManager.getInstance().eventUb(getPageName(), "CheckInPopClickOK",
                "book_name", bookTitle);

        mPunchInNewFrame.setVisibility(View.GONE);

        bookDetail.punchStatus = "punched";

        if (pagerAdapter != null) {

            pagerAdapter.enablePlayButton();
        }
    }

    /**
     * Same as punchInNewOk for the other popup, without the analytics event.
     */
    @OnClick(R.id.punch_in_ok)
    public void punchInOK() {

        mPunchInFrame.setVisibility(View.GONE);

        bookDetail.punchStatus = "punched";

        if (pagerAdapter != null) {

            pagerAdapter.enablePlayButton();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (pagerAdapter != null) {

            // Closes any open timer or speed popup before the activity leaves the foreground.
            pagerAdapter.dismissDialogs();
        }

        if (videoPlayer != null) {

            // Buffering counts as playing, so a video still loading when the user leaves is
            // resumed on return.
            if (videoPlayer.isPlaying() || videoPlayer.isLoading()) {

                videoPlayedBeforeStop = true;
            }

            videoPlayer.onPause();
        }

        long currentTimeMillis = System.currentTimeMillis();
        // Reports time on screen as the difference from pageStartTime, which BaseActivity holds.
        BuryDataManager.getInstance().screenUb(currentTimeMillis - pageStartTime, getPageName());
    }

    @Override
    public void getBookDetailInfoSuccess(BookDetailInfo bookDetailInfo) {
        // A new adapter is built before bookDetail is assigned; the notifyDataSetChanged below
        // then marks both pages for recreation so they bind this detail.
        initPager();
        setupTabs();

        this.bookDetail = bookDetailInfo;
        bookTitle = bookDetailInfo.title;
        BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", bookDetailInfo.title);
        // Passes the detail's now value rather than the device clock, so the same-day check
        // follows the time the detail reports.
        refreshPunchStatus(this.bookDetail.now);


        String backgroundColor = this.bookDetail.backgroundColor;

        punchScore = bookDetailInfo.punchCanGetScore;

        // Requests the punch image, the avatar and the QR code through GlideImageLoader with a
        // null target, so none of them is shown on this screen.
        GlideImageLoader.loadBitmapForUrlDiskSource(this.bookDetail.punchImage, null);
        GlideImageLoader.loadBitmapForUrlDiskSourceRound(Preferences.getPersonAvatar(), null);
        GlideImageLoader.loadBitmapForUrlDiskSource(bookDetailInfo.qrCode, null);
        ivPlayPageBg.setImageDrawable(new ColorDrawable(Util.parseColor(backgroundColor)));

        // Custom tab views are set after this call because TabLayout, once linked with
        // setupWithViewPager, repopulates its tabs when the adapter's data changes and would drop
        // views set earlier. getTabAt must return a tab for indexes 0 and 1.
        pagerAdapter.notifyDataSetChanged();
        for (int index = 0; index < tabTitles.length; index++) {
            tabReadTitle.getTabAt(index).setCustomView(createTabView(index));
        }
        IndicatorLineUtil.setIndicator(tabReadTitle, 10, 10);

        // Reset for each loaded detail; only the event handler and openPunchPage read it.
        punchEnabled = false;

        guideShowed = bookDetailInfo.guideShowed;
    }

    @Override
    public void bookPunchSuccess(ReadPunchInfo readPunchInfo) {

        // The result's score replaces the detail's expected score, and a non-zero value is what
        // onResume checks.
        punchScore = readPunchInfo.punchScore;
        inviteContent = readPunchInfo.inviteContent;
        punchSucceed = true;

        // Saves the device time as today's punch; refreshPunchStatus later compares it by calendar
        // day with a detail's now value.
        Preferences.saveTodayPunchStatus(System.currentTimeMillis());

        openPunchPage();
    }

    @Override
    public void bookPunchFail(int code, String message) {

        // Codes 102, 103 and 104 each show a short error toast and keep the user here; any other
        // failure code still opens the punch page.
        if (code == 103) {

            ToastUtils.showErrorShortMessage("网络错误");
        } else if (code == 102) {

            ToastUtils.showErrorShortMessage("服务器开小差了~");
        } else if (code == 104) {

            ToastUtils.showErrorShortMessage("app开小差了~");
        } else {

            openPunchPage();
        }
    }

    private void openPunchPage() {

        // Hands over the loaded detail and the current punchEnabled value.
        PunchReadActivity.start(this, bookDetail, punchEnabled);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so getIntent returns the new id; the old pages stay until the new
        // detail arrives and getBookDetailInfoSuccess rebuilds the pager.
        setIntent(intent);

        readId = getIntent().getStringExtra(EXTRA_READ_ID);
        addRequest(readDetailPresenter.getBookDetailInfo(readId));
        addRequest(readDetailPresenter.views(readId, "book"));
    }

    private void initPager() {

        // Each call swaps in a new adapter; the previous one is not unregistered from
        // AudioController here, only a page-0 destroyItem or onDestroy removes it.
        pagerAdapter = new ReadDetailPagerAdapter(ReadDetailActivity.this);
        vpBookDetail.setAdapter(pagerAdapter);
        vpBookDetail.setScroll(false);
        if (pageChangeListener != null) {
            vpBookDetail.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 pauses the note video and page 1 pauses the audio and resumes the video;
                // each branch stores a flag in MainApplication before showView is called.
                if (i == 0) {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickRead");
                    if (videoPlayer != null) {
                        videoPlayer.onPause();
                    }
                    MainApplication.getInstance().setShowView(true);
                } else {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickNote");
                    AudioController.get().onPause();
                    MainApplication.getInstance().setShowView(false);
                    if (videoPlayer != null) {
                        videoPlayer.onResume();
                    }
                }
                MainApplication.getInstance().showView();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        vpBookDetail.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Builds the two pages and receives the AudioController, timer-dialog, seek-bar and
     * speed-dialog callbacks for page 0. Its view fields are set only when page 0 is instantiated,
     * so callbacks arriving earlier find them null, which is why most methods check them.
     */
    public class ReadDetailPagerAdapter extends PagerAdapter implements
            AudioController.AudioControlListener,
            PopClockListDialog.Listener,
            SeekBar.OnSeekBarChangeListener,
            PopSpeedDialog.Listener {

        private LayoutInflater inflater;
        private Context context;
        private List<String> goldenSentences = new ArrayList<>();
        private CommonAdapter<String> sentenceAdapter;
        private NoScrollWebView webView;
        int bookViewHeight;
        private ObservableScrollView scrollView;
        private RecyclerView goldenSentenceList;
        private IconFontTextView playButton;
        private PopClockListDialog clockDialog;
        private PopSpeedDialog speedDialog;

        private TextThumbSeekBar progressBar;
        private TextView titleView;
        RelativeLayout bookView;
        ImageView bookShadowView;
        private SimpleDraweeView coverView;
        int cardWidth;
        int cardHeight;

        /**
         * Number of upcoming getItemPosition calls that must answer POSITION_NONE; set by
         * notifyDataSetChanged.
         */
        private int pendingRefreshCount = 0;
        private View punchBackView;
        /**
         * Last progress value kept by onProgressChanged, updated only when the bar moves by at
         * least 1000 ms.
         */
        private int lastProgress;
        private TextView speedView;
        private TextView clockView;
        private FrameLayout punchContainer;
        private SimpleDraweeView loadingView;
        int initialCoverHeight;
        private TextView viewAllView;

        /**
         * context is the activity itself and is passed on to the dialogs and the sentence adapter.
         */
        public ReadDetailPagerAdapter(Context context) {
            this.context = context;
            inflater = getLayoutInflater();
        }

        /**
         * Sets every page 0 view field, including the activity's punchIcon; bindListeners and
         * bindBookInfo read these fields, so this must run first, and running it again on
         * recreation points them at the new page.
         */
        private void bindViews(View view) {

            titleView = view.findViewById(R.id.tv_title);
            coverView = view.findViewById(R.id.sdv_book);
            bookView = view.findViewById(R.id.rl_book_view);
            bookShadowView = view.findViewById(R.id.iv_book_shadow);
            progressBar = view.findViewById(R.id.sb_progress);
            speedView = view.findViewById(R.id.speed);
            clockView = view.findViewById(R.id.clock_text);
            playButton = view.findViewById(R.id.iv_play);
            goldenSentenceList = view.findViewById(R.id.recycler_view);
            webView = view.findViewById(R.id.webView);
            punchIcon = view.findViewById(R.id.tv_punch);
            punchBackView = view.findViewById(R.id.v_punch_back);
            scrollView = view.findViewById(R.id.sv_read_detail_container);
            punchContainer = view.findViewById(R.id.fl_punch_container);
            viewAllView = view.findViewById(R.id.webView_view_all);
            loadingView = view.findViewById(R.id.sdv_loading);

            FrescoUtils.loadGif("asset:///music_loading.gif", loadingView);

            RelativeLayout.LayoutParams layoutParamsScrollView = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            // Pushes the scroll content below the status bar plus a 48 dp strip.
            layoutParamsScrollView.topMargin = ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(48);
            scrollView.setLayoutParams(layoutParamsScrollView);

            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setUseWideViewPort(true);
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            webView.setLayerType(View.LAYER_TYPE_NONE, null);
            // Gives the page's JavaScript bridge the current book id, which is "" before the
            // detail loads.
            JsApi.addJsApi(webView, ReadDetailActivity.this, (JsApi.OnJsCommentListener) () -> getBookId());

            // The cover height is the screen width minus the status bar and 155 dp of surrounding
            // controls; with a 1080 px screen, a 72 px status bar and 3 px per dp this is 1080 -
            // 72 - 465 = 543, and bookViewHeight is 1080 - 72 - 213 = 795.
            initialCoverHeight = ScreenUtils.getScreenWidth()
                    - ScreenUtils.getStatusBarHeight()
                    - ScreenUtils.dp2px(28 + 18 + 60 + 49);
            bookViewHeight = ScreenUtils.getScreenWidth()
                    - ScreenUtils.getStatusBarHeight()
                    - ScreenUtils.dp2px(71);
            resizeCover(initialCoverHeight);

            float lastSaveSpeed = Preferences.getLastSaveSpeed();
            updateSpeedText(lastSaveSpeed);

            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            // Registers for playback callbacks; a page-0 destroyItem and onDestroy remove the
            // registration.
            AudioController.get().addAudioControlListener(this);

            clockDialog = new PopClockListDialog(context, this);
            speedDialog = new PopSpeedDialog(context, this);

            // 初始化进度条
            progressBar.setText(String.format("%s/%s", formatTime(0), (bookDetail != null && bookDetail.audio != null && !TextUtils.isEmpty(bookDetail.audio.duration)) ? bookDetail.audio.duration : formatTime(0)));
            // With max at 0 the forward and back buttons return early until setDurationTime
            // supplies the track length.
            resetProgress();
            progressBar.setOnSeekBarChangeListener(this);

            // Each golden sentence is an image URL, drawn at the screen width minus 30 dp with its
            // height taken from the image.
            sentenceAdapter = new CommonAdapter<String>(context, R.layout.item_read_golden_sentence, goldenSentences) {

                @Override
                protected void convert(ViewHolder holder, String sentence, int position) {

                    SimpleDraweeView sentenceView = holder.getView(R.id.sdv_golden_sentence);

                    FrescoUtils.setImageUrlWrapHeight(sentenceView,
                            sentence, ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(15 + 15));
                }
            };

            goldenSentenceList.setLayoutManager(new LinearLayoutManager(context));
            goldenSentenceList.setAdapter(sentenceAdapter);
        }

        /**
         * The cover keeps a 0.7 width-to-height ratio and is centred; the shadow is 1.338 times
         * the cover, its right edge sits 5 dp right of the cover's and it is raised 5 dp. For
         * height 543 on a 1080 px screen: width 380, left margin 350; shadow 726 by 508 with left
         * margin 350 - 508 + 380 + 15 = 237, so its right edge is 745 against the cover's 730.
         */
        public void resizeCover(int coveHeight) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coverView.getLayoutParams();
            params.height = coveHeight;
            params.width = (int) (coveHeight * 0.70F);
            params.leftMargin = (int) ((ScreenUtils.getScreenWidth() - params.width) / 2F);
            coverView.setLayoutParams(params);
            // loadCover requests the cover image at this width and height.
            cardWidth = params.width;
            cardHeight = params.height;

            RelativeLayout.LayoutParams shadowParams = (RelativeLayout.LayoutParams) bookShadowView.getLayoutParams();
            shadowParams.height = (int) (params.height * 1.338F);
            shadowParams.width = (int) (params.width * 1.338F);
            shadowParams.leftMargin = (int) ((ScreenUtils.getScreenWidth() - params.width) / 2F - shadowParams.width + params.width) + ScreenUtils.dp2px(5);
            shadowParams.topMargin = params.topMargin - ScreenUtils.dp2px(5);
            bookShadowView.setLayoutParams(shadowParams);

            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            // Puts the title 45 dp below a point one cover height down from the parent's top.
            titleParams.topMargin = cardHeight + ScreenUtils.dp2px(45F);
            titleView.setLayoutParams(titleParams);

            RelativeLayout.LayoutParams bookViewParams = (RelativeLayout.LayoutParams) bookView.getLayoutParams();
            bookViewParams.height = bookViewHeight;
            bookView.setLayoutParams(bookViewParams);
        }

        private void bindListeners(View view) {

            playButton.setOnClickListener((View v) -> {
                // Toggles only when AudioController's current track is this book and its play
                // state is neither 1 nor 4; in every other case a fresh play list is built.
                if (isCurrentBookPlaying()
                        && AudioController.get().getPlayState() != 1
                        && AudioController.get().getPlayState() != 4) {

                    // 当前的播放列表就是精读的播放列表，直接播放/暂停
                    AudioController.get().onPlayPause();

                    // isPause is read after the toggle, so the event names the state just entered.
                    if (AudioController.get().isPause()) {
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPause", "LessonName", bookTitle);
                    } else {
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlay", "LessonName", bookTitle);
                    }
                } else {

                    // 不是处于精读模式，对AudioController中的播放列表进行初始化
                    if (AppUtils.getInstance().checkFloatWindowPermission()) {
                        ((MainApplication) getApplication()).createView();
                        List<BookDetailInfo> dataList = new ArrayList<>();
                        dataList.add(bookDetail);
                        AudioController.get().onPrepare(bookDetail, dataList);
                        AudioController.get().onStart();
                        AudioController.get().setUserAction();
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlay", "LessonName", bookTitle);
                    } else {
                        showFloatWindowPermissionDialog();
                    }
                }
            });

            view.findViewById(R.id.fast_forward_15).setOnClickListener(v -> {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickForward");
                // Progress is in milliseconds because setDurationTime sets max to the duration.
                // With max 300000 and progress 290000, the target 305000 is clamped to 300000;
                // nothing happens while paused or when another track is current.
                int max = progressBar.getMax();

                if (max <= 0) {
                    return;
                }

                if (isCurrentBookPlaying()) {
                    if (!AudioController.get().isPause()) {
                        int timeBarPosition = progressBar.getProgress() + 15 * 1000;
                        timeBarPosition = timeBarPosition > progressBar.getMax() ? progressBar.getMax() : timeBarPosition;
                        AudioController.get().seekToTimeBarPosition(timeBarPosition);
                    }
                }
            });

            view.findViewById(R.id.back_forward_15).setOnClickListener(v -> {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickBack");
                // Backward by 15 seconds: progress 10000 gives -5000, which is clamped to 0.
                int max = progressBar.getMax();

                if (max <= 0) {
                    return;
                }

                if (isCurrentBookPlaying()) {
                    if (!AudioController.get().isPause()) {
                        int timeBarPosition = progressBar.getProgress() - 15 * 1000;
                        timeBarPosition = timeBarPosition < 0 ? 0 : timeBarPosition;
                        AudioController.get().seekToTimeBarPosition(timeBarPosition);
                    }
                }
            });

            // The request's outcome arrives in bookPunchSuccess or bookPunchFail; before the
            // detail loads the id sent is "".
            punchIcon.setOnClickListener(v -> addRequest(bookPunchPresenter.bookPunch(getBookId())));

            view.findViewById(R.id.clock).setOnClickListener(v -> clockDialog.show());

            view.findViewById(R.id.speed).setOnClickListener(v -> speedDialog.show());

            view.findViewById(R.id.tv_view_page).setOnClickListener((View v) -> {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickDocument");
                // Opens the full document from the loaded detail's title, content and background
                // colour.
                TransluentWebviewActivity.start(ReadDetailActivity.this, bookDetail.title, bookDetail.content, true, bookDetail.backgroundColor);
            });

            scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {

                @Override
                public void onBottom() {
                    Log.d(TAG, "==onBottom=>");
                }

                @Override
                public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
                }

                @Override
                public void onScrollStop(int l, int t) {

                }
            });

            // Hides the view-all control once the comment page has finished loading.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String url) {
                    super.onPageFinished(webView, url);
                    if (viewAllView != null) {
                        viewAllView.setVisibility(View.GONE);
                    }
                }
            });
        }

        private String getBookId() {
            if (bookDetail != null) {
                return bookDetail._id;
            }
            return "";
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // After notifyDataSetChanged sets the counter to 2, the two next calls (one per page)
            // return POSITION_NONE, so ViewPager destroys and re-instantiates both pages; later
            // calls fall back to the default answer.
            if (pendingRefreshCount > 0) {
                pendingRefreshCount--;
                return POSITION_NONE;
            } else {
                return super.getItemPosition(object);
            }
        }

        @Override
        public void notifyDataSetChanged() {
            // Must be set before the base call, since that call is what triggers the
            // getItemPosition queries.
            pendingRefreshCount = getCount();
            super.notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Page 0 is the audio page: views, then listeners, then book data, in the order
            // bindListeners and bindBookInfo need. Page 1 is the note video page.
            View view = null;
            if (position == 0) {
                view = inflater.inflate(R.layout.layout_read_detail_music, container, false);
                bindViews(view);
                bindListeners(view);
                bindBookInfo();
            } else {
                view = inflater.inflate(R.layout.layout_read_detail_video, container, false);
                videoPlayer = view.findViewById(R.id.videoView);
                videoPlayer.getControllerWindow().withoutTitleBar().withoutFullScreen();
                videoPlayer.setEnableReplayNextButton(true);
                videoPlayer.setTag(R.id.tag_page_name, getPageName());
                videoPlayer.setTag(R.id.tag_video_type, "ReadLesson");

                videoPlayer.getLayoutParams().height = videoHeight;
                // Starts the note only when the detail has a non-empty note URL, so a pass before
                // the detail loads leaves the player empty.
                if (bookDetail != null && bookDetail.note != null && !TextUtils.isEmpty(bookDetail.note.url)) {
                    PlayerModel playerModel = new PlayerModel(
                            "",
                            "ReadLesson",
                            bookDetail.note.cover, "", bookDetail.note.url, false, null);
                    videoPlayer.playWithModel(playerModel, false);
                }
            }
            container.addView(view, 0);
            return view;
        }

        private void bindBookInfo() {
            // Without a detail or its audio only the zero time label is set. An empty or missing
            // sentence list keeps the current list; a non-empty one replaces it.
            if (bookDetail != null && bookDetail.audio != null) {
                loadCover(bookDetail.cover);
                titleView.setText(bookDetail.title);
                List<String> goldenSentence = bookDetail.goldenSentence;
                if (goldenSentence != null && goldenSentence.size() > 0) {
                    goldenSentences.clear();
                    goldenSentences.addAll(bookDetail.goldenSentence);
                    sentenceAdapter.notifyDataSetChanged();
                }
                String commentsUrl = bookDetail.commentsUrl;
                webView.loadUrl(commentsUrl);
                progressBar.setText(String.format("%s/%s", formatTime(0), bookDetail.audio.duration));
                // Hides the punch container when the Preferences flag is set.
                if (Preferences.isAfter4_1RcReadNew()) {
                    punchContainer.setVisibility(View.GONE);
                }

            } else {
                progressBar.setText(String.format("%s/%s", formatTime(0), formatTime(0)));
            }
        }

        public void loadCover(String url) {
            FrescoUtils.setImageUrlWithAliyun(coverView, url, cardWidth, cardHeight);
            bookShadowView.setVisibility(View.VISIBLE);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            // Only page 0 registered a playback listener, so only its removal unregisters this
            // adapter.
            if (position == 0) {// 播放列表页
                AudioController.get().removeAudioControlListener(this);
            }
        }

        @Override
        public void onChange(PlayTypeEnum type, String id, int index) {

        }

        @Override
        public void isPlay(PlayTypeEnum type, String id, boolean isPause) {
            // 判断当前正在播放的音频是否和此页面上有关，有关则对按钮进行更新
            if (!isCurrentBookPlaying()) {
                return;
            }
            if (playButton != null && progressBar != null) {
                // A change of play state swaps the icon and restarts the bar at 0 until the next
                // position update.
                playButton.setText(isPause ? IconFonts.ICON_PLAYER_PLAY_NON() : IconFonts.ICON_PLAYER_PAUSE_NON());
                progressBar.setProgress(0);
            }
        }

        @Override
        public void setCurPositionTime(PlayTypeEnum type, String id, long position, boolean isPause, boolean isLoading) {
            // 判断当前正在播放的音频是否和此页面上有关，有关则对按钮进行更新
            if (!isCurrentBookPlaying()) {
                return;
            }

            if (playButton != null) {
                playButton.setText(isPause ? IconFonts.ICON_PLAYER_PLAY_NON() : IconFonts.ICON_PLAYER_PAUSE_NON());
                // The position in milliseconds is cast to int for the seek bar, whose max is the
                // duration in the same units.
                progressBar.setProgress((int) position);
                updateLoadingState(isLoading);
            }
        }

        public void updateLoadingState(boolean isLoading) {
            // While loading, the loading animation replaces the play button; the two are never
            // shown together.
            if (isLoading) {
                loadingView.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
            } else {
                loadingView.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void setCurTimeString(PlayTypeEnum type, String id, String curTimeStr) {

        }

        @Override
        public void setDurationTime(PlayTypeEnum type, String id, long duration) {// 重新设置最大进度

            // 判断当前正在播放的音频是否和此页面上有关，有关则对按钮进行更新
            if (!isCurrentBookPlaying()) {
                return;
            }

            if (progressBar != null) {
                // Sets the bar's range to the track length in milliseconds, which also lets the 15
                // second jumps work.
                progressBar.setMax((int) duration);
            }

        }

        @Override
        public void setUITime(PlayTypeEnum type, String id, String time) {

            // 判断当前正在播放的音频是否和此页面上有关，有关则对按钮进行更新
            if (!isCurrentBookPlaying()) {
                return;
            }

            if (progressBar != null) {
                progressBar.setText(time);
            }
        }

        @Override
        public void onClock(long clockMillis) {
            // The chosen delay is sent as "minutes later": 1800000 ms / 1000 / 60 = 30.
            QuitTimer.get().start(clockMillis);
            BuryDataManager.getInstance().eventUb(getPageName(), "ChooseTiming", "TimingType", clockMillis / 1000 / 60 + "分钟后");
        }

        @Override
        public void onClockCompleted() {
            Log.d("PopClockListDialog", "ChildMusicTeachActivity onClockCompleted ==>");

            // Clears the saved timer and stops QuitTimer before hiding the label, so
            // refreshClockLabel later finds nothing saved.
            Preferences.setLastSaveClock(null);
            QuitTimer.get().stop();

            if (clockView != null) {
                clockView.setText("");
                clockView.setVisibility(View.GONE);
            }

            BuryDataManager.getInstance().eventUb(getPageName(), "ChooseTiming", "TimingType", "关闭倒计时");
        }

        @Override
        public void onCountOver5Millis() {
            ToastUtils.showErrorShortMessage("加载失败");
        }

        @Override
        public void onTimer(String timer) {
            if (clockView != null) {
                clockView.setText(timer);
                // An empty timer string hides the label; any other text shows it.
                clockView.setVisibility("".equals(timer) ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void onClockForCurrentFinished() {

            if (clockView != null) {
                clockView.setText("播完");
                clockView.setVisibility(View.VISIBLE);
            }

            // Marks playback to stop when the current track ends and shows the matching label.
            AudioController.get().setStopForCurrentFinished(true);

            BuryDataManager.getInstance().eventUb(getPageName(), "ChooseTiming", "TimingType", "播放当前音频关闭");
        }

        @Override
        public void onSpeed(float speed) {
            // Updates the label first, then applies the speed to playback.
            updateSpeedText(speed);
            AudioController.get().onSpeed(speed);
            BuryDataManager.getInstance().eventUb(getPageName(), "ChooseSpeed", "SpeedType", speed + "倍速");
        }

        private void updateSpeedText(float speed) {
            String format;
            // 1.25 is exact in float, so the comparison holds for that choice and gives "1.25x";
            // other speeds use one decimal, so 1.5 gives "1.5x" and 1.0 gives "1.0x".
            if (speed == 1.25) {
                format = "%.2fx";
            } else {
                format = "%.1fx";
            }

            if (speedView != null) {
                speedView.setText(String.format(format, speed));
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // 判断当前正在播放的音频是否和此页面上有关，有关则对按钮进行更新
            if (!isCurrentBookPlaying()) {
                seekBar.setProgress(0);
            } else {
                if (Math.abs(progress - lastProgress) >= 1000) {
                    lastProgress = progress;
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks only when this book is the current track; otherwise the thumb snaps back to 0.
            int timeBarPosition = seekBar.getProgress();
            // 判断当前正在播放的音频是否和此页面上有关，有关则对按钮进行更新
            if (isCurrentBookPlaying()) {
                AudioController.get().seekToTimeBarPosition(timeBarPosition);
            } else {
                seekBar.setProgress(0);
            }
        }

        /**
         * 当前页面上展示的书籍是否为当前播放的音频
         *
         * @return 是/否
         */
        public boolean isCurrentBookPlaying() {
            // Before an id is known nothing can match, so every gated callback is ignored.
            if (readId == null) {
                return false;
            }
            return AudioController.get().isCurrentMusic(readId, PlayTypeEnum.BOOK_READING);
        }

        private void resetProgress() {
            if (progressBar != null) {
                // Clears both progress layers' range so nothing shows until a duration arrives.
                progressBar.setSecondaryProgress(0);
                progressBar.setMax(0);
            }
        }

        /**
         * Acts on the punch icon: it becomes clickable and enabled again.
         */
        private void enablePlayButton() {

            punchIcon.setClickable(true);
            punchIcon.setEnabled(true);
        }

        /**
         * Makes the punch icon unclickable and disabled; used after a punch or a type 7 event.
         */
        public void disablePlayButton() {

            punchIcon.setClickable(false);
            punchIcon.setEnabled(false);
        }

        /**
         * 将毫秒数格式化为 mm:ss
         */
        private String formatTime(long milliSeconds) {
            return SystemUtils.formatTime("mm:ss", milliSeconds);
        }

        /**
         * Dismiss popup dialogs that are showing.
         */
        public void dismissDialogs() {

            if (clockDialog != null && clockDialog.isShowing()) {
                clockDialog.dismiss();
            }

            if (speedDialog != null && speedDialog.isShowing()) {
                speedDialog.dismiss();
            }
        }

        private void refreshClockLabel() {

            // For this book's track, a saved "stop after current" choice shows its label and no
            // saved choice hides it; any other saved value leaves the label to onTimer. For
            // another track the label is always hidden.
            if (isCurrentBookPlaying()) {

                String lastSaveClock = Preferences.getLastSaveClock();
                if (lastSaveClock != null) {
                    if ("播完当前音频关闭".equals(lastSaveClock)) {
                        if (clockView != null) {
                            clockView.setText("播完");
                            clockView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (clockView != null) {
                        clockView.setText("");
                        clockView.setVisibility(View.GONE);
                    }
                }
            } else {
                if (clockView != null) {
                    clockView.setText("");
                    clockView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Page name used in every analytics event here and as the note video player's page tag.
     */
    @Override
    public String getPageName() {
        return "ReadDetail";
    }
}
