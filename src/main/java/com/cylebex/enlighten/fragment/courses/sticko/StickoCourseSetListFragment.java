/*
 * Fills seven fixed course slots from a course list and sizes a background layout to fit them.
 * getContentView binds the views, collects the slot layouts through initData and schedules a first
 * height pass. setLists hands the list to bindSetList. bindSetList counts active and inactive
 * courses, schedules a one-shot layout listener and fills each slot through bindSetItem. The
 * listener turns the counts into a pixel height for the background and then resets them. Tapping a
 * ready course opens its detail or activation screen and logs an analytics event.
 */
package com.cylebex.enlighten.fragment.courses.sticko;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseActivationActivity;
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseDetailActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.StickoCourseListInfo;
import com.cylebex.enlighten.fragment.base.BaseFragment;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.view.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 课程列表页面
 */
public class StickoCourseSetListFragment extends BaseFragment {

    /**
     * Inflated root of this fragment; initData searches it for the seven slot layouts.
     */
    public View contentView;
    /**
     * Returned by ButterKnife.bind; onDestroy calls unbind on it, which nulls the three bound view
     * fields.
     */
    public Unbinder unbinder;

    @BindView(R.id.sv_scroll_bg)
    ObservableScrollView mScrollView;

    @BindView(R.id.ll_content_layout)
    LinearLayout mContentLayout;

    /**
     * Background whose height resizeCanScrollHeight sets from the course counts. Its layout params
     * are cast to FrameLayout.LayoutParams there, so its parent must be a FrameLayout.
     */
    @BindView(R.id.ll_content_bg_layout)
    LinearLayout mContentLayoutBg;

    /**
     * Slot layouts in fixed order, where index i holds the view for list position i, so
     * bindSetItem accepts positions 0 through 6 only.
     */
    public List<LinearLayout> setLayouts;
    public int minSetCount = 3;
    /**
     * Last height in pixels computed by the layout listener and applied to mContentLayoutBg.
     */
    public int canScrollHeight;
    /**
     * Tallies filled by bindSetList, in which not-ready courses and ready but inactive courses
     * both count as inactive. Each layout listener reads them when it fires and then sets both to
     * zero.
     */
    public int activeCount,inactiveCount;

    /**
     * Last list given to setLists.
     */
    public List<StickoCourseListInfo.List> lists = new ArrayList<>();

    @Override
    public View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_sticko_course_set_list, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        // Drops slots found in any earlier view, so initData below looks them up again in this
        // freshly inflated view instead of keeping references into the old one.
        setLayouts = null;

        initData();
        // Schedules a first height pass; if nothing has been counted when it fires, the background
        // is sized for the three-slot minimum.
        resizeCanScrollHeight();

        return contentView;
    }

    /**
     * Counts and binds each course in order; null or empty input changes nothing, not even the
     * height.
     */
    public final void bindSetList(List<StickoCourseListInfo.List> lists) {
        if (null != lists && lists.size() > 0) {

            for (int i = 0; i < lists.size(); i++) {

                StickoCourseListInfo.List list = lists.get(i);

                if (list.getNotReady()) {
                    //未准备好的课程
                    inactiveCount ++;
                } else {
                    //已准备好的课程，按是否激活计数
                    if (list.getIsActive()){
                        activeCount ++;
                    } else {
                        inactiveCount ++;
                    }
                }

                // Registering the listener on the last item, after all counts are in, means the
                // height pass at the next layout sees the whole tally rather than a partial one.
                if (i == lists.size() - 1) {
                    resizeCanScrollHeight();
                }
                //设置显示每个item中的内容
                bindSetItem(i, list);
            }
        }
    }

    /**
     * Built once per content view. The add order fixes which slot each list position maps to.
     */
    public final void initData() {
        if (null == setLayouts) {
            setLayouts = new ArrayList<>();
            setLayouts.add((LinearLayout) contentView.findViewById(R.id.set_one_layout));
            setLayouts.add((LinearLayout) contentView.findViewById(R.id.set_two_layout));
            setLayouts.add((LinearLayout) contentView.findViewById(R.id.set_three_layout));
            setLayouts.add((LinearLayout) contentView.findViewById(R.id.set_four_layout));
            setLayouts.add((LinearLayout) contentView.findViewById(R.id.set_five_layout));
            setLayouts.add((LinearLayout) contentView.findViewById(R.id.set_six_layout));
            setLayouts.add((LinearLayout) contentView.findViewById(R.id.set_seven_layout));
        }
    }

    /**
     * Fills one slot from a course. A ready course shows both names and the action row, loads its
     * symbol at 180 dp when active or 160 dp when not, and logs a show event. A not-ready course
     * shows the placeholder image and hides the text. A null item leaves the slot untouched.
     */
    public final void bindSetItem(int position, StickoCourseListInfo.List item) {
        if(null != item) {
            LinearLayout setLayout = setLayouts.get(position);

            SimpleDraweeView mImg=setLayout.findViewById(R.id.sdv_set_img);

            TextView zhText = setLayout.findViewById(R.id.tv_set_zh_name);
            zhText.setText(item.getName());

            TextView enText = setLayout.findViewById(R.id.tv_set_english_name);
            enText.setText(item.getNameEn());

            LinearLayout llAction = setLayout.findViewById(R.id.ll_action);

            TextView statusText = setLayout.findViewById(R.id.tv_learn_course);
            TextView tvRightArrow=setLayout.findViewById(R.id.tv_right_arrow);

            // Visibility is set back to VISIBLE here so that a slot which earlier showed a
            // not-ready course is restored when it is rebound.
            if (!item.getNotReady()) {//已准备好课程内容
                zhText.setVisibility(View.VISIBLE);
                enText.setVisibility(View.VISIBLE);
                llAction.setVisibility(View.VISIBLE);

                // Parallel lists for the analytics event: each value belongs to the name at the
                // same index, so LessonName pairs with the course name and Status pairs with
                // Activated or Unactivated.
                List<String> propertyName = new ArrayList<>();
                List<String> property  = new ArrayList<>();
                propertyName.clear();
                property.clear();
                propertyName.add("LessonName");
                propertyName.add("Status");
                property.add(item.getName());

                if (item.getIsActive()) {//已经激活课程
                    property.add("Activated");

                    if(null!=mImg){
                        // The image side matches activeHope in resizeCanScrollHeight: 180 dp
                        // converted to pixels for the current screen density.
                        int size=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, getResources().getDisplayMetrics());
                        FrescoUtils.setImageUrl(mImg,item.getSymbol(),size,size);
                    }
                    statusText.setText("学习");
                    statusText.setTextColor(Color.parseColor("#E81420"));
                    tvRightArrow.setTextColor(Color.parseColor("#E81420"));
                } else {//未激活课程
                    property.add("Unactivated");

                    if(null!=mImg){
                        int size=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources().getDisplayMetrics());
                        FrescoUtils.setImageUrl(mImg,item.getSymbol(),size,size);
                    }
                    statusText.setText("去激活");
                    statusText.setTextColor(getResources().getColor(R.color.cylebex_c2));
                    tvRightArrow.setTextColor(getResources().getColor(R.color.cylebex_c2));
                }

            	// Logged each time the slot is bound, so binding the same list again logs the
            	// event again.
            	BuryDataManager.getInstance().eventUb(getPageName(), "ShowCourse", propertyName, property);
            } else {//未准备好课程内容
                if(null!=mImg){
                    int size=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources().getDisplayMetrics());
                    FrescoUtils.setImageUrl(mImg, R.mipmap.ic_sticko_course_list_holder,size,size);
                }
                zhText.setVisibility(View.GONE);
                enText.setVisibility(View.GONE);
                llAction.setVisibility(View.GONE);
            }

            // The listener reads the item captured at bind time, and rebinding the slot replaces
            // it. Taps on a not-ready course do nothing.
            setLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!item.getNotReady()) {//已经准备好课程,点击打开课程页面或激活页面
                        List<String> propertyName = new ArrayList<>();
                        List<String> property  = new ArrayList<>();
                        propertyName.clear();
                        property.clear();
                        propertyName.add("LessonName");
                        propertyName.add("Status");
                        property.add(item.getName());

                        if (item.getIsActive()) {//已经激活该课程,直接打开课程页面
                            property.add("Activated");

                            // getActivity is null once the fragment is detached; the tap then only
                            // logs the event.
                            if (null != getActivity()) {
                                StickoCourseDetailActivity.openStickoCourseDetailActivity(getActivity(),item.get_id(),item.getName());
                            }
                        } else {//点击跳转到激活页面,激活课程
                            property.add("Unactivated");

                            if (null != getActivity()) {
                                StickoCourseActivationActivity.openStickoCourseActivationActivity(getActivity(),item.get_id(),item.getName());
                            }
                        }

                    	BuryDataManager.getInstance().eventUb(getPageName(), "ClickCourse", propertyName, property);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment whose view was never created, so there is nothing to
        // unbind.
        super.onDestroy();

        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    /**
     * Binds immediately, so setLayouts must already be built by getContentView before this is
     * called.
     */
    public void setLists(List<StickoCourseListInfo.List> lists) {
        this.lists = lists;
        bindSetList(lists);
    }

    @Override
    public String getPageName() {
        // Page name sent with every analytics event this fragment logs.
        return "Sticko";
    }

    public View getScrollView() {
        return mScrollView;
    }

    public void resizeCanScrollHeight() {
        //根据课程数量计算并设置mContentLayoutBg布局的高度
        ViewTreeObserver observer = mContentLayout.getViewTreeObserver();
        // The listener runs at the next global layout and removes itself first, so each
        // registration computes the height only once.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                StickoCourseSetListFragment fragment = StickoCourseSetListFragment.this;
                mContentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // All sizes are dp converted to pixels: a 2085 cap, a 120 header, 180 per active
                // slot, 160 per inactive slot and a 100 gap per slot.
                int maxHope = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2085, getResources().getDisplayMetrics());
                int headerHope=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,120,getResources().getDisplayMetrics());
                int activeHope=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,180,getResources().getDisplayMetrics());
                int inactiveHope=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,160,getResources().getDisplayMetrics());
                int gap=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,100,getResources().getDisplayMetrics());

                // Fewer than three counted courses are padded to three by treating the missing
                // ones as inactive; for example, one active and none inactive gives an
                // inactiveCount of 2.
                if(getActiveCount(fragment)+getInactiveCount(fragment) < 3){
                    setInactiveCount(fragment,3-getActiveCount(fragment));
                }

                // Height is header + active*180 + inactive*160 + total*100 - 20, all in dp. At
                // density 1 with two active and two inactive courses: 120 + 360 + 320 + 400 - 20 =
                // 1180 px.
                setCanScrollHeight(fragment,(int)(headerHope+getActiveCount(fragment)*activeHope+getInactiveCount(fragment)*inactiveHope +(getActiveCount(fragment)+getInactiveCount(fragment))*gap-0.2f*gap));
                // Seven courses, one for each slot, use the fixed 2085 dp height instead of the
                // sum.
                if((getActiveCount(fragment)+getInactiveCount(fragment))==7){
                    setCanScrollHeight(fragment,maxHope);
                }

                FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams)mContentLayoutBg.getLayoutParams();
                layoutParams.height=getCanScrollHeight(fragment);
                mContentLayoutBg.setLayoutParams(layoutParams);

                // Clearing the tallies here lets the next bindSetList count from zero.
                setActiveCount(fragment,0);
                setInactiveCount(fragment,0);
                Log.d("demo_dev","canScrollHeight is "+getCanScrollHeight(fragment));
            }
        });
    }

    /**
     * Static accessors that take the fragment explicitly; the layout listener reaches the height
     * and count fields only through these.
     */
    public static int getCanScrollHeight(StickoCourseSetListFragment f){
        return f.canScrollHeight;
    }

    public static void setCanScrollHeight(StickoCourseSetListFragment f,int height){
        f.canScrollHeight=height;
    }

    public static int getActiveCount(StickoCourseSetListFragment f){
        return f.activeCount;
    }

    public static void setActiveCount(StickoCourseSetListFragment f,int count){
        f.activeCount=count;
    }

    public static int getInactiveCount(StickoCourseSetListFragment f){
        return f.inactiveCount;
    }

    public static void setInactiveCount(StickoCourseSetListFragment f,int count){
        f.inactiveCount=count;
    }

}
