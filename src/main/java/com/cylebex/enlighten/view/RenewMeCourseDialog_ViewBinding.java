/*
 * Wires RenewMeCourseDialog's views. It assigns eleven view fields and attaches a debouncing click
 * listener to seven views, each listener calling the matching dialog method. All seven clickable
 * views are kept in fields so unbind can remove their listeners. unbind clears everything once,
 * and a second call throws IllegalStateException.
 */
package com.cylebex.enlighten.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class RenewMeCourseDialog_ViewBinding implements Unbinder {
  public RenewMeCourseDialog target;

  public View feeView;

  public View closeView;

  public View scoreView;

  public View renewScoreView;

  public View thinkView;

  public View backView;

  public View rootView;

  @UiThread
  public RenewMeCourseDialog_ViewBinding(RenewMeCourseDialog target) {
    // Uses the decor view as the source, so it works only after the content view is set. The
    // dialog itself binds its inflated layout before setContentView, which goes through the
    // two-argument form.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewMeCourseDialog_ViewBinding(final RenewMeCourseDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A single lookup serves both the field and the click target. castView fails if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_fee, "field 'tvFee' and method 'toRenew'");
    target.tvFee = Utils.castView(view, R.id.tv_fee, "field 'tvFee'", TextView.class);
    feeView = view;
    // The debouncing listener guards against rapid repeated taps. This matters for toRenew, which
    // opens a scheme on every accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRenew();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'close'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore' and method 'checkScore'");
    target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", TextView.class);
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkScore();
      }
    });
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    target.llSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
    target.tvConfirmText = Utils.findRequiredViewAsType(source, R.id.tv_confirm_text, "field 'tvConfirmText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_renew_score, "field 'tvRenewScore' and method 'tvRenewScore'");
    target.tvRenewScore = Utils.castView(view, R.id.tv_renew_score, "field 'tvRenewScore'", TextView.class);
    renewScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRenewScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_think, "field 'tvThink' and method 'think'");
    target.tvThink = Utils.castView(view, R.id.tv_think, "field 'tvThink'", TextView.class);
    thinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.think();
      }
    });
    // The back and root views are bound for clicks only. The dialog keeps no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'clickBg'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewMeCourseDialog target = this.target;
    // Clearing target first makes any later unbind call fail instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so calling its click methods or show(...)
    // would throw.
    target.tvContent = null;
    target.tvTitle = null;
    target.tvFee = null;
    target.rlTitle = null;
    target.tvClose = null;
    target.tvScore = null;
    target.llFirst = null;
    target.llSecond = null;
    target.tvConfirmText = null;
    target.tvRenewScore = null;
    target.tvThink = null;

    // Removing the listeners drops the references from these views back to the dialog.
    feeView.setOnClickListener(null);
    feeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    renewScoreView.setOnClickListener(null);
    renewScoreView = null;
    thinkView.setOnClickListener(null);
    thinkView = null;
    backView.setOnClickListener(null);
    backView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
