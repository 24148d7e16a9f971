/*
 * Gives typed access to the views of the activity_word_card_landscape layout: a LinearLayout root
 * plus a container, back icon, watched row, title bar, ViewPager2 and WaveView. Both inflate
 * overloads end in bind. bind looks up each required child by id and builds the binding only when
 * all six are found; otherwise it throws. So a caller holding an instance can use every field
 * without a null check.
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
import androidx.viewpager2.widget.ViewPager2;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.WaveView;

public final class ActivityWordCardLandscapeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final LinearLayout llWatched;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final WaveView waveView;

  public ActivityWordCardLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull IconFontTextView ivBack,
      @NonNull LinearLayout llWatched, @NonNull RelativeLayout rlTitle,
      @NonNull ViewPager2 viewpager, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.llWatched = llWatched;
    this.rlTitle = rlTitle;
    this.viewpager = viewpager;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordCardLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordCardLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding the root to it. The add happens below only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_word_card_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordCardLandscapeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so a failed lookup leaves it holding that view's id.
      // Lookups run in this order, so only the first absent view is reported.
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

      id = R.id.ll_watched;
      LinearLayout llWatched = ViewBindings.findChildViewById(rootView, id);
      if (llWatched == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout, else it throws ClassCastException.
      return new ActivityWordCardLandscapeBinding((LinearLayout) rootView, container, ivBack,
          llWatched, rlTitle, viewpager, waveView);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, a
    // missing iv_back gives a message ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
