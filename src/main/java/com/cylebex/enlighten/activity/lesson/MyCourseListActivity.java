/*
 * Shows the user's course list as cards, with a list of recommended courses below it, and
 * refreshes both from an injected presenter every time the screen resumes. The presenter answers
 * through getMyCourseListSuccess and getCourseRecommend, which copy the results into the lessons
 * and recommends lists that two CommonAdapter instances render. Each lesson row is sent by its
 * type code to a per-type binder. That binder picks the title and cover, sometimes from
 * Preferences, and hands them to bindCourseCard for the shared layout, tracking event and invite
 * button. It then attaches a click that opens that course's screen. Views must be bound and the
 * presenter injected and attached before any request runs, and onDestroy undoes both.
 */
package com.cylebex.enlighten.activity.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.MgfOlLessonsActivity;
import com.cylebex.enlighten.activity.ParentCollegeCourseListActivity;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.classical.ClassicalThemeListActivity;
import com.cylebex.enlighten.activity.classical.MasterSpeechActivity;
import com.cylebex.enlighten.activity.classical.WelcomeClassicalActivity;
import com.cylebex.enlighten.activity.common.ShareInvitationActivity;
import com.cylebex.enlighten.activity.invite.parent.InviteParentSingleShareActivity;
import com.cylebex.enlighten.activity.magformer.MagformerActivity;
import com.cylebex.enlighten.activity.me.ClassTypeEnum;
import com.cylebex.enlighten.activity.read.ReadListActivity;
import com.cylebex.enlighten.activity.sticko.StickoCourseListActivityNew;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.CourseRecommendInfo;
import com.cylebex.enlighten.model.HomeLessonInfo;
import com.cylebex.enlighten.mvp.contract.MyCourseListContract;
import com.cylebex.enlighten.mvp.presenter.MyCourseListPresenter;
import com.cylebex.enlighten.util.ClassRemindUtil;
import com.cylebex.enlighten.util.CylebexLog;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.RoundedCornersTransform;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the view side of MyCourseListContract, so the presenter calls back into the two
 * list-result methods below.
 */
public class MyCourseListActivity extends BaseActivity implements MyCourseListContract.View  {

    /**
     * Filled by the base component inside setupViews rather than at construction, so it stays null
     * until that injection call has run.
     */
    @Inject
    MyCourseListPresenter presenter;

    @BindView(R.id.ztv_title)
    ZhTextView ztvTitle;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.rv_course)
    RecyclerView mRvCourse;
    @BindView(R.id.rl_no_course_layout)
    RelativeLayout rlNoCourseLayout;
    @BindView(R.id.ll_title_recommend)
    LinearLayout mLlTitleRecommend;
    /**
     * source is only reported with the page-view event, while linkSource picks the screen title
     * and is forwarded to getMyCourseList.
     */
    private String source, linkSource;
    private CommonAdapter<HomeLessonInfo.LessonInfo> lessonAdapter;
    private CommonAdapter<CourseRecommendInfo> recommendAdapter;
    /**
     * Both backing lists are handed to their adapters by reference and are refilled in place, so
     * the adapters always see the current data; the bind methods index lessons by adapter
     * position.
     */
    private List<HomeLessonInfo.LessonInfo> lessons = new ArrayList<>();
    private List<CourseRecommendInfo> recommends = new ArrayList<>();
    /**
     * Written by bindClassicalCourse and read by openClassicalStudy, so it holds the value from
     * the last classical row bound.
     */
    private boolean isClassicalStarted = false;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course_list);
        // Binding must come before setupViews, because setupViews configures the bound
        // RecyclerViews and title.
        unbinder = ButterKnife.bind(this);
        setupViews();
    }


    private void setupViews() {
        // Injection has to precede attachView, since the presenter field is null until this call
        // fills it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        source = getIntent().getStringExtra("source");
        linkSource = getIntent().getStringExtra("link_source");
        // An exact string match on linkSource selects the first title; null or any other value
        // gives the second.
        ztvTitle.setText(TextUtils.equals("cylebex://go/myCourse", linkSource) ? "我的早教课" : "我的课程");

        mRvCourse.setHasFixedSize(true);
        mRvCourse.setNestedScrollingEnabled(false);
        mRvCourse.setLayoutManager(new LinearLayoutManager(this));
        lessonAdapter = new CommonAdapter<HomeLessonInfo.LessonInfo>(MyCourseListActivity.this, R.layout.item_my_course, lessons) {
            @Override
            protected void convert(ViewHolder holder, HomeLessonInfo.LessonInfo lessonInfo, int position) {
                bindLessonItem(holder, lessonInfo, position);
            }

            protected void bindLessonItem(ViewHolder holder, HomeLessonInfo.LessonInfo lessonInfo, int position) {
                // A null type is turned into an empty string because switching on a null String
                // throws NullPointerException; an empty type then returns early, leaving the row
                // unbound and its margin untouched.
                String type = "";
                if (lessonInfo.type != null) {
                    type = lessonInfo.type;
                }
                switch (type) {
                    case "cm":
                        bindClassicalCourse(holder, position, type);
                        break;
                    case "me":
                        bindMusicCourse(holder, position, type);
                        break;
                    case "so":
                        bindStickoCourse(holder, position, type);
                        break;
                    case "rc":
                        bindReadCourse(holder, position, type);
                        break;
                    case "mrc":
                        bindMrcCourse(holder, position, type);
                        break;
                    case "mgf":
                        bindMagformerCourse(holder, position, type);
                        break;
                    case "pfc":
                        bindParentCollegeCourse(holder, position, type);
                        break;
                    // Prefixed codes land here, for example "pfc2" goes to the parent-college
                    // binder; both prefix checks run independently, and a code matching neither
                    // only gets the margin step.
                    default:
                        if (TextUtils.isEmpty(type)) {
                            return;
                        }
                        if (type.startsWith("pfc")) {
                            bindParentCollegeCourse(holder, position, type);
                        }
                        if (type.startsWith("mgfOl")) {
                            bindMgfOlCourse(holder, position, type);
                        }
                        break;
                }

                //设置最后一个卡片下间距
                // Only the last row gets the 10 dp bottom margin; a reused row gets 0 back. The cast
                // requires srl_container's layout params to be LinearLayout.LayoutParams.
                View view = holder.getView(R.id.srl_container);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                // With three lessons, position 2 gets the margin and positions 0 and 1 get 0,
                // which also clears the margin on a recycled row.
                layoutParams.bottomMargin = position == lessons.size() - 1 ? ScreenUtils.dp2px(10) : 0;
            }
        };
        mRvCourse.setAdapter(lessonAdapter);

        mRvRecommend.setHasFixedSize(true);
        mRvRecommend.setNestedScrollingEnabled(false);
        mRvRecommend.setLayoutManager(new LinearLayoutManager(this));
        //图片总宽度
        int realPictureWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(15 * 2);
        //根据UI给定的尺寸预设计算
        int realPictureHeight = realPictureWidth * 129 / 345;
        // This transform and the options below are built once and shared by every recommendation
        // row.
        RoundedCornersTransform transform = new RoundedCornersTransform(this, ScreenUtils.dp2px(8));
        //圆角处理
        transform.setNeedCorner(true, true, false, false);
        RequestOptions options = new RequestOptions()
                .transform(transform)
                .override(realPictureWidth, realPictureHeight);
        recommendAdapter = new CommonAdapter<CourseRecommendInfo>(this, R.layout.item_recommend_course, recommends) {
            @Override
            protected void convert(ViewHolder holder, CourseRecommendInfo courseRecommendInfo, int position) {
                bindRecommendItem(holder, courseRecommendInfo, position);
            }

            protected void bindRecommendItem(ViewHolder holder, CourseRecommendInfo courseRecommendInfo, int position) {
                ImageView ivCover = holder.getView(R.id.iv_cover);
                // Each row applies the shared options, so every cover is requested at the
                // precomputed width and height with the corner transform.
                Glide.with(ivCover).applyDefaultRequestOptions(options).load(courseRecommendInfo.coursePic).into(ivCover);
                holder.setText(R.id.tv_name, courseRecommendInfo.courseName);
                holder.setText(R.id.tv_sub_title, courseRecommendInfo.courseInterestsDes);
                // The invite line joins the description, a plus sign, the score and the points
                // suffix, and the price is prefixed with the currency sign.
                holder.setText(R.id.tv_invite, courseRecommendInfo.courseInviteDes + "+" + courseRecommendInfo.courseScore + " 积分");
                holder.setText(R.id.tv_price, "¥ " + courseRecommendInfo.coursePrice);
                //数据埋点
                List<String> keys = new ArrayList<>(2);
                List<String> values = new ArrayList<>(2);
                keys.add("Spu");
                keys.add("Sku");
                values.add(getSkuName(courseRecommendInfo.courseType, null));
                values.add(getSkuName(courseRecommendInfo.courseType, courseRecommendInfo.courseName));
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowRecommendation", keys, values);
                // A tap first logs the click with the same Spu/Sku pair, then hands the purchase
                // URL to the scheme router.
                holder.setOnClickListener(R.id.srl_container, v -> {
                    //数据埋点
                    List<String> keys1 = new ArrayList<>(2);
                    List<String> values2 = new ArrayList<>(2);
                    keys1.add("Spu");
                    keys1.add("Sku");
                    values2.add(getSkuName(courseRecommendInfo.courseType, null));
                    values2.add(getSkuName(courseRecommendInfo.courseType, courseRecommendInfo.courseName));
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickRecommendation", keys1, values2);
                    SchemeJumpUtil.dealSchemeJump(MyCourseListActivity.this, courseRecommendInfo.coursePurchaseUrl);
                });
            }
        };
        mRvRecommend.setAdapter(recommendAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are issued on every resume, so returning from a course or purchase screen
        // reloads the lists.
        addRequest(presenter.getMyCourseList(linkSource));
        addRequest(presenter.getCourseRecommend());
    }

    @Override
    protected String getPageName() {
        return "MyCourse";
    }

    @Override
    protected void pageViewDataBury() {
        // The page-view event carries the source extra read in setupViews.
        BuryDataManager.getInstance().screenUb(getPageName(), "Source", source);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover an activity destroyed before binding or injection completed.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @OnClick(R.id.top_back)
    public void backClick() {
        // Repeated quick taps are dropped, so only the first one closes the screen.
        if (UIUtils.isFastClick()) {
            return;
        }
        finish();
    }

    /**
     * Static launcher whose extra keys match those read in setupViews; a null context starts
     * nothing.
     */
    public static void openMyCourseListActivity(Context context, String source, String linkSource) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MyCourseListActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("link_source", linkSource);
        context.startActivity(intent);
    }

    @Override
    public void getMyCourseListSuccess(List<HomeLessonInfo.LessonInfo> listLessons) {
        // Only a non-empty result replaces the rows; on null or empty input the old rows stay in
        // lessons but the list is hidden behind the empty-state layout.
        if (listLessons != null && listLessons.size() > 0) {
            lessons.clear();
            lessons.addAll(listLessons);
            rlNoCourseLayout.setVisibility(View.GONE);
            mRvCourse.setVisibility(View.VISIBLE);
            lessonAdapter.notifyDataSetChanged();
        } else {
            rlNoCourseLayout.setVisibility(View.VISIBLE);
            mRvCourse.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCourseRecommend(List<CourseRecommendInfo> courseRecommendInfos) {
        // A null result changes nothing, while an empty list hides the section title and clears
        // the rows.
        if (courseRecommendInfos != null) {
            if(courseRecommendInfos.size()>0){
                mLlTitleRecommend.setVisibility(View.VISIBLE);
            }else{
                mLlTitleRecommend.setVisibility(View.GONE);
            }
            recommends.clear();
            recommends.addAll(courseRecommendInfos);
            recommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 构建卡片
     *
     * @param invitationName 邀请名称
     * @param cover        封面
     * @param skuName      课程名称
     * @param title        副标题
     * @param needMediaExt 是否使用 OSS 图片处理参数
     * @param position     当前位置
     * @param type         课程类型
     * @param state        课程状态
     * @param expiresIn    有效期
     * @param courseId     课程 id，邀请时使用
     */
    private void bindCourseCard(ViewHolder holder,  String invitationName, String cover, String skuName, String title, boolean needMediaExt, int position, String type, String state, String expiresIn, String courseId) {
        // Null or empty names are written as empty text so a recycled row does not keep the
        // previous course's text.
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvSubTitle = holder.getView(R.id.tv_subtitle);
        if (!TextUtils.isEmpty(skuName)) {
            tvName.setText(skuName);
        } else {
            tvName.setText("");
        }
        if (!TextUtils.isEmpty(title)) {
            tvSubTitle.setText(title);
        } else {
            tvSubTitle.setText("");
        }
        ImageView ivCover = holder.getView(R.id.iv_cover);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCover.getLayoutParams();
        //设置图片宽度
        int widthCover = ScreenUtils.dp2px(138);
        RoundedCornersTransform transform = new RoundedCornersTransform(this, ScreenUtils.dp2px(8));
        //圆角处理
        transform.setNeedCorner(true, false, true, false);
        RequestOptions options = new RequestOptions()
                .transform(transform)
                .override(widthCover, widthCover);

        //数据埋点
        BuryDataManager.getInstance().eventUb(getPageName(), "ShowCard", "Sku", getSkuName(type, skuName));
        // Only expired music cards load the cover unchanged, which is the datedCover chosen in
        // bindMusicCourse; all others get a resize query appended.
        if (!TextUtils.isEmpty(state) && TextUtils.equals("dated", state) && TextUtils.equals("me", type)) {
            //数据埋点
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowExpired");
            Glide.with(ivCover).applyDefaultRequestOptions(options).load(cover).into(ivCover);
        } else {
            // needMediaExt picks the query style: true appends an x-oss-process resize, false an
            // imageView2 one. If the width were 414 px, the first gives
            // "?x-oss-process=image/resize,m_fill,h_414,w_414". Only bindMusicCourse passes false.
            if (needMediaExt) {
                cover = cover + "?x-oss-process=image/resize,m_fill,h_" + widthCover + ",w_" + widthCover;
            } else {
                cover = cover + "?imageView2/0/w/" + widthCover + "/h/" + widthCover + "/interlace/1";
            }
            Glide.with(ivCover).applyDefaultRequestOptions(options).load(cover).into(ivCover);
        }
        // Rows are recycled across course types, so non-music cards reset the hint and study
        // button that bindMusicCourse may have changed. Music cards set them before calling here.
        if (!TextUtils.equals("me", type)) {
            holder.getView(R.id.tv_date_hint).setVisibility(View.GONE);
            TextView tvStudy = holder.getView(R.id.tv_study);
            tvStudy.setText("学习");
            tvStudy.setBackground(getResources().getDrawable(R.drawable.shape_bg_study));
        }
        //如果配置了不显示需要隐藏[邀请]按钮
        if (!TextUtils.equals("mgfOl", type) && !TextUtils.equals("mrc", type)) {
            if (TextUtils.equals("me", type) && !Preferences.getNeedChildMusicRenew()) {
                holder.getView(R.id.tv_invite).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_invite).setVisibility(View.VISIBLE);
            }
        } else {
            holder.getView(R.id.tv_invite).setVisibility(View.GONE);
        }
        //有效期至
        if (!TextUtils.isEmpty(expiresIn)) {
            // Shows the expiry text when given, and clears it otherwise so recycled rows don't
            // keep an old date.
            holder.setText(R.id.tv_deadline, String.format("有效期至 %s", expiresIn));
        } else {
            holder.setText(R.id.tv_deadline, "");
        }
        //邀请点击事件
        holder.setOnClickListener(R.id.tv_invite, v -> goInvite(type,courseId));
    }

    /**
     * Maps a course type code to its tracking name. An unlisted code, including "mrc" and
     * "mgfOl"-prefixed variants, yields an empty string. courseType must not be null, because a
     * String switch throws on null.
     */
    private String getSkuName(String courseType, String title) {
        String sku = "";
        switch (courseType) {
            case "cm":
                sku = "Classical";
                break;
            case "me":
                sku = "Music";
                break;
            case "mgf":
                sku = "Mag";
                break;
            case "rc":
                sku = "Read";
                break;
            case "so":
                // Sticko and parent-college names add "-title" only when a title is given, so a
                // null title returns just the base name.
                if (TextUtils.isEmpty(title)) {
                    sku = "Sticko";
                } else {
                    sku = "Sticko" + "-" + title;
                }
                break;
            case "pfc":
                if (TextUtils.isEmpty(title)) {
                    sku = "Parent";
                } else {
                    sku = "Parent" + "-" + title;
                }
                break;
            case "mgfOl":
                sku = "OffMag" + "-" + title;
                break;
            default:
                break;

        }
        return sku;
    }


    private void bindClassicalCourse(ViewHolder holder, int position, String type) {
        // Reads the row from the same lessons list the adapter renders, so position always
        // matches.
        HomeLessonInfo.LessonInfo lessonConcert = lessons.get(position);
        int themeIndex = lessonConcert.index;
        // An index above 0 counts as started, and that decides which path openClassicalStudy
        // takes.
        isClassicalStarted = themeIndex > 0;

        String invitationName = lessonConcert.invitationName;
        String cover = lessonConcert.cover;
        String skuName = lessonConcert.skuName;
        String title = lessonConcert.title;

        // When the stored theme index equals this row's index and a last title was saved, the
        // saved title and cover replace the server's.
        if (Preferences.getClassicalThemeIndex() == themeIndex && !TextUtils.isEmpty(Preferences.getLastClassicalTitle())) {
            title = Preferences.getLastClassicalTitle();
            cover = Preferences.getLastClassicalCover();
        }
        HomeLessonInfo.ExpireInfo expireInfo = lessonConcert.expireInfo;
        // State is passed as null, so the card never takes the expired-cover branch in
        // bindCourseCard.
        bindCourseCard(holder, invitationName, cover , skuName, title, true, position, type, null, expireInfo == null ? null : expireInfo.expiresIn, null);

        holder.setOnClickListener(R.id.ll_course_container, v -> openClassicalStudy());
    }

    private void openClassicalStudy() {
        if (UIUtils.isFastClick()) {
            return;
        }
        //数据埋点
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", "Sku", "Classical");
        // If the course was entered before or already started, the first-time flags are cleared
        // and only the theme list opens. Only this branch saves those flags.
        if (!Preferences.isFirstTimeEnterMcCourse() || isClassicalStarted) {
            Preferences.saveNeedShowEntertainment(false);
            Preferences.saveIsFirstTimeEnterMcCourse(false);
            Intent intent = new Intent(MyCourseListActivity.this, ClassicalThemeListActivity.class);
            startActivity(intent);
        }else{
            // On a first visit three screens start in order: theme list, welcome page, then master
            // speech, so the last one ends up on top.
            Intent intent = new Intent(MyCourseListActivity.this, ClassicalThemeListActivity.class);
            startActivity(intent);
            // 首次进入时展示欢迎页
            WelcomeClassicalActivity.start(MyCourseListActivity.this, null, isClassicalStarted);

            // 进入大师
            Intent intentSpeech = new Intent(this, MasterSpeechActivity.class);
            intentSpeech.putExtra("is_from_main", true);
            startActivity(intentSpeech);
        }

    }

    private void bindMusicCourse(ViewHolder holder, int position, String type) {
        TextView tvDateHint = holder.getView(R.id.tv_date_hint);
        TextView tvStudy = holder.getView(R.id.tv_study);

        HomeLessonInfo.LessonInfo lessonMusic = lessons.get(position);
        String invitationName = lessonMusic.invitationName;
        String cover = lessonMusic.cover;
        String skuName = lessonMusic.skuName;
        String title = lessonMusic.lessonName;

        // Each of the three states sets the hint and the study button itself, because
        // bindCourseCard leaves these views alone for music cards.
        if (TextUtils.equals("dated", lessonMusic.state)) {
            tvDateHint.setVisibility(View.VISIBLE);
            tvDateHint.setText("已到期");
            tvStudy.setText("去续费");
            tvStudy.setBackground(getResources().getDrawable(R.drawable.shape_bg_renew));
            // An expired course shows datedCover, and bindCourseCard loads it without a resize
            // query.
            cover = lessonMusic.datedCover;

        } else if ("willDated".equals(lessonMusic.state)) {
            tvDateHint.setVisibility(View.VISIBLE);
            tvDateHint.setText("即将过期");
            tvStudy.setText("学习");
            tvStudy.setBackground(getResources().getDrawable(R.drawable.shape_bg_study));

        } else {
            tvDateHint.setVisibility(View.GONE);
            tvStudy.setText("学习");
            tvStudy.setBackground(getResources().getDrawable(R.drawable.shape_bg_study));
        }

        // When startDate is -1, the children's-song reminder is stopped, and a saved last course
        // name replaces both title and cover, even on an expired card.
        if (lessonMusic.startDate == -1) {
            //停止儿歌课上课提醒
            ClassRemindUtil.stopClassRemind(MyCourseListActivity.this, ClassTypeEnum.CHILDREN_SONG);

            if (!TextUtils.isEmpty(Preferences.getLastCourseName())) {
                title = Preferences.getLastCourseName();
                cover = Preferences.getLastCourseCover();
            }
        }


        HomeLessonInfo.ExpireInfo expireInfo = lessonMusic.expireInfo;
        bindCourseCard(holder, invitationName, cover, skuName, title, false, position, type, lessonMusic.state, expireInfo == null ? null : expireInfo.expiresIn, null);

        // The state is read again at click time, so a dated course opens the course screen with
        // forceRenew set to true.
        holder.setOnClickListener(R.id.ll_course_container,  v -> goToCourse(TextUtils.equals("dated", lessonMusic.state)));
    }

    public void goInvite(String type, String courseId) {
        if (UIUtils.isFastClick()) {
            return;
        }
        //数据埋点
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickInvite", "Sku", getSkuName(type, null));
        // Read and parent-college invites go to the single-share screen with the course id; every
        // other type uses the generic share screen keyed only by type.
        if (TextUtils.equals(type, "rc") || TextUtils.equals(type, "pfc")) {
            InviteParentSingleShareActivity.startInviteParentSingleShareActivity(this, type, courseId, "MyCourse");
        } else {
            ShareInvitationActivity.start(this, type);
        }
    }

    public void goToCourse(boolean forceRenew) {
        if (UIUtils.isFastClick()) {
            return;
        }
        // Renewal and study clicks log different events, and the same flag is passed to
        // CourseActivity as is_force_renew.
        if (forceRenew) {
            //数据埋点
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickRenew");
        } else {
            //数据埋点
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", "Sku", "Music");
        }
        Intent intent = new Intent(this, CourseActivity.class);
        intent.putExtra("is_force_renew", forceRenew);
        startActivity(intent);
    }

    private void bindStickoCourse(ViewHolder holder, int position, String type) {
        HomeLessonInfo.LessonInfo lessonSticko = lessons.get(position);
        String invitationName = lessonSticko.invitationName;
        String cover = lessonSticko.cover;
        String skuName = lessonSticko.skuName;
        String title = lessonSticko.title;
        HomeLessonInfo.ExpireInfo expireInfo = lessonSticko.expireInfo;
        // Sticko cards use the server title and cover unchanged, with OSS resize and no course id.
        bindCourseCard(holder, invitationName, cover, skuName, title, true, position, type, null, expireInfo == null ? null : expireInfo.expiresIn, null);

        holder.setOnClickListener(R.id.ll_course_container, v -> {
            //数据埋点
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", "Sku", "Sticko");
            StickoCourseListActivityNew.openStickoCourseListActivity(MyCourseListActivity.this);
        });
    }

    private void bindMagformerCourse(ViewHolder holder, int position, String type) {
        HomeLessonInfo.LessonInfo lessonMag = lessons.get(position);
        String invitationName = lessonMag.invitationName;
        String cover = lessonMag.cover;
        String skuName = lessonMag.skuName;
        String title = lessonMag.title;
        HomeLessonInfo.ExpireInfo expireInfo = lessonMag.expireInfo;
        // Magformer cards bind like Sticko ones, but their click opens MagformerActivity.
        bindCourseCard(holder, invitationName, cover, skuName, title, true, position, type, null, expireInfo == null ? null : expireInfo.expiresIn, null);

        holder.setOnClickListener(R.id.ll_course_container,  v -> {
            //数据埋点
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", "Sku", "Mgf");
            Intent intent = new Intent(MyCourseListActivity.this, MagformerActivity.class);
            startActivity(intent);
        });
    }

    private void bindReadCourse(ViewHolder holder, int position, String type) {
        HomeLessonInfo.LessonInfo lessonRead = lessons.get(position);
        String invitationName = lessonRead.invitationName;
        String cover = lessonRead.cover;
        String skuName = lessonRead.skuName;
        String title = lessonRead.title;
        int readTaskId = lessonRead.index;
        // When the index is -1, the saved book title and cover each replace the server value on
        // their own, and only when non-empty; a saved title with no saved cover keeps the server
        // cover.
        if (readTaskId == -1) {
            if (!TextUtils.isEmpty(Preferences.getLastBookTitle())) {
                title = Preferences.getLastBookTitle();
            }
            if (!TextUtils.isEmpty(Preferences.getLastBookCover())) {
                cover = Preferences.getLastBookCover();
            }
        }
        HomeLessonInfo.ExpireInfo expireInfo = lessonRead.expireInfo;
        // The raw _id is passed as courseId, which goInvite forwards to the single-share screen.
        bindCourseCard(holder, invitationName, cover, skuName, title, true, position, type, null, expireInfo == null ? null : expireInfo.expiresIn, lessonRead._id);

        holder.setOnClickListener(R.id.ll_course_container,  v -> {
            openReadList();
        });
    }

    private void bindMrcCourse(ViewHolder holder, int position, String type) {
        // Binds the same way as read cards, but the invite button is hidden for mrc and the click
        // opens the mrc list through a scheme URL.
        HomeLessonInfo.LessonInfo lessonRead = lessons.get(position);
        String invitationName = lessonRead.invitationName;
        String cover = lessonRead.cover;
        String skuName = lessonRead.skuName;
        String title = lessonRead.title;
        int readTaskId = lessonRead.index;
        if (readTaskId == -1) {
            if (!TextUtils.isEmpty(Preferences.getLastBookTitle())) {
                title = Preferences.getLastBookTitle();
            }
            if (!TextUtils.isEmpty(Preferences.getLastBookCover())) {
                cover = Preferences.getLastBookCover();
            }
        }
        HomeLessonInfo.ExpireInfo expireInfo = lessonRead.expireInfo;
        bindCourseCard(holder, invitationName, cover, skuName, title, true, position, type, null, expireInfo == null ? null : expireInfo.expiresIn, lessonRead._id);

        holder.setOnClickListener(R.id.ll_course_container,  v -> {
            openMrcList();
        });
    }

    /**
     *  绑定家长学院课程数据
     */
    private void bindParentCollegeCourse(ViewHolder holder, int position, String type) {
        HomeLessonInfo.LessonInfo lessonPfc = lessons.get(position);
        CylebexLog.d(TAG, "=lessonPfc is =>" + lessonPfc);
        String invitationName = lessonPfc.invitationName;
        String cover = lessonPfc.cover;
        String skuName = lessonPfc.skuName;
        String title = lessonPfc.title;
        HomeLessonInfo.ExpireInfo expireInfo = lessonPfc.expireInfo;
        // pid wins when non-empty; otherwise the "pfc" prefix and one more character are cut from
        // _id, so "pfc_42" gives "42". In that case _id must be at least four characters long, or
        // substring throws.
        String courseId = TextUtils.isEmpty(lessonPfc.pid) ? lessonPfc._id.substring("pfc".length() + 1) : lessonPfc.pid;
        // Always passes "pfc" instead of the row's own type, so prefixed variants share the
        // parent-college tracking name and invite path.
        bindCourseCard(holder, invitationName , cover, skuName, title, true, position, "pfc", null, expireInfo == null ? null : expireInfo.expiresIn, courseId);

        holder.setOnClickListener(R.id.ll_course_container, view -> ParentCollegeCourseListActivity.open(MyCourseListActivity.this, courseId));
    }

    /**
     *  绑定 mgfOl 课程数据
     */
    private void bindMgfOlCourse(ViewHolder holder, int position, String type) {
        HomeLessonInfo.LessonInfo lessonItemInfo = lessons.get(position);
        // No expiry is passed, so the deadline text is always cleared on these cards.
        bindCourseCard(holder, lessonItemInfo.invitationName, lessonItemInfo.cover, lessonItemInfo.skuName, lessonItemInfo.title, true,
                position, "mgfOl", null, null, null);
        holder.setOnClickListener(R.id.ll_course_container, v -> {

            String id = lessonItemInfo._id;
            // Strips every "mgfOl_" occurrence from the id before opening the lessons screen, so
            // "mgfOl_7" becomes "7".
            if (lessonItemInfo._id.contains("mgfOl_")) {
                 id = lessonItemInfo._id.replace("mgfOl_", "");
            }
            MgfOlLessonsActivity.start(MyCourseListActivity.this, id, lessonItemInfo.title);
        });
    }

    private void openReadList() {
        //数据埋点
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", "Sku", "Read");
        Intent intent = new Intent(MyCourseListActivity.this, ReadListActivity.class);
        startActivity(intent);
    }

    private void openMrcList() {
        // Unlike the read list, this opens through the scheme router and sends no click event.
        SchemeJumpUtil.dealSchemeJump(MyCourseListActivity.this, "cylebex://go/mrcList");
    }

}
