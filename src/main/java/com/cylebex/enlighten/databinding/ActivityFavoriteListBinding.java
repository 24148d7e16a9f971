/*
 * Wraps the inflated favorites-list layout in an object whose final fields hold thirty-three child
 * views under a RelativeLayout root. One of these children is an included layout, exposed through
 * its own EmptyLayoutBinding rather than as a raw view. Both inflate overloads defer to bind,
 * which looks up every child by ID in a fixed order and records in a shared id variable which
 * lookup is in progress. The first lookup that returns null ends the labeled block, and the
 * recorded ID is turned into a resource name for a NullPointerException. A binding is therefore
 * returned only when every view is present and of its declared type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public final class ActivityFavoriteListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final View bgWhite;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final ConstraintLayout clTab1;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Holds the binding built from the view under R.id.empty, not that view itself, so the included
   * layout's children are reached through this object's own fields.
   */
  @NonNull
  public final EmptyLayoutBinding empty;

  @NonNull
  public final ImageView ivAlbumCover;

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

  @NonNull
  public final RelativeLayout rlMount;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final ShadowConstraintLayout sclAlbumCover;

  /**
   * Typed as the custom ObservableScrollView, so the view under R.id.scroll_view must be that
   * class or a subclass, or bind throws ClassCastException when it assigns the result.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeft1;

  @NonNull
  public final ZhXiTextView tvMountMusicCount;

  @NonNull
  public final ZhXiTextView tvMusicCount;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final ZhTextView tvTitle;

  @NonNull
  public final ZhTextView tvTitleTop;

  @NonNull
  public final View vCenter;

  @NonNull
  public final View vCenter1;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vLeft1;

  @NonNull
  public final View vRight;

  @NonNull
  public final View vRight1;

  @NonNull
  public final View viewBg;

  /**
   * Stores all thirty-four arguments into the fields of the same names without checks. bind must
   * pass them in exactly this order: many neighbours share a type, such as tvLeft and tvLeft1 or
   * vCenter and vCenter1, so a swapped pair would still compile but bind the wrong views.
   */
  public ActivityFavoriteListBinding(@NonNull RelativeLayout rootRelativeLayout,
      @NonNull View bgWhite, @NonNull ConstraintLayout clTab, @NonNull ConstraintLayout clTab1,
      @NonNull ConstraintLayout clTop, @NonNull EmptyLayoutBinding empty,
      @NonNull ImageView ivAlbumCover, @NonNull IconFontTextView ivBack,
      @NonNull ImageView ivMountPlayWhole, @NonNull ImageView ivPlayWhole, @NonNull View lineBar,
      @NonNull View lineBottom, @NonNull LinearLayout llBar, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlMount, @NonNull RecyclerView rvMusic,
      @NonNull ShadowConstraintLayout sclAlbumCover, @NonNull ObservableScrollView scrollView,
      @NonNull TextView tvLeft, @NonNull TextView tvLeft1, @NonNull ZhXiTextView tvMountMusicCount,
      @NonNull ZhXiTextView tvMusicCount, @NonNull TextView tvRight, @NonNull TextView tvRight1,
      @NonNull TextView tvSubtitle, @NonNull ZhTextView tvTitle, @NonNull ZhTextView tvTitleTop,
      @NonNull View vCenter, @NonNull View vCenter1, @NonNull View vLeft, @NonNull View vLeft1,
      @NonNull View vRight, @NonNull View vRight1, @NonNull View viewBg) {
    this.rootRelativeLayout = rootRelativeLayout;
    this.bgWhite = bgWhite;
    this.clTab = clTab;
    this.clTab1 = clTab1;
    this.clTop = clTop;
    this.empty = empty;
    this.ivAlbumCover = ivAlbumCover;
    this.ivBack = ivBack;
    this.ivMountPlayWhole = ivMountPlayWhole;
    this.ivPlayWhole = ivPlayWhole;
    this.lineBar = lineBar;
    this.lineBottom = lineBottom;
    this.llBar = llBar;
    this.llContent = llContent;
    this.rlMount = rlMount;
    this.rvMusic = rvMusic;
    this.sclAlbumCover = sclAlbumCover;
    this.scrollView = scrollView;
    this.tvLeft = tvLeft;
    this.tvLeft1 = tvLeft1;
    this.tvMountMusicCount = tvMountMusicCount;
    this.tvMusicCount = tvMusicCount;
    this.tvRight = tvRight;
    this.tvRight1 = tvRight1;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTitleTop = tvTitleTop;
    this.vCenter = vCenter;
    this.vCenter1 = vCenter1;
    this.vLeft = vLeft;
    this.vLeft1 = vLeft1;
    this.vRight = vRight;
    this.vRight1 = vRight1;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout, which bind established by casting the view it was
    // given.
    return rootRelativeLayout;
  }

  @NonNull
  public static ActivityFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is always left to the addView below,
    // so the binding's root is the layout root itself. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup still throws with the root already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the ID of the view not
      // found; when several are missing, the earliest in this sequence is reported.
      id = R.id.bg_white;
      View bgWhite = ViewBindings.findChildViewById(rootView, id);
      if (bgWhite == null) {
        break missingId;
      }

      id = R.id.cl_tab;
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.cl_tab_1;
      ConstraintLayout clTab1 = ViewBindings.findChildViewById(rootView, id);
      if (clTab1 == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.empty;
      // The included layout is found as a plain View first, because its typed wrapper comes from
      // EmptyLayoutBinding rather than from a view class.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so if it throws, the views after it
      // are never looked up and the failure does not pass through the missing-ID report below.
      EmptyLayoutBinding binding_empty = EmptyLayoutBinding.bind(empty);

      id = R.id.iv_album_cover;
      ImageView ivAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumCover == null) {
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

      id = R.id.rl_mount;
      RelativeLayout rlMount = ViewBindings.findChildViewById(rootView, id);
      if (rlMount == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.scl_album_cover;
      // ShadowConstraintLayout is a custom view type; the result is cast to it on assignment, so a
      // view of another class under this ID throws ClassCastException instead of breaking out.
      ShadowConstraintLayout sclAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (sclAlbumCover == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The plain and _1 variants are separate IDs with separate lookups, so a layout that
      // provides only one of a pair still fails on the other.
      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_left_1;
      TextView tvLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft1 == null) {
        break missingId;
      }

      id = R.id.tv_mount_music_count;
      // Both count views are typed as the custom ZhXiTextView, so each must be that class or a
      // subclass under its ID.
      ZhXiTextView tvMountMusicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMountMusicCount == null) {
        break missingId;
      }

      id = R.id.tv_music_count;
      ZhXiTextView tvMusicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicCount == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_right_1;
      TextView tvRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZhTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      ZhTextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      id = R.id.v_center;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.v_center_1;
      View vCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (vCenter1 == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_left_1;
      View vLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (vLeft1 == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.v_right_1;
      View vRight1 = ViewBindings.findChildViewById(rootView, id);
      if (vRight1 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // binding_empty goes into the position of the empty field, which is why that field exposes
      // the nested binding. The cast requires the view passed to bind to be a RelativeLayout, or a
      // ClassCastException is thrown.
      return new ActivityFavoriteListBinding((RelativeLayout) rootView, bgWhite, clTab, clTab1,
          clTop, binding_empty, ivAlbumCover, ivBack, ivMountPlayWhole, ivPlayWhole, lineBar,
          lineBottom, llBar, llContent, rlMount, rvMusic, sclAlbumCover, scrollView, tvLeft, tvLeft1,
          tvMountMusicCount, tvMusicCount, tvRight, tvRight1, tvSubtitle, tvTitle, tvTitleTop,
          vCenter, vCenter1, vLeft, vLeft1, vRight, vRight1, viewBg);
    }
    // getResourceName gives the package:type/entry form, for example package:id/view_bg when
    // viewBg is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
