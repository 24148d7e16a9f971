/*
 * Wires the create-baby screen's views to its CreateBabyActivity. The constructor looks up each
 * required view by id, stores typed references in the activity's fields and attaches click
 * listeners that forward to the activity's handlers; unbind later clears those fields and
 * listeners. Several views share one handler: the avatar image, the edit icon and the avatar
 * background all call setAvatar, and each gender's image and checkbox call the same select method.
 * Binding must follow the activity's layout being set, and unbind may run only once.
 */
package com.cylebex.enlighten.activity.me.baby;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public class CreateBabyActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; it is set to null there, which is also how a second
   * unbind call is detected.
   */
  public CreateBabyActivity target;
  /**
   * Views that received a listener are kept here, apart from the activity's fields, so unbind can
   * detach each listener; viewBgAvatar has no matching activity field at all.
   */
  public View viewSdvBabyAvatar;
  public View viewIvEdit;
  public View viewSclBabyBirthday;
  public View viewSclBabyNickName;
  public View viewIvBabyMale;
  public View viewIvBabyFemale;
  public View viewCheckMale;
  public View viewCheckFemale;
  public View viewTvSubmit;
  public View viewBgAvatar;

  @UiThread
  public CreateBabyActivity_ViewBinding(CreateBabyActivity target) {
    // Binds against the window's decor view, so every id below is searched in the whole content
    // the activity has already inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateBabyActivity_ViewBinding(final CreateBabyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, putting the quoted description in
    // its message; castView likewise fails when the view is not a SimpleDraweeView.
    view = Utils.findRequiredView(source, R.id.sdv_baby_avatar, "field 'sdvBabyAvatar' and method 'setAvatar'");
    target.sdvBabyAvatar = Utils.castView(view, R.id.sdv_baby_avatar, "field 'sdvBabyAvatar'", SimpleDraweeView.class);
    viewSdvBabyAvatar = view;
    // DebouncingOnClickListener drops a click that arrives before its reset is posted to the main
    // thread, so a fast double tap calls setAvatar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAvatar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'setAvatar'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAvatar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scl_baby_birthday, "field 'sclBabyBirthday' and method 'chooseBirthday'");
    target.sclBabyBirthday = Utils.castView(view, R.id.scl_baby_birthday, "field 'sclBabyBirthday'", ShadowConstraintLayout.class);
    viewSclBabyBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBirthday(p0);
      }
    });
    // Label and value views that only display data get a field but no listener.
    target.tvBabyBirthdayLabel = Utils.findRequiredViewAsType(source, R.id.tv_baby_birthday_label, "field 'tvBabyBirthdayLabel'", TextView.class);
    target.tvBabyBirthday = Utils.findRequiredViewAsType(source, R.id.tv_baby_birthday, "field 'tvBabyBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scl_baby_nickname, "field 'sclBabyNickName' and method 'modifyBabyNickName'");
    target.sclBabyNickName = Utils.castView(view, R.id.scl_baby_nickname, "field 'sclBabyNickName'", ShadowConstraintLayout.class);
    viewSclBabyNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyBabyNickName(p0);
      }
    });
    target.tvBabyNickNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_baby_nickname_label, "field 'tvBabyNickNameLabel'", TextView.class);
    target.tvBabyNickName = Utils.findRequiredViewAsType(source, R.id.tv_baby_nickname, "field 'tvBabyNickName'", TextView.class);
    // The gender row itself gets no listener here; selection happens through the male and female
    // image and checkbox views below.
    target.sclBabyGender = Utils.findRequiredViewAsType(source, R.id.scl_bay_gender, "field 'sclBabyGender'", ShadowConstraintLayout.class);
    target.tvBabyGenderLabel = Utils.findRequiredViewAsType(source, R.id.tv_baby_gender_label, "field 'tvBabyGenderLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_baby_male, "field 'ivBabyMale' and method 'onMaleSelect'");
    target.ivBabyMale = Utils.castView(view, R.id.iv_baby_male, "field 'ivBabyMale'", ImageView.class);
    viewIvBabyMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaleSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_baby_female, "field 'ivBabyFemale' and method 'onFemaleSelect'");
    target.ivBabyFemale = Utils.castView(view, R.id.iv_baby_female, "field 'ivBabyFemale'", ImageView.class);
    viewIvBabyFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFemaleSelect(p0);
      }
    });
    // The checkbox and the image for the same gender both route to onMaleSelect, so tapping either
    // has the same effect.
    view = Utils.findRequiredView(source, R.id.check_male, "field 'checkMale' and method 'onMaleSelect'");
    target.checkMale = Utils.castView(view, R.id.check_male, "field 'checkMale'", CheckBox.class);
    viewCheckMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaleSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_female, "field 'checkFemale' and method 'onFemaleSelect'");
    target.checkFemale = Utils.castView(view, R.id.check_female, "field 'checkFemale'", CheckBox.class);
    viewCheckFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFemaleSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'createBaby'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createBaby(p0);
      }
    });
    // The avatar background gets only a click target and no field, so it appears in unbind's
    // listener cleanup but not among the cleared activity fields.
    view = Utils.findRequiredView(source, R.id.bg_avatar, "method 'setAvatar'");
    viewBgAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAvatar(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBabyActivity target = this.target;
    // A second unbind finds target already null and throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding the views after unbinding; the views
    // that have listeners are still referenced by this binding until the next block.
    target.sdvBabyAvatar = null;
    target.ivEdit = null;
    target.sclBabyBirthday = null;
    target.tvBabyBirthdayLabel = null;
    target.tvBabyBirthday = null;
    target.sclBabyNickName = null;
    target.tvBabyNickNameLabel = null;
    target.tvBabyNickName = null;
    target.sclBabyGender = null;
    target.tvBabyGenderLabel = null;
    target.ivBabyMale = null;
    target.ivBabyFemale = null;
    target.checkMale = null;
    target.checkFemale = null;
    target.tvSubmit = null;

    // Each listener captures the activity, so it is removed before the reference is dropped;
    // otherwise a view outliving the binding would still call into the activity.
    viewSdvBabyAvatar.setOnClickListener(null);
    viewSdvBabyAvatar = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
    viewSclBabyBirthday.setOnClickListener(null);
    viewSclBabyBirthday = null;
    viewSclBabyNickName.setOnClickListener(null);
    viewSclBabyNickName = null;
    viewIvBabyMale.setOnClickListener(null);
    viewIvBabyMale = null;
    viewIvBabyFemale.setOnClickListener(null);
    viewIvBabyFemale = null;
    viewCheckMale.setOnClickListener(null);
    viewCheckMale = null;
    viewCheckFemale.setOnClickListener(null);
    viewCheckFemale = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewBgAvatar.setOnClickListener(null);
    viewBgAvatar = null;
  }
}
