/*
 * Shows a list of courses, opens each tapped course either in the reading list or through a scheme
 * jump, and logs show and click analytics. onCreate binds the views, styles the status bar and
 * then runs init. init injects and attaches the presenter, picks the analytics page name from the
 * launch flag, and builds the adapter over the shared courses list. Each onResume asks the
 * presenter for courses again, and getParentCollegeCourseSuccess refills that same list in place
 * and refreshes the adapter. onDestroy releases the view bindings and detaches the presenter.
 */
package com.cylebex.enlighten.activity.courses.parentcollege;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.courses.read.ReadListActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.ParentCollegeCourseInfo;
import com.cylebex.enlighten.mvp.contract.ParentCollegeContract;
import com.cylebex.enlighten.mvp.presenter.ParentCollegePresenter;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.UIUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 父母课堂课程列表页
 */
public class ParentCollegeActivity extends BaseActivity implements ParentCollegeContract.View {

    /**
     * Null until init injects it, and onDestroy checks for null before detaching.
     */
    @Inject
    public ParentCollegePresenter mPresenter;
    @BindView(R.id.rv)
    RecyclerView mRvCourse;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    public CommonAdapter<ParentCollegeCourseInfo> adapter;
    /**
     * The adapter holds this exact list, so updates must change it in place rather than replace
     * the reference, or the adapter would keep showing the old rows.
     */
    public List<ParentCollegeCourseInfo> courses = new ArrayList<>();
    public Unbinder binding;

    /**
     * getPageName returns this analytics page name. init sets it from the launch flag:
     * "PCExpertClass" for expert classes and "NRCourseList" otherwise.
     */
    public String pageName = "NRCourseList";
    public boolean expertClass = false;
    /**
     * Starts the list with no extra, so init reads the flag's default of false and the regular
     * course list is shown. A null context returns without starting anything.
     */
    public static void openParentCollegeActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent it = new Intent(context, ParentCollegeActivity.class);
        IntentExtensionKt.startActivitySafely(it, context);
    }

    public static void openParentCollegeActivity(Context context, boolean expertClass) {
        if (context == null) {
            return;
        }
        Intent it = new Intent(context, ParentCollegeActivity.class);
        // init reads this back under the same key. True switches the page name and the show and
        // click events to their paid or presale forms.
        it.putExtra("params_boolean", expertClass);
        IntentExtensionKt.startActivitySafely(it, context);
    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        // Ignores a tap that isFastClick reports as too soon after the previous one, so a double
        // tap cannot finish twice.
        if (UIUtils.isFastClick()) {
            return;
        }
        finish();
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void getParentCollegeCourseSuccess(List<ParentCollegeCourseInfo> list) {
        // A null or empty response leaves the current rows untouched, so a blank refresh on resume
        // never clears the screen.
        if(list != null && list.size() > 0){
            courses.clear();
            courses.addAll(list);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Needs rlContent to be bound already, so it must run after ButterKnife.bind in onCreate.
     */
    public final void initStatusBar() {
        SystemUtils.initSystemBar(rlContent);
        SystemUtils.setStatusBarFullTransparent(this);
        SystemUtils.StatusBarWhiteContent(this);
    }

    /**
     * Must run before the first course response arrives, because getParentCollegeCourseSuccess
     * calls notifyDataSetChanged on the adapter created here.
     */
    public final void init() {

        // Injection comes first because attachView here, and later onResume, both use the
        // presenter.
        MainApplication.getInstance().getBaseComponent().inject(this);
        mPresenter.attachView(this);
        expertClass = getIntent().getBooleanExtra("params_boolean",false);
        if(expertClass){
            pageName = "PCExpertClass";
        }else{
            pageName = "NRCourseList";
        }
        mRvCourse.setHasFixedSize(true);
        mRvCourse.setNestedScrollingEnabled(false);
        mRvCourse.setLayoutManager(new LinearLayoutManager(ParentCollegeActivity.this));
        adapter = new CommonAdapter<ParentCollegeCourseInfo>(ParentCollegeActivity.this, R.layout.item_rv_parent_college, courses) {

            @Override
            public void convert(ViewHolder holder, ParentCollegeCourseInfo info, int position) {
                SimpleDraweeView sdvCover = holder.getView(R.id.sdv_course);

                sdvCover.setImageURI(info.img);
                // Runs on every bind, so a row that scrolls back into view logs its show event
                // again. Expert classes log ShowPaid or ShowPresale depending on the bought state,
                // and other courses log ShowCourse.
                if(isExpertClass(ParentCollegeActivity.this)){
                    if(info.bought){
                        BuryDataManager.getInstance().eventUb(getPageName(),"ShowPaid","Name",info.name);
                    }else{
                        BuryDataManager.getInstance().eventUb(getPageName(),"ShowPresale","Name",info.name);
                    }
                }else{
                    BuryDataManager.getInstance().eventUb(getPageName(), "ShowCourse", "CourseName", info.name);
                }
                // The click handler captures this row's info, so it opens the item that was bound
                // here.
                holder.setOnClickListener(R.id.sdv_course,view -> openCourse(info,view));
            }

            private void openCourse(ParentCollegeCourseInfo data, View view) {
                // Courses in the "rc" namespace open the in-app reading list when bought and
                // otherwise follow their url. Every other namespace goes through the scheme jump.
                if (TextUtils.equals("rc", data.namespace)) {
                    if (data.bought) {
                        startActivity(new Intent(ParentCollegeActivity.this, ReadListActivity.class));
                    } else {
                        SchemeJumpUtil.dealSchemeJump(ParentCollegeActivity.this, data.url);
                    }
                } else {
                    // A non-empty pid replaces the item's url with the app's course-list scheme
                    // carrying that pid. The item is changed inside the shared list, so later
                    // clicks see the rewritten url.
                    if (!TextUtils.isEmpty(data.pid)) {
                        data.url = "cylebex://go/pfcList?id=" + data.pid;
                    }
                    SchemeJumpUtil.dealSchemeJump(ParentCollegeActivity.this, data.url);
                }

                // The key and value lists are matched by index: CourseName pairs with the name,
                // and Type pairs with Paid or UnPaid.
                List<String> pageKeys = new ArrayList<>(2);
                List<String> valueKeys = new ArrayList<>(2);

                pageKeys.add("CourseName");
                valueKeys.add(data.name);

                pageKeys.add("Type");
                valueKeys.add(data.bought ? "Paid" : "UnPaid");

                // Expert classes log a single Name pair, and other courses send the two paired
                // lists built above.
                if(isExpertClass(ParentCollegeActivity.this)){
                    if(data.bought){
                        BuryDataManager.getInstance().eventUb(getPageName(),"ClickPaid","Name",data.name);
                    }else{
                        BuryDataManager.getInstance().eventUb(getPageName(),"ClickPresale","Name",data.name);
                    }
                }else{
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickCourse", pageKeys, valueKeys);
                }

            }
        };
        mRvCourse.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_college);
        // The returned Unbinder is kept so onDestroy can clear the bound views.
        binding = ButterKnife.bind(this);
        initStatusBar();
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(binding != null){
            binding.unbind();
        }
        if(mPresenter != null){
            mPresenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, including the first one after onCreate, so the list is
        // refreshed whenever the page comes back to the front.
        addRequest(mPresenter.getParentCollegeCourse());
    }

    /**
     * Reads the flag that init set. The adapter calls this to choose between expert and regular
     * analytics events.
     */
    public static boolean isExpertClass(ParentCollegeActivity activity){
        return activity.expertClass;
    }
}
