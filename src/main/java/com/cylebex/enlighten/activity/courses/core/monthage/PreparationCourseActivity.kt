/*
 * Shows mini-level contents as tabbed pages, one PreparationCourseFragment per level. onCreate
 * asks the presenter for data, and its dealMiniLevelContents callback rebuilds the fragments, tab
 * names and pager. A drop-down grid of all tab names slides in over a dimmed backdrop. Expanding
 * and collapsing take 300 ms, and indicatorIdle blocks new toggles while one is running. Picking a
 * grid cell jumps the pager to that page, and both tab and grid picks are logged through
 * BuryDataManager.
 */
package com.cylebex.enlighten.activity.courses.core.monthage

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.earlycore.MiniLevelResp
import com.cylebex.enlighten.databinding.ActivityPreparationCourseBinding
import com.cylebex.enlighten.fragment.courses.core.monthage.PreparationCourseFragment
import com.cylebex.enlighten.itemview.earlycore.CoreMusicIndicatorItemBinder
import com.cylebex.enlighten.itemview.monthage.mini.DialogTabItemViewBinder
import com.cylebex.enlighten.mvp.contract.PreparationCourseContract
import com.cylebex.enlighten.mvp.presenter.PreparationCoursePresenter
import com.cylebex.enlighten.util.getStringExtra
import com.cylebex.enlighten.util.startActivitySafely

class PreparationCourseActivity : BaseActivity(), PreparationCourseContract.View, CoreMusicIndicatorItemBinder.OnSelectedListener {

    private val binding: ActivityPreparationCourseBinding by lazy {
        ActivityPreparationCourseBinding.inflate(layoutInflater)
    }

    /**
     * Lazy creation attaches this activity as the view on first use, which is the
     * getMiniLevelContents call in onCreate.
     */
    private val presenter: PreparationCoursePresenter by lazy {
        PreparationCoursePresenter().apply {
            attachView(this@PreparationCourseActivity)
        }
    }

    private var miniLevelList: List<MiniLevelResp>? = null

    private val fragmentList = ArrayList<PreparationCourseFragment>()
    private val tabNames = ArrayList<String>()

    private var isExperienceEnd = false

    /**
     * False while the panel is expanding or collapsing; the delayed finish callbacks set it back
     * to true.
     */
    private var indicatorIdle = true

    /**
     * items is the same list object as tabNames, so clearing and refilling tabNames changes what
     * the grid shows without assigning items again.
     */
    private val allIndicatorAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(String::class.java, DialogTabItemViewBinder(this@PreparationCourseActivity))
            items = tabNames
        }
    }

    override fun getPageName(): String {
        return "PC0-5"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Read before data is requested, because dealMiniLevelContents passes it to every fragment
        // it creates.
        isExperienceEnd = intent.getBooleanExtra("is_all_experience_end", false)

        presenter.getMiniLevelContents()

        SystemUtils.initSystemBar(binding.clTitle)
        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.StatusBarMode(this, true)

        binding.moreIndicatorImg.setOnClickListener { toggleAllIndicator() }
        binding.filterBg.setOnClickListener { collapseAllIndicator() }

        binding.allIndicatorRv.apply {
            // Four cells per row; for example, 6 tab names fill two rows, the second holding 2
            // cells.
            layoutManager = GridLayoutManager(this@PreparationCourseActivity, 4, RecyclerView.VERTICAL, false)
            adapter = allIndicatorAdapter
        }

    }

    override fun pageViewDataBury() {
        // The status comes from start; if it is missing, an empty string is sent.
        BuryDataManager.getInstance().screenUb(getPageName(), "Status", intent.getStringExtra("key_status", ""))
    }

    override fun dealMiniLevelContents(data: List<MiniLevelResp>?) {
        miniLevelList = data

        // Both lists are cleared so a repeated callback replaces pages instead of adding to them;
        // null data leaves zero pages.
        fragmentList.clear()
        tabNames.clear()

        data?.forEach {
            fragmentList.add(PreparationCourseFragment.newInstance(it, isExperienceEnd))
            // A null name becomes an empty string, so tabNames[i] still matches fragmentList[i]
            // and page i.
            tabNames.add(it.name ?: "")
        }

        // 是否需要 FragmentStatePagerAdapter
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int) = fragmentList[position]
            override fun getCount() = fragmentList.size
            // Titles come from miniLevelList, so a null name gives a null tab title here, unlike
            // the empty string kept in tabNames.
            override fun getPageTitle(position: Int) = miniLevelList?.get(position)?.name
        }

        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Logs the tab name at the selected position, which lines up with tabNames because both
        // come from the same data.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                BuryDataManager.getInstance().eventUb(this@PreparationCourseActivity.getPageName(), "ClickClassify",
                    "TabName", tabNames[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun onBackPressed() {
        // While the grid is shown, back only collapses it; the activity closes on the next back
        // press.
        if (binding.allIndicatorFl.visibility == View.VISIBLE) {
            collapseAllIndicator()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Places the panel just below the tab layout, measured in window coordinates: a tab top at
     * y=200 and dp2px returning 150 give topMargin 350.
     */
    private fun positionAllIndicator() {
        val ia = IntArray(2)
        binding.tabLayout.getLocationInWindow(ia)
        binding.allIndicatorFl.let {
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = ia[1] + ScreenUtils.dp2px(50f)
            it.layoutParams = lp
        }
    }

    private fun toggleAllIndicator() {
        // Visible and idle collapses, hidden and idle expands, and any tap during an animation is
        // ignored.
        if (binding.allIndicatorFl.visibility == View.VISIBLE && indicatorIdle) {
            collapseAllIndicator()
        } else if (indicatorIdle) {
            indicatorIdle = false
            positionAllIndicator()
            binding.allIndicatorFl.visibility = View.VISIBLE
            // Rebinds every cell so the grid shows the current tabNames.
            allIndicatorAdapter.notifyItemRangeChanged(0, tabNames.size)
            // Slides from minus its own height down to 0 while the backdrop fades in to 0.8 alpha.
            ObjectAnimator.ofFloat(binding.allIndicatorFl, "translationY", -binding.allIndicatorFl.height * 1F, 0F)
                .apply {
                    duration = 300
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                }
            ObjectAnimator.ofFloat(binding.filterBg, "alpha", 0f, 0.8f)
                .apply {
                    duration = 300
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                }

            // A 300 ms timer matching the animation length restores idle, instead of an animator
            // listener.
            binding.root.postDelayed({ onExpandFinished() }, 300)
        }
    }

    private fun onExpandFinished() {
        binding.filterBg.clearAnimation()
        binding.allIndicatorFl.clearAnimation()
        indicatorIdle = true
    }

    private fun collapseAllIndicator() {
        // Marks the panel busy until onCollapseFinished. It is called from toggle, the backdrop
        // tap, back and onSelected.
        indicatorIdle = false
        ObjectAnimator.ofFloat(binding.allIndicatorFl, "translationY", 0F, -binding.allIndicatorFl.height * 1F)
            .apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        ObjectAnimator.ofFloat(binding.filterBg, "alpha", 0.8f, 0f)
            .apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        binding.root.postDelayed({ onCollapseFinished() }, 300)
    }

    private fun onCollapseFinished() {
        binding.filterBg.clearAnimation()
        // The panel is hidden only after it has slid out, so back still sees it as VISIBLE during
        // the collapse.
        binding.allIndicatorFl.visibility = View.GONE
        indicatorIdle = true
    }

    /**
     * The grid index equals the pager position because both come from tabNames; the jump is made
     * without a smooth scroll.
     */
    override fun onSelected(index: Int) {
        BuryDataManager.getInstance().eventUb(this.getPageName(), "ClickClassify", "TabName", tabNames[index])
        binding.viewPager.setCurrentItem(index, false)
        collapseAllIndicator()
    }

    companion object {

        @JvmStatic
        fun start(context: Context, status: String, isEnd: Boolean) {
            val intent = Intent(context, PreparationCourseActivity::class.java)
            intent.putExtra("key_status", status)
            intent.putExtra("is_all_experience_end", isEnd)
            intent.startActivitySafely(context)
        }
    }
}
