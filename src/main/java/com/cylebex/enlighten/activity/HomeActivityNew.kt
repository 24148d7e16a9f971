/*
 * Hosts the app's home screen: a non-swipeable ViewPager2 of tab fragments, whose tab set is
 * rebuilt from preferences and the user profile, plus the presenter callbacks, startup dialogs,
 * promotion countdown, deep links and update download around it. The fragments, tabTitles and
 * tabIcons lists are filled together by setupTabs and are read by shared index, and most callbacks
 * locate a tab by searching tabTitles for its literal title. HomePresenter calls back through the
 * HomeContract.View overrides. Those overrides pass data into fragments, queue dialogs with
 * HomeDialogManager or restart the one-second countdown chain. Launch intents carry an event type
 * extra that handleIntentData passes to onMessageEvent. onCreate must build the tabs in initView
 * before handleIntentData and requestStartupData, because both look up tab titles.
 */
package com.cylebex.enlighten.activity

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cylebex.common.utils.IconFonts
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.activity.buyershow.landscape.LandscapeVideoPlayActivity
import com.cylebex.enlighten.activity.content.animation.AnimationDetailActivity
import com.cylebex.enlighten.activity.content.game.GameDetailActivity
import com.cylebex.enlighten.activity.courses.core.animation.AnimationThemeActivity
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeActivity
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeCourseListActivity
import com.cylebex.enlighten.activity.courses.tio.mc.CylebexAnimationDetailActivity
import com.cylebex.enlighten.activity.me.setting.SettingActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.bean.EcHomeBean
import com.cylebex.enlighten.bean.EcHomeInfo
import com.cylebex.enlighten.bean.GoodCategoryItemBean
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.PersonInfo
import com.cylebex.enlighten.bean.SearchHotKeyItem
import com.cylebex.enlighten.bean.UserRightsInfo
import com.cylebex.enlighten.bean.VersionInfo
import com.cylebex.enlighten.databinding.ActivityHomeNewBinding
import com.cylebex.enlighten.databinding.ItemHomeTabBinding
import com.cylebex.enlighten.fragment.FamilyEduFragment
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.fragment.courses.SpecialCourseFragment
import com.cylebex.enlighten.fragment.mall.MallFragment
import com.cylebex.enlighten.fragment.me.MeFragment
import com.cylebex.enlighten.fragment.schedule.ScheduleFragment
import com.cylebex.enlighten.fragment.shop.ShopFragment
import com.cylebex.enlighten.http.HttpCallback
import com.cylebex.enlighten.mvp.contract.HomeContract
import com.cylebex.enlighten.mvp.presenter.HomePresenter
import com.cylebex.enlighten.util.AppUtils
import com.cylebex.enlighten.util.DateUtils
import com.cylebex.enlighten.util.DownloadManager
import com.cylebex.enlighten.util.HomeDialogManager
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.getCountDownTime
import com.cylebex.enlighten.util.getStringExtra
import com.cylebex.enlighten.util.initVideoApp
import com.cylebex.enlighten.util.isAppMembers
import com.cylebex.enlighten.util.isNotEmpty
import com.cylebex.enlighten.util.needHidePaidView
import com.cylebex.enlighten.util.needShowUpdateDialog
import com.cylebex.enlighten.util.onReportSignIn
import com.cylebex.enlighten.util.save
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.AppUpdateDialog
import com.cylebex.enlighten.view.DragView
import com.cylebex.enlighten.view.MobileFlowNotifyDialog
import com.cylebex.enlighten.view.NewUserRightsDialog
import com.cylebex.enlighten.view.ParentageRelationshipDialog
import com.cylebex.enlighten.view.UserPrivacyProtocolDialog
import com.cylebex.videoplayer.util.ScreenCastType
import com.uc.crashsdk.export.CrashApi
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * HomePresenter is created lazily and attached to this view on first use, so presenter results
 * reach the HomeContract.View overrides below on this instance.
 */
class HomeActivityNew : BaseActivity(), HomeContract.View {
    lateinit var binding: ActivityHomeNewBinding

    /**
     * Written by the download callbacks and read in a loop by DownloadProgressThread on its own
     * thread; any value of 100 or more ends that loop, whether it comes from full progress or from
     * onFail.
     */
    @Volatile private var downloadProgress = 0
    /**
     * Together with isEnd this is a three-state flag: null until the first getMallBeanSuccess, so
     * that first call always counts as a change and always refreshes FamilyEduFragment.
     */
    private var isStart: Boolean? = null
    private var isEnd: Boolean? = null
    /**
     * Stays -1 until mall data arrives; each countdown tick passes it with offset to
     * getCountDownTime.
     */
    private var endTimeStamp: Long = -1
    /**
     * Subtracted from the device clock when a tick decides whether the promotion has started.
     */
    private var offset = 0L
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so ticks
     * run on the main thread; pending ticks are cleared before each reschedule and in onDestroy.
     */
    private val countDownHandler = Handler()
    /**
     * Time of the last back press that only showed the exit toast, checked against a 2000 ms
     * window in onBackPressed.
     */
    private var lastBackPressTime = 0L
    /**
     * Set by the tab strategy when it builds the MallFragment tab, so dealShopTabIcon can later
     * swap that tab's icon in place; it is not cleared when a rebuild drops the mall tab.
     */
    private var mallTabBinding: ItemHomeTabBinding? = null
    private var ecHomeBean: EcHomeBean? = null

    private val userPrivacyProtocolDialog by lazy { UserPrivacyProtocolDialog() }
    private lateinit var appVersionInfo: VersionInfo
    private var updateDialog: AppUpdateDialog? = null

    /**
     * Parallel lists: index i of each describes the same tab, and each tabIcons entry holds the
     * normal icon at 0 and the selected icon at 1.
     */
    private val fragments = arrayListOf<BaseFragment>()
    private val tabTitles = arrayListOf<String>()
    private val tabIcons = arrayListOf<IntArray>()
    /**
     * Starts true and becomes false only at the end of onResume, so the event-23 dialog appears
     * only while the activity is in the foreground.
     */
    private var isPaused = true
    /**
     * The first onResume feeds the cached MainApplication.personInfo straight into
     * getUserInfoSuccess; every later resume requests fresh user info instead.
     */
    private var isFirstResume = true
    var isStarted = false   // 悬浮窗是否已尝试创建过
    /**
     * Set when the new-rights dialog is queued, and read once by the next getUserInfoSuccess,
     * which clears it and asks the first tab to refresh its rights.
     */
    private var pendingRightsRefresh = false
    /**
     * This and the next three fields cache the values the current tab set was built from, so
     * getUserInfoSuccess can tell whether the profile calls for a rebuild.
     */
    private var offlineType = ""
    private var offCrmType = ""
    private var showShopTab = false
    private var showPfcTab = false
    /**
     * Kept so the next setupTabs can detach the old mediator before attaching a new one to the
     * same TabLayout and pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Inflated on first access, which the first onResume triggers through setTvFloatingVisible; a
     * click reads the screen-cast cache as it stands at click time and passes it to
     * startScreenCast.
     */
    private val screenCastView by lazy {
        val view = layoutInflater.inflate(R.layout.home_floating_tv, null)
        view.setOnClickListener { v ->
            startScreenCast(this, MainApplication.getInstance().screenCastCacheData, getCurrentPageName())
        }
        DragView(ScreenUtils.getScreenHeight() / 2, view)
        return@lazy view
    }

    /**
     * Called on every onResume, so the ShowTVFloating event is recorded on each resume while cast
     * cache data exists.
     */
    fun setTvFloatingVisible(visible: Boolean) {
        if (visible) {
            screenCastView.visibility = View.VISIBLE
            BuryDataManager.getInstance().eventUb(getCurrentPageName(), "ShowTVFloating")
        } else {
            screenCastView.visibility = View.GONE
        }
    }

    /**
     * On API 26 and above, the channel "cylebex" must exist before notificationBuilder's
     * notifications are posted under that id.
     */
    private val notificationManager by lazy {
        // Lazy, so the channel is created only when the download flow first touches the manager.
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("cylebex", "download", NotificationManager.IMPORTANCE_LOW)
            manager.createNotificationChannel(channel)
        }
        return@lazy manager
    }

    /**
     * A single builder shared by every DownloadProgressThread pass, which overwrites its title and
     * progress before each build.
     */
    private val notificationBuilder by lazy {
        val builder = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Notification.Builder(this@HomeActivityNew)
        } else {
            Notification.Builder(this@HomeActivityNew, "cylebex")
        }
        builder.setSmallIcon(R.mipmap.icon).setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.icon))
        return@lazy builder
    }

    /**
     * Reads the cached offline fields, so it is only current after setupTabs has reloaded them
     * from Preferences.
     */
    private fun hasPaidOrDatedStatus(): Boolean {
        return offlineType.equals("paid") || offlineType.equals("dated") ||
                offCrmType.equals("paid") || offCrmType.equals("dated")
    }

    /**
     * All three must hold: no leads booking recorded, a non-empty badge text, and more than
     * TIME_TAB_SHOP_LIMIT ms since onTabSelected last saved a store-tab open time.
     */
    private fun shouldShowShopLeadsTab(personInfo: PersonInfo): Boolean {
        return !Preferences.getDidLeadsBook()
                && !personInfo.leadsBadge.isNullOrEmpty()
                && (System.currentTimeMillis() - Preferences.getLastShopTabOpenTime() > Preferences.TIME_TAB_SHOP_LIMIT)
    }

    /**
     * Places the mall badge from the tab's centre, where each tab is screenWidth / fragments.size
     * wide, then shifts it 53 dp left. For example, 1080 px and five tabs with the mall at index 2
     * give 216 × 2.5 = 540, and minus 159 px at density 3 that is 381. It only ever shows the
     * badge, and never hides it.
     */
    private fun layoutMallTabTag() {
        var iconX = 0
        val index = tabTitles.indexOf("商城")
        if (index > -1) {
            // A missing mall tab leaves iconX at 0, which fails the iconX > 0 check below, so no
            // badge appears.
            iconX = (ScreenUtils.getScreenWidth() * 1.0f / fragments.size * (index + 0.5f) - ScreenUtils.dp2px(53f)).toInt()
        }
        val hide = Preferences.haveShowShopGifIcon()
        val tagIcon = Preferences.getShopTagIcon()
        // The badge needs a positive offset, the gif-shown flag still unset, and a saved tag icon
        // URL.
        if (iconX > 0 && !hide && !tagIcon.isNullOrEmpty()) {
            val tagTextView = binding.mallTabTagView
            val layoutParams = tagTextView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = iconX
            tagTextView.layoutParams = layoutParams
            Glide.with(tagTextView).load(tagIcon).dontTransform().into(tagTextView)
            tagTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Same centring as layoutMallTabTag, but shifted 11 dp right. With four tabs on 1080 px and
     * the store at index 2, that is 270 × 2.5 = 675, plus 33 px at density 3 gives 708. The text
     * is the profile's leadsBadge.
     */
    private fun layoutShopTabTag() {
        var iconX = 0
        val index = tabTitles.indexOf("门店")
        if (index > -1) {
            iconX = (ScreenUtils.getScreenWidth() * 1.0f / fragments.size * (index + 0.5f) + ScreenUtils.dp2px(11f)).toInt()
        }
        if (iconX > 0) {
            val personInfo = MainApplication.personInfo
            // With no cached profile the badge is left as it is; it is not hidden here.
            val shouldShow = personInfo != null && shouldShowShopLeadsTab(personInfo)
            if (shouldShow) {
                val tagTextView = binding.shopTabTagView
                val layoutParams = tagTextView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginStart = iconX
                tagTextView.layoutParams = layoutParams
                tagTextView.text = MainApplication.personInfo?.leadsBadge
                tagTextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rebuilds all tabs in a fixed order. The family-education tab always comes first and the "我"
     * tab always comes last. Between them come an optional course tab, the mall tab unless paid
     * views are hidden, and at most one of schedule or store. That gives two to five tabs, and
     * fragments[0] is always a FamilyEduFragment.
     */
    private fun setupTabs() {
        // The lists are cleared in place because the adapter and strategy closures below read
        // these same list objects.
        fragments.clear()
        tabTitles.clear()
        tabIcons.clear()

        fragments.add(FamilyEduFragment())
        tabTitles.add("家庭早教")
        tabIcons.add(intArrayOf(R.drawable.icon_family_edu_tab_normal, R.drawable.icon_family_edu_tab_selected))

        showPfcTab = Preferences.getIsShowPfcTab()
        if (showPfcTab) {
            BuryDataManager.getInstance().eventUb(pageName, "ShowCourseTab")
            fragments.add(SpecialCourseFragment())
            tabTitles.add("我的课程")
            tabIcons.add(intArrayOf(R.drawable.icon_special_course_tab_normal, R.drawable.icon_special_course_tab_selected))
        }

        if (!needHidePaidView()) {
            fragments.add(MallFragment())
            tabTitles.add("商城")
            tabIcons.add(intArrayOf(R.drawable.icon_shop_tab_normal, R.drawable.icon_shop_tab_selected))
        }

        // Refreshed before hasPaidOrDatedStatus runs, since that check reads these fields.
        offlineType = Preferences.getOfflineType()
        offCrmType = Preferences.getOffCrmType()
        showShopTab = Preferences.needShowShopTab()
        // The schedule tab takes priority, so a paid or dated status hides the store tab even when
        // needShowShopTab is true.
        if (hasPaidOrDatedStatus()) {
            fragments.add(ScheduleFragment())
            tabTitles.add("课表")
            tabIcons.add(intArrayOf(R.drawable.icon_course_table_tab_normal, R.drawable.icon_course_table_tab_selected))
        } else if (showShopTab) {
            fragments.add(ShopFragment())
            tabTitles.add("门店")
            tabIcons.add(intArrayOf(R.drawable.icon_course_table_tab_normal, R.drawable.icon_course_table_tab_selected))
        }

        fragments.add(MeFragment())
        tabTitles.add("我")
        tabIcons.add(intArrayOf(R.drawable.icon_me_tab_normal, R.drawable.icon_me_tab_selected))

        binding.homePager.adapter = object : FragmentStateAdapter(this@HomeActivityNew) {
            override fun createFragment(position: Int) = fragments[position]

            override fun getItemCount() = fragments.size
        }
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        // The mediator is created with autoRefresh off, so the old one would not rebuild the tabs
        // for the new adapter; it is detached before the new one attaches.
        tabLayoutMediator?.detach()
        // Runs once per position when the mediator attaches, inflating a custom tab view that the
        // selection listener later finds by id.
        val strategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            val tabBinding = ItemHomeTabBinding.inflate(layoutInflater)
            if (fragments[position] is MallFragment) {
                mallTabBinding = tabBinding
            }
            val hide = Preferences.haveShowShopGifIcon()
            val gifUrl = Preferences.getShopGifIcon()
            // While the gif has not been marked shown, the mall tab hides its title, plays the gif
            // in the icon slot and positions the badge.
            if (fragments[position] is MallFragment && !hide && !gifUrl.isNullOrEmpty()) {
                tabBinding.titleTxt.visibility = View.GONE
                Glide.with(tabBinding.iconImg).load(gifUrl).dontTransform().into(tabBinding.iconImg)
                layoutMallTabTag()
            } else {
                // Every other tab starts with its normal icon; the selected icon is applied by
                // tabSelectedListener.
                tabBinding.iconImg.setImageResource(tabIcons[position][0])
            }
            tabBinding.titleTxt.text = tabTitles[position]
            tab.customView = tabBinding.root
        }
        // The two false arguments turn off auto-refresh on adapter changes and smooth scrolling on
        // tab clicks, so a tap jumps straight to the page.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.homePager, false, false, strategy).apply { attach() }
    }

    override fun needTabChange() {
        // Moving to page 0 first keeps the current item valid when the rebuilt tab set is shorter.
        binding.homePager.setCurrentItem(0, false)
        setupTabs()
    }

    /**
     * Maps a tab back to its index by finding its title text in tabTitles, so tab titles must stay
     * unique; a title that is not found skips the icon swap.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.let {
                val titleTxt = it.findViewById<TextView>(R.id.titleTxt)
                titleTxt.setTextColor(UNSELECTED_COLOR)
                val index = tabTitles.indexOf(titleTxt.text)
                if (index in 0 until tabIcons.size) {
                    it.findViewById<ImageView>(R.id.iconImg).setImageResource(tabIcons[index][0])
                }
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.let {
                val titleTxt = it.findViewById<TextView>(R.id.titleTxt)
                titleTxt.setTextColor(SELECTED_COLOR)
                val index = tabTitles.indexOf(titleTxt.text)
                if (index in 0 until tabIcons.size) {
                    it.findViewById<ImageView>(R.id.iconImg).setImageResource(tabIcons[index][1])
                }
                // Opening the store tab while its badge shows records the time that
                // shouldShowShopLeadsTab compares against later, and hides the badge.
                if (titleTxt.text == "门店" && binding.shopTabTagView.visibility == View.VISIBLE) {
                    Preferences.saveLastShopTabOpenTime(System.currentTimeMillis())
                    binding.shopTabTagView.visibility = View.GONE
                }
                // Restores a title the gif hid. If the badge was visible, it marks the gif as
                // shown, so later rebuilds use the static icon, and logs the click as Dynamic
                // rather than Static.
                if (titleTxt.text == "商城") {
                    if (titleTxt.visibility != View.VISIBLE) titleTxt.visibility = View.VISIBLE
                    if (binding.mallTabTagView.visibility == View.VISIBLE) {
                        binding.mallTabTagView.visibility = View.GONE
                        Preferences.saveShowShopGifIcon()
                        BuryDataManager.getInstance().eventUb(pageName, "MallTab_Click", mapOf("TabStatus" to "Dynamic", "Table" to "Exist"))
                    } else {
                        BuryDataManager.getInstance().eventUb(pageName, "MallTab_Click", mapOf("TabStatus" to "Static", "Table" to "None"))
                    }
                }
                if (titleTxt.text == "我的课程") {
                    BuryDataManager.getInstance().eventUb(pageName, "ClickCourseTab")
                }
            }
        }
    }

    /**
     * Applies the mall-tab icons from the string config only when a URL differs from the saved
     * one: imgUrl replaces the tab's icon in place, and iconUrl re-lays out the badge.
     */
    override fun dealShopTabIcon() {
        MainApplication.getInstance().stringConfigBean?.mallTabIcon?.let {
            if (it.imgUrl != Preferences.getShopGifIcon()) {
                Preferences.saveShopGifIcon(it.imgUrl)
                mallTabBinding?.let { item ->
                    item.titleTxt.visibility = View.GONE
                    Glide.with(item.iconImg).load(it.imgUrl).dontTransform().into(item.iconImg)
                }
            }
            if (it.iconUrl != Preferences.getShopTagIcon()) {
                Preferences.saveShopTagIcon(it.iconUrl)
                layoutMallTabTag()
            }
        }
    }

    /**
     * Only the first banner is used. It goes into the arguments of the store fragment when a store
     * tab exists, otherwise into those of the schedule fragment; an empty or null list does
     * nothing.
     */
    override fun dealCenterBanner(bannerInfoList: List<CommonBannerInfo>?) {
        if (bannerInfoList != null && bannerInfoList.isNotEmpty()) {
            val shopIndex = tabTitles.indexOf("门店")
            if (shopIndex > -1) {
                fragments[shopIndex].also { fragment ->
                    if (fragment is ShopFragment) {
                        // requireArguments throws when the fragment has no arguments, and
                        // runCatching turns that into a fresh Bundle, so existing keys are kept
                        // when arguments exist.
                        runCatching {
                            fragment.requireArguments()
                        }.getOrElse {
                            Bundle()
                        }.also {
                            val info = bannerInfoList[0]
                            it.putString("url", info.url)
                            it.putString("image_url", info.imageUrl)
                            fragment.arguments = it
                        }
                    }
                }
            } else {
                val tableIndex = tabTitles.indexOf("课表")
                if (tableIndex != -1) {
                    fragments[tableIndex].also { fragment ->
                        if (fragment is ScheduleFragment) {
                            runCatching {
                                fragment.requireArguments()
                            }.getOrElse {
                                Bundle()
                            }.also {
                                val info = bannerInfoList[0]
                                it.putString("url", info.url)
                                it.putString("image_url", info.imageUrl)
                                fragment.arguments = it
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives fragments a way to reach the presenter through the activity.
     */
    fun dealEcHomeInfo(ecHomeInfo: EcHomeInfo, pageName: String) {
        homePresenter.dealEcHomeInfo(ecHomeInfo, pageName)
    }

    /**
     * Created once and reused for every show.
     */
    private val newRightsDialog by lazy { NewUserRightsDialog(this) }
    /**
     * A visible vip card queues the dialog and requests user info, and pendingRightsRefresh makes
     * that reply refresh the first tab's rights. Any other case, including null input, reports the
     * dialog slot finished to HomeDialogManager.
     */
    override fun dealNewRightsInfo(userRightsInfo: UserRightsInfo?) {
        userRightsInfo?.vipCard?.let { vipCard ->
            if (vipCard.isShow) {
                HomeDialogManager.getInstance().init(HomeDialogManager.DialogType.DLG_NEW_RIGHTS) {
                    BuryDataManager.getInstance().eventUb("NewHome", "ShowNewPop")
                    newRightsDialog.show(userRightsInfo)
                }
                pendingRightsRefresh = true
                homePresenter.getUserInfo()
                return
            }
        }
        HomeDialogManager.getInstance().finish(HomeDialogManager.DialogType.DLG_NEW_RIGHTS)
    }

    override fun getMallBeanSuccess(mallBean: List<Any>, isStart: Boolean, isEnd: Boolean, currentTimeStr: String?, endTimeStamp: Long, offset: Long, categories: List<GoodCategoryItemBean>?, orderUrl: String?, ecHomeBean: EcHomeBean?, pageName: String, showCylebexChoice: Boolean, showBanner: Boolean, hotSearchKeyWords: List<SearchHotKeyItem>?) {
        // With no mall tab, nothing else runs, so the cached promotion state and countdown are not
        // updated.
        val mallFragment = fragments.find { it is MallFragment } as? MallFragment ?: return
        // Results are tagged with the requesting page name by requestMallData, and only a match is
        // forwarded to the mall fragment.
        if (pageName == mallFragment.pageName) {
            mallFragment.getMallBeanSuccess(mallBean, isStart, isEnd, currentTimeStr, endTimeStamp, offset, categories, orderUrl, showCylebexChoice, showBanner, hotSearchKeyWords)
        }

        // True when the list sizes differ, including when only one side is null. Otherwise it is
        // true when both lists exist, the new one is non-empty and any index differs in homePic,
        // url or imgUrl. For example, [A, B] against [A, B'] with a new url at index 1 gives true.
        val recommendationChanged = this.ecHomeBean?.recommendation?.size != ecHomeBean?.recommendation?.size || this.ecHomeBean?.recommendation?.let { list ->
            ecHomeBean?.recommendation?.isNotEmpty() == true && list.indices.any { index ->
                with(ecHomeBean.recommendation!![index]) {
                    !(this.homePic == list[index].homePic && this.url == list[index].url && this.imgUrl == list[index].imgUrl)
                }
            }
        } ?: false
        // The same comparison for the cps list. subscribed is among the compared fields, so a
        // reservation change alone triggers a refresh.
        val cpsChanged = this.ecHomeBean?.promotion?.cps?.size != ecHomeBean?.promotion?.cps?.size || this.ecHomeBean?.promotion?.cps?.let { list ->
            ecHomeBean?.promotion?.cps?.isNotEmpty() == true && list.indices.any { index ->
                with(ecHomeBean.promotion!!.cps!![index]) {
                    !(this.promotion2ProductId == list[index].promotion2ProductId && this.productId == list[index].productId && this.promotionId == list[index].promotionId && this.subscribed == list[index].subscribed)
                }
            }
        } ?: false
        this.ecHomeBean = ecHomeBean
        // Compares against the stored flags before they are overwritten below, so the assignment
        // order matters.
        if (this.isStart != isStart || this.isEnd != isEnd || cpsChanged || recommendationChanged) {
            (fragments.find { it is FamilyEduFragment } as FamilyEduFragment).dealWithEcHomeInfo(ecHomeBean)
        }
        this.isEnd = isEnd
        this.isStart = isStart
        this.endTimeStamp = endTimeStamp
        this.offset = offset

        // Clearing pending ticks first keeps a single countdown chain running.
        countDownHandler.removeCallbacksAndMessages(null)
        scheduleCountDown()
    }

    override fun getUserInfoSuccess(personInfo: PersonInfo) {
        // Saves the profile before setupTabs may run, since setupTabs re-reads the tab settings
        // from Preferences.
        personInfo.save("Main")
        // Rebuilds the tabs when an offline type, the course-tab flag or the store-tab flag
        // changed; a store-tab change is ignored when isAppMembers() is true.
        if (offlineType != personInfo.offLineType || offCrmType != personInfo.offCRMType || (showShopTab != personInfo.showCenterTab && !isAppMembers()) || showPfcTab != personInfo.isShowPfcTab) {
            binding.homePager.setCurrentItem(0, false)
            setupTabs()
        }
        // index 需重新计算：Tab 切换会移动"门店"tab 位置
        layoutShopTabTag()

        // An empty, non-null familyRelation queues the relationship dialog at most once per day by
        // storing today's date; a repeat on the same day, or any non-empty or null relation,
        // reports the slot finished.
        if (personInfo.familyRelation?.isEmpty() == true) {
            val today = DateUtils.getToday()
            if (today == Preferences.getFamilyRelationShipFlag()) {
                HomeDialogManager.getInstance().finish(HomeDialogManager.DialogType.DLG_RELATION_SHIP)
            } else {
                HomeDialogManager.getInstance().init(HomeDialogManager.DialogType.DLG_RELATION_SHIP) {
                    ParentageRelationshipDialog().show(supportFragmentManager, "ParentageRelationshipDialog")
                }
                Preferences.saveFamilyRelationShipFlag(today)
            }
        } else {
            HomeDialogManager.getInstance().finish(HomeDialogManager.DialogType.DLG_RELATION_SHIP)
        }

        // Server acceptance stores state 2; a local state of 1 uploads the agreement instead of
        // asking; anything else queues the privacy dialog, and the isAdded check prevents a double
        // show.
        val privacyState = Preferences.getPrivacyProtocolState()
        if (personInfo.isAcceptedPrivacy) {
            Preferences.savePrivacyProtocolState(2)
            HomeDialogManager.getInstance().finish(HomeDialogManager.DialogType.DLG_PRIVACY)
        } else if (privacyState == 1) {
            homePresenter.uploadPrivacyProtocolAgree()
            HomeDialogManager.getInstance().finish(HomeDialogManager.DialogType.DLG_PRIVACY)
        } else {
            HomeDialogManager.getInstance().init(HomeDialogManager.DialogType.DLG_PRIVACY) {
                if (!userPrivacyProtocolDialog.isAdded) {
                    userPrivacyProtocolDialog.show(supportFragmentManager, "UserPrivacyProtocolDialog")
                }
            }
        }

        if (pendingRightsRefresh) {
            pendingRightsRefresh = false
            (fragments[0] as FamilyEduFragment).refreshAppRights()
        }
    }

    /**
     * Only versions that pass needShowUpdateDialog queue a dialog. The dialog is built inside the
     * queued action, and its dismiss listener both finishes the slot and clears the reference, so
     * the next show builds a new dialog.
     */
    override fun getVersionInfoSuccess(versionInfo: VersionInfo?) {
        if (versionInfo != null && versionInfo.needShowUpdateDialog()) {
            appVersionInfo = versionInfo
            HomeDialogManager.getInstance().init(HomeDialogManager.DialogType.DLG_UPDATE) {
                if (updateDialog == null) {
                    updateDialog = AppUpdateDialog(this@HomeActivityNew, appVersionInfo.version, appVersionInfo.content, appVersionInfo.isForce, View.OnClickListener { openUpdate() }).apply {
                        setOnDismissListener {
                            HomeDialogManager.getInstance().finish(HomeDialogManager.DialogType.DLG_UPDATE)
                            updateDialog = null
                        }
                    }
                }
                updateDialog?.show()
            }
        } else {
            HomeDialogManager.getInstance().finish(HomeDialogManager.DialogType.DLG_UPDATE)
        }
    }

    fun initView() {
        // Pages change only through tab taps or setCurrentItem calls, never through swipes.
        binding.homePager.isUserInputEnabled = false
        // With at most five tabs, every page stays within the offscreen limit of the current page.
        binding.homePager.offscreenPageLimit = 5
        setupTabs()
    }

    /**
     * Posts one tick a second. Before the start it ticks only if the start is within 300 × 60 ×
     * 1000 = 18,000,000 ms, which is five hours; after the start it ticks until the end. With both
     * flags null, nothing is posted.
     */
    private fun scheduleCountDown() {
        if (isStart == false) {
            // A missing start date defaults to the negated current time, so the difference is
            // negative and ticking goes ahead.
            val startDateStamp = ecHomeBean?.promotion?.startDate ?: -System.currentTimeMillis()
            if (startDateStamp - System.currentTimeMillis() > 300 * 60 * 1000) return
            countDownHandler.postDelayed({
                val timeStr = this.endTimeStamp.getCountDownTime(offset)
                // Start is judged against the device time minus offset, the same adjustment that
                // getCountDownTime receives.
                isStart = (ecHomeBean?.promotion?.startDate ?: 0L) <= System.currentTimeMillis() - offset
                if (isStart == false) {
                    isEnd = true
                }
                val str = if (isStart == true) timeStr else null
                isEnd = str == null
                updateCountDown(str)
            }, 1000)
        } else if (isEnd == false) {
            // Once started, each tick takes the remaining-time string, and a null string marks the
            // end.
            countDownHandler.postDelayed({
                val str = this.endTimeStamp.getCountDownTime(offset)
                isEnd = str == null
                updateCountDown(str)
            }, 1000)
        }
    }

    /**
     * Notifies only once the promotion has started, then always calls scheduleCountDown. The chain
     * scheduleCountDown → tick → updateCountDown → scheduleCountDown therefore stops on its own
     * only after the end, or when the start is more than five hours away.
     */
    private fun updateCountDown(currentTimeStr: String?) {
        if (isStart != false) {
            val mallFragment = (fragments.find { it is MallFragment } as MallFragment)
            val familyFragment = (fragments.find { it is FamilyEduFragment } as FamilyEduFragment)
            if (isEnd == false) {
                mallFragment.notifyOnCompaignGoing(currentTimeStr, isEnd!!, isStart!!)
                familyFragment.notifyOnCompaignGoing(currentTimeStr, isEnd!!, isStart!!)
            } else {
                mallFragment.notifyOnCompaignEnd(currentTimeStr, isEnd!!, isStart!!)
                familyFragment.notifyOnCompaignEnd(currentTimeStr, isEnd!!, isStart!!)
            }
        }
        scheduleCountDown()
    }

    /**
     * The current fragment gets the first chance to handle back. Otherwise a press within 2000 ms
     * of the previous toast exits: a press at t shows the toast, t+1500 exits, and t+2500 shows
     * the toast again and resets the window.
     */
    override fun onBackPressed() {
        val fragment = fragments[binding.homePager.currentItem]
        if (!fragment.onBackPressed()) {
            val now = System.currentTimeMillis()
            if ((now - lastBackPressTime) > 2000) {
                ToastUtils.showNormalShortMessage("再按一次退出" + getString(R.string.app_name))
                lastBackPressTime = now
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Both badge offsets depend on screen width, so visible badges are placed again.
        if (binding.shopTabTagView.visibility == View.VISIBLE) layoutShopTabTag()
        if (binding.mallTabTagView.visibility == View.VISIBLE) layoutMallTabTag()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before anything below touches a view.
        binding = ActivityHomeNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.StatusBarMode(this, true)
        EventBus.getDefault().register(this)
        showOpenScreenAd()
        initSdks()
        // Builds the tabs before handleIntentData and requestStartupData, which both look up
        // tabTitles and fragments.
        initView()
        handleIntentData()
        requestStartupData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter, clears the countdown and unregisters from EventBus so that no
        // callback reaches a destroyed activity.
        homePresenter.detachView()
        countDownHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Being sticky, it also receives the last posted MessageEvent when register runs in onCreate.
     * handleIntentData calls it directly as well, and the default type -1 matches no branch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            23 -> {
                // Only shown while the first tab is current and the activity is resumed.
                if (binding.homePager.currentItem == 0 && !isPaused) {
                    mobileFlowNotifyDialog.show(MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize)
                }
            }

            100 -> {
                if (mobileFlowNotifyDialog.isShowing) mobileFlowNotifyDialog.dismiss()
            }

            38 -> {
                if (!userPrivacyProtocolDialog.isAdded) {
                    userPrivacyProtocolDialog.show(supportFragmentManager, "UserPrivacyProtocolDialog")
                }
            }

            29, 50 -> {
                addRequest(homePresenter.getUserInfo())
            }

            47 -> {
                var pagerIndex = -1
                // The extra is set by naviTo. "content" and "pc" both open the family tab, and an
                // absent tab or unknown value leaves -1, so the page stays as it is.
                when (intent.getStringExtra("HOME_NAVI_TO_TYPE", "")) {
                    "mine" -> pagerIndex = tabTitles.indexOf("我")
                    "content" -> pagerIndex = tabTitles.indexOf("家庭早教")
                    "mall" -> pagerIndex = tabTitles.indexOf("商城")
                    "pc" -> pagerIndex = tabTitles.indexOf("家庭早教")
                    "leads" -> pagerIndex = tabTitles.indexOf("门店")
                    "offline" -> pagerIndex = tabTitles.indexOf("课表")
                }
                if (pagerIndex >= 0) binding.homePager.setCurrentItem(pagerIndex, false)
            }

            // Fed by naviToLessonTable, and does nothing when there is no schedule tab.
            60 -> {
                val tableIndex = tabTitles.indexOf("课表")
                if (tableIndex >= 0) {
                    val scheduleFragment = fragments[tableIndex] as ScheduleFragment
                    val category = intent.getStringExtra("home_lesson_type", "")
                    val date = intent.getStringExtra("home_lesson_date", "")
                    val where = intent.getStringExtra("home_lesson_where", "")
                    binding.homePager.setCurrentItem(tableIndex, false)
                    scheduleFragment.refreshPushStatus(category, date, where)
                }
            }

            48 -> {
                // The url extra from openPushUrl takes priority, and event.arg is used only when
                // that extra is empty.
                val url = intent.getStringExtra("url", "")
                if (TextUtils.isEmpty(url)) {
                    SchemeJumpUtil.dealSchemeJump(this, event.arg)
                } else {
                    SchemeJumpUtil.dealSchemeJump(this, url)
                }
            }

            1700 -> {
                // Badges become INVISIBLE rather than GONE so the restore branch can tell which
                // badges were showing.
                binding.tabLayout.visibility = View.GONE
                if (binding.mallTabTagView.visibility == View.VISIBLE) binding.mallTabTagView.visibility = View.INVISIBLE
                if (binding.shopTabTagView.visibility == View.VISIBLE) binding.shopTabTagView.visibility = View.INVISIBLE
            }

            1701 -> {
                binding.tabLayout.visibility = View.VISIBLE
                if (binding.mallTabTagView.visibility == View.INVISIBLE) binding.mallTabTagView.visibility = View.VISIBLE
                // The shop badge goes back through layoutShopTabTag, which recomputes its position
                // and text but leaves it invisible if the conditions no longer hold.
                if (binding.shopTabTagView.visibility == View.INVISIBLE) layoutShopTabTag()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent matters because handleIntentData and onMessageEvent read
        // their extras from intent.
        setIntent(intent)
        handleIntentData()
    }

    override fun onPause() {
        super.onPause()
        // Blocks the mobile-data dialog in onMessageEvent until the next resume.
        isPaused = true
        if (mobileFlowNotifyDialog.isShowing) mobileFlowNotifyDialog.dismiss()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs once per activity instance, and the floating window is created only with
        // permission, 1000 ms after the first resume.
        if (!isStarted) {
            isStarted = true
            if (AppUtils.getInstance().checkFloatWindowPermission()) {
                binding.root.postDelayed({ MainApplication.getInstance().createView() }, 1000)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume uses the profile already cached at startup, and later resumes fetch a
        // fresh one.
        if (!isFirstResume) {
            addRequest(homePresenter.getUserInfo())
        } else {
            MainApplication.personInfo?.let { this.getUserInfoSuccess(it) }
        }
        isFirstResume = false
        addRequest(homePresenter.getStringConfig())
        addRequest(homePresenter.getSettingForPaidProgram())
        MainApplication.getInstance().refreshMrcAllBooks(false)
        val cacheData = MainApplication.getInstance().screenCastCacheData
        // The floating cast button shows only while cast cache data exists.
        setTvFloatingVisible(!cacheData.isNullOrEmpty())
        isPaused = false
    }

    /**
     * Requests the centre banner at most once per local calendar day when a store or schedule tab
     * exists; the result arrives in dealCenterBanner. Config, string config, version and
     * new-rights requests then run on every call.
     */
    private fun requestStartupData() {
        if (tabTitles.contains("门店")) {
            // The date is formatted as yyyy-MM-dd with the default locale, and that string is
            // compared with the saved flag.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            if (today != Preferences.getLeadsDialogFlag()) {
                Preferences.saveLeadsDialogFlag(today)
                homePresenter.getCenterBanner()
            }
        }
        if (tabTitles.contains("课表")) {
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            if (today != Preferences.getLeadsDialogFlag()) {
                Preferences.saveLeadsDialogFlag(today)
                homePresenter.getCenterBanner()
            }
        }
        addRequest(homePresenter.getConfig())
        addRequest(homePresenter.getStringConfig())
        addRequest(homePresenter.getVersionInfo())
        addRequest(homePresenter.getNewRightsInfo())
    }

    private fun openUpdate() {
        // An empty download URL sends the user to an app store chooser; otherwise the APK is
        // downloaded in the app.
        if (appVersionInfo.downloadUrl?.isEmpty() == true) {
            try {
                val uri = Uri.parse("market://details?id=com.cylebex.enlighten")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(Intent.createChooser(intent, "选择应用商店"))
                updateDialog?.dismiss()
            } catch (error: ActivityNotFoundException) {
                ToastUtils.showErrorShortMessage("设备可能未安装应用商店类应用")
            }
        } else {
            DownloadManager.get().downloadApk(appVersionInfo.downloadUrl, object : HttpCallback<File>() {
                override fun onBefore(request: Request, id: Int) {
                    super.onBefore(request, id)
                    // A forced update keeps the dialog open with its own progress bar. Otherwise
                    // the dialog is dismissed, its slot is finished, and progress moves to a
                    // notification updated by DownloadProgressThread.
                    if (appVersionInfo.isForce) {
                        updateDialog?.showProgressBar()
                    } else {
                        // Reset before the thread starts, so a leftover 100 from an earlier
                        // download does not end the new loop at once.
                        downloadProgress = 0
                        DownloadProgressThread().start()
                        HomeDialogManager.getInstance().finish(HomeDialogManager.DialogType.DLG_UPDATE)
                        if (updateDialog?.isShowing == true) {
                            updateDialog?.dismiss()
                        }
                    }
                }

                override fun inProgress(progress: Float, total: Long, id: Int) {
                    super.inProgress(progress, total, id)
                    // Progress arrives as a 0..1 fraction, so 0.42 becomes 42, and 1.0 becomes
                    // 100, which ends the notification loop.
                    val newProgress = (progress * 100).toInt()
                    downloadProgress = newProgress
                    if (appVersionInfo.isForce) {
                        updateDialog?.updateProgressBar(newProgress)
                    }
                }

                override fun onSuccess(file: File) {
                    if (!appVersionInfo.isForce) {
                        // Id 100 is the same notification id that DownloadProgressThread posts
                        // under.
                        notificationManager.cancel(100)
                    }
                    SettingActivity.installApk(file)
                }

                override fun onFail(e: Exception) {
                    ToastUtils.showErrorShortMessage("下载出现未知错误，请重试~")
                    // Setting 100 ends the DownloadProgressThread loop after its current sleep.
                    downloadProgress = 100
                    if (!appVersionInfo.isForce) {
                        notificationManager.cancel(100)
                    }
                }
            })
        }
    }

    fun requestMallData(pageName: String) {
        // With paid views hidden there is no mall tab, so no mall request is sent.
        if (!needHidePaidView()) {
            addRequest(homePresenter.getMallData(pageName))
        }
    }

    override fun buryOnShowFlashEvent(isStart: Boolean) {
        (fragments.find { it is MallFragment } as MallFragment).buryOnShowFlashEvent(isStart)
    }

    private fun initSdks() {
        MainApplication.getInstance().refreshMrcAllBooks(true)
        // Any exception from ICON_ADD falls back to IconFonts.init with the application context.
        try {
            IconFonts.ICON_ADD()
        } catch (e: Exception) {
            IconFonts.init(MainApplication.getInstance())
        }
        initVideoApp()
        CrashApi.getInstance().registerThread(17, null)
        onReportSignIn()
    }

    private fun handleIntentData() {
        // For a VIEW intent, a non-empty gameId opens the game detail and returns, which skips the
        // message-event dispatch below.
        intent.data?.let {
            if (it != null && Intent.ACTION_VIEW == intent.action) {
                val gameId = intent.data!!.getQueryParameter("gameId")
                if (gameId != null && gameId.isNotEmpty()) {
                    GameDetailActivity.start(this, gameId)
                    return
                }
                kotlin.runCatching {
                    val path = intent.data!!.path
                    // For the path "/pfcList", split gives ["", "pfcList"], so index 1 is the
                    // first segment; a path with no segment throws, and the error is caught and
                    // printed.
                    val urlPart1 = path?.split("/")?.get(1)
                    if (urlPart1 == "pfcList") {
                        val categoryId = intent.data!!.getQueryParameter("id")
                        if (categoryId != null && categoryId.isNotEmpty()) {
                            ParentCollegeCourseListActivity.open(this, categoryId)
                        } else {
                            ParentCollegeActivity.openParentCollegeActivity(this)
                        }
                    }
                }.getOrElse {
                    it.printStackTrace()
                }
            }
        }
        // Intents without the extra give -1, which onMessageEvent ignores.
        val type = intent.getIntExtra("home_message_event_type", -1)
        onMessageEvent(MessageEvent(type))
    }

    /**
     * Picks the target screen by identity comparison of CAST_TYPE; empty or null params, or an
     * unmatched type, open nothing.
     */
    fun startScreenCast(context: Context, params: HashMap<String, Any>?, pageName: String) {
        if (!params.isNullOrEmpty()) {
            BuryDataManager.getInstance().eventUb(pageName, "ClickTVFloating")
            val castType = params["CAST_TYPE"]

            if (castType === ScreenCastType.ANIMATION_GALLERY) {
                AnimationDetailActivity.start(context, params["albumId"] as String, params["preSaleUrl"] as String, params["albumName"] as String, params["itemId"] as String)
            } else if (castType === ScreenCastType.CORE_ANIMATION_LIST) {
                AnimationThemeActivity.start(context, params["contents"] as String, params["background"] as String, params["bgColor"] as String, params["themeId"] as String)
            } else if (castType === ScreenCastType.CORE_ANIMATION_MONTH_AGE) {
                AnimationThemeActivity.start(context, params["contents"] as String, params["contentId"] as String, params["monthLevel"] as Int, params["contentType"] as String, params["lessonId"] as String)
            } else if (castType === ScreenCastType.PAYWALL_COMMON_CAST) {
                LandscapeVideoPlayActivity.start(context, params)
            } else if (castType === ScreenCastType.PAYWALL_ANIM_CAST) {
                CylebexAnimationDetailActivity.start(context, params["lessonId"] as String, params["videoId"] as String, params["categoryId"] as String)
            }
        }
    }

    /**
     * Every launcher targets this activity, and most add a home_message_event_type extra, which
     * handleIntentData passes on to onMessageEvent.
     */
    companion object {
        @JvmStatic
        fun naviTo(context: Context, naviTo: String) {
            val intent = Intent(context, HomeActivityNew::class.java)
            intent.putExtra("HOME_NAVI_TO_TYPE", naviTo)
            // Event 47 makes onMessageEvent read HOME_NAVI_TO_TYPE and switch to that tab.
            intent.putExtra("home_message_event_type", 47)
            intent.startActivitySafely(context)
        }

        @JvmStatic
        fun openPushUrl(context: Context, url: String) {
            val intent = Intent(context, HomeActivityNew::class.java)
            intent.putExtra("home_message_event_type", 48)
            intent.putExtra("url", url)
            intent.startActivitySafely(context)
        }

        @JvmStatic
        fun naviToLessonTable(context: Context, lessonType: String, lessonDate: String, where: String) {
            val intent = Intent(context, HomeActivityNew::class.java)
            intent.putExtra("home_message_event_type", 60)
            intent.putExtra("home_lesson_type", lessonType)
            intent.putExtra("home_lesson_date", lessonDate)
            intent.putExtra("home_lesson_where", where)
            intent.startActivitySafely(context)
        }

        @JvmStatic
        fun back(context: Context) {
            // Adds no extras, so the event type resolves to -1 and no tab switch happens.
            Intent(context, HomeActivityNew::class.java).startActivitySafely(context)
        }

        private val UNSELECTED_COLOR = Color.rgb(153, 153, 153)

        private val SELECTED_COLOR = Color.rgb(251, 142, 51)

        /**
         * Stored in the companion, so it is shared by every instance; the splash-ad result sets it
         * to "OpenScreenAd".
         */
        private var readingSource: String = ""

        @JvmStatic
        fun setReadingSource(source: String) {
            readingSource = source
        }

        @JvmStatic
        fun getReadingSource(): String {
            return readingSource
        }

        @JvmStatic
        fun start(context: Context, isNewUser: Boolean) {
            Intent(context, HomeActivityNew::class.java).startActivitySafely(context)
        }

        @JvmStatic
        fun start(context: Context) {
            start(context, false)
        }
    }

    override fun getPageName(): String {
        // The same name used when saving the profile in getUserInfoSuccess and when logging the
        // course and mall tab events.
        return "Main"
    }

    // 开屏广告
    private val openScreenAdLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.let {
            // bookDetail links get from=OpenScreenAd appended with "&", which assumes the URL
            // already has a query string.
            var splashSchemeUrl = it.getStringExtra("splash_scheme_url", "")
            if (splashSchemeUrl.startsWith("cylebex://mrc/bookDetail")) {
                splashSchemeUrl = "$splashSchemeUrl&from=OpenScreenAd"
            }
            SchemeJumpUtil.dealSchemeJump(this, splashSchemeUrl)
            readingSource = "OpenScreenAd"
        }
    }

    private fun showOpenScreenAd() {
        // The launcher property is registered during construction, before STARTED, so launching it
        // from onCreate meets the activity result API's rule.
        if (MainApplication.isShowOpenScreenAd) {
            openScreenAdLauncher.launch(Intent(this, OpenScreenAdActivity::class.java))
        }
    }

    fun getEcHomeInfo(): EcHomeBean? = ecHomeBean
    /**
     * Lets fragments read or replace the cached promotion data that getMallBeanSuccess compares
     * against.
     */
    fun setEcHomeInfo(ecHome: EcHomeBean?) {
        ecHomeBean = ecHome
    }

    // 获取当前Fragment名字（统计使用）
    fun getCurrentPageName(): String {
        // currentItem is used as an index into fragments, which is valid because both come from
        // the same adapter.
        return fragments[binding.homePager.currentItem].pageName
    }

    fun notifyCpsItemReserved(id: Int) {
        (fragments.find { it is FamilyEduFragment } as FamilyEduFragment).notifyCpsItemReserved(id)
    }

    /**
     * Posts the download notification every 1500 ms with the current percent, for example "42%"
     * with a 42/100 bar. The do-while loop always posts at least once.
     */
    inner class DownloadProgressThread : Thread() {
        override fun run() {
            do {
                notificationBuilder.setContentTitle("正在下载更新：$downloadProgress%")
                notificationBuilder.setProgress(100, downloadProgress, false)
                notificationManager.notify(100, notificationBuilder.build())
                try {
                    sleep(1500)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            } while (downloadProgress < 100)
        }
    }

    /**
     * Attached on first access and detached in onDestroy.
     */
    private val homePresenter by lazy { val presenter = HomePresenter(); presenter.attachView(this); return@lazy presenter; }

    /**
     * Also created on the first onPause, even if it was never shown.
     */
    val mobileFlowNotifyDialog by lazy {
        MobileFlowNotifyDialog(this@HomeActivityNew)
    }
}
