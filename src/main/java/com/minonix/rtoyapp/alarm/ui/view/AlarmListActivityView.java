/*
 * Reports for loading the alarm list, switching an alarm and deleting one; success carries the
 * list or the alarm, failure an int error code.
 */
package com.minonix.rtoyapp.alarm.ui.view;

import com.minonix.rtoyapp.bean.AlarmEntity;
import com.minonix.rtoyapp.bean.AlarmListData;
import com.minonix.rtoyapp.common.base.BaseView;

public interface AlarmListActivityView extends BaseView {
    void loadAlarmListSuccess(AlarmListData data);

    void loadAlarmListFailed(int errorCode);

    void changeAlarmStatusSuccess(AlarmEntity alarmEntity);

    void changeAlarmStatusFailed(int errorCode);

    void deleteAlarmSuccess(AlarmEntity alarmEntity);

    void deleteAlarmFailed(int errorCode);
}
