/*
 * Wraps the item_cylebex_anim_detail_title layout. inflate builds the view tree, optionally adds
 * it to a parent, and hands the root to bind. bind looks up the five child views by id and stores
 * them with the root in final fields. If an id cannot be found, bind throws a NullPointerException
 * naming it, so a layout edit that drops one of these ids fails at bind time.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.JustifyTextView;

/**
 * Holds the views of item_cylebex_anim_detail_title. Once bind returns, every field is non-null.
 */
public final class ItemCylebexAnimDetailTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlSubtitleContainer;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvRecovery;

  @NonNull
  public final JustifyTextView tvSubTitle;

  public ItemCylebexAnimDetailTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlSubtitleContainer, @NonNull TextView titleTxt,
      @NonNull TextView tvExpand, @NonNull TextView tvRecovery,
      @NonNull JustifyTextView tvSubTitle) {
    this.rootView = rootView;
    this.rlSubtitleContainer = rlSubtitleContainer;
    this.titleTxt = titleTxt;
    this.tvExpand = tvExpand;
    this.tvRecovery = tvRecovery;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCylebexAnimDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCylebexAnimDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent supply layout params while leaving the attach to
    // the next step. Parent must be non-null when attachToParent is true, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_cylebex_anim_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCylebexAnimDetailTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // Lookups run in field order, and each break jumps straight to the throw below, so only the
    // first missing id is reported. For example, with tv_expand absent, id still holds
    // R.id.tv_expand when control leaves the block.
    missingId: {
      id = R.id.rl_subtitle_container;
      RelativeLayout rlSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_recovery;
      TextView tvRecovery = ViewBindings.findChildViewById(rootView, id);
      if (tvRecovery == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      JustifyTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ItemCylebexAnimDetailTitleBinding((ConstraintLayout) rootView, rlSubtitleContainer,
          titleTxt, tvExpand, tvRecovery, tvSubTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
