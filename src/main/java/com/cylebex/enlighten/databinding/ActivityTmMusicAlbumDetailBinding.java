/*
 * Inflates the activity_tm_music_album_detail layout, or wraps a tree already inflated from it,
 * and exposes its RelativeLayout root plus nineteen child views or nested bindings as final public
 * fields. Both inflate overloads end in bind, which looks up each required id in a fixed order. It
 * constructs the object only when all nineteen are found; otherwise it throws with the name of the
 * first one that is absent. The recycler_layout child is wrapped in its own
 * LayoutNestInRecyclerviewLoadingBinding, so its inner views are reached through that nested
 * object rather than through fields here. An instance holds only these references and never
 * reassigns them.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;

public final class ActivityTmMusicAlbumDetailBinding implements ViewBinding {
  /**
   * Same object passed to bind and cast to RelativeLayout there, so a layout whose root is some
   * other class fails in bind with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bgWhite;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final ImageView ivMountPlayWhole;

  @NonNull
  public final ImageView ivPlayWhole;

  @NonNull
  public final View lineBar;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Nested binding built from the recycler_layout view, giving typed access to the views declared
   * inside that included layout.
   */
  @NonNull
  public final LayoutNestInRecyclerviewLoadingBinding recyclerLayout;

  /**
   * Declared as LinearLayout, so bind's typed lookup for rl_header_layout needs the layout to use
   * that class, or the assignment there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlHeaderLayout;

  @NonNull
  public final RelativeLayout rlMount;

  @NonNull
  public final RelativeLayout rlShadow;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final ImageView sdvImage;

  @NonNull
  public final ZhXiTextView tvMountMusicCount;

  @NonNull
  public final ZhXiTextView tvMusicCount;

  @NonNull
  public final ZhTextView tvMusicName;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ZhTextView ztvTitle;

  /**
   * Only stores the references and performs no lookup or null check; bind is the path that
   * confirms every view exists before calling it.
   */
  public ActivityTmMusicAlbumDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View bgWhite, @NonNull IconFontTextView ivBack,
      @NonNull ImageView ivMountPlayWhole, @NonNull ImageView ivPlayWhole,
      @NonNull View lineBar, @NonNull View lineBottom, @NonNull LinearLayout llBar,
      @NonNull LinearLayout llContent, @NonNull LayoutNestInRecyclerviewLoadingBinding recyclerLayout,
      @NonNull LinearLayout rlHeaderLayout, @NonNull RelativeLayout rlMount,
      @NonNull RelativeLayout rlShadow, @NonNull ObservableScrollView scrollView,
      @NonNull ImageView sdvImage, @NonNull ZhXiTextView tvMountMusicCount,
      @NonNull ZhXiTextView tvMusicCount, @NonNull ZhTextView tvMusicName, @NonNull View viewBg,
      @NonNull ZhTextView ztvTitle) {
    this.rootView = rootView;
    this.bgWhite = bgWhite;
    this.ivBack = ivBack;
    this.ivMountPlayWhole = ivMountPlayWhole;
    this.ivPlayWhole = ivPlayWhole;
    this.lineBar = lineBar;
    this.lineBottom = lineBottom;
    this.llBar = llBar;
    this.llContent = llContent;
    this.recyclerLayout = recyclerLayout;
    this.rlHeaderLayout = rlHeaderLayout;
    this.rlMount = rlMount;
    this.rlShadow = rlShadow;
    this.scrollView = scrollView;
    this.sdvImage = sdvImage;
    this.tvMountMusicCount = tvMountMusicCount;
    this.tvMusicCount = tvMusicCount;
    this.tvMusicName = tvMusicName;
    this.viewBg = viewBg;
    this.ztvTitle = ztvTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTmMusicAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes have no parent to resolve
    // LayoutParams against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTmMusicAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given so LayoutInflater can build LayoutParams for the root. Attachment
    // is left to the addView below, so bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_tm_music_album_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException; with false,
      // parent may be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTmMusicAlbumDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_white;
      // findChildViewById is generic over the result type, so a view found with this id but of
      // another class throws ClassCastException at this assignment instead of giving null.
      View bgWhite = ViewBindings.findChildViewById(rootView, id);
      if (bgWhite == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_mount_play_whole;
      ImageView ivMountPlayWhole = ViewBindings.findChildViewById(rootView, id);
      if (ivMountPlayWhole == null) {
        break missingId;
      }

      id = R.id.iv_play_whole;
      ImageView ivPlayWhole = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWhole == null) {
        break missingId;
      }

      id = R.id.line_bar;
      View lineBar = ViewBindings.findChildViewById(rootView, id);
      if (lineBar == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      View recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }
      // Built as soon as recycler_layout is found, before the later ids are checked; if one of
      // those is missing, this nested binding is dropped along with the thrown exception.
      LayoutNestInRecyclerviewLoadingBinding binding_recyclerLayout = LayoutNestInRecyclerviewLoadingBinding.bind(recyclerLayout);

      id = R.id.rl_header_layout;
      LinearLayout rlHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderLayout == null) {
        break missingId;
      }

      id = R.id.rl_mount;
      RelativeLayout rlMount = ViewBindings.findChildViewById(rootView, id);
      if (rlMount == null) {
        break missingId;
      }

      id = R.id.rl_shadow;
      RelativeLayout rlShadow = ViewBindings.findChildViewById(rootView, id);
      if (rlShadow == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      ImageView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tv_mount_music_count;
      ZhXiTextView tvMountMusicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMountMusicCount == null) {
        break missingId;
      }

      id = R.id.tv_music_count;
      ZhXiTextView tvMusicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicCount == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      ZhTextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.ztv_title;
      ZhTextView ztvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ztvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so every constructor argument is
      // non-null.
      return new ActivityTmMusicAlbumDetailBinding((RelativeLayout) rootView, bgWhite, ivBack,
          ivMountPlayWhole, ivPlayWhole, lineBar, lineBottom, llBar, llContent,
          binding_recyclerLayout, rlHeaderLayout, rlMount, rlShadow, scrollView, sdvImage,
          tvMountMusicCount, tvMusicCount, tvMusicName, viewBg, ztvTitle);
    }
    // id still holds the value assigned just before the failing lookup. For example, if bg_white
    // and iv_back are found but iv_mount_play_whole is not, id is R.id.iv_mount_play_whole and the
    // message names that entry. Ids after the first missing one are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
