package com.minonix.sdk.account;

import android.content.Context;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.ToyCloud;

// Stand-in for the toy SDK's login manager: the toy cloud is not rebuilt, so each request fails through
// the listener the caller registered (ToyCloud.fail).
public class LoginManager {
    private final Context context;

    public LoginManager(Context context) {
        this.context = context;
    }

    public void updateUserName(String name, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void updateAvatar(String avatar, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void logout(ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void sendValidCode(String phone, String type, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void resetPassword(String phone, String code, String password, String type, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void register(String phone, String password, String code, String type, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void updatePassword(String oldPassword, String newPassword, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void checkRegister(String phone, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void updatePhone(String phone, String code, String password, String type, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void thirdLogin(ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void login(String phone, String password, ResultListener listener) {
        ToyCloud.fail(listener);
    }
}
