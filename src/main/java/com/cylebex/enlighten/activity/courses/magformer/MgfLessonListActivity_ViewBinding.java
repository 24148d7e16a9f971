/*
 * Connects MgfLessonListActivity's annotated fields and click handlers to the views in its layout.
 * The constructor looks up each view under the given root, assigns the activity's fields, and
 * attaches a debouncing click listener that calls clickDesc, clickBasic, clickSenior or ivBack;
 * each card layout and its button share one handler. The clickable views are also kept in this
 * object's own fields so that unbind can remove their listeners. unbind clears the activity's view
 * fields and those listeners, and it can succeed only once per binding.
 */
package com.cylebex.enlighten.activity.courses.magformer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.tencent.smtt.sdk.WebView;

public class MgfLessonListActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, which marks the binding as
   * cleared.
   */
  public MgfLessonListActivity target;

  /**
   * These references exist only so unbind can detach listeners; the button and back views have no
   * field on the activity at all.
   */
  public View viewDescLl;

  public View viewBasicLl;

  public View viewSeniorLl;

  public View viewDescBtn;

  public View viewBasicBtn;

  public View viewSeniorBtn;

  public View viewBack;

  @UiThread
  public MgfLessonListActivity_ViewBinding(MgfLessonListActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MgfLessonListActivity_ViewBinding(final MgfLessonListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.animateWebView = Utils.findRequiredViewAsType(source, R.id.animateWebView, "field 'animateWebView'", WebView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    // The card layout both fills a field and takes clicks, so it is looked up once, then cast for
    // the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.courseDescLl, "field 'courseDescLl' and method 'clickDesc'");
    target.courseDescLl = Utils.castView(view, R.id.courseDescLl, "field 'courseDescLl'", LinearLayout.class);
    viewDescLl = view;
    // The debouncing listener filters rapid repeated taps before the handler on the activity runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickDesc(clicked);
      }
    });
    target.courseDescTxt = Utils.findRequiredViewAsType(source, R.id.courseDescTxt, "field 'courseDescTxt'", TextView.class);
    target.courseDescImg = Utils.findRequiredViewAsType(source, R.id.courseDescImg, "field 'courseDescImg'", SimpleDraweeView.class);
    target.courseDescTitle = Utils.findRequiredViewAsType(source, R.id.courseDescTitle, "field 'courseDescTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.courseBasicLl, "field 'courseBasicLl' and method 'clickBasic'");
    target.courseBasicLl = Utils.castView(view, R.id.courseBasicLl, "field 'courseBasicLl'", LinearLayout.class);
    viewBasicLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBasic(clicked);
      }
    });
    target.courseBasicTxt = Utils.findRequiredViewAsType(source, R.id.courseBasicTxt, "field 'courseBasicTxt'", TextView.class);
    target.courseBasicImg = Utils.findRequiredViewAsType(source, R.id.courseBasicImg, "field 'courseBasicImg'", SimpleDraweeView.class);
    target.courseBasicTitle = Utils.findRequiredViewAsType(source, R.id.courseBasicTitle, "field 'courseBasicTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.courseSeniorLl, "field 'courseSeniorLl' and method 'clickSenior'");
    target.courseSeniorLl = Utils.castView(view, R.id.courseSeniorLl, "field 'courseSeniorLl'", LinearLayout.class);
    viewSeniorLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSenior(clicked);
      }
    });
    target.courseSeniorTxt = Utils.findRequiredViewAsType(source, R.id.courseSeniorTxt, "field 'courseSeniorTxt'", TextView.class);
    target.courseSeniorImg = Utils.findRequiredViewAsType(source, R.id.courseSeniorImg, "field 'courseSeniorImg'", SimpleDraweeView.class);
    target.courseSeniorTitle = Utils.findRequiredViewAsType(source, R.id.courseSeniorTitle, "field 'courseSeniorTitle'", TextView.class);
    // This button exists only as a click target and routes to the same clickDesc as the card
    // layout, so tapping either one has the same effect.
    view = Utils.findRequiredView(source, R.id.courseDescBtn, "method 'clickDesc'");
    viewDescBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickDesc(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.courseBasicBtn, "method 'clickBasic'");
    viewBasicBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBasic(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.courseSeniorBtn, "method 'clickSenior'");
    viewSeniorBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSenior(clicked);
      }
    });
    // The back view calls ivBack, which finishes the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'ivBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivBack(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MgfLessonListActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity no longer holds the views once the binding is
    // cleared.
    target.animateWebView = null;
    target.rootView = null;
    target.container = null;
    target.courseDescLl = null;
    target.courseDescTxt = null;
    target.courseDescImg = null;
    target.courseDescTitle = null;
    target.courseBasicLl = null;
    target.courseBasicTxt = null;
    target.courseBasicImg = null;
    target.courseBasicTitle = null;
    target.courseSeniorLl = null;
    target.courseSeniorTxt = null;
    target.courseSeniorImg = null;
    target.courseSeniorTitle = null;

    // Each listener is removed before its reference is dropped, so none of these views can call
    // into the activity after unbind.
    viewDescLl.setOnClickListener(null);
    viewDescLl = null;
    viewBasicLl.setOnClickListener(null);
    viewBasicLl = null;
    viewSeniorLl.setOnClickListener(null);
    viewSeniorLl = null;
    viewDescBtn.setOnClickListener(null);
    viewDescBtn = null;
    viewBasicBtn.setOnClickListener(null);
    viewBasicBtn = null;
    viewSeniorBtn.setOnClickListener(null);
    viewSeniorBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
