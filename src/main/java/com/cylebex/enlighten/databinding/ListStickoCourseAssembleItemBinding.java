/*
 * Binds the list_sticko_course_assemble_item layout, exposing its LinearLayout root, two
 * SimpleDraweeView children and one TextView as final fields. Inflation and binding follow one
 * path: inflate creates the tree, and bind checks the three ids in order before building the
 * binding. A caller therefore gets either all the views or an exception.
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

public final class ListStickoCourseAssembleItemBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind fills it by casting the supplied view to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvAssembleBg;

  @NonNull
  public final SimpleDraweeView sdvImageBg;

  @NonNull
  public final TextView tvAssembmleTitle;

  public ListStickoCourseAssembleItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView sdvAssembleBg, @NonNull SimpleDraweeView sdvImageBg,
      @NonNull TextView tvAssembmleTitle) {
    this.rootView = rootView;
    this.sdvAssembleBg = sdvAssembleBg;
    this.sdvImageBg = sdvImageBg;
    this.tvAssembmleTitle = tvAssembmleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStickoCourseAssembleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStickoCourseAssembleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether the root joins the parent is decided by the
    // check below.
    View root = inflater.inflate(R.layout.list_sticko_course_assemble_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStickoCourseAssembleItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order sdv_assemble_bg, sdv_image_bg, tv_assembmle_title. The first
    // missing one is the one reported, even if later ones are also absent.
    missingId: {
      id = R.id.sdv_assemble_bg;
      SimpleDraweeView sdvAssembleBg = ViewBindings.findChildViewById(rootView, id);
      if (sdvAssembleBg == null) {
        break missingId;
      }

      id = R.id.sdv_image_bg;
      SimpleDraweeView sdvImageBg = ViewBindings.findChildViewById(rootView, id);
      if (sdvImageBg == null) {
        break missingId;
      }

      id = R.id.tv_assembmle_title;
      TextView tvAssembmleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssembmleTitle == null) {
        break missingId;
      }

      return new ListStickoCourseAssembleItemBinding((LinearLayout) rootView, sdvAssembleBg,
          sdvImageBg, tvAssembmleTitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
