/*
 * Binds the animation theme video item, with cover and lock ImageViews and label and name
 * TextViews. Its ConstraintLayout root is stored in a field named root, which getRoot returns, and
 * again in a field named rootView. bind checks the four children in order and sets both root
 * fields to the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemAnimationThemeVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView labelTxt;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final TextView nameTxt;

  /**
   * This holds the same object as root, so code may read either field; getRoot reads root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemAnimationThemeVideoBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView coverImg, @NonNull TextView labelTxt, @NonNull ImageView lockImg,
      @NonNull TextView nameTxt, @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.coverImg = coverImg;
    this.labelTxt = labelTxt;
    this.lockImg = lockImg;
    this.nameTxt = nameTxt;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAnimationThemeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimationThemeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; adding to it happens below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_animation_theme_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimationThemeVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is coverImg, labelTxt, lockImg, nameTxt, and the first missing view ends the
      // block. For example, a missing lockImg leaves id at R.id.lockImg, and nameTxt is never
      // checked.
      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.labelTxt;
      TextView labelTxt = ViewBindings.findChildViewById(rootView, id);
      if (labelTxt == null) {
        break missingId;
      }

      id = R.id.lockImg;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a missing child is reported before a
      // wrong root type throws. layoutRoot and the cast in the return are the same view.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      return new ItemAnimationThemeVideoBinding((ConstraintLayout) rootView, coverImg, labelTxt,
          lockImg, nameTxt, layoutRoot);
    }
    // The id left from the failed lookup is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
