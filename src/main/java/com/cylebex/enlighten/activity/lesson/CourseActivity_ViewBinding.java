/*
 * Connects the view fields of CourseActivity to views found under a root view, and sends clicks on
 * eight of those views to activity methods; unbind undoes both. The constructor looks up each id
 * with ButterKnife's Utils, which throws if a required view is missing or has the wrong type, so
 * the layout must contain every id used here. Each clickable view is also kept in a private field
 * of this class. That lets unbind remove its listener after the activity's fields are nulled.
 * unbind may run once per binding object, and a second call throws.
 */
package com.cylebex.enlighten.activity.lesson;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;

public class CourseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards marks this binding as cleared.
   */
  private CourseActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners; each is assigned
   * once, in the constructor.
   */
  private View viewPunchInOk;

  private View viewPunchInOkNew;

  private View viewPunchInInvite;

  private View viewLocalCompilation;

  private View viewCompilationHint;

  private View viewTask;

  private View viewTabLeftContainer;

  private View viewTabRightContainer;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the first required lookup throws.
   */
  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written; if one fails, it throws after the earlier fields have
   * already been assigned on target.
   */
  @UiThread
  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    // Reused for every view that both fills a field and gets a click listener, before it is stored
    // in the matching private field.
    View view;
    target.mBubble = Utils.findRequiredViewAsType(source, R.id.punch_in_bubble, "field 'mBubble'", SimpleDraweeView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.punch_in_check, "field 'mCheck'", SimpleDraweeView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.punch_in_label, "field 'mLabel'", ZhTextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.punch_in_score, "field 'mScore'", ZhTextView.class);
    target.mPunchInContainer = Utils.findRequiredView(source, R.id.punch_in_container, "field 'mPunchInContainer'");
    target.mPunchInFrame = Utils.findRequiredView(source, R.id.punch_in_frame, "field 'mPunchInFrame'");
    // The description names both the field and the method, so a failed lookup reports each use of
    // this id.
    view = Utils.findRequiredView(source, R.id.punch_in_ok, "field 'mOk' and method 'punchInOK'");
    target.mOk = view;
    viewPunchInOk = view;
    // ButterKnife's debouncing listener ignores repeated clicks in quick succession, so a fast
    // double tap calls punchInOK once.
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
    view = Utils.findRequiredView(source, R.id.punch_in_ok_new, "field 'mOkNew' and method 'punchInOKNew'");
    target.mOkNew = view;
    viewPunchInOkNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.punchInOKNew();
      }
    });
    view = Utils.findRequiredView(source, R.id.punch_in_invite, "field 'mPunchInvite' and method 'toInvite'");
    target.mPunchInvite = view;
    viewPunchInInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toInvite();
      }
    });
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.layoutCustomerService = Utils.findRequiredView(source, R.id.layout_customer_service, "field 'layoutCustomerService'");
    view = Utils.findRequiredView(source, R.id.iv_local_compilation, "field 'ivLocalCompilation' and method 'localCompilation'");
    target.ivLocalCompilation = view;
    viewLocalCompilation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the punch-in handlers, localCompilation and compilationHintClick receive the
        // clicked view.
        target.localCompilation(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_compilation_hint, "field 'flCompilationHint' and method 'compilationHintClick'");
    // The view found once is cast with castView instead of being looked up again, so the field and
    // the listener refer to the same object; the cast throws if the layout declares another type.
    target.flCompilationHint = Utils.castView(view, R.id.fl_compilation_hint, "field 'flCompilationHint'", FrameLayout.class);
    viewCompilationHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.compilationHintClick(v);
      }
    });
    target.vCompilationHint = Utils.findRequiredView(source, R.id.v_compilation_hint, "field 'vCompilationHint'");
    target.redDotCompilation = Utils.findRequiredView(source, R.id.dot_compilation, "field 'redDotCompilation'");
    view = Utils.findRequiredView(source, R.id.iv_task, "field 'ivTask' and method 'task'");
    // The same view fills ivTask as a TextView and also carries the task click listener.
    target.ivTask = Utils.castView(view, R.id.iv_task, "field 'ivTask'", TextView.class);
    viewTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.task();
      }
    });
    target.flTaskHint = Utils.findRequiredViewAsType(source, R.id.fl_task_hint, "field 'flTaskHint'", FrameLayout.class);
    target.vTaskHint = Utils.findRequiredView(source, R.id.v_task_hint, "field 'vTaskHint'");
    target.redHintSmall = Utils.findRequiredView(source, R.id.red_hint_small, "field 'redHintSmall'");
    // The pager must be a NoScrollViewPager in the layout, or the typed lookup throws.
    target.lessonPager = Utils.findRequiredViewAsType(source, R.id.vp_lesson, "field 'lessonPager'", NoScrollViewPager.class);
    target.mTabLeftText = Utils.findRequiredViewAsType(source, R.id.tab_lesson_left_text, "field 'mTabLeftText'", TextView.class);
    target.mTabLeftIndicator = Utils.findRequiredView(source, R.id.tab_lesson_left_indicator, "field 'mTabLeftIndicator'");
    view = Utils.findRequiredView(source, R.id.tab_lesson_left_container, "field 'mTabLeftContainer' and method 'onLeftClick'");
    // Each tab container is both a RelativeLayout field and the click target, while its text and
    // indicator are bound separately without listeners.
    target.mTabLeftContainer = Utils.castView(view, R.id.tab_lesson_left_container, "field 'mTabLeftContainer'", RelativeLayout.class);
    viewTabLeftContainer = view;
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
    viewTabRightContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so the fields can still be cleared after this.target is set to
    // null.
    CourseActivity target = this.target;
    // Guards against a double unbind; the second call would otherwise touch views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the activity drop its references to the view tree.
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
    target.flTaskHint = null;
    target.vTaskHint = null;
    target.redHintSmall = null;
    target.lessonPager = null;
    target.mTabLeftText = null;
    target.mTabLeftIndicator = null;
    target.mTabLeftContainer = null;
    target.mTabRightText = null;
    target.mTabRightIndicator = null;
    target.mTabRightContainer = null;

    // The anonymous listeners capture target, so removing them breaks the last link from these
    // views back to the activity.
    viewPunchInOk.setOnClickListener(null);
    viewPunchInOk = null;
    viewPunchInOkNew.setOnClickListener(null);
    viewPunchInOkNew = null;
    viewPunchInInvite.setOnClickListener(null);
    viewPunchInInvite = null;
    viewLocalCompilation.setOnClickListener(null);
    viewLocalCompilation = null;
    viewCompilationHint.setOnClickListener(null);
    viewCompilationHint = null;
    viewTask.setOnClickListener(null);
    viewTask = null;
    viewTabLeftContainer.setOnClickListener(null);
    viewTabLeftContainer = null;
    viewTabRightContainer.setOnClickListener(null);
    viewTabRightContainer = null;
  }
}
