/*
 * Shows a month-grid calendar inside a bottom sheet, using a seven-column RecyclerView filled from
 * the date lists and maps in MateDataSingleton. On create, setupRecyclerView picks exchange mode
 * (two months) or booking mode (seven months) from isChangeCourse. It fills the shared items list
 * with title, blank and day beans, then hands that list to a MultiTypeAdapter. Day taps come back
 * through onCalendarItemClick, which forwards the tap, records chosenDate and dismisses. dismiss
 * reports a close event whose parameters depend on whether chosenDate still equals the date the
 * dialog opened with, and updateCalendar can later rewrite booked counts in place.
 */
package com.cylebex.enlighten.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.ArrayMap
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.MateCalenderBean
import com.cylebex.enlighten.bean.MateCalenderEmptyBean
import com.cylebex.enlighten.bean.MateCalenderTitleBean
import com.cylebex.enlighten.bean.MateDataSingleton
import com.cylebex.enlighten.databinding.DialogBottomSheetCalenderBinding
import com.cylebex.enlighten.itemview.mate.OnCalendarItemClickListener
import com.cylebex.enlighten.itemview.mate.calendar.MateCalendarEmptyItemBinder
import com.cylebex.enlighten.itemview.mate.calendar.MateCalendarItemBinder
import com.cylebex.enlighten.itemview.mate.calendar.MateCalendarTitleItemBinder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The dialog is its own OnCalendarItemClickListener and passes itself to MateCalendarItemBinder,
 * so every day tap runs through it before reaching the caller's listener. The optional scroll
 * listener is attached only while the dialog is open.
 */
class BottomSheetCalenderDialog(
    context: Context,
    private val pageName: String,
    private val currentChooseDate: String,
    private val isChangeCourse: Boolean,
    private val centerId: String,
    private val onItemClickListener: OnCalendarItemClickListener,
    private val onCalendarScrollListener: RecyclerView.OnScrollListener?
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme), OnCalendarItemClickListener {

    /**
     * Assigned in onCreate. dismiss and updateCalendar read it, so calling either before onCreate
     * makes lateinit throw.
     */
    private lateinit var binding: DialogBottomSheetCalenderBinding

    /**
     * Set only by loadAbleCalendar when a day matches currentChooseDate, and used to scroll to
     * that day. In exchange mode it stays null, and no item equals null, so no scroll happens.
     */
    private var selectedBean: MateCalenderBean? = null

    /**
     * Flat grid list: each month adds one title, zero to six blanks, then one bean per day. The
     * span lookup and the adapter both index it by position. Beans found in MateDataSingleton maps
     * are those same objects, changed here.
     */
    private val items = ArrayList<Any>()

    /**
     * Starts equal to currentChooseDate and changes only in onCalendarItemClick. dismiss compares
     * the two values.
     */
    private var chosenDate: String = currentChooseDate

    /**
     * Removes the caller's scroll listener so the RecyclerView stops referring to it after the
     * dialog closes.
     */
    override fun dismiss() {
        super.dismiss()
        if (onCalendarScrollListener != null) {
            binding.rvCalender.removeOnScrollListener(onCalendarScrollListener)
        }

        // A different day was picked, so only the bare close event is sent. Otherwise the event
        // also carries the original date's holiday flag.
        if (chosenDate != currentChooseDate) {
            BuryDataManager.getInstance().eventUb(pageName, "CloseCalendarCover")
        } else {
            /**
             * @adjust 埋点
             * @event 日历选择叉掉关闭
             */
            val eventValue: String =
                ((MateDataSingleton.ableCalendarMap[currentChooseDate]?.holiday
                    ?: false).toString().capitalize(Locale.getDefault()))

            // eventValue is "True" or "False": the holiday flag of currentChooseDate in
            // ableCalendarMap, with a missing entry counted as false, then capitalized.
            BuryDataManager.getInstance().eventUb(
                pageName, "CloseCalendarCover",
                "Holiday", eventValue
            )
        }
    }

    /**
     * The caller is told first, and chosenDate is updated before dismiss so dismiss sees the new
     * date. Tapping the already chosen day leaves chosenDate unchanged, so dismiss takes the
     * Holiday branch.
     */
    override fun onCalendarItemClick(item: MateCalenderBean, eventName: String) {
        onItemClickListener.onCalendarItemClick(item, eventName)
        this.chosenDate = item.dateStr
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before setContentView and setupRecyclerView, since both use binding.
        binding = DialogBottomSheetCalenderBinding.inflate(layoutInflater)

        // Content height is the screen height minus 88 dp in pixels. If dp2px(88f) returns 264, a
        // 2400 px screen gives 2136.
        val mHeight = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(88f)
        setContentView(
            binding.root,
            ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(), mHeight)
        )

        // Fills items and sets the adapter. bindListeners then adds the scroll listener to the
        // same RecyclerView.
        setupRecyclerView()

        bindListeners()

        // After setContentView the root sits inside the sheet container. The rounded white
        // background goes on that parent, and post delays it until the view's queued work runs.
        val parentView: ViewParent? = binding.root.parent
        if (parentView is FrameLayout) {
            parentView.post {
                (parentView as FrameLayout).setBackgroundResource(R.drawable.bg_top_radius_14_white)
            }
        }
        // A peek height equal to the content height, together with the expanded state, opens the
        // sheet at full size. isHideable lets a drag down close it, and setLayout(-1, -1) makes
        // the window MATCH_PARENT in both directions.
        behavior.isHideable = true
        behavior.peekHeight = mHeight
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        window?.setLayout(-1, -1)
    }

    /**
     * Builds the current month and the next one. Days from the first to the last lessonDate of
     * calendarExchangeList, both ends included, get status 1 and all other days get -1. Indexing
     * [0] means the list must not be empty.
     */
    private fun loadExchangeCalendar() {
        val exchangeList = MateDataSingleton.calendarExchangeList

        // 存放天
        val calendarYear = Calendar.getInstance()
        // Formatting and reparsing drops the time of day, so todayDate is midnight. The day
        // cursor, today and tomorrow then match exactly when compared with Calendar equality.
        val todayStr = SimpleDateFormat(
            "yyyy-MM-dd", Locale.getDefault()
        ).format(Calendar.getInstance().time)
        val todayDate = SimpleDateFormat(
            "yyyy-MM-dd", Locale.getDefault()
        ).parse(todayStr) ?: Date()
        calendarYear.time = todayDate

        // 存放月份
        val calendarMonth = Calendar.getInstance()
        calendarMonth.time = todayDate

        var startDate = Calendar.getInstance()
        var endDate = Calendar.getInstance()
        // The first and last list entries are taken as the range start and end. Parsing
        // "yyyy-MM-dd" gives midnight, so the bounds line up with the midnight day cursor.
        startDate.time =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(exchangeList[0].lessonDate)
                ?: Date()
        endDate.time = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(
            exchangeList[exchangeList.size - 1].lessonDate
        ) ?: Date()

        // 今天
        val today = Calendar.getInstance()
        today.time = todayDate
        // 明天
        val tomorrow = Calendar.getInstance()
        tomorrow.time = todayDate
        tomorrow.add(Calendar.DAY_OF_YEAR, 1)

        // After each inner loop calendarYear sits on the 1st of the next month, so the second pass
        // continues from there.
        for (i in 1..2) {
            val monthNum = calendarYear[Calendar.MONTH] + 1
            // monthNum was read before moving to day 1, and the month does not change. The weekday
            // read next is that of the 1st.
            calendarYear.set(Calendar.DAY_OF_MONTH, 1)
            val yearNum = calendarYear[Calendar.YEAR]
            items.add(MateCalenderTitleBean(1, yearNum, monthNum))
            // Sunday gets no blanks and Monday through Saturday get one to six, so the first
            // column is Sunday. A month starting on a Wednesday gets three blanks.
            when (calendarYear[Calendar.DAY_OF_WEEK]) {
                Calendar.MONDAY -> items.add(MateCalenderEmptyBean())
                Calendar.TUESDAY -> {
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                }
                Calendar.WEDNESDAY -> {
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                }
                Calendar.THURSDAY -> {
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                }
                Calendar.FRIDAY -> {
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                }
                Calendar.SATURDAY -> {
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                }
            }

            // One bean per actual day of the month, so a 30-day month adds 30 beans.
            val monthCount = calendarYear.getActualMaximum(Calendar.DAY_OF_MONTH)
            for (j in 1..monthCount) {
                val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarYear.time)
                // An existing map bean is reused and changed in place. Otherwise a fresh bean is
                // made.
                val bean = MateDataSingleton.exchangeCalendarMap[dateStr] ?: MateCalenderBean()
                // Calendar equality is used here, so the labels only match because every value
                // involved is at midnight.
                bean.dayOfMonthStr = when (calendarYear) {
                    today -> "今天"
                    tomorrow -> "明天"
                    else -> j.toString()
                }
                bean.month = monthNum
                bean.year = yearNum
                bean.dateStr = dateStr


                // Calendar is Comparable, so the range is inclusive at both ends. With lessons on
                // the 5th and the 20th, both of those days get status 1.
                val range = startDate..endDate
                bean.status = if (range.contains(calendarYear)) 1 else -1

                bean.isHighLight = currentChooseDate == dateStr

                items.add(bean)
                calendarYear.add(Calendar.DAY_OF_YEAR, 1)
            }
        }
    }

    private fun bindListeners() {
        binding.itvClose.setOnClickListener { dismiss() }
        if (onCalendarScrollListener != null) {
            binding.rvCalender.addOnScrollListener(onCalendarScrollListener)
        }
    }

    /**
     * Builds seven months starting from the current one. Only days from today through the end date
     * are selectable. Inside that window, days between the first and last calendarAbleList dates
     * get 1, other days get 0, and days outside get -1.
     */
    private fun loadAbleCalendar() {
        // 存放天
        val calendarYear = Calendar.getInstance()
        val todayStr = SimpleDateFormat(
            "yyyy-MM-dd", Locale.getDefault()
        ).format(Calendar.getInstance().time)
        val todayDate = SimpleDateFormat(
            "yyyy-MM-dd", Locale.getDefault()
        ).parse(todayStr) ?: Date()
        calendarYear.time = todayDate

        val startDate = Calendar.getInstance()
        startDate.time = todayDate

        // The day-of-month number of today, used to clamp the end date.
        val today = startDate.get(Calendar.DAY_OF_MONTH)

        val endDate = Calendar.getInstance()
        endDate.time = todayDate
        // For 31 August, adding six months gives a February date. endDay is then 28 or 29, which
        // is below 31, so the end becomes the last day of February. Otherwise the end keeps
        // today's day number.
        endDate.add(Calendar.MONTH, 6)
        val endDay = endDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        if (endDay < today) {
            endDate.set(Calendar.DAY_OF_MONTH, endDay)
        } else {
            endDate.set(Calendar.DAY_OF_MONTH, calendarYear[Calendar.DAY_OF_MONTH])
        }

        // 今天
        val today2 = Calendar.getInstance()
        today2.time = todayDate
        // 明天
        val tomorrow = Calendar.getInstance()
        tomorrow.time = todayDate
        tomorrow.add(Calendar.DAY_OF_YEAR, 1)

        // With an empty list, every day in the window gets status 0. A failed parse leaves that
        // bound at the instant its Calendar was created.
        var isEmpty = MateDataSingleton.calendarAbleList.isEmpty()
        val bookStartDate = Calendar.getInstance()
        val bookEndDate = Calendar.getInstance()
        if (!isEmpty) {
            SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault()
            ).parse(MateDataSingleton.calendarAbleList[0].lessonDate)?.let {
                bookStartDate.time = it
            }
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(
                MateDataSingleton.calendarAbleList[MateDataSingleton.calendarAbleList.size - 1].lessonDate
            )?.let {
                bookEndDate.time = it
            }
        }

        for (i in 1..7) {
            val monthNum = calendarYear[Calendar.MONTH] + 1
            calendarYear.set(Calendar.DAY_OF_MONTH, 1)
            val yearNum = calendarYear[Calendar.YEAR]
            items.add(MateCalenderTitleBean(1, yearNum, monthNum))

            when (calendarYear[Calendar.DAY_OF_WEEK]) {
                Calendar.MONDAY -> items.add(MateCalenderEmptyBean())
                Calendar.TUESDAY -> {
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                }
                Calendar.WEDNESDAY -> {
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                }
                Calendar.THURSDAY -> {
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                }
                Calendar.FRIDAY -> {
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                }
                Calendar.SATURDAY -> {
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                    items.add(MateCalenderEmptyBean())
                }
            }

            val monthCount = calendarYear.getActualMaximum(Calendar.DAY_OF_MONTH)
            for (j in 1..monthCount) {
                val dateStr =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarYear.time)
                val bean = MateDataSingleton.ableCalendarMap[dateStr] ?: MateCalenderBean()

                // dayOfMonth is set only in this mode.
                bean.dayOfMonth = j
                bean.dayOfMonthStr = when (calendarYear) {
                    today2 -> "今天"
                    tomorrow -> "明天"
                    else -> {
                        j.toString()
                    }
                }
                bean.month = monthNum
                bean.year = yearNum
                bean.dateStr = dateStr
                // The booked count comes from centerId's map in centerCalendarRedDotMap. A missing
                // centre or missing date gives 0.
                bean.bookedNum =
                    (MateDataSingleton.centerCalendarRedDotMap[centerId] as ArrayMap<String, Int>?)?.get(
                        dateStr
                    ) ?: 0

                // before and after are strict, so today and endDate themselves count as inside the
                // window.
                if (calendarYear.before(startDate) || calendarYear.after(endDate)) {
                    bean.status = -1
                } else {
                    if (!isEmpty) {
                        bean.status = if ((bookStartDate..bookEndDate).contains(calendarYear)) {
                            1
                        } else {
                            0
                        }
                    } else {
                        bean.status = 0
                    }
                }

                // selectedBean keeps the matching bean for the scroll in setupRecyclerView.
                if (currentChooseDate == dateStr) {
                    bean.isHighLight = true
                    selectedBean = bean
                } else {
                    bean.isHighLight = false
                }

                items.add(bean)
                calendarYear.add(Calendar.DAY_OF_YEAR, 1)
            }
        }
    }

    private fun setupRecyclerView() {
        // items must be filled before the span lookup and the adapter read it.
        if (isChangeCourse) {
            loadExchangeCalendar()
        } else {
            loadAbleCalendar()
        }
        val layoutManager = GridLayoutManager(context, 7)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = items[position]
                // Titles span all seven columns and each blank or day takes one cell, which keeps
                // the weekday columns aligned.
                return if (item is MateCalenderTitleBean) 7 else 1
            }
        }
        binding.rvCalender.layoutManager = layoutManager
        binding.rvCalender.setHasFixedSize(true)

        val adapter = MultiTypeAdapter()
        adapter.register(
            MateCalenderEmptyBean::class.java,
            MateCalendarEmptyItemBinder()
        )
        adapter.register(
            MateCalenderTitleBean::class.java,
            MateCalendarTitleItemBinder()
        )
        // Passing this sends day taps to onCalendarItemClick.
        adapter.register(
            MateCalenderBean::class.java,
            MateCalendarItemBinder(pageName, isChangeCourse, this)
        )


        // The adapter holds the beans themselves, so the in-place edits in updateCalendar show
        // after a notify.
        adapter.items = items
        binding.rvCalender.adapter = adapter

        // indexOfFirst uses equality. When selectedBean is null nothing matches, so the index is
        // -1 and no scroll happens.
        val index = items.indexOfFirst { it == selectedBean }
        if (index != -1) {
            binding.rvCalender.scrollToPosition(index)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCalendar(bookedMap: ArrayMap<String, Int>) {
        for (item in items) {
            if (item is MateCalenderBean) {
                item.bookedNum = bookedMap[item.dateStr] ?: 0
            }
        }
        binding.rvCalender.adapter?.notifyDataSetChanged()
    }
}
