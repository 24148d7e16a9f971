/*
 * Assigns ReadDetailActivity's view fields by id and wires three click targets. One set of views
 * is the punch-in panel with a score. The other is a "new" panel with a hint and an invite action.
 * punch_in_ok calls punchInOK, punch_in_new_ok calls punchInNewOk, and punch_in_new_invite calls
 * punchInvite, each through a debouncing listener. unbind sets every field to null, then removes
 * the three listeners through references this class keeps itself. The layout must contain every
 * id, because each lookup is required and a missing view throws while binding.
 */
package com.cylebex.enlighten.activity.read;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;

public class ReadDetailActivity_ViewBinding implements Unbinder {
  private ReadDetailActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners after the
   * target's fields are set to null.
   */
  private View punchInOkView;

  private View punchInNewOkView;

  private View punchInNewInviteView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public ReadDetailActivity_ViewBinding(ReadDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadDetailActivity_ViewBinding(final ReadDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup also checks the type. A view with the right id but the wrong class
    // throws here.
    target.ivPlayPageBg = Utils.findRequiredViewAsType(source, R.id.iv_play_page_bg, "field 'ivPlayPageBg'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tabReadTitle = Utils.findRequiredViewAsType(source, R.id.tab_read_title, "field 'tabReadTitle'", TabLayout.class);
    target.vpBookDetail = Utils.findRequiredViewAsType(source, R.id.vp_book_detail, "field 'vpBookDetail'", NoScrollViewPager.class);
    // Bound as a plain View with no type check, so any view class with this id is accepted.
    target.mPunchInContainer = Utils.findRequiredView(source, R.id.punch_in_container, "field 'mPunchInContainer'");
    target.mPunchInFrame = Utils.findRequiredView(source, R.id.punch_in_frame, "field 'mPunchInFrame'");
    target.mBubble = Utils.findRequiredViewAsType(source, R.id.punch_in_bubble, "field 'mBubble'", SimpleDraweeView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.punch_in_check, "field 'mCheck'", SimpleDraweeView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.punch_in_label, "field 'mLabel'", ZhTextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.punch_in_score, "field 'mScore'", ZhTextView.class);
    // The same view is both the mOk field and the target of punchInOK, so changing its id affects
    // both.
    view = Utils.findRequiredView(source, R.id.punch_in_ok, "field 'mOk' and method 'punchInOK'");
    target.mOk = view;
    punchInOkView = view;
    // The debouncing listener ignores fast repeat taps, so one burst of taps calls punchInOK only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.punchInOK();
      }
    });
    // The "new" panel has its own frame and container, separate from the panel bound above.
    target.mPunchInNewFrame = Utils.findRequiredView(source, R.id.punch_in_new_frame, "field 'mPunchInNewFrame'");
    target.mPunchInNewContainer = Utils.findRequiredView(source, R.id.punch_in_new_container, "field 'mPunchInNewContainer'");
    target.mNewBubble = Utils.findRequiredViewAsType(source, R.id.punch_in_new_bubble, "field 'mNewBubble'", SimpleDraweeView.class);
    target.mNewCheck = Utils.findRequiredViewAsType(source, R.id.punch_in_new_check, "field 'mNewCheck'", SimpleDraweeView.class);
    target.mNewLabel = Utils.findRequiredViewAsType(source, R.id.punch_in_new_label, "field 'mNewLabel'", TextView.class);
    target.mNewHint = Utils.findRequiredViewAsType(source, R.id.punch_in_new_hint, "field 'mNewHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.punch_in_new_ok, "field 'mNewOk' and method 'punchInNewOk'");
    target.mNewOk = view;
    punchInNewOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.punchInNewOk();
      }
    });
    // punchInvite is bound only here, to the invite view inside the new panel.
    view = Utils.findRequiredView(source, R.id.punch_in_new_invite, "field 'mNewInvite' and method 'punchInvite'");
    target.mNewInvite = view;
    punchInNewInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.punchInvite();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadDetailActivity target = this.target;
    // Unbinding twice throws, which shows up any double cleanup.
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

    // Listeners are removed only after every target field is set to null. They are reached through
    // this class's own references, which unbind also clears.
    punchInOkView.setOnClickListener(null);
    punchInOkView = null;
    punchInNewOkView.setOnClickListener(null);
    punchInNewOkView = null;
    punchInNewInviteView.setOnClickListener(null);
    punchInNewInviteView = null;
  }
}
