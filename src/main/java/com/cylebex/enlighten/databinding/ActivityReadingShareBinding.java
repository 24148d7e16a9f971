/*
 * Binds the activity_reading_share layout, whose root is a ConstraintLayout, to typed fields. Both
 * inflate methods end in bind, which finds eleven required descendants by id in a fixed order and
 * passes them, with the root, to the constructor. The first id not found stops the search and is
 * reported by name in a NullPointerException. The fields are final and set once, so they describe
 * the tree as it was when bind ran.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ReadingSharePosterView;

public final class ActivityReadingShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iftClose;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llSession;

  @NonNull
  public final LinearLayout llWithSave;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvInviteShareTip;

  /**
   * Comes from the separate id tv_invite_share_tip1; both tip views must exist for bind to
   * succeed.
   */
  @NonNull
  public final TextView tvInviteShareTip1;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final ReadingSharePosterView viewPoster;

  public ActivityReadingShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iftClose, @NonNull LinearLayout llBottomView,
      @NonNull LinearLayout llCircle, @NonNull LinearLayout llSession,
      @NonNull LinearLayout llWithSave, @NonNull TextView tvCircle,
      @NonNull TextView tvInviteShareTip, @NonNull TextView tvInviteShareTip1,
      @NonNull TextView tvSave, @NonNull TextView tvSession,
      @NonNull ReadingSharePosterView viewPoster) {
    this.rootView = rootView;
    this.iftClose = iftClose;
    this.llBottomView = llBottomView;
    this.llCircle = llCircle;
    this.llSession = llSession;
    this.llWithSave = llWithSave;
    this.tvCircle = tvCircle;
    this.tvInviteShareTip = tvInviteShareTip;
    this.tvInviteShareTip1 = tvInviteShareTip1;
    this.tvSave = tvSave;
    this.tvSession = tvSession;
    this.viewPoster = viewPoster;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers can use
   * constraint-specific features of the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, and the explicit addView does the
    // attaching. This way bind always receives the inflated root, never the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_reading_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and the block is left, id
    // names that view. Ids later in the order are not checked once one is missing.
    missingId: {
      id = R.id.ift_close;
      IconFontTextView iftClose = ViewBindings.findChildViewById(rootView, id);
      if (iftClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_session;
      LinearLayout llSession = ViewBindings.findChildViewById(rootView, id);
      if (llSession == null) {
        break missingId;
      }

      id = R.id.ll_with_save;
      LinearLayout llWithSave = ViewBindings.findChildViewById(rootView, id);
      if (llWithSave == null) {
        break missingId;
      }

      id = R.id.tv_circle;
      TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tv_invite_share_tip;
      TextView tvInviteShareTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteShareTip == null) {
        break missingId;
      }

      id = R.id.tv_invite_share_tip1;
      TextView tvInviteShareTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteShareTip1 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_session;
      TextView tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.view_poster;
      ReadingSharePosterView viewPoster = ViewBindings.findChildViewById(rootView, id);
      if (viewPoster == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityReadingShareBinding((ConstraintLayout) rootView, iftClose, llBottomView,
          llCircle, llSession, llWithSave, tvCircle, tvInviteShareTip, tvInviteShareTip1, tvSave,
          tvSession, viewPoster);
    }
    // Maps the failing id to its resource name so the exception identifies the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
