/*
 * Drives a month-age course map screen: a scrolling road map of age entries, a level-intro pager
 * kept in step with that scroll, a draggable bottom sheet of cards, and a chain of one-time guide
 * popups. Each onResume asks PcHomePresenter for home data, and getPcHomeDataSuccess then updates
 * the tracking status, the sheet's card list, the header widgets and sheet geometry, and finally
 * the road map and pager, in that order because later steps read state the earlier ones set. The
 * guides run in sequence: the age popup, then the age-detail popup, then a demo drag of the sheet,
 * and Preferences flags record which ones were seen. Clicks lead to other screens, scheme jumps,
 * calendar reminders or a birthday form that submits leads, and most actions also report a bury
 * event that carries trackParams.
 */
package com.cylebex.enlighten.activity.courses.core

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.activity.buyershow.PrivateBuyershowActivity
import com.cylebex.enlighten.activity.courses.core.babyshow.PcBabyShowActivity
import com.cylebex.enlighten.activity.courses.core.monthage.MonthAgeListActivity
import com.cylebex.enlighten.activity.courses.core.monthage.PreparationCourseActivity
import com.cylebex.enlighten.activity.courses.core.monthage.UnderstandingCourseActivity
import com.cylebex.enlighten.activity.courses.core.trainingcamp.CoreTrainingActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.earlycore.AgeDetailed
import com.cylebex.enlighten.bean.earlycore.AgeDetailed5
import com.cylebex.enlighten.bean.earlycore.CoreCourseUnderStandingDataBean
import com.cylebex.enlighten.bean.earlycore.CoreCurrentAgeBean
import com.cylebex.enlighten.bean.earlycore.CoreCurrentAgeDataBean
import com.cylebex.enlighten.bean.earlycore.CoreLevelIndicatorIntroBean
import com.cylebex.enlighten.bean.earlycore.CourseIntroduce
import com.cylebex.enlighten.bean.earlycore.EarlyCoreHomeBean
import com.cylebex.enlighten.bean.earlycore.PcModalData
import com.cylebex.enlighten.bean.earlycore.TrainingCamp
import com.cylebex.enlighten.bean.earlycore.Understanding
import com.cylebex.enlighten.databinding.ActivityEarlyCoreNewBinding
import com.cylebex.enlighten.dynpermission.DefaultPermEventProcessor
import com.cylebex.enlighten.dynpermission.PermTypeDialogEnum
import com.cylebex.enlighten.interfaces.BuryDialogListener
import com.cylebex.enlighten.interfaces.OnCoreIndexItemClickListener
import com.cylebex.enlighten.interfaces.OnUnlockCourseBuryListener
import com.cylebex.enlighten.itemview.earlycore.CoreCurrentAgeBeanViewBinder
import com.cylebex.enlighten.itemview.earlycore.CoreLevelIntroIndicatorItemHolder
import com.cylebex.enlighten.itemview.earlycore.EarlyCoreHome0ItemViewBinder
import com.cylebex.enlighten.itemview.earlycore.EarlyCoreHomeItemViewBinder
import com.cylebex.enlighten.itemview.earlycore.new_.CoreCourseUnderStandingIntroduceBinder
import com.cylebex.enlighten.itemview.earlycore.new_.CoreThreeDaysTrainingViewBinder
import com.cylebex.enlighten.mvp.contract.PcHomeContract
import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter
import com.cylebex.enlighten.mvp.presenter.PcHomePresenter
import com.cylebex.enlighten.util.CalendarReminderUtils
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.util.NumberUtils
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.diff
import com.cylebex.enlighten.util.isNotEmpty
import com.cylebex.enlighten.util.setCurrentItem
import com.cylebex.enlighten.util.shouldShowScoreZone
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.util.unlockCourses
import com.cylebex.enlighten.view.CommonConfirmDialog
import com.cylebex.enlighten.view.CustomPopWindow
import com.cylebex.enlighten.view.HomeEnvelopeLottieDialog
import com.cylebex.enlighten.view.behavior.CustomBottomSheetBehavior
import com.cylebex.enlighten.view.dialog.LeadsSubmitFailedDialog

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlin.math.max

import org.greenrobot.eventbus.EventBus

/**
 * Implements the presenter's view callbacks and the item click listeners that the road-map and
 * sheet binders are built with (each binder receives `this`), so every tap inside a list item is
 * routed back to a method of this activity.
 */
class EarlyCoreNewActivity : BaseActivity(), PcHomeContract.View, OnCoreIndexItemClickListener,
    OnUnlockCourseBuryListener {
    companion object {
        const val POSITION_POP = "Pop"
        const val POSITION_ROUND = "Round"

        @JvmStatic
        fun start(context: Context) {
            // Builds a plain explicit intent with no extras; startActivitySafely receives the
            // caller's context, so this can be called from any context, not only from an activity.
            Intent(
                context,
                EarlyCoreNewActivity::class.java
            ).startActivitySafely(context)
        }
    }

    /**
     * Filled by the injection call in onCreate; it is lateinit, so it must not be touched before
     * that call runs.
     */
    @Inject
    lateinit var presenter: PcHomePresenter

    @Inject
    lateinit var dynPermissionPresenter: DynPermissionPresenter

    private lateinit var binding: ActivityEarlyCoreNewBinding
    /**
     * Pay URL, way and type are set only by showPaidContent when a pending order is shown; until
     * then they stay null, and onPayClick and the pay bury events pass that null along.
     */
    private var payUrl: String? = null
    private var payType: String? = null
    private var currentIndex: Int = 0

    override fun getPageName(): String {
        return "PCMap"
    }

    private var payWay: String? = null
    /**
     * Becomes true after the single pull-to-refresh that reveals the full age list and is never
     * reset, so later reloads keep showing refreshedAgeList and keep pull-to-refresh disabled.
     */
    private var pulledDown = false
    private var modalData: PcModalData? = null
    /**
     * Makes showModalIfNeeded act at most once per activity instance, even though modal data can
     * arrive again.
     */
    private var modalShown = false
    private var guideAnimator: AnimatorSet? = null
    private var showCampaign = false
    private var showCourseIntro = false
    /**
     * Set by onClickTrainingNotice before the calendar permission check, and read in doOnGrant
     * once the permission is granted; it stays set afterwards.
     */
    private var pendingTrainingCamp: TrainingCamp? = null
    private var defaultDate: String? = null
    /**
     * Holds the server-suggested birthday as a yyyy-MM-dd string; when null, initBirthSelection
     * falls back to today's date.
     */
    private var firstValidBirthday: String? = null
    private var timePicker: TimePickerView? = null
    /**
     * submitDate is the birthday picked in the form, null until a pick; startMonthAge is the month
     * age derived from it by updateAgeHint and later checked by handleSubmitLeads.
     */
    private var submitDate: String? = null
    private var startMonthAge: Int = 0
    /**
     * Set when leads are submitted and cleared by the next setupBottomSheet run that takes the
     * campaign-plus-intro branch, which then opens the sheet half-way once.
     */
    private var leadsSubmitted = false

    private var homeBean: EarlyCoreHomeBean? = null
    private var currentAge: Int = 0
    private var currentAgeBean: CoreCurrentAgeBean? = null

    private var bottomSheetBehavior: CustomBottomSheetBehavior<ConstraintLayout>? = null
    /**
     * halfExpandHeight and peekHeight are in dp, computed in updateAgeUi and converted to px in
     * setupBottomSheet; expandedOffset is already in px; sheetTopOffsetDp is the dp gap kept
     * between the header icons and the sheet's top edge.
     */
    private var halfExpandHeight = 0f
    private var peekHeight = 0f
    private var expandedOffset = 0
    private var sheetTopOffsetDp = 0f

    private var agePopWindow: CustomPopWindow? = null
    private var ageDetailPopWindow: CustomPopWindow? = null
    /**
     * Stays true from the moment the detail popup is posted until it is dismissed, so repeated
     * onNaviToSelectedView calls cannot post a second detail popup.
     */
    private var ageDetailGuideShowing = false
    private var ageView: ImageView? = null
    private var ageDetailView: IconFontTextView? = null
    private var selectedAge: AgeDetailed? = null
    /**
     * Nullable margins supplied by the binder through onNaviToSelectedView; the popup builders
     * unwrap them with !!, so the popups can only be built after that callback has run.
     */
    private var ageLeftMargin: Int? = null
    private var ageDetailLeftMargin: Int? = null

    private val ageDetailList = ArrayList<AgeDetailed>()
    /**
     * The same list instance is handed to popListAdapter as its items, so updatePopList changes it
     * in place instead of replacing it.
     */
    private val popList = ArrayList<Any>()
    private lateinit var popListAdapter: MultiTypeAdapter
    /**
     * The extended age list (earlier ages followed by the current list) that the pull-down
     * reveals; it is empty when the server returns no earlier ages, and pull-to-refresh is then
     * disabled.
     */
    private var refreshedAgeList = ArrayList<AgeDetailed>()

    /**
     * Runs after the calendar permission is granted. It asks whether to add reminders only when a
     * training camp tap is pending and reminders were not already set for training items.
     */
    override fun doOnGrant(permission: String) {
        if (pendingTrainingCamp != null && !Preferences.hasNoticeTrainingItems()) {
            val dialog = CommonConfirmDialog(this@EarlyCoreNewActivity, object : CommonConfirmDialog.OnConfirmOpListener {

                override fun onOpCancel() {
                    trackCalendarNoClick()
                }

                override fun onOpEnsure(fromConfirmClick: Boolean) {
                    trackCalendarOkClick()
                    var succeed = false
                    pendingTrainingCamp?.run {
                        contents?.run {
                            forEach {
                                if (!it.isUnlock) {
                                    // For each content item that is still locked, an event that
                                    // already exists counts as success; otherwise the add call
                                    // counts as success unless it returns -1.
                                    succeed = CalendarReminderUtils.hasCalendarEvent(
                                        this@EarlyCoreNewActivity,
                                        "乐成长「高效能父母训练营」已解锁，点击查看",
                                        "点此 http://m.app.example/?entry=pc 立即查看。",
                                        it.unlockDate
                                    ) || -1L != CalendarReminderUtils.addCalendarEvent(
                                        this@EarlyCoreNewActivity,
                                        "乐成长「高效能父母训练营」已解锁，点击查看",
                                        "点此 http://m.app.example/?entry=pc 立即查看。",
                                        it.unlockDate,
                                        0,
                                        3
                                    )
                                }

                            }
                        }
                    }
                    // On success the preference flag stops this dialog from showing again, and the
                    // adapter is refreshed so the camp card can redraw its reminder state.
                    if (succeed) {
                        Preferences.noticeTrainingItems()
                        ToastUtils.showNormalShortMessage("预约成功")
                        popListAdapter.notifyDataSetChanged()
                    }
                }
            })
            dialog.show("是否设置训练营开课提醒？", "否", "是")
            trackCalendarPopShow()
        }
    }

    /**
     * Formats the timestamp with the shared yyyy-MM-dd format, so the stored string can be parsed
     * back with the same format in showBirthPicker.
     */
    override fun getFirstMonthValidSuccess(timestamp: Long) {
        println(TAG + "getFirstMonthValidSuccess $timestamp  ${dateFormat.format(timestamp)}")
        firstValidBirthday = dateFormat.format(timestamp)
    }

    /**
     * Starts at -1 so the first data load always scrolls the road map to the current age; after
     * that it scrolls only when the server's index changes.
     */
    private var lastPagerIndex = -1
    private var levelIntroList = ArrayList<CoreLevelIndicatorIntroBean>()
    /**
     * The level the intro pager currently shows. It starts at -1 so the first lookup always
     * matches, and updateAgeIntroPager skips beans whose level equals it.
     */
    private var currentLevel = -1
    /**
     * Maps month age to whether its guide animation has played. It is reloaded from Preferences
     * JSON in startMonthGuideAnimation and written back in onMonthGuideClick.
     */
    private var guideAnimationMap = ArrayMap<Int, Boolean>()

    private lateinit var roadMapAdapter: MultiTypeAdapter

    /**
     * The popList parameter shadows the field of the same name. The order matters: the Status
     * param must be set before the tracking done in later steps, and popList must be filled before
     * updateAgeUi reads item heights from it.
     */
    override fun getPcHomeDataSuccess(
        result: EarlyCoreHomeBean,
        tempRefreshList: ArrayList<AgeDetailed>,
        tempList: ArrayList<AgeDetailed>,
        coreCurrentAgeBean: CoreCurrentAgeBean?,
        coreIntroList: ArrayList<CoreLevelIndicatorIntroBean>,
        popList: ArrayList<Any>
    ) {
        homeBean = result
        currentAgeBean = coreCurrentAgeBean
        currentIndex = coreCurrentAgeBean?.index ?: 0
        updateStatusParam()
        updatePopList(popList)
        updateAgeUi()
        updateContent(tempRefreshList, tempList, coreCurrentAgeBean, coreIntroList)
    }

    /**
     * The modal is shown right away if still pending; the stored modalData also stops
     * showDragGuideIfNeeded until onModalDismissed clears it.
     */
    override fun getPcModalSuccess(modalData: PcModalData?) {
        this.modalData = modalData
        showModalIfNeeded()
    }

    override fun getPcModalFailed() {
    }

    override fun pageViewDataBury() {}

    override fun buryOnClickNonmemberConsult() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickNonmemberConsult", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    override fun buryOnCloseMemberPop() {
        BuryDataManager.getInstance().eventUb(pageName, "CloseMemberPop", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    override fun buryOnCloseNonmemberPop() {
        BuryDataManager.getInstance().eventUb(pageName, "CloseNonmemberPop", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    override fun buryOnShowCampaignReminder() {
        BuryDataManager.getInstance().eventUb(pageName, "ShowCampaignReminder", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    override fun buryOnShowLessonIntro() {
        BuryDataManager.getInstance().eventUb(pageName, "ShowLessonIntro", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    override fun buryOnShowMemberPop() {
        BuryDataManager.getInstance().eventUb(pageName, "ShowMemberPop", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    override fun buryOnShowNonmemberPop() {
        BuryDataManager.getInstance().eventUb(pageName, "ShowNonmemberPop", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }


    /**
     * The saved age changes which entry the server marks current, so the whole page is reloaded
     * rather than patched locally.
     */
    override fun saveLastMonthAgeSuccess(age: Int) {
        //修改当前月龄成功，刷新页面数据
        loadPcHomeData()
    }

    override fun submitLeadsInfoSuccess() {
        leadsSubmitted = true
    }

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    override fun onClickUnderstanding(showLeads: Boolean, understandingBean: Understanding?) {
        //观看试看视频
        trackTvcClick()
        UnderstandingCourseActivity.start(this@EarlyCoreNewActivity, understandingBean?.video,
            showLeads, understandingBean?.pagePictureNew, understandingBean?.pagePictureUrl)
    }

    override fun jumpToAllTrainingPage(trainingCamp: TrainingCamp) {
        //跳转到训练营页面
        trackCampaignClick()
        CoreTrainingActivity.start(this, Gson().toJson(trainingCamp))
    }

    /**
     * Records the camp first because the permission result arrives asynchronously in doOnGrant,
     * which reads pendingTrainingCamp.
     */
    override fun onClickTrainingNotice(trainingCamp: TrainingCamp) {
        //设置训练营开课提醒
        pendingTrainingCamp = trainingCamp
        trackCampaignReminderClick()
        dynPermissionPresenter.checkCalendarPermissions(this)
    }

    override fun onClickIntroduceItem(courseIntroduce: CourseIntroduce) {
        //查看课程介绍
        trackCourseIntroClick(courseIntroduce.type)
        SchemeJumpUtil.dealSchemeJump(this, courseIntroduce.introduceNew)
    }

    /**
     * Injection must come before attachView, because presenter is lateinit. Both adapters are
     * created here, before onResume starts the data load whose callbacks use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEarlyCoreNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MainApplication.getInstance().baseComponent.inject(this)
        presenter.attachView(this)
        requestCalendarPermission()
        initStatusBarLayout()
        initRoadMap()
        initPopList()
        initLevelIntroPager()
    }

    /**
     * Only statuses 36 and 37 can open, and courseType "notActive" is locked even with those
     * statuses. A valid tap saves the age on the server, which triggers a reload through
     * saveLastMonthAgeSuccess, and then opens a screen.
     */
    override fun onAgeClick(bean: AgeDetailed, ageRound: String) {
        trackMonthClick(bean.age, ageRound)
        if (bean.status != 37 && bean.status != 36) {
            ToastUtils.showLockShortMessage("该月龄未解锁")
        } else if (TextUtils.equals(bean.courseType, "notActive")) {
            ToastUtils.showLockShortMessage("该月龄未解锁")
        } else {
            presenter.saveLastMonthAge(bean.age)

            // Ages above 5 open the month list; for example age 8 with no level opens it with
            // level 2. Ages 5 and below open the preparation screen with the current Status
            // tracking value, or an empty string if none is set.
            if (bean.age > 5) {
                MonthAgeListActivity.start(
                    this,
                    bean.age,
                    bean.level?.value ?: 2, //无值的情况下默认为二级课程
                    bean.artIntroduce ?: "",
                    bean.courseIntroList,
                    bean.isEnd
                )
            } else {
                PreparationCourseActivity.start(this, trackParams["Status"] as? String ?: "", bean.isEnd)
            }
        }
    }

    override fun onAgeDetailClick(bean: AgeDetailed) {
        //月龄轮询详情按钮
        trackAgeListClick(bean.age)
        SchemeJumpUtil.dealSchemeJump(this@EarlyCoreNewActivity, bean.detailedList)
    }

    /**
     * Called by the road-map binder with the anchors of the selected entry. The age guide has
     * priority; the detail guide is tried directly only when the age guide will not show.
     */
    override fun onNaviToSelectedView(
        cIvAge: ImageView?,
        iftAgeDetail: IconFontTextView?,
        bean: AgeDetailed,
        ageImgLeftMargin: Int,
        ageDetailLeftMargin: Int
    ) {
        ageView = cIvAge
        ageDetailView = iftAgeDetail
        selectedAge = bean
        ageLeftMargin = ageImgLeftMargin
        this.ageDetailLeftMargin = ageDetailLeftMargin
        if (!showAgeGuide()) {
            showAgeDetailGuide()
        }
    }

    /**
     * Reloads on every resume so changes made in screens opened from here, such as a saved age or
     * a purchase, are reflected.
     */
    override fun onResume() {
        super.onResume()
        loadPcHomeData()
    }

    /**
     * The modal is requested only while isFirstEnter is true, and setupBottomSheet clears that
     * flag on its first run, so later resumes fetch home data only.
     */
    private fun loadPcHomeData() {
        presenter.getPcHomeData()
        // 弹窗数据只在首次进入时请求
        if (isFirstEnter) {
            presenter.getPcModal()
        }
    }

    /**
     * Attaches the permission presenter and registers a calendar-type dialog processor for
     * WRITE_CALENDAR; dynPermissionPresenter.checkCalendarPermissions relies on both being in
     * place.
     */
    private fun requestCalendarPermission() {
        //动态权限
        dynPermissionPresenter.attachView(this)
        dynPermissionManager.addPermEventListener(
            DefaultPermEventProcessor(baseContext, PermTypeDialogEnum.Calendar_perm),
            Manifest.permission.WRITE_CALENDAR
        )
    }

    /**
     * With a fully transparent status bar the layout draws under it, so the back button and the
     * paid bar are pushed down by the status bar height plus 2dp and 42dp.
     */
    private fun initStatusBarLayout() {
        SystemUtils.setStatusBarFullTransparent(this)
        (binding.sclBack.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(2f)
        (binding.vPaidContainer.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(42f)
        // Every view in collectClickViews shares one listener, so a view added there also needs a
        // branch in onViewClick.
        collectClickViews().forEach {
            it.setOnClickListener { view -> onViewClick(view) }
        }
    }

    /**
     * Three card types share a two-column staggered grid; an item whose class is not registered
     * here would have no binder in the MultiType adapter.
     */
    private fun initPopList() {
        popListAdapter = MultiTypeAdapter()
        popListAdapter.register(CoreCurrentAgeDataBean::class.java, CoreCurrentAgeBeanViewBinder(this))
        popListAdapter.register(
            CoreCourseUnderStandingDataBean::class.java,
            CoreCourseUnderStandingIntroduceBinder(this)
        )
        popListAdapter.register(TrainingCamp::class.java, CoreThreeDaysTrainingViewBinder(this))
        popListAdapter.items = popList
        binding.recyclerPop.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerPop.setHasFixedSize(true)
        binding.recyclerPop.adapter = popListAdapter
    }

    /**
     * AgeDetailed5 and AgeDetailed are registered with separate binders, so the type of each item
     * decides its layout; the items start as the empty ageDetailList.
     */
    private fun initRoadMap() {
        roadMapAdapter = MultiTypeAdapter()
        roadMapAdapter.register(AgeDetailed5::class.java, EarlyCoreHome0ItemViewBinder(this))
        roadMapAdapter.register(AgeDetailed::class.java, EarlyCoreHomeItemViewBinder(this))
        roadMapAdapter.items = ageDetailList
        binding.coreIndexRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.coreIndexRecyclerView.adapter = roadMapAdapter

        binding.coreIndexRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Any drag or fling of the road map collapses the sheet so it does not cover the
            // entries being scrolled.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    //强行隐藏
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            // Uses the first visible entry's age bean to move the level pager with animation, so
            // the pager follows the level of whatever is at the top.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (roadMapAdapter.items.isEmpty()) return
                val topIndex =
                    (binding.coreIndexRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val bean = roadMapAdapter.items[topIndex] as AgeDetailed
                updateAgeIntroPager(bean.coreCurrentAgeBean, true)
            }
        })

        // Acts only once: when earlier ages exist and were not yet revealed, it stops the refresh
        // spinner, disables further pulls and swaps in the full list.
        binding.refreshLayout.setOnRefreshListener {
            if (refreshedAgeList.isNotEmpty() && !pulledDown) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.setEnableRefresh(false)
                trackPullAllMonth()
                val exist = roadMapAdapter.items.size
                val list = ArrayList<Any>()
                // The mapping sets the age-6 entry's background image on the shared objects in
                // place, so the change is visible through refreshedAgeList itself.
                refreshedAgeList.mapTo(list) {
                    if (it.age == 6) {
                        it.backgroundImage = R.mipmap.bg_cc_01_01
                    }
                    it
                }
                roadMapAdapter.items = refreshedAgeList
                roadMapAdapter.notifyDataSetChanged()
                // Keeps roughly the same entry on screen after older ages are prepended: with 20
                // entries now and 14 before, it scrolls to position 7.
                binding.coreIndexRecyclerView.scrollToPosition(refreshedAgeList.size - exist + 1)
                pulledDown = true
                binding.tvShouldPullDown.visibility = View.GONE
                Preferences.savePcHomeShouldShowPullDown(false)
                binding.ageIntroPager.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Falls back to the default birthday when nothing was picked. A month age above 36 shows the
     * failure dialog instead of submitting; ages 0 to 36 are sent to the presenter.
     */
    private fun handleSubmitLeads() {
        //提交领取试听表单
        trackTrailOkClick()
        hideLeadsDialog()
        println("____ submit date is $submitDate startMonthAge is $startMonthAge")
        if (submitDate == null) {
            submitDate = defaultDate
        }
        if (startMonthAge > 36) {
            trackTrailFailShow()
            val dialog = LeadsSubmitFailedDialog(this@EarlyCoreNewActivity)
            dialog.show()
            dialog.setOnDismissListener {
                trackTrailFailClose()
            }
        } else {
            submitDate?.let { presenter.submitLeadsInfo(it, startMonthAge) }
        }
    }

    private fun hideLeadsDialog() {
        binding.clLeadsSubmitDialog.visibility = View.GONE
    }


    /**
     * Compares view identity against the binding, and one branch can cover several views, for
     * example any of the four paid-bar views opens the payment page.
     */
    private fun onViewClick(view: View) {
        when (view) {
            binding.sclBack -> finish()
            binding.ivBabyShow -> {
                openBabyShow()
            }
            binding.ivPrivateBabyShow -> {
                openPrivateBabyShow()
            }
            binding.srlMonthGuide, binding.shimmerMonthGuide -> {
                onMonthGuideClick()
            }
            binding.vPaidContainer, binding.tvPaidLabel, binding.tvPaidFee, binding.tvToPaid -> {
                onPayClick()
            }
            binding.ivExperienceCard -> {
                onExperienceCardClick()
            }
            binding.ivScore, binding.ivScoreSingle, binding.cardScore -> {
                openScoreClub()
            }
            binding.clLeadsSubmitDialog -> {
                trackCloseTrailClick()
                hideLeadsDialog()
            }
            // Registering a listener makes the view clickable, so taps on it are consumed instead
            // of reaching the leads dialog background, which closes the dialog.
            binding.clContent -> {
                //空点击
            }
        }
    }

    /**
     * Users with courseType "notActive" get the birthday leads form; every other type goes
     * straight to the course unlock flow.
     */
    private fun onExperienceCardClick() {
        if(TextUtils.equals("notActive",homeBean?.courseType)){
            trackTrailBannerClick()
            initBirthSelection()
        }else{
            //去开体验卡
            trackGetCourseClick()
            unlockCourses("pc", this, this)
        }

    }

    override fun buryOnClickToExchange() {
        //兑换课程
        super.buryOnClickToExchange()
    }

    private fun onPayClick() {
        trackPayClick()
        SchemeJumpUtil.dealSchemeJump(this, payUrl)
    }

    /**
     * Only paid users record the current age as played, which makes startMonthGuideAnimation skip
     * that age on the next load; the video guide opens for every course type.
     */
    private fun onMonthGuideClick() {
        //点击月龄引导
        trackMonthIntroClick()
        if (homeBean?.courseType == "paid") {
            guideAnimationMap[currentAge] = true
            Preferences.saveMonthAgeGuideAnimationMapForCoreFragment(Gson().toJson(guideAnimationMap))
        }
        VideoGuideActivity.start(this@EarlyCoreNewActivity, currentAge)
    }

    /**
     * An empty level introduction only shows a toast; otherwise it is opened as a scheme link.
     */
    private fun onLevelIntroClick(level: Int, levelIntroduction: String?) {
        trackLevelIntroClick(level)
        if (TextUtils.isEmpty(levelIntroduction)) {
            ToastUtils.showNormalShortMessage("暂无数据")
        } else {
            SchemeJumpUtil.dealSchemeJump(this, levelIntroduction)
        }
    }

    /**
     * Returns true once the popup is scheduled; it is posted to the anchor so it runs after the
     * anchor has been laid out. It is skipped when already seen, when there is no anchor, or for
     * "notActive".
     */
    private fun showAgeGuide(): Boolean {
        if (Preferences.getHasShowAgeGuide() || ageView == null) return false
        if (TextUtils.equals(homeBean?.courseType, "notActive")) return false
        ageView?.post {
            showAgeIndicatorPopup()
        }
        return true
    }

    /**
     * Measures the unattached content with UNSPECIFIED specs to get its natural size, which is
     * needed both for the popup size and for the side it opens on.
     */
    private fun showAgeIndicatorPopup() {
        //显示月龄指示图标
        trackMapGuide1Show()
        val contentView = layoutInflater.inflate(
            R.layout.layout_pop_core_age_indicator,
            null
        )
        contentView.findViewById<View>(R.id.indicator_age).setOnClickListener {
            agePopWindow?.dissmiss()
        }
        contentView.findViewById<View>(R.id.indicator_age_down).setOnClickListener {
            agePopWindow?.dissmiss()
        }
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        // Opens to the right of the anchor when there is room: with a screen 1080 px wide, a left
        // margin of 700 and a width of 300, 80 > 0, so Gravity.LEFT is used.
        val fitToRight = (ScreenUtils.getScreenWidth() - ageLeftMargin!! - contentView.measuredWidth > 0)
        val ageIndicator: TextView = contentView.findViewById(R.id.indicator_age)
        selectedAge?.run {
            ageIndicator.text = "${age}M"
            ageIndicator.setBackgroundResource(selectedImage)
        }
        // Collapses the sheet so it does not cover the anchored popup.
        if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        agePopWindow = CustomPopWindow.PopupWindowBuilder(this)
            .setView(contentView)
            .size(contentView.measuredWidth, contentView.measuredHeight)
            .enableBackgroundDark(true)
            .setBgDarkAlpha(0.4f)
            .enableOutsideTouchableDissmiss(true)
            .setClippingEnable(false)
            .setOnDissmissListener {
                // The string template calls showAgeDetailGuide, and that call is what chains the
                // second guide after the first one closes.
                Preferences.saveHasShowAgeGuide(true)
                println("___-customPopWindow dismiss =${showAgeDetailGuide()}=>")
                agePopWindow = null
            }
            .create()

        agePopWindow?.showAsDropDown(
            ageView,
            -ScreenUtils.dp2px(11.5f),
            -ScreenUtils.dp2px(130f),
            if (fitToRight) Gravity.LEFT else Gravity.RIGHT
        )

    }

    /**
     * Returns true if the detail popup is showing or has been scheduled. The flag is set before
     * posting, so a second call made before the post runs still returns true without scheduling
     * again.
     */
    private fun showAgeDetailGuide(): Boolean {
        if (ageDetailGuideShowing) return true
        if (Preferences.getHasShowAgeDetailGuide() || ageDetailView == null) return false
        //未开通的情况下，不显示月龄介绍指引
        if (TextUtils.equals(homeBean?.courseType, "notActive")) return false
        //显示月龄介绍指引
        ageDetailGuideShowing = true
        ageDetailView?.post {
            showAgeDetailPopup()
        }
        return true
    }

    /**
     * Any of the three tappable parts closes the popup; the dismiss listener then continues the
     * guide chain.
     */
    private fun showAgeDetailPopup() {
        //显示月龄轮询指示图标
        trackMapGuide2Show()
        val contentView2 = layoutInflater.inflate(
            R.layout.layout_pop_core_age_detailed_indicator,
            null
        )
        contentView2.findViewById<View>(R.id.ift_indicator_age).setOnClickListener {
            ageDetailPopWindow?.dissmiss()
        }
        contentView2.findViewById<TextView>(R.id.tv_indicator_detail_left).setOnClickListener {
            ageDetailPopWindow?.dissmiss()
        }
        contentView2.findViewById<TextView>(R.id.tv_indicator_detail_right).setOnClickListener {
            ageDetailPopWindow?.dissmiss()
        }
        contentView2.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        // Uses a fixed 167dp instead of the measured width to decide the side: with a screen 1080
        // px wide, a margin of 600 and 167dp at 3x (501 px), there is no room, so the popup opens
        // to the right and the left tip is shown.
        val fitToRight = (ScreenUtils.getScreenWidth() - ageDetailLeftMargin!! - ScreenUtils.dp2px(167f) > 0)
        val ageIndicator: IconFontTextView = contentView2.findViewById(R.id.ift_indicator_age)

        val leftTip: TextView = contentView2.findViewById(R.id.tv_indicator_detail_left)
        val rightTip: TextView = contentView2.findViewById(R.id.tv_indicator_detail_right)

        // Exactly one of the two tips is visible, on the side opposite the popup's gravity choice.
        leftTip.visibility = if (fitToRight) View.GONE else View.VISIBLE
        rightTip.visibility = if (fitToRight) View.VISIBLE else View.GONE

        selectedAge?.run {
            ageIndicator.setBackgroundResource(selectedImage)
        }

        ageDetailPopWindow = CustomPopWindow.PopupWindowBuilder(this)
            .setView(contentView2)
            .size(contentView2.measuredWidth, contentView2.measuredHeight)
            .enableBackgroundDark(true)
            .setBgDarkAlpha(0.4f)
            .enableOutsideTouchableDissmiss(true)
            .setClippingEnable(false)
            .setOnDissmissListener {
                // After the detail guide, the drag demo is tried only when the sheet has a camp or
                // intro card to show.
                ageDetailGuideShowing = false
                Preferences.saveHasShowAgeDetailGuide(true)
                if (showCampaign || showCourseIntro) {
                    showDragGuideIfNeeded()
                }
                ageDetailPopWindow = null
            }
            .create()

        ageDetailPopWindow?.showAsDropDown(
            ageDetailView,
            0,
            -ScreenUtils.dp2px(44f),
            if (fitToRight) Gravity.LEFT else Gravity.RIGHT
        )
    }

    private fun openBabyShow() {
        trackBabyShowClick()
        startActivity(Intent(this@EarlyCoreNewActivity, PcBabyShowActivity::class.java))
    }

    private fun openPrivateBabyShow() {
        trackMyBabyClick()
        PrivateBuyershowActivity.start(this@EarlyCoreNewActivity, currentAge)
    }

    private fun openScoreClub() {
        trackScoreClick()
        SchemeJumpUtil.dealSchemeJump(
            this,
            "https://static-task.app.example/static-task/index.html#/core-class-club?hideTitle=true"
        )
    }

    //region bury
    /**
     * 页面展示
     */
    private fun trackScreenView() {
        // Each bury method copies trackParams into a new map, so per-event keys like Month or Type
        // never leak into the shared map.
        BuryDataManager.getInstance().screenUb(pageName, ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     * 展示训练营
     */
    private fun trackCampaignShow() {
        BuryDataManager.getInstance().eventUb(pageName, "ShowCampaign", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     * 展示了课程详情
     *
     */
    private fun trackCourseIntroShow() {
        BuryDataManager.getInstance().eventUb(pageName, "ShowCourseIntro", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *下拉展开全部月龄
     *
     */
    private fun trackPullAllMonth() {
        BuryDataManager.getInstance().eventUb(pageName, "PullAllMonth", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *点击月龄卡片
     *
     */
    private fun trackMonthClick(age: Int, positon: String) {
        BuryDataManager.getInstance().eventUb(
            pageName,
            "ClickMonth",
            ArrayMap<String, Any?>().apply {
                // Per-event keys are put first and trackParams is merged after, so a trackParams
                // key with the same name would overwrite them.
                put("Month", age.toString())
                put("Position", positon)
                putAll(trackParams)
            })
    }

    /**
     *点击月龄列表
     *
     */
    private fun trackAgeListClick(age: Int) {
        BuryDataManager.getInstance().eventUb(
            pageName,
            "ClickList",
            ArrayMap<String, Any?>().apply {
                put("Month", age.toString())
                putAll(trackParams)
            })
    }

    /**
     *点击课程级别介绍
     *
     */
    private fun trackLevelIntroClick(level: Int) {
        BuryDataManager.getInstance().eventUb(
            pageName,
            "ClickLevelIntro",
            ArrayMap<String, Any?>().apply {
                put("Level", level.toString())
                putAll(trackParams)
            })
    }

    /**
     *点击课程介绍
     *
     */
    private fun trackCourseIntroClick(type: String?) {
        BuryDataManager.getInstance().eventUb(
            pageName,
            "ClickCourseIntro",
            ArrayMap<String, Any?>().apply {
                put("Type", type)
                putAll(trackParams)
            })
    }

    /**
     *点击积分
     *
     */
    private fun trackScoreClick() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickScore", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *展示积分
     *
     */
    private fun trackScoreShow() {
        BuryDataManager.getInstance().eventUb(pageName, "ShowScore", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *点击TVC视频
     *
     */
    private fun trackTvcClick() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickTVC", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *点击宝贝秀
     *
     */
    private fun trackBabyShowClick() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickBabyShow", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *点击私有宝贝秀
     *
     */
    private fun trackMyBabyClick() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickMyBaby", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *点击月龄引导
     *
     */
    private fun trackMonthIntroClick() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickMonthIntro", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *点击训练营
     *
     */
    private fun trackCampaignClick() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickCampaign", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *点击设置提醒
     *
     */
    private fun trackCampaignReminderClick() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickCampaignReminder", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *日历弹窗展示
     *
     */

    private fun trackCalendarPopShow() {
        BuryDataManager.getInstance().eventUb(pageName, "ShowCalendarPop", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *日历弹窗点击确定
     *
     */
    private fun trackCalendarOkClick() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickCalendarOK", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *日历弹窗点击取消
     *
     */
    private fun trackCalendarNoClick() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickCalendarNo", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *点击领取课程
     *
     */
    private fun trackGetCourseClick() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickGetCourse", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *展现召回弹窗
     *
     */
    private fun trackRecallPopShow(type: String?) {
        BuryDataManager.getInstance().eventUb(pageName, "ShowRecallPop", ArrayMap<String, Any?>().apply {
            put("UserType", type)
            putAll(trackParams)
        })
    }

    /**
     *点击领取试听
     *
     */
    private fun trackTrailBannerClick() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickTrailBanner", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *展现领取试听弹窗
     *
     */
    private fun trackTrailPopShow() {
        BuryDataManager.getInstance().eventUb(pageName, "ShowTrailPop", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *点击关闭领取试听弹窗
     *
     */
    private fun trackCloseTrailClick() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickCloseTrail", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *展现开通体验卡banner
     *
     */
    private fun trackGetCourseShow() {
        BuryDataManager.getInstance().eventUb(pageName, "ShowGetCourse", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *展现领取试听banner
     *
     */
    private fun trackTrailBannerShow() {
        BuryDataManager.getInstance().eventUb(pageName, "ShowTrailBanner", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *展现提交试听失败弹窗
     *
     */
    private fun trackTrailFailShow() {
        BuryDataManager.getInstance().eventUb(pageName, "ShowTrailFail", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *点击领取试听弹窗-确定
     *
     */
    private fun trackTrailOkClick() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickTrailOK", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *关闭提交失败弹窗
     *
     */
    private fun trackTrailFailClose() {
        BuryDataManager.getInstance().eventUb(pageName, "CloseTrailFail", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *点击待支付订单
     *
     */
    private fun trackPayClick() {
        BuryDataManager.getInstance().eventUb(
            pageName,
            "ClickPay",
            ArrayMap<String, Any?>().apply {
                // Both values are null unless showPaidContent has run its pending-order branch.
                put("PayWay", payWay)
                put("PayType", payType)
                putAll(trackParams)
            })
    }

    /**
     *展示待支付订单
     *
     */
    private fun trackPayShow() {
        BuryDataManager.getInstance().eventUb(
            pageName,
            "ShowPay",
            ArrayMap<String, Any?>().apply {
                put("PayWay", payWay)
                put("PayType", payType)
                putAll(trackParams)
            })
    }

    /**
     *展现月龄引导1
     *
     */
    private fun trackMapGuide1Show() {
        BuryDataManager.getInstance().eventUb(pageName, "ShowMapGuide1", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *展现月龄引导2
     *
     */
    private fun trackMapGuide2Show() {
        BuryDataManager.getInstance().eventUb(pageName, "ShowMapGuide2", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     *展现拖拽引导
     *
     */
    private fun trackGuide3Show() {
        BuryDataManager.getInstance().eventUb(pageName, "ShowGuide3", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }
    //endregion

    private val trackParams = run {
        // Declared below the methods that use it, but property initializers run at construction,
        // so it exists before any callback fires.
        ArrayMap<String, Any>()
    }

    /**
     * Maps courseType to a Status tracking value; an unknown or null type keeps the previous
     * value, and "experienceCard" depends on whether every experience course has ended.
     */
    private fun updateStatusParam() {
        when (homeBean?.courseType) {
            "notActive" -> trackParams["Status"] = "PreLeads"
            "experienceCard" -> when {
                Preferences.getIsAllCoreExperienceEnd() -> trackParams["Status"] = "TrialOver"
                else -> trackParams["Status"] = "Trial"
            }
            "paid" -> trackParams["Status"] = "Paid"
        }

    }

    /**
     * Replaces the contents of the list the adapter already holds and redraws the whole list.
     */
    private fun updatePopList(tempList: ArrayList<Any>) {
        popList.clear()
        popList.addAll(tempList)
        popListAdapter.notifyDataSetChanged()
    }

    /**
     * Sets header widgets by course type, then derives the sheet's heights and flags from popList
     * and ends with setupBottomSheet.
     */
    private fun updateAgeUi() {
        currentAge = currentAgeBean?.age ?: 0


        //处理月龄轮询引导动画
        when {
            // Age 5 hides the reading guide whatever the course type; paid users get the guide
            // animation, experience users a shimmer with the rotation reset to 0.
            currentAge == 5 -> {
                binding.groupReadingGuide.visibility = View.GONE
                binding.shimmerMonthGuide.stopShimmer()
            }
            homeBean?.courseType == "paid" -> {
                binding.groupReadingGuide.visibility = View.VISIBLE
                binding.shimmerMonthGuide.clearShimmer()
                startMonthGuideAnimation()
            }
            homeBean?.courseType == "experienceCard" -> {
                binding.groupReadingGuide.visibility = View.VISIBLE
                guideAnimator?.cancel()
                binding.ivMreading.rotation = 0f
                binding.shimmerMonthGuide.startShimmer()
            }
            else -> {
                binding.groupReadingGuide.visibility = View.GONE
                binding.shimmerMonthGuide.stopShimmer()
            }
        }

        // The score area is shown only to paid users and only when the "pc" zone check passes; one
        // image goes in the single view, several images go in the rotating card.
        if (TextUtils.equals(homeBean?.courseType, "paid") && "pc".shouldShowScoreZone()) {
            val images = homeBean?.copywriting?.integralImages
            if (images == null || images.isEmpty()) {
                binding.cardScore.visibility = View.GONE
                binding.ivScoreSingle.visibility = View.GONE
                return
            } else if (images!!.size > 1) {
                trackScoreShow()
                binding.cardScore.visibility = View.VISIBLE
                binding.ivScoreSingle.visibility = View.INVISIBLE
                binding.ivScore.setImgUrlList(images, 0)
            } else {
                trackScoreShow()
                binding.cardScore.visibility = View.GONE
                binding.ivScoreSingle.visibility = View.VISIBLE
                Glide.with(this).load(images[0]).dontTransform().diskCacheStrategy(
                    DiskCacheStrategy.RESOURCE
                ).into(DrawableImageViewTarget(binding.ivScoreSingle))
            }
        }

        if (TextUtils.equals(homeBean?.courseType, "paid")) {
            binding.ivPrivateBabyShow.visibility = View.VISIBLE
        } else {
            binding.ivPrivateBabyShow.visibility = View.GONE
        }

        binding.ivBabyShow.visibility = View.VISIBLE

        // The banner image comes from a different field per type: the trial banner for
        // "notActive", the become-paid banner for "experienceCard"; with no matching non-empty URL
        // the group is hidden.
        if (TextUtils.equals(homeBean?.courseType, "notActive") &&
            !TextUtils.isEmpty(homeBean?.leadsBannerInfo?.getExpBanner)
        ) {
            trackTrailBannerShow()
            binding.groupExperienceCard.visibility = View.VISIBLE
            GlideApp.with(this).load(homeBean?.leadsBannerInfo?.getExpBanner).diskCacheStrategy(
                DiskCacheStrategy.RESOURCE
            ).transform(MultiTransformation(CenterCrop())).into(
                DrawableImageViewTarget(
                    binding.ivExperienceCard
                )
            )
        } else if (TextUtils.equals(homeBean?.courseType, "experienceCard") &&
            !TextUtils.isEmpty(homeBean?.leadsBannerInfo?.becomePaidBanner)
        ) {
            trackGetCourseShow()
            binding.groupExperienceCard.visibility = View.VISIBLE
            GlideApp.with(this).load(homeBean?.leadsBannerInfo?.becomePaidBanner).diskCacheStrategy(
                DiskCacheStrategy.RESOURCE
            ).transform(MultiTransformation(CenterCrop())).into(
                DrawableImageViewTarget(
                    binding.ivExperienceCard
                )
            )
        } else {
            binding.groupExperienceCard.visibility = View.GONE
        }

        // Heights in dp. For a paid user with [age card, training camp], half is 120 and full is
        // 210, giving halfExpandHeight 330 and peekHeight 120. For "notActive" the 120 cancels
        // out, so halfExpandHeight is the first card's height.
        val halfHeight = if (homeBean?.courseType == "notActive") {
            120f
        } else {
            (calcItemHeight(popList[0]))
        }

        val collapseOnly = TextUtils.equals("notActive", homeBean?.courseType)
        val fullHeight = if (collapseOnly) {
            (calcItemHeight(popList[0])) - halfHeight
        } else {
            if (popList.size > 1) (calcItemHeight(popList[1])) else 0f
        }
        halfExpandHeight = halfHeight + fullHeight
        peekHeight = halfHeight
        binding.bottomSheet.visibility = View.VISIBLE
        // Campaign visibility is decided by the first TrainingCamp in popList; the intro flag is
        // true if any understanding item is present.
        showCampaign = hasShowableTrainingCamp(popList)
        if (showCampaign) {
            trackCampaignShow()
        }
        showCourseIntro = hasUnderstandingItem(popList)
        if (showCourseIntro) {
            trackCourseIntroShow()
        }
        // When there is nothing to drag the sheet open for, the drag guide is marked as seen so it
        // cannot appear on a later load either.
        if (shouldShowDragGuide() && !showCampaign && !showCourseIntro) {
            Preferences.saveHasShowDragGuide(true)
        }

        // Statuses 38 and 35 follow the saved flag whatever the age; other ages of 6 or more never
        // show the drag guide and hide its mask.
        val showDragGuide = when {
            currentAgeBean?.status == 38 -> shouldShowDragGuide()
            currentAgeBean?.status == 35 -> shouldShowDragGuide()
            (currentAgeBean?.age ?: 0) >= 6 -> {
                binding.vDragIndicatorMask.visibility = View.GONE
                false
            }
            else -> shouldShowDragGuide()
        }
        if (showDragGuide) binding.vDragIndicator.visibility = View.VISIBLE
        // The argument is true when no guide should run, which matches the parameter meaning
        // "already shown".
        setupBottomSheet(!showDragGuide)
        trackScreenView()
    }

    /**
     * Called on every data load, after the drag guide is dismissed, and by showDragGuideIfNeeded;
     * it recomputes offsets and the sheet mode each time but creates the behavior only once.
     */
    private fun setupBottomSheet(hasShowDragGuide: Boolean) {
        //vDragIndicator 和 groupExperienceCard 是可能会出现的
        if (!hasShowDragGuide) {
            binding.vDragIndicatorMask.visibility = View.VISIBLE
            trackGuide3Show()
        } else {
            binding.vDragIndicatorMask.visibility = View.GONE
        }
        val readingCardExtraTopOffset =
            if (binding.groupReadingGuide.isVisible) 40f else 0f
        // Picks the taller of the header stacks, in dp: a paid user with score and private baby
        // show gets max(40, 60 + 60 + 60) = 180; with neither it gets max(40, 60) = 60.
        val extraTopOffset = max(
            readingCardExtraTopOffset,
            ((if (binding.cardScore.isVisible || binding.ivScoreSingle.isVisible) 60 else 0) +
                (if (binding.ivPrivateBabyShow.isVisible) 60 else 0) + 60).toFloat()
        )

        // The drag indicator needs at least 68dp above the sheet, so a 60dp offset becomes 68
        // while it is visible.
        sheetTopOffsetDp = if (binding.vDragIndicator.isVisible) {
            max(extraTopOffset, 68f)
        } else {
            extraTopOffset
        }

        // The sheet's fully expanded top sits 69dp below the status bar.
        expandedOffset = ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(69f)

        // The callback is attached only on the first call, so the anonymous callback and its
        // lastTop survive later setup runs.
        if (bottomSheetBehavior == null) {
            bottomSheetBehavior = CustomBottomSheetBehavior.from(binding.bottomSheet)?.also {
                if (!showCampaign && !showCourseIntro) {
                    it.setState(BottomSheetBehavior.STATE_COLLAPSED, false)
                }
            }
            bottomSheetBehavior?.setBottomSheetCallback(object : CustomBottomSheetBehavior.BottomSheetCallback() {

                var lastTop = 0f
                // Keeps the header icons pinned above the moving sheet on every frame and updates
                // the handle icon, mask and icon fading.
                override fun onSlide(bottomSheet: View, top: Float) {
                    updateSheetTopOffset()

                    val peekHi = (bottomSheetBehavior?.halfExpandHeight ?: 0).toFloat()
                    // diff is the sheet's distance from the expanded offset as a fraction of the
                    // draggable range; for example 0.5 means it is half-way between fully expanded
                    // and the peek position.
                    val diff = (binding.bottomSheet.y - expandedOffset) / (ScreenUtils.getwholeScreentHeight() - ScreenUtils.dp2pxToFloat(55f) - peekHi)
                    if (top == 1f || top == 0f) {
                        //展开或折叠
                    } else {
                        // Ends (0 or 1) are skipped; a value larger than the previous one shows
                        // the collapse icon, a smaller one the expand icon.
                        binding.vHandle.setImageResource(if (lastTop - top < 0f) R.drawable.ic_pc_collapse else R.drawable.ic_pc_expand)
                        lastTop = top
                    }
                    if (top > 0.8f && bottomSheetBehavior?.isFitToContents == false) {
                        binding.vExpandMask.visibility = View.VISIBLE
                    } else {
                        binding.vExpandMask.visibility = View.GONE
                    }
                    // Above 0.9 every header icon is fully opaque. Below that, icons fade with
                    // diff only in the non-fit-to-contents mode, and whichever score view is
                    // visible fades with them.
                    if (diff > 0.9) {
                        if (binding.ivScoreSingle.visibility != View.VISIBLE) {
                            binding.cardScore.alpha = 1f
                        } else {
                            binding.ivScoreSingle.alpha = 1f
                        }
                        binding.srlMonthGuide.alpha = 1f
                        binding.ivMreading.alpha = 1f
                        binding.ivPrivateBabyShow.alpha = 1f
                        binding.ivBabyShow.alpha = 1f
                    } else if (bottomSheetBehavior?.isFitToContents == false) {
                        if (binding.ivScoreSingle.visibility != View.VISIBLE) {
                            binding.cardScore.alpha = diff
                        } else {
                            binding.ivScoreSingle.alpha = diff
                        }
                        binding.srlMonthGuide.alpha = diff
                        binding.ivMreading.alpha = diff
                        binding.ivPrivateBabyShow.alpha = diff
                        binding.ivBabyShow.alpha = diff
                    }
                }

                // Together with showDragGuideIfNeeded this runs the drag demo. While the indicator
                // is visible and the sheet disabled, reaching COLLAPSED reopens the sheet after
                // 500 ms, and reaching EXPANDED or HALF_EXPANDED ends the demo through
                // dismissDragIndicator.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    println("_______state is _" + bottomSheetBehavior?.getStateStr(bottomSheetBehavior?.state ?: 0) + "____isFirstEnter $isFirstEnter  showCampaign  $showCampaign   showCourseIntro $showCourseIntro")
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            if (bottomSheetBehavior?.isFitToContents == true) {
                                binding.vHandle.setImageResource(R.drawable.ic_pc_half_expand)
                            } else {
                                binding.vHandle.setImageResource(R.drawable.ic_pc_expand)
                            }
                            if (binding.vDragIndicator.isVisible && !binding.bottomSheet.isEnabled) {
                                dismissDragIndicator()
                            }
                        }
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            binding.vHandle.setImageResource(R.drawable.ic_pc_half_expand)
                            if (binding.vDragIndicator.isVisible && !binding.bottomSheet.isEnabled) {
                                dismissDragIndicator()
                            }
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            if (bottomSheetBehavior?.isCollapseOnly == true) {
                                binding.vHandle.setImageResource(R.drawable.ic_pc_half_expand)
                            } else {
                                binding.vHandle.setImageResource(R.drawable.ic_pc_collapse)
                            }
                            // Fit-to-contents sheets reopen fully; other sheets reopen half-way,
                            // because their expanded state is the full screen.
                            if (bottomSheetBehavior?.isFitToContents == true && binding.vDragIndicator.isVisible && !binding.bottomSheet.isEnabled) {
                                binding.bottomSheet.postDelayed({
                                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                                }, 500)
                            } else if (binding.vDragIndicator.isVisible && !binding.bottomSheet.isEnabled) {
                                binding.bottomSheet.postDelayed({
                                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                                }, 500)
                            }
                        }
                    }
                    updateSheetTopOffset()
                }

            })
        }

        // The experience banner's height scales with screen width: 1080 px / 6.46 gives 167 px,
        // which is added to both the half-expanded and the peek heights.
        val dragIndicatorHeight = if (binding.groupExperienceCard.isVisible) (ScreenUtils.getScreenWidth() / 6.46).toInt() else 0
        bottomSheetBehavior?.halfExpandHeight = dragIndicatorHeight + ScreenUtils.dp2px(halfExpandHeight)
        bottomSheetBehavior?.setPeekHeight(dragIndicatorHeight + ScreenUtils.dp2px(peekHeight))
        println("${TAG}__showCampaign__$showCampaign  showCourseIntro $showCourseIntro")
        val screenHeight = ScreenUtils.getAvailableScreenHeight()

        // Three modes: "notActive" and single-card sheets fit their content, a sheet with both
        // campaign and intro cards expands to near full screen, and a sheet with neither can only
        // collapse.
        when {
            TextUtils.equals(homeBean?.courseType, "notActive") -> {
                bottomSheetBehavior?.apply {
                    isFitToContents = true
                }
                // The bottom padding equals the screen height minus the sheet height, which limits
                // the visible content to the half-expanded size; the expanded offset uses the same
                // value.
                binding.bottomSheet.setPadding(
                    0,
                    0,
                    0,
                    screenHeight - (
                        (bottomSheetBehavior?.halfExpandHeight
                            ?: 0)
                        )
                )
                bottomSheetBehavior?.setExpandedOffset(screenHeight - (bottomSheetBehavior?.halfExpandHeight ?: 0))
                binding.vHandle.setImageResource(R.drawable.ic_pc_half_expand)
                // Only on the first load: start the drag demo if due, otherwise open the sheet.
                // isFirstEnter is cleared before showDragGuideIfNeeded, which calls back into this
                // method.
                if (isFirstEnter) {
                    if (!hasShowDragGuide) {
                        isFirstEnter = false
                        showDragGuideIfNeeded()
                    } else {
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
            showCampaign || showCourseIntro -> {
                when {
                    showCampaign && showCourseIntro -> {
                        bottomSheetBehavior?.apply {
                            isFitToContents = false
                        }

                        binding.bottomSheet.setPadding(
                            0,
                            0,
                            0,
                            expandedOffset
                        )
                        bottomSheetBehavior?.setExpandedOffset(expandedOffset)
                        if (isFirstEnter) {
                            when {
                                // When the age guide was already seen or the age is 5 or less, the
                                // sheet opens fully and settles half-way after 500 ms; otherwise
                                // it stays collapsed and leaves room for the age guide.
                                Preferences.getHasShowAgeGuide() || (currentAgeBean?.age ?: 0) <= 5 -> if (!hasShowDragGuide) {
                                    isFirstEnter = false
                                    showDragGuideIfNeeded()
                                } else {
                                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                                    binding.vHandle.setImageResource(R.drawable.ic_pc_expand)
                                    binding.bottomSheet.postDelayed({
                                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                                    }, 500)
                                }
                                else -> {
                                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                                }
                            }
                        }
                        // One-time half-expand after a leads submission, cleared here so later
                        // loads do not repeat it.
                        if (leadsSubmitted) {
                            leadsSubmitted = false
                            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                            binding.vHandle.setImageResource(R.drawable.ic_pc_half_expand)
                        }
                    }
                    else -> {
                        bottomSheetBehavior?.apply {
                            isFitToContents = true

                        }
                        binding.bottomSheet.setPadding(
                            0,
                            0,
                            0,
                            screenHeight - (
                                bottomSheetBehavior?.halfExpandHeight
                                    ?: 0
                                )
                        )
                        bottomSheetBehavior?.setExpandedOffset(screenHeight - (bottomSheetBehavior?.halfExpandHeight ?: 0))
                        binding.vHandle.setImageResource(R.drawable.ic_pc_half_expand)
                        if (isFirstEnter) {
                            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
            }
            else -> {
                // With neither card the sheet is set to collapse only; the state is forced only on
                // the first load so later reloads keep what the user chose.
                bottomSheetBehavior?.apply {
                    isCollapseOnly = true
                }
                binding.vHandle.setImageResource(R.drawable.ic_pc_half_expand)
                if (isFirstEnter) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
        // Any run clears first-entry behavior, including runs from dismissDragIndicator, so
        // first-load states and the modal request happen once.
        isFirstEnter = false
        // Posted so the header position is computed from the sheet's y after layout applies the
        // new offsets.
        binding.bottomSheet.post {
            updateSheetTopOffset()
        }
    }

    private var isFirstEnter = true

    private fun startMonthGuideAnimation() {
        // A saved JSON map replaces the in-memory one. An age already marked true cancels any
        // animator and resets the rotation; otherwise a stopped animator is restarted, or a new
        // one is built once and kept for reuse.
        val json = Preferences.getMonthAgeGuideAnimationMapForCoreFragment()
        if (!TextUtils.isEmpty(json)) {
            guideAnimationMap = Gson().fromJson(
                json,
                object : TypeToken<ArrayMap<Int, Boolean>>() {}.type
            )
        }
        //当月龄对应的动画已经播放过时，不再播放
        if (guideAnimationMap[currentAge] == true) {
            guideAnimator?.run {
                cancel()
                binding.ivMreading.rotation = 0f
            }
            return
        }
        //当动画被取消 重新开始动画
        guideAnimator?.apply {
            if (!isRunning) {
                start()
            }
        } ?: kotlin.run {
            // Phase one runs the icon's X and Y scale and both alphas together for 400 ms; phase
            // two scales the guide in from the left; phase three swings the icon without end.
            guideAnimator = AnimatorSet()
            val guideAlpha = ObjectAnimator.ofFloat(binding.srlMonthGuide, "alpha", 0f, 1f).apply {
                duration = 400
            }
            val readingAlpha = ObjectAnimator.ofFloat(binding.ivMreading, "alpha", 0f, 1f).apply {
                duration = 400
            }
            val readingScaleX = ObjectAnimator.ofFloat(binding.ivMreading, "scaleX", 0f, 1f).apply {
                duration = 400
            }
            val readingScaleY = ObjectAnimator.ofFloat(binding.ivMreading, "scaleY", 0f, 1f).apply {
                duration = 400
            }
            val guideAnimatorCustom = ObjectAnimator.ofFloat(binding.srlMonthGuide, "scaleX", 0f, 1f).apply {
                // The scaleX grows from 30 px from the left edge instead of from the center.
                binding.srlMonthGuide.pivotX = 30f
                duration = 400
            }
            // CycleInterpolator(1f) turns each 1000 ms repeat into one sine wave, so the icon
            // swings through +40 and -40 degrees and returns to 0 on every cycle.
            val readingRotation = ObjectAnimator.ofFloat(
                binding.ivMreading,
                "rotation",
                0f,
                40f
            ).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                interpolator = CycleInterpolator(1f)
            }
            guideAnimator?.apply {
                play(readingScaleX).with(readingScaleY).with(guideAlpha).with(readingAlpha)
                play(readingScaleX).before(guideAnimatorCustom)
                play(guideAnimatorCustom).before(readingRotation)
                addListener(ReadingGuideVisibleListener(binding))
                start()
            }
        }
    }

    /**
     * Returns early when the bean is null or already at the pager's level. Otherwise it finds the
     * first intro whose min..max contains the age and whose level differs, records that level and
     * moves the pager there.
     */
    private fun updateAgeIntroPager(
        currentAgeBean: CoreCurrentAgeBean?,
        shouldTrans: Boolean
    ) {
        if (currentAgeBean == null || currentAgeBean.level == currentLevel) return

        levelIntroList.withIndex().firstOrNull { (_, coreLevelIndicatorIntroBean) ->
            currentAgeBean.age in coreLevelIndicatorIntroBean.min..coreLevelIndicatorIntroBean.max && currentLevel != coreLevelIndicatorIntroBean.level
        }?.let {
            currentLevel = it.value.level
            it.index
        }.also {
            // Scroll-driven updates animate over 400 ms after a 20 ms post; data loads jump
            // straight to the page without animation.
            if (shouldTrans) {
                val pagerCurrent = binding.ageIntroPager.currentItem
                if (it != null && pagerCurrent != it) {
                    binding.ageIntroPager.postDelayed({
                        binding.ageIntroPager.setCurrentItem(it!!, 400L)
                    }, 20)
                    return
                }
            }
            val pagerCurrent = binding.ageIntroPager.currentItem
            if (it != null && pagerCurrent != it) {
                binding.ageIntroPager.setCurrentItem(it!!, false)
            }
        }
    }

    /**
     * User swiping is disabled, so only updateAgeIntroPager changes the page; each page shows the
     * level name in its own parsed color and opens that level's introduction on tap.
     */
    private fun initLevelIntroPager() {
        val levelAdapter = object : RecyclerView.Adapter<CoreLevelIntroIndicatorItemHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreLevelIntroIndicatorItemHolder {
                val item = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_age_intro,
                    parent,
                    false
                ).also {
                    it.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                return CoreLevelIntroIndicatorItemHolder(item)
            }

            override fun getItemCount(): Int {
                return levelIntroList.size
            }

            override fun onBindViewHolder(holder: CoreLevelIntroIndicatorItemHolder, position: Int) {
                holder.tvAgeIntro.text = levelIntroList[position].ageLevel
                holder.tvAgeIntro.setTextColor(Util.parseColor(levelIntroList[position].levelColor))
                holder.iftArrow.setTextColor(Util.parseColor(levelIntroList[position].levelColor))
                // The listener captures the bind position and reads the list on tap, so it uses
                // whatever entry is at that position when tapped.
                holder.itemView.setOnClickListener {
                    val bean = levelIntroList[position]
                    onLevelIntroClick(bean.level, bean.levelIntroduction)
                }
            }
        }
        binding.ageIntroPager.setNestedScrollingEnabled(false)
        binding.ageIntroPager.adapter = levelAdapter
        binding.ageIntroPager.setUserInputEnabled(false)
    }

    /**
     * Builds refreshedAgeList as earlier ages plus current ages, updates the level list and pager,
     * then shows either the full list (after pull-down) or the current list.
     */
    private fun updateContent(
        tempRefreshList: ArrayList<AgeDetailed>,
        tempList: ArrayList<AgeDetailed>,
        coreCurrentAgeBean: CoreCurrentAgeBean?,
        coreIntroList: ArrayList<CoreLevelIndicatorIntroBean>
    ) {
        val index = coreCurrentAgeBean?.index ?: 0
        if (tempRefreshList.isNotEmpty()) {
            refreshedAgeList.clear()
            refreshedAgeList.addAll(tempRefreshList)
            refreshedAgeList.addAll(tempList)
            // When the current list starts at age 5, the element at position 1 of the combined
            // list is dropped.
            if (tempList[0].age == 5) {
                refreshedAgeList.removeAt(1)
            }
            if (pulledDown) {
                val list = ArrayList<Any>()
                refreshedAgeList.mapTo(list) {
                    if (it.age == 6) {
                        it.backgroundImage = R.mipmap.bg_cc_01_01
                    }
                    it
                }
            }
        } else {
            refreshedAgeList.clear()
        }
        // The intro list is replaced only when it is empty or its size changed; new content of the
        // same size is not reloaded.
        if (levelIntroList.isEmpty() || levelIntroList.size != coreIntroList.size) {
            levelIntroList.clear()
            levelIntroList.addAll(coreIntroList)
            binding.ageIntroPager.adapter?.notifyDataSetChanged()
        }
        // Pull-to-refresh stays available only while earlier ages exist and have not yet been
        // revealed.
        binding.refreshLayout.setEnableRefresh(refreshedAgeList.isNotEmpty() && !pulledDown)

        roadMapAdapter.items = if (refreshedAgeList.isNotEmpty() && pulledDown) refreshedAgeList else tempList
        // index comes from coreCurrentAgeBean and is applied to tempList, which must therefore
        // hold at least index + 1 entries.
        val bean = tempList[index]
        updateAgeIntroPager(bean.coreCurrentAgeBean, false)
        roadMapAdapter.notifyDataSetChanged()
        binding.ageIntroPagerContainer.visibility = View.VISIBLE

        if (lastPagerIndex != index) {
            (binding.coreIndexRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                index,
                0
            )
            // Remembering the index stops every resume from scrolling the map back to the current
            // age after the user has scrolled away.
            lastPagerIndex = index
        }
        // The pull-down hint shows only when earlier ages exist and the saved flag still allows
        // it; the first successful pull clears that flag.
        binding.tvShouldPullDown.visibility =
            if (tempRefreshList.isNotEmpty() && Preferences.getPcHomeShouldShowPullDown()) View.VISIBLE else View.GONE
    }

    /**
     * Places the header container sheetTopOffsetDp above the sheet's current top, plus 5dp more
     * when the single score image is visible.
     */
    private fun updateSheetTopOffset() {
        binding.sheetTopViewContainer.y = binding.bottomSheet.y -
            ScreenUtils.dp2px(sheetTopOffsetDp) - if (binding.ivScoreSingle.visibility == View.VISIBLE) {
            ScreenUtils.dp2px(5f)
        } else {
            0
        }
    }

    private fun collectClickViews(): List<View> {
        return ArrayList<View>().apply {
            add(binding.sclBack)
            add(binding.ivBabyShow)
            add(binding.ivPrivateBabyShow)
            add(binding.srlMonthGuide)
            add(binding.shimmerMonthGuide)
            add(binding.vPaidContainer)
            add(binding.tvPaidLabel)
            add(binding.tvPaidFee)
            add(binding.tvToPaid)
            add(binding.ivExperienceCard)
            add(binding.ivScore)
            add(binding.ivScoreSingle)
            add(binding.cardScore)
            add(binding.clLeadsSubmitDialog)
            add(binding.clContent)
        }
    }

    /**
     * Returns a dp height per card type for the sheet geometry: the age card is 120 for paid, 132
     * for experience and 0 otherwise, a camp is 210, and the understanding card grows with screen
     * width.
     */
    private fun calcItemHeight(data: Any): Float {
        return when {
            data is CoreCurrentAgeDataBean -> when {
                homeBean?.courseType == "paid" -> 120f
                homeBean?.courseType == "experienceCard" -> 132f
                else -> {
                    0f
                }
            }
            data is TrainingCamp -> 210f
            data is CoreCourseUnderStandingDataBean -> {
                (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(71f)) / 4f / 0.854f + ScreenUtils.px2dp(
                    (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(32f)) / 3.895f
                )
            }
            else -> 0f
        }
    }

    /**
     * Order bar: a pending order after the experience period hides the bar, otherwise the bar
     * shows the fee and link. The label gains an extra word whenever tagUrl is non-empty.
     */
    override fun showPaidContent(
        payAfterExperience: Boolean,
        fee: Long?,
        payUrl: String?,
        payWay: String?,
        tagUrl: String?,
        payType: String?
    ) {
        if (payAfterExperience) {
            binding.paidGroup.visibility = View.GONE
        } else {
            this.payWay = payWay
            this.payType = payType
            binding.paidGroup.visibility = View.VISIBLE
            fee?.run {
                // The fee goes through NumberUtils.formatServiceCash before being shown after the
                // currency sign.
                binding.tvPaidFee.text = "支付金额：¥" + NumberUtils.formatServiceCash(this)
            }
            this@EarlyCoreNewActivity.payUrl = payUrl
            trackPayShow()
        }
        binding.tvPaidLabel.text = "您有一笔" + (if (TextUtils.isEmpty(tagUrl)) "" else "无忧卡") + "订单待支付"
        tagUrl?.let {
            Glide.with(this)
                .load(it).dontTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(DrawableImageViewTarget(binding.ivPaidTag))
        }
    }

    /**
     * Returns from inside the loop at the first TrainingCamp, so only that camp's flag and
     * contents decide; a camp with null or empty contents counts as not showable.
     */
    private fun hasShowableTrainingCamp(tempList: ArrayList<Any>): Boolean {
        tempList.map {
            if (it is TrainingCamp) {
                return it.isShow == true && it.contents != null && it.contents!!.isNotEmpty()
            }
        }
        return false
    }

    private fun hasUnderstandingItem(tempList: ArrayList<Any>): Boolean {
        tempList.map {
            if (it is CoreCourseUnderStandingDataBean) {
                return true
            }
        }
        return false
    }

    /**
     * Called on dialog close and for the "refresh" type. Passing true resets both age guide flags
     * so they run again; the home data is then reloaded.
     */
    fun onModalDismissed(toRefreshAge: Boolean) {
        modalData = null
        if (toRefreshAge) {
            Preferences.saveHasShowAgeDetailGuide(false)
            Preferences.saveHasShowAgeGuide(false)
        }
        EventBus.getDefault().post(MessageEvent(29))
        loadPcHomeData()
    }

    private fun shouldShowDragGuide(): Boolean {
        return !Preferences.getHasShowDragGuide()
    }

    /**
     * Marks the guide as seen, re-enables the sheet that the demo disabled, and reruns setup so
     * the mask is hidden and the offsets are recomputed without the indicator.
     */
    private fun dismissDragIndicator() {
        Preferences.saveHasShowDragGuide(true)
        if (binding.vDragIndicator.isVisible) {
            binding.bottomSheet.isEnabled = true
            binding.vDragIndicator.visibility = View.GONE
            setupBottomSheet(true)
        }
    }

    /**
     * Blocked while a modal type is pending or either age popup is showing. Otherwise it opens the
     * sheet (fully or half-way by mode), then after 500 ms disables it and collapses, which
     * triggers the reopen logic in onStateChanged.
     */
    private fun showDragGuideIfNeeded(): Boolean {
        if (!TextUtils.isEmpty(modalData?.type) || agePopWindow?.popupWindow?.isShowing == true || ageDetailPopWindow?.popupWindow?.isShowing == true) return false
        val shouldShow = shouldShowDragGuide()
        if (shouldShow) {
            if (binding.vDragIndicator.isGone) {
                binding.vDragIndicator.visibility = View.VISIBLE
            }
            setupBottomSheet(false)
            if (bottomSheetBehavior?.isFitToContents == true) {
                if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            } else {
                if (bottomSheetBehavior?.isCollapseOnly == false && bottomSheetBehavior?.state != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }

            binding.bottomSheet.postDelayed({
                binding.bottomSheet.isEnabled = false
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }, 500)
        }
        return shouldShow
    }

    /**
     * A "refresh" modal shows no dialog and only reloads; other modals need both title and
     * content, and modalShown is set only when something was acted on.
     */
    private fun showModalIfNeeded() {
        if (modalShown) return
        val data = modalData ?: return
        if (TextUtils.equals(data.type, "refresh")) {
            this.onModalDismissed(false)
            modalShown = true
            return
        }
        if (!TextUtils.isEmpty(data.content) && !TextUtils.isEmpty(data.title)) {
            val dialog = HomeEnvelopeLottieDialog(this, data)
            dialog.setBuryListener(object : BuryDialogListener {
                override fun onDialogShow() {
                    trackRecallPopShow(data.type)
                }

                override fun onClickPositive() {
                    trackRecallOkClick()
                }

                override fun onDialogDismiss() {
                    // Only the "RecallTrail" type resets the age guides when the dialog closes.
                    onModalDismissed(TextUtils.equals(data.type, "RecallTrail"))
                }
            })
            dialog.show()
            modalShown = true
        }
    }

    private fun trackRecallOkClick() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickRecallOK", ArrayMap<String, Any?>().apply {
            putAll(trackParams)
        })
    }

    /**
     * The picker is built once and reused; each pick stores the date, shows it and recomputes the
     * month-age hint from it.
     */
    private fun showBirthPicker() {
        if (timePicker == null) {
            timePicker = TimePickerBuilder(
                this@EarlyCoreNewActivity
            ) { date, _ ->
                submitDate = dateFormat.format(date)
                binding.tvBirth.text = submitDate
                updateAgeHint(submitDate!!.diff(null))
            }
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("")
                .setTitleSize(16)
                .setTitleColor(resources.getColor(R.color.grey_9))
                .setTitleBgColor(0xfff9f9f9.toInt())
                .setSubCalSize(17)
                .setSubmitColor(Color.parseColor("#FB8E33"))
                .setCancelColor(Color.parseColor("#FB8E33"))
                .build()

        }

        // Preselects the picked date, else the default date; a parse failure or a null date leaves
        // the calendar at the current time.
        val selectedDate = try {
            if (submitDate == null) {
                submitDate = defaultDate
            }
            submitDate?.run { dateFormat.parse(this) }
        } catch (e1: ParseException) {
            e1.printStackTrace()
            null
        }

        val calendar = Calendar.getInstance()
        selectedDate?.run {
            calendar.time = this
        }
        timePicker!!.setDate(calendar)

        timePicker!!.show()
    }

    /**
     * Month ages below 6 show as one 0-5 range, 6 to 36 show the number, and anything else shows
     * dashes; the value is stored for the above-36 check in handleSubmitLeads.
     */
    private fun updateAgeHint(startMonthAge: Int) {
        val ageShown = when {
            startMonthAge < 6 -> "0-5月龄"
            startMonthAge in 6..36 -> "${startMonthAge}月龄"
            else -> "--月龄"
        }
        this.startMonthAge = startMonthAge
        val string = SpannableString("根据已填写的生日\n为您开通$ageShown" + "的体验课")
        // The highlighted part starts at offset 13, the length of the text before the age; for
        // "0-5月龄" (5 characters) the span covers offsets 13 to 18.
        string.setSpan(
            ForegroundColorSpan(Util.parseResourceColor(R.color.cylebex_orange)),
            13,
            13 + ageShown.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvAgeHint.text = string
    }

    private fun onBirthClick(view: View) {
        showBirthPicker()
    }

    /**
     * Clears any earlier pick and sets the default birthday and hint before showing the form;
     * tapping the birthday opens the picker, and confirming submits the form.
     */
    private fun initBirthSelection() {
        submitDate = null
        val birthDayString =
            firstValidBirthday ?: dateFormat.format(System.currentTimeMillis())
        defaultDate = birthDayString

        val diffByDate = birthDayString.diff(null)
        println(TAG + "____getFirstFitAgeBaby_____ ___ calculateFirstFitAgeBaby is $diffByDate")

        updateAgeHint(diffByDate)
        binding.tvBirth.setOnClickListener(::onBirthClick)
        binding.tvBirth.text = defaultDate ?: ""
        binding.tvEnsure.setOnClickListener {
            handleSubmitLeads()

        }
        binding.iftClose.setOnClickListener {
            trackCloseTrailClick()
            hideLeadsDialog()
        }
        trackTrailPopShow()
        binding.clLeadsSubmitDialog.visibility = View.VISIBLE
    }
}
