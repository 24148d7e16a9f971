/*
 * Shows the lessons for one day in a RecyclerView, with a filter switch that flips between every
 * lesson and only those that can be booked or queued. The parent CourseTimeTableFragment drives
 * it: it calls refreshData with the day's lessons, and it supplies the baby list, the selected
 * baby, the network-error state and reloading. refreshData fills displayItems with the optional
 * banner followed by the lesson rows. showAvailableLessons builds filteredItems from displayItems,
 * so refreshData must run before either show method has anything to display. Item clicks record an
 * event and open the reserve or queue screen, or fetch and show the lesson detail dialog.
 */
package com.cylebex.enlighten.fragment.schedule.crm

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.schedule.crm.reserve.CrmCourseOpActivity
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.bean.crm.CrmEmptyLessonBean
import com.cylebex.enlighten.bean.crm.CrmLessonListItemBean
import com.cylebex.enlighten.bean.crm.CrmLessonListItemInnerBean
import com.cylebex.enlighten.bean.crm.DataSingleton
import com.cylebex.enlighten.databinding.FragmentMateCenterListBinding
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.itemview.common.LessonEmptyItemBinder
import com.cylebex.enlighten.itemview.common.OnCenterLessonItemClickListener
import com.cylebex.enlighten.itemview.crm.CrmCenterLessonViewBinder
import com.cylebex.enlighten.itemview.crm.CrmItemBannerBinder
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.view.WrapContentLinearLayoutManager
import com.cylebex.enlighten.view.crm.CrmCourseDetailDialog

/**
 * Description: 单个日期下的课程列表
 */
class CenterLessonListFragment : BaseFragment(), OnCenterLessonItemClickListener<CrmLessonListItemInnerBean> {

    /**
     * Set in getContentView and cleared in onDestroy; methods dereference it with !!, so they must
     * only run between those two calls.
     */
    private var binding: FragmentMateCenterListBinding? = null
    /**
     * Created once, on first use; if context is null at that moment, lazy caches the null and the
     * dialog stays null afterwards.
     */
    private val courseDetailDialog by lazy {
        context?.let { CrmCourseDetailDialog(it) }
    }
    lateinit var adapter: MultiTypeAdapter
    /**
     * Rebuilt on every showBabyPicker call and kept so the custom layout's buttons can reach it.
     */
    var pickerBaby: OptionsPickerView<Any>? = null
    /**
     * Unfiltered source for the day: the top banner (if any) first, then every lesson row passed
     * to refreshData.
     */
    val displayItems = ArrayList<Any>()
    /**
     * Derived from displayItems by showAvailableLessons; may end up as banner, empty marker and
     * copies of all rows when nothing matches.
     */
    val filteredItems = ArrayList<Any>()

    override fun getContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMateCenterListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListeners()
    }

    /**
     * Registers binders for lesson rows, banners and the empty marker, and stores the adapter so
     * the show methods can swap its item list.
     */
    fun initView() = binding!!.run {
        rvMateCenterList.layoutManager = WrapContentLinearLayoutManager(context)
        MultiTypeAdapter().apply {
            register(CrmLessonListItemBean::class.java, CrmCenterLessonViewBinder(pageName, this@CenterLessonListFragment))
            register(CommonBannerInfo::class.java, CrmItemBannerBinder())
            register(CrmEmptyLessonBean::class.java, LessonEmptyItemBinder())
        }.also {
            this@CenterLessonListFragment.adapter = it
            rvMateCenterList.adapter = it
        }
        // Makes the expression body return Unit instead of the adapter produced by also.
        Unit
    }

    fun bindListeners() {
        binding!!.apply {
            // The switch's state is set by the clFilter handler below, which toggles it explicitly
            // on each tap.
            switchAble.isEnabled = false
            clFilter.setOnClickListener {
                // Tapping the row inverts the switch: open becomes closed with grey text and all
                // lessons; closed becomes open with orange text and only available lessons.
                if (switchAble.isOpened) {
                    switchAble.toggleSwitch(false)
                    tvFilterAble.setTextColor(ContextCompat.getColor(
                        it.context,
                        R.color.grey_3
                    ))
                    showUnfilteredLessons()
                } else {
                    switchAble.toggleSwitch(true)
                    tvFilterAble.setTextColor(ContextCompat.getColor(
                        it.context,
                        R.color.base_orange
                    ))
                    showAvailableLessons()
                }
            }
            switchAble.setOnClickListener {
                if (switchAble.isOpened) {
                    tvFilterAble.setTextColor(ContextCompat.getColor(
                        it.context,
                        R.color.base_orange
                    ))
                    showAvailableLessons()
                } else {
                    showUnfilteredLessons()
                    tvFilterAble.setTextColor(ContextCompat.getColor(
                        it.context,
                        R.color.grey_3
                    ))
                }
            }
            // Pull-to-refresh reloads through the parent; the spinner is stopped by
            // closeHeaderOrFooter from refreshData or showNetError.
            refreshLayout.setOnRefreshListener {
                if (parentFragment is CourseTimeTableFragment) {
                    (parentFragment as CourseTimeTableFragment).refreshUnityData()
                }
            }
            tvBabyName.setOnClickListener {
                parentFragment?.let {
                    if (it is CourseTimeTableFragment) {
                        val babyList = it.babyList
                        // The picker only opens with two or more babies, which matches refreshData
                        // showing the arrow only when size > 1.
                        if (babyList != null && babyList.size > 1) {
                            showBabyPicker()
                        }
                    }
                }
            }

            // The filter starts on, so the first refreshData shows available lessons whenever the
            // filter row is visible.
            switchAble.toggleSwitch(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Requires the parent to be CourseTimeTableFragment; the unchecked cast throws otherwise.
     */
    fun refreshData(crmLessonListItemBean: List<CrmLessonListItemBean>?) {
        val currentBabyPosition = (this.parentFragment as CourseTimeTableFragment).currentBabyPosition

        if (DataSingleton.centerConfig.reservation.ableBook == 1 && DataSingleton.isReserveRange && !DataSingleton.currentIsHoliday) {
            binding!!.clFilter.visibility = View.VISIBLE
        } else {
            binding!!.clFilter.visibility = View.GONE
        }

        val babyList = (this.parentFragment as CourseTimeTableFragment).babyList
        // If the baby list is null, empty, or the position is past its end, nothing below runs:
        // the list, empty view and refresh spinner stay as they were.
        babyList?.takeIf { it.isNotEmpty() && currentBabyPosition <= it.size - 1 }?.run {
            if (size > 1) binding!!.itvBabyNameArrow.visibility =
                View.VISIBLE else binding!!.itvBabyNameArrow.visibility = View.GONE
            binding!!.tvBabyName.text = this[currentBabyPosition].babyName

            closeHeaderOrFooter()
            binding!!.llNetError.visibility = View.GONE

            displayItems.clear()
            // The banner goes in first so it stays at the top of both the full and the filtered
            // list.
            DataSingleton.topBanner?.let { displayItems.add(it) }

            if (crmLessonListItemBean.isNullOrEmpty()) {
                binding!!.llEmpty.visibility = View.VISIBLE
                // The empty text says no bookable lessons when the filter is in effect, and no
                // lessons scheduled otherwise.
                if (binding!!.switchAble.isOpened && binding!!.clFilter.visibility == View.VISIBLE) binding!!.tvEmpty.text =
                    "暂无可约课程\n请切换日期查看" else binding!!.tvEmpty.text = "当天未安排课程\n请切换日期查看"
                // With no lessons the adapter gets displayItems (just the banner, or nothing)
                // directly, so the show methods and their tracking calls are skipped.
                adapter.items = displayItems
                adapter.notifyDataSetChanged()
            } else {
                binding!!.llEmpty.visibility = View.GONE
                displayItems.addAll(crmLessonListItemBean)
                if (binding!!.switchAble.isOpened && binding!!.clFilter.visibility == View.VISIBLE) showAvailableLessons() else showUnfilteredLessons()
            }
        }
    }

    fun showNetError() {
        binding!!.llEmpty.visibility = View.GONE
        binding!!.llNetError.visibility = View.VISIBLE
        closeHeaderOrFooter()
    }

    fun showUnfilteredLessons() {
        // While the parent reports a network error, the list and empty view are left unchanged and
        // no tracking event is sent.
        if ((parentFragment as CourseTimeTableFragment).isNetError) {
            return
        }
        (parentFragment as CourseTimeTableFragment).buryCloseReserveSwitch()
        // Counts as content only if the list holds more than a lone banner: [banner] shows the
        // empty view, [banner, row] hides it.
        if (displayItems.isNotEmpty() && (displayItems.size != 1 || displayItems[0] !is CommonBannerInfo)) {
            binding!!.llEmpty.visibility = View.GONE
        } else {
            binding!!.tvEmpty.text = "当天未安排课程\n请切换日期查看"
            binding!!.llEmpty.visibility = View.VISIBLE
        }
        adapter.items = displayItems
        adapter.notifyDataSetChanged()
        binding!!.rvMateCenterList.scrollToPosition(0)
    }

    fun showAvailableLessons() {
        if ((parentFragment as CourseTimeTableFragment).isNetError) {
            return
        }
        (parentFragment as CourseTimeTableFragment).buryOpenReserveSwitch()
        filteredItems.clear()
        displayItems.forEach {
            // 筛选过程中出现Banner则全部添加
            if (it is CommonBannerInfo) {
                filteredItems.add(it)
            }
            // 非假期时只保留时间段内可约或可排队的子项
            if (it is CrmLessonListItemBean && !DataSingleton.currentIsHoliday) {
                val innerBeans = ArrayList<CrmLessonListItemInnerBean>()
                it.list.forEach { innerBean ->
                    // 可约筛选 || 当前不可约但可排队
                    if (innerBean.lessonStatus == "canOrder" && innerBean.ableBook || innerBean.ableLineUp && (innerBean.lessonStatus == "canQueue" || innerBean.lessonStatus == "queueCancel")) {
                        innerBeans.add(innerBean)
                    }
                }
                if (innerBeans.isNotEmpty()) {
                    // A new row with the same times and only the kept items, so the beans in
                    // displayItems keep their full lists.
                    filteredItems.add(CrmLessonListItemBean(it.startTime, it.endTime, innerBeans))
                }
            }
        }
        adapter.items = filteredItems
        adapter.notifyDataSetChanged()

        // Same content test as in showUnfilteredLessons, applied to the filtered result.
        if (!filteredItems.isNullOrEmpty() && (filteredItems.size != 1 || filteredItems[0] !is CommonBannerInfo)) {
            binding!!.llEmpty.visibility = View.GONE
            binding!!.rvMateCenterList.scrollToPosition(0)
        } else {
            // 筛选条件下暂无满足 显示空提示项及全部课程
            if (!displayItems.isNullOrEmpty() && (displayItems.size != 1 || displayItems[0] !is CommonBannerInfo)) {
                binding!!.llEmpty.visibility = View.GONE
                filteredItems.add(CrmEmptyLessonBean())
                displayItems.forEach {
                    if (it is CrmLessonListItemBean) {
                        filteredItems.add(CrmLessonListItemBean(it.startTime, it.endTime, it.list))
                    }
                }
            } else {
                // No lessons at all, so the empty view is shown instead.
                binding!!.tvEmpty.text = "暂无可约课程\n请切换日期查看"
                binding!!.llEmpty.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The options are baby names in babyList order, so options1 indexes babyList directly;
     * setSelectOptions preselects the parent's current baby.
     */
    fun showBabyPicker() {
        pickerBaby = OptionsPickerBuilder(context) { options1, options2, options3, v ->
            (parentFragment as CourseTimeTableFragment).babyList?.let {

                (parentFragment as CourseTimeTableFragment).currentBabyPosition = options1
                (parentFragment as CourseTimeTableFragment).currentBabyId = it[options1].babyId
                (parentFragment as CourseTimeTableFragment).buryClickBaby((parentFragment as CourseTimeTableFragment).babyList?.size
                    ?: 0, it[options1].babyName)
                // Also stored globally because onViewDetail reads the baby id from DataSingleton.
                DataSingleton.currentBabyId = it[options1].babyId

                binding!!.tvBabyName.text = it[options1].babyName
            }
            Unit
        }
            .setContentTextSize(17)
            .setSelectOptions((parentFragment as CourseTimeTableFragment).currentBabyPosition)
            .setLineSpacingMultiplier(2.4f)
            .setLayoutRes(R.layout.pickerview_custom_options
            ) { v ->
                v.findViewById<TextView>(R.id.tv_finish).setOnClickListener {
                    // returnData passes the selected index to the builder callback, which updates
                    // the parent's position and id before refreshUnityData reloads for the new
                    // baby.
                    pickerBaby?.returnData()
                    (parentFragment as CourseTimeTableFragment).refreshUnityData()
                    pickerBaby?.dismiss()
                }
                v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { pickerBaby?.dismiss() }
            }.build()
        val datas: MutableList<Any> = ArrayList()
        (parentFragment as CourseTimeTableFragment).babyList?.forEach {
            datas.add(it.babyName)
        }
        pickerBaby?.setPicker(datas)
        pickerBaby?.show()
    }

    /**
     * Only forwards to the listener's default.
     */
    override fun onItemCourseForExchangeClick(bean: CrmLessonListItemInnerBean) {
        super.onItemCourseForExchangeClick(bean)
    }

    /**
     * Records a ClickQueue event with course code, name and tab, then opens the queue flow if an
     * activity is attached.
     */
    override fun onQueueItemClick(item: CrmLessonListItemInnerBean) {
        bury(
                "ClickQueue",
                ArrayMap<String, Any?>().apply {
                    put("CourseCode", item.courseCode)
                    put("CourseName", item.courseName)
                    put("TabName", "Schedule")
                })
        activity?.let {
            CrmCourseOpActivity.startQueue(it, item)
        }
    }

    /**
     * Same as onQueueItemClick but records ClickReserve and opens the reserve flow.
     */
    override fun onReserveItemClick(item: CrmLessonListItemInnerBean) {
        bury(
                "ClickReserve",
                ArrayMap<String, Any?>().apply {
                    put("CourseCode", item.courseCode)
                    put("CourseName", item.courseName)
                    put("TabName", "Schedule")
                })
        activity?.let {
            CrmCourseOpActivity.startReserve(it, item)
        }
    }

    override fun onViewDetail(item: CrmLessonListItemInnerBean) {
        // Fetches the full lesson for the current baby, centre and lesson id; loading shows on
        // subscribe and is hidden in onFinish.
        RetrofitUtils.getDefaultApi().getCrmBookCourseInfo(DataSingleton.currentBabyId, (parentFragment as CourseTimeTableFragment).currentCenterId, item.lessonId)
            .compose(RxUtils.io_main())
            .doOnSubscribe { showLoading() }
            .subscribe(object : CommonObserver<BaseResponse<CrmLessonListItemInnerBean>>() {
                override fun onFinish() {
                    super.onFinish()
                    hideLoading()
                }

                override fun onSuccess(t: BaseResponse<CrmLessonListItemInnerBean>?) {
                    val currentItem = t?.data ?: return
                    // The parent may have changed by the time the response arrives; the bail-out
                    // also guards the casts below.
                    if (parentFragment !is CourseTimeTableFragment) return
                    // The detail response gets the tapped item's ableAge before being shown.
                    currentItem.ableAge = item.ableAge
                    (parentFragment as CourseTimeTableFragment).buryClickScheduleCourse(currentItem)
                    (parentFragment as CourseTimeTableFragment).buryDisplayCourseInformationPopup()
                    context?.let {
                        courseDetailDialog?.run {
                            show(
                                    currentItem,
                                    pageName
                            )
                        }
                        // Replaced on every show; records that the information popup was closed.
                        courseDetailDialog?.setOnDismissListener { di -> (parentFragment as CourseTimeTableFragment).buryCloseCourseInformationPopup() }
                    }
                }

                override fun onFail(errorMsg: ApiException?) {
                    // Failures only show a short toast; the dialog is not opened.
                    ToastUtils.showErrorShortMessage(errorMsg?.msg)
                }
            })
    }

    /**
     * Stops the pull-to-refresh animation; called whenever new data or a network error is shown.
     */
    fun closeHeaderOrFooter() {
        binding!!.refreshLayout.finishRefresh()
    }

    override fun getPageName(): String {
        // Page name passed to the lesson binder and the detail dialog.
        return "MiniSchedule"
    }
}
