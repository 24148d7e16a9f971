/*
 * Shows a SpecialCourseFragment inside R.id.containerFl, passing is_show_title set to false as its
 * argument, and start() is the entry point that opens this screen from any Context.
 */
package com.cylebex.enlighten.activity.courses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.fragment.courses.SpecialCourseFragment
import com.cylebex.enlighten.util.startActivitySafely

class SpecialCourseActivity : BaseActivity() {

    override fun getPageName(): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_course)
        // On recreation the fragment manager restores the fragment it already holds, so adding a
        // new one here would stack a duplicate.
        if (savedInstanceState != null) return

        val fragment = SpecialCourseFragment()
        val bundle = Bundle()
        bundle.putBoolean("is_show_title", false)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().add(R.id.containerFl, fragment).commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SpecialCourseActivity::class.java)
            intent.startActivitySafely(context)
        }
    }
}
