/*
 * Binds the layout_keyboard layout, which is inflated directly into a caller-supplied parent that
 * then serves as the binding's root. It requires thirteen children: ten TextViews key0 to key9, an
 * ImageView keyDel, a TextView keyPlaceholder and a View paddingTop. bind looks them up under the
 * root in that order and throws NullPointerException naming the first absent ID. Each key is
 * reached through its own field, so any grouping of the digits, such as an array for click
 * handling, has to be built from these fields by the caller.
 */
package com.cylebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.R;

public final class LayoutKeyboardBinding implements ViewBinding {
  /**
   * The parent handed to inflate, or whatever view was given to bind, not a view declared by the
   * layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  /**
   * The only key typed as ImageView. It is kept apart from the digit TextViews, so text-based
   * handling of the keys cannot be applied to it directly.
   */
  @NonNull
  public final ImageView keyDel;

  @NonNull
  public final TextView keyPlaceholder;

  /**
   * Declared as plain View, so a view of any class with this ID satisfies bind.
   */
  @NonNull
  public final View paddingTop;

  public LayoutKeyboardBinding(@NonNull View rootView, @NonNull TextView key0,
      @NonNull TextView key1, @NonNull TextView key2, @NonNull TextView key3,
      @NonNull TextView key4, @NonNull TextView key5, @NonNull TextView key6,
      @NonNull TextView key7, @NonNull TextView key8, @NonNull TextView key9,
      @NonNull ImageView keyDel, @NonNull TextView keyPlaceholder, @NonNull View paddingTop) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyDel = keyDel;
    this.keyPlaceholder = keyPlaceholder;
    this.paddingTop = paddingTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No detached overload exists: the keyboard content always goes into the given parent.
   */
  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name before inflation, even though the parameter is annotated
    // @NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. Binding against parent afterwards
    // means lookups search the whole parent, including views it held before.
    inflater.inflate(R.layout.layout_keyboard, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutKeyboardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: if all ten digit keys are found but keyDel is missing, id is R.id.keyDel when the
    // block is left. The digit views already found are discarded, and keyPlaceholder and
    // paddingTop are never searched.
    missingId: {
      id = R.id.key0;
      TextView key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key1;
      TextView key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key2;
      TextView key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      TextView key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      TextView key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      TextView key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      TextView key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      TextView key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      TextView key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      TextView key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.keyDel;
      // The assignment checks the class. A view with ID keyDel that is a TextView instead of an
      // ImageView raises ClassCastException, not the missing-view error.
      ImageView keyDel = ViewBindings.findChildViewById(rootView, id);
      if (keyDel == null) {
        break missingId;
      }

      id = R.id.keyPlaceholder;
      TextView keyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (keyPlaceholder == null) {
        break missingId;
      }

      id = R.id.paddingTop;
      View paddingTop = ViewBindings.findChildViewById(rootView, id);
      if (paddingTop == null) {
        break missingId;
      }

      // The arguments follow the constructor order, with key0 to key9 in numeric order. Swapping
      // two same-typed arguments still compiles but leaves the fields pointing at the wrong keys.
      return new LayoutKeyboardBinding(rootView, key0, key1, key2, key3, key4, key5, key6, key7,
          key8, key9, keyDel, keyPlaceholder, paddingTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
