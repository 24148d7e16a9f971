/*
 * Holds typed references to the views of the activity_read_detail layout so callers need not look
 * them up by id. A caller either inflates the layout through one of the two inflate methods or
 * hands an already inflated tree to bind. Both routes end in bind, which finds twenty required
 * descendants by id and passes them, with the root, to the constructor. Each field is final and
 * set once, so the binding describes the tree as it was when bind ran. If any required id is
 * absent, bind throws instead of returning a partly filled object.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot.
 */
public final class ActivityReadDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the given root to FrameLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlayPageBg;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The punchIn fields form two parallel sets, one with New in their ids. Each set has its own
   * bubble, check, container, frame, label and ok button. Only the New set has a hint and an
   * invite button, and only the other set has a score.
   */
  @NonNull
  public final SimpleDraweeView punchInBubble;

  @NonNull
  public final SimpleDraweeView punchInCheck;

  @NonNull
  public final FrameLayout punchInContainer;

  @NonNull
  public final FrameLayout punchInFrame;

  @NonNull
  public final ZhTextView punchInLabel;

  @NonNull
  public final SimpleDraweeView punchInNewBubble;

  @NonNull
  public final SimpleDraweeView punchInNewCheck;

  @NonNull
  public final FrameLayout punchInNewContainer;

  @NonNull
  public final FrameLayout punchInNewFrame;

  @NonNull
  public final TextView punchInNewHint;

  @NonNull
  public final Button punchInNewInvite;

  @NonNull
  public final TextView punchInNewLabel;

  @NonNull
  public final Button punchInNewOk;

  @NonNull
  public final Button punchInOk;

  @NonNull
  public final ZhTextView punchInScore;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabReadTitle;

  @NonNull
  public final NoScrollViewPager vpBookDetail;

  public ActivityReadDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlayPageBg,
      @NonNull LinearLayout llContent, @NonNull SimpleDraweeView punchInBubble,
      @NonNull SimpleDraweeView punchInCheck, @NonNull FrameLayout punchInContainer,
      @NonNull FrameLayout punchInFrame, @NonNull ZhTextView punchInLabel,
      @NonNull SimpleDraweeView punchInNewBubble, @NonNull SimpleDraweeView punchInNewCheck,
      @NonNull FrameLayout punchInNewContainer, @NonNull FrameLayout punchInNewFrame,
      @NonNull TextView punchInNewHint, @NonNull Button punchInNewInvite,
      @NonNull TextView punchInNewLabel, @NonNull Button punchInNewOk, @NonNull Button punchInOk,
      @NonNull ZhTextView punchInScore, @NonNull RelativeLayout rlTitle,
      @NonNull TabLayout tabReadTitle, @NonNull NoScrollViewPager vpBookDetail) {
    this.rootView = rootView;
    this.ivPlayPageBg = ivPlayPageBg;
    this.llContent = llContent;
    this.punchInBubble = punchInBubble;
    this.punchInCheck = punchInCheck;
    this.punchInContainer = punchInContainer;
    this.punchInFrame = punchInFrame;
    this.punchInLabel = punchInLabel;
    this.punchInNewBubble = punchInNewBubble;
    this.punchInNewCheck = punchInNewCheck;
    this.punchInNewContainer = punchInNewContainer;
    this.punchInNewFrame = punchInNewFrame;
    this.punchInNewHint = punchInNewHint;
    this.punchInNewInvite = punchInNewInvite;
    this.punchInNewLabel = punchInNewLabel;
    this.punchInNewOk = punchInNewOk;
    this.punchInOk = punchInOk;
    this.punchInScore = punchInScore;
    this.rlTitle = rlTitle;
    this.tabReadTitle = tabReadTitle;
    this.vpBookDetail = vpBookDetail;
  }

  /**
   * Overrides with FrameLayout instead of View, so callers get the root's concrete type without a
   * cast; it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere, so
   * the caller must place it on screen itself.
   */
  @NonNull
  public static ActivityReadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching fixed at false even when a parent is given: the parent only supplies
    // the root's layout params. Attaching is done by the explicit addView below, so bind receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_read_detail, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed.
    int id;
    // Each step assigns id before searching the descendants of rootView, and the first null result
    // leaves the block. The lookup order therefore decides which id is reported: if both
    // punch_in_check and rl_title were absent, the error names punch_in_check, because it is
    // searched first.
    missingId: {
      id = R.id.iv_play_page_bg;
      ImageView ivPlayPageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPageBg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.punch_in_bubble;
      SimpleDraweeView punchInBubble = ViewBindings.findChildViewById(rootView, id);
      if (punchInBubble == null) {
        break missingId;
      }

      id = R.id.punch_in_check;
      SimpleDraweeView punchInCheck = ViewBindings.findChildViewById(rootView, id);
      if (punchInCheck == null) {
        break missingId;
      }

      id = R.id.punch_in_container;
      FrameLayout punchInContainer = ViewBindings.findChildViewById(rootView, id);
      if (punchInContainer == null) {
        break missingId;
      }

      id = R.id.punch_in_frame;
      FrameLayout punchInFrame = ViewBindings.findChildViewById(rootView, id);
      if (punchInFrame == null) {
        break missingId;
      }

      id = R.id.punch_in_label;
      ZhTextView punchInLabel = ViewBindings.findChildViewById(rootView, id);
      if (punchInLabel == null) {
        break missingId;
      }

      id = R.id.punch_in_new_bubble;
      SimpleDraweeView punchInNewBubble = ViewBindings.findChildViewById(rootView, id);
      if (punchInNewBubble == null) {
        break missingId;
      }

      id = R.id.punch_in_new_check;
      SimpleDraweeView punchInNewCheck = ViewBindings.findChildViewById(rootView, id);
      if (punchInNewCheck == null) {
        break missingId;
      }

      id = R.id.punch_in_new_container;
      FrameLayout punchInNewContainer = ViewBindings.findChildViewById(rootView, id);
      if (punchInNewContainer == null) {
        break missingId;
      }

      id = R.id.punch_in_new_frame;
      FrameLayout punchInNewFrame = ViewBindings.findChildViewById(rootView, id);
      if (punchInNewFrame == null) {
        break missingId;
      }

      id = R.id.punch_in_new_hint;
      TextView punchInNewHint = ViewBindings.findChildViewById(rootView, id);
      if (punchInNewHint == null) {
        break missingId;
      }

      id = R.id.punch_in_new_invite;
      Button punchInNewInvite = ViewBindings.findChildViewById(rootView, id);
      if (punchInNewInvite == null) {
        break missingId;
      }

      id = R.id.punch_in_new_label;
      TextView punchInNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (punchInNewLabel == null) {
        break missingId;
      }

      id = R.id.punch_in_new_ok;
      Button punchInNewOk = ViewBindings.findChildViewById(rootView, id);
      if (punchInNewOk == null) {
        break missingId;
      }

      id = R.id.punch_in_ok;
      Button punchInOk = ViewBindings.findChildViewById(rootView, id);
      if (punchInOk == null) {
        break missingId;
      }

      id = R.id.punch_in_score;
      ZhTextView punchInScore = ViewBindings.findChildViewById(rootView, id);
      if (punchInScore == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tab_read_title;
      TabLayout tabReadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabReadTitle == null) {
        break missingId;
      }

      id = R.id.vp_book_detail;
      NoScrollViewPager vpBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpBookDetail == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view.
      return new ActivityReadDetailBinding((FrameLayout) rootView, ivPlayPageBg, llContent,
          punchInBubble, punchInCheck, punchInContainer, punchInFrame, punchInLabel,
          punchInNewBubble, punchInNewCheck, punchInNewContainer, punchInNewFrame, punchInNewHint,
          punchInNewInvite, punchInNewLabel, punchInNewOk, punchInOk, punchInScore, rlTitle,
          tabReadTitle, vpBookDetail);
    }
    // Turns the numeric id into its full resource name, so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a null out of any field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
