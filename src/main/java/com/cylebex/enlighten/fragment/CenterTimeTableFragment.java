/*
 * Shows a timetable per center: the fragment asks the presenter for the centers, picks the one
 * saved in Preferences or else the first, then requests that center's courses for
 * MainApplication.chooseDate. The courses appear as a vertical list of time slots, each holding a
 * two-column grid of lessons. The presenter replies through getCenterListSuccess,
 * getCenterCourseSuccess and showError, which switch between the empty, error and list views and
 * stop the refresh spinner. centerId, centerIndex and subscription are shared by refresh, retry,
 * the center picker and these callbacks, and an empty centerId means the center list must be
 * fetched before any courses. Time on screen is reported to BuryDataManager from
 * setUserVisibleHint and onPause.
 */
package com.cylebex.enlighten.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.login.LoginActivity;
import com.cylebex.enlighten.album.GridSpacingItemDecoration;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CenterInfo;
import com.cylebex.enlighten.bean.CheckSignStateInfo;
import com.cylebex.enlighten.bean.CourseInfo;
import com.cylebex.enlighten.bean.DateExistInfo;
import com.cylebex.enlighten.bean.LessonSafeGuardInfo;
import com.cylebex.enlighten.bean.OfflineCourseBanner;
import com.cylebex.enlighten.bean.PassInfo;
import com.cylebex.enlighten.bean.ReserveCourseInfo;
import com.cylebex.enlighten.bean.SignPayStateInfo;
import com.cylebex.enlighten.mvp.contract.TimeTableContract;
import com.cylebex.enlighten.mvp.presenter.TimeTablePresenter;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.CenterCourseDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 中心课表
 */
public class CenterTimeTableFragment extends Fragment implements TimeTableContract.View {

    @BindView(R.id.tv_center_name)
    TextView tvCenterName;

    /**
     * Shown only when there are two or more centers, the same condition under which switchCenter
     * opens the picker.
     */
    @BindView(R.id.iv_drop_down)
    View ivDropDown;

    @BindView(R.id.rv_course)
    RecyclerView rvCourse;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Placeholder for both "no centers" and "no courses"; the message is written into tvEmpty.
     */
    @BindView(R.id.empty)
    View empty;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Made visible by showError; tapping it calls retry.
     */
    @BindView(R.id.error)
    View error;

    /**
     * Hidden when no centers come back; tapping it calls switchCenter.
     */
    @BindView(R.id.ll_center_name)
    View llCenterName;

    /**
     * Null until the injection in onCreateView, which is why refreshData checks it first.
     */
    @Inject
    TimeTablePresenter presenter;

    /**
     * Kept in the same order as the picker rows, so a picked row index is used directly as an
     * index into this list.
     */
    private List<CenterInfo> centerList = new ArrayList<>();

    /**
     * The outer adapter holds this exact list, so it is cleared and refilled in place, never
     * reassigned.
     */
    private List<CourseInfo> courseList = new ArrayList<>();

    private CommonAdapter<CourseInfo> adapter;

    /**
     * While empty, every reload path fetches the center list instead of courses.
     */
    private String centerId;

    /**
     * Position of centerId in centerList; supplies the displayed name and the picker's initial
     * selection.
     */
    private int centerIndex;

    /**
     * One instance shared by all inner grids: 2 columns, 9dp gaps, no outer edge spacing.
     */
    private GridSpacingItemDecoration spacingDecoration = new GridSpacingItemDecoration(2, ScreenUtils.dp2px(9.0F), false);

    private OptionsPickerView pickerView;

    /**
     * At most one lesson dialog at a time; the dismiss listener resets this to null.
     */
    private CenterCourseDialog courseDialog;

    /**
     * Latest presenter request; onPause cancels it if it is still running.
     */
    private Subscription subscription;

    private View rootView;

    protected DialogHelper mDialogHelper;

    /**
     * Start in milliseconds of the current visible period; the reported duration is now minus this
     * value.
     */
    private long resumeTime = 0;

    /**
     * Mirrors setUserVisibleHint, so onPause reports time only for a page that was shown.
     */
    private boolean visibleToUser = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_center_time_table, container, false);
        ButterKnife.bind(this, rootView);
        mDialogHelper = DialogHelper.getInstance();
        // Must run before attachView on the next line, because presenter is null until injected.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        rvCourse.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        rvCourse.setHasFixedSize(true);
        rvCourse.setNestedScrollingEnabled(false);
        // Outer adapter: one row per CourseInfo, titled with courseInfo.title, each row holding
        // its own lesson grid.
        adapter = new CommonAdapter<CourseInfo>(getActivity().getApplicationContext(), R.layout.listitem_center_course, courseList) {
            @Override
            protected void convert(ViewHolder holder, CourseInfo courseInfo, int position) {
                bindCourse(holder, courseInfo, position);
            }

            protected void bindCourse(ViewHolder holder, CourseInfo courseInfo, int position) {
                holder.setText(R.id.tv_time, courseInfo.title);
                RecyclerView rvInnerCourse = (RecyclerView) holder.getView(R.id.rv_inner_course);
                rvInnerCourse.setHasFixedSize(true);
                rvInnerCourse.setNestedScrollingEnabled(false);
                // Each bind sets up a fresh grid manager and adapter over this slot's lessonInfo,
                // because a recycled row may still hold another slot's grid.
                rvInnerCourse.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                // Removing before adding keeps a recycled row from stacking the shared decoration
                // twice.
                rvInnerCourse.removeItemDecoration(spacingDecoration);
                rvInnerCourse.addItemDecoration(spacingDecoration);
                rvInnerCourse.setAdapter(new CommonAdapter<CourseInfo.Item>(getActivity().getApplicationContext(), R.layout.listitem_inner_course, courseInfo.lessonInfo) {
                    @Override
                    protected void convert(ViewHolder holder, CourseInfo.Item item, int position) {
                        bindCourseItem(holder, item, position);
                    }

                    protected void bindCourseItem(ViewHolder holder, final CourseInfo.Item item, int position) {
                        if(item == null) {
                            return;
                        }

                        TextView tvCourseCode = (TextView) holder.getView(R.id.tv_course_code);
                        TextView tvDirector = (TextView) holder.getView(R.id.tv_director);
                        tvCourseCode.setText(item.courseCode);
                        tvDirector.setText(item.teacher);
                        LinearLayout llContent = (LinearLayout) holder.getView(R.id.ll_content);
                        // When isSuitableAge is true, the lesson gets the solid primary background
                        // with white text; otherwise it gets the translucent background with dark
                        // grey text.
                        if(item.isSuitableAge) {
                            llContent.setBackgroundResource(R.drawable.bg_director_primary);
                            tvCourseCode.setTextColor(Color.parseColor("#FFFFFF"));
                            tvDirector.setTextColor(Color.parseColor("#FFFFFF"));
                        } else {
                            llContent.setBackgroundResource(R.drawable.bg_director_alpha_primary);
                            tvCourseCode.setTextColor(Color.parseColor("#333333"));
                            tvDirector.setTextColor(Color.parseColor("#333333"));
                        }
                        // Records three analytics events, then shows the lesson dialog.
                        llContent.setOnClickListener(v -> {
                            BuryDataManager.getInstance().eventUb("CenterTimeTable", "click_center_item");
                            BuryDataManager.getInstance().eventUb("Schedule", "ClickCenterClass");
                            BuryDataManager.getInstance().eventUb("Schedule", "ClickCourse");

                            // A dialog is built only when none exists; clearing the field on
                            // dismiss lets the next tap build one for the tapped item.
                            if(courseDialog == null) {
                                courseDialog = new CenterCourseDialog(getActivity(), item);
                                courseDialog.setOnDismissListener(dialog -> {
                                    courseDialog = null;
                                });
                            }
                            courseDialog.show();
                        });
                    }
                });
            }
        };
        rvCourse.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary);
        // With no center chosen yet, pulling fetches the center list; otherwise it also shows the
        // dim dialog and fetches courses for chooseDate.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if(TextUtils.isEmpty(centerId)) {
                subscription = presenter.getCenterList();
            } else {
                showLoading();
                subscription = presenter.getCenterCourse(centerId, MainApplication.chooseDate);
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Initial load once the bound views exist.
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();

        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancels the running request and clears the spinner and dialog, so neither stays up after
        // the page is left.
        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        hideLoading();

        // Example: shown at 10,000 ms and paused at 25,000 ms, so 15,000 ms is reported.
        if(visibleToUser) {
            long now = System.currentTimeMillis();
            BuryDataManager.getInstance().screenUb(now - resumeTime, "CenterTimeTable");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Before the fragment is attached nothing is reported and visibility stays false.
        // Otherwise showing restarts the timer and hiding reports the time since the last show.
        if(getActivity() != null) {
            if(isVisibleToUser) {
                visibleToUser = true;
                resumeTime = System.currentTimeMillis();
            } else {
                visibleToUser = false;
                long now = System.currentTimeMillis();
                BuryDataManager.getInstance().screenUb(now - resumeTime, "CenterTimeTable");
            }
        } else {
            visibleToUser = false;
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void getCenterListSuccess(List<CenterInfo> data) {
        // A non-empty list replaces centerList and shows the list view; the course fetch at the
        // end of this branch follows.
        if(data != null && data.size() > 0) {
            empty.setVisibility(View.GONE);
            error.setVisibility(View.GONE);
            rvCourse.setVisibility(View.VISIBLE);
            centerList.clear();
            centerList.addAll(data);

            // A saved id is searched for in the new list. Example: saved "B" with centers [A, B,
            // C] gives index 1 and id B, while saved "Z" falls back to index 0 and id A and leaves
            // the saved value as it is.
            if(!TextUtils.isEmpty(Preferences.getCenterId())) {
                centerIndex = 0;
                centerId = centerList.get(0).value;
                for(int i = 0; i < data.size(); i++) {
                    String id = data.get(i).value;
                    if(Preferences.getCenterId().equals(id)) {
                        centerIndex = i;
                        centerId = Preferences.getCenterId();
                        break;
                    }
                }
            } else {
                // With nothing saved, the first center is chosen and persisted.
                centerId = centerList.get(0).value;
                Preferences.saveCenterId(centerId);
                centerIndex = 0;
            }

            String centerName = centerList.get(centerIndex).name;
            llCenterName.setVisibility(View.VISIBLE);
            tvCenterName.setText(centerName);

            if(centerList.size() > 1) {
                ivDropDown.setVisibility(View.VISIBLE);
            } else {
                ivDropDown.setVisibility(View.GONE);
            }

            // Course loading is chained here, so one refresh with an empty centerId loads both
            // centers and courses.
            subscription = presenter.getCenterCourse(centerId, MainApplication.chooseDate);
        } else {
            // With no centers no course fetch follows, so the spinner is stopped here.
            llCenterName.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无中心数据");
            error.setVisibility(View.GONE);
            rvCourse.setVisibility(View.GONE);
            if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Shows the pull spinner and loads either the center list or the chosen center's courses for
     * chooseDate; returns early until the presenter is injected.
     */
    public void refreshData() {
        if(presenter == null) {
            return;
        }

        // Posted so the spinner is set after layout, because setting it while the view is being
        // created may not draw it.
        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));

        if(TextUtils.isEmpty(centerId)) {
            subscription = presenter.getCenterList();
        } else {
            subscription = presenter.getCenterCourse(centerId, MainApplication.chooseDate);
        }
    }

    @Override
    public void getCenterCourseSuccess(List<CourseInfo> data) {
        courseList.clear();
        courseList.addAll(data);

        // No slots shows the empty view; the adapter is notified only in the non-empty branch.
        if(courseList.size() <= 0) {
            empty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无中心课表");
            error.setVisibility(View.GONE);
            rvCourse.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            error.setVisibility(View.GONE);
            rvCourse.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }

        // Total lesson count across all slots, sent to the parent's title; for example, slots with
        // 3 and 2 lessons give 5.
        int size = 0;
        for(CourseInfo item : courseList) {
            size += item.lessonInfo.size();
        }

        // The parent fragment is cast to TimeTableFragment.
        if(getParentFragment() != null) {
            ((TimeTableFragment)getParentFragment()).updateCenterTitle(size);
        }
    }

    @OnClick(R.id.error)
    public void retry(View view) {
        // Same branching as pull-to-refresh, but without starting the spinner.
        error.setVisibility(View.GONE);
        if(TextUtils.isEmpty(centerId)) {
            subscription = presenter.getCenterList();
        } else {
            showLoading();
            subscription = presenter.getCenterCourse(centerId, MainApplication.chooseDate);
        }
    }

    @OnClick(R.id.ll_center_name)
    public void switchCenter(View view) {
        // There is nothing to switch to with zero or one center.
        if(centerList == null || centerList.size() <= 1) {
            return;
        }

        BuryDataManager.getInstance().eventUb("CenterTimeTable", "switch_center");
        // options1 is the picked row, which indexes centerList directly. The choice is saved so
        // the next center-list load restores it, and the new center's courses are then fetched.
        pickerView = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            centerIndex = options1;
            centerId = centerList.get(options1).value;
            tvCenterName.setText(centerList.get(options1).name);
            Preferences.saveCenterId(centerId);
            subscription = presenter.getCenterCourse(centerId, MainApplication.chooseDate);
        }).setContentTextSize(17)
                .setSelectOptions(centerIndex)
                .setLineSpacingMultiplier(2.4f)
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                    TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    tvFinish.setOnClickListener(v1 -> {
                        pickerView.returnData();
                        pickerView.dismiss();
                    });
                    tvCancel.setOnClickListener(v12 -> pickerView.dismiss());
                })
                .build();

        // Rows are center names in centerList order, matching the index used in the callback.
        List<String> options1 = new ArrayList<>();
        for(CenterInfo item : centerList) {
            options1.add(item.name);
        }

        pickerView.setPicker(options1);
        pickerView.show();
    }

    @Override
    public void getLessonSafeguardSuccess(LessonSafeGuardInfo info) {

    }

    @Override
    public void remainingLeaveTimes(int timesLeft) {

    }

    @Override
    public void cantSignIn(String msg) {

    }

    @Override
    public void canSignIn() {

    }

    @Override
    public void courseSignInSuccess(int lessonId) {

    }

    @Override
    public void cantLeaveMsg(String lessonId) {

    }

    @Override
    public void checkSignState(CheckSignStateInfo info) { }

    @Override
    public void getReserveCourseSuccess(List<ReserveCourseInfo> courseList) { }

    @Override
    public void getDateExistSuccess(List<DateExistInfo> data) {

    }

    @Override
    public void checkSignPayState(SignPayStateInfo info) { }

    @Override
    public void queryPassInfoResult(PassInfo info) { }

    @Override
    public void hasUnreadFeedback(boolean b) { }

    @Override
    public void showAdmissionDialog(String admissionText, String admissionImageUrl) { }

    @Override
    public void getClubNoticeSuccess(OfflineCourseBanner data) { }

    @Override
    public void showError(String msg, int errorCode) {
        // Codes 103, 102 and 104 each show a fixed message; any other code shows the msg passed
        // in.
        if(errorCode == 103) {
            ToastUtils.showErrorShortMessage("网络错误");
        } else if(errorCode == 102) {
            ToastUtils.showErrorShortMessage("服务器开小差了~");
        } else if(errorCode == 104) {
            ToastUtils.showErrorShortMessage("app开小差了~");
        } else {
            ToastUtils.showErrorShortMessage(msg);
        }

        if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // Every error swaps the list for the tappable error view.
        error.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        rvCourse.setVisibility(View.GONE);
        // For 401 or 402, the token is cleared and LoginActivity starts in a new task that clears
        // the back stack, and the current activity is finished.
        if(errorCode == 401 || errorCode == 402) {
            Preferences.clearToken();

            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void showLoading() {
        // Dim dialog for explicit reloads, separate from the pull spinner.
        if(mDialogHelper != null) {
            mDialogHelper.showDimDialog(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        // Clears both indicators, since a request may have started either one.
        if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if(mDialogHelper != null) {
            mDialogHelper.dismissDialog();
        }
    }
}
