/*
 * Binds layout_vp_book: two images, four text views, and two ViewStub placeholders under a
 * FrameLayout root. Inflate creates the layout detached and optionally attaches it. Bind looks up
 * all eight children in order and returns the binding, or throws with the id of the first one
 * missing.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MarqueeTextView;

public final class LayoutVpBookBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBookShadow;

  @NonNull
  public final ImageView ivLogoBook;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final MarqueeTextView tvSubTitle;

  @NonNull
  public final TextView tvThemeName;

  @NonNull
  public final ZhTextView tvTitle;

  /**
   * Holds the stub as found at bind time. Once ViewStub.inflate runs, the stub leaves its parent,
   * so this field does not point to the inflated content.
   */
  @NonNull
  public final ViewStub vsBook;

  /**
   * Same rule as vsBook: after inflation, use the view returned by ViewStub.inflate rather than
   * this stub.
   */
  @NonNull
  public final ViewStub vsVideo;

  public LayoutVpBookBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBookShadow,
      @NonNull ImageView ivLogoBook, @NonNull TextView tvCount,
      @NonNull MarqueeTextView tvSubTitle, @NonNull TextView tvThemeName,
      @NonNull ZhTextView tvTitle, @NonNull ViewStub vsBook, @NonNull ViewStub vsVideo) {
    this.rootView = rootView;
    this.ivBookShadow = ivBookShadow;
    this.ivLogoBook = ivLogoBook;
    this.tvCount = tvCount;
    this.tvSubTitle = tvSubTitle;
    this.tvThemeName = tvThemeName;
    this.tvTitle = tvTitle;
    this.vsBook = vsBook;
    this.vsVideo = vsVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVpBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVpBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the FrameLayout from the layout, not the parent. A
    // non-null parent only supplies layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_vp_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVpBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss, leaving that id in id for the
    // exception.
    missingId: {
      id = R.id.iv_book_shadow;
      ImageView ivBookShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivBookShadow == null) {
        break missingId;
      }

      id = R.id.iv_logo_book;
      ImageView ivLogoBook = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoBook == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      MarqueeTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_theme_name;
      TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZhTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The stubs must still be in the tree when bind runs. If either was already inflated and
      // removed, its lookup misses and bind throws.
      id = R.id.vs_book;
      ViewStub vsBook = ViewBindings.findChildViewById(rootView, id);
      if (vsBook == null) {
        break missingId;
      }

      id = R.id.vs_video;
      ViewStub vsVideo = ViewBindings.findChildViewById(rootView, id);
      if (vsVideo == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, which throws ClassCastException for any other root type.
      return new LayoutVpBookBinding((FrameLayout) rootView, ivBookShadow, ivLogoBook, tvCount,
          tvSubTitle, tvThemeName, tvTitle, vsBook, vsVideo);
    }
    // For example, if vs_video is the only missing view, id is R.id.vs_video here, and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
