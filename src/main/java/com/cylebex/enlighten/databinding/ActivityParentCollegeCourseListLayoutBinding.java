/*
 * Gives typed, non-null handles to the views of the activity_parent_college_course_list_layout
 * resource, which has a FrameLayout root. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up each required descendant by id in a fixed order and stops at the first missing id, so a
 * binding object exists only when every view was found. After construction the object is
 * read-only: all fields are final, and getRoot returns the same root that bind received.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;

/**
 * Holds one final field per bound view, and none of them is reassigned after the constructor, so a
 * caller may keep any of them for the life of the view tree.
 */
public final class ActivityParentCollegeCourseListLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it, and bind also stores it in llRootLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final IconFontTextView ivTask;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFreeToTryLayout;

  @NonNull
  public final LinearLayout llHeaderDesc;

  @NonNull
  public final LinearLayout llHeaderGame;

  @NonNull
  public final LinearLayout llHeaderLayout;

  /**
   * Same object as rootView: bind assigns the cast root here rather than searching for it, so this
   * view can never be missing.
   */
  @NonNull
  public final FrameLayout llRootLayout;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final NoScrollViewPager noScrollViewpager;

  @NonNull
  public final RelativeLayout rlBottomBar;

  @NonNull
  public final SimpleDraweeView sdvHeaderIcon;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvCoacherDesc;

  @NonNull
  public final TextView tvConvertOrder;

  @NonNull
  public final TextView tvFreeToLearn;

  @NonNull
  public final TextView tvHeaderTitleDesc;

  @NonNull
  public final TextView tvHeaderTitleGame;

  @NonNull
  public final TextView tvLeanerCount;

  @NonNull
  public final TextView tvLessonAmount;

  @NonNull
  public final TextView tvLessonCount;

  @NonNull
  public final TextView tvLessonCountDesc;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewHeaderTitleDescBottom;

  @NonNull
  public final TextView viewHeaderTitleGameBottom;

  @NonNull
  public final HeaderScrollView viewHover;

  /**
   * Stores the given views as they are, with no lookup or null check. bind is the path that
   * guarantees each one was found, so a direct call puts that duty on the caller.
   */
  public ActivityParentCollegeCourseListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull IconFontTextView ivTask,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llFreeToTryLayout,
      @NonNull LinearLayout llHeaderDesc, @NonNull LinearLayout llHeaderGame,
      @NonNull LinearLayout llHeaderLayout, @NonNull FrameLayout llRootLayout,
      @NonNull LinearLayout llRootView, @NonNull NoScrollViewPager noScrollViewpager,
      @NonNull RelativeLayout rlBottomBar, @NonNull SimpleDraweeView sdvHeaderIcon,
      @NonNull TextView tvBuyNow, @NonNull TextView tvCoacherDesc, @NonNull TextView tvConvertOrder,
      @NonNull TextView tvFreeToLearn, @NonNull TextView tvHeaderTitleDesc,
      @NonNull TextView tvHeaderTitleGame, @NonNull TextView tvLeanerCount,
      @NonNull TextView tvLessonAmount, @NonNull TextView tvLessonCount,
      @NonNull TextView tvLessonCountDesc, @NonNull TextView tvLessonTitle,
      @NonNull TextView tvTitle, @NonNull TextView viewHeaderTitleDescBottom,
      @NonNull TextView viewHeaderTitleGameBottom, @NonNull HeaderScrollView viewHover) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivTask = ivTask;
    this.llContent = llContent;
    this.llFreeToTryLayout = llFreeToTryLayout;
    this.llHeaderDesc = llHeaderDesc;
    this.llHeaderGame = llHeaderGame;
    this.llHeaderLayout = llHeaderLayout;
    this.llRootLayout = llRootLayout;
    this.llRootView = llRootView;
    this.noScrollViewpager = noScrollViewpager;
    this.rlBottomBar = rlBottomBar;
    this.sdvHeaderIcon = sdvHeaderIcon;
    this.tvBuyNow = tvBuyNow;
    this.tvCoacherDesc = tvCoacherDesc;
    this.tvConvertOrder = tvConvertOrder;
    this.tvFreeToLearn = tvFreeToLearn;
    this.tvHeaderTitleDesc = tvHeaderTitleDesc;
    this.tvHeaderTitleGame = tvHeaderTitleGame;
    this.tvLeanerCount = tvLeanerCount;
    this.tvLessonAmount = tvLessonAmount;
    this.tvLessonCount = tvLessonCount;
    this.tvLessonCountDesc = tvLessonCountDesc;
    this.tvLessonTitle = tvLessonTitle;
    this.tvTitle = tvTitle;
    this.viewHeaderTitleDescBottom = viewHeaderTitleDescBottom;
    this.viewHeaderTitleGameBottom = viewHeaderTitleGameBottom;
    this.viewHover = viewHover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityParentCollegeCourseListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentCollegeCourseListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the new root: if it attached the view itself it
    // would return parent, and bind would then search the wrong view. A non-null parent here only
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_parent_college_course_list_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. It must be a FrameLayout with every required id below it,
   * or bind throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityParentCollegeCourseListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, sorted by id name, and stop at the first null. If both
    // tv_buy_now and tv_title are absent, only tv_buy_now is reported, because it is checked
    // first.
    missingId: {
      // findChildViewById searches the root's children and their descendants, so each id must sit
      // below the root, not on the root itself.
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_task;
      IconFontTextView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_free_to_try_layout;
      LinearLayout llFreeToTryLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFreeToTryLayout == null) {
        break missingId;
      }

      id = R.id.ll_header_desc;
      LinearLayout llHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderDesc == null) {
        break missingId;
      }

      id = R.id.ll_header_game;
      LinearLayout llHeaderGame = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderGame == null) {
        break missingId;
      }

      id = R.id.ll_header_layout;
      LinearLayout llHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderLayout == null) {
        break missingId;
      }

      // This one has no lookup: the root doubles as llRootLayout, and the unchecked cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout llRootLayout = (FrameLayout) rootView;

      id = R.id.ll_root_view;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.no_scroll_viewpager;
      NoScrollViewPager noScrollViewpager = ViewBindings.findChildViewById(rootView, id);
      if (noScrollViewpager == null) {
        break missingId;
      }

      id = R.id.rl_bottom_bar;
      RelativeLayout rlBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBar == null) {
        break missingId;
      }

      id = R.id.sdv_header_icon;
      SimpleDraweeView sdvHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvHeaderIcon == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_coacher_desc;
      TextView tvCoacherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCoacherDesc == null) {
        break missingId;
      }

      id = R.id.tv_convert_order;
      TextView tvConvertOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertOrder == null) {
        break missingId;
      }

      id = R.id.tv_free_to_learn;
      TextView tvFreeToLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeToLearn == null) {
        break missingId;
      }

      id = R.id.tv_headerTitle_desc;
      TextView tvHeaderTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_headerTitle_game;
      TextView tvHeaderTitleGame = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitleGame == null) {
        break missingId;
      }

      id = R.id.tv_leaner_count;
      TextView tvLeanerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeanerCount == null) {
        break missingId;
      }

      id = R.id.tv_lesson_amount;
      TextView tvLessonAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonAmount == null) {
        break missingId;
      }

      id = R.id.tv_lesson_count;
      TextView tvLessonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonCount == null) {
        break missingId;
      }

      id = R.id.tv_lesson_count_desc;
      TextView tvLessonCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_lesson_title;
      TextView tvLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_headerTitle_desc_bottom;
      TextView viewHeaderTitleDescBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderTitleDescBottom == null) {
        break missingId;
      }

      id = R.id.view_headerTitle_game_bottom;
      TextView viewHeaderTitleGameBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderTitleGameBottom == null) {
        break missingId;
      }

      // Last required view. Once it is found, every local holds a non-null view and control
      // reaches the constructor call.
      id = R.id.view_hover;
      HeaderScrollView viewHover = ViewBindings.findChildViewById(rootView, id);
      if (viewHover == null) {
        break missingId;
      }

      // Reached only when no break was taken. The root is cast again here for the rootView field,
      // and it is the same object already cast for llRootLayout.
      return new ActivityParentCollegeCourseListLayoutBinding((FrameLayout) rootView, emptyView,
          ivTask, llContent, llFreeToTryLayout, llHeaderDesc, llHeaderGame, llHeaderLayout,
          llRootLayout, llRootView, noScrollViewpager, rlBottomBar, sdvHeaderIcon, tvBuyNow,
          tvCoacherDesc, tvConvertOrder, tvFreeToLearn, tvHeaderTitleDesc, tvHeaderTitleGame,
          tvLeanerCount, tvLessonAmount, tvLessonCount, tvLessonCountDesc, tvLessonTitle, tvTitle,
          viewHeaderTitleDescBottom, viewHeaderTitleGameBottom, viewHover);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the full package:type/entry form, so a missing tv_lesson_title yields
    // com.cylebex.enlighten:id/tv_lesson_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because a required view was null. The message carries the
    // resolved name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
