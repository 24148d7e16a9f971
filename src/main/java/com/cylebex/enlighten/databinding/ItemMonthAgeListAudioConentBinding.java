/*
 * Binds the item_month_age_list_audio_conent layout: a ConstraintLayout root plus six children,
 * one IconFontTextView, three ImageViews and two TextViews, held in final fields. inflate builds
 * the view tree and hands its root to bind. bind looks up the six ids one by one and returns an
 * instance only when every lookup succeeds; otherwise it throws a NullPointerException with the
 * first failing resource name.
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

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ItemMonthAgeListAudioConentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The view with id itv_has_played must be an IconFontTextView, because bind assigns the generic
   * lookup to this type and any other class fails with ClassCastException.
   */
  @NonNull
  public final IconFontTextView itvHasPlayed;

  @NonNull
  public final ImageView ivCd;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvChildrenTitle;

  @NonNull
  public final TextView tvTitle;

  public ItemMonthAgeListAudioConentBinding(@NonNull ConstraintLayout root,
      @NonNull IconFontTextView itvHasPlayed, @NonNull ImageView ivCd, @NonNull ImageView ivCover,
      @NonNull ImageView ivLock, @NonNull TextView tvChildrenTitle, @NonNull TextView tvTitle) {
    this.root = root;
    this.itvHasPlayed = itvHasPlayed;
    this.ivCd = ivCd;
    this.ivCover = ivCover;
    this.ivLock = ivLock;
    this.tvChildrenTitle = tvChildrenTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMonthAgeListAudioConentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height from the XML are not turned into
    // layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthAgeListAudioConentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_month_age_list_audio_conent, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws here, since addView is called on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthAgeListAudioConentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    missingId: {
      // Lookups run in field order. For example, with iv_cd and iv_cover present but iv_lock
      // absent, the message names iv_lock and the two title lookups never run.
      id = R.id.itv_has_played;
      IconFontTextView itvHasPlayed = ViewBindings.findChildViewById(rootView, id);
      if (itvHasPlayed == null) {
        break missingId;
      }

      id = R.id.iv_cd;
      ImageView ivCd = ViewBindings.findChildViewById(rootView, id);
      if (ivCd == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_children_title;
      TextView tvChildrenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildrenTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMonthAgeListAudioConentBinding((ConstraintLayout) rootView, itvHasPlayed, ivCd,
          ivCover, ivLock, tvChildrenTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
