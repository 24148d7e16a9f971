/*
 * An Android screen with two tabs, a course set list and a paged show feed, held in a pager that
 * cannot be swiped and placed under a header that can stick to the top while scrolling. onCreate
 * binds views, registers for EventBus, injects and attaches three presenters, then setupViews
 * builds the pager and asks for the first feed page. Each resume reloads the course list, and its
 * callback switches between the activated and not-activated banners. The scan button goes through
 * the permission presenter to the scanner, and the scanned text leads to an exchange-code query, a
 * scheme jump or a toast. currentTab (1 or 2) and categoryIndex (0 or 1) track the chosen tab and
 * decide both the header background and the view given to HeaderScrollView.
 */
package com.cylebex.enlighten.activity.sticko;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.core.content.PermissionChecker;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.me.exchange.ExchangeConfirmActiivty;
import com.cylebex.enlighten.adapter.CustomerServiceAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.dynpermission.DynPermissionManager;
import com.cylebex.enlighten.fragment.BaseFragment;
import com.cylebex.enlighten.fragment.StickoCourseSetListFragment;
import com.cylebex.enlighten.fragment.StickoCourseShowListFragment;
import com.cylebex.enlighten.model.ExchangeGoodsInfo;
import com.cylebex.enlighten.model.ExchangeResultInfo;
import com.cylebex.enlighten.model.GuessYouLikeInfo;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.StickoCourseDetailInfo;
import com.cylebex.enlighten.model.StickoCourseListInfo;
import com.cylebex.enlighten.mvp.contract.DynPermissionContract;
import com.cylebex.enlighten.mvp.contract.ExchangeContract;
import com.cylebex.enlighten.mvp.contract.StickoCourseContract;
import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.mvp.presenter.ExchangePresenter;
import com.cylebex.enlighten.mvp.presenter.StickoCoursePresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.ScanUtil;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.CommonInfoPopUp;
import com.cylebex.enlighten.view.CommonTipDialog;
import com.cylebex.enlighten.view.NoScrollViewPager;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollHelper;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StickoCourseListActivityNew extends BaseActivity
		implements
		DynPermissionContract.View,
		ExchangeContract.View,
		StickoCourseContract.View,
        HeaderScrollHelper.ScrollableContainer {

	/**
	 * Starts this screen from any context. A null context is ignored without error.
	 */
	public static void openStickoCourseListActivity(Context context) {
		if (context == null) {
			return;
		}
		context.startActivity(new Intent(context, StickoCourseListActivityNew.class));
	}

	private Unbinder unbinder;
	@BindView(R.id.iv_task)
	IconFontTextView mTask;

	@BindView(R.id.layout_customer_service)
	View mCustomerService;

	@BindView(R.id.iv_scan)
	IconFontTextView mScan;

	@BindView(R.id.ll_header_content)
	LinearLayout mHeaderLayout;
	@BindView(R.id.view_headerTitle_game_bottom)
	TextView mHeaderTitleBottomLeft;
	@BindView(R.id.view_headerTitle_show_bottom)
	TextView mHeaderTitleBottomRight;
	@BindView(R.id.tv_headerTitle_game)
	TextView mHeaderTitleLeft;
	@BindView(R.id.tv_headerTitle_show)
	TextView mHeaderTitleRight;

	@BindView(R.id.sdv_activation_bg)
    SimpleDraweeView mActivationView;
	@BindView(R.id.sdv_not_activation_bg)
    SimpleDraweeView mNotActivationView;
	@BindView(R.id.sdv_show_gif)
	SimpleDraweeView mShowGifSdv;

	@BindView(R.id.fl_top_bg)
    FrameLayout mTopView;
	@BindView(R.id.ll_category_bg)
	RelativeLayout mCategoryBg;
	@BindView(R.id.no_scroll_viewpager)
	NoScrollViewPager mViewPager;
	@BindView(R.id.view_hover)
	HeaderScrollView mViewHover;


	/**
	 * These three fields are filled by the members injector during the inject call in onCreate, so
	 * they are null before that call.
	 */
	@Inject
	DynPermissionPresenter dynPermissionPresenter;
	@Inject
	StickoCoursePresenter stickoCoursePresenter;
	@Inject
	ExchangePresenter exchangePresenter;

	private StickoCourseSetListFragment setListFragment;
	private StickoCourseShowListFragment showListFragment;
	private FragmentStatePagerAdapter pagerAdapter;

	/**
	 * Set as a side effect of parseExchangeCode and sent on to the confirm screen, so it holds the
	 * last code that was formatted.
	 */
	private String exchangeCode;
	private int courseCount = 3;
	/**
	 * The order of adds in setupViewPager fixes the pager positions: index 0 is the set list and
	 * index 1 is the show list.
	 */
	private List<BaseFragment> pageFragments = new ArrayList<>(2);
	/**
	 * A tab number counted from 1 (1 for the set list, 2 for the show list). It stays -1 until
	 * setupViewPager sets it to 1.
	 */
	private int currentTab = -1;
	/**
	 * The next feed page to request. It goes up only when a non-empty page arrives.
	 */
	private int showPage = 1;
	/**
	 * Always currentTab - 1 once switchTab has run. It is used as the pager position and for the
	 * category bar background.
	 */
	private int categoryIndex = 0;

	private final int activeColor = Color.parseColor("#E6390E");
	private final int activeBackground = R.drawable.round_cornor_red_2;
	private final int inactiveColor = MainApplication.getInstance().getResources().getColor(R.color.cylebex_c2);

	@Override
	protected String getPageName() {
		return "Sticko";
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sticko_course_list_new);
		unbinder = ButterKnife.bind(this);
		// Unregistered in onDestroy. Events reach onMessageEvent on the main thread.
		EventBus.getDefault().register(this);
		// Must come before the attachView calls, because the presenter fields are null until
		// injection.
		MainApplication.getInstance().getBaseComponent().inject(this);
		dynPermissionPresenter.attachView(this);
		dynPermissionPresenter.bindCameraRxPermission(mScan);
		stickoCoursePresenter.attachView(this);
		exchangePresenter.attachView(this);
		// Runs last because it uses stickoCoursePresenter, which must already be attached, to
		// request the first feed page.
		setupViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		BuryDataManager.getInstance().eventUb(getPageName(), "ShowScore");
		// Runs on every resume, including the first one after onCreate, so the banner and the set
		// list are fetched again each time the screen comes to the front.
		loadCourseList();
        if (currentTab == 1) {
            loadShowGif();
        }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (unbinder != null) {
			unbinder.unbind();
		}
		EventBus.getDefault().unregister(this);
	}

	private void setupViews() {
		// On KITKAT and later, the hover offset is the status bar height plus 98dp. For example, a
		// 60px status bar and 98dp at density 3 (294px) give 354px.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			mTopView.setPadding(0, 0, 0, 0);
			int statusBarHeight = ScreenUtils.getStatusBarHeight();
			mViewHover.setTopOffset(statusBarHeight + ScreenUtils.dp2px(98));
		}
		SystemUtils.setStatusBarFullTransparent(this);
		SystemUtils.initSystemBar(mHeaderLayout);
		SystemUtils.StatusBarLightMode(this);

		// The activity supplies the scrollable view through getScrollableView, so the hover view
		// follows whichever tab is current.
		mViewHover.setCurrentScrollableContainer(this);
		mViewHover.setCanScroll(true);
		// When the header is stuck: dark status-bar icons and a white category bar. Otherwise:
		// white status content, a transparent bar on the first tab (categoryIndex 0) and a white
		// bar on the second. switchTab applies the same rule.
		mViewHover.setOnScrollListener((x, y) -> {
			if (mViewHover.isStickied()) {
				SystemUtils.StatusBarLightMode(StickoCourseListActivityNew.this);
				mCategoryBg.setBackgroundColor(Color.WHITE);
			} else {
				SystemUtils.StatusBarWhiteContent(StickoCourseListActivityNew.this);
                 if (categoryIndex == 0) {
                     mCategoryBg.setBackgroundColor(0);
                 } else {
                     mCategoryBg.setBackgroundColor(Color.WHITE);
                 }
			}
		});

		// 默认未激活
		updateActivationView(false, "", "");
		setupViewPager();
		// 先把瀑布流数据加载了
		stickoCoursePresenter.getStickoShow(showPage);
	}

	private void setupViewPager() {
		// Swiping is turned off, so pages change only through header taps handled by switchTab.
		mViewPager.setScroll(false);
		setListFragment = new StickoCourseSetListFragment();
		showListFragment = new StickoCourseShowListFragment();
		pageFragments.add(setListFragment);
		pageFragments.add(showListFragment);
		pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				return pageFragments.size();
			}

			@Override
			public Fragment getItem(int position) {
				return pageFragments.get(position);
			}

			// POSITION_NONE makes the pager treat every page as changed if notifyDataSetChanged is
			// called, so the pages would be rebuilt.
			@Override
			public int getItemPosition(Object object) {
				return POSITION_NONE;
			}

		};
		mViewPager.setAdapter(pagerAdapter);
		mViewPager.setCurrentItem(0, false);
		// Tab 1 pairs with page 0. switchTab is not called here, so the header's first styling
		// comes from the layout.
		currentTab = 1;
	}

	private void loadShowGif() {
		FrescoUtils.loadGif("asset:///gif_sticko_show.gif", mShowGifSdv);
		// Five seconds after the gif starts, it is replaced by a static image. Each call posts
		// another runnable.
		mShowGifSdv.postDelayed(new Runnable() {
			@Override
			public void run() {
				FrescoUtils.setImageUrl(mShowGifSdv, R.mipmap.png_sticko_show);
			}
		}, 5000);
	}

	private void loadCourseList() {
		stickoCoursePresenter.getStickoCourseList();
	}

    @OnClick(R.id.iv_task)
    public void clickTask() {
        onTaskClick();
    }

	private void openSchemeJump(String url) {
		SchemeJumpUtil.dealSchemeJump(this, url, "", "", "so");
	}

    private void onTaskClick() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickScore");
        SchemeJumpUtil.goToTask(this, "so");
    }

	/**
	 * Active: shows the activation banner, task, customer service and scan. Inactive: shows the
	 * not-activated banner and scan, and hides task and customer service. The banner image loads
	 * as a gif, and a tap logs the status and opens url. setupViews first calls this with empty
	 * values, then getStickoCourseListSuccess calls it with server values.
	 */
	private void updateActivationView(boolean isActive,
                                      final String bgImage,
                                      final String url) {
		if (isActive) {
			if (mNotActivationView == null) return;
			mNotActivationView.setVisibility(View.GONE);
			mActivationView.setVisibility(View.VISIBLE);
			mTask.setVisibility(View.VISIBLE);
			mCustomerService.setVisibility(View.VISIBLE);
			mScan.setVisibility(View.VISIBLE);
			FrescoUtils.loadGif(bgImage, mActivationView);
			mActivationView.setOnClickListener(v -> {
				BuryDataManager.getInstance().eventUb(getPageName(), "ClickSPU",
						"Status", "StickoActivated");
				openSchemeJump(url);
			});
		} else {
			if (mNotActivationView == null) return;
			mNotActivationView.setVisibility(View.VISIBLE);
			mActivationView.setVisibility(View.GONE);
			mTask.setVisibility(View.GONE);
			mCustomerService.setVisibility(View.GONE);
			mScan.setVisibility(View.VISIBLE);
			FrescoUtils.loadGif(bgImage, mNotActivationView);
			mNotActivationView.setOnClickListener(v -> {
				BuryDataManager.getInstance().eventUb(getPageName(), "ClickSPU",
						"Status", "StickoUnactivated");
				openSchemeJump(url);
			});
		}
		// Logged every time the active state is applied, which means on each resume whose course
		// list reports active.
		if (isActive) {
			BuryDataManager.getInstance().eventUb(getPageName(), "ShowCylebex");
		}
		// A new CustomerServiceAdapter is built on every call, including every resume.
		new CustomerServiceAdapter(this, "so", mCustomerService, getPageName(), "", "");
	}

	@Override
	public DynPermissionManager getDynManager() {
		return dynPermissionManager;
	}

	/**
	 * Logs the scan click, then checks the camera permission again; if it is not granted, it shows
	 * an error toast and stops. The scanner opens with the default config only when the granted
	 * permission is CAMERA.
	 */
	@Override
	public void doOnGrant(String permission) {
		BuryDataManager.getInstance().eventUb(getPageName(), "ClickScan");
		if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			ToastUtils.showErrorShortMessage("相机权限未授予，拍照功能暂无法使用，请到系统应用设置中管理相关权限");
			return;
		}
		if (Manifest.permission.CAMERA.equalsIgnoreCase(permission)) {
			ScanUtil.gotoScanActivity(this, ScanUtil.getDefaultConfig());
		}
	}

	/**
	 * Refusal and denial only log the click.
	 */
	@Override
	public void doOnRefused(String permission, CommonTipDialog dialog) {
		BuryDataManager.getInstance().eventUb(getPageName(), "ClickScan");
	}

	@Override
	public void doOnDenied(String permission, CommonTipDialog dialog) {
		BuryDataManager.getInstance().eventUb(getPageName(), "ClickScan");
	}

    /**
     * The exchange-code test runs before the URL test, so text that passes both goes to the
     * exchange query. parseExchangeCode also stores exchangeCode for onQueryExchangeSuccess.
     */
    private void handleScanResult(String qrCode) {
		if (ScanUtil.isValidExchangeCode(qrCode)) {
			exchangePresenter.queryExchangeCode(parseExchangeCode(qrCode));
		} else if (ScanUtil.isNormalUrl(qrCode)) {
			SchemeJumpUtil.dealSchemeJump(this, qrCode, "scan");
		} else {
			ToastUtils.showNormalShortMessage("兑换码不存在~");
		}
	}

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK is handled. The text is read from the "codedContent"
		// extra, and a null intent shows a parse-failure toast.
		if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
				String qrCode = data.getStringExtra("codedContent");
            	handleScanResult(qrCode);
            } else {
                ToastUtils.showNormalShortMessage("二维码解析失败~");
            }
		}

	}

	@Override
	public void onQueryExchangeSuccess(BaseResponse<ExchangeGoodsInfo> response) {
		// Only code 0 opens the confirm screen, passing the goods data, the stored exchangeCode
		// and the from_sticko_list_page flag. Any other response is ignored without a message.
		if (response != null && response.code == 0) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("exchange_data", response.data);
			bundle.putString("code", exchangeCode);
			bundle.putBoolean("from_sticko_list_page", true);
			ExchangeConfirmActiivty.openExchangeConfirmActivity(this, bundle);
		}
	}

	@Override
	public void onQueryExchangeFailed(ApiException e) {
		if (e != null) {
			// Codes 4901, 4902 and 4905 show a dialog with the server message, and
			// showExchangeFailDialog shows nothing if that message is empty. Other codes show a
			// toast with the message or a fallback text. A null exception shows the fallback text.
			if (e.code == 4901 || e.code == 4902 || e.code == 4905) {
				showExchangeFailDialog(e.msg);
			} else {
				ToastUtils.showErrorShortMessage(TextUtils.isEmpty(e.msg) ? "兑换异常~" : e.msg);
			}
		} else {
			ToastUtils.showErrorShortMessage("兑换异常~");
		}
	}

	private void showExchangeFailDialog(String message) {
		if (TextUtils.isEmpty(message)) {
			return;
		}
		if (getFragmentManager() == null) {
			return;
		}
		CommonInfoPopUp.makeCommonInfoPopup("兑换失败", message, false)
				.show(getSupportFragmentManager(), "CommonInfoPopUp");
	}

	/**
	 * No action: in this screen only queryExchangeCode is called on exchangePresenter.
	 */
	@Override
	public void onExchangeSuccess(BaseResponse<ExchangeResultInfo> response) {

	}

	@Override
	public void onExchangeFailed(ApiException e) {

	}

	@Override
	public void getStickoCourseListSuccess(StickoCourseListInfo data) {
		// A null result shows an error toast and leaves the banner unchanged.
		if (data == null) {
			ToastUtils.showErrorShortMessage("服务器开小差了~");
			return;
		}
		// The banner is updated even when the list is empty. courseCount becomes 0 for an empty
		// list and stays as it was for a null list.
		updateActivationView(data.getIsActive(), data.getBannerImage(), data.getBannerUrl());
		if (data.getList() != null) {
            courseCount = data.getList().size();
		}
		// The set fragment receives only non-empty lists. Otherwise it keeps what it had and a "no
		// data" toast appears.
		if (data.getList() != null && data.getList().size() > 0) {
			setListFragment.setLists(data.getList());
		} else {
			ToastUtils.showErrorShortMessage("没有数据哦~");
		}
	}

	/**
	 * Empty or null content returns null and leaves exchangeCode as it was.
	 */
	private String parseExchangeCode(String content) {
		if (!TextUtils.isEmpty(content)) {
			exchangeCode = ScanUtil.formatExchangeCode(content);
			return exchangeCode;
		}
		return null;
	}

    @Override
    public View getScrollableView() {
        // Tab 1 gives the set list's scroll view. Any other value, including 2 or -1, gives the
        // show list's.
        return currentTab == 1 ? setListFragment.getScrollView() :
                showListFragment.getScrollView();
    }

	@Override
	public void getStickoCourseDetailSuccess(StickoCourseDetailInfo data) {
	}

	/**
	 * The left tab selects 1, and the right tab or the gif selects 2. Tapping the tab already
	 * chosen returns at once, so ClickShowTab is logged only on a real switch.
	 */
	@OnClick({R.id.ll_left_layout, R.id.ll_right_layout, R.id.sdv_show_gif})
	public void clickHeaderTitle(View v) {
		switch (v.getId()) {
            case R.id.ll_left_layout: {
                if (currentTab == 1) return;
                currentTab = 1;
                switchTab(currentTab);
                break;
            }
            case R.id.ll_right_layout:
            case R.id.sdv_show_gif: {
                if (currentTab == 2) return;
                currentTab = 2;
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickShowTab");
                switchTab(currentTab);
                break;
            }
		}
	}

	/**
	 * flag 1 or 2 styles the chosen title and underline and clears the other. categoryIndex = flag
	 * - 1, so flag 2 gives page 1, the show list. Any other flag skips the styling but still moves
	 * the pager.
	 */
	private void switchTab(int flag) {
		if (flag == 1) {
			mHeaderTitleLeft.setTextColor(activeColor);
			mHeaderTitleBottomLeft.setBackgroundResource(activeBackground);
			mHeaderTitleRight.setTextColor(inactiveColor);
			mHeaderTitleBottomRight.setBackgroundColor(0);

		} else if(flag == 2) {
			mHeaderTitleRight.setTextColor(activeColor);
			mHeaderTitleBottomRight.setBackgroundResource(activeBackground);
			mHeaderTitleLeft.setTextColor(inactiveColor);
			mHeaderTitleBottomLeft.setBackgroundColor(0);
		}
		categoryIndex = flag - 1;
		// Repeats the scroll listener's background rule, so the bar is right after a tab change
		// made without scrolling.
		if (mViewHover.isStickied()) {
			mCategoryBg.setBackgroundColor(Color.WHITE);
		} else {
			if (categoryIndex == 0) {
				mCategoryBg.setBackgroundColor(0);
			} else {
				mCategoryBg.setBackgroundColor(Color.WHITE);
			}
		}
		mViewPager.setCurrentItem(categoryIndex, false);
	}

	@Override
	public void getStickoCourseShowSuccess(GuessYouLikeInfo data) {
		// A non-empty page goes to the fragment and advances showPage; for example, page 1 loaded
		// makes the next request ask for page 2. A null or empty page takes the failure path.
		if (data != null && data.data != null && data.data.size() > 0) {
			showListFragment.setData(data);
			showPage += 1;
		} else {
			getStickoCourseShowFailed("数据为空");
		}
	}

	@Override
	public void getStickoCourseShowFailed(String message) {
		// The fragment always receives null here, and showPage does not advance, so the next
		// request asks for the same page again.
		showListFragment.setData(null);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {
		if (event == null) {
			return;
		}
		// Only type 45 is handled: it requests the feed page held in showPage. Other types are
		// ignored.
		switch (event.type) {
            case 45: {
                stickoCoursePresenter.getStickoShow(showPage);
                break;
            }
		}
	}
}
