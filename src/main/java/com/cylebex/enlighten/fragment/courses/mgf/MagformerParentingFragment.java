/*
 * Shows a course's family lessons as one scrolling list under up to three level tabs, with a
 * header image and description for the selected tab. updateByCourseInfo stores the course and,
 * once the views exist, builds the tabs, fills the adapter and scrolls to the last learned lesson;
 * getContentView replays a course that arrived earlier. A tab click selects its tab and scrolls to
 * that level's first list position, while manual scrolling selects the tab matching the first
 * fully visible lesson's rate. _selectedTab is the shared state: the select methods restyle tabs
 * from it and refreshHeader reads it, so setupTabs must give each tab its GradientDrawable
 * background before any select call.
 */
package com.cylebex.enlighten.fragment.courses.mgf;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.adapter.MagformerParentingAdapter;
import com.cylebex.enlighten.adapter.TopLayoutManager;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MgfCourseInfo;
import com.cylebex.enlighten.fragment.base.BaseFragment;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.MDTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * MGF亲子-课程列表
 */
public class MagformerParentingFragment extends BaseFragment {

    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView  courseListRv;
    @BindView(R.id.tab1)
    LinearLayout  llTab1;
    @BindView(R.id.tab1Level)
    MDTextView    txtTab1Level;
    @BindView(R.id.tab1Title)
    TextView      txtTab1Title;
    @BindView(R.id.tab2)
    LinearLayout  llTab2;
    @BindView(R.id.tab2Level)
    MDTextView    txtTab2Level;
    @BindView(R.id.tab2Title)
    TextView      txtTab2Title;
    @BindView(R.id.tab3)
    LinearLayout  llTab3;
    @BindView(R.id.tab3Level)
    MDTextView    txtTab3Level;
    @BindView(R.id.tab3Title)
    TextView      txtTab3Title;
    @BindView(R.id.img)
    SimpleDraweeView courseImg;
    @BindView(R.id.txtDescription)
    TextView      txtDescription;

    public MagformerParentingAdapter adapter;
    public LinearLayoutManager       layoutManager;

    public MgfCourseInfo courseInfo;
    /**
     * This is true from a tab click or restore scroll until the list next goes idle. While it is
     * set, onScrolled does not switch tabs as the smooth scroll passes other levels' lessons.
     */
    public boolean isTabClickScrolling;
    /**
     * These pixel values are computed once when the class loads. A selected tab gets LARGE_PADDING
     * on both sides; a deactivated one gets SMALL_PADDING on the left and TINY_PADDING on the
     * right. Both use VERTICAL_PADDING on top.
     */
    public static final int SMALL_PADDING = ScreenUtils.dp2px(10.0F);
    public static final int TINY_PADDING = ScreenUtils.dp2px(7.0F);
    public static final int LARGE_PADDING = ScreenUtils.dp2px(14.0F);
    public static final int VERTICAL_PADDING = ScreenUtils.dp2px(5.0F);
    /**
     * Index of the selected tab, 0 to 2, which is also its index into courseInfo.familyLessons.
     */
    public int _selectedTab = 0;

    @Override
    public String getPageName() {
        return "MagCourse";
    }

    @Override
    public View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_magformer_parenting, container, false);
        // initView must come after bind because it configures courseListRv. It must also come
        // before updateByCourseInfo, which needs the adapter.
        ButterKnife.bind(this, view);
        initView();
        // A course that came before this view is shown now.
        if (courseInfo != null) updateByCourseInfo(courseInfo);
        return view;
    }

    /**
     * Reads the family lesson at _selectedTab, so callers set _selectedTab first. It recolors the
     * description's existing background, which must be a GradientDrawable, with that lesson's
     * theme color, then shows its text and image.
     */
    public final void refreshHeader() {
        MgfCourseInfo.FamilyLesson familyLesson = courseInfo.familyLessons.get(_selectedTab);

        GradientDrawable descriptionDrawable = (GradientDrawable) txtDescription.getBackground();
        descriptionDrawable.setColor(Util.parseColor(familyLesson.themeColor));
        txtDescription.setBackground(descriptionDrawable);
        txtDescription.setText(familyLesson.description);

        // Load image
        FrescoUtils.setImageUrl(courseImg, familyLesson.image);
    }

    public final void initView() {
        layoutManager = new TopLayoutManager(getContext(), LinearLayoutManager.VERTICAL, 1, false);
        courseListRv.setLayoutManager(layoutManager);

        adapter = new MagformerParentingAdapter(getContext(), getPageName());
        courseListRv.setAdapter(adapter);

        courseListRv.addOnScrollListener(scrollListener);
    }

    @OnClick(R.id.tab1)
    public void clickTab1(View view) {
        // Set before the scroll starts so the scroll listener leaves the tab chosen here alone
        // until the list settles. The scroll targets treat the list as each family lesson's
        // lessons back to back in tab order.
        isTabClickScrolling = true;
        selectTab1();
        courseListRv.smoothScrollToPosition(0);
        BuryDataManager.getInstance().eventUb(getPageName(),"ClickL1");
    }

    @OnClick(R.id.tab2)
    public void clickTab2(View view) {
        isTabClickScrolling = true;
        selectTab2();
        // Tab 2 begins right after the first family lesson's lessons: with 5 of them, it scrolls
        // to position 5.
        courseListRv.smoothScrollToPosition(courseInfo.familyLessons.get(0).lessons.size());
        BuryDataManager.getInstance().eventUb(getPageName(),"ClickL2");
    }

    @OnClick(R.id.tab3)
    public void clickTab3(View view) {
        isTabClickScrolling = true;
        selectTab3();
        // Skips the lessons of the first two family lessons: with 5 and 8 lessons, tab 3 starts at
        // position 13.
        int position = courseInfo.familyLessons.get(0).lessons.size() + courseInfo.familyLessons.get(1).lessons.size();
        courseListRv.smoothScrollToPosition(position);
        BuryDataManager.getInstance().eventUb(getPageName(),"ClickL3");
    }

    /**
     * Maps a lesson rate to a tab index: L3 gives 2, L2 gives 1, and L1, null or any other value
     * gives 0.
     */
    public final int tabIndexOfLevel(String level) {
        if (TextUtils.equals("L3", level)) {
            return 2;
        } else if (TextUtils.equals("L2", level)) {
            return 1;
        }
        return 0;
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Idle marks the end of a smooth scroll, so tab tracking by scroll position resumes
            // from here.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isTabClickScrolling = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (isTabClickScrolling) {
                return;
            }

            // Ignore partial collapsed child view.
            int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            // The layout manager gives -1 when no item is fully in view, and then the tab is left
            // as it is.
            if (firstCompletelyVisibleItemPosition < 0) return;

            // Get the first completely visible list item
            MgfCourseInfo.Lesson lesson = adapter.getLessonByPosition(firstCompletelyVisibleItemPosition);
            String previous = getLevelName();

            // Only a change of rate selects a new tab. For example, with tab 1 selected, a lesson
            // rated L2 selects tab 2, while another L1 lesson does nothing. A null lesson is
            // skipped.
            if (null != lesson && !TextUtils.equals(previous, lesson.rate)) {
                selectTabForLevel(lesson.rate);
            }
        }
    };

    public final void setupTabs() {
        // Null or empty family lessons leave the tabs, description and image untouched.
        if (null == courseInfo.familyLessons || courseInfo.familyLessons.size() <= 0) return;

        // Shows as many tabs as there are family lessons; a count above three matches no case and
        // changes no visibility.
        switch (courseInfo.familyLessons.size()) {
            case 1:
                llTab1.setVisibility(View.VISIBLE);
                break;
            case 2:
                llTab2.setVisibility(View.VISIBLE);
                llTab1.setVisibility(View.VISIBLE);
                break;
            case 3:
                llTab3.setVisibility(View.VISIBLE);
                llTab2.setVisibility(View.VISIBLE);
                llTab1.setVisibility(View.VISIBLE);
                break;
        }

        // Each visible tab gets a new rounded GradientDrawable, which the select and deactivate
        // methods later cast and recolor. Tab 1 starts in its selected color.
        if (llTab1.getVisibility() == View.VISIBLE) {
            GradientDrawable llTab1Drawable = new GradientDrawable();
            llTab1Drawable.setShape(GradientDrawable.RECTANGLE);
            llTab1Drawable.setCornerRadius(ScreenUtils.dp2px(14.0F));
            llTab1Drawable.setColor(Util.parseColor(courseInfo.familyLessons.get(0).themeColor));
            llTab1.setBackground(llTab1Drawable);
        }

        if (llTab2.getVisibility() == View.VISIBLE) {
            GradientDrawable llTab2Drawable = new GradientDrawable();
            llTab2Drawable.setShape(GradientDrawable.RECTANGLE);
            llTab2Drawable.setCornerRadius(ScreenUtils.dp2px(14.0F));
            // Tabs 2 and 3 start with the same prefixed color strings their deactivate methods
            // use, so they open looking unselected.
            llTab2Drawable.setColor(Util.parseColor("4d" + courseInfo.familyLessons.get(1).themeColor));
            llTab2.setBackground(llTab2Drawable);
        }

        if (llTab3.getVisibility() == View.VISIBLE) {
            GradientDrawable llTab3Drawable = new GradientDrawable();
            llTab3Drawable.setShape(GradientDrawable.RECTANGLE);
            llTab3Drawable.setCornerRadius(ScreenUtils.dp2px(14.0F));
            llTab3Drawable.setColor(Util.parseColor("66" + courseInfo.familyLessons.get(2).themeColor));
            llTab3.setBackground(llTab3Drawable);
        }

        // The tabs are drawn for tab 1, so the selection and its styling return to tab 1.
        if (_selectedTab != 0 && _selectedTab < courseInfo.familyLessons.size()) selectTab1();
        else _selectedTab = 0;

        // Description
        GradientDrawable transparentDrawable = new GradientDrawable();
        transparentDrawable.setShape(GradientDrawable.RECTANGLE);
        transparentDrawable.setCornerRadius(ScreenUtils.dp2px(14.0F));
        // The description and image start from the first family lesson, matching the tab 1
        // selection above.
        transparentDrawable.setColor(Util.parseColor(courseInfo.familyLessons.get(0).themeColor));
        txtDescription.setBackground(transparentDrawable);
        txtDescription.setText(courseInfo.familyLessons.get(0).description);

        // Load image
        FrescoUtils.setImageUrl(courseImg, courseInfo.familyLessons.get(0).image);
    }

    /**
     * Styles tab 1 as selected (22sp level, 14sp title, wide padding), then deactivates the tab
     * recorded in _selectedTab; if tab 1 was already selected, none is deactivated. _selectedTab
     * is updated before refreshHeader, which reads it.
     */
    public final void selectTab1() {
        // The cast holds only after setupTabs has given the tab its GradientDrawable.
        GradientDrawable llTab1Drawable = (GradientDrawable) llTab1.getBackground();
        llTab1Drawable.setColor(Util.parseColor(courseInfo.familyLessons.get(0).themeColor));
        llTab1.setBackground(llTab1Drawable);
        txtTab1Level.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        txtTab1Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        llTab1.setPadding(LARGE_PADDING, VERTICAL_PADDING, LARGE_PADDING, 0);

        switch (_selectedTab) {
            case 1:
                deactivateTab2();
                break;
            case 2:
                deactivateTab3();
                break;
        }
        _selectedTab = 0;
        refreshHeader();
    }

    public final void selectTab2() {
        GradientDrawable llTab2Drawable = (GradientDrawable) llTab2.getBackground();
        llTab2Drawable.setColor(Util.parseColor(courseInfo.familyLessons.get(1).themeColor));
        llTab2.setBackground(llTab2Drawable);
        txtTab2Level.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        txtTab2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        llTab2.setPadding(LARGE_PADDING, VERTICAL_PADDING, LARGE_PADDING, 0);

        // Only the previously selected tab is deactivated. When tab 2 was already selected,
        // neither branch runs and only its own styling is reapplied.
        if (_selectedTab == 0)
            deactivateTab1();
        if (_selectedTab == 2)
            deactivateTab3();
        _selectedTab = 1;
        refreshHeader();
    }

    public final void selectTab3() {
        GradientDrawable llTab3Drawable = (GradientDrawable) llTab3.getBackground();
        llTab3Drawable.setColor(Util.parseColor(courseInfo.familyLessons.get(2).themeColor));
        llTab3.setBackground(llTab3Drawable);
        txtTab3Level.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        txtTab3Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        llTab3.setPadding(LARGE_PADDING, VERTICAL_PADDING, LARGE_PADDING, 0);

        if (_selectedTab == 0)
            deactivateTab1();
        if (_selectedTab == 1)
            deactivateTab2();
        _selectedTab = 2;
        refreshHeader();
    }

    /**
     * Does nothing when the level maps to the current tab, so scroll events do not restyle tabs or
     * reload the header image. The default branch is never reached, since tabIndexOfLevel returns
     * only 0 to 2.
     */
    public final void selectTabForLevel(String level) {
        int index = tabIndexOfLevel(level);
        if (index != _selectedTab) {
            switch (index) {
                case 0:
                    selectTab1();
                    break;
                case 1:
                    selectTab2();
                    break;
                case 2:
                    selectTab3();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Restores a tab's unselected look: a prefixed theme color string, a 16sp level, a 12sp title
     * and the narrower padding. It leaves _selectedTab alone; the select methods call it and then
     * update the index.
     */
    public final void deactivateTab1() {
        GradientDrawable llTab1Drawable = (GradientDrawable) llTab1.getBackground();
        llTab1Drawable.setColor(Util.parseColor("66" + courseInfo.familyLessons.get(0).themeColor));
        llTab1.setBackground(llTab1Drawable);
        txtTab1Level.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txtTab1Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        llTab1.setPadding(SMALL_PADDING, VERTICAL_PADDING, TINY_PADDING, 0);
    }

    public final void deactivateTab2() {
        GradientDrawable llTab2Drawable = (GradientDrawable) llTab2.getBackground();
        llTab2Drawable.setColor(Util.parseColor("4d" + courseInfo.familyLessons.get(1).themeColor));
        llTab2.setBackground(llTab2Drawable);
        txtTab2Level.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txtTab2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        llTab2.setPadding(SMALL_PADDING, VERTICAL_PADDING, TINY_PADDING, 0);
    }

    public final void deactivateTab3() {
        GradientDrawable llTab3Drawable = (GradientDrawable) llTab3.getBackground();
        llTab3Drawable.setColor(Util.parseColor("66" + courseInfo.familyLessons.get(2).themeColor));
        llTab3.setBackground(llTab3Drawable);
        txtTab3Level.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txtTab3Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        llTab3.setPadding(SMALL_PADDING, VERTICAL_PADDING, TINY_PADDING, 0);
    }

    /**
     * May be called before or after the view is created. Before, it only stores the course for
     * getContentView to apply.
     */
    public void updateByCourseInfo(MgfCourseInfo mgfCourseInfo) {
        courseInfo = mgfCourseInfo;
        // Before the view exists the course is kept: getContentView shows it.
        if (llTab1 == null) return;

        setupTabs();

        adapter.setFamilyLessons(courseInfo.familyLessons);

        // scroll to last learning
        String lastLearnId = Preferences.getMgfCourseLastLearn();
        // With no saved lesson or no family lessons, the scroll position and selected tab stay as
        // they are.
        if (TextUtils.isEmpty(lastLearnId) || courseInfo.familyLessons == null)
            return;

        // Flattens the lessons in family lesson order, so an index here is the same list position
        // the tab scroll targets use.
        List<MgfCourseInfo.Lesson> lessonList = new ArrayList<>();
        for (MgfCourseInfo.FamilyLesson familyLesson : courseInfo.familyLessons) {
            lessonList.addAll(familyLesson.lessons);
        }

        int index = 0;
        String level = "";
        // Stops at the first lesson whose id matches the saved one and keeps its rate. For
        // example, a match at index 7 with rate L2 selects tab 2 and scrolls to 7.
        for (; index < lessonList.size(); index++) {
            MgfCourseInfo.Lesson lesson = lessonList.get(index);
            if (TextUtils.equals(lastLearnId, lesson._id)) {
                level = lesson.rate;
                break;
            }
        }
        // not found: scroll to the top
        if (index >= lessonList.size())
            index = 0;

        // If no lesson matched, index is 0 and level is still empty, which tabIndexOfLevel maps to
        // tab 1. The flag stops onScrolled from switching tabs during this smooth scroll.
        isTabClickScrolling = true;
        // update tab
        selectTabForLevel(level);
        courseListRv.smoothScrollToPosition(index);
    }

    /**
     * Reverses tabIndexOfLevel for indices 0 to 2; any other index reads as L3. onScrolled
     * compares the result with a lesson's rate to decide whether the tab must change.
     */
    public final String getLevelName() {
        String level;
        if (_selectedTab == 0)
            level = "L1";
        else if (_selectedTab == 1)
            level = "L2";
        else
            level = "L3";
        return level;
    }
}
