/*
 * Hosts a two-page ViewPager of AnimationListFragment children, page 0 for Chinese and page 1 for
 * English, with tab texts above it and buttons for music and close. On creation it attaches an
 * AnimationHomePresenter and requests the animation list. When the presenter returns the list
 * through getAnimationListSuccess, each language's background picture and themes go to the
 * matching child. Page changes, whether from swipes or tab taps, restyle the tabs and the music
 * icon. The current page picks the language sent with music clicks and analytics events.
 */
package com.cylebex.enlighten.fragment.courses.core

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.core.monthage.MonthAgeListActivity
import com.cylebex.enlighten.activity.courses.core.music.MusicHomeActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.AnimationListResp
import com.cylebex.enlighten.databinding.FragmentAnimationHomeBinding
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.mvp.contract.AnimationHomeContract
import com.cylebex.enlighten.mvp.presenter.AnimationHomePresenter

class AnimationHomeFragment : BaseFragment(), AnimationHomeContract.View, View.OnClickListener {

    lateinit var presenter: AnimationHomePresenter
    private var age = 0
    private var experienceEnd = false

    /**
     * Reuses the child that FragmentPagerAdapter has already restored under its own tag format
     * (the container id plus position 0), so the adapter and getAnimationListSuccess refer to the
     * same instance. Only if there is none is a new Chinese list built from the current age and
     * experienceEnd.
     */
    private val cnFragment by lazy {
        childFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:0") as? AnimationListFragment
                ?: AnimationListFragment.newInstance(age, experienceEnd, "Chinese")
    }
    /**
     * Same lookup for position 1, falling back to a new English list.
     */
    private val enFragment by lazy {
        childFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:1") as? AnimationListFragment
                ?: AnimationListFragment.newInstance(age, experienceEnd, "English")
    }

    companion object {
        /**
         * Packs age and the experience-ended flag into arguments so they survive recreation;
         * onCreate reads them back with the same keys.
         */
        fun newInstance(age: Int, isExperienceEnd: Boolean): AnimationHomeFragment {
            val fragment = AnimationHomeFragment()
            val args = Bundle()
            args.putInt("extra_core_age", age)
            args.putBoolean("is_all_experience_end", isExperienceEnd)
            fragment.arguments = args
            return fragment
        }
    }

    private val grayColor = Color.rgb(130, 130, 130)

    override fun getPageName() = "PCAnimationList"

    private lateinit var binding: FragmentAnimationHomeBinding

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAnimationHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // attachView precedes getAnimationList so that the presenter holds this view when it
        // reports back through getAnimationListSuccess.
        presenter = AnimationHomePresenter()
        presenter.attachView(this)
        presenter.getAnimationList()

        // Without arguments, age stays 0 and experienceEnd stays false; a missing age key also
        // yields 0 from getInt.
        arguments?.run {
            age = getInt("extra_core_age")
            experienceEnd = getBoolean("is_all_experience_end", false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {

        binding.run {
            musicBtn.setOnClickListener(this@AnimationHomeFragment)
            closeImg.setOnClickListener(this@AnimationHomeFragment)
            cnTxt.setOnClickListener(this@AnimationHomeFragment)
            enTxt.setOnClickListener(this@AnimationHomeFragment)

            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED while
            // the other stays at STARTED. getItem is consulted only when no fragment exists under
            // that position's tag, and it returns the lazy instances so both paths share one
            // object.
            viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

                override fun getCount(): Int {
                    return 2
                }

                override fun getItem(position: Int): Fragment {
                    return if (position == 0) cnFragment else enFragment
                }

            }
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Fires for swipes and for the setCurrentItem calls from the tab clicks, so tab
                // styling lives in one place.
                override fun onPageSelected(position: Int) {
                    updateTabStyle(position)
                }

            })
        }
    }

    /**
     * Position 0 makes the Chinese tab white on the selected background and greys the English tab
     * with no background; any other position does the reverse. The music button icon follows the
     * same language.
     */
    private fun updateTabStyle(position: Int) {
        if (position == 0) {
            binding.cnTxt.run {
                setTextColor(Color.WHITE)
                setBackgroundResource(R.drawable.bg_animation_home_btn_selected)
            }
            binding.enTxt.run {
                setTextColor(grayColor)
                setBackgroundResource(0)
            }
            binding.musicBtn.setImageResource(R.drawable.icon_core_music_cn)
        } else {
            binding.cnTxt.run {
                setTextColor(grayColor)
                setBackgroundResource(0)
            }
            binding.enTxt.run {
                setTextColor(Color.WHITE)
                setBackgroundResource(R.drawable.bg_animation_home_btn_selected)
            }
            binding.musicBtn.setImageResource(R.drawable.icon_core_music_en)
        }
    }

    /**
     * Splits one response by language: the plain fields go to the Chinese child and the En fields
     * to the English child.
     */
    override fun getAnimationListSuccess(resp: AnimationListResp) {
        cnFragment.setAnimationData(resp.backgroundPicture, resp.theme)
        enFragment.setAnimationData(resp.backgroundPictureEn, resp.themeEn)
    }

    override fun onClick(v: View) {
        when (v.id) {

            // Both the event and the music screen take the language from the page shown at the
            // moment of the click: page 0 maps to Chinese/CN, any other page to English/EN.
            R.id.musicBtn -> {
                BuryDataManager.getInstance().eventUb(pageName, "ClickMusic",
                        "Type", if (binding.viewPager.currentItem == 0)
                    "Chinese"
                else
                    "English")
                MusicHomeActivity.start(v.context, experienceEnd, if (binding.viewPager.currentItem == 0) "CN" else "EN")
            }

            // Closing has an effect only when the host is MonthAgeListActivity; in any other
            // activity the click is only recorded.
            R.id.closeImg -> {
                BuryDataManager.getInstance().eventUb(pageName, "ClickClose")
                val ac = activity
                if (ac is MonthAgeListActivity) {
                    ac.changeMonthAgeListPage()
                }
            }
            R.id.cnTxt -> {
                // The page switch is skipped when that page is already shown, but the click event
                // is logged either way.
                if (binding.viewPager.currentItem != 0) {
                    binding.viewPager.setCurrentItem(0, true)
                }
                BuryDataManager.getInstance().eventUb(pageName, "ClickChinese")
            }
            R.id.enTxt -> {
                if (binding.viewPager.currentItem != 1) {
                    binding.viewPager.setCurrentItem(1, true)
                }
                BuryDataManager.getInstance().eventUb(pageName, "ClickEnglish")
            }
        }
    }

    /**
     * Adds the current tab as a Tab parameter to the screen event.
     */
    override fun pageViewDataBury() {
        super.pageViewDataBury()
        BuryDataManager.getInstance().screenUb(pageName, "Tab",
                if (binding.viewPager.currentItem == 0) "Chinese" else "English")
    }

    /**
     * Lets the host choose a page; the default 0 shows Chinese, and onPageSelected then restyles
     * the tabs.
     */
    fun selectAnimationType(index: Int = 0) {
        binding.viewPager.setCurrentItem(index)
    }

}
