/*
 * Binds PersonInfoActivity's four view fields by resource id and wires its rows to its handlers:
 * three rows go to click methods and the id row goes to the long-click method. The row views are
 * kept in fields so that unbind can detach their listeners and clear every reference. After that
 * the binding cannot be used again.
 */
package com.cylebex.enlighten.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  private View viewNickName;

  private View viewFamily;

  private View viewAvatar;

  private View viewCylebexId;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. A layout change therefore fails here rather than later on a null field.
    target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFamily = Utils.findRequiredViewAsType(source, R.id.tv_family, "field 'tvFamily'", TextView.class);
    target.tvCylebexId = Utils.findRequiredViewAsType(source, R.id.tv_cylebex_id, "field 'tvCylebexId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "method 'modifyNickName'");
    viewNickName = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a double tap
    // does not open two dialogs or pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyNickName(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_family, "method 'chooseFamily'");
    viewFamily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseFamily(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'setAvatar'");
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setAvatar(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cylebex_id, "method 'onLongClick'");
    viewCylebexId = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The target's return value decides whether the long press is consumed.
        return target.onLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind throws here instead of failing on the row fields, which were set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvAvatar = null;
    target.tvName = null;
    target.tvFamily = null;
    target.tvCylebexId = null;

    viewNickName.setOnClickListener(null);
    viewNickName = null;
    viewFamily.setOnClickListener(null);
    viewFamily = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewCylebexId.setOnLongClickListener(null);
    viewCylebexId = null;
  }
}
