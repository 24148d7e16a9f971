/*
 * Shows a user's past classes for one selected center, grouped under sticky title rows, with an
 * optional banner header above the list. onCreate builds the course list and the center dropdown
 * and fires presenter requests. The presenter answers through the View callbacks, which refill the
 * shared lists courseItems and centers in place and notify their adapters. The selected center is
 * restored from Preferences, saved again on each change, and onResume reloads history for it. When
 * banners arrive, the list switches to a header wrapper and hasBanner shifts the sticky group
 * lookup by one. Dropdown toggling is gated by centerListReady while its animations run.
 */
package com.cylebex.enlighten.activity.schedule;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gavin.com.library.StickyDecoration;
import com.cylebex.common.utils.Utils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.schedule.mate.CourseRatingActivity;
import com.cylebex.enlighten.adapter.CommonBannerAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CenterInfo;
import com.cylebex.enlighten.bean.HistoryCourseInfo;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.mvp.contract.HistoryCourseContract;
import com.cylebex.enlighten.mvp.presenter.HistoryCoursePresenter;
import com.cylebex.enlighten.util.EncodingUtil;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.view.HistoryCourseDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HistoryCourseActivity extends BaseActivity implements HistoryCourseContract.View {

    /**
     * Same string as the literal extra key that the rating buttons below put on the
     * CourseRatingActivity intent.
     */
    public final static String KEY_COURSE_INFO = "key_course_info";


    /**
     * Null until the inject call in onCreate, so nothing may use it before that line.
     */
    @Inject
    HistoryCoursePresenter presenter;

    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.error)
    View error;

    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_consume_course)
    TextView tvConsumeCourse;

    @BindView(R.id.iftArrow)
    IconFontTextView iftArrow;

    @BindView(R.id.flFlowCenters)
    FrameLayout flFlowCenters;

    @BindView(R.id.tvCenterName)
    TextView tvCenterName;

    @BindView(R.id.centerCourseList)
    RecyclerView centerCourseList;

    @BindView(R.id.bgFlowCenters)
    View bgFlowCenters;

    @BindView(R.id.line)
    View line;

    private CommonAdapter<HistoryCourseInfo.Item> courseAdapter;
    /**
     * Backing list for courseAdapter and the source of the sticky group titles.
     * getHistoryCourseSuccess clears and refills this same object, so the adapter's reference
     * stays valid.
     */
    private List<HistoryCourseInfo.Item> courseItems = new ArrayList<>();

    /**
     * An empty value means no center has been chosen yet; getHistoryCourseSuccess then adopts the
     * center of the first returned item.
     */
    private CenterInfo selectedCenter;
    /**
     * Backing list of the dropdown adapter, replaced in place by getCenterListSuccess.
     */
    private List<CenterInfo> centers = new ArrayList<>();

    /**
     * Non-null only while a banner header is shown; updateEmptyView uses this to push the empty
     * and error views below the banner.
     */
    private CommonBannerAdapter<HomeVipGalleryBannerInfo> bannerAdapter;
    private boolean centerListReady = true;
    private PersonInfo personInfo;
    private StickyDecoration.Builder stickyBuilder;
    /**
     * At most one dialog is held at a time; its dismiss listener clears this field so the next tap
     * builds a new one.
     */
    private HistoryCourseDialog courseDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_course);
        ButterKnife.bind(this);
        // May be null when the intent carries no "person" extra; the avatar lookup in convert
        // checks for that.
        personInfo = (PersonInfo) getIntent().getSerializableExtra("person");
        MainApplication.getInstance().getBaseComponent().inject(this);
        // Must follow the inject call, because presenter is assigned there.
        presenter.attachView(this);

        // The name is read without a null check, so this code relies on getHistorySelectCenter
        // returning an object.
        selectedCenter = Preferences.getHistorySelectCenter();
        if (!TextUtils.isEmpty(selectedCenter.name)) {
            tvCenterName.setText(selectedCenter.name);
        }

        courseAdapter = new CommonAdapter<HistoryCourseInfo.Item>(getApplicationContext(),
                R.layout.listitem_history_course, courseItems) {

            @Override
            protected void convert(ViewHolder holder, HistoryCourseInfo.Item item, int position) {
                // Every branch below sets visibility explicitly, because recycled rows keep the
                // state left by the previous item.
                holder.setText(R.id.tv_time, item.startTime + " - " + item.endTime);
                holder.setText(R.id.tv_course_code, item.courseCode);
                holder.setText(R.id.tv_director, item.teacher);
                holder.setText(R.id.tv_baby_name, item.babyRealName);
                holder.setText(R.id.tv_address, item.centerName);
                holder.setText(R.id.tvTimeLabel, item.getSignWayStr());
                // The display event fires on every bind, so scrolling a row back into view logs it
                // again.
                holder.setVisible(R.id.tv_course_feedback, !TextUtils.isEmpty(item.feedbackId));
                if (!TextUtils.isEmpty(item.feedbackId)) {
                    BuryDataManager.getInstance().eventUb(getPageName(), "DisplayCourseFeedback");
                }
                SimpleDraweeView sdvBabyAvatar = holder.getView(R.id.sdv_baby_avatar);
                String avatar = null;
                // Finds the avatar of the baby whose _id equals item.babyId. With no person, no
                // babies or no match, avatar stays null and that null goes to Fresco at 21dp
                // square.
                if (personInfo != null && personInfo.babies != null) {
                    for (PersonInfo.BabyInfo babyInfo : personInfo.babies) {
                        if (babyInfo._id.equals(item.babyId)) {
                            avatar = babyInfo.avatar;
                            break;
                        }
                    }
                }
                FrescoUtils.setImageUrl(sdvBabyAvatar, avatar, false, ScreenUtils.dp2px(21), ScreenUtils.dp2px(21));

                View rootView = holder.getView(R.id.rootView);
                // Without a detailURL the tap opens a local dialog for this item; otherwise the
                // URL is routed through SchemeJumpUtil.
                rootView.setOnClickListener(view -> {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickClass");
                    if (TextUtils.isEmpty(item.detailURL)) {
                        if (courseDialog == null) {
                            courseDialog = new HistoryCourseDialog(HistoryCourseActivity.this, item);
                            courseDialog.setOnDismissListener(dialog -> courseDialog = null);
                        }
                        courseDialog.show();
                    } else {
                        SchemeJumpUtil.dealSchemeJump(HistoryCourseActivity.this, item.detailURL);
                    }
                });


                TextView tvStatus = holder.getView(R.id.tv_status);
                // Only the status values "leave" and "absenteeism" show a badge, each with its own
                // background; every other status hides it.
                if ("leave".equals(item.status)) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("已请假");
                    tvStatus.setBackgroundResource(R.drawable.bg_status_leave);
                } else if ("absenteeism".equals(item.status)) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("已旷课");
                    tvStatus.setBackgroundResource(R.drawable.bg_status_absent);
                } else {
                    tvStatus.setVisibility(View.GONE);
                }
                // Visible is set first and then undone unless paid parses above zero. For example,
                // "12.5" shows the paid text, while "0" or an empty string hides it.
                holder.setVisible(R.id.tv_need_fee, true);
                if (!TextUtils.isEmpty(item.paid) && Float.valueOf(item.paid) > 0) {
                    holder.setText(R.id.tv_need_fee, String.format("已支付 %s 元材料费", item.paid));
                } else {
                    holder.setVisible(R.id.tv_need_fee, false);
                }
                TextView tvCourseReview = holder.getView(R.id.tvCourseReview);
                if (item.feedbackEnable) {
                    BuryDataManager.getInstance().eventUb(getPageName(), "DisplayReview");
                    tvCourseReview.setVisibility(View.VISIBLE);
                    tvCourseReview.setOnClickListener(view -> {
                        // isFastClick drops rapid repeat taps so the page is not opened twice.
                        if (UIUtils.isFastClick()) {
                            return;
                        }
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickReview");
                        // themeTitle and teacher are URL-encoded because they may hold spaces or
                        // non-ASCII text. centerId, lessonId and courseCode go into the query
                        // unencoded.
                        String themeTitle = EncodingUtil.encodeURIComponent(item.themeTitle);
                        String teacher = EncodingUtil.encodeURIComponent(item.teacher);
                        String url = String.format("https://app.courses.example/static/app-pages-v2/rrp-course-review.html?centerId=%s&lessonId=%s&themeTitle=%s&courseCode=%s&teacher=%s&hideTitle=true", item.centerId, item.lessonId, themeTitle, item.courseCode, teacher);
                        SchemeJumpUtil.dealSchemeJump(HistoryCourseActivity.this, url);
                    });
                } else {
                    tvCourseReview.setVisibility(View.GONE);
                }

                TextView tvCourseRating = holder.getView(R.id.tvCourseRating);
                TextView tvCheckCourseRating = holder.getView(R.id.tvCheckCourseRating);
                // evaluateEnable gates both buttons. evaluatHaved picks which one shows: view the
                // existing rating (has_rating true) or rate the class (has_rating false).
                if (item.evaluateEnable) {
                    if (item.evaluatHaved) {
                        BuryDataManager.getInstance().eventUb(getPageName(), "DisplayLookEvaluate");
                        tvCheckCourseRating.setVisibility(View.VISIBLE);
                        tvCourseRating.setVisibility(View.GONE);
                        tvCheckCourseRating.setOnClickListener(view -> {
                            if (UIUtils.isFastClick()) {
                                return;
                            }
                            BuryDataManager.getInstance().eventUb(getPageName(), "ClickLookEvaluate");
                            Intent intent = new Intent(HistoryCourseActivity.this, CourseRatingActivity.class);
                            intent.putExtra("key_course_info", item);
                            intent.putExtra("key_course_has_rating", true);
                            startActivity(intent);
                        });
                    } else {
                        BuryDataManager.getInstance().eventUb(getPageName(), "DisplayEvaluate");
                        tvCheckCourseRating.setVisibility(View.GONE);
                        tvCourseRating.setVisibility(View.VISIBLE);
                        tvCourseRating.setOnClickListener(view -> {
                            if (UIUtils.isFastClick()) {
                                return;
                            }
                            BuryDataManager.getInstance().eventUb(getPageName(), "ClickEvaluate");
                            Intent intent = new Intent(HistoryCourseActivity.this, CourseRatingActivity.class);
                            intent.putExtra("key_course_info", item);
                            intent.putExtra("key_course_has_rating", false);
                            startActivity(intent);
                        });
                    }
                } else {
                    tvCourseRating.setVisibility(View.GONE);
                    tvCheckCourseRating.setVisibility(View.GONE);
                }

                // The listener is attached even when the feedback view is hidden; it only matters
                // when feedbackId is set.
                holder.getView(R.id.tv_course_feedback).setOnClickListener(v -> {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickCourseFeedback");
                    final String url = "https://app.courses.example/static/message-center-new/classFeedback.html?id=" + item.feedbackId;
                    SchemeJumpUtil.dealSchemeJump(HistoryCourseActivity.this, url);
                });
            }
        };
        rvCourse.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // With a banner header the list positions are shifted by one
        stickyBuilder = StickyDecoration.Builder
                .init(position -> {
                    // For example, with a banner, adapter position 3 reads courseItems[2], and
                    // position 0 is the banner itself and gets no group.
                    if (hasBanner) {
                        if (position - 1 >= 0) {
                            return courseItems.get(position - 1).title;
                        } else {
                            return null;
                        }
                    } else {
                        // Titles come from item.title, which getHistoryCourseSuccess copies from
                        // each item's group.
                        return courseItems.get(position).title;
                    }
                })
                .setGroupBackground(Color.parseColor("#ffffff"))
                .setGroupTextColor(Color.parseColor("#ff8700"))
                .setGroupHeight(ScreenUtils.dp2px(45))
                .setGroupTextSize(ScreenUtils.sp2px(14))
                .setTextSideMargin(ScreenUtils.dp2px(15));
        StickyDecoration decoration = stickyBuilder.build();
        rvCourse.addItemDecoration(decoration);
        rvCourse.setAdapter(courseAdapter);
        // History is not requested here. onResume runs after onCreate and issues the first history
        // load.
        addRequest(presenter.getConsumeCourse());


        centerCourseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        centerCourseList.setAdapter(new CommonAdapter<CenterInfo>(this,
                R.layout.item_course_center, centers) {
            @Override
            protected void convert(ViewHolder viewHolder, CenterInfo item, int position) {
                TextView tvCenterName = viewHolder.getView(R.id.tvCenterName);
                // The highlight is matched by name, not by value.
                if (item.name.equals(selectedCenter.name)) {
                    tvCenterName.setTextColor(getResources().getColor(R.color.base_orange));
                } else {
                    tvCenterName.setTextColor(getResources().getColor(R.color.grey_3));
                }
                tvCenterName.setText(item.name);

                // Records the choice with its CenterID and CenterName, then persists it, updates
                // the header label, closes the dropdown and reloads history for the new center.
                tvCenterName.setOnClickListener(v -> {
                    List<String> stringList = new ArrayList<>();
                    List<String> values = new ArrayList<>();
                    stringList.add("CenterID");
                    stringList.add("CenterName");
                    values.add(item.value);
                    values.add(item.name);
                    BuryDataManager.getInstance().eventUb(getPageName(), "SelectCenter", stringList, values);

                    selectedCenter = item;
                    saveSelectedCenter();
                    // Qualified with HistoryCourseActivity.this because the local tvCenterName in
                    // this method names the row's view, not the header label.
                    HistoryCourseActivity.this.tvCenterName.setText(selectedCenter.name);
                    collapseCenterList();
                    addRequest(presenter.getHistoryCourse(selectedCenter.value));
                });
            }

        });
        addRequest(presenter.getCenterList());
        addRequest(presenter.getTopBanners());
        addRequest(presenter.feedbackReadAll());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after the rating page, so the rating
        // buttons reflect the latest state.
        addRequest(presenter.getHistoryCourse(selectedCenter.value));
    }

    private void saveSelectedCenter() {
        Preferences.saveHistorySelectCenter(selectedCenter);
    }

    /**
     * Read by the sticky group lookup and by getHistoryCourseSuccess; set only by
     * getTopBannersSuccess.
     */
    private boolean hasBanner = false;
    private HeaderAndFooterWrapper headerWrapper;

    /**
     * Three paths. If no center is chosen and the first group has an item, that item's center is
     * adopted and saved, and only items with that centerId are kept. If no center is chosen and
     * nothing is returned, the loop adds nothing. If a center is chosen, every item is kept. Each
     * kept item gets its group's title. Example: groups A[c1, c2] and B[c1] with no choice select
     * c1 and keep A's c1 and B's c1.
     */
    @Override
    public void getHistoryCourseSuccess(List<HistoryCourseInfo> historyCourseInfos) {
        courseItems.clear();
        if (TextUtils.isEmpty(selectedCenter.value)) {
            if (historyCourseInfos.size() > 0 && historyCourseInfos.get(0).items.size() > 0) {
                HistoryCourseInfo.Item item = historyCourseInfos.get(0).items.get(0);
                selectedCenter.name = item.centerName;
                selectedCenter.value = item.centerId;
                saveSelectedCenter();
                tvCenterName.setText(selectedCenter.name);
                for (HistoryCourseInfo historyCourseInfo : historyCourseInfos) {
                    String title = historyCourseInfo.title;
                    for (HistoryCourseInfo.Item item1 : historyCourseInfo.items) {
                        if (item1.centerId.equals(selectedCenter.value)) {
                            item1.title = title;
                            courseItems.add(item1);
                        }
                    }
                }
            } else {
                for (HistoryCourseInfo historyCourseInfo : historyCourseInfos) {
                    String title = historyCourseInfo.title;
                    for (HistoryCourseInfo.Item item : historyCourseInfo.items) {
                        item.title = title;
                        courseItems.add(item);
                    }
                }
            }
        } else {
            for (HistoryCourseInfo historyCourseInfo : historyCourseInfos) {
                String title = historyCourseInfo.title;
                for (HistoryCourseInfo.Item item : historyCourseInfo.items) {
                    item.title = title;
                    courseItems.add(item);
                }
            }
        }
        updateEmptyView();
        courseAdapter.notifyDataSetChanged();
        // The wrapper is the adapter attached while a banner shows, so it must be notified too, or
        // the header-shifted rows go stale.
        if (hasBanner && headerWrapper != null) {
            headerWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Example: a 1080px-wide screen at density 3 gives (1080 - 90) / 4.156 = 238px, so with a
     * banner both views get a 75 + 238 = 313px top margin. With an empty list only the empty view
     * shows; the error view is always hidden here, so a successful load clears an earlier error.
     */
    private void updateEmptyView() {
        FrameLayout.LayoutParams emptyParams = (FrameLayout.LayoutParams) empty.getLayoutParams();
        FrameLayout.LayoutParams errorParams = (FrameLayout.LayoutParams) error.getLayoutParams();
        int imgHeight = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(15) * 2) / 4.156F);
        emptyParams.topMargin = bannerAdapter == null ? 0 : ScreenUtils.dp2px(25) + imgHeight;
        errorParams.topMargin = bannerAdapter == null ? 0 : ScreenUtils.dp2px(25) + imgHeight;
        if (courseItems.size() <= 0) {
            empty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无历史课程");
            error.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            error.setVisibility(View.GONE);
        }
    }

    @Override
    public void getConsumeCourseSuccess(String consumeCourse) {
        // An empty string hides the consumed-course line entirely.
        if (TextUtils.isEmpty(consumeCourse)) {
            tvConsumeCourse.setVisibility(View.GONE);
        } else {
            tvConsumeCourse.setVisibility(View.VISIBLE);
            tvConsumeCourse.setText(consumeCourse);
        }
    }

    @Override
    public void getCenterListSuccess(List<CenterInfo> centerInfos) {
        centers.clear();
        centers.addAll(centerInfos);
        centerCourseList.getAdapter().notifyDataSetChanged();
        // With 1 to 4 centers, the dropdown height is set to 45dp per row, for example 3 centers
        // give 135dp. With 0 or 5 or more centers, the layout height is left as it is.
        if (centerInfos.size() > 0 && centerInfos.size() < 5) {
            ViewGroup.LayoutParams layoutParams = centerCourseList.getLayoutParams();
            layoutParams.height = Utils.dp2px(this, centerInfos.size() * 45);
            centerCourseList.setLayoutParams(layoutParams);
        }

    }

    /**
     * A non-empty list wraps courseAdapter in a header wrapper, sets the sticky header count to 1
     * and attaches the wrapper. A null or empty list clears all banner state and attaches the
     * plain adapter again. Both paths recompute the empty-view margins afterwards.
     */
    @Override
    public void getTopBannersSuccess(List<HomeVipGalleryBannerInfo> homeVipGalleryBannerInfos) {
        if (homeVipGalleryBannerInfos != null && !homeVipGalleryBannerInfos.isEmpty()) {
            hasBanner = true;
            stickyBuilder.setHeaderCount(1);
            View headerView = View.inflate(this, R.layout.layout_history_course_list_header, null);
            headerWrapper = new HeaderAndFooterWrapper(courseAdapter);
            headerWrapper.addHeaderView(headerView);

            BGABanner banner = headerView.findViewById(R.id.banner);
            // The same 4.156F appears in updateEmptyView's margin math, so change both together.
            bannerAdapter = new CommonBannerAdapter<HomeVipGalleryBannerInfo>(banner, this, 15, 4.156F, 8) {

                @Override
                protected void buryOnClick(HomeVipGalleryBannerInfo item) {
                    buryBannerClick(item);
                }

                @Override
                protected void buryOnDisplay(List homeVipGalleryBannerInfos) {

                }

                @Override
                protected void buryOnSelected(String url, final int position) {
                    BuryDataManager.getInstance().eventUb(getPageName(), "DisplayBanner", "url", url);
                }

                protected void buryBannerClick(HomeVipGalleryBannerInfo item) {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickBanner", "url", item.getUrl());
                }

            };
            if (bannerAdapter != null) {
                bannerAdapter.refreshBanner(homeVipGalleryBannerInfos);
            }
            courseAdapter.notifyDataSetChanged();
            // From here on, adapter positions include the header at 0, which is what hasBanner
            // tells the sticky lookup.
            rvCourse.setAdapter(headerWrapper);
        } else {
            bannerAdapter = null;
            hasBanner = false;
            headerWrapper = null;
            stickyBuilder.setHeaderCount(0);
            courseAdapter.notifyDataSetChanged();
            rvCourse.setAdapter(courseAdapter);

        }
        updateEmptyView();
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        super.showError(errorMsg, errorCode);
        empty.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.retry)
    public void retry(View view) {
        error.setVisibility(View.GONE);
        addRequest(presenter.getHistoryCourse(selectedCenter.value));
    }

    @OnClick(R.id.tvCenterName)
    public void showCenterList(View view) {
        // Blocks toggling while the 300ms animations run. Only the delayed tasks in expand and
        // collapse set it back to true, so it is cleared only when one of them runs.
        if (centerListReady && (flFlowCenters.getVisibility() == View.VISIBLE || !centers.isEmpty())) {
            centerListReady = false;
            // Collapses when open. Opens only once centers have loaded, which the outer check
            // already requires.
            if (flFlowCenters.getVisibility() == View.VISIBLE) {
                collapseCenterList();
            } else if (!centers.isEmpty()) {
                expandCenterList();
            }
        }
    }

    /**
     * The list slides down from one list-height above into place, the backdrop fades to 0.8 and
     * the arrow turns 180 degrees, all over 300ms. The delayed task then sets centerListReady back
     * to true.
     */
    private void expandCenterList() {
        line.setVisibility(View.GONE);
        flFlowCenters.setVisibility(View.VISIBLE);
        centerCourseList.getAdapter().notifyDataSetChanged();
        ObjectAnimator showTranslateAnim = ObjectAnimator.ofFloat(centerCourseList, "translationY", -centerCourseList.getHeight(), 0);
        showTranslateAnim.setDuration(300);
        showTranslateAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        showTranslateAnim.start();

        ObjectAnimator showAlphaAnim = ObjectAnimator.ofFloat(bgFlowCenters, "alpha", 0, 0.8f);
        showAlphaAnim.setDuration(300);
        showAlphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        showAlphaAnim.start();

        ObjectAnimator showRotationAnim = ObjectAnimator.ofFloat(iftArrow, "rotation", 0, 180);
        showRotationAnim.setDuration(300);
        showRotationAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        showRotationAnim.start();

        // The 300ms delay matches the animation length, so toggling is unblocked only after the
        // animations finish.
        new Handler().postDelayed(() -> {
            if (centerCourseList != null) {
                centerCourseList.clearAnimation();
            }
            if (bgFlowCenters != null) {
                bgFlowCenters.clearAnimation();
            }
            centerListReady = true;
        }, 300);
    }

    /**
     * Mirrors expandCenterList. The container is hidden only in the delayed task, so the slide-up
     * stays visible while it runs.
     */
    private void collapseCenterList() {
        line.setVisibility(View.VISIBLE);
        ObjectAnimator hideTranslateAnim = ObjectAnimator.ofFloat(centerCourseList, "translationY", 0, -centerCourseList.getHeight());
        hideTranslateAnim.setDuration(300);
        hideTranslateAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        hideTranslateAnim.start();

        ObjectAnimator hideAlphaAnim = ObjectAnimator.ofFloat(bgFlowCenters, "alpha", 0.8f, 0);
        hideAlphaAnim.setDuration(300);
        hideAlphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        hideAlphaAnim.start();

        ObjectAnimator hideRotationAnim = ObjectAnimator.ofFloat(iftArrow, "rotation", 180, 0);
        hideRotationAnim.setDuration(300);
        hideRotationAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        hideRotationAnim.start();

        new Handler().postDelayed(() -> {
            centerListReady = true;
            if (bgFlowCenters != null) {
                bgFlowCenters.clearAnimation();
            }
            if (centerCourseList != null) {
                centerCourseList.clearAnimation();
            }
            // Hidden only after the animations, which is what makes the next tap in showCenterList
            // take the expand path.
            flFlowCenters.setVisibility(View.GONE);
        }, 300);
    }

    @OnClick(R.id.bgFlowCenters)
    public void closeFlowCenters(View view) {
        collapseCenterList();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open dropdown and only leaves the screen when it is already closed.
        if (flFlowCenters.getVisibility() == View.VISIBLE) {
            collapseCenterList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getPageName() {
        // Passed as the page argument of every tracking event on this screen.
        return "HistoryClass";
    }

}
