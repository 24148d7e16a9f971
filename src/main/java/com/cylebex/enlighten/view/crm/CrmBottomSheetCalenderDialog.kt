/*
 * Shows a bottom-sheet calendar of whole months, from the first day of the current month through
 * the month that holds today plus 55 days, and lets the user pick a day. onCreate builds the item
 * list (skipped when isChangeCourse is true), lays it out in a 7-column grid through a
 * MultiTypeAdapter, then expands the sheet. Day cells are taken from DataSingleton.ableCalendarMap
 * when present, so those shared beans are changed in place. A cell click goes to the outer
 * listener, stores chosenDate and dismisses. dismiss logs a close event whose shape depends on
 * whether the date changed.
 */
package com.cylebex.enlighten.view.crm

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.ArrayMap
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.crm.CrmCalenderBean
import com.cylebex.enlighten.bean.crm.CrmCalenderEmptyBean
import com.cylebex.enlighten.bean.crm.CrmCalenderTitleBean
import com.cylebex.enlighten.bean.crm.DataSingleton
import com.cylebex.enlighten.databinding.DialogBottomSheetCalenderBinding
import com.cylebex.enlighten.itemview.crm.OnCalendarItemClickListener
import com.cylebex.enlighten.itemview.crm.calendar.CrmCalendarEmptyItemBinder
import com.cylebex.enlighten.itemview.crm.calendar.CrmCalendarItemBinder
import com.cylebex.enlighten.itemview.crm.calendar.CrmCalendarTitleItemBinder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * @Description 日历日期选择弹框, 底部弹框模式
 */
class CrmBottomSheetCalenderDialog(
    context: Context,
    private val pageName: String,
    private val currentChooseDate: String,
    private val isChangeCourse: Boolean,
    private val centerId: String,
    private val onItemClickListener: OnCalendarItemClickListener,
    private val onCalendarScrollListener: RecyclerView.OnScrollListener?,
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme), OnCalendarItemClickListener {

    /**
     * Flat list in grid order: for each month a title bean, then empty placeholders, then one
     * CrmCalenderBean per day. The adapter and the span lookup hold the same list, so changes to
     * its beans show up on rebind.
     */
    private val calendarItems = ArrayList<Any>()
    /**
     * Set while building to the day whose dateStr equals currentChooseDate; used to find the
     * position to scroll to.
     */
    private var selectedBean: CrmCalenderBean? = null
    /**
     * Overwritten on item click before dismiss, so dismiss can tell whether a new date was picked.
     */
    private var chosenDate = currentChooseDate

    /**
     * Assigned in onCreate; updateCalendar, and dismiss when a scroll listener exists, read it, so
     * they must not run before onCreate.
     */
    private lateinit var binding: DialogBottomSheetCalenderBinding

    override fun dismiss() {
        super.dismiss()
        onCalendarScrollListener?.let {
            binding.rvCalender.removeOnScrollListener(onCalendarScrollListener)
        }
        // With the date unchanged, the close event also carries the holiday flag, e.g. true
        // becomes "True"; a missing bean or null holiday sends "False".
        if (chosenDate == currentChooseDate) {
            val bean = DataSingleton.ableCalendarMap[currentChooseDate]
            BuryDataManager.getInstance().eventUb(pageName,
                "CloseCalendarCover",
                "Holiday",
                bean?.holiday?.toString()?.capitalize(Locale.getDefault()) ?: "False")
        } else {
            BuryDataManager.getInstance().eventUb(pageName, "CloseCalendarCover")
        }
    }

    // item点击
    override fun onCalendarItemClick(item: CrmCalenderBean, eventName: String) {
        // The outer listener is told first, and chosenDate is set before dismiss so the close
        // event sees the new date.
        onItemClickListener.onCalendarItemClick(item, eventName)
        chosenDate = item.dateStr
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBottomSheetCalenderBinding.inflate(layoutInflater)
        // Sheet height is screen height minus 88dp, e.g. 2000px at density 3 gives 1736px. It is
        // used for both the content and the peek height.
        val height = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(88f)
        setContentView(binding.root, ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(), height))

        //初始化日历
        setupRecyclerView()
        // 初始化监听器
        setupListeners()

        // When the content's parent is a FrameLayout, its rounded white top background is set in a
        // post rather than at once.
        val parent = binding.root.parent
        if (parent is FrameLayout) {
            parent.post {
                parent.setBackgroundResource(R.drawable.bg_top_radius_14_white)
            }
        }
        val behavior = behavior
        behavior.isHideable = true
        behavior.peekHeight = height
        // Peek equals the content height and the state is expanded, so the sheet opens at full
        // size; hideable lets it be dragged shut.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        }

    // 设置监听器
    private fun setupListeners() {
        // 点击关闭
        binding.itvClose.setOnClickListener {
            dismiss()
        }

        //监听日历滑动
        onCalendarScrollListener?.let {
            // The same listener instance is removed again in dismiss.
            binding.rvCalender.addOnScrollListener(onCalendarScrollListener)
        }
    }

    // 构建日历列表
    private fun buildCalendarItems() {
        // 当前时间, 从今天起 55 天内
        val nowCalendar = Calendar.getInstance()
        // Formatting and then parsing drops the time of day, so every Calendar below starts at
        // today's midnight; if parsing returns null, the current time is used instead.
        val todayStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
        val startDate: Date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(todayStr) ?: Date()
        nowCalendar.time = startDate
        val startCalendar = Calendar.getInstance().apply { time = startDate }

        // Today plus 55 days is the inclusive last day that can get a status other than -1.
        val endCalendar = Calendar.getInstance().apply {
            time = startDate
            add(Calendar.DAY_OF_YEAR, 55)
        }

        val todayCalendar = Calendar.getInstance().apply { time = startDate }
        // Today and tomorrow are matched by Calendar equality, which compares exact millis, so
        // they must be midnight like the day cursor.
        val tomorrowCalendar = Calendar.getInstance().apply {
            time = startDate
            add(Calendar.DAY_OF_YEAR, 1)
        }
        //可约的日期范围
        var minDayCalendar: Calendar? = null
        var maxDayCalendar: Calendar? = null
        // The bookable range is taken from the first and last entries, so the list order sets it.
        // If a parse returns null, that bound keeps the current time.
        if (DataSingleton.calendarAbleList.isNotEmpty()) {
            minDayCalendar = Calendar.getInstance()
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(DataSingleton.calendarAbleList[0].lessonDate)
                ?.let { minDayCalendar.time = it }
            maxDayCalendar = Calendar.getInstance()
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(
                DataSingleton.calendarAbleList[DataSingleton.calendarAbleList.size - 1].lessonDate)
                ?.let { maxDayCalendar.time = it }
        }


        //需要展示的月份数
        val monthSpace: Int =
            if (endCalendar[Calendar.YEAR] == startCalendar[Calendar.YEAR]) {
                // Same year: Mar 10 to May 4 gives 4 - 2 + 1 = 3 months.
                endCalendar[Calendar.MONTH] - startCalendar[Calendar.MONTH] + 1
            } else {
                // Across a year: Nov 20 to Jan 14 gives 0 + 12 - 10 + 1 = 3 months (Nov, Dec,
                // Jan).
                endCalendar[Calendar.MONTH] + 12 - startCalendar[Calendar.MONTH] + 1
            }
        for (i in 1..monthSpace) {
            val month = startCalendar[Calendar.MONTH] + 1
            // Rewinding to day 1 means days before today in the first month are listed too, with
            // status -1. After the inner loop the cursor has reached day 1 of the next month.
            startCalendar[Calendar.DAY_OF_MONTH] = 1
            //年
            val year = startCalendar[Calendar.YEAR]
            // The title bean fills a whole 7-column row.
            calendarItems.add(CrmCalenderTitleBean(1, year, month))

            // Columns begin on Sunday, so a month starting on Sunday gets no placeholders and one
            // starting on Wednesday gets 3, putting day 1 under its weekday.
            when (startCalendar[Calendar.DAY_OF_WEEK]) {
                Calendar.MONDAY //周一
                -> calendarItems.add(CrmCalenderEmptyBean())
                Calendar.TUESDAY //周二
                -> for (i in 0..1) calendarItems.add(CrmCalenderEmptyBean())
                Calendar.WEDNESDAY //周三
                -> for (i in 0..2) calendarItems.add(CrmCalenderEmptyBean())
                Calendar.THURSDAY //周四
                -> for (i in 0..3) calendarItems.add(CrmCalenderEmptyBean())
                Calendar.FRIDAY //周五
                -> for (i in 0..4) calendarItems.add(CrmCalenderEmptyBean())
                Calendar.SATURDAY //周六
                -> for (i in 0..5) calendarItems.add(CrmCalenderEmptyBean())
            }
            //加载当前月有多少天
            val maxMonthDay = startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)

            for (j in 1..maxMonthDay) {
                val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(startCalendar.time)
                // A bean from the shared map is changed in place; a missing date gets a fresh
                // bean.
                val bean = DataSingleton.ableCalendarMap[dateStr]?:CrmCalenderBean()
                bean.dayOfMonth = j
                bean.dayOfMonthStr = when (startCalendar) {
                    todayCalendar -> {
                        "今天"
                    }
                    tomorrowCalendar  -> {
                        "明天"
                    }
                    else -> {
                        "$j"
                    }
                }
                bean.month = month
                bean.year = year
                bean.dateStr = dateStr
                bean.bookedNum = DataSingleton.centerCalendarRedDotMap[centerId]?.get(dateStr) ?: 0
                // Example with today Mar 10 and a bookable list from Mar 12 to Mar 20: Mar 9 gives
                // -1, Mar 11 gives 0, Mar 15 gives 1, and May 5 (past today plus 55 days, May 4)
                // gives -1. With no bookable list, in-range days get 0. The !! relies on both
                // bounds being set whenever the list is non-empty.
                bean.status = if (startCalendar.before(nowCalendar) || startCalendar.after(endCalendar)) {
                    //超出日期范围
                    -1
                } else if (DataSingleton.calendarAbleList.isNullOrEmpty()) {
                    0
                } else if (startCalendar in minDayCalendar!!..maxDayCalendar!!) {
                    //在可约的日期范围内
                    1
                } else {
                    0
                }

                // Reused beans must also have the flag cleared, so only the current date is
                // highlighted.
                if (currentChooseDate == dateStr) {
                    bean.isHighLight = true
                    selectedBean = bean
                } else {
                    bean.isHighLight = false
                }
                calendarItems.add(bean)
                startCalendar.add(Calendar.DAY_OF_YEAR, 1)
            }
        }
    }

    override fun show() {
        super.show()
        BuryDataManager.getInstance().eventUb(pageName, "DisplayCalendarCover")
    }

    private fun setupRecyclerView() {
        // With isChangeCourse the list stays empty.
        if (!isChangeCourse) {
            buildCalendarItems()
        }
        val layoutManager = GridLayoutManager(context, 7)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = if (calendarItems[position] is CrmCalenderTitleBean) {
                7
            } else {
                1
            }
        }
        binding.rvCalender.layoutManager = layoutManager
        binding.rvCalender.setHasFixedSize(true)
        val mAdapter = MultiTypeAdapter()
        mAdapter.register(CrmCalenderEmptyBean::class.java, CrmCalendarEmptyItemBinder())
        mAdapter.register(CrmCalenderTitleBean::class.java, CrmCalendarTitleItemBinder())
        // Passing this routes cell clicks through onCalendarItemClick.
        mAdapter.register(CrmCalenderBean::class.java, CrmCalendarItemBinder(isChangeCourse,this))
        mAdapter.items = calendarItems
        binding.rvCalender.adapter = mAdapter

        //初始化滑动到选中的日期
        val selectedPosition = calendarItems.indexOfFirst { it == selectedBean }
        if (selectedPosition != -1) {
            binding.rvCalender.scrollToPosition(selectedPosition)
        }

    }
    @SuppressLint("NotifyDataSetChanged")
    fun updateCalendar(bookedMap:ArrayMap<String, Int>){
        calendarItems.forEach {
            if (it is CrmCalenderBean){
                it.bookedNum = bookedMap[it.dateStr]?:0
            }
        }
        binding.rvCalender.adapter?.notifyDataSetChanged()
    }

}
