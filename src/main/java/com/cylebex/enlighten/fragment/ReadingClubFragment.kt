/*
 * Runs the reading-club home screen: a collapsing header with search, date, shortcut buttons and a
 * banner, above a multi-type list filled by ReadingClubHomePresenter through the
 * ReadingClubHomeContract.View callbacks. onViewCreated binds views, injects and attaches the
 * presenter, registers the list binders and starts the first load. Visibility changes and later
 * resumes re-request state info and may reload the list. State callbacks switch the bottom buy or
 * renew button and the customer-service panel, and setBuryData fills pageParamsMap, which every
 * analytics event in the screen sends. onDestroyView undoes the listener, presenter and EventBus
 * registrations made in onViewCreated.
 */
package com.cylebex.enlighten.fragment

import android.animation.ArgbEvaluator
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import cn.bingoogolapple.bgabanner.BGABanner

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.HomeActivity
import com.cylebex.enlighten.activity.SubjectBookListActivity
import com.cylebex.enlighten.activity.mrc.MrcAllBooksActivity
import com.cylebex.enlighten.activity.mrc.MrcHotListActivity
import com.cylebex.enlighten.activity.mrc.MrcPunchSuccessActivity
import com.cylebex.enlighten.activity.mrc.NewMrcBookShelfActivity
import com.cylebex.enlighten.activity.parentclass.ParentCollegeActivity
import com.cylebex.enlighten.activity.search.SearchBookActivity
import com.cylebex.enlighten.adapter.CommonBannerAdapter
import com.cylebex.enlighten.adapter.CustomerServiceAdapter
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.Banner
import com.cylebex.enlighten.bean.Book
import com.cylebex.enlighten.bean.ButtonInfo
import com.cylebex.enlighten.bean.Lesson
import com.cylebex.enlighten.bean.ReadingClubHomeStateBean
import com.cylebex.enlighten.bean.ReadingDividerBean
import com.cylebex.enlighten.bean.ReadingShowAllBean
import com.cylebex.enlighten.bean.ReadingSubTitleBean
import com.cylebex.enlighten.bean.ReadingTitleBean
import com.cylebex.enlighten.itemview.ReadingBookListItemViewBinder
import com.cylebex.enlighten.itemview.ReadingDividerItemDelegate
import com.cylebex.enlighten.itemview.ReadingHomeAuthorItemViewBinder
import com.cylebex.enlighten.itemview.ReadingLessonItemViewBinder
import com.cylebex.enlighten.itemview.ReadingShowAllBookItemViewBinder
import com.cylebex.enlighten.itemview.ReadingSubTitleItemViewBinder
import com.cylebex.enlighten.itemview.ReadingTitleItemViewBinder
import com.cylebex.enlighten.model.mrc.PunchResponseInfo
import com.cylebex.enlighten.mvp.contract.ReadingClubHomeContract
import com.cylebex.enlighten.mvp.presenter.ReadingClubHomePresenter
import com.cylebex.enlighten.util.AppUtils
import com.cylebex.enlighten.util.DurationReporter
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.ScreenUtils
import com.cylebex.enlighten.util.SystemUtils
import com.cylebex.enlighten.util.TimeCalibrator
import com.cylebex.enlighten.view.CustomPopWindow
import com.cylebex.enlighten.view.MrcPaidNotActiveDialog
import com.cylebex.enlighten.view.ReadingHomeStateBarLayout
import com.cylebex.enlighten.view.ReadingShortcutButton
import com.cylebex.enlighten.view.ShadowConstraintLayout
import com.cylebex.enlighten.view.ShimmerTextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus

/**
 * Presenter view for the reading-club home; it also receives duration-report callbacks and the
 * buttons of MrcPaidNotActiveDialog through onNaviTo and onClose.
 */
class ReadingClubFragment : BaseFragment(), ReadingClubHomeContract.View, DurationReporter.OnDurationReportListener, MrcPaidNotActiveDialog.Listener {

    /**
     * Set by the component injection in onViewCreated, so it stays uninitialized until then;
     * setUserVisibleHint checks isInitialized before using it.
     */
    @Inject
    lateinit var homePresenter: ReadingClubHomePresenter
    /**
     * Initial backing list of the adapter; refreshHomeListData later replaces the adapter's list
     * with the presenter's list, so this one is only shown before the first refresh.
     */
    private val items = ArrayList<Any>()
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Target of the bottom button: the pay URL for unpaid users or the renew URL for dated users,
     * set by the refreshViewWith... callbacks.
     */
    private var urlBuyCardUnPaid = ""
    private lateinit var bannerAdapter: CommonBannerAdapter<Banner>
    /**
     * True after refreshViewWithDatedUser and false after refreshViewWithoutPaidUser; it picks the
     * event name logged when the bottom button is clicked.
     */
    private var reNew = false
    private var mCustomPopWindow: CustomPopWindow? = null
    /**
     * Analytics parameters (Type, Validity, EventStatus, Source) attached to every event;
     * setBuryData clears and refills this same instance instead of replacing it.
     */
    var pageParamsMap = ArrayMap<String, Any>()
    /**
     * Skips the first onResume, because onViewCreated has already made the initial requests.
     */
    private var firstResume: Boolean = true
    /**
     * Last page requested for the "may like" list; refreshes reset it to 1, load-more increments
     * it before the request, and a failed load-more decrements it again.
     */
    private var pageIndex = 1
    /**
     * Last status-bar color computed from the app-bar offset, restored when the fragment becomes
     * visible again.
     */
    private var statusBarColor: Int = 0
    private lateinit var readingLessonBinder: ReadingLessonItemViewBinder

    @BindView(R.id.layout_state_bar)
    lateinit var layoutStateBar: ReadingHomeStateBarLayout
    @BindView(R.id.rl_title)
    lateinit var rlTitle: ConstraintLayout
    @BindView(R.id.ll_search)
    lateinit var llSerach: LinearLayout
    @BindView(R.id.itv_search)
    lateinit var itvSearch: IconFontTextView
    @BindView(R.id.tv_search_hint)
    lateinit var tvSearchHint: TextView
    @BindView(R.id.tv_month)
    lateinit var tvMonth: TextView
    @BindView(R.id.tv_day)
    lateinit var tvDay: TextView
    @BindView(R.id.rv_reading_club)
    lateinit var rvReadingClub: RecyclerView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.scl_back_top)
    lateinit var sclBackTop: ShadowConstraintLayout
    @BindView(R.id.layout_state_bar_shadow)
    lateinit var layoutStateBarShadow: ShadowConstraintLayout
    @BindView(R.id.banner)
    lateinit var bannerReadingHome: BGABanner
    @BindView(R.id.app_bar)
    lateinit var appBar: AppBarLayout
    @BindView(R.id.rbt_subject)
    lateinit var rbtSubject: ReadingShortcutButton
    @BindView(R.id.rbt_hot)
    lateinit var rbtHot: ReadingShortcutButton
    @BindView(R.id.rbt_all)
    lateinit var rbtAll: ReadingShortcutButton
    @BindView(R.id.rbt_bookshelf)
    lateinit var rbtBookShelf: ReadingShortcutButton
    @BindView(R.id.rbt_special)
    lateinit var rbtSpecial: ReadingShortcutButton
    @BindView(R.id.iv_buy_card)
    lateinit var ivBuyCard: ShimmerTextView
    @BindView(R.id.layout_customer_service)
    lateinit var layoutCustomerService: View
    @BindView(R.id.layout_root)
    lateinit var layoutRoot: CoordinatorLayout

    /**
     * The remind view is not used on this screen, so the contract callback is empty.
     */
    override fun refreshRemindView(isInActivity: Boolean, remindOpen: Boolean) {
        //do nothing
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_reading_club, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come first, since every later step uses the @BindView fields.
        ButterKnife.bind(this, view)
        DurationReporter.instance.addOnDurationReportListener(this)
        SystemUtils.initSystemBar(appBar)
        // Injection has to happen before attachView and before setUpListeners or loadHomeData
        // touch homePresenter.
        MainApplication.getInstance().baseComponent.inject(this)
        homePresenter.attachView(this)
        // The adapter is created only for its effect on layoutCustomerService; the instance itself
        // is not kept.
        CustomerServiceAdapter(activity, "mrc", layoutCustomerService, pageName, pageParamsMap)
        // The banner adapter's callbacks log banner impressions and clicks with the current
        // pageParamsMap; they read the map when the event fires, so values set later by
        // setBuryData are included.
        bannerAdapter = object : CommonBannerAdapter<Banner>(bannerReadingHome, activity, 15, 4.165f, 8) {
            override fun buryOnSelected(url: String?, pos: Int) {
                // Impressions are logged only while this page is the visible one, so page changes
                // of a hidden banner are not reported.
                if (!userVisibleHint) {
                    return
                }
                BuryDataManager.getInstance().eventUb(pageName, "ShowTopBanner", ArrayMap<String, Any>().apply {
                    put("Url", url ?: "")
                    putAll(pageParamsMap)
                })
            }

            override fun buryOnDisplay(urls: List<String>?) {
                //do nothing
            }

            override fun buryOnClick(model: Banner?) {
                BuryDataManager.getInstance().eventUb(pageName, "ClickTopBanner", ArrayMap<String, Any>().apply {
                    put("Url", model?.url ?: "")
                    putAll(pageParamsMap)
                })
            }
        }
        rvReadingClub.layoutManager = LinearLayoutManager(context)
        adapter = MultiTypeAdapter()
        adapter.register(ReadingDividerBean::class.java, ReadingDividerItemDelegate())
        readingLessonBinder = ReadingLessonItemViewBinder(pageName, pageParamsMap)
        // Registered here and unregistered in onDestroyView; EventBus rejects a second
        // registration of the same subscriber, so the two calls must stay paired.
        EventBus.getDefault().register(readingLessonBinder)
        adapter.register(Lesson::class.java, readingLessonBinder)
        adapter.register(ReadingTitleBean::class.java, ReadingTitleItemViewBinder(pageName, pageParamsMap))
        adapter.register(ReadingSubTitleBean::class.java, ReadingSubTitleItemViewBinder(pageName, pageParamsMap))
        // Any List item in the adapter's data is rendered by the author binder, whatever its
        // element type.
        adapter.register(List::class.java, ReadingHomeAuthorItemViewBinder(pageName, pageParamsMap))
        adapter.register(Book::class.java, ReadingBookListItemViewBinder(pageName, pageParamsMap))
        adapter.register(ReadingShowAllBean::class.java, ReadingShowAllBookItemViewBinder(pageName, pageParamsMap))
        adapter.items = items
        rvReadingClub.adapter = adapter
        val colorEvaluator = ArgbEvaluator()
        // Fades the search box, its text, the title bar and the window status bar from their
        // expanded colors to their collapsed colors as the app bar collapses.
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { view, offset ->
            context?.let {
                if (userVisibleHint) {
                    val absOffset = Math.abs(offset).toFloat()
                    val totalScrollRange = view.totalScrollRange.toFloat()
                    // The fade completes in the first quarter of the scroll range: with
                    // totalScrollRange 400 and offset -50, the proportion is 50 / 100 = 0.5; from
                    // offset -100 onward it is clamped to 1.
                    val propotion = absOffset / (totalScrollRange / 4)
                    val fraction = Math.min(1f, 1 * propotion)
                    val animatedValue = colorEvaluator.evaluate(fraction, ContextCompat.getColor(it, R.color.white_30p), ContextCompat.getColor(it, R.color.black_5p)) as Int
                    llSerach.backgroundTintList = ColorStateList.valueOf(animatedValue)
                    val animatedColorValue = (colorEvaluator.evaluate(fraction, ContextCompat.getColor(it, R.color.white_70p), ContextCompat.getColor(it, R.color.grey_b8)) as Int)
                    itvSearch.setTextColor(animatedColorValue)
                    tvSearchHint.setTextColor(animatedColorValue)
                    // Saved so setUserVisibleHint can restore the same status-bar color when the
                    // page is shown again.
                    statusBarColor = colorEvaluator.evaluate(fraction, ContextCompat.getColor(it, R.color.white_00), ContextCompat.getColor(it, R.color.white)) as Int
                    rlTitle.setBackgroundColor(statusBarColor)
                    // The window is shared with other pages of the activity, so the status bar is
                    // only recolored while this page is visible.
                    activity?.window?.statusBarColor = statusBarColor
                }
            }
        })
        setUpListeners()
        loadHomeData()
    }

    /**
     * The hint can change before onViewCreated, so the presenter check makes the visible branch
     * skip its work until injection has happened.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (!::homePresenter.isInitialized) return
            addRequest(homePresenter.doGetStateInfo())
            refreshHomeIfNeeded()
            if (context != null) {
                // A single-page banner gets onPageSelected(0) called directly each time the
                // fragment becomes visible.
                if (bannerReadingHome.itemCount == 1) {
                    bannerReadingHome.onPageSelected(0)
                }
                activity?.window?.statusBarColor = statusBarColor
            }
        } else {
            context?.let {
                // On hiding, the status bar is reset to white_00 so this page's scroll color does
                // not stay on other pages.
                activity?.window?.statusBarColor = ContextCompat.getColor(it, R.color.white_00)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            return
        }
        // Later resumes refresh the state bar and reload the list only when the audio-URL refresh
        // flag is set.
        addRequest(homePresenter.doGetStateInfo())
        refreshHomeIfNeeded()
    }

    private fun refreshHomeIfNeeded() {
        // A reload resets pageIndex, so the next load-more asks for page 2 again.
        if (Preferences.needRefreshAudioUrl()) {
            pageIndex = 1
            addRequest(homePresenter.doGetHomeList(true))
        }
    }

    private fun setUpListeners() {
        // Pull-to-refresh restarts from page 1 and re-requests both the home list and state info.
        refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadHomeData()
        }
        refreshLayout.setOnLoadMoreListener {
            // Pre-increment requests the next page: from pageIndex 1 it asks for page 2 with 20
            // items; loadMoreHomeListDataFail moves it back to 1.
            addRequest(homePresenter.doGetMayLikeList(++pageIndex, 20))
        }
        val rect = Rect()
        rvReadingClub.getHitRect(rect)
        rvReadingClub.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
                    // The back-to-top button shows only when the first visible item is at position
                    // 20 or later and the user is scrolling up; any downward scroll or position
                    // below 20 hides it.
                    val showBackTopByScroll = lastVisibleItemPos >= 20 && dy < 0
                    sclBackTop.visibility = if (showBackTopByScroll) View.VISIBLE else View.GONE
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val rect1 = Rect()
                rvReadingClub.getHitRect(rect1)
                bannerReadingHome.getLocalVisibleRect(rect1)
            }
        })
        ivBuyCard.setOnClickListener {
            // The jump uses whichever URL the last state callback stored, so an empty URL is
            // passed if no callback has run yet.
            SchemeJumpUtil.dealSchemeJump(context, urlBuyCardUnPaid)
            if (reNew) {
                BuryDataManager.getInstance().eventUb(pageName, "ClickBottomRenew", pageParamsMap)
            } else {
                BuryDataManager.getInstance().eventUb(pageName, "ClickPayButton", pageParamsMap)
            }
        }
        rbtSubject.setOnClickListener {
            context?.let {
                SubjectBookListActivity.startActivity(it, "Top")
                BuryDataManager.getInstance().eventUb(pageName, "ClickTopBL", pageParamsMap)
            }
        }
        rbtHot.setOnClickListener {
            context?.let {
                BuryDataManager.getInstance().eventUb(pageName, "ClickTopHL", pageParamsMap)
                MrcHotListActivity.start(it, "Top")
            }
        }
        rbtAll.setOnClickListener {
            context?.let {
                BuryDataManager.getInstance().eventUb(pageName, "ClickTopAll", pageParamsMap)
                MrcAllBooksActivity.start(it, "", "", "Top")
            }
        }
        rbtBookShelf.setOnClickListener {
            context?.let {
                NewMrcBookShelfActivity.start(it)
                BuryDataManager.getInstance().eventUb(pageName, "ClickTopBS", pageParamsMap)
            }
        }
        rbtSpecial.setOnClickListener {
            context?.let {
                ParentCollegeActivity.openParentCollegeActivity(it)
                BuryDataManager.getInstance().eventUb(pageName, "ClickTopCourse", pageParamsMap)
            }
        }
        llSerach.setOnClickListener {
            startActivity(Intent(activity,SearchBookActivity::class.java))
            BuryDataManager.getInstance().eventUb(pageName, "ClickSearch", pageParamsMap)
        }

        // Returning to the top also expands the app bar, so the header, banner and colors reset,
        // and closes any open refresh header or footer.
        sclBackTop.setOnClickListener {
            rvReadingClub.scrollToPosition(0)
            appBar.setExpanded(true, true)
            refreshLayout.closeHeaderOrFooter()
            BuryDataManager.getInstance().eventUb(pageName, "ClickBackTop", pageParamsMap)
        }
    }

    private fun loadHomeData() {
        addRequest(homePresenter.doGetHomeList(false))
        addRequest(homePresenter.doGetStateInfo())
        // The month is always an English abbreviation, while the day uses the device locale as two
        // digits, so day 5 shows "05".
        val monthStr = SimpleDateFormat("MMM", Locale.ENGLISH).format(Date())
        val dateStr = SimpleDateFormat("dd", Locale.getDefault()).format(Date())
        tvMonth.text = monthStr
        tvDay.text = dateStr
    }

    override fun initStateBar(readingClubHomeStateBean: ReadingClubHomeStateBean?) {
        // Page params must be set before initData so any events the state bar logs carry them.
        layoutStateBar.setBuryPageParams(pageName, pageParamsMap)
        layoutStateBar.setUserVisibleHint(userVisibleHint)
        layoutStateBar.initData(readingClubHomeStateBean)
    }

    override fun finishRefresh() {
        refreshLayout.finishRefresh()
    }

    /**
     * The guide appears once per install and only when the reported app version equals the "7.1.0"
     * literal; the flag is saved on dismiss, so a guide closed by any path is not shown again.
     */
    override fun showGuide() {
        if (!userVisibleHint) return
        if (Preferences.getBoolean("READING_GUIDE_IS_SHOW", false)) return
        if ("7.1.0" != AppUtils.getInstance().getVersion(context)) return
        if (mCustomPopWindow == null) {
            // The guide is created only while mCustomPopWindow is null, so it appears at most once
            // per fragment instance.
            val buttonWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(40f)
            val buttonGap = (buttonWidth - rbtBookShelf.width * 5) / 8
            val view = layoutInflater.inflate(R.layout.view_reading_guide, null)
            mCustomPopWindow = CustomPopWindow.PopupWindowBuilder(activity)
                    .setView(view)
                    .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.4f)
                    .enableOutsideTouchableDissmiss(true)
                    .setTouchable(true)
                    .setOnDissmissListener {
                        // Both showing and dismissing the guide log the same "ShowRecentGuide"
                        // event.
                        Preferences.saveBoolean("READING_GUIDE_IS_SHOW", true)
                        BuryDataManager.getInstance().eventUb(pageName, "ShowRecentGuide", pageParamsMap)
                    }.create()
                    .showAsDropDown(rbtBookShelf, -ScreenUtils.dp2px(42f), (-rbtBookShelf.height - ScreenUtils.dp2px(10f)), Gravity.TOP or Gravity.START)
            // Tapping anywhere on the guide view dismisses it, which runs the dismiss listener
            // above.
            view.setOnClickListener {
                mCustomPopWindow?.popupWindow?.dismiss()
            }
            BuryDataManager.getInstance().eventUb(pageName, "ShowRecentGuide", pageParamsMap)
        }
    }

    /**
     * Unpaid users see the pay button and no customer-service panel; with a null buttonInfo the
     * button keeps its previous text and URL.
     */
    override fun refreshViewWithoutPaidUser(buttonInfo: ButtonInfo?) {
        ivBuyCard.visibility = VISIBLE
        buttonInfo?.run {
            ivBuyCard.text = buttonInfo.desc
            urlBuyCardUnPaid = buttonInfo.url
            reNew = false
        }
        layoutCustomerService.visibility = GONE
        if (userVisibleHint) {
            BuryDataManager.getInstance().eventUb(pageName, "ShowPayButton", pageParamsMap)
        }
    }

    /**
     * Dated users always get the renew URL and the renew event, even when buttonInfo is null and
     * the button text is left as it was.
     */
    override fun refreshViewWithDatedUser(buttonInfo: ButtonInfo?, renewUrl: String) {
        ivBuyCard.visibility = VISIBLE
        buttonInfo?.run {
            ivBuyCard.text = buttonInfo.desc
        }
        urlBuyCardUnPaid = renewUrl
        reNew = true
        layoutCustomerService.visibility = VISIBLE
        if (userVisibleHint) {
            BuryDataManager.getInstance().eventUb(pageName, "ShowCylebex", pageParamsMap)
            BuryDataManager.getInstance().eventUb(pageName, "ShowBottomRenew", pageParamsMap)
        }
    }

    /**
     * Paid users get no bottom button, only the customer-service panel.
     */
    override fun refreshViewWithPaidUser() {
        ivBuyCard.visibility = GONE
        layoutCustomerService.visibility = VISIBLE
        if (userVisibleHint) {
            BuryDataManager.getInstance().eventUb(pageName, "ShowCylebex", pageParamsMap)
        }
    }

    override fun refreshHomeListData(tempList: List<Any>?) {
        refreshLayout.finishRefresh()
        // Resetting the no-more-data state lets load-more work again after an earlier page came
        // back empty.
        refreshLayout.resetNoMoreData()
        // A null list stops the refresh animation but leaves the current items shown.
        tempList?.let {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
    }

    override fun loadMoreHomeListDataSuccess(tempList: List<Any>?) {
        // A null or empty page ends paging; pageIndex is not decremented here, so it stays at the
        // page that came back empty.
        if (tempList == null || tempList.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            (adapter.items as ArrayList<Any>).addAll(tempList)
            adapter.notifyDataSetChanged()
            refreshLayout.finishLoadMore()
        }
    }

    override fun loadMoreHomeListDataFail() {
        refreshLayout.finishLoadMore()
        pageIndex--
    }

    override fun updateBanner(b: List<Banner>?) {
        // Only the first banner's image is loaded, to size the banner view; with a null or empty
        // list no image URL is given.
        GlideApp.with(this@ReadingClubFragment).load(if (b != null && b.isNotEmpty() && null != b[0]) b[0].imageUrl else null).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // The banner fills the screen width minus 15dp per side and keeps the image's
                // aspect ratio in integer math: with a 990px width and a 1000x300 image, height =
                // 300 * 990 / 1000 = 297.
                val width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(15f) * 2
                val height = resource.intrinsicHeight * width / resource.intrinsicWidth
                val layoutParams = bannerReadingHome.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = height
                // -1 is MATCH_PARENT.
                layoutParams.width = -1
                bannerReadingHome.layoutParams = layoutParams
                // The banner adapter gets its data only once the first image is ready, so the size
                // is set before the pages show.
                bannerAdapter.refreshBanner(b)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    override fun report(responseInfo: PunchResponseInfo) {
        //do nothing
    }

    override fun shouldPopPunchPoster() {
        // The punch poster opens only when this page is visible and resumed and the user has not
        // punched yet.
        if (userVisibleHint && isResumed && !Preferences.getMrcUserHasPunched()) {
            activity?.let {
                MrcPunchSuccessActivity.start(it)
            }
        }
    }

    override fun shouldShowNotActivePoster(punchImage: String) {
        // An empty image disables the not-active dialog; the impression is logged whenever the
        // other checks pass, even if the activity is null and no dialog is shown.
        if (userVisibleHint && isResumed && !TextUtils.isEmpty(punchImage)) {
            val dialog = activity?.let {
                MrcPaidNotActiveDialog(it, punchImage, this)
            }
            dialog?.show()
            BuryDataManager.getInstance().eventUb(pageName, "ShowEventPop", pageParamsMap)
        }
    }

    override fun onDestroyView() {
        // Undoes the three registrations made in onViewCreated before the view is destroyed.
        DurationReporter.instance.removeOnDurationReportListener(this)
        homePresenter.detachView()
        EventBus.getDefault().unregister(readingLessonBinder)
        super.onDestroyView()
    }

    override fun onNaviTo() {
        // The fixed source "NReadHomePop" fills the %s placeholder before the URL is handed to
        // SchemeJumpUtil.
        val url = String.format("https://app.example/static/common-pages/#/my-read-unjoin?hideTitle=true&source=%s", "NReadHomePop")
        SchemeJumpUtil.dealSchemeJump(activity, url)
        BuryDataManager.getInstance().eventUb(pageName, "ClickEventPop", pageParamsMap)
    }

    override fun onClose() {
        BuryDataManager.getInstance().eventUb(pageName, "CloseEventPop", pageParamsMap)
    }

    /**
     * Rebuilds pageParamsMap from the latest state, so keys from earlier states do not remain.
     */
    override fun setBuryData(readingClubHomeStateBean: ReadingClubHomeStateBean) {
        pageParamsMap.clear()
        // Known user types map to the NR... labels; any other value is sent unchanged.
        val type = when (readingClubHomeStateBean.userType) {
            "paid" -> "NRPaid"
            "unpaid" -> "NRUnPaid"
            "experienceCard" -> "NRExperienced"
            else -> readingClubHomeStateBean.userType
        }
        pageParamsMap["Type"] = type
        // Equal times count as expired: when the current time equals the deadline, Validity is
        // "Expired".
        val validity = if (TimeCalibrator.instance.getCurrentTime() >= readingClubHomeStateBean.deadline) "Expired" else "Valid"
        pageParamsMap["Validity"] = validity
        val over = readingClubHomeStateBean.taskActivate
        val goingOn = readingClubHomeStateBean.taskIsDated
        // taskActivate false gives "NotJoinIn"; taskActivate true with taskIsDated true gives
        // "Over", and with taskIsDated false gives "GoingOn".
        val activityState = if (!over) "NotJoinIn" else if (goingOn) "Over" else "GoingOn"
        pageParamsMap["EventStatus"] = activityState
        activity?.let {
            // The host activity must be a HomeActivity; with no activity attached, Source is left
            // out.
            pageParamsMap["Source"] = (it as HomeActivity).readingSource
        }
    }

    /**
     * Used as the page name for every analytics event and passed to each binder at setup.
     */
    override fun getPageName(): String {
        return "NReadHome"
    }

    companion object
}
