/*
 * Binds CourseActivity's views from its layout and wires seven click handlers. These cover the old
 * and new punch-in OK buttons, local compilation, the compilation hint, the task button and the
 * left and right lesson tabs. The constructor fills the activity's fields with findRequiredView
 * lookups. Every clickable view also goes into a field of this binding, so unbind can later remove
 * its listener. unbind clears target first, nulls every bound field and then detaches each
 * listener. A second unbind call throws IllegalStateException. Click callbacks capture the final
 * target parameter, not this.target.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;

public class CourseActivity_ViewBinding implements Unbinder {
  public CourseActivity target;

  /**
   * Keeps references to the views that got click listeners, so unbind can reset them even after
   * the activity's own fields are nulled.
   */
  public View punchInOkView;
  public View punchInOkNewView;
  public View localCompilationView;
  public View compilationHintView;
  public View taskView;
  public View tabLeftContainerView;
  public View tabRightContainerView;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    // The one-argument form binds against the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    target.mBubble = Utils.findRequiredViewAsType(source, R.id.punch_in_bubble, "field 'mBubble'", SimpleDraweeView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.punch_in_check, "field 'mCheck'", SimpleDraweeView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.punch_in_label, "field 'mLabel'", ZhTextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.punch_in_score, "field 'mScore'", ZhTextView.class);
    target.mPunchInContainer = Utils.findRequiredView(source, R.id.punch_in_container, "field 'mPunchInContainer'");
    target.mPunchInFrame = Utils.findRequiredView(source, R.id.punch_in_frame, "field 'mPunchInFrame'");
    // The message names both the field and the click method, so a missing id fails with a
    // description of both. The same View is stored in the activity field and in punchInOkView.
    View view = Utils.findRequiredView(source, R.id.punch_in_ok, "field 'mOk' and method 'punchInOK'");
    target.mOk = view;
    punchInOkView = view;
    // DebouncingOnClickListener passes a click to doClick only when it is not a rapid repeat, so
    // double taps on the punch-in button do not call punchInOK twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.punchInOK();
      }
    });
    target.mBubbleNew = Utils.findRequiredViewAsType(source, R.id.punch_in_bubble_new, "field 'mBubbleNew'", SimpleDraweeView.class);
    target.mCheckNew = Utils.findRequiredViewAsType(source, R.id.punch_in_check_new, "field 'mCheckNew'", SimpleDraweeView.class);
    target.mPunchStatus = Utils.findRequiredViewAsType(source, R.id.punch_in_staus, "field 'mPunchStatus'", ZhTextView.class);
    target.mScoreDesc = Utils.findRequiredViewAsType(source, R.id.punch_in_score_desc, "field 'mScoreDesc'", ZhTextView.class);
    target.punchInviteDescFull = Utils.findRequiredViewAsType(source, R.id.punch_in_invite_desc_full, "field 'punchInviteDescFull'", ZhTextView.class);
    target.punchInviteDesc = Utils.findRequiredViewAsType(source, R.id.punch_in_invite_desc, "field 'punchInviteDesc'", ZhTextView.class);
    target.mPunchInContainerNew = Utils.findRequiredView(source, R.id.punch_in_container_new, "field 'mPunchInContainerNew'");
    target.mPunchInFrameNew = Utils.findRequiredView(source, R.id.punch_in_frame_new, "field 'mPunchInFrameNew'");
    // view is reused for each clickable lookup. Its value is copied to a binding field right
    // after, before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.punch_in_ok_new, "field 'mOkNew' and method 'punchInOKNew'");
    target.mOkNew = view;
    punchInOkNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.punchInOKNew();
      }
    });
    target.mPunchInvite = Utils.findRequiredView(source, R.id.punch_in_invite, "field 'mPunchInvite'");
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.layoutCustomerService = Utils.findRequiredView(source, R.id.layout_customer_service, "field 'layoutCustomerService'");
    // localCompilation and compilationHintClick get the clicked view, while the other handlers
    // take no argument.
    view = Utils.findRequiredView(source, R.id.iv_local_compilation, "field 'ivLocalCompilation' and method 'localCompilation'");
    target.ivLocalCompilation = view;
    localCompilationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.localCompilation(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_compilation_hint, "field 'flCompilationHint' and method 'compilationHintClick'");
    // castView checks that the view found on the line above is a FrameLayout, so a view of another
    // type fails here and not at first use.
    target.flCompilationHint = Utils.castView(view, R.id.fl_compilation_hint, "field 'flCompilationHint'", FrameLayout.class);
    compilationHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.compilationHintClick(v);
      }
    });
    target.vCompilationHint = Utils.findRequiredView(source, R.id.v_compilation_hint, "field 'vCompilationHint'");
    target.redDotCompilation = Utils.findRequiredView(source, R.id.dot_compilation, "field 'redDotCompilation'");
    view = Utils.findRequiredView(source, R.id.iv_task, "field 'ivTask' and method 'task'");
    // ivTask is typed as TextView although its id suggests an image; the cast checks only the type
    // and ignores the name.
    target.ivTask = Utils.castView(view, R.id.iv_task, "field 'ivTask'", TextView.class);
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.task();
      }
    });
    // lessonPager must be a NoScrollViewPager in the layout. The tab containers bound below call
    // onLeftClick and onRightClick on click.
    target.lessonPager = Utils.findRequiredViewAsType(source, R.id.vp_lesson, "field 'lessonPager'", NoScrollViewPager.class);
    target.mTabLeftText = Utils.findRequiredViewAsType(source, R.id.tab_lesson_left_text, "field 'mTabLeftText'", TextView.class);
    target.mTabLeftIndicator = Utils.findRequiredView(source, R.id.tab_lesson_left_indicator, "field 'mTabLeftIndicator'");
    view = Utils.findRequiredView(source, R.id.tab_lesson_left_container, "field 'mTabLeftContainer' and method 'onLeftClick'");
    target.mTabLeftContainer = Utils.castView(view, R.id.tab_lesson_left_container, "field 'mTabLeftContainer'", RelativeLayout.class);
    tabLeftContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftClick();
      }
    });
    target.mTabRightText = Utils.findRequiredViewAsType(source, R.id.tab_lesson_right_text, "field 'mTabRightText'", TextView.class);
    target.mTabRightIndicator = Utils.findRequiredView(source, R.id.tab_lesson_right_indicator, "field 'mTabRightIndicator'");
    view = Utils.findRequiredView(source, R.id.tab_lesson_right_container, "field 'mTabRightContainer' and method 'onRightClick'");
    target.mTabRightContainer = Utils.castView(view, R.id.tab_lesson_right_container, "field 'mTabRightContainer'", RelativeLayout.class);
    tabRightContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightClick();
      }
    });
    // The rlTask field is bound to the right_btns id, not an id that matches its name.
    target.rlTask = Utils.findRequiredViewAsType(source, R.id.right_btns, "field 'rlTask'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseActivity target = this.target;
    // Reading target into a local and nulling this.target first means a repeated unbind fails fast
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity no longer holds the views once bindings are released.
    target.mBubble = null;
    target.mCheck = null;
    target.mLabel = null;
    target.mScore = null;
    target.mPunchInContainer = null;
    target.mPunchInFrame = null;
    target.mOk = null;
    target.mBubbleNew = null;
    target.mCheckNew = null;
    target.mPunchStatus = null;
    target.mScoreDesc = null;
    target.punchInviteDescFull = null;
    target.punchInviteDesc = null;
    target.mPunchInContainerNew = null;
    target.mPunchInFrameNew = null;
    target.mOkNew = null;
    target.mPunchInvite = null;
    target.rlTitle = null;
    target.mTitle = null;
    target.layoutCustomerService = null;
    target.ivLocalCompilation = null;
    target.flCompilationHint = null;
    target.vCompilationHint = null;
    target.redDotCompilation = null;
    target.ivTask = null;
    target.lessonPager = null;
    target.mTabLeftText = null;
    target.mTabLeftIndicator = null;
    target.mTabLeftContainer = null;
    target.mTabRightText = null;
    target.mTabRightIndicator = null;
    target.mTabRightContainer = null;
    target.rlTask = null;

    // Listeners are removed from the views kept by this binding, because the activity's fields
    // such as mOk are already null by now. Each reference is then dropped.
    punchInOkView.setOnClickListener(null);
    punchInOkView = null;
    punchInOkNewView.setOnClickListener(null);
    punchInOkNewView = null;
    localCompilationView.setOnClickListener(null);
    localCompilationView = null;
    compilationHintView.setOnClickListener(null);
    compilationHintView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    tabLeftContainerView.setOnClickListener(null);
    tabLeftContainerView = null;
    // Like the other six listener views, this one has no null check. unbind therefore needs the
    // constructor to have finished, or it throws NullPointerException.
    tabRightContainerView.setOnClickListener(null);
    tabRightContainerView = null;
  }
}
