/*
 * Binds the activity_exchange_result layout, whose root is a ScrollView, to thirteen child views.
 * inflate creates the tree, and bind fetches each child by id. bind builds the holder only if all
 * are found, and otherwise throws with the first missing id's name. The layout carries paired
 * views: llBottomNew with llBottomOld, and tvExchangeMainTitle and tvExchangeTitle each with a
 * twin ending in New. bind requires both members of every pair, so neither may be dropped from the
 * layout.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

/**
 * Fields are final and set once, so the holder stays tied to the tree it was built from.
 */
public final class ActivityExchangeResultBinding implements ViewBinding {
  /**
   * ScrollView root, returned by getRoot; bind casts to this type, so changing the layout's root
   * class means changing this type too.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final View line;

  /**
   * Both bottom containers are required by bind; removing either from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout llBottomNew;

  @NonNull
  public final LinearLayout llBottomOld;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * A Fresco SimpleDraweeView; the binding stores it and does no image work.
   */
  @NonNull
  public final SimpleDraweeView sdExchangeIcon;

  @NonNull
  public final TextView tvCheckRightNow;

  @NonNull
  public final TextView tvDeadlineDoc;

  @NonNull
  public final TextView tvExchangeClass;

  @NonNull
  public final TextView tvExchangeContent;

  @NonNull
  public final TextView tvExchangeMainTitle;

  @NonNull
  public final TextView tvExchangeMainTitleNew;

  @NonNull
  public final TextView tvExchangeTitle;

  @NonNull
  public final TextView tvExchangeTitleNew;

  /**
   * Accepts the views in bind's lookup order and stores them unchecked; the non-null guarantee
   * comes from bind, not from here.
   */
  public ActivityExchangeResultBinding(@NonNull ScrollView rootView, @NonNull View line,
      @NonNull LinearLayout llBottomNew, @NonNull LinearLayout llBottomOld,
      @NonNull RelativeLayout rlTitle, @NonNull SimpleDraweeView sdExchangeIcon,
      @NonNull TextView tvCheckRightNow, @NonNull TextView tvDeadlineDoc,
      @NonNull TextView tvExchangeClass, @NonNull TextView tvExchangeContent,
      @NonNull TextView tvExchangeMainTitle, @NonNull TextView tvExchangeMainTitleNew,
      @NonNull TextView tvExchangeTitle, @NonNull TextView tvExchangeTitleNew) {
    this.rootView = rootView;
    this.line = line;
    this.llBottomNew = llBottomNew;
    this.llBottomOld = llBottomOld;
    this.rlTitle = rlTitle;
    this.sdExchangeIcon = sdExchangeIcon;
    this.tvCheckRightNow = tvCheckRightNow;
    this.tvDeadlineDoc = tvDeadlineDoc;
    this.tvExchangeClass = tvExchangeClass;
    this.tvExchangeContent = tvExchangeContent;
    this.tvExchangeMainTitle = tvExchangeMainTitle;
    this.tvExchangeMainTitleNew = tvExchangeMainTitleNew;
    this.tvExchangeTitle = tvExchangeTitle;
    this.tvExchangeTitleNew = tvExchangeTitleNew;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving the root without container layout params.
   */
  @NonNull
  public static ActivityExchangeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of parent; attaching is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_exchange_result, parent, false);
    // Requires a non-null parent when true, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each step records its id before the search, and a null result breaks out with that id kept.
    // For example, if only tv_exchange_title_new is missing, twelve lookups succeed and the
    // thirteenth breaks with R.id.tv_exchange_title_new.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom_new;
      LinearLayout llBottomNew = ViewBindings.findChildViewById(rootView, id);
      if (llBottomNew == null) {
        break missingId;
      }

      id = R.id.ll_bottom_old;
      LinearLayout llBottomOld = ViewBindings.findChildViewById(rootView, id);
      if (llBottomOld == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sd_exchange_icon;
      // The result is cast to the local's type, so a view of another class under sd_exchange_icon
      // throws ClassCastException here rather than breaking out.
      SimpleDraweeView sdExchangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdExchangeIcon == null) {
        break missingId;
      }

      id = R.id.tv_check_right_now;
      TextView tvCheckRightNow = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRightNow == null) {
        break missingId;
      }

      id = R.id.tv_deadline_doc;
      TextView tvDeadlineDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineDoc == null) {
        break missingId;
      }

      id = R.id.tv_exchange_class;
      TextView tvExchangeClass = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeClass == null) {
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

      // The New title variants are looked up after the originals, so a missing original is always
      // reported before a missing New twin.
      id = R.id.tv_exchange_main_title_new;
      TextView tvExchangeMainTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeMainTitleNew == null) {
        break missingId;
      }

      id = R.id.tv_exchange_title;
      TextView tvExchangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_exchange_title_new;
      TextView tvExchangeTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTitleNew == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; casting rootView to ScrollView fails if the
      // layout's root is another class.
      return new ActivityExchangeResultBinding((ScrollView) rootView, line, llBottomNew,
          llBottomOld, rlTitle, sdExchangeIcon, tvCheckRightNow, tvDeadlineDoc, tvExchangeClass,
          tvExchangeContent, tvExchangeMainTitle, tvExchangeMainTitleNew, tvExchangeTitle,
          tvExchangeTitleNew);
    }
    // getResourceName gives the full package:type/entry name for the failed id, and the failure is
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
