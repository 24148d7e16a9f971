/*
 * Looks up the views of QuestionAnswerActivity's layout by id, stores them in the activity's
 * fields, and routes clicks on the add_diy and layout_delete_msg views to the activity's addDiy
 * and delMsg methods. The constructor does all of the binding work. unbind undoes it by clearing
 * those fields and removing both click listeners. The two views that carry listeners are kept in
 * this object so unbind can reach them after the activity's fields have been nulled.
 */
package com.minonix.rtoyapp.tts.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.common.view.RefreshLayout;

public class QuestionAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind, so a null value means the bindings
   * have already been released.
   */
  private QuestionAnswerActivity target;

  /**
   * Holds the view whose click listener unbind must remove, separate from target.mAddDiy, which
   * unbind nulls first.
   */
  private View viewAddDiy;

  private View viewLayoutDelete;

  @UiThread
  public QuestionAnswerActivity_ViewBinding(QuestionAnswerActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAnswerActivity_ViewBinding(final QuestionAnswerActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the lookup throws with the quoted field
    // text in its message, so a layout change shows up at bind time.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mSwipeView = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipeView'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.add_diy, "field 'mAddDiy' and method 'addDiy'");
    target.mAddDiy = Utils.castView(view, R.id.add_diy, "field 'mAddDiy'", ImageView.class);
    viewAddDiy = view;
    // The debouncing listener drops repeated taps that arrive before the previous click has been
    // handled, so addDiy is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDiy();
      }
    });
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.layout_delete_msg, "field 'mLayoutDelete' and method 'delMsg'");
    target.mLayoutDelete = Utils.castView(view, R.id.layout_delete_msg, "field 'mLayoutDelete'", TextView.class);
    viewLayoutDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delMsg();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.id_main, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnswerActivity target = this.target;
    // A second call fails here instead of silently nulling fields that the activity may have
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.errorMsg = null;
    target.mRecycleView = null;
    target.mSwipeView = null;
    target.mAddDiy = null;
    target.mLine = null;
    target.mLayoutDelete = null;
    target.root = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // cleared above.
    viewAddDiy.setOnClickListener(null);
    viewAddDiy = null;
    viewLayoutDelete.setOnClickListener(null);
    viewLayoutDelete = null;
  }
}
