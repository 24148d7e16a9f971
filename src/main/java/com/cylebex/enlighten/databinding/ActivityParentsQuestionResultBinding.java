/*
 * Gives typed handles to the views of the activity_parents_question_result layout: a title bar
 * with a back icon and a LinearLayout named for submit success, under a ConstraintLayout root.
 * Both inflate methods end in bind, which finds the three descendants by id or throws, naming the
 * first one that is absent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityParentsQuestionResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final IconFontTextView itvBack;

  @NonNull
  public final LinearLayout llSubmitSuccess;

  /**
   * Takes the views unchecked. bind is the path that proves each one is present.
   */
  public ActivityParentsQuestionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull IconFontTextView itvBack,
      @NonNull LinearLayout llSubmitSuccess) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.itvBack = itvBack;
    this.llSubmitSuccess = llSubmitSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentsQuestionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentsQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the call returns the new root. A non-null parent still shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_parents_question_result, parent, false);
    // When true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentsQuestionResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks cl_title, then itv_back, then ll_submit_success. If itv_back is missing, the message
    // names itv_back even when ll_submit_success is missing too.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconFontTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.ll_submit_success;
      LinearLayout llSubmitSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitSuccess == null) {
        break missingId;
      }

      return new ActivityParentsQuestionResultBinding((ConstraintLayout) rootView, clTitle, itvBack,
          llSubmitSuccess);
    }
    // Maps the stored id to a full name such as com.cylebex.enlighten:id/ll_submit_success before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
