/*
 * Binds the layout_punch_poster_mrc layout to typed fields. Its RelativeLayout root contains
 * ImageViews, an MrcBookView, TextViews, a ConstraintLayout and one child exposed as a nested
 * LayoutQrcodeShareInvitationBinding. Both inflate overloads end in bind, which walks eleven IDs
 * in a fixed order. Unlike the other children, the view under layout_bottom is found as a plain
 * View and immediately bound with that nested class. The outer binding is built only when every ID
 * is found; otherwise bind throws with the resource name of the first missing one.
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

public final class LayoutPunchPosterMrcBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final MrcBookView ivBook;

  @NonNull
  public final ImageView ivBottomBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTop;

  /**
   * Holds a binding object rather than a View; it is built by bind from the view found under
   * layout_bottom.
   */
  @NonNull
  public final LayoutQrcodeShareInvitationBinding layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView tvBookReadDay;

  @NonNull
  public final TextView tvBookSolgan;

  @NonNull
  public final TextView tvBookTitle;

  /**
   * Takes the nested binding in the layoutBottom position along with the resolved views, all
   * supplied by bind in field order.
   */
  public LayoutPunchPosterMrcBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTitle, @NonNull ImageView ivAvatar, @NonNull MrcBookView ivBook,
      @NonNull ImageView ivBottomBack, @NonNull ImageView ivLogo, @NonNull ImageView ivTop,
      @NonNull LayoutQrcodeShareInvitationBinding layoutBottom,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView tvBookReadDay,
      @NonNull TextView tvBookSolgan, @NonNull TextView tvBookTitle) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.ivAvatar = ivAvatar;
    this.ivBook = ivBook;
    this.ivBottomBack = ivBottomBack;
    this.ivLogo = ivLogo;
    this.ivTop = ivTop;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.tvBookReadDay = tvBookReadDay;
    this.tvBookSolgan = tvBookSolgan;
    this.tvBookTitle = tvBookTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPunchPosterMrcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPunchPosterMrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that bind receives this layout's root. When attachToParent is
    // true, the root is added to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_punch_poster_mrc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPunchPosterMrcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so a null result breaks out with id naming that
      // view. For example, a missing iv_logo is reported even if later views such as tv_book_title
      // are also absent.
      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_book;
      MrcBookView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_bottom_back;
      ImageView ivBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBack == null) {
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
      // Fetched as a plain View and then passed to the nested binding's bind, unlike the other
      // children, which are used directly.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Runs before layout_top and the remaining TextViews are checked. If this call throws, its
      // exception propagates out of bind and the later lookups never run.
      LayoutQrcodeShareInvitationBinding binding_layoutBottom = LayoutQrcodeShareInvitationBinding.bind(layoutBottom);

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_book_read_day;
      TextView tvBookReadDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBookReadDay == null) {
        break missingId;
      }

      id = R.id.tv_book_solgan;
      TextView tvBookSolgan = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSolgan == null) {
        break missingId;
      }

      id = R.id.tv_book_title;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw view, in the layoutBottom position; the cast
      // requires a RelativeLayout root.
      return new LayoutPunchPosterMrcBinding((RelativeLayout) rootView, imgTitle, ivAvatar, ivBook,
          ivBottomBack, ivLogo, ivTop, binding_layoutBottom, layoutTop, tvBookReadDay, tvBookSolgan,
          tvBookTitle);
    }
    // Reached only through a break; converts the failing id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
