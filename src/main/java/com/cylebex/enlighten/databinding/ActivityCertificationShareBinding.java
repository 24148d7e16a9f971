/*
 * Binds the views of the activity_certification_share layout to typed final fields, so callers
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves ten child views by ID in a fixed order and throws as soon as one is absent. A binding
 * object that bind returns therefore has every field set.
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

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public final class ActivityCertificationShareBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the given root to RelativeLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View ivBg;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSession;

  @NonNull
  public final LinearLayout llShareContentContainer;

  @NonNull
  public final RelativeLayout rlPrev;

  @NonNull
  public final RelativeLayout rlTouch;

  @NonNull
  public final ImageView sdvPrev;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ZhTextView ztvEdit;

  /**
   * Stores the views as given without checking them, so the non-null guarantee holds only for
   * instances that come from bind.
   */
  public ActivityCertificationShareBinding(@NonNull RelativeLayout rootView, @NonNull View ivBg,
      @NonNull LinearLayout llCircle, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llSession, @NonNull LinearLayout llShareContentContainer,
      @NonNull RelativeLayout rlPrev, @NonNull RelativeLayout rlTouch, @NonNull ImageView sdvPrev,
      @NonNull RelativeLayout title, @NonNull ZhTextView ztvEdit) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llCircle = llCircle;
    this.llContent = llContent;
    this.llSession = llSession;
    this.llShareContentContainer = llShareContentContainer;
    this.rlPrev = rlPrev;
    this.rlTouch = rlTouch;
    this.sdvPrev = sdvPrev;
    this.title = title;
    this.ztvEdit = ztvEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated from it. Attaching is
    // always left to the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_certification_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationShareBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block and set before each lookup, so after a break it
    // still holds the ID that was not found.
    int id;
    // Each lookup leaves this block on the first null, and views are checked in field order. If
    // both ll_circle and title are absent, the error names ll_circle.
    missingId: {
      id = R.id.iv_bg;
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment. A
      // view of another class under this ID throws ClassCastException rather than the missing-ID
      // error.
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_session;
      LinearLayout llSession = ViewBindings.findChildViewById(rootView, id);
      if (llSession == null) {
        break missingId;
      }

      id = R.id.ll_share_content_container;
      LinearLayout llShareContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llShareContentContainer == null) {
        break missingId;
      }

      id = R.id.rl_prev;
      RelativeLayout rlPrev = ViewBindings.findChildViewById(rootView, id);
      if (rlPrev == null) {
        break missingId;
      }

      id = R.id.rl_touch;
      RelativeLayout rlTouch = ViewBindings.findChildViewById(rootView, id);
      if (rlTouch == null) {
        break missingId;
      }

      id = R.id.sdv_prev;
      ImageView sdvPrev = ViewBindings.findChildViewById(rootView, id);
      if (sdvPrev == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ztv_edit;
      ZhTextView ztvEdit = ViewBindings.findChildViewById(rootView, id);
      if (ztvEdit == null) {
        break missingId;
      }

      // This return is reached only when all ten lookups succeeded.
      return new ActivityCertificationShareBinding((RelativeLayout) rootView, ivBg, llCircle,
          llContent, llSession, llShareContentContainer, rlPrev, rlTouch, sdvPrev, title, ztvEdit);
    }
    // Converts the numeric ID into its resource name in package:id/name form, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
