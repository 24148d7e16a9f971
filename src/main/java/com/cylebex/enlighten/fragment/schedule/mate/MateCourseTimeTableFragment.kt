/*
 * Drives the course timetable screen. It loads the user's centers and babies and picks the active
 * pair. It then loads the center config, the bookable dates and the chosen day's lessons and
 * reservations, and hands the two lists to the two pages of a ViewPager. Requests run through the
 * presenter's callbacks in a fixed order: center/baby list, then refreshUnityData, then center
 * config, then the date list, then the two per-day lists. A horizontal strip of MateCalenderBean
 * days picks the day, and booked-count red dots are fetched lazily in three date windows as the
 * strip scrolls. The current center, baby, config and calendar data are mirrored into
 * MateDataSingleton, and EventBus messages and push targets trigger reloads or tab switches.
 */
package com.cylebex.enlighten.fragment.schedule.mate

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.ArrayMap
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.me.record.BabyRecordActivity
import com.cylebex.enlighten.activity.schedule.mate.AskForLeaveActivity
import com.cylebex.enlighten.activity.schedule.mate.history.MateReservationAndHistoryActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.MateBookListItemBean
import com.cylebex.enlighten.bean.MateBabyBean
import com.cylebex.enlighten.bean.MateBookListBean
import com.cylebex.enlighten.bean.MateCalenderBean
import com.cylebex.enlighten.bean.MateCenterBabyBean
import com.cylebex.enlighten.bean.MateCenterConfigBean
import com.cylebex.enlighten.bean.MateCourseIntroH5Bean
import com.cylebex.enlighten.bean.MateDataSingleton
import com.cylebex.enlighten.bean.MateLessonListItemBean
import com.cylebex.enlighten.bean.MateRedDotBean
import com.cylebex.enlighten.bean.MateRedDotRequestStatus
import com.cylebex.enlighten.bean.MateReserveListItemBean
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.ReserveCourseInfo
import com.cylebex.enlighten.databinding.FragmentCourseTimeTableBinding
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.fragment.schedule.OnBannerDialogListener
import com.cylebex.enlighten.fragment.schedule.ScheduleFragment
import com.cylebex.enlighten.itemview.mate.MateCalenderItemBinder
import com.cylebex.enlighten.itemview.mate.OnCalendarItemClickListener
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.MateCourseTimeTableContract
import com.cylebex.enlighten.mvp.presenter.MateCourseTimeTablePresenter
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.isNotEmpty
import com.cylebex.enlighten.util.schedule.MateCourseManager
import com.cylebex.enlighten.view.BottomSheetCalenderDialog
import com.cylebex.enlighten.view.CenterLinearLayoutManager
import com.cylebex.enlighten.view.CustomPopWindow
import com.cylebex.enlighten.view.ScaleTransitionPagerTitleView
import com.cylebex.enlighten.view.mate.MateCourseIntroDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MateCourseTimeTableFragment : BaseFragment(), MateCourseTimeTableContract.View, OnCalendarItemClickListener,
        MateCourseManager.OnMateCourseSignListener {

    /**
     * Holds the view binding from getContentView until onDestroy; the red dot callback checks it
     * for null before touching views.
     */
    private var _binding: FragmentCourseTimeTableBinding? = null

    /**
     * Non-null accessor for view code; it throws if read before getContentView or after onDestroy.
     */
    private val binding: FragmentCourseTimeTableBinding
        get() = _binding!!

    /**
     * Indexes into the active center's babies and into centerBabyList. They change only when a
     * stored or picked entry is found, and the center picker preselects currentCenterPosition.
     */
    var currentBabyPosition = 0
    var currentCenterPosition = 0

    /**
     * Babies of the active center, replaced whenever a center is chosen on load or in the picker.
     */
    var babyList: List<MateBabyBean>? = null

    @Inject
    lateinit var mPresenter: MateCourseTimeTablePresenter

    /**
     * Child pages, created in initView; getLessonListByDateSuccess and
     * getAttendanceListByDateSuccess pass their results straight to them.
     */
    private lateinit var centerLessonListFragment: MateCenterLessonListFragment
    private lateinit var reserveTimeTableFragment: MateReserveTimeTableFragment

    /**
     * Menu opened from the more button; it stays null if there was no context when initPopupWindow
     * ran, and then the button does nothing.
     */
    private var popWindow: CustomPopWindow? = null

    /**
     * Set once the center/baby list loads and cleared in onDestroy. While it is false,
     * refreshOnShow runs initData again, so a failed first load is retried on the next show.
     */
    var isCreate = false

    /**
     * Created in initView with this fragment as its sign listener, so calls made through it before
     * then are skipped by the safe call.
     */
    private var courseManager: MateCourseManager? = null

    /**
     * Rebuilt on every showCenterPicker call; the picker's submit and cancel buttons reach it
     * through this field.
     */
    var pickerCenter: OptionsPickerView<Any>? = null

    /**
     * Latest expanded calendar sheet; getBookedLessonListSuccess pushes red dot counts into it
     * while it is showing.
     */
    var bottomSheetCalenderDialog: BottomSheetCalenderDialog? = null

    /**
     * Ids of the active baby and center, sent with each lesson request; an empty center id makes
     * refreshUnityData do nothing.
     */
    var currentBabyId = ""
    var currentCenterId = ""
    /**
     * Selected day in yyyy-MM-dd form, the format used by every date key in this class. initData
     * fills it with today only when it is empty, so a date set earlier by a push or an event
     * survives the first load.
     */
    var currentChooseLessonDate = ""

    /**
     * Backing list for the pager adapter in tab order: the center lesson page at 0 and the
     * reservation page at 1.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    /**
     * Local copy of the center/baby list. Its indexes match the picker rows, which are built from
     * MateDataSingleton.centerBabyList, filled from the same response.
     */
    val centerBabyList = ArrayList<MateCenterBabyBean>()
    /**
     * Day items shown in the horizontal strip, rebuilt by populateCalendar; every change here is
     * followed by notifyDataSetChanged on the adapter.
     */
    private val calenderList = ArrayList<MateCalenderBean>()

    /**
     * Called from both onResume and onHiddenChanged, so a load happens whether the page comes back
     * by resuming or by being unhidden; while hidden it does nothing.
     */
    private fun refreshOnShow() {
        if (!isHidden) {
            if (!isCreate) {
                initData()
            }
            // Becomes true only after showNotice has run once; from then on every return to the
            // visible page queries the pass info again.
            if (isNeedRequestPwd) {
                courseManager?.queryPassInfo()
            }
        }
    }

    var isNeedRequestPwd = false

    override fun getPageName(): String {
        return "NewSchedule"
    }

    override fun needShowEnablePwdDialogFirst(): Boolean {
        return true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        refreshOnShow()
    }

    override fun onResume() {
        super.onResume()
        refreshOnShow()
    }

    override fun onPause() {
        super.onPause()
        courseManager?.onPause()
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the returned root becomes the fragment's
        // view.
        _binding = FragmentCourseTimeTableBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Injection has to come before attachView because mPresenter is lateinit and filled by the
     * component. Registration is guarded because onViewCreated can run again for the same
     * instance, while unregistering happens only in onDestroy.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MainApplication.getInstance().baseComponent.inject(this)
        mPresenter.attachView(this)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        bindListeners()
    }

    fun initView() {

        courseManager = MateCourseManager(this, pageName, this)

        val ms = CenterLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCalender.layoutManager = ms

        val adapter = MultiTypeAdapter()
        // The adapter shows calenderList; populateCalendar and the click handlers change its items
        // and then notify the adapter.
        adapter.items = calenderList
        // The binder gets this fragment as its click listener, so taps on a day land in
        // onCalendarItemClick.
        adapter.register(MateCalenderBean::class.java, MateCalenderItemBinder(false, this))
        binding.rvCalender.adapter = adapter

        initPopupWindow()

        val titleDataList = ArrayList<String>()
        // Tab titles in page order; each index matches fragmentList.
        titleDataList.add("\u4e2d\u5fc3\u8bfe\u8868")
        titleDataList.add("\u6211\u7684\u9884\u7ea6")

        val navigator = CommonNavigator(context)
        // Adjust mode spreads the two titles across the full width.
        navigator.isAdjustMode = true
        val navigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            // Has to match the sizes of titleDataList and fragmentList, which both hold 2 entries.
            override fun getCount(): Int {
                return 2
            }

            @SuppressLint("ResourceType")
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.grey_3)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.base_orange)
                simplePagerTitleView.text = titleDataList[index]
                // Tapping a title switches the pager page, and ViewPagerHelper.bind then moves the
                // indicator.
                simplePagerTitleView.setOnClickListener { binding.vpCourseTimeTable.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ContextCompat.getColor(context, R.color.base_orange))
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                // Indicator offset, corner radius and line height are given in dp and converted to
                // pixels.
                indicator.xOffset = ScreenUtils.dp2pxToFloat(20f)
                indicator.roundRadius = ScreenUtils.dp2pxToFloat(2f)
                indicator.lineHeight = ScreenUtils.dp2pxToFloat(2f)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        }
        navigator.adapter = navigatorAdapter
        binding.magicIndicator.navigator = navigator

        // The pager gets its pages by index into fragmentList, so getItem hands back these same
        // instances.
        centerLessonListFragment = MateCenterLessonListFragment()
        reserveTimeTableFragment = MateReserveTimeTableFragment()
        fragmentList.add(centerLessonListFragment)
        fragmentList.add(reserveTimeTableFragment)

        // With saving disabled here and saveState returning null, the pager never restores old
        // child state, and its pages always come from fragmentList.
        binding.vpCourseTimeTable.isSaveEnabled = false
        binding.vpCourseTimeTable.adapter = object : FragmentStatePagerAdapter(childFragmentManager,
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // POSITION_NONE makes the pager treat every page as changed on a data set notify, so
            // it rebuilds them.
            override fun getItemPosition(`object`: Any): Int {
                return POSITION_NONE
            }

            override fun saveState(): Parcelable? {
                return null
            }

            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }
        }
        // A limit of 2 keeps both pages alive, so refreshData can update the page that is not on
        // screen.
        binding.vpCourseTimeTable.offscreenPageLimit = 2

        binding.vpCourseTimeTable.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Logs a click event and a display event for the page just selected, whether it was
            // reached by swipe or by a title tap.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    buryClickCenterSchedule()
                    buryDisplayCenterSchedule()
                } else {
                    buryClickMyReservation()
                    buryDisplayMyReservation()
                }
            }
        })
        // Keeps the indicator in step with pager scrolling and selection.
        ViewPagerHelper.bind(binding.magicIndicator, binding.vpCourseTimeTable)
    }

    private fun initPopupWindow() {
        // Inflated without a parent; the size() call below sets the popup to wrap its content.
        val contentView: View = LayoutInflater.from(context).inflate(R.layout.view_mate_more_pop, null)

        contentView.findViewById<LinearLayout>(R.id.ll_history).setOnClickListener {
            popWindow?.dissmiss()
            // Passes the full center/baby list to the history page.
            MateReservationAndHistoryActivity.startActivity(it.context, centerBabyList)
            buryClickReservationAndHistory()
        }

        contentView.findViewById<LinearLayout>(R.id.ll_contract).setOnClickListener {
            popWindow?.dissmiss()
            SchemeJumpUtil.goContract(activity)
            buryClickContract()
        }

        contentView.findViewById<LinearLayout>(R.id.ll_intro).setOnClickListener {
            // Fetches the instruction page link on every tap, with loading shown; the menu stays
            // open until the call ends.
            RetrofitUtils.getDefaultApi()
                    .courseIntroH5
                    .compose(RxUtils.io_main())
                    .doOnSubscribe { showLoading() }
                    .doOnCompleted { hideLoading() }
                    .subscribe(object : CommonObserver<BaseResponse<MateCourseIntroH5Bean>>() {
                        // An error does not run doOnCompleted, so loading is also hidden here.
                        override fun onFail(errorMsg: ApiException?) {
                            hideLoading()
                            popWindow?.dissmiss()
                            ToastUtils.showErrorShortMessage(errorMsg?.msg)
                        }

                        override fun onSuccess(t: BaseResponse<MateCourseIntroH5Bean>?) {
                            popWindow?.dissmiss()
                            // Here it is the tapped view, whose context launches the link; a null
                            // link is passed on as it is.
                            SchemeJumpUtil.dealSchemeJump(it.context, t?.data?.courseInstructionH5)
                        }
                    })
            buryClickInstruction()
        }

        // A tap on the panel outside the items closes the menu.
        contentView.setOnClickListener { popWindow?.dissmiss() }

        context?.let {
            popWindow = CustomPopWindow.PopupWindowBuilder(activity)
                    .setView(contentView)
                    .size(WRAP_CONTENT, WRAP_CONTENT)
                    .enableBackgroundDark(false)
                    .enableOutsideTouchableDissmiss(true)
                    .setTouchable(true)
                    .setOnDissmissListener {}
                    .create()
        }
    }

    /**
     * Reloads everything for the active center. It fetches the club notice and the center config,
     * and getCenterConfigSuccess then carries the chain on to the dates and lessons. It does
     * nothing until a center id is known.
     */
    fun refreshUnityData() {

        if (TextUtils.isEmpty(currentCenterId)) {
            return
        }

        courseManager?.getClubNotice()
        addRequest(mPresenter.doGetCenterConfig(currentCenterId))
    }

    /**
     * Picks the active center: the one whose id matches the stored preference. Within that center
     * it picks the stored baby, else the first baby, else an empty id. With no matching center it
     * falls back to the first center and that center's first baby. Example: stored center B in the
     * list [A, B], with the stored baby missing from B, gives currentCenterPosition 1 and B's
     * first baby.
     */
    override fun getCenterBabyListSuccess(mateCenterBabyBeanList: List<MateCenterBabyBean>) {
        // A successful load clears the network error flag and marks the page as created, so
        // refreshOnShow stops calling initData.
        isNetError = false
        isCreate = true
        MateDataSingleton.centerBabyList.clear()
        MateDataSingleton.centerBabyList.addAll(mateCenterBabyBeanList)
        centerBabyList.clear()
        centerBabyList.addAll(mateCenterBabyBeanList)

        val id = Preferences.getCenterId()
        val babyId = Preferences.getCenterBabyId()

        // A stored id that is not in the list falls through to the run block below.
        val findCenterBaby = mateCenterBabyBeanList.firstOrNull { it.centerId == id }

        findCenterBaby?.let {
            currentCenterId = it.centerId
            MateDataSingleton.currentCenterId = currentCenterId
            binding.tvCenterName.text = it.centerName
            val index = mateCenterBabyBeanList.indexOf(it)
            if (index != -1) {
                currentCenterPosition = index
            }

            val findBabyListItem = it.babies?.firstOrNull { itt ->
                itt.babyId == babyId
            }
            if (findBabyListItem != null) {
                currentBabyId = findBabyListItem.babyId
                MateDataSingleton.currentBabyId = currentBabyId
                val index1 = it.babies?.indexOf(findBabyListItem) ?: -1
                if (index1 != -1) {
                    currentBabyPosition = index1
                }
            } else {
                currentBabyId = it.babies?.firstOrNull()?.babyId ?: ""
                MateDataSingleton.currentBabyId = currentBabyId
            }
            babyList = it.babies
        } ?: run {
            // This path reads entry 0, so it expects a non-empty list; it leaves
            // currentCenterPosition and currentBabyPosition as they were.
            currentCenterId = mateCenterBabyBeanList[0].centerId
            MateDataSingleton.currentCenterId = currentCenterId
            currentBabyId = mateCenterBabyBeanList[0].babies?.firstOrNull()?.babyId ?: ""
            MateDataSingleton.currentBabyId = currentBabyId
            binding.tvCenterName.text = mateCenterBabyBeanList[0].centerName
            babyList = mateCenterBabyBeanList[0].babies
        }

        // The arrow shows only when there is another center to switch to, matching the click guard
        // on the center name.
        if (mateCenterBabyBeanList.size > 1) {
            binding.itvCenterNameArrow.visibility = View.VISIBLE
        } else {
            binding.itvCenterNameArrow.visibility = View.GONE
        }

        refreshUnityData()
    }

    /**
     * Sign callback from MateCourseManager; opens the given payment link through the scheme
     * handler if the fragment is attached.
     */
    override fun signWithH5(payUrl: String) {
        activity?.let {
            SchemeJumpUtil.dealSchemeJump(it, payUrl)
        }
    }

    /**
     * Opens the leave request page with the reservation's details and the stored customer id;
     * nothing happens while detached.
     */
    override fun toLeaveEditPage(remainTimes: Int, reserveCourseInfo: ReserveCourseInfo) {
        activity?.let {
            AskForLeaveActivity.start(it,
                    remainTimes,
                    reserveCourseInfo.attendanceId,
                    reserveCourseInfo.babyId,
                    reserveCourseInfo.date,
                    reserveCourseInfo.endTime,
                    Preferences.getCustomerId(),
                    reserveCourseInfo.babyNickName,
                    reserveCourseInfo.babyRealName,
                    reserveCourseInfo.babyGender,
                    reserveCourseInfo.startTime,
                    reserveCourseInfo.centerName,
                    reserveCourseInfo.courseCode,
                    reserveCourseInfo.centerId
            )
        }
    }

    /**
     * Third step of the load chain. It stores the bookable dates and rebuilds the strip, creates
     * red dot windows if the center has none yet, then asks for the selected day's lessons and
     * reservations side by side.
     */
    override fun getLessonDateListSuccess(mateBookListBean: MateBookListBean?) {

        // Has to run before populateCalendar, which reads calendarAbleList and ableCalendarMap.
        MateDataSingleton.initAbleCalendarData(mateBookListBean)

        populateCalendar()

        binding.rvCalender.adapter?.notifyDataSetChanged()

        // The windows made here are queued by the first scroll idle on the strip or the sheet.
        initRedDotStatus()

        addRequest(mPresenter.doGetLessonListByDate(currentBabyId, currentCenterId, currentChooseLessonDate))

        addRequest(mPresenter.doGetAttendanceListByDate(currentBabyId, currentCenterId, currentChooseLessonDate))

        // Scrolls to the selected day, or to the first item when the day is not in the strip.
        var scrollPosition = 0

        for ((index, mateCalenderBean) in calenderList.withIndex()) {
            if (currentChooseLessonDate == mateCalenderBean.dateStr) {
                scrollPosition = index
                break
            }
        }

        binding.rvCalender.smoothScrollToPosition(scrollPosition)
    }

    override fun getLessonListByDateSuccess(mateLessonListItemBean: List<MateLessonListItemBean>?) {
        // Hides the loading that initData showed.
        hideLoading()

        // The booking range is checked only when ableBook equals 1; any other value marks the day
        // out of range. The day is in range when it lies between bookMinDate and bookMaxDate, both
        // ends included. Example: with a min of today and a max of today+7, selecting today+7
        // gives true and today+8 gives false.
        val maxReserveCount = MateDataSingleton.centerConfig.reservation.ableBook

        if (maxReserveCount == 1) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val startRangeDate = simpleDateFormat.parse(MateDataSingleton.centerConfig.reservation.bookMinDate ?: "")
            val endRangeDate = simpleDateFormat.parse(MateDataSingleton.centerConfig.reservation.bookMaxDate ?: "")
            val currentDate = simpleDateFormat.parse(currentChooseLessonDate)

            MateDataSingleton.isReserveRange = !(currentDate.time > endRangeDate.time || currentDate.time < startRangeDate.time)
        } else {
            MateDataSingleton.isReserveRange = false
        }

        // A day missing from the map counts as not a holiday.
        val currentCalendarItem = MateDataSingleton.ableCalendarMap[currentChooseLessonDate]

        MateDataSingleton.currentIsHoliday = currentCalendarItem?.holiday ?: false

        // Both singleton flags are set before the list is handed to the lesson page.
        centerLessonListFragment.refreshData(mateLessonListItemBean)

    }

    override fun getAttendanceListByDateSuccess(mateReserveListItemBean: List<MateReserveListItemBean>?) {
        reserveTimeTableFragment.refreshData(mateReserveListItemBean)
    }

    override fun getCenterConfigSuccess(mateCenterConfigBean: MateCenterConfigBean) {

        // The config is stored before the date list is asked for, because
        // getLessonListByDateSuccess later reads its reservation limits.
        MateDataSingleton.centerConfig = mateCenterConfigBean

        addRequest(mPresenter.doGetLessonDateList(currentBabyId, currentCenterId))
    }

    /**
     * Hands the notice text to the parent's banner dialog, which calls showGuide back; the parent
     * has to be a ScheduleFragment or the cast throws.
     */
    override fun getCourseIntroSuccess(content: String) {
        if (context != null) {
            (parentFragment as ScheduleFragment).showBannerDialog(object : OnBannerDialogListener {
                override fun showGuide() {
                    this@MateCourseTimeTableFragment.showGuide(content)
                }
            })
        }
    }

    /**
     * Same path with no notice text, so showNotice goes straight to the pass info query.
     */
    override fun getCourseIntroFail() {
        (parentFragment as ScheduleFragment).showBannerDialog(object : OnBannerDialogListener {
            override fun showGuide() {
                this@MateCourseTimeTableFragment.showGuide(null)
            }
        })
    }

    /**
     * A request error ends loading, shows the message and asks both pages to close their header or
     * footer.
     */
    override fun getMateRequestFail(msg: String?) {
        hideLoading()
        ToastUtils.showErrorShortMessage(msg)
        reserveTimeTableFragment.closeHeaderOrFooter()
        centerLessonListFragment.closeHeaderOrFooter()
    }

    /**
     * Set on a network failure and cleared by the next successful center/baby load.
     */
    var isNetError: Boolean = false
    override fun getMateNetError() {
        isNetError = true
        hideLoading()
        centerLessonListFragment.showNetError()
        reserveTimeTableFragment.showNetError()
    }

    /**
     * Runs when a red dot window has loaded, and drops results for a center that is no longer
     * active. Each day's bookedNum is set from the center's date-to-count map, with 0 for missing
     * days, and an open calendar sheet gets the same map.
     */
    override fun getBookedLessonListSuccess(centerId: String) {
        if (centerId != currentCenterId) {
            return
        }

        val centerIntegerThreeArrayMap = MateDataSingleton.centerCalendarRedDotMap[currentCenterId]

        centerIntegerThreeArrayMap?.let {
            calenderList.forEach { mateCalenderBean ->
                val redDotBookedCount = centerIntegerThreeArrayMap[mateCalenderBean.dateStr] ?: 0
                mateCalenderBean.bookedNum = redDotBookedCount
            }
            binding.rvCalender.adapter?.notifyDataSetChanged()
            val dialog = bottomSheetCalenderDialog
            if (dialog != null && dialog.isShowing) {
                dialog.updateCalendar(centerIntegerThreeArrayMap)
            }
        }
    }

    /**
     * Starts the load chain: the center/baby list and the course intro are requested side by side.
     * The intro answer leads to the guide and notice, and the list answer leads to the timetable
     * data.
     */
    fun initData() {

        showLoading()

        if (TextUtils.isEmpty(currentChooseLessonDate)) {
            // Today's date in the device time zone.
            val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
            currentChooseLessonDate = currentDate
        }

        addRequest(mPresenter.doGetCenterBabyList())
        addRequest(mPresenter.doGetCourseIntro())
    }

    private fun bindListeners() {

        binding.clExpandCalender.setOnClickListener {
            // A new sheet is built on each tap with the selected date and center. It gets this
            // fragment as its click listener and the shared scroll listener, so scrolling inside
            // it loads red dots too.
            bottomSheetCalenderDialog = BottomSheetCalenderDialog(it.context, pageName, currentChooseLessonDate, false, currentCenterId, this@MateCourseTimeTableFragment, onCalendarScrollListener)
            bottomSheetCalenderDialog?.show()
            buryClickCalendar()
            buryDisplayCalendarCover()
        }

        binding.tvCenterName.setOnClickListener {

            val centerSize = centerBabyList.size
            // The picker opens only when there are two or more centers.
            if (centerSize <= 1) {
                return@setOnClickListener
            }

            showCenterPicker()
            buryClickCenter(centerSize)
        }

        binding.ivMateMore.setOnClickListener {
            popWindow?.showAsDropDown(binding.ivMateMore)
            buryClickMore()
        }

        binding.ivMateBabyDiary.setOnClickListener {
            BabyRecordActivity.openBabyRecordActivity(it.context)
            buryClickBabyDiary()
        }

        binding.rvCalender.addOnScrollListener(onCalendarScrollListener)
    }

    /**
     * Shared by the strip and the calendar sheet. When scrolling stops, the first visible day
     * decides which red dot window gets queued. GridLayoutManager extends LinearLayoutManager, so
     * the first branch already covers grids.
     */
    val onCalendarScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    val layoutManager = recyclerView.layoutManager
                    val firstVisibleItemPosition = when (layoutManager) {
                        is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                        is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                        else -> -1
                    }

                    if (firstVisibleItemPosition == -1) {
                        return
                    }

                    val adapter = recyclerView.adapter

                    adapter?.let { it2 ->
                        if (it2 is MultiTypeAdapter) {
                            // The bounds check skips a position past the adapter's current items.
                            if (it2.items.size > firstVisibleItemPosition) {
                                val visibleItem = it2.items[firstVisibleItemPosition]

                                if (visibleItem is MateCalenderBean) {
                                    updateRedDotQueue(visibleItem.dateStr)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * First-in, first-out queue of red dot windows waiting to load. Only the head is ever
     * requested, and it leaves the list after a successful load.
     */
    val bookedRequestList: MutableList<MateRedDotBean> = ArrayList()

    // Queues the red dot range request that covers the given date
    private fun updateRedDotQueue(dateStr: String) {
        // Needs the three windows from initRedDotStatus; a missing, empty or differently sized
        // list means no request.
        val centerIntegerMap = MateDataSingleton.centerCalendarRedDotStatusMap[currentCenterId] ?: return

        if (centerIntegerMap.isEmpty()) {
            return
        }

        if (centerIntegerMap.size != 3) {
            return
        }

        centerIntegerMap.forEach {
            val startDateAfter = it.startDate
            val startDateBefore = it.endDate

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            val startDate = simpleDateFormat.parse(startDateAfter)
            val endDate = simpleDateFormat.parse(startDateBefore)
            val currentDate = simpleDateFormat.parse(dateStr)

            // Both ends of the range count. If the covering window is still INITIAL it is queued.
            // If it is already queued or loaded, the center's first INITIAL window is queued
            // instead, so scrolling inside a loaded range prefetches the next unloaded one.
            // Example: with window 1 loaded and windows 2 and 3 INITIAL, an idle on a day in
            // window 1 queues window 2.
            if (currentDate.after(startDate) || currentDate == startDate) {
                if (currentDate == endDate || currentDate.before(endDate)) {
                    if (it.status == MateRedDotRequestStatus.INITIAL) {
                        bookedRequestList.add(it)
                        it.status = MateRedDotRequestStatus.QUEUE
                    } else {
                        val first = centerIntegerMap.firstOrNull { n -> n.status == MateRedDotRequestStatus.INITIAL }

                        first?.let { initialItem ->
                            bookedRequestList.add(initialItem)
                            initialItem.status = MateRedDotRequestStatus.QUEUE
                        }
                    }
                }
            }
        }
        // Runs even when nothing was queued, so a head that failed earlier is tried again.
        loopRedDotList()
    }

    /**
     * Sends at most one request per call, for the head of the queue. Each success removes that
     * head and calls this again, so the windows load one after another.
     */
    private fun loopRedDotList() {

        if (bookedRequestList.size == 0) {
            return
        }

        val mateRedDotBean = bookedRequestList[0]

        // A head that is loading or loaded is left alone, so a second trigger does not send a
        // duplicate request.
        if (mateRedDotBean.status == MateRedDotRequestStatus.LOADED || mateRedDotBean.status == MateRedDotRequestStatus.LOADING) {
            return
        }

        mateRedDotBean.startRequest(object : CommonObserver<BaseResponse<List<MateBookListItemBean>>>() {
            override fun onSuccess(response: BaseResponse<List<MateBookListItemBean>>?) {
                mateRedDotBean.status = MateRedDotRequestStatus.LOADED

                val mateBookListBean = response?.data

                // The result is stored under the window's own center, not the active one, so a
                // late answer still fills the cache for its center.
                MateDataSingleton.transformBookedData(mateRedDotBean.currentCenterId, mateBookListBean)

                if (bookedRequestList.size > 0) {
                    // Removes by identity, dropping every occurrence of this bean.
                    bookedRequestList.removeAll { it === mateRedDotBean }
                }

                // After onDestroy the binding is gone; the cache is already updated, but the UI
                // update and the rest of the queue are skipped.
                if (_binding == null) {
                    return
                }

                getBookedLessonListSuccess(mateRedDotBean.currentCenterId)

                loopRedDotList()
            }

            override fun onFail(errorMsg: ApiException?) {
                // Going back to INITIAL keeps the bean at the head of the queue, so the next loop
                // call retries it.
                mateRedDotBean.status = MateRedDotRequestStatus.INITIAL
            }

            override fun onFinish() {
                super.onFinish()
            }
        })
    }

    /**
     * Shows the one-time guide bubble below the title bar and then the notice; once the guide flag
     * is saved, later calls go straight to the notice.
     */
    fun showGuide(content: String?) {
        if (Preferences.getMoreGuideIsShow()) {
            showNotice(content)
            return
        }

        val contentView: View = layoutInflater.inflate(R.layout.view_mate_guide, null)

        // Dims the background; dismissing by an outside touch or by tapping the bubble saves the
        // flag and moves on to the notice.
        val popupWindow = CustomPopWindow.PopupWindowBuilder(activity)
                .setView(contentView)
                .size(WRAP_CONTENT, WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .enableOutsideTouchableDissmiss(true)
                .setTouchable(true)
                .setOnDissmissListener {
                    Preferences.saveMoreGuideIsShow(true)
                    showNotice(content)
                    buryClickGuide()
                }
                .create()
                .showAsDropDown(binding.clTitle, 0, -ScreenUtils.dp2px(44f), Gravity.END)

        // Tapping the bubble dismisses it, which fires the dismiss listener above.
        contentView.setOnClickListener { popupWindow?.popupWindow?.dismiss() }
        buryDisplayGuide()
    }

    /**
     * Last step after the guide. With no notice text the pass info is queried at once; otherwise a
     * dialog shows the text and the query runs when it closes. Either way isNeedRequestPwd becomes
     * true, so later shows query again.
     */
    private fun showNotice(content: String?) {
        if (content.isNullOrEmpty()) {

            courseManager?.queryPassInfo()
            isNeedRequestPwd = true
            return
        }

        context?.let {
            MateCourseIntroDialog(it)
                    .apply {
                        setOnDismissListener {
                            courseManager?.queryPassInfo()
                            isNeedRequestPwd = true
                            buryCloseNoticePopup()
                        }
                    }
                    .show("\u4e2d\u5fc3\u4e0a\u8bfe\u987b\u77e5", content)
            buryDisplayNoticePopup()
        }
    }

    /**
     * The listener only records the choice; the reload happens in the submit handler. Picking the
     * current center leaves all state untouched, and a new center resets the baby to that center's
     * first entry.
     */
    private fun showCenterPicker() {
        pickerCenter = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, _, _, _ ->

            if (options1 == currentCenterPosition) {
                return@OnOptionsSelectListener
            }

            currentCenterPosition = options1

            val mateCenterBabyBean = centerBabyList[options1]

            currentCenterId = mateCenterBabyBean.centerId

            currentBabyPosition = 0

            currentBabyId = mateCenterBabyBean.babies?.get(currentBabyPosition)?.babyId ?: ""

            MateDataSingleton.currentCenterId = currentCenterId
            MateDataSingleton.currentBabyId = currentBabyId

            babyList = mateCenterBabyBean.babies

            binding.tvCenterName.text = mateCenterBabyBean.centerName
        })
                .setContentTextSize(17)
                .setSelectOptions(currentCenterPosition)
                .setLineSpacingMultiplier(2.4f)
                .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                    val tvSubmit = v.findViewById<TextView>(R.id.tv_finish)
                    val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                    tvSubmit.setOnClickListener {
                        // returnData passes the selection to the listener above, which updates
                        // currentCenterId before refreshUnityData reloads, so data reloads even
                        // when the same center is picked.
                        pickerCenter?.returnData()

                        refreshUnityData()

                        pickerCenter?.dismiss()
                    }
                    tvCancel.setOnClickListener { pickerCenter?.dismiss() }
                }
                .build()

        val centerList = ArrayList<Any>()
        // Rows come from the singleton list, in the same order as centerBabyList.
        MateDataSingleton.centerBabyList.forEach {
            centerList.add(it.centerName)
        }
        pickerCenter?.setPicker(centerList)
        pickerCenter?.show()
    }

    /**
     * Marks each day with its label, highlight, red dot count and status. Status is 1 up to and
     * including the last bookable date, and -1 after it or when there are no bookable dates.
     */
    private fun populateCalendar() {
        calenderList.clear()
        val calendar = Calendar.getInstance()
        // Formatting and parsing back drops the time of day, so date and the comparison calendars
        // sit at midnight.
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(currentDate) ?: Date()

        calendar.time = date

        val currentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        val hasAbleDataToday = MateDataSingleton.calendarAbleList.isNotEmpty()

        val maxAbleCalendar = Calendar.getInstance()

        if (hasAbleDataToday) {
            val ableDateList = MateDataSingleton.calendarAbleList
            // Takes the last entry as the latest bookable date, so the list is expected in
            // ascending date order.
            val maxAbleDateStr = ableDateList[ableDateList.size - 1].lessonDate

            val maxAbleDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(maxAbleDateStr)
            maxAbleCalendar.time = maxAbleDate ?: Date()
        }

        val calendar1 = Calendar.getInstance()
        calendar1.time = date
        val calendar2 = Calendar.getInstance()
        calendar2.time = date
        // calendar1 is today and calendar2 tomorrow, both at midnight; equality with the walking
        // calendar picks the labels for those two days.
        calendar2.add(Calendar.DAY_OF_YEAR, 1)

        // From today until the same day of the month six months later
        for (i in 1..7) {

            val month = calendar.get(Calendar.MONTH) + 1
            val year = calendar.get(Calendar.YEAR)

            var dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
            var maxDay = calendar.getActualMaximum(Calendar.DATE)

            // Only the seventh month is cut at today's day of the month, and a shorter month runs
            // to its end. Example: today the 10th gives days 1 to 10 in month seven; today the
            // 31st with a 30-day month seven gives days 1 to 30.
            if (i == 7 && currentDayOfMonth < maxDay) {
                maxDay = currentDayOfMonth
            }

            for (item in dayOfMonth..maxDay) {

                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each value
                // gets its own label.
                var dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
                var dayOfWeekStr = ""

                when (dayOfWeek) {
                    1 -> dayOfWeekStr = "\u5468\u65e5"
                    2 -> dayOfWeekStr = "\u5468\u4e00"
                    3 -> dayOfWeekStr = "\u5468\u4e8c"
                    4 -> dayOfWeekStr = "\u5468\u4e09"
                    5 -> dayOfWeekStr = "\u5468\u56db"
                    6 -> dayOfWeekStr = "\u5468\u4e94"
                    7 -> dayOfWeekStr = "\u5468\u516d"
                }

                val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)

                // Days present in ableCalendarMap reuse that bean, so fields set there, such as
                // holiday, are kept while the fields below are overwritten; other days get a fresh
                // bean.
                val mateCalenderBean = MateDataSingleton.ableCalendarMap[dateStr] ?: MateCalenderBean()

                mateCalenderBean.dayOfMonth = item
                mateCalenderBean.month = month
                mateCalenderBean.year = year
                mateCalenderBean.dateStr = dateStr
                mateCalenderBean.isHighLight = dateStr == currentChooseLessonDate

                val countryHashMap = MateDataSingleton.centerCalendarRedDotMap[currentCenterId]

                // Red dots come from whichever windows have already loaded for this center; days
                // not yet loaded show 0.
                mateCalenderBean.bookedNum = countryHashMap?.get(dateStr) ?: 0

                if (calendar == calendar1) {
                    dayOfWeekStr = "\u4eca\u5929"
                } else if (calendar == calendar2) {
                    dayOfWeekStr = "\u660e\u5929"
                }

                mateCalenderBean.dayOfWeekStr = dayOfWeekStr

                val calendarAbleList = MateDataSingleton.calendarAbleList
                if (calendarAbleList == null || calendarAbleList.isEmpty()) {
                    mateCalenderBean.status = -1
                } else {

                    // Both sides sit at midnight, so the last bookable day itself still gets
                    // status 1.
                    if (calendar.after(maxAbleCalendar)) {
                        mateCalenderBean.status = -1
                    } else {
                        mateCalenderBean.status = 1
                    }
                }
                calenderList.add(mateCalenderBean)
                // Moving one day past the month's last day rolls into the next month, so the next
                // outer pass starts at day 1.
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            }
        }
    }

    /**
     * Creates the active center's three back-to-back red dot windows once; an existing list,
     * loaded or not, is kept.
     */
    private fun initRedDotStatus() {
        val centerIntegerThreeArrayMap = MateDataSingleton.centerCalendarRedDotStatusMap[currentCenterId]

        if (centerIntegerThreeArrayMap != null) {
            return
        }

        // Each window spans 62 days, from its start to start plus 61, and the next window starts
        // the day after. Example with today as day 0: days 0 to 61, 62 to 123 and 124 to 185.
        val firstStartTime = Calendar.getInstance()
        val firstEndTime = Calendar.getInstance()
        firstEndTime.add(Calendar.DAY_OF_YEAR, 61)
        val firstStartTimeStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(firstStartTime.time)
        val firstEndTimeStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(firstEndTime.time)

        firstStartTime.time = firstEndTime.time
        firstStartTime.add(Calendar.DAY_OF_YEAR, 1)
        firstEndTime.time = firstStartTime.time
        firstEndTime.add(Calendar.DAY_OF_YEAR, 61)
        val secondStartTimeStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(firstStartTime.time)
        val secondEndTimeStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(firstEndTime.time)


        firstStartTime.time = firstEndTime.time
        firstStartTime.add(Calendar.DAY_OF_YEAR, 1)
        firstEndTime.time = firstStartTime.time
        firstEndTime.add(Calendar.DAY_OF_YEAR, 61)
        val thirdStartTimeStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(firstStartTime.time)
        val thirdEndTimeStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(firstEndTime.time)

        val newArrayList = ArrayList<MateRedDotBean>()

        newArrayList.add(MateRedDotBean(firstStartTimeStr, firstEndTimeStr, currentCenterId))
        newArrayList.add(MateRedDotBean(secondStartTimeStr, secondEndTimeStr, currentCenterId))
        newArrayList.add(MateRedDotBean(thirdStartTimeStr, thirdEndTimeStr, currentCenterId))

        // Stored in the singleton by center, so switching back to a center reuses its windows and
        // their statuses.
        MateDataSingleton.centerCalendarRedDotStatusMap[currentCenterId] = newArrayList
    }

    /**
     * Handles a push target: picks the tab from lessonType, then moves to lessonDate and reloads
     * both lists for it. The date is stored before the id checks, so if the ids are not known yet,
     * the first load opens on that date.
     */
    fun refreshPushStatus(lessonType: String, lessonDate: String) {
        if (TextUtils.isEmpty(lessonDate) || TextUtils.isEmpty(lessonType)) {
            return
        }

        if (context == null) {
            return
        }

        // Other lessonType values keep the current tab.
        if ("courseList" == lessonType) {
            binding.vpCourseTimeTable.setCurrentItem(0, false)
        }

        if ("appointList" == lessonType) {
            binding.vpCourseTimeTable.setCurrentItem(1, false)
        }

        // Checks only the shape, three dash-separated parts; the parts themselves are not
        // validated.
        val splitDate = lessonDate.split("-")

        if (splitDate.size != 3) {
            return
        }

        currentChooseLessonDate = lessonDate

        if (TextUtils.isEmpty(currentBabyId)) {
            return
        }
        if (TextUtils.isEmpty(currentCenterId)) {
            return
        }

        var goWhere: Int = 0

        calenderList.forEachIndexed { index, mateCalenderBean ->
            if (currentChooseLessonDate == mateCalenderBean.dateStr) {
                mateCalenderBean.isHighLight = true
                goWhere = index
            } else {
                mateCalenderBean.isHighLight = false
            }
        }

        binding.rvCalender.adapter?.notifyDataSetChanged()

        // Jumps without animation, unlike a tap on a day; a date outside the strip leaves goWhere
        // at 0.
        binding.rvCalender.scrollToPosition(goWhere)

        addRequest(mPresenter.doGetLessonListByDate(currentBabyId, currentCenterId, currentChooseLessonDate))

        addRequest(mPresenter.doGetAttendanceListByDate(currentBabyId, currentCenterId, currentChooseLessonDate))
    }

    fun buryClickBaby(babyCount: Int) {
        BuryDataManager.getInstance().eventUb(pageName, "ClickBaby", ArrayMap<String, Any>().apply {
            this["CenterNumber"] = babyCount
        })
    }

    fun buryClickCenter(centerCount: Int) {
        BuryDataManager.getInstance().eventUb(pageName, "ClickCenter", ArrayMap<String, Any>().apply {
            this["CenterNumber"] = centerCount
        })
    }

    /**
     * Logs a date tap with the day distance from today, the holiday flag as text and whether the
     * day has booked red dots.
     */
    fun buryClickDate(item: MateCalenderBean, eventName: String) {
        val minusDate = item.dateStr
        val calendar2 = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(minusDate)
        calendar.time = formatDate ?: Date()
        // Calendar-day difference from today. Example: chosen day 45 with today at day 40 gives 5.
        calendar2.set(Calendar.HOUR_OF_DAY, 0)
        calendar2.set(Calendar.MINUTE, 0)
        calendar2.set(Calendar.SECOND, 0)
        calendar2.set(Calendar.MILLISECOND, 0)
        // Rounding absorbs a one-hour daylight saving shift between the two midnights. Plain
        // truncation would turn 23 hours into 0 days.
        val i = Math.round((calendar.timeInMillis - calendar2.timeInMillis) / 86400000.0).toInt()

        BuryDataManager.getInstance().eventUb(pageName, eventName, ArrayMap<String, Any>().apply {
            this["IntervalDays"] = i
            // The boolean's text is capitalized, so true becomes True, matching the Dot field.
            this["Holiday"] = item.holiday.toString().capitalize()
            this["Dot"] = if (item.bookedNum > 0) "True" else "False"
        })
    }

    fun buryClickInstruction() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickInstruction")
    }

    fun buryDisplayGuide() {
        BuryDataManager.getInstance().eventUb(pageName, "DisplayGuide")
    }

    fun buryClickGuide() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickGuide")
    }

    fun buryDisplayNoticePopup() {
        BuryDataManager.getInstance().eventUb(pageName, "DisplayNoticePopup")
    }

    fun buryCloseNoticePopup() {
        BuryDataManager.getInstance().eventUb(pageName, "CloseNoticePopup")
    }

    fun buryClickMore() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickMore")
    }

    fun buryClickMyReservation() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickMyReservation")
    }

    fun buryClickCenterSchedule() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickCenterSchedule")
    }

    fun buryClickBabyDiary() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickBabyDiary")
    }

    fun buryClickReservationAndHistory() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickReservationAndHistory")
    }

    fun buryClickContract() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickContract")
    }

    fun buryClickCalendar() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickCalendar")
    }

    fun buryDisplayCalendarCover() {
        BuryDataManager.getInstance().eventUb(pageName, "DisplayCalendarCover")
    }

    fun buryCloseCalendarCover() {
        BuryDataManager.getInstance().eventUb(pageName, "CloseCalendarCover")
    }

    fun buryDisplayCenterSchedule() {
        BuryDataManager.getInstance().eventUb(pageName, "DisplayCenterSchedule")
    }

    fun buryDisplayMyReservation() {
        BuryDataManager.getInstance().eventUb(pageName, "DisplayMyReservation")
    }

    /**
     * Also used by the calendar sheet, which gets this fragment as its listener. It moves the
     * highlight to the tapped day by dateStr, scrolls to it and reloads both lists for that day; a
     * day not in the strip scrolls to 0.
     */
    override fun onCalendarItemClick(item: MateCalenderBean, eventName: String) {
        currentChooseLessonDate = item.dateStr

        var where: Int = 0

        calenderList.forEachIndexed { index, mateCalenderBean ->
            if (item.dateStr == mateCalenderBean.dateStr) {
                mateCalenderBean.isHighLight = true
                where = index
            } else {
                mateCalenderBean.isHighLight = false
            }
        }

        binding.rvCalender.adapter?.notifyDataSetChanged()

        binding.rvCalender.smoothScrollToPosition(where)

        addRequest(mPresenter.doGetLessonListByDate(currentBabyId, currentCenterId, currentChooseLessonDate))

        addRequest(mPresenter.doGetAttendanceListByDate(currentBabyId, currentCenterId, currentChooseLessonDate))
        buryClickDate(item, eventName)
    }

    override fun showClubNoticeBanner(show: Boolean) {
    }

    override fun onRequestError(errorMsg: String) {

    }

    /**
     * Detaches the presenter and drops the binding, so a pending red dot callback stops before
     * touching views. It also resets isCreate, so a new view loads again.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        _binding = null
        fragmentList.clear()
        isCreate = false
        courseManager?.onDestroyClear()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, since it touches views. Type 35 reloads the center and clears
     * the password dialog; type 250 only reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            35 -> {
                refreshUnityData()
                courseManager?.clearPasswordInputDialog()
            }
            1300 -> {

                // After a course operation, op_change, reservation and waiting all switch to the
                // reservation page and store the attendance id before reloading, and only
                // op_change also moves the selected date. Any other operation just reloads.
                if ("op_change" == event.mateCourseOpOkInfo?.currenOp) {

                    binding.vpCourseTimeTable.currentItem = 1

                    currentChooseLessonDate = event.mateCourseOpOkInfo?.lessonDate ?: currentChooseLessonDate

                    MateDataSingleton.attendenceId = event.mateCourseOpOkInfo?.attendenceId ?: ""

                    refreshUnityData()
                    return
                }

                if ("reservation" == event.mateCourseOpOkInfo?.currenOp) {

                    binding.vpCourseTimeTable.currentItem = 1

                    MateDataSingleton.attendenceId = event.mateCourseOpOkInfo?.attendenceId ?: ""

                    refreshUnityData()
                    return
                }

                if ("waiting" == event.mateCourseOpOkInfo?.currenOp) {

                    binding.vpCourseTimeTable.currentItem = 1

                    MateDataSingleton.attendenceId = event.mateCourseOpOkInfo?.attendenceId ?: ""

                    refreshUnityData()
                    return
                }
                refreshUnityData()
            }

            250 -> {
                refreshUnityData()
            }

            else -> {

            }
        }
    }

    /**
     * Actions from the reservation page are forwarded to the course manager; they do nothing
     * before initView creates it.
     */
    fun toCancelWaiting(item: MateReserveListItemBean) {
        courseManager?.toCancelWaiting(item)
    }

    fun toShowCertificate(item: MateReserveListItemBean) {
        courseManager?.showCertificateDialog(item)
    }

    fun toExchangeCourse(item: MateReserveListItemBean) {
        courseManager?.toExchangeCourse(item)
    }

    fun toSignCourse(item: MateReserveListItemBean) {
        courseManager?.doSign(item)
    }

    fun toLeaveCourse(item: MateReserveListItemBean) {
        courseManager?.doLeaveCourse(item)
    }

    /**
     * With the default thread mode this runs on the posting thread. It and onMessageEvent both
     * receive every MessageEvent, and each acts only on its own types.
     */
    @Subscribe()
    fun onOrderPollingMessageEvent(event: MessageEvent) {
        when (event.type) {

            // Type 34 starts the course manager's polling.
            34 -> {
                courseManager?.startPolling()
            }
        }
    }
}
