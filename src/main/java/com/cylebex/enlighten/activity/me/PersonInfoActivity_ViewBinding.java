/*
 * Connects PersonInfoActivity's layout to its four view fields and its handlers. The constructor
 * finds the avatar, name, family and ID views. It sends debounced clicks on the nickname, family
 * and avatar rows to their methods and a long press on the ID row to onLongClick. It keeps each
 * clickable row so that unbind can remove the listeners and clear every reference it set; unbind
 * may run only once.
 */
package com.cylebex.enlighten.activity.me;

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
    // Searches the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type. The string names
    // the field in that error.
    target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFamily = Utils.findRequiredViewAsType(source, R.id.tv_family, "field 'tvFamily'", TextView.class);
    target.tvCylebexId = Utils.findRequiredViewAsType(source, R.id.tv_cylebex_id, "field 'tvCylebexId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "method 'modifyNickName'");
    viewNickName = view;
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
    // This row uses a plain long-click listener with no debouncing. The target's return value is
    // passed straight back to the framework.
    view = Utils.findRequiredView(source, R.id.ll_cylebex_id, "method 'onLongClick'");
    viewCylebexId = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind throws rather than doing nothing.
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
    // The ID row had a long-click listener, so that is the one removed here.
    viewCylebexId.setOnLongClickListener(null);
    viewCylebexId = null;
  }
}
