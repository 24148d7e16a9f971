/*
 * Shows the classical course as a horizontal strip of theme thumbnails kept in step with a pager
 * of theme cards, and routes a tap on a card to the matching screen. onCreate wires both views to
 * two lists and requests the theme list and certificate data. getThemeListSuccess refills both
 * lists from the same model, picks the start index from saved preferences and today's index, and
 * moves both views there. currentPos is the shared selection: a thumbnail tap sets it and moves
 * the pager, while a pager swipe sets it and moves the thumbnail highlight. The unlocked flag from
 * the model decides lock badges, card text and where openThemeItem sends the user, and most user
 * actions report an analytics event.
 */
package com.cylebex.enlighten.activity.classical;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.classical.collection.ClassicalMusicCollectionActivity;
import com.cylebex.enlighten.activity.me.exchange.ExchangeCenterActivity;
import com.cylebex.enlighten.adapter.CustomerServiceAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.ClassicalThemeModel;
import com.cylebex.enlighten.model.ClassicalThemeModel.ClassicalThemeInfo;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.mvp.contract.CmContract;
import com.cylebex.enlighten.mvp.contract.GetCertificateContract;
import com.cylebex.enlighten.mvp.presenter.CmPresenter;
import com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.view.CustomPopWindow;
import com.cylebex.enlighten.view.ScrollSpeedLinearLayoutManger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassicalThemeListActivity extends BaseActivity implements CmContract.View,
    GetCertificateContract.View {

	/**
	 * Filled by the inject call in onCreate, just before attachView is called on it.
	 */
	@Inject
	CmPresenter cmPresenter;

	@Inject
	GetCertificatePresenter certificatePresenter;

	@BindView(R.id.ll_content)
	LinearLayout llContent;

	@BindView(R.id.rv_classical)
	RecyclerView rvClassical;

	@BindView(R.id.vp_classical)
	ViewPager vpClassical;

	/**
	 * Horizontal manager for the thumbnail strip, created in onCreate.
	 */
	private LinearLayoutManager layoutManager;
	private CommonAdapter<ClassicalThemeInfo> themeAdapter;
	private ThemePagerAdapter pagerAdapter;

	/**
	 * Side length in pixels of each pager card's square cover, set to 30% of screen height; e.g. a
	 * 2000 px tall screen gives 600.
	 */
	private int coverSize;
	/**
	 * Copied from each theme list response; drives lock badges, card text, routing in
	 * openThemeItem and the CourseStatus value sent with events.
	 */
	private boolean unlocked;
	/**
	 * Scheme link opened by the order lookup link shown on locked cards.
	 */
	private String orderUrl;
	/**
	 * Selected theme index shared by the strip and the pager; written on load, on a thumbnail tap
	 * and in onPageSelected.
	 */
	private int currentPos;
	/**
	 * Built on the first showTaskGuide call and reused by later calls.
	 */
	private CustomPopWindow taskPopWindow;

	/**
	 * Set by getCertificateDataSuccess and handed to the prologue screen; null until that response
	 * arrives.
	 */
	private ClassicalThemeInfo.ShareInfo shareInfo;

	/**
	 * Both lists are refilled from the same response, so an index means the same theme in the
	 * strip and in the pager.
	 */
	private List<ClassicalThemeInfo> themeList = new ArrayList<>();
	private List<ClassicalThemeInfo> pagerThemeList = new ArrayList<>();

	@BindView(R.id.iv_task)
	View ivTask;

	/**
	 * Today's theme index from the server, -1 before the first response; saved with the last
	 * opened position so a later load can restore that position.
	 */
	private int todayThemeIndex = -1;

	@BindView(R.id.layout_customer_service)
	View layoutCustomerService;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classical_theme_list);
		// Must follow setContentView so the annotated views exist in the layout.
		ButterKnife.bind(this);

		// Paired with unregister in onDestroy, so onMessageEvent can only fire between the two.
		EventBus.getDefault().register(this);

		// Injection fills both presenter fields, which the next two lines use.
		MainApplication.getInstance().getBaseComponent().inject(this);
		cmPresenter.attachView(this);
		certificatePresenter.attachView(this);

		SystemUtils.initSystemBar(llContent);
		SystemUtils.setStatusBarFullTransparent(this);

		coverSize = (int) (ScreenUtils.getScreenHeight() * 0.3F);
		layoutManager = new ScrollSpeedLinearLayoutManger(getApplicationContext());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		rvClassical.setLayoutManager(layoutManager);
		// The adapter is given themeList, which getThemeListSuccess clears and refills before
		// calling notifyDataSetChanged.
		themeAdapter = new CommonAdapter<ClassicalThemeInfo>(getApplicationContext(),
				R.layout.listitem_classical_theme, themeList) {
			@Override
			protected void convert(ViewHolder holder, ClassicalThemeInfo classicalThemeInfo,
					int i) {
				bindThemeItem(holder, classicalThemeInfo, i);
			}

			protected void bindThemeItem(ViewHolder holder, ClassicalThemeInfo classicalThemeInfo,
					int position) {
				SimpleDraweeView sdvCover = (SimpleDraweeView) holder.getView(R.id.sdv_classical);
				TextView tvThemeName = (TextView) holder.getView(R.id.tv_theme_name);
				View viewCover = holder.getView(R.id.v_cover);
				FrameLayout layoutItem = (FrameLayout) holder.getView(R.id.fl_item);
				RelativeLayout rlCover = (RelativeLayout) holder.getView(R.id.rl_cover);
				RelativeLayout rlLock = (RelativeLayout) holder.getView(R.id.rl_lock);

				// A thumbnail tap moves the selection: clear the old flag, set the new one, redraw
				// every item, then jump the pager without animation; position is the index bound
				// when this item was drawn.
				layoutItem.setOnClickListener(v -> {

					// Tapping the already selected thumbnail does nothing.
					if (currentPos == position) {
						return;
					}

					themeList.get(currentPos).isCheck = false;
					currentPos = position;
					themeList.get(currentPos).isCheck = true;

					// This is the adapter's own notifyDataSetChanged, because the listener lives
					// inside the anonymous adapter.
					notifyDataSetChanged();

					vpClassical.setCurrentItem(currentPos, false);

					showCurrentTheme();
				});

				tvThemeName.setVisibility(View.VISIBLE);
				rlCover.setVisibility(View.VISIBLE);

				tvThemeName.setText(classicalThemeInfo.moduleName);
				int imageSize = ScreenUtils.dp2px(72);
				FrescoUtils.setImageUrlWithAliyun(sdvCover, classicalThemeInfo.cover, imageSize,
						imageSize);

				// The lock badge shows only when the course is unlocked and the theme has a
				// non-empty unlockDate; a locked course shows no badge at all.
				if (ClassicalThemeListActivity.this.unlocked) {
					if (!TextUtils.isEmpty(classicalThemeInfo.unlockDate)) {
						rlLock.setVisibility(View.VISIBLE);
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlLock
								.getLayoutParams();
						// Pins the badge to the right edge of the cover image.
						params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.sdv_classical);
						rlLock.setLayoutParams(params);
					} else {
						rlLock.setVisibility(View.GONE);
					}
				} else {
					rlLock.setVisibility(View.GONE);
				}

				// Only the selected item keeps its cover overlay, overriding the VISIBLE set
				// above.
				if (position == currentPos) {
					rlCover.setVisibility(View.VISIBLE);
				} else {
					rlCover.setVisibility(View.GONE);
				}

				// 渐变色背景
				GradientDrawable gradientDrawable = new GradientDrawable();
				// 渐变面方向
				gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
				// 渐变的颜色
				int[] colors = new int[2];
				colors[0] = Color.parseColor("#4dbf4904");
				colors[1] = Color.parseColor("#00bf4904");
				gradientDrawable.setColors(colors);
				viewCover.setBackground(gradientDrawable);
			}
		};
		rvClassical.setAdapter(themeAdapter);

		pagerAdapter = new ThemePagerAdapter();
		vpClassical.setAdapter(pagerAdapter);
		// A page change moves the thumbnail highlight so the strip follows the pager.
		vpClassical.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {

				// Clears the flag at the old index before currentPos changes, then sets it at the
				// new one; only those two items are rebound.
				themeList.get(currentPos).isCheck = false;
				themeAdapter.notifyItemChanged(currentPos);

				currentPos = position;

				// Deferred with post so the scroll runs after this callback returns.
				rvClassical.post(() -> showCurrentTheme());

				themeList.get(currentPos).isCheck = true;
				themeAdapter.notifyItemChanged(currentPos);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// Results arrive in getThemeListSuccess and getCertificateDataSuccess.
		addRequest(cmPresenter.getThemeList());
		addRequest(certificatePresenter.getCertificateData());

		// The customer service entry shows only at cm level 2; at any other level its shown flag
		// is reset to false.
		layoutCustomerService.setVisibility(Preferences.getCmLevel() == 2 ? View.VISIBLE : View.GONE);

		if (Preferences.getCmLevel() != 2) {
			Preferences.saveCustomServiceShowed("cm", false);
		}

		// Built for its effect on layoutCustomerService; the returned object is not kept.
		new CustomerServiceAdapter(this, "cm", layoutCustomerService, getPageName(),
				"CourseStatus", unlocked ? "Active" : "Inactive");
	}

	/**
	 * Scrolls the strip to currentPos and reveals both views.
	 */
	private void showCurrentTheme() {
		rvClassical.scrollToPosition(currentPos);
		rvClassical.setVisibility(View.VISIBLE);
		vpClassical.setVisibility(View.VISIBLE);

	}

	@OnClick(R.id.iv_task)
	public void toTask() {
		// Taps that UIUtils.isFastClick flags as too quick are ignored.
		if (UIUtils.isFastClick()) {
			return;
		}
		BuryDataManager.getInstance()
				.eventUb(getPageName(), "ClickTask",
						"CourseStatus", unlocked ? "Active" : "Inactive");

		// Opening the task screen also turns the task guide off for later loads.
		Preferences.saveNeedShowClassicalTaskGuide(false);
		SchemeJumpUtil.goToTask(this, "cm");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Start of the visible span that onPause reports.
		pageStartTime = System.currentTimeMillis();
	}

	@Override
	protected void onPause() {
		long pageEndTime = System.currentTimeMillis();
		// The screen time event is sent only when phone state permission is granted; otherwise the
		// span is dropped.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
				== PackageManager.PERMISSION_GRANTED) {
			BuryDataManager.getInstance().screenUb(pageEndTime - pageStartTime, getPageName());
		}

		super.onPause();
	}

	@Override
	public void getThemeListSuccess(ClassicalThemeModel themeModel) {
		// Both lists are cleared first, so a reload triggered by onMessageEvent replaces the old
		// themes rather than appending.
		themeList.clear();
		pagerThemeList.clear();

		this.unlocked = themeModel.unlocked;
		orderUrl = themeModel.orderUrl;

		if (this.unlocked) {
			BuryDataManager.getInstance()
					.screenUb(getPageName(), "CourseStatus",
							"Active");
		} else {
			BuryDataManager.getInstance()
					.screenUb(getPageName(), "CourseStatus",
							"Inactive");
		}

		themeList.addAll(themeModel.list);
		pagerThemeList.addAll(themeModel.list);

		todayThemeIndex = themeModel.todayThemeIndex;

		// A matching saved theme index means this index was visited before: restore the saved
		// position unless it is -1; otherwise start one past today's index, e.g. todayThemeIndex 3
		// gives 4.
		if (Preferences.getClassicalThemeIndex() == themeModel.todayThemeIndex) {
			// 今天进来过，看上次位置是否有数据
			currentPos = Preferences.getLastClassiclaPos() == -1 ? themeModel.todayThemeIndex + 1 :
					Preferences.getLastClassiclaPos();
		} else {
			currentPos = themeModel.todayThemeIndex + 1;
		}

		// Clamps into the list: with 5 themes a computed 7 becomes 4 and -1 becomes 0.
		if (currentPos < 0) {
			currentPos = 0;
		} else if (currentPos >= themeList.size()) {
			currentPos = themeList.size() - 1;
		}

		themeAdapter.notifyDataSetChanged();

		rvClassical.post(() -> showCurrentTheme());

		pagerAdapter.notifyDataSetChanged();
		// A limit of size - 1 on each side keeps every card built whatever the current page; e.g.
		// 5 themes give 4.
		vpClassical.setOffscreenPageLimit(pagerThemeList.size() - 1);

		// Jumps straight to the chosen card without animation.
		vpClassical.setCurrentItem(currentPos, false);

		// The guide shows after every load while the saved flag stays set; toTask clears it.
		if (Preferences.needShowClassicalTaskGuide()) {
			showTaskGuide();
		}
	}

	private void showTaskGuide() {
		// 创建对应的xml文件并填充
		final View view = this.getLayoutInflater()
				.inflate(R.layout.popup_classical_task, null);

		int[] location = new int[2];
		ivTask.getLocationInWindow(location);

		if (null == taskPopWindow) {
			// Created and shown only on the first call, below the task icon and lifted 36 dp;
			// later calls leave the existing popup as it is.
			taskPopWindow = //创建PopWindow
					new CustomPopWindow.PopupWindowBuilder(this)
							.setView(view)//显示的布局
							.size(ViewGroup.LayoutParams.WRAP_CONTENT,
									ViewGroup.LayoutParams.WRAP_CONTENT)
							.enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
							.setBgDarkAlpha(0.4f)//控制亮度
							// 是否PopupWindow 以外触摸dissmiss
							.enableOutsideTouchableDissmiss(false)
							//是否PopWindow 以外触摸屏
							.setOutsideTouchable(true)
							//是否PopupWindow 可触摸
							.setTouchable(true)
							.setFocusable(true)
							.create()//创建PopWindow
							.showAsDropDown(ivTask, ScreenUtils.dp2px(0), -ScreenUtils.dp2px(36));
		}


		// The icon inside the popup runs the same task action and then closes the popup.
		view.findViewById(R.id.iv_task).setOnClickListener(v -> {
			toTask();
			taskPopWindow.dissmiss();
		});
	}

	@Override
	public void getCertificateDataSuccess(ClassicalThemeInfo.ShareInfo shareInfo) {
		// Kept for openThemeItem, which passes it to the prologue screen.
		this.shareInfo = shareInfo;
	}

	/**
	 * Routes a theme by type and unlocked state. Unlocked: prologue opens the welcome screen,
	 * openingCeremony and graduation open their video players, any other type saves its place and
	 * opens the detail screen, and every case reports ClickStudy. Locked: prologue and
	 * openingCeremony still play and report ClickStudy, while any other type opens the exchange
	 * center and reports ClickActive.
	 */
	private void openThemeItem(ClassicalThemeInfo classicalThemeInfo, int position) {
		if (unlocked) {
			if ("prologue".equals(classicalThemeInfo.type)) {
				WelcomeClassicalActivity.start(ClassicalThemeListActivity.this, shareInfo, unlocked);
			} else if ("openingCeremony".equals(classicalThemeInfo.type)) {
				Intent intent = new Intent(ClassicalThemeListActivity.this,
						OpeningCeremonyVideoActivity.class);
				// video is read without a null check, so these types need it set in the response.
				intent.putExtra("video_url", classicalThemeInfo.video.url);
				intent.putExtra("video_content_url", classicalThemeInfo.video.contentUrl);
				intent.putExtra("video_cover", classicalThemeInfo.video.cover);
				intent.putExtra("video_title", classicalThemeInfo.title);
				intent.putExtra("video_sub_title",
						classicalThemeInfo.subtitle);
				startActivity(intent);
			} else if ("graduation".equals(classicalThemeInfo.type)) {
				Intent intent = new Intent(ClassicalThemeListActivity.this,
						GraduationVideoActivity.class);
				intent.putExtra("video_url", classicalThemeInfo.video.url);
				intent.putExtra("video_content_url", classicalThemeInfo.video.contentUrl);
				intent.putExtra("video_cover", classicalThemeInfo.video.cover);
				intent.putExtra("video_title", classicalThemeInfo.title);
				intent.putExtra("video_sub_title",
						classicalThemeInfo.subtitle);
				intent.putExtra("graduation_info", classicalThemeInfo.share);
				startActivity(intent);
			} else {
				// These saves let getThemeListSuccess restore this position on a later load,
				// provided todayThemeIndex has not changed.
				Preferences.saveLastClassicalCover(classicalThemeInfo.tabCover);
				Preferences.saveLastClassicalTitle(classicalThemeInfo.title);
				Preferences.saveLastClassicalSubtitle(classicalThemeInfo.subtitle);
				Preferences.saveLastClassicalPos(position);
				Preferences.saveClassicalThemeIndex(todayThemeIndex);
				ClassicalThemeDetailActivity.start(ClassicalThemeListActivity.this,
						classicalThemeInfo._id);
			}

			// Keys and values are matched by index: CourseStatus then ThemeName.
			List<String> keyList = new ArrayList<>(2);
			List<String> valueList = new ArrayList<>(2);

			keyList.add("CourseStatus");
			valueList.add("Active");
			keyList.add("ThemeName");
			valueList.add(classicalThemeInfo.title);

			BuryDataManager.getInstance()
					.eventUb(getPageName(), "ClickStudy",
							keyList, valueList);
		} else {
			if ("prologue".equals(classicalThemeInfo.type)) {
				WelcomeClassicalActivity.start(ClassicalThemeListActivity.this, shareInfo, unlocked);


				List<String> keyList = new ArrayList<>(2);
				List<String> valueList = new ArrayList<>(2);

				keyList.add("CourseStatus");
				valueList.add("Inactive");
				keyList.add("ThemeName");
				valueList.add(classicalThemeInfo.title);

				BuryDataManager.getInstance()
						.eventUb(getPageName(), "ClickStudy",
								keyList, valueList);
			} else if ("openingCeremony".equals(classicalThemeInfo.type)) {
				Intent intent = new Intent(ClassicalThemeListActivity.this,
						OpeningCeremonyVideoActivity.class);
				intent.putExtra("video_url", classicalThemeInfo.video.url);
				intent.putExtra("video_content_url", classicalThemeInfo.video.contentUrl);
				intent.putExtra("video_cover", classicalThemeInfo.video.cover);
				intent.putExtra("video_title", classicalThemeInfo.title);
				intent.putExtra("video_sub_title",
						classicalThemeInfo.subtitle);
				startActivity(intent);

				List<String> keyList = new ArrayList<>(2);
				List<String> valueList = new ArrayList<>(2);

				keyList.add("CourseStatus");
				valueList.add("Inactive");
				keyList.add("ThemeName");
				valueList.add(classicalThemeInfo.title);

				BuryDataManager.getInstance()
						.eventUb(getPageName(), "ClickStudy",
								keyList, valueList);
			} else {
				Bundle bundle = new Bundle();
				bundle.putBoolean("from_theme_list", true);
				ExchangeCenterActivity.openExchangeCenterActivity(ClassicalThemeListActivity.this,
						bundle);
				BuryDataManager.getInstance()
						.eventUb(getPageName(), "ClickActive",
								"CourseStatus", "Inactive");
			}
		}
	}

	@Override
	protected String getPageName() {
		return "ClassicCourse";
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);

		super.onDestroy();
	}

	@OnClick(R.id.layout_compilation)
	public void clickCompilation() {
		if (UIUtils.isFastClick()) {
			return;
		}

		BuryDataManager.getInstance()
				.eventUb(getPageName(), "ClickCollection",
						"CourseStatus",
						unlocked ? "Active" : "Inactive");

		ClassicalMusicCollectionActivity.open(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {
		// Only events of type 14 reload the theme list, and only once the presenter is set.
		if (event.type == 14) {
			if (cmPresenter != null) {
				addRequest(cmPresenter.getThemeList());
			}
		}
	}

	/**
	 * Builds one card per pagerThemeList entry; text, visibility and click targets depend on
	 * unlocked plus the theme's type and unlockDate.
	 */
	public class ThemePagerAdapter extends PagerAdapter {
		LayoutInflater inflater;

		ThemePagerAdapter() {
			inflater = ClassicalThemeListActivity.this.getLayoutInflater();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// position indexes pagerThemeList directly, which getCount matches by returning its
			// size.
			final ClassicalThemeInfo classicalThemeInfo = pagerThemeList.get(position);
			View viewItem = inflater.inflate(R.layout.layout_vp_classical, container, false);

			TextView tvUnlockDate = (TextView) viewItem.findViewById(R.id.tv_unlock_date);
			TextView tvTitle = (TextView) viewItem.findViewById(R.id.tv_title);
			TextView tvSubTitle = (TextView) viewItem.findViewById(R.id.tv_sub_title);
			TextView tvStart = (TextView) viewItem.findViewById(R.id.tv_start);
			RelativeLayout rlLock = (RelativeLayout) viewItem.findViewById(R.id.rl_lock);
			SimpleDraweeView sdvCover = (SimpleDraweeView) viewItem.findViewById(R.id.sdv_cover);
			TextView tvLookupOrder = (TextView) viewItem.findViewById(R.id.tv_lookup_order);
			ImageView ivThemeIamge = (ImageView) viewItem.findViewById(R.id.iv_classical_theme);

			tvStart.setOnClickListener(v -> openThemeItem(classicalThemeInfo, position));
			// Every cover tap logs ClickPic, but the theme opens only when its unlockDate is
			// empty.
			sdvCover.setOnClickListener(v -> {
				List<String> keyList = new ArrayList<>(2);
				List<String> valueList = new ArrayList<>(2);

				keyList.add("CourseStatus");
				valueList.add(unlocked ?
						"Active" : "Inactive");
				keyList.add("ThemeName");
				valueList.add(classicalThemeInfo.title);

				BuryDataManager.getInstance()
						.eventUb(getPageName(), "ClickPic", keyList, valueList);

				if (!TextUtils.isEmpty(classicalThemeInfo.unlockDate)) {
					return;
				}

				openThemeItem(classicalThemeInfo, position);
			});

			tvLookupOrder.setOnClickListener(v -> {
				BuryDataManager.getInstance()
						.eventUb(getPageName(), "ClickOrder",
								"CourseStatus",
								unlocked ? "Active"
										: "Inactive");

				SchemeJumpUtil.dealSchemeJump(ClassicalThemeListActivity.this, orderUrl);
			});

			// Unlocked: real title and subtitle; a theme with an unlock date shows that date and
			// hides the start button; otherwise the button reads watch now for the three video
			// types and start learning for the rest.
			if (unlocked) {
				tvLookupOrder.setVisibility(View.GONE);
				tvTitle.setText(classicalThemeInfo.title);
				tvSubTitle.setText(classicalThemeInfo.subtitle);

				if (!TextUtils.isEmpty(classicalThemeInfo.unlockDate)) {
					rlLock.setVisibility(View.VISIBLE);
					tvUnlockDate.setVisibility(View.VISIBLE);
					tvUnlockDate.setText(classicalThemeInfo.unlockDate);
					tvStart.setVisibility(View.GONE);
				} else {
					rlLock.setVisibility(View.GONE);
					tvUnlockDate.setVisibility(View.GONE);
					tvStart.setVisibility(View.VISIBLE);

					if ("prologue".equals(classicalThemeInfo.type)
							|| "openingCeremony".equals(classicalThemeInfo.type) ||
							"graduation".equals(classicalThemeInfo.type)) {
						tvStart.setText("立即观看");
					} else {
						tvStart.setText("开始学习");
					}
				}
			} else {
				// Locked: prologue and openingCeremony cards stay playable; every other type,
				// graduation included, becomes an activation prompt with an underlined order link.
				rlLock.setVisibility(View.GONE);

				if ("prologue".equals(classicalThemeInfo.type) ||
						"openingCeremony".equals(classicalThemeInfo.type)) {
					tvLookupOrder.setVisibility(View.GONE);

					tvTitle.setText(classicalThemeInfo.title);
					tvSubTitle.setText(classicalThemeInfo.subtitle);
					tvUnlockDate.setVisibility(View.GONE);
					tvStart.setVisibility(View.VISIBLE);
					tvStart.setText("立即观看");
				} else {
					tvTitle.setText("课程未激活");
					tvSubTitle.setText("输入激活码激活课程");
					tvStart.setVisibility(View.VISIBLE);
					tvStart.setText("去激活");
					tvUnlockDate.setVisibility(View.GONE);
					tvLookupOrder.setVisibility(View.VISIBLE);
					tvLookupOrder.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
					tvLookupOrder.getPaint().setAntiAlias(true);//抗锯齿
				}
			}

			// The cover is a coverSize square and the theme image is 13 dp narrower, so both scale
			// with screen height.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sdvCover
					.getLayoutParams();
			params.height = coverSize;
			params.width = coverSize;
			sdvCover.setLayoutParams(params);

			LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) ivThemeIamge.getLayoutParams();
			ivParams.width = coverSize - ScreenUtils.dp2px(13);
			ivThemeIamge.setLayoutParams(ivParams);

			int imageSize = params.width;
			FrescoUtils.setImageUrlWithAliyun(sdvCover, classicalThemeInfo.cover, imageSize,
					params.height);

			// The view is both added and returned as the page key, which isViewFromObject matches
			// by identity.
			container.addView(viewItem, 0);
			return viewItem;
		}

		@Override
		public int getCount() {
			return pagerThemeList.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the same view that instantiateItem added.
			container.removeView((View) object);
		}


		@Override
		public int getItemPosition(@NonNull Object object) {
			// POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so a reload
			// with a new unlocked state or new themes reaches existing cards.
			return POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
