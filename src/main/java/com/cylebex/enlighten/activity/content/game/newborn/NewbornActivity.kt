/*
 * Shows a paged course screen with one NewBornFragment page per MiniLevelResp, a tab strip and a
 * drop-down grid of all tab names. onCreate reads the album id from the intent, sets up the title
 * bar and the grid, and asks the presenter to load. dealMiniLevelContents receives the levels,
 * rebuilds the page and name lists, installs a new pager adapter and opens the page whose id
 * matches the album id. toggleIndicator slides the grid panel down over a dimmed background and
 * collapseIndicator lifts it away. Both methods share the canToggle flag, so taps are ignored
 * while a 300 ms animation runs.
 */
package com.cylebex.enlighten.activity.content.game.newborn

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.earlycore.Content
import com.cylebex.enlighten.bean.earlycore.MiniLevelResp
import com.cylebex.enlighten.databinding.ActivityPreparationCourseBinding
import com.cylebex.enlighten.fragment.content.game.newborn.NewBornFragment
import com.cylebex.enlighten.itemview.DialogTabItemViewBinder
import com.cylebex.enlighten.itemview.earlycore.CoreMusicIndicatorItemBinder
import com.cylebex.enlighten.mvp.contract.NewBornContract
import com.cylebex.enlighten.mvp.contract.NewBornPresenter
import com.cylebex.enlighten.util.startActivitySafely

/**
 * 新生儿课程
 */
class NewbornActivity : BaseActivity(), NewBornContract.View,
    CoreMusicIndicatorItemBinder.OnSelectedListener {

    private val binding by lazy { ActivityPreparationCourseBinding.inflate(layoutInflater) }

    private var miniLevels: List<MiniLevelResp>? = null
    private var albumId: String? = null
    /**
     * fragments and tabNames are filled in the same loop, so index i in each list refers to the
     * same level; tabNames is also the grid adapter's item list.
     */
    private val fragments = ArrayList<NewBornFragment>()
    private val tabNames = ArrayList<String>()

    /**
     * False while the panel is sliding in or out; the runnable posted 300 ms later sets it back to
     * true.
     */
    private var canToggle = true

    private val presenter by lazy {
        NewBornPresenter().apply { attachView(this@NewbornActivity) }
    }
    /**
     * Built on first access in onCreate; each String in tabNames becomes one grid cell.
     */
    private val allIndicatorAdapter by lazy {
        return@lazy MultiTypeAdapter().also {
            it.register(String::class.java, DialogTabItemViewBinder(this))
            it.items = tabNames
        }
    }

    companion object {

        /**
         * Packs the album id and source under the extra keys that onCreate reads back by name.
         */
        @JvmStatic
        fun start(context: Context, albumId: String, from: String) {
            val intent = Intent(context, NewbornActivity::class.java)
            intent.putExtra("key_from", from)
            intent.putExtra("key_album_id", albumId)
            intent.startActivitySafely(context)
        }
    }

    override fun getPageName(): String
        = "PC0-5"

    /**
     * Stamps each Content with its parent level's _id before the fragments are built, so each
     * page's contents carry their lessonId. Null data leaves both lists empty, which gives a pager
     * with zero pages and selects index 0.
     */
    override fun dealMiniLevelContents(data: List<MiniLevelResp>?) {
        if (data != null) {
            for (miniLevelResp in data) {
                miniLevelResp.contents?.forEach { content: Content ->
                    content.lessonId = miniLevelResp._id
                }
            }
        }
        miniLevels = data
        fragments.clear()
        tabNames.clear()
        miniLevels?.let {
            for (miniLevelResp in it) {
                fragments.add(NewBornFragment.newInstance(miniLevelResp))
                tabNames.add(miniLevelResp.name ?: "")
            }
        }
        // getPageTitle reads miniLevels, not tabNames, so a level with a null name gets a null tab
        // title here while the grid shows an empty string.
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return miniLevels?.get(position)?.name
            }
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.run {
                    val map = ArrayMap<String, Any>()
                    // position here is the selected Tab's own index; it matches tabNames because
                    // the tabs come from the same adapter.
                    map["TabName"] = tabNames[position]
                    bury("ClickClassify", map)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        //默认选中的page
        val selected = miniLevels?.findLast { miniLevelResp ->
            TextUtils.equals(miniLevelResp._id, albumId)
        }
        // For example, with levels whose ids are a, b and c and an albumId of b, index is 1; with
        // no match it is 0. TextUtils.equals treats two nulls as equal, so a null albumId selects
        // the last level whose _id is also null.
        val index = if (selected != null) miniLevels?.indexOf(selected) ?: 0 else 0
        binding.viewPager.currentItem = index
    }

    /**
     * While the grid panel is open, Back closes the panel instead of leaving the screen.
     */
    override fun onBackPressed() {
        if (binding.allIndicatorFl.visibility == View.VISIBLE) {
            collapseIndicator()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        albumId = intent.getStringExtra("key_album_id")
        binding.run {
            SystemUtils.initSystemBar(clTitle)
            SystemUtils.setStatusBarFullTransparent(this@NewbornActivity)
            SystemUtils.StatusBarMode(this@NewbornActivity, true)
            tvTitle.text = "新生儿专区"
            moreIndicatorImg.setOnClickListener { toggleIndicator() }
            filterBg.setOnClickListener { collapseIndicator() }
            // Four columns per row, so ten tab names fill three rows.
            allIndicatorRv.layoutManager = GridLayoutManager(this@NewbornActivity, 4, RecyclerView.VERTICAL, false)
            allIndicatorRv.adapter = allIndicatorAdapter
        }
        loadPageParam("Source", "GameHall")
        presenter.getNewBornHome()
    }

    /**
     * Called when a grid cell is picked; it logs the same event as a tab tap, jumps to that page
     * without a smooth scroll and closes the panel.
     */
    override fun onSelected(position: Int) {
        val map = ArrayMap<String, Any>()
        map["TabName"] = tabNames[position]
        bury("ClickClassify", map)
        binding.viewPager.setCurrentItem(position, false)
        collapseIndicator()
    }

    /**
     * tabLocation[1] is the tab layout's top y in window coordinates; the panel's top margin is
     * that value plus 50 dp, as converted by ScreenUtils.dp2px.
     */
    private fun updateIndicatorPosition() {
        val tabLocation = intArrayOf(0, 0)
        binding.tabLayout.getLocationInWindow(tabLocation)
        binding.allIndicatorFl.layoutParams = (binding.allIndicatorFl.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = tabLocation[1] + ScreenUtils.dp2px(50f)
        }
    }

    /**
     * There are three cases: open and idle collapses the panel, any animation in progress ignores
     * the tap, and otherwise the panel expands.
     */
    private fun toggleIndicator() {
        if (binding.allIndicatorFl.visibility == View.VISIBLE && canToggle) {
            collapseIndicator()
        } else if (!canToggle) {
            return
        } else {
            canToggle = false
            updateIndicatorPosition()
            binding.allIndicatorFl.visibility = View.VISIBLE
            // Rebinds every cell so the grid shows the current tabNames after a reload.
            allIndicatorAdapter.notifyItemRangeChanged(0, tabNames.size)
            // The panel starts a full panel height above its resting place and slides down to 0,
            // while the dim layer fades in to 0.8 alpha.
            val translation = ObjectAnimator.ofFloat(binding.allIndicatorFl, "translationY", -binding.allIndicatorFl.height * 1f, 0f)
            translation.duration = 300L
            translation.interpolator = AccelerateDecelerateInterpolator()
            translation.start()
            val filterAlpha = ObjectAnimator.ofFloat(binding.filterBg, "alpha", 0f, .8f)
            filterAlpha.duration = 300L
            filterAlpha.interpolator = AccelerateDecelerateInterpolator()
            filterAlpha.start()
            // The delay equals the 300 ms animation length, so toggling is allowed again only
            // after the slide ends.
            binding.root.postDelayed({
                binding.filterBg.clearAnimation()
                binding.allIndicatorFl.clearAnimation()
                canToggle = true
            }, 300)
        }
    }

    /**
     * Also called by Back, by the dim layer and by onSelected, and each of these locks canToggle
     * until the lift finishes.
     */
    private fun collapseIndicator() {
        canToggle = false
        val translation = ObjectAnimator.ofFloat(binding.allIndicatorFl, "translationY", 0f, -binding.allIndicatorFl.height * 1f)
        translation.duration = 300L
        translation.interpolator = AccelerateDecelerateInterpolator()
        translation.start()
        val filterAlpha = ObjectAnimator.ofFloat(binding.filterBg, "alpha", .8f, 0f)
        filterAlpha.duration = 300L
        filterAlpha.interpolator = AccelerateDecelerateInterpolator()
        filterAlpha.start()
        binding.root.postDelayed({
            binding.filterBg.clearAnimation()
            // The panel is set to GONE only after the slide-up ends, so the motion stays visible;
            // onBackPressed and toggleIndicator check this visibility.
            binding.allIndicatorFl.visibility = View.GONE
            canToggle = true
        }, 300)
    }
}
