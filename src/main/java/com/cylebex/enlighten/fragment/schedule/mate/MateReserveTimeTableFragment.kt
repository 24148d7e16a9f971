/*
 * Shows reserved courses in a RecyclerView through a MultiTypeAdapter with one binder for course
 * items and one for a top banner. The parent MateCourseTimeTableFragment pushes data in through
 * refreshData and showNetError, and receives item actions and pull-to-refresh. attendanceList
 * holds the banner plus every course, and filteredList holds the banner plus courses with
 * isValidCourse set. The valid-course switch decides which list the adapter shows. Each display
 * pass recomputes the isFirst time-header flags and scrolls to the course whose attendenceId is
 * stored in MateDataSingleton, clearing that id once it is found.
 */
package com.cylebex.enlighten.fragment.schedule.mate

import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.MateDataSingleton
import com.cylebex.enlighten.bean.MateReserveListItemBean
import com.cylebex.enlighten.bean.OfflineCourseBanner
import com.cylebex.enlighten.databinding.FragmentMateReserveListBinding
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.itemview.common.OnReserveItemClickListener
import com.cylebex.enlighten.itemview.mate.MateItemBannerBinder
import com.cylebex.enlighten.itemview.mate.MateReserveListItemBinder
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.view.mate.MateCourseConfirmDialog

/**
 * 小伴 已预约课程列表
 */
class MateReserveTimeTableFragment : BaseFragment(), OnReserveItemClickListener<MateReserveListItemBean>,
    MateCourseConfirmDialog.OnConfirmOpListener {

    /**
     * Assigned in getContentView and set to null in onDestroyView; methods called from the parent
     * test it for null before touching views.
     */
    private var _binding: FragmentMateReserveListBinding? = null

    /**
     * Throws before getContentView and after onDestroyView nulls _binding; only use it while the view
     * exists.
     */
    private val binding: FragmentMateReserveListBinding
        get() = _binding!!

    /**
     * Kept as a field across view lifetimes; its items are swapped between attendanceList and
     * filteredList depending on the switch.
     */
    val adapter = MultiTypeAdapter()

    /**
     * Created in initView; refreshData writes exchangeAbleBookConfig on it, so it needs initView
     * to have run first.
     */
    private lateinit var reserveListItemBinder: MateReserveListItemBinder

    /**
     * 所有预约课程列表
     */
    val attendanceList = ArrayList<Any>()

    /**
     * 有效预约课程列表
     */
    private val filteredList = ArrayList<Any>()

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the caller adds the returned root.
        _binding = FragmentMateReserveListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Opens the detail link first, then logs the tap with the item's status code.
     */
    override fun onRootItemClick(isHistory: Boolean, item: MateReserveListItemBean) {
        SchemeJumpUtil.dealSchemeJump(context, item.detailURL)
        buryClickMyReservationCourse(item)
    }

    /**
     * This and the other item actions are forwarded to the parent only when it is a
     * MateCourseTimeTableFragment; under any other parent the tap does nothing.
     */
    override fun onSignClick(item: MateReserveListItemBean) {
        (parentFragment as? MateCourseTimeTableFragment)?.toSignCourse(item)
    }

    override fun onViewSignClick(item: MateReserveListItemBean) {
        (parentFragment as? MateCourseTimeTableFragment)?.toShowCertificate(item)
    }

    override fun onLeaveClick(item: MateReserveListItemBean) {
        (parentFragment as? MateCourseTimeTableFragment)?.toLeaveCourse(item)
    }

    override fun onQueueCancelClick(item: MateReserveListItemBean) {
        (parentFragment as? MateCourseTimeTableFragment)?.toCancelWaiting(item)
    }

    override fun onExchangeItemClick(item: MateReserveListItemBean) {
        (parentFragment as? MateCourseTimeTableFragment)?.toExchangeCourse(item)
    }

    override fun onOpEnsure(fromUser: Boolean) {
    }

    override fun onOpCancel() {
    }

    fun initView() {
        binding.run {
            // The switch starts opened with orange text, so the first refreshData shows only valid
            // courses.
            switchFilterValid.setOpened(true)
            tvFilterValid.setTextColor(ContextCompat.getColor(tvFilterValid.context, R.color.base_orange))

            rvMateReserveList.layoutManager = LinearLayoutManager(context)
            //将列表绑定数据源
            adapter.items = attendanceList

            // The binder receives this fragment as its click listener, which routes item taps to
            // the overrides above.
            reserveListItemBinder = MateReserveListItemBinder(getPageName(), this@MateReserveTimeTableFragment)
            //预约课程
            adapter.register(MateReserveListItemBean::class.java, reserveListItemBinder)
            //banner
            adapter.register(OfflineCourseBanner.Banner::class.java, MateItemBannerBinder())

            rvMateReserveList.adapter = adapter
        }
    }

    /**
     * The filter row reads the switch state before flipping it, while the switch listener treats
     * the state it reads as the new one; both paths set the text color, redraw the list and log
     * the matching analytics event.
     */
    private fun bindListeners() {
        binding.run {
            //布局跟开关一样
            clFilter.setOnClickListener { v ->
                if (switchFilterValid.isOpened()) {
                    //关闭之后要显示全部课程
                    switchFilterValid.toggleSwitch(false)
                    tvFilterValid.setTextColor(ContextCompat.getColor(v.context, R.color.grey_3))
                    showAllCourses()
                    buryCloseEffectiveSwitch()
                } else {
                    //打开之后展示有效课程
                    switchFilterValid.toggleSwitch(true)
                    tvFilterValid.setTextColor(ContextCompat.getColor(v.context, R.color.base_orange))
                    showValidCourses()
                    //展示有效课程埋点
                    buryOpenEffectiveSwitch()
                }
            }
            //有效课程switch
            switchFilterValid.setOnClickListener { v ->
                if (switchFilterValid.isOpened()) {
                    showValidCourses()
                    tvFilterValid.setTextColor(ContextCompat.getColor(v.context, R.color.base_orange))
                    //展示有效课程埋点
                    buryOpenEffectiveSwitch()
                } else {
                    //展示全部就是所有预约成功的课程
                    showAllCourses()
                    tvFilterValid.setTextColor(ContextCompat.getColor(v.context, R.color.grey_3))
                    //关闭
                    buryCloseEffectiveSwitch()
                }
            }

            // Only the parent can reload; the spinner is stopped later by refreshData or
            // showNetError through closeHeaderOrFooter.
            refreshLayout.setOnRefreshListener {
                if (parentFragment is MateCourseTimeTableFragment) {
                    (parentFragment as MateCourseTimeTableFragment).refreshUnityData()
                }
            }
        }
    }

    /**
     * 刷新数据
     */
    fun refreshData(mateReserveListItemBean: List<MateReserveListItemBean>?) {
        // Returns silently when the view is gone, so the parent may call this at any time.
        with(_binding ?: return) {
            refreshLayout.finishRefresh()
            llNetError.visibility = View.GONE

            // The exchange config is copied from MateDataSingleton before rebinding, so redrawn
            // items use the current center setting.
            reserveListItemBinder.exchangeAbleBookConfig = MateDataSingleton.centerConfig.exchange.ableBook
            // Cleared and refilled with the banner first, which keeps any banner at index 0 ahead
            // of the courses.
            attendanceList.clear()
            //banner单独添加
            MateDataSingleton.topBanner?.let { attendanceList.add(it) }

            // With no courses the adapter shows attendanceList, holding at most the banner,
            // whatever the switch state.
            if (mateReserveListItemBean.isNullOrEmpty()) {
                //没有课程
                llEmpty.visibility = View.VISIBLE

                adapter.items = attendanceList
                adapter.notifyDataSetChanged()
            } else {
                llEmpty.visibility = View.GONE

                // Courses are appended in the order received; the switch then decides which list
                // is displayed.
                attendanceList.addAll(mateReserveListItemBean)

                //根据有效课程开关按钮状态
                if (switchFilterValid.isOpened()) {
                    //有效课程
                    showValidCourses()
                } else {
                    //所有课程
                    showAllCourses()
                }
            }
        }
    }

    /**
     * 展示所有课程
     */
    private fun showAllCourses() {
        // 当前时候是网络错误状态，不显示列表
        if ((parentFragment as MateCourseTimeTableFragment).isNetError) return

        //如果没有已约课程就展示空view
        if (attendanceList.isNullOrEmpty() || (attendanceList.size == 1 && attendanceList[0] is OfflineCourseBanner.Banner)) {
            // The empty view also appears when the only entry is the banner.
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            binding.llEmpty.visibility = View.GONE
        }
        adapter.items = attendanceList
        adapter.notifyDataSetChanged()

        //处理课程时间重叠
        var lastStartTime = ""
        var lastEndTime = ""
        // Headers mark the start of each time slot: courses A 9:00–10:00, B 9:00–10:00 and C
        // 10:00–11:00 get isFirst true, false and true. Each course is compared only with the last
        // course that started a header.
        for ((i, obj) in attendanceList.withIndex()) {
            if (obj is MateReserveListItemBean) {
                //是第一个要显示头部时间
                if (i == 0) {
                    obj.isFirst = true
                    lastStartTime = obj.startTime
                    lastEndTime = obj.endTime
                    continue
                }

                //不是第一个则要跟前面的对比开始时间结束时间，相同则不显示头部
                if (TextUtils.equals(lastStartTime, obj.startTime) && TextUtils.equals(lastEndTime, obj.endTime)) {
                    obj.isFirst = false
                } else {
                    obj.isFirst = true
                    lastStartTime = obj.startTime
                    lastEndTime = obj.endTime
                }
            }
        }

        // Position 0 is used when no course matches. The stored attendenceId is cleared on its
        // first match, so later redraws do not jump back to it.
        var scrollPosition = 0
        for ((i, obj) in attendanceList.withIndex()) {
            if (obj is MateReserveListItemBean && obj.attendenceId == MateDataSingleton.attendenceId) {
                scrollPosition = i
                MateDataSingleton.attendenceId = ""
                break
            }
        }
        binding.rvMateReserveList.scrollToPosition(scrollPosition)
    }

    /**
     * 展示有效课程
     */
    private fun showValidCourses() {
        // 当前时候是网络错误状态，不显示列表
        if ((parentFragment as MateCourseTimeTableFragment).isNetError) return

        //清空过滤过的列表
        filteredList.clear()

        //过滤有效课程
        for (obj in attendanceList) {
            // The banner is always kept, and courses only when isValidCourse is set; relative
            // order matches attendanceList.
            if (obj is OfflineCourseBanner.Banner) {
                filteredList.add(obj)
            }
            if (obj is MateReserveListItemBean && obj.isValidCourse) {
                filteredList.add(obj)
            }
        }

        // The adapter now points at filteredList, so later redraws must reassign items to return
        // to the full list.
        adapter.items = filteredList
        adapter.notifyDataSetChanged()

        //为空或者有效课程没有，展示空view
        if (filteredList.isNullOrEmpty() || (filteredList.size == 1 && filteredList[0] is OfflineCourseBanner.Banner)) {
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            binding.llEmpty.visibility = View.GONE
        }

        //处理课程时间重叠
        var lastStartTime = ""
        var lastEndTime = ""
        // Same header pass as in showAllCourses, but over filteredList, so headers depend only on
        // the courses actually shown.
        for ((i, obj) in filteredList.withIndex()) {
            if (obj is MateReserveListItemBean) {
                //是第一个要显示头部时间
                if (i == 0) {
                    obj.isFirst = true
                    lastStartTime = obj.startTime
                    lastEndTime = obj.endTime
                    continue
                }

                //不是第一个则要跟前面的对比开始时间结束时间，相同则不显示头部
                if (TextUtils.equals(lastStartTime, obj.startTime) && TextUtils.equals(lastEndTime, obj.endTime)) {
                    obj.isFirst = false
                } else {
                    obj.isFirst = true
                    lastStartTime = obj.startTime
                    lastEndTime = obj.endTime
                }
            }
        }

        // The scroll target is the index within filteredList; a matching course that was filtered
        // out leaves the list at the top and keeps the stored id.
        var scrollPosition = 0
        for ((i, obj) in filteredList.withIndex()) {
            if (obj is MateReserveListItemBean && obj.attendenceId == MateDataSingleton.attendenceId) {
                scrollPosition = i
                MateDataSingleton.attendenceId = ""
                break
            }
        }
        binding.rvMateReserveList.scrollToPosition(scrollPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must precede bindListeners and any refreshData, because it creates
        // reserveListItemBinder and attaches the adapter.
        initView()
        bindListeners()
    }

    /**
     * 展示网络错误
     */
    fun showNetError() {
        // Does nothing once the view is destroyed; otherwise it swaps the empty view for the error
        // view and stops the refresh spinner.
        val binding = _binding ?: return
        binding.llEmpty.visibility = View.GONE
        binding.llNetError.visibility = View.VISIBLE
        closeHeaderOrFooter()
    }

    //关闭开关埋点
    fun buryCloseEffectiveSwitch() {
        BuryDataManager.getInstance().eventUb(getPageName(), "CloseEffectiveSwitch")
    }

    //打开开关埋点
    fun buryOpenEffectiveSwitch() {
        BuryDataManager.getInstance().eventUb(getPageName(), "OpenEffectiveSwitch")
    }

    //点击我的预约中的已约课程（实际变意为：点击我的预约页面中的任一课程条目时）
    fun buryClickMyReservationCourse(item: MateReserveListItemBean) {
        // Maps the listed status strings to 1 through 8 in order, for example "1504003" gives 3;
        // any other value gives 0.
        BuryDataManager.getInstance()
            .eventUb(getPageName(), "ClickMyReservationCourse",
                ArrayMap<String, Any?>().apply {
                    put("Status", when (item.lessonStatus) {
                        "1504001" -> 1
                        "1504002" -> 2
                        "1504003" -> 3
                        "1504004" -> 4
                        "1504005" -> 5
                        "1504006" -> 6
                        "1504007" -> 7
                        "1504008" -> 8
                        else -> 0
                    })
                })
    }

    fun closeHeaderOrFooter() {
        // Does nothing once the binding has been set to null.
        _binding?.refreshLayout?.finishRefresh()
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is detached from the RecyclerView before the
        // binding is dropped.
        _binding?.rvMateReserveList?.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun getPageName(): String = ""
}
