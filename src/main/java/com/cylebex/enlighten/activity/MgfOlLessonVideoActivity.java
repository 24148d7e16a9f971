/*
 * Full-screen lesson video player. onCreate binds the view, then loadIntentData reads the extras
 * that start put in, pauses any audio playing through AudioController and cancels notifications.
 * After that, applyVideoInfo picks a title or a page type and setupVideoView hands the whole list
 * to the player. onPause and onResume share the wasPlaying flag, so playback picks up again only
 * if it was running when the page left the foreground. The title or type chosen here is also what
 * pageViewDataBury reports for analytics.
 */
package com.cylebex.enlighten.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.model.MultiBitrateVideoInfo;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.videoplayer.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

public class MgfOlLessonVideoActivity extends BaseActivity {

	@BindView(R.id.video_view)
	VideoPlayerView videoView;

	private boolean wasPlaying;
	private long pausedTime;
	/**
	 * 0. 入门 Intro
	 * 1. 基础 Basic
	 * 2. 拓展 Expand
	 */
	private String pageType;

	private String title;

	private MultiBitrateVideoInfo videoInfo;

	private List<MultiBitrateVideoInfo> videoList;

	private int videoPos;

	private boolean showPreNextButton;

	private int currentIndex;

	private Unbinder unbinder;

	private String pageName;
	private String buryVideoType;
	private String skuName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mgf_ol_lesson_video);
		unbinder = ButterKnife.bind(this);
		loadIntentData();
	}

	@Override
	protected void pageViewDataBury() {
		if (!TextUtils.isEmpty(title)) {
			BuryDataManager.getInstance().screenUb(getPageName(), "Title",title);
		}else if (!TextUtils.isEmpty(pageType)){
			BuryDataManager.getInstance().screenUb(getPageName(), "Type",pageType);
		}
	}

	private void loadIntentData() {
		Intent intent = getIntent();
		// The videoInfo extra must be present, because its title is read straight away with no
		// null check.
		this.videoInfo = (MultiBitrateVideoInfo) intent.getSerializableExtra("videoInfo");
		this.title = this.videoInfo.title;
		this.videoList = (List<MultiBitrateVideoInfo>) intent.getSerializableExtra("video_list");
		// The start position defaults to 0 when the extra is absent. currentIndex starts at that
		// same value and then drives the page type mapping.
		this.videoPos = intent.getIntExtra("video_pos",0);
		this.showPreNextButton = intent.getBooleanExtra("show_video_pre_next_btn",false);
		this.buryVideoType = intent.getStringExtra("bury_video_type");
		this.skuName = intent.getStringExtra("sku_name");
		this.currentIndex = this.videoPos;

		pageName = intent.getStringExtra("page_name");

		if (AudioController.get().isPlay()){
			AudioController.get().onPause();
		}

		Notifier.get().cancelAll();

		applyVideoInfo(videoInfo);
	}

	/**
	 * In pre/next-button mode the page is tagged by position: 0 is Intro, 1 Basic, 2 Expand. The
	 * title is cleared so analytics fall back to the type. An index of 3 or more leaves pageType
	 * unchanged from before. Outside that mode the title wins and the type is blanked.
	 */
	private void applyVideoInfo(MultiBitrateVideoInfo info){
		this.videoInfo = info;
		if (showPreNextButton){
			title = "";
			if (currentIndex == 0){
				pageType = "Intro";
			}else if (currentIndex == 1){
				pageType = "Basic";
			}else if (currentIndex == 2){
				pageType = "Expand";
			}
		}else {
			this.title = info.title;
			this.pageType = "";
		}
		setupVideoView();
	}

	private void setupVideoView(){
		// These tags carry the analytics fields to the player view, keyed by resource ids.
		videoView.setTag(R.id.tag_video_type,buryVideoType);
		videoView.setTag(R.id.tag_page_name,getPageName());
		videoView.setTag(R.id.tag_sku_name,skuName);

		videoView.setEnableReplayNextButton(true);
		videoView.setEnablePreviousNextArrow(true);
		videoView.getControllerScreenCast().withoutExitFullScreen();
		videoView.setPlayMode(2);
		// Plays the full list starting at videoPos, not only the single videoInfo. The trailing
		// true is passed as the play-now flag.
		videoView.playMultiModel(KtxKt.toPlayerModelList(videoList),videoPos,true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resumes only when onPause saw active playback. The flag is then reset so a later resume
		// does not restart a video the user had stopped.
		if (wasPlaying){
			pausedTime = System.currentTimeMillis()/1000;
			videoView.onResume();
		}
		wasPlaying = false;
	}

	@Override
	protected void onPause() {
		// The playing state is captured before videoView.onPause, since pausing first would always
		// make it read as not playing.
		if (videoView.isPlaying()){
			wasPlaying = true;
		}else {
			wasPlaying = false;
		}
		videoView.onPause();
		super.onPause();
	}

	@Override
	protected String getPageName() {
		return pageName;
	}
	/**
	 * 启动方法
	 */
	public static void start(Activity mActivity,int videoPos,MultiBitrateVideoInfo currentVideoInfo,ArrayList<MultiBitrateVideoInfo> videoInfoList,
							 boolean showPreNextButton, String pageName, String buryVideoType,String skuName) {
		Intent intent = new Intent(mActivity, MgfOlLessonVideoActivity.class);
		intent.putExtra("videoInfo",currentVideoInfo);
		intent.putExtra("video_list",videoInfoList);
		intent.putExtra("video_pos",videoPos);
		intent.putExtra("show_video_pre_next_btn",showPreNextButton);
		intent.putExtra("page_name", pageName);
		intent.putExtra("bury_video_type", buryVideoType);
		intent.putExtra("sku_name",skuName);
		mActivity.startActivity(intent);
		// Passing 0 for both animations opens the activity with no transition.
		mActivity.overridePendingTransition(0, 0);
	}

	@Override
	protected void onDestroy() {
		// Releases the player before unbinding, because unbind sets videoView to null.
		videoView.release();
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
		super.onDestroy();
	}
}
