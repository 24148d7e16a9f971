package com.minonix.rtoyapp.network;

import android.content.Context;
import com.cylebex.enlighten.R;
import com.minonix.appcommon.BaseApplication;
import com.minonix.sdk.ToyCloud;

// Messages for the error codes the toy cloud answers with.
public class ErrorCodeData {
    public static String getErrorMsg(int errorCode) {
        Context context = BaseApplication.mApp;
        if (errorCode == ToyCloud.ERROR_NO_TOY) {
            return context.getString(R.string.hint_no_device);
        }
        if (errorCode == ToyCloud.ERROR_UNAVAILABLE || errorCode == 500) {
            return context.getString(R.string.network_disable);
        }
        if (errorCode == 401) { // the login's phone and password do not match
            return context.getString(R.string.login_pwd_error);
        }
        if (errorCode == -111) { // the account's password does not match
            return context.getString(R.string.old_pwd_error);
        }
        if (errorCode == 10002) { // wrong verification code
            return context.getString(R.string.update_phone_params_error);
        }
        if (errorCode == 20015) { // the phone is registered already
            return context.getString(R.string.register_phone_reged);
        }
        return context.getString(R.string.param_error) + "(" + errorCode + ")";
    }
}
