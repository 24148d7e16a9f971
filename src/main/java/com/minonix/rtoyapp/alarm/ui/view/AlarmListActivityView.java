package com.minonix.rtoyapp.alarm.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;

public interface AlarmListActivityView extends BaseView {

}
