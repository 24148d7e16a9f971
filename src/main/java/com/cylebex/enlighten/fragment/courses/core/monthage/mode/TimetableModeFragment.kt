/*
 * Shows one month age's course timetable as a horizontal list, with one item list per category key
 * chosen from a top navigation bar. onCreate reads the month age, level and experience flag from
 * the arguments. onViewCreated binds the views, injects and attaches the presenter, builds the
 * adapter and wires the listeners. Every onResume asks the presenter for the list again. The
 * presenter answers through getTimetableListSuccess, which refills categoryDataMap and shows the
 * list for selectedCategory, and later tab switches read from that same map. On the first
 * successful load only, a stored id picks the tab and the item to scroll to.
 */
package com.cylebex.enlighten.fragment.courses.core.monthage.mode

import android.animation.AnimatorSet
import android.graphics.Color
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.core.VideoGuideActivity
import com.cylebex.enlighten.activity.courses.core.monthage.MonthAgeListActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.MonthAgeWeekPlayBean
import com.cylebex.enlighten.bean.ReadingContentBean
import com.cylebex.enlighten.bean.SpecialDevelopmentBean
import com.cylebex.enlighten.bean.ThemeBean
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.fragment.courses.core.WordCardKtToJavaFragment
import com.cylebex.enlighten.fragment.courses.core.monthage.MonthAgeListFragment
import com.cylebex.enlighten.itemview.monthage.CardTypeSpecialItemViewBinder
import com.cylebex.enlighten.itemview.monthage.week.WeekCardItemViewBinder
import com.cylebex.enlighten.itemview.monthage.week.WeekPlayItemViewBinder
import com.cylebex.enlighten.itemview.monthage.week.WeekReadingItemViewBinder
import com.cylebex.enlighten.mvp.contract.TimetableModeContract
import com.cylebex.enlighten.mvp.presenter.TimetableModePresenter
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.view.MonthAgeWeekNavigationView
import javax.inject.Inject

class TimetableModeFragment : BaseFragment(), TimetableModeContract.View {
    private var unbinder: Unbinder? = null
    /**
     * Read from the arguments in onCreate and passed to the presenter request, the card binder,
     * the guide video and the stored-id lookup.
     */
    private var monthAge = 0

    @BindView(R.id.navigation_top)
    lateinit var navigationTop: MonthAgeWeekNavigationView
    @BindView(R.id.iv_month_guide)
    lateinit var ivMonthGuide: ImageView
    @BindView(R.id.iv_mode)
    lateinit var ivMode: ImageView
    @BindView(R.id.iv_back_top)
    lateinit var ivBackTop: ImageView
    @BindView(R.id.rv_month_age_list)
    lateinit var rvMonthAgeList: RecyclerView

    @Inject
    lateinit var mPresenter: TimetableModePresenter


    /**
     * Read from the arguments and passed to every item binder when initView builds the adapter.
     */
    var isAllExperienceEnd = false
    /**
     * True until the first successful load has run the stored-id scroll, so later reloads from
     * onResume keep the user's tab and position.
     */
    private var firstLoad = true
    /**
     * Filled from Preferences in initView. Only "paid" and "experienceCard" add a Status entry to
     * the tracking parameters.
     */
    var pcOnlineType: String = ""
    /**
     * Public so other code can assign it. It is only cancelled here, in onDestroyView.
     */
    var animatorSet: AnimatorSet? = null

    private var weekSizes = IntArray(4)

    //保存数据
    var categoryDataMap: ArrayMap<Int, List<Any>> = ArrayMap()
    private val categoryNames = ArrayMap<Int, String>()
    /**
     * The same map instance is passed to every item binder and used for page and click events.
     * Per-event extras are added to copies, but "Week" is written into this map directly.
     */
    private val trackingParams = ArrayMap<String, Any>()


    private var categoryFlags = ArrayMap<Int, Boolean>()

    /**
     * Key into categoryDataMap. It starts at 1 and changes when the navigation bar reports a new
     * tab.
     */
    private var selectedCategory: Int = 1

    lateinit var linearLayoutManager: LinearLayoutManager

    private var firstVisiblePosition: Int = 0
    private var lastVisiblePosition: Int = 0
    private var monthLevel: Int = 0


    /**
     * Used as the page name in tracking calls and passed to each item binder.
     */
    override fun getPageName(): String = "PCMonthContent"

    override fun pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(pageName, trackingParams)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // getInt returns 0 when a key is missing, so a fragment created without newInstance
            // requests month age 0 and level 0.
            monthAge = arguments.getInt(PARAM_MONTH_AGE)
            monthLevel = arguments.getInt(PARAM_MONTH_LEVEL)
            // This key string must match the one written in newInstance.
            isAllExperienceEnd = arguments.getBoolean("is_all_experience_end", false)
        }
    }

    /**
     * The presenter is detached and the running animation cancelled before ButterKnife unbinds the
     * views, so neither should touch views after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
        animatorSet?.cancel()
        if (unbinder != null) {
            unbinder!!.unbind()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coming back to the page reloads the
        // timetable.
        addRequest(mPresenter.doGetTimetableList(monthAge, monthLevel))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound before initView, which sets up rvMonthAgeList.
        unbinder = ButterKnife.bind(this, view)
        // Injection must come before attachView, because mPresenter is lateinit and would throw if
        // read before it is set.
        MainApplication.getInstance().baseComponent.inject(this)
        mPresenter.attachView(this)
        initView()
        bindListeners()
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_month_age_list_time_table, container, false)
    }


    fun initView() {
        pcOnlineType = Preferences.getPcOnlineType()
        if ("paid" == pcOnlineType) {
            // If the type is neither "paid" nor "experienceCard", no Status entry is added.
            trackingParams["Status"] = "Paid"//是付费用户
        }
        if ("experienceCard" == pcOnlineType) {
            trackingParams["Status"] = "Trial"//体验卡用户
        }
        trackingParams["Month"] = monthAge
        trackingParams["PageStatus"] = "Schedule"//时间表模式

        if (context is MonthAgeListActivity) {
            (context as MonthAgeListActivity).courseIntroList
        }
        // A word card fragment left by an earlier view is reused by its tag, so recreating the
        // view does not add a second one.
        val existingWordCardFragment = childFragmentManager.findFragmentByTag("wordCardFragment") as? WordCardKtToJavaFragment
        val wordCardKtToJavaFragment = existingWordCardFragment ?: WordCardKtToJavaFragment()
        if (existingWordCardFragment == null) {
            // Added without a container view. commitAllowingStateLoss lets the commit go through
            // even after the state has been saved.
            childFragmentManager.beginTransaction().add(wordCardKtToJavaFragment, "wordCardFragment").commitAllowingStateLoss()
        }
        val adapter = MultiTypeAdapter()
        // Each bean class gets its own binder, and all binders share the level, the experience
        // flag, the page name and the tracking map.
        adapter.register(ReadingContentBean::class.java, WeekReadingItemViewBinder(monthLevel, isAllExperienceEnd, pageName, trackingParams))
        adapter.register(MonthAgeWeekPlayBean::class.java, WeekPlayItemViewBinder(monthLevel, isAllExperienceEnd, pageName, trackingParams))
        adapter.register(ThemeBean::class.java, WeekCardItemViewBinder(monthLevel, isAllExperienceEnd, pageName, trackingParams, wordCardKtToJavaFragment))
        adapter.register(SpecialDevelopmentBean::class.java, CardTypeSpecialItemViewBinder(monthLevel, monthAge, isAllExperienceEnd, pageName, trackingParams))
        // Horizontal and not reversed, so position 0 is the left end.
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvMonthAgeList.layoutManager = linearLayoutManager
        // No item animator, so list swaps are not animated.
        rvMonthAgeList.itemAnimator = null
        rvMonthAgeList.adapter = adapter
    }

    /**
     * 按钮事件
     */
    private fun bindListeners() {
        //月龄介绍
        ivMonthGuide.setOnClickListener { view ->
            VideoGuideActivity.start(view.context, monthAge)
            // The shared tracking map is copied before "TabName" is added, so the copy does not
            // change the shared map.
            BuryDataManager.getInstance().eventUb(pageName, "ClickMonthIntro", ArrayMap<String, Any>().apply {
                putAll(this@TimetableModeFragment.trackingParams)
                put("TabName", "Music")
            })
        }
        //切换至详细模式
        ivMode.setOnClickListener { view ->
            val parentFragment = parentFragment
            // Only a MonthAgeListFragment parent is told to change mode. With any other parent the
            // click does nothing.
            if (parentFragment != null && parentFragment is MonthAgeListFragment) {
                parentFragment.changeMode(false)
            }
        }

        rvMonthAgeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()//获取最后一个可见view的位置
                firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()//获取第一个可见view的位置
                // The back-to-start button appears once the first visible index reaches 5. For
                // example, index 4 keeps it INVISIBLE, which still holds its layout space, and
                // index 5 shows it.
                if (firstVisiblePosition >= 5) {
                    ivBackTop.visibility = View.VISIBLE
                } else {
                    ivBackTop.visibility = View.INVISIBLE
                }
            }
        })
        //切换至顶部
        ivBackTop.setOnClickListener {
            // Jumping to position 1 first means the smooth scroll only animates across one item,
            // however far the list had been scrolled.
            rvMonthAgeList.scrollToPosition(1)
            rvMonthAgeList.smoothScrollToPosition(0)
            BuryDataManager.getInstance().eventUb(pageName, "ClickBackLeft", trackingParams)
        }
        navigationTop.setOnNaviChangeListener(object : MonthAgeWeekNavigationView.NaviChangerListener {
            override fun changeState(backgroundColor: String, index: Int) {
                //切换
                changeCategoryType(index)
                // Color.parseColor throws IllegalArgumentException if the navigation bar passes a
                // color string it cannot parse.
                rvMonthAgeList.setBackgroundColor(Color.parseColor(backgroundColor))
            }

        })

    }

    /**
     * index  第几个 tab
     */
    fun changeCategoryType(index: Int) {
        // Called from the navigation listener. It switches the list to the data stored under
        // index, which must be a key used in categoryDataMap.
        selectedCategory = index
        // Written into the shared map, so "Week" stays in every later event that uses
        // trackingParams.
        trackingParams["Week"] = index
        BuryDataManager.getInstance().eventUb(pageName, "ClickWeekTab", ArrayMap<String, Any>().apply {
            putAll(this@TimetableModeFragment.trackingParams)
            put("WhichWeek", selectedCategory)
        })
        val objs = categoryDataMap[selectedCategory]
        val adapter = rvMonthAgeList.adapter
        if (adapter != null && adapter is MultiTypeAdapter) {
            // A key with no data shows an empty list instead of failing.
            adapter.items = objs ?: emptyList()
            adapter.notifyDataSetChanged()
            // A new tab always starts at the left end.
            rvMonthAgeList.scrollToPosition(0)
        }
    }


    override fun getTimetableListSuccess(tempMap: ArrayMap<Int, List<Any>>) {

        // The existing map is cleared and refilled rather than replaced, so its contents are
        // always the latest response.
        categoryDataMap.clear()
        categoryDataMap.putAll(tempMap)
        // With no list under key 5, the special course tab is hidden from the navigation bar.
        if (categoryDataMap[5] == null) {
            //特殊课程 不存在
            navigationTop.hideSpecial()
        }
        // Shows the tab chosen last, or tab 1 before any choice. Unlike changeCategoryType, this
        // does not scroll back to 0.
        val objs = categoryDataMap[selectedCategory]
        val adapter = rvMonthAgeList.adapter
        if (adapter != null && adapter is MultiTypeAdapter) {
            adapter.items = objs ?: emptyList()
            adapter.notifyDataSetChanged()
        }
        categoryNames.clear()
        categoryNames.putAll(categoryNames)
        //关闭切换的loading
        val parentFragment = parentFragment
        if (parentFragment != null && parentFragment is MonthAgeListFragment) {
            // Only a MonthAgeListFragment parent has its switch loading hidden.
            parentFragment.hideSwitchLoading()
        }
        //需要等到列表加载完成之后再做判断
        if (firstLoad) {
            // Looks up the id stored for "Schedule" mode and this month age. A null or empty
            // result skips the search.
            val clickMonthAgeIndex = Preferences.getClickMonthAgeIndex("Schedule", monthAge)

            // If nothing matches, the defaults select tab 1 at position 0.
            var scrollPosition = 0
            var scrollType = 1

            if (!clickMonthAgeIndex.isNullOrEmpty()) {
                var itemBreak = false
                // Keys are walked in the map's iteration order, and the first matching item in
                // that order wins.
                for (key in categoryDataMap.keys) {
                    if (itemBreak) {
                        break
                    }
                    val contentList = categoryDataMap[key]
                    if (contentList != null) {
                        contentList.forEachIndexed { index, obj ->
                            // stop at the first match
                            if (itemBreak) {
                                // This only skips the current element. forEachIndexed still visits
                                // the rest of the list doing nothing, and the outer break then
                                // stops at the next key.
                                return@forEachIndexed
                            }
                            //具体课程
                            if (obj is ReadingContentBean) {
                                // return@breaker leaves the run block, which ends the inner
                                // forEach at the first matching id.
                                run breaker@{
                                    obj.pictureBooksContents.forEach {
                                        if (clickMonthAgeIndex == it._id) {
                                            itemBreak = true
                                            scrollType = key
                                            scrollPosition = index
                                            return@breaker
                                        }
                                    }
                                }
                            } else if (obj is ThemeBean) {
                                run breaker@{
                                    obj.contents.forEach {
                                        if (clickMonthAgeIndex == it._id) {
                                            itemBreak = true
                                            scrollType = key
                                            scrollPosition = index
                                            return@breaker
                                        }
                                    }
                                    // A theme item matches on one of its contents first, then on
                                    // the id of its word cards if it has any.
                                    val wordCards = obj.wordCards
                                    if (wordCards!=null&&clickMonthAgeIndex==wordCards._id){
                                        itemBreak = true
                                        scrollType = key
                                        scrollPosition = index
                                        return@breaker
                                    }
                                }

                            } else if (obj is MonthAgeWeekPlayBean) {
                                run breaker@{
                                    // A null contents list is skipped, so that item can never
                                    // match.
                                    obj.contents?.forEach {
                                        if (clickMonthAgeIndex == it._id) {
                                            itemBreak = true
                                            scrollType = key
                                            scrollPosition = index
                                            return@breaker
                                        }
                                    }
                                }
                            } else if (obj is SpecialDevelopmentBean) {
                                run breaker@{
                                    obj.course.forEach {
                                        if (clickMonthAgeIndex == it._id) {
                                            itemBreak = true
                                            scrollType = key
                                            scrollPosition = index
                                            return@breaker
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            //选中
            navigationTop.selectType(scrollType)
            // Example: a match at index 2 of key 3's list selects tab 3 and places item 2 at a 30
            // pixel offset from the start of the list.
            linearLayoutManager.scrollToPositionWithOffset(scrollPosition, 30)
            firstLoad = false
        }


    }

    override fun getTimetableListFail() {

    }

    companion object {
        /**
         * The same keys are written by newInstance and read back in onCreate.
         */
        const val PARAM_MONTH_AGE = "param_month_age"
        const val PARAM_MONTH_LEVEL = "param_month_level"

        /**
         *
         * @param age   月
         * @param level   等级
         */
        fun newInstance(age: Int, level: Int, isAllExperienceEnd: Boolean): TimetableModeFragment {

            // The values are put in the arguments bundle, so onCreate can read them again when the
            // fragment is recreated.
            val fragment = TimetableModeFragment()
            val args = Bundle()
            args.putInt(PARAM_MONTH_AGE, age)
            args.putInt(PARAM_MONTH_LEVEL, level)
            args.putBoolean("is_all_experience_end", isAllExperienceEnd)
            fragment.arguments = args
            return fragment
        }
    }
}
