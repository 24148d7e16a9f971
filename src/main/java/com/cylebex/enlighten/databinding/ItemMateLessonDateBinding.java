/*
 * Binds a lesson date cell whose ConstraintLayout root holds an inner ConstraintLayout, date,
 * weekday and count texts, and a plain View. bind finds the five children in order, cl_root first,
 * and throws for the first one absent. inflate creates the cell and optionally attaches it before
 * binding, and getRoot returns the outer root.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemMateLessonDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Distinct from rootView even though both are ConstraintLayouts: the lookup searches only
   * descendants, so clRoot is always a view nested inside the outer root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvAbleNum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayWeek;

  @NonNull
  public final View viewBookDot;

  public ItemMateLessonDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvAbleNum, @NonNull TextView tvDate,
      @NonNull TextView tvDayWeek, @NonNull View viewBookDot) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvAbleNum = tvAbleNum;
    this.tvDate = tvDate;
    this.tvDayWeek = tvDayWeek;
    this.viewBookDot = viewBookDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMateLessonDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMateLessonDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params and attaching manually keeps the returned binding rooted
    // at this layout. attachToParent true therefore needs a non-null parent for the addView call
    // below.
    View root = inflater.inflate(R.layout.item_mate_lesson_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMateLessonDateBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.tv_able_num;
      TextView tvAbleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAbleNum == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_week;
      TextView tvDayWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayWeek == null) {
        break missingId;
      }

      id = R.id.view_book_dot;
      View viewBookDot = ViewBindings.findChildViewById(rootView, id);
      if (viewBookDot == null) {
        break missingId;
      }

      // Only the outer root is cast here; clRoot was already typed by its own lookup.
      return new ItemMateLessonDateBinding((ConstraintLayout) rootView, clRoot, tvAbleNum, tvDate,
          tvDayWeek, viewBookDot);
    }
    // Reached only after a break. If cl_root is absent, the block stops at once and the message
    // names cl_root even when the four later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
