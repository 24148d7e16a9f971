/*
 * Shows one class as three video cards (intro, basics, advanced) over a level-specific animated
 * background, and opens the video player when a card is tapped. openMgfLessonListActivity puts the
 * class id and level into the intent. onCreate reads them, and init binds the views, styles the
 * page for the level and asks the presenter for the class detail. The presenter answers through
 * getLessonDetailSuccess, which fills the cards and calls buildVideoList to rebuild videoList and
 * cardVideoIndex. The click handlers read those two fields, so a tap before the detail arrives
 * finds every index at -1 and shows a toast instead of starting playback.
 */
package com.cylebex.enlighten.activity.courses.magformer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.courses.mgfol.MgfOlLessonVideoActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MgfClassDetailInfo;
import com.cylebex.enlighten.bean.MultiBitrateVideoInfo;
import com.cylebex.enlighten.mvp.contract.MgfLessonListContract;
import com.cylebex.enlighten.mvp.presenter.MgfLessonListPresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MgfLessonListActivity extends BaseActivity implements MgfLessonListContract.View {


	@BindView(R.id.animateWebView)
	WebView animateWebView;
	@BindView(R.id.rootView)
	FrameLayout rootView;

	@BindView(R.id.container)
	ConstraintLayout container;

	//介绍视频
	@BindView(R.id.courseDescLl)
	LinearLayout courseDescLl;
	@BindView(R.id.courseDescTxt)
	TextView     courseDescTxt;
	@BindView(R.id.courseDescImg)
	SimpleDraweeView courseDescImg;
	@BindView(R.id.courseDescTitle)
	TextView         courseDescTitle;

	//基础知识视频
	@BindView(R.id.courseBasicLl)
	LinearLayout courseBasicLl;
	@BindView(R.id.courseBasicTxt)
	TextView     courseBasicTxt;
	@BindView(R.id.courseBasicImg)
	SimpleDraweeView courseBasicImg;
	@BindView(R.id.courseBasicTitle)
	TextView         courseBasicTitle;

	//进阶知识进阶
	@BindView(R.id.courseSeniorLl)
	LinearLayout courseSeniorLl;
	@BindView(R.id.courseSeniorTxt)
	TextView     courseSeniorTxt;
	@BindView(R.id.courseSeniorImg)
	SimpleDraweeView courseSeniorImg;
	@BindView(R.id.courseSeniorTitle)
	TextView         courseSeniorTitle;

	/**
	 * Created and attached in init; its detail result comes back through getLessonDetailSuccess.
	 */
	public MgfLessonListPresenter             presenter;
	/**
	 * Playable videos in entry order, leaving out entries with no video; the player receives the
	 * whole list together with a start position.
	 */
	public ArrayList<MultiBitrateVideoInfo> videoList = new ArrayList<>();
	// Position in videoList of the intro, basics and advanced card videos; -1 when the card has none.
	private final int[] cardVideoIndex = {-1, -1, -1};
	/**
	 * Read from the intent in onCreate and reused by the click handlers when they save the
	 * first-learn flag.
	 */
	public String classId;
	public int    classLevel;
	/**
	 * Stays null until a detail with more than two entries arrives, and pageViewDataBury reports
	 * it as it stands.
	 */
	public String classTitle;

	/**
	 * MGFormer 课程列表。
	 *
	 * @param classLevel 课程级别 为课程卡片背景页服务
	 */
	public static void openMgfLessonListActivity(Context context, String classId, int classLevel) {
		// A null context or a null or empty id stops here: only a toast shows and no activity
		// starts.
		if (context == null || TextUtils.isEmpty(classId)) {
			ToastUtils.showShortMessage("课程Id是空的~");
			return;
		}
		Intent intent = new Intent(context, MgfLessonListActivity.class);
		intent.putExtra("mgf_class_id", classId);
		intent.putExtra("mgf_class_level", classLevel);
		IntentExtensionKt.startActivitySafely(intent, context);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mgf_lesson_list);
		SystemUtils.setStatusBarFullTransparent(this);
		SystemUtils.StatusBarLightMode(this);
		classId = getIntent().getStringExtra("mgf_class_id");
		// A missing level extra falls back to 1, the level that keeps the layout's default
		// styling.
		classLevel = getIntent().getIntExtra("mgf_class_level", 1);
		init();
	}

	public final void init() {
		// Binding must happen before any view field below is touched, or those fields are still
		// null.
		ButterKnife.bind(this);

		// Top padding equal to the status bar height keeps the content below the transparent
		// status bar set in onCreate.
		container.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);

		presenter = new MgfLessonListPresenter();
		presenter.attachView(this);
		// The detail for classId is requested here, and its result is handled in
		// getLessonDetailSuccess.
		addRequest(presenter.getLessonDetail(classId));

		// JavaScript is switched on before any loadUrl call below, so the setting already applies
		// when the bundled page loads.
		animateWebView.getSettings().setJavaScriptEnabled(true);
		// Level 1 only picks its animation, and the page and card styling stay as the layout
		// defines them; a level other than 1, 2 or 3 loads no animation at all.
		if (classLevel==1) {
			animateWebView.loadUrl("file:///android_asset/www/mgf_animate_l1.html");
		}
		if (classLevel==2) {
			animateWebView.loadUrl("file:///android_asset/www/mgf_animate_l2.html");
			// Level 2 replaces the page background and each card's background, and gives each card
			// one color shared by its title and description.
			rootView.setBackgroundResource(R.mipmap.bg_mgf_course_level2);
			int c_desc = Util.parseResourceColor(R.color.color_level2_desc);
			int c_basic = Util.parseResourceColor(R.color.color_level2_basic);
			int c_senior = Util.parseResourceColor(R.color.color_level2_senior);

			courseDescLl.setBackground(getResources().getDrawable(R.mipmap.icon_mgf_course_level2_1));
			courseDescTitle.setTextColor(c_desc);
			courseDescTxt.setTextColor(c_desc);

			courseBasicLl.setBackground(getResources().getDrawable(R.mipmap.icon_mgf_course_level2_2));
			courseBasicTitle.setTextColor(c_basic);
			courseBasicTxt.setTextColor(c_basic);

			courseSeniorLl.setBackground(getResources().getDrawable(R.mipmap.icon_mgf_course_level2_3));
			courseSeniorTitle.setTextColor(c_senior);
			courseSeniorTxt.setTextColor(c_senior);

		}
		if (classLevel==3) {
			// Level 3 follows the same steps as level 2 with its own resources.
			animateWebView.loadUrl("file:///android_asset/www/mgf_animate_l3.html");
			rootView.setBackgroundResource(R.mipmap.bg_mgf_course_level3);
			int c_desc = Util.parseResourceColor(R.color.color_level3_desc);
			int c_basic = Util.parseResourceColor(R.color.color_level3_basic);
			int c_senior = Util.parseResourceColor(R.color.color_level3_senior);

			courseDescLl.setBackground(getResources().getDrawable(R.mipmap.icon_mgf_course_level3_1));
			courseDescTitle.setTextColor(c_desc);
			courseDescTxt.setTextColor(c_desc);

			courseBasicLl.setBackground(getResources().getDrawable(R.mipmap.icon_mgf_course_level3_2));
			courseBasicTitle.setTextColor(c_basic);
			courseBasicTxt.setTextColor(c_basic);

			courseSeniorLl.setBackground(getResources().getDrawable(R.mipmap.icon_mgf_course_level3_3));
			courseSeniorTitle.setTextColor(c_senior);
			courseSeniorTxt.setTextColor(c_senior);
		}
		// Clearing the WebView's own background and making it fully transparent lets the root
		// background show through behind the animation.
		animateWebView.setBackgroundColor(Color.TRANSPARENT);
		animateWebView.getBackground().setAlpha(0);

	}

	@Override
	public void getLessonDetailSuccess(MgfClassDetailInfo bean) {
		// Cards are filled only when at least three entries exist: entries 0, 1 and 2 go to intro,
		// basics and advanced, and any further entries get no card.
		if (bean!=null&&bean.getVideos()!=null&&bean.getVideos().size()>2){
			classTitle = bean.getTitle();
			MgfClassDetailInfo.Videos descVideo = bean.getVideos().get(0);
			courseDescTxt.setText(descVideo.getDescription());
			courseDescTitle.setText(descVideo.getTagName());
			FrescoUtils.setImageUrl(courseDescImg, descVideo.getImage());
			MgfClassDetailInfo.Videos basicVideo = bean.getVideos().get(1);
			courseBasicTxt.setText(basicVideo.getDescription());
			courseBasicTitle.setText(basicVideo.getTagName());
			FrescoUtils.setImageUrl(courseBasicImg, basicVideo.getImage());
			MgfClassDetailInfo.Videos seniorVideo = bean.getVideos().get(2);
			courseSeniorTxt.setText(seniorVideo.getDescription());
			courseSeniorTitle.setText(seniorVideo.getTagName());
			FrescoUtils.setImageUrl(courseSeniorImg, seniorVideo.getImage());
		}
		// The list is rebuilt for any non-null bean, even one with a null list or fewer than three
		// entries, so an earlier response's indexes never survive.
		if (bean!=null){
			buildVideoList(bean.getVideos());
		}
	}

	/**
	 * Example: entries [no video, A, B, C] give videoList [A, B, C] and cardVideoIndex [-1, 0, 1].
	 * The intro card then toasts, and the basics card opens A at position 0. C stays in the list
	 * for the player but has no card of its own.
	 */
	public final void buildVideoList(List<MgfClassDetailInfo.Videos> data){
		// Both structures are reset together so that cardVideoIndex can never point past the end
		// of the new list.
		videoList.clear();
		Arrays.fill(cardVideoIndex, -1);
		if (data!=null){

			// Counts every element, with or without a video, so it always equals the element's
			// position in data; that is why it is incremented before the null check.
			int entry = -1;
			for (MgfClassDetailInfo.Videos videos:data){
				MgfClassDetailInfo.Video video = videos.getVideo();
				entry++;
				// Entries without a video are skipped, so list positions can shift. For example,
				// if entry 0 has no video, videoList.get(0) holds entry 1's video; cardVideoIndex
				// keeps each card pointing at its own entry's video.
				if (video==null)continue;
				MultiBitrateVideoInfo info = new MultiBitrateVideoInfo();
				// Each video's fields are copied one to one into the player's info object.
				info.isMultiBitrate = video.getIsMultiBitrate();
				info.playInfo = video.getPlayInfo();
				info.title = video.getName();
				info.url = video.getUrl();
				info.type = video.getType();
				info.size = video.getSize();
				info.md5 = video.getMd5();
				info.namespace = video.getNamespace();
				info.duration = video.getDuration();
				info.cover = video.getCover();
				info._id = video.get_id();
				// Only the first three entries map to cards, and the list size before the add is
				// the position the new item will take.
				if (entry < cardVideoIndex.length) cardVideoIndex[entry] = videoList.size();
				videoList.add(info);
			}
		}
	}



	@Override
	public void onDestroy() {
		// After the superclass teardown, the WebView's child views are removed and the WebView is
		// destroyed to release its page.
		super.onDestroy();
		animateWebView.removeAllViews();
		animateWebView.destroy();
	}

	@Override
	public void pageViewDataBury() {
		// k and v are parallel lists: "Title" pairs with classTitle, and "Level" pairs with the
		// level label.
		List<String> k = new ArrayList<>();
		List<String> v = new ArrayList<>();
		k.add("Title");
		k.add("Level");
		v.add(classTitle);
		// Any level other than 1 or 2, including an unexpected value, is reported as L3.
		if (classLevel == 1) v.add("L1");
		else if (classLevel == 2) v.add("L2");
		else v.add("L3");
		BuryDataManager.getInstance().screenUb(getPageName(),k,v);
	}

	@OnClick(R.id.back)
	public void ivBack(View view){
		finish();
	}

	@OnClick({R.id.courseDescLl,R.id.courseDescBtn})
	public void clickDesc(View view){
		// The click is logged and the first-learn flag for classId is saved before the video
		// check, so both happen even when the card has no video.
		BuryDataManager.getInstance().eventUb(getPageName(), "ClickIntroVideo");
		Preferences.saveFirstLearnMgfLessons(true,classId);
		// The intro slot's position in videoList serves as both the start index and the lookup for
		// the item handed to the player, along with the full list.
		if (cardVideoIndex[0]>=0){
			MgfOlLessonVideoActivity.start(this, cardVideoIndex[0], videoList.get(cardVideoIndex[0]),videoList, true,
					getVideoModule(),getCourseModule(),getBrandTag());
		}else {
			ToastUtils.showShortMessage("暂无视频");
		}

	}
	@OnClick({R.id.courseBasicLl,R.id.courseBasicBtn})
	public void clickBasic(View view){
		BuryDataManager.getInstance().eventUb(getPageName(), "ClickBasic");
		Preferences.saveFirstLearnMgfLessons(true,classId);
		// Same flow as clickDesc, using the basics slot, index 1.
		if (cardVideoIndex[1]>=0){

			MgfOlLessonVideoActivity.start(this, cardVideoIndex[1], videoList.get(cardVideoIndex[1]),videoList, true,
					getVideoModule(),getCourseModule(),getBrandTag());
		}else {
			ToastUtils.showShortMessage("暂无视频");
		}
	}
	@OnClick({R.id.courseSeniorLl,R.id.courseSeniorBtn})
	public void clickSenior(View view){
		BuryDataManager.getInstance().eventUb(getPageName(), "ClickExpand");
		Preferences.saveFirstLearnMgfLessons(true,classId);
		// Same flow as clickDesc, using the advanced slot, index 2.
		if (cardVideoIndex[2]>=0){
			MgfOlLessonVideoActivity.start(this, cardVideoIndex[2], videoList.get(cardVideoIndex[2]),videoList, true,
					getVideoModule(),getCourseModule(),getBrandTag());
		}else {
			ToastUtils.showShortMessage("暂无视频");
		}

	}

	@Override
	public String getPageName() {
		// These constant names label this page in tracking events, and the last three are also
		// passed to the player on each card click.
		return "MagVideo";
	}
	public final String getCourseModule() {
		return "MagCourse";
	}

	public final String getBrandTag() {
		return "Mag";
	}
	public final String getVideoModule() {
		return "MagCourseVideo";
	}
}
