/*
 * Connects the views of a BabyInfoActivity layout to the activity's fields and sends taps on ten
 * of those views to the activity's handler methods, then undoes all of it on unbind. The
 * constructor finds each view by resource id under a root view and casts it to the field's type.
 * For each clickable view it also keeps the view in a field of its own and attaches a
 * DebouncingOnClickListener that calls the matching handler. unbind clears the activity's fields
 * and detaches those listeners, and it may succeed only once per instance.
 */
package com.cylebex.enlighten.activity.me;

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

public class BabyInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is what marks
   * the bindings as already cleared.
   */
  private BabyInfoActivity target;

  /**
   * Each of these View fields holds a view that got a click listener, so unbind can still reach it
   * and detach the listener after the target's own field has been nulled.
   */
  private View sdvBabyAvatarView;

  private View sclBabyBirthdayView;

  private View sclBabyNickNameView;

  private View ivBabyMaleView;

  private View ivBabyFemaleView;

  private View checkMaleView;

  private View checkFemaleView;

  private View tvSubmitView;

  private View tvBabyBornView;

  private View tvDeleteView;

  @UiThread
  public BabyInfoActivity_ViewBinding(BabyInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyInfoActivity_ViewBinding(final BabyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and puts this description in the
    // message. A layout missing the id therefore fails at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.sdv_baby_avatar, "field 'sdvBabyAvatar' and method 'setAvatar'");
    target.sdvBabyAvatar = Utils.castView(view, R.id.sdv_baby_avatar, "field 'sdvBabyAvatar'", SimpleDraweeView.class);
    sdvBabyAvatarView = view;
    // The DebouncingOnClickListener from ButterKnife drops further clicks until it re-enables
    // itself on the main thread. A quick double tap therefore reaches setAvatar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setAvatar(v);
      }
    });
    // ivEdit gets no listener, so no view is kept for it and unbind only nulls the field.
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.scl_baby_birthday, "field 'sclBabyBirthday' and method 'modifyBirthday'");
    target.sclBabyBirthday = Utils.castView(view, R.id.scl_baby_birthday, "field 'sclBabyBirthday'", ShadowConstraintLayout.class);
    sclBabyBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyBirthday(v);
      }
    });
    target.tvBabyBirthdayLabel = Utils.findRequiredViewAsType(source, R.id.tv_baby_birthday_label, "field 'tvBabyBirthdayLabel'", TextView.class);
    target.tvBabyBirthday = Utils.findRequiredViewAsType(source, R.id.tv_baby_birthday, "field 'tvBabyBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scl_baby_nickname, "field 'sclBabyNickName' and method 'modifyBabyNickName'");
    target.sclBabyNickName = Utils.castView(view, R.id.scl_baby_nickname, "field 'sclBabyNickName'", ShadowConstraintLayout.class);
    sclBabyNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyBabyNickName(v);
      }
    });
    target.tvBabyNickNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_baby_nickname_label, "field 'tvBabyNickNameLabel'", TextView.class);
    target.tvBabyNickName = Utils.findRequiredViewAsType(source, R.id.tv_baby_nickname, "field 'tvBabyNickName'", TextView.class);
    // The id scl_bay_gender is used as it stands. This container has no handler of its own; gender
    // taps arrive through the four male and female views bound below.
    target.sclBabyGender = Utils.findRequiredViewAsType(source, R.id.scl_bay_gender, "field 'sclBabyGender'", ShadowConstraintLayout.class);
    target.tvBabyGenderLabel = Utils.findRequiredViewAsType(source, R.id.tv_baby_gender_label, "field 'tvBabyGenderLabel'", TextView.class);
    // The ImageView and the CheckBox for each gender share one handler. onMaleSelect and
    // onFemaleSelect may therefore receive either widget type as v.
    view = Utils.findRequiredView(source, R.id.iv_baby_male, "field 'ivBabyMale' and method 'onMaleSelect'");
    target.ivBabyMale = Utils.castView(view, R.id.iv_baby_male, "field 'ivBabyMale'", ImageView.class);
    ivBabyMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMaleSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_baby_female, "field 'ivBabyFemale' and method 'onFemaleSelect'");
    target.ivBabyFemale = Utils.castView(view, R.id.iv_baby_female, "field 'ivBabyFemale'", ImageView.class);
    ivBabyFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFemaleSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_male, "field 'checkMale' and method 'onMaleSelect'");
    target.checkMale = Utils.castView(view, R.id.check_male, "field 'checkMale'", CheckBox.class);
    checkMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMaleSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_female, "field 'checkFemale' and method 'onFemaleSelect'");
    target.checkFemale = Utils.castView(view, R.id.check_female, "field 'checkFemale'", CheckBox.class);
    checkFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFemaleSelect(v);
      }
    });
    // The layout id tv_create_baby feeds the field tvSubmit, so searching for one name will not
    // find the other.
    view = Utils.findRequiredView(source, R.id.tv_create_baby, "field 'tvSubmit' and method 'createBaby'");
    target.tvSubmit = Utils.castView(view, R.id.tv_create_baby, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createBaby(v);
      }
    });
    // The babyBorn and deleteBaby bindings follow the same pattern: the view is required, cast to
    // TextView, kept for unbind and debounced.
    view = Utils.findRequiredView(source, R.id.tv_baby_born, "field 'tvBabyBorn' and method 'babyBorn'");
    target.tvBabyBorn = Utils.castView(view, R.id.tv_baby_born, "field 'tvBabyBorn'", TextView.class);
    tvBabyBornView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.babyBorn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'deleteBaby'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteBaby(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyInfoActivity target = this.target;
    // A second call throws here, because the first call nulled target. Calling unbind twice on one
    // binding is therefore an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before the clears below means a repeated call is caught even if clearing
    // later throws.
    this.target = null;

    // Only the activity's view references are dropped here. Its other state is left untouched.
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
    target.tvBabyBorn = null;
    target.tvDelete = null;

    // The anonymous listeners capture target. Detaching them stops a view that outlives the
    // activity from keeping the activity reachable through its listener.
    sdvBabyAvatarView.setOnClickListener(null);
    sdvBabyAvatarView = null;
    sclBabyBirthdayView.setOnClickListener(null);
    sclBabyBirthdayView = null;
    sclBabyNickNameView.setOnClickListener(null);
    sclBabyNickNameView = null;
    ivBabyMaleView.setOnClickListener(null);
    ivBabyMaleView = null;
    ivBabyFemaleView.setOnClickListener(null);
    ivBabyFemaleView = null;
    checkMaleView.setOnClickListener(null);
    checkMaleView = null;
    checkFemaleView.setOnClickListener(null);
    checkFemaleView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvBabyBornView.setOnClickListener(null);
    tvBabyBornView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
