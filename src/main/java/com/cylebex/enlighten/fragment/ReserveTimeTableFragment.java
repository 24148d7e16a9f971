/*
 * onCreateView inflates the page, has the base component inject the presenter, attaches this view
 * to it, wires the list and pull-to-refresh, and then starts the first load. The presenter answers
 * through the TimeTableContract.View callbacks. Only the reservation list, error and loading
 * callbacks act here; the rest have empty bodies. courses holds what the list shows and is cleared
 * and refilled on each successful answer, and that answer also decides whether the empty panel
 * shows.
 */
package com.cylebex.enlighten.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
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
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * The older schedule tab's "my reservations" page, written from its host TimeTableFragment
 * (refreshData, queryPassInfoResult) and its generated binding: the account's classes reserved
 * for the chosen day (MainApplication.chooseDate).
 */
public class ReserveTimeTableFragment extends Fragment implements TimeTableContract.View {
    /**
     * Set by injection in onCreateView and null until then, which refreshData checks for.
     */
    @Inject TimeTablePresenter presenter;
    RecyclerView rvCourse;
    SwipeRefreshLayout swipeRefreshLayout;
    View empty;
    TextView tvEmpty;
    View error;
    TextView tvError;
    /**
     * The rows shown. The field is final, so each result is copied into it rather than swapping in
     * a new list.
     */
    private final List<ReserveCourseInfo> courses = new ArrayList<>();
    /**
     * The last value the host gave through queryPassInfoResult; null until then.
     */
    private PassInfo passInfo;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_reserve_time_table, container, false);
        ButterKnife.bind(this, root);
        // Injection must come before attachView and refreshData, which both use presenter.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        rvCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows the time range as start and end joined by " - "; for example, 09:00 and
        // 10:00 give "09:00 - 10:00". It also shows the course code, the baby's name and the
        // centre name.
        rvCourse.setAdapter(new CommonAdapter<ReserveCourseInfo>(getContext(), R.layout.listitem_reserve_course, courses) {
            @Override
            protected void convert(ViewHolder holder, ReserveCourseInfo course, int position) {
                holder.setText(R.id.tv_time, course.startTime + " - " + course.endTime);
                holder.setText(R.id.tv_course_code, course.courseCode);
                holder.setText(R.id.tv_baby_name, course.babyRealName);
                holder.setText(R.id.tv_address, course.centerName);
            }
        });
        // A pull reruns refreshData, which reads chooseDate anew, so a date the host changed in
        // the meantime is picked up.
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);
        refreshData();
        return root;
    }

    /** Loads the reservations of the day the host's date strip chose. */
    public void refreshData() {
        // chooseDate is read at call time. Before onCreateView has injected the presenter, the
        // call does nothing.
        if (presenter != null) presenter.getReserveCourse(MainApplication.chooseDate);
    }

    /** The account's sign-in password settings, kept for signing in to a reserved class. */
    public void queryPassInfoResult(PassInfo passInfo) {
        this.passInfo = passInfo;
    }

    void retry(View view) {
        // The error panel is hidden before reloading, so the next showError makes it visible again
        // only if this load fails too.
        error.setVisibility(View.GONE);
        refreshData();
    }

    @Override
    public void getReserveCourseSuccess(List<ReserveCourseInfo> list) {
        courses.clear();
        // A null list is treated as empty, so the empty panel appears.
        if (list != null) courses.addAll(list);
        rvCourse.getAdapter().notifyDataSetChanged();
        empty.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
        // The text is set on every success, whether or not the panel is visible.
        tvEmpty.setText("当天没有预约的课程");
    }

    @Override
    public void showError(String message, int status) {
        // Stops the pull spinner and shows the message. The list and the empty panel keep whatever
        // state they had before.
        swipeRefreshLayout.setRefreshing(false);
        tvError.setText(message);
        error.setVisibility(View.VISIBLE);
    }

    /**
     * No separate indicator: the swipe spinner, which hideLoading and showError stop, is this
     * page's only loading sign.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    // The centre page's answers (this page asks for reservations alone).
    @Override public void getCenterCourseSuccess(List<CourseInfo> courseInfos) { }
    @Override public void getDateExistSuccess(List<DateExistInfo> dateExists) { }
    @Override public void getCenterListSuccess(List<CenterInfo> centerInfos) { }
    @Override public void getClubNoticeSuccess(OfflineCourseBanner banner) { }
    @Override public void getLessonSafeguardSuccess(LessonSafeGuardInfo lessonSafeGuardInfo) { }
    @Override public void checkSignState(CheckSignStateInfo signState) { }
    @Override public void courseSignInSuccess(int type) { }
    @Override public void cantSignIn(String msg) { }
    @Override public void canSignIn() { }
    @Override public void hasUnreadFeedback(boolean unread) { }
    @Override public void cantLeaveMsg(String msg) { }
    @Override public void remainingLeaveTimes(int remainingTimes) { }
    @Override public void checkSignPayState(SignPayStateInfo signPayStateInfo) { }
    @Override public void showAdmissionDialog(String month, String confirmTime) { }
}
