/*
 * Binds the game-with-tips layout. inflate creates the view tree from the layout resource and
 * passes its root to bind, which finds the icon, game list, shadow container and title by ID and
 * returns them in one object. If any of them is missing, bind throws an error naming the first
 * missing ID, so it never returns a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

/**
 * Typed handles to the views of layout_cylebex_game_with_tips. All four child views are required.
 */
public final class LayoutCylebexGameWithTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final ShadowConstraintLayout sclGame;

  @NonNull
  public final TextView tvTitle;

  public LayoutCylebexGameWithTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull RecyclerView rvGames,
      @NonNull ShadowConstraintLayout sclGame, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rvGames = rvGames;
    this.sclGame = sclGame;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCylebexGameWithTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCylebexGameWithTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params, while
    // bind still receives the layout root itself.
    View root = inflater.inflate(R.layout.layout_cylebex_game_with_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCylebexGameWithTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id set to that view's ID, so
    // the views after it are not checked.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rv_games;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.scl_game;
      ShadowConstraintLayout sclGame = ViewBindings.findChildViewById(rootView, id);
      if (sclGame == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's top-level element is a ConstraintLayout.
      return new LayoutCylebexGameWithTipsBinding((ConstraintLayout) rootView, ivIcon, rvGames,
          sclGame, tvTitle);
    }
    // getResourceName turns the integer ID into package:id/name form, so the message ends in
    // id/scl_game when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
