/*
 * Butter Knife binder that fills the activity's six view fields and sends clicks on the submit,
 * forum and explain views to onViewClick. The three clickable views are also kept in this binder's
 * own fields, because unbind nulls the activity's fields first and still needs those views to
 * remove their listeners.
 */
package com.minonix.rtoyapp.setting.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.view.CustomEditText;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View submitView;

  private View forumView;

  private View explainView;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.mEditTextSuggest = Utils.findRequiredViewAsType(source, R.id.suggest, "field 'mEditTextSuggest'", EditText.class);
    target.mEditTextContact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'mEditTextContact'", CustomEditText.class);
    // The view is found untyped first because it is needed both as the typed field and as the
    // click source; the description string names the field and method for the error a missing view
    // raises.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    submitView = view;
    // Butter Knife's debouncing listener suppresses a click that arrives before the previous click
    // has been handled, so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forum, "field 'tvForum' and method 'onViewClick'");
    target.tvForum = Utils.castView(view, R.id.tv_forum, "field 'tvForum'", TextView.class);
    forumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain, "field 'tvExplain' and method 'onViewClick'");
    target.tvExplain = Utils.castView(view, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.mEditTextSuggest = null;
    target.mEditTextContact = null;
    target.mBtnSubmit = null;
    target.tvForum = null;
    target.tvExplain = null;

    // Listeners are removed through the stored views, since the activity's matching fields were
    // nulled just above.
    submitView.setOnClickListener(null);
    submitView = null;
    forumView.setOnClickListener(null);
    forumView = null;
    explainView.setOnClickListener(null);
    explainView = null;
  }
}
