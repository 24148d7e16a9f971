/*
 * Binds the list_timeline layout, the largest binding here, exposing a LinearLayout root and
 * fifteen descendant views as final fields. Callers inflate through either overload, which creates
 * the tree and passes it to bind. Bind resolves all fifteen ids in field order, stopping at the
 * first missing one and throwing a NullPointerException that names it. The constructor takes the
 * views positionally, so its argument order must match the field list; bind supplies them in that
 * order.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NestInRecyclerView;

public final class ListTimelineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  /**
   * leftTimeline and topTimeline are plain View fields, so the lookup accepts any view type for
   * those ids.
   */
  @NonNull
  public final View leftTimeline;

  @NonNull
  public final LinearLayout llBabyInfo;

  @NonNull
  public final LinearLayout llTimeline;

  /**
   * The assignment from findChildViewById throws ClassCastException if the view under rv_image is
   * not a NestInRecyclerView.
   */
  @NonNull
  public final NestInRecyclerView rvImage;

  @NonNull
  public final View topTimeline;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDay;

  /**
   * tvDelete and tvShare are IconFontTextView, although their names share the tv prefix used by
   * the plain TextView fields.
   */
  @NonNull
  public final IconFontTextView tvDelete;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMonthYear;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final IconFontTextView tvShare;

  /**
   * Sixteen positional parameters, several of the same TextView type. Swapping two of them still
   * compiles but binds the wrong views, so keep this order in step with the call in bind.
   */
  public ListTimelineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIndicator,
      @NonNull View leftTimeline, @NonNull LinearLayout llBabyInfo, @NonNull LinearLayout llTimeline,
      @NonNull NestInRecyclerView rvImage, @NonNull View topTimeline, @NonNull TextView tvAge,
      @NonNull TextView tvContent, @NonNull TextView tvDay, @NonNull IconFontTextView tvDelete,
      @NonNull TextView tvExpand, @NonNull TextView tvFrom, @NonNull TextView tvMonthYear,
      @NonNull TextView tvName, @NonNull IconFontTextView tvShare) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.leftTimeline = leftTimeline;
    this.llBabyInfo = llBabyInfo;
    this.llTimeline = llTimeline;
    this.rvImage = rvImage;
    this.topTimeline = topTimeline;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvDelete = tvDelete;
    this.tvExpand = tvExpand;
    this.tvFrom = tvFrom;
    this.tvMonthYear = tvMonthYear;
    this.tvName = tvName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attachToParent is true, so the root is added exactly
    // once, by the addView call below.
    View root = inflater.inflate(R.layout.list_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTimelineBinding bind(@NonNull View rootView) {
    int id;
    // With fifteen lookups, the reported id is the first absent one in this sequence. If both
    // tv_day and tv_name were missing, the message would name tv_day.
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.left_timeline;
      View leftTimeline = ViewBindings.findChildViewById(rootView, id);
      if (leftTimeline == null) {
        break missingId;
      }

      id = R.id.ll_baby_info;
      LinearLayout llBabyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBabyInfo == null) {
        break missingId;
      }

      id = R.id.ll_timeline;
      LinearLayout llTimeline = ViewBindings.findChildViewById(rootView, id);
      if (llTimeline == null) {
        break missingId;
      }

      id = R.id.rv_image;
      NestInRecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.top_timeline;
      View topTimeline = ViewBindings.findChildViewById(rootView, id);
      if (topTimeline == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      IconFontTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      // The resource id tv_monthYear keeps its mixed case; renaming it in the layout requires
      // changing this reference too.
      id = R.id.tv_monthYear;
      TextView tvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      IconFontTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast requires a LinearLayout.
      return new ListTimelineBinding((LinearLayout) rootView, ivIndicator, leftTimeline, llBabyInfo,
          llTimeline, rvImage, topTimeline, tvAge, tvContent, tvDay, tvDelete, tvExpand, tvFrom,
          tvMonthYear, tvName, tvShare);
    }
    // The failure is thrown rather than returned, so binding a layout that lacks any of these
    // views fails at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
