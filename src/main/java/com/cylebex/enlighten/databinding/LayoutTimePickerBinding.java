/*
 * Gives typed access to the views of layout_time_picker: three text views, a container and three
 * LoopView pickers. Inflate creates the layout detached and optionally attaches it. Bind then
 * looks up the seven child views in order and returns a binding only if every one exists.
 * Otherwise it throws with the id of the first missing view.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.pickerview.LoopView;

public final class LayoutTimePickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnTitle;

  @NonNull
  public final LinearLayout containerPicker;

  @NonNull
  public final LoopView pickerHour;

  @NonNull
  public final LoopView pickerMeridian;

  @NonNull
  public final LoopView pickerMinute;

  public LayoutTimePickerBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull TextView btnTitle,
      @NonNull LinearLayout containerPicker, @NonNull LoopView pickerHour,
      @NonNull LoopView pickerMeridian, @NonNull LoopView pickerMinute) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnTitle = btnTitle;
    this.containerPicker = containerPicker;
    this.pickerHour = pickerHour;
    this.pickerMeridian = pickerMeridian;
    this.pickerMinute = pickerMinute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent. The root keeps only the layout params it was
    // inflated with and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so root is the layout's own root even when parent is
    // non-null. Adding by hand then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out of this block carries the id of the
    // failed lookup to the throw below. Lookups stop at the first miss, starting with btn_cancel.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_title;
      TextView btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.container_picker;
      LinearLayout containerPicker = ViewBindings.findChildViewById(rootView, id);
      if (containerPicker == null) {
        break missingId;
      }

      id = R.id.picker_hour;
      LoopView pickerHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.picker_meridian;
      LoopView pickerMeridian = ViewBindings.findChildViewById(rootView, id);
      if (pickerMeridian == null) {
        break missingId;
      }

      id = R.id.picker_minute;
      LoopView pickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (pickerMinute == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the view passed in is not a RelativeLayout, even
      // when all seven children were found.
      return new LayoutTimePickerBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          btnTitle, containerPicker, pickerHour, pickerMeridian, pickerMinute);
    }
    // For example, if only picker_minute is missing, id is R.id.picker_minute at the break, and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
