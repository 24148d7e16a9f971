/*
 * Shows course packs in seven fixed slots of a scrolling layout and sizes a background layer to
 * match them. setLists stores the list, and bindLists walks it once: it counts active packs
 * against inactive or placeholder ones and fills the slot at the same index through bindItem.
 * After the last item it registers a one-shot layout listener through resizeCanScrollHeight, which
 * turns those counts into a pixel height for mContentLayoutBg. Active packs open the detail screen
 * and inactive ones open the activation screen, and showing or tapping a real pack logs a tracking
 * event.
 */
package com.cylebex.enlighten.fragment;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.sticko.StickoCourseActivationActivity;
import com.cylebex.enlighten.activity.sticko.StickoCourseDetailActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.StickoCourseListInfo;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.view.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

public class StickoCourseSetListFragment extends BaseFragment {

    @BindView(R.id.sv_scroll_bg)
    ObservableScrollView mScrollView;
    @BindView(R.id.ll_content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.ll_content_bg_layout)
    LinearLayout mContentLayoutBg;
    private Unbinder unbinder;
    private View rootView;
    /**
     * The seven slot layouts, in order. The item at list index i is drawn into setLayouts.get(i),
     * so an eighth entry has no slot and get throws.
     */
    private List<LinearLayout> setLayouts;
    /**
     * Background height in pixels, last computed by resizeCanScrollHeight.
     */
    private int contentHeight;
    /**
     * Least number of items the background height allows for; a shorter list is padded with slots
     * of inactive height.
     */
    private int minCount = 3;
    /**
     * Both counters build up in bindLists and are reset to zero at the start of each bind.
     */
    private int activeCount;//满足激活条件的知识包个数
    private int inactiveCount;//满足未激活条件的知识包个数
    private List<StickoCourseListInfo.List> lists = new ArrayList<>();

    public StickoCourseSetListFragment() {
    }

    @Override
    protected View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sticko_course_set_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // initLayouts looks the slots up under rootView, so it must run after inflation. The
        // resize here runs before any data arrives, so with both counts at zero it sizes for three
        // inactive slots (120 + 480 + 300 − 20 = 880 dp).
        initLayouts();
        resizeCanScrollHeight();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Unbinding nulls the three bound view fields, so they must not be used after
            // onDestroy.
            unbinder.unbind();
        }
    }

    private void initLayouts() {
        if (rootView != null) {
            setLayouts = new ArrayList<>();
            setLayouts.add((LinearLayout) rootView.findViewById(R.id.set_one_layout));
            setLayouts.add((LinearLayout) rootView.findViewById(R.id.set_two_layout));
            setLayouts.add((LinearLayout) rootView.findViewById(R.id.set_three_layout));
            setLayouts.add((LinearLayout) rootView.findViewById(R.id.set_four_layout));
            setLayouts.add((LinearLayout) rootView.findViewById(R.id.set_five_layout));
            setLayouts.add((LinearLayout) rootView.findViewById(R.id.set_six_layout));
            setLayouts.add((LinearLayout) rootView.findViewById(R.id.set_seven_layout));
        }
    }

    public void resizeCanScrollHeight() {
        // The height is applied once the content layout has been laid out. The listener removes
        // itself first, so each call sizes the background exactly once.
        mContentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mContentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Each dp constant is converted to pixels for the current screen density on its
                // own, so rounding happens per term.
                int wholeContentHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2085, getResources().getDisplayMetrics());
                int bottomGrayLayoutHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
                int activeItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, getResources().getDisplayMetrics());
                int inactiveItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources().getDisplayMetrics());
                int itemSpaceHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());

                // The padding writes to the field itself: with one active pack, inactiveCount
                // stays at 2 until the next bind resets it.
                if (activeCount + inactiveCount < minCount) {
                    inactiveCount = minCount - activeCount;
                }
                // Gray footer, plus each item's own height, plus one spacing per item, less a
                // fifth of one spacing. Example with 2 active and 1 inactive: 120 + 360 + 160 +
                // 300 − 20 = 920 dp.
                contentHeight = (int) (bottomGrayLayoutHeight + activeCount * activeItemHeight + inactiveCount * inactiveItemHeight + (activeCount + inactiveCount) * itemSpaceHeight - itemSpaceHeight * 0.2f);
                // When all seven slots are filled, the fixed full height of 2085 dp replaces the
                // sum.
                if (activeCount + inactiveCount == 7) {
                    contentHeight = wholeContentHeight;
                }
                // The cast requires mContentLayoutBg to sit inside a FrameLayout.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mContentLayoutBg.getLayoutParams();
                layoutParams.height = contentHeight;
                mContentLayoutBg.setLayoutParams(layoutParams);

                Log.d("alexdev", "canScrollHeight is " + contentHeight);
            }
        });
    }

    /**
     * A null or empty list is stored but binds nothing, so the previous slots and counts stay as
     * they were.
     */
    public void setLists(List<StickoCourseListInfo.List> lists) {
        this.lists = lists;
        bindLists(lists);
    }

    private void bindLists(List<StickoCourseListInfo.List> lists) {
        if (lists != null && lists.size() > 0) {
            // Resetting here means this bind counts from zero instead of adding to the
            // previous totals.
            activeCount = 0;
            inactiveCount = 0;
            // Placeholders count as inactive, so their slots get the inactive height.
            for (int i = 0; i < lists.size(); i++) {
                StickoCourseListInfo.List info = lists.get(i);
                if (!info.getNotReady()) {//不是占位符
                    if (info.getIsActive()) {
                        activeCount++;
                    } else {
                        inactiveCount++;
                    }
                } else {//是占位符
                    inactiveCount++;
                }
                // Registered during the last iteration, after every count has been added; the
                // listener reads the counts later, on the next layout pass.
                if (i == lists.size() - 1) {
                    resizeCanScrollHeight();
                }
                bindItem(i, info);
            }
        }
    }

    /**
     * Real packs show their names and an action row. Active ones load a 180 dp symbol image and a
     * red learn action; inactive ones load a 160 dp image and an activation action in the theme
     * colour. Placeholders show the fixed holder image and hide the texts and the action row.
     * These image sizes match the item heights used in resizeCanScrollHeight.
     */
    private void bindItem(int position, final StickoCourseListInfo.List info) {
        if (info != null) {
            LinearLayout setLayout = setLayouts.get(position);
            SimpleDraweeView imageView = (SimpleDraweeView) setLayout.findViewById(R.id.sdv_set_img);
            TextView zhTextView = (TextView) setLayout.findViewById(R.id.tv_set_zh_name);
            zhTextView.setText(info.getName());
            TextView enTextView = (TextView) setLayout.findViewById(R.id.tv_set_english_name);
            enTextView.setText(info.getNameEn());
            LinearLayout actionLayout = (LinearLayout) setLayout.findViewById(R.id.ll_action);
            TextView actionTextView = (TextView) setLayout.findViewById(R.id.tv_learn_course);
            TextView rightArrowTextView = (TextView) setLayout.findViewById(R.id.tv_right_arrow);

            if (!info.getNotReady()) {//不是占位符
                zhTextView.setVisibility(View.VISIBLE);
                enTextView.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.VISIBLE);

                // Values pair with keys by index: LessonName gets the pack name, and Status gets
                // Activated or Unactivated.
                List<String> keyList = new ArrayList<>();
                List<String> valueList = new ArrayList<>();
                keyList.clear();
                valueList.clear();
                keyList.add("LessonName");
                keyList.add("Status");
                valueList.add(info.getName());

                if (info.getIsActive()) {
                    valueList.add("Activated");

                    if (imageView != null) {
                        int imageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, getResources().getDisplayMetrics());
                        FrescoUtils.setImageUrl(imageView, info.getSymbol(), imageWidth, imageWidth);
                    }
                    actionTextView.setText("学习");
                    actionTextView.setTextColor(Color.parseColor("#E81420"));
                    rightArrowTextView.setTextColor(Color.parseColor("#E81420"));
                } else {
                    valueList.add("Unactivated");

                    if (imageView != null) {
                        int imageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources().getDisplayMetrics());
                        FrescoUtils.setImageUrl(imageView, info.getSymbol(), imageWidth, imageWidth);
                    }
                    actionTextView.setText("去激活");
                    actionTextView.setTextColor(getResources().getColor(R.color.cylebex_c2));
                    rightArrowTextView.setTextColor(getResources().getColor(R.color.cylebex_c2));
                }

                //知识包展现埋点
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowCourse", keyList, valueList);

            } else {//是占位符
                if (imageView != null) {
                    int imageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources().getDisplayMetrics());
                    FrescoUtils.setImageUrl(imageView, R.mipmap.ic_sticko_course_list_holder, imageWidth, imageWidth);
                }
                zhTextView.setVisibility(View.GONE);
                enTextView.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
            }

            // The listener captures info, so it acts on the pack bound last into this slot, and
            // for placeholders it does nothing. When the fragment is detached, the screen launch
            // is skipped but the click event is still logged.
            setLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!info.getNotReady()) {//不是占位符
                        //知识包点击埋点
                        List<String> keyList = new ArrayList<>();
                        List<String> valueList = new ArrayList<>();
                        keyList.clear();
                        valueList.clear();
                        keyList.add("LessonName");
                        keyList.add("Status");
                        valueList.add(info.getName());
                        if (info.getIsActive()) {
                            valueList.add("Activated");
                            if (getActivity() != null) {
                                StickoCourseDetailActivity.openStickoCourseDetailActivity(getActivity(), info.get_id(), info.getName());
                            }
                        } else {
                            valueList.add("Unactivated");
                            if (getActivity() != null) {
                                StickoCourseActivationActivity.openStickoCourseActivationActivity(getActivity(), info.get_id(), info.getName());
                            }
                        }
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCourse", keyList, valueList);
                    }
                }
            });
        }
    }

    /**
     * Returns the bound ObservableScrollView, which is null after onDestroy unbinds.
     */
    public View getScrollView() {
        return mScrollView;
    }

    /**
     * Page name passed with every tracking event this fragment logs.
     */
    @Override
    protected String getPageName() {
        //页面名称
        return "Sticko";
    }
}
