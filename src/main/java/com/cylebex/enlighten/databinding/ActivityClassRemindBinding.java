/*
 * Gives typed access to the activity_class_remind layout: a LinearLayout root holding a
 * RecyclerView and a RelativeLayout. The inflate overloads produce the root and pass it to bind.
 * bind looks up rl_class_remind, then rl_title, and throws NullPointerException naming whichever
 * is absent first.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ActivityClassRemindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlClassRemind;

  @NonNull
  public final RelativeLayout rlTitle;

  public ActivityClassRemindBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlClassRemind, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.rlClassRemind = rlClassRemind;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation, and attaching happens through addView.
    // A null parent with attachToParent true therefore fails there.
    View root = inflater.inflate(R.layout.activity_class_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassRemindBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves this block with id still set to that view's ID. For
    // example, a layout that has rl_class_remind but lacks rl_title reports rl_title.
    missingId: {
      id = R.id.rl_class_remind;
      RecyclerView rlClassRemind = ViewBindings.findChildViewById(rootView, id);
      if (rlClassRemind == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      return new ActivityClassRemindBinding((LinearLayout) rootView, rlClassRemind, rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
