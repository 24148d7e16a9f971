/*
 * Gives typed access to the activity_mgf_ol_lessons layout: a LinearLayout root holding a
 * BGABanner and a NestInRecyclerView. inflate builds the tree and passes it to bind. bind looks up
 * bga_banner, then rv_list, and stores both with the root. The first one missing ends bind with an
 * exception naming it.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NestInRecyclerView;

public final class ActivityMgfOlLessonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BGABanner bgaBanner;

  /**
   * Typed as NestInRecyclerView, so the view under rv_list must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final NestInRecyclerView rvList;

  public ActivityMgfOlLessonsBinding(@NonNull LinearLayout rootView,
      @NonNull BGABanner bgaBanner, @NonNull NestInRecyclerView rvList) {
    this.rootView = rootView;
    this.bgaBanner = bgaBanner;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMgfOlLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMgfOlLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params only. When
    // attachToParent is true the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_mgf_ol_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMgfOlLessonsBinding bind(@NonNull View rootView) {
    // The id is tracked so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.bga_banner;
      BGABanner bgaBanner = ViewBindings.findChildViewById(rootView, id);
      if (bgaBanner == null) {
        break missingId;
      }

      id = R.id.rv_list;
      NestInRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type ends bind
      // with a ClassCastException.
      return new ActivityMgfOlLessonsBinding((LinearLayout) rootView, bgaBanner, rvList);
    }
    // For example, with bga_banner found but rv_list absent, id still holds rv_list here and the
    // message ends in id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
