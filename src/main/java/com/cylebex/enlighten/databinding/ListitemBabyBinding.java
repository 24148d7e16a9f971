/*
 * Binds the listitem_baby layout. Its root is a ShadowRelativeLayout exposed both as rootView and
 * as llBaby, with an avatar SimpleDraweeView and three TextViews beneath it. Inflate builds the
 * tree and hands it to bind, which casts the root first and then resolves the avatar and the three
 * text views by id. If any of these is missing, bind throws a NullPointerException that names the
 * first one.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowRelativeLayout;

public final class ListitemBabyBinding implements ViewBinding {
  @NonNull
  public final ShadowRelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ShadowRelativeLayout llBaby;

  @NonNull
  public final SimpleDraweeView sdvBabyAvatar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeEnd;

  @NonNull
  public final TextView tvBabyName;

  public ListitemBabyBinding(@NonNull ShadowRelativeLayout rootView,
      @NonNull ShadowRelativeLayout llBaby, @NonNull SimpleDraweeView sdvBabyAvatar,
      @NonNull TextView tvAge, @NonNull TextView tvAgeEnd, @NonNull TextView tvBabyName) {
    this.rootView = rootView;
    this.llBaby = llBaby;
    this.sdvBabyAvatar = sdvBabyAvatar;
    this.tvAge = tvAge;
    this.tvAgeEnd = tvAgeEnd;
    this.tvBabyName = tvBabyName;
  }

  @Override
  @NonNull
  public ShadowRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBabyBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast to ShadowRelativeLayout before any lookup, so a root of another type throws
    // ClassCastException rather than the missing-view exception. The root cannot be reached by id
    // here anyway, because findChildViewById searches only its descendants.
    missingId: {
      // The root view itself is the llBaby layout
      ShadowRelativeLayout llBaby = (ShadowRelativeLayout) rootView;

      id = R.id.sdv_baby_avatar;
      SimpleDraweeView sdvBabyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvBabyAvatar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_age_end;
      TextView tvAgeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeEnd == null) {
        break missingId;
      }

      id = R.id.tv_baby_name;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      // rootView is cast a second time here, yielding the same object already held in llBaby.
      return new ListitemBabyBinding((ShadowRelativeLayout) rootView, llBaby, sdvBabyAvatar, tvAge,
          tvAgeEnd, tvBabyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If tv_age_end is the first absent view, the message names that id, since id was set just
    // before its lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
