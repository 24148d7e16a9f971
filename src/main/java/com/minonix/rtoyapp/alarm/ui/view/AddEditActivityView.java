/*
 * Reports for adding, editing and deleting an alarm: success carries the alarm, failure an int
 * error code.
 */
package com.minonix.rtoyapp.alarm.ui.view;

import com.minonix.rtoyapp.bean.AlarmEntity;
import com.minonix.rtoyapp.common.base.BaseView;

public interface AddEditActivityView extends BaseView {
    void addAlarmSuccess(AlarmEntity alarm);

    void addAlarmFailed(int errorCode);

    void editAlarmSuccess(AlarmEntity alarm);

    void editAlarmFailed(int errorCode);

    void deleteAlarmSuccess(AlarmEntity alarm);

    void deleteAlarmFailed(int errorCode);
}
