/*
 * Binds the layout_pop_clock layout, a LinearLayout holding a RecyclerView and a TextView, to
 * typed fields. Both inflate overloads end in bind, which resolves the two children by ID and
 * throws with the name of the first one that is absent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class LayoutPopClockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvClock;

  @NonNull
  public final TextView tvClose;

  public LayoutPopClockBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvClock,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.rvClock = rvClock;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only when attachToParent is true, in
    // which case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_pop_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopClockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rv_clock and then tv_close. Because id is updated before each lookup, a break
    // leaves it on the view that was not found.
    missingId: {
      id = R.id.rv_clock;
      RecyclerView rvClock = ViewBindings.findChildViewById(rootView, id);
      if (rvClock == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new LayoutPopClockBinding((LinearLayout) rootView, rvClock, tvClose);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
