/*
 * Shows a paged list of past lessons for one child and centre, grouped under date title rows, with
 * a switch that limits the list to valid courses. A page load goes through the presenter, which
 * calls back getReserveOrHistoryListSuccess, getMateFail or getNetError, and the success path
 * either rebuilds or extends items. The adapter shows items or a filteredItems list rebuilt from
 * it, depending on the switch. onAttach must copy babyId and currentCenterId before onViewCreated
 * injects the presenter, binds views and starts the first load. The switch state is saved in
 * MateDataSingleton on pause and restored by initView.
 */
package com.cylebex.enlighten.fragment.schedule.mate.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.schedule.mate.history.MateReservationAndHistoryActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.MateDataSingleton
import com.cylebex.enlighten.bean.MateLessonDateTitleBean
import com.cylebex.enlighten.bean.MateReserveListItemBean
import com.cylebex.enlighten.bean.MateReserveOrHistoryListBean
import com.cylebex.enlighten.databinding.FragmentMateHistoryCourseBinding
import com.cylebex.enlighten.itemview.mate.MateHistoryListItemBinder
import com.cylebex.enlighten.itemview.mate.MateLessonDateTitleItemBinder
import com.cylebex.enlighten.mvp.contract.MateReserveAndHistoryContract
import com.cylebex.enlighten.mvp.presenter.MateReserveAndHistoryPresenter
import com.cylebex.enlighten.util.ToastUtils
import javax.inject.Inject

/**
 *  @desc : 往期课程列表页面
 */

class MateHistoryCourseFragment : MateReserveAndHistoryBaseFragment(), MateReserveAndHistoryContract.View {
    /**
     * Set in getContentView, so any use before the view is created throws.
     */
    lateinit var binding: FragmentMateHistoryCourseBinding

    @Inject lateinit var mPresenter: MateReserveAndHistoryPresenter

    /**
     * While true, refreshAllItems and refreshFilteredItems return at once, so toggling the filter
     * cannot cover the error view; a successful response clears it.
     */
    private var netError = false

    /**
     * List kind passed to the presenter with every page request.
     */
    val type: String = "history"
    /**
     * One-based page index: raised before a load-more request and lowered again on failure.
     */
    var pageNo: Int = 1
    val pageSize: Int = 10

    /**
     * Full list in display order, mixing MateLessonDateTitleBean rows and MateReserveListItemBean
     * rows; filteredItems is always derived from it.
     */
    private val items: ArrayList<Any> = arrayListOf()
    val adapter = MultiTypeAdapter()

    /**
     * Valid courses only, each date group keeps its title only if it has at least one valid
     * course.
     */
    private val filteredItems: ArrayList<Any> = arrayListOf()

    override fun getPageName(): String {
        return "HistoryCourse"
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMateHistoryCourseBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    /**
     * 当前切换的期次 或者 刷新 时要执行的操作
     * */
    override fun doChangeCenterOrRefresh() {
        // Back to page 1 so the next response replaces the list instead of appending.
        pageNo = 1
        loadReserveList(false)
        mPresenter.getTotalConsumeTime(babyId,currentCenterId)
    }

    /**
     * 请求预约课程/历史课程 接口 失败
     * */
    override fun getMateFail(message: String?) {
        ToastUtils.showErrorShortMessage(message)
        // Undoes the increment from the load-more listener so the next attempt asks for the same
        // page; the guard keeps pageNo at least 1.
        if (pageNo > 1) pageNo--
        binding.refreshLayout.closeHeaderOrFooter()
    }

    /**
     * 网络出现问题
     * */
    override fun getNetError() {
        netError = true
        if (pageNo > 1) pageNo--
        binding.llEmpty.visibility = View.GONE
        binding.llNetError.visibility = View.VISIBLE
        binding.refreshLayout.closeHeaderOrFooter()
    }

    /**
     * 请求预约课程/历史课程 接口 成功
     * */
    override fun getReserveOrHistoryListSuccess(isLoadMore: Boolean, mateReserveOrHistoryList: List<MateReserveOrHistoryListBean>?) {
        netError = false
        // The presenter echoes the isLoadMore flag it was given in loadReserveList, which decides
        // replace versus append.
        if (isLoadMore) {
            appendReserveList(mateReserveOrHistoryList)
        } else {
            replaceReserveList(mateReserveOrHistoryList)
        }
    }

    /**
     * 替换列表数据
     * */
    private fun replaceReserveList(beanList: List<MateReserveOrHistoryListBean>?) {
        binding.refreshLayout.finishRefresh()
        // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData.
        binding.refreshLayout.resetNoMoreData()
        // 如果之前是网络异常的state，替换之前先隐藏, 刷新或者切换期次都属于替换列表, 所以是一个错误页的统一操作
        binding.llNetError.visibility = View.GONE

        items.clear()

        // On null or empty data the adapter points at the cleared items even when the filter is
        // on, so nothing stale stays visible.
        if (beanList.isNullOrEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
            adapter.items = items
            adapter.notifyDataSetChanged()
            return
        }
        binding.llEmpty.visibility = View.GONE

        // Tracks the previous course across all date groups; isFirst is set to true for the first
        // course and for any course whose date, start time or end time differs from it, e.g. two
        // courses both 10:00–11:00 on one day make only the first one true.
        var lastReserveListItemBean: MateReserveListItemBean? = null
        beanList.forEach {
            items.add(MateLessonDateTitleBean(it.lessonDate))
            it.list?.forEach { reserveListItem ->
                if (lastReserveListItemBean == null) {
                    reserveListItem.isFirst = true
                } else if (lastReserveListItemBean!!.lessonDate != reserveListItem.lessonDate
                    || lastReserveListItemBean!!.startTime != reserveListItem.startTime
                    || lastReserveListItemBean!!.endTime != reserveListItem.endTime) {
                    reserveListItem.isFirst = true
                }
                items.add(reserveListItem)
                lastReserveListItemBean = reserveListItem
            }
        }

        // The new items are shown through whichever view the switch selects; both calls also reset
        // the scroll position.
        if (binding.switchFilterValid.isOpened) {
            refreshFilteredItems()
        } else {
            refreshAllItems()
        }
    }

    /**
     * 追加或者加载下一页-还有更多数据 判断 最后一条 数据的 日期，判断,是不是需要再插入一个日期
     * */
    private fun appendReserveList(beanList: List<MateReserveOrHistoryListBean>?) {
        // An empty page means the end of the list, so load-more is closed with no more data and
        // nothing is added.
        if (beanList.isNullOrEmpty()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            return
        }
        binding.refreshLayout.finishLoadMore()

        // Both searches run on items, not on the filtered list, so grouping continues from the
        // last page loaded.
        val lastTitleBean: MateLessonDateTitleBean? = items.findLast {
            it is MateLessonDateTitleBean
        } as MateLessonDateTitleBean?

        var lastReserveListItemBean: MateReserveListItemBean? = items.findLast {
            it is MateReserveListItemBean
        } as MateReserveListItemBean?

        val tempList = ArrayList<Any>()
        // 如果之前列表不为空
        if (lastTitleBean != null) {
            beanList.forEach {
                // Every group is compared with the same last title; e.g. if items end with title A
                // and the page holds groups A and B, only B gets a new title.
                if (lastTitleBean.lessonDate != it.lessonDate) {
                    // 如果是下一天的，就需要插入一个新的日期标题
                    tempList.add(MateLessonDateTitleBean(it.lessonDate))
                }
                it.list?.forEach { reserveListItem ->
                    if (lastReserveListItemBean == null) {
                        reserveListItem.isFirst = true
                    } else if (lastReserveListItemBean!!.lessonDate != reserveListItem.lessonDate
                        || lastReserveListItemBean!!.startTime != reserveListItem.startTime
                        || lastReserveListItemBean!!.endTime != reserveListItem.endTime) {
                        reserveListItem.isFirst = true
                    }
                    tempList.add(reserveListItem)
                    lastReserveListItemBean = reserveListItem
                }
            }
        } else {
            // 如果是且之前的列表是空的，就一定要插入一个日期标题
            beanList.forEach {
                // With nothing loaded yet, every group gets its own title, as in
                // replaceReserveList.
                tempList.add(MateLessonDateTitleBean(it.lessonDate))
                it.list?.forEach { reserveListItem ->
                    if (lastReserveListItemBean == null) {
                        reserveListItem.isFirst = true
                    } else if (lastReserveListItemBean!!.lessonDate != reserveListItem.lessonDate
                        || lastReserveListItemBean!!.startTime != reserveListItem.startTime
                        || lastReserveListItemBean!!.endTime != reserveListItem.endTime) {
                        reserveListItem.isFirst = true
                    }
                    tempList.add(reserveListItem)
                    lastReserveListItemBean = reserveListItem
                }
            }
        }

        // Both paths add the new rows to items; the filtered path also extends filteredItems
        // without rebuilding it.
        if (binding.switchFilterValid.isOpened) {
            filterValidItems(tempList)
        } else {
            appendAllItems(tempList)
        }
    }

    /**
     * 加载 列表 数据
     * */
    private fun loadReserveList(isLoadMore: Boolean) {
        // babyId and currentCenterId come from the host activity in onAttach.
        mPresenter.getReserveOrHistoryList(isLoadMore, babyId,currentCenterId, type, pageNo, pageSize)
    }

    /**
     * 初始化页面 views
     * */
    fun initView() {
        // Restores the switch state saved in onPause, with the orange label for on and grey for
        // off.
        if (MateDataSingleton.historyAbleSwitch) {
            binding.switchFilterValid.toggleSwitch(true)
            binding.tvFilterValid.setTextColor(ContextCompat.getColor(binding.tvFilterValid.context, R.color.base_orange))
        } else {
            binding.switchFilterValid.toggleSwitch(false)
            binding.tvFilterValid.setTextColor(ContextCompat.getColor(binding.tvFilterValid.context, R.color.grey_3))
        }
        binding.rvMateHistoryList.layoutManager = LinearLayoutManager(context)
        adapter.items = items
        // One binder per row type; a row of any other class in items or filteredItems would have
        // no binder.
        adapter.register(MateReserveListItemBean::class.java, MateHistoryListItemBinder(pageName, this))
        adapter.register(MateLessonDateTitleBean::class.java, MateLessonDateTitleItemBinder())

        binding.rvMateHistoryList.adapter = adapter
    }

    /**
     * 监听点击事件
     * */
    private fun bindListeners() {
        binding.refreshLayout.setOnRefreshListener {
            doChangeCenterOrRefresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request; getMateFail and getNetError lower it if the request
            // fails.
            pageNo++
            loadReserveList(true)
        }
        // Tapping the label row flips the switch in code, so its branch reads the state before the
        // flip.
        binding.clFilter.setOnClickListener {
            if (binding.switchFilterValid.isOpened) {
                binding.switchFilterValid.toggleSwitch(false)
                binding.tvFilterValid.setTextColor(ContextCompat.getColor(it.context, R.color.grey_3))
                refreshAllItems()
                BuryDataManager.getInstance().eventUb(pageName, "CloseEffectiveSwitch2")
            } else {
                binding.switchFilterValid.toggleSwitch(true)
                binding.tvFilterValid.setTextColor(ContextCompat.getColor(it.context, R.color.base_orange))
                refreshFilteredItems()
                BuryDataManager.getInstance().eventUb(pageName, "OpenEffectiveSwitch2")
            }
        }
        // Here isOpened is read as the state after the tap, so opened means the filter was just
        // turned on.
        binding.switchFilterValid.setOnClickListener {
            if (binding.switchFilterValid.isOpened) {
                binding.tvFilterValid.setTextColor(ContextCompat.getColor(it.context, R.color.base_orange))
                refreshFilteredItems()
                BuryDataManager.getInstance().eventUb(pageName, "OpenEffectiveSwitch2")
            } else {
                binding.tvFilterValid.setTextColor(ContextCompat.getColor(it.context, R.color.grey_3))
                refreshAllItems()
                BuryDataManager.getInstance().eventUb(pageName, "CloseEffectiveSwitch2")
            }
        }
    }

    /**
     * 追加全部数据
     * */
    private fun appendAllItems(tempList: List<Any>) {
        // The same items instance is reassigned so the adapter shows the full list again if it was
        // on filteredItems.
        items.addAll(tempList)

        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * 筛选有效课程数据
     * */
    private fun filterValidItems(tempList: List<Any>) {
        // New rows also go into items so turning the filter off later shows them.
        items.addAll(tempList)
        // Starts from the last date title already shown, so a date continued from the previous
        // page gets no second title.
        var lessonDate = (filteredItems.findLast { it is MateLessonDateTitleBean } as MateLessonDateTitleBean?)?.lessonDate ?: ""

        tempList.forEach {
            if (it is MateReserveListItemBean && it.isValidCourse) {
                if (it.lessonDate != lessonDate) {
                    filteredItems.add(MateLessonDateTitleBean(it.lessonDate))
                    lessonDate = it.lessonDate
                }
                filteredItems.add(it)
            }
        }

        adapter.items = filteredItems
        adapter.notifyDataSetChanged()
    }

    /**
     * 刷新全部数据
     * */
    private fun refreshAllItems() {
        // Shows the empty view only when items has no rows at all, then scrolls to the top.
        if (netError) {
            return
        }

        if (items.isEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            binding.llEmpty.visibility = View.GONE
        }

        adapter.items = items
        adapter.notifyDataSetChanged()
        binding.rvMateHistoryList.scrollToPosition(0)
    }

    /**
     * 刷新筛选后的有效课程列表
     * */
    private fun refreshFilteredItems() {
        if (netError) {
            return
        }
        // Rebuilds from scratch; e.g. items [title A, valid a1, invalid a2, title B, invalid b1]
        // gives [title A, a1], and B is dropped because it has no valid course.
        filteredItems.clear()

        var lessonDate = ""

        items.forEach {
            if (it is MateReserveListItemBean && it.isValidCourse) {
                if (it.lessonDate != lessonDate) {
                    filteredItems.add(MateLessonDateTitleBean(it.lessonDate))
                    lessonDate = it.lessonDate
                }
                filteredItems.add(it)
            }
        }

        adapter.items = filteredItems
        adapter.notifyDataSetChanged()

        // The empty view is shown when no valid course exists even if items is not empty.
        if (filteredItems.isEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            binding.llEmpty.visibility = View.GONE
            binding.rvMateHistoryList.scrollToPosition(0)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment must be hosted by MateReservationAndHistoryActivity; the cast throws
        // otherwise.
        val activity = context as MateReservationAndHistoryActivity
        babyId = activity.babyId
        currentCenterId = activity.currentCenterId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection and attachView must come before doChangeCenterOrRefresh, which calls
        // mPresenter.
        MainApplication.getInstance().baseComponent.inject(this)
        mPresenter.attachView(this)
        initView()
        bindListeners()

        // First load of page 1 plus the total, once views and listeners are ready.
        doChangeCenterOrRefresh()
    }

    override fun onPause() {
        super.onPause()
        // Saved here so that initView restores the same filter state the next time this page is
        // created.
        MateDataSingleton.historyAbleSwitch = binding.switchFilterValid.isOpened
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the presenter so later callbacks do not reach this fragment's released views.
        mPresenter.detachView()
    }

    override fun shouldShowBtn(): Boolean {
        return false
    }

    override fun getTotalConsumeTimeSuccess(num: Int) {
        // Builds the label from the count; e.g. 5 gives "活动耗课数量：5节".
        binding.tvTotalConsume.text = "活动耗课数量：" + num + "节"
    }
}
