/*
 * Connects MgfLessonListActivity's view fields to the inflated layout and sends taps to its click
 * handlers, using ButterKnife's helpers. The constructor looks up each view by id and assigns it
 * to the matching field. For the clickable views it also installs a debouncing listener and keeps
 * the view, so the listener can be removed later. Each section answers taps from two views, its
 * card and its button, and both call the same handler. unbind clears the fields and listeners, and
 * it can be called only once.
 */
package com.cylebex.enlighten.activity.magformer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.tencent.smtt.sdk.WebView;

public class MgfLessonListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second call be detected.
   */
  private MgfLessonListActivity target;

  /**
   * The views with listeners are kept only so that unbind can detach their listeners.
   */
  private View courseDescLlView;

  private View courseDescBtnView;

  private View courseBasicLlView;

  private View courseBasicBtnView;

  private View courseSeniorLlView;

  private View courseSeniorBtnView;

  private View backView;

  @UiThread
  public MgfLessonListActivity_ViewBinding(MgfLessonListActivity target) {
    // With no source given, lookups run over the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MgfLessonListActivity_ViewBinding(final MgfLessonListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that names the field when the id is missing from
    // the layout or the view has the wrong type.
    target.animateWebView = Utils.findRequiredViewAsType(source, R.id.animateWebView, "field 'animateWebView'", WebView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    // The card is fetched once as a plain View, then cast for the field and also given a click
    // listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.courseDescLl, "field 'courseDescLl' and method 'clickDesc'");
    target.courseDescLl = Utils.castView(view, R.id.courseDescLl, "field 'courseDescLl'", LinearLayout.class);
    courseDescLlView = view;
    // The debouncing listener ignores a rapid repeat tap, so one burst of taps starts the video
    // page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDesc(v);
      }
    });
    target.courseDescTxt = Utils.findRequiredViewAsType(source, R.id.courseDescTxt, "field 'courseDescTxt'", TextView.class);
    target.courseDescImg = Utils.findRequiredViewAsType(source, R.id.courseDescImg, "field 'courseDescImg'", SimpleDraweeView.class);
    target.courseDescTitle = Utils.findRequiredViewAsType(source, R.id.courseDescTitle, "field 'courseDescTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.courseBasicLl, "field 'courseBasicLl' and method 'clickBasic'");
    target.courseBasicLl = Utils.castView(view, R.id.courseBasicLl, "field 'courseBasicLl'", LinearLayout.class);
    courseBasicLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBasic(v);
      }
    });
    target.courseBasicTxt = Utils.findRequiredViewAsType(source, R.id.courseBasicTxt, "field 'courseBasicTxt'", TextView.class);
    target.courseBasicImg = Utils.findRequiredViewAsType(source, R.id.courseBasicImg, "field 'courseBasicImg'", SimpleDraweeView.class);
    target.courseBasicTitle = Utils.findRequiredViewAsType(source, R.id.courseBasicTitle, "field 'courseBasicTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.courseSeniorLl, "field 'courseSeniorLl' and method 'clickSenior'");
    target.courseSeniorLl = Utils.castView(view, R.id.courseSeniorLl, "field 'courseSeniorLl'", LinearLayout.class);
    courseSeniorLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSenior(v);
      }
    });
    target.courseSeniorTxt = Utils.findRequiredViewAsType(source, R.id.courseSeniorTxt, "field 'courseSeniorTxt'", TextView.class);
    target.courseSeniorImg = Utils.findRequiredViewAsType(source, R.id.courseSeniorImg, "field 'courseSeniorImg'", SimpleDraweeView.class);
    target.courseSeniorTitle = Utils.findRequiredViewAsType(source, R.id.courseSeniorTitle, "field 'courseSeniorTitle'", TextView.class);
    // The button views fill no field on the activity; they exist here only to call the click
    // handlers.
    view = Utils.findRequiredView(source, R.id.courseDescBtn, "method 'clickDesc'");
    courseDescBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDesc(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.courseBasicBtn, "method 'clickBasic'");
    courseBasicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBasic(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.courseSeniorBtn, "method 'clickSenior'");
    courseSeniorBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSenior(v);
      }
    });
    // The back view only calls ivBack, which finishes the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'ivBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and then cleared first, so a repeated unbind throws instead of clearing
    // things twice.
    MgfLessonListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views that were stored in activity fields are nulled here; the buttons and back view
    // have no field to clear.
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

    // Each stored view's listener is removed so that it no longer holds a reference to the
    // activity through the anonymous class.
    courseDescLlView.setOnClickListener(null);
    courseDescLlView = null;
    courseBasicLlView.setOnClickListener(null);
    courseBasicLlView = null;
    courseSeniorLlView.setOnClickListener(null);
    courseSeniorLlView = null;
    courseDescBtnView.setOnClickListener(null);
    courseDescBtnView = null;
    courseBasicBtnView.setOnClickListener(null);
    courseBasicBtnView = null;
    courseSeniorBtnView.setOnClickListener(null);
    courseSeniorBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
