/*
 * Binds the open_screen_ad_layout layout, whose RelativeLayout root is exposed both as rootView
 * and as rlRootview, along with a SimpleDraweeView and two TextViews. inflate builds the tree and
 * passes its root to bind. bind resolves the three children in order and throws naming the first
 * ID that is absent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public final class OpenScreenAdLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Assigned from the same object as rootView by bind, so the two fields are interchangeable.
   */
  @NonNull
  public final RelativeLayout rlRootview;

  @NonNull
  public final SimpleDraweeView sdvAdBg;

  @NonNull
  public final TextView tvBottomView;

  @NonNull
  public final TextView tvCount;

  public OpenScreenAdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRootview, @NonNull SimpleDraweeView sdvAdBg,
      @NonNull TextView tvBottomView, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.rlRootview = rlRootview;
    this.sdvAdBg = sdvAdBg;
    this.tvBottomView = tvBottomView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenScreenAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenScreenAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_screen_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenScreenAdLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself fills rlRootview, and the cast runs before any lookup. A root that is not
      // a RelativeLayout therefore throws ClassCastException at once, before any missing-ID check.
      RelativeLayout rlRootview = (RelativeLayout) rootView;

      id = R.id.sdv_ad_bg;
      // A view found under this ID that is not a SimpleDraweeView makes this assignment throw
      // ClassCastException rather than break out.
      SimpleDraweeView sdvAdBg = ViewBindings.findChildViewById(rootView, id);
      if (sdvAdBg == null) {
        break missingId;
      }

      id = R.id.tv_bottom_view;
      TextView tvBottomView = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // This is reached only when sdv_ad_bg, tv_bottom_view and tv_count are all present.
      return new OpenScreenAdLayoutBinding((RelativeLayout) rootView, rlRootview, sdvAdBg,
          tvBottomView, tvCount);
    }
    // id holds the first of the three IDs whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
