/*
 * Binds the activity_magformer layout: a root LinearLayout with two IconFontTextViews, a
 * NoScrollViewPager, layout containers and two plain Views. It also holds an included
 * customer-service section that gets its own nested binding. bind resolves the child IDs in order,
 * turning the included view into a LayoutCustomerServiceBinding partway through. It constructs the
 * outer binding only when every lookup succeeds.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;

public final class ActivityMagformerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final IconFontTextView guideBtn;

  @NonNull
  public final IconFontTextView ivTask;

  /**
   * A nested binding rather than a view; its root is the view found under layout_customer_service.
   */
  @NonNull
  public final LayoutCustomerServiceBinding layoutCustomerService;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llNoVideo;

  @NonNull
  public final NoScrollViewPager noVideoViewPager;

  @NonNull
  public final View redHintTask;

  @NonNull
  public final RelativeLayout rlTask;

  public ActivityMagformerBinding(@NonNull LinearLayout root, @NonNull IconFontTextView guideBtn,
      @NonNull IconFontTextView ivTask, @NonNull LayoutCustomerServiceBinding layoutCustomerService,
      @NonNull View line1, @NonNull LinearLayout llNoVideo,
      @NonNull NoScrollViewPager noVideoViewPager, @NonNull View redHintTask,
      @NonNull RelativeLayout rlTask) {
    this.root = root;
    this.guideBtn = guideBtn;
    this.ivTask = ivTask;
    this.layoutCustomerService = layoutCustomerService;
    this.line1 = line1;
    this.llNoVideo = llNoVideo;
    this.noVideoViewPager = noVideoViewPager;
    this.redHintTask = redHintTask;
    this.rlTask = rlTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMagformerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagformerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent, if any, only supplies layout params. The conditional
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_magformer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMagformerBinding bind(@NonNull View rootView) {
    // Always set just before a lookup, so on any break it identifies the first absent ID. The
    // order is guideBtn, iv_task, layout_customer_service, line1, llNoVideo, noVideoViewPager,
    // red_hint_task, rl_task.
    int id;
    missingId: {
      id = R.id.guideBtn;
      IconFontTextView guideBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBtn == null) {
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
      // Wraps the included view immediately after it is found, so the nested bind is called before
      // line1 and the later IDs are checked. The constructor receives this nested binding, not the
      // raw view.
      LayoutCustomerServiceBinding binding_layoutCustomerService = LayoutCustomerServiceBinding.bind(layoutCustomerService);

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.llNoVideo;
      LinearLayout llNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (llNoVideo == null) {
        break missingId;
      }

      id = R.id.noVideoViewPager;
      NoScrollViewPager noVideoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (noVideoViewPager == null) {
        break missingId;
      }

      id = R.id.red_hint_task;
      View redHintTask = ViewBindings.findChildViewById(rootView, id);
      if (redHintTask == null) {
        break missingId;
      }

      id = R.id.rl_task;
      RelativeLayout rlTask = ViewBindings.findChildViewById(rootView, id);
      if (rlTask == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root is cast to LinearLayout and the
      // nested binding fills the layoutCustomerService slot.
      return new ActivityMagformerBinding((LinearLayout) rootView, guideBtn, ivTask,
          binding_layoutCustomerService, line1, llNoVideo, noVideoViewPager, redHintTask, rlTask);
    }
    // Example: if red_hint_task is absent, id still equals R.id.red_hint_task here and the message
    // carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
