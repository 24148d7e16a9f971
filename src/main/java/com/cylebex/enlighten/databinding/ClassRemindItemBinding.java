/*
 * Binds the class_remind_item layout, a LinearLayout row with an enable switch and text views for
 * the AM/PM marker, class name and time. inflate builds the row and passes it to bind. bind finds
 * the four children in order and throws naming the first one absent, so a returned binding always
 * has all four set.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.switchbutton.SwitchView;
import com.cylebex.enlighten.R;

public final class ClassRemindItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchView ckEnable;

  @NonNull
  public final TextView tvAmOrPm;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvTime;

  public ClassRemindItemBinding(@NonNull LinearLayout rootView, @NonNull SwitchView ckEnable,
      @NonNull TextView tvAmOrPm, @NonNull TextView tvClassName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ckEnable = ckEnable;
    this.tvAmOrPm = tvAmOrPm;
    this.tvClassName = tvClassName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassRemindItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no layout params from a container until it is added to
    // one elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassRemindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment is done below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.class_remind_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassRemindItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id available after the break. For example,
      // with tv_am_or_pm missing, the message names tv_am_or_pm, and tv_class_name and tv_time are
      // never searched.
      id = R.id.ck_enable;
      SwitchView ckEnable = ViewBindings.findChildViewById(rootView, id);
      if (ckEnable == null) {
        break missingId;
      }

      id = R.id.tv_am_or_pm;
      TextView tvAmOrPm = ViewBindings.findChildViewById(rootView, id);
      if (tvAmOrPm == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; it is not found by id.
      return new ClassRemindItemBinding((LinearLayout) rootView, ckEnable, tvAmOrPm, tvClassName,
          tvTime);
    }
    // Resolves the numeric id to a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
