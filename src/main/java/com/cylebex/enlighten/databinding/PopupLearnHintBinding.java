/*
 * Binds the popup_learn_hint layout: a LinearLayout root with one required TextView. bind looks up
 * tv_learn and throws with its resource name if it is absent; otherwise it wraps the root. inflate
 * optionally adds the root to a parent and then calls bind.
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

import com.cylebex.enlighten.R;

public final class PopupLearnHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvLearn;

  public PopupLearnHintBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLearn) {
    this.rootView = rootView;
    this.tvLearn = tvLearn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLearnHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLearnHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind needs; the parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.popup_learn_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLearnHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_learn;
      TextView tvLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvLearn == null) {
        break missingId;
      }

      // Reached only when tv_learn is found; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new PopupLearnHintBinding((LinearLayout) rootView, tvLearn);
    }
    // id can only be R.id.tv_learn here, since it is the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
