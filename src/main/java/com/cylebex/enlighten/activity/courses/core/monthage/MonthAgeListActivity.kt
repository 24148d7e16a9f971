/*
 * Shows a full-screen two-page pager: page 0 is an animation home fragment and page 1 is a
 * month-age list fragment. start writes the launch values into intent extras, and initView reads
 * them back before it builds both fragments. The activity always opens on page 1. Back on page 0
 * returns to page 1 instead of leaving, and changeAnimationHomePage and changeMonthAgeListPage let
 * other code switch pages.
 */
package com.cylebex.enlighten.activity.courses.core.monthage

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.earlycore.CourseIntroduce
import com.cylebex.enlighten.fragment.courses.core.AnimationHomeFragment
import com.cylebex.enlighten.fragment.courses.core.monthage.MonthAgeListFragment
import com.cylebex.enlighten.util.getStringExtra
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.MonthAgeViewPager

class MonthAgeListActivity : BaseActivity() {

    @BindView(R.id.vp_month_age)
    lateinit var vpMonthAge: MonthAgeViewPager

    private var unbinder: Unbinder? = null

    /**
     * Lazy, so it is built inside initView after age and isExperienceEnd have been read from the
     * intent; touching it earlier would capture 0 and false.
     */
    private val animationHomeFragment: AnimationHomeFragment by lazy { AnimationHomeFragment.newInstance(age, isExperienceEnd) }

    private var age = 0

    private var monthLevel = 0

    var courseIntroList: ArrayList<CourseIntroduce>? = null

    private var introduction: String = ""

    private var isExperienceEnd = false

    var isCourseMode: Boolean = true

    public override fun getPageName(): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_month_age_list)
        unbinder = ButterKnife.bind(this)
        initView()
    }

    fun initView() {

        // These keys must match the ones written by start; a missing extra falls back to 0, false
        // or an empty string.
        age = intent.getIntExtra("extra_core_age", 0)
        monthLevel = intent.getIntExtra("extra_core_month_level", 0)
        courseIntroList = intent.getParcelableArrayListExtra("extra_core_course_intro_list")
        isExperienceEnd = intent.getBooleanExtra("is_all_experience_end", false)
        introduction = intent.getStringExtra("extra_core_introduction", "")

        val list = ArrayList<Fragment>()
        list.add(animationHomeFragment)
        list.add(MonthAgeListFragment.newInstance(age, monthLevel, introduction, isExperienceEnd))

        // Both fragments stay in the list for the adapter's whole life; with
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed.
        vpMonthAge.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return list[position]
            }

            override fun getCount(): Int {
                return list.size
            }
        }
        // Opens on the list page, so the animation page is reached only through
        // changeAnimationHomePage.
        changeMonthAgeListPage()

    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // On page 0, back moves to page 1 and returns true to consume the event; on page 1 the
        // default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && vpMonthAge.currentItem == 0) {
            changeMonthAgeListPage()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // on Android 8.1, switch back to portrait while finishing
        if (isFinishing && Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The flags are applied again each time the window regains focus, so immersive full screen
        // comes back after another window, such as a dialog, has held focus.
        if (hasFocus) {
            val decorView: View = window.decorView
            val option: Int = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or  // hide nav bar
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            decorView.systemUiVisibility = option
        }
    }

    fun changeAnimationHomePage() {
        vpMonthAge.currentItem = 0
    }

    fun changeMonthAgeListPage() {
        vpMonthAge.currentItem = 1
    }

    companion object {

        /**
         * Packs the arguments under the extra keys that initView reads, then launches through
         * startActivitySafely.
         */
        @JvmStatic
        fun start(context: Context, age: Int, monthLevel: Int, introduction: String, courseIntroList: ArrayList<CourseIntroduce>?,
                  isExperienceEnd: Boolean) {
            val intent = Intent(context, MonthAgeListActivity::class.java)
            intent.putExtra("extra_core_age", age)
            intent.putExtra("extra_core_month_level", monthLevel)
            intent.putExtra("extra_core_introduction", introduction)
            intent.putExtra("extra_core_course_intro_list", courseIntroList)
            intent.putExtra("is_all_experience_end", isExperienceEnd)
            intent.startActivitySafely(context)
        }
    }

}
