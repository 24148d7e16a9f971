package com.minonix.rtoyapp.account.presenter;


public class ForgetPwdPhoneActivityPresenterImpl {
}
