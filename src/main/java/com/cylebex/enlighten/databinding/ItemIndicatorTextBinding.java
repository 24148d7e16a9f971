/*
 * Wraps the item_indicator_text layout, whose root is a single TextView exposed both as rootView
 * and as titleTxt. inflate funnels into bind, which needs no child lookup because the root is the
 * only view.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;

public final class ItemIndicatorTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleTxt;

  public ItemIndicatorTextBinding(@NonNull TextView rootView, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatorTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicatorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_indicator_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorTextBinding bind(@NonNull View rootView) {
    // Checks for a null argument despite the annotation, giving a NullPointerException whose
    // message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // Any root that is not a TextView fails here with ClassCastException; both fields then refer
      // to this one view.
      TextView titleTxt = (TextView) rootView;

      return new ItemIndicatorTextBinding((TextView) rootView, titleTxt);
  }
}
