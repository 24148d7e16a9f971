/*
 * Binds the cancellation activity's fields to the views in its layout and wires the next and back
 * views to its click methods. The constructors look up each required view by id from the given
 * root, which is the window's decor view by default, and give every view to the activity. The next
 * and back views are kept in fields so unbind can remove their click listeners. unbind then clears
 * every field, and calling it a second time throws.
 */
package com.cylebex.enlighten.activity.me.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class LogoutAccountActivity_ViewBinding implements Unbinder {
  public LogoutAccountActivity target;

  public View nextView;

  public View backView;

  @UiThread
  public LogoutAccountActivity_ViewBinding(LogoutAccountActivity target) {
    // The activity's decor view is the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutAccountActivity_ViewBinding(final LogoutAccountActivity target, View source) {
    this.target = target;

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
    // A single lookup serves both the mBtnNext field and the nextClick handler, so the label names
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mBtnNext' and method 'nextClick'");
    target.mBtnNext = Utils.castView(view, R.id.tv_next, "field 'mBtnNext'", TextView.class);
    // Kept so unbind can remove this listener later.
    nextView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before nextClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextClick();
      }
    });
    // The back view is only a click target; no field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutAccountActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of acting on fields that are
    // already null.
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

    // Removing the listeners lets the views stop pointing back to the activity through the
    // handlers.
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
