/*
 * Binds the item_core_music layout: a ConstraintLayout root with three ImageViews and one
 * TextView. Both inflate overloads produce a view and hand it to bind, which finds each child by
 * id in order and constructs the binding only once all four exist, otherwise throwing with the
 * missing id's name.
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

public final class ItemCoreMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final ImageView decorImg;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final TextView titleTxt;

  public ItemCoreMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImg,
      @NonNull ImageView decorImg, @NonNull ImageView lockImg, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.decorImg = decorImg;
    this.lockImg = lockImg;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoreMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, yielding a standalone view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoreMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_core_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoreMusicBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so it holds the id being searched when a break
    // happens; a layout lacking lockImg passes coverImg and decorImg, breaks at lockImg, and the
    // message names lockImg.
    missingId: {
      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.decorImg;
      ImageView decorImg = ViewBindings.findChildViewById(rootView, id);
      if (decorImg == null) {
        break missingId;
      }

      id = R.id.lockImg;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since it is the inflated or supplied view itself;
      // a root that is not a ConstraintLayout throws ClassCastException.
      return new ItemCoreMusicBinding((ConstraintLayout) rootView, coverImg, decorImg, lockImg,
          titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
