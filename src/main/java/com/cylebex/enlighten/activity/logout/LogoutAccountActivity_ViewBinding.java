/*
 * ButterKnife binding for the activity. The constructor looks up each view by id, assigns it to
 * the matching field, and attaches debounced click listeners for Next and Back. unbind reverses
 * all of this. The views must already be in the content view, so binding has to follow
 * setContentView. A missing id or a wrong view type fails at lookup with a message naming the
 * field or method.
 */
package com.cylebex.enlighten.activity.logout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class LogoutAccountActivity_ViewBinding implements Unbinder {
  private LogoutAccountActivity target;

  private View nextView;

  private View backView;

  @UiThread
  public LogoutAccountActivity_ViewBinding(LogoutAccountActivity target) {
    // With no explicit source, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutAccountActivity_ViewBinding(final LogoutAccountActivity target, View source) {
    this.target = target;

    // Reused for the two views that carry click listeners.
    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mLlReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'mLlReason'", LinearLayout.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    target.mCbA = Utils.findRequiredViewAsType(source, R.id.cb_a, "field 'mCbA'", CheckBox.class);
    target.mCbB = Utils.findRequiredViewAsType(source, R.id.cb_b, "field 'mCbB'", CheckBox.class);
    target.mCbC = Utils.findRequiredViewAsType(source, R.id.cb_c, "field 'mCbC'", CheckBox.class);
    target.mRlOtherReason = Utils.findRequiredViewAsType(source, R.id.rl_other_reason, "field 'mRlOtherReason'", RelativeLayout.class);
    target.mEtOtherReason = Utils.findRequiredViewAsType(source, R.id.et_other_reason, "field 'mEtOtherReason'", EditText.class);
    target.mTvLimitHint = Utils.findRequiredViewAsType(source, R.id.tv_limit_hint, "field 'mTvLimitHint'", TextView.class);
    target.mTvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'mTvWordCount'", TextView.class);
    // tv_next is both a field and a click target, so it is found once, cast for the field, and
    // kept in nextView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mBtnNext' and method 'nextClick'");
    target.mBtnNext = Utils.castView(view, R.id.tv_next, "field 'mBtnNext'", TextView.class);
    nextView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach nextClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
    // iv_back has no field; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running twice.
    LogoutAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mLlTop = null;
    target.mLlReason = null;
    target.mTvPhoneNumber = null;
    target.mCbA = null;
    target.mCbB = null;
    target.mCbC = null;
    target.mRlOtherReason = null;
    target.mEtOtherReason = null;
    target.mTvLimitHint = null;
    target.mTvWordCount = null;
    target.mBtnNext = null;

    // Removing the listeners stops later clicks from calling into the released activity.
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
