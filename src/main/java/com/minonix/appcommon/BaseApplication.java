package com.minonix.appcommon;

import android.app.Application;
import com.cylebex.enlighten.MainApplication;

// Stand-in for the toy SDK's application holder: mApp is the running application.
public class BaseApplication {
    public static Application mApp = MainApplication.getInstance();
}
