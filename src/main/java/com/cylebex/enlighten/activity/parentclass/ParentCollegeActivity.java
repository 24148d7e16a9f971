/*
 * Lists parent-college courses. onCreate sets the layout, binds views with ButterKnife and makes
 * the status bar transparent. initView then injects and attaches the presenter and sets an adapter
 * over courseList. Each onResume fetches the list again, and a successful result replaces
 * courseList's contents in place before notifying the adapter. Tapping a course image picks a
 * destination from its namespace and bought flag and logs a click event.
 */
package com.cylebex.enlighten.activity.parentclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.read.ReadListActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.ParentCollegeCourseInfo;
import com.cylebex.enlighten.mvp.contract.ParentCollegeContract;
import com.cylebex.enlighten.mvp.presenter.ParentCollegePresenter;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ParentCollegeActivity extends BaseActivity implements ParentCollegeContract.View {
    /**
     * Null until initView injects it, and detached again in onDestroy.
     */
    @Inject
    ParentCollegePresenter presenter;

    private CommonAdapter<ParentCollegeCourseInfo> courseAdapter;
    /**
     * The adapter keeps this same list object, so its contents must be changed in place rather
     * than the field being reassigned.
     */
    private List<ParentCollegeCourseInfo> courseList = new ArrayList<>();

    @BindView(R.id.rv)
    RecyclerView mRvCourse;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_college);
        // Binding must come first because initSystemBar and initView use the bound views.
        unbinder = ButterKnife.bind(this);
        initSystemBar();
        initView();
    }

    private void initSystemBar() {
        SystemUtils.initSystemBar(rlContent);
        SystemUtils.setStatusBarFullTransparent(this);
        SystemUtils.StatusBarWhiteContent(ParentCollegeActivity.this);
    }

    private void initView() {
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        mRvCourse.setHasFixedSize(true);
        mRvCourse.setNestedScrollingEnabled(false);
        mRvCourse.setLayoutManager(new LinearLayoutManager(this));
        courseAdapter = new CommonAdapter<ParentCollegeCourseInfo>(this, R.layout.item_rv_parent_college, courseList) {
            @Override
            protected void convert(ViewHolder viewHolder, ParentCollegeCourseInfo parentCollegeCourseInfo, int position) {
                bindCourse(viewHolder, parentCollegeCourseInfo, position);
            }

            // Logs a show event every time a row is bound, so a row scrolled back into view is
            // logged again.
            protected void bindCourse(ViewHolder mHolder, final ParentCollegeCourseInfo courseListBean, int position) {
                SimpleDraweeView mSdvCourse = mHolder.getView(R.id.sdv_course);
                mSdvCourse.setImageURI(courseListBean.img);
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowCourse", "CourseName", courseListBean.name);
                mHolder.setOnClickListener(R.id.sdv_course, view -> {
                    // A course in namespace "rc" opens the reading list if bought and its own url
                    // if not. Other courses with a non-empty pid get their url rewritten to the
                    // pfcList scheme carrying that pid.
                    if (TextUtils.equals("rc", courseListBean.namespace)) {
                        if (courseListBean.bought) {//跳转到读书列表Activity   否则跳转课程地址
                            startActivity(new Intent(ParentCollegeActivity.this, ReadListActivity.class));
                        } else {
                            SchemeJumpUtil.dealSchemeJump(ParentCollegeActivity.this, courseListBean.url);
                        }
                    } else {
                        if (!TextUtils.isEmpty(courseListBean.pid)) {
                            // The rewrite is stored in the list item itself, so later taps reuse
                            // the rewritten url.
                            courseListBean.url = "cylebex://go/pfcList?id=" + courseListBean.pid;
                        }
                        SchemeJumpUtil.dealSchemeJump(ParentCollegeActivity.this, courseListBean.url);
                    }
                    List<String> bodyKeys = new ArrayList<>(2);
                    List<String> bodyValues = new ArrayList<>(2);
                    bodyKeys.add("CourseName");
                    bodyValues.add(courseListBean.name);
                    bodyKeys.add("Type");
                    // Type is "Paid" or "UnPaid" taken from the bought flag.
                    bodyValues.add(courseListBean.bought ? "Paid" : "UnPaid");
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickCourse", bodyKeys, bodyValues);
                });
            }
        };
        mRvCourse.setAdapter(courseAdapter);
        // Resets the app-wide needToJumpUrl flag each time the list is set up.
        MainApplication.needToJumpUrl = false;
    }

    @Override
    protected String getPageName() {
        return "NRCourseList";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume and hands the request to the base class through addRequest.
        addRequest(presenter.getParentCollegeCourse());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @OnClick(R.id.back)
    public void backClick() {
        // Ignores a back tap that follows another too quickly.
        if (UIUtils.isFastClick()) {
            return;
        }
        finish();
    }

    public static void openParentCollegeActivity(Context context) {
        // A null context opens nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ParentCollegeActivity.class);
        context.startActivity(intent);
    }

    //拿到请求课程列表 显示数据
    @Override
    public void getParentCollegeCourseSuccess(List<ParentCollegeCourseInfo> parentCollegeCourseList) {
        // A null or empty result keeps whatever list is already shown.
        if (parentCollegeCourseList != null && parentCollegeCourseList.size() > 0) {
            courseList.clear();
            courseList.addAll(parentCollegeCourseList);
            courseAdapter.notifyDataSetChanged();
        }
    }
}
