/*
 * Shows one book's reading detail screen as a two-page pager. Page 0 holds the cover, the title,
 * golden-sentence images, an embedded notes web page, the audio controls and a check-in (punch)
 * button. Page 1 plays the book's note video. onCreate binds the views, injects the presenters and
 * requests the book detail. getBookDetailInfoSuccess stores that detail, rebuilds the pager and
 * tabs, and forces both pages to be re-instantiated so they bind the new data. Audio runs through
 * the shared AudioController, whose callbacks update the page only while this book is its current
 * BOOK_READING item. A successful punch sets punchPending and opens PunchReadActivity; onResume or
 * EventBus event 7 then plays a sound and shows an animated success frame whose buttons redraw the
 * punch button.
 */
package com.cylebex.enlighten.activity.read;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.common.ShareInvitationActivity;
import com.cylebex.enlighten.activity.common.TransluentWebviewActivity;
import com.cylebex.enlighten.activity.lesson.ChildMusicTeachActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exception.CylebexException;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.model.BookDetailInfo;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.ReadPunchInfo;
import com.cylebex.enlighten.model.TeachInfo;
import com.cylebex.enlighten.mvp.contract.BookPunchContract;
import com.cylebex.enlighten.mvp.contract.GetBookDetailInfoContract;
import com.cylebex.enlighten.mvp.presenter.BookPunchPresenter;
import com.cylebex.enlighten.mvp.presenter.GetReadDetailInfoPresenter;
import com.cylebex.enlighten.mvp.presenter.UbPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.play.QuitTimer;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.DaoHelper;
import com.cylebex.enlighten.util.ExceptionUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.IndicatorLineUtil;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.NetworkUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.CustomPopWindow;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;
import com.cylebex.enlighten.view.NoScrollViewPager;
import com.cylebex.enlighten.view.NoScrollWebView;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.cylebex.enlighten.view.PopClockListDialog;
import com.cylebex.enlighten.view.PopSpeedDialog;
import com.cylebex.enlighten.view.TextThumbSeekBar;
import com.umeng.analytics.MobclickAgent;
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

import tcking.github.com.giraffeplayer2.DefaultPlayerListener;
import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.VideoView;

/**
 * Implements both presenter view contracts. The presenters report back through
 * getBookDetailInfoSuccess, bookPunchSuccess and bookPunchFail.
 */
public class ReadDetailActivity extends BaseActivity implements BookPunchContract.View, GetBookDetailInfoContract.View {
    /**
     * Loaded from bookDetail.guideShowed. The first updatePunchButton run that finds it false
     * shows the tab guide and sets it true; later runs go straight to the punch guide.
     */
    private boolean guideShown; // 本地处理 开启引导
    private IconFontTextView punchButton;
    /**
     * Injected in onCreate by the base component, which must happen before attachView and before
     * any request is made.
     */
    @Inject GetReadDetailInfoPresenter readDetailPresenter;

    @Inject UbPresenter ubPresenter;

    @Inject BookPunchPresenter bookPunchPresenter;

    /**
     * Stays null until getBookDetailInfoSuccess runs. Pager pages can be instantiated before that,
     * so the page code checks it for null.
     */
    BookDetailInfo bookDetail;
    /**
     * Taken from the "read_id" intent extra. It is the key for the detail request and the id
     * isCurrentMusicPlaying matches against AudioController's current item.
     */
    private String readId;

    /**
     * When true, onResume reloads the notes web page, scrolls the audio page back to the top and
     * clears the flag.
     */
    private boolean needRefresh = false;
    /**
     * Replaced on every initViewPager call, so code holding the old instance must not assume it is
     * still attached.
     */
    private ReadPagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private MobileFlowNotifyDialog mobileFlowDialog;

    /**
     * Result of checkTodayPunched. Only the old-user rules in updatePunchButton read it.
     */
    private boolean todayPunched;
    /**
     * Holds the most recent check-in sound player. A new one is created for every success, and one
     * still playing is stopped first.
     */
    private MediaPlayer checkinSound;
    /**
     * Runs the delayed success sound and frame. onDestroy removes its pending callbacks so they
     * cannot fire after the activity is gone.
     */
    private Handler handler = new Handler();
    @BindView(R.id.ll_content) public LinearLayout llContent;
    @BindView(R.id.iv_play_page_bg) public ImageView ivPlayPageBg;

    // 新的打卡完成的试图view
    @BindView(R.id.punch_in_container) View mPunchInContainer;
    @BindView(R.id.punch_in_frame) View mPunchInFrame;
    @BindView(R.id.punch_in_bubble) SimpleDraweeView mBubble;
    @BindView(R.id.punch_in_check) SimpleDraweeView mCheck;
    @BindView(R.id.punch_in_label) ZhTextView mLabel;
    @BindView(R.id.punch_in_score) ZhTextView mScore;
    @BindView(R.id.punch_in_ok) View mOk;
    /**
     * Score shown in the success frame. It comes first from the detail and then from the punch
     * result; -1 keeps the layout's own text. The show*Frame methods reset it to 0, which stops
     * onResume from replaying the frame.
     */
    private int punchCanGetScore;

    // 新的打卡完成的试图〈邀请好友〉
    @BindView(R.id.punch_in_new_container) View mPunchInNewContainer;
    @BindView(R.id.punch_in_new_frame) View mPunchInNewFrame;
    @BindView(R.id.punch_in_new_bubble) SimpleDraweeView mNewBubble;
    @BindView(R.id.punch_in_new_check) SimpleDraweeView mNewCheck;
    @BindView(R.id.punch_in_new_label) TextView mNewLabel;
    @BindView(R.id.punch_in_new_hint) TextView mNewHint;
    @BindView(R.id.punch_in_new_ok) View mNewOk;
    @BindView(R.id.punch_in_new_invite) View mNewInvite;

    /**
     * Screen width times 16/9; for example, a 1080 px wide screen gives 1920 px.
     */
    private int videoHeight;
    private VideoView videoView;
    private CustomPopWindow popWindow;
    /**
     * Seconds since the epoch when the video last started; the pause and completion handlers
     * subtract it to get the watch time.
     */
    private long videoStartTime;
    private long videoEndTime;

    @BindView(R.id.tab_read_title)
    TabLayout tabReadTitle;

    /**
     * Read once from Preferences. It picks between the two punch-button rule sets, the two success
     * frames and whether the punch guide can appear at all.
     */
    private boolean isRcOldUser;
    @BindView(R.id.vp_book_detail)
    NoScrollViewPager vpBookDetail;
    private String inviteContent;
    private String inviteUrl;
    private String bookTitle;

    /**
     * Its length sets the page count (getCount) and the number of tabs and custom tab views.
     */
    private String[] tabTitles = {"精读", "笔记"};

    /**
     * True only while the punch button offers a real check-in. Event 7 and the punch guide act
     * only when it is true, and it is passed on to PunchReadActivity.
     */
    private boolean punchAvailable = false;
    /**
     * Once true, the player callbacks stop pausing for mobile data and onPageSelected starts the
     * video directly.
     */
    private boolean mobileFlowAccepted = false;
    /**
     * Despite its name, onYes sets it true and onNo sets it false. While it is true,
     * playVideoOrAskMobile skips the dialog.
     */
    private boolean mobileFlowRejected = false;
    /**
     * Set by bookPunchSuccess so the next onResume, after PunchReadActivity returns, shows the
     * success feedback; playCheckinSound clears it.
     */
    private boolean punchPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each of the steps below depends on the one before it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_read_detail);
        // Must follow setContentView so the @BindView fields resolve; initViewPager and setupTabs
        // need vpBookDetail and tabReadTitle.
        ButterKnife.bind(this);
        // Registered here, unregistered in onStop, and registered again in onRestart, so events
        // arrive only while the activity is started.
        EventBus.getDefault().register(this);

        initViewPager();
        setupTabs();

        // Created before any request is sent, because both the player callbacks and event 23 may
        // show it.
        mobileFlowDialog = new MobileFlowNotifyDialog(this);

        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        // readId must be set before the requests below use it.
        readId = getIntent().getStringExtra("read_id");
        isRcOldUser = Preferences.getRcOldUser();

        // The presenter fields stay null until this injection, so it must precede attachView and
        // the addRequest calls.
        MainApplication.getInstance().getBaseComponent().inject(this);

        readDetailPresenter.attachView(this);
        bookPunchPresenter.attachView(this);

        // The detail result arrives in getBookDetailInfoSuccess. The second call reports a view of
        // this read as type "book".
        addRequest(readDetailPresenter.getBookDetailInfo(readId));
        addRequest(readDetailPresenter.views(readId, "book"));

        videoHeight = (int) (ScreenUtils.getScreenWidth() * 16f / 9f);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras, so the new read_id is picked
        // up and its detail is requested. The pages are rebuilt once that result arrives.
        setIntent(intent);
        readId = getIntent().getStringExtra("read_id");
        addRequest(readDetailPresenter.getBookDetailInfo(readId));
        addRequest(readDetailPresenter.views(readId, "book"));
    }

    /**
     * Decides whether a punch was already recorded today. Preferences stores the millisecond time
     * of the last punch, with 0 meaning none. That time is compared with the server's now by year,
     * month and day of year in the device time zone. For example, a stored 23:50 against a now of
     * 00:10 the next day counts as a different day, so the method returns false and resets the
     * stored value to 0.
     */
    private void checkTodayPunched(long now) {
        long todayPunchStatus = Preferences.getTodayPunchStatus();
        // Zero short-circuits the check, which is what the reset on a stale day relies on.
        if (todayPunchStatus == 0) {
            todayPunched = false;
        } else {
            Calendar punchCal = Calendar.getInstance();
            punchCal.setTime(new Date(todayPunchStatus));
            Calendar nowCal = Calendar.getInstance();
            nowCal.setTime(new Date(now));
            if (punchCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)
                    && punchCal.get(Calendar.MONTH) == nowCal.get(Calendar.MONTH)
                    && punchCal.get(Calendar.DAY_OF_YEAR) == nowCal.get(Calendar.DAY_OF_YEAR)) {
                todayPunched = true;
            } else {
                todayPunched = false;
                Preferences.saveTodayPunchStatus(0);
            }
        }
        Log.d(TAG, "==todayPunchStatus=>" + todayPunched);
    }

    /**
     * Builds the pager's pages: position 0 inflates the audio page and every other position
     * inflates the video page. The adapter also listens to the seek bar, AudioController, and the
     * clock and speed dialogs, so all their callbacks write into the view fields below. Those
     * fields always point at the most recently instantiated audio page.
     */
    public class ReadPagerAdapter extends PagerAdapter implements
            SeekBar.OnSeekBarChangeListener,
            AudioController.AudioControlListener,
            PopClockListDialog.Listener,
            PopSpeedDialog.Listener {
        RelativeLayout coverContainer;
        RecyclerView goldenList;
        private Context context;
        /**
         * Kept to a 1000-unit step: onProgressChanged overwrites it only when progress moves at
         * least that far from it.
         */
        private int progressValue;

        private static final String MINUTE_SECOND = "mm:ss";

        TextView titleText;
        TextView speedText;
        TextView clockText;
        TextView viewAllText;
        TextThumbSeekBar progressBar;
        IconFontTextView playIcon;
        NoScrollWebView noteWebView;
        ObservableScrollView scrollContainer;
        SimpleDraweeView coverImage;
        ImageView coverShadow;
        FrameLayout punchContainer;
        SimpleDraweeView loadingImage;
        View punchBack;

        private PopClockListDialog clockDialog;
        private PopSpeedDialog speedDialog;

        /**
         * Full sizes worked out in bindViews; coverWidthFull is passed to layoutCover as the cover
         * height.
         */
        private int coverWidthFull;
        private int coverHeightFull;
        /**
         * Cover size actually applied by layoutCover; loadCover requests the image at this size.
         */
        private int coverWidth;
        private int coverHeight;

        /**
         * Shares the goldenSentences list, so a clear/addAll on that list followed by
         * notifyDataSetChanged redraws the rows.
         */
        private CommonAdapter<String> goldenAdapter;
        private List<String> goldenSentences = new ArrayList<>();

        /**
         * Countdown used to force a rebuild. notifyDataSetChanged sets it to getCount (2), and
         * each getItemPosition call consumes one and answers POSITION_NONE. Both live pages are
         * therefore destroyed and re-instantiated against the new bookDetail, after which
         * positions fall back to the default answer.
         */
        private int punchStatusCode = 0;
        /**
         * Taken from the activity, so pages inflate with the activity's theme.
         */
        private LayoutInflater layoutInflater = getLayoutInflater();

        public ReadPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Returns the page view itself as the key object, which is what isViewFromObject
            // compares against.
            View view;
            if (position == 0) {
                view = layoutInflater.inflate(R.layout.layout_read_detail_music, container, false);
                // bindViews must run first, because bindPlayerControls and bindAudioInfo use the
                // fields it fills.
                bindViews(view);
                bindPlayerControls(view);
                bindAudioInfo();
            } else {
                view = layoutInflater.inflate(R.layout.layout_read_detail_video, container, false);
                // Stored on the activity so onPageSelected, startVideo and pauseVideo can reach
                // the player.
                videoView = (VideoView) view.findViewById(R.id.video_view);
                videoView.getLayoutParams().height = videoHeight;
                videoView.hideTvCast();
                // Without a note the path is set to an empty string and no player listener is
                // attached.
                if (bookDetail != null && bookDetail.note != null) {
                    if (!TextUtils.isEmpty(bookDetail.note.url)) {
                        videoView.setVideoPath(bookDetail.note.url);
                        videoView.getPlayer().aspectRatio(3);
                        videoView.getPlayer().setPlayerListener(new DefaultPlayerListener() {
                            @Override
                            public void onStart(GiraffePlayer giraffePlayer) {
                                super.onStart(giraffePlayer);

                                // If playback starts on mobile data before the user has accepted,
                                // with mobile playback turned off in preferences and the tip
                                // enabled, the dialog is shown and the video is paused until the
                                // user answers.
                                if (!mobileFlowAccepted
                                        && bookDetail != null
                                        && bookDetail.note != null
                                        && NetworkUtils.isActiveNetworkMobile(MainApplication.getInstance())
                                        && !Preferences.enableMobileNetworkPlay()
                                        && MobileFlowNotifyDialog.isMobileFlowTip()) {
                                    playVideoOrAskMobile();
                                    pauseVideo();
                                }

                                BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayVideo");
                                // The check happens 1.5 s later because a start can land after the
                                // user has already returned to page 0.
                                videoView.postDelayed(() -> {
                                    if (vpBookDetail.getCurrentItem() == 0 && videoView != null) { // in case video is playing
                                        videoView.getPlayer().pause();
                                    }
                                }, 1500);
                                // Stored in seconds; onPause and onCompletion subtract it to get
                                // the watch time.
                                videoStartTime = System.currentTimeMillis() / 1000;
                            }

                            @Override
                            public void onPrepared(GiraffePlayer giraffePlayer) {
                                super.onPrepared(giraffePlayer);
                                Log.d("dev", "onPrepared");
                                // Repeats the onStart conditions. The pause is delayed 500 ms so
                                // it lands after the player begins.
                                if (!mobileFlowAccepted && bookDetail != null
                                        && bookDetail.note != null
                                        && NetworkUtils.isActiveNetworkMobile(MainApplication.getInstance())
                                        && !Preferences.enableMobileNetworkPlay()
                                        && MobileFlowNotifyDialog.isMobileFlowTip()) {
                                    videoView.postDelayed(() -> {
                                        pauseVideo();
                                    }, 500);
                                }
                            }

                            @Override
                            public void seekTo(int i) {
                                super.seekTo(i);
                                BuryDataManager.getInstance().eventUb(getPageName(), "DragProgress", "Time", String.valueOf(i));
                            }

                            @Override
                            public void onPause(GiraffePlayer giraffePlayer) {
                                super.onPause(giraffePlayer);
                                videoEndTime = System.currentTimeMillis() / 1000;
                                // Elapsed seconds, clamped to the video length and reported in
                                // milliseconds. For example, start 100, pause 160 and a 45,000 ms
                                // video give 60 s, capped to 45, sent as "45000". A negative span,
                                // such as one caused by a clock change, sends nothing.
                                long playTimeInterval = videoEndTime - videoStartTime;
                                if (playTimeInterval < 0) {
                                    return;
                                }
                                if (playTimeInterval > (videoView.getPlayer().getDuration() / 1000)) {
                                    playTimeInterval = videoView.getPlayer().getDuration() / 1000;
                                }
                                List<String> uploadKeys = new ArrayList<>();
                                List<String> uploadValues = new ArrayList<>();
                                // Keys and values are paired by position. All three keys are added
                                // before the last two values, so the order must give
                                // ContentName=title, VideoType="ReadLesson", Duration=ms.
                                uploadKeys.add("ContentName");
                                uploadValues.add(bookDetail.title);
                                uploadKeys.add("VideoType");
                                uploadKeys.add("Duration");
                                uploadValues.add("ReadLesson");
                                uploadValues.add(String.valueOf(playTimeInterval * 1000));
                                BuryDataManager.getInstance().eventUb("PlayVideo", uploadKeys, uploadValues);
                                // Reports the pause click as a separate event after the
                                // play-duration event.
                                BuryDataManager.getInstance().eventUb(getPageName(), "ClickPauseVideo");
                            }

                            @Override
                            public void onCompletion(GiraffePlayer giraffePlayer) {
                                super.onCompletion(giraffePlayer);
                                // Same duration report as onPause, for playback that reaches the
                                // end without a pause callback.
                                videoEndTime = System.currentTimeMillis() / 1000;
                                long playTimeInterval = videoEndTime - videoStartTime;
                                if (playTimeInterval < 0) {
                                    return;
                                }
                                if (playTimeInterval > (videoView.getPlayer().getDuration() / 1000)) {
                                    playTimeInterval = videoView.getPlayer().getDuration() / 1000;
                                }
                                List<String> uploadKeys = new ArrayList<>();
                                List<String> uploadValues = new ArrayList<>();
                                uploadKeys.add("ContentName");
                                uploadValues.add(bookDetail.title);
                                uploadKeys.add("VideoType");
                                uploadKeys.add("Duration");
                                uploadValues.add("ReadLesson");
                                uploadValues.add(String.valueOf(playTimeInterval * 1000));
                                BuryDataManager.getInstance().eventUb("PlayVideo", uploadKeys, uploadValues);
                            }

                            @Override
                            public boolean onError(GiraffePlayer giraffePlayer, int what, int extra) {
                                // The URL is attached only when a note exists. The error is also
                                // written to SD card storage, and the superclass decides the
                                // return value.
                                if (bookDetail != null && bookDetail.note != null) {
                                    MobclickAgent.reportError(getApplicationContext(), new CylebexException(
                                            what, "extra = " + extra + "; url = " + bookDetail.note.url));
                                }
                                ExceptionUtils.dumpExceptionToSDCard(what, "extra = " + extra);
                                return super.onError(giraffePlayer, what, extra);
                            }
                        });
                    } else {
                        videoView.setVideoPath("");
                    }
                    if (!TextUtils.isEmpty(bookDetail.note.cover)) {
                        videoView.getCoverView().setImageURI(bookDetail.note.cover);
                    }
                } else {
                    videoView.setVideoPath("");
                }
            }
            // Inserted at index 0; the pager positions pages by their own layout, not by child
            // order.
            container.addView(view, 0);
            return view;
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching tabTitles.
            return tabTitles.length;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View)object);
            // The audio page unregisters the adapter from AudioController so a removed page gets
            // no more callbacks. bindViews registers it again when the page is rebuilt.
            if (position == 0) {
                AudioController.get().removeAudioControlListener(this);
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returns POSITION_NONE only while the countdown set by notifyDataSetChanged lasts.
            if (punchStatusCode > 0) {
                punchStatusCode--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public void notifyDataSetChanged() {
            // The countdown must be set before super runs, because the pager calls getItemPosition
            // during that call.
            punchStatusCode = getCount();
            super.notifyDataSetChanged();
        }

        private void bindAudioInfo() {
            // Without detail or audio data, only the progress label is set, using zero time on
            // both sides.
            if (bookDetail != null && bookDetail.audio != null) {
                // loadCover depends on the sizes layoutCover set in bindViews.
                loadCover(bookDetail.cover);
                titleText.setText(bookDetail.title);
                // An empty or missing sentence list leaves the previous rows in place.
                if (bookDetail.goldenSentence != null && bookDetail.goldenSentence.size() > 0) {
                    goldenSentences.clear();
                    goldenSentences.addAll(bookDetail.goldenSentence);
                    goldenAdapter.notifyDataSetChanged();
                }

                String url = bookDetail.commentsUrl;
                noteWebView.loadUrl(url);
                // The left side is the zero time; the right side is the server's duration string,
                // shown unchanged.
                progressBar.setText(String.format("%s/%s", formatTime(0), bookDetail.audio.duration));
                // When this preference is set, the punch area is hidden and updatePunchButton,
                // along with both guide popups, is skipped.
                if (Preferences.isAfter4_1RcReadNew()) {
                    punchContainer.setVisibility(View.GONE);
                } else {
                    updatePunchButton();
                }
            } else {
                progressBar.setText(String.format("%s/%s", formatTime(0), formatTime(0)));
            }
        }

        private void updatePunchButton() {
            // Styles the punch button and sets its action and punchAvailable. Old users follow the
            // local rules: already punched, punched another book today, or free to punch. Other
            // users follow the server's isSameDay and punchStatus fields. Afterwards it shows the
            // tab guide once or the punch guide.
            if (isRcOldUser) {
                if ("punched".equals(bookDetail.punchStatus)) {
                    punchAvailable = false;
                    Log.d(TAG, "=punched==>");
                    punchButton.setBackgroundResource(R.drawable.bg_read_punch);
                    punchBack.setBackgroundResource(R.drawable.bg_button_shadows_check);
                    punchButton.setText(IconFonts.ICON_CHECK());
                    punchButton.setTextSize(ScreenUtils.sp2px(14f));
                    // A punched book opens PunchReadActivity with punchAvailable false, so no new
                    // punch is made.
                    punchButton.setOnClickListener(v -> {
                        PunchReadActivity.start(ReadDetailActivity.this, bookDetail, punchAvailable);
                        BuryDataManager.getInstance().eventUb("ReadDetail", "ClickCheckIn", "Status", "Invite");
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickInvite");
                    });
                    punchContainer.setVisibility(View.VISIBLE);
                } else {
                    if (todayPunched) {
                        punchAvailable = false;
                        Log.d(TAG, "==unpunched but todayPunched=>");
                        punchBack.setBackgroundResource(R.drawable.bg_button_disable_check);
                        punchButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                        punchButton.setText("打卡");
                        // The button stays clickable and only shows a toast, because each day
                        // allows a single book.
                        punchButton.setOnClickListener(v -> {
                            ToastUtils.showCustomShortMessage("每天只能打卡一本书哦，\n明天再来吧");
                        });
                    } else {
                        punchAvailable = true;
                        Log.d(TAG, "==unpunched should todayPunch=>");
                        punchButton.setText("打卡");
                        punchButton.setBackgroundResource(R.drawable.bg_read_punch);
                        punchBack.setBackgroundResource(R.drawable.bg_button_shadows_check);
                        punchButton.setOnClickListener(v -> {
                            BuryDataManager.getInstance().eventUb(getPageName(), "ClickCheckin", "LessonName", bookTitle);
                            // The request goes out only with a non-empty id. Its result reaches
                            // bookPunchSuccess or bookPunchFail, which lead to PunchReadActivity.
                            if (bookDetail != null && !TextUtils.isEmpty(bookDetail._id)) {
                                ReadDetailActivity.this.showLoading();
                                addRequest(bookPunchPresenter.bookPunch(bookDetail._id));
                            }
                            BuryDataManager.getInstance().eventUb("ReadDetail", "ClickCheckIn", "Status", "Checkin");
                            BuryDataManager.getInstance().eventUb(getPageName(), "ClickCheckin");
                        });
                    }
                    punchContainer.setVisibility(View.VISIBLE);
                }
            } else { // 通过打卡实体的字段 直接判断是否为是当天 以及 是否打卡 以显示按钮
                // The button offers a punch only when the server marks the book as same-day and
                // not yet punched.
                if (bookDetail.isSameDay && "unpunch".equals(bookDetail.punchStatus)) {
                    punchAvailable = true;
                    Log.d(TAG, "==unpunched should todayPunch=>");
                    punchButton.setText("打卡");
                    punchButton.setBackgroundResource(R.drawable.bg_read_punch);
                    punchBack.setBackgroundResource(R.drawable.bg_button_shadows_check);
                    punchButton.setOnClickListener(v -> {
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCheckin", "book_name", bookTitle);
                        if (bookDetail != null && !TextUtils.isEmpty(bookDetail._id)) {
                            ReadDetailActivity.this.showLoading();
                            addRequest(bookPunchPresenter.bookPunch(bookDetail._id));
                        }
                        BuryDataManager.getInstance().eventUb("ReadDetail", "ClickCheckIn", "Status", "Checkin");
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCheckin");
                    });
                    punchContainer.setVisibility(View.VISIBLE);
                } else {
                    punchAvailable = false;
                    punchButton.setBackgroundResource(R.drawable.bg_read_punch);
                    punchBack.setBackgroundResource(R.drawable.bg_button_shadows_check);
                    // Outside the same day the button reads as an invite; on the same day with a
                    // punch already made it shows the check icon.
                    if (!bookDetail.isSameDay) {
                        punchButton.setText("邀请");
                    } else {
                        punchButton.setText(IconFonts.ICON_CHECK());
                        punchButton.setTextSize(ScreenUtils.sp2px(14f));
                    }
                    punchButton.setOnClickListener(v -> {
                        PunchReadActivity.start(ReadDetailActivity.this, bookDetail, punchAvailable);
                        BuryDataManager.getInstance().eventUb("ReadDetail", "ClickCheckIn", "Status", "Invite");
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickInvite");
                    });
                    punchContainer.setVisibility(View.VISIBLE);
                }
            }

            // The tab guide's dismiss listener opens the punch guide, so both guides appear in
            // sequence the first time.
            if (!guideShown) {
                guideShown = true;
                BuryDataManager.getInstance().eventUb(getPageName(), "PopGuide", "book_name", bookTitle);
                showGuidePopup();
            } else {
                showPunchGuidePopup();
            }
        }

        private void enablePunchButton() {
            // Paired with disablePunchButton: the button is disabled while the success feedback
            // shows and re-enabled by the success frame's buttons.
            punchButton.setClickable(true);
            punchButton.setEnabled(true);
        }

        public void disablePunchButton() {
            punchButton.setClickable(false);
            punchButton.setEnabled(false);
        }

        private void bindPlayerControls(View view) {
            // play/pause button
            playIcon.setOnClickListener(v -> {
                // Starts fresh playback when this book is not the controller's current item, or
                // when the controller reports play state 1 or 4. Any other state toggles pause. A
                // fresh start needs the floating-window permission; otherwise the permission
                // dialog is shown.
                if (!isCurrentMusicPlaying() || AudioController.get().getPlayState() == 1
                        || AudioController.get().getPlayState() == 4) {
                    if (AppUtils.getInstance().checkFloatWindowPermission()) {
                        ((MainApplication) getApplication()).createView();
                        // The controller is prepared with a one-item list holding only this book.
                        List<BookDetailInfo> bookList = new ArrayList<>();
                        bookList.add(bookDetail);
                        AudioController.get().onPrepare(bookDetail, bookList);
                        AudioController.get().onStart();
                        AudioController.get().setUserAction();
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlay", "LessonName", bookTitle);
                    } else {
                        showFloatWindowPermissionDialog();
                    }
                } else {
                    AudioController.get().onPlayPause();
                    // isPause is read after the toggle, so it reflects the new state when picking
                    // the analytics event.
                    if (AudioController.get().isPause()) {
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPause", "LessonName", bookTitle);
                    } else {
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlay", "LessonName", bookTitle);
                    }
                }
            });
            // forward 15seconds
            view.findViewById(R.id.fast_forward_15).setOnClickListener(v -> {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickForward");
                // Skipping is ignored while the duration is unknown (max 0 from resetSeekBar),
                // while this book is not the current item, or while paused.
                if (progressBar.getMax() <= 0 || !isCurrentMusicPlaying() || AudioController.get().isPause()) {
                    return;
                }
                int duration = 15 * 1000;
                int currentPosition = progressBar.getProgress();
                // Values are in milliseconds and clamped to the duration. For example, progress
                // 50,000 with max 60,000 gives 65,000, clamped to 60,000.
                int newPosition = currentPosition + duration;
                if (newPosition > progressBar.getMax()) {
                    newPosition = progressBar.getMax();
                }
                AudioController.get().seekToTimeBarPosition(newPosition);
            });
            // rewind 15seconds
            view.findViewById(R.id.back_forward_15).setOnClickListener(v -> {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickBack");
                if (progressBar.getMax() <= 0 || !isCurrentMusicPlaying() || AudioController.get().isPause()) {
                    return;
                }
                int duration = 15 * 1000;
                int currentPosition = progressBar.getProgress();
                // Clamped at 0. For example, progress 10,000 gives -5,000, which becomes 0.
                int newPosition = currentPosition - duration;
                if (newPosition < 0) {
                    newPosition = 0;
                }
                AudioController.get().seekToTimeBarPosition(newPosition);
            });
            // clock list
            view.findViewById(R.id.clock).setOnClickListener(v -> {
                // Both dialogs are created in bindViews, which always runs before this listener
                // can fire.
                clockDialog.show();
            });
            // speed list
            view.findViewById(R.id.speed).setOnClickListener(v -> {
                speedDialog.show();
            });
            // view webPage
            view.findViewById(R.id.tv_view_page).setOnClickListener(v -> {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickDocument");
                // Opens the book content in a separate web screen, using the book's background
                // color.
                TransluentWebviewActivity.start(ReadDetailActivity.this, bookDetail.title, bookDetail.content, true,
                        bookDetail.backgroundColor);
            });

            scrollContainer.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
                @Override
                public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

                }

                @Override
                public void onBottom() {
                    Log.d(TAG, "==onBottom=>");
                }

                @Override
                public void onScrollStop(int x, int y) {

                }
            });
            // The "view all" label is hidden once the notes page finishes loading.
            noteWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (viewAllText != null) {
                        viewAllText.setVisibility(View.GONE);
                    }
                }
            });
        }

        private void bindViews(View container) {
            // Points the adapter's fields at this newly inflated audio page, configures the notes
            // WebView and cover layout, and creates the dialogs and the golden-sentence adapter.
            // It also registers the adapter with AudioController.
            titleText = container.findViewById(R.id.tv_title);
            coverImage = container.findViewById(R.id.sdv_read_detail_cover);
            coverContainer = container.findViewById(R.id.rl_cover_container);
            coverShadow = container.findViewById(R.id.iv_cover_shadow);
            progressBar = container.findViewById(R.id.sb_progress);
            speedText = container.findViewById(R.id.speed);
            clockText = container.findViewById(R.id.clock_text);
            playIcon = container.findViewById(R.id.iv_play);
            goldenList = container.findViewById(R.id.rv_golden_sentence);
            noteWebView = container.findViewById(R.id.webView);
            punchButton = container.findViewById(R.id.tv_punch);
            punchBack = container.findViewById(R.id.v_punch_back);
            scrollContainer = container.findViewById(R.id.sv_read_detail_container);
            punchContainer = container.findViewById(R.id.fl_punch_container);
            viewAllText = container.findViewById(R.id.webView_view_all);
            loadingImage = container.findViewById(R.id.sdv_loading);
            FrescoUtils.loadGif("asset:///music_loading.gif", loadingImage);
            RelativeLayout.LayoutParams scrollContainerLp = (RelativeLayout.LayoutParams) scrollContainer.getLayoutParams();
            // Moves the scroll content down by the status bar height plus 48 dp.
            scrollContainerLp.topMargin = ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(48);
            scrollContainer.setLayoutParams(scrollContainerLp);
            WebSettings settings = noteWebView.getSettings();
            // JavaScript and DOM storage are on for the notes page; mixed content is allowed in
            // compatibility mode on Lollipop and later.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setUseWideViewPort(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                noteWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            noteWebView.setLayerType(View.LAYER_TYPE_NONE, null);
            // The id supplier is evaluated on each call, so the bridge sees the current bookDetail
            // id, or an empty string before data arrives.
            JsApi.addJsApi(noteWebView, ReadDetailActivity.this, () -> bookDetail != null ? bookDetail._id : "");
            // For example, on a 1080 px wide screen with a 72 px status bar at density 3, the full
            // width is 1080-72-465=543 (used as the cover height) and the full height is
            // 1080-72-213=795.
            coverWidthFull = ScreenUtils.getScreenWidth() - ScreenUtils.getStatusBarHeight() - ScreenUtils.dp2px(155);
            coverHeightFull = ScreenUtils.getScreenWidth() - ScreenUtils.getStatusBarHeight() - ScreenUtils.dp2px(71);
            layoutCover(coverWidthFull);
            setSpeedText(Preferences.getLastSaveSpeed()); // update the speed text
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            // The matching removal happens in destroyItem and in onDestroy.
            AudioController.get().addAudioControlListener(this);
            clockDialog = new PopClockListDialog(context, this);
            speedDialog = new PopSpeedDialog(context, this);
            // Shows the server duration string when one is present, else a zero time.
            progressBar.setText(String.format("%s/%s", formatTime(0), bookDetail != null && bookDetail.audio != null && !TextUtils.isEmpty(bookDetail.audio.duration) ? bookDetail.audio.duration : formatTime(0)));
            // A max of 0 keeps the skip buttons inert until setDurationTime supplies the real
            // length.
            resetSeekBar();
            progressBar.setOnSeekBarChangeListener(this);
            goldenAdapter = new CommonAdapter<String>(context, R.layout.item_read_golden_sentence, goldenSentences) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {
                    convertSentence(holder, s, position);
                }

                protected void convertSentence(ViewHolder holder, String s, int position) {
                    // Each sentence string is an image URL. It is drawn at screen width minus 30
                    // dp, with the height following the image.
                    FrescoUtils.setImageUrlWrapHeight((SimpleDraweeView) holder.getView(R.id.sdv_golden_sentence), s,
                            ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30));
                }
            };
            goldenList.setLayoutManager(new LinearLayoutManager(context));
            goldenList.setAdapter(goldenAdapter);
        }

        private void updateClockText() {
            // Shows "播完" when the saved clock is the finish-current-audio option. Any other
            // non-null clock leaves the label for onTimer to update. When there is no clock, or
            // this book is not the current item, the label is hidden.
            if (isCurrentMusicPlaying()) {
                String clock = Preferences.getLastSaveClock();
                if (clock != null) {
                    if ("播完当前音频关闭".equals(clock)) {
                        if (clockText != null) {
                            clockText.setText("播完");
                            clockText.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (clockText != null) {
                        clockText.setText("");
                        clockText.setVisibility(View.GONE);
                    }
                }
            } else {
                if (clockText != null) {
                    clockText.setText("");
                    clockText.setVisibility(View.GONE);
                }
            }
        }

        public void dismissPopups() {
            // Called from onPause so the dialogs do not outlive the visible screen.
            if (clockDialog != null && clockDialog.isShowing()) {
                clockDialog.dismiss();
            }
            if (speedDialog != null && speedDialog.isShowing()) {
                speedDialog.dismiss();
            }
        }

        private void setSpeedText(float speed) {
            String textFormat = "%.1fx";
            // 1.25 needs two decimals; with one decimal, Java's half-up formatting would show it
            // as "1.3x". A speed of 1.5 shows as "1.5x".
            if (speed == 1.25) {
                textFormat = "%.2fx";
            }
            if (speedText != null) {
                speedText.setText(String.format(textFormat, speed));
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress may move only for this book; for any other item the bar snaps back to 0.
            if (isCurrentMusicPlaying()) {
                if (Math.abs(progress - progressValue) >= 1000) {
                    progressValue = progress;
                }
            } else {
                seekBar.setProgress(0);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek is sent once, on release, rather than on every drag step.
            int progress = seekBar.getProgress();
            if (isCurrentMusicPlaying()) {
                AudioController.get().seekToTimeBarPosition(progress);
            } else {
                seekBar.setProgress(0);
            }
        }

        private void resetSeekBar() {
            // Clears the buffered progress and the max, which the skip buttons read as "duration
            // unknown".
            if (progressBar != null) {
                progressBar.setSecondaryProgress(0);
                progressBar.setMax(0);
            }
        }

        private String formatTime(long time) {
            // Uses the "mm:ss" pattern from MINUTE_SECOND.
            return SystemUtils.formatTime(MINUTE_SECOND, time);
        }

        public void layoutCover(int height) {
            // Sets the cover height, makes the width 0.7 times that height and centers the cover
            // horizontally. For example, a height of 543 gives a width of 380. The shadow is
            // scaled 1.338 times the cover, with its right edge 5 dp past the cover's right edge
            // and its top 5 dp above the cover. The title sits 45 dp below the cover's height.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
            lp.height = height;
            lp.width = (int) (lp.height * 0.7f);
            lp.leftMargin = (int) ((ScreenUtils.getScreenWidth() - lp.width) / 2f);
            coverImage.setLayoutParams(lp);
            // loadCover reads these saved sizes to size the image request.
            coverWidth = lp.width;
            coverHeight = lp.height;
            lp = (RelativeLayout.LayoutParams) coverShadow.getLayoutParams();
            lp.height = (int) (coverImage.getLayoutParams().height * 1.338f);
            lp.width = (int) (coverImage.getLayoutParams().width * 1.338f);
            lp.leftMargin = (int) (((ScreenUtils.getScreenWidth() - coverImage.getLayoutParams().width) / 2f)
                    - lp.width + coverImage.getLayoutParams().width) + ScreenUtils.dp2px(5);
            lp.topMargin = ((RelativeLayout.LayoutParams) coverImage.getLayoutParams()).topMargin - ScreenUtils.dp2px(5);
            coverShadow.setLayoutParams(lp);

            RelativeLayout.LayoutParams titleText_lp = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
            titleText_lp.topMargin = coverHeight + ScreenUtils.dp2px(45);
            titleText.setLayoutParams(titleText_lp);

            // cover container
            RelativeLayout.LayoutParams lp_bg = (RelativeLayout.LayoutParams) coverContainer.getLayoutParams();
            lp_bg.height = coverHeightFull;
            coverContainer.setLayoutParams(lp_bg);
        }

        public void loadCover(String url) {
            FrescoUtils.setImageUrlWithAliyun(coverImage, url, coverWidth, coverHeight);
            coverShadow.setVisibility(View.VISIBLE);
        }

        public boolean isCurrentMusicPlaying() {
            // With no readId nothing can match, so every listener callback ignores updates.
            if (readId == null) {
                return false;
            }
            // Matches only the item's identity and type; callers check pause state separately
            // through isPause.
            return AudioController.get().isCurrentMusic(readId, PlayTypeEnum.BOOK_READING);
        }

        @Override
        public void onTimer(String remain) {
            if (clockText != null) {
                clockText.setText(remain);
                // An empty remain string hides the label.
                clockText.setVisibility("".equals(remain) ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void onClockCompleted() {
            Log.d("PopClockListDialog", "ChildMusicTeachActivity onClockCompleted ==>");
            // Cancelling clears the saved clock and stops QuitTimer, so updateClockText hides the
            // label on the next resume.
            Preferences.setLastSaveClock(null);
            QuitTimer.get().stop();
            if (clockText != null) {
                clockText.setText("");
                clockText.setVisibility(View.GONE);
            }
            BuryDataManager.getInstance().eventUb(getPageName(), "ChooseTiming", "TimingType", "关闭倒计时");
        }

        @Override
        public void onClockForCurrentFinished() {
            if (clockText != null) {
                clockText.setText("播完");
                clockText.setVisibility(View.VISIBLE);
            }
            // The stop happens inside AudioController once the current item finishes, not through
            // QuitTimer.
            AudioController.get().setStopForCurrentFinished(true);
            BuryDataManager.getInstance().eventUb(getPageName(), "ChooseTiming", "TimingType", "播放当前音频关闭");
        }

        @Override
        public void onClock(long duration) {
            QuitTimer.get().start(duration);
            // The duration is in milliseconds and the event label is in whole minutes; for
            // example, 1,800,000 gives "30分钟后".
            BuryDataManager.getInstance().eventUb(getPageName(), "ChooseTiming", "TimingType", (duration / 1000 / 60) + "分钟后");
        }

        @Override
        public void onSpeed(float speed) {
            setSpeedText(speed);
            // The speed text is updated locally and applied to the controller; onResume later
            // reapplies the saved speed.
            AudioController.get().onSpeed(speed);
            BuryDataManager.getInstance().eventUb(getPageName(), "ChooseSpeed", "SpeedType", speed + "倍速");
        }

        @Override
        public void onChange(PlayTypeEnum type, String sid, int state) {
        }

        @Override
        public void isPlay(PlayTypeEnum type, String sid, boolean pause) {
            if (isCurrentMusicPlaying() && playIcon != null && progressBar != null) {
                // The pause icon means playing, the play icon means paused. Progress is reset to 0
                // here until the next setCurPositionTime call sets it again.
                playIcon.setText(!pause ? IconFonts.ICON_PLAYER_PAUSE_NON()
                        : IconFonts.ICON_PLAYER_PLAY_NON());
                progressBar.setProgress(0);
            }
        }

        @Override
        public void setDurationTime(PlayTypeEnum type, String sid, long duration) {
            if (isCurrentMusicPlaying() && progressBar != null) {
                // Duration in milliseconds; a positive max enables the skip buttons.
                progressBar.setMax((int) duration);
            }
        }

        @Override
        public void setCurPositionTime(PlayTypeEnum type, String sid, long time,
                                                            boolean pause, boolean loading) {
            if (isCurrentMusicPlaying() && playIcon != null) {
                playIcon.setText(!pause ? IconFonts.ICON_PLAYER_PAUSE_NON()
                        : IconFonts.ICON_PLAYER_PLAY_NON());
                // time is in milliseconds, matching the max from setDurationTime. loading swaps
                // the play icon for the loading GIF.
                progressBar.setProgress((int) time);
                showLoading(loading);
            }
        }

        @Override
        public void setCurTimeString(PlayTypeEnum type, String sid, String time) {

        }

        @Override
        public void setDurationTimeString(PlayTypeEnum type, String sid, String duration) {

        }

        @Override
        public void setUITime(PlayTypeEnum type, String sid, String duration) {
            if (isCurrentMusicPlaying() && progressBar != null) {
                // Replaces the whole "current/total" label with the controller's string.
                progressBar.setText(duration);
            }
        }

        @Override
        public void onCountOver5Millis() {
            ToastUtils.showErrorShortMessage("加载失败");
        }

        public void showLoading(boolean loading) {
            // Exactly one of the loading GIF and the play icon is visible at a time.
            if (loading) {
                loadingImage.setVisibility(View.VISIBLE);
                playIcon.setVisibility(View.GONE);
            } else {
                loadingImage.setVisibility(View.GONE);
                playIcon.setVisibility(View.VISIBLE);
            }
        }

    }

    private void initViewPager() {
        // A new adapter on each call gives getBookDetailInfoSuccess fresh pages. The old
        // page-change listener is removed first so events are not handled twice. Swiping is turned
        // off, so pages change only through the tabs.
        pagerAdapter = new ReadPagerAdapter(this);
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
                // Page 0 pauses the video and allows the floating audio view. Page 1 pauses audio,
                // hides that view and starts the video, or asks first about mobile data. showView
                // then applies the flag.
                if (i == 0) {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickRead");
                    if (videoView != null) {
                        if (videoView.getPlayer().isPlaying()) {
                            videoView.getPlayer().pause();
                        }
                    }
                    MainApplication.getInstance().setShowView(true);
                } else {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickNote");
                    AudioController.get().onPause();
                    MainApplication.getInstance().setShowView(false);
                    if (!mobileFlowAccepted) {
                        playVideoOrAskMobile();
                    } else {
                        startVideo();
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

    private void playVideoOrAskMobile() {
        // Without a note there is nothing to play.
        if (bookDetail == null || bookDetail.note == null) {
            return;
        }
        if (!mobileFlowRejected) {
            // The dialog appears only on mobile data, with mobile playback turned off in
            // preferences and the tip enabled; otherwise the video starts at once.
            if (NetworkUtils.isActiveNetworkMobile(MainApplication.getInstance())
                    && !Preferences.enableMobileNetworkPlay()
                    && MobileFlowNotifyDialog.isMobileFlowTip()) {
                mobileFlowDialog.show(new MobileFlowNotifyDialog.VideoNotifyListener() {
                    @Override
                    public void onYes() {
                        // Yes sets both flags, so neither this method nor the player callbacks ask
                        // again, and then starts the video.
                        super.onYes();
                        mobileFlowRejected = true;
                        mobileFlowAccepted = true;
                        startVideo();
                    }

                    @Override
                    public void onNo() {
                        super.onNo();
                        mobileFlowRejected = false;
                        mobileFlowAccepted = false;
                    }

                    @Override
                    public void onClose() {
                    }
                }, TextUtils.isEmpty(bookDetail.note.size) ? "" : bookDetail.note.size, true);
            } else {
                startVideo();
            }
        } else {
            startVideo();
        }
    }

    private void startVideo() {
        // Null until page 1 has been instantiated.
        if (videoView != null) {
            videoView.getPlayer().start();
        }
    }

    private void pauseVideo() {
        if (videoView != null) {
            videoView.getPlayer().pause();
        }
    }

    private void setupTabs() {
        // Adds one empty tab per title before linking the pager. Titles come from the custom views
        // set in getBookDetailInfoSuccess, because the adapter has no page titles.
        for(String name : tabTitles) {
            tabReadTitle.addTab(tabReadTitle.newTab());
        }
        tabReadTitle.setupWithViewPager(vpBookDetail);
    }

    private View createTabView(int i) {
        // Inflated without a parent; TabLayout attaches it through setCustomView.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_tab_text, null);
        ZhTextView tabText = view.findViewById(R.id.ztv_tab_text);
        tabText.setText(tabTitles[i]);
        return view;
    }

    public static void start(Context launcher, String readId) {
        Intent intent = new Intent(launcher, ReadDetailActivity.class);
        // The "read_id" key must match the one onCreate and onNewIntent read.
        intent.putExtra("read_id", readId);
        launcher.startActivity(intent);
    }

    public static void start(Context launcher, TeachInfo teachInfo) {
        // Opens ChildMusicTeachActivity rather than this screen. teachInfo is stored through
        // DaoHelper first and then passed as the "child_teach" extra.
        Intent intent = new Intent(launcher, ChildMusicTeachActivity.class);
        DaoHelper.get().insert(teachInfo);
        intent.putExtra("child_teach", teachInfo);
        launcher.startActivity(intent);
    }

    @Override
    public void getBookDetailInfoSuccess(BookDetailInfo data) {
        // Rebuilds the pager and tabs before the data is stored.
        initViewPager();
        setupTabs();

        bookDetail = data;

        bookTitle = bookDetail.title;
        BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", data.title);
        // Uses the server's now, not device time, to decide whether a punch was made today.
        checkTodayPunched(bookDetail.now);
        String backgroundColor = bookDetail.backgroundColor;
        punchCanGetScore = data.punchCanGetScore;
        // 预先下载图片备用
        GlideImageLoader.loadBitmapForUrlDiskSource(bookDetail.punchImage, null);
        GlideImageLoader.loadBitmapForUrlDiskSourceRound(Preferences.getPersonAvatar(), null);
        GlideImageLoader.loadBitmapForUrlDiskSource(data.qrCode, null);
        // The page background is the book's background color, parsed by Util.
        ivPlayPageBg.setImageDrawable(new ColorDrawable(Util.parseColor(backgroundColor)));

        guideShown = bookDetail.guideShowed;

        // The pages may already exist and have been bound while bookDetail was still null. This
        // rebuilds them from the data assigned above, so it must come after bookDetail and
        // guideShown are set.
        pagerAdapter.notifyDataSetChanged();

        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabReadTitle.getTabAt(i);
            // Replaces each tab's content with a text view from tabTitles.
            tab.setCustomView(createTabView(i));
        }
        IndicatorLineUtil.setIndicator(tabReadTitle, 10, 10);

        if (!isRcOldUser) {
            // For other users, punchAvailable is recomputed here with the same rule as
            // updatePunchButton, so events and guides see the right value even before the page
            // rebinds.
            punchAvailable = bookDetail.isSameDay && "unpunch".equals(bookDetail.punchStatus);
        }
    }

    private void showGuidePopup() {
        // The first-time guide is anchored to the top of the tab bar at fixed dp offsets.
        // Dismissing it tells the server through closeGuide and then chains to the punch guide.
        // Tapping the popup itself dismisses it.
        View popupView = getLayoutInflater().inflate(R.layout.popup_book_detail_guide, null);

        int[] location = new int[2];
        tabReadTitle.getLocationInWindow(location);

        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
            .setView(popupView)
            .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .enableBackgroundDark(false)
            .setBgDarkAlpha(0.4f)
            .enableOutsideTouchableDissmiss(true)
            .setTouchable(true)
            .setOnDissmissListener(() -> {
                addRequest(readDetailPresenter.closeGuide());
                showPunchGuidePopup();
        }).create()
            .showAtLocation(tabReadTitle, Gravity.TOP, ScreenUtils.dp2px(80), ScreenUtils.dp2px(70));
        popupView.setOnClickListener(v -> {
            if (popWindow != null) {
                popWindow.getPopupWindow().dismiss();
            }
        });
    }

    private void showPunchGuidePopup() {
        // Old users never get the punch guide.
        if (isRcOldUser) {
            return;
        }
        // Shown only while a punch is possible and the preference still asks for it. Dismissing it
        // saves false, so it appears at most once.
        if (punchAvailable && Preferences.needShowRcPunchGuide()) {
            View popupView = getLayoutInflater().inflate(R.layout.popup_guide_rc_punch, null);

            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popupView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(false)
                .setBgDarkAlpha(0.4f)
                .enableOutsideTouchableDissmiss(true)
                .setTouchable(true)
                .setOnDissmissListener(() -> {
                    Preferences.saveNeedShowRcPunchGuide(false);
                }).create()
                .showAsDropDown(punchButton, -ScreenUtils.dp2px(52), -ScreenUtils.dp2px(138));
            popupView.setOnClickListener(v -> {
                if (popWindow != null) {
                    popWindow.getPopupWindow().dismiss();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Event 23 shows the audio mobile-data dialog, but only when this book is the controller's
        // current item.
        if (event.type == 23) {
            if (pagerAdapter != null && pagerAdapter.isCurrentMusicPlaying()) {
                mobileFlowDialog.show(new MobileFlowNotifyDialog.AudioNotifyListener(),
                        bookDetail != null && bookDetail.note != null ? bookDetail.note.size : "");
            }
        } else if (event.type == 7) {
            // Event 7 acts only while a punch is possible: it disables the button, plays the
            // matching success feedback and posts event 24 with the book id.
            if (punchAvailable) {
                if (pagerAdapter != null) {
                    pagerAdapter.disablePunchButton();
                }
                if (isRcOldUser) {
                    playCheckinSound();
                } else {
                    playCheckinSoundNew();
                }
                EventBus.getDefault().post(new MessageEvent(24, bookDetail._id));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (pagerAdapter != null) {
            // Reapplies the saved speed and clock state, since the audio settings may have changed
            // while this screen was in the background.
            float speed = Preferences.getLastSaveSpeed();
            pagerAdapter.setSpeedText(speed);
            pagerAdapter.updateClockText();
            if (needRefresh) {
                needRefresh = false;
                if (pagerAdapter.noteWebView != null) {
                    pagerAdapter.noteWebView.reload();
                }
                if (pagerAdapter.scrollContainer != null) {
                    pagerAdapter.scrollContainer.smoothScrollTo(0, 0);
                }
            }
        }

        // Runs when returning from PunchReadActivity after a successful punch. A nonzero score
        // means the success frame has not been shown yet. With the newer reading preference set,
        // the sound and frame are skipped but event 24 is still posted.
        if (punchPending && punchCanGetScore != 0) {
            if (pagerAdapter != null) {
                pagerAdapter.disablePunchButton();
            }
            if (!Preferences.isAfter4_1RcReadNew()) {
                if (isRcOldUser) {
                    playCheckinSound();
                } else {
                    playCheckinSoundNew();
                }
            }
            EventBus.getDefault().post(new MessageEvent(24, bookDetail._id));
        }
    }

    @Override
    protected void pageViewDataBury() {
        // Reports the page view with the book title as LessonName.
        BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", bookTitle);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (pagerAdapter != null) {
            // Dismissed before the screen-time report so no dialog stays attached while paused.
            pagerAdapter.dismissPopups();
        }
        long currentTimeMillis = System.currentTimeMillis();
        // pageStartTime comes from BaseActivity; the difference is the visible time in
        // milliseconds.
        BuryDataManager.getInstance().screenUb(currentTimeMillis - pageStartTime, getPageName());
    }

    @Override
    public void bookPunchSuccess(ReadPunchInfo info) {
        // Stores the awarded score and invite text for the success frame, and marks the punch
        // pending for onResume.
        punchCanGetScore = info.punchScore;
        inviteContent = info.inviteContent;
        inviteUrl = info.inviteUrl;
        punchPending = true;
        // Recording the current time makes checkTodayPunched treat old users as punched today on
        // the next detail load.
        Preferences.saveTodayPunchStatus(System.currentTimeMillis());
        startPunchReadActivity();
    }

    @Override
    public void bookPunchFail(int code, String message) {
        // Codes 103, 102 and 104 only show a toast. Any other failure code still opens
        // PunchReadActivity.
        if (code == 103) {
            ToastUtils.showErrorShortMessage("网络错误");
        } else if (code == 102) {
            ToastUtils.showErrorShortMessage("服务器开小差了~");
        } else if (code == 104) {
            ToastUtils.showErrorShortMessage("app开小差了~");
        } else {
            startPunchReadActivity();
        }
    }

    private void startPunchReadActivity() {
        // Passes the current punchAvailable, so that screen knows whether a punch can still be
        // made.
        PunchReadActivity.start(ReadDetailActivity.this, bookDetail, punchAvailable);
    }

    @Override
    protected void onDestroy() {
        if (pagerAdapter != null) {
            // The adapter was registered with AudioController in bindViews, so it is removed here
            // to avoid callbacks into a destroyed activity.
            AudioController.get().removeAudioControlListener(pagerAdapter);
        }
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The new-style feedback waits 1 s. It stops any sound still playing, creates a fresh player,
     * skipping start if creation returns null, and then shows the invite success frame.
     */
    private void playCheckinSoundNew() {
        BuryDataManager.getInstance().eventUb(getPageName(), "PopCheckinSuccess");
        handler.postDelayed(() -> {
            if (checkinSound != null && checkinSound.isPlaying()) {
                checkinSound.stop();
            }
            checkinSound = MediaPlayer.create(getApplicationContext(), R.raw.checkin);

            if (checkinSound != null) {
                checkinSound.start();
            }
            showPunchNewFrame();
        }, 1000);
    }

    private void playCheckinSound() {
        BuryDataManager.getInstance().eventUb(getPageName(), "PopCheckinSuccess");
        // Cleared immediately, so a second onResume before the delay fires does not replay the
        // feedback.
        punchPending = false;
        handler.postDelayed(() -> {
            if (checkinSound != null && checkinSound.isPlaying()) {
                checkinSound.stop();
            }
            checkinSound = MediaPlayer.create(getApplicationContext(), R.raw.checkin);
            if (checkinSound != null) {
                checkinSound.start();
            }
            showPunchFrame();
        }, 1000);
    }

    private void showPunchNewFrame() {
        // A score of -1 keeps the layout's default texts. Otherwise, for example, 5 becomes
        // "打卡成功，积分 +5", with the invite text below it. The score is then reset to 0 so onResume
        // will not show the frame again.
        mPunchInNewFrame.setVisibility(View.VISIBLE);
        if (punchCanGetScore != -1) {
            String text = String.format("打卡成功，积分 +%d", punchCanGetScore);
            mNewLabel.setText(text);
            mNewHint.setText(inviteContent);
        }
        punchCanGetScore = 0;

        FrescoUtils.loadGif("asset:///bubble_new.gif", mNewBubble);
        FrescoUtils.loadGif("asset:///punch_in.gif", mNewCheck);

        // One animation set is shared by the label, hint and both buttons. It is cleared after its
        // own duration so the views do not keep a finished animation attached.
        AnimationSet enterAnim = (AnimationSet) AnimationUtils.loadAnimation(ReadDetailActivity.this, R.anim.punch_in_anim);
        mNewLabel.setAnimation(enterAnim);
        mNewHint.setAnimation(enterAnim);
        mNewOk.setAnimation(enterAnim);
        mNewInvite.setAnimation(enterAnim);
        new Handler().postDelayed(() -> {
            if (mNewLabel != null) {
                mNewLabel.clearAnimation();
            }
            if (mNewHint != null) {
                mNewHint.clearAnimation();
            }
            if (mNewOk != null) {
                mNewOk.clearAnimation();
            }
            if (mNewInvite != null) {
                mNewInvite.clearAnimation();
            }
        }, enterAnim.getDuration());
        enterAnim.start();
    }

    private void showPunchFrame() {
        // Old-user frame: for example, a score of 5 shows "积分 +5". The same reset-to-0 and
        // animation clearing apply as in the new frame.
        mPunchInFrame.setVisibility(View.VISIBLE);
        if (punchCanGetScore != -1) {
            String text = String.format("积分 +%d", punchCanGetScore);
            mScore.setText(text);
        }
        punchCanGetScore = 0;

        FrescoUtils.loadGif("asset:///bubble.gif", mBubble);
        FrescoUtils.loadGif("asset:///punch_in.gif", mCheck);

        AnimationSet enterAnim = (AnimationSet) AnimationUtils.loadAnimation(ReadDetailActivity.this, R.anim.punch_in_anim);
        mLabel.setAnimation(enterAnim);
        mScore.setAnimation(enterAnim);
        mOk.setAnimation(enterAnim);
        new Handler().postDelayed(() -> {
            if (mLabel != null) {
                mLabel.clearAnimation();
            }
            if (mScore != null) {
                mScore.clearAnimation();
            }
            if (mOk != null) {
                mOk.clearAnimation();
            }
        }, enterAnim.getDuration());
        enterAnim.start();
    }

    @OnClick(R.id.punch_in_ok)
    public void punchInOK() {
        // Closes the frame and marks the local detail as punched. The button is re-enabled and
        // redrawn, so it switches to the punched state without a new request.
        mPunchInFrame.setVisibility(View.GONE);
        bookDetail.punchStatus = "punched";
        if (pagerAdapter != null) {
            pagerAdapter.enablePunchButton();
            pagerAdapter.updatePunchButton();
        }
    }

    @OnClick(R.id.punch_in_new_ok)
    public void punchInNewOk() {
        // Same as punchInOK, for the new-style frame.
        BuryDataManager.getInstance().eventUb(getPageName(), "CheckInPopClickOK", "book_name", bookTitle);
        mPunchInNewFrame.setVisibility(View.GONE);
        bookDetail.punchStatus = "punched";
        if (pagerAdapter != null) {
            pagerAdapter.enablePunchButton();
            pagerAdapter.updatePunchButton();
        }
    }

    @OnClick(R.id.punch_in_new_invite)
    public void punchInvite() {
        // Does the same as the OK button and also opens the share invitation screen with the "pfc"
        // argument.
        BuryDataManager.getInstance().eventUb(getPageName(), "CheckInPopClickInvite", "book_name", bookTitle);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickInvitePop");
        mPunchInNewFrame.setVisibility(View.GONE);
        bookDetail.punchStatus = "punched";
        if (pagerAdapter != null) {
            pagerAdapter.enablePunchButton();
            pagerAdapter.updatePunchButton();
        }
        ShareInvitationActivity.start(this, "pfc");
    }

    @Override
    protected void onStop() {
        // Paired with onRestart; the isRegistered checks keep register and unregister balanced
        // with onCreate and onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    protected void onRestart() {
        // Registers again before super, so a screen returning from the background receives events
        // 7 and 23.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onRestart();
    }

    @Override
    protected String getPageName() {
        // Used as the page key in every analytics event on this screen.
        return "ReadDetail";
    }
}
