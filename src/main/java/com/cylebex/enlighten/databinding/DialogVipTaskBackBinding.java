/*
 * Binds the dialog_vip_task_back layout, whose root is a LinearLayout, to typed fields for a close
 * IconFontTextView and three TextViews. inflate produces the view and optionally attaches it, then
 * defers to bind, which finds the four children in order and either returns the binding or throws,
 * naming the first one missing.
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

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class DialogVipTaskBackBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout because bind casts to it; getRoot returns this object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconFontTextView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvToInvite;

  public DialogVipTaskBackBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView ivClose, @NonNull TextView tvContent, @NonNull TextView tvLeave,
      @NonNull TextView tvToInvite) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvLeave = tvLeave;
    this.tvToInvite = tvToInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipTaskBackBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipTaskBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip_task_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipTaskBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so if tv_leave is missing while iv_close and tv_content
      // are found, the exception names tv_leave.
      id = R.id.iv_close;
      IconFontTextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_to_invite;
      TextView tvToInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvToInvite == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new DialogVipTaskBackBinding((LinearLayout) rootView, ivClose, tvContent, tvLeave,
          tvToInvite);
    }
    // This is reached only through break; the int ID is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
