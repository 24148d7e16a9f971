/*
 * Opens the inherited web page full screen with no title bar, and applies both window settings
 * before the base onCreate runs.
 */
package com.cylebex.enlighten.activity.common

import android.os.Bundle
import android.view.Window
import android.view.WindowManager

class LandWebActivity : X5WebViewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
    }
}
