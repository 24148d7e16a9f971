package com.minonix.rtoyapp.setting.presenter;


public class SuggestPresenterImpl {
}
