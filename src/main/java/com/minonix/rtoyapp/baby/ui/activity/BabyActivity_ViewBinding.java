/*
 * Connects BabyActivity's fields to the views in its layout and sends clicks on the three summary
 * rows to onViewClick. Each required view is looked up by ID and cast to its field's type, so a
 * missing or wrongly typed view fails here rather than at first use. The clickable views are also
 * kept in this object so that unbind can remove their listeners. unbind clears the activity fields
 * as well and may be called only once.
 */
package com.minonix.rtoyapp.baby.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.baby.ui.widget.DeviceControlView;
import com.minonix.rtoyapp.baby.ui.widget.InfoSummaryView;

public class BabyActivity_ViewBinding implements Unbinder {
  private BabyActivity target;

  private View babyInfoViewClick;
  private View babyLoveViewClick;
  private View playHistoryViewClick;

  @UiThread
  public BabyActivity_ViewBinding(BabyActivity target) {
    // With no explicit root given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyActivity_ViewBinding(final BabyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.baby_info_view, "field 'mBabyInfoView' and method 'onViewClick'");
    target.mBabyInfoView = Utils.castView(view, R.id.baby_info_view, "field 'mBabyInfoView'", InfoSummaryView.class);
    babyInfoViewClick = view;
    // DebouncingOnClickListener suppresses quick repeat taps, so a fast double tap does not reach
    // onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mDeviceControlView = Utils.findRequiredViewAsType(source, R.id.device_control_view, "field 'mDeviceControlView'", DeviceControlView.class);
    view = Utils.findRequiredView(source, R.id.baby_love_view, "field 'mBabyLoveView' and method 'onViewClick'");
    target.mBabyLoveView = Utils.castView(view, R.id.baby_love_view, "field 'mBabyLoveView'", InfoSummaryView.class);
    babyLoveViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baby_play_history_view, "field 'mPlayHistoryView' and method 'onViewClick'");
    target.mPlayHistoryView = Utils.castView(view, R.id.baby_play_history_view, "field 'mPlayHistoryView'", InfoSummaryView.class);
    playHistoryViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBabyInfoView = null;
    target.mDeviceControlView = null;
    target.mBabyLoveView = null;
    target.mPlayHistoryView = null;
    target.mRecyclerView = null;
    target.mSwipRefreshLayout = null;

    // Listeners are removed through the saved view references, since the activity fields were set
    // to null just above.
    babyInfoViewClick.setOnClickListener(null);
    babyInfoViewClick = null;
    babyLoveViewClick.setOnClickListener(null);
    babyLoveViewClick = null;
    playHistoryViewClick.setOnClickListener(null);
    playHistoryViewClick = null;
  }
}
