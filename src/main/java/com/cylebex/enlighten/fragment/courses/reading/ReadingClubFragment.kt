/*
 * Builds and drives the reading club home screen: a top banner, shortcut buttons to book lists,
 * reading-time figures and a multi-type feed of lessons, books, authors and titles. onViewCreated
 * must run first: it binds views, injects and attaches the presenter, registers one item binder
 * per bean class, then asks for the home list and user state. The presenter answers through the
 * contract callbacks, which fill the feed, resize the banner, fill the analytics parameters and
 * show posters or the guide. pageNo (feed paging) and pageParamsMap (fields attached to every
 * analytics event) are shared across these callbacks, and onDestroyView undoes the registrations
 * made at creation.
 */
package com.cylebex.enlighten.fragment.courses.reading

import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import cn.bingoogolapple.bgabanner.BGABanner

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.AppBarLayout
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcAllBooksActivity
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcHotListActivity
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcPunchSuccessActivity
import com.cylebex.enlighten.activity.courses.tio.mrc.MyListenDataActivity
import com.cylebex.enlighten.activity.courses.tio.mrc.NewMrcBookShelfActivity
import com.cylebex.enlighten.activity.courses.tio.mrc.SubjectBookListActivity
import com.cylebex.enlighten.activity.courses.tio.mrc.search.SearchBookActivity
import com.cylebex.enlighten.adapter.CommonBannerAdapter
import com.cylebex.enlighten.adapter.OnBannerBuryListener
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.AuthorWrapBean
import com.cylebex.enlighten.bean.Banner
import com.cylebex.enlighten.bean.Book
import com.cylebex.enlighten.bean.Lesson
import com.cylebex.enlighten.bean.NearUploadWrapBean
import com.cylebex.enlighten.bean.ReadingClubHomeStateBean
import com.cylebex.enlighten.bean.ReadingDividerBean
import com.cylebex.enlighten.bean.ReadingShowAllBean
import com.cylebex.enlighten.bean.ReadingSubTitleBean
import com.cylebex.enlighten.bean.ReadingTimeData
import com.cylebex.enlighten.bean.ReadingTitleBean
import com.cylebex.enlighten.bean.StoryLesson
import com.cylebex.enlighten.bean.UploadNewListItem
import com.cylebex.enlighten.bean.mrc.PunchResponseInfo
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.itemview.readingclub.ReadingBookListItemViewBinder
import com.cylebex.enlighten.itemview.readingclub.ReadingDividerItemDelegate
import com.cylebex.enlighten.itemview.readingclub.ReadingHomeAuthorItemViewBinder
import com.cylebex.enlighten.itemview.readingclub.ReadingLessonItemViewBinder
import com.cylebex.enlighten.itemview.readingclub.ReadingNewBookRecentlyItemBinder
import com.cylebex.enlighten.itemview.readingclub.ReadingNewBookThisWeekItemBinder
import com.cylebex.enlighten.itemview.readingclub.ReadingShowAllBookItemViewBinder
import com.cylebex.enlighten.itemview.readingclub.ReadingStoryLessonItemBinder
import com.cylebex.enlighten.itemview.readingclub.ReadingSubTitleItemViewBinder
import com.cylebex.enlighten.itemview.readingclub.ReadingTitleItemViewBinder
import com.cylebex.enlighten.mvp.contract.ReadingClubHomeContract
import com.cylebex.enlighten.mvp.presenter.ReadingClubHomePresenter
import com.cylebex.enlighten.util.AppUtils
import com.cylebex.enlighten.util.DurationReporter
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.TimeCalibrator
import com.cylebex.enlighten.util.toReadingDurationStr
import com.cylebex.enlighten.view.CustomPopWindow
import com.cylebex.enlighten.view.CylebexHeader
import com.cylebex.enlighten.view.MrcPaidNotActiveDialog
import com.cylebex.enlighten.view.ReadingShortcutButton
import com.cylebex.enlighten.view.ShadowConstraintLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class ReadingClubFragment : BaseFragment(), ReadingClubHomeContract.View, MrcPaidNotActiveDialog.Listener,
    DurationReporter.OnDurationReportListener {
    /**
     * Kept as a field because this binder is also an EventBus subscriber and must be unregistered
     * with the same instance in onDestroyView.
     */
    private lateinit var readingLessonBinder: ReadingLessonItemViewBinder
    /**
     * Only the first list the adapter gets; refreshHomeListData later gives the adapter the
     * presenter's list in its place, so this field stops being what the feed shows.
     */
    private val items: ArrayList<Any> = ArrayList()
    @Inject
    lateinit var homePresenter: ReadingClubHomePresenter
    @BindView(R.id.itv_back)
    lateinit var itvBack: IconFontTextView
    @BindView(R.id.itv_search)
    lateinit var itvSearch: IconFontTextView
    @BindView(R.id.cl_time)
    lateinit var clTime: View
    @BindView(R.id.tv_time_today)
    lateinit var tvTimeToday: TextView
    @BindView(R.id.tv_time_total)
    lateinit var tvTimeTotal: TextView
    @BindView(R.id.refresh_header)
    lateinit var refreshHeader: CylebexHeader
    @BindView(R.id.layout_root)
    lateinit var layoutRoot: CoordinatorLayout
    @BindView(R.id.app_bar)
    lateinit var appBar: AppBarLayout
    /**
     * Extra analytics fields added to every event on this page. setBuryData refills this one
     * instance in place, and the banner listener copies its current contents on each event.
     */
    var pageParamsMap: ArrayMap<String, Any> = ArrayMap()
    @BindView(R.id.rv_reading_club)
    lateinit var rvReadingClub: RecyclerView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.banner)
    lateinit var bannerReadingHome: BGABanner
    @BindView(R.id.rbt_subject)
    lateinit var rbtSubject: ReadingShortcutButton
    @BindView(R.id.rbt_hot)
    lateinit var rbtHot: ReadingShortcutButton
    @BindView(R.id.rbt_all)
    lateinit var rbtAll: ReadingShortcutButton
    @BindView(R.id.rbt_bookshelf)
    lateinit var rbtBookShelf: ReadingShortcutButton
    @BindView(R.id.ll_search)
    lateinit var llSearch: LinearLayout
    @BindView(R.id.scl_back_top)
    lateinit var sclBackTop: ShadowConstraintLayout
    @BindView(R.id.rl_title)
    lateinit var rlTitle: ConstraintLayout
    @BindView(R.id.tv_search_hint)
    lateinit var tvSearchHint: TextView
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Page number of the "may like" feed that loads at the bottom of the list. It is 1 after a
     * refresh and goes up by one for each load-more.
     */
    private var pageNo = 1
    /**
     * Non-null once the guide popup has been built, so showGuide builds it no more than once for
     * each fragment instance.
     */
    private var guidePopWindow: CustomPopWindow? = null
    private var isPaidUser = false // 是否是付费用户
    private var pageSource: String = ""
    /**
     * Lets the first onResume skip its requests, because onViewCreated has just made them through
     * initData.
     */
    private var firstResume = true
    private lateinit var bannerAdapter: CommonBannerAdapter<Banner>
    /**
     * Starts a full load: the home list plus the user state. Used for the first load and for each
     * pull-to-refresh.
     */
    fun initData() {
        addRequest(homePresenter.doGetHomeList(false))
        requestStateInfo()
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_reading_club, container, false)
    }

    override fun pageViewDataBury() {

    }

    /**
     * Shows the reading-time panel. Both durations are written only when the state has reading
     * data; otherwise the texts keep what they showed before.
     */
    override fun dealUserType(readingClubHomeStateBean: ReadingClubHomeStateBean) {
        clTime.visibility = View.VISIBLE
        val mrcReadingData = readingClubHomeStateBean.mrcReadingData
        if (mrcReadingData != null) {
            tvTimeToday.text = mrcReadingData.time.toReadingDurationStr()
            tvTimeTotal.text = mrcReadingData.totalTime.toReadingDurationStr()
        }
    }

    /**
     * pageNo was raised before the request, so it is lowered again. Example: 3 goes to 4, the
     * request fails, pageNo is 3 again, and the next load-more asks for page 4 once more.
     */
    override fun loadMoreHomeListDataFail() {
        refreshLayout.finishLoadMore()
        pageNo--
    }

    /**
     * A null or empty page marks the end of the feed and leaves pageNo raised. refreshHomeListData
     * turns loading back on later through resetNoMoreData.
     */
    override fun loadMoreHomeListDataSuccess(tempList: MutableList<Any>?) {
        if (tempList.isNullOrEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData()
            return
        }
        (adapter.items as ArrayList<Any>).addAll(tempList)
        adapter.notifyDataSetChanged()
        refreshLayout.finishLoadMore()
    }

    /**
     * Mirrors onViewCreated: it removes the duration listener, detaches the presenter and
     * unregisters the lesson binder. A new binder is created and registered each time the view is
     * built, so each one must be unregistered here.
     */
    override fun onDestroyView() {
        DurationReporter.getInstance().removeOnDurationReportListener(this)
        homePresenter.detachView()
        EventBus.getDefault().unregister(readingLessonBinder)
        super.onDestroyView()
    }

    /**
     * Used as the page name for every analytics event and is also passed to each item binder.
     */
    override fun getPageName(): String = "NReadHome"

    /**
     * Called from MrcPaidNotActiveDialog. It builds a fixed web address with its source query set
     * to "NReadHomePop", opens it through the scheme router, and logs the click.
     */
    override fun onNaviTo() {
        val url = String.format(
            "https://app.reading-portal.example/static/common-pages/#/my-read-unjoin?hideTitle=true&source=%s",
            "NReadHomePop"
        )
        SchemeJumpUtil.dealSchemeJump(activity, url)
        BuryDataManager.getInstance().eventUb(pageName, "ClickEventPop", pageParamsMap)
    }

    /**
     * After the first resume, coming back to the page refreshes the user state and may reload the
     * feed if stored audio URLs need renewing.
     */
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            return
        }
        requestStateInfo()
        refreshAudioUrlIfNeeded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this, view)
        DurationReporter.getInstance().addOnDurationReportListener(this)
        SystemUtils.initSystemBar(layoutRoot)
        val baseComponent = MainApplication.getInstance().baseComponent
        // Injection must come before attachView because homePresenter is lateinit and stays unset
        // until inject runs.
        baseComponent.inject(this)
        homePresenter.attachView(this)
        // Both banner analytics callbacks copy pageParamsMap at the moment they fire, so they
        // include the latest user-type fields that setBuryData has stored.
        bannerAdapter = CommonBannerAdapter(
            bannerReadingHome, activity, 15, 4.165f,
            8, buryListener = object : OnBannerBuryListener<Banner> {
                override fun buryOnClick(model: Banner?) {
                    BuryDataManager.getInstance().eventUb(
                        pageName, "ClickTopBanner", ArrayMap<String, Any?>().apply {
                            put("Url", model?.url ?: "")
                            putAll(pageParamsMap)
                        }
                    )
                }

                override fun buryOnSelected(url: String?, pos: Int) {
                    BuryDataManager.getInstance().eventUb(
                        pageName, "ShowTopBanner", ArrayMap<String, Any?>().apply {
                            put("Url", url ?: "")
                            putAll(pageParamsMap)
                        }
                    )
                }
            }
        )
        refreshHeader.setBackgroundColor(ContextCompat.getColor(refreshHeader.context, R.color.cylebex_white))
        rvReadingClub.layoutManager = LinearLayoutManager(context)
        adapter = MultiTypeAdapter()
        // Every bean class the presenter may put in a list needs a binder registered before the
        // first data arrives. An unregistered class in the list would have no binder.
        adapter.register(ReadingDividerBean::class.java, ReadingDividerItemDelegate())
        readingLessonBinder = ReadingLessonItemViewBinder(pageName, pageParamsMap)
        EventBus.getDefault().register(readingLessonBinder);
        adapter.register(Lesson::class.java, readingLessonBinder)
        adapter.register(StoryLesson::class.java, ReadingStoryLessonItemBinder(pageName, pageParamsMap))
        adapter.register(UploadNewListItem::class.java, ReadingNewBookThisWeekItemBinder(pageName, pageParamsMap))
        adapter.register(NearUploadWrapBean::class.java, ReadingNewBookRecentlyItemBinder(pageName, pageParamsMap))
        adapter.register(ReadingTitleBean::class.java, ReadingTitleItemViewBinder(pageName, pageParamsMap))
        adapter.register(ReadingSubTitleBean::class.java, ReadingSubTitleItemViewBinder(pageName, pageParamsMap))
        adapter.register(AuthorWrapBean::class.java, ReadingHomeAuthorItemViewBinder(pageName, pageParamsMap))
        adapter.register(Book::class.java, ReadingBookListItemViewBinder(pageName, pageParamsMap))
        adapter.register(ReadingShowAllBean::class.java, ReadingShowAllBookItemViewBinder(pageName, pageParamsMap))
        adapter.items = items
        rvReadingClub.adapter = adapter
        setUpListeners()
        // Runs last, so results coming back from the presenter find the adapter and listeners
        // already set up.
        initData()
    }

    private fun setUpListeners() {
        // Pull-to-refresh starts paging again from page 1 and reloads both the home list and the
        // user state.
        refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            pageNo = 1
            initData()
        }
        // Requests the next "may like" page of 20 items; the result comes back through
        // loadMoreHomeListDataSuccess or loadMoreHomeListDataFail.
        refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            pageNo++
            addRequest(homePresenter.doGetMayLikeList(pageNo, 20))
        }
        val rvRect = Rect()
        rvReadingClub.getHitRect(rvRect)
        rvReadingClub.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = recyclerView.layoutManager as? LinearLayoutManager
                if (lm != null) {
                    val position = lm.findFirstVisibleItemPosition()
                    // The back-to-top button appears only while the list is scrolled past its
                    // first 20 rows and is moving upward. Example: first visible row 25 with dy
                    // -12 shows it; the same row with dy 8, or row 10 scrolling up, hides it.
                    if (position >= 20 && dy < 0) {
                        sclBackTop.visibility = View.VISIBLE
                    } else {
                        sclBackTop.visibility = View.GONE
                    }
                }
            }
        })
        rbtSubject.setOnClickListener {
            context?.let { context ->
                SubjectBookListActivity.startActivity(
                    context,
                    "Top"
                )
                BuryDataManager.getInstance().eventUb(pageName, "ClickTopBL", pageParamsMap)
            }
        }
        rbtHot.setOnClickListener {
            context?.let { context ->
                BuryDataManager.getInstance().eventUb(pageName, "ClickTopHL", pageParamsMap)
                MrcHotListActivity.start(
                    context,
                    "Top"
                )
            }
        }
        rbtAll.setOnClickListener {
            context?.let { context ->
                BuryDataManager.getInstance().eventUb(pageName, "ClickTopAll", pageParamsMap)
                MrcAllBooksActivity.start(
                    context,
                    "",
                    "",
                    "Top"
                )
            }
        }
        rbtBookShelf.setOnClickListener {
            context?.let { context ->
                NewMrcBookShelfActivity.start(
                    context
                )
                BuryDataManager.getInstance().eventUb(pageName, "ClickTopBS", pageParamsMap)
            }
        }
        llSearch.setOnClickListener {
            val intent = Intent(activity, SearchBookActivity::class.java)
            startActivity(intent)
            BuryDataManager.getInstance().eventUb(pageName, "ClickSearch", pageParamsMap)
        }
        // Jumping to row 0 alone would leave the app bar collapsed, so the bar is expanded with
        // animation and any open refresh header or footer is closed.
        sclBackTop.setOnClickListener {
            rvReadingClub.scrollToPosition(0)
            appBar.setExpanded(true, true)
            refreshLayout.closeHeaderOrFooter()
            BuryDataManager.getInstance().eventUb(pageName, "ClickBackTop", pageParamsMap)
        }
        clTime.setOnClickListener {
            MyListenDataActivity.start(it.context, isPaidUser)
            BuryDataManager.getInstance().eventUb(pageName, "ClickData", pageParamsMap)
        }
        itvBack.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Stops the refresh spinner and clears any "no more data" state so load-more works again. A
     * null list leaves the current feed as it is.
     */
    override fun refreshHomeListData(tempList: MutableList<Any>?) {
        refreshLayout.finishRefresh()
        refreshLayout.resetNoMoreData()
        if (tempList != null) {
            adapter.items = tempList
            adapter.notifyDataSetChanged()
        }
    }

    override fun reportAllReadingTime(readingTimeData: ReadingTimeData) {
        // A callback can arrive after the fragment has left its activity; it then does nothing.
        if (activity == null) {
            return
        }
        tvTimeToday.text = readingTimeData.time.toReadingDurationStr()
        tvTimeTotal.text = readingTimeData.totalTime.toReadingDurationStr()
    }

    /**
     * Rebuilds the page analytics fields from the user state, then logs a screen view with them.
     * Known user types map to fixed labels, an unknown type passes through as it is, and null
     * becomes an empty string.
     */
    override fun setBuryData(readingClubHomeStateBean: ReadingClubHomeStateBean) {
        pageParamsMap.clear()
        pageParamsMap.put(
            "Type", when (readingClubHomeStateBean.userType) {
                "paid" -> "NRPaid"
                "unpaid" -> "NRUnPaid"
                "experienceCard" -> "NRExperienced"
                else -> readingClubHomeStateBean.userType ?: ""
            }
        )
        // Uses the calibrated clock, and equality with the deadline already counts as "Expired".
        pageParamsMap.put(
            "Validity",
            if (TimeCalibrator.getInstance()
                    .getCurrentTime() >= readingClubHomeStateBean.deadline
            ) "Expired" else "Valid"
        )
        pageParamsMap.put("EventStatus", "NotJoinIn")
        val pcOldUserType =
            Preferences.getPcOnlineType()
        // "paid" and "willDated" both count as Paid. Any other type becomes "PreLeads" when the
        // stored PC online type is "unpaid", and "Trial" otherwise.
        pageParamsMap.put(
            "UserStatus", when (readingClubHomeStateBean.userType) {
                "paid", "willDated" -> "Paid"
                else -> if ("unpaid" == pcOldUserType) "PreLeads" else "Trial"
            }
        )
        pageParamsMap.put("Source", "PCTab")
        BuryDataManager.getInstance().screenUb(pageName, pageParamsMap)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The visibility hint can arrive before the view exists, and then the bound views and
        // presenter are not ready.
        if (!isVisibleToUser || view == null) {
            return
        }
        requestStateInfo()
        refreshAudioUrlIfNeeded()
        if (context != null) {
            // For a banner with exactly one page, onPageSelected(0) is called directly.
            if (bannerReadingHome.itemCount == 1) {
                bannerReadingHome.onPageSelected(0)
            }
        }
    }

    override fun shouldPopPunchPoster() {
        // A poster opens only while the page is both visible and resumed, and only for a user who,
        // by the stored flag, has not yet punched.
        if (!userVisibleHint || !isResumed) {
            return
        }
        if (!Preferences.getMrcUserHasPunched()) {
            val ac = activity ?: return
            MrcPunchSuccessActivity.start(ac)
        }
    }

    /**
     * Needs visibility, the resumed state and a non-empty image. The dialog reports back through
     * onNaviTo and onClose on this fragment.
     */
    override fun shouldShowNotActivePoster(punchImage: String) {
        if (!userVisibleHint || !isResumed) {
            return
        }
        if (TextUtils.isEmpty(punchImage)) {
            return
        }
        val dialog = activity?.let { MrcPaidNotActiveDialog(it, punchImage, this) }
        dialog?.show()
        BuryDataManager.getInstance().eventUb(pageName, "ShowEventPop", pageParamsMap)
    }

    /**
     * The guide needs the page to be visible, a stored "shown" flag that is still false, and an
     * app version equal to one fixed string. The flag is saved only when the popup is dismissed.
     */
    override fun showGuide() {
        if (!userVisibleHint) return
        if (Preferences.getBoolean("READING_GUIDE_IS_SHOW", false)) return
        if ("7.1.0" != AppUtils.getInstance().version) return
        if (guidePopWindow == null) {
            val guideView = layoutInflater.inflate(R.layout.view_reading_guide, null)
            guidePopWindow = CustomPopWindow.PopupWindowBuilder(activity)
                .setView(guideView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .enableOutsideTouchableDissmiss(true)
                .setTouchable(true)
                .setOnDissmissListener {
                    Preferences.saveBoolean("READING_GUIDE_IS_SHOW", true)
                    BuryDataManager.getInstance().eventUb(pageName, "ShowRecentGuide", pageParamsMap)
                }
                .create()
                .showAsDropDown(
                    rbtBookShelf, -ScreenUtils.dp2px(42F),
                    -rbtBookShelf.height - ScreenUtils.dp2px(10F), Gravity.START or Gravity.TOP
                )
            // Tapping anywhere on the guide closes it, which also runs the dismiss listener that
            // saves the flag.
            guideView.setOnClickListener {
                guidePopWindow?.popupWindow?.dismiss()
            }
            BuryDataManager.getInstance().eventUb(pageName, "ShowRecentGuide", pageParamsMap)
        }
    }

    /**
     * The first banner image sets the height of the whole banner: it keeps that image's aspect
     * ratio across the screen width minus 15dp on each side. Example: a 1080px screen at density 3
     * leaves 990px, so a 750x300 image gives 300*990/750 = 396px, with integer division
     * truncating.
     */
    override fun updateBanner(banners: MutableList<Banner>?) {
        if (banners.isNullOrEmpty()) return
        GlideApp.with(this)
            .load(banners[0].imageUrl)
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    val bannerWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(15F) * 2
                    val bannerHeight = resource.intrinsicHeight * bannerWidth / resource.intrinsicWidth
                    val layoutParams = bannerReadingHome.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height = bannerHeight
                    layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    bannerReadingHome.layoutParams = layoutParams
                    // The banner pages are filled only after the first image has loaded and the
                    // banner has been resized.
                    bannerAdapter.refreshBanner(banners)
                }
            })
    }

    override fun finishRefresh() {
        refreshLayout.finishRefresh()
    }

    override fun refreshRemindView(isInActivity: Boolean, remindOpen: Boolean) {

    }

    override fun initStateBar(readingClubHomeStateBean: ReadingClubHomeStateBean?) {
        isPaidUser = false
    }

    override fun onClose() {// close alert
        BuryDataManager.getInstance().eventUb(pageName, "CloseEventPop", pageParamsMap)
    }

    /**
     * Each request goes through addRequest.
     */
    private fun requestStateInfo() {
        addRequest(homePresenter.doGetStateInfo())
    }

    /**
     * When the stored flag says audio URLs need renewing, paging restarts and the home list is
     * requested again with the true argument.
     */
    private fun refreshAudioUrlIfNeeded() {
        if (Preferences.needRefreshAudioUrl()) {
            pageNo = 1
            addRequest(homePresenter.doGetHomeList(true))
        }
    }

    override fun report(responseInfo: PunchResponseInfo) {
    }

    companion object
}
