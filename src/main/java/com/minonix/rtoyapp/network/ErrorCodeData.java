package com.minonix.rtoyapp.network;

import android.content.Context;
import com.cylebex.enlighten.R;
import com.minonix.appcommon.BaseApplication;

// Messages for the error codes the toy cloud answers with.
public class ErrorCodeData {
    public static String getErrorMsg(int errorCode) {
        Context context = BaseApplication.mApp;
        if (errorCode == -1 || errorCode == 500) {
            return context.getString(R.string.network_disable);
        }
        return context.getString(R.string.param_error) + "(" + errorCode + ")";
    }
}
