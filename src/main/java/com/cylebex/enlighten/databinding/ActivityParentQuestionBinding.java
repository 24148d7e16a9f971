/*
 * Gives typed handles to the views of the activity_parent_question layout under a ConstraintLayout
 * root: two ConstraintLayouts, an EditText, a CheckedTextView, a back icon, an ImageView and a
 * submit TextView. The inflate methods pass their result to bind, which finds each required
 * descendant by id and either builds the binding or throws, naming the first id not found.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityParentQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CheckedTextView ctvLength;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final IconFontTextView itvBack;

  @NonNull
  public final ImageView ivCylebex;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores the views without checking them. Use bind or inflate to get the guarantee that none is
   * null.
   */
  public ActivityParentQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull ConstraintLayout clTitle,
      @NonNull CheckedTextView ctvLength, @NonNull EditText etQuestion,
      @NonNull IconFontTextView itvBack, @NonNull ImageView ivCylebex, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.clTitle = clTitle;
    this.ctvLength = ctvLength;
    this.etQuestion = etQuestion;
    this.itvBack = itvBack;
    this.ivCylebex = ivCylebex;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the caller places getRoot() in a container itself.
   */
  @NonNull
  public static ActivityParentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that the inflater returns the new root rather than parent. A parent,
    // if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_parent_question, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run from cl_input to tv_submit. With et_question and tv_submit both absent, the error
    // names et_question, because it comes first.
    missingId: {
      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ctv_length;
      CheckedTextView ctvLength = ViewBindings.findChildViewById(rootView, id);
      if (ctvLength == null) {
        break missingId;
      }

      id = R.id.et_question;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconFontTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.iv_cylebex;
      ImageView ivCylebex = ViewBindings.findChildViewById(rootView, id);
      if (ivCylebex == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivityParentQuestionBinding((ConstraintLayout) rootView, clInput, clTitle,
          ctvLength, etQuestion, itvBack, ivCylebex, tvSubmit);
    }
    // Turns the id left by the failed step into a name such as com.cylebex.enlighten:id/ctv_length
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
