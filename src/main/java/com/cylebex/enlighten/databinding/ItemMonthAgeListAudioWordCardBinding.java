/*
 * Holds the root ConstraintLayout and four child views of the item_month_age_list_audio_word_card
 * layout. The one-argument inflate calls the three-argument one with no parent; that one inflates,
 * optionally attaches, then calls bind, which finds each child by id and throws a
 * NullPointerException naming the first missing one.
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

public final class ItemMonthAgeListAudioWordCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final IconFontTextView itvHasPlayed;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvTitle;

  /**
   * Callers that already have the views may construct the binding directly; nothing here checks
   * them for null.
   */
  public ItemMonthAgeListAudioWordCardBinding(@NonNull ConstraintLayout root,
      @NonNull IconFontTextView itvHasPlayed, @NonNull ImageView ivCover, @NonNull ImageView ivLock,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.itvHasPlayed = itvHasPlayed;
    this.ivCover = ivCover;
    this.ivLock = ivLock;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMonthAgeListAudioWordCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthAgeListAudioWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_month_age_list_audio_word_card, parent, false);
    // Attaching happens here rather than in the inflater, so that root is the inflated layout
    // itself, not the parent, when it is passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthAgeListAudioWordCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    missingId: {
      // Order matters only for the error. The four ids are checked as itv_has_played, iv_cover,
      // iv_lock, tv_title, and only the first absent one is reported; a layout lacking both
      // iv_lock and tv_title reports iv_lock.
      id = R.id.itv_has_played;
      IconFontTextView itvHasPlayed = ViewBindings.findChildViewById(rootView, id);
      if (itvHasPlayed == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ItemMonthAgeListAudioWordCardBinding((ConstraintLayout) rootView, itvHasPlayed,
          ivCover, ivLock, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
