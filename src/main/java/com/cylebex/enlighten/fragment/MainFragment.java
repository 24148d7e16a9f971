/*
 * Builds the child home screen and keeps it in step with server data. getContentView binds the
 * views, injects the two presenters, draws cached course data first and then fires the network
 * requests. The presenters answer through the MainContract and GetCertificateContract callbacks,
 * which fill the course carousel, purchase banners, score banner, VIP tiles and the paged "guess
 * you like" grid. Two lists are shared with their adapters: courseOrder (course keys) and
 * guessCommodities (grid items); guessYouLikePage tracks paging. Sticky EventBus messages chain
 * the start-up popups: 41 asks for the join-group dialog, 42 is posted when that step ends, 43
 * asks for the VIP card, and 44 starts the family-relation check.
 */
package com.cylebex.enlighten.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cylebex.common.utils.ShapeUtil;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.mgfol.MgfOlLessonsActivity;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeCourseListActivity;
import com.cylebex.enlighten.activity.courses.classical.ClassicalThemeListActivity;
import com.cylebex.enlighten.activity.courses.classical.MasterSpeechActivity;
import com.cylebex.enlighten.activity.courses.classical.WelcomeClassicalActivity;
import com.cylebex.enlighten.activity.common.ShareInvitationActivity;
import com.cylebex.enlighten.activity.courses.lesson.CourseActivity;
import com.cylebex.enlighten.activity.courses.MyCourseListActivity;
import com.cylebex.enlighten.activity.courses.magformer.MagformerActivity;
import com.cylebex.enlighten.constants.ClassTypeEnum;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeActivity;
import com.cylebex.enlighten.activity.courses.read.ReadListActivity;
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseListActivityNew;
import com.cylebex.enlighten.activity.content.animation.AnimationGalleryActivity;
import com.cylebex.enlighten.activity.vip.ToyGalleryActivity;
import com.cylebex.enlighten.activity.vip.VipGameGalleryActivity;
import com.cylebex.enlighten.activity.vip.VipMusicGalleryActivity;
import com.cylebex.enlighten.activity.vip.VipParentingGalleryActivity;
import com.cylebex.enlighten.activity.vip.VipStoryGalleryActivity;
import com.cylebex.enlighten.adapter.CommonBannerAdapter;
import com.cylebex.enlighten.adapter.MainGuessYouLikeAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.ClassicalThemeModel;
import com.cylebex.enlighten.model.CommonBannerInfo;
import com.cylebex.enlighten.bean.GuessCommodity;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.bean.HomeScoreBannerInfo;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.model.HomeVipLessonInfo;
import com.cylebex.enlighten.bean.MainCourseInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.MyCourseInfo;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.model.VipCardReceiveInfo;
import com.cylebex.enlighten.mvp.contract.GetCertificateContract;
import com.cylebex.enlighten.mvp.contract.MainContract;
import com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter;
import com.cylebex.enlighten.mvp.presenter.MainPresenter;
import com.cylebex.enlighten.receiver.NetStateChangedReceiver;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.ClassRemindUtil;
import com.cylebex.enlighten.util.DateUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.FullyStaggeredGridLayoutManager;
import com.cylebex.enlighten.util.NotificationsUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.RatioUtils;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.fragment.base.BaseFragment;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.CustomPopWindow;
import com.cylebex.enlighten.view.JoinWxGroupDialog;
import com.cylebex.enlighten.view.LooperView;
import com.cylebex.enlighten.view.MDTextView;
import com.cylebex.enlighten.view.ParentageRelationshipDialog;
import com.cylebex.enlighten.view.pullableview.PullToRefreshLayout;
import com.cylebex.enlighten.view.pullableview.PullableScrollView;
import com.cylebex.enlighten.view.vip.ReceiveVipDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is the view for both presenters: each presenter is attached in getContentView and
 * calls back into the overridden contract methods below. No request is sent before that attach.
 */
public class MainFragment extends BaseFragment implements GetCertificateContract.View, MainContract.View {

    /**
     * Inflated once in getContentView and returned to the base class as the fragment's content.
     */
    private View rootView;
    @BindView(R.id.recommend) ZhTextView ztvRecommend;
    @BindView(R.id.tv_lesson_label) ZhTextView tvLessonLabel;
    @BindView(R.id.tv_mall_label) ZhTextView tvMallLabel;
    @BindView(R.id.tv_game_label) ZhTextView tvGameLabel;
    @BindView(R.id.fl_to_game) View flToGame;
    /**
     * Filled by getBaseComponent().inject(this) in getContentView, which runs after EventBus
     * registration. It can still be null when a sticky event arrives during register, so
     * onMessageEvent checks it before use.
     */
    @Inject MainPresenter mainPresenter;
    @Inject GetCertificatePresenter certificatePresenter;

    /**
     * Both banner adapters are created in initBannerAdapters; getInviteBanner and getMallBanner
     * skip the refresh while they are still null.
     */
    private CommonBannerAdapter<HomeVipGalleryBannerInfo> lessonBannerAdapter;
    private CommonBannerAdapter<CommonBannerInfo> mallBannerAdapter;
    /**
     * Set from getCertificateDataSuccess and handed to WelcomeClassicalActivity on a first entry
     * into the classical course. It stays null if the certificate request was never made, which
     * happens when the cm level is not 1.
     */
    private ClassicalThemeModel.ClassicalThemeInfo.ShareInfo shareInfo;

    /**
     * Each URL is written by onBannerClick just before the matching open method reads it, so they
     * always hold the last clicked banner of that type.
     */
    private String musicCourseUrl, classicalBannerUrl, soBannerUrl, readBannerUrl;
    /**
     * Last course payload, from the cache or the network; every bind*Course method reads it while
     * the course adapter binds.
     */
    private MainCourseInfo courseInfo;
    /**
     * Course keys in server order, backing courseAdapter; getCourseSuccess clears it and refills
     * it from data.lessons.order.
     */
    private List<String> courseOrder = new ArrayList<>();
    /**
     * Backs guessYouLikeAdapter; cleared when page 1 arrives and appended for each later page.
     */
    private List<GuessCommodity> guessCommodities = new ArrayList<>();
    private MainGuessYouLikeAdapter guessYouLikeAdapter;
    private CommonAdapter<String> courseAdapter;
    private NetStateChangedReceiver netStateReceiver;

    /**
     * Becomes true with the first network course result. Event 41 uses it to tell "course not
     * loaded yet" from "loaded, but no join-group dialog was needed".
     */
    private boolean courseFetched = false;
    /**
     * Records an event 41 that arrived before the dialog could be shown. bindMeCourse consumes it:
     * it either shows the dialog or posts 42.
     */
    private boolean joinGroupPending = false;
    /**
     * Lets onResume tell the first resume, whose data getContentView already requested, from later
     * returns that need a refresh.
     */
    private boolean firstResume = true;
    /**
     * Set in bindClassicalCourse from the lesson index (true when above 0). openClassicalCourse
     * uses it to pick the first-entry path.
     */
    private boolean hasClassicalProgress = false;
    /**
     * classicalIndex stays -1 until a classical card is bound. lessonIndex holds the reading
     * lesson's index, and -1 there switches to the locally saved book.
     */
    private int classicalIndex = -1, lessonIndex;
    /**
     * Set by scrollChangedListener once a label is at least partly on screen, and reset on every
     * touch-up in initScrollListener.
     */
    private boolean mallLabelVisible = false, gameLabelVisible = false;
    /**
     * Starts true so the join-group dialog is never shown from cached course data, only after a
     * network result.
     */
    private boolean courseFromCache = true;
    /**
     * Toggled by onResume and onPause; checkNotificationDialog only shows while this is true.
     */
    private boolean isForeground = true;
    /**
     * Set when event 43 arrives before mainPresenter is injected; getContentView sends the
     * deferred VIP card request and clears it.
     */
    private boolean vipCardPending = false;
    /**
     * Position of the goods looper saved in onPause. findLooperStartIndex resumes from it, and
     * requestMainData resets it to 0 so a full reload starts from the first image.
     */
    private int goodsLooperIndex = 0;

    /**
     * Pull-to-refresh container whose listener is PullableViewListener. hideLoading and
     * getGuessYouLikeSuccess end its refresh and load-more states.
     */
    @BindView(R.id.refresh_view) PullToRefreshLayout mRefreshView;
    /**
     * Outer scroll view: it carries the label scroll listener, its pull-up is turned off once the
     * grid runs out, and it is scrolled to the bottom after an empty load-more.
     */
    @BindView(R.id.pull_scrollableview) PullableScrollView mPullableScrollView;
    /**
     * Horizontal course strip. Its adapter is swapped between courseAdapter and a footer wrapper,
     * depending on how many keys there are.
     */
    @BindView(R.id.rv_main_course) RecyclerView rvMainCourse;

    //积分banner
    @BindView(R.id.ll_root_layout) LinearLayout mRootLayout;
    /**
     * The score banner views below are filled either from server text in updateIntegralBanner or
     * from stored values in refreshIntegralView.
     */
    @BindView(R.id.zh_integral) MDTextView mIntegralNum;
    /**
     * Cycles the exchangeable goods images. Its current index is saved on pause and restored
     * through findLooperStartIndex.
     */
    @BindView(R.id.lv_goodsloopview) LooperView mGoodsLooperView;
    @BindView(R.id.tv_integral_top) TextView mTvIntegralTop;
    @BindView(R.id.tv_integral_bottom) TextView mTvIntegralBottom;
    @BindView(R.id.tv_invite_or_earn) ZhXiTextView mTvInviteOrEarn;
    @BindView(R.id.fl_button_layout) FrameLayout mButtonLayout;
    @BindView(R.id.ll_integral_left) LinearLayout mIntegralLayoutLeft;
    @BindView(R.id.ll_integral_right) LinearLayout mIntegralLayoutRight;
    @BindView(R.id.ll_integral_whole_layout) LinearLayout mIntegralWholeLayout;
    @BindView(R.id.ll_integral_content) LinearLayout mLlIntegralContent;
    /**
     * Shimmer runs only for users with a paid course, matching the purchased state used for the
     * score banner.
     */
    @BindView(R.id.sfl_container) ShimmerFrameLayout mShimmer;
    @BindView(R.id.sdv_vip_music) SimpleDraweeView mVipMusicView;
    @BindView(R.id.sdv_vip_game) SimpleDraweeView mVipGameView;
    @BindView(R.id.sdv_vip_parenting) SimpleDraweeView mVipParentingView;
    @BindView(R.id.sdv_vip_anim) SimpleDraweeView mVipAnimView;
    @BindView(R.id.sdv_vip_story) SimpleDraweeView mVipStoryView;
    @BindView(R.id.sdv_vip_toy) SimpleDraweeView mVipToyView;
    /**
     * Shows the server slogan from getHomeVipLessonBgSuccess, but only when that slogan is not
     * empty.
     */
    @BindView(R.id.tv_vip_content) TextView mVipContent;
    @BindView(R.id.ll_integral_bottom_container) LinearLayout mllIntegralBottomContainer;
    @BindView(R.id.tv_no_more_data) TextView tvNoMoreData;

    @BindView(R.id.lesson_banner) BGABanner mLessonBanner;
    @BindView(R.id.mall_banner) BGABanner mMallBanner;
    /**
     * Guards the asset GIF load so it happens once per fragment instance, however often the button
     * is shown again.
     */
    private boolean needLoadGif = true;

    /**
     * Target for the free-to-annual button, taken from the VIP lesson response. While it is null
     * or empty the click only records the event.
     */
    private String preLink = null;

    /**
     * Created once in getContentView and reused. onDestroyView drops it only if it was showing at
     * that time.
     */
    private ParentageRelationshipDialog relationshipDialog;
    /**
     * Created lazily in bindMeCourse when the music course has started, and set back to null by
     * its own dismiss listener so it can be rebuilt.
     */
    private JoinWxGroupDialog joinWxGroupDialog;


    @BindView(R.id.rv_commoditys) RecyclerView rvCommodity;//猜你喜欢数据
    @BindView(R.id.tv_commodity_title) TextView tvCommodityTitle;
    @BindView(R.id.ll_commodity_more) LinearLayout llCommodityMore;// 猜你喜欢 更多

    @BindView(R.id.tv_next) IconFontTextView tvNext;

    @BindView(R.id.ll_parents_course_layout) LinearLayout llParentsCourseLayout;
    @BindView(R.id.ll_baby_course_layout) LinearLayout llBabyCourseLayout;
    @BindView(R.id.ll_parents_course_container) LinearLayout llParentsCourseContainer;
    @BindView(R.id.ll_main_course_container) LinearLayout llMainCourseContainer;
    @BindView(R.id.ll_baby_course_container) LinearLayout llBabyCourseContainer;
    @BindView(R.id.sdvRecomAlbum) SimpleDraweeView sdvRecomAlbum;
    @BindView(R.id.txtRecomAlbumName) TextView txtRecomAlbumName;
    @BindView(R.id.iv_music_cd_read) ImageView ivMusicCdRead;
    @BindView(R.id.iv_music_cd) ImageView ivMusicCd;
    /**
     * Free-to-annual button. Its visibility is decided again in every call to
     * updateTeamYearCardButton.
     */
    @BindView(R.id.sdv_free_to_annual) SimpleDraweeView sdvFreeToAnnual;

    /**
     * Runs from getContentView, onResume, setUserVisibleHint and event 49, so the button follows
     * the stored flag on each return to the page. The show event is recorded every time the button
     * is made visible, not only the first time.
     */
    private void updateTeamYearCardButton() {
        if (Preferences.needShowTeamYearCardButton(true, getPageName())) {
            if (needLoadGif) {
                FrescoUtils.loadGif("asset:///free_to_annual.gif", sdvFreeToAnnual);
                needLoadGif = false;
            }
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowVIPEvent");
            sdvFreeToAnnual.setVisibility(View.VISIBLE);
        } else {
            sdvFreeToAnnual.setVisibility(View.GONE);
        }
    }

    /**
     * Both callbacks wait 800 ms on a Handler bound to the calling thread's looper before acting,
     * and the pull-to-refresh state is ended later by hideLoading or the guess-you-like callbacks.
     */
    public class PullableViewListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            new Handler().postDelayed(() -> {
                // A pull-down reloads everything from page 1, including both promo banners.
                reloadFirstPage();
            }, 800);
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            new Handler().postDelayed(() -> {
                // Marks this request as user-triggered, so that if it returns an empty page
                // getGuessYouLikeSuccess scrolls down to reveal the no-more-data text.
                needScrollAfterLoadMore = true;
                loadNextGuessPage();
            }, 800);
        }
    }

    /**
     * The page must be reset before requestMainData, which requests guessYouLikePage; a reply for
     * page 1 then makes getGuessYouLikeSuccess clear the old grid.
     */
    private void reloadFirstPage() {
        guessYouLikePage = 1;
        requestMainData();
        requestBannerData();
    }

    /**
     * Requests whatever page is current. getGuessYouLikeSuccess increments it only after a
     * non-empty page, so a failed or empty load asks for the same page next time. Example: after
     * page 1 loads, the counter is 2 and a pull-up fetches page 2.
     */
    private void loadNextGuessPage() {
        addRequest(mainPresenter.getGuessYouLike(guessYouLikePage));
    }

    /**
     * The ratio is half of (screen width minus 45 dp), divided by 165 dp. Example at density 3 on
     * a 1080 px screen: (1080 − 135) / 2 = 472.5 px, and 472.5 / 495 ≈ 0.955. The same value is
     * applied to all five views.
     */
    private void adjustImageRatios() {
        float lessonRatio = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2pxToFloat(45)) / 2 / ScreenUtils.dp2pxToFloat(165);
        RatioUtils.setRatio(lessonRatio, ivMusicCd);
        RatioUtils.setRatio(lessonRatio, ivMusicCdRead);
        RatioUtils.setRatio(lessonRatio, sdvRecomAlbum);
        RatioUtils.setRatio(lessonRatio, txtRecomAlbumName);
        RatioUtils.setRatio(lessonRatio, ztvRecommend);
    }

    /**
     * The order of steps matters. Views are bound before anything touches them. EventBus is
     * registered next, and sticky events are delivered during register(), while the presenters are
     * still null. After injection and attach, the cached course is drawn, the adapters are built
     * and the network requests are fired. Any VIP request deferred during registration is sent
     * last.
     */
    @Override
    public View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, rootView);
        // Sticky events are delivered during this register() call, before injection below. That is
        // why event 43 may only set vipCardPending here, and why a 41 sets joinGroupPending
        // because no course has been fetched yet.
        EventBus.getDefault().register(this);

        SystemUtils.initSystemBar(mRootLayout);
        // Injection has to come before attachView, which needs the injected presenters.
        MainApplication.getInstance().getBaseComponent().inject(this);
        mainPresenter.attachView(this);
        certificatePresenter.attachView(this);
        //下拉刷新的布局
        mRefreshView.setOnRefreshListener(new MainFragment.PullableViewListener());

        // Adds the label-visibility scroll listener, which onDestroyView removes again.
        initScrollListener();

        //猜你喜欢显示列表布局
        FullyStaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvCommodity.setLayoutManager(layoutManager);
        guessYouLikeAdapter = new MainGuessYouLikeAdapter(getContext(), guessCommodities);
        // A tap goes to onGuessItemClick with the adapter position; long presses are not consumed.
        guessYouLikeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onGuessItemClick(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvCommodity.setItemAnimator(new DefaultItemAnimator());
        rvCommodity.setAdapter(guessYouLikeAdapter);
        // Nested scrolling is off so the grid scrolls as part of the outer PullableScrollView
        // instead of on its own.
        rvCommodity.setNestedScrollingEnabled(false);

        // Glide image loading is paused while the grid moves and resumed once it settles to idle,
        // so scrolling is not slowed by decoding.
        rvCommodity.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getContext()).resumeRequests(); //开启图片加载
                } else {
                    Glide.with(getContext()).pauseRequests(); //关闭图片加载
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int j) {
                super.onScrolled(recyclerView, i, j);
            }
        });

        tvCommodityTitle.setText("萌娃创意展示");

        // Horizontal list whose items are the course keys in courseOrder, each drawn with
        // item_main_course.
        rvMainCourse.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvMainCourse.setAdapter(courseAdapter = new CommonAdapter<String>(getActivity(), R.layout.item_main_course, courseOrder) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                bindMainCourseItem(holder, item, position);
            }

            // Dispatches on the key. Only the exact keys me, cm, so, rc and mgf match a case. Any
            // other key falls to default, where the prefixes pfc and mgfOl are tested. A key such
            // as "mgfOl_7" therefore reaches bindMgfOlCourse, not bindMgfCourse. An empty key
            // returns early and skips the margin step.
            protected void bindMainCourseItem(ViewHolder holder, String key, int position) {
                // cm = 古诗名 me = 儿歌 so = stickopop rc = 绘本 pfc = 家长课大学
                switch (key) {
                    case "me":
                        bindMeCourse(holder, position, key);
                        break;
                    case "cm":
                        bindClassicalCourse(holder, position, key);
                        break;
                    case "so":
                        bindStickoCourse(holder, position, key);
                        break;
                    case "rc":
                        bindReadCourse(holder, position, key);
                        break;
                    case "mgf":
                        bindMgfCourse(holder, position, key);
                        break;
                    default:
                        if (TextUtils.isEmpty(key)) {
                            return;
                        }
                        if (key.startsWith("pfc")) {
                            bindPfcCourse(holder, position, key);
                        }
                        // mgfOl = 线下活动
                        if (key.startsWith("mgfOl")) {
                            bindMgfOlCourse(holder, position, key);
                        }
                        break;
                }
                // When at most four keys exist, the last card gets a 20 dp right margin because no
                // footer follows it. Example: three keys, so position 2 gets the margin.
                if (courseOrder.size() <= 4 && position == courseOrder.size() - 1) {
                    RelativeLayout.LayoutParams pl = (RelativeLayout.LayoutParams) holder.getView(R.id.srl_container).getLayoutParams();
                    pl.rightMargin = ScreenUtils.dp2px(20);
                }
            }


            // Caps the strip at four cards. With six keys, four cards show and the footer added by
            // getCourseSuccess leads to the full list.
            @Override
            public int getItemCount() {
                return courseOrder.size() <= 4 ? courseOrder.size() : 4;
            }
        });
        adjustImageRatios();//宽高自适应

        // Cached data is drawn first with isFromCache true, so courseFetched stays false and
        // neither the notification dialog nor the join-group dialog can fire before a network
        // result.
        getCourseSuccess(Preferences.getMainCourseInfo(), true);
        initBannerAdapters();
        initIntegralView();
        // Only created when absent, so a dialog kept from an earlier view is reused.
        if (relationshipDialog == null) {
            relationshipDialog = new ParentageRelationshipDialog();
        }
        requestMainData();
        requestBannerData();
        // Sends the VIP card request that event 43 deferred during registration, now that
        // mainPresenter exists.
        if (vipCardPending) {
            vipCardPending = false;
            addRequest(mainPresenter.getVipCardReceiveInfo());
        }
        initLessonLabelLayoutListener();
        // The registration made here is undone in onDestroyView.
        registerNetStateChangedReceiver();
        updateTeamYearCardButton();
        return rootView;
    }

    /**
     * Marks a label as seen when any part of it lies inside the visible rect. The flags are only
     * set to true here; initScrollListener resets them on touch-up.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {

        @Override
        public void onScrollChanged() {
            if (tvMallLabel.getLocalVisibleRect(new Rect())) {
                mallLabelVisible = true;
            }
            if (tvGameLabel.getLocalVisibleRect(new Rect())) {
                gameLabelVisible = true;
            }
        }
    };

    /**
     * cancelRequest runs first, before the new batch is added. The certificate is requested only
     * when the stored cm level is 1. The looper index is reset so the score banner reply starts
     * its images at 0.
     */
    private void requestMainData() {
        cancelRequest();
        addRequest(mainPresenter.getMainCourse());
        if (1 == Preferences.getCmLevel()) {
            addRequest(certificatePresenter.getCertificateData());
        }
        goodsLooperIndex = 0;

        addRequest(mainPresenter.getHomeScoreBanner());//请求顶部嵌入banner及兑换列表
        addRequest(mainPresenter.getHomeVipLessonBg());
        addRequest(mainPresenter.getGuessYouLike(guessYouLikePage));
    }

    /**
     * Promo banners are split out so setUserVisibleHint can refresh them without reloading the
     * whole page.
     */
    private void requestBannerData() {
        addRequest(mainPresenter.getInviteBanner());
        addRequest(mainPresenter.getMallBanner());
    }

    /**
     * Returning false from onTouch leaves scrolling and the pull gestures to the scroll view. The
     * listener only watches for ACTION_UP to clear the label flags.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initScrollListener() {
        mPullableScrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);

        mPullableScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mallLabelVisible = false;
                    gameLabelVisible = false;
                }
                return false;
            }
        });

    }

    /**
     * May run before the view exists, so it checks getActivity and the nullable views. The shimmer
     * is toggled only for paid-course users. The adapter is told about visibility in both
     * directions, and rebinds only on becoming visible. super is called last, after this
     * fragment's own handling.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && getActivity() != null) {
            requestBannerData();
            addRequest(mainPresenter.getHomeScoreBanner());
            if (Preferences.hasPaidCourse() && mShimmer != null) {
                mShimmer.startShimmer();
            }
            updateTeamYearCardButton();
        } else {
            if (Preferences.hasPaidCourse() && mShimmer != null) {
                mShimmer.stopShimmer();
            }
        }
        if (guessYouLikeAdapter != null) {
            guessYouLikeAdapter.setVisibleToUser(isVisibleToUser);
            if (isVisibleToUser) {
                guessYouLikeAdapter.notifyDataSetChanged();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The first resume only records the screen event and marks the grid visible, since
     * getContentView already sent the requests. Each later resume re-fetches the score banner and
     * the course list.
     */
    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
        if (firstResume) {
            firstResume = false;
            BuryDataManager.getInstance().screenUb(getPageName());
            if (guessYouLikeAdapter != null) {
                guessYouLikeAdapter.setVisibleToUser(true);
                guessYouLikeAdapter.notifyDataSetChanged();
            }
        } else {
            addRequest(mainPresenter.getHomeScoreBanner());
            addRequest(mainPresenter.getMainCourse());
        }
        updateTeamYearCardButton();
    }

    @OnClick(R.id.sdv_vip_music)
    public void goMusic() {
        // isFastClick drops repeated taps; the same guard starts most click handlers here.
        if (UIUtils.isFastClick()) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMusicHall");
        if (getActivity() != null) {
            VipMusicGalleryActivity.openVipMusicActivity(getActivity());
        }
    }

    @OnClick(R.id.sdv_vip_story)
    public void goStory() {
        if (UIUtils.isFastClick()) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickStoryHall");
        if (getActivity() != null) {
            VipStoryGalleryActivity.openVipStoryGalleryActivity(getActivity());
        }
    }

    @OnClick(R.id.sdv_vip_toy)
    public void goToy() {
        if (UIUtils.isFastClick()) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickToys");
        startActivity(new Intent(getContext(), ToyGalleryActivity.class));
    }

    @OnClick(R.id.sdv_vip_game)
    public void goGame() {
        if (UIUtils.isFastClick()) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickGames");
        if (getActivity() != null) {
            VipGameGalleryActivity.openVipGameActivity(getActivity());
        }
    }

    /**
     * Only records the click; it does not navigate anywhere.
     */
    @OnClick(R.id.ll_commodity_more)
    public void goCommodityByMore(View view) {
        if (UIUtils.isFastClick()) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMoreGoods");

    }

    /**
     * Called once with cached data from getContentView and then by the presenter with network
     * data. Each of the three sections is shown or hidden on its own. A null payload still
     * replaces courseInfo but leaves every view as it was.
     */
    @Override
    public void getCourseSuccess(MainCourseInfo data, boolean isFromCache) {
        courseFromCache = isFromCache;
        if (!isFromCache) {
            courseFetched = true;
        }
        courseInfo = data;

        if (courseInfo == null) {
            return;
        }

        // A missing or empty order list hides the whole course section and leaves courseOrder
        // untouched.
        if (data.lessons == null || data.lessons.order == null || data.lessons.order.size() <= 0) {
            llMainCourseContainer.setVisibility(View.GONE);
        } else {
            llMainCourseContainer.setVisibility(View.VISIBLE);
            courseOrder.clear();
            courseOrder.addAll(data.lessons.order);

            // More than four keys wraps the adapter with a footer that opens the full course list.
            // A new wrapper and footer are built on each call.
            if (courseOrder.size() > 4) {
                HeaderAndFooterWrapper mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(courseAdapter);
                View footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_foot_main_course, null, false);
                mHeaderAndFooterWrapper.addFootView(footView);
                footView.setOnClickListener(v -> {
                    if (UIUtils.isFastClick()) return;
                    if (getActivity() != null) {
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMyCourseAllCard");
                        MyCourseListActivity.openMyCourseListActivity(getActivity(), "Home");
                    }
                });
                rvMainCourse.setAdapter(mHeaderAndFooterWrapper);
            } else {
                rvMainCourse.setAdapter(courseAdapter);
            }

            courseAdapter.notifyDataSetChanged();
            // Shows the full key count even when only four cards fit. Example: six keys gives
            // "我的课程（6）". initLessonLabelLayoutListener waits for text with this prefix before
            // placing the reading guide.
            tvLessonLabel.setText("我的课程（" + courseOrder.size() + "）");
        }

        //bannerlist
        if (data.lessonBanners == null || data.lessonBanners.size() <= 0) {
            // Views are cleared before rebuilding so repeated calls (cache, then network) do not
            // stack duplicate banners.
            llBabyCourseContainer.setVisibility(View.GONE);
        } else {
            llBabyCourseContainer.setVisibility(View.VISIBLE);
            llBabyCourseLayout.removeAllViews();
            for (MainCourseInfo.Banner banner : data.lessonBanners) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_cm_unpaid, null, false);
                SimpleDraweeView img = view.findViewById(R.id.sdv_unpaid);
                img.setImageURI(banner.img);
                // The click is routed by banner.type in onBannerClick. Exposure is recorded for
                // each rebuild, so a cache draw followed by a network draw records it twice.
                view.setOnClickListener(v -> onBannerClick(banner));
                trackBannerExposure(banner);
                llBabyCourseLayout.addView(view);
            }
        }

        //pfcBanner
        if (data.pfcBanner == null || data.pfcBanner.size() <= 0) {
            llParentsCourseContainer.setVisibility(View.GONE);
        } else {
            llParentsCourseContainer.setVisibility(View.VISIBLE);
            llParentsCourseLayout.removeAllViews();
            List<MainCourseInfo.Banner> pfcBanner = data.pfcBanner;
            for (int i = 0; i < pfcBanner.size(); i++) {
                MainCourseInfo.Banner banner = pfcBanner.get(i);
                LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_main_parent_unpaid, null, false);
                SimpleDraweeView img = view.findViewById(R.id.sdv_unpaid);
                img.setImageURI(banner.img);
                img.setOnClickListener(v -> {
                    // For pfc banners that carry a pid, the stored url is replaced at click time
                    // by the pfc list scheme built from that pid, so a later click reuses the
                    // rewritten url.
                    if (!TextUtils.isEmpty(banner.pid) && TextUtils.equals("pfc", banner.namespace)) {
                        //处理跳转协议
                        banner.url = "cylebex://go/pfcList?id=" + banner.pid;
                    }
                    if (TextUtils.equals("pfc", banner.namespace)) {
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickParentPresale", "Name", banner.name);
                    } else if (TextUtils.equals("rc", banner.namespace)) {
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickReadPresale");
                    }
                    SchemeJumpUtil.dealSchemeJump(getActivity(), banner.url);
                });
                // The last parent banner gets no bottom margin.
                if (i == pfcBanner.size() - 1) {
                    LinearLayout.LayoutParams layoutPrams = (LinearLayout.LayoutParams) img.getLayoutParams();
                    layoutPrams.bottomMargin = 0;
                }
                if (TextUtils.equals("pfc", banner.namespace)) {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ShowParentPresale", "Name", banner.name);
                } else if (TextUtils.equals("rc", banner.namespace)) {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ShowReadingPresale", "Name", banner.name);
                }
                llParentsCourseLayout.addView(view);
            }
        }

        // The notification prompt is considered only after a network result and only once privacy
        // has been accepted. checkNotificationDialog then checks visibility and foreground state
        // too.
        if (!isFromCache && MainApplication.personInfo != null && MainApplication.personInfo.isAcceptedPrivacy) {
            checkNotificationDialog();
        }
    }

    /**
     * Maps the banner type to its exposure event; unknown types record nothing.
     */
    private void trackBannerExposure(MainCourseInfo.Banner banner) {
        if (TextUtils.equals("me", banner.type)) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowMusicPresale");
        } else if (TextUtils.equals("cm", banner.type)) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowClassicPresale");
        } else if (TextUtils.equals("so", banner.type)) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowStickoPresale");
        } else if (TextUtils.equals("rc", banner.type)) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowReadingPresale");
        } else if (TextUtils.equals("mgf", banner.type)) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowMagPresale");
        }
    }

    /**
     * Stores the URL in the per-type field before calling the opener, which reads that field. An
     * unknown type does nothing.
     */
    private void onBannerClick(MainCourseInfo.Banner banner) {
        if (TextUtils.equals("me", banner.type)) {
            musicCourseUrl = banner.url;
            goCourseBanner();
        } else if (TextUtils.equals("cm", banner.type)) {
            classicalBannerUrl = banner.url;
            goClassicalBanner();
        } else if (TextUtils.equals("so", banner.type)) {
            soBannerUrl = banner.url;
            openStickoPresale();
        } else if (TextUtils.equals("rc", banner.type)) {
            readBannerUrl = banner.url;
            openReadPresale();
        } else if (TextUtils.equals("mgf", banner.type)) {
            mgfBannerUrl = banner.url;
            openMagPresale();
        }
    }

    private String mgfBannerUrl;

    private void openMagPresale() {
        if (UIUtils.isFastClick()) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMagPresale");
        SchemeJumpUtil.dealSchemeJump(getActivity(), mgfBannerUrl);
    }

    private void openReadPresale() {
        if (UIUtils.isFastClick()) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickReadPresale");
        SchemeJumpUtil.dealSchemeJump(getActivity(), readBannerUrl);
    }

    /**
     * The click event logs the URL as received, before an empty one is replaced by the sticko list
     * scheme. The replacement is written back to the field.
     */
    private void openStickoPresale() {
        if (UIUtils.isFastClick()) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickStickoPresale", "Url", soBannerUrl);
        if (TextUtils.isEmpty(soBannerUrl)) {
            soBannerUrl = "cylebex://go/soList";
        }
        SchemeJumpUtil.dealSchemeJump(getActivity(), soBannerUrl);
    }


    private void openStickoCourseList() {
        if (getActivity() != null) {
            StickoCourseListActivityNew.openStickoCourseListActivity(getActivity());
        }
    }

    public void goClassicalBanner() {
        if (UIUtils.isFastClick()) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickClassicPresale");
        SchemeJumpUtil.dealSchemeJump(getActivity(), classicalBannerUrl);
    }

    /**
     * Reached from the reading card. There is no fast-click guard, so repeated taps can start the
     * list more than once.
     */
    private void openReadCourse() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickReadCourse");
        Intent intent = new Intent(getActivity(), ReadListActivity.class);
        startActivity(intent);
    }

    /**
     * On a first entry with no progress, three activities are started one after another: theme
     * list, welcome, then speech. The speech screen is started last, so it ends on top. The
     * first-time flag is cleared only in the else path, which also opens the theme list alone.
     */
    private void openClassicalCourse() {

        if (UIUtils.isFastClick()) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickClassicCourse");

        if (Preferences.isFirstTimeEnterMcCourse() && !hasClassicalProgress) {

            BuryDataManager.getInstance().eventUb("ClassicCourse", "FirstPlay");

            Intent intent = new Intent(getActivity(), ClassicalThemeListActivity.class);
            startActivity(intent);

            WelcomeClassicalActivity.start(getActivity(), shareInfo, hasClassicalProgress);

            Intent intentSpeech = new Intent(getActivity(), MasterSpeechActivity.class);
            intentSpeech.putExtra("is_from_main", true);
            startActivity(intentSpeech);
        } else {
            Preferences.saveNeedShowEntertainment(false);
            Preferences.saveIsFirstTimeEnterMcCourse(false);//设置不再是首次进入古诗名课
            startActivity(new Intent(getActivity(), ClassicalThemeListActivity.class));
        }
    }

    private void openParentCollegeCourseList(String id) {
        ParentCollegeCourseListActivity.open(getActivity(), id);
    }


    public void goCourseBanner() {
        if (UIUtils.isFastClick()) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMusicPresale");
        SchemeJumpUtil.dealSchemeJump(getActivity(), musicCourseUrl);
    }

    public void goToCourse() {
        if (UIUtils.isFastClick()) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMusicCourse");
        startActivity(new Intent(getActivity(), CourseActivity.class));
    }

    /**
     * Shared renderer for every course card. Empty titles leave the text view as it is, so a
     * recycled holder can keep an earlier title. A "dated" music course uses the bundled cover.
     * Other covers get resize parameters in OSS or imageView2 style, with the side set to 230 dp,
     * which is 690 px at density 3.
     */
    private void bindCourseItem(ViewHolder holder, String invitationName, String cover, String skuName, String lessonName, boolean isOss, int pos, String key, String state) {
        TextView tv_goods_title = (TextView) holder.getView(R.id.skuNameTxt);
        TextView tv_lesson_title = (TextView) holder.getView(R.id.lessonNameTxt);

        if (!TextUtils.isEmpty(skuName)) {
            tv_goods_title.setText(skuName);
        }
        if (!TextUtils.isEmpty(lessonName)) {
            tv_lesson_title.setText(lessonName);
        }

        ImageView sdv_cover = (ImageView) holder.getView(R.id.sdv_cover);
        int size = ScreenUtils.dp2px(230);
        RequestOptions options = new RequestOptions().override(size, size).transform(new RoundedCorners(ScreenUtils.dp2px(8)));
        if (!TextUtils.isEmpty(state) && TextUtils.equals("dated", state) && TextUtils.equals("me", key)) {
            Glide.with(sdv_cover).applyDefaultRequestOptions(options).load(R.mipmap.dated_me_course_cover).into(sdv_cover);
        } else {
            String coverUrl;
            if (isOss) {
                coverUrl = cover + "?x-oss-process=image/resize,m_fill,h_" + size + ",w_" + size;
            } else {
                coverUrl = cover + "?imageView2/0/w/" + size + "/h/" + size + "/interlace/1";
            }
            Glide.with(sdv_cover).applyDefaultRequestOptions(options).load(coverUrl).into(sdv_cover);
        }

        if (!TextUtils.isEmpty(invitationName)) {
            ((TextView) holder.getView(R.id.tv_invite)).setText(invitationName);
        }
        // Only the music card shows the invite button. For other keys date_hint is also hidden,
        // because only bindMeCourse sets it.
        if (TextUtils.equals("me", key)) {
            holder.getView(R.id.tv_invite).setVisibility(View.VISIBLE);

        } else {
            holder.getView(R.id.date_hint).setVisibility(View.GONE);
            holder.getView(R.id.tv_invite).setVisibility(View.GONE);
        }
    }


    /**
     * Records a per-type click event ("all" comes from the score banner) and opens the share
     * invitation screen with that type.
     */
    public void goInvite(String type) {
        if (UIUtils.isFastClick()) return;
        if (TextUtils.equals("me", type)) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickMusicInvite");
        } else if (TextUtils.equals("cm", type)) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickClassicInvite");
        } else if (TextUtils.equals("so", type)) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickStickoInvite");
        } else if (TextUtils.equals("all", type)) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickTopInvite");
        }
        ShareInvitationActivity.start(getActivity(), type);
    }

    @Override
    public void hideLoading() {
        // Ends the refresh unless the layout reports status 5, in which case the call is skipped.
        if (mRefreshView.getCurrentStatet() != 5) {
            mRefreshView.refreshFinish(0);
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the EventBus, scroll listener and network receiver registrations made in
        // getContentView. The relationship dialog is dismissed with state loss allowed, and
        // cleared, only when it was visible.
        EventBus.getDefault().unregister(this);
        mPullableScrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        if (relationshipDialog != null && relationshipDialog.isVisible()) {
            relationshipDialog.dismissAllowingStateLoss();
            relationshipDialog = null;
        }
        if (getContext() != null) {
            getContext().unregisterReceiver(netStateReceiver);
        }
        super.onDestroyView();
    }

    /**
     * Sticky and delivered on the main thread, so events posted before this fragment registers are
     * still handled. Only types 41 and 43 are removed from the sticky store after handling; 14, 44
     * and 49 stay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 14 && mainPresenter != null) {
            addRequest(mainPresenter.getMainCourse());
        }

        // With no dialog yet: if network course data has already arrived, no dialog is needed, so
        // 42 is posted to move the chain on; otherwise the request is parked in joinGroupPending.
        // With a dialog, it is shown only when the course came from the network.
        if (event.type == 41) { // 入群弹窗确认
            if (joinWxGroupDialog == null) {
                if (courseFetched) {
                    EventBus.getDefault().post(new MessageEvent(42));
                } else {
                    joinGroupPending = true;
                }
            } else {
                if (!courseFromCache) {
                    showJoinWxDialog();
                }
            }
            EventBus.getDefault().removeStickyEvent(event);
        }
        // Defers the VIP card request when the presenter is not injected yet; getContentView sends
        // it later.
        if (event.type == 43) {
            if (mainPresenter != null) {
                addRequest(mainPresenter.getVipCardReceiveInfo());
            } else {
                vipCardPending = true;
            }
            EventBus.getDefault().removeStickyEvent(event);
        }
        //处理完 入群  领取vip弹窗后  判断是否为家长
        if (event.type == 44) {
            // Type 44 arrives after the join-group and VIP card steps, from getVipCardReceiveInfo
            // on both of its paths.
            checkFamilyRelation();
        }
        if (event.type == 49) {
            updateTeamYearCardButton();
        }
    }

    /**
     * Shown only when system notifications are off, the stored preference allows it, privacy is
     * accepted, and the page is both visible and in the foreground.
     */
    private void checkNotificationDialog() {
        if (getActivity() != null && !NotificationsUtils.isNotificationEnabled2(getActivity())) {
            if (Preferences.needShowNotificationDialog() && MainApplication.personInfo.isAcceptedPrivacy && getUserVisibleHint() && isForeground) {
                ClassRemindUtil.showOpenNotificationDialog(getActivity(), getFragmentManager());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
        // The index is saved before stopping the looper so a later identical image list resumes
        // where it paused.
        goodsLooperIndex = mGoodsLooperView.getRealIndexInList();
        mGoodsLooperView.stopLoopIng();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void getInviteBanner(List<HomeVipGalleryBannerInfo> bannerList) {
        if (lessonBannerAdapter != null) {
            lessonBannerAdapter.refreshBanner(bannerList);
        }
    }

    @Override
    public void getMallBanner(List<CommonBannerInfo> mallBannerList) {
        if (mallBannerAdapter != null) {
            mallBannerAdapter.refreshBanner(mallBannerList);
        }
    }

    private void initBannerAdapters() {
        // The two one-argument hooks and the two-argument click hook are the adapter's tracking
        // points. The lesson banner reports clicks and page selections with a URL and index. Its
        // display hook and one-argument click helper do nothing.
        lessonBannerAdapter = new CommonBannerAdapter<HomeVipGalleryBannerInfo>(mLessonBanner, getActivity(), 15, 4.156f, 8) {

            @Override
            protected void buryOnClick(HomeVipGalleryBannerInfo item, int position) {
                trackBannerClick(item, position);
            }

            @Override
            protected void buryOnDisplay(List data) {
            }

            @Override
            protected void buryOnSelected(String linkUrl, int position) {
                // Keys and values are parallel lists, matched by index: Url goes with the link and
                // Num with the position as a string.
                List<String> keys = new ArrayList<>(2);
                List<String> values = new ArrayList<>(2);
                keys.add("Url");
                keys.add("Num");
                values.add(linkUrl);
                values.add("" + position);
                BuryDataManager.getInstance().eventUb(getPageName(), "DisplayMidBanner", keys, values);
            }

            @Override
            protected void buryOnClick(HomeVipGalleryBannerInfo item) {
                trackBannerClick(item);
            }

            protected void trackBannerClick(HomeVipGalleryBannerInfo item) {

            }

            protected void trackBannerClick(HomeVipGalleryBannerInfo item, int position) {
                List<String> keys = new ArrayList<>(2);
                List<String> values = new ArrayList<>(2);
                keys.add("Url");
                keys.add("Num");
                values.add(item.getUrl());
                values.add("" + position);
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickMidBanner", keys, values);
            }
        };
        // The mall banner only records a generic click, plus a display event carrying the list's
        // toString.
        mallBannerAdapter = new CommonBannerAdapter<CommonBannerInfo>(mMallBanner, getActivity(), 15, 4.156f, 8) {

            @Override
            protected void buryOnClick(CommonBannerInfo item) {
                trackMallClick(item);
            }

            @Override
            protected void buryOnDisplay(List data) {
                BuryDataManager.getInstance().eventUb(getPageName(), "DisplayYouzanBanner", "Url", data.toString());
            }

            protected void trackMallClick(CommonBannerInfo item) {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickMall");
            }
        };
    }

    @Override
    public void getCertificateDataSuccess(ClassicalThemeModel.ClassicalThemeInfo.ShareInfo data) {
        // Kept for openClassicalCourse; nothing else reads it.
        shareInfo = data;
    }


    /**
     * 积分banner start
     */
    @OnClick({R.id.ll_integral_left, R.id.ll_integral_right, R.id.ll_integral_whole_layout})
    public void onIntegralClick(View view) {
        // Which branch can run depends on setIntegralClickable. Purchased users can tap the left
        // part (score club page) or the right part (invite). Others can tap only the whole layout,
        // which opens the same club page. The hasPaidCourse checks repeat that split from stored
        // preferences.
        switch (view.getId()) {
            case R.id.ll_integral_left:
                SchemeJumpUtil.dealSchemeJump(getActivity(), "https://static-task.brand.example/static-task/index.html#/club");
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickScore");
                break;
            case R.id.ll_integral_right:
                if (Preferences.hasPaidCourse()) {
                    goInvite("all");
                }
                break;
            case R.id.ll_integral_whole_layout:
                if (!Preferences.hasPaidCourse()) {
                    SchemeJumpUtil.dealSchemeJump(getActivity(), "https://static-task.brand.example/static-task/index.html#/club");
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickScore");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Next page to request, starting at 1. Reset by reloadFirstPage and incremented only by a
     * non-empty page.
     */
    private int guessYouLikePage = 1;
    /**
     * Set by a pull-up load and cleared once the end-of-list scroll has been scheduled.
     */
    private boolean needScrollAfterLoadMore = false;

    /**
     * With no images, the looper gets one placeholder entry, the same single-entry list
     * initIntegralView installs. Otherwise it starts at the index findLooperStartIndex computes.
     */
    @Override
    public void getHomeScoreBannerSuccess(HomeScoreBannerInfo bannerInfo) {
        updateIntegralBanner(bannerInfo);
        if (bannerInfo != null && bannerInfo.getImageArray() != null && bannerInfo.getImageArray().size() > 0) {
            int index = findLooperStartIndex(bannerInfo.getImageArray());
            mGoodsLooperView.setImgUrlList(bannerInfo.getImageArray(), index);
        } else {
            List<String> picTmpList = new ArrayList<>();
            picTmpList.add("picTmp1");
            mGoodsLooperView.setImgUrlList(picTmpList, 0);
        }
    }

    /**
     * @param imgUrlNewList
     * @return 返回新请求的banner列表中的指定动画开始位置
     */
    private int findLooperStartIndex(List<String> imgUrlNewList) {
        // Resumes the saved position only when the new list matches the current one in size and in
        // every non-empty entry. Example: current [a,b,c], new [a,b,c], saved 2 gives 2; new
        // [a,x,c] gives 0; saved 5 with size 3 gives 0. Empty new entries are not compared.
        List<String> imgUrlList = mGoodsLooperView.getUrlList();
        if (imgUrlNewList.size() != imgUrlList.size()) {
            return 0;
        }
        for (int i = 0; i < imgUrlNewList.size(); i++) {
            if (!TextUtils.isEmpty(imgUrlNewList.get(i)) && !imgUrlNewList.get(i).equals(imgUrlList.get(i))) {
                return 0;
            }
        }
        return goodsLooperIndex < imgUrlNewList.size() ? goodsLooperIndex : 0;
    }

    private void initIntegralView() {
        // Until the score banner reply arrives, the looper holds one placeholder entry with a
        // default drawable set, and the text comes from stored preferences.
        mGoodsLooperView.setDefaultResId(R.drawable.ic_main_integral_default);
        List<String> picTmpList = new ArrayList<>();
        picTmpList.add("picTmp1");
        mGoodsLooperView.setImgUrlList(picTmpList, 0);
        refreshIntegralView();
    }

    /**
     * Fallback text built from stored score and paid status, used at start-up and whenever the
     * banner reply is null. The paid state decides colours, the arrow, the shimmer and which areas
     * are clickable.
     */
    private void refreshIntegralView() {
        mTvIntegralTop.setText("我的积分");
        mIntegralNum.setText(String.valueOf(Preferences.getUserScore()));
        if (Preferences.hasPaidCourse()) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowTopInvite");
            mTvIntegralBottom.setText("查看可兑换的商品");
            mTvIntegralBottom.setTextColor(Color.parseColor("#FF8700"));
            mTvInviteOrEarn.setText("邀请得积分");
            tvNext.setVisibility(View.VISIBLE);
            mShimmer.startShimmer();
        } else {
            mTvIntegralBottom.setText("积分可兑换精美商品");
            mTvInviteOrEarn.setText("赚积分");
            mTvIntegralBottom.setTextColor(Color.parseColor("#999999"));
            tvNext.setVisibility(View.GONE);
            mShimmer.stopShimmer();
        }
        setIntegralClickable(Preferences.hasPaidCourse());
    }

    /**
     * Server text replaces the labels. Purchased state drives the orange text, the arrow and the
     * shimmer. A limited-time good then overrides the text colour to white and tints the bottom
     * box with the server bgColor. A null reply falls back to refreshIntegralView.
     */
    private void updateIntegralBanner(HomeScoreBannerInfo bannerInfo) {
        if (bannerInfo != null) {
            mTvIntegralTop.setText(bannerInfo.getTopText());
            mIntegralNum.setText(String.valueOf(bannerInfo.getScoreText()));
            mTvIntegralBottom.setText(bannerInfo.getBottomText());
            mTvInviteOrEarn.setText(bannerInfo.getButtonText());
            if (bannerInfo.getPurchased()) {
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowTopInvite");
                mTvIntegralBottom.setTextColor(Color.parseColor("#FF8700"));
                tvNext.setVisibility(View.VISIBLE);
                mShimmer.startShimmer();
            } else {
                mTvIntegralBottom.setTextColor(Color.parseColor("#999999"));
                tvNext.setVisibility(View.GONE);
                mShimmer.stopShimmer();
            }
            if (bannerInfo.isLimitTimeGood()) {
                mTvIntegralBottom.setTextColor(Util.parseColor("#ffffff"));
                tvNext.setTextColor(Util.parseColor("#ffffff"));
                mllIntegralBottomContainer.setBackgroundResource(R.drawable.bg_integral_bottom_text);
                ShapeUtil.setShapeColor(mllIntegralBottomContainer, Util.parseColor(bannerInfo.getBgColor()));
            } else {
                tvNext.setTextColor(Util.parseResourceColor(R.color.cylebex_orange));
                mllIntegralBottomContainer.setBackgroundResource(R.drawable.bg_integral_bottom_text_white);
            }
            setIntegralClickable(bannerInfo.getPurchased());
            mTvInviteOrEarn.requestLayout();
        } else {
            refreshIntegralView();
        }

    }

    private void setIntegralClickable(boolean purchased) {
        // The regions are exclusive: purchased enables left and right and disables the whole
        // layout, unpaid does the reverse, so onIntegralClick sees only the taps allowed for that
        // state.
        if (purchased) {
            mIntegralLayoutLeft.setClickable(true);
            mIntegralLayoutRight.setClickable(true);
            mIntegralWholeLayout.setClickable(false);
        } else {
            mIntegralLayoutLeft.setClickable(false);
            mIntegralLayoutRight.setClickable(false);
            mIntegralWholeLayout.setClickable(true);
        }
    }

    /**
     * 积分banner end
     */
    private void showRelationshipDialog() {
        // Does nothing when the dialog has not been created yet or was dropped in onDestroyView.
        if (relationshipDialog != null) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowRelationshipPop");
            relationshipDialog.show(getChildFragmentManager(), "ParentageRelationshipDialog");
        }
    }

    private void showJoinWxDialog() {
        // The stored flag means the dialog appears at most once. On later requests 42 is posted
        // directly so the popup chain goes on. Callers make sure joinWxGroupDialog is non-null
        // before calling.
        if (!Preferences.getIsShowJoinWx()) {
            joinWxGroupDialog.show();
            Preferences.saveIsShowJoinWx(true);
        } else {
            EventBus.getDefault().post(new MessageEvent(42));
        }
    }

    private void checkFamilyRelation() {
        // Stored person JSON that is missing or malformed leaves personInfo null and nothing
        // happens. When the family relation is empty, the dialog is shown at most once per day:
        // the stored flag holds the day it last showed. If the flag equals today's DateUtils
        // string, the dialog is skipped.
        if (!TextUtils.isEmpty(Preferences.getPersonInfo())) {
            PersonInfo personInfo = null;
            Gson gson = new Gson();
            try {
                personInfo = gson.fromJson(Preferences.getPersonInfo(), PersonInfo.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (personInfo != null && TextUtils.isEmpty(personInfo.familyRelation)) {
                String currData = DateUtils.getToday();
                if (TextUtils.isEmpty(Preferences.getFamilyRelationShipFlag())) {
                    Preferences.saveFamilyRelationShipFlag(currData);
                    showRelationshipDialog();
                } else if (!currData.equals(Preferences.getFamilyRelationShipFlag())) {
                    Preferences.saveFamilyRelationShipFlag(currData);
                    showRelationshipDialog();
                }
            }
        }
    }

    @OnClick(R.id.sdv_vip_parenting)
    public void gotoParentingGallery() {
        if (UIUtils.isFastClick()) return;
        if (getActivity() != null) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickParentClass");
            VipParentingGalleryActivity.openVipParentingGalleryActivity(getActivity());
        }
    }

    /**
     * 动画大片
     */
    @OnClick(R.id.sdv_vip_anim)
    public void gotoAnimationGallery() {
        if (UIUtils.isFastClick()) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickAnimationHall");
        if (getActivity() != null) {
            AnimationGalleryActivity.openAnimationGalleryActivity(getActivity());
        }
    }

    @OnClick(R.id.tv_lesson_label)
    public void gotoMyCourseList() {
        if (UIUtils.isFastClick()) return;
        if (getActivity() != null) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickMyCourseAllUp");
            MyCourseListActivity.openMyCourseListActivity(getActivity(), "Home");
        }
    }

    @OnClick(R.id.tv_parent_course)
    public void gotoParentCourseList() {
        if (UIUtils.isFastClick()) return;
        if (getActivity() != null) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickParentAll");
            ParentCollegeActivity.openParentCollegeActivity(getActivity());
        }
    }

    @OnClick(R.id.sdv_free_to_annual)
    public void freeToAnnual() {
        // When the user holds a team year card, the click is saved for this page so Preferences
        // can hide the button later. The event is recorded even when preLink is empty and no jump
        // happens.
        if (UIUtils.isFastClick() || getActivity() == null) {
            return;
        }
        if (MainApplication.personInfo != null && MainApplication.personInfo.vipCard != null && MainApplication.personInfo.vipCard.isTeamYearCard) {
            Preferences.saveUserShowTeamYearCardButtonClicked(getPageName());
        }

        BuryDataManager.getInstance().eventUb(getPageName(), "ClickVIPEvent");
        if (!TextUtils.isEmpty(preLink)) {
            SchemeJumpUtil.dealSchemeJump(getActivity(), preLink);
        }
    }

    @Override
    public void getHomeVipLessonBgSuccess(HomeVipLessonInfo homeVipLessonInfo) {
        // A null reply leaves all tiles unchanged. Otherwise all six tile images are set, and
        // preLink is overwritten even with an empty value.
        if (homeVipLessonInfo != null) {
            FrescoUtils.setImageUrl(mVipMusicView, homeVipLessonInfo.getMusicBan());
            FrescoUtils.setImageUrl(mVipGameView, homeVipLessonInfo.getGameBan());
            FrescoUtils.setImageUrl(mVipParentingView, homeVipLessonInfo.getBaikeBan());
            FrescoUtils.setImageUrl(mVipAnimView, homeVipLessonInfo.getAnimeBan());
            FrescoUtils.setImageUrl(mVipStoryView, homeVipLessonInfo.getStoryBan());
            FrescoUtils.setImageUrl(mVipToyView, homeVipLessonInfo.getToyBan());
            if (homeVipLessonInfo.getMusicRecom() != null) {
                FrescoUtils.setImageUrl(sdvRecomAlbum, homeVipLessonInfo.getMusicRecom().cover);
                String albumName = homeVipLessonInfo.getMusicRecom().name;
                if (!TextUtils.isEmpty(albumName)) {
                    // Album names longer than six characters are cut to their first six; an
                    // eight-character name shows only its first six characters.
                    if (albumName.length() <= 6) {
                        txtRecomAlbumName.setText(albumName);
                    } else {
                        txtRecomAlbumName.setText(albumName.substring(0, 6));
                    }
                }
            }
            if (!TextUtils.isEmpty(homeVipLessonInfo.getSlogan()))
                mVipContent.setText(homeVipLessonInfo.getSlogan());
            preLink = homeVipLessonInfo.getPreLink();
        }
    }

    /**
     * 领取vip成功后的回调
     */
    @Override
    public void receiveVipSuccess() {

    }


    /**
     * 领取vip信息成功后的回调
     *
     * @param vipCardReceiveInfo
     */
    @Override
    public void getVipCardReceiveInfo(VipCardReceiveInfo vipCardReceiveInfo) {
        // Both paths end by posting 44. It is posted at once when there is nothing to show, or
        // after the dialog is dismissed, once the receive request for the card label has been
        // sent.
        if (vipCardReceiveInfo == null || !vipCardReceiveInfo.isShow) {
            //不显示弹窗或者请求失败
            EventBus.getDefault().post(new MessageEvent(44));
        } else {
            ReceiveVipDialog.showObtainDialog(getFragmentManager(), getPageName(), vipCardReceiveInfo, new ReceiveVipDialog.Listener() {
                @Override
                public void onDismiss() {
                    //领取vip
                    addRequest(mainPresenter.receiveVip(vipCardReceiveInfo.label));
                    //发消息
                    EventBus.getDefault().post(new MessageEvent(44));
                }
            });
        }
    }

    private void initLessonLabelLayoutListener() {
        // A global layout listener runs on every layout pass until it removes itself. The
        // first-app-open case returns without removing it, so it keeps checking on later passes.
        ViewTreeObserver vto2 = tvLessonLabel.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Preferences.getIsFirstOpenApp()) {
                    return;
                }
                String version = AppUtils.getInstance().getVersion();
                // The version is compared as a String, so an empty version or one sorting above
                // "6.0.0" (such as "6.1.0") removes the listener. One such as "5.9.0" goes on to
                // the guide check.
                if (TextUtils.isEmpty(version) || (!TextUtils.isEmpty(version) && version.compareTo("6.0.0") > 0)) {
                    // 解除监听事件
                    tvLessonLabel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    // The guide is for paid reading users who have not seen it. It waits until the
                    // label is measured and getCourseSuccess has written the "我的课程（" text, so the
                    // popup position uses the final width. The flag is saved before showing so it
                    // appears only once.
                    if (!Preferences.getNewVersionReadingGuide() && "paid".equals(Preferences.getRcOnlineType())) {
                        // 等课程标题完成测量并显示文字后再弹出阅读指引
                        if (tvLessonLabel.getMeasuredWidth() > 0 && !TextUtils.isEmpty(tvLessonLabel.getText().toString()) && tvLessonLabel.getText().toString().startsWith("我的课程（")) {
                            // 解除监听事件
                            tvLessonLabel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            Preferences.saveNewVersionReadingGuide(true);
                            showReadingGuidePopup();
                        }
                    } else {
                        tvLessonLabel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }

            }
        });
    }

    private void showReadingGuidePopup() {
        // The popup sits 1 dp to the right of the label's measured width and 185 dp from the top.
        // The location read into the array is not used in that position. Tapping the popup closes
        // it.
        if (getActivity() == null) {
            return;
        }
        View popupView = getLayoutInflater().inflate(R.layout.popup_reading_guide, null);
        int[] location = new int[2];
        tvLessonLabel.getLocationInWindow(location);
        final CustomPopWindow popupWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(popupView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .enableBackgroundDark(false)
                .setBgDarkAlpha(0.4f)
                .enableOutsideTouchableDissmiss(true) //是否PopupWindow 以外触摸dissmiss
                .setTouchable(true)
                .setOnDissmissListener(() -> {
                })
                .create()
                .showAtLocation(tvLessonLabel, Gravity.TOP | Gravity.LEFT, tvLessonLabel.getMeasuredWidth() + ScreenUtils.dp2px(1), ScreenUtils.dp2px(185));
        popupView.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.getPopupWindow().dismiss();
            }
        });
    }

    private void bindReadCourse(ViewHolder holder, int position, String key) {
        // A card is drawn only when the reading lesson has a non-empty _id. An index of -1 swaps
        // in the locally saved last book title and cover where those are present.
        if (courseInfo.lessons != null && courseInfo.lessons.rc != null && courseInfo.lessons.rc.lesson != null && !TextUtils.isEmpty(courseInfo.lessons.rc.lesson._id)) {
            MainCourseInfo.Lessons.LessonRc lesson = courseInfo.lessons.rc.lesson;
            String invitationName = lesson.inviteName;
            String cover = lesson.cover;
            String skuName = lesson.skuName;
            String lessonName = lesson.title;
            lessonIndex = lesson.index;
            if (lessonIndex == -1) {
                //进度扭曲了，需要用本地保存的最后一次学习到的课程
                if (!TextUtils.isEmpty(Preferences.getLastBookTitle())) {
                    lessonName = Preferences.getLastBookTitle();
                }
                if (!TextUtils.isEmpty(Preferences.getLastBookCover())) {
                    cover = Preferences.getLastBookCover();
                }
            }
            bindCourseItem(holder, invitationName, cover, skuName, lessonName, true, position, key, null);
            holder.setOnClickListener(R.id.ll_course_container, v -> openReadCourse());
        }
    }

    private void bindStickoCourse(ViewHolder holder, int position, String key) {
        // Requires a non-empty title. The card opens the sticko course list through
        // openStickoCourseList, which checks getActivity.
        if (courseInfo.lessons != null && courseInfo.lessons.so != null && courseInfo.lessons.so.lesson != null && !TextUtils.isEmpty(courseInfo.lessons.so.lesson.title)) {
            MainCourseInfo.Lessons.LessonSo lesson = courseInfo.lessons.so.lesson;
            bindCourseItem(holder, lesson.inviteName, lesson.cover, lesson.skuName, lesson.title, true, position, key, null);
            holder.setOnClickListener(R.id.ll_course_container, v -> {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickSticko");
                openStickoCourseList();
            });
        }
    }

    private void bindClassicalCourse(ViewHolder holder, int position, String key) {
        // Updates hasClassicalProgress for openClassicalCourse. The locally saved title and cover
        // replace the server ones only when the stored theme index equals the server index and a
        // title was saved.
        if (courseInfo.lessons != null && courseInfo.lessons.cm != null && courseInfo.lessons.cm.lesson != null && !TextUtils.isEmpty(courseInfo.lessons.cm.lesson._id)) {
            MainCourseInfo.Lessons.LessonCm lesson = courseInfo.lessons.cm.lesson;
            classicalIndex = lesson.index;
            hasClassicalProgress = classicalIndex > 0;
            String invitationName = lesson.inviteName;
            String cover = lesson.cover;
            String skuName = lesson.skuName;
            String lessonName = lesson.title;
            if (Preferences.getClassicalThemeIndex() == classicalIndex) {  //此处判断该课程时候有缓存
                if (!TextUtils.isEmpty(Preferences.getLastClassicalTitle())) {
                    lessonName = Preferences.getLastClassicalTitle();
                    cover = Preferences.getLastClassicalCover();
                }
            }
            bindCourseItem(holder, invitationName, cover, skuName, lessonName, true, position, key, null);
            holder.setOnClickListener(R.id.ll_course_container, v -> openClassicalCourse());
        }
    }

    private void bindMeCourse(ViewHolder holder, int position, String key) {
        // Sets the expiry hint from lesson.state. The startDate branch then drives the join-group
        // chain: a positive value builds the dialog once and shows it if a 41 is pending on
        // network data. Zero or -1 release a pending 41 by posting 42. With -1, class reminders
        // for this course type also stop and the saved last course name and cover are used.
        if (courseInfo != null && courseInfo.lessons.me != null) {
            TextView dateTV = holder.getView(R.id.date_hint);
            BuryDataManager.getInstance().eventUb(getPageName(), "CourseBannerPaid");
            MainCourseInfo.Lessons.Lesson lesson = courseInfo.lessons.me.lesson;
            String invitationName = lesson.invitationName;
            String cover = lesson.cover;
            String skuName = lesson.skuName;
            String lessonName = lesson.lessonName;
            if (TextUtils.equals("dated", lesson.state)) {
                //过期
                dateTV.setVisibility(View.VISIBLE);
                dateTV.setText("已到期");
            } else if ("willDated".equals(lesson.state)) {
                dateTV.setVisibility(View.VISIBLE);
                dateTV.setText("即将过期");
            } else {
                dateTV.setVisibility(View.GONE);
            }

            if (lesson.startDate > 0) { //开课
                BuryDataManager.getInstance().eventUb(getPageName(), "PopAddGroup");
                if (joinWxGroupDialog == null) {
                    joinWxGroupDialog = new JoinWxGroupDialog(getActivity(), v1 -> {
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickAddGroup");
                        joinWxGroupDialog.dismiss();
                        SchemeJumpUtil.dealSchemeJump(getActivity(), "https://app.brand.example/static/app-pages/join-group.html");
                    });
                    // On dismiss the reference and pending flag are cleared and 42 is posted, so a
                    // later bind can build a fresh dialog and the chain moves on.
                    joinWxGroupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            joinWxGroupDialog = null;
                            joinGroupPending = false;
                            EventBus.getDefault().post(new MessageEvent(42));
                        }
                    });
                }

                // Shown only after network data and only when event 41 asked for it. Binding from
                // the cache just prepares the dialog.
                if (!courseFromCache && joinGroupPending) {
                    showJoinWxDialog();
                }

            } else if (lesson.startDate == 0) {
                if (joinGroupPending) {
                    EventBus.getDefault().post(new MessageEvent(42));
                    joinGroupPending = false;
                }
            } else if (lesson.startDate == -1) { //进度扭曲
                ClassRemindUtil.stopClassRemind(getActivity(), ClassTypeEnum.CHILDREN_SONG);
                if (!TextUtils.isEmpty(Preferences.getLastCourseName())) {
                    lessonName = Preferences.getLastCourseName();
                    cover = Preferences.getLastCourseCover();
                }
                if (joinGroupPending) {
                    EventBus.getDefault().post(new MessageEvent(42));
                    joinGroupPending = false;
                }

            }

            holder.setOnClickListener(R.id.tv_invite, v -> goInvite(key));
            // Music covers use the non-OSS resize style, and passing lesson.state lets a dated
            // course show the bundled cover.
            bindCourseItem(holder, invitationName, cover, skuName, lessonName, false, position, key, lesson.state);
            holder.setOnClickListener(R.id.ll_course_container, v -> goToCourse());//我的课程卡片事件
        }
    }

    private void bindPfcCourse(ViewHolder holder, int position, String key) {
        // Finds the pfc lesson whose _id equals the key. The id handed to the course list drops
        // the "pfc" prefix and one separator character: "pfc_12" becomes "12". With no match, the
        // holder is left unbound.
        if (courseInfo.lessons == null || courseInfo.lessons.pfc == null || courseInfo.lessons.pfc.lesson == null || courseInfo.lessons.pfc.lesson.size() <= 0) {
            return;
        }
        for (MainCourseInfo.Lessons.LessonPfc lessonPfc : courseInfo.lessons.pfc.lesson) {
            if (TextUtils.equals(key, lessonPfc._id)) {
                bindCourseItem(holder, lessonPfc.inviteName, lessonPfc.cover, lessonPfc.skuName, lessonPfc.title, true, position, key, null);
                holder.setOnClickListener(R.id.ll_course_container, v -> {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickParentClass", "Name", lessonPfc.name);
                    openParentCollegeCourseList(lessonPfc._id.substring("pfc".length() + 1));
                });
                break;
            }
        }
    }

    private void bindMgfOlCourse(ViewHolder holder, int position, String key) {
        // Finds the mgfOl lesson whose _id equals the key. On click every "mgfOl_" in the id is
        // removed, so "mgfOl_7" opens lesson "7", and the title is passed along.
        if (courseInfo.lessons == null || courseInfo.lessons.mgfOl == null || courseInfo.lessons.mgfOl.lesson == null || courseInfo.lessons.mgfOl.lesson.size() <= 0) {
            return;
        }
        for (MyCourseInfo.Lesson lesson : courseInfo.lessons.mgfOl.lesson) {
            if (TextUtils.equals(key, lesson._id)) {
                bindCourseItem(holder, lesson.inviteName, lesson.cover, lesson.skuName, lesson.title, true, position, key, null);
                holder.setOnClickListener(R.id.ll_course_container, v -> {
                    String idStr = lesson._id.contains("mgfOl_") ? lesson._id.replace("mgfOl_", "") : lesson._id;
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickOffLine", "Name", lesson.title);
                    openMgfOlLesson(idStr, lesson.title);
                });
                break;
            }
        }
    }

    private void bindMgfCourse(ViewHolder holder, int position, String key) {
        // Requires a non-empty title; the card opens the magformer screen.
        if (courseInfo.lessons != null && courseInfo.lessons.mgf != null && courseInfo.lessons.mgf.lesson != null && !TextUtils.isEmpty(courseInfo.lessons.mgf.lesson.title)) {
            MainCourseInfo.Lessons.LessonMgf lesson = courseInfo.lessons.mgf.lesson;
            bindCourseItem(holder, lesson.inviteName, lesson.cover, lesson.skuName, lesson.title, true, position, key, null);
            holder.setOnClickListener(R.id.ll_course_container, v -> {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickMagStudy");
                openMagformer();
            });
        }
    }

    private void openMagformer() {
        startActivity(new Intent(getContext(), MagformerActivity.class));
    }

    private void openMgfOlLesson(String id, String title) {
        MgfOlLessonsActivity.start(getActivity(), id, title);
    }

    private void onGuessItemClick(int position) {
        // The bounds check ignores taps on positions the list no longer holds. "show" items get a
        // from=HomePage parameter appended, "good" and "banner" items jump to their URL unchanged.
        // The click event is recorded for every type. Type is "" for show, "Banner" for banner and
        // null otherwise; Url is null for show. Video is "True" only for a GIF preview with a URL.
        if (guessCommodities != null && guessCommodities.size() > 0 && position < guessCommodities.size()) {
            GuessCommodity commodity = guessCommodities.get(position);

            String type = null;
            String targetUrl = null;
            String showWithGif = commodity.isGifLoad && commodity.gifPreview != null && TextUtils.equals("gif", commodity.gifPreview.type)
                    && !TextUtils.isEmpty(commodity.gifPreview.url) ? "True" : "False";
            String showAlias = commodity.showAlias;
            String nickName = commodity.nickName;

            if (TextUtils.equals("show", commodity.type)) {
                SchemeJumpUtil.dealSchemeJump(getContext(), commodity.url + "&from=HomePage");
                type = "";
            } else if (TextUtils.equals("good", commodity.type)) {
                targetUrl = commodity.url;
                SchemeJumpUtil.dealSchemeJump(getContext(), targetUrl);
                // 直接交给跳转协议处理
            } else if (TextUtils.equals("banner", commodity.type)) {
                type = "Banner";
                targetUrl = commodity.url;
                SchemeJumpUtil.dealSchemeJump(getContext(), targetUrl);
            }
            List<String> keys = new ArrayList<>(5);
            List<String> values = new ArrayList<>(5);
            keys.add("Type");
            values.add(type);
            keys.add("Url");
            values.add(targetUrl);
            keys.add("Video");
            values.add(showWithGif);
            keys.add("Number");
            values.add(showAlias);
            keys.add("GoodsName");
            values.add(nickName);
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickShow", keys, values);
        }
    }

    @Override
    public void getGuessYouLikeSuccess(GuessYouLikeInfo info) {
        // The load-more state is ended first, so the footer resets even when the reply is null.
        mRefreshView.loadmoreFinish(0);

        // Page 1 clears the old items and restores the title, the "more" link and pull-up. This is
        // also where a reload undoes an earlier end-of-list state.
        if (guessYouLikePage == 1) {
            guessCommodities.clear();
            guessYouLikeAdapter.notifyDataSetChanged();
            tvCommodityTitle.setVisibility(View.VISIBLE);
            llCommodityMore.setVisibility(View.VISIBLE);
            tvNoMoreData.setVisibility(View.GONE);
            mPullableScrollView.forbidPullUp(false);
        }

        if (info == null) {
            return;
        }

        // Only the new items are announced through a range insert starting at the old size.
        // Example: 10 items plus 6 new inserts at 10 with count 6, and the next request asks for
        // the following page.
        if (info.data != null && info.data.size() > 0) {
            int insertStart = guessCommodities.size();
            guessCommodities.addAll(info.data);
            guessYouLikeAdapter.notifyItemRangeInserted(insertStart, info.data.size());
            guessYouLikePage++;
        } else {
            // An empty page leaves the counter where it is, shows the end-of-list text once and
            // turns off pull-up. If the user pulled for it, the view scrolls to the bottom after
            // 700 ms so the text comes into view.
            if (tvNoMoreData.getVisibility() == View.GONE) {
                tvNoMoreData.setVisibility(View.VISIBLE);
                mPullableScrollView.forbidPullUp(true);

                if (needScrollAfterLoadMore) {
                    needScrollAfterLoadMore = false;
                    new Handler().postDelayed(() -> {
                        mPullableScrollView.fullScroll(View.FOCUS_DOWN);
                    }, 700);
                }
            }
        }
    }


    @Override
    public void getGuessYouLikeFail(String errorMessage) {
        // The page counter is not advanced, so the next pull-up retries the same page.
        ToastUtils.showErrorShortMessage(errorMessage);
        mRefreshView.loadmoreFinish(0);
    }

    /**
     * 注册允许联网 断网广播
     */
    public void registerNetStateChangedReceiver() {
        // Needs a context and the grid adapter; returns early without registering when either is
        // missing. When the receiver reports state 0 or 1, the grid is rebound. Three Wi-Fi and
        // connectivity broadcast actions are registered.
        if (getContext() == null || guessYouLikeAdapter == null) {
            return;
        }
        netStateReceiver = new NetStateChangedReceiver(netState -> {
            if (netState == 0 || 1 == netState) {
                guessYouLikeAdapter.notifyDataSetChanged();
            }
        });
        if (getContext() != null) {
            IntentFilter netFilter = new IntentFilter();
            netFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            netFilter.addAction("android.net.wifi.STATE_CHANGE");
            netFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            getContext().registerReceiver(netStateReceiver, netFilter);
        }
    }

    @OnClick(R.id.test)
    public void test() {
    }

    @Override
    public String getPageName() {
        // Used as the page name for every analytics event here and as the key for the per-page
        // team-card preferences.
        return "ChildHome";
    }

}
