/*
 * Binds the activity_word_card layout, rooted at a LinearLayout, to six child views: a
 * RelativeLayout named container, two IconFontTextView fields, a LinearLayout, a NoScrollViewPager
 * and a WaveView. Either inflate method ends in bind. bind resolves the ids in field order and
 * throws a NullPointerException naming the first one missing. The implicit cast in each lookup
 * enforces the custom view types.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;
import com.cylebex.enlighten.view.WaveView;

public final class ActivityWordCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Despite its name, this is a child found under id container, not the root. The root is
   * rootView, the LinearLayout passed to bind.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final IconFontTextView ivInfo;

  @NonNull
  public final LinearLayout llWatched;

  /**
   * Typed as NoScrollViewPager, so the view under id viewpager must be that class or a subclass.
   * Otherwise the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  @NonNull
  public final WaveView waveView;

  public ActivityWordCardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull IconFontTextView ivBack,
      @NonNull IconFontTextView ivInfo, @NonNull LinearLayout llWatched,
      @NonNull NoScrollViewPager viewpager, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.ivInfo = ivInfo;
    this.llWatched = llWatched;
    this.viewpager = viewpager;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflater returns the layout root. A non-null parent still
    // supplies layout params, and the manual addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_word_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // Lookups run container, iv_back, iv_info, ll_watched, viewpager, wave_view. If iv_info and
    // wave_view are both missing, the message names iv_info.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_info;
      IconFontTextView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_watched;
      LinearLayout llWatched = ViewBindings.findChildViewById(rootView, id);
      if (llWatched == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // findChildViewById infers its return type from this assignment, so a plain ViewPager under
      // this id would throw ClassCastException rather than break to the message.
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the bound root to be a
      // LinearLayout.
      return new ActivityWordCardBinding((LinearLayout) rootView, container, ivBack, ivInfo,
          llWatched, viewpager, waveView);
    }
    // id still holds the value of the lookup that failed, so getResourceName names exactly that
    // view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
