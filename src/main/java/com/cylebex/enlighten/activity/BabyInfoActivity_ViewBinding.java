/*
 * Binds BabyInfoActivity's view fields and click handlers from a root view. Each required view is
 * looked up by id, and the quoted description names the field or method in the error raised when
 * the id is absent. Clickable views get a debouncing listener that forwards to the matching
 * activity method, and each is kept so unbind can detach it. unbind nulls the activity's view
 * fields and listeners, and it can run only once.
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

public class BabyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that bindings are already cleared.
   */
  private BabyInfoActivity target;

  /**
   * These view references are held only so unbind can remove their listeners.
   */
  private View avatarView;

  private View deleteView;

  private View nickNameView;

  private View sexView;

  private View birthdayView;

  private View createBabyView;

  @UiThread
  public BabyInfoActivity_ViewBinding(BabyInfoActivity target) {
    // The decor view is used as the root so any id in the content is found. It only contains them
    // after setContentView, which onCreate calls before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyInfoActivity_ViewBinding(final BabyInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sdv_baby_avatar, "field 'sdvBabyAvatar' and method 'setAvatar'");
    target.sdvBabyAvatar = Utils.castView(view, R.id.sdv_baby_avatar, "field 'sdvBabyAvatar'", SimpleDraweeView.class);
    avatarView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap opens one dialog
    // or sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setAvatar(v);
      }
    });
    target.tvBabyName = Utils.findRequiredViewAsType(source, R.id.tv_baby_name, "field 'tvBabyName'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_baby_birthday, "field 'tvBirthday'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_baby_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'deleteBaby'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteBaby(v);
      }
    });
    // The nickname, sex and birthday rows and the create button are bound only to methods, so no
    // activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.ll_baby_nickname, "method 'modifyBabyNickName'");
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyBabyNickName(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baby_sex, "method 'modifyBabySex'");
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyBabySex(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baby_birthday, "method 'modifyBirthday'");
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyBirthday(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_baby, "method 'createBaby'");
    createBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createBaby(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyInfoActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvBabyAvatar = null;
    target.tvBabyName = null;
    target.tvNickName = null;
    target.tvBirthday = null;
    target.tvSex = null;
    target.tvDelete = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // classes.
    avatarView.setOnClickListener(null);
    avatarView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    createBabyView.setOnClickListener(null);
    createBabyView = null;
  }
}
