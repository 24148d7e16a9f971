/*
 * Binds the fragment_animation_home tree under a ConstraintLayout root to typed fields for two
 * images, three text views, a Guideline and a ViewPager. The inflate overloads produce the tree
 * and pass it to bind. bind checks the seven required children in declaration order and builds the
 * binding only when all of them are present. bind can also be used alone on a tree inflated by
 * other code.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cylebex.enlighten.R;

public final class FragmentAnimationHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView cnTxt;

  @NonNull
  public final TextView enTxt;

  /**
   * Guideline is an invisible ConstraintLayout helper, yet bind still requires it under
   * R.id.guideLine.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView holderView;

  @NonNull
  public final ImageView musicBtn;

  @NonNull
  public final ViewPager viewPager;

  public FragmentAnimationHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImg, @NonNull TextView cnTxt, @NonNull TextView enTxt,
      @NonNull Guideline guideLine, @NonNull TextView holderView, @NonNull ImageView musicBtn,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.cnTxt = cnTxt;
    this.enTxt = enTxt;
    this.guideLine = guideLine;
    this.holderView = holderView;
    this.musicBtn = musicBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, since attaching in the inflater would return the parent rather than this
    // layout. The parent still sets layout params, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_animation_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimationHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id left at that view. With cnTxt missing, only closeImg
    // and cnTxt have been looked up, and the error names cnTxt.
    missingId: {
      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.cnTxt;
      TextView cnTxt = ViewBindings.findChildViewById(rootView, id);
      if (cnTxt == null) {
        break missingId;
      }

      id = R.id.enTxt;
      TextView enTxt = ViewBindings.findChildViewById(rootView, id);
      if (enTxt == null) {
        break missingId;
      }

      id = R.id.guideLine;
      // The generic lookup is assigned to Guideline, so a different view class under guideLine
      // throws ClassCastException rather than the missing-view error.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.holderView;
      TextView holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.musicBtn;
      ImageView musicBtn = ViewBindings.findChildViewById(rootView, id);
      if (musicBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seven lookups return views; the ConstraintLayout cast on the root
      // is the last check.
      return new FragmentAnimationHomeBinding((ConstraintLayout) rootView, closeImg, cnTxt, enTxt,
          guideLine, holderView, musicBtn, viewPager);
    }
    // For example, a missing viewPager gives "Missing required view with ID:
    // com.cylebex.enlighten:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
