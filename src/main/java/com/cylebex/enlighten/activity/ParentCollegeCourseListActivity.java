/*
 * Shows one parent-college course: a header with image, teacher, lesson and learner counts, and a
 * pager whose page 0 is the introduction and page 1 is the lesson catalog. The course id arrives
 * through the "lesson_id" intent extra, or from MainApplication.staticScene, which parseIntent
 * consumes once. requestCourseList asks the injected presenter for data, and
 * getParentCollegeCourseListSuccess decides whether to rebind the views. The firstLoad,
 * lessonChanged, bought and fromScene flags carry state between loads, so later refreshes redraw
 * only when the id, the purchase state or the scene changed. Tab switches, purchase, trial and
 * invite clicks each send a tracking event with the paid status and course name.
 */
package com.cylebex.enlighten.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.util.Log;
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
import com.cylebex.enlighten.activity.invite.parent.InviteParentSingleShareActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.fragment.BaseFragment;
import com.cylebex.enlighten.fragment.ParentCollegeCategoryFragment;
import com.cylebex.enlighten.fragment.ParentCollegeIntroductionFragment;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.ParentCollegeCourseListInfo;
import com.cylebex.enlighten.mvp.contract.ParentCollegeCourseListContract;
import com.cylebex.enlighten.mvp.presenter.ParentCollegeCourseListPresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.NumberUtils;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.NoScrollViewPager;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollHelper;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ParentCollegeCourseListActivity extends BaseActivity implements ParentCollegeCourseListContract.View, HeaderScrollHelper.ScrollableContainer {
    @Inject
    ParentCollegeCourseListPresenter mParentCollegeCourseListPresenter;
    @BindView(R.id.ll_root_layout)
    FrameLayout mRootLayout;
    @BindView(R.id.ll_header_layout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.iftv_back)
    IconFontTextView mBackView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.sdv_header_icon)
    SimpleDraweeView mHeaderIcon;
    @BindView(R.id.tv_lesson_title)
    TextView mLessonTitle;
    @BindView(R.id.tv_coacher_desc)
    TextView mTvCoacherDesc;
    @BindView(R.id.tv_lesson_count)
    TextView mTvLessonCount;
    @BindView(R.id.tv_leaner_count)
    TextView mTvLearnerCount;
    @BindView(R.id.tv_headerTitle_game)
    TextView mIntroductionTitle;
    @BindView(R.id.view_headerTitle_game_bottom)
    TextView mIntroductionBottom;
    @BindView(R.id.tv_headerTitle_desc)
    TextView mCategoryTitle;
    @BindView(R.id.view_headerTitle_desc_bottom)
    TextView mCategoryBottom;
    @BindView(R.id.view_hover)
    HeaderScrollView mViewHover;
    @BindView(R.id.no_scroll_viewpager)
    NoScrollViewPager mViewPager;

    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mBottomBarLayout;
    @BindView(R.id.ll_content)
    LinearLayout mHeaderTitleLayout;
    @BindView(R.id.tv_buy_now)
    TextView mRealAmount;
    @BindView(R.id.tv_lesson_amount)
    TextView mDeleteAmount;
    @BindView(R.id.tv_invite_earn_integral)
    TextView mTvInviteEarnIntegral;

    private Unbinder unbinder;
    private FragmentStatePagerAdapter pagerAdapter;
    private List<BaseFragment> fragments = new ArrayList<>();
    private String productId;
    private int headerHeight;
    private int screenWidth;

    private List<ParentCollegeCourseListInfo.Lessons> lessonsList = new ArrayList<>();
    private ParentCollegeIntroductionFragment introductionFragment;
    private ParentCollegeCategoryFragment categoryFragment;

    private String courseName;

    /**
     * Rejects a null context or empty id with an error toast and starts nothing; otherwise stores
     * the id under "lesson_id", the key parseIntent reads.
     */
    public static void open(Context context, String productId) {
        if (context==null|| TextUtils.isEmpty(productId)){
            ToastUtils.showErrorShortMessage("课程id为空~");
            return;
        }
        Intent intent = new Intent(context, ParentCollegeCourseListActivity.class);
        intent.putExtra("lesson_id", productId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_college_course_list_layout);
        // Views must be bound before initView touches them, and parseIntent must run before
        // initView so the catalog fragment and first request get the id.
        unbinder = ButterKnife.bind(this);
        parseIntent();
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so parseIntent reads the new extra and compares it with the current
        // productId to set lessonChanged.
        setIntent(intent);
        parseIntent();
        requestCourseList();
    }

    /**
     * 初始化渲染相关view
     */
    private void initView() {
        SystemUtils.initSystemBar(mHeaderLayout);
        SystemUtils.setStatusBarFullTransparent(this);
        SystemUtils.StatusBarWhiteContent(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //获取状态栏高度
            int statusHeight = ScreenUtils.getStatusBarHeight();
            // Sets the scroll offset to the status bar height plus 108dp, likely the height of the
            // top bar the header sticks under.
            mViewHover.setTopOffset(statusHeight + ScreenUtils.dp2px(108));
        }
        // Injection must come before attachView, because the presenter field is null until then.
        MainApplication.getInstance().getBaseComponent().inject(this);
        mParentCollegeCourseListPresenter.attachView(this);
        screenWidth = ScreenUtils.getScreenWidth();
        //按头图宽高比计算高度
        headerHeight = (int) (screenWidth / 1.777F);
        mDeleteAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        // The scroll view asks this activity, through getScrollableView, which inner view
        // currently scrolls.
        mViewHover.setCurrentScrollableContainer(this);
        mViewHover.setCanScroll(true);
        mViewPager.setScroll(false);
        mViewHover.setOnScrollListener(new HeaderScrollView.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Once the header is stuck, the bar turns white with dark status icons and shows
                // the course title; otherwise it is transparent with white content.
                if (mViewHover.isStickied()) {
                    SystemUtils.StatusBarLightMode(ParentCollegeCourseListActivity.this);
                    mBackView.setTextColor(Color.BLACK);
                    mHeaderLayout.setBackgroundColor(Color.WHITE);
                    mLessonTitle.setVisibility(View.VISIBLE);
                } else {
                    SystemUtils.StatusBarWhiteContent(ParentCollegeCourseListActivity.this);
                    mBackView.setTextColor(Color.WHITE);
                    mHeaderLayout.setBackgroundColor(Color.TRANSPARENT);
                    mLessonTitle.setVisibility(View.GONE);
                }
            }
        });
        introductionFragment = new ParentCollegeIntroductionFragment();
        categoryFragment = new ParentCollegeCategoryFragment();
        categoryFragment.setProductId(productId);
        // The fragment gets the same list instance that bindThemes later clears and refills.
        categoryFragment.setLessonsList(lessonsList);
        // Order in this list fixes the page indices: 0 is the introduction, 1 is the catalog,
        // matching currentTab.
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
                // Returning POSITION_NONE makes the pager drop and rebuild its pages whenever the
                // adapter is notified of a change.
                return POSITION_NONE;
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0, false);
        // currentTab is still -1 here, so this first selection sends no tracking event.
        selectTab(0);
        //请求课程数据
        requestCourseList();
    }

    /**
     * Set by parseIntent when a new intent carries an id different from the current one; read by
     * the success callback to force a rebind.
     */
    private boolean lessonChanged=false;//lesson_id是否发生变化

    /**
     * 解析入参
     */
    private void parseIntent() {
        Intent i = getIntent();
        String productIdTemp;
        if (i != null) {
            productIdTemp = i.getStringExtra("lesson_id");
            // With no id yet, the new one is taken as is and counts as no change; otherwise e.g.
            // "A" followed by "B" sets lessonChanged and replaces the id.
            if (TextUtils.isEmpty(productId)){
                lessonChanged=false;
                productId=productIdTemp;
            }else {
                if(TextUtils.equals(productId,productIdTemp)){
                    lessonChanged=false;
                }else {
                    lessonChanged=true;
                    productId=productIdTemp;
                }
            }
        }
        //重置needToJumpUrl
        MainApplication.needToJumpUrl=false;

        // A pending scene with params overrides the intent id, marks fromScene, and is cleared so
        // it applies only once.
        if(MainApplication.staticScene!=null&&MainApplication.staticScene.params!=null){
            fromScene=true;
            //使用场景参数中的id
            productId= (String) MainApplication.staticScene.params.get("id");
            Log.d("scene",productId);
            MainApplication.staticScene=null;
        }
    }

    private void requestCourseList() {
        // Shows a dimming "loading" dialog and hands the presenter's request to addRequest; the
        // result comes back through getParentCollegeCourseListSuccess.
        mDialogHelper.showDimDialog(this, "正在加载");
        addRequest(mParentCollegeCourseListPresenter.getParentCollegeCourseList(productId));
    }


    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public View getScrollableView() {
        // Tab 1 returns the catalog's scroll view; any other value, including -1, returns the
        // introduction's.
        if (currentTab == 1) {
            return categoryFragment.getScrollView();
        } else {
            return introductionFragment.getScrollView();
        }
    }

    /**
     * The purchase state from the last bind; the success callback compares it with the new result
     * to catch a fresh purchase.
     */
    private boolean bought;
    @Override
    public void getParentCollegeCourseListSuccess(ParentCollegeCourseListInfo result) {
        // A null result only clears the introduction page and sends no tracking.
        if(result==null){
            introductionFragment.setUrl("");
            return;
        }
        courseName=result.getName();
        //埋点相关
        List<String> names=new ArrayList<>(2);
        List<String> values=new ArrayList<>(2);
        names.add("Status");
        names.add("Name");
        values.add(result.getBought()?"Paid":"Presale");
        values.add(courseName);
        BuryDataManager.getInstance().screenUb(getPageName(), names, values);
        // On first load, i.e. before any onRestart, the result is always bound. Later refreshes
        // rebind only when the id changed, the course went from unbought to bought, or the id came
        // from a scene.
        if(firstLoad){//首次进入首次刷新
            bindCourseInfo(result);
        }else {
            if(lessonChanged){//lesson_id发生变化
                bindCourseInfo(result);
            }else {
                if(!bought&&result.getBought()){//购买状态由未购买变为已购买
                    bindCourseInfo(result);
                }
            }
            //跨场景页面,刷新信息
            if(fromScene){
                bindCourseInfo(result);
            }
        }

    }

    private void bindCourseInfo(ParentCollegeCourseListInfo result){
        if (result != null) {
            // Stores the new state before the later fragment setters and tracking events read it.
            bought=result.getBought();
            // Bought courses, and courses opened from a scene, jump to the catalog. The invite
            // button shows only when bought, and the buy bar only when not bought.
            if(result.getBought()||fromScene){//已购买,显示邀请有礼,完整目录
                mViewPager.setCurrentItem(1, false);
                selectTab(1);
                mTvInviteEarnIntegral.setVisibility(result.getBought()?View.VISIBLE:View.GONE);
                mBottomBarLayout.setVisibility(result.getBought()?View.GONE:View.VISIBLE);
            }else {
                mTvInviteEarnIntegral.setVisibility(View.GONE);
                mBottomBarLayout.setVisibility(View.VISIBLE);
            }
            mDeleteAmount.setText(result.getOriginPrice());
            // When the course is on sale the buy button shows the price and is clickable.
            // Otherwise the same price is shown with a sold-out label, a different background, and
            // clicks are blocked.
            if(result.isCanSale()){
                mRealAmount.setText("￥"+NumberUtils.longToFloatStr(result.getAmount())+" 立即购买");
                mRealAmount.setBackground(getResources().getDrawable(R.drawable.bg_me_invite_round_22));
                mRealAmount.setClickable(true);
            }else {
                mRealAmount.setText("￥"+NumberUtils.longToFloatStr(result.getAmount())+" 已售罄");
                mRealAmount.setBackground(getResources().getDrawable(R.drawable.bg_parent_college_round_22));
                mRealAmount.setClickable(false);
            }
            FrescoUtils.setImageUrl(mHeaderIcon, result.getHeaderImage(), screenWidth, headerHeight);
            mLessonTitle.setText(result.getName());
            mTvTitle.setText(result.getName());
            mTvCoacherDesc.setText(result.getTeacherName()+" "+result.getTeacherDescription());
            mTvLessonCount.setText("共 "+result.getLessonsCount()+" 讲");
            mTvLearnerCount.setText(formatCount(result.getStudyUsersCount())+" 人加入学习");
            // An empty content string leaves the introduction page as it was.
            if (!TextUtils.isEmpty(result.getContent())) {
                introductionFragment.setUrl(result.getContent());
            }
            categoryFragment.setHasBought(bought);
            categoryFragment.setCourseName(courseName);
            categoryFragment.setNowLessonCount(result.getNowLessonsCount());
            categoryFragment.setTotalCount(result.getLessonsCount());
            bindThemes(result.getThemes());
        } else {
            introductionFragment.setUrl("");
        }
        // Reset after every bind so a later refresh is not treated as coming from a scene.
        fromScene=false;//刷新之后的目录已经被更新
    }

    /**
     * 为每一讲添加所属主题信息,并汇总到课程列表
     *
     * @param themes 主题列表
     */
    private void bindThemes(List<ParentCollegeCourseListInfo.Themes> themes) {
        // A null or empty themes list leaves the previous lessonsList untouched; otherwise it is
        // rebuilt from scratch.
        if (themes != null && themes.size() > 0) {
            lessonsList.clear();
            for (ParentCollegeCourseListInfo.Themes theme : themes) {
                if (theme == null || theme.getLessons() == null) {
                    continue;
                }
                List<ParentCollegeCourseListInfo.Lessons> lessons = theme.getLessons();
                //为每一讲设置主题名和该主题的讲数
                if (theme != null) {
                    for (ParentCollegeCourseListInfo.Lessons lesson : lessons) {
                        // Each lesson records its theme's lesson count, e.g. a theme with 3
                        // lessons tags all three with 3, and a blank theme name becomes
                        // "empty_theme".
                        lesson.setLessonsNum(theme.getLessons() != null ? theme.getLessons().size() : 0);
                        if (TextUtils.isEmpty(theme.getName())) {
                            lesson.setThemeName("empty_theme");
                        } else {
                            lesson.setThemeName(theme.getName());
                        }
                    }
                }
                // Lessons are appended theme by theme, so lessonsList holds every lesson in a
                // single flat order.
                for (ParentCollegeCourseListInfo.Lessons lesson : lessons) {
                    lessonsList.add(lesson);
                }
            }
            categoryFragment.setLessonsList(lessonsList);
        }
    }

    /**
     * 跳转到课程介绍
     */
    @OnClick(R.id.tab_introduction)
    public void gotoIntroduction() {
        selectTab(0);
    }

    /**
     * 跳转到课程目录
     */
    @OnClick(R.id.tab_game)
    public void gotoCategory() {
        selectTab(1);
    }

    /**
     * 点击底部立即购买,checkoutCounter
     */
    @OnClick(R.id.tv_buy_now)
    public void clickBuyNow() {
        List<String> names=new ArrayList<>(2);
        List<String> values=new ArrayList<>(2);
        names.add("Status");
        names.add("Name");
        values.add(bought?"Paid":"Presale");
        values.add(courseName);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickBuy", names, values);
        // Builds the checkout link from productId and lets SchemeJumpUtil handle the jump.
        String buyLink="https://app.shop.example/static/spa-pages/#/checkout-counter?type=cashVirtual&productId="+productId;
        SchemeJumpUtil.dealSchemeJump(this, buyLink);
    }
    /**
     * 点击底部免费试听
     */
    @OnClick(R.id.tv_free_to_try)
    public void clickFreeToTry(){
        List<String> names=new ArrayList<>(2);
        List<String> values=new ArrayList<>(2);
        names.add("Status");
        names.add("Name");
        values.add(bought?"Paid":"Presale");
        values.add(courseName);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickTry", names, values);
        // Switches to the catalog, then posts an event with the index in the flat lessonsList of
        // the first lesson whose isFree is 1; if none is free, nothing is posted.
        mViewPager.setCurrentItem(1, false);
        selectTab(1);
        for (int i=0;i<lessonsList.size();i++){
            if(lessonsList.get(i).getIsFree()==1){
                EventBus.getDefault().post(new MessageEvent(32,i));
                break;
            }
        }
    }

    @OnClick(R.id.tv_invite_earn_integral)
    public void clickInviteEarnIntegral(){
        List<String> names=new ArrayList<>(2);
        List<String> values=new ArrayList<>(2);
        names.add("Status");
        names.add("Name");
        values.add(bought?"Paid":"Presale");
        values.add(courseName);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickInvite", names, values);
        // Opens the share screen for this course with fixed source and type arguments.
        InviteParentSingleShareActivity.startInviteParentSingleShareActivity(this,"pfc",productId,"Lesson");
    }

    /**
     * -1 means no tab has been selected yet, which selectTab uses to skip tracking on the first
     * call.
     */
    private int currentTab = -1;
    /**
     * Stays true until the first onRestart, so it separates the initial load from refreshes after
     * returning to the page.
     */
    private boolean firstLoad=true;
    private boolean fromScene=false;

    /**
     * 切换菜单
     */
    private void selectTab(int tab) {
        // Tracking fires only for a real switch after the first selection; the event name is
        // "ClickIntroTab" for 0 and "ClickMenuTab" for 1.
        if(currentTab!=-1&&tab!=currentTab){
            String eventName="";
            if(tab==0){
                eventName="ClickIntroTab";
            }else if(tab==1){
                eventName="ClickMenuTab";
            }
            List<String> names=new ArrayList<>(2);
            List<String> values=new ArrayList<>(2);
            names.add("Status");
            names.add("Name");
            values.add(bought?"Paid":"Presale");
            values.add(courseName);
            BuryDataManager.getInstance().eventUb(getPageName(), eventName, names, values);
        }

        // Re-selecting the current tab does nothing, so the pager and styles are only updated on
        // change.
        if (tab == currentTab) {
            return;
        }
        currentTab = tab;
        switch (tab) {
            case 0:
                updateTabViews(tab, mIntroductionTitle, mIntroductionBottom, mCategoryTitle, mCategoryBottom);
                break;
            case 1:
                updateTabViews(tab, mCategoryTitle, mCategoryBottom, mIntroductionTitle, mIntroductionBottom);
                break;
        }

    }

    /**
     * 更新tab状态
     *
     * @param tab              选中的tab
     * @param selectedTitle    标签
     * @param selectedBottom   标签下的线条
     * @param unSelectedTitle  其他tab
     * @param unSelectedBottom 其他tab下的线条
     */
    private void updateTabViews(int tab, TextView selectedTitle, TextView selectedBottom, TextView unSelectedTitle, TextView unSelectedBottom) {
        // The selected tab gets orange 16sp text and an orange underline. The other tab gets
        // translucent 14sp text and a white underline. Then the pager moves to the selected page.
        selectedTitle.setTextColor(getResources().getColor(R.color.cylebex_orange));
        selectedTitle.setTextSize(16);
        selectedBottom.setBackgroundColor(getResources().getColor(R.color.cylebex_orange));

        unSelectedTitle.setTextColor(Color.parseColor("#80ff8700"));
        unSelectedTitle.setTextSize(14);
        unSelectedBottom.setBackgroundColor(getResources().getColor(R.color.white));
        mViewPager.setCurrentItem(tab);
    }

    private String formatCount(long playCount) {
        // Below 10000 the exact number is shown; exact multiples get e.g. 20000 → "2w"; others get
        // one decimal, e.g. 12345 → "1.2w".
        if (playCount < 10000) {
            return playCount + "";
        } else if (playCount % 10000 == 0) {
            return playCount / 10000 + "w";
        } else {
            return String.format(Locale.CHINA, "%.1fw", playCount * 1.0f / 10000);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clearing firstLoad here means the initial onResume skips a second request, since
        // initView already made one, while every later resume refreshes.
        if(firstLoad){
            firstLoad=false;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if(!firstLoad){//再次进入刷新
            requestCourseList();
        }
    }

    @Override
    protected void pageViewDataBury() {

    }

    @Override
    protected String getPageName() {
        // Page name attached to every tracking event this screen sends.
        return "ParentClassList";
    }
}
