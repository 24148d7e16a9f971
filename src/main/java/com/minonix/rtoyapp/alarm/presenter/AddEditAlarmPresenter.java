/*
 * Requests an add/edit alarm screen makes: delete, add or change one alarm; results go to
 * AddEditActivityView.
 */
package com.minonix.rtoyapp.alarm.presenter;

import com.minonix.rtoyapp.alarm.ui.view.AddEditActivityView;
import com.minonix.rtoyapp.bean.AlarmEntity;
import com.minonix.rtoyapp.common.base.Presenter;

public interface AddEditAlarmPresenter extends Presenter<AddEditActivityView> {
    void deleteAlarm(AlarmEntity alarm);

    void addAlarm(AlarmEntity alarm);

    void editAlarm(AlarmEntity alarm);
}
