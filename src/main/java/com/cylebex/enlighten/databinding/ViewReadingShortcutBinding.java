/*
 * Binds an image and a text view that the view_reading_shortcut layout inflates straight into a
 * caller-supplied parent, so the parent itself serves as the binding's root. inflate attaches the
 * layout to the parent and then hands the parent to bind, which finds both children by id or
 * throws naming the first one absent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ViewReadingShortcutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivSubject;

  @NonNull
  public final TextView tvSubject;

  public ViewReadingShortcutBinding(@NonNull View rootView, @NonNull ImageView ivSubject,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.ivSubject = ivSubject;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached variant: a parent is required, the inflated views are always added to it,
   * and getRoot later returns that parent rather than a view created from the layout.
   */
  @NonNull
  public static ViewReadingShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches to a non-null root, so the layout's views
    // become children of parent before bind searches them.
    inflater.inflate(R.layout.view_reading_shortcut, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReadingShortcutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_subject;
      ImageView ivSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivSubject == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      return new ViewReadingShortcutBinding(rootView, ivSubject, tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
