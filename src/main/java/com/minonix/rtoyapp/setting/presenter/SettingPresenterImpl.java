package com.minonix.rtoyapp.setting.presenter;


public class SettingPresenterImpl {
}
