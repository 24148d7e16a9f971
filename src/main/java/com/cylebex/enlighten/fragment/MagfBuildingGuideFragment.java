/*
 * Shows building-guide videos grouped by theme in a two-column list, with a horizontal theme strip
 * and a pop-down four-column theme grid that all track one selected theme. getContentView binds
 * the views, injects and attaches the presenter, builds the lists and requests data; when
 * getMagfBuildGuideSuccess receives it, populateData flattens it into the shared lists
 * themeCategories and videos, which both category adapters, the video adapter and the title
 * decoration read. Tapping the strip or grid sets selectedCategoryIndex, selectedThemeName and the
 * isCheck flags, then scrolls the video list, while scrolling the video list moves the selection
 * the other way. suppressScrollSync keeps a programmatic scroll from re-selecting themes until the
 * list goes idle, and gridAnimationIdle blocks grid toggles during the 300 ms show or hide
 * animation.
 */
package com.cylebex.enlighten.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.magformer.MgfVideoPlayActivity;
import com.cylebex.enlighten.adapter.TopLayoutManager;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.MagfBuildGuideThemeCategory;
import com.cylebex.enlighten.model.MagfBuildingGuideInfo;
import com.cylebex.enlighten.model.MgfClassDetailInfo;
import com.cylebex.enlighten.mvp.contract.MagfBuildGuideContract;
import com.cylebex.enlighten.mvp.presenter.MagfBuildGuidePresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.view.MgfTitleDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MagfBuildingGuideFragment extends BaseFragment implements MagfBuildGuideContract.View {
  /**
   * Dimming layer behind the grid; its alpha animates between 0 and 0.8, and tapping it closes the
   * grid.
   */
  @BindView(R.id.bg_filter)
  View                   bgFilter;
  /**
   * Container whose visibility marks the grid as open; it is set GONE only after the hide
   * animation's delay.
   */
  @BindView(R.id.fl_category_grid)
  FrameLayout            flCategoryGrid;
  @BindView(R.id.rv_magf_building_guide)
  RecyclerView                                   mMagfBuildingGuideRv;
  @BindView(R.id.rv_game_category)
  RecyclerView                                   rvThemeCategory;
  @BindView(R.id.rv_game_category_grid)
  RecyclerView                                   rvThemeCategoryGrid;
  @Inject
  MagfBuildGuidePresenter presenter;
  /**
   * Shared by both category adapters, so one isCheck change shows in the strip and the grid;
   * indexes match selectedCategoryIndex and are rebuilt by populateData.
   */
  private List<MagfBuildGuideThemeCategory> themeCategories = new ArrayList<>();
  /**
   * Same list instance given to the title decoration and the video adapter, so populateData's
   * clear and add followed by a notify update both; it also holds padding entries.
   */
  private List<MagfBuildingGuideInfo.Videos> videos = new ArrayList<>();
  private TopLayoutManager                  topLayoutManager;
  private CommonAdapter<MagfBuildGuideThemeCategory> categoryAdapter;
  private CommonAdapter<MagfBuildGuideThemeCategory> gridCategoryAdapter;
  private VideoAdapter videoAdapter;
  private LinearLayoutManager categoryLayoutManager;
  private MgfTitleDecoration  titleDecoration;

  private Unbinder unbinder;
  /**
   * Set together with selectedCategoryIndex on every tap or scroll-driven change; the strip
   * compares it by name to ignore a tap on the current theme.
   */
  private String   selectedThemeName;
  /**
   * -1 means no selection yet; getMagfBuildGuideSuccess turns it into 0 on first load.
   */
  private int selectedCategoryIndex = -1;
  /**
   * Static, so dp2px(15) is computed once per process; used as the top offset when scrolling to
   * any theme but the first.
   */
  private static int scrollOffset = ScreenUtils.dp2px(15);
  /**
   * Set true before each programmatic scroll and cleared only when the video list reaches
   * SCROLL_STATE_IDLE.
   */
  private boolean suppressScrollSync = false;
  /**
   * False for the 300 ms of a show or hide animation; toggleCategoryGrid ignores taps while it is
   * false.
   */
  private boolean gridAnimationIdle = true;

  @Override
  protected View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View      view = inflater.inflate(R.layout.fragment_magf_building_guide, container, false);
    // Binding must come first because setupRecyclerViews uses the bound views.
    unbinder = ButterKnife.bind(this, view);
    // Injection fills presenter, which is null until this line, so it must precede attachView.
    MainApplication.getInstance().getBaseComponent().inject(this);
    presenter.attachView(this);
    setupRecyclerViews();
    setupScrollListener();
    // Requested last so all adapters exist before the data arrives.
    loadGuideList();
    return view;
  }



  private void loadGuideList() {
    presenter.getMagfBuildGuideList();
  }

  /** The method to initialize the recycler views. */
  private void setupRecyclerViews() {
    setupCategoryList();
    setupCategoryGrid();
    // Two spans, so videos sit two per row; the custom manager also accepts a scroll offset used
    // by scrollToSelectedTheme.
    topLayoutManager = new TopLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
    mMagfBuildingGuideRv.setLayoutManager(topLayoutManager);
    // Gets the shared videos reference, not a copy, so later changes to the list reach it.
    titleDecoration = new MgfTitleDecoration(getActivity(), videos);
    titleDecoration.setmTitleHeight(ScreenUtils.dp2px(30));
    titleDecoration.setTitleBgColor(Color.parseColor("#F6F6F6"));
    titleDecoration.setTitleColor(getResources().getColor(R.color.cylebex_orange));
    // Converts 14 sp to pixels with the display's scaled density; with a scaled density of 3 that
    // is 42 px.
    int titleFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, this.getResources().getDisplayMetrics());
    titleDecoration.setmTitleFontSize(titleFontSize);
    Typeface typeface = Typeface.create("sans", Typeface.NORMAL);
    titleDecoration.setmFontTypeFace(typeface);
    titleDecoration.setNeedAnimation(false);
    mMagfBuildingGuideRv.addItemDecoration(titleDecoration);
    // Shares the same videos list as the decoration.
    videoAdapter = new VideoAdapter(getActivity(), R.layout.item_magf_building_guide_rv_video_list_layout, videos);
    mMagfBuildingGuideRv.setAdapter(videoAdapter);
  }

  /** The method to initialize the theme category list (horizontal scrolling list). */
  private void setupCategoryList() {
    categoryLayoutManager = new LinearLayoutManager(getActivity());
    // One-row strip of theme names scrolled sideways.
    categoryLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    rvThemeCategory.setLayoutManager(categoryLayoutManager);
    categoryAdapter = new CommonAdapter<MagfBuildGuideThemeCategory>(getActivity(),
        R.layout.listitem_magf_build_guide_theme_category, themeCategories) {
      @Override
      protected void convert(ViewHolder holder, MagfBuildGuideThemeCategory category, int position) {
        bindCategory(holder, category, position);
      }

      protected void bindCategory(ViewHolder holder, MagfBuildGuideThemeCategory category,
          int position) {
        TextView tvCategoryName = holder.getView(R.id.tv_category_name);
        tvCategoryName.setText(category.themeName);
        // Checked theme in orange text, others grey.
        if (category.isCheck) {
          tvCategoryName.setTextColor(Color.parseColor("#FF8700"));
        } else {
          tvCategoryName.setTextColor(Color.parseColor("#999999"));
        }
        holder.getConvertView().setOnClickListener(v -> {
          // Logs the tap before anything else, so re-taps on the current theme are logged too.
          BuryDataManager.getInstance().eventUb(getPageName(), "ClickBuildClassify");
          if (flCategoryGrid.getVisibility() == View.VISIBLE) {
            // A strip tap always closes an open grid, even when the theme does not change.
            hideCategoryGrid();
          }
          if (TextUtils.equals(selectedThemeName, category.themeName)) {
            return;
          } else {
            selectedCategoryIndex = position;
            selectedThemeName =  category.themeName;
            // Leaves exactly one category checked: the tapped position.
            for(int i = 0; i< themeCategories.size(); i++) {
              themeCategories.get(i).isCheck = (i == position);
            }
            // Called on this anonymous strip adapter; the grid adapter is refreshed separately
            // below.
            notifyDataSetChanged();
            // notify grid to align selection and disable scroll-driven updates temporarily
            suppressScrollSync = true;
            gridCategoryAdapter.notifyDataSetChanged();

            scrollToSelectedTheme();
          }

        });
      }
    };
    rvThemeCategory.setAdapter(categoryAdapter);
  }

  /** The method to add the scroll listener to the video list. The method is designed to select correct theme when a new theme is scrolled into the visible area. */
  private void setupScrollListener() {
    // Keeps the selected theme matched to what the video list shows while the user scrolls.
    mMagfBuildingGuideRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Skips all work while a tap-driven scroll is running.
        if (suppressScrollSync) {
          return;
        }
        // Despite the names, lastTotallyPosition is the first even partly visible item and
        // firstTotallyPosition the first fully visible one.
        int lastTotallyPosition = topLayoutManager.findFirstVisibleItemPosition();
        int firstTotallyPosition = topLayoutManager.findFirstCompletelyVisibleItemPosition();
        // Either is -1 when no item qualifies, such as an empty list.
        if (firstTotallyPosition < 0 || lastTotallyPosition < 0) return;
        String firstTitle = videos.get(lastTotallyPosition).titleName;
        String lastTitle = videos.get(firstTotallyPosition).titleName;
        // Reads the current selection, so selectedCategoryIndex must already point inside
        // themeCategories.
        String domesticTitleNew = themeCategories.get(selectedCategoryIndex).themeName;
        // Example: with rows A A / B B and the A row half scrolled off, the partly visible title
        // is A and the fully visible one is B, so the titles differ and B is chosen.
        int themeCategoryPositionOld = selectedCategoryIndex;

        // get which theme is to be highlighted
        if (TextUtils.equals(firstTitle, lastTitle)) {
          // the first visible and first fully visible items belong to the same theme
          if (!TextUtils.equals(firstTitle, domesticTitleNew)) {
            // prevent notify when no change
            for (int i = 0; i < themeCategories.size(); i++) {
              // Searches by name and takes the first match; if no category matches, the selection
              // stays as it was.
              if (TextUtils.equals(themeCategories.get(i).themeName, firstTitle)) {
                selectedCategoryIndex = i;
                selectedThemeName = firstTitle;
                break;
              }
            }
          }
        } else {
          // a new theme starts at the first fully visible item
          if (!TextUtils.equals(lastTitle, domesticTitleNew)) {
            // prevent notify when no change
            for (int i = 0; i < themeCategories.size(); i++) {
              // Same search as above but for the theme of the first fully visible item.
              if (TextUtils.equals(themeCategories.get(i).themeName, lastTitle)) {
                selectedCategoryIndex = i;
                selectedThemeName = lastTitle;
                break;
              }
            }
          }
        }

        // Only a real change touches the adapters; just the two affected items are refreshed in
        // both adapters rather than the whole lists.
        if (themeCategoryPositionOld != selectedCategoryIndex) {
          // outdated position check
          if (selectedCategoryIndex >= themeCategories.size() || themeCategoryPositionOld >= themeCategories.size()) return;
          themeCategories.get(selectedCategoryIndex).isCheck = true;
          themeCategories.get(themeCategoryPositionOld).isCheck = false;
          categoryAdapter.notifyItemChanged(themeCategoryPositionOld);
          categoryAdapter.notifyItemChanged(selectedCategoryIndex);
          gridCategoryAdapter.notifyItemChanged(themeCategoryPositionOld);
          gridCategoryAdapter.notifyItemChanged(selectedCategoryIndex);
        }
      }

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
          // When scrolling stops, the strip is scrolled to show the selected chip and
          // scroll-driven selection is switched back on.
          case RecyclerView.SCROLL_STATE_IDLE:
            rvThemeCategory.smoothScrollToPosition(selectedCategoryIndex);
            // re-enable scroll-driven selection updates once scrolling stops
            suppressScrollSync = false;
            break;
        }
      }
    });
  }

  /** The method to initialize the theme category grid (expandable list of themes). */
  private void setupCategoryGrid() {
    // Four themes per row in the pop-down grid.
    rvThemeCategoryGrid.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    gridCategoryAdapter = new CommonAdapter<MagfBuildGuideThemeCategory>(getActivity(),
        R.layout.listitem_magf_build_guide_theme_category_grid, themeCategories) {
      @Override
      protected void convert(ViewHolder holder, MagfBuildGuideThemeCategory category, int position) {
        bindGridCategory(holder, category, position);
      }


      protected void bindGridCategory(ViewHolder holder, MagfBuildGuideThemeCategory category,
          int position) {
        TextView tvCategoryName = holder.getView(R.id.tv_category_name);

        // Only non-empty names are set; longer ones are cut to five characters, so a
        // seven-character name shows its first five.
        String domesticTitle = category.themeName;
        if (!TextUtils.isEmpty(domesticTitle)) {
          domesticTitle = domesticTitle.length() > 5 ? domesticTitle.substring(0, 5) : domesticTitle;
          tvCategoryName.setText(domesticTitle);
        }

        // Checked theme drawn white on the checked background, others grey on the plain one.
        if (category.isCheck) {
          tvCategoryName.setTextColor(Color.parseColor("#FFFFFF"));
          tvCategoryName.setBackgroundResource(R.drawable.bg_game_category_check);
        } else {
          tvCategoryName.setTextColor(Color.parseColor("#999999"));
          tvCategoryName.setBackgroundResource(R.drawable.bg_game_category);
        }

        // The listener sits on the text view, not the whole cell.
        tvCategoryName.setOnClickListener(v -> {
          BuryDataManager.getInstance().eventUb(getPageName(), "ClickBuildClassify");
          selectedThemeName = category.themeName;
          selectedCategoryIndex = position;
          for (int i = 0; i < themeCategories.size(); i++) {
            themeCategories.get(i).isCheck = i == position;
          }
          // Refreshes this grid adapter; the strip adapter is refreshed just after.
          notifyDataSetChanged();

          // notify category adapter of the change to update check status
          // temporarily disable user scroll sync while we programmatically scroll
          suppressScrollSync = true;
          categoryAdapter.notifyDataSetChanged();
          // Re-marks every category whose name equals the tapped one.
          for (int i = 0; i < themeCategories.size(); i++) {
            themeCategories.get(i).isCheck = TextUtils.equals(category.themeName, themeCategories.get(i).themeName);
          }
          gridCategoryAdapter.notifyDataSetChanged();
          // Animate RecyclerView sliding up and fade out background filter
          gridAnimationIdle = false;
          // Slides the grid up by its own height while the filter fades from 0.8 to 0, both over
          // 300 ms.
          ObjectAnimator rvAnimator = ObjectAnimator.ofFloat(rvThemeCategoryGrid, "translationY", 0, -rvThemeCategoryGrid.getHeight());
          rvAnimator.setDuration(300);
          rvAnimator.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator());
          rvAnimator.start();
          
          ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(bgFilter, "alpha", 0.8f, 0f);
          bgAnimator.setDuration(300);
          bgAnimator.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator());
          bgAnimator.start();
          
          // Hide FrameLayout after animation completes and clear animations to prevent stale state
          new Handler().postDelayed(() -> {
            // Runs after the animators' 300 ms; the null checks cover the case where onDestroy has
            // unbound the views, which sets these fields to null.
            if (bgFilter != null) bgFilter.clearAnimation();
            if (rvThemeCategoryGrid != null) rvThemeCategoryGrid.clearAnimation();
            gridAnimationIdle = true;
            if (flCategoryGrid == null) return;
            // The grid is hidden before the list scrolls, and the scroll is skipped if the
            // container is already gone.
            flCategoryGrid.setVisibility(View.GONE);
            scrollToSelectedTheme();
          }, 300);

        });
      }
    };
    rvThemeCategoryGrid.setAdapter(gridCategoryAdapter);
  }

  /** The method that builds the theme categories and the flat video list (each video tagged with its theme name) from the raw data input. */
  private void populateData(List<MagfBuildingGuideInfo> mMagfBuildingGuides) {
    // reset
    videos.clear();
    // Both lists are cleared in place because the adapters and the decoration hold these same
    // instances.
    themeCategories.clear();

    // Each guide adds one category, in input order, even when it has no videos.
    for (MagfBuildingGuideInfo mGuide : mMagfBuildingGuides) {
      // retrieve theme names
      MagfBuildGuideThemeCategory category = new MagfBuildGuideThemeCategory();
      category.themeName = mGuide.getTheme();
      category.isCheck = false;
      themeCategories.add(category);
      // A theme with a null video list gets a category but no rows.
      if (mGuide.getVideos() == null) continue;

      // add the course contents to video list
      for (MagfBuildingGuideInfo.Videos mVideo : mGuide.getVideos()) {
        // Tags each video with its theme name, which onScrolled and scrollToSelectedTheme match
        // against.
        mVideo.titleName = mGuide.getTheme();
        videos.add(mVideo);
      }

      // pad an odd-sized theme with empty items so it fills complete rows of two
      int oddCount = mGuide.getVideos().size() % 2;
      // Example: a theme with 3 videos has remainder 1, so 2 - 1 = 1 padding entry is added and
      // the theme fills two full rows.
      if (mGuide.getVideos() != null && oddCount != 0) {
        for (int i = 0; i < (2 - oddCount); i++) {
          // Padding entries get no titleName here, unlike the real videos.
          MagfBuildingGuideInfo.Videos mVideo = new MagfBuildingGuideInfo.Videos();
          videos.add(mVideo);
        }
      }
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unbinding here is why delayed runnables null-check the bound views.
    if (unbinder != null) {
      unbinder.unbind();
    }
    if (rvThemeCategory != null) {
      rvThemeCategory.removeOnScrollListener(null);
    }
  }




  /** The method to scroll the video list to the first video of the selected theme. */
  private void scrollToSelectedTheme() {
    // Returns without scrolling when the index is -1 or past the end.
    if (themeCategories.size() <= selectedCategoryIndex || selectedCategoryIndex < 0 || themeCategories.get(selectedCategoryIndex) == null) return;
    // The first theme scrolls to the very top with no offset.
    if (selectedCategoryIndex == 0) {
      topLayoutManager.setScrollOffset(0);
      mMagfBuildingGuideRv.smoothScrollToPosition(0);
      return;
    }
    String domesticTitle = themeCategories.get(selectedCategoryIndex).themeName;
    // Finds the first video tagged with the selected theme and scrolls to it, leaving a 15 dp
    // offset.
    for (MagfBuildingGuideInfo.Videos mVideos : videos) {
      if (TextUtils.equals(domesticTitle, mVideos.titleName)) {
        int position = videos.indexOf(mVideos);
        topLayoutManager.setScrollOffset(scrollOffset);
        mMagfBuildingGuideRv.smoothScrollToPosition(position);
        break;
      }
    }
  }

  /** The method to display the theme categories and video list after the data is fetched. */
  @Override
  public void getMagfBuildGuideSuccess(List<MagfBuildingGuideInfo> mMagfBuildingGuides) {
    // A null list only hides the video list, leaving earlier data in place.
    if (mMagfBuildingGuides != null) {
      setListVisible(true);
      populateData(mMagfBuildingGuides);

      // mark the selected category, defaulting to the first one
      if (selectedCategoryIndex == -1) {
        selectedCategoryIndex = 0;
        if (themeCategories.size() > 0) themeCategories.get(0).isCheck = true;
      } else {
        if (themeCategories.size() > 0 && themeCategories.size() > selectedCategoryIndex && selectedCategoryIndex >= 0) {
          themeCategories.get(selectedCategoryIndex).isCheck = true;
        }
      }

      // All three views are refreshed because populateData rebuilt both shared lists.
      categoryAdapter.notifyDataSetChanged();
      gridCategoryAdapter.notifyDataSetChanged();

      // update content list
      videoAdapter.notifyDataSetChanged();
    } else {
      setListVisible(false);
      return;
    }

  }

  @Override
  public void getMgfClassDetailSuccess(MgfClassDetailInfo mgfClassDetailInfo) {
    // Not used by this fragment
  }

  private void setListVisible(boolean isVisible) {
    // Only toggles the video list; the category strip stays as it is.
    mMagfBuildingGuideRv.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }


  /** The adapter for the video list. Each item shows the video cover and title; empty placeholder items are hidden. */
  class VideoAdapter extends CommonAdapter<MagfBuildingGuideInfo.Videos> {
    /**
     * Two cards per row across the screen less 55 dp; with a 1080 px screen and 165 px margin,
     * width is 457 and height is 457 / 1.777, truncated to 257.
     */
    int cardWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(55)) / 2;
    int cardHeight = (int) (cardWidth / 1.777f);

    public VideoAdapter(Context context, int layoutId, List<MagfBuildingGuideInfo.Videos> videos) {
      super(context, layoutId, videos);
    }

    @Override
    protected void convert(ViewHolder holder, MagfBuildingGuideInfo.Videos videos, int position) {
      bindVideo(holder, videos, position);
    }

    protected void bindVideo(ViewHolder holder, final MagfBuildingGuideInfo.Videos video, int position) {
      LinearLayout llContent = holder.getView(R.id.ll_content);
      // Null entries and entries without a video, such as padding, are hidden but still take their
      // grid cell.
      if (video == null || video.getVideo() == null) {
        llContent.setVisibility(View.GONE);
        return;
      }
      llContent.setVisibility(View.VISIBLE);
      SimpleDraweeView sdvCover = holder.getView(R.id.sdv_magf_video_cover);

      FrescoUtils.setImageUrl(sdvCover, video.getVideo().getCover(), cardWidth, cardHeight);
      IconFontTextView iftvPlay = holder.getView(R.id.iftv_icon_play);
      // The play icon appears only when the video has a detail background image.
      if (!TextUtils.isEmpty(video.getDetailBackgroundImage())) {
        iftvPlay.setVisibility(View.VISIBLE);
      } else {
        iftvPlay.setVisibility(View.GONE);
      }

      TextView tvVideoName = holder.getView(R.id.tv_video_name);
      tvVideoName.setText(video.getVideo().getName());

      holder.getConvertView().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Ignores a tap that UIUtils.isFastClick reports as too soon after the last.
          if (UIUtils.isFastClick()) {
            return;
          }
          // Key and value lists are parallel: title paired with the video name, classify with its
          // theme.
          List<String> key = new ArrayList<>(2);
          List<String> value = new ArrayList<>(2);
          key.add("Title");
          key.add("Classify");
          value.add(video.getVideo().getName());
          value.add(video.titleName);
          BuryDataManager.getInstance().eventUb(getPageName(), "ClickBuildContent", key, value);
          // Skips the launch when the fragment is no longer attached to an activity.
          if (getActivity() != null) {
            MgfVideoPlayActivity.openMgfVideoPlayActivity(getActivity(), video.getDetailBackgroundImage(), video,false);
          }
        }
      });
    }
  }

  /**
   * Toggles the grid with the ball icon; while a 300 ms animation runs, taps are ignored either
   * way.
   */
  @OnClick(R.id.iftv_ball)
  public void toggleCategoryGrid(View view) {
    if (flCategoryGrid.getVisibility() == View.VISIBLE && gridAnimationIdle) {
      // Hide the grid
      hideCategoryGrid();
    } else if (gridAnimationIdle) {
      // Show the grid
      gridAnimationIdle = false;
      // Made visible first so the slide-in can be seen; it slides from minus its height to 0 while
      // the filter fades in to 0.8.
      flCategoryGrid.setVisibility(View.VISIBLE);
      ObjectAnimator rvAnimator = ObjectAnimator.ofFloat(rvThemeCategoryGrid, "translationY", -rvThemeCategoryGrid.getHeight(), 0);
      rvAnimator.setDuration(300);
      rvAnimator.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator());
      rvAnimator.start();
      
      ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(bgFilter, "alpha", 0f, 0.8f);
      bgAnimator.setDuration(300);
      bgAnimator.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator());
      bgAnimator.start();
      
      // Clear animations after completes to prevent stale state
      new Handler().postDelayed(() -> {
        // Marks the grid idle again after the 300 ms show animation.
        if (bgFilter != null) bgFilter.clearAnimation();
        if (rvThemeCategoryGrid != null) rvThemeCategoryGrid.clearAnimation();
        gridAnimationIdle = true;
      }, 300);
    }
  }
  
  /**
   * Mirror of the show animation; the container is set GONE only after the 300 ms delay, so it
   * stays visible while sliding out.
   */
  private void hideCategoryGrid() {
    gridAnimationIdle = false;
    ObjectAnimator rvAnimator = ObjectAnimator.ofFloat(rvThemeCategoryGrid, "translationY", 0, -rvThemeCategoryGrid.getHeight());
    rvAnimator.setDuration(300);
    rvAnimator.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator());
    rvAnimator.start();
    
    ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(bgFilter, "alpha", 0.8f, 0f);
    bgAnimator.setDuration(300);
    bgAnimator.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator());
    bgAnimator.start();
    
    // Hide FrameLayout after animation completes and clear animations to prevent stale state
    new Handler().postDelayed(() -> {
      if (bgFilter != null) bgFilter.clearAnimation();
      if (rvThemeCategoryGrid != null) rvThemeCategoryGrid.clearAnimation();
      if (flCategoryGrid != null) flCategoryGrid.setVisibility(View.GONE);
      gridAnimationIdle = true;
    }, 300);
  }

  /**
   * Tapping the dimmed area closes the grid.
   */
  @OnClick(R.id.bg_filter)
  public void bgFilterClick(View view) {
    hideCategoryGrid();
  }

  @Override
  protected String getPageName() {
    // Page name sent with each analytics event from this fragment.
    return "MagCourse";
  }
}
