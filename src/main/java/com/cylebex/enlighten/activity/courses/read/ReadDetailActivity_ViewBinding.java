/*
 * Looks up each view of ReadDetailActivity's layout by id, stores it in the activity's fields, and
 * wires the two punch-in OK buttons to the activity's punchInOK and punchInNewOk handlers. unbind
 * later clears those fields and listeners. The binder keeps its own references to the two buttons,
 * so unbind can still detach their listeners after the activity's fields are nulled. Binding has
 * to happen after the layout is set, because every lookup is required and fails when its view is
 * missing.
 */
package com.cylebex.enlighten.activity.courses.read;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;

public class ReadDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  public ReadDetailActivity target;

  /**
   * Kept apart from target.mOk so the click listener can still be removed once the activity's
   * fields are cleared.
   */
  public View punchInOkButton;
  public View punchInNewOkButton;

  @UiThread
  public ReadDetailActivity_ViewBinding(ReadDetailActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's content layout
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadDetailActivity_ViewBinding(final ReadDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field from the given text, if
    // the id is absent or the view is not of the requested class.
    target.ivPlayPageBg = Utils.findRequiredViewAsType(source, R.id.iv_play_page_bg, "field 'ivPlayPageBg'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tabReadTitle = Utils.findRequiredViewAsType(source, R.id.tab_read_title, "field 'tabReadTitle'", TabLayout.class);
    target.vpBookDetail = Utils.findRequiredViewAsType(source, R.id.vp_book_detail, "field 'vpBookDetail'", NoScrollViewPager.class);
    target.mPunchInContainer = Utils.findRequiredView(source, R.id.punch_in_container, "field 'mPunchInContainer'");
    target.mPunchInFrame = Utils.findRequiredView(source, R.id.punch_in_frame, "field 'mPunchInFrame'");
    target.mBubble = Utils.findRequiredViewAsType(source, R.id.punch_in_bubble, "field 'mBubble'", SimpleDraweeView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.punch_in_check, "field 'mCheck'", SimpleDraweeView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.punch_in_label, "field 'mLabel'", ZhTextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.punch_in_score, "field 'mScore'", ZhTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.punch_in_ok, "field 'mOk' and method 'punchInOK'");
    target.mOk = view;
    punchInOkButton = view;
    // The debouncing listener filters rapid repeat taps, so punchInOK runs once per tap burst
    // rather than once per queued click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.punchInOK();
      }
    });
    target.mPunchInNewFrame = Utils.findRequiredView(source, R.id.punch_in_new_frame, "field 'mPunchInNewFrame'");
    target.mPunchInNewContainer = Utils.findRequiredView(source, R.id.punch_in_new_container, "field 'mPunchInNewContainer'");
    target.mNewBubble = Utils.findRequiredViewAsType(source, R.id.punch_in_new_bubble, "field 'mNewBubble'", SimpleDraweeView.class);
    target.mNewCheck = Utils.findRequiredViewAsType(source, R.id.punch_in_new_check, "field 'mNewCheck'", SimpleDraweeView.class);
    target.mNewLabel = Utils.findRequiredViewAsType(source, R.id.punch_in_new_label, "field 'mNewLabel'", TextView.class);
    target.mNewHint = Utils.findRequiredViewAsType(source, R.id.punch_in_new_hint, "field 'mNewHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.punch_in_new_ok, "field 'mNewOk' and method 'punchInNewOk'");
    target.mNewOk = view;
    punchInNewOkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.punchInNewOk();
      }
    });
    target.mNewInvite = Utils.findRequiredView(source, R.id.punch_in_new_invite, "field 'mNewInvite'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadDetailActivity target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlayPageBg = null;
    target.llContent = null;
    target.tabReadTitle = null;
    target.vpBookDetail = null;
    target.mPunchInContainer = null;
    target.mPunchInFrame = null;
    target.mBubble = null;
    target.mCheck = null;
    target.mLabel = null;
    target.mScore = null;
    target.mOk = null;
    target.mPunchInNewFrame = null;
    target.mPunchInNewContainer = null;
    target.mNewBubble = null;
    target.mNewCheck = null;
    target.mNewLabel = null;
    target.mNewHint = null;
    target.mNewOk = null;
    target.mNewInvite = null;

    // Listeners are detached after the fields are nulled, through the binder's own button
    // references.
    punchInOkButton.setOnClickListener(null);
    punchInOkButton = null;
    punchInNewOkButton.setOnClickListener(null);
    punchInNewOkButton = null;
  }
}
