/*
 * Binds the item_theme_enter layout, exposing its two ImageViews, enterImg and loadingImg, with
 * the ConstraintLayout root. inflate builds the tree from the layout, and bind finds both images
 * under the root, in that order, before calling the constructor. If enterImg is absent, loadingImg
 * is never searched for and the exception names enterImg.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemThemeEnterBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView enterImg;

  @NonNull
  public final ImageView loadingImg;

  public ItemThemeEnterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView enterImg,
      @NonNull ImageView loadingImg) {
    this.rootView = rootView;
    this.enterImg = enterImg;
    this.loadingImg = loadingImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theme_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeEnterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enterImg;
      ImageView enterImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (enterImg == null) {
        break missingId;
      }

      id = R.id.loadingImg;
      ImageView loadingImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      return new ItemThemeEnterBinding((ConstraintLayout) rootView, enterImg, loadingImg);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
