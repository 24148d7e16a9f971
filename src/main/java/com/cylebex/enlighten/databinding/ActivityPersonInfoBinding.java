/*
 * Wraps the R.layout.activity_person_info tree, whose root is a LinearLayout, and exposes eight
 * required children as typed final fields. The inflate overloads inflate the layout and pass the
 * root to bind, and bind can also be used on its own with a tree that is already inflated. bind
 * looks the children up in a fixed order, builds the binding only when all eight are present and
 * otherwise throws, naming the first one that is absent.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public final class ActivityPersonInfoBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a LinearLayout; getRoot returns this field with
   * that narrower type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llFamily;

  @NonNull
  public final LinearLayout llCylebexId;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final TextView tvCylebexId;

  @NonNull
  public final TextView tvName;

  /**
   * Takes the views as given; nothing here checks they are non-null or belong together.
   */
  public ActivityPersonInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAvatar,
      @NonNull LinearLayout llFamily, @NonNull LinearLayout llCylebexId,
      @NonNull LinearLayout llNickName, @NonNull SimpleDraweeView sdvAvatar,
      @NonNull TextView tvFamily, @NonNull TextView tvCylebexId, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llAvatar = llAvatar;
    this.llFamily = llFamily;
    this.llCylebexId = llCylebexId;
    this.llNickName = llNickName;
    this.sdvAvatar = sdvAvatar;
    this.tvFamily = tvFamily;
    this.tvCylebexId = tvCylebexId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater may use parent for layout params, but the root is added to it below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any break from this block skips the return and goes to the error path with id still set to
    // the failed lookup.
    missingId: {
      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_family;
      LinearLayout llFamily = ViewBindings.findChildViewById(rootView, id);
      if (llFamily == null) {
        break missingId;
      }

      id = R.id.ll_cylebex_id;
      LinearLayout llCylebexId = ViewBindings.findChildViewById(rootView, id);
      if (llCylebexId == null) {
        break missingId;
      }

      id = R.id.ll_nick_name;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_family;
      TextView tvFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvFamily == null) {
        break missingId;
      }

      id = R.id.tv_cylebex_id;
      TextView tvCylebexId = ViewBindings.findChildViewById(rootView, id);
      if (tvCylebexId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of any other type throws ClassCastException
      // here after every lookup has passed.
      return new ActivityPersonInfoBinding((LinearLayout) rootView, llAvatar, llFamily, llCylebexId,
          llNickName, sdvAvatar, tvFamily, tvCylebexId, tvName);
    }
    // With, say, tv_family and tv_name both missing, only tv_family is named, because the lookups
    // stop at the first one that fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
