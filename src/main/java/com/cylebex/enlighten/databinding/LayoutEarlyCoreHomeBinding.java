/*
 * Binds the home layout whose root is the custom EarlyCoreAgeView itself, so there is no child
 * search. inflate creates the view and bind wraps it, with the same object returned by getRoot and
 * held in earlyCoreAge.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.EarlyCoreAgeView;

public final class LayoutEarlyCoreHomeBinding implements ViewBinding {
  @NonNull
  public final EarlyCoreAgeView rootView;

  @NonNull
  public final EarlyCoreAgeView earlyCoreAge;

  public LayoutEarlyCoreHomeBinding(@NonNull EarlyCoreAgeView rootView,
      @NonNull EarlyCoreAgeView earlyCoreAge) {
    this.rootView = rootView;
    this.earlyCoreAge = earlyCoreAge;
  }

  @Override
  @NonNull
  public EarlyCoreAgeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEarlyCoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEarlyCoreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root rather than the parent; attaching is done
    // afterwards by addView only when requested.
    View root = inflater.inflate(R.layout.layout_early_core_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEarlyCoreHomeBinding bind(@NonNull View rootView) {
    // Null is rejected up front because nothing later in bind would dereference rootView before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and earlyCoreAge refer to one instance; a root of another class throws
    // ClassCastException.
    EarlyCoreAgeView earlyCoreAge = (EarlyCoreAgeView) rootView;

    return new LayoutEarlyCoreHomeBinding((EarlyCoreAgeView) rootView, earlyCoreAge);
  }
}
