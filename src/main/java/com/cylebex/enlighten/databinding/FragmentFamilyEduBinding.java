/*
 * Holds typed references to the views of the fragment_family_edu layout, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the layout and hands its root to
 * bind; bind can also be called directly on a root inflated elsewhere. bind looks up sixteen child
 * views by id and passes them, with the root, to the constructor. Every field is final and set
 * once, so a binding reflects the view tree as it was when bound. If any required view is absent,
 * bind stops at the first one and throws rather than returning a partly filled binding.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.CylebexHeader;
import com.cylebex.enlighten.view.ShadowConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFamilyEduBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the passed root to ConstraintLayout, so a layout whose top
   * view is another type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowConstraintLayout backTopCl;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final RecyclerView familyEduRv;

  @NonNull
  public final ConstraintLayout floatBannerCl;

  @NonNull
  public final ImageView floatBannerImg;

  @NonNull
  public final CylebexHeader cylebexHeader;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView msgCountTxt;

  @NonNull
  public final View redDotView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final View statusBarHolder;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final View titleLine;

  public FragmentFamilyEduBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowConstraintLayout backTopCl, @NonNull ImageView closeImg,
      @NonNull ImageView commentImg, @NonNull RecyclerView familyEduRv,
      @NonNull ConstraintLayout floatBannerCl, @NonNull ImageView floatBannerImg,
      @NonNull CylebexHeader cylebexHeader, @NonNull ImageView ivTopBg, @NonNull TextView msgCountTxt,
      @NonNull View redDotView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout rootCl, @NonNull View statusBarHolder,
      @NonNull ConstraintLayout titleCl, @NonNull ImageView titleImg, @NonNull View titleLine) {
    this.rootView = rootView;
    this.backTopCl = backTopCl;
    this.closeImg = closeImg;
    this.commentImg = commentImg;
    this.familyEduRv = familyEduRv;
    this.floatBannerCl = floatBannerCl;
    this.floatBannerImg = floatBannerImg;
    this.cylebexHeader = cylebexHeader;
    this.ivTopBg = ivTopBg;
    this.msgCountTxt = msgCountTxt;
    this.redDotView = redDotView;
    this.refreshLayout = refreshLayout;
    this.rootCl = rootCl;
    this.statusBarHolder = statusBarHolder;
    this.titleCl = titleCl;
    this.titleImg = titleImg;
    this.titleLine = titleLine;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent until a
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentFamilyEduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater uses parent only to build layout
    // params and the root is added by hand below. bind then runs on the inflated root either way.
    View root = inflater.inflate(R.layout.fragment_family_edu, parent, false);
    // A true attachToParent requires a non-null parent; with null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required id in a fixed order, and on the first miss leaves
   * the labeled block with id still holding that id. For example, if backTopCl is present but
   * closeImg is not, the break happens with id equal to R.id.closeImg and no later id is tried.
   */
  @NonNull
  public static FragmentFamilyEduBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each lookup so that it is current at any break; otherwise the message
      // would name the previous, successfully found view.
      id = R.id.backTopCl;
      // The generic lookup result is cast to ShadowConstraintLayout at this assignment, so a view
      // with this id but of another type throws a ClassCastException here instead of being treated
      // as missing.
      ShadowConstraintLayout backTopCl = ViewBindings.findChildViewById(rootView, id);
      if (backTopCl == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.commentImg;
      ImageView commentImg = ViewBindings.findChildViewById(rootView, id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.familyEduRv;
      RecyclerView familyEduRv = ViewBindings.findChildViewById(rootView, id);
      if (familyEduRv == null) {
        break missingId;
      }

      id = R.id.floatBannerCl;
      ConstraintLayout floatBannerCl = ViewBindings.findChildViewById(rootView, id);
      if (floatBannerCl == null) {
        break missingId;
      }

      id = R.id.floatBannerImg;
      ImageView floatBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (floatBannerImg == null) {
        break missingId;
      }

      id = R.id.cylebexHeader;
      CylebexHeader cylebexHeader = ViewBindings.findChildViewById(rootView, id);
      if (cylebexHeader == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.msgCountTxt;
      TextView msgCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (msgCountTxt == null) {
        break missingId;
      }

      id = R.id.redDotView;
      View redDotView = ViewBindings.findChildViewById(rootView, id);
      if (redDotView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rootCl;
      ConstraintLayout rootCl = ViewBindings.findChildViewById(rootView, id);
      if (rootCl == null) {
        break missingId;
      }

      id = R.id.statusBarHolder;
      View statusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHolder == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.titleImg;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so every argument is non-null; the cast
      // of rootView is the last step that can fail.
      return new FragmentFamilyEduBinding((ConstraintLayout) rootView, backTopCl, closeImg,
          commentImg, familyEduRv, floatBannerCl, floatBannerImg, cylebexHeader, ivTopBg, msgCountTxt,
          redDotView, refreshLayout, rootCl, statusBarHolder, titleCl, titleImg, titleLine);
    }
    // Turns the numeric id into its package:type/name form for the message, for example
    // com.cylebex.enlighten:id/titleLine.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception, carrying the resource name, is the only failure signal: bind never returns
    // null or a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
