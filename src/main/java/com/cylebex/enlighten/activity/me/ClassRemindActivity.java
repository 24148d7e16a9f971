/*
 * Shows the user's class reminders as a list in which each row has a class name, a time, a
 * morning/afternoon label and a switch. On create, the activity binds its views, builds the
 * adapter over a list it shares with that adapter, and loads the reminders. Tapping a row opens a
 * time picker; the chosen time is written into the row and then saved. Turning the switch
 * schedules or cancels an alarm, depending on notification and exact-alarm permission, and every
 * change is serialized to JSON in Preferences under a key chosen by class type.
 */
package com.cylebex.enlighten.activity.me;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.iielse.switchbutton.SwitchView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.ClassRemindInfo;
import com.cylebex.enlighten.constants.ClassTypeEnum;
import com.cylebex.enlighten.util.ClassRemindUtil;
import com.cylebex.enlighten.util.NotificationsUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.pickerview.popwindow.TimePickerPopWin;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程提醒设置页面
 */
//TODO 请保证代码风格向该页面靠拢！！！！！
public class ClassRemindActivity extends BaseActivity {

    public static final String TAG = "ClassRemindActivity";

    //定时闹铃
    private AlarmManager alarmManager;
    @BindView(R.id.rl_class_remind)
    RecyclerView mRecycleView;
    private ClassRemindAdapter adapter;

    /**
     * The adapter holds this same list, so loadReminders adds to it and then calls
     * notifyDataSetChanged instead of handing over a new list.
     */
    private List<ClassRemindInfo> remindInfos;

    //switchButton默认为开启状态
    private boolean defaultCreated = false;

    /**
     * 刷新日期
     */
    private void refreshTime(ViewHolder holder, int hour, int minute, String amOrPm, String millis) {
        ((TextView) holder.getView(R.id.tv_time)).setText((String.valueOf(hour).length() == 1 ? "0" + String.valueOf(hour) : String.valueOf(hour)) + ":" + (String.valueOf(minute).length() == 1 ? "0" + String.valueOf(minute) : String.valueOf(minute)));
        ((TextView) holder.getView(R.id.tv_am_or_pm)).setText(amOrPm);
        // The text above zero-pads by string length: hour 9 and minute 5 give "09:05", while hour
        // 12 stays "12".
        SwitchView checkBox = holder.getView(R.id.ck_enable);
        //已经设置时间，此时如果选中状态
        if (checkBox.isOpened()) {
            // Each performClick runs the listener set in convert, which reads isOpened: the closed
            // pass cancels the alarm and the open pass schedules it again from the new time text.
            BuryDataManager.getInstance().eventUb(this.getPageName(), "SetTimeSucceed");
            checkBox.setOpened(false);
            checkBox.performClick();
            checkBox.setOpened(true);
            checkBox.performClick();
        }
    }

    /**
     * 执行定时闹铃
     */
    public void doAlarm(ViewHolder holder, String alarmAction) {
        TextView amOrPmTextView = ((TextView) holder.getView(R.id.tv_am_or_pm));
        String time = ((TextView) holder.getView(R.id.tv_time)).getText().toString();
        String[] times = time.split(":");
        // The time is read back from the displayed text, so "09:00" splits into "09" and "00"; any
        // text that does not split into exactly two parts schedules nothing.
        if (times.length == 2) {
            ClassRemindUtil.startClassRemind(this, times[0], times[1], amOrPmTextView.getText().toString(), alarmAction);
        }
    }

    private void initView() {
        alarmManager = (AlarmManager) MainApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        remindInfos = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        // The list is still empty here, and loadReminders fills it right after.
        adapter = new ClassRemindAdapter(this, R.layout.class_remind_item, remindInfos);
        mRecycleView.setAdapter(adapter);
        loadReminders();
    }

    //获取提醒时间列表
    private void loadReminders() {
        // Reminders are loaded only for the "paid" online type; for any other type the list stays
        // empty and no rows are shown.
        boolean isPaid = "paid".equalsIgnoreCase(Preferences.getOnlineType());
        if (isPaid) {
            //setDefaultChildrenSongRemindTime
            String childrenSongRemindTime = Preferences.getChildrenSongRemindTime();
            ClassRemindInfo childrenSongRemind = null;
            // If the stored JSON is malformed, the error is printed and the value stays null, so
            // no row is added and the stored value is not replaced by a default.
            if (!TextUtils.isEmpty(childrenSongRemindTime)) {
                Gson gson = new Gson();
                try {
                    childrenSongRemind = gson.fromJson(childrenSongRemindTime, ClassRemindInfo.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            } else {
                // The default is stored at once, so the next load parses it instead of creating it
                // again.
                childrenSongRemind = createDefaultInfo(ClassTypeEnum.CHILDREN_SONG);
                Preferences.setChildrenSongRemindTime(new Gson().toJson(childrenSongRemind));
                defaultCreated = true;
            }
            if (childrenSongRemind != null) {
                remindInfos.add(childrenSongRemind);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Nullable
    private ClassRemindInfo createDefaultInfo(ClassTypeEnum typeEnum) {
        // Only the two listed types have defaults, 09:00 and 08:00, both with the same label and
        // switched on; any other type returns null.
        switch (typeEnum) {
            case CHILDREN_SONG:
                //setDefaultChildRemindTime
                ClassRemindInfo childrenSongRemind = new ClassRemindInfo();
                childrenSongRemind.setTime("09:00");
                childrenSongRemind.setIsAmOrPm("上午");
                childrenSongRemind.setClassName("英文儿歌家庭启蒙课");
                childrenSongRemind.setOpen(true);
                childrenSongRemind.setClassType(ClassTypeEnum.CHILDREN_SONG);
                return childrenSongRemind;
            case READ_GATHERING:
                //setDefaultReadRemindTime
                ClassRemindInfo readGatheringRemind = new ClassRemindInfo();
                readGatheringRemind.setTime("08:00");
                readGatheringRemind.setIsAmOrPm("上午");
                readGatheringRemind.setClassName("有养周洲：21 本好书解读");
                readGatheringRemind.setOpen(true);
                readGatheringRemind.setClassType(ClassTypeEnum.READ_GATHERING);
                return readGatheringRemind;
        }
        return null;
    }

    private void showTimePicker(ClassTypeEnum classType, ViewHolder holder) {
        // refreshTime runs first so that the row already shows the new time (and any open alarm
        // has been rescheduled) before saveRemind reads the row.
        TimePickerPopWin pickerPopWin = new TimePickerPopWin.Builder(this, (hour, minute, amOrPm, millis) -> {
            refreshTime(holder, hour, minute, amOrPm, millis);
            saveRemind(holder, classType);
        }).build();
        pickerPopWin.showPopWin(this);
    }

    /**
     * Builds the record from the row's views and not from the list item, so the views must already
     * hold the values to keep.
     */
    private void saveRemind(ViewHolder holder, ClassTypeEnum typeEnum) {
        TextView amOrPmTextView = ((TextView) holder.getView(R.id.tv_am_or_pm));
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        SwitchView checkBox = holder.getView(R.id.ck_enable);
        //保存
        ClassRemindInfo remindInfo = new ClassRemindInfo();
        remindInfo.setTime(tv_time.getText().toString());
        remindInfo.setIsAmOrPm(amOrPmTextView.getText().toString());
        remindInfo.setClassType(typeEnum);
        remindInfo.setClassName(((TextView) holder.getView(R.id.tv_class_name)).getText().toString());
        remindInfo.setOpen(checkBox.isOpened());
        String inputTextJson = new Gson().toJson(remindInfo);
        // The children-song type has its own key; every other type is stored under the
        // read-gathering key.
        if (typeEnum == ClassTypeEnum.CHILDREN_SONG) {
            Preferences.setChildrenSongRemindTime(inputTextJson);
        } else {
            Preferences.setReadGatheringRemindTime(inputTextJson);
        }
        // Open reminders get orange text and closed ones get grey.
        if (checkBox.isOpened()) {
            tv_time.setTextColor(Util.parseResourceColor(R.color.cylebex_orange));
            amOrPmTextView.setTextColor(Util.parseResourceColor(R.color.cylebex_orange));
        } else {
            tv_time.setTextColor(Util.parseResourceColor(R.color.cylebex_c3));
            amOrPmTextView.setTextColor(Util.parseResourceColor(R.color.cylebex_c3));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_remind);
        // Binding must come before initView, which uses mRecycleView.
        ButterKnife.bind(this);
        initView();
    }

    private class ClassRemindAdapter extends CommonAdapter<ClassRemindInfo> {

        public ClassRemindAdapter(Context context, int layoutId, List<ClassRemindInfo> datas) {
            super(context, layoutId, datas);
        }

        @Override
        /**
         * holder在刷新的时候会重用
         * @param position 刷新的位置
         */
        public void convert(ViewHolder holder, ClassRemindInfo classRemindInfo, int position) {
            // Below Android S there is no exact-alarm check, so scheduling is assumed to be
            // allowed.
            boolean canSchedule = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                canSchedule = alarmManager.canScheduleExactAlarms();
            }
            // Copied into an effectively final local so the click lambdas can capture it.
            boolean canScheduleExactAlarms = canSchedule;
            if (holder == null || classRemindInfo == null) {
                return;
            }
            holder.setText(R.id.tv_class_name, classRemindInfo.getClassName());
            holder.setText(R.id.tv_time, classRemindInfo.getTime());
            holder.setText(R.id.tv_am_or_pm, classRemindInfo.getIsAmOrPm());
            // Holders are reused, so each bind enables the views again and resets the switch from
            // the item.
            holder.getConvertView().setEnabled(true);
            holder.getView(R.id.ck_enable).setEnabled(true);
            holder.getView(R.id.tv_time).setEnabled(true);
            SwitchView checkBox = holder.getView(R.id.ck_enable);
            checkBox.setOpened(classRemindInfo.isOpen());
            // With notifications off or exact alarms not allowed, the item itself is marked
            // closed, so later binds also see it as off.
            if (!NotificationsUtils.isNotificationEnabled2(ClassRemindActivity.this)
                    || !canScheduleExactAlarms) {
                checkBox.setOpened(false);
                classRemindInfo.setOpen(false);
            }
            // Listeners are attached again on each bind so they capture this position's item and
            // permission state.
            checkBox.setOnClickListener(v -> onSwitchClick(classRemindInfo, checkBox, canScheduleExactAlarms, holder, v));
            holder.getConvertView().setOnClickListener(v -> onItemClick(classRemindInfo, holder, v));
            if (!classRemindInfo.isOpen()) {
                ((TextView) holder.getView(R.id.tv_time)).setTextColor(Util.parseResourceColor(R.color.cylebex_c3));
                ((TextView) holder.getView(R.id.tv_am_or_pm)).setTextColor(Util.parseResourceColor(R.color.cylebex_c3));
                //设置默认未打开，与时间文本颜色无关
                checkBox.setOpened(false);
            }
            // Only the children-song row is clicked automatically, to bring the system alarm in
            // line with the switch.
            if (classRemindInfo.getClassType() == ClassTypeEnum.CHILDREN_SONG) {
                if (defaultCreated) {
                    //默认选中，则需要先取消再选中，闹表才能设置起来
                    if (NotificationsUtils.isNotificationEnabled2(ClassRemindActivity.this)
                            && canScheduleExactAlarms) {
                        // The default is open, so when permission is granted this click goes to
                        // the open branch of onSwitchClick, which schedules the alarm and saves.
                        checkBox.performClick();
                    } else {
                        checkBox.setOpened(false);
                        // The click runs with the switch closed, so the alarm is cancelled and the
                        // closed state is saved.
                        checkBox.performClick();
                    }
                } else {
                    //初始化时，没有开通通知的情况下，开关未开启
                    if (!NotificationsUtils.isNotificationEnabled2(ClassRemindActivity.this)
                            || !canScheduleExactAlarms) {
                        // If permission is missing for an existing reminder, the stored alarm is
                        // cancelled and the stored state is set to closed.
                        checkBox.setOpened(false);
                        checkBox.performClick();
                    }
                }
            }

        }

        private void onItemClick(ClassRemindInfo classRemindInfo, ViewHolder holder, View v) {
            BuryDataManager.getInstance().eventUb(getPageName(), "SetTime", "Course", classRemindInfo.getClassType() == ClassTypeEnum.CHILDREN_SONG ? "Music" : "Read");
            showTimePicker(classRemindInfo.getClassType(), holder);
        }

        private void onSwitchClick(ClassRemindInfo classRemindInfo, SwitchView checkBox,
                                   boolean canScheduleExactAlarms, ViewHolder holder, View v) {
            // The same action string is passed both when scheduling and when building the
            // PendingIntent to cancel.
            String alarmAction = classRemindInfo.getClassType() == ClassTypeEnum.CHILDREN_SONG ? "action_alarm_children_song_class_remind" : "action_alarm_read_gathering_remind";
            if (checkBox.isOpened()) {
                BuryDataManager.getInstance().eventUb(getPageName(), "TurnOn", "Course", classRemindInfo.getClassType() == ClassTypeEnum.CHILDREN_SONG ? "Music" : "Read");
                boolean isEnableNotification = NotificationsUtils.isNotificationEnabled2(ClassRemindActivity.this);
                if (isEnableNotification && canScheduleExactAlarms) {
                    doAlarm(holder, alarmAction);
                } else {
                    // When the switch is open but permission is missing, it is closed, any alarm
                    // for this action is cancelled, and the dialog asking the user to enable
                    // notifications is shown.
                    checkBox.setOpened(false);
                    //关闭通知而此时闹表是开启状态会被系统默认执行，所以取消(可以不取消)
                    PendingIntent pendingIntent = ClassRemindUtil.getAlarmPendingIntent(ClassRemindActivity.this, alarmAction);
                    alarmManager.cancel(pendingIntent);
                    //没有权限需要弹出系统弹出框
                    ClassRemindUtil.showOpenNotificationDialog(ClassRemindActivity.this, getSupportFragmentManager());
                }
            } else {
                BuryDataManager.getInstance().eventUb(getPageName(), "TurnOff", "Course", classRemindInfo.getClassType() == ClassTypeEnum.CHILDREN_SONG ? "Music" : "Read");
                //取消闹表
                PendingIntent pendingIntent = ClassRemindUtil.getAlarmPendingIntent(ClassRemindActivity.this, alarmAction);
                alarmManager.cancel(pendingIntent);
            }
            // Saving after either branch makes the stored open flag follow the final switch state.
            saveRemind(holder, classRemindInfo.getClassType());
        }

    }

    @Override
    public String getPageName() {
        // Used as the page name in every event logged by this activity.
        return "Reminder";
    }

}
