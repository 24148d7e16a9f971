package com.minonix.sdk.account;

import android.content.Context;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.ToyCloud;
import com.cylebex.enlighten.util.Preferences;
import com.minonix.rtoyapp.model.data.LoginData;

// Stand-in for the toy SDK's login manager: account and list requests go to the toy host (ToyCloud.post);
// the rest needs the toy device or its cloud and fails through the caller's listener (ToyCloud.fail).
public class LoginManager {
    private final Context context;

    public LoginManager(Context context) {
        this.context = context;
    }

    public void updateUserName(String name, ResultListener listener) {
        ToyCloud.post(context, "account/name", null, listener, "name", name);
    }

    public void updateAvatar(String avatar, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void logout(ResultListener listener) {
        ToyCloud.post(context, "account/logout", null, listener);
    }

    public void sendValidCode(String phone, String type, ResultListener listener) {
        ToyCloud.post(context, "account/sendCode", null, listener, "phone", phone, "type", type);
    }

    public void resetPassword(String phone, String code, String password, String type, ResultListener listener) {
        ToyCloud.post(context, "account/resetPassword", null, listener, "phone", phone, "code", code, "password", password);
    }

    public void register(String phone, String password, String code, String type, ResultListener listener) {
        ToyCloud.post(context, "account/register", LoginData.class, listener, "phone", phone, "password", password, "code", code);
    }

    public void updatePassword(String oldPassword, String newPassword, ResultListener listener) {
        ToyCloud.post(context, "account/password", null, listener, "oldPassword", oldPassword, "password", newPassword);
    }

    public void checkRegister(String phone, ResultListener listener) {
        ToyCloud.post(context, "account/checkRegister", null, listener, "phone", phone);
    }

    public void updatePhone(String phone, String code, String password, String type, ResultListener listener) {
        ToyCloud.post(context, "account/updatePhone", null, listener, "phone", phone, "code", code, "password", password);
    }

    /** Logs the host app's signed-in user (its token) into the toy cloud; the answer lists the host's babies. */
    public void thirdLogin(ResultListener listener) {
        ToyCloud.post(context, "account/thirdLogin", null, listener, "token", Preferences.getToken());
    }

    public void login(String phone, String password, ResultListener listener) {
        ToyCloud.post(context, "account/login", LoginData.class, listener, "phone", phone, "password", password);
    }
}
