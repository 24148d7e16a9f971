/*
 * Connects ClearCacheActivity's annotated fields to views found under a given root, and routes
 * clicks on the four rows and the clear button to the activity's handler methods. Construction
 * finds each required view by id, casts it and stores it on the activity. It keeps the clickable
 * views in its own fields so unbind can detach their listeners. unbind can run once: it nulls
 * every bound field and listener, and a second call throws IllegalStateException.
 */
package com.cylebex.enlighten.activity.me.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class ClearCacheActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  public ClearCacheActivity target;

  /**
   * Kept only so unbind can remove the click listeners set during construction.
   */
  public View llTotalView;
  public View llOtherView;
  public View llCourseView;
  public View llVideoView;
  public View btnClearCacheView;

  @UiThread
  public ClearCacheActivity_ViewBinding(ClearCacheActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // ClearCacheActivity.onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearCacheActivity_ViewBinding(final ClearCacheActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and the method if the id is missing
    // from the layout; the description string exists only for that message.
    view = Utils.findRequiredView(source, R.id.ll_total, "field 'llTotal' and method 'checkTotal'");
    target.llTotal = Utils.castView(view, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    llTotalView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one has been
    // handled, so a quick double tap on a row toggles its box once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkTotal(v);
      }
    });
    target.cbTotal = Utils.findRequiredViewAsType(source, R.id.cb_total, "field 'cbTotal'", CheckBox.class);
    target.tvTotalCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_total_cache_size, "field 'tvTotalCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_other, "field 'llOther' and method 'checkOther'");
    target.llOther = Utils.castView(view, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    llOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkOther(v);
      }
    });
    target.cbOther = Utils.findRequiredViewAsType(source, R.id.cb_other, "field 'cbOther'", CheckBox.class);
    target.tvOtherCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_other_cache_size, "field 'tvOtherCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_course, "field 'llCourse' and method 'checkCourse'");
    target.llCourse = Utils.castView(view, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
    llCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkCourse(v);
      }
    });
    target.cbCourse = Utils.findRequiredViewAsType(source, R.id.cb_course, "field 'cbCourse'", CheckBox.class);
    target.tvCourseCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_course_cache_size, "field 'tvCourseCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'checkVideo'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkVideo(v);
      }
    });
    target.cbVideo = Utils.findRequiredViewAsType(source, R.id.cb_video, "field 'cbVideo'", CheckBox.class);
    target.tvVideoCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_video_cache_size, "field 'tvVideoCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_cache, "field 'btnClearCache' and method 'clearCache'");
    // Cast to TextView to match the activity field's type, so any TextView subclass in the layout
    // passes the cast.
    target.btnClearCache = Utils.castView(view, R.id.btn_clear_cache, "field 'btnClearCache'", TextView.class);
    btnClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearCache(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearCacheActivity target = this.target;
    // target is read into a local first so the activity's fields can still be cleared after
    // this.target is nulled; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTotal = null;
    target.cbTotal = null;
    target.tvTotalCacheSize = null;
    target.llOther = null;
    target.cbOther = null;
    target.tvOtherCacheSize = null;
    target.llCourse = null;
    target.cbCourse = null;
    target.tvCourseCacheSize = null;
    target.llVideo = null;
    target.cbVideo = null;
    target.tvVideoCacheSize = null;
    target.btnClearCache = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    llTotalView.setOnClickListener(null);
    llTotalView = null;
    llOtherView.setOnClickListener(null);
    llOtherView = null;
    llCourseView.setOnClickListener(null);
    llCourseView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    btnClearCacheView.setOnClickListener(null);
    btnClearCacheView = null;
  }
}
