/*
 * Shows a course's themes in two synchronized views: a horizontal RecyclerView strip of thumbnails
 * and a ViewPager of large theme cards, both backed by lists filled from the presenter's
 * theme-list result. onCreate binds the views, injects and attaches both presenters, and fires the
 * theme-list and certificate requests. getThemeListSuccess fills both lists, picks the selected
 * index and refreshes both adapters. The shared currentPosition field is the single selection:
 * tapping a thumbnail moves the pager, and paging moves the strip highlight. Opening a card goes
 * through openTheme, which starts a video, welcome, detail or exchange screen depending on the
 * course-wide unlocked flag and the theme type, and records tracking events.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.courses.classical.collection.ClassicalMusicCollectionActivity;
import com.cylebex.enlighten.activity.me.exchange.ExchangeCenterActivity;
import com.cylebex.enlighten.adapter.CustomerServiceAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.ClassicalThemeModel;
import com.cylebex.enlighten.bean.ClassicalThemeModel.ClassicalThemeInfo;
import com.cylebex.enlighten.bean.ClassicalThemeModel.ClassicalThemeInfo.ShareInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.mvp.contract.CmContract;
import com.cylebex.enlighten.mvp.contract.GetCertificateContract;
import com.cylebex.enlighten.mvp.presenter.CmPresenter;
import com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.view.ScrollSpeedLinearLayoutManger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for both presenters; their results arrive in getThemeListSuccess and
 * getCertificateDataSuccess.
 */
public class ClassicalThemeListActivity extends BaseActivity implements CmContract.View, GetCertificateContract.View {

    @BindView(R.id.ll_content)
    LinearLayout            llContent;
    @BindView(R.id.vp_classical)
    ViewPager               vpClassical;
    @BindView(R.id.rv_classical)
    RecyclerView            rvClassical;
    @BindView(R.id.layout_customer_service)
    View                    layoutCustomerService;
    @BindView(R.id.iv_task)
    View                    ivTask;
    @BindView(R.id.rl_task)
    RelativeLayout          rlTask;

    /**
     * Both lists receive the same themes in getThemeListSuccess, so their indices match one to
     * one; themeList backs the thumbnail strip and pagerThemeList backs the pager.
     */
    private List<ClassicalThemeModel.ClassicalThemeInfo> themeList = new ArrayList<>();
    private List<ClassicalThemeModel.ClassicalThemeInfo> pagerThemeList = new ArrayList<>();

    @Inject
    public CmPresenter                             cmPresenter;
    private LinearLayoutManager                    layoutManager;
    // 主题状态
    private boolean                                unlocked;
    // 预售链接
    private String                                 orderUrl;
    // 当前选中
    private int                                    currentPosition;
    private CommonAdapter<ClassicalThemeInfo>      themeAdapter;
    private ClassicalThemePagerAdapter             pagerAdapter;
    /**
     * Today's theme index from the server, -1 before load; it is saved with the last opened
     * position so a later load can restore the selection.
     */
    private int                                    todayThemeIndex = -1;
    /**
     * Side length in pixels of the pager cover image, computed once in onCreate.
     */
    private int                                    pagerItemSize;
    @Inject
    public GetCertificatePresenter                 certificatePresenter;
    /**
     * Null until getCertificateDataSuccess runs; openTheme passes it unchanged to the welcome
     * screen.
     */
    private ShareInfo                              shareInfo;         //结营证书分享信息

    /**
     * Starts this list first. For a level below 1 on first entry it then starts the welcome and
     * master speech screens, which open on top of it; in every other case it only clears the two
     * first-entry flags.
     */
    public static void start(Context context, int cmLevel) {
        Intent intent = new Intent(context, ClassicalThemeListActivity.class);
        IntentExtensionKt.startActivitySafely(intent, context);
        if (cmLevel < 1 && Preferences.isFirstTimeEnterMcCourse()) {
            WelcomeClassicalActivity.start(context, null, false);
            MasterSpeechActivity.start(context, true);
        } else {
            Preferences.saveNeedShowEntertainment(false);
            Preferences.saveIsFirstTimeEnterMcCourse(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classical_theme_list);
        // Views must be bound before any of the bound fields are used below.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Injection has to come before attachView, because both presenter fields are still null
        // until this call.
        MainApplication.getInstance().getBaseComponent().inject(this);
        cmPresenter.attachView(this);
        certificatePresenter.attachView(this);
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        // The task entry row is shown only when the score-zone check for this course passes.
        if (KtxKt.shouldShowScoreZone("cm")) {
            rlTask.setVisibility(View.VISIBLE);
        } else {
            rlTask.setVisibility(View.GONE);
        }
        // Example: a 2000 px tall screen gives 600 px square covers.
        pagerItemSize = (int) (ScreenUtils.getScreenHeight() * 0.3F);

        layoutManager = new ScrollSpeedLinearLayoutManger(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvClassical.setLayoutManager(layoutManager);

        // The strip adapter binds themeList directly, so clearing and refilling that list and then
        // calling notifyDataSetChanged is how the strip refreshes.
        themeAdapter = new CommonAdapter<ClassicalThemeInfo>(getApplicationContext(), R.layout.listitem_classical_theme, themeList) {
            @Override
            public void convert(ViewHolder holder, ClassicalThemeInfo classicalThemeInfo, final int position) {
                SimpleDraweeView draweeView = holder.getView(R.id.sdv_classical);
                TextView tvThemeName = holder.getView(R.id.tv_theme_name);
                View viewCover = holder.getView(R.id.v_cover);
                FrameLayout flItem = holder.getView(R.id.fl_item);
                RelativeLayout rlCover = holder.getView(R.id.rl_cover);
                RelativeLayout rlLock = holder.getView(R.id.rl_lock);
                // A new listener is set on every bind, so the captured position stays correct
                // after rows are rebound.
                flItem.setOnClickListener(v -> onThemeItemClick(position, v));
                tvThemeName.setVisibility(View.VISIBLE);
                rlCover.setVisibility(View.VISIBLE);
                tvThemeName.setText(classicalThemeInfo.moduleName);
                int size = ScreenUtils.dp2px(72);
                FrescoUtils.setImageUrlWithAliyun(draweeView, classicalThemeInfo.cover, size, size);

                // The lock badge shows only when the course is unlocked and this theme still has a
                // non-empty unlock date; a locked course hides it on every theme.
                if (unlocked) {//已解锁
                    if (!TextUtils.isEmpty(classicalThemeInfo.unlockDate)) {//当天不是激活时间，没解锁
                        rlLock.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlLock.getLayoutParams();
                        // The rule is applied again on every bind; re-adding the same rule just
                        // overwrites it with the same anchor.
                        params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.sdv_classical);
                        rlLock.setLayoutParams(params);
                    } else {//已解锁
                        rlLock.setVisibility(View.GONE);
                    }
                } else {//未解锁
                    rlLock.setVisibility(View.GONE);
                }
                //设置遮罩层
                if (position == currentPosition) {
                    rlCover.setVisibility(View.VISIBLE);
                } else {
                    // Every row except currentPosition loses the overlay that was made visible
                    // above, so a rebind after the selection moves clears the old highlight.
                    rlCover.setVisibility(View.GONE);
                }

                // The overlay is a top-to-bottom gradient of one color that fades to full
                // transparency; a new drawable is built on every bind.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                drawable.setColors(new int[]{Color.parseColor("#4dbf4904"), Color.parseColor("#00bf4904")});
                viewCover.setBackground(drawable);
            }

            // Ignores a tap on the row that is already selected. Otherwise it moves the check
            // flag, rebinds all rows, jumps the pager without animation and scrolls the strip. The
            // pager jump also fires onPageSelected, which repeats the flag update and the scroll
            // for the same index.
            private void onThemeItemClick(int position, View view) {
                if (currentPosition == position) {
                    return;
                }
                // Requires a loaded list, because currentPosition indexes themeList directly.
                themeList.get(currentPosition).isCheck = false;
                currentPosition = position;
                themeList.get(currentPosition).isCheck = true;
                notifyDataSetChanged();
                vpClassical.setCurrentItem(currentPosition, false);
                scrollToCurrentPosition();
            }
        };
        rvClassical.setAdapter(themeAdapter);

        pagerAdapter = new ClassicalThemePagerAdapter();
        vpClassical.setAdapter(pagerAdapter);
        vpClassical.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // The old index is notified before currentPosition changes, but the rebind runs later,
            // when currentPosition already holds the new page. As a result, the old row binds
            // without the overlay and the new row binds with it.
            @Override
            public void onPageSelected(int i) {
                themeList.get(currentPosition).isCheck = false;
                themeAdapter.notifyItemChanged(currentPosition);
                currentPosition = i;
                // Posting lets the strip apply pending changes before it scrolls; scrollAfterPost
                // only forwards to scrollToCurrentPosition.
                rvClassical.post(this::scrollAfterPost);
                themeList.get(currentPosition).isCheck = true;
                themeAdapter.notifyItemChanged(currentPosition);
            }

            private void scrollAfterPost() {
                scrollToCurrentPosition();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Both requests are registered through addRequest; their results come back in
        // getThemeListSuccess and getCertificateDataSuccess.
        addRequest(cmPresenter.getThemeList());
        addRequest(certificatePresenter.getCertificateData());//获取结营证书接口
        //展示客服入口
        layoutCustomerService.setVisibility(Preferences.getCmLevel() == 2 ? View.VISIBLE : View.GONE);
        // At any level other than 2, the shown flag for this entry is reset to false.
        if (Preferences.getCmLevel() != 2) {
            Preferences.saveCustomServiceShowed("cm", false);
        }
        // The adapter receives the entry view, this page's name and a course-status key and value;
        // no reference to it is kept in this class.
        new CustomerServiceAdapter(this, "cm", layoutCustomerService, getPageName(), "CourseStatus", unlocked ? "Active" : "Inactive");

    }

    @Override
    public void onDestroy() {
        // Unregistering before super stops further main-thread events from reaching the activity
        // as it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 14 triggers a fresh theme-list request. The null check matters because EventBus
        // registration happens before injection in onCreate.
        switch (event.type) {
            case 14:
                if (cmPresenter != null) {
                    addRequest(cmPresenter.getThemeList());
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_lookup_compilation)
    public void clickCompilation() {
        // A fast repeat tap is dropped before any tracking or navigation.
        if (UIUtils.isFastClick()) {
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCollection", "CourseStatus", unlocked ? "Active" : "Inactive");
        ClassicalMusicCollectionActivity.open(this);
    }

    @Override
    public String getPageName() {
        return "ClassicCourse";
    }

    @Override
    public void onPause() {
        // Time on screen is measured from pageStartTime, which onResume sets, so each
        // resume-to-pause span is reported separately.
        long pageEndTime = System.currentTimeMillis();
        BuryDataManager.getInstance().screenUb(pageEndTime - pageStartTime, getPageName());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        pageStartTime = System.currentTimeMillis();
    }

    @Override
    public void getThemeListSuccess(ClassicalThemeModel classicalThemeModel) {
        // Both lists are cleared first, so a refresh triggered by the event handler replaces the
        // themes instead of appending to them.
        themeList.clear();
        pagerThemeList.clear();
        unlocked = classicalThemeModel.unlocked;
        orderUrl = classicalThemeModel.orderUrl;
        if (unlocked) {
            BuryDataManager.getInstance().screenUb(getPageName(), "CourseStatus", "Active");
        } else {
            BuryDataManager.getInstance().screenUb(getPageName(), "CourseStatus", "Inactive");
        }
        themeList.addAll(classicalThemeModel.list);
        pagerThemeList.addAll(classicalThemeModel.list);
        todayThemeIndex = classicalThemeModel.todayThemeIndex;

        // If the stored today index matches the new one, the stored last position wins, or today+1
        // when none was stored (-1). Otherwise today has advanced and today+1 is chosen. Example:
        // today 4, stored 4 and last position 2 gives 2; stored 3 gives 5.
        int themeIndex = Preferences.getClassicalThemeIndex();
        if (themeIndex == classicalThemeModel.todayThemeIndex) {
            //记录状态时是第 n 首，选中第 n 首
            currentPosition = Preferences.getLastClassiclaPos() == -1 ? classicalThemeModel.todayThemeIndex + 1 : Preferences.getLastClassiclaPos();
        } else {
            //记录状态时是第 n 首，当前状态是第 n + 1 首，选中第 n + 1 首
            currentPosition = classicalThemeModel.todayThemeIndex + 1;
        }
        // Negative results become 0; with 5 themes, a computed 5 becomes 4.
        if (currentPosition < 0) {
            currentPosition = 0;
        } else if (currentPosition >= themeList.size()) {
            currentPosition = themeList.size() - 1;
        }
        themeAdapter.notifyDataSetChanged();
        // Scrolling is posted so it runs after the strip lays out the new data; the same call
        // makes both views visible.
        rvClassical.post(this::scrollToCurrentPosition);

        // Because getItemPosition returns POSITION_NONE, this call rebuilds every card with the
        // new unlocked state.
        pagerAdapter.notifyDataSetChanged();
        //预加载全部页面
        vpClassical.setOffscreenPageLimit(pagerThemeList.size() - 1);
        vpClassical.setCurrentItem(currentPosition, false);
    }

    /**
     * This is the only place in this class that makes the strip and the pager visible.
     */
    private void scrollToCurrentPosition() {
        rvClassical.scrollToPosition(currentPosition);
        rvClassical.setVisibility(View.VISIBLE);
        vpClassical.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one card per theme from pagerThemeList, and reads the outer activity's unlocked,
     * orderUrl and pagerItemSize fields.
     */
    public class ClassicalThemePagerAdapter extends PagerAdapter {
        LayoutInflater layoutInflater;

        public ClassicalThemePagerAdapter() {
            layoutInflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return pagerThemeList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Returning POSITION_NONE makes ViewPager drop and recreate every page on
         * notifyDataSetChanged, instead of keeping cards built for the old data.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        /**
         * An unlocked course with no unlock date shows a start button: a watch label for prologue,
         * opening ceremony and graduation, a study label otherwise. An unlocked course with a date
         * shows the lock and the date instead. In a locked course, prologue and opening-ceremony
         * cards stay watchable, and every other card becomes an activation prompt with an
         * underlined order link.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            //根据position得到传递过来的list中的对象。
            final ClassicalThemeInfo classicalThemeInfo = pagerThemeList.get(position);
            View view = layoutInflater.inflate(R.layout.layout_vp_classical, container, false);
            TextView tvUnlockDate = (TextView) view.findViewById(R.id.tv_unlock_date);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvSubTitle = (TextView) view.findViewById(R.id.tv_sub_title);
            TextView ivStart = (TextView) view.findViewById(R.id.tv_start);
            RelativeLayout rlLock = (RelativeLayout) view.findViewById(R.id.rl_lock);
            SimpleDraweeView sdvCover = (SimpleDraweeView) view.findViewById(R.id.sdv_cover);
            TextView tvLookupOrder = (TextView) view.findViewById(R.id.tv_lookup_order);
            ImageView ivClassicalTheme = (ImageView) view.findViewById(R.id.iv_classical_theme);

            // Both the start button and the cover lead into openTheme, but only the cover click
            // checks the unlock date.
            ivStart.setOnClickListener(v -> onStartClick(classicalThemeInfo, position, v));

            sdvCover.setOnClickListener(v -> onPictureClick(classicalThemeInfo, position, v));

            tvLookupOrder.setOnClickListener(OrderClick -> onOrderClick(OrderClick));
            if (unlocked) {//解锁
                tvLookupOrder.setVisibility(View.GONE);
                tvTitle.setText(classicalThemeInfo.title);
                tvSubTitle.setText(classicalThemeInfo.subtitle);
                if (TextUtils.isEmpty(classicalThemeInfo.unlockDate)) {//如果是当天解锁的
                    rlLock.setVisibility(View.GONE);
                    tvUnlockDate.setVisibility(View.GONE);
                    ivStart.setVisibility(View.VISIBLE);
                    if ("prologue".equals(classicalThemeInfo.type) || "openingCeremony".equals(classicalThemeInfo.type)
                            || "graduation".equals(classicalThemeInfo.type)) {
                        ivStart.setText("立即观看");
                    } else {
                        ivStart.setText("开始学习");
                    }
                } else {//未能解锁
                    rlLock.setVisibility(View.VISIBLE);
                    tvUnlockDate.setVisibility(View.VISIBLE);
                    tvUnlockDate.setText(classicalThemeInfo.unlockDate);
                    ivStart.setVisibility(View.GONE);
                }
            } else {//未解锁
                rlLock.setVisibility(View.GONE);
                if ("prologue".equals(classicalThemeInfo.type) || "openingCeremony".equals(classicalThemeInfo.type)) {
                    tvLookupOrder.setVisibility(View.GONE);
                    tvTitle.setText(classicalThemeInfo.title);
                    tvSubTitle.setText(classicalThemeInfo.subtitle);
                    tvUnlockDate.setVisibility(View.GONE);
                    ivStart.setVisibility(View.VISIBLE);
                    ivStart.setText("立即观看");
                } else {
                    tvTitle.setText("课程未激活");
                    tvSubTitle.setText("输入激活码激活课程");
                    ivStart.setVisibility(View.VISIBLE);
                    ivStart.setText("去激活");
                    tvUnlockDate.setVisibility(View.GONE);
                    tvLookupOrder.setVisibility(View.VISIBLE);
                    //设置下划线
                    tvLookupOrder.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tvLookupOrder.getPaint().setAntiAlias(true);
                }
            }

            // The cover is a square of pagerItemSize; at 600 px, the theme image below gets 600 px
            // minus 13 dp in width.
            RelativeLayout.LayoutParams sdvLp = (RelativeLayout.LayoutParams) sdvCover.getLayoutParams();
            sdvLp.height = pagerItemSize;
            sdvLp.width = pagerItemSize;
            sdvCover.setLayoutParams(sdvLp);

            LinearLayout.LayoutParams ivLp = (LinearLayout.LayoutParams) ivClassicalTheme.getLayoutParams();
            ivLp.width = pagerItemSize - ScreenUtils.dp2px(13);
            ivClassicalTheme.setLayoutParams(ivLp);

            //设置封面图
            FrescoUtils.setImageUrlWithAliyun(sdvCover, classicalThemeInfo.cover, sdvLp.width, sdvLp.height);
            // The inflated view is both added to the container and returned as its key, which is
            // what isViewFromObject compares against.
            container.addView(view, 0);
            return view;
        }

        /**
         * Logs the tap with the course status and theme title before deciding whether to open
         * anything.
         */
        private void onPictureClick(ClassicalThemeInfo classicalThemeInfo, int position, View view) {
            List<String> keys = new ArrayList<>(2);
            List<String> values = new ArrayList<>(2);
            keys.add("CourseStatus");
            values.add(unlocked ? "Active" : "Inactive");
            keys.add("ThemeName");
            values.add(classicalThemeInfo.title);
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickPic", keys, values);

            // 未到解锁时间不响应
            if (!TextUtils.isEmpty(classicalThemeInfo.unlockDate)) {
                return;
            }
            openTheme(classicalThemeInfo, position);
        }

        /**
         * No date check is needed here, because the start button is hidden on any card that still
         * has an unlock date in an unlocked course.
         */
        private void onStartClick(ClassicalThemeInfo classicalThemeInfo, int position, View view) {
            openTheme(classicalThemeInfo, position);
        }

        /**
         * Logs the tap and opens orderUrl from the last response through the scheme-jump helper.
         */
        private void onOrderClick(View view) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickOrder", "CourseStatus", unlocked ? "Active" : "Inactive");
            SchemeJumpUtil.dealSchemeJump(ClassicalThemeListActivity.this, orderUrl);
        }
    }

    /**
     * In an unlocked course, prologue opens the welcome screen with shareInfo, opening ceremony
     * and graduation open their video screens, and other types save resume data and open the
     * detail screen; all of these log ClickStudy as Active. In a locked course, only prologue and
     * opening ceremony open, logging ClickStudy as Inactive; any other type goes to the exchange
     * center and logs ClickActive.
     */
    private void openTheme(ClassicalThemeInfo classicalThemeInfo, int position) {
        if (unlocked) {
            if ("prologue".equals(classicalThemeInfo.type)) {
                WelcomeClassicalActivity.start(ClassicalThemeListActivity.this, shareInfo, unlocked);
            } else if ("openingCeremony".equals(classicalThemeInfo.type)) {
                Intent intent = new Intent(ClassicalThemeListActivity.this, OpeningCeremonyVideoActivity.class);
                // The theme's video object is read for this type; the extras carry its URL,
                // content URL and cover, plus the theme's own title and subtitle.
                intent.putExtra("video_url", classicalThemeInfo.video.url);
                intent.putExtra("video_content_url", classicalThemeInfo.video.contentUrl);
                intent.putExtra("video_cover", classicalThemeInfo.video.cover);
                intent.putExtra("video_title", classicalThemeInfo.title);
                intent.putExtra("video_sub_title", classicalThemeInfo.subtitle);
                startActivity(intent);
            } else if ("graduation".equals(classicalThemeInfo.type)) {//结营视频
                Intent intent = new Intent(ClassicalThemeListActivity.this, GraduationVideoActivity.class);
                intent.putExtra("video_url", classicalThemeInfo.video.url);
                intent.putExtra("video_content_url", classicalThemeInfo.video.contentUrl);
                intent.putExtra("video_cover", classicalThemeInfo.video.cover);
                intent.putExtra("video_title", classicalThemeInfo.title);
                intent.putExtra("video_sub_title", classicalThemeInfo.subtitle);
                // Graduation additionally passes the theme's share data as an extra.
                intent.putExtra("graduation_info", classicalThemeInfo.share);//分享信息
                startActivity(intent);
            } else {
                // Cover, title, subtitle and position are saved together with today's index.
                // getThemeListSuccess later compares that index to decide whether to restore this
                // position.
                Preferences.saveLastClassicalCover(classicalThemeInfo.tabCover);
                Preferences.saveLastClassicalTitle(classicalThemeInfo.title);
                Preferences.saveLastClassicalSubtitle(classicalThemeInfo.subtitle);
                Preferences.saveLastClassicalPos(position);
                Preferences.saveClassicalThemeIndex(todayThemeIndex);

                ClassicalThemeDetailActivity.start(ClassicalThemeListActivity.this, classicalThemeInfo._id);
            }
            List<String> keys = new ArrayList<>(2);
            List<String> values = new ArrayList<>(2);
            keys.add("CourseStatus");
            values.add("Active");
            keys.add("ThemeName");
            values.add(classicalThemeInfo.title);
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", keys, values);
        } else {
            if ("prologue".equals(classicalThemeInfo.type)) {
                WelcomeClassicalActivity.start(ClassicalThemeListActivity.this, shareInfo, unlocked);

                List<String> keys = new ArrayList<>(2);
                List<String> values = new ArrayList<>(2);
                keys.add("CourseStatus");
                values.add("Inactive");
                keys.add("ThemeName");
                values.add(classicalThemeInfo.title);
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", keys, values);
            } else if ("openingCeremony".equals(classicalThemeInfo.type)) {
                Intent intent = new Intent(ClassicalThemeListActivity.this, OpeningCeremonyVideoActivity.class);
                intent.putExtra("video_url", classicalThemeInfo.video.url);
                intent.putExtra("video_content_url", classicalThemeInfo.video.contentUrl);
                intent.putExtra("video_cover", classicalThemeInfo.video.cover);
                intent.putExtra("video_title", classicalThemeInfo.title);
                intent.putExtra("video_sub_title", classicalThemeInfo.subtitle);
                startActivity(intent);
                List<String> keys = new ArrayList<>(2);
                List<String> values = new ArrayList<>(2);
                keys.add("CourseStatus");
                values.add("Inactive");
                keys.add("ThemeName");
                values.add(classicalThemeInfo.title);
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", keys, values);
            } else {
                Bundle bundle = new Bundle();
                // The flag tells the exchange screen it was opened from this list.
                bundle.putBoolean("from_theme_list", true);
                ExchangeCenterActivity.openExchangeCenterActivity(ClassicalThemeListActivity.this, bundle);
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickActive", "CourseStatus", "Inactive");
            }
        }
    }

    @Override
    public void getCertificateDataSuccess(ShareInfo shareInfo) {
        // Stored for later prologue launches; it stays null if this callback never arrives.
        this.shareInfo = shareInfo;
    }

    @OnClick(R.id.rl_task)
    public void toTask() {
        if (UIUtils.isFastClick()) {
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickScore", "CourseStatus", unlocked ? "Active" : "Inactive");
        Preferences.saveNeedShowClassicalTaskGuide(false);
        SchemeJumpUtil.dealSchemeJump(this, "https://static-task.example/static-task/index.html#/club");
    }
}
