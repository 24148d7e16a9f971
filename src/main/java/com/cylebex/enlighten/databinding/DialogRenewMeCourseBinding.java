/*
 * Binds the dialog_renew_me_course layout, whose root is a RelativeLayout, to fourteen final view
 * fields. inflate builds the tree and hands it to bind, which resolves twelve child ids in field
 * order. rl_root is not looked up: the root view itself fills rlRoot, so rootView and rlRoot refer
 * to the same object. The first missing id aborts binding with a NullPointerException that carries
 * its resource name.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class DialogRenewMeCourseBinding implements ViewBinding {
  /**
   * Same object as rlRoot; both are the view passed to bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The lookup result is cast to IconFontTextView on assignment, so a view with id tv_close of
   * another type throws ClassCastException in bind.
   */
  @NonNull
  public final IconFontTextView tvClose;

  @NonNull
  public final TextView tvConfirmText;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvRenewScore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvThink;

  @NonNull
  public final TextView tvTitle;

  public DialogRenewMeCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llFirst, @NonNull LinearLayout llSecond,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlTitle,
      @NonNull IconFontTextView tvClose, @NonNull TextView tvConfirmText,
      @NonNull TextView tvContent, @NonNull TextView tvFee, @NonNull TextView tvRenewScore,
      @NonNull TextView tvScore, @NonNull TextView tvThink, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.rlRoot = rlRoot;
    this.rlTitle = rlTitle;
    this.tvClose = tvClose;
    this.tvConfirmText = tvConfirmText;
    this.tvContent = tvContent;
    this.tvFee = tvFee;
    this.tvRenewScore = tvRenewScore;
    this.tvScore = tvScore;
    this.tvThink = tvThink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenewMeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenewMeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the RelativeLayout from the layout and not parent, which
    // bind relies on when it casts it.
    View root = inflater.inflate(R.layout.dialog_renew_me_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenewMeCourseBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported.
    int id;
    // Twelve lookups run in the order below. For a layout lacking both tv_fee and tv_title, the
    // break happens at tv_fee, the eighth lookup, so only tv_fee is named and tv_title, the
    // twelfth, is never searched.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      // rl_root is the layout root, so it is taken by a cast instead of a child lookup. This step
      // leaves id untouched, so a later failure still reports the id being searched.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_close;
      IconFontTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm_text;
      TextView tvConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_renew_score;
      TextView tvRenewScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewScore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_think;
      TextView tvThink = ViewBindings.findChildViewById(rootView, id);
      if (tvThink == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts require the root to be a RelativeLayout.
      return new DialogRenewMeCourseBinding((RelativeLayout) rootView, flContent, llFirst, llSecond,
          rlRoot, rlTitle, tvClose, tvConfirmText, tvContent, tvFee, tvRenewScore, tvScore, tvThink,
          tvTitle);
    }
    // id holds whichever lookup failed last, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
