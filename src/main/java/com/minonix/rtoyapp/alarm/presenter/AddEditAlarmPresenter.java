package com.minonix.rtoyapp.alarm.presenter;

import com.minonix.rtoyapp.alarm.ui.view.AddEditActivityView;
import com.minonix.rtoyapp.bean.AlarmEntity;
import com.minonix.rtoyapp.common.base.Presenter;

public interface AddEditAlarmPresenter extends Presenter<AddEditActivityView> {
    void deleteAlarm(AlarmEntity arg);

    void addAlarm(AlarmEntity arg);

    void editAlarm(AlarmEntity arg);
}
