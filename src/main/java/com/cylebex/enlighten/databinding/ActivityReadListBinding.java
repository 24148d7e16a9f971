/*
 * Binds the activity_read_list layout to typed fields. The inflate methods create the view tree
 * and then call bind, which finds eleven required descendants by id and passes them, with the
 * root, to the constructor. One of them, layout_customer_service, is not stored as a raw view; it
 * is wrapped in its own LayoutCustomerServiceBinding, and callers reach the included views through
 * that nested object. A missing id makes bind throw a NullPointerException naming the resource
 * instead of returning a partial binding.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.HackyViewPager;

public final class ActivityReadListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final IconFontTextView ivTask;

  /**
   * Holds the binding of the included layout rather than its root view, so code using it goes
   * through that object's fields.
   */
  @NonNull
  public final LayoutCustomerServiceBinding layoutCustomerService;

  @NonNull
  public final LinearLayout llContent;

  /**
   * redHintSmall and vColor are typed as plain View, so only generic View operations are available
   * on them without a cast.
   */
  @NonNull
  public final View redHintSmall;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvBook;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final ZhTextView tvTitle;

  @NonNull
  public final View vColor;

  @NonNull
  public final HackyViewPager vpBook;

  public ActivityReadListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMask,
      @NonNull IconFontTextView ivTask,
      @NonNull LayoutCustomerServiceBinding layoutCustomerService,
      @NonNull LinearLayout llContent, @NonNull View redHintSmall, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvBook, @NonNull TextView tvBookTitle, @NonNull ZhTextView tvTitle,
      @NonNull View vColor, @NonNull HackyViewPager vpBook) {
    this.rootView = rootView;
    this.ivMask = ivMask;
    this.ivTask = ivTask;
    this.layoutCustomerService = layoutCustomerService;
    this.llContent = llContent;
    this.redHintSmall = redHintSmall;
    this.rlTitle = rlTitle;
    this.rvBook = rvBook;
    this.tvBookTitle = tvBookTitle;
    this.tvTitle = tvTitle;
    this.vColor = vColor;
    this.vpBook = vpBook;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and attaching happens through
   * addView. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityReadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_read_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadListBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a break leaves it on the first missing view for
    // the error message.
    missingId: {
      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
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
      // Wraps the included root in its own binding as soon as it is found. This runs before
      // ll_content and the later ids are searched.
      LayoutCustomerServiceBinding binding_layoutCustomerService = LayoutCustomerServiceBinding.bind(layoutCustomerService);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.red_hint_small;
      View redHintSmall = ViewBindings.findChildViewById(rootView, id);
      if (redHintSmall == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_book;
      RecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
      if (rvBook == null) {
        break missingId;
      }

      id = R.id.tv_book_title;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZhTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_color;
      View vColor = ViewBindings.findChildViewById(rootView, id);
      if (vColor == null) {
        break missingId;
      }

      id = R.id.vp_book;
      HackyViewPager vpBook = ViewBindings.findChildViewById(rootView, id);
      if (vpBook == null) {
        break missingId;
      }

      // The cast requires the root of activity_read_list to be a FrameLayout. The nested binding,
      // not the raw included view, is what the constructor receives.
      return new ActivityReadListBinding((FrameLayout) rootView, ivMask, ivTask,
          binding_layoutCustomerService, llContent, redHintSmall, rlTitle, rvBook, tvBookTitle,
          tvTitle, vColor, vpBook);
    }
    // Converts the id that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
