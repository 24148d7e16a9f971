/*
 * Binds item_read_golden_sentence, a RelativeLayout root with one required SimpleDraweeView under
 * id sdv_golden_sentence. bind finds that view and wraps it together with the root, throwing with
 * the id's resource name if it is absent.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public final class ItemReadGoldenSentenceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Fresco image view; the lookup result is cast to SimpleDraweeView on assignment, so a view of
   * another class under this id throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView sdvGoldenSentence;

  public ItemReadGoldenSentenceBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView sdvGoldenSentence) {
    this.rootView = rootView;
    this.sdvGoldenSentence = sdvGoldenSentence;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With only one lookup, any missing-child failure names sdv_golden_sentence. The RelativeLayout
   * cast after it fails separately if the root is another class.
   */
  @NonNull
  public static ItemReadGoldenSentenceBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.sdv_golden_sentence;
      SimpleDraweeView sdvGoldenSentence = ViewBindings.findChildViewById(rootView, id);
      if (sdvGoldenSentence == null) {
        break missingId;
      }

      return new ItemReadGoldenSentenceBinding((RelativeLayout) rootView, sdvGoldenSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemReadGoldenSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadGoldenSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attach is false so the root is not added twice. With
    // attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_read_golden_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
