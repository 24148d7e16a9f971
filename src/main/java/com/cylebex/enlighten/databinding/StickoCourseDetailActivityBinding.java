/*
 * Binds the sticko_course_detail_activity layout: a LinearLayout root containing frames, header
 * rows, two RecyclerViews, two SimpleDraweeViews, ZhTextView and MDTextView labels, a
 * HeaderScrollView and a NoScrollViewPager. inflate builds the tree and hands the root to bind.
 * bind resolves 21 children by ID one after another and stores them, with the root, in final
 * fields. llContent is not looked up; it is the root itself, so root and llContent refer to the
 * same LinearLayout. Any missing child stops bind with a NullPointerException naming the first
 * absent ID.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MDTextView;
import com.cylebex.enlighten.view.NoScrollViewPager;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;

public final class StickoCourseDetailActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as plain View, so bind accepts any view class under empty_view.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final FrameLayout flLayout1;

  /**
   * Same object as root: bind fills it by casting rootView instead of searching children.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHeaderDesc;

  @NonNull
  public final LinearLayout llHeaderGame;

  @NonNull
  public final LinearLayout llHeaderLayout;

  @NonNull
  public final RelativeLayout rlTopBannerLayout;

  @NonNull
  public final RecyclerView rvAssemble;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final SimpleDraweeView sdvStickoDetailBg;

  @NonNull
  public final SimpleDraweeView sdvStickoDetailIcon;

  @NonNull
  public final MDTextView tvEnglishTitle;

  @NonNull
  public final ZhTextView tvHeaderTitleDesc;

  @NonNull
  public final ZhTextView tvHeaderTitleGame;

  @NonNull
  public final ZhTextView tvTitle;

  /**
   * Plain View like the game-bottom view below, so no class check is made on these two.
   */
  @NonNull
  public final View viewHeaderTitleDescBottom;

  @NonNull
  public final View viewHeaderTitleGameBottom;

  @NonNull
  public final HeaderScrollView viewHover;

  @NonNull
  public final NoScrollViewPager viewpager;

  @NonNull
  public final ZhTextView ztvHeaderTitle;

  @NonNull
  public final MDTextView ztvHeaderTitleEn;

  /**
   * Stores the references without checks. bind calls it only after every lookup has returned
   * non-null, and passes the root twice, once as root and once as llContent.
   */
  public StickoCourseDetailActivityBinding(@NonNull LinearLayout root, @NonNull View emptyView,
      @NonNull FrameLayout flLayout, @NonNull FrameLayout flLayout1, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llHeaderDesc, @NonNull LinearLayout llHeaderGame,
      @NonNull LinearLayout llHeaderLayout, @NonNull RelativeLayout rlTopBannerLayout,
      @NonNull RecyclerView rvAssemble, @NonNull RecyclerView rvGame,
      @NonNull SimpleDraweeView sdvStickoDetailBg, @NonNull SimpleDraweeView sdvStickoDetailIcon,
      @NonNull MDTextView tvEnglishTitle, @NonNull ZhTextView tvHeaderTitleDesc,
      @NonNull ZhTextView tvHeaderTitleGame, @NonNull ZhTextView tvTitle,
      @NonNull View viewHeaderTitleDescBottom, @NonNull View viewHeaderTitleGameBottom,
      @NonNull HeaderScrollView viewHover, @NonNull NoScrollViewPager viewpager,
      @NonNull ZhTextView ztvHeaderTitle, @NonNull MDTextView ztvHeaderTitleEn) {
    this.root = root;
    this.emptyView = emptyView;
    this.flLayout = flLayout;
    this.flLayout1 = flLayout1;
    this.llContent = llContent;
    this.llHeaderDesc = llHeaderDesc;
    this.llHeaderGame = llHeaderGame;
    this.llHeaderLayout = llHeaderLayout;
    this.rlTopBannerLayout = rlTopBannerLayout;
    this.rvAssemble = rvAssemble;
    this.rvGame = rvGame;
    this.sdvStickoDetailBg = sdvStickoDetailBg;
    this.sdvStickoDetailIcon = sdvStickoDetailIcon;
    this.tvEnglishTitle = tvEnglishTitle;
    this.tvHeaderTitleDesc = tvHeaderTitleDesc;
    this.tvHeaderTitleGame = tvHeaderTitleGame;
    this.tvTitle = tvTitle;
    this.viewHeaderTitleDescBottom = viewHeaderTitleDescBottom;
    this.viewHeaderTitleGameBottom = viewHeaderTitleGameBottom;
    this.viewHover = viewHover;
    this.viewpager = viewpager;
    this.ztvHeaderTitle = ztvHeaderTitle;
    this.ztvHeaderTitleEn = ztvHeaderTitleEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StickoCourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the XML root are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickoCourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent, when non-null, only provides layout params, and addView
    // below attaches on request, so the view given to bind is the layout root.
    View root = inflater.inflate(R.layout.sticko_course_detail_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickoCourseDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break from this labeled block leaves id naming the failed
    // child. With 20 children present and only ztv_header_title_en absent, the break happens at
    // the last check and id is R.id.ztv_header_title_en.
    missingId: {
      id = R.id.empty_view;
      // findChildViewById looks only at descendants of rootView, never rootView itself, which is
      // why llContent cannot be found this way.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.fl_layout1;
      FrameLayout flLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout1 == null) {
        break missingId;
      }

      // This cast leaves id untouched, so a later break still reports the correct child. If
      // rootView is not a LinearLayout, ClassCastException is thrown here, before the remaining
      // lookups run.
      LinearLayout llContent = (LinearLayout) rootView;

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

      id = R.id.rl_top_banner_layout;
      RelativeLayout rlTopBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBannerLayout == null) {
        break missingId;
      }

      id = R.id.rv_assemble;
      // rvAssemble and rvGame are separate RecyclerViews under distinct IDs; each must exist or
      // bind stops at its check.
      RecyclerView rvAssemble = ViewBindings.findChildViewById(rootView, id);
      if (rvAssemble == null) {
        break missingId;
      }

      id = R.id.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.sdv_sticko_detail_bg;
      SimpleDraweeView sdvStickoDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (sdvStickoDetailBg == null) {
        break missingId;
      }

      id = R.id.sdv_sticko_detail_icon;
      SimpleDraweeView sdvStickoDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvStickoDetailIcon == null) {
        break missingId;
      }

      id = R.id.tv_english_title;
      // Labels use two view classes, MDTextView and ZhTextView. Each assignment checks the found
      // view's class, so a layout using the other class under this ID fails with
      // ClassCastException.
      MDTextView tvEnglishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishTitle == null) {
        break missingId;
      }

      id = R.id.tv_headerTitle_desc;
      ZhTextView tvHeaderTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_headerTitle_game;
      ZhTextView tvHeaderTitleGame = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitleGame == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZhTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_headerTitle_desc_bottom;
      View viewHeaderTitleDescBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderTitleDescBottom == null) {
        break missingId;
      }

      id = R.id.view_headerTitle_game_bottom;
      View viewHeaderTitleGameBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderTitleGameBottom == null) {
        break missingId;
      }

      id = R.id.view_hover;
      // The found view must be a HeaderScrollView for this assignment to succeed.
      HeaderScrollView viewHover = ViewBindings.findChildViewById(rootView, id);
      if (viewHover == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The found view must be a NoScrollViewPager for this assignment to succeed.
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.ztv_header_title;
      ZhTextView ztvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ztvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.ztv_header_title_en;
      MDTextView ztvHeaderTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (ztvHeaderTitleEn == null) {
        break missingId;
      }

      // The root cast repeats the llContent cast made earlier, so it cannot fail at this point.
      // The argument order must match the constructor's parameter order, because several adjacent
      // parameters share a type and a swap would still compile.
      return new StickoCourseDetailActivityBinding((LinearLayout) rootView, emptyView, flLayout,
          flLayout1, llContent, llHeaderDesc, llHeaderGame, llHeaderLayout, rlTopBannerLayout,
          rvAssemble, rvGame, sdvStickoDetailBg, sdvStickoDetailIcon, tvEnglishTitle,
          tvHeaderTitleDesc, tvHeaderTitleGame, tvTitle, viewHeaderTitleDescBottom,
          viewHeaderTitleGameBottom, viewHover, viewpager, ztvHeaderTitle, ztvHeaderTitleEn);
    }
    // getResourceName yields the package:type/name form of the failing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
