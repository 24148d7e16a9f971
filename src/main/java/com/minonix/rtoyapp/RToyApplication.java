package com.minonix.rtoyapp;

import android.app.Application;
import com.minonix.appcommon.BaseApplication;

// The toy module's application holder; the host application is MainApplication.
public class RToyApplication extends BaseApplication {
    public static Application mApp = BaseApplication.mApp;
}
