/*
 * Connects the views of a PublishActivity layout to the activity's fields and wires four clickable
 * views to publish, cancel, chooseBaby and chooseTime. The next button is both a field and a click
 * target, so it is looked up once and then cast for the field. References to the four clickable
 * views stay in this binding. This lets unbind clear their listeners after it nulls the activity's
 * view fields, and a second unbind throws.
 */
package com.cylebex.enlighten.activity.me.record;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class PublishActivity_ViewBinding implements Unbinder {
  public PublishActivity target;

  public View nextView;

  public View cancelView;

  public View chooseBabyView;

  public View chooseTimeView;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Searches the whole window content by starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvBabyName = Utils.findRequiredViewAsType(source, R.id.tv_baby_name, "field 'tvBabyName'", TextView.class);
    // arrow is bound as a plain View, so no type check is made for it.
    target.arrow = Utils.findRequiredView(source, R.id.tv_arrow, "field 'arrow'");
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    // One lookup serves both roles. The description names both the field and the method, so an
    // error for a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'publish'");
    // castView checks that the view already found is a TextView and throws with the field
    // description if it is not.
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first one is handled,
    // so a double tap publishes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.publish(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baby_nickname, "method 'chooseBaby'");
    chooseBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseBaby(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record_time, "method 'chooseTime'");
    chooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseTime(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // The local copy lets the fields below be cleared after the binding itself is marked as
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhotos = null;
    target.etContent = null;
    target.tvBabyName = null;
    target.arrow = null;
    target.tvRecordTime = null;
    target.tvNext = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
    nextView.setOnClickListener(null);
    nextView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    chooseBabyView.setOnClickListener(null);
    chooseBabyView = null;
    chooseTimeView.setOnClickListener(null);
    chooseTimeView = null;
  }
}
