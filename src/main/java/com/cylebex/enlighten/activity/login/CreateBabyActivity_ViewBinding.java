/*
 * Binds the baby-creation screen's views into CreateBabyActivity's fields and sends their clicks
 * to the activity's handler methods, then undoes both in unbind. Each clickable view is looked up
 * once and cast into the activity's field. It is also kept in a private field of this binder and
 * given a DebouncingOnClickListener, and unbind uses those private fields to detach the listeners.
 * The avatar, the edit icon and a background view all call setAvatar. For each gender, the picture
 * and the check box call the same select method. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.cylebex.enlighten.activity.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public class CreateBabyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a null value here marks the bindings as already released.
   */
  private CreateBabyActivity activity;
  /**
   * Each of these holds a view that got a click listener, so unbind can remove the listener after
   * the activity's own fields are nulled.
   */
  private View avatarView;
  private View ivEditView;
  private View birthdayView;
  private View nicknameView;
  private View maleView;
  private View femaleView;
  private View checkMaleView;
  private View checkFemaleView;
  private View submitView;
  private View bgAvatarView;

  @UiThread
  public CreateBabyActivity_ViewBinding(CreateBabyActivity activity) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole content. The activity's content view must already be set, or the required lookups
    // throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CreateBabyActivity_ViewBinding(CreateBabyActivity activity, View view) {
    this.activity = activity;

    View view1;
    // findRequiredView throws if the id is absent from the tree. The description string is only
    // used in that error message.
    view1 = Utils.findRequiredView(view, R.id.sdv_baby_avatar, "field 'sdvBabyAvatar' and method 'setAvatar'");
    activity.sdvBabyAvatar = Utils.castView(view1, R.id.sdv_baby_avatar, "field 'sdvBabyAvatar'", SimpleDraweeView.class);
    avatarView = view1;
    // The debouncing listener ignores clicks that follow one just handled, so a quick double tap
    // doesn't call setAvatar twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.setAvatar(p0);
      }
    });
    // The edit icon leads to the same avatar handler as the picture itself.
    view1 = Utils.findRequiredView(view, R.id.iv_edit, "field 'ivEdit' and method 'setAvatar'");
    activity.ivEdit = Utils.castView(view1, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.setAvatar(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.scl_baby_birthday, "field 'sclBabyBirthday' and method 'chooseBirthday'");
    activity.sclBabyBirthday = Utils.castView(view1, R.id.scl_baby_birthday, "field 'sclBabyBirthday'", ShadowConstraintLayout.class);
    birthdayView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.chooseBirthday(p0);
      }
    });
    // Label and value views have no click handler, so they are only assigned to the activity and
    // need no private field here.
    activity.tvBabyBirthdayLabel = Utils.findRequiredViewAsType(view, R.id.tv_baby_birthday_label, "field 'tvBabyBirthdayLabel'", TextView.class);
    activity.tvBabyBirthday = Utils.findRequiredViewAsType(view, R.id.tv_baby_birthday, "field 'tvBabyBirthday'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.scl_baby_nickname, "field 'sclBabyNickName' and method 'modifyBabyNickName'");
    activity.sclBabyNickName = Utils.castView(view1, R.id.scl_baby_nickname, "field 'sclBabyNickName'", ShadowConstraintLayout.class);
    nicknameView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.modifyBabyNickName(p0);
      }
    });
    activity.tvBabyNickNameLabel = Utils.findRequiredViewAsType(view, R.id.tv_baby_nickname_label, "field 'tvBabyNickNameLabel'", TextView.class);
    activity.tvBabyNickName = Utils.findRequiredViewAsType(view, R.id.tv_baby_nickname, "field 'tvBabyNickName'", TextView.class);
    // The gender row itself gets no listener; selection comes from the pictures and check boxes
    // below.
    activity.sclBabyGender = Utils.findRequiredViewAsType(view, R.id.scl_bay_gender, "field 'sclBabyGender'", ShadowConstraintLayout.class);
    activity.tvBabyGenderLabel = Utils.findRequiredViewAsType(view, R.id.tv_baby_gender_label, "field 'tvBabyGenderLabel'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.iv_baby_male, "field 'ivBabyMale' and method 'onMaleSelect'");
    activity.ivBabyMale = Utils.castView(view1, R.id.iv_baby_male, "field 'ivBabyMale'", ImageView.class);
    maleView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onMaleSelect(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.iv_baby_female, "field 'ivBabyFemale' and method 'onFemaleSelect'");
    activity.ivBabyFemale = Utils.castView(view1, R.id.iv_baby_female, "field 'ivBabyFemale'", ImageView.class);
    femaleView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onFemaleSelect(p0);
      }
    });
    // The check box routes to onMaleSelect just like the male picture, so the handler receives
    // whichever of the two views was clicked.
    view1 = Utils.findRequiredView(view, R.id.check_male, "field 'checkMale' and method 'onMaleSelect'");
    activity.checkMale = Utils.castView(view1, R.id.check_male, "field 'checkMale'", CheckBox.class);
    checkMaleView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onMaleSelect(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.check_female, "field 'checkFemale' and method 'onFemaleSelect'");
    activity.checkFemale = Utils.castView(view1, R.id.check_female, "field 'checkFemale'", CheckBox.class);
    checkFemaleView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onFemaleSelect(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_submit, "field 'tvSubmit' and method 'createBaby'");
    activity.tvSubmit = Utils.castView(view1, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.createBaby(p0);
      }
    });
    // This view is bound only for its click and is never stored in the activity. That is why
    // unbind clears its listener but no activity field for it.
    view1 = Utils.findRequiredView(view, R.id.bg_avatar, "method 'setAvatar'");
    bgAvatarView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.setAvatar(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is taken into a local and the field cleared before any other work, so a
    // repeated call fails at the null check instead of running again.
    CreateBabyActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulls every field the constructor assigned, so the activity keeps no view references after
    // unbind.
    activity.sdvBabyAvatar = null;
    activity.ivEdit = null;
    activity.sclBabyBirthday = null;
    activity.tvBabyBirthdayLabel = null;
    activity.tvBabyBirthday = null;
    activity.sclBabyNickName = null;
    activity.tvBabyNickNameLabel = null;
    activity.tvBabyNickName = null;
    activity.sclBabyGender = null;
    activity.tvBabyGenderLabel = null;
    activity.ivBabyMale = null;
    activity.ivBabyFemale = null;
    activity.checkMale = null;
    activity.checkFemale = null;
    activity.tvSubmit = null;

    // Listeners are removed before the references drop, so these views no longer call back into
    // the activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    checkMaleView.setOnClickListener(null);
    checkMaleView = null;
    checkFemaleView.setOnClickListener(null);
    checkFemaleView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    bgAvatarView.setOnClickListener(null);
    bgAvatarView = null;
  }
}
