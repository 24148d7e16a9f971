/*
 * Requests an alarm list screen makes: load all alarms, turn one on or off, delete one; results go
 * to AlarmListActivityView.
 */
package com.minonix.rtoyapp.alarm.presenter;

import com.minonix.rtoyapp.alarm.ui.view.AlarmListActivityView;
import com.minonix.rtoyapp.bean.AlarmEntity;
import com.minonix.rtoyapp.common.base.Presenter;

public interface AlarmListPresenter extends Presenter<AlarmListActivityView> {
    void changeAlarmStatus(AlarmEntity alarm, boolean open);

    void deleteAlarm(AlarmEntity alarm);

    void loadAlarmList();
}
