/*
 * Shows a paged list of reserved lessons, grouped under date titles, with a switch that narrows
 * the list to valid courses only. On start, on pull-to-refresh and on a center change, the center
 * config is fetched first, and then page 1 of reservations is requested through the presenter. The
 * presenter reports back through getReserveOrHistoryListSuccess, getMateFail or getNetError.
 * Results are flattened into dataList as title beans followed by item beans. validCourseList is
 * rebuilt or extended from dataList while the switch is open, and the adapter is pointed at
 * whichever of the two lists the switch selects.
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
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.MateCenterConfigBean
import com.cylebex.enlighten.bean.MateDataSingleton
import com.cylebex.enlighten.bean.MateLessonDateTitleBean
import com.cylebex.enlighten.bean.MateReserveListItemBean
import com.cylebex.enlighten.bean.MateReserveOrHistoryListBean
import com.cylebex.enlighten.databinding.FragmentMateReserveCourseBinding
import com.cylebex.enlighten.itemview.mate.MateLessonDateTitleItemBinder
import com.cylebex.enlighten.itemview.mate.MateReserveListItemBinder
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.MateReserveAndHistoryContract
import com.cylebex.enlighten.mvp.presenter.MateReserveAndHistoryPresenter
import com.cylebex.enlighten.util.ToastUtils
import javax.inject.Inject

class MateReserveCourseFragment : MateReserveAndHistoryBaseFragment(), MateReserveAndHistoryContract.View {
    private val reservationType = "reservation"
    /**
     * The 1-based page requested next. The load-more listener raises it before the request, and
     * the failure callbacks lower it again.
     */
    private var pageIndex = 1
    /**
     * True only while a load-more request is in flight, so a failure knows whether pageIndex must
     * be rolled back.
     */
    private var loadMorePending = false
    private val pageSize = 10
    /**
     * Set by getNetError and cleared by any success. While it is true, refreshAllList and
     * refreshValidList do nothing, so toggling the filter cannot hide the network error view.
     */
    private var netErrorOccurred = false
    /**
     * The full flattened list, holding MateLessonDateTitleBean and MateReserveListItemBean entries
     * in server order.
     */
    private val dataList: ArrayList<Any> = ArrayList()
    private val adapter = MultiTypeAdapter()
    /**
     * The filtered copy of dataList: only valid items, each run of one lessonDate headed by its
     * own title bean.
     */
    private val validCourseList: ArrayList<Any> = ArrayList()
    private lateinit var binding: FragmentMateReserveCourseBinding
    private lateinit var reserveListItemBinder: MateReserveListItemBinder
    @Inject lateinit var mPresenter: MateReserveAndHistoryPresenter

    override fun getPageName(): String = "ReservaitonHistoryCourse"

    override fun doChangeCenterOrRefresh() {
        //校区切换，重新获取校配置信息，一键转让是否可用；刷新列表
        val centerId = currentCenterId
        // The config call must succeed before any list request. The exchange flag is pushed into
        // the item binder before rows are drawn.
        RetrofitUtils.getDefaultApi().getMateCenterConfig(centerId)
                .compose(RxUtils.io_main())
                .subscribe(object : CommonObserver<BaseResponse<MateCenterConfigBean>>() {

                    override fun onSuccess(response: BaseResponse<MateCenterConfigBean>?) {
                        // With no config data, the refresh indicator is closed and no list is
                        // loaded, so the old list stays on screen.
                        val mateConfigData = response?.data ?: run {
                            binding.refreshLayout.closeHeaderOrFooter()
                            return
                        }
                        reserveListItemBinder.exchangeAbleBookConfig = mateConfigData.exchange.ableBook
                        // A refresh always starts over from page 1 and drops any pending load-more
                        // state.
                        pageIndex = 1
                        loadMorePending = false
                        loadReserveOrHistory(false)
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        getMateFail(errorMsg?.msg)
                    }
                })
    }

    override fun getTotalConsumeTimeSuccess(num: Int) {
        //不用实现
    }

    private fun appendReserveOrHistory(beanList: List<MateReserveOrHistoryListBean>?) {
        // An empty or null page ends paging: the footer switches to "no more data" until
        // refreshReserveOrHistory resets it.
        if (beanList.isNullOrEmpty()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            return
        }
        binding.refreshLayout.finishLoadMore()
        //获取已有列表中的最后一个时间和课程item
        val titleBean = dataList.lastOrNull {
            it is MateLessonDateTitleBean
        }
        var item = dataList.lastOrNull {
            it is MateReserveListItemBean
        } as MateReserveListItemBean?
        val tempList = ArrayList<Any>()
        if (titleBean != null) {
            for (bean in beanList) {
                // A new date title is added for a bean only when its date differs from the last
                // title already present in dataList.
                if ((titleBean as MateLessonDateTitleBean).lessonDate != bean.lessonDate) {
                    //与已有列表对比时间是否相同，不同添加新时间
                    tempList.add(MateLessonDateTitleBean(bean.lessonDate))
                }
                bean.list?.forEach {
                    //对比item信息
                    if (item == null) {
                        it.first = true
                    } else {
                        // An item is marked first when the previous item differs in lessonDate,
                        // startTime or endTime. Example: previous item 10:00–11:00 and next item
                        // 10:00–11:00 on the same date leaves first untouched. A next item
                        // starting at 11:00 gets first = true. Here the previous item may come
                        // from the earlier page.
                        if (item!!.lessonDate != it.lessonDate || item!!.startTime != it.startTime || item!!.endTime != it.endTime) {
                            it.first = true
                        }
                    }
                    tempList.add(it)
                    item = it
                }
            }
        } else {
            //历史列表为空添加第一条数据。添加日期和Time信息；
            //根据时间对比，给连续的课程添加first标志
            //逻辑待确认
            for (bean in beanList) {
                // This branch runs when dataList holds no title, so every bean gets a title bean.
                tempList.add(MateLessonDateTitleBean(bean.lessonDate))
                bean.list?.forEach {
                    if (item == null) {
                        it.first = true
                    } else {
                        if (item!!.lessonDate != it.lessonDate || item!!.startTime != it.startTime || item!!.endTime != it.endTime) {
                            it.first = true
                        }
                    }
                    tempList.add(it)
                    item = it
                }
            }
        }
        // Only the new rows are passed on. Both paths append them to dataList, and the valid path
        // also extends validCourseList incrementally.
        if (binding.switchFilterValid.isOpened) {
            showValidItems(tempList)
        } else {
            showAllItems(tempList)
        }
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMateReserveCourseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getMateFail(message: String?) {
        if (loadMorePending) {
            // Undoes the increment made by the load-more listener, so the next load-more asks for
            // the same page again.
            pageIndex--
            loadMorePending = false
        }
        ToastUtils.showErrorShortMessage(message)
        binding.refreshLayout.closeHeaderOrFooter()
    }

    override fun getNetError() {
        //网络只显示网络错误
        if (loadMorePending) {
            pageIndex--
            loadMorePending = false
        }
        netErrorOccurred = true
        // The network error view replaces the empty view. The list itself is left as it was.
        binding.llEmpty.visibility = View.GONE
        binding.llNetError.visibility = View.VISIBLE
        binding.refreshLayout.closeHeaderOrFooter()
    }

    override fun getReserveOrHistoryListSuccess(isLoadMore: Boolean, mateReserveOrHistoryList: List<MateReserveOrHistoryListBean>?) {
        netErrorOccurred = false
        loadMorePending = false
        if (isLoadMore) {
            appendReserveOrHistory(mateReserveOrHistoryList)
        } else {
            refreshReserveOrHistory(mateReserveOrHistoryList)
        }
    }

    /**
     * Replaces the whole list with page 1.
     */
    private fun refreshReserveOrHistory(beanList: List<MateReserveOrHistoryListBean>?) {
        binding.refreshLayout.finishRefresh()
        // resetNoMoreData lets load-more work again after an earlier empty page had disabled it.
        binding.refreshLayout.resetNoMoreData()
        binding.llNetError.visibility = View.GONE
        dataList.clear()
        if (beanList.isNullOrEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
            adapter.items = dataList
            adapter.notifyDataSetChanged()
        } else {
            binding.llEmpty.visibility = View.GONE
            // item starts as null, so the first item of a refresh is always marked first.
            var item: MateReserveListItemBean? = null
            beanList.forEach { bean ->
                dataList.add(MateLessonDateTitleBean(bean.lessonDate))
                bean.list?.let { list ->
                    list.forEach {
                        if (item == null) {
                            it.first = true
                        } else {
                            if (item!!.lessonDate != it.lessonDate || item!!.startTime != it.startTime || item!!.endTime != it.endTime) {
                                it.first = true
                            }
                        }
                        dataList.add(it)
                        item = it
                    }
                }
            }
            // The filter state decides which list the adapter shows. refreshValidList rebuilds
            // validCourseList from the new dataList.
            if (binding.switchFilterValid.isOpened) {
                refreshValidList()
            } else {
                refreshAllList()
            }
        }
    }

    private fun loadReserveOrHistory(isLoadMore: Boolean) {
        // reservationType and pageSize are fixed per fragment. Only pageIndex and the center
        // change between calls.
        mPresenter.getReserveOrHistoryList(isLoadMore, babyId, currentCenterId, reservationType, pageIndex, pageSize)
    }

    private fun initView() {
        // Restores the filter switch state that onPause saved in MateDataSingleton, so the filter
        // survives leaving and returning to the page.
        if (MateDataSingleton.reserveAbleSwitch) {
            binding.switchFilterValid.toggleSwitch(true)
            binding.tvFilterValid.setTextColor(ContextCompat.getColor(binding.tvFilterValid.context, R.color.base_orange))
        } else {
            binding.switchFilterValid.toggleSwitch(false)
            binding.tvFilterValid.setTextColor(ContextCompat.getColor(binding.tvFilterValid.context, R.color.grey_3))
        }
        binding.rvMateReserveList.layoutManager = LinearLayoutManager(context)
        adapter.items = dataList
        // reserveListItemBinder is lateinit and is written to by the config callback. This makes
        // initView run before doChangeCenterOrRefresh in onViewCreated.
        reserveListItemBinder = MateReserveListItemBinder(pageName, this)
        adapter.register(MateReserveListItemBean::class.java, reserveListItemBinder)
        adapter.register(MateLessonDateTitleBean::class.java, MateLessonDateTitleItemBinder())
        binding.rvMateReserveList.adapter = adapter
    }

    private fun bindListeners() {
        binding.refreshLayout.setOnRefreshListener { doChangeCenterOrRefresh() }
        binding.refreshLayout.setOnLoadMoreListener {
            // Advanced before the request is sent. getMateFail and getNetError step it back if the
            // request fails.
            pageIndex++
            loadMorePending = true
            loadReserveOrHistory(true)
        }
        // A tap on the filter row toggles the switch in code, so isOpened here is the state before
        // the tap.
        binding.clFilter.setOnClickListener { v ->
            if (binding.switchFilterValid.isOpened) {
                binding.switchFilterValid.toggleSwitch(false)
                binding.tvFilterValid.setTextColor(ContextCompat.getColor(v.context, R.color.grey_3))
                refreshAllList()
                BuryDataManager.getInstance().eventUb(pageName, "CloseEffectiveSwitch")
            } else {
                binding.switchFilterValid.toggleSwitch(true)
                binding.tvFilterValid.setTextColor(ContextCompat.getColor(v.context, R.color.base_orange))
                refreshValidList()
                BuryDataManager.getInstance().eventUb(pageName, "OpenEffectiveSwitch")
            }
        }
        binding.switchFilterValid.setOnClickListener { v ->
            if (binding.switchFilterValid.isOpened) {
                binding.tvFilterValid.setTextColor(ContextCompat.getColor(v.context, R.color.base_orange))
                refreshValidList()
                BuryDataManager.getInstance().eventUb(pageName, "OpenEffectiveSwitch")
            } else {
                binding.tvFilterValid.setTextColor(ContextCompat.getColor(v.context, R.color.grey_3))
                refreshAllList()
                BuryDataManager.getInstance().eventUb(pageName, "CloseEffectiveSwitch")
            }
        }
    }

    private fun showAllItems(tempList: List<Any>) {
        dataList.addAll(tempList)
        adapter.items = dataList
        adapter.notifyDataSetChanged()
    }

    private fun showValidItems(tempList: List<Any>) {
        //将新增数据中的有效课程追加到有效课程列表
        dataList.addAll(tempList)
        // Seeds date with the last valid item's date, so a valid item continuing that date gets no
        // duplicate title. Example: the last valid date is D and the new valid items are D, D, E.
        // A title is added only before E.
        var date = (validCourseList.lastOrNull { it is MateReserveListItemBean } as MateReserveListItemBean?)?.lessonDate ?: ""
        tempList.forEach {
            if (it is MateReserveListItemBean && it.isValidCourse) {
                if (it.lessonDate != date) {
                    validCourseList.add(MateLessonDateTitleBean(it.lessonDate))
                    date = it.lessonDate
                }
                validCourseList.add(it)
            }
        }
        adapter.items = validCourseList
        adapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be MateReservationAndHistoryActivity. Any other context makes this cast
        // throw.
        val activity = context as MateReservationAndHistoryActivity
        babyId = activity.babyId
        currentCenterId = activity.currentCenterId
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated, so no callbacks reach a destroyed view.
        mPresenter.detachView()
    }

    override fun onPause() {
        super.onPause()
        // Saved here and read back in initView.
        MateDataSingleton.reserveAbleSwitch = binding.switchFilterValid.isOpened
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to run before mPresenter is touched. The following calls then attach,
        // build the views, add listeners and load data, in that order.
        MainApplication.getInstance().baseComponent.inject(this)
        mPresenter.attachView(this)
        initView()
        bindListeners()
        doChangeCenterOrRefresh()
    }

    private fun refreshAllList() {
        if (netErrorOccurred) {
            return
        }
        // Shows the empty view when dataList has no entries. In all cases the adapter is switched
        // to dataList and the list is scrolled to the top.
        if (dataList.isNullOrEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            binding.llEmpty.visibility = View.GONE
        }
        adapter.items = dataList
        adapter.notifyDataSetChanged()
        binding.rvMateReserveList.scrollToPosition(0)
    }

    private fun refreshValidList() {
        if (netErrorOccurred) {
            return
        }
        // Rebuilt from scratch out of dataList. date tracks the last title added, so one title
        // precedes each run of valid items sharing a lessonDate.
        validCourseList.clear()
        var date = ""
        dataList.forEach {
            if (it is MateReserveListItemBean && it.isValidCourse) {
                if (it.lessonDate != date) {
                    validCourseList.add(MateLessonDateTitleBean(it.lessonDate))
                    date = it.lessonDate
                }
                validCourseList.add(it)
            }
        }
        adapter.items = validCourseList
        adapter.notifyDataSetChanged()
        // The empty view is shown when no valid course exists, even if dataList has items.
        if (validCourseList.isNullOrEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            binding.llEmpty.visibility = View.GONE
            binding.rvMateReserveList.scrollToPosition(0)
        }
    }
}
