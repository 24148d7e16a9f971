/*
 * Shows a horizontally scrolling list of course cards for one month age, grouped into modules,
 * with a navigation bar that follows the scroll position and can also jump the list to a module.
 * The month age, preview level and experience flag come in through newInstance and are read in
 * onCreate. onViewCreated binds the views, injects and attaches the presenter, and builds the
 * adapter. Each onResume asks the presenter for the list, and the presenter answers through
 * getMonthAgeListSuccess with the items and two index maps. That callback diffs the items into the
 * adapter and stores the maps for navigation sync; on the first load only, it scrolls back to the
 * card holding the last clicked content.
 */
package com.cylebex.enlighten.fragment.courses.core.monthage.mode

import android.animation.AnimatorSet
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.core.VideoGuideActivity
import com.cylebex.enlighten.activity.courses.core.monthage.MonthAgeListActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.ArtLockBean
import com.cylebex.enlighten.bean.MonthAgeCategoryBean
import com.cylebex.enlighten.bean.ReadingThemeBean
import com.cylebex.enlighten.bean.SpecialDevelopmentBean
import com.cylebex.enlighten.bean.ThemeBean
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.fragment.courses.core.WordCardKtToJavaFragment
import com.cylebex.enlighten.fragment.courses.core.monthage.MonthAgeListFragment
import com.cylebex.enlighten.itemview.monthage.ArtLockItemViewBinder
import com.cylebex.enlighten.itemview.monthage.CardType2ItemViewBinder
import com.cylebex.enlighten.itemview.monthage.CardTypeSpecialItemViewBinder
import com.cylebex.enlighten.itemview.monthage.CategoryItemViewBinder
import com.cylebex.enlighten.itemview.monthage.ReadingItemViewBinder
import com.cylebex.enlighten.mvp.contract.CourseModeContract
import com.cylebex.enlighten.mvp.presenter.CourseModePresenter
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.view.MonthAgeNavigationView
import javax.inject.Inject

class CourseModeFragment : BaseFragment(), CourseModeContract.View {
    @BindView(R.id.cl_top)
    lateinit var clTop: ConstraintLayout

    /**
     * Set in onViewCreated and released in onDestroyView, so the bound views are only valid
     * between those two calls.
     */
    private var unbinder: Unbinder? = null
    private var monthAge = 0 //当前月龄
    /**
     * Passed to the presenter and to the card binders; for paid users a value below 4 hides the
     * art tab.
     */
    private var monthLevel = 0 //当前月龄可预览阶段
    /**
     * Forwarded unchanged to the reading, theme and special binders.
     */
    private var allExperienceEnd = false

    /**
     * Refreshed on every scroll event; the last visible item, not the first, decides which tab is
     * highlighted.
     */
    private var lastVisiblePosition = 0
    private var firstVisiblePosition = 0
    @BindView(R.id.iv_back_top)
    lateinit var ivBackTop: ImageView

    @BindView(R.id.iv_mode)
    lateinit var ivMode: ImageView

    @BindView(R.id.iv_month_guide)
    lateinit var ivMonthGuide: ImageView

    /**
     * Assigned in initView; the scroll listener, the tab jumps and the restore logic all use it.
     */
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Injected in onViewCreated, which the lifecycle runs before onResume issues the first
     * request.
     */
    @Inject
    lateinit var mPresenter: CourseModePresenter

    @BindView(R.id.rv_month_age_list)
    lateinit var rvMonthAgeList: RecyclerView

    @BindView(R.id.view_navi)
    lateinit var viewNavi: MonthAgeNavigationView

    private var animatorSet: AnimatorSet? = null
    private val topOffset = ScreenUtils.dp2px(50f)

    /**
     * True until the first successful load, so only that load restores the saved scroll position;
     * reloads from later resumes keep where the user is.
     */
    private var firstLoad = true
    private var pcOnlineType: String = ""

    companion object {
        const val PARAM_MONTH_AGE = "param_month_age"
        const val PARAM_MONTH_LEVEL = "param_month_level"
        /**
         * The experience flag uses a literal key that must stay identical to the one read in
         * onCreate.
         */
        fun newInstance(age: Int, level: Int, isExperienceEnd: Boolean): CourseModeFragment {
            val fragment = CourseModeFragment()
            val b = Bundle()
            b.putInt(PARAM_MONTH_AGE, age)
            b.putInt(PARAM_MONTH_LEVEL, level)
            b.putBoolean("is_all_experience_end", isExperienceEnd)
            fragment.arguments = b
            return fragment
        }
    }

    private var sectionOffsets = IntArray(4)

    /**
     * Module key to adapter position, used for tab jumps; it holds only what the presenter
     * reported, so a missing key makes that tab click do nothing.
     */
    private var categoryIndexMap = ArrayMap<String, Int>()
    /**
     * Adapter position to module key; only positions present here change the highlighted tab.
     */
    private val listItemIndexMap = ArrayMap<Int, String>()
    /**
     * Shared by every tracking event and handed to each item binder; it holds Status, Month and
     * PageStatus once initView has run.
     */
    private val trackingParams = ArrayMap<String, Any>()

    private var itemVisibilityMap = ArrayMap<Int, Boolean>()
    /**
     * Last highlighted module, kept so repeated scroll events for the same module skip reselecting
     * it.
     */
    private var currentModuleType = "reading" //当前导航点


    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_month_age_list_course, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fields keep 0, 0 and false.
        arguments?.let {
            monthAge = it.getInt(PARAM_MONTH_AGE)
            monthLevel = it.getInt(PARAM_MONTH_LEVEL)
            allExperienceEnd = it.getBoolean("is_all_experience_end", false)
        }
    }

    override fun onDestroyView() {
        // Detaches the presenter before unbinding, so a late callback is not delivered to views
        // that are being released.
        super.onDestroyView()
        mPresenter.detachView()
        animatorSet?.cancel()
        unbinder?.unbind()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a course screen reloads the list and refreshes
        // card states.
        addRequest(mPresenter.doGetMonthAgeCourseList(monthAge, monthLevel))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound before initView and bindListeners touch them.
        unbinder = ButterKnife.bind(this, view)
        MainApplication.getInstance().baseComponent.inject(this)
        mPresenter.attachView(this)
        // initView must come before bindListeners because the listeners use linearLayoutManager.
        initView()
        bindListeners()
        initData()
    }

    private fun bindListeners() {
        ivMonthGuide.setOnClickListener {
            VideoGuideActivity.start(it.context, monthAge)
            BuryDataManager.getInstance().eventUb(pageName, "ClickMonthIntro", ArrayMap<String, Any>().apply {
                putAll(trackingParams)
                put("TabName", "Music")
            })
        }

        // Asks the parent to switch display mode; if the parent is not a MonthAgeListFragment, the
        // click has no effect.
        ivMode.setOnClickListener {
            (this.parentFragment as? MonthAgeListFragment)?.changeMode(true)
        }
        rvMonthAgeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
                firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                // The back-to-top button appears once the first visible card index is 5 or more;
                // INVISIBLE keeps its layout space.
                if (firstVisiblePosition >= 5) {
                    ivBackTop.visibility = View.VISIBLE
                } else {
                    ivBackTop.visibility = View.INVISIBLE
                }
                // For example, if the last visible position is 7 and listItemIndexMap[7] is
                // "music", the music tab is highlighted.
                updateNaviSelection(lastVisiblePosition)
            }
        })
        // Each tab scrolls the list only when its module key exists in categoryIndexMap, so before
        // data arrives a click does nothing and sends no event; the special tab uses the key
        // "pcCourse" and reports TabName "Expand".
        viewNavi.setOnNaviChangeListener(object : MonthAgeNavigationView.NaviChangerListener {
            override fun changeState(view: View) {
                when (view.id) {
                    R.id.iv_title_play -> {
                        categoryIndexMap["play"]?.let {
                            viewNavi.selectType("play")
                            // Offset 0 places the module's first card at the left edge of the
                            // list.
                            linearLayoutManager.scrollToPositionWithOffset(it, 0)
                            BuryDataManager.getInstance().eventUb(pageName, "ClickModuleTab", ArrayMap<String, Any>().apply {
                                putAll(trackingParams)
                                put("TabName", "Play")
                            })
                        }
                    }
                    R.id.iv_title_reading -> {
                        categoryIndexMap["reading"]?.let {
                            viewNavi.selectType("reading")
                            linearLayoutManager.scrollToPositionWithOffset(it, 0)
                            BuryDataManager.getInstance().eventUb(pageName, "ClickModuleTab", ArrayMap<String, Any>().apply {
                                putAll(trackingParams)
                                put("TabName", "Reading")
                            })
                        }
                    }
                    R.id.iv_title_music -> {
                        categoryIndexMap["music"]?.let {
                            viewNavi.selectType("music")
                            linearLayoutManager.scrollToPositionWithOffset(it, 0)
                            BuryDataManager.getInstance().eventUb(pageName, "ClickModuleTab", ArrayMap<String, Any>().apply {
                                putAll(trackingParams)
                                put("TabName", "Music")
                            })
                        }
                    }
                    R.id.iv_title_art -> {
                        categoryIndexMap["art"]?.let {
                            viewNavi.selectType("art")
                            linearLayoutManager.scrollToPositionWithOffset(it, 0)
                            BuryDataManager.getInstance().eventUb(pageName, "ClickModuleTab", ArrayMap<String, Any>().apply {
                                putAll(trackingParams)
                                put("TabName", "Art")
                            })
                        }
                    }
                    R.id.iv_title_special -> {
                        categoryIndexMap["pcCourse"]?.let {
                            viewNavi.selectType("pcCourse")
                            linearLayoutManager.scrollToPositionWithOffset(it, 0)
                            BuryDataManager.getInstance().eventUb(pageName, "ClickModuleTab", ArrayMap<String, Any>().apply {
                                putAll(trackingParams)
                                put("TabName", "Expand")
                            })
                        }
                    }
                }
            }
        })

        // 返回顶部
        ivBackTop.setOnClickListener {
            //默认回到第三位置
            rvMonthAgeList.scrollToPosition(2)
            // Jumping to position 2 first means the smooth scroll only covers two items, so the
            // animation stays short however far the list was scrolled.
            rvMonthAgeList.smoothScrollToPosition(0)
            // Highlights whichever module position 0 maps to, if any.
            updateNaviSelection(0)
            BuryDataManager.getInstance().eventUb(pageName, "ClickBackLeft", trackingParams)
        }
    }


    /**
     * 滑动同步导航选择导航按钮
     */
    private fun updateNaviSelection(lastVisiblePosition: Int) {
        // Exact position lookup; a position with no entry returns null and leaves the highlight
        // unchanged.
        val pcCourseType = listItemIndexMap[lastVisiblePosition]
        pcCourseType?.let {
            if (it == currentModuleType) return
            currentModuleType = it
            this.viewNavi.selectType(it)
        }
    }


    private fun initData() {

    }


    private fun initView() {
        pcOnlineType = Preferences.getPcOnlineType()
        // Art is hidden for paid users below level 4 and for trial users below month 16 plus one;
        // for example, a trial user at month age 16 sees no art tab.
        if ("paid" == pcOnlineType) {
            trackingParams["Status"] = "Paid"
            if (monthLevel < 4) {
                this.viewNavi.hideArt()
            }
        }
        if ("experienceCard" == pcOnlineType) {
            trackingParams["Status"] = "Trial"
            if (monthAge < 17) {
                this.viewNavi.hideArt()
            }
        }
        trackingParams["Month"] = monthAge
        trackingParams["PageStatus"] = "Module"

        // When the host is another activity, courseIntroList is null and the category binder
        // receives null.
        val monthAgeListActivity = if (context is MonthAgeListActivity) (context as MonthAgeListActivity) else null

        val courseIntroList = monthAgeListActivity?.courseIntroList

        // Reuses the child fragment found by tag, so recreating the view does not add a second
        // copy; commitAllowingStateLoss lets the add go through even after state has been saved.
        val existingWordCardFragment = childFragmentManager.findFragmentByTag("wordCardFragment") as? WordCardKtToJavaFragment
        var wordCardFragment: WordCardKtToJavaFragment = existingWordCardFragment ?: WordCardKtToJavaFragment()
        if (existingWordCardFragment == null) {
            childFragmentManager.beginTransaction().add(wordCardFragment, "wordCardFragment").commitAllowingStateLoss()
        }

        val multiTypeAdapter = MultiTypeAdapter()

        // MultiTypeAdapter picks the binder by the item's class, so each bean type in the list
        // needs a registration here.
        multiTypeAdapter.register(MonthAgeCategoryBean::class.java, CategoryItemViewBinder(pageName, trackingParams, courseIntroList))
        multiTypeAdapter.register(ReadingThemeBean::class.java, ReadingItemViewBinder(monthLevel, allExperienceEnd, pageName, trackingParams)) //阅读
        multiTypeAdapter.register(ThemeBean::class.java, CardType2ItemViewBinder(monthLevel, allExperienceEnd, pageName, trackingParams, wordCardFragment))
        multiTypeAdapter.register(SpecialDevelopmentBean::class.java, CardTypeSpecialItemViewBinder(monthLevel, monthAge, allExperienceEnd, pageName, trackingParams))
        multiTypeAdapter.register(ArtLockBean::class.java, ArtLockItemViewBinder())


        // Horizontal and not reversed, so position 0 is the leftmost card.
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvMonthAgeList.layoutManager = linearLayoutManager
        // No item animator, so diff updates apply without change animations.
        rvMonthAgeList.itemAnimator = null
        rvMonthAgeList.adapter = multiTypeAdapter
    }

    override fun getMonthAgeListSuccess(tempList: List<Any>, categoryIndexMap: ArrayMap<String, Int>, listItemIndexMap: ArrayMap<Int, String>) {
        // The special tab is hidden when the new list has no special development card.
        if (tempList.none { it is SpecialDevelopmentBean }) {
            viewNavi.hideSpecial()
        }
        (rvMonthAgeList.adapter as? MultiTypeAdapter)?.let {
            // The diff is computed against the old items before they are replaced; the items must
            // be set before dispatch so rebinding reads the new data.
            val diffResult = DiffUtil.calculateDiff(CardDiffCallback(it.items, tempList))
            it.items = tempList
            diffResult.dispatchUpdatesTo(it)
        }

        // Copies the maps instead of keeping the presenter's instances, and clears first so keys
        // from the previous load do not remain.
        this.listItemIndexMap.clear()
        this.listItemIndexMap.putAll(listItemIndexMap)
        this.categoryIndexMap.clear()
        this.categoryIndexMap.putAll(categoryIndexMap)

        (this.parentFragment as? MonthAgeListFragment)?.hideSwitchLoading()

        if (!firstLoad) return

        //定位到当前章节>>当前页面>>当前
        val clickMonthAgeType: String? = Preferences.getClickMonthAgeIndex("Module", monthAge)
        // 找到包含上次点击内容的列表项，滚动到该项并返回其位置，未找到时为 0
        val moduleIndex: Int = run cardIndex@{
            if (!(clickMonthAgeType.isNullOrEmpty())) {
                // Cards are scanned in list order and the first match wins; reading cards check
                // their picture book entries, theme cards check contents, then children's
                // contents, then the word card, and special cards check their courses. A match
                // scrolls to that card with a 30 pixel offset.
                for ((index, entity) in tempList.withIndex()) {
                    //阅读
                    if (entity is ReadingThemeBean) {
                        for (item in entity.contents) {
                            for (subItem in item.pictureBooksContents) {
                                if (clickMonthAgeType == subItem._id) {
                                    linearLayoutManager.scrollToPositionWithOffset(index, 30)
                                    return@cardIndex index
                                }
                            }
                        }
                    }

                    if (entity is ThemeBean) {
                        for (item in entity.contents) {
                            if (clickMonthAgeType == item._id) {
                                linearLayoutManager.scrollToPositionWithOffset(index, 30)
                                return@cardIndex index
                            }
                        }

                        for (item in entity.children) {
                            for (subItem in item.contents) {
                                if (clickMonthAgeType == subItem._id) {
                                    linearLayoutManager.scrollToPositionWithOffset(index, 30)
                                    return@cardIndex index
                                }
                            }
                        }


                        if (clickMonthAgeType == entity.wordCards?._id) {
                            linearLayoutManager.scrollToPositionWithOffset(index, 30)
                            return@cardIndex index
                        }


                        if (clickMonthAgeType == entity.wordCards?._id) {
                            linearLayoutManager.scrollToPositionWithOffset(index, 30)
                            return@cardIndex index
                        }
                    }

                    //专项发展
                    if (entity is SpecialDevelopmentBean) {
                        for (item in entity.course) {
                            if (clickMonthAgeType == item._id) {
                                linearLayoutManager.scrollToPositionWithOffset(index, 30)
                                return@cardIndex index
                            }
                        }
                    }
                }
            }
            return@cardIndex 0
        }
        //高亮导航按钮
        //定位模块
        for (key in listItemIndexMap.keys) {
            if (moduleIndex <= key) {
                updateNaviSelection(key)
                break
            }
        }
        // Cleared only after a successful load, so a failed first request still allows the restore
        // on the next success.
        firstLoad = false
    }

    override fun getMonthAgeListFail() {
    }


    /**
     * Page name attached to every tracking event sent from this screen.
     */
    override fun getPageName(): String = "PCMonthContent"

    /**
     * Diff callback in which any two items of the same class count as the same item, and equals
     * decides whether that item's content changed; for example, swapping one ThemeBean for an
     * unequal ThemeBean at the same position is reported as a change, not as a move.
     */
    class CardDiffCallback(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            return old::class.java.name == new::class.java.name
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            return old == new
        }
    }

    /**
     * Reports the screen view with the shared tracking params.
     */
    override fun pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(pageName, trackingParams)
    }
}
