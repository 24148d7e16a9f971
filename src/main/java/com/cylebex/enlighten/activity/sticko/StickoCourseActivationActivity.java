/*
 * Shows a course set that has not been activated yet. It reads the set id and name from the
 * launching intent, asks the injected presenter for the set's details, and on success does one of
 * two things. If the caller flagged the set as activated and the server agrees, it hands off to
 * the detail screen. Otherwise it themes the page with the returned colour, names, background and
 * presale images, plus an optional intro video. The presale image opens the returned sale link,
 * the activate button opens the exchange centre with this set's id, and video playback follows the
 * pause, resume and destroy callbacks and a bus event.
 */
package com.cylebex.enlighten.activity.sticko;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.me.exchange.ExchangeCenterActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.model.GuessYouLikeInfo;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.StickoCourseDetailInfo;
import com.cylebex.enlighten.model.StickoCourseListInfo;
import com.cylebex.enlighten.mvp.contract.StickoCourseContract;
import com.cylebex.enlighten.mvp.presenter.StickoCoursePresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.MDTextView;
import com.cylebex.videoplayer.VideoPlayerView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StickoCourseActivationActivity extends BaseActivity implements StickoCourseContract.View {

    /**
     * Filled by the application's component in onCreate; it must be injected before
     * requestCourseDetail uses it.
     */
    @Inject
    StickoCoursePresenter presenter;

    @BindView(R.id.ll_activate_layout)
    LinearLayout mActivateLayout;
    @BindView(R.id.fl_top)
    FrameLayout mTopLayout;
    @BindView(R.id.set_name)
    ZhTextView mSetName;
    @BindView(R.id.set_english_name)
    MDTextView mSetEnglishName;
    @BindView(R.id.iv_back)
    IconFontTextView mBack;
    @BindView(R.id.fl_video_layout)
    FrameLayout mVideoLayout;
    @BindView(R.id.fl_video_play)
    FrameLayout mVideoCoverLayout;
    @BindView(R.id.video_view)
    VideoPlayerView mVideoView;
    @BindView(R.id.sdv_presale)
    SimpleDraweeView mPreSaleView;
    @BindView(R.id.sdv_theme_bg)
    SimpleDraweeView mSdvThemeView;
    @BindView(R.id.tv_video_play)
    IconFontTextView mPlayIcon;
    @BindView(R.id.cv_video)
    CardView mCardView;

    private Unbinder unbinder;

    /**
     * Computed once in initView and reused later to size the presale image, so detail results must
     * arrive after initView has run.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Held so the play-icon listener can turn it into a player model when tapped.
     */
    private StickoCourseDetailInfo.Video video;

    /**
     * Extra key for a flag that no caller in this class sets; without it, hasActivated stays false
     * and the detail screen is never opened from here.
     */
    public static final String TYPE_HAS_ACTIVATED = "type_has_activated";
    private boolean hasActivated = false;
    /**
     * Stays null until a detail result arrives, and goToBuySet passes whatever it holds at tap
     * time.
     */
    public String sellLink;
    public String setName;
    public String setId;
    /**
     * Default theme colour, replaced by the server's colour in getStickoCourseDetailSuccess.
     */
    private int themeColor = Color.parseColor("#FF8700");
    /**
     * Set in onPause only when the video was playing, so onResume restarts playback that the user
     * had running and nothing else.
     */
    private boolean resumeVideoOnResume;

    /**
     * A null context or empty set id shows an error toast and starts nothing; the extra keys must
     * match those read in parseIntent.
     */
    public static void openStickoCourseActivationActivity(Context context, String setId, String setName) {
        if (context == null || TextUtils.isEmpty(setId)) {
            ToastUtils.showErrorShortMessage("示例核心套组id为空~");
            return;
        }

        Intent intent = new Intent(context, StickoCourseActivationActivity.class);
        intent.putExtra("type_set_id", setId);
        intent.putExtra("type_set_name", setName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticko_course_not_activate_activity);
        // Views are bound first, because initView and the later callbacks touch the bound fields.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        // The presenter must be attached before requestCourseDetail so that its result can reach
        // getStickoCourseDetailSuccess on this view.
        presenter.attachView(this);
        initView();
        requestCourseDetail();
    }

    private void initView() {
        // Parsed first, because the video tag below and the request that follows both need setName
        // and setId.
        parseIntent();
        SystemUtils.setStatusBarFullTransparent(this);
        SystemUtils.initSystemBar(mTopLayout);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.cylebex_orange));
        // Converts 26 dp to pixels for the rounded button corners; at a density of 3 this gives 78
        // px.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics());
        drawable.setCornerRadius(dp);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // The background is a GradientDrawable, and getStickoCourseDetailSuccess relies on this
        // when it casts it back to recolour the button.
        mActivateLayout.setBackground(drawable);

        // The video fills the screen width less 30 dp at a 4:3 ratio; on a 1080 px screen where
        // dp2px(30) is 90, the width is 990 and the height is 990 / 1.333 = 742.
        videoWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30);
        videoHeight = (int) (videoWidth / 1.333f);
        ViewGroup.LayoutParams layoutParams = mVideoView.getLayoutParams();
        layoutParams.width = videoWidth;
        layoutParams.height = videoHeight;
        mVideoView.setLayoutParams(layoutParams);
        // The card shares the same params object, so the card and the video keep identical sizes.
        mCardView.setLayoutParams(layoutParams);

        // Tags the player with page and lesson names, which the player can read back for its own
        // reporting.
        mVideoView.setTag(R.id.tag_page_name, getPageName());
        mVideoView.setTag(R.id.tag_lesson_name, setName);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            setId = intent.getStringExtra("type_set_id");
            setName = intent.getStringExtra("type_set_name");
            hasActivated = intent.getBooleanExtra(TYPE_HAS_ACTIVATED, false);
        }
    }

    private void requestCourseDetail() {
        addRequest(presenter.getStickoCourseDetail(setId));
    }

    /**
     * Reports a buy click with the lesson name, then passes the sale link to the scheme handler.
     */
    @OnClick(R.id.sdv_presale)
    public void goToBuySet() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickBuy", "LessonName", setName);
        SchemeJumpUtil.dealSchemeJump(this, sellLink, "", "", "so");
    }

    /**
     * Opens the exchange centre with a flag and this set's id, so that after exchanging, the flow
     * can lead to this set's detail.
     */
    @OnClick(R.id.ll_activate_layout)
    public void gotoExchange() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickActivate", "LessonName", setName);
        Bundle bundle = new Bundle();
        bundle.putBoolean("to_sticko_detail", true);
        bundle.putString("sticko_set_id", setId);
        ExchangeCenterActivity.openExchangeCenterActivity(this, bundle);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Runs before unbind, because unbind sets mVideoView to null and a later release call
        // would then fail.
        mVideoView.release();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The shared contract also delivers list and show results, which this screen ignores.
     */
    @Override
    public void getStickoCourseListSuccess(StickoCourseListInfo stickoCourseListInfo) {

    }

    @Override
    public void getStickoCourseShowSuccess(GuessYouLikeInfo stickoCourseShowInfo) {

    }

    @Override
    public void getStickoCourseShowFailed(String message) {

    }

    @Override
    public void getStickoCourseDetailSuccess(StickoCourseDetailInfo stickoCourseDetailInfo) {
        if (stickoCourseDetailInfo != null) {
            // Redirects only when the caller passed the activated flag and the server reports the
            // set as active; finish removes this screen before the detail screen opens.
            if (hasActivated && stickoCourseDetailInfo.isActive()) {
                finish();
                StickoCourseDetailActivity.openStickoCourseDetailActivity(this, stickoCourseDetailInfo.get_id(), stickoCourseDetailInfo.getName());
            } else {
                sellLink = stickoCourseDetailInfo.getPresaleUrl();
                // Falls back on the orange resource when the server colour cannot be used, and the
                // top bar and activate button share the result.
                themeColor = Util.parseColor(stickoCourseDetailInfo.getThemeColor(), R.color.cylebex_orange);
                mTopLayout.setBackgroundColor(themeColor);
                GradientDrawable gradientDrawable = (GradientDrawable) mActivateLayout.getBackground();
                gradientDrawable.setColor(themeColor);
                mSetName.setText(stickoCourseDetailInfo.getName());
                mSetEnglishName.setText(stickoCourseDetailInfo.getNameEn());

                // Without a video, the video area keeps its layout visibility and no play listener
                // is set.
                if (stickoCourseDetailInfo.getVideo() != null) {
                    mVideoLayout.setVisibility(View.VISIBLE);
                    mVideoCoverLayout.setVisibility(View.VISIBLE);
                    setVideo(stickoCourseDetailInfo.getVideo());
                    // A tap hides the cover, pauses app audio so the two do not play together, and
                    // plays the stored video with its second argument set to true.
                    mPlayIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mVideoCoverLayout.setVisibility(View.GONE);
                            AudioController.get().onPause();
                            mVideoView.playWithModel(KtxKt.toPlayerModel(video), true);
                        }
                    });
                }

                //主题背景
                int screenWidth = ScreenUtils.getScreenWidth();
                // The background keeps a 3.75:1 ratio, so a 1080 px screen gives an image height
                // of 288.
                int bgHeight = (int) (screenWidth / 3.75f);
                FrescoUtils.setImageUrl(mSdvThemeView, stickoCourseDetailInfo.getBackgroundImage(), screenWidth, bgHeight);

                //预购图片
                int presaleHeight = (int) (videoWidth / 3.286f);
                // The presale image is as wide as the video; with a width of 990 the height is 990
                // / 3.286 = 301.
                FrescoUtils.setImageUrlWithAliyun(mPreSaleView, stickoCourseDetailInfo.getProductImage(), videoWidth, presaleHeight);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeVideoOnResume) {
            mVideoView.onResume();
            resumeVideoOnResume = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The playing state is read before pausing, because after onPause it would always read as
        // stopped.
        if (mVideoView.isPlaying()) {
            resumeVideoOnResume = true;
        }
        mVideoView.onPause();
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // Replaces the stored intent, so parseIntent reads the new extras, including a
        // hasActivated value that falls back to false when absent.
        setIntent(newIntent);

        parseIntent();
        // Re-requests only when the new intent carries the activated flag, so that a now-active
        // set redirects to its detail screen.
        if (hasActivated) {
            requestCourseDetail();
        }
    }

    @Override
    protected String getPageName() {
        // Used both as the analytics page name and as the video's page tag.
        return "StickoLessonUnactivated";
    }

    @Override
    protected void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", setName);
    }

    private void setVideo(StickoCourseDetailInfo.Video video) {
        this.video = video;
        // The video must be non-null here; the only caller checks for this before calling.
        mVideoView.setTag(R.id.tag_video_name, this.video.getName());

        // Hides the player's title bar and full-screen control for this embedded video.
        mVideoView.getControllerWindow().withoutTitleBar().withoutFullScreen();
        AudioController.get().onPause();
        MainApplication.getInstance().setShowView(true);
        MainApplication.getInstance().showView();
    }

    /**
     * Delivered on the main thread, so the player can be touched directly; type 13 pauses the
     * video and every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.type) {
            case 13:
                pauseVideo();
                break;

            default:
                break;
        }
    }

    private void pauseVideo() {
        // mVideoView becomes null once the bindings are cleared.
        if (mVideoView != null) {
            mVideoView.onPause();
        }
    }
}
