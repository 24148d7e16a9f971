/*
 * Hosts a two-tab screen: a course-set list and a paged show list, each in a fragment inside a
 * pager that cannot be swiped, plus a scan button that opens the camera scanner and sends the
 * result to an exchange-code lookup or a URL jump. onCreate binds views, injects and attaches two
 * presenters, then init styles the status bar, hides the header extras, builds the pager and
 * requests show page 1. onResume reloads the course list each time, and its success callback sets
 * header visibility from the active flag. currentTab is shared by tab clicks, getScrollableView
 * and the resume GIF, and exchangeCode carries a scanned code from the lookup to the confirm
 * screen.
 */
package com.cylebex.enlighten.activity.courses.sticko;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.me.exchange.ExchangeConfirmActiivty;
import com.cylebex.enlighten.adapter.CustomerServiceAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ExchangeGoodsInfo;
import com.cylebex.enlighten.bean.ExchangeResultInfo;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.bean.StickoCourseDetailInfo;
import com.cylebex.enlighten.bean.StickoCourseListInfo;
import com.cylebex.enlighten.constants.GlobalConstants;
import com.cylebex.enlighten.dynpermission.PermTypeDialogEnum;
import com.cylebex.enlighten.dynpermission.PermissionInterceptor;
import com.cylebex.enlighten.fragment.base.BaseFragment;
import com.cylebex.enlighten.fragment.courses.sticko.StickoCourseSetListFragment;
import com.cylebex.enlighten.fragment.courses.sticko.StickoCourseShowListFragment;
import com.cylebex.enlighten.mvp.contract.ExchangeContract;
import com.cylebex.enlighten.mvp.contract.StickoCourseContract;
import com.cylebex.enlighten.mvp.presenter.ExchangePresenter;
import com.cylebex.enlighten.mvp.presenter.StickoCoursePresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.ScanUtil;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.CommonInfoPopUp;
import com.cylebex.enlighten.view.NoScrollViewPager;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollHelper;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StickoCourseListActivityNew extends BaseActivity implements StickoCourseContract.View, ExchangeContract.View,
        HeaderScrollHelper.ScrollableContainer {

    @BindView(R.id.iv_scan)
    IconFontTextView mScan;
    @BindView(R.id.fl_top_bg)
    ConstraintLayout mTopView;
    @BindView(R.id.iv_task)
    IconFontTextView mTask;
    @BindView(R.id.layout_customer_service)
    View mCustomerService;
    @BindView(R.id.ll_header_content)
    ConstraintLayout mHeaderLayout;
    @BindView(R.id.no_scroll_viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.ll_category_bg)
    RelativeLayout mCategoryBg;
    @BindView(R.id.sdv_show_gif)
    SimpleDraweeView mShowGifSdv;
    @BindView(R.id.tv_headerTitle_game)
    TextView mHeaderTitleLeft;
    @BindView(R.id.view_headerTitle_game_bottom)
    TextView mHeaderTitleBottomLeft;
    @BindView(R.id.tv_headerTitle_show)
    TextView mHeaderTitleRight;
    @BindView(R.id.view_headerTitle_show_bottom)
    TextView mHeaderTitleBottomRight;

    @Inject
    public ExchangePresenter exchangePresenter;

    public Unbinder unbinder;
    @Inject
    public StickoCoursePresenter stickoCoursePresenter;
    public List<BaseFragment> fragments = new ArrayList<>(2);
    public FragmentStatePagerAdapter pagerAdapter;
    /**
     * -1 until initViewPager sets it to 1; 1 means the left set-list tab at pager position 0, and
     * 2 the right show-list tab at position 1.
     */
    public int currentTab = -1;
    /**
     * Next show page to request; starts at 1 for the request in init and grows by one after each
     * non-empty page.
     */
    public int showPage = 1;
    /**
     * Set by formatAndStoreExchangeCode before a lookup and read back in onQueryExchangeSuccess;
     * it keeps the value from the last valid scan.
     */
    public String exchangeCode;
    public final int selectedBackgroundRes = R.drawable.round_cornor_red_2;
    /**
     * Pager index; after selectTab it is always currentTab minus one.
     */
    public int currentPosition = 0;
    /**
     * Resolved from the application instance when the activity object is constructed, before
     * onCreate runs.
     */
    public final int unselectedColor = MainApplication.getInstance().getResources().getColor(R.color.cylebex_c2);
    public final int highlightColor = Color.parseColor("#E6390E");

    public StickoCourseSetListFragment setListFragment;
    public StickoCourseShowListFragment showListFragment;


    /**
     * A null context does nothing; otherwise the screen is started through startActivitySafely.
     */
    public static void openStickoCourseListActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, StickoCourseListActivityNew.class);
            IntentExtensionKt.startActivitySafely(intent, context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticko_course_list_new);
        // Views are bound before init because init and updateHeaderVisibility touch them, and
        // inject must come before attachView because the presenters are injected fields that are
        // null until then.
        unbinder = ButterKnife.bind(this);
        MainApplication.getInstance().getBaseComponent().inject(this);

        stickoCoursePresenter.attachView(this);
        exchangePresenter.attachView(this);

        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind clears the bound view fields; it is skipped if binding never happened.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Tab 1 returns the set list's scroll view; any other value returns the show list's.
     */
    @Override
    public View getScrollableView() {
        //获取可以滚动的子view(通常是ListView或者ScrollView的子view)
        return currentTab == 1 ? setListFragment.getScrollView() : showListFragment.getScrollView();
    }

    public final void init() {
        SystemUtils.setStatusBarFullTransparent(this);
        SystemUtils.initSystemBar(mTopView);
        SystemUtils.StatusBarLightMode(this);
        // Header extras start hidden until the course list reports whether the user is active.
        updateHeaderVisibility(false);
        initViewPager();
        // Requests the first show page; later pages come through the fragment's load-more
        // listener.
        stickoCoursePresenter.getStickoShow(showPage);

    }

    /**
     * The score entry and its ShowScore event appear only when the user is active and
     * shouldShowScoreZone("so") agrees. ShowCylebex fires on every active call.
     */
    public final void updateHeaderVisibility(boolean isActive) {
        if (isActive) {
            mTask.setVisibility(KtxKt.shouldShowScoreZone("so") ? View.VISIBLE : View.GONE);
            if (KtxKt.shouldShowScoreZone("so")) {
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowScore");
            }
            mCustomerService.setVisibility(View.VISIBLE);
        } else {
            mTask.setVisibility(View.GONE);
            mCustomerService.setVisibility(View.GONE);
        }
        mScan.setVisibility(View.VISIBLE);
        if (isActive) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowCylebex");
        }
        // A new CustomerServiceAdapter is built on every call and wired to the same
        // customer-service view and page name.
        new CustomerServiceAdapter(this, "so", mCustomerService, this.getPageName(), "", "");
    }

    public final void initViewPager() {

        // Swiping is turned off, so only selectTab moves between the two pages.
        mViewPager.setScroll(false);
        setListFragment = new StickoCourseSetListFragment();
        showListFragment = new StickoCourseShowListFragment();

        // The show fragment asks for more pages through loadMoreShowData and passes its own page
        // number, not showPage.
        showListFragment.setOnLoadMoreListener(this::loadMoreShowData);

        // The add order fixes the page positions: set list at 0 and show list at 1, which matches
        // selectTab's type minus one.
        fragments.add(setListFragment);
        fragments.add(showListFragment);
        pagerAdapter = new CourseListPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0, false);
        // Position 0 is tab 1, so currentTab matches the pager without a call to selectTab, and
        // the header styling is left as the layout defines it.
        currentTab = 1;
    }

    @OnClick(R.id.iv_scan)
    public void onClickScan() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickScan");
        // Waits 500 ms before the permission request below API 33 (TIRAMISU) and asks at once on
        // 33 and above.
        long mScanBtnTimeout = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? 500 : 0;
        mScan.postDelayed(this::requestCameraPermission, mScanBtnTimeout);
    }

    private void requestCameraPermission() {
        // The interceptor is given the camera dialog type for this request.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .interceptor(new PermissionInterceptor(PermTypeDialogEnum.Camera_Perm))
                .request((permissions, allGranted) -> {
                    // open the scanner only when the camera permission was granted
                    if (allGranted) {
                        ScanUtil.gotoScanActivity(this, ScanUtil.getDefaultConfig());
                    }
                });
    }

    public final void loadStickoCourseList() {
        // The result returns through getStickoCourseListSuccess; because onResume calls this, it
        // runs again each time the screen comes back.
        stickoCoursePresenter.getStickoCourseList();
    }

    @OnClick(R.id.iv_task)
    public void clickTask() {
        openScoreTask();
    }

    /**
     * 顶部tab切换
     */
    @OnClick({R.id.ll_left_layout, R.id.ll_right_layout, R.id.sdv_show_gif})
    public void clickHeaderTitle(View view) {
        switch (view.getId()) {
            //左侧tab点击
            case R.id.ll_left_layout:
                // A click on the tab already shown returns early, so no event fires and the pager
                // is not reset.
                if (currentTab == 1) {
                    return;
                }
                currentTab = 1;
                selectTab(currentTab);
                break;
            //右侧tab点击
            case R.id.ll_right_layout:
            // The GIF view shares the right-tab case, so tapping the animation also switches to
            // the show list and logs ClickShowTab.
            case R.id.sdv_show_gif:
                if (currentTab == 2) {
                    return;
                }
                currentTab = 2;
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickShowTab");
                selectTab(currentTab);
                break;
        }
    }

    public final void showGifAnimation() {
        //播放一遍就好了
        FrescoUtils.loadGif("asset:///gif_sticko_show.gif", mShowGifSdv);
        // After 5000 ms the GIF is swapped for a static image, whichever tab is shown by then.
        mShowGifSdv.postDelayed(new Runnable() {
            @Override
            public void run() {
                FrescoUtils.setImageUrl(mShowGifSdv, R.mipmap.png_sticko_show);
            }
        }, 5000);
    }

    public final void selectTab(int type) {
        // Types 1 and 2 restyle the headers: the chosen title gets highlightColor and its
        // underline the red background resource, and the other gets unselectedColor with a
        // transparent underline.
        if (type == 1) {
            mHeaderTitleLeft.setTextColor(highlightColor);
            mHeaderTitleBottomLeft.setBackgroundResource(selectedBackgroundRes);
            mHeaderTitleRight.setTextColor(unselectedColor);
            mHeaderTitleBottomRight.setBackgroundColor(Color.TRANSPARENT);

        } else if (type == 2) {
            mHeaderTitleRight.setTextColor(highlightColor);
            mHeaderTitleBottomRight.setBackgroundResource(selectedBackgroundRes);
            mHeaderTitleLeft.setTextColor(unselectedColor);
            mHeaderTitleBottomLeft.setBackgroundColor(Color.TRANSPARENT);
        }
        // Example: type 2 gives position 1, the show list; the styles change only for 1 or 2, but
        // the pager move runs for any type.
        currentPosition = type - 1;
        mViewPager.setCurrentItem(currentPosition, false);
    }

    @Override
    public void getStickoCourseListSuccess(StickoCourseListInfo courseListInfo) {
        if (courseListInfo != null) {
            // Header visibility follows the active flag of each fresh course list, so it can
            // change on every resume.
            updateHeaderVisibility(courseListInfo.getIsActive());
            // An empty or null list shows a no-data toast and leaves the fragment's current items;
            // a null info shows a server-error toast without touching the header.
            if (courseListInfo.getList() != null && courseListInfo.getList().size() > 0) {
                setListFragment.setLists(courseListInfo.getList());

            } else {
                ToastUtils.showErrorShortMessage("没有数据哦~");
            }
        } else {
            ToastUtils.showErrorShortMessage("服务器开小差了~");
        }
    }

    @Override
    public void getStickoCourseDetailSuccess(StickoCourseDetailInfo courseDetailInfo) {

    }

    @Override
    public void getStickoCourseShowSuccess(GuessYouLikeInfo courseShowInfo) {
        // An empty or null page ends paging and goes to the failure handler, so showPage is not
        // advanced.
        if (courseShowInfo != null && courseShowInfo.data != null && courseShowInfo.data.size() > 0) {
            showListFragment.addBuyershowData(courseShowInfo);
            // Example: after page 1 arrives, showPage becomes 2.
            showPage++;
        } else {
            showListFragment.hasMore = false;
            getStickoCourseShowFailed("数据为空");
        }
    }

    /**
     * Clears the fragment's loading flag; it is reached both from the presenter on failure and
     * from getStickoCourseShowSuccess on an empty page.
     */
    @Override
    public void getStickoCourseShowFailed(String msg) {
        showListFragment.loading = false;
    }

    /**
     * source is ignored, and the fragment's page number goes straight to the presenter.
     */
    private void loadMoreShowData(String source, int currentPage) {
        stickoCoursePresenter.getStickoShow(currentPage);
    }

    /**
     * 打开提分任务详细页
     */
    public final void openScoreTask() {
        // Logs ClickScore, then hands a fixed task-page URL to SchemeJumpUtil.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickScore");
        String url = "https://static-task.app.example/static-task/index.html#/club";
        SchemeJumpUtil.dealSchemeJump(this, url);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ShowScore is logged on every resume, whatever the active flag is.
        BuryDataManager.getInstance().eventUb(getPageName(), "ShowScore");
        loadStickoCourseList();
        // The GIF replays on each resume only while the left tab is selected.
        if (currentTab == 1) {
            showGifAnimation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; null data gives a parse-failure toast,
        // and other codes or a cancel are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The scanned text comes from the "codedContent" extra and may be null.
                String content = data.getStringExtra("codedContent");
                handleScanResult(content);
            } else {
                ToastUtils.showNormalShortMessage("二维码解析失败~");
            }
        }
    }

    public final void handleScanResult(String content) {
        // Checks run in order: a valid exchange code goes to the lookup, otherwise a plain URL
        // jumps with source "scan", otherwise a not-found toast is shown.
        if (ScanUtil.isValidExchangeCode(content)) {
            exchangePresenter.queryExchangeCode(formatAndStoreExchangeCode(content));
        } else if (ScanUtil.isNormalUrl(content)) {
            SchemeJumpUtil.dealSchemeJump(this, content, "scan");
        } else {
            ToastUtils.showNormalShortMessage("兑换码不存在~");
        }
    }

    public final String formatAndStoreExchangeCode(String content) {
        // Empty or null content returns null and keeps the previous exchangeCode; otherwise the
        // formatted code is stored for the confirm screen and returned.
        if (!TextUtils.isEmpty(content)) {
            this.exchangeCode = ScanUtil.formatExchangeCode(content);
            return exchangeCode;
        }
        return null;
    }

    @Override
    public void onQueryExchangeSuccess(BaseResponse<ExchangeGoodsInfo> response) {
        // Only code 0 goes on; error type 4912 returns with no screen opened, and any other
        // success passes the goods data, the stored code and a from-list flag to the confirm
        // activity.
        if (response != null && response.code == 0) {
            if (4912 == response.data.getErrorType()) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable("exchange_data", response.data);
            bundle.putString("code", exchangeCode);
            bundle.putBoolean("from_sticko_list_page", true);
            ExchangeConfirmActiivty.openExchangeConfirmActivity(this, bundle);
        }
    }

    @Override
    public void onQueryExchangeFailed(ApiException apiException) {
        if (apiException != null) {
            int code = apiException.code;
            // These three codes show a failure popup with the server message; other codes toast
            // the message, or a fixed fallback when it is empty.
            if (code == GlobalConstants.CODE_ERROR || code == GlobalConstants.CODE_HAS_USED || code == GlobalConstants.CODE_HAS_BOUGHT) {
                showExchangeFailedPopup(apiException.msg);
            } else {
                ToastUtils.showErrorShortMessage(!TextUtils.isEmpty(apiException.msg) ?
                        apiException.msg : "兑换异常~");
            }
        } else {
            ToastUtils.showErrorShortMessage("兑换异常~");
        }
    }

    public final void showExchangeFailedPopup(String msg) {
        // An empty message shows nothing at all.
        if (!TextUtils.isEmpty(msg) && getFragmentManager() != null) {
            CommonInfoPopUp.makeCommonInfoPopup("兑换失败", msg, false)
                    .show(getSupportFragmentManager(), "CommonInfoPopUp");
        }
    }

    @Override
    public void onExchangeSuccess(BaseResponse<ExchangeResultInfo> response) {

    }

    @Override
    public void onExchangeFailed(ApiException apiException) {

    }

    @Override
    public String getPageName() {
        return "Sticko";
    }

    /**
     * Serves the two fragments from the shared list by position.
     */
    class CourseListPagerAdapter extends FragmentStatePagerAdapter {

        public CourseListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every item as changed when notifyDataSetChanged
            // is called, so the pages are rebuilt.
            return POSITION_NONE;
        }
    }

}
