/*
 * Shows a sticko course set that is not yet activated. It reads the set id, name and activation
 * flag from the launching intent, asks the injected presenter for the set detail, and fills the
 * header, buttons, preview video and images from the reply. onCreate binds views, registers with
 * EventBus and injects the presenter before init and requestDetail run, because both touch views
 * or the presenter. When the flag is set and the reply reports the set as active, the page closes
 * and opens the detail activity instead.
 */
package com.cylebex.enlighten.activity.courses.sticko;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.me.exchange.ExchangeCenterActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.StickoCourseDetailInfo;
import com.cylebex.enlighten.bean.StickoCourseListInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.mvp.contract.StickoCourseContract;
import com.cylebex.enlighten.mvp.presenter.StickoCoursePresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.MDTextView;
import com.cylebex.videoplayer.VideoPlayerView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 核心套组未激活页面
 */
public class StickoCourseActivationActivity extends BaseActivity implements StickoCourseContract.View {

    /**
     * Intent extra key for the activation flag. When it is true, a detail reply showing the set as
     * active redirects to the course detail page.
     */
    public static final String TYPE_HAS_ACTIVATED = "type_has_activated";
    public Unbinder unbinder;

    @BindView(R.id.fl_top)
    FrameLayout mTopLayout;
    @BindView(R.id.iv_back)
    IconFontTextView mBack;
    @BindView(R.id.sdv_theme_bg)
    SimpleDraweeView mSdvThemeView;
    @BindView(R.id.cv_video)
    CardView mCardView;
    @BindView(R.id.fl_video_layout)
    FrameLayout mVideoLayout;
    @BindView(R.id.fl_video_play)
    FrameLayout mVideoCoverLayout;
    @BindView(R.id.video_view)
    VideoPlayerView mVideoView;
    @BindView(R.id.tv_video_play)
    IconFontTextView mPlayIcon;
    @BindView(R.id.sdv_presale)
    SimpleDraweeView mPreSaleView;
    @BindView(R.id.ll_activate_layout)
    LinearLayout mActivateLayout;
    @BindView(R.id.set_name)
    ZhTextView mSetName;
    @BindView(R.id.set_english_name)
    MDTextView mSetEnglishName;


    @Inject
    public StickoCoursePresenter stickoCoursePresenter;

    /**
     * Read from the intent in initData. openStickoCourseActivationActivity never sets it, so it
     * stays false on that path.
     */
    public boolean hasActivated = false;

    public String setId;
    public String setName;
    public int videoWidth;
    public int videoHeight;
    /**
     * Presale URL from the last detail reply, opened by the buy button. It is null until that
     * reply arrives.
     */
    public String sellLink;
    public StickoCourseDetailInfo.Video video;
    public int themeColor = Color.parseColor("#FF8700");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticko_course_not_activate_activity);

        // Order matters here: views must be bound before init touches them, and the presenter must
        // be injected before attachView and requestDetail use it.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        MainApplication.getInstance().getBaseComponent().inject(this);

        stickoCoursePresenter.attachView(this);

        init();

        requestDetail();
    }

    public final void init() {
        initData();

        KtxKt.pauseAudio();

        SystemUtils.setStatusBarFullTransparent(this);

        SystemUtils.initSystemBar(mTopLayout);

        // The activate button gets a rounded orange drawable here. The detail reply later recolors
        // this same drawable, which relies on it being a GradientDrawable.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(getResources().getColor(R.color.cylebex_orange));
        // Converts 26 dp to pixels, for example 78 px on a screen with density 3.0.
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics());
        gradientDrawable.setCornerRadius(radius);
        //按钮背景渐变方式：线性(默认)
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        mActivateLayout.setBackground(gradientDrawable);



        // The video fills the screen width less 30 dp at a 4:3 ratio. With a 1080 px screen and a
        // 90 px margin, the width is 990 and the height is 990 / 1.333 = 742.
        videoWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30);
        videoHeight = (int) (videoWidth / 1.333f);

        ViewGroup.LayoutParams layoutParams = mVideoView.getLayoutParams();
        layoutParams.width = videoWidth;
        layoutParams.height = videoHeight;
        mVideoView.setLayoutParams(layoutParams);
        // The card gets the same params object, so it matches the video's size.
        mCardView.setLayoutParams(layoutParams);

        mVideoView.setTag(R.id.tag_page_name, getPageName());
        mVideoView.setTag(R.id.tag_lesson_name, setName);
    }

    /**
     * A null intent leaves the previous values in place. Missing extras give null strings and
     * false for the flag.
     */
    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            setId = intent.getStringExtra("type_set_id");
            setName = intent.getStringExtra("type_set_name");
            hasActivated = intent.getBooleanExtra(TYPE_HAS_ACTIVATED, false);
        }
    }

    /**
     * Stores the video for the play button's listener, strips the player's title bar and
     * fullscreen control, and pauses the audio controller before the video is shown.
     */
    public final void setupVideo(StickoCourseDetailInfo.Video item) {
        video = item;

        mVideoView.setTag(R.id.tag_video_name, item.getName());
        mVideoView.getControllerWindow().withoutTitleBar().withoutFullScreen();

        AudioController.get().onPause();
        MainApplication.getInstance().setShowView(true);
        MainApplication.getInstance().showView();
    }

    /**
     * Starts the activity only when the context is non-null and the id is non-empty; otherwise it
     * shows an error toast.
     */
    public static void openStickoCourseActivationActivity(Context context, String id, String name) {
        if (context != null && !TextUtils.isEmpty(id)) {
            Intent intent = new Intent(context, StickoCourseActivationActivity.class);
            intent.putExtra("type_set_id", id);
            intent.putExtra("type_set_name", name);
            IntentExtensionKt.startActivitySafely(intent, context);
        } else {
            ToastUtils.showErrorShortMessage("示例核心套组id为空~");
        }
    }


    @OnClick(R.id.git_go_buy_set)
    public void goToBuySet() {
        // Records a click event with the set name, then follows sellLink through the scheme jump
        // helper.
        BuryDataManager.getInstance().eventUb(getPageName(),"ClickBuy","LessonName",setName);
        //购买
        SchemeJumpUtil.dealSchemeJump(StickoCourseActivationActivity.this, sellLink, "", "", "so");
    }

    @OnClick(R.id.ll_activate_layout)
    public void gotoExchange() {
        BuryDataManager.getInstance().eventUb(getPageName(),"ClickActivate", "LessonName",this.setName);

        // Passes the set id and the to_sticko_detail flag to the exchange center.
        Bundle bundle = new Bundle();
        bundle.putBoolean("to_sticko_detail", true);
        bundle.putString("sticko_set_id", setId);

        ExchangeCenterActivity.openExchangeCenterActivity(this, bundle);
    }

    @Override
    public void onPause() {
        super.onPause();

        // wasPlaying tells onResume whether to restart playback. The player is paused either way.
        if (mVideoView.isPlaying()) {
            wasPlaying = true;
        }
        mVideoView.onPause();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so initData reads the new extras. A fresh detail request is sent
        // only when the new intent carries the activation flag.
        setIntent(intent);
        initData();
        if (hasActivated) {
            requestDetail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes only video that was playing at the last pause, then clears the flag.
        if (wasPlaying) {
            mVideoView.onResume();
            wasPlaying = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        mVideoView.release();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.type == 13) {
            pauseVideo();
        }
    }

    public final void pauseVideo() {
        if (mVideoView != null) {
            mVideoView.onPause();
        }
    }

    public boolean wasPlaying;

    @Override
    public void getStickoCourseDetailSuccess(StickoCourseDetailInfo detailInfo) {
        if (detailInfo != null) {
            // With the activation flag set and the set already active, this page closes and the
            // detail activity opens in its place.
            if (hasActivated && detailInfo.isActive()) {
                finish();
                StickoCourseDetailActivity.openStickoCourseDetailActivity(this, detailInfo.get_id(), detailInfo.getName());
            } else {
                sellLink = detailInfo.getPresaleUrl();

                // The parsed theme color tints the header and, through the cast below, the
                // activate button drawable created in init.
                themeColor = Util.parseColor(detailInfo.getThemeColor(), R.color.cylebex_orange);

                mTopLayout.setBackgroundColor(themeColor);

                // This cast holds only because init installed a GradientDrawable as this
                // background.
                GradientDrawable myGrad = (GradientDrawable) mActivateLayout.getBackground();
                myGrad.setColor(themeColor);

                mSetName.setText(detailInfo.getName());
                mSetEnglishName.setText(detailInfo.getNameEn());

                if (detailInfo.getVideo() != null) {
                    mVideoLayout.setVisibility(View.VISIBLE);

                    mVideoCoverLayout.setVisibility(View.VISIBLE);
                    setupVideo(detailInfo.getVideo());
                    // Tapping play hides the cover, pauses the audio controller and plays the
                    // stored video.
                    mPlayIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mVideoCoverLayout.setVisibility(View.GONE);

                            AudioController.get().onPause();
                            mVideoView.playWithModel(KtxKt.toPlayerModel(video), true);
                        }
                    });
                }


                int screenWidth = ScreenUtils.getScreenWidth();
                // The background banner's height is width / 3.75, so a 1080 px screen gives a 1080
                // x 288 image.
                int imageHeight = (int) (screenWidth / 3.75f);
                FrescoUtils.setImageUrl(mSdvThemeView, detailInfo.getBackgroundImage(), screenWidth, imageHeight);

                // The presale image follows the video width: 990 / 3.286 gives a height of 301 px.
                imageHeight = (int) (videoWidth / 3.286f);
                FrescoUtils.setImageUrlWithAliyun(mPreSaleView, detailInfo.getProductImage(), videoWidth, imageHeight);

            }
        }
    }

    public final void requestDetail() {
        // The request is passed to addRequest, and the reply comes back through
        // getStickoCourseDetailSuccess.
        addRequest(stickoCoursePresenter.getStickoCourseDetail(setId));
    }

    @Override
    public void getStickoCourseShowSuccess(GuessYouLikeInfo guessYouLikeInfo) {

    }

    @Override
    public void getStickoCourseShowFailed(String message) {

    }

    @Override
    public void getStickoCourseListSuccess(StickoCourseListInfo data) {

    }

    @Override
    public String getPageName() {
        return "StickoLessonUnactivated";
    }

    @Override
    public void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(),"LessonName",setName);
    }

}
