/*
 * Shows one AnimationHomeFragment under a fully transparent status bar, passing it an age and an
 * "is_all_experience_end" flag read from the launch intent. start() puts only the age into the
 * intent, so a launch through it gives the fragment false for the flag.
 */
package com.cylebex.enlighten.activity.courses.core.animation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.fragment.courses.core.AnimationHomeFragment
import com.cylebex.enlighten.util.startActivitySafely

class AnimationHomeActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, age:Int) {
            val intent = Intent(context, AnimationHomeActivity::class.java)
            intent.putExtra("extra_core_age", age)
            startActivitySafely(intent, context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_core_animation_home)
        SystemUtils.setStatusBarFullTransparent(this)
        // A missing extra gives 0.
        val age = intent.getIntExtra("extra_core_age", 0)
        val isAllExperienceEnd = intent.getBooleanExtra("is_all_experience_end", false)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.contentFl, AnimationHomeFragment.newInstance(age, isAllExperienceEnd))
                    .commitNowAllowingStateLoss()
        }
    }

    override fun getPageName(): String {
        return "CoreAnimationListActivity"
    }

}
