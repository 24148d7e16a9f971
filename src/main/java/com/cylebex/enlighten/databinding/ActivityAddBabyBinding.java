/*
 * Gives typed access to the views of the activity_add_baby layout so callers skip repeated id
 * lookups. Both inflate overloads build the view tree and hand it to bind. bind finds five
 * required child views by id in a fixed order and returns a binding holding them all, or throws
 * naming the first id it could not find. Every field is final and set once by the constructor, so
 * a binding always refers to one view tree.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityAddBabyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView babyBornImg;

  @NonNull
  public final SimpleDraweeView babyComingSoonImg;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final TextView labelTxt;

  @NonNull
  public final View line;

  public ActivityAddBabyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView babyBornImg, @NonNull SimpleDraweeView babyComingSoonImg,
      @NonNull IconFontTextView ivBack, @NonNull TextView labelTxt, @NonNull View line) {
    this.rootView = rootView;
    this.babyBornImg = babyBornImg;
    this.babyComingSoonImg = babyComingSoonImg;
    this.ivBack = ivBack;
    this.labelTxt = labelTxt;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBabyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView still uses the parent for layout params
    // while making attachment optional; attachToParent true needs a non-null parent, since addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.activity_add_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBabyBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error message.
    int id;
    // Lookups run in the order written, so if babyBornImg is found but iv_back is absent, id still
    // holds R.id.iv_back when the block exits, and that name goes into the exception.
    missingId: {
      id = R.id.babyBornImg;
      SimpleDraweeView babyBornImg = ViewBindings.findChildViewById(rootView, id);
      if (babyBornImg == null) {
        break missingId;
      }

      id = R.id.babyComingSoonImg;
      SimpleDraweeView babyComingSoonImg = ViewBindings.findChildViewById(rootView, id);
      if (babyComingSoonImg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.labelTxt;
      TextView labelTxt = ViewBindings.findChildViewById(rootView, id);
      if (labelTxt == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new ActivityAddBabyBinding((ConstraintLayout) rootView, babyBornImg,
          babyComingSoonImg, ivBack, labelTxt, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
