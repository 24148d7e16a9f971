/*
 * Shows one parent-college course: a header with image, title, teacher, lesson and learner counts,
 * a price and buy bar, and a non-swipeable two-tab pager for the introduction and the lesson
 * catalogue. onCreate reads the lesson id, sets up the views and fragments, and asks the presenter
 * for the course list. The presenter answers through getParentCollegeCourseListSuccess, which
 * decides from firstLoad, lessonChanged, bought and pendingRefresh whether bindCourseInfo refills
 * the header and pushes state into both fragments. The shared lessons list is rebuilt in place, so
 * the catalogue fragment always holds the same instance. Every tab switch, button tap and
 * successful load reports an analytics event carrying the purchase status and the course name.
 */
package com.cylebex.enlighten.activity.courses.parentcollege;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.ParentCollegeCourseListInfo;
import com.cylebex.enlighten.fragment.base.BaseFragment;
import com.cylebex.enlighten.fragment.courses.parentcollege.ParentCollegeCategoryFragment;
import com.cylebex.enlighten.fragment.courses.parentcollege.ParentCollegeIntroductionFragment;
import com.cylebex.enlighten.mvp.contract.ParentCollegeCourseListContract;
import com.cylebex.enlighten.mvp.presenter.ParentCollegeCourseListPresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.NumberUtils;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.NoScrollViewPager;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollHelper;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ParentCollegeCourseListActivity extends BaseActivity implements ParentCollegeCourseListContract.View, HeaderScrollHelper.ScrollableContainer {

    @BindView(R.id.sdv_header_icon) SimpleDraweeView mHeaderIcon;
    @BindView(R.id.rl_bottom_bar) RelativeLayout mBottomBarLayout;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_coacher_desc) TextView mTvCoacherDesc;
    @BindView(R.id.tv_lesson_count) TextView mTvLessonCount;
    @BindView(R.id.tv_leaner_count) TextView mTvLearnerCount;
    @BindView(R.id.ll_content) LinearLayout mHeaderTitleLayout;
    @BindView(R.id.tv_headerTitle_game) TextView mIntroductionTitle;
    @BindView(R.id.tv_headerTitle_desc) TextView mCategoryTitle;
    @BindView(R.id.view_headerTitle_game_bottom) TextView mIntroductionBottom;
    @BindView(R.id.view_headerTitle_desc_bottom) TextView mCategoryBottom;
    @BindView(R.id.view_hover) HeaderScrollView mViewHover;
    @BindView(R.id.no_scroll_viewpager) NoScrollViewPager mViewPager;
    @BindView(R.id.iv_back) IconFontTextView mBackView;
    @BindView(R.id.ll_header_layout) LinearLayout mHeaderLayout;
    @BindView(R.id.ll_root_layout) FrameLayout mRootLayout;
    @BindView(R.id.tv_lesson_title) TextView mLessonTitle;
    @BindView(R.id.tv_lesson_amount) TextView mDeleteAmount;
    @BindView(R.id.tv_buy_now) TextView mRealAmount;
    @BindView(R.id.iv_task) IconFontTextView ivTask;

    @Inject
    public ParentCollegeCourseListPresenter presenter;

    public Unbinder unbinder;

    public FragmentStatePagerAdapter pagerAdapter;
    public ParentCollegeIntroductionFragment introductionFragment;
    public ParentCollegeCategoryFragment categoryFragment;
    /**
     * Index in this list equals the pager and tab position: 0 is the introduction and 1 is the
     * catalogue.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    /**
     * The same instance is handed to the catalogue fragment, and bindThemes clears and refills it
     * rather than replacing it.
     */
    public List<ParentCollegeCourseListInfo.Lessons> lessons = new ArrayList<>();

    public String lessonId;
    public int screenWidth;
    public int screenHeight;
    /**
     * -1 means no tab is chosen yet, so the first selectTab call styles the tabs without logging
     * an analytics event.
     */
    public int currentTab = -1;
    /**
     * Purchase state from the last bind; getParentCollegeCourseListSuccess compares it with fresh
     * data to detect a purchase made since then.
     */
    public boolean bought;
    public String courseName;
    /**
     * Stays true until the first onRestart; while true, onResume does not refetch, because
     * initView already requested the list.
     */
    public boolean firstLoad = true;
    /**
     * Forces a rebind and a jump to the catalogue tab on the next successful load; bindCourseInfo
     * resets it at its end.
     */
    public boolean pendingRefresh = false;
    /**
     * Set by initData when a new intent carries a different lesson id, so the next load rebinds
     * everything.
     */
    public boolean lessonChanged = false;

    /**
     * A null context or an empty id shows an error toast and starts nothing; otherwise the id
     * travels as the "lesson_id" extra.
     */
    public static void open(Context context, String lessonId) {
        if (context == null || TextUtils.isEmpty(lessonId)) {
            ToastUtils.showErrorShortMessage("课程id为空~");
            return;
        }
        Intent intent = new Intent(context, ParentCollegeCourseListActivity.class);
        intent.putExtra("lesson_id", lessonId);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_college_course_list_layout);
        // Binding must happen before initView, which uses the bound views at once.
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Three cases: with no current id the incoming id is adopted; with the same id nothing
     * changes; with a different id it is adopted and lessonChanged is set. A null extra on first
     * launch leaves lessonId null.
     */
    public final void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            String newLessonId = intent.getStringExtra("lesson_id");
            if(TextUtils.isEmpty(lessonId)){
                this.lessonId = newLessonId;
                this.lessonChanged = false;
            }else if(TextUtils.equals(newLessonId, lessonId)){
                this.lessonChanged = false;
            }else{
                this.lessonChanged = true;
                this.lessonId = newLessonId;
            }
        }
    }

    public final void initView() {
        SystemUtils.initSystemBar(mHeaderLayout);
        SystemUtils.setStatusBarFullTransparent(this);
        SystemUtils.StatusBarWhiteContent(this);
        int statusBarH = ScreenUtils.getStatusBarHeight();
        // The sticky point sits 108dp below the status bar, so the tab strip sticks under the
        // toolbar area.
        mViewHover.setTopOffset(statusBarH + ScreenUtils.dp2px(108.0f));
        ivTask.setVisibility(KtxKt.shouldShowScoreZone("pfc")?View.VISIBLE:View.GONE);

        // Injection must come before attachView, because presenter is an injected field and is
        // null until then.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);

        screenWidth = ScreenUtils.getScreenWidth();
        // Header height follows a 16:9 ratio, e.g. a width of 1080 gives (int)(1080 / 1.777f) =
        // 607.
        screenHeight = (int) (screenWidth / 1.777f);

        mDeleteAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        mViewHover.setCurrentScrollableContainer(this);
        mViewHover.setCanScroll(true);
        // The pager is not swipeable; tabs change only through selectTab and setCurrentItem.
        mViewPager.setScroll(false);

        // On every scroll the toolbar is restyled: once the tab strip is stuck it gets a white
        // background, black back icon, dark status bar text and the visible course title, and
        // otherwise it returns to transparent with white content.
        mViewHover.setOnScrollListener((scrollX, scrollY) -> {
            if (mViewHover.isStickied()) {
                SystemUtils.StatusBarLightMode(this);
                mBackView.setTextColor(Color.BLACK);
                mHeaderLayout.setBackgroundColor(Color.WHITE);
                mLessonTitle.setVisibility(View.VISIBLE);
            } else {
                SystemUtils.StatusBarWhiteContent(this);
                mBackView.setTextColor(Color.WHITE);
                mHeaderLayout.setBackgroundColor(Color.TRANSPARENT);
                mLessonTitle.setVisibility(View.GONE);
            }
        });

        introductionFragment = new ParentCollegeIntroductionFragment();
        categoryFragment = new ParentCollegeCategoryFragment();
        // The catalogue fragment gets the id and the still-empty shared list up front; bindThemes
        // later fills that same list.
        categoryFragment.setProductId(lessonId);
        categoryFragment.setLessonsList(lessons);

        fragments.add(introductionFragment);
        fragments.add(categoryFragment);
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemPosition(Object object) {
                // Returning POSITION_NONE makes the pager treat every page as changed, so
                // fragments are rebuilt whenever the adapter is notified.
                return POSITION_NONE;
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0, false);
        // currentTab is still -1 here, so this styles tab 0 without sending a tab-click event.
        selectTab(0);

        requestCourseList();
    }


    @OnClick(2131297374)
    public void clickFreeToTry() {
        List<String> courseNames = new ArrayList<>(2);
        List<String> courseValues = new ArrayList<>(2);
        courseNames.add("Status");
        courseNames.add("Name");
        courseValues.add(bought ? "Paid" : "Presale");
        courseValues.add(courseName);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickTry", courseNames, courseValues);

        mViewPager.setCurrentItem( 1, false);
        selectTab(1);
        for (int i = 0; i < lessons.size(); i++) {
            if (lessons.get(i).getIsFree() == 1) {
                EventBus.getDefault().post(new MessageEvent(32, i));
                return;
            }
        }
    }

    @OnClick(2131297381)
    public void gotoIntroduction() {
        selectTab(0);
    }

    @OnClick(2131297380)
    public void gotoCategory() {
        selectTab(1);
    }

    /**
     * An event is logged only when a tab was already chosen and the position differs: 0 logs
     * ClickIntroTab, 1 logs ClickMenuTab, and any other position logs with an empty id.
     * Reselecting the current tab then returns without restyling.
     */
    public final void selectTab(int position) {
        if (currentTab != -1 && position != currentTab) {
            String eventId = "";
            if (position == 0) {
                eventId = "ClickIntroTab";
            } else if (position == 1) {
                eventId = "ClickMenuTab";
            }
            List<String> courseNames = new ArrayList<>(2);
            List<String> courseValues = new ArrayList<>(2);
            courseNames.add("Status");
            courseNames.add("Name");
            courseValues.add(bought ? "Paid" : "Presale");
            courseValues.add(courseName);
            BuryDataManager.getInstance().eventUb(getPageName(), eventId, courseNames, courseValues);
        }

        if (position == currentTab) {
            return;
        }
        currentTab = position;

        TextView selectedTitle = null;
        TextView selectedBottom = null;
        TextView unSelectedTitle1 = null;
        TextView unSelectedBottom1 = null;

        switch (currentTab) {
            case 0:
                selectedTitle = mIntroductionTitle;
                selectedBottom = mIntroductionBottom;
                unSelectedTitle1 = mCategoryTitle;
                unSelectedBottom1 = mCategoryBottom;
                break;
            case 1:
                selectedTitle = mCategoryTitle;
                selectedBottom = mCategoryBottom;
                unSelectedTitle1 = mIntroductionTitle;
                unSelectedBottom1 = mIntroductionBottom;
                break;
        }
        // For positions other than 0 and 1 the four views stay null, so styling and paging are
        // skipped, though currentTab has already changed.
        if (currentTab == 0 || currentTab == 1) {
            selectedTitle.setTextColor(Util.parseResourceColor(R.color.cylebex_orange));
            selectedTitle.setTextSize(16);
            selectedBottom.setBackgroundColor(Util.parseResourceColor(R.color.cylebex_orange));
            // The unselected title uses the orange with roughly half alpha (0x80) rather than a
            // resource color.
            unSelectedTitle1.setTextColor(Color.parseColor("#80ff8700"));
            unSelectedTitle1.setTextSize(14);
            unSelectedBottom1.setBackgroundColor(Util.parseResourceColor(R.color.white));
            mViewPager.setCurrentItem(currentTab);
        }

    }

    public final void requestCourseList() {
        // The dim dialog is shown before the request is queued with addRequest.
        mDialogHelper.showDimDialog(this, "正在加载");
        addRequest(presenter.getParentCollegeCourseList(lessonId));
    }

    @Override
    public void getParentCollegeCourseListSuccess(ParentCollegeCourseListInfo courseListInfo) {
        if (courseListInfo == null) {
            introductionFragment.setUrl("");
        } else {
            courseName = courseListInfo.getName();
            List<String> courseNames = new ArrayList<>(2);
            List<String> courseValues = new ArrayList<>(2);
            courseNames.add("Status");
            courseNames.add("Name");
            courseValues.add(courseListInfo.getBought() ? "Paid" : "Presale");
            courseValues.add(courseName);
            BuryDataManager.getInstance().screenUb(getPageName(), courseNames, courseValues);

            if(firstLoad) {
                bindCourseInfo(courseListInfo);
            }else{
                if(lessonChanged){
                    bindCourseInfo(courseListInfo);
                }else{
                    if(!bought && courseListInfo.getBought()){
                        bindCourseInfo(courseListInfo);
                    }
                }
                if(pendingRefresh) {
                    bindCourseInfo(courseListInfo);
                }
            }
        }
    }

    /**
     * When the course is unbought and no refresh is pending, only the buy bar is shown. Otherwise
     * the catalogue tab is opened, and the bar stays visible only while the course is unbought.
     */
    public final void bindCourseInfo(ParentCollegeCourseListInfo courseListInfo){
        if(courseListInfo != null) {
            bought = courseListInfo.getBought();
            if (!courseListInfo.getBought() && !pendingRefresh) {
                mBottomBarLayout.setVisibility(View.VISIBLE);
            } else {
                mViewPager.setCurrentItem(1, false);
                selectTab(1);
                mBottomBarLayout.setVisibility(!courseListInfo.getBought() ? View.VISIBLE : View.GONE);
            }
            mDeleteAmount.setText(courseListInfo.getOriginPrice());
            // Sale availability sets three things together, the label suffix, the background and
            // clickability, so a sold-out course cannot reach clickBuyNow.
            if (courseListInfo.isCanSale()) {
                mRealAmount.setText("￥" + NumberUtils.formatServiceCash(courseListInfo.getAmount()) + " 立即购买");
                mRealAmount.setBackground(getResources().getDrawable(R.drawable.bg_me_invite_round_22));
                mRealAmount.setClickable(true);
            } else {
                mRealAmount.setText("￥" + NumberUtils.formatServiceCash(courseListInfo.getAmount()) + " 已售罄");
                mRealAmount.setBackground(getResources().getDrawable(R.drawable.bg_parent_college_round_22));
                mRealAmount.setClickable(false);
            }

            FrescoUtils.setImageUrl(mHeaderIcon, courseListInfo.getHeaderImage(), screenWidth, screenHeight);
            mLessonTitle.setText(courseListInfo.getName());
            mTvTitle.setText(courseListInfo.getName());
            mTvCoacherDesc.setText(courseListInfo.getTeacherName() + " " + courseListInfo.getTeacherDescription());
            mTvLessonCount.setText("共 " + courseListInfo.getLessonsCount() + " 讲");
            mTvLearnerCount.setText(formatCount(courseListInfo.getStudyUsersCount()) + " 人加入学习");

            // An empty content string leaves the introduction's current URL unchanged.
            if (!TextUtils.isEmpty(courseListInfo.getContent())) {
                introductionFragment.setUrl(courseListInfo.getContent());
            }

            // Catalogue state is pushed before bindThemes, so the fragment knows the purchase
            // state and lesson counts when the list is refilled.
            categoryFragment.setHasBought(bought);
            categoryFragment.setCourseName(courseName);
            categoryFragment.setNowLessonCount(courseListInfo.getNowLessonsCount());
            categoryFragment.setTotalCount(courseListInfo.getLessonsCount());
            bindThemes(courseListInfo.getThemes());
        }else{
            introductionFragment.setUrl("");
        }
        pendingRefresh = false;
    }

    // counts of 10000 and more are shown in units of ten thousand ("w")
    public final String formatCount(long count) {
        if (count < 10000) {
            return "" + count;
        }
        // Worked values: 9999 gives "9999", 20000 gives "2w", and 12345 gives 1.2345 formatted as
        // "1.2w". Locale.CHINA keeps a dot as the decimal separator.
        if (count % 10000 == 0) {
            return (count / 10000) + "w";
        } else {
            return String.format(Locale.CHINA, "%.1fw", (float) count * 1.0f / 10000);
        }
    }

    /**
     * A null or empty list leaves the previous lessons untouched. Otherwise lessons are flattened
     * in theme order, and themes with a null lesson list are skipped. Each lesson is stamped with
     * its theme's lesson count and its theme name, or "empty_theme" when the name is blank.
     */
    public final void bindThemes(List<ParentCollegeCourseListInfo.Themes> list) {
        if (list != null && list.size() > 0) {
            lessons.clear();
            for (ParentCollegeCourseListInfo.Themes theme : list) {
                List<ParentCollegeCourseListInfo.Lessons> list1 = theme.getLessons();
                if (list1 == null) {
                    continue;
                }
                for (ParentCollegeCourseListInfo.Lessons lession : list1) {
                    lession.setLessonsNum(null != theme.getLessons() ? theme.getLessons().size() : 0L);
                    if (TextUtils.isEmpty(theme.getName())) {
                        lession.setThemeName("empty_theme");
                    } else {
                        lession.setThemeName(theme.getName());
                    }
                }
                for (ParentCollegeCourseListInfo.Lessons lession : list1) {
                    lessons.add(lession);
                }
            }
            // The list is handed over again after it is refilled, so the fragment can react to the
            // new contents.
            categoryFragment.setLessonsList(lessons);
        }
    }

    @OnClick(R.id.iv_task)
    public void goToTask(){
        List<String> courseNames = new ArrayList<>(2);
        List<String> courseValues = new ArrayList<>(2);
        courseNames.add("Status");
        courseNames.add("Name");
        courseValues.add(bought ? "Paid" : "Presale");
        courseValues.add(courseName);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickScore", courseNames, courseValues);

        SchemeJumpUtil.dealSchemeJump(this,"https://static-task.courses.example/static-task/index.html#/club");
    }

    @OnClick(R.id.tv_buy_now)
    public void clickBuyNow(){
        List<String> courseNames = new ArrayList<>(2);
        List<String> courseValues = new ArrayList<>(2);
        courseNames.add("Status");
        courseNames.add("Name");
        courseValues.add(bought ? "Paid" : "Presale");
        courseValues.add(courseName);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickBuy", courseNames, courseValues);

        SchemeJumpUtil.dealSchemeJump(this,System.getProperty("api.base.url", "https://app.courses.example/") + "static/spa-pages/#/checkout-counter?hideTitle=true&type=cashVirtual&productId=" + lessonId);
    }

    @Override
    public void pageViewDataBury() {}

    @Override
    public String getPageName() {
        return "ParentClassList";
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (firstLoad) {
            firstLoad = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!firstLoad){
            requestCourseList();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
        categoryFragment.setProductId(lessonId);
        requestCourseList();
    }

    @Override
    public void onDestroy() {
        // The view bindings are released before the base class tears the activity down.
        if (null != unbinder)
            unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public View getScrollableView() {
        if (currentTab == 1) {
            return categoryFragment.getScrollView();
        } else {
            return introductionFragment.getScrollView();
        }
    }
}
