/*
 * Inflates or wraps the age-card layout and holds typed references to its root ConstraintLayout
 * and seven child views. Both inflate overloads end in bind, so every instance is built through
 * the same lookup. bind searches the root's descendants for each required id in a fixed order. It
 * stops at the first absent view and throws with that view's resource name, so a binding never
 * holds a null field. Callers read the public final fields directly, and getRoot hands back the
 * view to add to a hierarchy.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.BezierView;

public final class LayoutEarlyCoreAgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ageBack;

  @NonNull
  public final BezierView bezierView;

  @NonNull
  public final IconFontTextView iftAgeDetail;

  @NonNull
  public final IconFontTextView ivBabyShowDetail;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeStatus;

  @NonNull
  public final TextView tvAgeUnlockDate;

  public LayoutEarlyCoreAgeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ageBack,
      @NonNull BezierView bezierView, @NonNull IconFontTextView iftAgeDetail,
      @NonNull IconFontTextView ivBabyShowDetail, @NonNull TextView tvAge,
      @NonNull TextView tvAgeStatus, @NonNull TextView tvAgeUnlockDate) {
    this.rootView = rootView;
    this.ageBack = ageBack;
    this.bezierView = bezierView;
    this.iftAgeDetail = iftAgeDetail;
    this.ivBabyShowDetail = ivBabyShowDetail;
    this.tvAge = tvAge;
    this.tvAgeStatus = tvAgeStatus;
    this.tvAgeUnlockDate = tvAgeUnlockDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEarlyCoreAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEarlyCoreAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return the parent rather than the layout's own root. The parent is still given so the root's
    // layout params are built for it, and the root is added by hand on the next lines.
    View root = inflater.inflate(R.layout.layout_early_core_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEarlyCoreAgeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the search. A break therefore leaves the id of the
    // first missing view for the exception below; for example, if only tv_age is absent, the first
    // three lookups succeed and id holds R.id.tv_age.
    missingId: {
      id = R.id.age_back;
      ImageView ageBack = ViewBindings.findChildViewById(rootView, id);
      if (ageBack == null) {
        break missingId;
      }

      id = R.id.bezierView;
      BezierView bezierView = ViewBindings.findChildViewById(rootView, id);
      if (bezierView == null) {
        break missingId;
      }

      id = R.id.ift_age_detail;
      IconFontTextView iftAgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (iftAgeDetail == null) {
        break missingId;
      }

      id = R.id.iv_baby_show_detail;
      IconFontTextView ivBabyShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyShowDetail == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_age_status;
      TextView tvAgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeStatus == null) {
        break missingId;
      }

      id = R.id.tv_age_unlock_date;
      TextView tvAgeUnlockDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeUnlockDate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutEarlyCoreAgeBinding((ConstraintLayout) rootView, ageBack, bezierView,
          iftAgeDetail, ivBabyShowDetail, tvAge, tvAgeStatus, tvAgeUnlockDate);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so the message
    // names the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
