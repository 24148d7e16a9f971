/*
 * Holds typed references to the views of the activity_clear_cache layout, whose root is a
 * RelativeLayout. For each of four groups (course, other, total and video) it exposes a
 * LinearLayout, a CheckBox and a TextView. It also exposes a TextView button, a View named line
 * and a title RelativeLayout. Both inflate overloads end in bind, which looks up fifteen ids in a
 * fixed order and builds the binding only if all are present; otherwise it throws a
 * NullPointerException naming the first absent id. Nothing in this class reads or changes the
 * views.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ActivityClearCacheBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as TextView, which a Button in the layout would also satisfy, since Button extends
   * TextView.
   */
  @NonNull
  public final TextView btnClearCache;

  /**
   * The four CheckBox fields are separate references; bind neither links their checked states nor
   * reads them.
   */
  @NonNull
  public final CheckBox cbCourse;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final CheckBox cbTotal;

  @NonNull
  public final CheckBox cbVideo;

  /**
   * Plain View; only its presence under R.id.line is checked.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * None of the four size TextViews gets its text from this class.
   */
  @NonNull
  public final TextView tvCourseCacheSize;

  @NonNull
  public final TextView tvOtherCacheSize;

  @NonNull
  public final TextView tvTotalCacheSize;

  @NonNull
  public final TextView tvVideoCacheSize;

  /**
   * Stores references only; bind is what guarantees they come from one inflated tree.
   */
  public ActivityClearCacheBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnClearCache, @NonNull CheckBox cbCourse, @NonNull CheckBox cbOther,
      @NonNull CheckBox cbTotal, @NonNull CheckBox cbVideo, @NonNull View line,
      @NonNull LinearLayout llCourse, @NonNull LinearLayout llOther, @NonNull LinearLayout llTotal,
      @NonNull LinearLayout llVideo, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvCourseCacheSize, @NonNull TextView tvOtherCacheSize,
      @NonNull TextView tvTotalCacheSize, @NonNull TextView tvVideoCacheSize) {
    this.rootView = rootView;
    this.btnClearCache = btnClearCache;
    this.cbCourse = cbCourse;
    this.cbOther = cbOther;
    this.cbTotal = cbTotal;
    this.cbVideo = cbVideo;
    this.line = line;
    this.llCourse = llCourse;
    this.llOther = llOther;
    this.llTotal = llTotal;
    this.llVideo = llVideo;
    this.rlTitle = rlTitle;
    this.tvCourseCacheSize = tvCourseCacheSize;
    this.tvOtherCacheSize = tvOtherCacheSize;
    this.tvTotalCacheSize = tvTotalCacheSize;
    this.tvVideoCacheSize = tvVideoCacheSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lets the inflater build matching layout params. addView below attaches, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearCacheBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks run in the listed order. With both cb_other and ll_video absent, the break comes at
    // cb_other, the third lookup, and ll_video is never examined.
    missingId: {
      id = R.id.btn_clear_cache;
      // findChildViewById is generic, so this assignment casts. A view of an unrelated class under
      // this id throws ClassCastException instead of reaching the null check.
      TextView btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = R.id.cb_course;
      CheckBox cbCourse = ViewBindings.findChildViewById(rootView, id);
      if (cbCourse == null) {
        break missingId;
      }

      id = R.id.cb_other;
      CheckBox cbOther = ViewBindings.findChildViewById(rootView, id);
      if (cbOther == null) {
        break missingId;
      }

      id = R.id.cb_total;
      CheckBox cbTotal = ViewBindings.findChildViewById(rootView, id);
      if (cbTotal == null) {
        break missingId;
      }

      id = R.id.cb_video;
      CheckBox cbVideo = ViewBindings.findChildViewById(rootView, id);
      if (cbVideo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_cache_size;
      TextView tvCourseCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_other_cache_size;
      TextView tvOtherCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_total_cache_size;
      TextView tvTotalCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_video_cache_size;
      TextView tvVideoCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCacheSize == null) {
        break missingId;
      }

      // Every argument is non-null here; the RelativeLayout cast of the root is the last step that
      // can fail.
      return new ActivityClearCacheBinding((RelativeLayout) rootView, btnClearCache, cbCourse,
          cbOther, cbTotal, cbVideo, line, llCourse, llOther, llTotal, llVideo, rlTitle,
          tvCourseCacheSize, tvOtherCacheSize, tvTotalCacheSize, tvVideoCacheSize);
    }
    // Reached only through a break; getResourceName gives the full resource name so the message
    // shows which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
