/*
 * Shows a parent's paged list of reserved lessons for one baby at one center, grouped under date
 * titles, with a switch that narrows it to valid courses. The host activity supplies babyId and
 * currentCenterId on attach. Each refresh first fetches the center config; only when that returns
 * data does it reset to page 1 and ask the presenter for the list, whose callbacks then replace or
 * append rows. The full flattened list lives in items and the filtered view in validItems, and the
 * adapter points at one of them depending on the switch, whose position is kept in DataSingleton
 * between onPause and initView.
 */
package com.cylebex.enlighten.fragment.schedule.crm.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.schedule.crm.CrmReservationAndHistoryActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.crm.CrmCenterConfigBean
import com.cylebex.enlighten.bean.crm.CrmLessonDateTitleBean
import com.cylebex.enlighten.bean.crm.CrmReserveListItemBean
import com.cylebex.enlighten.bean.crm.CrmReserveOrHistoryListBean
import com.cylebex.enlighten.bean.crm.DataSingleton
import com.cylebex.enlighten.bean.crm.DeductBean
import com.cylebex.enlighten.databinding.FragmentMateReserveCourseBinding
import com.cylebex.enlighten.itemview.crm.CrmLessonDateTitleItemBinder
import com.cylebex.enlighten.itemview.crm.CrmReserveItemBinder
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.CrmReserveAndHistoryContract
import com.cylebex.enlighten.mvp.contract.CrmReserveAndHistoryPresenter
import com.cylebex.enlighten.util.ToastUtils

/**
 * desc   : 家长端crm已练预约课列表
 */
class CrmReserveCourseFragment : CrmReserveAndHistoryBaseFragment(), CrmReserveAndHistoryContract.View {

    private lateinit var binding: FragmentMateReserveCourseBinding

    /**
     * Attached when first created; onViewCreated attaches again for each new view, matching the
     * detach in onDestroyView.
     */
    private val presenter by lazy { CrmReserveAndHistoryPresenter()
        .also { it.attachView(this) }  }

    /**
     * Sent as the list type on every presenter request.
     */
    private val reserveType = "reservation"
    /**
     * One-based number of the last page received: reset to 1 before each full reload and advanced
     * in appendReserveList only when a non-empty page arrives.
     */
    private var page = 1
    /**
     * Requested size only; the end of the list is detected by an empty page, not by a page shorter
     * than this.
     */
    private val pageSize = 10

    /**
     * Flattened full list: a CrmLessonDateTitleBean followed by that date's CrmReserveListItemBean
     * rows, in server order. It keeps every row even while the filter is on, so switching the
     * filter off can show everything again.
     */
    private val items= arrayListOf<Any>()

    private val adapter=MultiTypeAdapter()

    private var reserveItemBinder: CrmReserveItemBinder?=null

    /**
     * Rebuilt from items by showValidItems or extended by appendFiltered; holds only valid rows
     * plus titles made from those rows' dates, and is what the adapter shows while the switch is
     * opened.
     */
    private val validItems= arrayListOf<Any>()

    /**
     * Set by getNetError and cleared by the next successful list callback; while set, both show
     * functions return at once, so toggling the filter leaves the error view in place.
     */
    private var netErrorShown=false

    override fun getPageName(): String = "ReservaitonHistoryCourse"

    override fun getContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMateReserveCourseBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Casts the host to CrmReservationAndHistoryActivity, so the fragment may only be attached to
     * that activity; the ids copied here are used by every later request.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (context as CrmReservationAndHistoryActivity).also {
            babyId=it.babyId
            currentCenterId=it.currentCenterId
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        initView()
        setListeners()
        doChangeCenterOrRefresh()
    }

    override fun onPause() {
        super.onPause()
        // Read back in initView, so the filter position carries over to the next time this
        // fragment's view is created.
        DataSingleton.reserveAbleSwitch=binding.switchFilterValid.isOpened
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * Restores the saved switch position and label colour before any data loads; the list itself
     * is filtered later, when data arrives.
     */
    private fun initView(){
        if (DataSingleton.reserveAbleSwitch) {
            binding.switchFilterValid.toggleSwitch(true)
            binding.tvFilterValid.setTextColor(
                ContextCompat.getColor(binding.tvFilterValid.context,
                    R.color.base_orange))
        } else {
            binding.switchFilterValid.toggleSwitch(false)
            binding.tvFilterValid.setTextColor(
                ContextCompat.getColor(binding.tvFilterValid.context,
                    R.color.grey_3))
        }

        binding.rvMateReserveList.layoutManager = LinearLayoutManager(context)

        // The adapter starts on items; the show and append functions swap it to validItems or
        // back.
        adapter.items=items

        //注册对象类型和ItemViewBinder
        val itemBinder = CrmReserveItemBinder(pageName, this,true)
        reserveItemBinder = itemBinder
        adapter.register(CrmReserveListItemBean::class.java,itemBinder)
        adapter.register(CrmLessonDateTitleBean::class.java,CrmLessonDateTitleItemBinder())
        binding.rvMateReserveList.adapter=adapter
    }

    private fun setListeners(){
        binding.refreshLayout.setOnRefreshListener {
            doChangeCenterOrRefresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The next page is requested, and page itself advances only once that page arrives. An
            // empty page then ends loading with the no-more-data footer.
            page++
            requestReserveList(true)
            // Undoing right away is possible because the request has already taken the incremented
            // value as an argument.
            page--
        }
        // Tapping the row flips the switch in code and then filters; taps on the switch itself go
        // to the listener below, which reads the state the switch reports.
        binding.clFilter.setOnClickListener {
            if (binding.switchFilterValid.isOpened) {
                binding.switchFilterValid.toggleSwitch(false)
                binding.tvFilterValid.setTextColor(
                    ContextCompat.getColor(it.context,
                        R.color.grey_3))
                showAllItems()
                BuryDataManager.getInstance().eventUb(pageName, "CloseEffectiveSwitch")
            } else {
                binding.switchFilterValid.toggleSwitch(true)
                binding.tvFilterValid.setTextColor(
                    ContextCompat.getColor(it.context,
                        R.color.base_orange))
                showValidItems()
                BuryDataManager.getInstance().eventUb(pageName, "OpenEffectiveSwitch")
            }
        }
        binding.switchFilterValid.setOnClickListener {
            if (binding.switchFilterValid.isOpened) {
                binding.tvFilterValid.setTextColor(
                    ContextCompat.getColor(it.context,
                        R.color.base_orange))
                //过滤有效课
                showValidItems()
                BuryDataManager.getInstance().eventUb(pageName, "OpenEffectiveSwitch")
            } else {
                binding.tvFilterValid.setTextColor(
                    ContextCompat.getColor(it.context,
                        R.color.grey_3))
                //展示全部的数据
                showAllItems()
                BuryDataManager.getInstance().eventUb(pageName, "CloseEffectiveSwitch")
            }
        }
    }

    override fun doChangeCenterOrRefresh() {
        RetrofitUtils.getDefaultApi()
            .getCrmCenterConfig(currentCenterId)
            .compose(RxUtils.io_main())
            .subscribe(object : CommonObserver<BaseResponse<CrmCenterConfigBean>?>() {

                override fun onSuccess(response: BaseResponse<CrmCenterConfigBean>?) {
                    // Without config data no list is requested; otherwise page is reset first so
                    // the request asks for page 1.
                    if(response?.data==null)return

                    page =1
                    requestReserveList(false)
                }

                override fun onFail(errorMsg: ApiException?) {
                    getCrmFail(errorMsg?.msg)
                }
            })
    }

    /**
     * Shows the message and closes whichever of the refresh header or load-more footer is open,
     * leaving the current list untouched.
     */
    override fun getCrmFail(message: String?) {
        ToastUtils.showErrorShortMessage(message)
        binding.refreshLayout.closeHeaderOrFooter()
    }

    /**
     * Both this and the consume-time callback only defer to the base fragment.
     */
    override fun getDeductListSuccess(list: List<DeductBean>?) {
        super.getDeductListSuccess(list)
    }

    override fun getTotalConsumeTimeSuccess(consumeTime: Float) {
        super.getTotalConsumeTimeSuccess(consumeTime)
    }

    override fun getReserveOrHistoryListSuccess(
        isLoadMore: Boolean,
        crmReserveOrHistoryList: List<CrmReserveOrHistoryListBean>?
    ) {
        // A successful result clears the error flag before the list is rebuilt, so the show
        // functions run again.
        netErrorShown=false
        if (isLoadMore) appendReserveList(crmReserveOrHistoryList)
        else replaceReserveList(crmReserveOrHistoryList)
    }

    /**
     * Swaps the empty view for the error view and closes the header or footer; the list contents
     * and page stay as they were.
     */
    override fun getNetError() {
        netErrorShown=true
        binding.llEmpty.visibility = View.GONE
        binding.llNetError.visibility = View.VISIBLE
        binding.refreshLayout.closeHeaderOrFooter()
    }

    /**请求预约列表数据*/
    private fun requestReserveList(isLoadMore: Boolean) {
        presenter.getReserveOrHistoryList(
            isLoadMore, babyId, currentCenterId, reserveType, page, pageSize
        )
    }

    /**替换列表数据*/
    private fun replaceReserveList(beanList: List<CrmReserveOrHistoryListBean>?) {
        // 关闭刷新
        binding.refreshLayout.finishRefresh()
        // A full reload makes load-more available again after an earlier empty page set the
        // no-more-data state.
        binding.refreshLayout.resetNoMoreData()
        binding.llNetError.visibility = View.GONE
        items.clear()
        // 如果返回 null 或者数组为空, 则代表空状态
        if (beanList.isNullOrEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
            adapter.items=items
            adapter.notifyDataSetChanged()
            return
        } else {
            binding.llEmpty.visibility = View.GONE
            // Each date group becomes one title followed by every book in each of its inner lists;
            // an inner entry with null books adds nothing, so a date can end up as a title with no
            // rows.
            for (crmReserveOrHistoryBean in beanList) {
                items.add(CrmLessonDateTitleBean(crmReserveOrHistoryBean.lessonDate))
                val crmInnerBean = crmReserveOrHistoryBean.list
                crmInnerBean?.forEach {
                    it.books?.also { it1-> it1.forEach {crmReserveListItemBean->
                        crmReserveListItemBean.isFirst=true
                    } }?.also { it1-> items.addAll(it1) }
                }
            }
            // The new items are shown through whichever filter is on, which also sets the empty
            // view and scrolls to the top.
            if (binding.switchFilterValid.isOpened) {
                showValidItems()
            } else {
                //展示全部的数据
                showAllItems()
            }
        }
    }

    //展示全部的数据
    private fun showAllItems() {
        if(netErrorShown)return
        if (items.isEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            binding.llEmpty.visibility = View.GONE
        }
        adapter.items=items
        adapter.notifyDataSetChanged()
        // Scrolls to the top because the list was just replaced or re-filtered.
        binding.rvMateReserveList.scrollToPosition(0)
    }

    //展示有效课的信息数据
    private fun showValidItems() {
        if(netErrorShown)return
        validItems.clear()

        // Titles already in items are skipped and rebuilt: a title is added whenever a valid row's
        // lessonDate differs from the last title added. Example: [T(d1), A d1 valid, B d1 invalid,
        // T(d2), C d2 invalid] becomes [T(d1), A], and d2 gets no title because it has no valid
        // row.
        var eachDateTitleLessonDate=""
        items.forEach {
            if(it is CrmReserveListItemBean){
                if (it.isValidCourse) {
                    if(it.lessonDate!=eachDateTitleLessonDate){
                        validItems.add(CrmLessonDateTitleBean(it.lessonDate))
                        eachDateTitleLessonDate=it.lessonDate
                    }
                    validItems.add(it)
                }
            }
        }
        adapter.items=validItems
        adapter.notifyDataSetChanged()

        // The empty view follows the filtered list, so it shows when rows exist but none is valid.
        if (validItems.isEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            binding.llEmpty.visibility = View.GONE
            binding.rvMateReserveList.scrollToPosition(0)
        }
    }

    private fun appendReserveList(beanList: List<CrmReserveOrHistoryListBean>?) {
        // An empty or null page marks the end and leaves page unchanged.
        if (beanList.isNullOrEmpty()) {
            // 没有更多数据了
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            return
        }
        // Advancing only here keeps page equal to the last page actually received.
        page++
        binding.refreshLayout.finishLoadMore()

        // 获取数据日期的最后一天
        val filterIsInstance = items.filterIsInstance<CrmLessonDateTitleBean>()
        val lastTitleDate = filterIsInstance.lastOrNull()

        items.lastOrNull { it is CrmReserveListItemBean }

        val tempList= arrayListOf<Any>()
        for (crmReserveOrHistoryBean in beanList) {
            // Every group is compared with the last title already in items, not with the group
            // before it. Example: with last title d3 and new groups d3 and d4, the d3 rows are
            // added with no title, then T(d4) and its rows follow.
            if (lastTitleDate == null || lastTitleDate.lessonDate != crmReserveOrHistoryBean.lessonDate) {
                tempList.add(CrmLessonDateTitleBean(crmReserveOrHistoryBean.lessonDate))
            }
            val crmInnerBean = crmReserveOrHistoryBean.list
            crmInnerBean?.forEachIndexed { _, it ->
                it.books?.forEach {
                    it.isFirst= true
                    tempList.add(it)
                }
            }
        }
        // Both branches add tempList to items; the filtered branch also extends validItems and
        // shows it.
        if (binding.switchFilterValid.isOpened) {
            //仅仅追加有效课数据
            appendFiltered(tempList)
        } else {
            appendUnfiltered(tempList)
        }

    }

    /**
     * Unlike showAllItems, this neither resets the scroll nor updates the empty view, so the list
     * stays where the footer was.
     */
    private fun appendUnfiltered(tempList: List<Any>) {
        items.addAll(tempList)
        adapter.items=items
        adapter.notifyDataSetChanged()
    }

    private fun appendFiltered(tempList: List<Any>) {
        items.addAll(tempList)

        // Continues from the last title in validItems, so a valid row on that same date joins the
        // existing group instead of getting a second title.
        var eachDateTitleLessonDate=validItems.filterIsInstance<CrmLessonDateTitleBean>().lastOrNull()?.lessonDate ?: ""
        tempList.forEach {
            if(it is CrmReserveListItemBean){
                if (it.isValidCourse) {
                    if(it.lessonDate!=eachDateTitleLessonDate){
                        validItems.add(CrmLessonDateTitleBean(it.lessonDate))
                        eachDateTitleLessonDate=it.lessonDate
                    }
                    validItems.add(it)
                }
            }
        }

        adapter.items=validItems
        adapter.notifyDataSetChanged()
    }
}
