/*
 * Shows one day's center lessons for the selected baby in a list, lets a switch narrow it to
 * bookable lessons, and starts baby switching, lesson detail, queue and reservation flows. Almost
 * every method casts parentFragment to MateCourseTimeTableFragment, which owns the baby list,
 * selected position, ids, chosen date and network-error flag, so hosting it elsewhere makes those
 * casts throw. refreshData rebuilds `items` as an optional top banner followed by lesson rows, and
 * then showAllLessons or showAvailableLessons hands either `items` or the derived `filteredItems`
 * to the adapter. The binding lives from getContentView to onDestroy, and initView must run before
 * refreshData because the adapter is lateinit. Taps and popups send analytics events through
 * BuryDataManager.
 */
package com.cylebex.enlighten.fragment.schedule.mate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.schedule.mate.MateCourseOPActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.bean.MateDataSingleton
import com.cylebex.enlighten.bean.MateLessonInfoBean
import com.cylebex.enlighten.bean.MateLessonListItemBean
import com.cylebex.enlighten.bean.MateLessonListItemInnerBean
import com.cylebex.enlighten.bean.OfflineCourseBanner
import com.cylebex.enlighten.databinding.FragmentMateCenterListBinding
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.itemview.common.OnCenterLessonItemClickListener
import com.cylebex.enlighten.itemview.mate.MateCenterCourseItemBinder
import com.cylebex.enlighten.itemview.mate.MateItemBannerBinder
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.UIUtils
import com.cylebex.enlighten.view.WrapContentLinearLayoutManager
import com.cylebex.enlighten.view.mate.MateCourseDetailDialog

/**
 * Acts as the item click listener for its own list: the course binder is created with `this`, so
 * row taps come back to the overrides below.
 */
class MateCenterLessonListFragment : BaseFragment(), OnCenterLessonItemClickListener<MateLessonListItemInnerBean> {

    /**
     * Every access uses `!!`, so any call that reaches the views after onDestroy nulls this
     * throws.
     */
    private var binding: FragmentMateCenterListBinding? = null

    lateinit var adapter: MultiTypeAdapter

    /**
     * Full content for the day: the banner, when present, is always at index 0, followed by lesson
     * rows. filteredItems is rebuilt from it on each showAvailableLessons call.
     */
    val items: ArrayList<Any> = ArrayList()
    val filteredItems: ArrayList<Any> = ArrayList()

    /**
     * Kept in a field so the finish and cancel handlers in the custom picker layout can reach the
     * instance; a new picker is built on every showBabyPicker.
     */
    var pickerBaby: OptionsPickerView<Any>? = null

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMateCenterListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    fun initView() {
        binding!!.rvMateCenterList.layoutManager = WrapContentLinearLayoutManager(context)
        adapter = MultiTypeAdapter()
        // Two row types: lesson rows and the banner. Any other element type in the list has no
        // binder.
        adapter.register(MateLessonListItemBean::class.java, MateCenterCourseItemBinder(false, this))
        adapter.register(OfflineCourseBanner.Banner::class.java, MateItemBannerBinder())
        binding!!.rvMateCenterList.adapter = adapter
    }

    fun initListeners() {
        // The switch is disabled, so taps on the clFilter container drive it by code. That handler
        // reads isOpened before toggling, so the opened branch turns the filter off.
        binding!!.switchAble.isEnabled = false
        binding!!.clFilter.setOnClickListener {
            if (binding!!.switchAble.isOpened) {
                binding!!.switchAble.toggleSwitch(false)
                binding!!.tvFilterAble.setTextColor(ContextCompat.getColor(it.context, R.color.grey_3))
                showAllLessons()
                buryCloseReserveSwitch()
            } else {
                binding!!.switchAble.toggleSwitch(true)
                binding!!.tvFilterAble.setTextColor(ContextCompat.getColor(it.context, R.color.base_orange))
                showAvailableLessons()
                buryOpenReserveSwitch()
            }
        }
        // Here isOpened is read as the state after the tap, so opened means the filter has just
        // been turned on.
        binding!!.switchAble.setOnClickListener {
            if (binding!!.switchAble.isOpened) {
                // 当前可约
                binding!!.tvFilterAble.setTextColor(ContextCompat.getColor(it.context, R.color.base_orange))
                showAvailableLessons()
                buryOpenReserveSwitch()
            } else {
                // 当前不可约
                showAllLessons()
                binding!!.tvFilterAble.setTextColor(ContextCompat.getColor(it.context, R.color.grey_3))
                buryCloseReserveSwitch()
            }
        }
        // The refresh indicator is stopped later by refreshData or showNetError, not here.
        binding!!.refreshLayout.setOnRefreshListener {
            if (parentFragment is MateCourseTimeTableFragment) {
                (parentFragment as MateCourseTimeTableFragment).refreshUnityData()
            }
        }
        binding!!.tvBabyName.setOnClickListener {
            val fragment = parentFragment
            if (null != fragment && fragment is MateCourseTimeTableFragment) {
                //切换宝贝
                val babies = fragment.babyList
                // The picker opens only with two or more babies, which matches the arrow that
                // refreshData hides for a single baby.
                if (null != babies && babies.size > 1) {
                    showBabyPicker()
                    fragment.buryClickBaby(babies.size)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListeners()
    }

    /**
     * Returns without touching any view when the baby list is null or empty or the position is out
     * of range, for example position 2 with two babies. The refresh indicator and the list then
     * stay as they were.
     */
    fun refreshData(itemNormal: List<MateLessonListItemBean>?) {
        val currentPosition = (parentFragment as MateCourseTimeTableFragment).currentBabyPosition
        val babyList = (parentFragment as MateCourseTimeTableFragment).babyList
        if (null == babyList || babyList.isEmpty() || currentPosition > babyList.size - 1) {
            return
        }
        val normalBinding = binding!!
        if (babyList.size > 1) {
            normalBinding.itvBabyNameArrow.visibility = View.VISIBLE
        } else {
            normalBinding.itvBabyNameArrow.visibility = View.GONE
        }
        normalBinding.tvBabyName.text = babyList[currentPosition].babyName
        normalBinding.refreshLayout.finishRefresh()
        normalBinding.llNetError.visibility = View.GONE
        // Rebuilt from scratch with the banner first, because both show methods treat a list
        // holding only the banner as empty.
        items.clear()
        MateDataSingleton.topBanner?.let {
            items.add(it)
        }
        if (!itemNormal.isNullOrEmpty()) {
            normalBinding.llEmpty.visibility = View.GONE
            items.addAll(itemNormal)
            // Reapplies the current switch state so a refresh keeps the filter.
            if (binding!!.switchAble.isOpened) {
                showAvailableLessons()
            } else {
                showAllLessons()
            }
        } else {
            // With no lesson rows the adapter gets `items` directly, which is at most the banner,
            // and the message depends on the switch state.
            normalBinding.llEmpty.visibility = View.VISIBLE
            if (binding!!.switchAble.isOpened) {
                normalBinding.tvEmpty.text = "\u6682\u65e0\u53ef\u7ea6\u8bfe\u7a0b\n请切换日期查看"
            } else {
                normalBinding.tvEmpty.text = "\u5f53\u5929\u672a\u5b89\u6392\u8bfe\u7a0b\n请切换日期查看"
            }
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
        val config = MateDataSingleton.centerConfig
        // The filter row appears only when ableBook is 1, the date is inside the reservation range
        // and the day is not a holiday.
        if (config.reservation.ableBook == 1
                && MateDataSingleton.isReserveRange
                && !MateDataSingleton.currentIsHoliday) {
            normalBinding.clFilter.visibility = View.VISIBLE
        } else {
            normalBinding.clFilter.visibility = View.GONE
        }
    }

    fun showAllLessons() {
        // While the parent reports a network error the list is left as is, so the error view stays
        // in front.
        if ((parentFragment as MateCourseTimeTableFragment).isNetError) {
            return
        }
        val normalBinding = binding!!

        // Counts as empty when there are no elements or the only one is the banner. For example,
        // [banner] shows the empty view, and [banner, row] hides it.
        if (items.isNotEmpty() && (items.size != 1
                        || items[0] !is OfflineCourseBanner.Banner)) {
            normalBinding.llEmpty.visibility = View.GONE
        } else {
            normalBinding.tvEmpty.text = "\u5f53\u5929\u672a\u5b89\u6392\u8bfe\u7a0b\n请切换日期查看"
            normalBinding.llEmpty.visibility = View.VISIBLE
        }
        adapter.items = items
        adapter.notifyDataSetChanged()
        normalBinding.rvMateCenterList.scrollToPosition(0)
    }

    fun showAvailableLessons() {
        if ((parentFragment as MateCourseTimeTableFragment).isNetError) {
            return
        }
        val normalBinding = binding!!

        filteredItems.clear()
        // Banners always pass. On a holiday no lesson row passes, so the result holds at most the
        // banner.
        for (item in items) {
            if (item is OfflineCourseBanner.Banner) {
                filteredItems.add(item)
            }
            if (item is MateLessonListItemBean && !MateDataSingleton.currentIsHoliday) {
                // Keeps only inner lessons whose lessonStatus equals one of the two codes.
                // Elements of item.list are cast, so any other element type throws
                // ClassCastException.
                val offeringList = item.list.filter { (it as MateLessonListItemInnerBean).lessonStatus == "1503001" || (it as MateLessonListItemInnerBean).lessonStatus == "1503007" }
                val inner: ArrayList<MateLessonListItemInnerBean> = ArrayList()
                for (child in offeringList) {
                    inner.add(child as MateLessonListItemInnerBean)
                }
                if (inner.isNotEmpty()) {
                    // Builds a new row with the same start and end times instead of editing the
                    // original, so `items` stays complete for showAllLessons. A row with three
                    // lessons where one matches becomes a one-lesson row, and a row with none is
                    // dropped.
                    filteredItems.add(MateLessonListItemBean(item.startTime, item.endTime, inner))
                }
            }
        }
        adapter.items = filteredItems
        adapter.notifyDataSetChanged()
        // `&&` binds tighter than `||`: the list counts as empty when it has no elements, or when
        // it has exactly one element and that element is a banner.
        if (filteredItems.isEmpty() || filteredItems.size == 1
                && filteredItems[0] is OfflineCourseBanner.Banner) {
            normalBinding.tvEmpty.text = "\u6682\u65e0\u53ef\u7ea6\u8bfe\u7a0b\n请切换日期查看"
            normalBinding.llEmpty.visibility = View.VISIBLE
        } else {
            normalBinding.llEmpty.visibility = View.GONE
            normalBinding.rvMateCenterList.scrollToPosition(0)
        }
    }

    /**
     * Hides the empty view so only the error view shows. The next refreshData that gets past its
     * early return hides the error again.
     */
    fun showNetError() {
        val normalBinding = binding!!
        normalBinding.llEmpty.visibility = View.GONE
        normalBinding.llNetError.visibility = View.VISIBLE
        closeHeaderOrFooter()
    }

    fun showBabyPicker() {
        val contentTextSize = 17
        // options1 is the chosen index into babyList. The callback stores the position and baby id
        // in the parent and in MateDataSingleton and updates the label, but does not reload.
        pickerBaby = OptionsPickerBuilder(context) { options1: Int, _: Int, _: Int, _: View? ->
            val babyList = (parentFragment as MateCourseTimeTableFragment).babyList
            if (null != babyList) {
                (parentFragment as MateCourseTimeTableFragment).currentBabyPosition = options1
                (parentFragment as MateCourseTimeTableFragment).currentBabyId = babyList[options1].babyId
                MateDataSingleton.currentBabyId = babyList[options1].babyId
                binding!!.tvBabyName.text = babyList[options1].babyName
            }
        }
                .setContentTextSize(contentTextSize)
                .setSelectOptions((parentFragment as MateCourseTimeTableFragment).currentBabyPosition)
                .setLineSpacingMultiplier(2.4F)
                .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                    val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                    val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                    // returnData comes before refreshUnityData so the selected index, delivered to
                    // the callback above, is written to the parent before it reloads.
                    tvFinish.setOnClickListener {
                        pickerBaby?.returnData()
                        (parentFragment as MateCourseTimeTableFragment).refreshUnityData()
                        pickerBaby?.dismiss()
                    }
                    tvCancel.setOnClickListener { pickerBaby?.dismiss() }
                }
                .build<Any>()
        // Names are added in babyList order, so a picker index equals a babyList index.
        // setSelectOptions above preselects the current baby by that index.
        val temp = ArrayList<Any>()
        val babies = (parentFragment as MateCourseTimeTableFragment).babyList
        if (null != babies) {
            for (babyBean in babies) {
                temp.add(babyBean.babyName)
            }
        }
        pickerBaby?.setPicker(temp)
        pickerBaby?.show()
    }

    /**
     * Opens the queue flow with this lesson's schedule and lesson ids plus the parent's center,
     * date and baby ids. Nothing happens while the fragment has no context.
     */
    override fun onQueueItemClick(mateCourseBean: MateLessonListItemInnerBean) {
        context?.let {
            MateCourseOPActivity.startForQueue(it, mateCourseBean.classScheduleId, (parentFragment as MateCourseTimeTableFragment).currentCenterId,
                    (parentFragment as MateCourseTimeTableFragment).currentChooseLessonDate, mateCourseBean.lessonId, (parentFragment as MateCourseTimeTableFragment).currentBabyId)
            buryClickQueue()
        }
    }

    /**
     * Same arguments as the queue flow but opens the reservation flow. The event is sent only when
     * the screen is started.
     */
    override fun onReserveItemClick(mateCourseBean: MateLessonListItemInnerBean) {
        context?.let {
            MateCourseOPActivity.startForReservation(it, mateCourseBean.classScheduleId, (parentFragment as MateCourseTimeTableFragment).currentCenterId,
                    (parentFragment as MateCourseTimeTableFragment).currentChooseLessonDate, mateCourseBean.lessonId, (parentFragment as MateCourseTimeTableFragment).currentBabyId)
            buryClickReserve()
        }
    }

    /**
     * Exchange is not offered from this list.
     */
    override fun onItemCourseForExchangeClick(mateCourseBean: MateLessonListItemInnerBean) {
        //do nothing
    }

    /**
     * Rapid repeat taps return before any request is made. The loading view shows on subscribe and
     * is hidden in onFinish.
     */
    override fun onViewDetail(item: MateLessonListItemInnerBean) {
        if (UIUtils.isFastClick()) {
            return
        }
        RetrofitUtils.getDefaultApi()
                .getMateLessonInfo((parentFragment as MateCourseTimeTableFragment).currentCenterId, item.classScheduleId,
                        (parentFragment as MateCourseTimeTableFragment).currentChooseLessonDate, item.lessonId)
                .compose(RxUtils.io_main())
                .doOnSubscribe {
                    showLoading()
                }
                .subscribe(object : CommonObserver<BaseResponse<MateLessonInfoBean>>() {
                    override fun onFinish() {
                        super.onFinish()
                        hideLoading()
                    }

                    override fun onSuccess(t: BaseResponse<MateLessonInfoBean>?) {
                        // A null response or null data ends quietly. ableAge from the tapped list
                        // item replaces the value returned by the server before the dialog shows
                        // it.
                        val data = t?.data ?: return
                        //ableAge 限制
                        data.ableAge = item.ableAge
                        context?.let {
                            val dialog = MateCourseDetailDialog(it)
                            dialog.show(data)
                            // The close event fires on dismiss, and the display event is sent
                            // right after the dialog is shown.
                            dialog.setOnDismissListener {
                                buryCloseCourseInformationPopup()
                            }
                            buryDisplayCourseInformationPopup()
                        }
                    }

                    // Failures only show a short toast. errorMsg may be null, so the message
                    // passed on may be null too.
                    override fun onFail(errorMsg: ApiException?) {
                        ToastUtils.showErrorShortMessage(errorMsg?.msg)
                    }
                })
        // Sent as soon as the request is subscribed, whatever its outcome.
        buryClickCenterCourse()
    }

    /**
     * The pageName passed to every event below reads this value.
     */
    override fun getPageName(): String {
        return "NewSchedule"
    }

    fun buryClickCenterCourse() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickCenterCourse")
    }

    fun buryClickQueue() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickQueue")
    }

    fun buryClickReserve() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickReserve")
    }

    fun buryDisplayCourseInformationPopup() {
        BuryDataManager.getInstance().eventUb(pageName, "DisplayCourseInformationPopup")
    }

    fun buryCloseCourseInformationPopup() {
        BuryDataManager.getInstance().eventUb(pageName, "CloseCourseInformationPopup")
    }

    /**
     * Only stops the pull-to-refresh indicator.
     */
    fun closeHeaderOrFooter() {
        binding!!.refreshLayout.finishRefresh()
    }

    fun buryOpenReserveSwitch() {
        BuryDataManager.getInstance().eventUb(pageName, "OpenReserveSwitch")
    }

    fun buryCloseReserveSwitch() {
        BuryDataManager.getInstance().eventUb(pageName, "CloseReserveSwitch")
    }
}
