/*
 * Binds ExchangeCenterActivity's view fields and click handler, and undoes both in unbind. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument one
 * looks up each required view by id, casts it and stores it in the target. Both clickable views
 * forward to target.onClick through DebouncingOnClickListener. Their references are kept so that
 * unbind can later detach those listeners.
 */
package com.cylebex.enlighten.activity.me.exchange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowRelativeLayout;

public class ExchangeCenterActivity_ViewBinding implements Unbinder {
  public ExchangeCenterActivity target;

  public View exchangeView;

  public View scanView;

  @UiThread
  public ExchangeCenterActivity_ViewBinding(ExchangeCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCenterActivity_ViewBinding(final ExchangeCenterActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with the quoted field description when an id is absent or has
    // the wrong type.
    target.mInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'mExchange' and method 'onClick'");
    target.mExchange = Utils.castView(view, R.id.btn_exchange, "field 'mExchange'", TextView.class);
    exchangeView = view;
    // The debouncing listener passes the clicked view itself, so onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mScan' and method 'onClick'");
    target.mScan = Utils.castView(view, R.id.iv_scan, "field 'mScan'", IconFontTextView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRlExchange = Utils.findRequiredViewAsType(source, R.id.rl_exchange, "field 'mRlExchange'", ShadowRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCenterActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity's bound views null after onDestroy.
    target.mInput = null;
    target.mExchange = null;
    target.mScan = null;
    target.mRlExchange = null;

    // Detaching the listeners removes their references to the target activity.
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
