/*
 * Binds the views of the activity_begin_music_list layout to typed final fields, so callers can
 * reach them without their own id lookups. Either inflate overload inflates the layout and hands
 * its root to bind. Bind looks up each required child by id in a fixed order, wraps the
 * recycler_layout child in its own LayoutNestInRecyclerviewLoadingBinding, and calls the
 * constructor only when every lookup succeeded. If a child is absent, bind throws a
 * NullPointerException naming the first missing id rather than returning a partly filled binding.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.AnnulusCustomizeView;
import com.cylebex.enlighten.view.ObservableScrollView;

public final class ActivityBeginMusicListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, the same object passed to bind and cast there; getRoot returns
   * it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AnnulusCustomizeView acvProgress;

  @NonNull
  public final View bgWhite;

  @NonNull
  public final IconFontTextView iftDownload;

  @NonNull
  public final IconFontTextView iftDownloadAll;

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
   * Unlike the other fields, this holds a nested binding rather than a view: bind finds the
   * recycler_layout view and builds the binding from it, so that view's own children are reached
   * through this object.
   */
  @NonNull
  public final LayoutNestInRecyclerviewLoadingBinding recyclerLayout;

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
  public final TextView tvProgressCenter;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ZhTextView ztvTitle;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, which
   * reaches this constructor only after every lookup returned a view, so a direct caller must
   * supply non-null arguments itself.
   */
  public ActivityBeginMusicListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AnnulusCustomizeView acvProgress, @NonNull View bgWhite,
      @NonNull IconFontTextView iftDownload, @NonNull IconFontTextView iftDownloadAll,
      @NonNull IconFontTextView ivBack, @NonNull ImageView ivMountPlayWhole,
      @NonNull ImageView ivPlayWhole, @NonNull View lineBar, @NonNull View lineBottom,
      @NonNull LinearLayout llBar, @NonNull LinearLayout llContent,
      @NonNull LayoutNestInRecyclerviewLoadingBinding recyclerLayout,
      @NonNull LinearLayout rlHeaderLayout, @NonNull RelativeLayout rlMount,
      @NonNull RelativeLayout rlShadow, @NonNull ObservableScrollView scrollView,
      @NonNull ImageView sdvImage, @NonNull ZhXiTextView tvMountMusicCount,
      @NonNull ZhXiTextView tvMusicCount, @NonNull ZhTextView tvMusicName,
      @NonNull TextView tvProgressCenter, @NonNull View viewBg, @NonNull ZhTextView ztvTitle) {
    this.rootLayout = rootLayout;
    this.acvProgress = acvProgress;
    this.bgWhite = bgWhite;
    this.iftDownload = iftDownload;
    this.iftDownloadAll = iftDownloadAll;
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
    this.tvProgressCenter = tvProgressCenter;
    this.viewBg = viewBg;
    this.ztvTitle = ztvTitle;
  }

  /**
   * Returns the root with its concrete RelativeLayout type, so callers get that type without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBeginMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout parameters from, so layout_*
    // attributes on the root element are not applied; use the three-argument form when a parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeginMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching is
    // forced off here and done by hand below, so the returned view is the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_begin_music_list, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of activity_begin_music_list, a RelativeLayout, or the cast before
   * the constructor fails; each child is looked up beneath it in the order below, and the first
   * null lookup ends the search.
   */
  @NonNull
  public static ActivityBeginMusicListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a break leaves the block, it still names
      // the view that failed; for example, if acv_progress is found but bg_white is not, id holds
      // R.id.bg_white and the later views are never searched.
      id = R.id.acv_progress;
      AnnulusCustomizeView acvProgress = ViewBindings.findChildViewById(rootView, id);
      if (acvProgress == null) {
        break missingId;
      }

      id = R.id.bg_white;
      View bgWhite = ViewBindings.findChildViewById(rootView, id);
      if (bgWhite == null) {
        break missingId;
      }

      id = R.id.ift_download;
      IconFontTextView iftDownload = ViewBindings.findChildViewById(rootView, id);
      if (iftDownload == null) {
        break missingId;
      }

      id = R.id.ift_download_all;
      IconFontTextView iftDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (iftDownloadAll == null) {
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
      // Looked up as a plain View because it gets its own binding class; that nested binding is
      // created from it only after the null check.
      View recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }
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

      id = R.id.tv_progress_center;
      TextView tvProgressCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressCenter == null) {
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

      // Reached only when all 23 lookups returned non-null; the cast assumes the root element is a
      // RelativeLayout.
      return new ActivityBeginMusicListBinding((RelativeLayout) rootView, acvProgress, bgWhite,
          iftDownload, iftDownloadAll, ivBack, ivMountPlayWhole, ivPlayWhole, lineBar, lineBottom,
          llBar, llContent, binding_recyclerLayout, rlHeaderLayout, rlMount, rlShadow, scrollView,
          sdvImage, tvMountMusicCount, tvMusicCount, tvMusicName, tvProgressCenter, viewBg,
          ztvTitle);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // message names the view, e.g. one ending in id/bg_white when that was the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers of bind and inflate
    // never receive a null binding to test for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
