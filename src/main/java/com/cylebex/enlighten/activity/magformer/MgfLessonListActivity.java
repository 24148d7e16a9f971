/*
 * Shows one lesson's page of three sections (intro, basic and senior), each filled from a server
 * detail response, and opens the video player for the section the user taps.
 * openMgfLessonListActivity puts the lesson id and level into the intent. onCreate reads them, and
 * initViews binds the views, starts the detail request through the presenter, loads the level's
 * animation page and, for levels 2 and 3, recolours the cards. getLessonDetailSuccess fills the
 * cards and rebuilds two video lists. The click handlers read those lists to choose which video to
 * start and where it sits in the playable list.
 */
package com.cylebex.enlighten.activity.magformer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.MgfOlLessonVideoActivity;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.MgfClassDetailInfo;
import com.cylebex.enlighten.model.MultiBitrateVideoInfo;
import com.cylebex.enlighten.mvp.contract.MgfLessonListContract;
import com.cylebex.enlighten.mvp.presenter.MgfLessonListPresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

public class MgfLessonListActivity extends BaseActivity implements MgfLessonListContract.View{

    private MgfLessonListPresenter mPresenter;
    /**
     * OL课id
     */
    private String mClassId;

    /**
     * 课程等级
     */
    private int mClassLevel;

    /**
     * Rebuilt on every detail response. It holds only the entries that have a video, in the order
     * of the server's video list.
     */
    private ArrayList<MultiBitrateVideoInfo> mVideoInfos = new ArrayList<>();

    /**
     * One item per server entry, null where the entry has no video. The click handlers read
     * indexes 0, 1 and 2 of this list.
     */
    private ArrayList<MultiBitrateVideoInfo> mSectionVideoInfos = new ArrayList<>();

    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.animateWebView)
    WebView animateWebView;

    @BindView(R.id.courseDescLl)
    LinearLayout courseDescLl;
    @BindView(R.id.courseDescTxt)
    TextView courseDescTxt;
    @BindView(R.id.courseDescImg)
    SimpleDraweeView courseDescImg;
    @BindView(R.id.courseDescTitle)
    TextView courseDescTitle;

    @BindView(R.id.courseBasicLl)
    LinearLayout courseBasicLl;
    @BindView(R.id.courseBasicTxt)
    TextView courseBasicTxt;
    @BindView(R.id.courseBasicImg)
    SimpleDraweeView courseBasicImg;
    @BindView(R.id.courseBasicTitle)
    TextView courseBasicTitle;

    @BindView(R.id.courseSeniorLl)
    LinearLayout courseSeniorLl;
    @BindView(R.id.courseSeniorTxt)
    TextView courseSeniorTxt;
    @BindView(R.id.courseSeniorImg)
    SimpleDraweeView courseSeniorImg;
    @BindView(R.id.courseSeniorTitle)
    TextView courseSeniorTitle;
    @BindView(R.id.rootView)
    FrameLayout rootView;

    /**
     * Set only when the response has more than two entries, so it stays null when the page view is
     * reported before or without such a response.
     */
    private String courseTitle;

    @Override
    protected String getPageName() {
        return "MagVideo";
    }

    /**
     * Sends two parallel lists, where each key pairs with the value at the same index. The level
     * maps as 1 to "L1" and 2 to "L2", and every other value falls to "L3", so a level of 0 or 4
     * is also reported as "L3".
     */
    @Override
    protected void pageViewDataBury() {
        List<String> bodyKey = new ArrayList<>();
        List<String> bodyValue = new ArrayList<>();

        bodyKey.add("Title");
        bodyKey.add("Level");

        bodyValue.add(courseTitle);
        if(mClassLevel == 1) {
            bodyValue.add("L1");

        }else if(mClassLevel == 2) {
            bodyValue.add("L2");

        }else {
            bodyValue.add("L3");

        }

        BuryDataManager.getInstance().screenUb(getPageName(), bodyKey, bodyValue);

    }

    /**
     * The content view must be set before initViews, because binding looks the fields up in that
     * layout. The level defaults to 1 when the intent has no level extra.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgf_lesson_list);
        SystemUtils.setStatusBarFullTransparent(this);
        SystemUtils.StatusBarLightMode(this);

        mClassId = getIntent().getStringExtra("mgf_class_id");
        mClassLevel = getIntent().getIntExtra("mgf_class_level", 1);
        initViews();
    }

    private void initViews() {
        ButterKnife.bind(this);
        // The status bar is made fully transparent in onCreate, so the top padding equal to its
        // height keeps the content from being drawn under it.
        container.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        mPresenter = new MgfLessonListPresenter();
        mPresenter.attachView(this);
        addRequest(mPresenter.getLessonDetail(mClassId));
        animateWebView.getSettings().setJavaScriptEnabled(true);
        // Level 1 only loads its animation and keeps the layout's own background and colours. A
        // level outside 1 to 3 loads no animation page at all.
        if(mClassLevel == 1) {
            animateWebView.loadUrl("file:///android_asset/www/mgf_animate_l1.html");
        }
        if(mClassLevel == 2) {
            animateWebView.loadUrl("file:///android_asset/www/mgf_animate_l2.html");
            rootView.setBackgroundResource(R.mipmap.bg_mgf_course_level2);

            int colorLevel2Desc = getResources().getColor(R.color.color_level2_desc);
            int colorLevel2Basic = getResources().getColor(R.color.color_level2_basic);
            int colorLevel2Senior = getResources().getColor(R.color.color_level2_senior);

            courseDescLl.setBackground(getResources().getDrawable(R.mipmap.icon_mgf_course_level2_1));
            courseDescTitle.setTextColor(colorLevel2Desc);
            courseDescTxt.setTextColor(colorLevel2Desc);

            courseBasicLl.setBackground(getResources().getDrawable(R.mipmap.icon_mgf_course_level2_2));
            courseBasicTitle.setTextColor(colorLevel2Basic);
            courseBasicTxt.setTextColor(colorLevel2Basic);

            courseSeniorLl.setBackground(getResources().getDrawable(R.mipmap.icon_mgf_course_level2_3));
            courseSeniorTitle.setTextColor(colorLevel2Senior);
            courseSeniorTxt.setTextColor(colorLevel2Senior);
        }

        if(mClassLevel == 3) {
            animateWebView.loadUrl("file:///android_asset/www/mgf_animate_l3.html");
            rootView.setBackgroundResource(R.mipmap.bg_mgf_course_level3);

            int colorLevel3Desc = getResources().getColor(R.color.color_level3_desc);
            int colorLevel3Basic = getResources().getColor(R.color.color_level3_basic);
            int colorLevel3Senior = getResources().getColor(R.color.color_level3_senior);

            courseDescLl.setBackground(getResources().getDrawable(R.mipmap.icon_mgf_course_level3_1));
            courseDescTitle.setTextColor(colorLevel3Desc);
            courseDescTxt.setTextColor(colorLevel3Desc);

            courseBasicLl.setBackground(getResources().getDrawable(R.mipmap.icon_mgf_course_level3_2));
            courseBasicTitle.setTextColor(colorLevel3Basic);
            courseBasicTxt.setTextColor(colorLevel3Basic);

            courseSeniorLl.setBackground(getResources().getDrawable(R.mipmap.icon_mgf_course_level3_3));
            courseSeniorTitle.setTextColor(colorLevel3Senior);
            courseSeniorTxt.setTextColor(colorLevel3Senior);
        }
        // The WebView's background is cleared so that the level background set on rootView shows
        // through around the animation.
        animateWebView.setBackgroundColor(0); // 设置背景色
        animateWebView.getBackground().setAlpha(0); // 设置背景透明度
    }

    /**
     * The three cards are filled only when there are at least three entries; with fewer, they keep
     * their layout text. The video lists are still rebuilt from any non-null response, so the
     * first one or two sections can still play.
     */
    @Override
    public void getLessonDetailSuccess(MgfClassDetailInfo classDetailInfo) {

        if(classDetailInfo != null && classDetailInfo.getVideos() != null && classDetailInfo.getVideos().size() > 2) {
            courseTitle = classDetailInfo.getTitle();
            MgfClassDetailInfo.Videos videoInfoDesc = classDetailInfo.getVideos().get(0);
            courseDescTxt.setText(videoInfoDesc.getDescription());
            courseDescTitle.setText(videoInfoDesc.getTagName());
            FrescoUtils.setImageUrl(courseDescImg, videoInfoDesc.getImage());

            MgfClassDetailInfo.Videos videoInfoBasic = classDetailInfo.getVideos().get(1);
            courseBasicTxt.setText(videoInfoBasic.getDescription());
            courseBasicTitle.setText(videoInfoBasic.getTagName());
            FrescoUtils.setImageUrl(courseBasicImg, videoInfoBasic.getImage());

            MgfClassDetailInfo.Videos videoInfoSenior = classDetailInfo.getVideos().get(2);
            courseSeniorTxt.setText(videoInfoSenior.getDescription());
            courseSeniorTitle.setText(videoInfoSenior.getTagName());
            FrescoUtils.setImageUrl(courseSeniorImg, videoInfoSenior.getImage());

        }

        // A null response leaves both video lists as they were, holding whatever an earlier
        // response put there.
        if(classDetailInfo != null)
            loadVideoInfos(classDetailInfo.getVideos());
    }

    /**
     * Clears both lists first, so each response replaces the old ones, and a null list leaves both
     * empty so every section shows the no-video toast. For example, entries [A, B without video,
     * C] give mVideoInfos [A, C] and mSectionVideoInfos [A, null, C].
     */
    private void loadVideoInfos(List<MgfClassDetailInfo.Videos> videoInfos) {
        mVideoInfos.clear();
        mSectionVideoInfos.clear();
        if(videoInfos != null) {
            for(MgfClassDetailInfo.Videos info : videoInfos) {
                MgfClassDetailInfo.Video video = info.getVideo();
                // An entry without a video is left out of mVideoInfos but keeps its place in
                // mSectionVideoInfos, so each section still opens its own entry's video.
                if(video == null) {
                    mSectionVideoInfos.add(null);
                    continue;
                }
                // The same object goes into both lists, which lets indexOf in the click handlers
                // find a section's video inside the playable list.
                MultiBitrateVideoInfo multiBitrateVideoInfo = new MultiBitrateVideoInfo();
                multiBitrateVideoInfo.isMultiBitrate = video.getIsMultiBitrate();
                multiBitrateVideoInfo.playInfo = video.getPlayInfo();
                multiBitrateVideoInfo.title = video.getName();
                multiBitrateVideoInfo.url = video.getUrl();
                multiBitrateVideoInfo.type = video.getType();
                multiBitrateVideoInfo.size = video.getSize();
                multiBitrateVideoInfo.md5 = video.getMd5();
                multiBitrateVideoInfo.namespace = video.getNamespace();
                multiBitrateVideoInfo.duration = video.getDuration();
                multiBitrateVideoInfo.cover = video.getCover();
                multiBitrateVideoInfo._id = video.get_id();
                mVideoInfos.add(multiBitrateVideoInfo);
                mSectionVideoInfos.add(multiBitrateVideoInfo);
            }
        }
    }

    /**
     * 跳转课程视频页
     */
    @OnClick({R.id.courseDescLl, R.id.courseDescBtn})
    public void clickDesc(View view) {
        // The click event is recorded and the lesson is marked as started before the video check,
        // so both happen even when only the toast is shown.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickIntroVideo");
        Preferences.saveFirstLearnMgfLessons(true, mClassId);
        // Both the size check and the null check are needed, because a section past the end or
        // without a video has nothing to play. The start index is the video's place in
        // mVideoInfos, not the section number: with sections [A, null, C], C opens at index 1.
        if(mSectionVideoInfos.size() > 0 && mSectionVideoInfos.get(0) != null) {
            MgfOlLessonVideoActivity.start(this, mVideoInfos.indexOf(mSectionVideoInfos.get(0)), mSectionVideoInfos.get(0), mVideoInfos, true,
                    getVideoBuryName(), getCourseBuryName(), getBuryCategory());
        }else {
            ToastUtils.showShortMessage("暂无视频");
        }
    }

    /**
     * 跳转课程视频页
     */
    @OnClick({R.id.courseBasicLl, R.id.courseBasicBtn})
    public void clickBasic(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickBasic");
        Preferences.saveFirstLearnMgfLessons(true, mClassId);
        // Same flow as clickDesc, but for section index 1, which needs at least two entries.
        if(mSectionVideoInfos.size() > 1 && mSectionVideoInfos.get(1) != null) {
            MgfOlLessonVideoActivity.start(this, mVideoInfos.indexOf(mSectionVideoInfos.get(1)), mSectionVideoInfos.get(1), mVideoInfos, true,
                    getVideoBuryName(), getCourseBuryName(), getBuryCategory());
        }else {
            ToastUtils.showShortMessage("暂无视频");
        }
    }

    /**
     * 跳转课程视频页
     */
    @OnClick({R.id.courseSeniorLl, R.id.courseSeniorBtn})
    public void clickSenior(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickExpand");
        Preferences.saveFirstLearnMgfLessons(true, mClassId);
        // Same flow, for section index 2. With sections [A, null, C] this opens C at position 1 of
        // the playable list [A, C].
        if(mSectionVideoInfos.size() > 2 && mSectionVideoInfos.get(2) != null) {
            MgfOlLessonVideoActivity.start(this, mVideoInfos.indexOf(mSectionVideoInfos.get(2)), mSectionVideoInfos.get(2), mVideoInfos, true,
                    getVideoBuryName(), getCourseBuryName(), getBuryCategory());
        }else {
            ToastUtils.showShortMessage("暂无视频");
        }
    }

    @OnClick(R.id.back)
    public void ivBack(View view) {
        finish();
    }

    /**
     * The intent extra keys must match the ones read in onCreate. A null context or an empty id
     * shows a toast and starts nothing, and the level is passed through without any check.
     */
    public static void openMgfLessonListActivity(Context context, String lessonId, int lessonLevel) {
        if(context != null && !TextUtils.isEmpty(lessonId)) {
            Intent intent = new Intent(context, MgfLessonListActivity.class);
            intent.putExtra("mgf_class_id", lessonId);
            intent.putExtra("mgf_class_level", lessonLevel);
            context.startActivity(intent);
        }else {
            ToastUtils.showShortMessage("课程Id是空的~");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy is called, so the WebView is torn down when the
        // activity goes away.
        animateWebView.removeAllViews();
        animateWebView.destroy();
    }

    /**
     * These fixed names are passed to the player together with the page name, and the player uses
     * them when it reports data.
     */
    private String getVideoBuryName() {

        return "MagCourseVideo";
    }

    private String getCourseBuryName() {

        return "MagCourse";
    }

    private String getBuryCategory() {

        return "Mag";
    }

}
