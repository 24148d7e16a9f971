/*
 * Shows a paged history of a child's lessons at the current center, grouped under date titles,
 * with deduction titles merged in by date and a switch that narrows the list to valid courses
 * only. On view creation the fragment sets up the list, then asks the presenter for page 1 and the
 * total consumed count. Presenter callbacks either replace or append to `items`, and `validItems`
 * is derived from `items` whenever the switch is on. `deductList` is shared, pending state:
 * `addDateTitle` removes entries as it passes their dates, so deduction titles appear only if that
 * list was filled before the page arrived.
 */
package com.cylebex.enlighten.fragment.schedule.crm.history

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.schedule.crm.CrmReservationAndHistoryActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.crm.CrmLessonDateTitleBean
import com.cylebex.enlighten.bean.crm.CrmReserveListItemBean
import com.cylebex.enlighten.bean.crm.CrmReserveOrHistoryListBean
import com.cylebex.enlighten.bean.crm.DataSingleton
import com.cylebex.enlighten.bean.crm.DeductBean
import com.cylebex.enlighten.databinding.FragmentMateHistoryCourseBinding
import com.cylebex.enlighten.itemview.crm.CrmLessonDateTitleItemBinder
import com.cylebex.enlighten.itemview.crm.CrmReserveItemBinder
import com.cylebex.enlighten.mvp.contract.CrmReserveAndHistoryContract
import com.cylebex.enlighten.mvp.contract.CrmReserveAndHistoryPresenter
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.isNotEmpty
import kotlin.Lazy

/**
 * 历史课程列表，可切换为只显示有效课程
 */
class CrmHistoryCourseFragment : CrmReserveAndHistoryBaseFragment(), CrmReserveAndHistoryContract.View {
    /**
     * Assigned in getContentView and used by every later method, so none of them may run before
     * the view is inflated.
     */
    private lateinit var binding: FragmentMateHistoryCourseBinding
    /**
     * 标记是否有网络错误，有网络错误不做数据刷新
     */
    private var hasNetError = false
    /**
     * 标记当前请求是否为加载更多
     */
    private var loadingMore = false
    /**
     * The presenter is built and attached on its first read through `presenter`, which is normally
     * the request in doChangeCenterOrRefresh.
     */
    private val presenterLazy: Lazy<CrmReserveAndHistoryPresenter> = lazy {
        CrmReserveAndHistoryPresenter().apply { attachView(this@CrmHistoryCourseFragment) }
    }

    override fun getPageName(): String {
        return "HistoryCourse"
    }

    override fun shouldShowBtn(): Boolean {
        return false
    }

    override fun getContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMateHistoryCourseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as CrmReservationAndHistoryActivity).let {
            babyId = it.babyId
            currentCenterId = it.currentCenterId
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading `presenter` here creates the presenter if it does not exist yet.
        presenter.detachView()
    }

    override fun onPause() {
        super.onPause()
        // Persisting the switch lets initView restore the same filter when the fragment is shown
        // again.
        DataSingleton.historyAbleSwitch = binding.switchFilterValid.isOpened
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListeners()
        // After onDestroyView has detached the presenter, a recreated view must reattach it; on a
        // first creation the lazy block attaches it instead.
        if (presenterLazy.isInitialized()) presenter.attachView(this)
        doChangeCenterOrRefresh()
    }

    override fun doChangeCenterOrRefresh() {
        // A refresh or center change always restarts at page 1, and the result replaces the list
        // instead of appending to it.
        pageNo = 1
        requestList(false)
        presenter.getTotalConsumeTime(babyId, currentCenterId)
    }

    override fun getTotalConsumeTimeSuccess(num: Float) {
        binding.tvTotalConsume.text = "活动耗课数量：${num}节"
    }

    override fun getCrmFail(message: String?) {
        ToastUtils.showErrorShortMessage(message)
        // Load-more increments pageNo before it requests, so a failed page is rolled back. For
        // example, a failed page 3 returns pageNo to 2, and the next load-more asks for 3 again.
        if (loadingMore) {
            loadingMore = false
            pageNo--
        }
        binding.refreshLayout.closeHeaderOrFooter()
    }

    override fun getDeductListSuccess(deductList: List<DeductBean>?) {
        super.getDeductListSuccess(deductList)
        // The deduction list is replaced, not merged, so titles left over from an earlier response
        // are dropped.
        this.deductList.clear()
        if (deductList != null) {
            this.deductList.addAll(deductList)
        }
    }

    override fun getNetError() {
        // While this flag is set, toggling the filter neither redraws the list nor changes the
        // empty view, so the error view stays visible. The next successful list response clears
        // it.
        hasNetError = true
        if (loadingMore) {
            loadingMore = false
            pageNo--
        }
        binding.llEmpty.visibility = View.GONE
        binding.llNetError.visibility = View.VISIBLE
        binding.refreshLayout.closeHeaderOrFooter()
    }

    override fun getReserveOrHistoryListSuccess(
        isLoadMore: Boolean,
        crmReserveOrHistoryList: List<CrmReserveOrHistoryListBean>?
    ) {
        hasNetError = false
        // Clearing loadingMore here means a later failure cannot roll back a page that already
        // loaded.
        loadingMore = false
        if (isLoadMore) {
            appendReserveList(crmReserveOrHistoryList)
        } else {
            replaceReserveList(crmReserveOrHistoryList)
        }
    }

    /**
     * 全部数据
     */
    private val items = arrayListOf<Any>()
    val adapter: MultiTypeAdapter = MultiTypeAdapter()
    /**
     * 1-based page index, sent with pageSize on every list request.
     */
    var pageNo = 1
    val pageSize = 10
    val type: String = "history"

    /**
     * 只包含有效课程的数据
     */
    private val validItems = arrayListOf<Any>()
    /**
     * Pending deduction dates. addDateTitle turns each one into a title once a lesson date at or
     * before it is reached, then drops it.
     */
    private val deductList = arrayListOf<DeductBean>()
    private fun addDateTitle(targetList: ArrayList<Any>, date: String) {
        // Shadows the field: a copy of the deductions strictly later than `date`, which are
        // emitted as their own titles ahead of this date's title.
        val deductList = ArrayList(deductList.filter {
            // 添加 起始日期 与 拿数据日期 之间已到期的日期
            it.date > date
        })
        // Looked up before the removal below, because that removal also deletes the entry equal to
        // `date`. Example: deduction dates 9, 7 and 5 with lesson date 7 add title 9, then title 7
        // carrying deduction 7's text, and leave only 5 pending.
        val filterBean = this.deductList.firstOrNull { it.date == date }
        // removeIf requires API 24; the Kotlin removeAll extension removes the same entries on
        // older versions.
        if (Build.VERSION.SDK_INT >= 24) {
            /**
             * 移除已经处理过的
             */
            this.deductList.removeIf {
                it.date >= date
            }
        } else {
            this.deductList.removeAll { it.date >= date }
        }
        if (deductList.isNotEmpty()) {
            deductList.forEach {
                targetList.add(
                    CrmLessonDateTitleBean(
                        it.date,
                        it.deductTitle,
                        (activity as CrmReservationAndHistoryActivity).centerName)
                )
            }
        }
        // Always added. Without a matching deduction the deduction text is empty, and the
        // valid-only filter later drops such titles.
        targetList.add(
            CrmLessonDateTitleBean(
                date,
                filterBean?.deductTitle ?: "",
                (activity as CrmReservationAndHistoryActivity).centerName
            )
        )
    }

    private fun initView() {
        // 按保存的开关状态设置筛选样式
        if (DataSingleton.historyAbleSwitch) {
            binding.switchFilterValid.toggleSwitch(true)
            binding.tvFilterValid.setTextColor(
                ContextCompat.getColor(
                    binding.tvFilterValid.context,
                    R.color.base_orange
                )
            )
        } else {
            binding.switchFilterValid.toggleSwitch(false)
            binding.tvFilterValid.setTextColor(
                ContextCompat.getColor(binding.tvFilterValid.context,
                    R.color.grey_3)
            )
        }
        binding.rvMateHistoryList.layoutManager = LinearLayoutManager(context)
        // The adapter's backing list is switched between `items` and `validItems` according to the
        // filter.
        adapter.items = items
        adapter.register(
            CrmReserveListItemBean::class.java, CrmReserveItemBinder(pageName, this, true, true)
        )
        adapter.register(CrmLessonDateTitleBean::class.java, CrmLessonDateTitleItemBinder())
        binding.rvMateHistoryList.adapter = adapter
    }

    private fun appendReserveList(
        beanList: List<CrmReserveOrHistoryListBean>?
    ) {
        // An empty page marks the footer as having no more data.
        if (beanList.isNullOrEmpty()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.refreshLayout.finishLoadMore()
        }

        /**
         * 找出上一页最后一个日期标题，以便和加载更多进行 日期title 比较
         * 防止 下一页数据的 第一个 title 重复
         */
        val lastTitle = items.findLast {
            it is CrmLessonDateTitleBean
        }

        val tempItems = ArrayList<Any>()
        if (!beanList.isNullOrEmpty()) {
            // A title is added only for beans whose date differs from the previous page's last
            // title, so a day split across two pages keeps a single heading.
            lastTitle?.run {
                beanList.forEach {
                    ((this as CrmLessonDateTitleBean).lessonDate).let { lessonDate ->
                        if (lessonDate != it.lessonDate) {
                            addDateTitle(tempItems, it.lessonDate)
                        }
                    }
                    it.list?.run {
                        this.forEach { first ->
                            first.books?.forEach { second ->
                                second.isFirst = true
                                tempItems.add(second)
                            }
                        }
                    }
                }
            } ?: run {
                beanList.forEach {
                    addDateTitle(tempItems, it.lessonDate)
                    it.list?.run {
                        this.forEach { first ->
                            first.books?.forEach { second ->
                                second.isFirst = true
                                tempItems.add(second)
                            }
                        }
                    }
                }
            }
        } else {
            /**
             * 当返回没有数据时，显示剩余的扣课日期标题
             */
            if (deductList.isNotEmpty()) {
                deductList.forEach {
                    tempItems.add(
                        CrmLessonDateTitleBean(
                            it.date,
                            it.deductTitle,
                            (activity as CrmReservationAndHistoryActivity).centerName
                        )
                    )
                }
            }
        }

        // Both branches add the page to `items`. With the switch on, it is also filtered into
        // `validItems`, which is then displayed.
        if (binding.switchFilterValid.isOpened) {
            appendValidItems(tempItems)
        } else {
            appendAllItems(tempItems)
        }
    }

    private fun replaceReserveList(
        beanList: List<CrmReserveOrHistoryListBean>?
    ) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.resetNoMoreData()
        binding.llNetError.visibility = View.GONE

        // On an empty result `items` is shown directly even when the valid-only switch is on,
        // because `validItems` is not rebuilt on that path.
        items.clear()

        if (beanList.isNullOrEmpty()) {
            if (deductList.isNotEmpty()) {
                binding.llEmpty.visibility = View.GONE
                deductList.forEach {
                    items.add(
                        CrmLessonDateTitleBean(
                            it.date,
                            it.deductTitle,
                            (activity as CrmReservationAndHistoryActivity).centerName
                        )
                    )
                }
            } else {
                binding.llEmpty.visibility = View.VISIBLE
            }
            adapter.items = items
            adapter.notifyDataSetChanged()
        } else {
            binding.llEmpty.visibility = View.GONE

            beanList.forEach {
                addDateTitle(items, it.lessonDate)
                it.list?.forEach { first ->
                    first.books?.forEach { second ->
                        second.isFirst = true
                        items.add(second)
                    }
                }
            }


            if (binding.switchFilterValid.isOpened) {
                refreshValidItems()
            } else {
                refreshAllItems()
            }
        }
    }

    private fun requestList(loadMore: Boolean) {
        // Recorded so the failure callbacks know whether pageNo needs rolling back.
        loadingMore = loadMore
        if (loadMore) {
            presenter.getReserveOrHistoryList(true, babyId, currentCenterId, type, pageNo, pageSize)
        } else {
            presenter.getReserveOrHistoryListRefresh(false, babyId, currentCenterId, type, pageNo, pageSize)
        }
    }

    private fun bindListeners() {
        binding.refreshLayout.setOnRefreshListener {
            doChangeCenterOrRefresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; getCrmFail and getNetError undo it if the page
            // fails.
            pageNo ++

            requestList(true)
        }
        // Tapping the row flips the switch by code and then applies the matching list, text colour
        // and analytics event.
        binding.clFilter.setOnClickListener {
            if (binding.switchFilterValid.isOpened) {
                binding.switchFilterValid.toggleSwitch(false)
                binding.tvFilterValid.setTextColor(
                    ContextCompat.getColor(it.context,
                        R.color.grey_3)
                )
                refreshAllItems()
                BuryDataManager.getInstance().eventUb(pageName, "CloseEffectiveSwitch2")
            } else {
                binding.switchFilterValid.toggleSwitch(true)

                binding.tvFilterValid.setTextColor(
                    ContextCompat.getColor(it.context,
                        R.color.base_orange)
                )
                refreshValidItems()
                BuryDataManager.getInstance().eventUb(pageName, "OpenEffectiveSwitch2")
            }
        }
        binding.switchFilterValid.setOnClickListener {
            // This listener does not flip the switch itself; it acts on whatever isOpened holds
            // when it runs.
            if (binding.switchFilterValid.isOpened) {
                binding.tvFilterValid.setTextColor(
                    ContextCompat.getColor(it.context,
                        R.color.base_orange)
                )
                refreshValidItems()
                BuryDataManager.getInstance().eventUb(pageName, "OpenEffectiveSwitch2")
            } else {
                binding.tvFilterValid.setTextColor(
                    ContextCompat.getColor(it.context,
                        R.color.grey_3)
                )
                refreshAllItems()
                BuryDataManager.getInstance().eventUb(pageName, "CloseEffectiveSwitch2")
            }
        }
    }

    /**
     * Appends without touching the empty view or the scroll position, so the user stays where they
     * were.
     */
    private fun appendAllItems(tempList: List<Any>) {
        items.addAll(tempList)
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * Extends `validItems` incrementally instead of rebuilding it from all of `items`.
     */
    private fun appendValidItems(tempList: List<Any>) {
        items.addAll(tempList)

        // The date tracker starts from the last valid course already shown, so titles are not
        // repeated across pages.
        var dateTemp = (validItems.lastOrNull { it is CrmReserveListItemBean } as? CrmReserveListItemBean)?.lessonDate ?: ""
        tempList.forEach {
            // Only titles that carry deduction text are kept. Plain date titles are regenerated
            // below, and only for dates that have valid courses.
            if (it is CrmLessonDateTitleBean && !TextUtils.isEmpty(it.deductTitle)) {
                validItems.add(it)
            }
            if (it is CrmReserveListItemBean) {
                if (it.isValidCourse) {

                    // Consecutive valid courses on the same date share one generated title.
                    if (it.lessonDate != dateTemp) {
                        validItems.add(
                            CrmLessonDateTitleBean(it.lessonDate)
                        )
                        dateTemp = it.lessonDate
                    }
                    validItems.add(it)
                }
            }
        }

        adapter.items = validItems
        adapter.notifyDataSetChanged()
    }

    private fun refreshAllItems() {
        // Skipped during a network error, so the error view is not covered.
        if (hasNetError) {
            return
        }
        if (items.isEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            binding.llEmpty.visibility = View.GONE
        }
        adapter.items = items
        adapter.notifyDataSetChanged()
        // Returns to the top because the visible list has changed.
        binding.rvMateHistoryList.scrollToPosition(0)
    }

    private fun refreshValidItems() {
        if (hasNetError) {
            return
        }
        // Rebuilt in full from `items`. Example: [title A, invalid A, title B, valid B, valid B],
        // all titles without deduction text, becomes [title B, valid B, valid B].
        validItems.clear()

        var dateTemp = ""
        items.forEach {
            if (it is CrmLessonDateTitleBean && !TextUtils.isEmpty(it.deductTitle)) {
                validItems.add(it)
            }
            if (it is CrmReserveListItemBean) {
                if (it.isValidCourse) {

                    if (it.lessonDate != dateTemp) {
                        validItems.add(
                            CrmLessonDateTitleBean(it.lessonDate)
                        )
                        dateTemp = it.lessonDate
                    }
                    validItems.add(it)
                }
            }
        }

        adapter.items = validItems
        adapter.notifyDataSetChanged()
        // Scrolls to the top only when there is something to show; otherwise the empty view is
        // shown.
        if (validItems.isEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            binding.llEmpty.visibility = View.GONE
            binding.rvMateHistoryList.scrollToPosition(0)
        }
    }

    /**
     * Every read returns the same lazily created instance.
     */
    val presenter: CrmReserveAndHistoryPresenter
        get() = presenterLazy.value
}
