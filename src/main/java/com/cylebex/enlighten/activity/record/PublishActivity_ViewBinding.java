/*
 * Connects PublishActivity's layout to its fields and click handlers with ButterKnife, and
 * releases those links again. The constructor looks up five views and assigns them to the
 * activity. It then attaches debounced click listeners that forward to publish, cancel, chooseBaby
 * and chooseTime. The four clickable views are kept in fields only so that unbind can detach their
 * listeners. unbind may run once, after which the binding holds nothing.
 */
package com.cylebex.enlighten.activity.record;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  private View babyNicknameView;

  private View cancelView;

  private View nextView;

  private View recordTimeView;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Uses the window's decor view as the root to search, so it only finds the views once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text only names the field in that error.
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvBabyName = Utils.findRequiredViewAsType(source, R.id.tv_baby_name, "field 'tvBabyName'", TextView.class);
    target.arrow = Utils.findRequiredView(source, R.id.tv_arrow, "field 'arrow'");
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    // The next button is looked up once and serves both as the tvNext field and as the publish
    // click target, with castView checking its type.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'publish'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a fast double tap does not reach
    // publish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baby_nickname, "method 'chooseBaby'");
    babyNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBaby(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record_time, "method 'chooseTime'");
    recordTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTime(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // A second call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhotos = null;
    target.etContent = null;
    target.tvBabyName = null;
    target.arrow = null;
    target.tvRecordTime = null;
    target.tvNext = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    nextView.setOnClickListener(null);
    nextView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    babyNicknameView.setOnClickListener(null);
    babyNicknameView = null;
    recordTimeView.setOnClickListener(null);
    recordTimeView = null;
  }
}
