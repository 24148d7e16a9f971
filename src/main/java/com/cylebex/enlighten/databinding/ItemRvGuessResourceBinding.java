/*
 * Binds the item_rv_guess_resource layout, whose single view is a SimpleDraweeView that is also
 * the root. bind does no id lookup; it only checks for null and casts the root. Both fields
 * therefore refer to the same object.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public final class ItemRvGuessResourceBinding implements ViewBinding {
  @NonNull
  public final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView imageView;

  public ItemRvGuessResourceBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvGuessResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvGuessResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view as the layout root,
    // which bind casts. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_guess_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvGuessResourceBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check gives a named NullPointerException
    // instead of a failure inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root itself serves as the image view, so imageView and rootView are one instance.
    // A root of any other class throws ClassCastException.
    SimpleDraweeView imageView = (SimpleDraweeView) rootView;

    return new ItemRvGuessResourceBinding((SimpleDraweeView) rootView, imageView);
  }
}
