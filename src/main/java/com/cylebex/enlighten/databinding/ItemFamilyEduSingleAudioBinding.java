/*
 * Gives typed access to the item_family_edu_single_audio layout: its ConstraintLayout root plus
 * four ImageViews, a TextView and a plain View, held in final fields. inflate builds the tree and
 * passes it to bind. bind finds the six children by id, stops at the first one that is absent and
 * reports it, and otherwise passes all of them with the cast root to the constructor.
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

public final class ItemFamilyEduSingleAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDiscFlag;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDividerHor;

  public ItemFamilyEduSingleAudioBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivCover, @NonNull ImageView ivDiscFlag, @NonNull ImageView ivLock,
      @NonNull ImageView ivPlay, @NonNull TextView tvTitle, @NonNull View vDividerHor) {
    this.root = root;
    this.ivCover = ivCover;
    this.ivDiscFlag = ivDiscFlag;
    this.ivLock = ivLock;
    this.ivPlay = ivPlay;
    this.tvTitle = tvTitle;
    this.vDividerHor = vDividerHor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFamilyEduSingleAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyEduSingleAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the returned view the item root even when attachToParent is true; the
    // parent only lends LayoutParams.
    View root = inflater.inflate(R.layout.item_family_edu_single_audio, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyEduSingleAudioBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // Only descendants of rootView are searched, and each search walks the subtree again, so the
      // cost grows with the number of ids times the size of the tree.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_disc_flag;
      ImageView ivDiscFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscFlag == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // tv_title is looked up only under this rootView, so the same id name used in another
      // layout's binding does not interfere.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider_hor;
      View vDividerHor = ViewBindings.findChildViewById(rootView, id);
      if (vDividerHor == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ItemFamilyEduSingleAudioBinding((ConstraintLayout) rootView, ivCover, ivDiscFlag,
          ivLock, ivPlay, tvTitle, vDividerHor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
