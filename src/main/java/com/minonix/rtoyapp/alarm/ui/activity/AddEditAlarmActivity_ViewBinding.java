/*
 * Binds AddEditAlarmActivity's fields and click handlers to views in its layout, and releases them
 * again in unbind. The constructor looks up each view by id, casts it to the field's type and
 * stores it on the activity. Nine views get a ButterKnife DebouncingOnClickListener that forwards
 * to the activity's single onViewClick method. Those nine views are also kept here so that unbind
 * can remove their listeners after it nulls every activity field.
 */
package com.minonix.rtoyapp.alarm.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minonix.rtoyapp.spinnerwheel.WheelVerticalView;

import net.bitch.util.R;

public class AddEditAlarmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind. Unbind nulls it so that a second call
   * throws instead of clearing the fields again.
   */
  private AddEditAlarmActivity target;

  /**
   * Each View field here exists only so that unbind can detach the click listener it was given.
   * The activity's own fields are cleared separately.
   */
  private View rightButtonView;

  private View getupTypeView;

  private View eatTypeView;

  private View drinkTypeView;

  private View restTypeView;

  private View customTypeView;

  private View deleteView;

  private View leftButtonView;

  private View repeatContentView;

  @UiThread
  public AddEditAlarmActivity_ViewBinding(AddEditAlarmActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditAlarmActivity_ViewBinding(final AddEditAlarmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type. The
    // quoted text names the field in that error message.
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTV'", TextView.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, com.cylebex.enlighten.R.id.butn_right, "field 'mRightTV' and method 'onViewClick'");
    target.mRightTV = Utils.castView(view, com.cylebex.enlighten.R.id.butn_right, "field 'mRightTV'", TextView.class);
    rightButtonView = view;
    // DebouncingOnClickListener drops taps that arrive while a previous one is still pending, so a
    // quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The five alarm-type views below all share onViewClick, so that method must tell them apart
    // by view id.
    view = Utils.findRequiredView(source, com.cylebex.enlighten.R.id.alarm_type_getup, "field 'mAlarmTypeGetupTV' and method 'onViewClick'");
    target.mAlarmTypeGetupTV = Utils.castView(view, com.cylebex.enlighten.R.id.alarm_type_getup, "field 'mAlarmTypeGetupTV'", TextView.class);
    getupTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.cylebex.enlighten.R.id.alarm_type_eat, "field 'mAlarmTypeEatTV' and method 'onViewClick'");
    target.mAlarmTypeEatTV = Utils.castView(view, com.cylebex.enlighten.R.id.alarm_type_eat, "field 'mAlarmTypeEatTV'", TextView.class);
    eatTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.cylebex.enlighten.R.id.alarm_type_drink, "field 'mAlarmTypeDrinkTV' and method 'onViewClick'");
    target.mAlarmTypeDrinkTV = Utils.castView(view, com.cylebex.enlighten.R.id.alarm_type_drink, "field 'mAlarmTypeDrinkTV'", TextView.class);
    drinkTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.cylebex.enlighten.R.id.alarm_type_rest, "field 'mAlarmTypeRestTV' and method 'onViewClick'");
    target.mAlarmTypeRestTV = Utils.castView(view, com.cylebex.enlighten.R.id.alarm_type_rest, "field 'mAlarmTypeRestTV'", TextView.class);
    restTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.cylebex.enlighten.R.id.alarm_type_custom, "field 'mAlarmTypeCustomTV' and method 'onViewClick'");
    target.mAlarmTypeCustomTV = Utils.castView(view, com.cylebex.enlighten.R.id.alarm_type_custom, "field 'mAlarmTypeCustomTV'", TextView.class);
    customTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These views get no listener, so unbind only nulls the activity's references to them.
    target.mHourView = Utils.findRequiredViewAsType(source, com.cylebex.enlighten.R.id.start_hour, "field 'mHourView'", WheelVerticalView.class);
    target.mMinView = Utils.findRequiredViewAsType(source, com.cylebex.enlighten.R.id.start_min, "field 'mMinView'", WheelVerticalView.class);
    target.mCustomAlarmLayout = Utils.findRequiredViewAsType(source, com.cylebex.enlighten.R.id.custom_alarm_layout, "field 'mCustomAlarmLayout'", ViewGroup.class);
    target.mCustomAlarmNameET = Utils.findRequiredViewAsType(source, com.cylebex.enlighten.R.id.custom_alarm_name, "field 'mCustomAlarmNameET'", EditText.class);
    target.mRepeatTV = Utils.findRequiredViewAsType(source, com.cylebex.enlighten.R.id.repeat_time, "field 'mRepeatTV'", TextView.class);
    target.mAlarmContentET = Utils.findRequiredViewAsType(source, com.cylebex.enlighten.R.id.alarm_content, "field 'mAlarmContentET'", EditText.class);
    view = Utils.findRequiredView(source, com.cylebex.enlighten.R.id.delete_btn, "field 'mDeleteTV' and method 'onViewClick'");
    target.mDeleteTV = Utils.castView(view, com.cylebex.enlighten.R.id.delete_btn, "field 'mDeleteTV'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The left button and the repeat row are bound only for clicks, and no activity field receives
    // them.
    view = Utils.findRequiredView(source, com.cylebex.enlighten.R.id.butn_left, "method 'onViewClick'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.cylebex.enlighten.R.id.repeat_content, "method 'onViewClick'");
    repeatContentView = view;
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
    AddEditAlarmActivity target = this.target;
    // Fails fast on a second unbind, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity references are dropped first. Then the listeners are removed from the views,
    // because each anonymous listener holds target.
    target.mTitleTV = null;
    target.mRightTV = null;
    target.mAlarmTypeGetupTV = null;
    target.mAlarmTypeEatTV = null;
    target.mAlarmTypeDrinkTV = null;
    target.mAlarmTypeRestTV = null;
    target.mAlarmTypeCustomTV = null;
    target.mHourView = null;
    target.mMinView = null;
    target.mCustomAlarmLayout = null;
    target.mCustomAlarmNameET = null;
    target.mRepeatTV = null;
    target.mAlarmContentET = null;
    target.mDeleteTV = null;

    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    getupTypeView.setOnClickListener(null);
    getupTypeView = null;
    eatTypeView.setOnClickListener(null);
    eatTypeView = null;
    drinkTypeView.setOnClickListener(null);
    drinkTypeView = null;
    restTypeView.setOnClickListener(null);
    restTypeView = null;
    customTypeView.setOnClickListener(null);
    customTypeView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    repeatContentView.setOnClickListener(null);
    repeatContentView = null;
  }
}
