/*
 * Shows a parenting course page: up to three level tabs above a vertical lesson list, plus a
 * description box and image for the selected level. updateByCourseInfo stores the course, builds
 * the tab backgrounds in showFamilyTabs, feeds the adapter and scrolls to the last learned lesson.
 * Tab clicks and list scrolling both go through the activateTab methods, which restyle the chosen
 * tab, deactivate the previous one, update selectedLevel and refresh the description. The
 * ignoreScroll flag keeps a programmatic scroll from changing the chosen tab until the list goes
 * idle. All tab styling casts backgrounds created in showFamilyTabs, so that method must run
 * first.
 */
package com.cylebex.enlighten.activity.magformer;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.adapter.MagformerParentingAdapter;
import com.cylebex.enlighten.adapter.TopLayoutManager;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.fragment.BaseFragment;
import com.cylebex.enlighten.model.MgfCourseInfo;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.MDTextView;

import java.util.ArrayList;
import java.util.List;

public class MagformerParentingFragment extends BaseFragment {
    /**
     * Pixel paddings are converted once when the class loads; inactive tabs get 10 dp and 7 dp
     * sides, and the active tab gets 14 dp on both sides.
     */
    private static int inactivePaddingStart = ScreenUtils.dp2px(10);
    private static int inactivePaddingEnd = ScreenUtils.dp2px(7);
    private static int activePaddingSide = ScreenUtils.dp2px(14);
    private static int tabPaddingTop = ScreenUtils.dp2px(5);

    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView courseListRv;
    /**
     * Kept as a field so the scroll listener can ask for the first fully visible row.
     */
    private LinearLayoutManager layoutManager;
    private MagformerParentingAdapter adapter;
    /**
     * Set only by updateByCourseInfo; every tab and description method reads familyLessons from
     * it, so none of them may run before it is set.
     */
    private MgfCourseInfo courseInfo;

    @BindView(R.id.tab1)
    LinearLayout llTab1;
    @BindView(R.id.tab1Level)
    MDTextView txtTab1Level;
    @BindView(R.id.tab1Title)
    TextView txtTab1Title;

    @BindView(R.id.tab2)
    LinearLayout llTab2;
    @BindView(R.id.tab2Level)
    MDTextView txtTab2Level;
    @BindView(R.id.tab2Title)
    TextView txtTab2Title;

    @BindView(R.id.tab3)
    LinearLayout llTab3;
    @BindView(R.id.tab3Level)
    MDTextView txtTab3Level;
    @BindView(R.id.tab3Title)
    TextView txtTab3Title;

    @BindView(R.id.course_img)
    SimpleDraweeView courseImg;
    @BindView(R.id.txtDescription)
    TextView txtDescription;

    // 手动切换tab时，忽略RecyclerView的滑动回调
    private boolean ignoreScroll;

    /**
     * Index of the active tab: 0, 1 or 2, matching rates L1, L2 and L3 and the positions in
     * familyLessons.
     */
    private int selectedLevel = 0;

    @Override
    protected View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_magformer_parenting, container, false);
        // Binding must come before initRecyclerView, which uses courseListRv.
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        layoutManager = new TopLayoutManager(getContext(), LinearLayoutManager.VERTICAL, 1, false);
        courseListRv.setLayoutManager(layoutManager);
        adapter = new MagformerParentingAdapter(getContext(), getPageName());
        courseListRv.setAdapter(adapter);

        courseListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A scroll started by a tab click or by updateByCourseInfo sets ignoreScroll, and
                // only this idle state clears it, so rows passing by on the way do not override
                // the chosen tab.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ignoreScroll = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (ignoreScroll)
                    return;

                // The result is negative when no row is fully visible, for example when one row is
                // taller than the list; nothing changes then.
                int firstVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisiblePos < 0)
                    return;

                MgfCourseInfo.Lesson lesson = adapter.getLessonByPosition(firstVisiblePos);
                String currentLevel = getCurrentLevel();
                // Switches tabs only when the top row belongs to another level; for example, an L2
                // lesson on top while L1 is selected calls selectLevel("L2").
                if (lesson != null && !TextUtils.equals(currentLevel, lesson.rate)) {
                    selectLevel(lesson.rate);
                }
            }
        });
    }

    private String getCurrentLevel() {
        // Any index other than 0 or 1 maps to "L3".
        return selectedLevel == 0 ? "L1" : selectedLevel == 1 ? "L2" : "L3";
    }

    /**
     * Unknown, null or empty rates fall back to index 0, so a lesson id that updateByCourseInfo
     * cannot find ends on tab 1.
     */
    private int indexOfLevel(String rate) {
        if (TextUtils.equals("L3", rate))
            return 2;

        if (TextUtils.equals("L2", rate))
            return 1;

        return 0;
    }

    private void selectLevel(String rate) {
        int level = indexOfLevel(rate);
        // Skips restyling and reloading the description when that level is already active.
        if (level == selectedLevel)
            return;

        switch (level) {
            case 0:
                activateTab1();
                break;
            case 1:
                activateTab2();
                break;
            case 2:
                activateTab3();
                break;
        }
    }

    private void showFamilyTabs() {
        // A null or empty list shows no tabs and leaves the description and image unset.
        if (courseInfo.familyLessons == null || courseInfo.familyLessons.size() <= 0)
            return;

        // Cases fall through, so size 3 shows tabs 3, 2 and 1, and size 2 shows tabs 2 and 1.
        switch (courseInfo.familyLessons.size()) {
            case 3:
                llTab3.setVisibility(View.VISIBLE);
            case 2:
                llTab2.setVisibility(View.VISIBLE);
            case 1:
                llTab1.setVisibility(View.VISIBLE);
        }

        // Each visible tab gets its own GradientDrawable, which the activate and deactivate
        // methods later cast and recolor. Tab 1 takes the plain theme color as the initially
        // selected tab, while tabs 2 and 3 get a prefixed color.
        if (llTab1.getVisibility() == View.VISIBLE) {
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.RECTANGLE);
            bg.setCornerRadius(ScreenUtils.dp2px(14));
            bg.setColor(Util.parseColor(courseInfo.familyLessons.get(0).themeColor));
            llTab1.setBackground(bg);
        }

        if (llTab2.getVisibility() == View.VISIBLE) {
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.RECTANGLE);
            bg.setCornerRadius(ScreenUtils.dp2px(14));
            bg.setColor(Util.parseColor("4d" + courseInfo.familyLessons.get(1).themeColor));
            llTab2.setBackground(bg);
        }

        if (llTab3.getVisibility() == View.VISIBLE) {
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.RECTANGLE);
            bg.setCornerRadius(ScreenUtils.dp2px(14));
            bg.setColor(Util.parseColor("66" + courseInfo.familyLessons.get(2).themeColor));
            llTab3.setBackground(bg);
        }

        // The description box starts with the first family's color, text and image, to match
        // selectedLevel 0.
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setCornerRadius(ScreenUtils.dp2px(14));
        bg.setColor(Util.parseColor(courseInfo.familyLessons.get(0).themeColor));
        txtDescription.setBackground(bg);
        txtDescription.setText(courseInfo.familyLessons.get(0).description);

        FrescoUtils.setImageUrl(courseImg, courseInfo.familyLessons.get(0).image);
    }

    private void updateDescription() {
        // Reuses the GradientDrawable set up in showFamilyTabs; calling this earlier would fail
        // the cast.
        MgfCourseInfo.FamilyLesson lesson = courseInfo.familyLessons.get(selectedLevel);
        GradientDrawable bg = (GradientDrawable) txtDescription.getBackground();
        bg.setColor(Util.parseColor(lesson.themeColor));
        txtDescription.setBackground(bg);
        txtDescription.setText(lesson.description);
        FrescoUtils.setImageUrl(courseImg, lesson.image);
    }

    @OnClick(R.id.tab1)
    public void clickTab1(View v) {
        // Set before scrolling so the scroll callbacks do not pick a tab from rows passed on the
        // way to the top.
        ignoreScroll = true;
        activateTab1();
        courseListRv.smoothScrollToPosition(0);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickL1");
    }

    private void activateTab1() {
        GradientDrawable bg = (GradientDrawable) llTab1.getBackground();
        bg.setColor(Util.parseColor(courseInfo.familyLessons.get(0).themeColor));
        llTab1.setBackground(bg);

        txtTab1Level.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        txtTab1Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        llTab1.setPadding(activePaddingSide, tabPaddingTop, activePaddingSide, 0);

        // Only the previously active tab is restyled as inactive; the check reads the old
        // selectedLevel, so it must come before the assignment below.
        if (selectedLevel == 1)
            deactivateTab2();
        else if (selectedLevel == 2)
            deactivateTab3();

        selectedLevel = 0;
        // updateDescription reads selectedLevel, so it has to run after the assignment.
        updateDescription();
    }

    private void deactivateTab1() {
        GradientDrawable bg = (GradientDrawable) llTab1.getBackground();
        bg.setColor(Util.parseColor("66" + courseInfo.familyLessons.get(0).themeColor));
        llTab1.setBackground(bg);

        txtTab1Level.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txtTab1Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        llTab1.setPadding(inactivePaddingStart, tabPaddingTop, inactivePaddingEnd, 0);
    }

    @OnClick(R.id.tab2)
    public void clickTab2(View v) {
        ignoreScroll = true;
        activateTab2();
        // The target position is the lesson count of the first family; for example, with 5 L1
        // lessons the list scrolls to position 5.
        int pos = courseInfo.familyLessons.get(0).lessons.size();
        courseListRv.smoothScrollToPosition(pos);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickL2");
    }

    private void activateTab2() {
        GradientDrawable bg = (GradientDrawable) llTab2.getBackground();
        bg.setColor(Util.parseColor(courseInfo.familyLessons.get(1).themeColor));
        llTab2.setBackground(bg);

        txtTab2Level.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        txtTab2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        llTab2.setPadding(activePaddingSide, tabPaddingTop, activePaddingSide, 0);

        if (selectedLevel == 0)
            deactivateTab1();

        if (selectedLevel == 2)
            deactivateTab3();

        selectedLevel = 1;
        updateDescription();
    }

    private void deactivateTab2() {
        GradientDrawable bg = (GradientDrawable) llTab2.getBackground();
        bg.setColor(Util.parseColor("4d" + courseInfo.familyLessons.get(1).themeColor));
        llTab2.setBackground(bg);

        txtTab2Level.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txtTab2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        llTab2.setPadding(inactivePaddingStart, tabPaddingTop, inactivePaddingEnd, 0);
    }

    @OnClick(R.id.tab3)
    public void clickTab3(View v) {
        ignoreScroll = true;
        activateTab3();
        // With 5 L1 lessons and 4 L2 lessons this scrolls to position 9.
        int pos = courseInfo.familyLessons.get(0).lessons.size()
                + courseInfo.familyLessons.get(1).lessons.size();
        courseListRv.smoothScrollToPosition(pos);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickL3");
    }

    private void activateTab3() {
        GradientDrawable bg = (GradientDrawable) llTab3.getBackground();
        bg.setColor(Util.parseColor(courseInfo.familyLessons.get(2).themeColor));
        llTab3.setBackground(bg);

        txtTab3Level.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        txtTab3Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        llTab3.setPadding(activePaddingSide, tabPaddingTop, activePaddingSide, 0);

        if (selectedLevel == 0)
            deactivateTab1();

        if (selectedLevel == 1)
            deactivateTab2();

        selectedLevel = 2;
        updateDescription();
    }

    private void deactivateTab3() {
        GradientDrawable bg = (GradientDrawable) llTab3.getBackground();
        bg.setColor(Util.parseColor("66" + courseInfo.familyLessons.get(2).themeColor));
        llTab3.setBackground(bg);

        txtTab3Level.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txtTab3Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        llTab3.setPadding(inactivePaddingStart, tabPaddingTop, inactivePaddingEnd, 0);
    }

    public void updateByCourseInfo(MgfCourseInfo courseInfo) {
        this.courseInfo = courseInfo;

        showFamilyTabs();

        adapter.setFamilyLessons(courseInfo.familyLessons);

        String lastLearnId = Preferences.getMgfCourseLastLearn();
        // With no saved lesson, the list stays where it is and the tab stays unchanged. A null
        // familyLessons also returns here, after showFamilyTabs has already skipped the tabs.
        if (TextUtils.isEmpty(lastLearnId) || courseInfo.familyLessons == null)
            return;

        String targetRate = "";
        int scrollTo = 0;

        // Flattens the families in order, so index i counts lessons across all families; for
        // example, families of 4 and 3 lessons put the second lesson of the second family at index
        // 5.
        List<MgfCourseInfo.Lesson> allLessons = new ArrayList<>();

        for (MgfCourseInfo.FamilyLesson familyLesson : courseInfo.familyLessons) {
            allLessons.addAll(familyLesson.lessons);
        }

        for (int i = 0; i < allLessons.size(); i++) {
            MgfCourseInfo.Lesson lesson = allLessons.get(i);
            if (TextUtils.equals(lastLearnId, lesson._id)) {
                targetRate = lesson.rate;
                scrollTo = i;
                break;
            }
        }

        // If the id is not found, targetRate stays empty and scrollTo stays 0, so this selects tab
        // 1 and scrolls to the top.
        ignoreScroll = true;
        selectLevel(targetRate);
        courseListRv.smoothScrollToPosition(scrollTo);
    }

    @Override
    protected String getPageName() {
        // Page name passed to the adapter and used for the tab click events.
        return "MagCourse";
    }
}
