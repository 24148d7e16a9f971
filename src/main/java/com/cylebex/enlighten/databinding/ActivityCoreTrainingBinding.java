/*
 * Binds the activity_core_training layout: a back icon, a banner image, a RecyclerView, a nested
 * ConstraintLayout container and the tvEndDate TextView, under a ConstraintLayout root. Inflate
 * produces the view tree and delegates to bind. Bind resolves the five IDs in a fixed order and
 * stops at the first one not found, turning that ID into a resource name for the exception
 * message. The finished binding only keeps final references to the views it was given.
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

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityCoreTrainingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final RecyclerView recyclerTraining;

  /**
   * A second ConstraintLayout, distinct from rootView. The lookup searches the views below the
   * root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvEndDate;

  public ActivityCoreTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView ivBack, @NonNull ImageView ivBanner,
      @NonNull RecyclerView recyclerTraining, @NonNull ConstraintLayout topContainer,
      @NonNull TextView tvEndDate) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBanner = ivBanner;
    this.recyclerTraining = recyclerTraining;
    this.topContainer = topContainer;
    this.tvEndDate = tvEndDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The convenience form, with no parent and no attaching. The root's layout attributes have no
   * parent to build LayoutParams from.
   */
  @NonNull
  public static ActivityCoreTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoreTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_core_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoreTrainingBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Order is iv_back, iv_banner, recycler_training, top_container, tv_end_date. If iv_banner and
    // tv_end_date are both missing, only iv_banner is reported, because the block exits on the
    // first null.
    missingId: {
      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.recycler_training;
      RecyclerView recyclerTraining = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTraining == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the inflated root type; a different root throws
      // ClassCastException instead of the missing-view error.
      return new ActivityCoreTrainingBinding((ConstraintLayout) rootView, ivBack, ivBanner,
          recyclerTraining, topContainer, tvEndDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
