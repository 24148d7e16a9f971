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
        if (errorCode == -1 || errorCode == 500) {
            return context.getString(R.string.network_disable);
        }
        return context.getString(R.string.param_error) + "(" + errorCode + ")";
    }
}
