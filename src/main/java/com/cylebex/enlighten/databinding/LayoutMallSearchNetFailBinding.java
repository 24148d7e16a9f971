/*
 * Binds the mall search network-failure layout, exposing its ConstraintLayout root twice, as
 * rootView and as clNetFail, along with an icon-font view and a hint text. Callers inflate through
 * inflate or pass a root to bind, which takes the container from the root and then resolves the
 * two children by id, throwing an exception that names the first one missing.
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

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class LayoutMallSearchNetFailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNetFail;

  @NonNull
  public final IconFontTextView itvNetIcon;

  @NonNull
  public final TextView tvNetHint;

  public LayoutMallSearchNetFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNetFail, @NonNull IconFontTextView itvNetIcon,
      @NonNull TextView tvNetHint) {
    this.rootView = rootView;
    this.clNetFail = clNetFail;
    this.itvNetIcon = itvNetIcon;
    this.tvNetHint = tvNetHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMallSearchNetFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMallSearchNetFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout root is returned; attaching happens below and throws if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.layout_mall_search_net_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMallSearchNetFailBinding bind(@NonNull View rootView) {
    // clNetFail is the root itself, cast before any lookup, so a root that is not a
    // ConstraintLayout throws ClassCastException even before missing children are checked;
    // clNetFail and rootView are the same object.
    ConstraintLayout clNetFail = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // itv_net_icon is checked before tv_net_hint, so if both are absent the error names
      // itv_net_icon.
      id = R.id.itv_net_icon;
      IconFontTextView itvNetIcon = ViewBindings.findChildViewById(rootView, id);
      if (itvNetIcon == null) {
        break missingId;
      }

      id = R.id.tv_net_hint;
      TextView tvNetHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNetHint == null) {
        break missingId;
      }

      return new LayoutMallSearchNetFailBinding((ConstraintLayout) rootView, clNetFail, itvNetIcon,
          tvNetHint);
    }
    // id is left on the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
