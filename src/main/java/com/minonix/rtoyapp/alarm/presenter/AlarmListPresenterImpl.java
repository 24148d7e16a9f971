package com.minonix.rtoyapp.alarm.presenter;


public class AlarmListPresenterImpl {
}
