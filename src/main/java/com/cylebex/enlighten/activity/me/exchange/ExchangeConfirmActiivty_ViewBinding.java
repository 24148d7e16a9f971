/*
 * Connects ExchangeConfirmActiivty to its layout. The constructor finds each bound view by id,
 * stores it in the activity's field, and routes taps on the confirm and cancel views to the
 * activity's onClick. unbind reverses this, clearing those fields and listeners so the activity no
 * longer holds the views.
 */
package com.cylebex.enlighten.activity.me.exchange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public class ExchangeConfirmActiivty_ViewBinding implements Unbinder {
  public ExchangeConfirmActiivty target;

  public View sureView;

  public View cancelView;

  @UiThread
  public ExchangeConfirmActiivty_ViewBinding(ExchangeConfirmActiivty target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeConfirmActiivty_ViewBinding(final ExchangeConfirmActiivty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or of another type,
    // rather than leaving a null.
    target.mClassCover = Utils.findRequiredViewAsType(source, R.id.sd_exchange_icon, "field 'mClassCover'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    target.mStartDateLayout = Utils.findRequiredViewAsType(source, R.id.ll_start_date, "field 'mStartDateLayout'", LinearLayout.class);
    target.mStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mStartDate'", TextView.class);
    target.mExchangeTitle = Utils.findRequiredViewAsType(source, R.id.tv_exchange_title, "field 'mExchangeTitle'", TextView.class);
    target.tvHintExchangeProtocol = Utils.findRequiredViewAsType(source, R.id.tv_hint_exchange_protocol, "field 'tvHintExchangeProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession before passing
    // the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeConfirmActiivty target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassCover = null;
    target.mTitle = null;
    target.mContent = null;
    target.mStartDateLayout = null;
    target.mStartDate = null;
    target.mExchangeTitle = null;
    target.tvHintExchangeProtocol = null;

    // Detaching the listeners drops their references to target.
    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
