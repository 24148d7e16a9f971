/*
 * Shows the reading-club page with a transparent status bar by placing a ReadingClubFragment into
 * fl_content. Page-view tracking is switched off by overriding pageViewDataBury with an empty
 * body.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.fragment.courses.reading.ReadingClubFragment
import com.cylebex.enlighten.util.startActivitySafely

class ReadingClubActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.StatusBarMode(this, true)


        setContentView(R.layout.activity_reading_club)
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the one already there and a second add would stack a duplicate.
        // commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fl_content, ReadingClubFragment())
                .commitNowAllowingStateLoss()
        }
    }

    override fun getPageName(): String {
        return "NReadHome"
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            startActivitySafely(Intent(context, ReadingClubActivity::class.java), context)
        }
    }

    // No page-view tracking for this page
    override fun pageViewDataBury() {
    }
}
