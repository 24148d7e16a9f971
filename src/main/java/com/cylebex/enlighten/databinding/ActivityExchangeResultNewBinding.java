/*
 * Wraps the inflated exchange-result layout in an object whose final fields hold thirteen child
 * views under a ScrollView root. Callers either inflate the layout with one of the two inflate
 * overloads or pass an already-inflated tree to bind. Both paths end in bind, which looks up each
 * child by ID in a fixed order and builds the instance only after every lookup succeeds. If a view
 * is missing, construction stops with a NullPointerException that names the resource, so no
 * instance is ever built with a null field.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityExchangeResultNewBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final View bgCustomerService;

  @NonNull
  public final ImageView bgExchangeSuccess;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvSection;

  @NonNull
  public final SimpleDraweeView sdExchangeIcon;

  @NonNull
  public final TextView tvAddCylebex;

  @NonNull
  public final TextView tvExchangeContent;

  @NonNull
  public final TextView tvExchangeMainTitle;

  @NonNull
  public final TextView tvExchangeTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view as given without checking it; bind calls this only after every lookup has
   * returned a non-null view.
   */
  public ActivityExchangeResultNewBinding(@NonNull ScrollView rootScrollView,
      @NonNull View bgCustomerService, @NonNull ImageView bgExchangeSuccess,
      @NonNull IconFontTextView ivBack, @NonNull ImageView ivIcon, @NonNull View line,
      @NonNull RecyclerView rvSection, @NonNull SimpleDraweeView sdExchangeIcon,
      @NonNull TextView tvAddCylebex, @NonNull TextView tvExchangeContent,
      @NonNull TextView tvExchangeMainTitle, @NonNull TextView tvExchangeTitle,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootScrollView = rootScrollView;
    this.bgCustomerService = bgCustomerService;
    this.bgExchangeSuccess = bgExchangeSuccess;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.line = line;
    this.rvSection = rvSection;
    this.sdExchangeIcon = sdExchangeIcon;
    this.tvAddCylebex = tvAddCylebex;
    this.tvExchangeContent = tvExchangeContent;
    this.tvExchangeMainTitle = tvExchangeMainTitle;
    this.tvExchangeTitle = tvExchangeTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ActivityExchangeResultNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeResultNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be built from it, but attaching is
    // always left to the addView below, so the returned binding's root is the layout root rather
    // than the parent. A true attachToParent needs a non-null parent for that call.
    View root = inflater.inflate(R.layout.activity_exchange_result_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeResultNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so a break leaves id naming exactly the view
      // that was not found; if several are missing, the first in this order is the one reported.
      id = R.id.bg_customer_service;
      View bgCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (bgCustomerService == null) {
        break missingId;
      }

      id = R.id.bg_exchange_success;
      // The lookup result is cast to the declared type on assignment, so a view with this ID but
      // an unrelated class throws ClassCastException instead of breaking out.
      ImageView bgExchangeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (bgExchangeSuccess == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_section;
      RecyclerView rvSection = ViewBindings.findChildViewById(rootView, id);
      if (rvSection == null) {
        break missingId;
      }

      id = R.id.sd_exchange_icon;
      SimpleDraweeView sdExchangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdExchangeIcon == null) {
        break missingId;
      }

      id = R.id.tv_add_cylebex;
      TextView tvAddCylebex = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCylebex == null) {
        break missingId;
      }

      id = R.id.tv_exchange_content;
      TextView tvExchangeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeContent == null) {
        break missingId;
      }

      id = R.id.tv_exchange_main_title;
      TextView tvExchangeMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_exchange_title;
      TextView tvExchangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is never looked up by ID; this cast throws ClassCastException if the view passed
      // to bind is not a ScrollView.
      return new ActivityExchangeResultNewBinding((ScrollView) rootView, bgCustomerService,
          bgExchangeSuccess, ivBack, ivIcon, line, rvSection, sdExchangeIcon, tvAddCylebex,
          tvExchangeContent, tvExchangeMainTitle, tvExchangeTitle, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, for example
    // package:id/tv_title when only tvTitle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
