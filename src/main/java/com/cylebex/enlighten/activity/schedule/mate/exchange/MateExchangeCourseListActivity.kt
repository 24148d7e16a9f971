/*
 * Shows the courses a child can switch into at one center, one day at a time, with a horizontal
 * date strip above the list. On create, the screen reads its extras and builds the strip from the
 * dates held in MateDataSingleton. It then selects the first date that still has bookable places
 * and asks the presenter for that day's courses. Tapping a date, or picking one in the
 * bottom-sheet calendar, changes selectedDate and reloads the list. A pull-to-refresh first
 * reloads the calendar from the presenter and then reloads the list. A successful change reported
 * through EventBus closes the screen.
 */
package com.cylebex.enlighten.activity.schedule.mate.exchange

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.activity.schedule.mate.MateCourseOPActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.MateCalenderBean
import com.cylebex.enlighten.bean.MateDataSingleton
import com.cylebex.enlighten.bean.MateExchangeCalendarBean
import com.cylebex.enlighten.bean.MateLessonInfoBean
import com.cylebex.enlighten.bean.MateLessonListBean
import com.cylebex.enlighten.bean.MateLessonListItemBean
import com.cylebex.enlighten.bean.MateLessonListItemInnerBean
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.databinding.ActivityMateExchangeCourseBinding
import com.cylebex.enlighten.itemview.mate.MateCalenderItemBinder
import com.cylebex.enlighten.itemview.mate.MateCenterCourseItemBinder
import com.cylebex.enlighten.itemview.mate.OnCalendarItemClickListener
import com.cylebex.enlighten.itemview.common.OnCenterLessonItemClickListener
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.MateExchangeCourseListContract
import com.cylebex.enlighten.mvp.presenter.MateExchangeCourseListPresenter
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.UIUtils
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.BottomSheetCalenderDialog
import com.cylebex.enlighten.view.CenterLinearLayoutManager
import com.cylebex.enlighten.view.mate.MateCourseDetailDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class MateExchangeCourseListActivity : BaseActivity(), OnCalendarItemClickListener, MateExchangeCourseListContract.View,
        OnCenterLessonItemClickListener<MateLessonListItemInnerBean> {

    /**
     * Every tracking event sent from this screen uses this value as its page name.
     */
    override fun getPageName(): String = "ExchangeSchdule"

    @Inject
    lateinit var mPresenter: MateExchangeCourseListPresenter


    lateinit var binding: ActivityMateExchangeCourseBinding
    lateinit var calendarAdapter: MultiTypeAdapter

    /**
     * Holds the lessonDate string of the chosen day, which is the key into
     * MateDataSingleton.exchangeCalendarMap. It stays empty if no date has bookable places.
     */
    private var selectedDate = ""
    private var centerName = ""
    private var centerId = ""
    private var babyId = ""
    private var attendenceId = ""


    /**
     * Holds the same objects as the MateDataSingleton list, which prepareCalendarList changes in
     * place.
     */
    private var calendarList: List<MateCalenderBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMateExchangeCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection has to run before attachView, because mPresenter is lateinit and reading it
        // earlier would throw.
        MainApplication.getInstance().getBaseComponent().inject(this)
        mPresenter.attachView(this)
        EventBus.getDefault().register(this)

        // initView must run before loadExchangeCourseList, because it sets selectedDate and the
        // ids that the request sends.
        initView()
        bindListeners()

        loadExchangeCourseList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached and the EventBus subscription is removed here, so that neither
        // keeps calling into a destroyed activity.
        mPresenter.detachView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only event type 1300 is handled. When its course operation is "op_change", the exchange
        // has been done, so this list is closed.
        when (event.type) {
            1300 -> {
                val opInfo = event.mateCourseOpOkInfo
                if ("op_change" == opInfo?.currenOp) {
                    finish()
                }
            }
        }
    }

    /**
     * Reads the extras written by startActivity, so the key strings in both places must match.
     */
    private fun initView() {
        centerName = intent.getStringExtra("centerName") ?: ""
        centerId = intent.getStringExtra("centerId") ?: ""
        babyId = intent.getStringExtra("babyId") ?: ""
        attendenceId = intent.getStringExtra("attendenceId") ?: ""
        val list = MateDataSingleton.calendarExchangeList
        // The default day is the first date in list order with ableBookNum > 0. If no date
        // qualifies, it is the empty string.
        selectedDate = list.find { it.ableBookNum > 0 }?.lessonDate ?: ""
        // selectedDate has to be set before this call, because prepareCalendarList uses it to
        // decide which entry is highlighted.
        calendarList = prepareCalendarList(MateDataSingleton.calendarExchangeList)

        binding.tvCenterName.text = centerName


        binding.rvCalender.layoutManager = CenterLinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        calendarAdapter = MultiTypeAdapter()
        calendarAdapter.items = calendarList
        calendarAdapter.register(MateCalenderBean::class.java, MateCalenderItemBinder(true, this))
        binding.rvCalender.adapter = calendarAdapter

        binding.rvMateExchangeList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        val adapter = MultiTypeAdapter()
        adapter.register(MateLessonListItemBean::class.java, MateCenterCourseItemBinder(true, this))
        // The course adapter starts with no items. getExchangeCourseListSuccess fills it later.
        binding.rvMateExchangeList.adapter = adapter
    }

    /**
     * For a date flagged as a holiday, the empty view is shown and no request is made. A date with
     * no calendar entry, including an empty selectedDate, still goes to the presenter.
     */
    private fun loadExchangeCourseList() {
        val beanCurrent = MateDataSingleton.exchangeCalendarMap[selectedDate]
        if (beanCurrent != null && beanCurrent.holiday) {
            binding.refreshLayout.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            mPresenter.getExchangeCourseList(babyId, centerId, selectedDate, attendenceId)
        }
    }

    private fun bindListeners() {
        binding.iftBack.setOnClickListener(::onBackClick)
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
        binding.clExpandCalender.setOnClickListener(::onExpandCalendarClick)
    }

    /**
     * Highlights only the entry whose dateStr matches the tapped item, scrolls the strip to it,
     * then reloads the list for that day. If nothing matches, the strip scrolls to position 0.
     */
    override fun onCalendarItemClick(item: MateCalenderBean, eventName: String) {
        selectedDate = item.dateStr
        var itemPos = 0
        calendarAdapter.items.forEachIndexed { index, listItem ->
            if (listItem is MateCalenderBean) {
                if (item.dateStr == listItem.dateStr) {
                    itemPos = index
                    listItem.isHighLight = true
                } else {
                    listItem.isHighLight = false
                }
            }

        }

        binding.rvCalender.adapter?.notifyDataSetChanged()
        binding.rvCalender.smoothScrollToPosition(itemPos)
        loadExchangeCourseList()

        buryClickDate(item, eventName)
    }

    /**
     * Fills the display fields of each entry in place and returns the same list. An empty list is
     * returned unchanged.
     */
    private fun prepareCalendarList(list: List<MateCalenderBean>): List<MateCalenderBean> {
        if (list.isEmpty()) {
            return list
        }

        val current = Calendar.getInstance()
        // Formatting and then parsing today's date drops the time of day, so currentDate is
        // midnight today. The later equality checks depend on this.
        val currentStr = SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(Calendar.getInstance().time)
        val currentDate = SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).parse(currentStr) ?: Date()
        current.time = currentDate

        val todayDate = Calendar.getInstance()
        todayDate.time = currentDate

        val tomorrowDate = Calendar.getInstance()
        tomorrowDate.time = currentDate
        tomorrowDate.add(Calendar.DAY_OF_YEAR, 1)


        list.forEach {
            val date = SimpleDateFormat("yyyy-MM-dd").parse(it.lessonDate)
            // Each parsed lessonDate is also midnight, so it matches todayDate or tomorrowDate
            // only when it falls on exactly that day.
            current.time = date ?: Date()

            val month = current.get(Calendar.MONTH) + 1
            val year = current.get(Calendar.YEAR)
            val day = current[Calendar.DATE]
            var dayOfWeek = current.get(Calendar.DAY_OF_WEEK)
            var dayOfWeekStr = when (dayOfWeek) {
                Calendar.SUNDAY -> "周日"
                Calendar.MONDAY -> "周一"
                Calendar.TUESDAY -> "周二"
                Calendar.WEDNESDAY -> "周三"
                Calendar.THURSDAY -> "周四"
                Calendar.FRIDAY -> "周五"
                Calendar.SATURDAY -> "周六"
                else -> ""
            }
            it.dayOfMonth = day
            it.month = month
            it.year = year
            it.dateStr = it.lessonDate
            // Highlighting follows selectedDate, so after a refresh the highlight stays on the
            // same day as long as that date is still in the list.
            it.isHighLight = selectedDate == it.lessonDate
            it.status = 1

            // For example, if today is 2 May, a lessonDate of 2 May gets the today label and 3 May
            // gets the tomorrow label. All other dates keep their weekday name.
            if (current == todayDate) {
                dayOfWeekStr = "今天"
            } else if (current == tomorrowDate) {
                dayOfWeekStr = "明天"
            }

            it.dayOfWeekStr = dayOfWeekStr
        }
        return list
    }

    /**
     * Stops the refresh spinner first, whether or not the data is empty.
     */
    override fun getExchangeCourseListSuccess(mateLessonListBean: MateLessonListBean) {
        binding.refreshLayout.finishRefresh()
        val data = mateLessonListBean.lessonList
        if (data == null || data.isEmpty()) {
            binding.refreshLayout.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.llEmpty.visibility = View.GONE
            val adapter = binding.rvMateExchangeList.adapter
            if (adapter is MultiTypeAdapter) {
                val resultList = ArrayList<MateLessonListItemBean>()
                // Groups whose inner list is null or empty are dropped, so no date header is shown
                // without courses under it.
                data.forEach {
                    if (it.list != null && it.list.isNotEmpty()) {
                        resultList.add(it)
                    }
                }

                adapter.items = resultList
                adapter.notifyDataSetChanged()
            }

            // Goes back to the top so that the new day's list does not open at the previous scroll
            // offset.
            binding.rvMateExchangeList.scrollToPosition(0)
        }
    }

    /**
     * Stores the new calendar in MateDataSingleton, so that holiday lookups in
     * loadExchangeCourseList use it. It then rebuilds the strip and reloads the list for the
     * current selectedDate. If the response has no list, nothing happens.
     */
    override fun getExchangeCourseCalendarSuccess(mateExchangeCalendarBean: MateExchangeCalendarBean) {
        mateExchangeCalendarBean.list?.let {
            MateDataSingleton.initExchangeCalendarData(it)
            calendarList = prepareCalendarList(it)
            calendarAdapter.notifyDataSetChanged()
            loadExchangeCourseList()
        }
    }

    /**
     * Handles failures of both presenter requests. It stops the refresh spinner and shows the
     * message.
     */
    override fun getMateFail(message: String?) {
        binding.refreshLayout.finishRefresh()
        ToastUtils.showErrorShortMessage(message)
    }

    override fun onQueueItemClick(mateCourseBean: MateLessonListItemInnerBean) {
        //不做任何操作
    }

    override fun onReserveItemClick(mateCourseBean: MateLessonListItemInnerBean) {
        //不做任何操作
    }

    override fun onItemCourseForExchangeClick(mateCourseBean: MateLessonListItemInnerBean) {
        // Passes selectedDate as the day of the target course. A successful change comes back as
        // the EventBus event handled in onMessageEvent.
        MateCourseOPActivity.startForChange(this, mateCourseBean.classScheduleId, centerId, selectedDate, mateCourseBean.lessonId, babyId, attendenceId)

        BuryDataManager.getInstance().eventUb(pageName, "ClickExchange")
    }

    private fun onBackClick(view: View) = finish()
    /**
     * A refresh reloads the calendar first. The course list is reloaded from
     * getExchangeCourseCalendarSuccess.
     */
    private fun onRefresh(layout: RefreshLayout) {
        loadExchangeCourseCalendar()
    }

    private fun loadExchangeCourseCalendar() {
        mPresenter.getExchangeCourseCalendar(babyId, centerId, selectedDate, attendenceId)
    }

    private fun onExpandCalendarClick(view: View) {
        // Passes this activity, which implements OnCalendarItemClickListener, to the dialog.
        BottomSheetCalenderDialog(view.context, pageName, selectedDate, true, centerId, this, null).show()

        BuryDataManager.getInstance().eventUb(pageName, "ClickCalendar")
        BuryDataManager.getInstance().eventUb(pageName, "DisplayCalendarCover")
    }

    /**
     * isFastClick ignores repeated taps. The course details are fetched on the io_main scheduler.
     * The loading indicator is shown on subscribe and hidden in onFinish.
     */
    override fun onViewDetail(item: MateLessonListItemInnerBean) {
        if (UIUtils.isFastClick()) return
        RetrofitUtils.getDefaultApi().getMateLessonInfo(centerId, item.classScheduleId, selectedDate, item.lessonId)
                .compose(RxUtils.io_main())
                .doOnSubscribe {
                    showLoading()
                }
                .subscribe(object : CommonObserver<BaseResponse<MateLessonInfoBean>>() {
                    override fun onSuccess(t: BaseResponse<MateLessonInfoBean>?) {
                        t?.data?.let {
                            // Copies ableAge from the tapped list item onto the fetched details
                            // before the dialog shows them.
                            it.ableAge = item.ableAge
                            val dialog = MateCourseDetailDialog(this@MateExchangeCourseListActivity)
                            dialog.show(it)
                            dialog.setOnDismissListener { _ ->
                                buryCloseCourseInformationPopup()
                            }
                            buryDisplayCourseInformationPopup()
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        hideLoading()
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        ToastUtils.showErrorShortMessage(errorMsg?.msg)
                    }
                })

        // This click event is sent as soon as the request is started, whatever its outcome.
        buryClickCenterCourse()
    }

    /** 埋点 */
    private fun buryClickDate(item: MateCalenderBean, eventName: String) {
        val current = Calendar.getInstance()
        val nowDate = Calendar.getInstance()
        val parse = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(item.dateStr) ?: Date()
        nowDate.time = parse
        // The value is the difference in calendar days. For example, today as day 10 and a tap on
        // day 13 gives 3.
        val todayMillis = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).let { it.parse(it.format(current.time)) }?.time ?: current.timeInMillis
        // Dividing by 86400000.0 and rounding absorbs days that are an hour short or long, such as
        // across a daylight saving change. A date before today gives a negative value.
        val intervalDays = Math.round((nowDate.timeInMillis - todayMillis) / 86400000.0).toInt()
        BuryDataManager.getInstance().eventUb(pageName, eventName, ArrayMap<String, Any>().also {
            it["IntervalDays"] = intervalDays
            // The boolean is sent as "True" or "False".
            it["Holiday"] = item.holiday.toString().capitalize()
        })
    }

    private fun buryCloseCourseInformationPopup() {
        BuryDataManager.getInstance().eventUb(pageName, "CloseExchangeCourseInformationPopup")
    }

    private fun buryDisplayCourseInformationPopup() {
        BuryDataManager.getInstance().eventUb(pageName, "DisplayExchangeCourseInformationPopup")
    }

    private fun buryClickCenterCourse() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickExchangeCourse")
    }


    companion object {

        @JvmStatic
        fun startActivity(context: Context, centerName: String, centerId: String, babyId: String, currentLessonDate: String, attendenceId: String) {
            val intent = Intent(context, MateExchangeCourseListActivity::class.java)
            intent.putExtra("centerName", centerName)
            intent.putExtra("centerId", centerId)
            intent.putExtra("babyId", babyId)
            intent.putExtra("currentLessonDate", currentLessonDate)
            intent.putExtra("attendenceId", attendenceId)
            intent.startActivitySafely(context)
        }
    }

}
