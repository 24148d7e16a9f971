/*
 * Binds the item_layout_member_instant_buy_title layout: a ConstraintLayout root holding a
 * ClockView, a prefix TextView and an ImageView. Either inflate overload creates the view and
 * hands it to bind. bind checks clock_view, tv_clock_prefix and tv_label in that order and throws
 * NullPointerException naming the first one that is missing. Otherwise it casts the root and
 * stores all four views through the constructor.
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

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ClockView;

public final class ItemLayoutMemberInstantBuyTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ClockView clockView;

  @NonNull
  public final TextView tvClockPrefix;

  /**
   * This field is typed ImageView, so the view with id tv_label must be an ImageView or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvLabel;

  public ItemLayoutMemberInstantBuyTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClockView clockView, @NonNull TextView tvClockPrefix, @NonNull ImageView tvLabel) {
    this.rootView = rootView;
    this.clockView = clockView;
    this.tvClockPrefix = tvClockPrefix;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMemberInstantBuyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMemberInstantBuyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; attaching is done by addView below, so bind
    // gets the inflated item root itself.
    View root = inflater.inflate(R.layout.item_layout_member_instant_buy_title, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMemberInstantBuyTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clock_view;
      ClockView clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      id = R.id.tv_clock_prefix;
      TextView tvClockPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvClockPrefix == null) {
        break missingId;
      }

      id = R.id.tv_label;
      ImageView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root element is not a ConstraintLayout.
      return new ItemLayoutMemberInstantBuyTitleBinding((ConstraintLayout) rootView, clockView,
          tvClockPrefix, tvLabel);
    }
    // id still holds the id whose lookup failed, so the message names the first missing view; for
    // example, it ends in id/tv_clock_prefix when only the prefix text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
