/*
 * Shows the building-guide screen for the course: a horizontal strip of theme tabs, a four-column
 * drop-down grid of the same themes, and a two-column video list grouped under theme headers. The
 * presenter delivers the guide list, and buildGuideData flattens it into the shared
 * themeCategories and videos lists that all three adapters and the title decoration read. The
 * selection state (selectedIndex, selectedTheme and each category's isCheck) is written by tab
 * clicks, grid clicks and the list's scroll listener, and each of them refreshes the other views.
 * The manualScroll and animationIdle flags keep code-driven scrolls and the grid's 300 ms
 * animations from clashing with user-driven updates.
 */
package com.cylebex.enlighten.fragment.courses.mgf;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.magformer.MgfVideoPlayActivity;
import com.cylebex.enlighten.adapter.TopLayoutManager;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MagfBuildGuideThemeCategory;
import com.cylebex.enlighten.bean.MagfBuildingGuideInfo;
import com.cylebex.enlighten.bean.MagfBuildingGuideInfo.Videos;
import com.cylebex.enlighten.bean.MgfClassDetailInfo;
import com.cylebex.enlighten.fragment.base.BaseFragment;
import com.cylebex.enlighten.mvp.contract.MagfBuildGuideContract;
import com.cylebex.enlighten.mvp.presenter.MagfBuildGuidePresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.view.MgfTitleDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @ClassName MagfBuildingGuideFragment
 * @Description 启蒙课搭建攻略Fragment
 */
public class MagfBuildingGuideFragment extends BaseFragment implements MagfBuildGuideContract.View {
    /**
     * Gap in pixels handed to the layout manager when a theme other than the first is scrolled to
     * the top.
     */
    public static int scrollOffset = ScreenUtils.dp2px(15);// 滑动距离顶部的距离
    public Unbinder unbinder;
    @BindView(R.id.rv_game_category) RecyclerView rvThemeCategory;// 主题分类列表
    @BindView(R.id.rv_game_category_grid) RecyclerView rvThemeCategoryGrid;// 主题分类网格
    /**
     * Container of the drop-down grid; its visibility decides whether a tab or filter click hides
     * the grid.
     */
    @BindView(R.id.fl_category_grid) FrameLayout flCategoryGrid;
    /**
     * Dimmed layer behind the grid, faded between alpha 0 and 0.8 and closing the grid when
     * tapped.
     */
    @BindView(R.id.bg_filter) View bgFilter;
    @BindView(R.id.rv_magf_building_guide) RecyclerView mMagfBuildingGuideRv;// 搭建攻略列表
    @Inject public MagfBuildGuidePresenter presenter;
    // 适配器
    public CommonAdapter<MagfBuildGuideThemeCategory> categoryAdapter;
    public CommonAdapter<MagfBuildGuideThemeCategory> categoryGridAdapter;
    public VideoAdapter videoAdapter;
    public LinearLayoutManager themeCategoryLayoutManager;
    public TopLayoutManager videoLayoutManager;
    // 分类标题装饰
    public MgfTitleDecoration mTitleDecoration;
    // 数据源
    public List<MagfBuildGuideThemeCategory> themeCategories = new ArrayList<>();
    /**
     * Flat list of videos from every theme, in theme order, with placeholder entries; shared by
     * videoAdapter and mTitleDecoration.
     */
    public List<Videos> videos = new ArrayList<>();
    /**
     * Name of the current theme; a tab click on the same name returns early.
     */
    public String selectedTheme;
    public int selectedIndex = -1;// 选中的分类下标，-1表示尚未选中
    /**
     * True while a code-driven scroll to a theme runs; onScrolled then skips selection updates
     * until the list goes idle.
     */
    public boolean manualScroll = false;
    /**
     * False while a grid show or hide animation is running, so that toggleCategoryGrid ignores
     * taps until the delayed reset sets it back.
     */
    public boolean animationIdle = true;

    /**
     * Unbinding resets the bound view fields to null, which is why the callbacks and delayed
     * runnables below check those fields before use.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
        if (null != rvThemeCategory) {
            rvThemeCategory.removeOnScrollListener(null);
        }
    }

    @Override
    public View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_magf_building_guide, container, false);
        // Views must be bound before injection and attachView, because initView and
        // initScrollListener use the bound RecyclerViews.
        unbinder = ButterKnife.bind(this, rootView);
        // Injection fills presenter, which the next call needs.
        MainApplication.getInstance().getBaseComponent().inject(this);
        // 设置v层
        presenter.attachView(this);
        // 初始化View
        initView();
        // 添加滚动监听事件
        initScrollListener();
        // 加载数据
        loadGuideList();
        return rootView;
    }

    @Override
    public void getMgfClassDetailSuccess(MgfClassDetailInfo info) {

    }

    /**
     * Rebuilds the lists from the response and restores the highlighted tab, because
     * buildGuideData creates fresh categories that all start unchecked.
     */
    @Override
    public void getMagfBuildGuideSuccess(List<MagfBuildingGuideInfo> magfBuildingGuideInfos) {
        // The view may already be unbound when the response arrives; a null list hides the video
        // list instead.
        if (null == mMagfBuildingGuideRv) return;
        if (magfBuildingGuideInfos != null) {
            setVideoListVisible(true);
            // 更新UI
            buildGuideData(magfBuildingGuideInfos);
            // On the first load index 0 becomes the selection; after a reload the earlier index is
            // kept only if it still fits the new category count.
            if (selectedIndex == -1) {// 首次没有滑动
                selectedIndex = 0;
                if (themeCategories.size() > 0) {
                    themeCategories.get(0).isCheck = true;
                }
            } else {// 滑动过后恢复
                if (themeCategories.size() > 0 && themeCategories.size() > selectedIndex && selectedIndex >= 0) {
                    themeCategories.get(selectedIndex).isCheck = true;
                }
            }
            categoryAdapter.notifyDataSetChanged();
            categoryGridAdapter.notifyDataSetChanged();
            videoAdapter.notifyDataSetChanged();
        } else {
            setVideoListVisible(false);
        }
    }

    /**
     * description :是否显示视频列表
     */
    public final void setVideoListVisible(boolean isVisible) {
        // Called from the presenter callback, after the null check on the bound list.
        mMagfBuildingGuideRv.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getPageName() {
        return "MagCourse";
    }

    /**
     * description :请求搭建攻略列表
     */
    public final void loadGuideList() {
        // Loading is asynchronous; the result arrives in getMagfBuildGuideSuccess.
        presenter.getMagfBuildGuideList();
    }

    public final void initView() {
        // 初始化主题类型
        initCategoryList();
        initCategoryGrid();
        // TopLayoutManager is built with a span count of 2, which is why buildGuideData pads each
        // theme to an even number of entries.
        videoLayoutManager = new TopLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        mMagfBuildingGuideRv.setLayoutManager(videoLayoutManager);
        // The decoration gets the same videos list object, so clearing and refilling that list in
        // buildGuideData also changes what the decoration reads.
        mTitleDecoration = new MgfTitleDecoration<Videos>(getActivity(), videos);
        mTitleDecoration.setmTitleHeight(ScreenUtils.dp2px(30));// 设置标题高度
        mTitleDecoration.setTitleBgColor(Color.parseColor("#F6F6F6"));// 设置标题背景颜色
        mTitleDecoration.setTitleColor(getResources().getColor(R.color.cylebex_orange));// 设置标题颜色
        // Converts 14 sp to pixels with the current display metrics, so the header text follows
        // the user's font scale.
        int fontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mTitleDecoration.setmTitleFontSize(fontSize);// 设置标题字体大小
        Typeface fontTypeFace = Typeface.create("sans", Typeface.NORMAL);
        mTitleDecoration.setmFontTypeFace(fontTypeFace);
        mTitleDecoration.setNeedAnimation(false);
        mMagfBuildingGuideRv.addItemDecoration(mTitleDecoration);
        videoAdapter = new VideoAdapter(getActivity(), R.layout.item_magf_building_guide_rv_video_list_layout, videos);
        mMagfBuildingGuideRv.setAdapter(videoAdapter);
    }

    /**
     * description :初始化顶部分类列表
     */
    public final void initCategoryList() {
        // The tab strip scrolls horizontally; onScrollStateChanged scrolls it to selectedIndex
        // when the video list stops.
        themeCategoryLayoutManager = new LinearLayoutManager(getActivity());
        themeCategoryLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvThemeCategory.setLayoutManager(themeCategoryLayoutManager);
        categoryAdapter = new CommonAdapter<MagfBuildGuideThemeCategory>(getActivity(),
                R.layout.listitem_magf_build_guide_theme_category, themeCategories) {
            @Override
            public void convert(ViewHolder holder, final MagfBuildGuideThemeCategory category, final int position) {
                TextView textView;
                textView = holder.getView(R.id.tv_category_name);
                textView.setText(category.themeName);
                if (category.isCheck) {
                    textView.setTextColor(Color.parseColor("#FF8700"));
                } else {
                    textView.setTextColor(Color.parseColor("#999999"));
                }
                holder.getConvertView().setOnClickListener(v -> onThemeCategoryClick(category, position, v));
            }

            private void onThemeCategoryClick(final MagfBuildGuideThemeCategory category, final int position, View v) {
                // 埋点统计
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickBuildClassify");
                // The open grid is closed even when the tapped tab is already selected; the early
                // return comes after this step.
                if (flCategoryGrid.getVisibility() == View.VISIBLE) {// 下拉网格不展示
                    animateHideGrid();
                }
                if (TextUtils.equals(selectedTheme, category.themeName)) {
                    return;
                }
                // Sets isCheck only on the tapped position, then refreshes this adapter and the
                // grid adapter so that both show the same tab.
                selectedIndex = position;
                selectedTheme = category.themeName;
                // 只选中当前分类
                for (int i = 0; i < themeCategories.size(); i++) {
                    themeCategories.get(i).isCheck = (i == position);
                }
                notifyDataSetChanged();
                // Set before the scroll so onScrolled does not reselect the themes passed on the
                // way; it is cleared when scrolling goes idle.
                manualScroll = true;// 置顶滑动
                categoryGridAdapter.notifyDataSetChanged();
                // 滚动到主题位置
                scrollToSelectedTheme();
            }
        };
        rvThemeCategory.setAdapter(categoryAdapter);
    }


    /**
     * description :初始化下拉网格主题
     */

    public final void initCategoryGrid() {
        // Four columns of the same categories as the tab strip.
        rvThemeCategoryGrid.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        categoryGridAdapter = new CommonAdapter<MagfBuildGuideThemeCategory>(getActivity(),
                R.layout.listitem_magf_build_guide_theme_category_grid, themeCategories) {
            @Override
            public void convert(ViewHolder holder, final MagfBuildGuideThemeCategory category, final int position) {
                TextView tvCategoryName = holder.getView(R.id.tv_category_name);
                String name = category.themeName;
                if (!TextUtils.isEmpty(name)) {
                    // Names longer than five characters are cut to their first five, for example a
                    // seven-character name shows only five; an empty name leaves the text view
                    // unchanged.
                    name = name.length() > 5 ? name.substring(0, 5) : name;
                    tvCategoryName.setText(name);
                }
                if (category.isCheck) {
                    tvCategoryName.setTextColor(Color.parseColor("#FFFFFF"));
                    tvCategoryName.setBackgroundResource(R.drawable.bg_game_category_check);
                } else {
                    tvCategoryName.setTextColor(Color.parseColor("#999999"));
                    tvCategoryName.setBackgroundResource(R.drawable.bg_game_category);
                }
                tvCategoryName.setOnClickListener(v -> onThemeCategoryGridClick(category, position, v));
            }

            // Selects the tapped theme, refreshes both adapters, closes the grid with the same
            // animations as animateHideGrid, and scrolls to the theme once the grid is hidden.
            private void onThemeCategoryGridClick(MagfBuildGuideThemeCategory category, int position, View v) {
                // 埋点统计
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickBuildClassify");
                selectedTheme = category.themeName;
                selectedIndex = position;
                // 只选中当前分类
                for (int i = 0; i < themeCategories.size(); i++) {
                    themeCategories.get(i).isCheck = (i == position);
                }
                notifyDataSetChanged();
                manualScroll = true;// 置顶滑动
                categoryAdapter.notifyDataSetChanged();
                // 按主题名同步选中状态
                for (int i = 0; i < themeCategories.size(); i++) {
                    // A second pass checks every category whose name equals the tapped one, so if
                    // two themes share a name both end up highlighted.
                    themeCategories.get(i).isCheck = TextUtils.equals(category.themeName, themeCategories.get(i).themeName);
                }
                notifyDataSetChanged();
                // Blocks toggleCategoryGrid until the delayed runnable below resets the flag.
                animationIdle = false;
                // 收起下拉网格
                ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(rvThemeCategoryGrid, "translationY",
                        0, -rvThemeCategoryGrid.getHeight());
                translationYAnim.setDuration(300);
                translationYAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                translationYAnim.start();
                // 背景层渐隐
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(bgFilter, "alpha",
                        0.8f, 0f);
                alphaAnim.setDuration(300);
                alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                alphaAnim.start();
                // Runs after the 300 ms animations end; by then the view may be unbound, so the
                // fields are checked, and the list is scrolled only after the grid is hidden.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (null != bgFilter) {
                        bgFilter.clearAnimation();
                    }
                    if (null != rvThemeCategoryGrid) {
                        rvThemeCategoryGrid.clearAnimation();
                    }
                    if (null == flCategoryGrid || null == mMagfBuildingGuideRv) return;
                    flCategoryGrid.setVisibility(View.GONE);
                    animationIdle = true;
                    // 滚动到主题位置
                    scrollToSelectedTheme();
                }, 300);
            }
        };
        rvThemeCategoryGrid.setAdapter(categoryGridAdapter);
    }

    /**
     * description :点击分类按钮显示下拉网格
     */
    @OnClick(R.id.tv_filter)
    public void toggleCategoryGrid(View view) {
        // Hides when the grid is shown and no animation is running; otherwise it shows the grid,
        // but ignores the tap while an animation is still running, including a tap on a grid that
        // is still closing.
        if (flCategoryGrid.getVisibility() == View.VISIBLE && animationIdle) {// 网格可见
            animateHideGrid();
        } else {
            if (!animationIdle) return;
            animationIdle = false;
            // The container is made visible before the grid slides down from one grid-height
            // above, with the dim layer fading to 0.8.
            flCategoryGrid.setVisibility(View.VISIBLE);
            // 展示展开动画
            ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(rvThemeCategoryGrid, "translationY",
                    -rvThemeCategoryGrid.getHeight(), 0);
            translationYAnim.setDuration(300);
            translationYAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            translationYAnim.start();
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(bgFilter, "alpha", 0f, 0.8f);
            alphaAnim.setDuration(300);
            alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            alphaAnim.start();
            // Sets animationIdle back after the 300 ms animation, so further taps are accepted.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (null != bgFilter) {
                    bgFilter.clearAnimation();
                }
                if (null != rvThemeCategoryGrid) {
                    rvThemeCategoryGrid.clearAnimation();
                }
                animationIdle = true;
            }, 300);
        }
    }

    /**
     * description :点击空白（关闭展开的网格）
     */
    @OnClick(R.id.bg_filter)
    public void bgFilterClick(View view) {
        // 关闭网格
        animateHideGrid();
    }

    /**
     * description :展示隐藏网格动画
     */
    public final void animateHideGrid() {
        // Does not check animationIdle itself; the tab click and the dim-layer tap call it
        // directly.
        animationIdle = false;
        // 收起网格
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(rvThemeCategoryGrid, "translationY",
                0, -rvThemeCategoryGrid.getHeight());
        translationYAnim.setDuration(300);
        translationYAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        translationYAnim.start();
        // 背景层渐隐
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(bgFilter, "alpha", 0.8f, 0f);
        alphaAnim.setDuration(300);
        alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnim.start();
        // The container is made GONE only once the slide-up has finished, so the animation stays
        // visible while it runs.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (null != bgFilter) {
                bgFilter.clearAnimation();
            }
            if (null != rvThemeCategoryGrid) {
                rvThemeCategoryGrid.clearAnimation();
            }
            if (null != flCategoryGrid) {
                flCategoryGrid.setVisibility(View.GONE);
            }
            animationIdle = true;
        }, 300);
    }

    /**
     * description :数据聚合
     */
    public final void buildGuideData(List<MagfBuildingGuideInfo> magfBuildingGuideInfos) {
        // Both shared lists are cleared and rebuilt on every response, so earlier selection flags
        // are lost here and restored by the caller.
        videos.clear();
        themeCategories.clear();
        for (MagfBuildingGuideInfo info : magfBuildingGuideInfos) {
            MagfBuildGuideThemeCategory themeCategory = new MagfBuildGuideThemeCategory();
            themeCategory.themeName = info.getTheme();
            themeCategory.isCheck = false;
            themeCategories.add(themeCategory);
            // A theme with no video list still gets a tab, but adds no entries to the video list.
            if (null == info.getVideos()) continue;
            for (Videos videos1 : info.getVideos()) {
                videos1.titleName = info.getTheme();
                videos.add(videos1);
            }
            // 当前分类下视频数量补齐为两列布局的倍数
            int divide = info.getVideos().size() % 2;
            if (null != info.getVideos() && divide != 0) {
                // 占位布局
                for (int j = 0; j < (2 - divide); j++) {
                    // Placeholders have no video; the adapter hides their content.
                    Videos vides = new Videos();
                    videos.add(vides);
                }
            }
        }
    }

    /**
     * description :滚动到选中的主题
     */
    public final void scrollToSelectedTheme() {
        // Does nothing when selectedIndex is outside the category list.
        if (themeCategories.size() > selectedIndex && selectedIndex >= 0 && null != themeCategories.get(selectedIndex)) {
            if (selectedIndex != 0) {// 不是第一条
                String themeName = themeCategories.get(selectedIndex).themeName;
                // Scrolls to the first video whose titleName matches the theme name; if the theme
                // has no videos, nothing matches and the list does not move.
                for (Videos video : videos) {
                    if (TextUtils.equals(themeName, video.titleName)) {
                        int position = videos.indexOf(video);
                        // The 15 dp offset is used for every theme except the first, which scrolls
                        // to position 0 with offset 0.
                        videoLayoutManager.setScrollOffset(scrollOffset);
                        mMagfBuildingGuideRv.smoothScrollToPosition(position);
                        break;
                    }
                }
            } else {
                videoLayoutManager.setScrollOffset(0);
                mMagfBuildingGuideRv.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * description :监听列表滚动，更新索引
     */
    public final void initScrollListener() {
        mMagfBuildingGuideRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skipped while a tab or grid click is scrolling, so that only user scrolls change
                // the selection.
                if (manualScroll) {
                    return;
                }
                // 找到显示的第一条Item的position
                int position = videoLayoutManager.findFirstVisibleItemPosition();
                // 找到显示了完整一条最顶部的Item的position
                int position2 = videoLayoutManager.findFirstCompletelyVisibleItemPosition();
                // Both positions are -1 when nothing is visible, for example while the list is
                // empty.
                if (position2 < 0 || position < 0) {
                    return;
                }
                // If the partly visible top item and the first fully visible item have the same
                // theme, that theme is current; otherwise the fully visible one wins. Example:
                // entries 0 to 3 are theme A and 4 to 5 are theme B; first visible 2 and first
                // complete 4 select B.
                String titleName1 = videos.get(position).titleName;
                String titleName2 = videos.get(position2).titleName;
                String selectedTitleName = themeCategories.get(selectedIndex).themeName;
                int originIndex = selectedIndex;
                // 如果前后两个不一致，说明mItemDecoration正在滑动
                if (TextUtils.equals(titleName1, titleName2)) {
                    if (!TextUtils.equals(titleName1, selectedTitleName)) {// 主题头改变
                        // 遍历找到当前的主题
                        for (int i = 0; i < themeCategories.size(); i++) {
                            if (TextUtils.equals(themeCategories.get(i).themeName, titleName1)) {
                                selectedIndex = i;
                                selectedTheme = titleName1;
                                break;
                            }
                        }
                    }
                } else {// 两个主题头正在交替，以完整显示的那一条为准
                    if (!TextUtils.equals(titleName2, selectedTitleName)) {// 主题头改变
                        // 遍历找到当前的主题
                        for (int i = 0; i < themeCategories.size(); i++) {
                            if (TextUtils.equals(themeCategories.get(i).themeName, titleName2)) {
                                selectedIndex = i;
                                selectedTheme = titleName2;
                                break;
                            }
                        }
                    }
                }
                // 更改列表状态
                if (originIndex != selectedIndex && selectedIndex < themeCategories.size() && originIndex < themeCategories.size()) {
                    themeCategories.get(selectedIndex).isCheck = true;
                    themeCategories.get(originIndex).isCheck = false;
                    categoryAdapter.notifyItemChanged(originIndex);
                    categoryAdapter.notifyItemChanged(selectedIndex);
                    categoryGridAdapter.notifyItemChanged(originIndex);
                    categoryGridAdapter.notifyItemChanged(selectedIndex);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the list stops, the tab strip scrolls to the current theme and manualScroll
                // is cleared so that user scrolls update the selection again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 停止滑动
                    rvThemeCategory.smoothScrollToPosition(selectedIndex);
                    manualScroll = false;
                }
            }
        });
    }

    /**
     * description :内部适配器类
     */
    public class VideoAdapter extends CommonAdapter<Videos> {
        /**
         * Cover size in pixels, passed to Fresco. Example: a 1080 px wide screen where 55 dp is
         * 165 px gives (1080 - 165) / 2 = 457 wide and (int)(457 / 1.777) = 257 high.
         */
        public int imageWidth;
        public int imageHeight;

        public VideoAdapter(Context context, int layoutId, List<Videos> videos) {
            super(context, layoutId, videos);
            int statusWidth = ScreenUtils.dp2px(55);
            imageWidth = (ScreenUtils.getScreenWidth() - statusWidth) / 2;
            imageHeight = (int) (imageWidth / 1.777f);
        }

        /**
         * Placeholder entries, or items without a video, hide their content so the grid cell stays
         * empty but keeps its row slot.
         */
        @Override
        public void convert(ViewHolder holder, final Videos videos, int position) {
            LinearLayout mContent = holder.getView(R.id.ll_content);
            if (null == videos || null == videos.getVideo()) {// 占位布局
                mContent.setVisibility(View.GONE);
                return;
            }
            mContent.setVisibility(View.VISIBLE);
            SimpleDraweeView mMagfVideoCoverSdv = holder.getView(R.id.sdv_magf_video_cover);
            FrescoUtils.setImageUrl(mMagfVideoCoverSdv, videos.getVideo().getCover(), imageWidth, imageHeight);
            IconFontTextView mPlayIcon = holder.getView(R.id.iftv_icon_play);
            // 是否显示icon
            if (!TextUtils.isEmpty(videos.getDetailBackgroundImage())) {
                mPlayIcon.setVisibility(View.VISIBLE);
            } else {
                mPlayIcon.setVisibility(View.GONE);
            }
            TextView mTitleNameTv = holder.getView(R.id.tv_video_name);
            mTitleNameTv.setText(videos.getVideo().getName());
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps caught by the fast-click check are dropped before any event is
                    // logged.
                    if (UIUtils.isFastClick()) {
                        return;
                    }
                    // Keys and values are matched by index: the video name goes with "Title" and
                    // the theme name with "Classify".
                    List<String> keys = new ArrayList<>(2);
                    List<String> values = new ArrayList<>(2);
                    keys.add("Title");
                    keys.add("Classify");
                    values.add(videos.getVideo().getName());
                    values.add(videos.titleName);
                    // 埋点统计
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickBuildContent", keys, values);
                    // 打开视频播放页
                    if (MagfBuildingGuideFragment.this.getActivity() != null)
                        MgfVideoPlayActivity.openMgfVideoPlayActivity(MagfBuildingGuideFragment.this.getActivity(),
                                videos.getDetailBackgroundImage(), videos, false);
                }
            });
        }
    }
}
