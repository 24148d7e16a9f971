/*
 * Hosts MateQrcodeFragment in containerFl and passes it a flag to show a back icon. The fragment
 * is added only on a fresh create. After recreation the fragment manager restores the existing
 * fragment, so adding it again would stack a second copy.
 */
package com.cylebex.enlighten.activity.schedule.mate.qrcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.fragment.schedule.mate.MateQrcodeFragment
import com.cylebex.enlighten.util.startActivitySafely

class MateQrcodeActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MateQrcodeActivity::class.java)
            intent.startActivitySafely(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mate_qrcode)
        if (savedInstanceState != null) return

        val fragment = MateQrcodeFragment()
        val args = Bundle()
        args.putBoolean("is_show_back_icon", true)
        fragment.arguments = args

        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of losing it on a later restore.
        supportFragmentManager.beginTransaction()
                              .add(R.id.containerFl, fragment)
                              .commitAllowingStateLoss()
    }

    override fun getPageName(): String = ""
}
