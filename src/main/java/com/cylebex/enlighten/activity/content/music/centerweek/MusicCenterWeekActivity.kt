/*
 * Shows up to two pages of album grids, built from the category list the presenter returns, and
 * switches between them with a two-button radio group. onCreate wires the views, registers on
 * EventBus and sets a pager adapter over the still-empty fragmentList, then asks the presenter for
 * data. The success callback styles the albums, adds at most one "small" page and then one "big"
 * page to fragmentList, refreshes the pager and shows the tabs only when both pages exist. The
 * EventBus registration made in onCreate is paired with unregistering in onDestroy.
 */
package com.cylebex.enlighten.activity.content.music.centerweek

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.gallery.CategoryInfo
import com.cylebex.enlighten.databinding.ActivityMusicCenterweekBinding
import com.cylebex.enlighten.mvp.contract.MusicCenterWeekContract
import com.cylebex.enlighten.mvp.contract.MusicCenterWeekPresenter
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.MobileFlowNotifyDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MusicCenterWeekActivity : BaseActivity(), MusicCenterWeekContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            Intent(context, MusicCenterWeekActivity::class.java).startActivitySafely(context)
        }
    }

    private lateinit var binding: ActivityMusicCenterweekBinding
    /**
     * Created on first use in onCreate, and the view is attached at that point.
     */
    private val presenter by lazy { MusicCenterWeekPresenter().apply { attachView(this@MusicCenterWeekActivity) } }
    /**
     * The pager's backing list: the order in which pages are added is their page index.
     */
    private val fragmentList by lazy { arrayListOf<MusicCenterWeekFragment>() }
    private var needsInitialSelection = false
    /**
     * Created only when the first matching event arrives.
     */
    private val mobileFlowNotifyDialog : MobileFlowNotifyDialog by lazy { MobileFlowNotifyDialog(this@MusicCenterWeekActivity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMusicCenterweekBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to a
        // finished activity.
        EventBus.getDefault().register(this)
        SystemUtils.initSystemBar(binding.clTitle)
        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.StatusBarMode(this, true)

        binding.iftvBack.setOnClickListener { onBackClicked(it) }

        // The adapter reads fragmentList live, so it reports zero pages until
        // getCenterWeekHomeSuccess fills the list.
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = fragmentList[position]
            override fun getItemCount(): Int = fragmentList.size
        }

        binding.rgSchedule.setOnCheckedChangeListener { group, checkedId -> onTabChecked(group, checkedId) }
        presenter.getCenterWeekHome()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    public override fun getPageName(): String = "MusicCenterMusic"

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onTabChecked(group: RadioGroup, checkedId: Int) {
        // rbStore maps to page 0 and rbMate to page 1, which matches the pages only when both
        // "small" and "big" exist, the only case in which the tabs are visible.
        when (checkedId) {
            binding.rbStore.id -> {
                bury("ClickTab", "TabName", "Rtype")
                // Passing false jumps to the page without a smooth scroll.
                binding.pager.setCurrentItem(0, false)
                updateTabStyle(0)
            }
            binding.rbMate.id -> {
                bury("ClickTab", "TabName", "Traditional")
                binding.pager.setCurrentItem(1, false)
                updateTabStyle(1)
            }
        }
    }

    override fun getCenterWeekHomeSuccess(allList: List<CategoryInfo>?) {
        // A null or empty result leaves the pager with no pages and the tabs unchanged.
        if (allList.isNullOrEmpty()) {
            return
        }

        val hasSmall = allList.any { TextUtils.equals(it.type, "small") }
        val hasBig = allList.any { TextUtils.equals(it.type, "big") }

        // Used only for its side effects: every album in every category is tagged as MUSIC_INFO
        // and given the grey text and 12F size, and categories with null albums are skipped.
        allList.map { list ->
            list.albums?.map { album ->
                album._music_type = PlayTypeEnum.MUSIC_INFO.name
                album.textColor = R.color.grey_6
                album.textSize = 12F
            }
        }

        if (hasSmall) {
            // Cannot throw, because hasSmall already proved a match, but the matched category's
            // albums must be non-null.
            allList.first { TextUtils.equals(it.type, "small") }.let {
                val fragment = MusicCenterWeekFragment.newInstance(it.albums!!)
                fragmentList.add(fragment)
            }
        }

        if (hasBig) {
            // Added after the "small" page, so with both types present "big" is page 1, and with
            // only "big" it is page 0.
            allList.first { TextUtils.equals(it.type, "big") }.let {
                val fragment = MusicCenterWeekFragment.newInstance(it.albums!!)
                fragmentList.add(fragment)
            }
        }

        if (fragmentList.isNotEmpty()) {
            binding.pager.adapter?.notifyDataSetChanged()
        }

        // Example: a list holding only a "big" category yields one page and hidden tabs.
        if (hasBig && hasSmall) {
            binding.groupTab.visibility = View.VISIBLE
            bury("ShowTab", null)
        } else {
            binding.groupTab.visibility = View.GONE
        }

        // Moves to page 0, bolds the first tab and checks the first radio button, then clears the
        // flag so this runs once.
        if (needsInitialSelection) {
            if (fragmentList.size <= 0) {
                binding.pager.setCurrentItem(0, false)
                updateTabStyle(0)
                (binding.rgSchedule.getChildAt(0) as RadioButton).isChecked = true
            } else {
                binding.pager.setCurrentItem(0, false)
                updateTabStyle(0)
                (binding.rgSchedule.getChildAt(0) as RadioButton).isChecked = true
            }
            needsInitialSelection = false
        }
    }

    private fun updateTabStyle(position: Int) {
        // Any position other than 1 bolds rbStore.
        if (position == 1) {
            binding.rbMate.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.rbStore.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        } else {
            binding.rbMate.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.rbStore.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    /**
     * Delivered on the main thread because it shows a dialog; types other than 23 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            23 -> {
                mobileFlowNotifyDialog.show(MobileFlowNotifyDialog.AudioNotifyListener(), "")
            }
        }
    }
}
