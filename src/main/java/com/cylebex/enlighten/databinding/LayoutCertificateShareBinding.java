/*
 * Maps the layout_certificate_share layout, a RelativeLayout root with fifteen named children,
 * onto a ViewBinding whose final fields give typed access to each of them. The children are three
 * ImageViews, a LinearLayout, a nested RelativeLayout, seven TextViews and three plain Views.
 * inflate creates the tree from the layout resource and hands it to bind. bind walks the fifteen
 * IDs in one fixed order, keeping the current ID in a local so that the first miss can be reported
 * by name. No binding object exists unless every child was found.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class LayoutCertificateShareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final LinearLayout llNameContainer;

  @NonNull
  public final RelativeLayout rlBorder;

  @NonNull
  public final TextView tvChildName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTag;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvNameDivide;

  @NonNull
  public final TextView tvNameTag;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View vBorder;

  @NonNull
  public final View vDateLine;

  @NonNull
  public final View vNameLine;

  /**
   * Takes the root plus the fifteen child views in the same order as the fields, and bind passes
   * them in exactly that order. Adding a view therefore means changing the field list, this
   * signature and the call at the end of bind together.
   */
  public LayoutCertificateShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivCertification, @NonNull ImageView ivCompany,
      @NonNull LinearLayout llNameContainer, @NonNull RelativeLayout rlBorder,
      @NonNull TextView tvChildName, @NonNull TextView tvDate, @NonNull TextView tvDateTag,
      @NonNull TextView tvFamilyName, @NonNull TextView tvNameDivide, @NonNull TextView tvNameTag,
      @NonNull TextView tvTag, @NonNull View vBorder, @NonNull View vDateLine,
      @NonNull View vNameLine) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCertification = ivCertification;
    this.ivCompany = ivCompany;
    this.llNameContainer = llNameContainer;
    this.rlBorder = rlBorder;
    this.tvChildName = tvChildName;
    this.tvDate = tvDate;
    this.tvDateTag = tvDateTag;
    this.tvFamilyName = tvFamilyName;
    this.tvNameDivide = tvNameDivide;
    this.tvNameTag = tvNameTag;
    this.tvTag = tvTag;
    this.vBorder = vBorder;
    this.vDateLine = vDateLine;
    this.vNameLine = vNameLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCertificateShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCertificateShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by addView
    // after inflation, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_certificate_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCertificateShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup follows the same pattern: store the ID, search under the root, and break out on
    // null.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_certification;
      ImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.iv_company;
      ImageView ivCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCompany == null) {
        break missingId;
      }

      // findChildViewById is generic, so the expected class comes from this local's declared type.
      // A view with this ID but another class fails with ClassCastException at this assignment
      // rather than with the missing-view message.
      id = R.id.ll_name_container;
      LinearLayout llNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNameContainer == null) {
        break missingId;
      }

      id = R.id.rl_border;
      RelativeLayout rlBorder = ViewBindings.findChildViewById(rootView, id);
      if (rlBorder == null) {
        break missingId;
      }

      id = R.id.tv_child_name;
      TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_tag;
      TextView tvDateTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTag == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_name_divide;
      TextView tvNameDivide = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDivide == null) {
        break missingId;
      }

      id = R.id.tv_name_tag;
      TextView tvNameTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTag == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.v_border;
      View vBorder = ViewBindings.findChildViewById(rootView, id);
      if (vBorder == null) {
        break missingId;
      }

      id = R.id.v_date_line;
      View vDateLine = ViewBindings.findChildViewById(rootView, id);
      if (vDateLine == null) {
        break missingId;
      }

      id = R.id.v_name_line;
      View vNameLine = ViewBindings.findChildViewById(rootView, id);
      if (vNameLine == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass. The cast to RelativeLayout throws
      // ClassCastException if the layout's root is another type.
      return new LayoutCertificateShareBinding((RelativeLayout) rootView, ivBg, ivCertification,
          ivCompany, llNameContainer, rlBorder, tvChildName, tvDate, tvDateTag, tvFamilyName,
          tvNameDivide, tvNameTag, tvTag, vBorder, vDateLine, vNameLine);
    }
    // For example, if tv_date_tag is absent, every check before it has passed, id equals
    // R.id.tv_date_tag, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
