package com.cylebex.enlighten.activity.common

import android.app.Activity
import android.os.Build
import android.os.Bundle
import com.cylebex.enlighten.util.dealWithLinkIntent

class AppLinkActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Up to Android 9 the link is handled on creation, from Android 10 on in onResume
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            dealWithLinkIntent()
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * From Android 10 the link is handled here, before super.onResume, and again each time the
     * activity returns to the foreground.
     */
    override fun onResume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            dealWithLinkIntent()
        super.onResume()
    }

}
