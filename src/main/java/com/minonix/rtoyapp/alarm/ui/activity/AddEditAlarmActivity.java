/*
 * Lets the user create a new alarm or edit an existing one by choosing a type, an hour and minute
 * on two wheels, repeat days and reminder text, then passes the result to the presenter. The
 * static starters pass mode 1 (add), or mode 2 (edit) together with an AlarmEntity, as intent
 * extras. initViews reads these in onCreate and either loads the entity into the views or creates
 * a fresh one set to the current time. That one entity and the selected type view are shared
 * state: the repeat dialog writes the repeat string into the entity, saveAlarm checks and fills
 * the other fields, and the presenter callbacks either close the screen or show a toast.
 */
package com.minonix.rtoyapp.alarm.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.alarm.AlarmUtils;
import com.minonix.rtoyapp.alarm.adapter.TimeWheelAdapter;
import com.minonix.rtoyapp.alarm.presenter.AddEditAlarmPresenter;
import com.minonix.rtoyapp.alarm.presenter.AddEditAlarmPresenterImpl;
import com.minonix.rtoyapp.alarm.ui.view.AddEditActivityView;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bean.AlarmEntity;
import com.minonix.rtoyapp.common.dialog.CustomDialog;
import com.minonix.rtoyapp.common.dialog.DaysPickerDialog;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.spinnerwheel.AbstractWheel;
import com.minonix.rtoyapp.spinnerwheel.OnWheelScrollListener;
import com.minonix.rtoyapp.spinnerwheel.WheelVerticalView;

import java.util.Calendar;

public class AddEditAlarmActivity extends PlusBaseActivity implements AddEditActivityView {
    public static final String TAG = "AddEditAlarmActivity";

    @BindView(R.id.custom_alarm_layout)
    ViewGroup mCustomAlarmLayout;
    @BindView(R.id.custom_alarm_name)
    EditText mCustomAlarmNameET;
    @BindView(R.id.alarm_type_getup)
    TextView mAlarmTypeGetupTV;
    @BindView(R.id.alarm_type_drink)
    TextView mAlarmTypeDrinkTV;
    @BindView(R.id.alarm_type_eat)
    TextView mAlarmTypeEatTV;
    @BindView(R.id.alarm_type_rest)
    TextView mAlarmTypeRestTV;
    @BindView(R.id.alarm_type_custom)
    TextView mAlarmTypeCustomTV;
    @BindView(R.id.start_hour)
    WheelVerticalView mHourView;
    @BindView(R.id.start_min)
    WheelVerticalView mMinView;
    @BindView(R.id.repeat_time)
    TextView mRepeatTV;
    @BindView(R.id.alarm_content)
    EditText mAlarmContentET;
    @BindView(R.id.delete_btn)
    TextView mDeleteTV;
    @BindView(R.id.butn_right)
    TextView mRightTV;
    @BindView(R.id.title)
    TextView mTitleTV;

    /**
     * The currently highlighted type view. Its tag holds the type code from 1 to 5, which is used
     * for the entity's type and for the icon and content lookups. It is set in initViews.
     */
    private TextView selectedTypeTV;

    private AddEditAlarmPresenter presenter;
    private TimeWheelAdapter hourAdapter;
    private TimeWheelAdapter minAdapter;

    // mode = 1, new
    private int mode = 1;
    /**
     * The alarm being added or edited. initViews either takes it from the intent or creates it,
     * and every later step writes into this same object.
     */
    private AlarmEntity entity;

    public static void startAddAlarm(Context context) {
        Intent intent = new Intent(context, AddEditAlarmActivity.class);
        intent.putExtra("extra_mode", 1);
        context.startActivity(intent);
    }

    public static void startEditAlarm(Context context, AlarmEntity entity) {
        Intent intent = new Intent(context, AddEditAlarmActivity.class);
        intent.putExtra("extra_mode", 2);
        // initViews reads this back with getSerializableExtra under the same key.
        intent.putExtra("extra_alarm_entity", entity);
        context.startActivity(intent);
    }

    private void initViews() {
        mode = getIntent().getIntExtra("extra_mode", 1);
        entity = (AlarmEntity) getIntent().getSerializableExtra("extra_alarm_entity");
        // Edit mode needs an entity. Without one, the screen shows a parameter error and closes
        // before any view is set up.
        if (mode == 2 && entity == null) {
            Toaster.show(getString(R.string.param_error));
            finish();
            return;
        }
        mTitleTV.setText(getString(mode == 1 ? R.string.add_alarm : R.string.edit_alarm));

        mRightTV.setVisibility(View.VISIBLE);
        mRightTV.setText(R.string.butn_save);
        // These tags are the alarm type codes. selectTypeView, saveAlarm and the AlarmUtils
        // lookups all read the type from them, so they must match the cases in the switch below.
        mAlarmTypeCustomTV.setTag(1);
        mAlarmTypeDrinkTV.setTag(4);
        mAlarmTypeEatTV.setTag(3);
        mAlarmTypeGetupTV.setTag(2);
        mAlarmTypeRestTV.setTag(5);
        // Wake-up is the default type, and its default reminder text is filled in.
        selectedTypeTV = mAlarmTypeGetupTV;
        mAlarmContentET.setText(AlarmUtils.getTypeAlarmContent((Integer) selectedTypeTV.getTag()));

        hourAdapter = new TimeWheelAdapter(this, mHourView);
        hourAdapter.setMode(TimeWheelAdapter.MODE_HOUR);
        mHourView.setViewAdapter(hourAdapter);
        // The start and finish callbacks switch the adapter's scrolling flag. This drops the
        // highlight during a scroll and draws it again on the item where the wheel stops.
        mHourView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(AbstractWheel wheel) {
                hourAdapter.notifyDataChangedEventStart();
            }

            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                hourAdapter.notifyDataChangedEventFilish();
            }
        });

        minAdapter = new TimeWheelAdapter(this, mMinView);
        minAdapter.setMode(TimeWheelAdapter.MODE_MIN);
        mMinView.setViewAdapter(minAdapter);
        mMinView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(AbstractWheel wheel) {
                minAdapter.notifyDataChangedEventStart();
            }

            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                minAdapter.notifyDataChangedEventFilish();
            }
        });

        // The type view is selected first and the stored reminder text is set afterwards, because
        // selectTypeView overwrites the content field with the type's default text. An unknown
        // type code leaves wake-up selected.
        if (entity != null) {
            switch (entity.getType()) {
            case 1:
                selectTypeView(mAlarmTypeCustomTV);
                mCustomAlarmNameET.setText(entity.getName());
                break;
            case 2:
                selectTypeView(mAlarmTypeGetupTV);
                break;
            case 3:
                selectTypeView(mAlarmTypeEatTV);
                break;
            case 4:
                selectTypeView(mAlarmTypeDrinkTV);
                break;
            case 5:
                selectTypeView(mAlarmTypeRestTV);
                break;
            default:
                break;
            }

            // Same decoding as the list rows: 27000 seconds gives hour 7 and minute 30.
            int timer = entity.getTimer();
            int hour = timer / 3600;
            int min = (timer - hour * 3600) / 60;
            mHourView.setCurrentItem(hour);
            mMinView.setCurrentItem(min);

            String repeat = AlarmUtils.getRepeatString(entity.getRepeat());
            mRepeatTV.setText(TextUtils.isEmpty(repeat) ? getString(R.string.never) : repeat);
            mAlarmContentET.setText(entity.getExtra());

            mDeleteTV.setVisibility(View.VISIBLE);
        } else {
            // A fresh entity gets the default type, and the wheels start at the current hour and
            // minute. Its repeat field stays unset until the user picks days, while the label
            // reads never.
            mRepeatTV.setText(R.string.never);
            mDeleteTV.setVisibility(View.GONE);
            entity = new AlarmEntity();
            entity.setType((Integer) selectedTypeTV.getTag());
            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int min = c.get(Calendar.MINUTE);
            mHourView.setCurrentItem(hour);
            mMinView.setCurrentItem(min);
        }
    }

    @Override
    public void addAlarmSuccess(AlarmEntity alarm) {
        Toaster.show(getString(R.string.add_alarm_success));
        finish();
    }

    @Override
    public void addAlarmFailed(int errorCode) {
        showErrorToast(errorCode, getString(R.string.add_alarm_failed));
    }

    /**
     * Falls back to the given default text when the error code has no mapped message.
     */
    private void showErrorToast(int errorCode, String defaultMsg) {
        String msg = ErrorCodeData.getErrorMsg(errorCode);
        Toaster.show(TextUtils.isEmpty(msg) ? defaultMsg : msg);
    }

    @Override
    public void editAlarmSuccess(AlarmEntity alarm) {
        Toaster.show(getString(R.string.edit_alarm_success));
        finish();
    }

    @Override
    public void editAlarmFailed(int errorCode) {
        showErrorToast(errorCode, getString(R.string.edit_alarm_failed));
    }

    @Override
    public void deleteAlarmSuccess(AlarmEntity alarm) {
        Toaster.show(getString(R.string.delete_alarm_success));
        finish();
    }

    @Override
    public void deleteAlarmFailed(int errorCode) {
        Toaster.show(ErrorCodeData.getErrorMsg(errorCode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void attachPresenter() {
        presenter = new AddEditAlarmPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_edit_alarm;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.repeat_content, R.id.alarm_type_custom, R.id.alarm_type_drink, R.id.alarm_type_eat, R.id.alarm_type_getup, R.id.alarm_type_rest,
            R.id.butn_right, R.id.butn_left, R.id.delete_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
        case R.id.butn_left:
            onBackPressed();
            break;
        case R.id.butn_right:
            saveAlarm();
            break;
        case R.id.alarm_type_custom:
        case R.id.alarm_type_drink:
        case R.id.alarm_type_eat:
        case R.id.alarm_type_getup:
        case R.id.alarm_type_rest:
            selectTypeView(view);
            break;
        case R.id.repeat_content:
            // The dialog starts from the days decoded from the entity's current repeat string.
            DaysPickerDialog dialog = new DaysPickerDialog(this, AlarmUtils.getRepeatDays(entity.getRepeat()));
            dialog.setOnSelectCompleteListener(new DaysPickerDialog.OnSelectCompleteListener() {
                @Override
                public void onSelectComplete(String[] days) {
                    // convert to string
                    StringBuffer sb = new StringBuffer();
                    // Joins the picked days with commas, so two days a and b become "a,b". With no
                    // days picked, the string is empty.
                    int length = days.length;
                    for (int index = 0; index < length; index++) {
                        sb.append(days[index]);
                        if (index != length - 1) {
                            sb.append(",");
                        }
                    }
                    String repeatString = sb.toString();
                    String repeatText = AlarmUtils.getRepeatString(repeatString);
                    // When AlarmUtils gives no text for the string, "-1" is stored in the entity
                    // and the label reads never.
                    if (TextUtils.isEmpty(repeatText)) {
                        repeatString = "-1";
                        repeatText = getString(R.string.never);
                    }
                    mRepeatTV.setText(repeatText);
                    entity.setRepeat(repeatString);
                    Log.d(TAG, "repeat str is:" + repeatString);
                }
            });
            dialog.show();
            break;
        case R.id.delete_btn:
            // delete
            CustomDialog customDialog = new CustomDialog(this);
            customDialog.setMessage(getString(R.string.delete_alarm_tips));
            customDialog.setCancel(R.string.butn_cancel, null);
            // Deletion runs only after the user confirms. The presenter receives the same entity
            // object this screen has been editing.
            customDialog.setConfirm(R.string.butn_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    presenter.deleteAlarm(entity);
                }
            });
            customDialog.show();
            break;
        default:
            break;
        }
    }

    private void saveAlarm() {
        // 1-自定义闹钟
        // 2-起床
        // 3-吃饭
        // 4-喝水
        // 5-休息
        int type = (Integer) selectedTypeTV.getTag();
        // Preset types take their name from AlarmUtils. Only the custom type 1 reads the name
        // field, and an empty custom name stops the save with a hint.
        entity.setType(type);
        if (type != 1) {
            entity.setName(AlarmUtils.getTypeName(type));
        } else {
            String name = mCustomAlarmNameET.getText().toString();
            if (TextUtils.isEmpty(name)) {
                Toaster.show(getString(R.string.custom_alarm_name_empty_tips));
                return;
            }
            entity.setName(name);
        }
        // The wheel positions are the hour and minute themselves, so 7:30 stores 7 * 3600 + 30 *
        // 60 = 27000 seconds.
        int hour = mHourView.getCurrentItem();
        int min = mMinView.getCurrentItem();
        entity.setTimer(hour * 3600 + min * 60);
        String content = mAlarmContentET.getText().toString();
        // Type, name and timer are already written to the entity when this check stops the save,
        // and they stay written.
        if (TextUtils.isEmpty(content)) {
            Toaster.show(getString(R.string.alarm_tips_empty));
            return;
        }
        entity.setExtra(content);

        // Mode 1 adds the alarm, and any other mode edits it.
        if (mode == 1) {
            presenter.addAlarm(entity);
        } else {
            presenter.editAlarm(entity);
        }
    }

    private void selectTypeView(View view) {
        // Clicking the selected type again does nothing, so any reminder text the user typed is
        // kept.
        if (selectedTypeTV == view) {
            return;
        }
        // 1-自定义闹钟
        // 2-起床
        // 3-吃饭
        // 4-喝水
        // 5-休息
        int type = (Integer) view.getTag();
        TextView textView = (TextView) view;
        // The custom name field is shown only for the custom type.
        if (type == 1) {
            mCustomAlarmLayout.setVisibility(View.VISIBLE);
        } else {
            mCustomAlarmLayout.setVisibility(View.GONE);
        }
        // The clicked view gets the dark colour and its selected icon, while the previous view
        // goes back to grey and its normal icon. selectedTypeTV is reassigned only at the end
        // because that reset still needs the previous view.
        textView.setTextColor(getResources().getColor(R.color.color_4a4a4a));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, AlarmUtils.getSelTypeResId(type), 0, 0);
        selectedTypeTV.setTextColor(getResources().getColor(R.color.color_9b9b9b));
        selectedTypeTV.setCompoundDrawablesWithIntrinsicBounds(0, AlarmUtils.getNorTypeResId((Integer) selectedTypeTV.getTag()), 0, 0);

        // Switching type replaces the reminder text with the new type's default, discarding what
        // was typed.
        mAlarmContentET.setText(AlarmUtils.getTypeAlarmContent(type));
        selectedTypeTV = textView;
    }
}
