/*
 * Binds the item_preparation_dialog_tab layout, which consists of a single TextView. bind checks
 * for null and casts the root, and the same TextView object fills both rootView and titleTxt, so
 * text set through either field shows on the same view.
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

public final class ItemPreparationDialogTabBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleTxt;

  public ItemPreparationDialogTabBinding(@NonNull TextView rootView,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreparationDialogTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreparationDialogTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the TextView itself. The addView call
    // then attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preparation_dialog_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreparationDialogTabBinding bind(@NonNull View rootView) {
    // Explicit null check despite the NonNull annotation, so a null argument fails here with the
    // message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: the title is the root, and the cast throws ClassCastException if the layout's
    // top view is not a TextView.
    TextView titleTxt = (TextView) rootView;

    return new ItemPreparationDialogTabBinding((TextView) rootView, titleTxt);
  }
}
