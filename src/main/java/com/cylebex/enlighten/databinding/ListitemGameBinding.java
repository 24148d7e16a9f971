/*
 * Holds typed references to the listitem_game layout, whose root LinearLayout also serves as
 * llItem. inflate builds the tree and passes it to bind. bind looks up seven descendants by id in
 * a fixed order. It returns an instance holding them, or throws a NullPointerException naming the
 * first id not found. Callers read the views through the public final fields.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;

public final class ListitemGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivHadRead;

  @NonNull
  public final TextView labelTxt;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final SimpleDraweeView sdvGame;

  @NonNull
  public final ZhXiTextView tvGameAge;

  @NonNull
  public final ZhXiTextView tvGameDesc;

  @NonNull
  public final ZhTextView tvGameName;

  public ListitemGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHadRead,
      @NonNull TextView labelTxt, @NonNull LinearLayout llItem, @NonNull LinearLayout llLabels,
      @NonNull SimpleDraweeView sdvGame, @NonNull ZhXiTextView tvGameAge,
      @NonNull ZhXiTextView tvGameDesc, @NonNull ZhTextView tvGameName) {
    this.rootView = rootView;
    this.ivHadRead = ivHadRead;
    this.labelTxt = labelTxt;
    this.llItem = llItem;
    this.llLabels = llLabels;
    this.sdvGame = sdvGame;
    this.tvGameAge = tvGameAge;
    this.tvGameDesc = tvGameDesc;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false lets a non-null parent set the root's layout params without
    // adding it; the add below happens only when requested.
    View root = inflater.inflate(R.layout.listitem_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ListitemGameBinding.bind(root);
  }

  @NonNull
  public static ListitemGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so that, at a break, it holds the id whose view was
      // absent.
      id = R.id.iv_hadRead;
      ImageView ivHadRead = ViewBindings.findChildViewById(rootView, id);
      if (ivHadRead == null) {
        break missingId;
      }

      id = R.id.labelTxt;
      TextView labelTxt = ViewBindings.findChildViewById(rootView, id);
      if (labelTxt == null) {
        break missingId;
      }

      // llItem is the root itself rather than a found child, so it needs no id or null check; this
      // cast comes after iv_hadRead and labelTxt are found, so a missing one of those is reported
      // before a wrong root type shows up as ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.ll_labels;
      LinearLayout llLabels = ViewBindings.findChildViewById(rootView, id);
      if (llLabels == null) {
        break missingId;
      }

      id = R.id.sdv_game;
      SimpleDraweeView sdvGame = ViewBindings.findChildViewById(rootView, id);
      if (sdvGame == null) {
        break missingId;
      }

      id = R.id.tv_game_age;
      ZhXiTextView tvGameAge = ViewBindings.findChildViewById(rootView, id);
      if (tvGameAge == null) {
        break missingId;
      }

      id = R.id.tv_game_desc;
      ZhXiTextView tvGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      ZhTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // rootView and llItem receive the same LinearLayout, so both fields point at one view; the
      // other seven fields hold descendants.
      return new ListitemGameBinding((LinearLayout) rootView, ivHadRead, labelTxt, llItem, llLabels,
          sdvGame, tvGameAge, tvGameDesc, tvGameName);
    }
    // For example, if sdv_game is absent, id is R.id.sdv_game here and the three tv_game lookups
    // never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
