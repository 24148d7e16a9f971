/*
 * Shows a child's class schedule for one center: a horizontal date strip on top, and below it a
 * two-page pager holding the center's lesson list and the child's own bookings. The first time the
 * fragment is visible it requests the center/baby list and picks the saved or first center and
 * baby. Presenter callbacks then chain center config, bookable dates and per-date lesson and
 * attendance lists; each step stores shared state in DataSingleton and passes results to the two
 * child fragments. Booking dots for the strip are fetched per center in three consecutive 62-day
 * windows, which are queued as the strip scrolls and loaded one at a time. EventBus messages, the
 * center picker and push links all re-enter this same request chain.
 */
package com.cylebex.enlighten.fragment.schedule.crm

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.schedule.crm.CrmReservationAndHistoryActivity
import com.cylebex.enlighten.activity.schedule.crm.membercode.CrmMemberQrcodeActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.crm.CrmBabyBean
import com.cylebex.enlighten.bean.crm.CrmBookListItemBean
import com.cylebex.enlighten.bean.crm.CrmCalenderBean
import com.cylebex.enlighten.bean.crm.CrmCenterBabyBean
import com.cylebex.enlighten.bean.crm.CrmCenterConfigBean
import com.cylebex.enlighten.bean.crm.CrmCourseIntroH5Bean
import com.cylebex.enlighten.bean.crm.CrmLessonListItemBean
import com.cylebex.enlighten.bean.crm.CrmLessonListItemInnerBean
import com.cylebex.enlighten.bean.crm.CrmRedDotBean
import com.cylebex.enlighten.bean.crm.CrmRedDotRequestStatus
import com.cylebex.enlighten.bean.crm.CrmReserveListItemBean
import com.cylebex.enlighten.bean.crm.DataSingleton
import com.cylebex.enlighten.databinding.FragmentCourseTimeTableBinding
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.fragment.schedule.OnBannerDialogListener
import com.cylebex.enlighten.fragment.schedule.ScheduleFragment
import com.cylebex.enlighten.itemview.crm.CrmCalenderItemBinder
import com.cylebex.enlighten.itemview.crm.OnCalendarItemClickListener
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.CrmCourseTimeTableContract
import com.cylebex.enlighten.mvp.contract.CrmCourseTimeTablePresenter
import com.cylebex.enlighten.mvp.contract.CrmMemberCodeContract
import com.cylebex.enlighten.mvp.contract.CrmMemberCodePresenter
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.isNotEmpty
import com.cylebex.enlighten.util.schedule.CrmCourseManager
import com.cylebex.enlighten.view.CenterLinearLayoutManager
import com.cylebex.enlighten.view.CustomPopWindow
import com.cylebex.enlighten.view.crm.CrmBottomSheetCalenderDialog
import com.cylebex.enlighten.view.mate.MateCourseIntroDialog
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * 上课时间表
 */
class CourseTimeTableFragment : BaseFragment(),
    CrmCourseTimeTableContract.View,
    OnCalendarItemClickListener,
    CrmCourseManager.OnCrmCourseSignListener,
    CrmMemberCodeContract.View{

    /**
     * Created on first use in initData and attached to this fragment as its view, so its results
     * arrive in the override callbacks below (getCenterBabyListSuccess, getCenterConfigSuccess,
     * getLessonDateListSuccess and the rest).
     */
    private val presenter: CrmCourseTimeTablePresenter by lazy { CrmCourseTimeTablePresenter().apply { attachView(this@CourseTimeTableFragment) } }
    /**
     * Used only by the member-code row of the more menu; its result comes back through
     * getMemberCodeSuccess or getMemberCodeFailed.
     */
    private val memberPresenter: CrmMemberCodePresenter by lazy { CrmMemberCodePresenter().apply { attachView(this@CourseTimeTableFragment) } }
    /**
     * Set in getContentView and cleared in onDestroy; binding() asserts non-null, so any view
     * access outside that span throws.
     */
    private var binding:FragmentCourseTimeTableBinding? = null
    /**
     * Both ids stay empty until getCenterBabyListSuccess picks a center, and are mirrored into
     * DataSingleton whenever they change; refreshUnityData does nothing while the center id is
     * empty, and refreshPushStatus stops early while either id is empty.
     */
    var currentBabyId = ""
    var currentCenterId = ""
    /**
     * Index into centerBabyList and into the selected center's babies; currentCenterPosition
     * preselects the picker row and lets a choice of the same row be ignored.
     */
    var currentBabyPosition=0
    var currentCenterPosition=0
    /**
     * A yyyy-MM-dd string; initData fills in today when empty, calendar clicks and push links
     * overwrite it, and it drives the lesson and attendance requests and the strip highlight.
     */
    var currentChooseLessonDate= ""

    /**
     * Both are created in initView, which runs in onViewCreated before any request is made; the
     * failure and success callbacks touch them directly, and lateinit would throw if they ran
     * earlier.
     */
    lateinit var centerLessonListFragment: CenterLessonListFragment       //中心课程表
    lateinit var reserveTimeTableFragment: ReserveTimeTableFragment       //我的预约
    /**
     * Backing list of the pager: index 0 is the center schedule and index 1 is my bookings,
     * matching the tab titles; event 1800 and refreshPushStatus select pages by these indexes.
     */
    private val fragmentList = ArrayList<Fragment>()
    /**
     * Kept after showing so getBookedLessonListSuccess can push new dot counts into the sheet
     * while it is open.
     */
    var bottomSheetCalenderDialog: CrmBottomSheetCalenderDialog?=null
    /**
     * Local copy of the last center/baby list; more than one entry enables the center picker and
     * its arrow.
     */
    private val centerBabyList = ArrayList<CrmCenterBabyBean>()

    /**
     * The same list object is handed to the strip adapter in initView, so buildCalendarList
     * refills it in place and a notifyDataSetChanged call then redraws the strip.
     */
    private val calendarList = ArrayList<CrmCalenderBean>()
    /**
     * Babies of the selected center, reassigned whenever the center changes.
     */
    var babyList:List<CrmBabyBean>?=null
    //本页选中日期进行数据拉取
    private val getDataTag="position_on_get_data_list"

    //课程操作管理者
    val crmCourseManager by lazy {
        // Receives this fragment for both constructor arguments; the list actions below (queue
        // cancel, sign, certificate, leave) and the password queries go through it.
        CrmCourseManager(this, this)
    }
    /**
     * Held so the finish and cancel buttons in bindPickerLayout can call returnData and dismiss on
     * the picker.
     */
    var pickerCenter:OptionsPickerView<Any>?=null

    //当前用户是否需要请求通过验证密码接口
    var isNeedRequestPwd = false

    /**
     * FIFO of dot windows waiting to load. onDateScrolled appends windows and checkRedDotLoop
     * requests only the head, removing it once it has loaded.
     */
    val bookedRequestList = mutableListOf<CrmRedDotBean>()
    /**
     * Set by getCrmNetError and cleared when the center list loads.
     */
    var isNetError = false
    private var moreMenuPopup: CustomPopWindow? = null
    /**
     * Kept so the member-code row can be made visible again each time the more menu opens.
     */
    private var memberCodeLayout: LinearLayout? = null
    /**
     * Becomes true only when the center list loads, so onRefreshWhenVisible keeps calling initData
     * on every resume or show until the list succeeds. onDestroy resets it.
     */
    var isCreate = false

    override fun showClubNoticeBanner(show: Boolean) {
    }
    override fun getContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentCourseTimeTableBinding.inflate(inflater,container,false)
        return binding().root
    }

    /**
     * Throws a NullPointerException after onDestroy or before inflation, because of the !! on the
     * nullable field.
     */
    fun binding(): FragmentCourseTimeTableBinding {
        return binding!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard stops a second registration if the view is created again while the instance
        // lives, since unregister happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // initView builds the adapter, pager and more-menu popup that the listeners in
        // bindListeners rely on, so it must run first.
        initView()
        bindListeners()
    }

    override fun needShowEnablePwdDialogFirst(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Resume and hide/show changes both go through onRefreshWhenVisible, so a first load or a
        // password re-check happens whichever way the page becomes visible.
        onRefreshWhenVisible()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event:MessageEvent){
        // Type 1800 switches to the bookings page and stores the event's attendanceId (empty when
        // absent) before reloading; types 250 and 1801 to 1803 only reload; 35 reloads and clears
        // the password dialog. Any other type is ignored.
        when (event.type) {
            1800 -> {
                // Index 1 is the my-bookings page in fragmentList.
                binding().vpCourseTimeTable.currentItem = 1
                val crmCourseInfo = event.crmCourseOpOkInfo
                DataSingleton.attendanceId = crmCourseInfo?.attendanceId?:""
                refreshUnityData()
            }
            250, 1801, 1802, 1803 -> {
                refreshUnityData()
            }
            35 -> {
                refreshUnityData()
                crmCourseManager.clearPasswordInputDialog()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onRefreshWhenVisible()
    }

    /**
     * binding is cleared here rather than in onDestroyView, so views stay reachable until the
     * fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        fragmentList.clear()
        // Resetting isCreate makes a new view's first visible refresh load everything again.
        isCreate = false
        EventBus.getDefault().unregister(this)
    }

    /**
     * Does nothing while hidden. initData runs only until the first successful center load; once a
     * guide or intro has finished, isNeedRequestPwd makes every later visible refresh query
     * password info again.
     */
    private fun onRefreshWhenVisible(){
        if(!this.isHidden){
            if(!isCreate){
                //需要拉取数据
                initData()
            }
            if(isNeedRequestPwd){
                //需要密码验证
                crmCourseManager.queryPassInfo()
            }
        }
    }

    /**
     * Starts the request chain: center list, then getCenterBabyListSuccess, then refreshUnityData.
     * It also casts parentFragment to ScheduleFragment, so it throws when hosted anywhere else;
     * the banner dialog's guide callback calls showGuide with no content.
     */
    fun initData(){
        showLoading()
        if(TextUtils.isEmpty(currentChooseLessonDate)){
            // The default date comes from the device clock and locale in the same yyyy-MM-dd form
            // as the strip's dateStr values, so string comparisons against the strip match.
            currentChooseLessonDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
        }
        addRequest(presenter.doGetCenterBabyList())
        //获取提示
        (parentFragment as ScheduleFragment).showBannerDialog(object : OnBannerDialogListener{
            override fun showGuide() {
                showGuide(null)
            }
        })
    }

    /**
     * Requests banners and center config; the config callback requests the bookable dates, whose
     * callback builds the strip and loads the chosen date. Before a center is chosen it does
     * nothing.
     */
    fun refreshUnityData(){
        if(TextUtils.isEmpty(currentCenterId)){
            return
        }
        addRequest(presenter.getBanners())
        addRequest(presenter.doGetCenterConfig(currentCenterId))
    }

    @SuppressLint("InflateParams")
    fun showGuide(content:String?){
        if(Preferences.getMoreGuideIsShow()){
            showMateCourseIntro(content)
            return
        }
        val guideView = layoutInflater.inflate(R.layout.view_mate_guide, null)
        buryDisplayGuide()
        // The y offset of minus 44dp at END gravity draws the popup 44dp higher than directly
        // under clTitle, aligned to its end edge.
        val popup = CustomPopWindow.PopupWindowBuilder(activity)
                .setView(guideView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .enableOutsideTouchableDissmiss(true)
                .setTouchable(true)
                .setOnDissmissListener {
                    // The flag is saved on any dismissal, whether from an outside touch or a tap
                    // on the guide, so the guide never shows twice.
                    Preferences.saveMoreGuideIsShow(true)
                    showMateCourseIntro(content)
                }
                .create()
                .showAsDropDown(binding().clTitle, 0, -ScreenUtils.dp2px(44f), Gravity.END)
        // Tapping the guide dismisses it, which runs the dismiss listener above and moves on to
        // the intro.
        guideView.setOnClickListener {
            buryClickGuide()
            popup?.popupWindow?.dismiss()
        }
    }

    /**
     * With null or empty content it queries password info at once; otherwise it shows the intro
     * dialog and queries when that closes. Both paths set isNeedRequestPwd, so later visible
     * refreshes query again. The call from initData passes null, so it takes the direct path.
     */
    private fun showMateCourseIntro(content:String?){
        if (content.isNullOrEmpty()) {
            crmCourseManager.queryPassInfo()
            isNeedRequestPwd = true
        } else {
            //展示课程引导
            context?.let { MateCourseIntroDialog(it) }?.run {
                setOnDismissListener {
                    crmCourseManager.queryPassInfo()
                    isNeedRequestPwd = true
                }
                show("中心上课须知", content)
            }
        }
    }


    fun initView(){
        // Horizontal strip; clicks on it are routed to onCalendarItemClick through the binder
        // registered below.
        binding().rvCalender.layoutManager = CenterLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = MultiTypeAdapter()
        // The adapter keeps a reference to calendarList itself, not a snapshot, which is why later
        // in-place rebuilds show up after notifyDataSetChanged.
        adapter.items = calendarList
        adapter.register(CrmCalenderBean::class.java, CrmCalenderItemBinder(false, this))
        binding().rvCalender.adapter = adapter
        binding().ivMateBabyDiary.visibility = View.GONE
        initPopupWindow()

        // Title order must match fragmentList order, because a tab tap selects the pager page with
        // the same index.
        val titles = arrayListOf("中心课表","我的预约")

        val navigatorAdapter = CourseTimeTableNavigatorAdapter(titles, this@CourseTimeTableFragment)
        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the two titles evenly across the indicator's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = navigatorAdapter

        binding().magicIndicator.navigator = commonNavigator

        centerLessonListFragment = CenterLessonListFragment()
        reserveTimeTableFragment = ReserveTimeTableFragment()
        fragmentList.add(centerLessonListFragment)
        fragmentList.add(reserveTimeTableFragment)
        // Together with saveState returning null, the pager neither saves nor restores page state,
        // so its pages are always the instances held in fragmentList.
        binding().vpCourseTimeTable.isSaveEnabled = false
        // With this behavior only the visible page is resumed; the other page is held at STARTED.
        binding().vpCourseTimeTable.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            // Reporting POSITION_NONE makes any notifyDataSetChanged on this adapter treat every
            // page as changed.
            override fun getItemPosition(`object`: Any): Int {
                return POSITION_NONE
            }

            override fun saveState(): Parcelable? {
                return null
            }
        }
        // A limit of 2 covers both pages, so switching tabs never destroys either page.
        binding().vpCourseTimeTable.offscreenPageLimit = 2


        binding().vpCourseTimeTable.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}


            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Only analytics: page 0 reports center-schedule events, and any other page reports
            // my-bookings events.
            override fun onPageSelected(position: Int) {
                if (position == 0){
                    buryClickCenterSchedule()
                    buryDisplayCenterSchedule()
                }else{
                    buryClickMyReservation()
                    buryDisplayMyReservation()
                }
            }
        })
        // Links the indicator to the pager, so swipes move the underline and the title taps set in
        // the navigator adapter move the pager.
        ViewPagerHelper.bind(binding().magicIndicator,binding().vpCourseTimeTable)
    }

    private fun bindListeners(){
        // A new sheet is built on each tap with the current date and center; it gets this fragment
        // as its listener and the same scrollListener that the strip uses.
        binding().clExpandCalender.setOnClickListener {
            bottomSheetCalenderDialog = CrmBottomSheetCalenderDialog(
                it.context,
                pageName,
                currentChooseLessonDate,
                false,
                currentCenterId,
                this,
                scrollListener
            )
            bottomSheetCalenderDialog?.show()
            buryClickCalendar()
        }

        binding().tvCenterName.setOnClickListener {
            // With a single center there is nothing to pick, so the tap is ignored.
            if (centerBabyList.size > 1) {
                //多个中心/宝宝可用
                buryClickCenter(centerBabyList.size)
                showCenterPicker()
            }
        }
        binding().ivMateMore.setOnClickListener {
            buryClickMore()
            buryDisplayMoreCover()
            // The member row is reset to visible each time the menu opens.
            memberCodeLayout?.visibility = View.VISIBLE
            moreMenuPopup?.showAsDropDown(binding().ivMateMore)
        }

        // The strip's idle scroll position decides which dot windows get queued; see
        // scrollListener.
        binding().rvCalender.addOnScrollListener(scrollListener)
    }

    /**
     * Stores the date, highlights only the item whose dateStr matches, scrolls to it and loads
     * that date's lessons and bookings. If no item matches, nothing is highlighted and the strip
     * scrolls to position 0.
     */
    override fun onCalendarItemClick(item: CrmCalenderBean, eventName: String) {
        currentChooseLessonDate = item.dateStr
        var goPosition = 0
        calendarList.forEachIndexed { index, bean ->
            if (item.dateStr == bean.dateStr) {
                bean.isHighLight = true
                goPosition = index
            } else {
                bean.isHighLight = false
            }
        }
        binding().rvCalender.adapter?.notifyDataSetChanged()
        binding().rvCalender.smoothScrollToPosition(goPosition)
        // Requests both the lesson list and the attendance list for the new date.
        loadLessonsForDate(clickCalendarTag)
        //点击了日历某天
        buryClickCalendarDate(item)
        buryClickDate(item,"ClickDate")
    }

    /**
     * Copies dot counts for the current center from DataSingleton.centerCalendarRedDotMap into
     * each strip item, with 0 for dates missing from the map, and updates the bottom sheet if it
     * is open. Results for any other center are dropped, so a late reply after a center switch
     * cannot overwrite the strip.
     */
    override fun getBookedLessonListSuccess(centerId:String) {
        //预约小红点刷新
        if(centerId != currentCenterId){
            return
        }
        val dotMap = DataSingleton.centerCalendarRedDotMap[currentCenterId]
        if(dotMap != null){
            calendarList.forEach{
                it.bookedNum = dotMap[it.dateStr]?:0
            }
            binding().rvCalender.adapter?.notifyDataSetChanged()
            bottomSheetCalenderDialog?.let {
                if(it.isShowing){
                    it.updateCalendar(dotMap)
                }
            }
        }
    }
    /**
     * The order is needed: DataSingleton must hold the new dates before buildCalendarList reads
     * them, and ensureRedDotStatus creates the center's dot windows before the lessons load and
     * the scroll that can lead to onDateScrolled.
     */
    override fun getLessonDateListSuccess(crmLessonDateBeanList: List<CrmCalenderBean>?) {
        //绑定数据进入适配器初始化日历
        DataSingleton.initAbleCalendarData(crmLessonDateBeanList)
        buildCalendarList()
        // Stays 0 when the chosen date is not in the rebuilt strip, for example a push date beyond
        // the displayed range.
        var goPosition =  0
        binding().rvCalender.adapter?.notifyDataSetChanged()
        ensureRedDotStatus()
        loadLessonsForDate(getDataTag)
        calendarList.forEachIndexed { index, bean ->
            if (currentChooseLessonDate == bean.dateStr) {
                goPosition = index
            }
        }
        binding().rvCalender.smoothScrollToPosition(goPosition)

    }

    /**
     * The config must be stored before the date list is requested, because
     * getLessonListByDateSuccess later reads its reservation settings.
     */
    override fun getCenterConfigSuccess(crmCenterConfigBean: CrmCenterConfigBean) {
        //日历配置
        DataSingleton.centerConfig = crmCenterConfigBean
        addRequest(presenter.doGetLessonDateList(currentBabyId,currentCenterId))
    }

    /**
     * Shared failure path: hides loading, shows the message and stops any pull-to-refresh header
     * or footer on both lists.
     */
    override fun getCrmRequestFail(msg: String?) {
        hideLoading()
        ToastUtils.showErrorShortMessage(msg)
        reserveTimeTableFragment.closeHeaderOrFooter()
        centerLessonListFragment.closeHeaderOrFooter()
    }
    /**
     * Decides whether the chosen date can be booked. Booking must be enabled (ableBook == 1) and
     * the date must lie between bookMinDate and bookMaxDate, both ends included. For example, with
     * the 1st and the 10th of a month as bounds, the 10th is bookable and the 11th is not.
     */
    override fun getLessonListByDateSuccess(crmLessonDateBeanList: List<CrmLessonListItemBean>?) {
        hideLoading()
        //获取某节课的课程表结果
        val ableBook = DataSingleton.centerConfig.reservation.ableBook
        if (ableBook == 1) {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val minTime = dateFormat.parse(DataSingleton.centerConfig.reservation.bookMinDate ?: "")?.time
                ?: 0L
            val maxTime = dateFormat.parse(DataSingleton.centerConfig.reservation.bookMaxDate ?: "")?.time
                ?: 0L
            val chooseTime = dateFormat.parse(currentChooseLessonDate)?.time ?: 0L
            // A date outside the bounds sets false and every other date sets true, so a date equal
            // to either bound counts as bookable.
            DataSingleton.isReserveRange = !(chooseTime > maxTime || chooseTime < minTime)//日期在两者区间范围内,才算是可预约
        } else {
            DataSingleton.isReserveRange = false
        }
        // The holiday flag comes from the bookable-date map and is false for dates that are not in
        // it.
        DataSingleton.currentIsHoliday =
            DataSingleton.ableCalendarMap[currentChooseLessonDate]?.holiday ?: false
        // Both DataSingleton flags are set before the list is handed over, so they already match
        // the new date when it arrives.
        centerLessonListFragment.refreshData(crmLessonDateBeanList)
    }

    /**
     * The dot for the chosen date is updated from this list first, then the bookings page gets the
     * same list.
     */
    override fun getAttendanceListByDateSuccess(crmLessonDateBeanList: List<CrmReserveListItemBean>?) {
        getBookedLessonListForDate(crmLessonDateBeanList)
        reserveTimeTableFragment.refreshData(crmLessonDateBeanList)
    }

    /**
     * Creates the center's three dot windows only once; a center that already has an entry is
     * skipped. Each window runs from its start to start plus 61 days, and each start is the day
     * after the previous end. Counting today as day 0, the windows are days 0 to 61, 62 to 123 and
     * 124 to 185.
     */
    private fun ensureRedDotStatus() {
        //已构建过的中心不再重复构建
        if (DataSingleton.centerCalendarRedDotStatusMap[currentCenterId] != null) {
            return
        }
        //只构建一次数据
        //获取现在的时间
        var startDate = Calendar.getInstance()
        var endDate = Calendar.getInstance()

        endDate.add(Calendar.DAY_OF_YEAR, 61)
        var startDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(startDate.time)
        var endDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(endDate.time)

        //每次新增2个月时间范围,所以要=上次结束日期 往前加1day，然后再sum61
        startDate.time = endDate.time
        startDate.add(Calendar.DAY_OF_YEAR, 1)

        endDate.time = startDate.time
        endDate.add(Calendar.DAY_OF_YEAR, 61)

        var startDateFormat2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(startDate.time)
        var endDateFormat2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(endDate.time)

        startDate.time = endDate.time
        startDate.add(Calendar.DAY_OF_YEAR, 1)

        endDate.time = startDate.time
        endDate.add(Calendar.DAY_OF_YEAR, 61)
        var startDateFormat3 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(startDate.time)
        var endDateFormat3 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(endDate.time)

        val crmRedDotBeanList = mutableListOf<CrmRedDotBean>()
        crmRedDotBeanList.add(CrmRedDotBean(startDateFormat, endDateFormat, currentCenterId))
        crmRedDotBeanList.add(CrmRedDotBean(startDateFormat2, endDateFormat2, currentCenterId))
        crmRedDotBeanList.add(CrmRedDotBean(startDateFormat3, endDateFormat3, currentCenterId))

        // Stored under the center id, which is both what the guard above checks and what
        // onDateScrolled reads.
        DataSingleton.centerCalendarRedDotStatusMap[currentCenterId] = crmRedDotBeanList
    }

    /**
     * Marks the first load as done, mirrors the list into DataSingleton and the local copy, then
     * restores the center saved in Preferences, or the first center when that one is no longer
     * present. The baby is the saved one if that center still has it, otherwise its first baby,
     * otherwise an empty id. The method ends by starting refreshUnityData.
     */
    override fun getCenterBabyListSuccess(crmCenterBabyBeanList: List<CrmCenterBabyBean>) {
        isNetError = false
        isCreate = true
        DataSingleton.centerBabyList.clear()
        DataSingleton.centerBabyList.addAll(crmCenterBabyBeanList)
        centerBabyList.clear()
        centerBabyList.addAll(crmCenterBabyBeanList)
        val lastCenterId = Preferences.getCrmCenterId()
        val lastChooseId = Preferences.getCrmCenterBabyId()
        val currentCenter:CrmCenterBabyBean? = centerBabyList.find {
            lastCenterId == it.centerId
        }
        //上次选中的宝宝不存在时默认为第一个宝宝
        if (currentCenter != null) {
            currentCenterId = currentCenter.centerId
            DataSingleton.currentCenterId = currentCenterId
            binding().tvCenterName.text = currentCenter.centerName
            // indexOf uses the same element found above, so it can only return -1 when bean
            // equality differs from identity; the guard keeps the old position in that case.
            val currentPosition = centerBabyList.indexOf(currentCenter)
            if (currentPosition != -1) {
                currentCenterPosition = currentPosition
            }
            // currentAge is the baby whose id matches the saved baby id.
            val currentAge: CrmBabyBean? = currentCenter.babies?.find {
                it.babyId == lastChooseId
            }
            if (currentAge != null) {
                currentBabyId = currentAge.babyId
                DataSingleton.currentBabyId = currentBabyId
                val currentPosition =
                    currentCenter.babies?.indexOf(currentAge)
                if (currentPosition != null) {
                    if (currentPosition != -1) {
                        currentBabyPosition = currentPosition
                    }
                }
            } else {
                // The fallback takes the first baby's id but leaves currentBabyPosition as it was.
                currentBabyId = currentCenter.babies?.firstOrNull()?.babyId ?: ""
                DataSingleton.currentBabyId = currentBabyId
            }

            babyList = currentCenter.babies
        } else {
            // This branch reads element 0, so it expects a non-empty list.
            val crmCenterBabyBean = crmCenterBabyBeanList[0]
            //默认第一个中心
            currentCenterId = crmCenterBabyBean.centerId
            DataSingleton.currentCenterId = currentCenterId
            currentBabyId = crmCenterBabyBean.babies?.firstOrNull()?.babyId ?: ""
            DataSingleton.currentBabyId = currentBabyId
            binding().tvCenterName.text = crmCenterBabyBean.centerName
            babyList = crmCenterBabyBean.babies
        }

        // The arrow shows exactly when the picker can open, which is when there are more than one
        // center entries.
        if(centerBabyList.size > 1){
            binding().itvCenterNameArrow.visibility = View.VISIBLE
        }else{
            binding().itvCenterNameArrow.visibility = View.GONE
        }
        refreshUnityData()
    }

    override fun onRequestError(errorMsg: String) {
    }

    /**
     * Shows the network-error state on both pages and stops loading; isCreate stays false, so the
     * next visible refresh tries again.
     */
    override fun getCrmNetError() {
        isNetError = true
        hideLoading()
        centerLessonListFragment.showNetError()
        reserveTimeTableFragment.showNetError()
    }
    /**
     * The selection callback runs only when the finish button calls returnData. Choosing the
     * already selected row changes nothing; another row switches the center and resets the baby to
     * the center's first. The finish button then reloads either way.
     */
    private fun showCenterPicker() {
        pickerCenter = OptionsPickerBuilder(context) { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            if (options1 == currentCenterPosition) {
                //一样不处理
                return@OptionsPickerBuilder
            }
            currentCenterPosition = options1
            val selectCenter = centerBabyList[currentCenterPosition]
            currentCenterId = selectCenter.centerId
            currentBabyPosition = 0
            currentBabyId = selectCenter.babies?.get(currentBabyPosition)?.babyId ?: ""

            DataSingleton.currentCenterId = currentCenterId
            DataSingleton.currentBabyId = currentBabyId
            babyList = selectCenter.babies
            binding().tvCenterName.text = selectCenter.centerName
        }
            .setContentTextSize(17)
            .setSelectOptions(currentCenterPosition)
            .setLineSpacingMultiplier(2.4f)
            .setLayoutRes(R.layout.pickerview_custom_options) {
                bindPickerLayout(it)
            }
            .build()
        // Names are taken from DataSingleton.centerBabyList, which getCenterBabyListSuccess fills
        // from the same list as centerBabyList, so options1 indexes both in the same order.
        val centerList = mutableListOf<String>()
        DataSingleton.centerBabyList.forEach {
            centerList.add(it.centerName)
        }

        pickerCenter?.setPicker(centerList)
        pickerCenter?.show()
    }

    /**
     * Binds the custom layout's buttons. Finish first calls returnData so the selection is
     * applied, then reloads, then closes; cancel only closes.
     */
    private fun bindPickerLayout(v:View){
        val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
        val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
        tvFinish.setOnClickListener {
            pickerCenter?.returnData()
            refreshUnityData()
            pickerCenter?.dismiss()
        }

        tvCancel.setOnClickListener {
            pickerCenter?.dismiss()
        }
    }

    /**
     * The two results arrive in getLessonListByDateSuccess and getAttendanceListByDateSuccess; the
     * tag argument is not part of either request.
     */
    fun loadLessonsForDate(tag:String) {
        addRequest(presenter.doGetLessonListByDate(currentBabyId, currentCenterId, currentChooseLessonDate))
        addRequest(presenter.doGetAttendanceListByDate(currentBabyId, currentCenterId, currentChooseLessonDate))
    }

    /**
     * Counts entries whose lessonStatus is signIn, book or lineUp and stores that count as the
     * chosen date's dot under DataSingleton.currentCenterId. For example, statuses book, leave and
     * lineUp give 2. A null list or no matches stores 0, and nothing is stored when that center
     * has no dot map yet.
     */
    fun getBookedLessonListForDate(crmLessonDateBeanList: List<CrmReserveListItemBean>?) {
        var attendedEventList: MutableList<CrmReserveListItemBean>? = null
        //总提交list，不一确定存在 所以需要初始化
        crmLessonDateBeanList?.let {
            attendedEventList = mutableListOf()
            it.forEach listEach@{ result ->
                result.let { each ->
                    //已签到、已预约、排队中的课程计入红点
                    each.lessonStatus.let {
                        if (TextUtils.equals(it, "signIn") || TextUtils.equals(it, "book") || TextUtils.equals(
                                it,
                                "lineUp"
                            )
                        ) {
                            attendedEventList!!.add(each)
                        }
                    }
                }
            }
        }
        val dotMap = DataSingleton.centerCalendarRedDotMap[DataSingleton.currentCenterId]
        if (attendedEventList == null || attendedEventList!!.isEmpty()) {
            dotMap?.put(currentChooseLessonDate, 0)
        }else{
            dotMap?.put(currentChooseLessonDate, attendedEventList!!.size)
        }
        // Reapplies the updated map to the strip and any open sheet.
        getBookedLessonListSuccess(DataSingleton.currentCenterId)
    }

    /**
     * 按滚动到的日期排队加载所在区间的预约红点
     */
    fun onDateScrolled(dateStr: String) {
        // Queues dot windows for the center when the strip settles on dateStr; it does nothing
        // unless that center has exactly the three windows made by ensureRedDotStatus.
        val redDotCacheList = DataSingleton.centerCalendarRedDotStatusMap[currentCenterId]
        if (redDotCacheList.isNullOrEmpty()) return
        if (redDotCacheList.size != 3) return
        // Each window containing the date, both ends included, is queued if it is still INITIAL.
        // If it has already left INITIAL, the first INITIAL window of the center is queued
        // instead, so scrolling within a window that has loaded prefetches the next one.
        for (c in redDotCacheList) {
            val startDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(c.startDate)
            val endDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(c.endDate)
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateStr)
            if (date != null) {
                // The checks use before, after and equals on the parsed dates, so the start and
                // end days themselves count as inside the window.
                if (!((date.after(startDate) || date == startDate) && (date == endDate || date.before(
                        endDate
                    )))
                ) continue
                //时间落在指定范围中        else 往下继续判断
                if (c.status == CrmRedDotRequestStatus.INITIAL) {
                    bookedRequestList.add(c)
                    c.status = CrmRedDotRequestStatus.QUEUE
                }else{
                    val pendingLoad =
                        redDotCacheList.find { it.status == CrmRedDotRequestStatus.INITIAL }
                    pendingLoad?.let {
                        bookedRequestList.add(pendingLoad)
                        pendingLoad.status = CrmRedDotRequestStatus.QUEUE
                    }
                }
            }
        }
        // Starts draining the queue; this does nothing while the head is already loading or
        // loaded.
        checkRedDotLoop()
    }

    /**
     * Requests only the head of bookedRequestList and returns while the head is LOADING or LOADED,
     * so at most one window is in flight. On success the window is marked LOADED, its data goes
     * into DataSingleton and onto the strip, and it is removed before the next head starts. On
     * failure it goes back to INITIAL and is removed, so a later scroll can queue it again.
     */
    fun checkRedDotLoop() {
        if (bookedRequestList.size == 0) return
        val crmRedDotBean = bookedRequestList[0]
        if (crmRedDotBean.status == CrmRedDotRequestStatus.LOADED || crmRedDotBean.status == CrmRedDotRequestStatus.LOADING) {
            return
        }
        crmRedDotBean.startRequest(object : CommonObserver<BaseResponse<List<CrmBookListItemBean>?>>() {
            override fun onSuccess(t: BaseResponse<List<CrmBookListItemBean>?>?) {
                crmRedDotBean.status = CrmRedDotRequestStatus.LOADED
                // Uses the window's own center id, so the dots land on the right center even if
                // the user has switched centers meanwhile.
                DataSingleton.transformBookedData(crmRedDotBean.currentCenterId, crmRedDotBean, t?.data)
                getBookedLessonListSuccess(crmRedDotBean.currentCenterId)
                if (bookedRequestList.size > 0) {
                    bookedRequestList.remove(crmRedDotBean)
                }
                checkRedDotLoop()
            }

            override fun onFail(errorMsg: ApiException?) {
                //重置上一个loadstatus
                crmRedDotBean.status = CrmRedDotRequestStatus.INITIAL
                bookedRequestList.remove(crmRedDotBean)
            }
        })
    }

    /**
     * Refills calendarList with one item per day from today through today plus 55, 56 items in
     * all, walking month by month. For example, starting on the 20th of a 30-day month: days 20 to
     * 30 (11 items), a 31-day month (31 items), then days 1 to 14 of the third month (14 items),
     * with round equal to 3.
     */
    private fun buildCalendarList(){
        calendarList.clear()
        val endCalendar = Calendar.getInstance()
        val maxDays = 55
        val currentCalendar = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            .format(Calendar.getInstance().time)
        // Formatting today and parsing it back gives today at midnight, so the today and tomorrow
        // calendars below match the walking calendar exactly.
        val currentDate = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
            .parse(currentCalendar) ?: java.util.Date()
        //初始化为当前月份
        endCalendar.time = currentDate
        val displayEndCalendar = Calendar.getInstance() //app可显示日期最后一天
        displayEndCalendar.time = currentDate
        displayEndCalendar.add(Calendar.DAY_OF_YEAR, maxDays)
        val end = displayEndCalendar.get(Calendar.DAY_OF_MONTH)

        // The last entry of calendarAbleList sets the cutoff; strip days after that day are
        // disabled.
        val abilityLessonDate = DataSingleton
        //可预约日期最后一天
        val lastLessonCalendar = Calendar.getInstance()
        if(abilityLessonDate.calendarAbleList.isNotEmpty()){
            lastLessonCalendar.time =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .parse(abilityLessonDate.calendarAbleList[abilityLessonDate.calendarAbleList.size -1].lessonDate) ?: java.util.Date()
        }

        val todayCalendar = Calendar.getInstance()
        todayCalendar.time = currentDate
        val tomorrowCalendar = Calendar.getInstance()
        tomorrowCalendar.time =  currentDate
        tomorrowCalendar.add(Calendar.DAY_OF_YEAR, 1)

        // Number of calendar months the 56 days touch. Across a year boundary 12 is added; for
        // example, from December (month 11) to February (month 1) gives 1 + 12 - 11 + 1 = 3.
        var round = if (displayEndCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) {
            displayEndCalendar.get(Calendar.MONTH) - endCalendar.get(Calendar.MONTH) + 1
        } else {
            displayEndCalendar.get(Calendar.MONTH) + 12 - endCalendar.get(Calendar.MONTH) + 1
        }
        for (j in 1..round) {
            val currentMonth = endCalendar.get(Calendar.MONTH) + 1
            val currentYear = endCalendar.get(Calendar.YEAR)
            // Every month runs to its last day except the final one, which stops at the day of
            // month of the display end.
            var tempDayNum = if (j == round) {
                if (end < endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    end
                } else {
                    endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                }
            } else {
                endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            }

            // Is today's day of month for the first month; afterwards the walk has moved to the
            // 1st of the next month.
            val firstDay = endCalendar.get(Calendar.DAY_OF_MONTH)

            for (i in firstDay..tempDayNum) {
                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
                val week = when (endCalendar.get(Calendar.DAY_OF_WEEK)) {
                    1 -> "周日"
                    2 -> "周一"
                    3 -> "周二"
                    4 -> "周三"
                    5 -> "周四"
                    6 -> "周五"
                    7 -> "周六"
                    else -> ""
                }
                val dateStr =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(endCalendar.time)
                // A bookable date reuses the object stored in DataSingleton.ableCalendarMap and
                // updates it in place; other dates get a new bean.
                val calendar = DataSingleton.ableCalendarMap[dateStr]
                    ?: CrmCalenderBean()

                calendar.dayOfMonth = i
                calendar.month = currentMonth
                calendar.year = currentYear
                calendar.dateStr = dateStr
                calendar.isHighLight = dateStr == currentChooseLessonDate
                val bookedNumCache = DataSingleton.centerCalendarRedDotMap[currentCenterId]
                if (bookedNumCache != null) {
                    calendar.bookedNum = bookedNumCache[dateStr] ?: 0
                } else {
                    calendar.bookedNum = 0
                }
                // Calendar equality checks the instant and settings, and all three calendars are
                // at midnight from currentDate, so only today and tomorrow get the special labels.
                calendar.dayOfWeekStr = when(endCalendar) {
                    todayCalendar -> {
                        "今天"
                    }
                    tomorrowCalendar -> {
                        "明天"
                    }
                    else -> {
                        week
                    }
                }
                // Status -1 marks a day as unavailable: every day when there are no bookable
                // dates, and any day after the last lesson date. Other days get 1.
                if(DataSingleton.calendarAbleList.isEmpty()){
                    //没有可上的日期
                    calendar.status = -1
                }else{
                    if(endCalendar.after(lastLessonCalendar)){
                        //超出开课日期[lastlessonCalendar]
                        calendar.status = -1
                    }else{
                        calendar.status = 1
                    }
                }
                calendarList.add(calendar)
                endCalendar.add(Calendar.DAY_OF_YEAR, 1)
            }
        }
    }



    //日历停止滚动时，按首个可见日期加载预约红点
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // When the strip stops scrolling, the first visible item's date is passed to
        // onDateScrolled so the dot window holding it gets queued. The property is initialized
        // with the instance, so it already exists when bindListeners and the bottom sheet use it.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            var lastPosition = -1
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Only a LinearLayoutManager can report a first visible position; any other
                // manager, or an empty list, gives -1 and ends the callback.
                lastPosition =
                    if (recyclerView.layoutManager is LinearLayoutManager) (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() else -1
                if (lastPosition == -1) {
                    return
                }
                recyclerView.adapter?.let {
                    if(it is MultiTypeAdapter){
                        // Checks the position against the adapter's items, since the list can be
                        // rebuilt between scroll events.
                        if (it.items.size > lastPosition) {
                            val crmCalenderBean = it.items[lastPosition]
                            if (crmCalenderBean is CrmCalenderBean) {
                                onDateScrolled(crmCalenderBean.dateStr)
                            }
                        }
                    }
                }
            }
        }
    }



    /**
     * 初始化popupWindow
     */
    private fun initPopupWindow(){
        // Builds the more menu once. Each entry dismisses the popup before acting, except the
        // intro entry, which waits for its request to finish.
        val popView = LayoutInflater.from(context).inflate(R.layout.view_mate_more_pop, null)
        popView.findViewById<LinearLayout>(R.id.ll_history).setOnClickListener {
            //预约和体验记录
            moreMenuPopup?.dissmiss()
            buryClickReservationAndHistory()
            // The activity receives the whole local center/baby list, not just the selected
            // center.
            CrmReservationAndHistoryActivity.startActivity(it.context, centerBabyList)
        }
        popView.findViewById<LinearLayout>(R.id.ll_contract).setOnClickListener {
            //合同
            moreMenuPopup?.dissmiss()
            buryClickContract()
            SchemeJumpUtil.goCrmContract(activity)
        }

        // The row is looked up once and kept in memberCodeLayout, so the more button can make it
        // visible again each time.
        memberCodeLayout = popView.findViewById<LinearLayout>(R.id.ll_member)
        memberCodeLayout?.run {
            visibility = View.VISIBLE
            setOnClickListener {
                moreMenuPopup?.dissmiss()
                bury("ClickMemberCode",null)
                DataSingleton.run {
                    // Inside DataSingleton.run the nearest receiver is DataSingleton, so
                    // currentCenterId and currentBabyId here are DataSingleton's properties, not
                    // the fragment's fields.
                    memberPresenter.requestMemberCode(currentCenterId,currentBabyId)
                }
            }
        }

        popView.findViewById<LinearLayout>(R.id.ll_intro).setOnClickListener {
            //课程介绍
            buryClickInstruction()
            // Fetches the intro link on every tap with loading shown. Success opens
            // courseInstructionH5 through SchemeJumpUtil using the tapped view's context; failure
            // shows the error message. Both close the menu.
            RetrofitUtils.getDefaultApi().crmCourseIntroH5
                    .compose(RxUtils.io_main())
                    .doOnSubscribe {
                        showLoading()
                    }
                    .doOnTerminate {
                        hideLoading()
                    }
                    .subscribe(object : CommonObserver<BaseResponse<CrmCourseIntroH5Bean>>() {
                        override fun onSuccess(t: BaseResponse<CrmCourseIntroH5Bean>?) {
                            moreMenuPopup?.dissmiss()
                            SchemeJumpUtil.dealSchemeJump(it.context,t?.data?.courseInstructionH5)
                        }

                        override fun onFail(errorMsg: ApiException?) {
                            moreMenuPopup?.dissmiss()
                            ToastUtils.showErrorShortMessage(errorMsg?.msg)
                        }
                    })
        }
        // Taps on the menu's background close it.
        popView.setOnClickListener {
            moreMenuPopup?.dissmiss()
        }
        // The popup is created only when a context is available; otherwise moreMenuPopup stays
        // null and the more button shows nothing.
        context?.let {

            moreMenuPopup = CustomPopWindow.PopupWindowBuilder(it)
                    .setView(popView)
                    .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .enableBackgroundDark(false)
                    .enableOutsideTouchableDissmiss(true)
                    .setTouchable(true)
                    .setOnDissmissListener {
                    }
                    .create()
        }
    }

    /**
     * These four methods forward actions on booking items to crmCourseManager.
     */
    fun doCancelQueue(item: CrmReserveListItemBean) {
        crmCourseManager.doCancelQueue(item)
    }

    fun onSignClick(item: CrmReserveListItemBean){
        crmCourseManager.doSign(item)
    }

    fun onViewSignClick(item: CrmReserveListItemBean) {
        crmCourseManager.showCertificateDialog(item)
    }

    fun takeOff(item: CrmReserveListItemBean) {
        crmCourseManager.doLeaveCourse(item)
    }


    /**
     * Every bury method sends an event to BuryDataManager under pageName, which is MiniSchedule
     * here.
     */
    fun buryClickBaby(babyCount:Int,babyName:String) {
        val params = ArrayMap<String, Any>()
        params["BabyNumber"] = babyCount
        params["BabyName"] = babyName
        BuryDataManager.getInstance().eventUb(pageName, "ClickBaby", params)
    }

    fun buryClickCalendar(){
        BuryDataManager.getInstance().eventUb(pageName,"ClickCalendar")
    }
    
    fun buryClickCalendarDate(item: CrmCalenderBean){
        buryClickDate(item,"ClickCalendarDate")
    }

    fun buryClickCenter(centerCount:Int){
        val params = ArrayMap<String,Any>()
        params["CenterNumber"] = centerCount
        BuryDataManager.getInstance().eventUb(pageName,"ClickCenter",params)
    }

    fun buryClickCenterSchedule(){
        BuryDataManager.getInstance().eventUb(pageName,"ClickCenterSchedule")
    }

    fun buryClickContract(){
        BuryDataManager.getInstance().eventUb(pageName,"ClickContract")
    }

    /**
     * The target date is parsed at midnight and today is cut to midnight, so gap is a whole number
     * of days; it is negative for past dates. Rounding absorbs a daylight-saving hour: a 4-day
     * span that is one hour short is 95 / 24, about 3.96, which rounds to 4.
     */
    fun buryClickDate(item: CrmCalenderBean, eventName:String){
        val currentCalendar = Calendar.getInstance()
        val targetCalendar = Calendar.getInstance()
        val targetDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(item.dateStr)?: java.util.Date()
        targetCalendar.time = targetDate
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0)
        currentCalendar.set(Calendar.MINUTE, 0)
        currentCalendar.set(Calendar.SECOND, 0)
        currentCalendar.set(Calendar.MILLISECOND, 0)
        // Difference in whole days between today and the target date, e.g. 5 days ahead gives 5.
        val gap = Math.round((targetCalendar.timeInMillis - currentCalendar.timeInMillis) / 86_400_000.0).toInt()
        val params = ArrayMap<String,Any>()
        params["IntervalDays"] = gap
        // Sends True or False, because the Boolean's string is capitalized.
        params["Holiday"] = item.holiday.toString().capitalize(Locale.getDefault())
        // Dot is True when the strip shows any bookings for that day.
        params["Dot"] = if(item.bookedNum > 0) "True" else "False"
        BuryDataManager.getInstance().eventUb(pageName,eventName,params)

    }

    fun buryClickGuide(){
        BuryDataManager.getInstance().eventUb(pageName,"ClickGuide")
    }

    fun buryClickInstruction(){
        BuryDataManager.getInstance().eventUb(pageName,"ClickInstruction")
    }

    fun buryClickMore(){
        BuryDataManager.getInstance().eventUb(pageName,"ClickMore")
    }

    fun buryClickMyReservation(){
        BuryDataManager.getInstance().eventUb(pageName,"ClickMyReservation")
    }

    fun buryClickReservationCourse(item: CrmReserveListItemBean){
        val params = ArrayMap<String,Any>()
        params["CourseCode"] = item.courseCode
        params["CourseName"] = item.courseName
        // Status is the numeric code from lessonStatusCode.
        params["Status"] = lessonStatusCode(item.lessonStatus)
        BuryDataManager.getInstance().eventUb(pageName,"ClickReservationCourse",params)
    }

    /**
     * Maps lesson statuses to analytics codes 1 to 4; any other string, including lineUp, gives 5.
     */
    private fun lessonStatusCode(lessonStatus:String):Int{
        return when(lessonStatus){
            "book" -> 1 //已预约
            "leave" -> 2 //已请假
            "absenteeism"->3 //已缺席
            "signIn"->4 //已签到
            else->5
        }
    }

    fun buryClickReservationAndHistory(){
        BuryDataManager.getInstance().eventUb(pageName,"ClickReservationAndHistory")
    }

    fun buryClickScheduleCourse(item:CrmLessonListItemInnerBean){
        val params = ArrayMap<String,Any>()
        params["CourseCode"] = item.courseCode
        params["CourseName"] = item.courseName
        // The age value is sent as its string with the first letter capitalized.
        params["Age"] = item.ableAge.toString().capitalize()
        BuryDataManager.getInstance().eventUb(pageName,"ClickScheduleCourse",params)
    }

    fun buryCloseCalendarCover(){
        BuryDataManager.getInstance().eventUb(pageName,"CloseCalendarCover")
    }

    fun buryCloseCourseInformationPopup(){
        BuryDataManager.getInstance().eventUb(pageName,"CloseCourseInformationPopup")
    }

    fun buryCloseEffectiveSwitch(){
        BuryDataManager.getInstance().eventUb(pageName,"CloseEffectiveSwitch")
    }

    fun buryCloseReserveSwitch(){
        BuryDataManager.getInstance().eventUb(pageName,"CloseReserveSwitch")
    }

    fun buryDisplayCalendarCover(){
        BuryDataManager.getInstance().eventUb(pageName,"DisplayCalendarCover")
    }

    fun buryDisplayCenterSchedule(){
        BuryDataManager.getInstance().eventUb(pageName,"DisplayCenterSchedule")
    }

    fun buryDisplayCourseInformationPopup() {
        BuryDataManager.getInstance().eventUb(pageName,"DisplayCourseInformationPopup")
    }

    fun buryDisplayGuide(){
        BuryDataManager.getInstance().eventUb(pageName,"DisplayGuide")
    }

    fun buryDisplayMoreCover(){
        BuryDataManager.getInstance().eventUb(pageName,"DisplayMoreCover")
    }

    fun buryDisplayMyReservation(){
        BuryDataManager.getInstance().eventUb(pageName,"DisplayMyReservation")
    }

    fun buryDisplayNoticePopup(){
        BuryDataManager.getInstance().eventUb(pageName,"DisplayNoticePopup")
    }

    fun buryOpenEffectiveSwitch(){
        BuryDataManager.getInstance().eventUb(pageName,"OpenEffectiveSwitch")
    }

    fun buryOpenReserveSwitch(){
        BuryDataManager.getInstance().eventUb(pageName,"OpenReserveSwitch")
    }

    //tag定义
    private val pushPositionTag = "position_push"
    private val clickCalendarTag ="position_on_click_calendar"

    override fun shouldBury(): Boolean {
        return false
    }

    /**
     * Used as the page name for every event sent here, and passed to the bottom sheet.
     */
    override fun getPageName(): String {
        return "MiniSchedule"
    }

    override fun getMemberCodeFailed(msg: String) {
        ToastUtils.showErrorShortMessage(msg)
    }

    /**
     * Opens the member QR page with the center/baby list; the returned strings are not passed on.
     */
    override fun getMemberCodeSuccess(data: String, currentTimeStr: String) {
        CrmMemberQrcodeActivity.start(requireActivity(), centerBabyList)
    }

    /**
     * Applies a push link: lessonType picks the page, and lessonDate becomes the chosen date if it
     * splits into exactly three dash-separated parts (no other format check). If the ids are still
     * empty, the date is kept, and the later load highlights and fetches it through
     * buildCalendarList and loadLessonsForDate.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshPushStatus(lessonType: String, lessonDate: String) {
        if (TextUtils.isEmpty(lessonDate) || TextUtils.isEmpty(lessonType))
            return
        // Returns when there is no context, meaning the fragment is not attached, before any view
        // is touched.
        if (context == null)
            return
        if ("courseList" == lessonType) {
            binding().vpCourseTimeTable.setCurrentItem(0,false)
        }

        if ("appointList" == lessonType) {
            binding().vpCourseTimeTable.setCurrentItem(1,false)
        }

        //返回日期数组，解析是否正确
        val dateSplits: List<String> = lessonDate.split("-")
        if (dateSplits.size != 3) {
            return
        }

        // Stored before the id checks below, so a link that arrives before data loads is still
        // used by the first load.
        currentChooseLessonDate = lessonDate

        if (TextUtils.isEmpty(currentBabyId))
            return
        if (TextUtils.isEmpty(currentCenterId))
            return

        var goPosition =  0
        calendarList.forEachIndexed { index, bean ->
            if (currentChooseLessonDate == bean.dateStr) {
                bean.isHighLight = true
                goPosition = index
            } else {
                bean.isHighLight = false
            }
        }
        binding().rvCalender.adapter?.notifyDataSetChanged()
        // Jumps without animation, unlike the smooth scroll used for taps.
        binding().rvCalender.scrollToPosition(goPosition)
        loadLessonsForDate(pushPositionTag)
    }
}
