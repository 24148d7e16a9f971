/*
 * Gives typed access to the list, back-to-top image, title, view-all text and a plain view of the
 * item_family_edu_audio_list layout. Bind resolves the five children in order and wraps them
 * together with the ConstraintLayout root. The inflate overloads inflate the layout and then call
 * bind, so both routes go through the same checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemFamilyEduAudioListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The binding only stores this RecyclerView. It sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Typed as a plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View vBlank;

  public ItemFamilyEduAudioListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull ImageView ivBackTop, @NonNull TextView titleTxt,
      @NonNull TextView tvViewAll, @NonNull View vBlank) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.ivBackTop = ivBackTop;
    this.titleTxt = titleTxt;
    this.tvViewAll = tvViewAll;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyEduAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyEduAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_family_edu_audio_list, parent, false);
    if (attachToParent) {
      // Runs only when asked, after inflation has already used the parent for layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyEduAudioListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // The IDs mix naming styles (contentRv and titleTxt beside iv_back_top and tv_view_all) and
    // are used exactly as declared in R.id. Renaming one in the layout requires the matching
    // change here.
    missingId: {
      id = R.id.contentRv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.iv_back_top;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The root cast requires a ConstraintLayout
      // root.
      return new ItemFamilyEduAudioListBinding((ConstraintLayout) rootView, contentRv, ivBackTop,
          titleTxt, tvViewAll, vBlank);
    }
    // For example, a layout that lacks v_blank but has the other four views yields a message with
    // the resource name for v_blank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
