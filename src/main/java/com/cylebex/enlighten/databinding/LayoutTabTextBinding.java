/*
 * Binds layout_tab_text, a RelativeLayout root holding one ZhTextView. inflate builds the tree and
 * delegates to bind. bind resolves R.id.ztv_tab_text and throws NullPointerException with that
 * ID's resource name if it is absent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

/**
 * The root and the single text view are held in final fields, set once by the constructor.
 */
public final class LayoutTabTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ZhTextView ztvTabText;

  public LayoutTabTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ZhTextView ztvTabText) {
    this.rootView = rootView;
    this.ztvTabText = ztvTabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created detached and with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params during inflation; attaching is a separate addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabTextBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // There is only one lookup, so a failure can only report ztv_tab_text.
    missingId: {
      id = R.id.ztv_tab_text;
      ZhTextView ztvTabText = ViewBindings.findChildViewById(rootView, id);
      if (ztvTabText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutTabTextBinding((RelativeLayout) rootView, ztvTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
