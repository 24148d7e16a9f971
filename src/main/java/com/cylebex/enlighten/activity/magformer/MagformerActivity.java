/*
 * Builds a two-tab course screen whose layout depends on a stored page state: state 0 shows a
 * sticky layout with an inline intro video above the tabs, and any other state shows a layout
 * without the video. Both layouts share one two-fragment pager adapter, and tab clicks switch the
 * pager and restyle the tab labels. On create the screen requests course info from the presenter.
 * getMgfCourseInfoSuccess stores that info, sets up the player when the intro has play info, and
 * passes the info to the parenting fragment. Playing the inline video saves state 1, and
 * dismissing the guide popup saves state 2, which the next launch reads.
 */
package com.cylebex.enlighten.activity.magformer;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.CustomerServiceAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.fragment.MagfBuildingGuideFragment;
import com.cylebex.enlighten.model.MagfBuildingGuideInfo;
import com.cylebex.enlighten.model.MgfCourseInfo;
import com.cylebex.enlighten.mvp.contract.MagformerContract;
import com.cylebex.enlighten.mvp.presenter.MagformerPresenter;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.view.CustomPopWindow;
import com.cylebex.enlighten.view.NoScrollViewPager;
import com.cylebex.enlighten.view.StickyNavLayout;
import com.cylebex.videoplayer.OnPlayerControlListener;
import com.cylebex.videoplayer.VideoPlayerView;

import javax.inject.Inject;

/**
 * Acts as the presenter's view; playVideo and toPlayVideo both return early until
 * getMgfCourseInfoSuccess has stored courseInfo.
 */
public class MagformerActivity extends BaseActivity implements MagformerContract.View {

    /**
     * initViews replaces whatever was injected here with a new presenter and attaches this view to
     * it before requesting course info.
     */
    @Inject MagformerPresenter presenter;

    /**
     * titleRl, titleLine, indicatorLayout and mViewPager are hidden together when the inline
     * player goes full screen and are shown again when it leaves full screen.
     */
    @BindView(R.id.titleRl) RelativeLayout titleRl;
    @BindView(R.id.line) View titleLine;
    @BindView(R.id.id_stickynavlayout_indicator) LinearLayout indicatorLayout;
    @BindView(R.id.id_stickynavlayout_viewpager) NoScrollViewPager mViewPager;
    /**
     * Pager and container used when pageState is not 0; they carry the same tab ids as the sticky
     * layout, so bindTabClicks looks the tabs up inside whichever container is showing.
     */
    @BindView(R.id.noVideoViewPager) NoScrollViewPager mNoVideoVp;
    @BindView(R.id.llNoVideo) LinearLayout llNoVideo;
    @BindView(R.id.layout_customer_service) View mCustomerService;
    @BindView(R.id.red_hint_task) View redHint;
    @BindView(R.id.guideBtn) IconFontTextView guideBtn;
    @BindView(R.id.stickyNavLayout) StickyNavLayout stickyNavLayout;
    @BindView(R.id.videoView) VideoPlayerView videoView;
    @BindView(R.id.videoCoverImg) SimpleDraweeView videoCoverImg;
    @BindView(R.id.playIcon) IconFontTextView videoPlayBtn;

    /**
     * instantiateItem overwrites these with the instances the pager attaches, so after the pager
     * creates its pages they point at the fragments it shows.
     */
    private MagformerParentingFragment parentingFragment;
    private MagfBuildingGuideFragment buildingGuideFragment;

    private PagerAdapter pagerAdapter;
    private CustomPopWindow guidePopWindow;

    /**
     * Null until the course request succeeds; the click handlers check it before use.
     */
    private MgfCourseInfo courseInfo;

    /**
     * Tab label colors: highlightColor marks the selected tab and normalColor the other one.
     */
    private int normalColor;
    private int highlightColor;
    private String coverUrl;
    /**
     * Set once the player has been released, so onPause and onDestroy, which both call
     * releaseVideoPlayer, release it at most once.
     */
    private boolean videoReleased;
    /**
     * Read from preferences at start: 0 selects the video layout, 1 gives the no-video layout and
     * also shows the guide popup on focus gain, and any other value gives the plain no-video
     * layout.
     */
    private int pageState;

    @Override protected String getPageName() {
        return "MagCourse";
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magformer);
        initViews();
    }

    private void initViews() {
        ButterKnife.bind(this);

        // The red dot on the task icon stays hidden unless the stored flag asks for it; jumpToTask
        // hides it again.
        boolean showHint = Preferences.getMgfShowRedHint();
        pageState = Preferences.getMgfPageState();
        if (showHint) redHint.setVisibility(View.VISIBLE);

        // 若播放音频则暂停
        if (AudioController.get().isPlay()) {
            AudioController.get().onPause();
        }

        Notifier.get().cancelAll();

        // Resolved before bindTabClicks because the tab click lambdas read these two fields.
        highlightColor = getResources().getColor(R.color.base_orange);
        normalColor = getResources().getColor(R.color.gray_33);

        parentingFragment = new MagformerParentingFragment();
        buildingGuideFragment = new MagfBuildingGuideFragment();
        // getItem returns the two fragment instances held in fields, and instantiateItem stores the
        // instance the pager actually uses, including one restored by the fragment manager, so
        // calls like parentingFragment.updateByCourseInfo reach the fragment the pager shows.
        // Position 0 is the parenting tab and any other position is the building guide.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override public Fragment getItem(int position) {
                return position == 0 ? parentingFragment : buildingGuideFragment;
            }

            @Override public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) parentingFragment = (MagformerParentingFragment) fragment;
                else buildingGuideFragment = (MagfBuildingGuideFragment) fragment;
                return fragment;
            }

            @Override public int getCount() {
                return 2;
            }
        };

        // PageState为0时显示视频，否则不显示视频
        if (pageState == 0) {
            // Video layout: swiping is off, so only tab clicks change pages, and the guide button
            // is hidden because the video plays inline.
            stickyNavLayout.setVisibility(View.VISIBLE);
            mViewPager.setScroll(false);
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setCurrentItem(0);
            guideBtn.setVisibility(View.GONE);
        }else {
            // No-video layout: the same adapter goes into the second pager, again with swiping
            // off.
            llNoVideo.setVisibility(View.VISIBLE);
            mNoVideoVp.setScroll(false);
            mNoVideoVp.setAdapter(pagerAdapter);
            mNoVideoVp.setCurrentItem(0);
        }

        bindTabClicks();

        // The view is attached before the course request is added, so the presenter has this
        // activity to report back to.
        presenter = new MagformerPresenter();
        presenter.attachView(this);
        // 获取视频信息
        addRequest(presenter.getMgfCourseInfo());
        new CustomerServiceAdapter(this, "mgf", mCustomerService, getPageName(), "", "");
    }

    /**
     * Task icon handler; fast repeat taps are dropped before jumpToTask runs.
     */
    @OnClick(R.id.iv_task) public void clickTask() {
        if (UIUtils.isFastClick()) return;
        jumpToTask();
    }

    /**
     * Guide button handler: opens the intro video in MgfVideoPlayActivity instead of inline, and
     * logs Status Hide to tell it apart from the inline play event, which logs Show.
     */
    @OnClick(R.id.guideBtn) public void toPlayVideo(View view) {
        if (UIUtils.isFastClick()) return;

        if (courseInfo == null) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayVideo","Status","Hide");
        MagfBuildingGuideInfo.Videos videos = new MagfBuildingGuideInfo.Videos();
        videos.setVideo(courseInfo.introduction);
        MgfVideoPlayActivity.openMgfVideoPlayActivity(MagformerActivity.this,"",videos,true);
    }

    /**
     * Logs the click, saves the red hint as clicked and hides it now, then navigates to the task
     * screen with the mgf key.
     */
    private void jumpToTask() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickScore");
        Preferences.saveMgfRedHintClicked();
        redHint.setVisibility(View.GONE);
        SchemeJumpUtil.goToTask(this, "mgf");
    }

    /**
     * Each tab click selects its pager page and shows only that tab's indicator. It then sets the
     * selected label to highlightColor at 18sp and the other to normalColor at 16sp, and logs
     * ClickCourse or ClickBuild.
     */
    private void bindTabClicks() {
        if (pageState == 0) {
            final View indicator1 = stickyNavLayout.findViewById(R.id.indicator1);
            final View indicator2 = stickyNavLayout.findViewById(R.id.indicator2);
            final ZhTextView tab1Txt = (ZhTextView) stickyNavLayout.findViewById(R.id.tab1Txt);
            final ZhTextView tab2Txt = (ZhTextView) stickyNavLayout.findViewById(R.id.tab2Txt);

            stickyNavLayout.findViewById(R.id.llTab1).setOnClickListener(v -> {
                mViewPager.setCurrentItem(0);
                indicator1.setVisibility(View.VISIBLE);
                indicator2.setVisibility(View.INVISIBLE);
                tab1Txt.setTextColor(highlightColor);
                tab1Txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tab2Txt.setTextColor(normalColor);
                tab2Txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickCourse");
            });

            stickyNavLayout.findViewById(R.id.llTab2).setOnClickListener(v -> {
                mViewPager.setCurrentItem(1);
                indicator1.setVisibility(View.INVISIBLE);
                indicator2.setVisibility(View.VISIBLE);
                tab2Txt.setTextColor(highlightColor);
                tab2Txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tab1Txt.setTextColor(normalColor);
                tab1Txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickBuild");
            });
        }else {
            // Same wiring as above, but against the no-video container and its pager.
            final View indicator1 = llNoVideo.findViewById(R.id.indicator1);
            final View indicator2 = llNoVideo.findViewById(R.id.indicator2);
            final ZhTextView tab1Txt = (ZhTextView) llNoVideo.findViewById(R.id.tab1Txt);
            final ZhTextView tab2Txt = (ZhTextView) llNoVideo.findViewById(R.id.tab2Txt);

            llNoVideo.findViewById(R.id.llTab1).setOnClickListener(v -> {
                mNoVideoVp.setCurrentItem(0);
                indicator1.setVisibility(View.VISIBLE);
                indicator2.setVisibility(View.INVISIBLE);
                tab1Txt.setTextColor(highlightColor);
                tab1Txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tab2Txt.setTextColor(normalColor);
                tab2Txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickCourse");
            });

            llNoVideo.findViewById(R.id.llTab2).setOnClickListener(v -> {
                mNoVideoVp.setCurrentItem(1);
                indicator1.setVisibility(View.INVISIBLE);
                indicator2.setVisibility(View.VISIBLE);
                tab2Txt.setTextColor(highlightColor);
                tab2Txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tab1Txt.setTextColor(normalColor);
                tab1Txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickBuild");
            });
        }

    }

    /**
     * The player is paused on every pause but released only when the activity is finishing, so
     * coming back from another screen keeps the player.
     */
    @Override protected void onPause() {
        super.onPause();
        videoView.onPause();
        releaseVideoPlayer();
    }

    /**
     * Covers the case where onPause ran while the activity was not finishing; if the player was
     * already released, videoReleased makes this call do nothing.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        releaseVideoPlayer();
    }

    /**
     * Example: with pageState 0 and an introduction holding one play info entry, the cover is
     * loaded and the player is set up. With pageState 1, or with empty play info, only the
     * parenting fragment is updated.
     */
    @Override public void getMgfCourseInfoSuccess(MgfCourseInfo courseInfo) {
        this.courseInfo = courseInfo;
        if (pageState == 0 && courseInfo.introduction != null && courseInfo.introduction.getPlayInfo() != null && courseInfo.introduction.getPlayInfo().size() > 0){
            coverUrl = courseInfo.introduction.getCover();
            initVideoPlayer();
        }
        // Runs on every success and uses the fragment reference that instantiateItem refreshed.
        parentingFragment.updateByCourseInfo(courseInfo);
    }

    /**
     * Focus can change more than once, so showGuidePopup may run repeatedly; its null check keeps
     * one popup window and one ShowGuide event per activity instance.
     */
    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (pageState == 1) showGuidePopup();
    }

    private void showGuidePopup() {
        View popupView = getLayoutInflater().inflate(R.layout.popup_mgf_guide, null);
        int[] location = new int[2];
        guideBtn.getLocationInWindow(location);
        if (guidePopWindow == null) {
            // Dropped from the guide button, shifted 135dp left and 40dp up, with the background
            // dimmed to 0.4 alpha. Dismissing it saves page state 2, so later launches read 2 and
            // skip the popup.
            guidePopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(popupView)
                .size(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .enableOutsideTouchableDissmiss(true)
                .setOutsideTouchable(true)
                .setTouchable(true)
                .setFocusable(true)
                .setOnDissmissListener(() -> {
                    Preferences.saveMgfPageState(2);
                })
                .create().showAsDropDown(guideBtn, -ScreenUtils.dp2px(135), -ScreenUtils.dp2px(40));
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowGuide");
        }
        // Tapping the popup logs ClickGuide and closes it through the shared guidePopWindow.
        popupView.setOnClickListener(v -> {
            if (UIUtils.isFastClick()) return;
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickGuide");
            guidePopWindow.dissmiss();
        });
    }

    /**
     * Loads the cover image and tags the player with the page name. It trims the controls to a
     * screencast option with no back icon or title, and reacts only to full screen changes.
     */
    private void initVideoPlayer() {
        FrescoUtils.setImageUrl(videoCoverImg,coverUrl);
        videoView.setTag(R.id.tag_page_name, getPageName());
        videoView.getControllerWindow().withoutBackIcon().withoutTitleName().withScreencast();
        videoView.setOnPlayerControlListener(new OnPlayerControlListener() {
            @Override public void onAnchor(int position) {}

            @Override public void onSelect(int groupPosition, int actualPosition) {}

            @Override public void onNext(int position) {}

            @Override public void onPrevious(int position) {}

            @Override public void onReplay(int position) {}

            // Full screen hides the title bar, divider, tab indicator and pager so the player
            // fills the screen; onStopFullScreen restores the same four views.
            @Override public void onStartFullScreen() {
                titleRl.setVisibility(View.GONE);
                titleLine.setVisibility(View.GONE);
                indicatorLayout.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
            }

            @Override public void onStopFullScreen() {
                titleRl.setVisibility(View.VISIBLE);
                titleLine.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                indicatorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The cover image and the play icon both start inline playback. Both are hidden, the player is
     * shown and given the introduction converted to a player model, and page state 1 is saved so
     * the next launch opens the no-video layout with the guide popup.
     */
    @OnClick({R.id.videoCoverImg, R.id.playIcon}) public void playVideo(View view) {
        if (courseInfo == null || courseInfo.introduction == null) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayVideo","Status","Show");
        videoCoverImg.setVisibility(View.GONE);
        videoPlayBtn.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        videoView.playWithModel(KtxKt.toPlayerModel(courseInfo.introduction), true);
        Preferences.saveMgfPageState(1);
    }

    /**
     * A plain pause leaves the player alive; only a finishing activity releases it.
     */
    private void releaseVideoPlayer() {
        if (videoReleased) return;

        if (isFinishing()) {
            videoView.release();
            videoReleased = true;
        }
    }

}
