/*
 * Binds layout_vip_cylebex_banner, whose looked-up children are a BGABanner and a view with id
 * v_top. Inflate creates the layout detached and optionally attaches it to a parent. Bind finds
 * both children and builds the binding, or throws naming the first id it could not find.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.enlighten.R;

/**
 * Binding for layout_vip_cylebex_banner. vTop is typed as plain View, so any view type under v_top
 * is accepted.
 */
public final class LayoutVipCylebexBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BGABanner bgaBanner;

  @NonNull
  public final View vTop;

  public LayoutVipCylebexBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BGABanner bgaBanner, @NonNull View vTop) {
    this.rootView = rootView;
    this.bgaBanner = bgaBanner;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipCylebexBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipCylebexBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root, not the parent, because attachToRoot is false. A non-null parent
    // is needed if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vip_cylebex_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipCylebexBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking up its view. A break therefore carries the failed id past
    // the return to the exception below.
    missingId: {
      id = R.id.bga_banner;
      BGABanner bgaBanner = ViewBindings.findChildViewById(rootView, id);
      if (bgaBanner == null) {
        break missingId;
      }

      // Reached only when bga_banner was found, so a miss here names v_top.
      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws even though both children
      // exist.
      return new LayoutVipCylebexBannerBinding((ConstraintLayout) rootView, bgaBanner, vTop);
    }
    // For example, if bga_banner is absent, id is R.id.bga_banner and the message gives its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
