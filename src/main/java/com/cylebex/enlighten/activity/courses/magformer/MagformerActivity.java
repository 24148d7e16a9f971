/*
 * Shows a course screen with two pages that are switched by two custom tabs, and loads the course
 * info through a presenter. init binds the views, pauses any audio that is playing, cancels
 * notifications, builds a two-page fragment adapter, wires the tab clicks and then requests the
 * course info. getMgfCourseInfoSuccess stores the result and passes it to the first page's
 * fragment. The guide button plays the intro video only after that callback has stored the info.
 * The task icon logs an event and opens a score page through a scheme jump.
 */
package com.cylebex.enlighten.activity.courses.magformer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.CustomerServiceAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MagfBuildingGuideInfo;
import com.cylebex.enlighten.bean.MgfCourseInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.fragment.courses.mgf.MagfBuildingGuideFragment;
import com.cylebex.enlighten.fragment.courses.mgf.MagformerParentingFragment;
import com.cylebex.enlighten.mvp.contract.MagformerContract;
import com.cylebex.enlighten.mvp.presenter.MagformerPresenter;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.NoScrollViewPager;

import javax.inject.Inject;

public class MagformerActivity extends BaseActivity implements MagformerContract.View {

	@Inject
	public MagformerPresenter mPresenter;
	@BindView(R.id.noVideoViewPager)
	NoScrollViewPager mNoVideoVp;
	@BindView(R.id.llNoVideo)
	LinearLayout llNoVideo;
	@BindView(R.id.layout_customer_service)
	View mCustomerService;
	@BindView(R.id.rl_task)
	RelativeLayout rlTask;
	@BindView(R.id.guideBtn)
	IconFontTextView guideBtn;

	public MgfCourseInfo courseInfo;

	/**
	 * Shows page 0 with indicator1, styles tab1Txt as selected at 18sp and tab2Txt as unselected
	 * at 16sp, then logs "ClickCourse"; the colour fields must already be set by init.
	 */
	private void selectCourseTab(View indicator1, View indicator2, ZhTextView tab1Txt, ZhTextView tab2Txt, View selectView) {
		mNoVideoVp.setCurrentItem(0);
		indicator1.setVisibility(View.VISIBLE);
		indicator2.setVisibility(View.INVISIBLE);
		tab1Txt.setTextColor(selectedTabColor);
		tab1Txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		tab2Txt.setTextColor(unselectedTabColor);
		tab2Txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		BuryDataManager.getInstance().eventUb(MagformerActivity.this.getPageName(), "ClickCourse");
	}

	/**
	 * Shows page 1 with indicator2 visible; because the caller swaps the texts, tab1Txt here is
	 * the second tab's text and gets the selected style.
	 */
	private void selectBuildingTab(View indicator1, View indicator2, ZhTextView tab1Txt, ZhTextView tab2Txt, View selectView) {
		mNoVideoVp.setCurrentItem(1);
		indicator1.setVisibility(View.INVISIBLE);
		indicator2.setVisibility(View.VISIBLE);
		tab1Txt.setTextColor(selectedTabColor);
		tab1Txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		tab2Txt.setTextColor(unselectedTabColor);
		tab2Txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		BuryDataManager.getInstance().eventUb(MagformerActivity.this.getPageName(), "ClickBuild");
	}

	/**
	 * These are replaced by instantiateItem when the fragment manager restores existing fragments,
	 * so later calls reach the fragments that are actually shown.
	 */
	public PagerAdapter pagerAdapter;
	public MagformerParentingFragment parentingFragment;
	public MagfBuildingGuideFragment buildingGuideFragment;

	/**
	 * Starts the screen with no extras through startActivitySafely.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, MagformerActivity.class);
		IntentExtensionKt.startActivitySafely(intent, context);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_magformer);
		// init runs after setContentView because ButterKnife.bind needs the inflated layout.
		init();
	}

	public final void init() {
		ButterKnife.bind(this);
		// The score area shows only when shouldShowScoreZone("mgf") is true; otherwise GONE
		// removes it from the layout.
		rlTask.setVisibility(KtxKt.shouldShowScoreZone("mgf") ? View.VISIBLE : View.GONE);
		if (AudioController.get().isPlay()) {
			AudioController.get().onPause();
		}
		Notifier.get().cancelAll();
		// Both colours are resolved before bindTabClickListeners runs, since the tab handlers read
		// these fields.
		selectedTabColor = Util.parseResourceColor(R.color.base_orange);
		unselectedTabColor = Util.parseResourceColor(R.color.gray_33);

		parentingFragment = new MagformerParentingFragment();
		buildingGuideFragment = new MagfBuildingGuideFragment();

		// FragmentPagerAdapter calls getItem only when the manager holds no fragment for that
		// position; restored fragments come back through instantiateItem instead.
		pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// getCount is 2, so position 1 is the only value that reaches the building-guide
				// branch.
				return position == 0 ? parentingFragment : buildingGuideFragment;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// A fragment restored from saved state is reused here, so the fields track it.
				Fragment fragment = (Fragment) super.instantiateItem(container, position);
				if (position == 0) {
					parentingFragment = (MagformerParentingFragment) fragment;
				} else {
					buildingGuideFragment = (MagfBuildingGuideFragment) fragment;
				}
				return fragment;
			}

			@Override
			public int getCount() {
				return 2;
			}
		};
		// Page changes in this class go through setCurrentItem from the tab handlers.
		mNoVideoVp.setScroll(false);
		mNoVideoVp.setAdapter(pagerAdapter);
		// Starts on page 0 to match the course tab, which the layout shows as selected.
		mNoVideoVp.setCurrentItem(0);
		bindTabClickListeners();
		// The view is attached before the request is added, because the response calls
		// getMgfCourseInfoSuccess on this activity; parentingFragment already exists by this
		// point.
		mPresenter = new MagformerPresenter();
		mPresenter.attachView(this);
		addRequest(mPresenter.getMgfCourseInfo());

		// The adapter binds the customer-service layout with the "mgf" key and this page name; the
		// instance is not kept.
		new CustomerServiceAdapter(this, "mgf", mCustomerService, getPageName(), "", "");
	}

	@OnClick(R.id.iv_task)
	public void clickTask() {
		// Taps that isFastClick reports as too close together are dropped.
		if (UIUtils.isFastClick()) return;
		openScoreZone();
	}

	/**
	 * Logs the click, records the red hint as clicked, then hands the task page address to
	 * SchemeJumpUtil.
	 */
	public final void openScoreZone() {
		BuryDataManager.getInstance().eventUb(MagformerActivity.this.getPageName(), "ClickScore");
		Preferences.saveMgfRedHintClicked();
		String url = "https://tasks.example/static-task/index.html#/club";
		SchemeJumpUtil.dealSchemeJump(MagformerActivity.this, url);
	}

	public int selectedTabColor;
	public int unselectedTabColor;

	/**
	 * The four tab views are looked up once inside llNoVideo and captured by both lambdas, so
	 * every click reuses the same references.
	 */
	public final void bindTabClickListeners() {
		View indicator1 = llNoVideo.findViewById(R.id.indicator1);
		View indicator2 = llNoVideo.findViewById(R.id.indicator2);
		ZhTextView tab1Txt = (ZhTextView) llNoVideo.findViewById(R.id.tab1Txt);
		ZhTextView tab2Txt = (ZhTextView) llNoVideo.findViewById(R.id.tab2Txt);
		llNoVideo.findViewById(R.id.llTab1).setOnClickListener(v -> {
			selectCourseTab(indicator1, indicator2, tab1Txt, tab2Txt, v);
		});
		// The selected tab's text is passed first, so the texts are swapped here.
		llNoVideo.findViewById(R.id.llTab2).setOnClickListener(v -> {
			selectBuildingTab(indicator1, indicator2, tab2Txt, tab1Txt, v);
		});
	}

	@Override
	public String getPageName() {
		// Used as the page key for every event logged here and for the customer-service adapter.
		return "MagCourse";
	}

	@OnClick(R.id.guideBtn)
	public void toPlayVideo(View view) {
		if (UIUtils.isFastClick()) return;
		// Until getMgfCourseInfoSuccess has stored the info, taps do nothing.
		if (courseInfo == null) return;
		BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayVideo", "Status", "Hide");

		// Only the introduction video is set on a new Videos object; the empty string and true are
		// passed on to the player activity as they stand.
		MagfBuildingGuideInfo.Videos videos = new MagfBuildingGuideInfo.Videos();
		videos.setVideo(courseInfo.introduction);
		MgfVideoPlayActivity.openMgfVideoPlayActivity(MagformerActivity.this, "", videos, true);
	}

	@Override
	public void getMgfCourseInfoSuccess(MgfCourseInfo courseInfo) {
		this.courseInfo = courseInfo;
		parentingFragment.updateByCourseInfo(courseInfo);
	}
}
