/*
 * Gives typed access to the views of the share-poster layout, so callers use fields instead of
 * repeated ID lookups. Both inflate overloads build the tree from R.layout.layout_share_poster_pc
 * and hand its root to bind. bind looks up seven children in a fixed order and wraps the included
 * bottom section in its own binding. It calls the constructor only after every lookup succeeds;
 * otherwise it throws NullPointerException naming the first ID it could not find.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MrcBookView;

/**
 * Instances only hold references: every field is final and is set once by the constructor, which
 * stores its arguments without checking them.
 */
public final class LayoutSharePosterPcBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MrcBookView ivBook;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTop;

  /**
   * This is a nested binding rather than a View; its root is the view that bind found under
   * R.id.layout_bottom.
   */
  @NonNull
  public final LayoutQrcodeShareInvitationBinding layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView tvBookSolgan;

  public LayoutSharePosterPcBinding(@NonNull RelativeLayout rootView, @NonNull MrcBookView ivBook,
      @NonNull ImageView ivDivider, @NonNull ImageView ivLogo, @NonNull ImageView ivTop,
      @NonNull LayoutQrcodeShareInvitationBinding layoutBottom,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView tvBookSolgan) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.ivDivider = ivDivider;
    this.ivLogo = ivLogo;
    this.ivTop = ivTop;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.tvBookSolgan = tvBookSolgan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePosterPcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePosterPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // deferred so that bind receives the new root itself. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_share_poster_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePosterPcBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failed ID, so
    // only the first missing view in this order is reported. For example, if iv_book is found but
    // iv_divider is absent, the message names iv_divider and the later IDs are never searched.
    missingId: {
      id = R.id.iv_book;
      MrcBookView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The bottom view goes through its own binding's bind, so anything thrown there leaves this
      // method before layout_top is looked up.
      LayoutQrcodeShareInvitationBinding binding_layoutBottom = LayoutQrcodeShareInvitationBinding.bind(layoutBottom);

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_book_solgan;
      TextView tvBookSolgan = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSolgan == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type throws ClassCastException
      // here, after all the lookups have passed.
      return new LayoutSharePosterPcBinding((RelativeLayout) rootView, ivBook, ivDivider, ivLogo,
          ivTop, binding_layoutBottom, layoutTop, tvBookSolgan);
    }
    // getResourceName returns the full package:type/entry name of the ID, which becomes the text
    // of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
