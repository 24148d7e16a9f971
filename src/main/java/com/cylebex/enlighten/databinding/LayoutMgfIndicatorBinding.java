/*
 * Binds the two-tab indicator layout, a LinearLayout root holding two tabs, each made of a
 * LinearLayout container, a ZhTextView label and an indicator view. Callers inflate through
 * inflate or pass a root to bind, which resolves all six children by id in a fixed order. It
 * builds the binding only when every one is found, and otherwise throws an exception naming the
 * first missing id. The fields come in matched pairs numbered 1 and 2, one of each kind per tab.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public final class LayoutMgfIndicatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id and checks only that it is
   * present.
   */
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final ZhTextView tab1Txt;

  @NonNull
  public final ZhTextView tab2Txt;

  public LayoutMgfIndicatorBinding(@NonNull LinearLayout rootView, @NonNull View indicator1,
      @NonNull View indicator2, @NonNull LinearLayout llTab1, @NonNull LinearLayout llTab2,
      @NonNull ZhTextView tab1Txt, @NonNull ZhTextView tab2Txt) {
    this.rootView = rootView;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.tab1Txt = tab1Txt;
    this.tab2Txt = tab2Txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMgfIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMgfIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the step below adds the root to parent only when
    // requested, and a null parent then throws.
    View root = inflater.inflate(R.layout.layout_mgf_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMgfIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is indicator1, indicator2, llTab1, llTab2, tab1Txt, tab2Txt; a layout missing
      // both llTab2 and tab2Txt is reported as llTab2, because the check stops at the first null.
      id = R.id.indicator1;
      View indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      View indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.llTab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.llTab2;
      LinearLayout llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.tab1Txt;
      ZhTextView tab1Txt = ViewBindings.findChildViewById(rootView, id);
      if (tab1Txt == null) {
        break missingId;
      }

      id = R.id.tab2Txt;
      ZhTextView tab2Txt = ViewBindings.findChildViewById(rootView, id);
      if (tab2Txt == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new LayoutMgfIndicatorBinding((LinearLayout) rootView, indicator1, indicator2, llTab1,
          llTab2, tab1Txt, tab2Txt);
    }
    // id holds the lookup that failed, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
