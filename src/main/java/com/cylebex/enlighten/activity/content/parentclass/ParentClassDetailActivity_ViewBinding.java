/*
 * Binds the parent-class detail screen's share and praise buttons, praise counter, bottom lock
 * panel, contact block, scroll view and lock texts onto a ParentClassDetailActivity, on top of
 * what BaseMusicDetailActivity_ViewBinding binds. The constructor looks each view up by id under
 * one root view and wires the two clickable ones to share and praise. unbind reverses this and
 * then hands off to the base class, and a binding can be unbound only once.
 */
package com.cylebex.enlighten.activity.content.parentclass;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicDetailActivity_ViewBinding;
import com.cylebex.enlighten.view.NestedNoScrollView;

public class ParentClassDetailActivity_ViewBinding extends BaseMusicDetailActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public ParentClassDetailActivity target3;

  /**
   * Kept so unbind can remove the share listener even after the activity's own field for this view
   * has been cleared.
   */
  public View shareView;

  public View praiseView;

  @UiThread
  public ParentClassDetailActivity_ViewBinding(ParentClassDetailActivity target3) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target3, target3.getWindow().getDecorView());
  }

  @UiThread
  public ParentClassDetailActivity_ViewBinding(final ParentClassDetailActivity target3,
      View source) {
    // The base binding runs first, so its views are in place before this class binds its own.
    super(target3, source);
    this.target3 = target3;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is absent
    // under source, so a layout without iv_share fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'share'");
    target3.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", IconFontTextView.class);
    shareView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a burst of rapid taps calls share once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target3.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_praise, "field 'ivPraise' and method 'praise'");
    target3.ivPraise = Utils.castView(view, R.id.iv_praise, "field 'ivPraise'", IconFontTextView.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target3.praise(p0);
      }
    });
    target3.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target3.layoutBottomLock = Utils.findRequiredViewAsType(source, R.id.layout_bottom_lock, "field 'layoutBottomLock'", ConstraintLayout.class);
    target3.clContact = Utils.findRequiredViewAsType(source, R.id.cl_contact, "field 'clContact'", ConstraintLayout.class);
    target3.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedNoScrollView.class);
    target3.tvLockTitle = Utils.findRequiredViewAsType(source, R.id.tv_lock_title, "field 'tvLockTitle'", TextView.class);
    target3.tvLockDesc = Utils.findRequiredViewAsType(source, R.id.tv_lock_desc, "field 'tvLockDesc'", TextView.class);
    target3.tvLockEvent = Utils.findRequiredViewAsType(source, R.id.tv_lock_event, "field 'tvLockEvent'", TextView.class);
  }

  @Override
  public void unbind() {
    ParentClassDetailActivity target3 = this.target3;
    if (target3 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so a repeated unbind hits the exception above.
    this.target3 = null;

    target3.ivShare = null;
    target3.ivPraise = null;
    target3.tvPraiseCount = null;
    target3.layoutBottomLock = null;
    target3.clContact = null;
    target3.svContent = null;
    target3.tvLockTitle = null;
    target3.tvLockDesc = null;
    target3.tvLockEvent = null;

    shareView.setOnClickListener(null);
    shareView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;

    // The base class is unbound last, after this class has released its own views and listeners.
    super.unbind();
  }
}
