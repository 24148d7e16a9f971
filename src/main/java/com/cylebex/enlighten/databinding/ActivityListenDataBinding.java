/*
 * Collects twenty-two child views of the activity_listen_data layout, plus its ConstraintLayout
 * root, into one object with a public final field per view. Both inflate overloads build the view
 * tree and then call bind. bind looks up every child by id in a fixed order and calls the
 * constructor only once all of them are present. A missing id ends in an exception that names the
 * id, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MrcBookView;

/**
 * A view binding class for the layout file activity_listen_data.xml.
 */
public final class ActivityListenDataBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Numbered 0 to 2 to match the book_view_0 to book_view_2 ids; tvBookName0 to tvBookName2 use
   * the same numbering against tv_book_name_0 to tv_book_name_2.
   */
  @NonNull
  public final MrcBookView bookView0;

  @NonNull
  public final MrcBookView bookView1;

  @NonNull
  public final MrcBookView bookView2;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clRecently;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Typed as IconFontTextView, so the view carrying itv_back in the layout must be that class or a
   * subclass, or bind fails with a cast error.
   */
  @NonNull
  public final IconFontTextView itvBack;

  @NonNull
  public final ImageView ivTimeToday;

  @NonNull
  public final TextView tvBookName0;

  @NonNull
  public final TextView tvBookName1;

  @NonNull
  public final TextView tvBookName2;

  @NonNull
  public final TextView tvListenTotalDays;

  @NonNull
  public final TextView tvListenTotalTime;

  @NonNull
  public final TextView tvListenTotalTimeDesc;

  @NonNull
  public final TextView tvListenWeekTime;

  @NonNull
  public final TextView tvListenWeekTimeDesc;

  @NonNull
  public final TextView tvMyReading;

  @NonNull
  public final TextView tvTimeToday;

  @NonNull
  public final TextView tvTimeTodayDesc;

  @NonNull
  public final TextView tvTitleBookList;

  @NonNull
  public final TextView tvTitleTime;

  @NonNull
  public final TextView tvToShare;

  /**
   * Takes the root first and then the children in the same order bind finds them. Order matters
   * here because fourteen parameters share the type TextView, so swapping two of them would still
   * compile and silently bind the wrong views.
   */
  public ActivityListenDataBinding(@NonNull ConstraintLayout root,
      @NonNull MrcBookView bookView0, @NonNull MrcBookView bookView1, @NonNull MrcBookView bookView2,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clRecently,
      @NonNull ConstraintLayout clTitle, @NonNull IconFontTextView itvBack,
      @NonNull ImageView ivTimeToday, @NonNull TextView tvBookName0, @NonNull TextView tvBookName1,
      @NonNull TextView tvBookName2, @NonNull TextView tvListenTotalDays,
      @NonNull TextView tvListenTotalTime, @NonNull TextView tvListenTotalTimeDesc,
      @NonNull TextView tvListenWeekTime, @NonNull TextView tvListenWeekTimeDesc,
      @NonNull TextView tvMyReading, @NonNull TextView tvTimeToday,
      @NonNull TextView tvTimeTodayDesc, @NonNull TextView tvTitleBookList,
      @NonNull TextView tvTitleTime, @NonNull TextView tvToShare) {
    this.root = root;
    this.bookView0 = bookView0;
    this.bookView1 = bookView1;
    this.bookView2 = bookView2;
    this.clBottom = clBottom;
    this.clRecently = clRecently;
    this.clTitle = clTitle;
    this.itvBack = itvBack;
    this.ivTimeToday = ivTimeToday;
    this.tvBookName0 = tvBookName0;
    this.tvBookName1 = tvBookName1;
    this.tvBookName2 = tvBookName2;
    this.tvListenTotalDays = tvListenTotalDays;
    this.tvListenTotalTime = tvListenTotalTime;
    this.tvListenTotalTimeDesc = tvListenTotalTimeDesc;
    this.tvListenWeekTime = tvListenWeekTime;
    this.tvListenWeekTimeDesc = tvListenWeekTimeDesc;
    this.tvMyReading = tvMyReading;
    this.tvTimeToday = tvTimeToday;
    this.tvTimeTodayDesc = tvTimeTodayDesc;
    this.tvTitleBookList = tvTitleBookList;
    this.tvTitleTime = tvTitleTime;
    this.tvToShare = tvToShare;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use
   * constraint-specific calls without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the root then has no layout params
   * from a container.
   */
  @NonNull
  public static ActivityListenDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater stays false so that it returns the new root instead
    // of parent, which is the view bind must search. Parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_listen_data, parent, false);
    // Attaching happens here instead, and this step needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose children carry these ids, not only one made by inflate, but the view
   * itself must be a ConstraintLayout for the final cast to pass.
   */
  @NonNull
  public static ActivityListenDataBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed, which the error
    // path needs.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception, so
    // no partly bound object can escape.
    missingId: {
      id = R.id.book_view_0;
      // findChildViewById returns null when no view beneath rootView has the id, which is the only
      // case that triggers the break.
      MrcBookView bookView0 = ViewBindings.findChildViewById(rootView, id);
      if (bookView0 == null) {
        break missingId;
      }

      id = R.id.book_view_1;
      MrcBookView bookView1 = ViewBindings.findChildViewById(rootView, id);
      if (bookView1 == null) {
        break missingId;
      }

      id = R.id.book_view_2;
      MrcBookView bookView2 = ViewBindings.findChildViewById(rootView, id);
      if (bookView2 == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_recently;
      ConstraintLayout clRecently = ViewBindings.findChildViewById(rootView, id);
      if (clRecently == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconFontTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.iv_time_today;
      ImageView ivTimeToday = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeToday == null) {
        break missingId;
      }

      // The first of fourteen TextView lookups. A view of any TextView subclass under these ids
      // also passes the assignment.
      id = R.id.tv_book_name_0;
      TextView tvBookName0 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName0 == null) {
        break missingId;
      }

      id = R.id.tv_book_name_1;
      TextView tvBookName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName1 == null) {
        break missingId;
      }

      id = R.id.tv_book_name_2;
      TextView tvBookName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName2 == null) {
        break missingId;
      }

      id = R.id.tv_listen_total_days;
      TextView tvListenTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvListenTotalDays == null) {
        break missingId;
      }

      id = R.id.tv_listen_total_time;
      TextView tvListenTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvListenTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_listen_total_time_desc;
      TextView tvListenTotalTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvListenTotalTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_listen_week_time;
      TextView tvListenWeekTime = ViewBindings.findChildViewById(rootView, id);
      if (tvListenWeekTime == null) {
        break missingId;
      }

      id = R.id.tv_listen_week_time_desc;
      TextView tvListenWeekTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvListenWeekTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_my_reading;
      TextView tvMyReading = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReading == null) {
        break missingId;
      }

      id = R.id.tv_time_today;
      TextView tvTimeToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToday == null) {
        break missingId;
      }

      id = R.id.tv_time_today_desc;
      TextView tvTimeTodayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTodayDesc == null) {
        break missingId;
      }

      id = R.id.tv_title_book_list;
      TextView tvTitleBookList = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBookList == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      TextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      // Last lookup: if only tv_to_share is missing, all twenty-one earlier lookups succeed before
      // the break, so the failing id is found only after the whole list has been searched.
      id = R.id.tv_to_share;
      TextView tvToShare = ViewBindings.findChildViewById(rootView, id);
      if (tvToShare == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new ActivityListenDataBinding((ConstraintLayout) rootView, bookView0, bookView1,
          bookView2, clBottom, clRecently, clTitle, itvBack, ivTimeToday, tvBookName0, tvBookName1,
          tvBookName2, tvListenTotalDays, tvListenTotalTime, tvListenTotalTimeDesc,
          tvListenWeekTime, tvListenWeekTimeDesc, tvMyReading, tvTimeToday, tvTimeTodayDesc,
          tvTitleBookList, tvTitleTime, tvToShare);
    }
    // Turns the failing id into its full resource name for the message. The error is raised as a
    // NullPointerException so callers see which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
