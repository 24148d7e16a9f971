/*
 * Holds typed references to the views of the activity_classical_theme_list layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which finds each child by id in a fixed order
 * and hands the included customer-service view to LayoutCustomerServiceBinding.bind. It builds the
 * binding only when every lookup succeeds, and the first failed lookup ends with a
 * NullPointerException naming that id. llContent is never looked up: it is the root view itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.HackyViewPager;

public final class ActivityClassicalThemeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocalCompilation;

  @NonNull
  public final IconFontTextView ivTask;

  /**
   * A nested binding, not a view; the children of the included section are resolved by
   * LayoutCustomerServiceBinding.bind, not here.
   */
  @NonNull
  public final LayoutCustomerServiceBinding layoutCustomerService;

  /**
   * Same object as rootView, so anything done through either field affects one LinearLayout.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final View redHintSmall;

  @NonNull
  public final RelativeLayout rlTask;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvClassical;

  @NonNull
  public final HackyViewPager vpClassical;

  public ActivityClassicalThemeListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLocalCompilation, @NonNull IconFontTextView ivTask,
      @NonNull LayoutCustomerServiceBinding layoutCustomerService, @NonNull LinearLayout llContent,
      @NonNull View redHintSmall, @NonNull RelativeLayout rlTask, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvClassical, @NonNull HackyViewPager vpClassical) {
    this.rootView = rootView;
    this.ivLocalCompilation = ivLocalCompilation;
    this.ivTask = ivTask;
    this.layoutCustomerService = layoutCustomerService;
    this.llContent = llContent;
    this.redHintSmall = redHintSmall;
    this.rlTask = rlTask;
    this.rlTitle = rlTitle;
    this.rvClassical = rvClassical;
    this.vpClassical = vpClassical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassicalThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassicalThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching happens in addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_classical_theme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassicalThemeListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if rv_classical is missing, id was last set to R.id.rv_classical at the break,
    // so the message names it and vp_classical is never checked.
    missingId: {
      id = R.id.iv_local_compilation;
      ImageView ivLocalCompilation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalCompilation == null) {
        break missingId;
      }

      id = R.id.iv_task;
      IconFontTextView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.layout_customer_service;
      View layoutCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerService == null) {
        break missingId;
      }
      // Called as soon as the include root is found, so anything that bind throws leaves this
      // method before red_hint_small and the later ids are checked.
      LayoutCustomerServiceBinding binding_layoutCustomerService = LayoutCustomerServiceBinding.bind(layoutCustomerService);

      // No lookup here: the root is cast and reused. A root that is not a LinearLayout throws
      // ClassCastException at this line, before the remaining lookups.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.red_hint_small;
      View redHintSmall = ViewBindings.findChildViewById(rootView, id);
      if (redHintSmall == null) {
        break missingId;
      }

      id = R.id.rl_task;
      RelativeLayout rlTask = ViewBindings.findChildViewById(rootView, id);
      if (rlTask == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_classical;
      RecyclerView rvClassical = ViewBindings.findChildViewById(rootView, id);
      if (rvClassical == null) {
        break missingId;
      }

      id = R.id.vp_classical;
      HackyViewPager vpClassical = ViewBindings.findChildViewById(rootView, id);
      if (vpClassical == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView goes in both as the root and, through
      // llContent, as the content field.
      return new ActivityClassicalThemeListBinding((LinearLayout) rootView, ivLocalCompilation,
          ivTask, binding_layoutCustomerService, llContent, redHintSmall, rlTask, rlTitle,
          rvClassical, vpClassical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
