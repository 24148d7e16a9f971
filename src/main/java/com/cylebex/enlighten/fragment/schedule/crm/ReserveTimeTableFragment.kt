/*
 * Shows reservation entries, with an optional top banner from DataSingleton, in one RecyclerView
 * through a MultiTypeAdapter, and lets a switch choose between all entries and only those whose
 * lessonStatus is signIn, book or lineUp. The parent CourseTimeTableFragment pushes data in
 * through refreshData and showNetError and receives pull-to-refresh and item-click callbacks.
 * items holds the full list, filteredItems is rebuilt from it on demand, and the adapter is
 * pointed at one or the other. Both display paths mark which entries start a new time group and
 * scroll to the entry whose attendanceId matches DataSingleton.attendanceId, clearing that id once
 * found.
 */
package com.cylebex.enlighten.fragment.schedule.crm

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.bean.crm.CrmReserveListItemBean
import com.cylebex.enlighten.bean.crm.DataSingleton
import com.cylebex.enlighten.databinding.FragmentCrmReserveListBinding
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.itemview.common.OnReserveItemClickListener
import com.cylebex.enlighten.itemview.crm.CrmItemBannerBinder
import com.cylebex.enlighten.itemview.crm.CrmReserveItemBinder
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.view.crm.CourseConfirmDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ReserveTimeTableFragment : BaseFragment(), OnReserveItemClickListener<CrmReserveListItemBean>, CourseConfirmDialog.OnConfirmOpListener {

    /**
     * Set in getContentView and read with !! everywhere, so all methods that touch the views
     * assume they run between view creation and onDestroyView.
     */
    private var binding: FragmentCrmReserveListBinding? = null
    /**
     * Built in initView with this fragment as its click listener, so every item button callback
     * lands in the on...Click overrides below.
     */
    private lateinit var itemBinder: CrmReserveItemBinder

    val adapter = MultiTypeAdapter()
    /**
     * The full list from the last refreshData: the banner first when one exists, then every entry
     * in the order given.
     */
    val items = ArrayList<Any>()
    /**
     * Cleared and refilled from items on each showFilteredItems call, so it holds the same bean
     * objects as items.
     */
    val filteredItems = ArrayList<Any>()

    override fun shouldBury(): Boolean {
        return false
    }

    override fun getContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCrmReserveListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    fun initView() {
        // The switch starts opened, so the first refreshData with data takes the filtered path.
        binding!!.switchFilterValid.isOpened = true
        binding!!.tvFilterValid.setTextColor(ContextCompat.getColor(binding!!.tvFilterValid.context, R.color.base_orange))
        binding!!.rvReserveList.layoutManager = LinearLayoutManager(context)
        // The adapter holds this same list instance, which refreshData later clears and refills in
        // place.
        adapter.items = items
        itemBinder = CrmReserveItemBinder(getPageName(), this)
        adapter.register(CrmReserveListItemBean::class.java, itemBinder)
        adapter.register(CommonBannerInfo::class.java, CrmItemBannerBinder())
        binding!!.rvReserveList.adapter = adapter
    }

    fun bindListeners() {
        // The two handlers differ: onFilterToggleClick reads the switch before flipping it itself,
        // while onFilterSwitchClick shows the list that matches the switch state as it stands.
        binding!!.clFilter.setOnClickListener(this::onFilterToggleClick)
        binding!!.switchFilterValid.setOnClickListener(this::onFilterSwitchClick)
        binding!!.refreshLayout.setOnRefreshListener(this::onRefreshTriggered)
    }

    private fun onFilterToggleClick(view: View) {
        if (binding!!.switchFilterValid.isOpened) {
            binding!!.switchFilterValid.toggleSwitch(false)
            binding!!.tvFilterValid.setTextColor(ContextCompat.getColor(view.context, R.color.grey_3))
            showUnfilteredItems()
        } else {
            binding!!.switchFilterValid.toggleSwitch(true)
            binding!!.tvFilterValid.setTextColor(ContextCompat.getColor(view.context, R.color.base_orange))
            showFilteredItems()
        }
    }

    private fun onFilterSwitchClick(view: View) {
        if (binding!!.switchFilterValid.isOpened) {
            showFilteredItems()
            binding!!.tvFilterValid.setTextColor(ContextCompat.getColor(view.context, R.color.base_orange))
        } else {
            showUnfilteredItems()
            binding!!.tvFilterValid.setTextColor(ContextCompat.getColor(view.context, R.color.grey_3))
        }
    }

    private fun onRefreshTriggered(refreshLayout: RefreshLayout) {
        // The refresh animation is ended later by refreshData or showNetError, both of which call
        // finishRefresh.
        if (parentFragment is CourseTimeTableFragment) {
            (parentFragment as CourseTimeTableFragment).refreshUnityData()
        }
    }

    fun refreshData(reserveListItemBean: List<CrmReserveListItemBean>?) {
        binding!!.refreshLayout.finishRefresh()
        binding!!.llNetError.visibility = View.GONE
        // The list is rebuilt from scratch, with the banner kept at index 0 when DataSingleton has
        // one.
        items.clear()
        val topBanner = DataSingleton.topBanner
        if (topBanner != null) {
            items.add(topBanner)
        }
        // With no entries only the banner is shown and the empty view is made visible; no
        // filtering, grouping or scrolling runs.
        if (reserveListItemBean.isNullOrEmpty()) {
            binding!!.llEmpty.visibility = View.VISIBLE
            adapter.items = items
            adapter.notifyDataSetChanged()
        } else {
            binding!!.llEmpty.visibility = View.GONE
            items.addAll(reserveListItemBean)
            // The switch state decides which of the two display paths fills the adapter.
            if (binding!!.switchFilterValid.isOpened) {
                showFilteredItems()
            } else {
                showUnfilteredItems()
            }
        }
    }

    fun showUnfilteredItems() {
        // While the parent reports a network error this returns at once, leaving the adapter and
        // empty view as they were.
        if ((parentFragment as CourseTimeTableFragment).isNetError) {
            return
        }
        (parentFragment as CourseTimeTableFragment).buryCloseEffectiveSwitch()
        // An empty list or one holding only the banner counts as empty; for example [banner] shows
        // the empty view.
        if (items.isEmpty() || (items.size == 1 && items[0] is CommonBannerInfo)) {
            binding!!.llEmpty.visibility = View.VISIBLE
        } else {
            binding!!.llEmpty.visibility = View.GONE
        }
        adapter.items = items
        adapter.notifyDataSetChanged()
        var lastStartTime = ""
        var lastEndTime = ""
        // An entry is marked first when its start or end time differs from the last group's. Times
        // 09:00-10:00, 09:00-10:00, 10:00-11:00 give true, false, true. With a banner at index 0
        // the first entry is compared against the empty starting strings, so it is marked first
        // unless both its times are empty.
        items.forEachIndexed { position, bean ->
            when (bean) {
                is CrmReserveListItemBean -> {
                    if (position == 0) {
                        bean.isFirst = true
                        lastStartTime = bean.startTime
                        lastEndTime = bean.endTime
                    } else {
                        if (!TextUtils.equals(lastStartTime, bean.startTime) || !TextUtils.equals(lastEndTime, bean.endTime)) {
                            bean.isFirst = true
                            lastStartTime = bean.startTime
                            lastEndTime = bean.endTime
                        } else {
                            bean.isFirst = false
                        }
                    }
                }
            }
        }
        // Finds the first entry whose attendanceId equals the stored one and clears the stored id
        // so later redraws do not jump again; with no match it scrolls to position 0.
        var itemPosition = 0
        for ((position, bean) in items.withIndex()) {
            when (bean) {
                is CrmReserveListItemBean -> {
                    if (bean.attendanceId == DataSingleton.attendanceId) {
                        itemPosition = position
                        DataSingleton.attendanceId = ""
                        break
                    }
                }
            }
        }
        binding!!.rvReserveList.scrollToPosition(itemPosition)
    }

    fun showFilteredItems() {
        if ((parentFragment as CourseTimeTableFragment).isNetError) {
            return
        }
        (parentFragment as CourseTimeTableFragment).buryOpenEffectiveSwitch()
        filteredItems.clear()
        // Banners are always kept; an entry is kept only when lessonStatus is exactly signIn, book
        // or lineUp, and any other status, null included, drops it.
        items.forEach { bean ->
            when (bean) {
                is CommonBannerInfo -> {
                    filteredItems.add(bean)
                }
                is CrmReserveListItemBean -> {
                    if (TextUtils.equals("signIn", bean.lessonStatus)
                        || TextUtils.equals("book", bean.lessonStatus)
                        || TextUtils.equals("lineUp", bean.lessonStatus)
                    ) {
                        filteredItems.add(bean)
                    }
                }
            }
        }
        // The adapter now points at filteredItems until showUnfilteredItems or an empty
        // refreshData sets it back to items.
        adapter.items = filteredItems
        adapter.notifyDataSetChanged()
        if (filteredItems.isNullOrEmpty() || (filteredItems.size == 1 && filteredItems[0] is CommonBannerInfo)) {
            binding!!.llEmpty.visibility = View.VISIBLE
        } else {
            binding!!.llEmpty.visibility = View.GONE
        }
        var lastStartTime = ""
        var lastEndTime = ""
        // Groups are recomputed over the filtered positions, since dropped entries can move group
        // starts. The beans are shared with items, so this overwrites the flags set by the
        // unfiltered path.
        filteredItems.forEachIndexed { position, bean ->
            when (bean) {
                is CrmReserveListItemBean -> {
                    if (position == 0) {
                        bean.isFirst = true
                        lastStartTime = bean.startTime
                        lastEndTime = bean.endTime
                    } else {
                        if (!TextUtils.equals(lastStartTime, bean.startTime) || !TextUtils.equals(lastEndTime, bean.endTime)) {
                            bean.isFirst = true
                            lastStartTime = bean.startTime
                            lastEndTime = bean.endTime
                        } else {
                            bean.isFirst = false
                        }
                    }
                }
            }
        }
        var itemPosition = 0
        // The scroll position found here is an index into filteredItems, matching what the adapter
        // now shows.
        for ((position, bean) in filteredItems.withIndex()) {
            when (bean) {
                is CrmReserveListItemBean -> {
                    if (bean.attendanceId == DataSingleton.attendanceId) {
                        itemPosition = position
                        DataSingleton.attendanceId = ""
                        break
                    }
                }
            }
        }
        binding!!.rvReserveList.scrollToPosition(itemPosition)
    }

    override fun getPageName(): String {
        // Passed to CrmReserveItemBinder in initView.
        return "MiniSchedule"
    }

    override fun shouldShowBtn(): Boolean {
        return super<OnReserveItemClickListener>.shouldShowBtn()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must come before bindListeners and any data call, because it attaches the
        // adapter and registers the binders.
        initView()
        bindListeners()
    }

    /**
     * binding is cleared in onDestroyView, and every later binding!! access throws
     * NullPointerException.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Each item action is forwarded to the parent CourseTimeTableFragment, which does the actual
     * work.
     */
    override fun onLeaveClick(item: CrmReserveListItemBean) {
        (parentFragment as CourseTimeTableFragment).takeOff(item)
    }

    override fun onViewSignClick(item: CrmReserveListItemBean) {
        (parentFragment as CourseTimeTableFragment).onViewSignClick(item)
    }

    override fun onQueueCancelClick(item: CrmReserveListItemBean) {
        (parentFragment as CourseTimeTableFragment).doCancelQueue(item)
    }

    override fun onSignClick(item: CrmReserveListItemBean) {
        (parentFragment as CourseTimeTableFragment).onSignClick(item)
    }

    override fun onRootItemClick(isHistory: Boolean, item: CrmReserveListItemBean) {
        (parentFragment as CourseTimeTableFragment).buryClickReservationCourse(item)
        // Records the click through the parent first, then opens the entry's detailURL via
        // SchemeJumpUtil.
        SchemeJumpUtil.dealSchemeJump(requireActivity(), item.detailURL)
    }

    override fun onExchangeItemClick(bean: CrmReserveListItemBean) {
        super<OnReserveItemClickListener>.onExchangeItemClick(bean)
    }

    override fun onOpEnsure(fromUser: Boolean) {
    }

    override fun onOpCancel() {
    }

    fun showNetError() {
        // Shows the error view in place of the empty view and ends any running refresh; the next
        // refreshData hides the error view again.
        binding!!.llEmpty.visibility = View.GONE
        binding!!.llNetError.visibility = View.VISIBLE
        closeHeaderOrFooter()
    }

    fun closeHeaderOrFooter() {
        binding!!.refreshLayout.finishRefresh()
    }

}
