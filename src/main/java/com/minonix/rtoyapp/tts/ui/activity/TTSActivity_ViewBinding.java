/*
 * Binds TTSActivity's RecyclerViews, EditText and CheckBox to its fields, and routes clicks on the
 * history list and on btnSendTTS to onViewClick, which tells them apart by view id. The
 * constructor performs the lookups, and unbind clears the fields and both click listeners, only
 * once. btnSendTTS has no field in the activity, so this binding holds the only reference to it.
 */
package com.minonix.rtoyapp.tts.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class TTSActivity_ViewBinding implements Unbinder {
  /**
   * A null value after unbind marks the bindings as cleared.
   */
  private TTSActivity target;

  private View viewRcvHistory;

  private View viewBtnSendTTS;

  @UiThread
  public TTSActivity_ViewBinding(TTSActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TTSActivity_ViewBinding(final TTSActivity target, View source) {
    this.target = target;

    View view;
    // The history list is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.rcvHistory, "field 'rcvHistory' and method 'onViewClick'");
    target.rcvHistory = Utils.castView(view, R.id.rcvHistory, "field 'rcvHistory'", RecyclerView.class);
    viewRcvHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rcvOfficialTTS = Utils.findRequiredViewAsType(source, R.id.rcvOfficialTTS, "field 'rcvOfficialTTS'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.cbOfficeTTS = Utils.findRequiredViewAsType(source, R.id.cbOfficeTTS, "field 'cbOfficeTTS'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnSendTTS, "method 'onViewClick'");
    viewBtnSendTTS = view;
    // The same handler receives the clicked view, and onViewClick relies on its id to pick the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TTSActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvHistory = null;
    target.rcvOfficialTTS = null;
    target.editText = null;
    target.cbOfficeTTS = null;

    // The listeners are removed through the stored views, since btnSendTTS is reachable only from
    // here.
    viewRcvHistory.setOnClickListener(null);
    viewRcvHistory = null;
    viewBtnSendTTS.setOnClickListener(null);
    viewBtnSendTTS = null;
  }
}
