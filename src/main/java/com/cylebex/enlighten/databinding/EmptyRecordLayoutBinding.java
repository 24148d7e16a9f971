/*
 * Connects the empty_record_layout tree to typed fields for its ivCenter image, llGuide container
 * and tvGuide text. The inflate overloads create the tree and pass it to bind. bind looks up each
 * required child in a fixed order and builds the binding only once all three are found.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class EmptyRecordLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final TextView tvGuide;

  public EmptyRecordLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCenter,
      @NonNull LinearLayout llGuide, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.llGuide = llGuide;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it, while the
    // view is added only when asked. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.empty_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just tried, so the
    // exception names the first missing view in order. For example, with iv_center found and
    // ll_guide absent, id is R.id.ll_guide and tv_guide is never looked up.
    missingId: {
      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      return new EmptyRecordLayoutBinding((RelativeLayout) rootView, ivCenter, llGuide, tvGuide);
    }
    // Resource names have the form package:type/entry, for example
    // "com.cylebex.enlighten:id/tv_guide".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
