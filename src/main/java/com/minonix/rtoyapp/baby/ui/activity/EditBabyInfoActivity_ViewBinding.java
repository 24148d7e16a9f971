/*
 * Connects EditBabyInfoActivity's view fields to views found under a given root and sends clicks
 * on five views to onViewClick through ButterKnife's DebouncingOnClickListener. Construction needs
 * every listed id to be present. unbind clears the activity's view fields and removes the click
 * listeners, and it can run only once.
 */
package com.minonix.rtoyapp.baby.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.view.CircleImageView;

public class EditBabyInfoActivity_ViewBinding implements Unbinder {
  private EditBabyInfoActivity target;

  /**
   * Clickable views are kept so unbind can remove the listeners set on them.
   */
  private View viewBirthday;

  private View viewFinish;

  private View viewAvatar;

  private View viewDelete;

  /**
   * tv_update_avatar gets a listener but has no field in the activity.
   */
  private View viewUpdateAvatar;

  @UiThread
  public EditBabyInfoActivity_ViewBinding(EditBabyInfoActivity target) {
    // Uses the window's decor view as root, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBabyInfoActivity_ViewBinding(final EditBabyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is missing, and castView
    // throws when the view has the wrong type.
    target.mBabyName = Utils.findRequiredViewAsType(source, R.id.baby_name, "field 'mBabyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.baby_birthday, "field 'mBabyBirthday' and method 'onViewClick'");
    target.mBabyBirthday = Utils.castView(view, R.id.baby_birthday, "field 'mBabyBirthday'", TextView.class);
    viewBirthday = view;
    // The debouncing listener drops further clicks until its re-enable runs on the main thread, so
    // a fast double tap on finish reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvAdvice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tvAdvice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'mBtnFinish' and method 'onViewClick'");
    target.mBtnFinish = Utils.castView(view, R.id.btn_finish, "field 'mBtnFinish'", TextView.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_baby_avatar, "field 'mBabyAvatar' and method 'onViewClick'");
    target.mBabyAvatar = Utils.castView(view, R.id.iv_baby_avatar, "field 'mBabyAvatar'", CircleImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mRadioBoy = Utils.findRequiredViewAsType(source, R.id.rad_boy, "field 'mRadioBoy'", RadioButton.class);
    target.mRadioGirl = Utils.findRequiredViewAsType(source, R.id.rad_girl, "field 'mRadioGirl'", RadioButton.class);
    target.mRadioGroupGender = Utils.findRequiredViewAsType(source, R.id.id_radio_group_gender, "field 'mRadioGroupGender'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onViewClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Bound only for its click, which shares the avatar case in onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_update_avatar, "method 'onViewClick'");
    viewUpdateAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBabyInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than touch fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBabyName = null;
    target.mBabyBirthday = null;
    target.tvAdvice = null;
    target.mBtnFinish = null;
    target.mBabyAvatar = null;
    target.mRadioBoy = null;
    target.mRadioGirl = null;
    target.mRadioGroupGender = null;
    target.mBtnDelete = null;

    // Removing the listeners stops the views holding the anonymous listeners that refer to the
    // activity.
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewUpdateAvatar.setOnClickListener(null);
    viewUpdateAvatar = null;
  }
}
