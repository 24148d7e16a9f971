/*
 * Drives the mall home screen, which has two parts: a multi-type list in rvTop and a ViewPager2
 * with one page per category. rvTop holds campaign items, banners, titles, recommendation and
 * choice sections, and a category tab strip. Mall data, restored from the cached JSON or delivered
 * to getMallBeanSuccess, is stored in mallBeans and categories, sorted by the shared
 * mallTabSortWay, and pushed into both adapters through updateContentList using DiffUtil. The tab
 * strip and the pager are kept in step through selectedCategoryId, currentPosition and the
 * manualSelection flag. A flash-sale reservation stores the item in pendingReserveItem and checks
 * calendar permission first. Every permission outcome then calls presenter.addReserve, and only a
 * grant also adds a calendar event.
 */
package com.cylebex.enlighten.fragment.mall

import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.HomeActivityNew
import com.cylebex.enlighten.activity.mall.MallSearchActivity
import com.cylebex.enlighten.adapter.HotSearchKeyBulletAdapter
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.EcHomeInfo
import com.cylebex.enlighten.bean.GoodBannerBean
import com.cylebex.enlighten.bean.GoodBlankBean
import com.cylebex.enlighten.bean.GoodCategoryItemBean
import com.cylebex.enlighten.bean.GoodCategoryTabBean
import com.cylebex.enlighten.bean.GoodChoiceItemBean
import com.cylebex.enlighten.bean.GoodChoiceSectionBean
import com.cylebex.enlighten.bean.GoodCpsItemBean
import com.cylebex.enlighten.bean.GoodCpsTitleBean
import com.cylebex.enlighten.bean.GoodModuleTitleBean
import com.cylebex.enlighten.bean.GoodRecommendItemBean
import com.cylebex.enlighten.bean.GoodRecommendSectionBean
import com.cylebex.enlighten.bean.Product
import com.cylebex.enlighten.bean.SearchHotKeyItem
import com.cylebex.enlighten.databinding.FragmentMallBinding
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.itemview.mall.BlankViewBinder
import com.cylebex.enlighten.itemview.mall.GoodBannerViewBinder
import com.cylebex.enlighten.itemview.mall.GoodChoiceSectionViewBinder
import com.cylebex.enlighten.itemview.mall.GoodCpsBannerItemViewBinder
import com.cylebex.enlighten.itemview.mall.GoodCpsItemViewBinder
import com.cylebex.enlighten.itemview.mall.GoodHotItemViewBinder
import com.cylebex.enlighten.itemview.mall.GoodHotTitleViewBinder
import com.cylebex.enlighten.itemview.mall.GoodInstantBuyTitleViewBinder
import com.cylebex.enlighten.itemview.mall.GoodItemViewBinder
import com.cylebex.enlighten.itemview.mall.GoodSectionViewBinder
import com.cylebex.enlighten.itemview.mall.GoodsListViewBinder
import com.cylebex.enlighten.mvp.contract.MallContract
import com.cylebex.enlighten.mvp.contract.MallPresenter
import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter
import com.cylebex.enlighten.util.CalendarReminderUtils
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.SimpleDiffCallback
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.appendQueryStr
import com.cylebex.enlighten.util.bold
import com.cylebex.enlighten.util.mallTabSortWay
import com.cylebex.enlighten.util.normal
import com.cylebex.enlighten.util.sortWithHigher
import com.cylebex.enlighten.util.sortWithLower
import com.cylebex.enlighten.util.toMessageCount
import com.cylebex.enlighten.view.CustomPopWindow
import kotlin.math.abs
import kotlin.math.roundToInt

class MallFragment : BaseFragment(), MallContract.View, OnMallOperateListener {

    /**
     * The sort popup while it is on screen; onPopupDismissed sets it back to null and sortBy
     * dismisses it.
     */
    private var popWindow: CustomPopWindow? = null

    private lateinit var binding: FragmentMallBinding

    /**
     * Adapter for rvTop. updateContentList replaces its items as a whole, while the countdown and
     * reserve callbacks change beans inside it in place.
     */
    private val adapter = MultiTypeAdapter()

    /**
     * attachView runs when the presenter is first created; onCreateView touches it first, so in
     * practice it attaches there, and attachView is then called on it once more.
     */
    private val presenter: MallPresenter by lazy {
        MallPresenter().also { it.attachView(this) }
    }

    override fun getPageName(): String = "Mall"
    /**
     * Each category's products list as received, keyed by mallCategoryId and stored before the
     * sort step reassigns cat.products; sortBy("hot") puts these lists back.
     */
    private var productsByCategory = hashMapOf<Long, List<Product>>()
    private var hotSearchKeys: List<SearchHotKeyItem>? = null
    /**
     * Ensures the loading indicator is shown at most once, on the first resume, and only when no
     * cached data was restored.
     */
    private var firstLoad = true
    /**
     * Items for the upper list from the last getMallBeanSuccess; updateContentList places them
     * ahead of the category tab bean.
     */
    private var mallBeans: List<Any>? = arrayListOf()
    private var categories: List<GoodCategoryItemBean>? = arrayListOf()
    /**
     * Null until the first content build, where updateContentList falls back to the first
     * category's id.
     */
    private var selectedCategoryId: Long? = null
    private var hasCachedData = false
    private var orderUrl: String? = null
    /**
     * Last position applied by onUpdateCategoryTitle; onPageSelected snaps the pager back here
     * when a selection was not marked manual.
     */
    private var currentPosition = 0
    /**
     * True only while more than one hot search keyword is shown, so the flipper has something to
     * rotate.
     */
    private var searchKeyFlippable = false
    /**
     * Read by the app bar offset listener to decide whether vBackTop fades with scrolling or stays
     * opaque.
     */
    private var showBanner = false
    /**
     * Cleared in onPause. While it is false, the next updateContentList sets the pager items
     * without diffing and sets it back to true.
     */
    private var isPageActive = true
    /**
     * Item the user asked to reserve; the permission callbacks read it after
     * checkCalendarPermissions answers.
     */
    private var pendingReserveItem: GoodCpsItemBean? = null
    private val dynPermissionPresenter: DynPermissionPresenter by lazy { DynPermissionPresenter() }
    /**
     * Created in onCreateView; onUpdateCategoryTitle reads its sectionRecyclerView, so it must not
     * run before onCreateView.
     */
    lateinit var innerTabViewBinder: GoodSectionViewBinder
    /**
     * Marks the next pager selection as user-driven, either a swipe or a tab tap; onPageSelected
     * consumes and clears it.
     */
    private var manualSelection = false

    /**
     * Inflated on first use with no parent. The group listener maps the checked button to a sort
     * key, for example rb_sort_with_lower_price to "lower", and passes it to sortBy.
     */
    private val sortView: View by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.view_product_sort, null)
            .apply {
                val rgProductSort = findViewById<RadioGroup>(R.id.rg_product_sort)
                rgProductSort.setOnCheckedChangeListener { group, checkId ->
                    if (checkId == hotRadioButton.id) {
                        sortBy("hot")
                    } else if (checkId == lowerPriceRadioButton.id) {
                        sortBy("lower")
                    } else if (checkId == higherPriceRadioButton.id) {
                        sortBy("higher")
                    }
                }
            }
    }
    /**
     * Each of the three buttons is looked up in sortView on first access, so touching any of them
     * inflates sortView.
     */
    private val hotRadioButton: RadioButton by lazy {
        sortView.findViewById<RadioButton>(R.id.rb_sort_with_hot)
    }
    private val lowerPriceRadioButton: RadioButton by lazy {
        sortView.findViewById<RadioButton>(R.id.rb_sort_with_lower_price)
    }
    private val higherPriceRadioButton: RadioButton by lazy {
        sortView.findViewById<RadioButton>(R.id.rb_sort_with_higher_price)
    }

    override fun getContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here and is read throughout onCreateView, so it must be set by the
        // time the base onCreateView returns.
        binding = FragmentMallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // dynamic permissions control
        dynPermissionPresenter.attachView(this)
        presenter.attachView(this)

        // One bean type is bound two ways: the linker picks GoodCpsBannerItemViewBinder when
        // item.type is "banner" and GoodCpsItemViewBinder for any other value, including null.
        adapter.register(GoodCpsItemBean::class)
            .to(
                GoodCpsItemViewBinder(this), //0
                GoodCpsBannerItemViewBinder(this) //1
            )
            .withKotlinClassLinker { _, item ->
                if (item.type == "banner") GoodCpsBannerItemViewBinder::class else GoodCpsItemViewBinder::class
            }
        adapter.register(GoodCpsTitleBean::class.java, GoodInstantBuyTitleViewBinder())
        // The banner binder needs the activity; if the fragment has no activity at this point,
        // GoodBannerBean is left unregistered.
        activity?.let { adapter.register(GoodBannerBean::class.java, GoodBannerViewBinder(it, this)) }
        adapter.register(GoodModuleTitleBean::class.java, GoodHotTitleViewBinder())
        adapter.register(GoodRecommendSectionBean::class.java, GoodHotItemViewBinder(this))
        adapter.register(Product::class.java, GoodItemViewBinder(this))
        adapter.register(GoodChoiceSectionBean::class.java, GoodChoiceSectionViewBinder(this))
        // An empty scroll listener; the section binder receives it but it reacts to nothing.
        val tabOnScrollListener = object : RecyclerView.OnScrollListener() {}
        innerTabViewBinder = GoodSectionViewBinder(this, tabOnScrollListener)
        adapter.register(GoodCategoryTabBean::class.java, innerTabViewBinder)
        adapter.register(GoodBlankBean::class.java, BlankViewBinder())

        // 根据status bar的高度动态设置标题栏的上边距和toolbar的高度
        (binding.rlTitleContainer.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            ScreenUtils.getStatusBarHeight()
        (binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams).height =
            ScreenUtils.dp2px(123f) + ScreenUtils.getStatusBarHeight()


        // With no item animator, the per-tick notifyItemChanged and the notifyDataSetChanged calls
        // redraw rows without change animations.
        binding.rvTop.layoutManager = LinearLayoutManager(context)
        binding.rvTop.setHasFixedSize(true)
        binding.rvTop.itemAnimator = null
        binding.rvTop.adapter = adapter

        // Fades vBackTop in as the app bar collapses, but only when a banner is shown.
        binding.appBarTop.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
            if (showBanner) {

                // 顶部背景图片的高度
                val heightImageBackground = ScreenUtils.getScreenWidth() / 1.8473f +
                        ScreenUtils.dp2px(24f)

                // title区域的高度
                val heightToolBar =
                    ScreenUtils.dp2px(82f) + ScreenUtils.getStatusBarHeight()
                // This is the scroll distance over which the fade runs. Example at density 3, with
                // a 1080-pixel screen and a 72-pixel status bar: background 1080/1.8473 + 72 ≈
                // 656.6, title 246 + 72 = 318, giving max ≈ 339; an offset of -170 then gives
                // alpha ≈ 0.50.
                val maxDeltaOffset =
                    (heightImageBackground - heightToolBar).roundToInt()

                val curDeltaOffset = abs(offset)
                val alpha =
                    curDeltaOffset.toFloat() / maxDeltaOffset.toFloat()
                // Clamps the alpha to 1 once the scroll passes maxDeltaOffset.
                binding.vBackTop.alpha = if (alpha >= 1f) 1f else alpha
            } else {
                binding.vBackTop.alpha = 1f
            }
        })
        // The pager's adapter holds GoodCategoryItemBean pages, so its item order matches
        // categories.
        binding.vpBottomGoods.offscreenPageLimit = 1
        binding.vpBottomGoods.adapter = MultiTypeAdapter().apply {
            register(GoodCategoryItemBean::class.java, GoodsListViewBinder(this@MallFragment))
        }
        binding.vpBottomGoods.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Any scroll-state change, whether drag, settle or idle, marks the next selection as
            // user-driven.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // 由page的滑动带出的表示tab的改变
                manualSelection = true
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // On a manual selection, the tabs follow the pager to the new page.
                if (manualSelection) {
                    onUpdateCategoryTitle(position)
                    manualSelection = false
                } else {
                    // Any selection not preceded by a scroll-state change or by onCategoryClicked
                    // is forced back to currentPosition. For example, with currentPosition 2, a
                    // selection of page 0 sets the pager back to 2 and re-marks tab 2.
                    binding.vpBottomGoods.setCurrentItem(currentPosition, false)
                    onUpdateCategoryTitle(currentPosition)
                }
            }
        })
        binding.tvOrder.setOnClickListener { onOrderClick(this, it) }
        // The cart icon and its count badge both open the cart.
        listOf(binding.tvCart, binding.tvCartCount).forEach { tv ->
            tv.setOnClickListener { onCartClick(this, it) }
        }
        binding.tvFav.setOnClickListener { onFavouriteClick(this, it) }
        // The search box and the rotating keyword view both open search, through openSearch.
        listOf(binding.clSearchContainer, binding.bvSearchKey).forEach { v ->
            v.setOnClickListener { onSearchViewClick(this, binding, it) }
        }
        binding.bvSearchKey.setOnBulletinItemClickListener { onSearchBulletinItemClick(this, binding, it) }
        // Restores the last cached home data so the page can render before the network answers. A
        // JSON parse error, a cast failure or a missing host activity lands in the catch block and
        // leaves hasCachedData false.
        try {
            hasCachedData = if (!TextUtils.isEmpty(Preferences.getMallTabCacheData())) {
                val mallHomeInfo = Gson().fromJson<EcHomeInfo>(
                    Preferences.getMallTabCacheData(),
                    object : TypeToken<EcHomeInfo>() {}.type
                )
                (activity as HomeActivityNew).dealEcHomeInfo(mallHomeInfo, pageName)
                // Marks the cache as restored, so onResume skips the loading indicator.
                true
            } else {
                false
            }

        } catch (e: Exception) {
            hasCachedData = false
            e.printStackTrace()
        }
        return view
    }

    /**
     * orderUrl stays null until getMallBeanSuccess has run.
     */
    fun onOrderClick(mallFragment: MallFragment, view: View) {
        buryOnClickOrder()
        SchemeJumpUtil.dealSchemeJump(mallFragment.activity, orderUrl)
    }

    private fun onCartClick(mallFragment: MallFragment, view: View) {
        // Logs the cart click through bury, then jumps to the shop cart scheme.
        mallFragment.bury("ClickCart", null)
        SchemeJumpUtil.dealSchemeJump(mallFragment.activity, "cylebex://shop/cart")
    }

    private fun onFavouriteClick(mallFragment: MallFragment, view: View) {
        // Logs the favourites click through bury, then jumps to the shop favourites scheme.
        mallFragment.bury("ClickFavourite", null)
        SchemeJumpUtil.dealSchemeJump(mallFragment.activity, "cylebex://shop/favorite")
    }

    private fun onSearchViewClick(
        mallFragment: MallFragment,
        binding: FragmentMallBinding,
        it: View?
    ) {
        // Both search entry points share openSearch.
        openSearch(binding)
    }

    private fun onSearchBulletinItemClick(
        mallFragment: MallFragment,
        binding: FragmentMallBinding,
        it: Int
    ) {
        openSearch(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the static child-list reference held on GoodsListViewBinder, then detaches the
        // presenter from this view.
        GoodsListViewBinder.currentChildRecyclerView = null
        presenter.detachView()
    }

    override fun onPause() {
        super.onPause()
        // Makes the next updateContentList skip the pager diff, as described at isPageActive.
        isPageActive = false
    }

    /**
     * Each resume requests fresh mall data from the host activity and the cart count from the
     * presenter. The keyword flipper is restarted only when it is visible, currently stopped, and
     * has more than one keyword.
     */
    override fun onResume() {
        super.onResume()
        if (firstLoad && !hasCachedData) {
            showLoading()
            firstLoad = false
        }
        (activity as HomeActivityNew).requestMallData(pageName)
        presenter.getCartCount()
        if (binding.bvSearchKey.visibility == View.VISIBLE
            && !binding.bvSearchKey.isFlipping && searchKeyFlippable
        ) {
            binding.bvSearchKey.startFlipping()
        }
    }

    /**
     * Opens search with the keyword currently shown by the flipper, or with null when the flipper
     * is hidden. It also passes btnConfig.commonDetailPrice from the activity's home info, which
     * may be null.
     */
    private fun openSearch(binding: FragmentMallBinding) {
        bury("ClickSearch", null)
        val keyword = if (binding.bvSearchKey.visibility == View.VISIBLE) {
            binding.bvSearchKey.currentView.findViewById<TextView>(R.id.tv_content).text.toString()
        } else {
            null
        }
        MallSearchActivity.start(
            requireContext(), keyword, (requireActivity() as HomeActivityNew)
                .getEcHomeInfo()?.btnConfig?.commonDetailPrice
        )

        // Afterward, a running flipper is stopped. A stopped flipper is started when
        // searchKeyFlippable is true, and stopped otherwise.
        if (binding.bvSearchKey.visibility == View.VISIBLE) {
            if (binding.bvSearchKey.isFlipping)
                binding.bvSearchKey.stopFlipping()
            else
                if (searchKeyFlippable)
                    binding.bvSearchKey.startFlipping()
                else
                    binding.bvSearchKey.stopFlipping()
        }
    }

    /**
     * bannerUrl is preferred over url whenever it is non-empty, both for the logged Url and for
     * the jump target.
     */
    override fun onCylebexChoiceItemClick(item: GoodChoiceItemBean) {
        val map = ArrayMap<String, Any?>()
        map["Url"] = if (TextUtils.isEmpty(item.bannerUrl)) item.url else item.bannerUrl
        map["ItemName"] = item.productName
        bury("ClickCylebexChoice", map)
        // A "banner" item jumps to its URL; any other type opens the product detail page for
        // productId.
        if (TextUtils.equals(item.type, "banner")) {
            SchemeJumpUtil.dealSchemeJump(
                context,
                if (TextUtils.isEmpty(item.bannerUrl)) item.url else item.bannerUrl
            )
        } else {
            SchemeJumpUtil.dealSchemeJump(context, "cylebex://shop/detail?id=" + item.productId)
        }
    }

    /**
     * Called when the campaign clock ends. Every flash-sale title and item is marked started, each
     * item's isEnd takes isCampaignEnd, and the whole list is redrawn once.
     */
    fun notifyOnCompaignEnd(
        currentTimeStr: String?,
        isCampaignEnd: Boolean,
        isCampaignStart: Boolean
    ) {
        adapter.items.forEach {
            if (it is GoodCpsTitleBean) {
                it.countDownStr = currentTimeStr
                it.isStart = true
            } else if (it is GoodCpsItemBean) {
                it.isEnd = isCampaignEnd
                it.isStart = true
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Called on each clock tick. Every title row gets the new countdown text and is redrawn. An
     * item row is redrawn only when its start or end flags differ from the new ones, which keeps
     * per-tick rebinding to the rows that changed.
     */
    fun notifyOnCompaignGoing(
        currentTimeStr: String?,
        isCampaignEnd: Boolean,
        isCampaignStart: Boolean
    ) {
        // 时间没有走到尽头，去更新一下
        val lstItems = adapter.items
        for (position in lstItems.indices) {
            val item = lstItems[position]
            if (item is GoodCpsTitleBean) {
                item.countDownStr = currentTimeStr
                item.isStart = isCampaignStart
                adapter.notifyItemChanged(position)
            } else if (item is GoodCpsItemBean) {
                if (item.isStart != isCampaignStart
                    || item.isEnd != isCampaignEnd
                ) {
                    item.isStart = isCampaignStart
                    item.isEnd = isCampaignEnd
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * A new popup is built on each tap, but it reuses the same sortView, so the check state
     * persists between openings.
     */
    override fun clickSort(view: ImageView) {
        bury("ClickItemRank", null)
        val popupBuilder = CustomPopWindow.PopupWindowBuilder(context)
        popupBuilder.setView(sortView)
            .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .enableBackgroundDark(true)
            .enableOutsideTouchableDissmiss(true)
            .setTouchable(true)
            .setOnDissmissListener { onPopupDismissed(this) }
        popWindow = popupBuilder.create()
        val filterLocation = IntArray(2)
        view.getLocationInWindow(filterLocation)
        // If the anchor's top plus 127dp still clears the screen height minus 50dp, the popup
        // drops down below it; otherwise it is shifted 151dp up with the upward background.
        // Example at density 3 on a 2340-pixel screen: y = 1700 gives 2081 < 2190, so it opens
        // below; y = 1900 gives 2281, so it opens above.
        if (filterLocation[1] + ScreenUtils.dp2px(127f) < ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(
                50f
            )
        ) {
            popWindow?.showAsDropDown(view)
            val rgProductSort = sortView.findViewById<RadioGroup>(R.id.rg_product_sort)
            rgProductSort.setBackgroundResource(R.drawable.bg_sort_downward)
        } else {
            popWindow?.showAsDropDown(view, 0, -ScreenUtils.dp2px(151f))
            val rgProductSort = sortView.findViewById<RadioGroup>(R.id.rg_product_sort)
            rgProductSort.setBackgroundResource(R.drawable.bg_sort_upward)
        }
    }

    fun onPopupDismissed(mallFragment: MallFragment) {
        // Clearing the reference lets sortBy's dismiss call do nothing once the popup is gone.
        mallFragment.popWindow = null
    }

    /**
     * Entry point for new mall data. It resets manualSelection and stores the banner flag, order
     * URL and beans. It then snapshots and sorts each category's products, syncs the sort buttons,
     * stores categories, refreshes the hot keywords, and rebuilds both lists.
     */
    override fun getMallBeanSuccess(
        mallBean: List<Any>,
        isStart: Boolean,
        isEnd: Boolean,
        currentTimeStr: String?,
        endTimeStamp: Long,
        offset: Long,
        categories: List<GoodCategoryItemBean>?,
        orderUrl: String?,
        showCylebexChoice: Boolean,
        showBanner: Boolean,
        hotSearchKeyWords: List<SearchHotKeyItem>?
    ) {
        manualSelection = false
        this.showBanner = showBanner
        if (showCylebexChoice) {
            showCylebexChoice()
        }
        // The order URL comes from the application's string config with "from=ec" appended; if the
        // config or its URL is null, orderUrl is null.
        this.orderUrl = MainApplication.getInstance().stringConfigBean?.ecOrderListUrl?.appendQueryStr("from=ec")
        this.mallBeans = mallBean
        categories?.forEach { cat ->
            cat.products?.let {
                // The snapshot is taken before sorting, so productsByCategory keeps the order as
                // received. A category with null products keeps any earlier entry.
                productsByCategory[cat.mallCategoryId] = it
            }
            // "hot" and any other value leave the received order untouched.
            when (mallTabSortWay) {
                "lower" -> {
                    cat.products = cat.products?.let { it.sortWithLower() }
                }
                "higher" -> {
                    cat.products = cat.products?.let { it.sortWithHigher() }
                }
            }
        }
        // Makes the checked, bold button match the stored mallTabSortWay; every other button is
        // unchecked and set back to normal weight.
        val tabList = arrayListOf<RadioButton>(this.hotRadioButton, this.lowerPriceRadioButton, this.higherPriceRadioButton)
        tabList.forEach { rb ->
            if (mallTabSortWay == "hot" && rb == this.hotRadioButton) {
                rb.isChecked = true
                rb.bold()
            } else if (mallTabSortWay == "lower" && rb == this.lowerPriceRadioButton) {
                rb.isChecked = true
                rb.bold()
            } else if (mallTabSortWay == "higher" && rb == this.higherPriceRadioButton) {
                rb.isChecked = true
                rb.bold()
            } else {
                rb.isChecked = false
                rb.normal()
            }

        }
        // Stored after sorting, so updateContentList and the pager see the reordered lists.
        this.categories = categories
        updateHotSearchKeys(hotSearchKeyWords)
        updateContentList()
    }

    private fun updateHotSearchKeys(hotSearchKeyWords: List<SearchHotKeyItem>?) {
        // A null or empty keyword list hides the flipper and leaves the stored keywords as they
        // are.
        if (hotSearchKeyWords == null || hotSearchKeyWords.isEmpty()) {
            binding.bvSearchKey.visibility = View.GONE
            return
        }
        binding.bvSearchKey.visibility = View.VISIBLE
        val oldHotSearchKeys = this.hotSearchKeys
        // Counts as a change when there was no earlier list, the earlier list was empty, or the
        // sizes differ.
        var hasChanged = oldHotSearchKeys == null || oldHotSearchKeys.isEmpty() || oldHotSearchKeys.size != hotSearchKeyWords.size
        if (!hasChanged) {
            // oldHotSearchKeys is non-null here, because a null value would already have set
            // hasChanged. Example: [a, b] → [a, c] has the same size but differs at index 1, so it
            // counts as a change.
            hasChanged = !oldHotSearchKeys!!.indices.all { hotSearchKeyWords[it] == oldHotSearchKeys[it] }
        }
        // An unchanged list keeps the current adapter and the flipper's position.
        if (!hasChanged)
            return
        this.hotSearchKeys = hotSearchKeyWords
        binding.bvSearchKey.let {
            if (hotSearchKeyWords.isNotEmpty()) {
                it.setAdapter(HotSearchKeyBulletAdapter(requireContext(), hotSearchKeyWords))
                // A single keyword is shown without rotating.
                if (hotSearchKeyWords.size <= 1) {
                    searchKeyFlippable = false
                    if (it.isFlipping)
                        it.stopFlipping()
                } else {
                    searchKeyFlippable = true
                    it.startFlipping()
                }
            } else {
                searchKeyFlippable = false
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the upper list as mallBeans plus one GoodCategoryTabBean when categories is not
     * empty. A category's flag is true only when its id equals selectedCategoryId. Example: ids
     * [7, 9] with selection 9 give false, true; with no selection, 7 is selected and stored. An id
     * that matches no category leaves every flag false.
     */
    private fun updateContentList() {
        val newList = ArrayList<Any>().apply {
            mallBeans?.let {
                addAll(it)
            }
            if (!categories.isNullOrEmpty()) {
                categories!!.forEach {
                    it.isSelected = (selectedCategoryId != null && (it.mallCategoryId == selectedCategoryId))
                }
                if (selectedCategoryId == null) {
                    categories!![0].isSelected = true
                    selectedCategoryId = categories!![0].mallCategoryId
                }
                add(GoodCategoryTabBean(categories!!))
            }
        }
        // The diff is taken against the old items, and the new list is assigned before the updates
        // are dispatched, so rebinding reads the new beans.
        val diffResult =
            DiffUtil.calculateDiff(SimpleDiffCallback(adapter.items, newList))
        adapter.items = newList
        diffResult.dispatchUpdatesTo(adapter)
        (binding.vpBottomGoods.adapter as? MultiTypeAdapter)?.let { adapter ->
            val categoryList = ArrayList<Any>()
            categories?.let {
                categoryList.addAll(it)
            }
            // While the page is active, pager pages are updated through a diff. After a pause, the
            // list is assigned without any notify call and the flag is set back to true.
            if (isPageActive) {
                val categoryDiffResult = DiffUtil.calculateDiff(
                    SimpleDiffCallback(
                        adapter.items,
                        categoryList
                    )
                )
                adapter.items = categoryList
                categoryDiffResult.dispatchUpdatesTo(adapter)
            } else {
                isPageActive = true
                adapter.items = categoryList
            }
        }
    }

    override fun getCartCountSuccess(cartCount: Int) {
        binding.tvCartCount.let {
            // The badge text comes from toMessageCount, and the badge is hidden when the count is
            // 0.
            it.text = cartCount.toMessageCount()
            it.visibility = if (cartCount == 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * After a successful reservation, the host activity is told the id, a toast is shown, and the
     * first flash-sale row whose promotion2ProductId matches is marked subscribed and redrawn.
     */
    override fun addReserveSuccess(id: Int) {
        (activity as HomeActivityNew).notifyCpsItemReserved(id)
        ToastUtils.showShortMessage("预约成功，请关注 App 推送的消息")
        for (position in adapter.items.indices) {
            val item = adapter.items[position]
            if (item is GoodCpsItemBean && id == item.promotion2ProductId) {
                item.subscribed = true
                adapter.notifyItemChanged(position)
                break
            }
        }
    }

    /**
     * The bury helpers below pass pageName, an event name and optional key/value fields to
     * BuryDataManager.eventUb.
     */
    override fun buryOnClickTopBanner() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickTopBanner")
    }

    override fun buryOnShowTopBanner() {
        // The show event is sent only while the fragment is resumed.
        if (this.isResumed) {
            BuryDataManager.getInstance().eventUb(pageName, "ShowTopBanner")
        }
    }

    override fun buryOnClickCpsBanner(url: String) {
        val map = ArrayMap<String, Any?>()
        map["ItemType"] = "Url"
        map["Url"] = url
        BuryDataManager.getInstance().eventUb(pageName, "ClickFlashEvent", map)
    }

    override fun buryOnClickFeedsBanner(url: String) {
        val map = ArrayMap<String, Any?>()
        map["Url"] = url
        BuryDataManager.getInstance().eventUb(pageName, "ClickFeedsBanner", map)
    }

    private fun buryOnClickFlashEvent(itemStatus: String?) {
        val map = ArrayMap<String, Any?>()
        map["ItemStatus"] = itemStatus
        map["ItemType"] = "App"
        BuryDataManager.getInstance().eventUb(pageName, "ClickFlashEvent", map)
    }

    override fun buryOnShowFlashEvent(isStart: Boolean) {
        if (this.isResumed) {
            val map = ArrayMap<String, Any?>()
            // Reports "Started" once the flash event has begun and "Preheating" before that.
            map["FlashStatus"] = if (isStart) "Started" else "Preheating"
            BuryDataManager.getInstance().eventUb(pageName, "ShowFlashEvent", map)
        }
    }

    private fun buryOnClickFeedItem(itemName: String?) {
        val map = ArrayMap<String, Any?>()
        map["ItemName"] = itemName
        BuryDataManager.getInstance().eventUb(pageName, "ClickFeedItem", map)
    }

    fun buryOnClickHot(url: String?) {
        // Passes the URL as a single "Url" key/value pair rather than as a map.
        BuryDataManager.getInstance().eventUb(pageName, "ClickHot", "Url", url)
    }

    fun buryOnClickOrder() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickOrder")
    }

    private fun buryOnClickClassify(tabName: String?) {
        val map = ArrayMap<String, Any?>()
        map["TabName"] = tabName
        BuryDataManager.getInstance().eventUb(pageName, "ClickClassify", map)
    }

    /**
     * Handles a pick from the sort popup. The key is logged as RankType ("Hot", "Low" or "High",
     * or empty for an unknown key) and stored in mallTabSortWay, which getMallBeanSuccess reads
     * for later data.
     */
    private fun sortBy(sortWay: String) {
        val map = ArrayMap<String, Any?>()
        map["RankType"] = when(sortWay) {
            "hot" -> "Hot"
            "lower" -> "Low"
            "higher" -> "High"
            else -> ""
        }
        bury("ClickRank", map)
        mallTabSortWay = sortWay
        val tabList = arrayListOf<RadioButton>(this.hotRadioButton, this.lowerPriceRadioButton, this.higherPriceRadioButton)
        tabList.forEach { rb ->
            if (sortWay == "hot" && rb == this.hotRadioButton) {
                rb.isChecked = true
                rb.bold()
            } else if (sortWay == "lower" && rb == this.lowerPriceRadioButton) {
                rb.isChecked = true
                rb.bold()
            } else if (sortWay == "higher" && rb == this.higherPriceRadioButton) {
                rb.isChecked = true
                rb.bold()
            } else {
                rb.isChecked = false
                rb.normal()
            }
        }
        // The popup closes as soon as a choice is applied.
        popWindow?.dissmiss()
        // Sorts in place within each category. "lower" and "higher" sort the current lists, while
        // any other key restores the snapshot from productsByCategory. Only the pager is
        // refreshed, because product lists live on its pages.
        if (!this.categories.isNullOrEmpty()) {
            this.categories?.forEach {
                if (sortWay == "lower") {
                    it.products = it.products?.let { it1 -> it1.sortWithLower() }
                } else if (sortWay == "higher") {
                    it.products = it.products?.let { it1 -> it1.sortWithHigher() }
                } else {
                    it.products = productsByCategory[it.mallCategoryId]
                }
            }
        }
        binding.vpBottomGoods.adapter?.notifyDataSetChanged()
    }

    override fun onCategoryHotItemClick(item: GoodRecommendItemBean) {
        buryOnClickHot(item.url)
    }

    override fun showCylebexChoice() {
        // Logs through bury only; this fragment shows nothing extra here.
        bury("ShowCylebexChoice", null)
    }

    override fun showError(msg: String?, code: Int) {
        // Runs the base error handling, then shows the message as a short error toast.
        super.showError(msg, code)
        ToastUtils.showErrorShortMessage(msg)
    }

    override fun onCategoryPromotionClock(item: GoodCpsItemBean) {
        // Logs the item's status, then opens the product detail page for productId.
        buryOnClickFlashEvent(item.itemStatus)
        SchemeJumpUtil.dealSchemeJump(context, "cylebex://shop/detail?id=${item.productId}")
    }

    override fun onCpsReserveClick(item: GoodCpsItemBean) {
        BuryDataManager.getInstance().eventUb(pageName, "ClickFlashReserve")
        // The item is kept so the permission callbacks below know what to reserve.
        pendingReserveItem = item
        dynPermissionPresenter.checkCalendarPermissions(requireContext(), false)
    }

    override fun onCategoryItemClick(product: Product) {
        // Logs the product name, then opens the product detail page for productId.
        buryOnClickFeedItem(product.name)
        SchemeJumpUtil.dealSchemeJump(context, "cylebex://shop/detail?id=${product.productId}")
    }

    /**
     * A tab tap sets manualSelection before moving the pager, so onPageSelected keeps the new page
     * instead of snapping back to currentPosition.
     */
    override fun onCategoryClicked(category: GoodCategoryItemBean, position: Int) {
        buryOnClickClassify(category.name)
        selectedCategoryId = category.mallCategoryId
        manualSelection = true
        binding.vpBottomGoods.setCurrentItem(position, false)
        onUpdateCategoryTitle(position)
    }

    /**
     * Marks only the category at position as selected, stores its id and currentPosition, and
     * redraws the upper list so the tab strip updates. A position past the end selects nothing but
     * still sets currentPosition.
     */
    override fun onUpdateCategoryTitle(position: Int) {
        categories?.forEachIndexed { index, item ->
            if (index == position)
                selectedCategoryId = item.mallCategoryId
            item.isSelected = index == position
        }
        currentPosition = position
        adapter.notifyDataSetChanged()

        //scroll the category tab to the current position
        innerTabViewBinder.sectionRecyclerView?.let { recyclerView ->
            recyclerView.post {
                // Posting defers the scroll until after the current message, so the refresh above
                // can lay out first.
                smoothScrollToPosition(recyclerView, position)
            }
        }
    }

    fun smoothScrollToPosition(recyclerView: RecyclerView, positionCurrent: Int) {
        recyclerView.smoothScrollToPosition(positionCurrent)
    }

    /**
     * A granted permission reserves the item, then adds a calendar event for its startDate unless
     * an event with the same title and content already exists at that time.
     */
    override fun doOnGrant(permission: String?) {
        super.doOnGrant(permission)
        println("___ doOnGrant ____ ")
        pendingReserveItem?.let {
            presenter.addReserve(it.promotion2ProductId)
            val calendarTitle = "乐芽闪购开始了"
            val calendarContent = "点此 http://m.shop.example/?entry=mall 立即查看。"
            if (CalendarReminderUtils.hasCalendarEvent(requireContext(), calendarTitle, calendarContent, pendingReserveItem!!.startDate)) {
                return
            } else {
                println("____ shouldAddEvent ____")
                CalendarReminderUtils.addCalendarEvent(
                    requireContext(),
                    calendarTitle,
                    calendarContent,
                    pendingReserveItem!!.startDate,
                    0,
                    3
                )
            }
        }
    }

    override fun doOnDenied(permission: String?) {
        super.doOnDenied(permission)
        println("___ doOnDenied ____ ")
        // Without calendar permission, the reservation still goes through but no calendar event is
        // added.
        pendingReserveItem?.let { presenter.addReserve(it.promotion2ProductId) }
    }

    override fun doOnRefused(permission: String?) {
        super.doOnRefused(permission)
        println("____ doOnRefused  ____")
        // A refused permission is handled like a denial: the reservation is made and no calendar
        // event is added.
        pendingReserveItem?.let { presenter.addReserve(it.promotion2ProductId) }
    }
}
