/*
 * Binds the five child views of the dialog_mate_course_intro layout, plus its ConstraintLayout
 * root, to final fields. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks up ift_close, iv_bg, tv_content, tv_i_know and tv_title in that order and throws
 * naming the first one missing, so a returned instance always has every field set.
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

public final class DialogMateCourseIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iftClose;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvTitle;

  public DialogMateCourseIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iftClose, @NonNull ImageView ivBg, @NonNull TextView tvContent,
      @NonNull TextView tvIKnow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iftClose = iftClose;
    this.ivBg = ivBg;
    this.tvContent = tvContent;
    this.tvIKnow = tvIKnow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMateCourseIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMateCourseIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView afterwards keeps the returned root as the layout's
    // own view, which bind needs. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_mate_course_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMateCourseIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here and leaves id on the missing view. The message below
    // therefore reports the first absent id in lookup order: for example iv_bg when both iv_bg and
    // tv_title are missing.
    missingId: {
      id = R.id.ift_close;
      IconFontTextView iftClose = ViewBindings.findChildViewById(rootView, id);
      if (iftClose == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // lookups have succeeded.
      return new DialogMateCourseIntroBinding((ConstraintLayout) rootView, iftClose, ivBg,
          tvContent, tvIKnow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
