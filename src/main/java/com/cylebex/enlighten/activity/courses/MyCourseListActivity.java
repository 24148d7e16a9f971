/*
 * Lists the user's purchased courses as cards and sends each tap to that course's own screen.
 * onResume asks the injected presenter for the list, and getMyCourseListSuccess copies the result
 * into lessons, the list the adapter draws from, then refreshes it. The adapter's convert method
 * picks a bind method by the item's type code. Each bind method gathers the cover, name and
 * subtitle, sometimes swapping in the last-used title and cover stored in Preferences, passes them
 * to bindCourseCard, and sets a click handler. The classical binder also writes isClassicalCourse,
 * which openClassicalCourse reads later to decide which screens to open.
 */
package com.cylebex.enlighten.activity.courses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.courses.classical.ClassicalThemeListActivity;
import com.cylebex.enlighten.activity.courses.classical.MasterSpeechActivity;
import com.cylebex.enlighten.activity.courses.classical.WelcomeClassicalActivity;
import com.cylebex.enlighten.activity.courses.lesson.CourseActivity;
import com.cylebex.enlighten.activity.courses.magformer.MagformerActivity;
import com.cylebex.enlighten.activity.courses.mgfol.MgfOlLessonsActivity;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeCourseListActivity;
import com.cylebex.enlighten.activity.courses.read.ReadListActivity;
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseListActivityNew;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.HomeLessonInfo;
import com.cylebex.enlighten.mvp.contract.MyCourseListContract;
import com.cylebex.enlighten.mvp.presenter.MyCourseListPresenter;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.RoundedCornersTransform;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.UIUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyCourseListActivity extends BaseActivity implements MyCourseListContract.View {

    @BindView(R.id.rv_course)
    RecyclerView mRvCourse;
    @BindView(R.id.rl_no_course_layout)
    RelativeLayout rlNoCourseLayout;

    public Unbinder unbinder;
    @Inject
    public MyCourseListPresenter mPresenter;

    /**
     * The adapter is given this same list instance, so it is filled in place and never replaced.
     * The positions passed to the bind methods index into it.
     */
    public List<HomeLessonInfo.LessonInfo> lessons = new ArrayList<>();
    public CommonAdapter<HomeLessonInfo.LessonInfo> adapter;

    /**
     * Written by bindClassicalItem each time a classical card is bound and read by
     * openClassicalCourse, so it holds the value for the classical item bound most recently.
     */
    public boolean isClassicalCourse = false;
    /**
     * Read from the "source" extra. It is used both as the page name for analytics events and as
     * the Source value in pageViewDataBury.
     */
    public String pageSource;

    /**
     * A null context is ignored, so callers need not check it. The source string becomes the
     * "source" extra that init reads into pageSource.
     */
    public static void openMyCourseListActivity(Context context, String source) {
        if (context == null) return;
        Intent intent = new Intent(context, MyCourseListActivity.class);
        intent.putExtra("source", source);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course_list);
        // Binding must happen before init, which configures mRvCourse and would otherwise work on
        // a null field.
        unbinder = ButterKnife.bind(this);

        init();
    }

    public final void init() {
        // Injection has to come first because mPresenter stays null until it runs, and attachView
        // is called on it next.
        MainApplication.getInstance().getBaseComponent().inject(this);
        mPresenter.attachView(this);

        pageSource = getIntent().getStringExtra("source");
        mRvCourse.setHasFixedSize(true);
        mRvCourse.setNestedScrollingEnabled(false);
        mRvCourse.setLayoutManager(new LinearLayoutManager(this));
        mRvCourse.setAdapter(adapter = new CommonAdapter<HomeLessonInfo.LessonInfo>(this, R.layout.item_my_course, lessons) {
            @Override
            public void convert(ViewHolder holder, HomeLessonInfo.LessonInfo courseInfo, int position) {
                // A null type becomes "" so the string switch does not throw. The empty string
                // then falls to default and returns early.
                String type = courseInfo.type == null ? "" : courseInfo.type;
                switch (type) {
                    case "cm":
                        bindClassicalItem(holder, position,type);
                        break;
                    case "me":
                        bindMusicItem(holder, position,type);
                        break;
                    case "rc":
                        bindReadItem(holder, position,type);
                        break;
                    case "mrc":
                        bindMrcItem(holder, position,type);
                        break;
                    case "mgf":
                        bindMagformerItem(holder, position,type);
                        break;
                    case "pfc":
                        bindParentCollegeItem(holder, position,type);
                        break;
                    case "so":
                        bindStickoItem(holder, position,type);
                        break;
                    default:
                        // The default branch handles codes that only start with a known prefix;
                        // for example "mgfOl_12" binds as an offline magformer card. The two
                        // prefix checks are independent, and an unmatched code leaves the holder's
                        // views as they were. The early return for an empty type also skips the
                        // margin step below.
                        if (TextUtils.isEmpty(type)) return;
                        if (type.startsWith("pfc")) {// 父母大学
                            bindParentCollegeItem(holder, position,type);
                        }
                        if (type.startsWith("mgfOl")) {// 离线磁力族
                            bindOfflineMagformerItem(holder, position,type);
                        }
                        break;
                }
                // Holders are reused, so the margin is set on every bind: the last card gets a
                // 10dp bottom gap and every other card is reset to 0.
                if (position == lessons.size() - 1) { // 最后一个
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.srl_container).getLayoutParams();
                    layoutParams.bottomMargin = ScreenUtils.dp2px(10);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.srl_container).getLayoutParams();
                    layoutParams.bottomMargin = 0;
                }
            }
        });
        int coverWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30);
        int coverHeight = coverWidth * 129 / 345;

        RoundedCornersTransform transform = new RoundedCornersTransform(this,  ScreenUtils.dp2px(8));
        transform.setNeedCorner(true,true,false,false);
        RequestOptions requestOptions = new RequestOptions()
                .transform(transform)
                .override(coverWidth, coverHeight);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just after creation, so returning from a course screen fetches
        // the list again.
        addRequest(mPresenter.getMyCourseList());
    }

    public final void bindClassicalItem(ViewHolder holder, int position, String label) {
        HomeLessonInfo.LessonInfo courseInfo = lessons.get(position);
        int themeIndex = courseInfo.index; // 当前绑定专辑index
        // An index of 3 gives true, while 0 or -1 gives false.
        isClassicalCourse = themeIndex > 0;
        String invitationCode = courseInfo.invitationName;

        String cover = courseInfo.cover;
        String skuName = courseInfo.skuName;
        String chapterName = courseInfo.title;

        //课程目录覆盖，优先用最近使用的小节标题和封面
        if(Preferences.getClassicalThemeIndex() == themeIndex
                && !TextUtils.isEmpty(Preferences.getLastClassicalTitle())) {
            chapterName = Preferences.getLastClassicalTitle();
            cover = Preferences.getLastClassicalCover();
        }
        HomeLessonInfo.ExpireInfo expireInfo = courseInfo.expireInfo;
        String expiresIn = expireInfo == null ? null : expireInfo.expiresIn;
        // needOss is true, so bindCourseCard appends the OSS resize query. The state is null, so
        // the expired-music branch is never taken for this card.
        bindCourseCard(holder, invitationCode, cover, skuName, chapterName,
                true, position, label, null, expiresIn,null);
        holder.setOnClickListener(R.id.ll_course_container, view -> onClassicalClick(view));
    }

    public final void bindMusicItem(ViewHolder holder, int position, String type) {
        TextView tvDateHint = holder.getView(R.id.tv_date_hint);
        TextView tvStudy = holder.getView(R.id.tv_study);

        HomeLessonInfo.LessonInfo courseInfo = lessons.get(position);
        String invitationCode = courseInfo.invitationName;
        String cover = courseInfo.cover;
        String skuName = courseInfo.skuName;
        String lessonTitle = courseInfo.lessonName;

        //状态更改
        if (TextUtils.equals("dated", courseInfo.state)) { //已过期
            tvDateHint.setVisibility(View.VISIBLE);
            tvDateHint.setText("已到期");
            tvStudy.setText("去续费");
            tvStudy.setBackground(getResources().getDrawable(R.drawable.shape_bg_renew));
            cover = courseInfo.datedCover;

        } else if ("willDated".equals(courseInfo.state)) { //即将过期
            tvDateHint.setVisibility(View.VISIBLE);
            tvDateHint.setText("即将过期");
            tvStudy.setText("学习");
            tvStudy.setBackground(getResources().getDrawable(R.drawable.shape_bg_study));

        } else {
            tvDateHint.setVisibility(View.GONE);
            tvStudy.setText("学习");
            tvStudy.setBackground(getResources().getDrawable(R.drawable.shape_bg_study));
        }

        //课程目录覆盖
        if (courseInfo.startDate == -1 && !TextUtils.isEmpty(Preferences.getLastCourseName())) {
            lessonTitle = Preferences.getLastCourseName();
            cover = Preferences.getLastCourseCover();
        }
        HomeLessonInfo.ExpireInfo expireInfo = courseInfo.expireInfo;
        String expiresIn = expireInfo == null ? null : expireInfo.expiresIn;
        // needOss false selects the imageView2 query in bindCourseCard. The state is passed so
        // that an expired music card loads its cover URL with no query at all.
        bindCourseCard(holder, invitationCode, cover, skuName, lessonTitle,
                false, position, type,courseInfo.state,expiresIn,null);
        holder.setOnClickListener(R.id.ll_course_container, v -> onMusicClick(courseInfo,v));
    }

    public final void bindMagformerItem(ViewHolder holder, int position, String type) {
        HomeLessonInfo.LessonInfo courseInfo = lessons.get(position);
        String invitationCode = courseInfo.invitationName;
        String cover = courseInfo.cover;
        String skuName = courseInfo.skuName;
        String lessonTitle = courseInfo.title;
        HomeLessonInfo.ExpireInfo expireInfo = courseInfo.expireInfo;
        String expiresIn = expireInfo == null ? null : expireInfo.expiresIn;
        bindCourseCard(holder, invitationCode, cover, skuName, lessonTitle,
                true, position, type,null,expiresIn,null);
        holder.setOnClickListener(R.id.ll_course_container, v -> onMagformerClick(v));
    }

    public final void bindOfflineMagformerItem(ViewHolder holder, int position, String type) {
        HomeLessonInfo.LessonInfo courseInfo = lessons.get(position);
        String invitationCode = courseInfo.invitationName;
        String cover = courseInfo.cover;
        String skuName = courseInfo.skuName;
        String lessonTitle = courseInfo.title;
        bindCourseCard(holder, invitationCode, cover, skuName, lessonTitle,
                true, position, "mgfOl",null,null,null);
        holder.setOnClickListener(R.id.ll_course_container, v -> onOfflineMagformerClick(courseInfo,v));
    }

    public final void bindMrcItem(ViewHolder holder, int position, String type) {
        HomeLessonInfo.LessonInfo courseInfo = lessons.get(position);
        String invitationCode = courseInfo.invitationName;
        String cover = courseInfo.cover;
        String skuName = courseInfo.skuName;
        String lessonTitle = courseInfo.title;
        //课程目录覆盖
        if (courseInfo.index == -1) {
            if (!TextUtils.isEmpty(Preferences.getLastBookTitle())) {
                lessonTitle = Preferences.getLastBookTitle();
            }
            if (!TextUtils.isEmpty(Preferences.getLastBookCover())) {
                cover = Preferences.getLastBookCover();
            }
        }
        HomeLessonInfo.ExpireInfo expireInfo = courseInfo.expireInfo;
        String expiresIn = expireInfo == null ? null : expireInfo.expiresIn;
        bindCourseCard(holder, invitationCode, cover, skuName, lessonTitle,
                true, position, type,null,expiresIn,courseInfo._id);
        holder.setOnClickListener(R.id.ll_course_container, v -> onMrcListClick(v));
    }

    public final void bindReadItem(ViewHolder holder, int position, String type) {
        HomeLessonInfo.LessonInfo courseInfo = lessons.get(position);
        String invitationCode = courseInfo.invitationName;
        String cover = courseInfo.cover;
        String skuName = courseInfo.skuName;
        String lessonTitle = courseInfo.title;
        //课程目录覆盖
        if (courseInfo.index == -1) {
            if (!TextUtils.isEmpty(Preferences.getLastBookTitle())) {
                lessonTitle = Preferences.getLastBookTitle();
            }
            if (!TextUtils.isEmpty(Preferences.getLastBookCover())) {
                cover = Preferences.getLastBookCover();
            }
        }
        HomeLessonInfo.ExpireInfo expireInfo = courseInfo.expireInfo;
        String expiresIn = expireInfo == null ? null : expireInfo.expiresIn;
        bindCourseCard(holder, invitationCode, cover, skuName, lessonTitle,
                true, position, type,null,expiresIn,courseInfo._id);
        holder.setOnClickListener(R.id.ll_course_container, v -> onReadClick(v));
    }

    public final void bindStickoItem(ViewHolder holder, int position, String type) {
        HomeLessonInfo.LessonInfo courseInfo = lessons.get(position);
        String invitationCode = courseInfo.invitationName;
        String cover = courseInfo.cover;
        String skuName = courseInfo.skuName;
        String lessonTitle = courseInfo.title;
        HomeLessonInfo.ExpireInfo expireInfo = courseInfo.expireInfo;
        String expiresIn = expireInfo == null ? null : expireInfo.expiresIn;
        bindCourseCard(holder, invitationCode, cover, skuName, lessonTitle,
                true, position, type,null,expiresIn,null);
        holder.setOnClickListener(R.id.ll_course_container, v -> onStickoClick(v));
    }

    public final void bindParentCollegeItem(ViewHolder holder, int position, String type) {
        HomeLessonInfo.LessonInfo courseInfo = lessons.get(position);
        String invitationCode = courseInfo.invitationName;
        String cover = courseInfo.cover;
        String skuName = courseInfo.skuName;
        String lessonTitle = courseInfo.title;
        HomeLessonInfo.ExpireInfo expireInfo = courseInfo.expireInfo;
        String expiresIn = expireInfo == null ? null : expireInfo.expiresIn;
        // Without a pid, the id is _id from its fifth character onward; for example "pfc_77" gives
        // "77". The same id goes to both the card and the tap handler.
        String courseId = TextUtils.isEmpty(courseInfo.pid) ? courseInfo._id.substring(4) : courseInfo.pid;
        // "pfc" is passed as the label, so prefixed codes bound through the default branch also
        // get the Parent analytics label.
        bindCourseCard(holder, invitationCode, cover, skuName, lessonTitle,
                true, position, "pfc",null,expiresIn,courseId);
        holder.setOnClickListener(R.id.ll_course_container, v -> onParentCollegeClick(courseId,v));
    }

    public final void bindCourseCard(ViewHolder holder, String invitationName,
                                String cover, String skuName, String chapterName,
                                boolean needOss, int position, String type, String state,
                                String expiresIn,String pid) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvLesson = holder.getView(R.id.tv_subtitle);

        if (!TextUtils.isEmpty(skuName)) {
            tvName.setText(skuName);
        } else {
            tvName.setText("");
        }
        if (!TextUtils.isEmpty(chapterName)) {
            tvLesson.setText(chapterName);
        } else {
            tvLesson.setText("");
        }

        ImageView ivCover = holder.getView(R.id.iv_cover);
        RelativeLayout.LayoutParams relayoutParams = (RelativeLayout.LayoutParams) ivCover.getLayoutParams();
        // The cover is square: width and height are both dp2px(138), and the same values size the
        // Glide request and the URL query.
        int coverWidth = ScreenUtils.dp2px(138) ;
        int coverHeight = coverWidth;

        RoundedCornersTransform transform = new RoundedCornersTransform(this,  ScreenUtils.dp2px(8));
        transform.setNeedCorner(true,false,true,false);
        RequestOptions requestOptions = new RequestOptions()
                .transform(transform)
                .override(coverWidth, coverHeight);
        // Logs a ShowCard event every time a card is bound, including rebinds while scrolling. The
        // label comes from getTypeLabel using skuName; for example type "so" with skuName "Farm"
        // gives "Sticko-Farm".
        BuryDataManager.getInstance().eventUb(getPageName(), "ShowCard", "Sku", getTypeLabel(type,skuName));
        // Only an expired music card takes this branch. It logs ShowExpired and loads the cover
        // URL unchanged.
        if (!TextUtils.isEmpty(state)
                && TextUtils.equals("dated", state)
                && TextUtils.equals("me", type)) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowExpired");
            Glide.with(ivCover)
                    .load(cover)
                    .apply(requestOptions).into(ivCover);
        } else {
            // For example, if dp2px(138) returns 414, an OSS card requests cover +
            // "?x-oss-process=image/resize,m_fill,h_414,w_414" and any other card requests cover +
            // "?imageView2/0/w/414/h/414/interlace/1".
            if (needOss) {
                cover = cover + "?x-oss-process=image/resize,m_fill,h_" + coverHeight + ",w_" + coverWidth;
            } else {
                cover = cover + "?imageView2/0/w/" + coverHeight + "/h/" + coverHeight + "/interlace/1";
            }
            Glide.with(ivCover)
                    .load(cover)
                    .apply(requestOptions).into(ivCover);
        }
        // Only bindMusicItem manages tv_date_hint and tv_study, so other types reset them here to
        // clear what a reused holder last showed.
        if (!TextUtils.equals("me", type)) {
            holder.getView(R.id.tv_date_hint).setVisibility(View.GONE);
            TextView tvStudy = holder.getView(R.id.tv_study);
            tvStudy.setText("学习");
            tvStudy.setBackground(getResources().getDrawable(R.drawable.shape_bg_study));
        }

        // The invite label is hidden on every card type.
        holder.getView(R.id.tv_invite).setVisibility(View.GONE);
        // An empty or null expiry sets "" so that a reused holder drops the previous card's
        // deadline.
        holder.setText(R.id.tv_deadline, !TextUtils.isEmpty(expiresIn) ? String.format("有效期至 %s", expiresIn) : "");
    }

    @Override
    public void getMyCourseListSuccess(List<HomeLessonInfo.LessonInfo> lessonInfos) {
        // A null or empty result shows the empty layout and returns without clearing lessons or
        // notifying the adapter, so earlier items stay in the list while the list is hidden.
        if (lessonInfos == null || lessonInfos.size() <= 0) {
            rlNoCourseLayout.setVisibility(View.VISIBLE);
            mRvCourse.setVisibility(View.GONE);
            return;
        }
        lessons.clear();
        lessons.addAll(lessonInfos);
        rlNoCourseLayout.setVisibility(View.GONE);
        mRvCourse.setVisibility(View.VISIBLE);
        // A full refresh is used because the list contents were replaced wholesale.
        adapter.notifyDataSetChanged();
    }

    private void onClassicalClick(View v) {
        openClassicalCourse();
    }

    private void onMusicClick(HomeLessonInfo.LessonInfo courseInfo,View v) {
        // An expired item opens the course screen in renew mode, and any other state opens it for
        // study.
        goToCourse(TextUtils.equals("dated", courseInfo.state));
    }

    private void onOfflineMagformerClick(HomeLessonInfo.LessonInfo courseInfo,View v) {
        // Strips the "mgfOl_" prefix from the id; for example "mgfOl_42" becomes "42". Ids without
        // the prefix are passed unchanged.
        String _id = courseInfo._id.contains("mgfOl_") ? courseInfo._id.replace("mgfOl_", "") : courseInfo._id;
        MgfOlLessonsActivity.start(this, _id, courseInfo.title);
    }

    private void onMagformerClick(View v) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", "Sku", "Mgf");
        startActivity(new Intent(this, MagformerActivity.class));
    }

    private void onMrcListClick(View v) {
        openMrcList();
    }

    private void onStickoClick(View v) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", "Sku", "Sticko");
        StickoCourseListActivityNew.openStickoCourseListActivity(this);
    }

    private void onReadClick(View v) {
        openReadList();
    }

    private void onParentCollegeClick(String courseId,View v) {
        ParentCollegeCourseListActivity.open(this, courseId);
    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        // Returns early when UIUtils.isFastClick reports a rapid repeat tap, so a double tap
        // cannot finish the screen twice.
        if (UIUtils.isFastClick()) {
            return;
        }
        finish();
    }

    /**
     * forceRenew selects the analytics event (ClickRenew or ClickStudy) and is passed to
     * CourseActivity as the "is_force_renew" extra.
     */
    public void goToCourse(boolean forceRenew) {
        if (UIUtils.isFastClick()) {
            return;
        }
        if (forceRenew) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickRenew");
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", "Sku", "Music");
        }
        Intent courseIntent = new Intent(this, CourseActivity.class);
        courseIntent.putExtra("is_force_renew", forceRenew);
        startActivity(courseIntent);
    }

    public final void openClassicalCourse() {
        if (UIUtils.isFastClick()) {
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", "Sku", "Classical");
        // The first-entry path runs only when Preferences reports a first entry and the last-bound
        // classical card had an index of 0 or less. It starts the theme list, the welcome screen
        // and the master speech screen in that order, with the last one flagged "is_from_main".
        // Both preference flags are cleared only in the else branch.
        if (Preferences.isFirstTimeEnterMcCourse() && !isClassicalCourse) {
            startActivity(new Intent(this, ClassicalThemeListActivity.class));
            WelcomeClassicalActivity.start(this, null, isClassicalCourse);
            Intent classicalIntent = new Intent(this, MasterSpeechActivity.class);
            classicalIntent.putExtra("is_from_main", true);
            startActivity(classicalIntent);
        } else {
            Preferences.saveNeedShowEntertainment(false);
            Preferences.saveIsFirstTimeEnterMcCourse(false);
            startActivity(new Intent(this, ClassicalThemeListActivity.class));
        }
    }

    public final void openReadList() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", "Sku", "Read");
        startActivity(new Intent(this, ReadListActivity.class));
    }

    public final void openMrcList() {
        // Navigates by handing a scheme string to SchemeJumpUtil instead of building an intent
        // directly.
        SchemeJumpUtil.dealSchemeJump(this, "cylebex://go/mrcList");
    }

    /**
     * Maps a type code to an analytics label. "so" and "pfc" append the second argument when it is
     * non-empty, "mgfOl" always appends it, and unknown codes give "".
     */
    public final String getTypeLabel(String type,String lessonTitle) {
        String typeLabel;
        switch (type) {
            case "me":
                typeLabel = "Music";
                break;
            case "cm":
                typeLabel = "Classical";
                break;
            case "mgf":
                typeLabel = "Mag";
                break;
            case "so":
                typeLabel = TextUtils.isEmpty(lessonTitle)?"Sticko": "Sticko" + "-" + lessonTitle;
                break;
            case "rc":
                typeLabel = "Read";
                break;
            case "pfc":
                typeLabel = TextUtils.isEmpty(lessonTitle)?"Parent": "Parent" + "-" + lessonTitle;
                break;
            case "mgfOl":
                typeLabel = "OffMag-" + lessonTitle;
                break;
            default:
                typeLabel = "";
                break;
        }
        return typeLabel;
    }

    @Override
    public String getPageName() {
        // The page name is the "source" extra, so it is null when the screen was opened without
        // one.
        return pageSource;
    }

    @Override
    public void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(),"Source",pageSource);
    }
}
