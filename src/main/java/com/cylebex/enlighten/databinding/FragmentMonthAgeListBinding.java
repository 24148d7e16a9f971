/*
 * Holds typed references to the views of the fragment_month_age_list layout, so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind
 * searches for each required child by ID in a fixed order and builds an instance only when every
 * child is found. Otherwise it throws, naming the first absent ID.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class FragmentMonthAgeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * a child with this ID.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flMonthAgeList;

  @NonNull
  public final IconFontTextView itvBack;

  @NonNull
  public final LinearLayout llSwitchLoading;

  @NonNull
  public final LottieAnimationView lottieAnimSwitchMode;

  @NonNull
  public final TextView tvLottieDesc;

  @NonNull
  public final TextView tvMonthAge;

  /**
   * Stores the views that bind found and checks none of them, so a direct caller must pass views
   * from one inflated tree.
   */
  public FragmentMonthAgeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flMonthAgeList, @NonNull IconFontTextView itvBack,
      @NonNull LinearLayout llSwitchLoading, @NonNull LottieAnimationView lottieAnimSwitchMode,
      @NonNull TextView tvLottieDesc, @NonNull TextView tvMonthAge) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clTop = clTop;
    this.flMonthAgeList = flMonthAgeList;
    this.itvBack = itvBack;
    this.llSwitchLoading = llSwitchLoading;
    this.lottieAnimSwitchMode = lottieAnimSwitchMode;
    this.tvLottieDesc = tvLottieDesc;
    this.tvMonthAge = tvMonthAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthAgeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthAgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only for the root's layout params,
    // and attaching is done below when asked for. When attachToParent is true, parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_month_age_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthAgeListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id naming the view that was not found. The lookups run top to bottom, so when several views
    // are absent, cl_top is reported before fl_month_age_list, and so on.
    missingId: {
      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_month_age_list;
      FrameLayout flMonthAgeList = ViewBindings.findChildViewById(rootView, id);
      if (flMonthAgeList == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconFontTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.ll_switch_loading;
      LinearLayout llSwitchLoading = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchLoading == null) {
        break missingId;
      }

      id = R.id.lottie_anim_switch_mode;
      LottieAnimationView lottieAnimSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimSwitchMode == null) {
        break missingId;
      }

      id = R.id.tv_lottie_desc;
      TextView tvLottieDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLottieDesc == null) {
        break missingId;
      }

      id = R.id.tv_month_age;
      TextView tvMonthAge = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthAge == null) {
        break missingId;
      }

      return new FragmentMonthAgeListBinding((ConstraintLayout) rootView, clRoot, clTop,
          flMonthAgeList, itvBack, llSwitchLoading, lottieAnimSwitchMode, tvLottieDesc, tvMonthAge);
    }
    // getResourceName turns the int ID into package:type/entry form. For example, if only
    // tv_month_age is absent, the message ends in ":id/tv_month_age".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
