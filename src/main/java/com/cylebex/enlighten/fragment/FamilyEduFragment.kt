package com.cylebex.enlighten.fragment

import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.HomeActivityNew
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.bean.EarlyEduMusic
import com.cylebex.enlighten.bean.EcHomeBean
import com.cylebex.enlighten.bean.FamilyEduBanner
import com.cylebex.enlighten.bean.FamilyEduBlankBean
import com.cylebex.enlighten.bean.FamilyEduLeadsBanner
import com.cylebex.enlighten.bean.FamilyEduResp
import com.cylebex.enlighten.bean.FamilyEduStory
import com.cylebex.enlighten.bean.FeedbackItem
import com.cylebex.enlighten.bean.GoodBlankBean
import com.cylebex.enlighten.bean.GoodCategoryItemBean
import com.cylebex.enlighten.bean.GoodCategoryTabBean
import com.cylebex.enlighten.bean.CylebexAnimation
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.ParentsClass
import com.cylebex.enlighten.bean.PaywallEntryBean
import com.cylebex.enlighten.bean.PcHomeEntryBean
import com.cylebex.enlighten.bean.Product
import com.cylebex.enlighten.bean.gallery.Album
import com.cylebex.enlighten.bean.gallery.AlbumItem
import com.cylebex.enlighten.databinding.FragmentFamilyEduBinding
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.fragment.mall.OnMallOperateListener
import com.cylebex.enlighten.itemview.CommonAlbumItemViewBinder
import com.cylebex.enlighten.itemview.CommonMusicItemViewBinder
import com.cylebex.enlighten.itemview.FamilyEduAudioViewBinder
import com.cylebex.enlighten.itemview.FamilyEduBlankViewBinder
import com.cylebex.enlighten.itemview.FamilyEduStoryViewBinder
import com.cylebex.enlighten.itemview.FeedBackItemBinder
import com.cylebex.enlighten.itemview.CylebexAnimationViewBinder
import com.cylebex.enlighten.itemview.HolderItem
import com.cylebex.enlighten.itemview.HolderViewBinder
import com.cylebex.enlighten.itemview.LeadsBannerViewBinder
import com.cylebex.enlighten.itemview.ParentsClassViewBinder
import com.cylebex.enlighten.itemview.PaywallHomeEntryBinder
import com.cylebex.enlighten.itemview.PcHomeEntryBinder
import com.cylebex.enlighten.itemview.TopBannerViewBinder
import com.cylebex.enlighten.itemview.TopScrollHeightBackListener
import com.cylebex.enlighten.itemview.buyershow.BuyershowItemDecoration
import com.cylebex.enlighten.itemview.mall.BlankViewBinder
import com.cylebex.enlighten.itemview.mall.GoodItemViewBinder
import com.cylebex.enlighten.itemview.mall.GoodSectionViewBinder
import com.cylebex.enlighten.itemview.mall.GoodsBannerItemViewBinder
import com.cylebex.enlighten.itemview.mall.GoodsPromotionItemViewBinder
import com.cylebex.enlighten.itemview.mall.GoodsRecommendationItemViewBinder
import com.cylebex.enlighten.itemview.mall.CylebexChoiceViewBinder
import com.cylebex.enlighten.mvp.contract.FamilyEduContract
import com.cylebex.enlighten.mvp.contract.FamilyEduPresenter
import com.cylebex.enlighten.mvp.contract.MusicAlbumDetailContract
import com.cylebex.enlighten.mvp.contract.MusicAlbumDetailPresenter
import com.cylebex.enlighten.mvp.contract.toFamilyEduItems
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.BadgeUtils
import com.cylebex.enlighten.util.HomeDialogManager
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.SimpleDiffCallback
import com.cylebex.enlighten.util.bold
import com.cylebex.enlighten.util.isNotEmpty
import com.cylebex.enlighten.util.needHidePaidView
import com.cylebex.enlighten.util.normal
import com.cylebex.enlighten.util.play
import com.cylebex.enlighten.util.toMessageCount
import com.cylebex.enlighten.util.homeSortWay
import com.cylebex.enlighten.util.sortWithHigher
import com.cylebex.enlighten.util.sortWithLower
import com.cylebex.enlighten.view.CustomPopWindow
import com.cylebex.enlighten.view.paywall.PaywallExpiredDialog
import java.util.Timer
import kotlin.concurrent.timer
import kotlin.math.abs
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FamilyEduFragment : BaseFragment(), View.OnClickListener,
    FamilyEduContract.View, OnMallOperateListener, MusicAlbumDetailContract.View,
    TopScrollHeightBackListener {

    val albumDetailPresenter by lazy { MusicAlbumDetailPresenter().apply { attachView(this@FamilyEduFragment) } }
    private lateinit var binding: FragmentFamilyEduBinding
    private var messageCenterUrl: String? = null
    private val pageMarginPx = ScreenUtils.dp2px(15f)
    private var hasFloatBanner = false
    private var floatBannerClosed = false
    private var selectedCategoryId: Long? = null
    private var categoryTabIndex = 0
    private var categoryTab = GoodCategoryTabBean(null)
    private var feedProducts: List<Product>? = null
    private var leftScrollTimer: Timer? = null
    private var rightScrollTimer: Timer? = null
    private var isScrolling = false
    private var sortPopWindow: CustomPopWindow? = null
    private var applyingSortWay = false
    var familyEduResp: FamilyEduResp? = null
    var albumItemsById: ArrayMap<String, List<AlbumItem>?> = ArrayMap()
    private var ecHomeBean: EcHomeBean? = null
    private var defaultCategoryId: Long? = null
    private var paywallDialogAllowed = true
    var showPaywallExpired = false

    private var titleBackScrolling = false
    private val argbEvaluator = ArgbEvaluator()
    private var topScrollHeight = 0// 顶部布局能滚动的高度，能滚多高
    private var firstTopScroll = true

    private val sortView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.view_product_sort, null).apply {
            findViewById<RadioGroup>(R.id.rg_product_sort).setOnCheckedChangeListener { _, checkedId ->
                if (applyingSortWay) return@setOnCheckedChangeListener
                when (checkedId) {
                    // These lazy radios read sortView, which is already built when this listener
                    // runs.
                    hotSortRadio.id -> applySortWay("hot", true)
                    lowerPriceSortRadio.id -> applySortWay("lower", true)
                    higherPriceSortRadio.id -> applySortWay("higher", true)
                }
            }
        }
    }
    private val hotSortRadio by lazy { sortView.findViewById<RadioButton>(R.id.rb_sort_with_hot) }
    private val lowerPriceSortRadio by lazy { sortView.findViewById<RadioButton>(R.id.rb_sort_with_lower_price) }
    private val higherPriceSortRadio by lazy { sortView.findViewById<RadioButton>(R.id.rb_sort_with_higher_price) }

    private val presenter by lazy { FamilyEduPresenter().apply { attachView(this@FamilyEduFragment) } }
    private val commonMusicBinder by lazy { CommonMusicItemViewBinder(CommonMusicItemClickListener(this)) }
    private val commonAlbumBinder by lazy { CommonAlbumItemViewBinder(CommonAlbumItemClickListener(this)) }

    private val pageAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                FamilyEduBanner::class.java,
                TopBannerViewBinder(requireActivity(), pageName, 1.8956f, 0, this@FamilyEduFragment, 15)
            )
            register(FamilyEduLeadsBanner::class.java, LeadsBannerViewBinder(this@FamilyEduFragment,requireActivity()))
            register(FeedbackItem::class.java, FeedBackItemBinder(requireActivity(), this@FamilyEduFragment))
            register(
                EarlyEduMusic::class.java,
                FamilyEduAudioViewBinder(
                    activity = requireActivity(),
                    topScrollListener = this@FamilyEduFragment,
                    musicHomeClickListener = MusicHomeItemClickListener(this@FamilyEduFragment),
                    commonMusicBinder = commonMusicBinder
                )
            )
            register(
                FamilyEduStory::class.java,
                FamilyEduStoryViewBinder(
                    commonAlbumItemViewBinder = commonAlbumBinder
                )
            )
            register(CylebexAnimation::class.java, CylebexAnimationViewBinder())
            register(ParentsClass::class.java, ParentsClassViewBinder())
            register(HolderItem::class.java, HolderViewBinder())
            register(PcHomeEntryBean::class.java, PcHomeEntryBinder(requireActivity(), this@FamilyEduFragment))
            register(PaywallEntryBean::class.java, PaywallHomeEntryBinder(requireActivity(), this@FamilyEduFragment))

            register(FamilyEduBlankBean::class.java, FamilyEduBlankViewBinder())

            // Product has several binders; FamilyEduLinker picks one for each item.
            register(Product::class)
                .to(
                    GoodItemViewBinder(this@FamilyEduFragment),
                    GoodsBannerItemViewBinder(this@FamilyEduFragment),
                    promotionBinder,
                    GoodsRecommendationItemViewBinder(GoodsBannerBuryListener(this@FamilyEduFragment)),
                    cylebexChoiceBinder
                )
                .withKotlinClassLinker(FeedTypeResolver::invoke)

            register(
                GoodCategoryTabBean::class.java,
                GoodSectionViewBinder(this@FamilyEduFragment, null)
            )

            register(
                GoodBlankBean::class.java,
                BlankViewBinder()
            )
            // Starts as an ArrayList so dealGoodsCategories can append to it directly.
            items = arrayListOf()
        }
    }
    /**
     * Lazy, so it is first created inside pageAdapter's setup. The same instance is reused by
     * notifyCpsItemReserved.
     */
    private val promotionBinder by lazy { GoodsPromotionItemViewBinder(requireActivity()) }
    private val cylebexChoiceBinder by lazy { CylebexChoiceViewBinder(requireActivity(), this) }
    private val itemDecoration = BuyershowItemDecoration()

    override fun getContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Cached data is shown before the network response. Any parse failure is only logged, so a
        // corrupt cache never stops view creation.
        initView()
        // 先展示缓存数据
        try {
            val cacheData = Gson().fromJson<FamilyEduResp>(
                Preferences.getFamilyEduTabCacheData(),
                object : TypeToken<FamilyEduResp>() {}.type
            )
            if (cacheData != null) {
                cacheData.toFamilyEduItems().run {
                    // fromCache true keeps the cached render from fetching categories or latching
                    // the paywall reminder.
                    refreshPageData(this, cacheData, true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return binding.root
    }

    fun initView() {
        // Must run before anything else reads binding.
        binding = FragmentFamilyEduBinding.inflate(layoutInflater)
        val statusBarHeight = ScreenUtils.getStatusBarHeight()
        binding.statusBarHolder.updateLayoutParams<ViewGroup.LayoutParams> {
            height = statusBarHeight
        }
        binding.cylebexHeader.setBackgroundColor(Color.TRANSPARENT)
        binding.commentImg.setOnClickListener(this)
        binding.closeImg.setOnClickListener(this)
        binding.backTopCl.setOnClickListener(this)
        binding.floatBannerImg.setOnClickListener(this)
        binding.commentImg.visibility = if (messageCenterUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.familyEduRv.adapter = pageAdapter
        binding.familyEduRv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Removing before adding keeps a repeated initView from stacking a second decoration.
        binding.familyEduRv.removeItemDecoration(itemDecoration)
        binding.familyEduRv.addItemDecoration(itemDecoration)
        binding.familyEduRv.addOnScrollListener(scrollListener)
        // With no item animator, row changes (such as countdown ticks) apply without change
        // animations.
        binding.familyEduRv.itemAnimator = null

        binding.refreshLayout.setOnRefreshListener {
            // Clearing these stops refreshPageData from re-appending a stale mall section, and
            // causes categories to be fetched again.
            categoryTab.list = null
            feedProducts = null
            addRequest(presenter.getPageData())
            addRequest(presenter.getUnreadMessageCount())
        }
        binding.cylebexHeader.setFollowListener { percent -> updateTopBgScale(percent) }
        binding.ivTopBg.run {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // The top image keeps a fixed width-to-height ratio. For example, a 1080px wide screen
            // gives a height of 403px.
            params.height = (ScreenUtils.getScreenWidth() / 2.6786f).roundToInt()
        }

        // Each registration is paired with an unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
            EventBus.getDefault().register(commonMusicBinder)
            EventBus.getDefault().register(commonAlbumBinder)
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        // The length must equal the span count of the StaggeredGridLayoutManager set in initView
        // (2). Only the first column's position is read.
        private val firstVisiblePositions = IntArray(2)

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // isScrolling lets notifyOnCompaignGoing skip updates while the list moves.
            isScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING
            if (!floatBannerClosed && hasFloatBanner) {
                // The float banner hides during any scroll and comes back when idle, unless the
                // user closed it or there is none.
                binding.floatBannerCl.visibility = if (newState != RecyclerView.SCROLL_STATE_IDLE) View.GONE else View.VISIBLE
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
            layoutManager.findFirstVisibleItemPositions(firstVisiblePositions)
            if (titleBackScrolling) {
                val firstItemView = layoutManager.findViewByPosition(firstVisiblePositions[0])
                updateTitleBar(firstVisiblePositions[0], firstItemView?.top ?: 0)
            }
            // Back-to-top shows only when the first column starts at item 10 or later and the last
            // scroll moved upward (dy < 0). Scrolling down or staying near the top hides it.
            binding.backTopCl.visibility = if (firstVisiblePositions[0] < 10 || dy >= 0) View.GONE else View.VISIBLE
        }
    }

    fun updateTitleBar(position: Int, top: Int) {
        // While the title follows the scroll, the view passed through onTopScrollHeightBack
        // replaces ivTopBg.
        if (topScrollBackView != null) {
            binding.ivTopBg.visibility = View.GONE
            topScrollBackView?.visibility = View.VISIBLE
        }
        // Only the exact top position counts as the fully transparent state.
        if (position == 0 && top == 0) {
            // 在初始顶端位置，纯白色模式
            binding.titleImg.setImageResource(R.drawable.icon_family_edu_title_white)
            binding.commentImg.setImageResource(R.drawable.icon_comment_white)
            binding.commentImg.alpha = 1f
            binding.titleImg.alpha = 1f
            binding.titleLine.visibility = View.INVISIBLE
            binding.familyEduRv.setBackgroundColor(Color.TRANSPARENT)
            binding.titleCl.setBackgroundColor(Color.TRANSPARENT)
            return
        }
        // The title turns fully white once the first row is past 0, or once row 0's top has
        // scrolled further than topScrollHeight minus the title bar height. For example, with
        // topScrollHeight 400, a title height of 100 and top -350: 400 - 350 - 100 = -50 < 0, so
        // the bar is opaque.
        if (position > 0 || (position == 0 && topScrollHeight + top - binding.titleCl.height < 0)) {
            // 滑动到，非白色模式
            firstTopScroll = false
            binding.titleImg.setImageResource(R.drawable.icon_family_edu_title_black)
            binding.commentImg.setImageResource(R.drawable.icon_comment_black)
            binding.titleLine.visibility = View.VISIBLE
            binding.commentImg.alpha = 1f
            binding.titleImg.alpha = 1f
            binding.familyEduRv.setBackgroundColor(Color.WHITE)
            binding.titleCl.setBackgroundColor(Color.WHITE)
            return
        }
        // 滑动到，混合显示
        firstTopScroll = false
        // Blend zone. multiply is the scrolled fraction of (topScrollHeight - title height). For
        // example, top -150 over 300 gives 0.5.
        val offsetValue = abs(top).toFloat()
        val totalScrollHeight = topScrollHeight - binding.titleCl.height
        val multiply = offsetValue / totalScrollHeight
        // The alpha runs 1 → 0 → 1 as multiply goes 0 → 0.5 → 1. At 0.5 it is 0, so the
        // white/black icon swap below happens while the icons are invisible.
        val whiteAlphaPercent = abs(0.5 - multiply).toFloat() * 2
        binding.titleImg.alpha = whiteAlphaPercent
        binding.commentImg.alpha = whiteAlphaPercent
        if (multiply > 0.5f) {
            binding.titleImg.setImageResource(R.drawable.icon_family_edu_title_black)
            binding.commentImg.setImageResource(R.drawable.icon_comment_black)
        } else {
            binding.titleImg.setImageResource(R.drawable.icon_family_edu_title_white)
            binding.commentImg.setImageResource(R.drawable.icon_comment_white)
        }
        // The background fades from transparent to white by the same fraction. At multiply 0.5 it
        // is half-transparent white.
        val bgColor = argbEvaluator.evaluate(multiply, Color.TRANSPARENT, Color.WHITE) as Int
        binding.titleCl.setBackgroundColor(bgColor)
    }

    override fun shouldTimerScrollLeft() {
        super.shouldTimerScrollLeft()
        // Cancels any earlier timer so only one left-scroll timer runs at a time.
        leftScrollTimer?.cancel()
        // The left timer first fires after 8 s and the right one after 4 s, both every 8 s, so the
        // two sides alternate every 4 s. kotlin.concurrent.timer runs the block on the timer's own
        // thread, not the main thread.
        leftScrollTimer = timer(name = "leftScroll", initialDelay = 8000, period = 8000) {
            cylebexChoiceBinder.scrollLeftToPosition()
        }
    }

    override fun shouldTimerScrollRight() {
        super.shouldTimerScrollRight()
        rightScrollTimer?.cancel()
        rightScrollTimer = timer(name = "rightScroll", initialDelay = 4000, period = 8000) {
            cylebexChoiceBinder.scrollRightToPosition()
        }
    }

    override fun dealFloatBanner(bannerInfo: CommonBannerInfo?) {
        // A null bannerInfo hides the float banner.
        hasFloatBanner = bannerInfo != null
        if (hasFloatBanner && !floatBannerClosed) {
            Glide.with(binding.floatBannerImg).load(bannerInfo?.imageUrl).into(binding.floatBannerImg)
            // A null tag means the image has not shown a banner yet, so the show event is sent
            // once per view. The URL stored next is what the click handler opens.
            if (binding.floatBannerImg.getTag(R.id.tag_url) == null) {
                BuryDataManager.getInstance().eventUb(pageName, "ShowFloatingBanner")
            }
            binding.floatBannerImg.setTag(R.id.tag_url, bannerInfo?.url)
            binding.floatBannerCl.visibility = View.VISIBLE
        } else {
            binding.floatBannerCl.visibility = View.GONE
        }
    }

    override fun dealMessageCenterUrl(messageCenterUrl: String?) {
        this.messageCenterUrl = messageCenterUrl
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        binding.commentImg.visibility = if (messageCenterUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }

    fun dealWithEcHomeInfo(ecHomeBean: EcHomeBean?) {
        this.ecHomeBean = ecHomeBean
        val feeds = ArrayList<Product>()
        // This does nothing until the category tab is in the adapter. ecHomeBean is still stored,
        // so getMallCategoryProductSuccess can build the same leading feeds later.
        pageAdapter.items.firstOrNull { it is GoodCategoryTabBean } ?: return
        // Promotion, cylebexChoice and recommendation rows are only built for the default (first)
        // category. Promotion wins over cylebexChoice when it has at least one non-banner cps entry.
        if (selectedCategoryId == defaultCategoryId) {
            val filter = ecHomeBean?.promotion?.cps?.filter { !TextUtils.equals(it.type, "banner") }?.take(3)
            if (!filter.isNullOrEmpty()) {
                val promotionFeed = Product().apply {
                    this.feedType = "promotion"
                    this.promotion = ecHomeBean?.promotion
                }
                // The countdown state is copied from the promotion row already on screen, so a
                // data refresh does not reset the timer display. When there is none, it defaults
                // to not started and ended.
                (pageAdapter.items.firstOrNull { it is Product && TextUtils.equals("promotion", it.feedType) } as Product?)?.let {
                    promotionFeed.promotion?.isStart = (it as Product).promotion?.isStart ?: false
                    promotionFeed.promotion?.isEnd = it.promotion?.isEnd ?: true
                    promotionFeed.promotion?.countDownStr = it.promotion?.countDownStr
                    promotionFeed.promotion?.cps?.forEach { cps ->
                        cps.isStart = it.promotion?.isStart ?: false
                        cps.isEnd = it.promotion?.isEnd ?: true
                    }
                }
                BuryDataManager.getInstance().eventUb(pageName, "ShowFlash")
                feeds.add(promotionFeed)
            } else if (!ecHomeBean?.cylebexChoice.isNullOrEmpty()) {
                // choice
                val cylebexChoiceFeed = Product().apply {
                    this.feedType = "cylebexChoice"
                    this.cylebexChoice = ecHomeBean?.cylebexChoice
                }
                feeds.add(cylebexChoiceFeed)
                bury("ShowCylebexChoice", null)
            }
            if (!ecHomeBean?.recommendation.isNullOrEmpty()) {
                // recommendation
                ecHomeBean?.recommendation?.forEach {
                    it.fromHome = true
                }
                val recommendationFeed = Product().apply {
                    this.feedType = "recommendation"
                    this.recommendation = ecHomeBean?.recommendation
                }
                feeds.add(recommendationFeed)
            }
        }

        // Earlier products are kept without their special rows, so the newly built promotion,
        // choice and recommendation rows always come first.
        feedProducts?.filter { !TextUtils.equals(it.feedType, "promotion") && !TextUtils.equals(it.feedType, "recommendation") && !TextUtils.equals(it.feedType, "cylebexChoice") }
            ?.let {
                feeds.addAll(it)
            }
        feedProducts = feeds
        applySortWay(homeSortWay)
    }

    override fun dealGoodsCategories(categoryList: MutableList<GoodCategoryItemBean>?) {
        // 如果获取到了分类
        if (null != categoryList && categoryList.isNotEmpty()) {
            // The first category returned is the default one that gets the promotion rows.
            defaultCategoryId = categoryList[0].mallCategoryId
            // 判断有没有选中的分类id，如果和服务返回的id匹配则装配一下
            val selectedCategory = categoryList.firstOrNull { it.mallCategoryId == selectedCategoryId }
            selectedCategoryId = selectedCategory?.mallCategoryId
            selectedCategory?.isSelected = true
            // 拉取一次数据
            addRequest(presenter.getMallCategoryProduct(selectedCategoryId ?: categoryList[0].mallCategoryId))
            categoryTab.list = categoryList
            (pageAdapter.items as ArrayList<Any>).add(categoryTab)
            pageAdapter.notifyItemInserted(pageAdapter.items.lastIndex)
            categoryTabIndex = pageAdapter.items.lastIndex
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getMallCategoryProductSuccess(mallCategoryId: Long, products: List<Product>?) {
        // The selection changes only when a product request succeeds, so a failed request keeps
        // the old category highlighted.
        this.selectedCategoryId = mallCategoryId
        val categoryProducts = ArrayList<Product>()
        if (selectedCategoryId == defaultCategoryId) {
            val filter = ecHomeBean?.promotion?.cps?.filter { !TextUtils.equals(it.type, "banner") }?.take(3)
            if (!filter.isNullOrEmpty()) {
                categoryProducts.add(Product().apply {
                    this.feedType = "promotion"
                    this.promotion = ecHomeBean?.promotion
                })
            } else if (!ecHomeBean?.cylebexChoice.isNullOrEmpty()) {
                categoryProducts.add(Product().apply {
                    this.feedType = "cylebexChoice"
                    this.cylebexChoice = ecHomeBean?.cylebexChoice
                })
                bury("ShowCylebexChoice", null)
            }
            if (!ecHomeBean?.recommendation.isNullOrEmpty()) {
                ecHomeBean?.recommendation?.forEach {
                    it.fromHome = true
                }
                categoryProducts.add(Product().apply {
                    this.feedType = "recommendation"
                    this.recommendation = ecHomeBean?.recommendation
                })

            }
        }
        // Category products follow the special rows.
        products?.let { categoryProducts.addAll(it) }
        feedProducts = categoryProducts
        applySortWay(homeSortWay)
    }

    override fun getStoryAlbumListByIdSuccess(albumId: String, album: Album?) {
        if (album != null) {
            album.album?.forEach {
                it.albumId = albumId
                it._music_type = PlayTypeEnum.STORY_MUSIC_INFO.name
            }
            // Each item is tagged with its album and story type before caching, then playback
            // starts from the first item with the whole album as the list; an empty album plays
            // nothing.
            albumItemsById[albumId] = album.album
            playAlbum(albumId)
        }
    }

    fun playAlbum(albumId: String) {
        // requireContext throws when not attached, so nothing plays after the fragment is
        // detached.
        if (isAdded) {
            albumItemsById[albumId]?.let {
                it.firstOrNull()?.play(it, requireContext())
            }
        }
    }

    override fun getPageName() = "NewHome"

    @SuppressLint("NotifyDataSetChanged")
    override fun refreshPageData(items: ArrayList<Any>, familyEduResp: FamilyEduResp, fromCache: Boolean) {
        this.familyEduResp = familyEduResp
        if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
        // The mall section (category tab, products, trailing blank) is re-appended after the
        // server rows, so a page reload keeps it below the new content. The blank row is added
        // only when there are products.
        if (categoryTab.list != null && categoryTab.list!!.isNotEmpty()) {
            items.add(categoryTab)
            categoryTabIndex = items.lastIndex
        }
        feedProducts?.let {
            items.addAll(it)
        }
        if (feedProducts != null && feedProducts!!.isNotEmpty()) items.add(GoodBlankBean())
        if (!TextUtils.isEmpty(familyEduResp.topBackgroundPicUrl)) {
            // Glide is not given a destroyed activity.
            if (!requireActivity().isDestroyed) {
                Glide.with(requireActivity()).load(familyEduResp.topBackgroundPicUrl).into(binding.ivTopBg)
            }
            binding.ivTopBg.visibility = View.VISIBLE
        } else {
            // Without a top background, dropping topScrollBackView makes updateTitleBar and
            // updateTopBgScale leave ivTopBg hidden.
            topScrollBackView = null
            binding.ivTopBg.visibility = View.GONE
        }

        // The diff must be computed against the old list before pageAdapter.items is replaced.
        val diffResult = DiffUtil.calculateDiff(SimpleDiffCallback(pageAdapter.items, items))
        pageAdapter.items = items
        diffResult.dispatchUpdatesTo(pageAdapter)

        // Categories are fetched only from network data and only while none are held.
        // Pull-to-refresh clears categoryTab.list, so it fetches them again.
        if (null == categoryTab.list && !fromCache) addRequest(presenter.getGoodsCategories())

        if (!fromCache) {
            // showPaywallExpired is only ever set to true here and never cleared, so once a
            // network response asks for the reminder it stays requested.
            if (familyEduResp.tio != null && familyEduResp.tio!!.tioExperienceDatedRemind && !needHidePaidView()) {
                showPaywallExpired = true
            }
        }
        // The expiry dialog is queued only while the fragment is resumed. Clearing
        // paywallDialogAllowed stops the cancel branch below from running afterwards.
        if (showPaywallExpired && isResumed()) {
            paywallDialogAllowed = false
            if (!isDetached) {
                HomeDialogManager.getInstance().init(HomeDialogManager.DialogType.DLG_PAYWALL_EXPIRED) {
                    PaywallExpiredDialog(requireContext(), PaywallExpiredClickListener(this, familyEduResp)).show()
                }
            }
        } else if (!fromCache && paywallDialogAllowed) {
            familyEduResp.tio?.run {
                if (!this.tioExperienceDatedRemind) {
                    paywallDialogAllowed = false
                    // 禁止弹过期弹窗
                    HomeDialogManager.getInstance().finish(HomeDialogManager.DialogType.DLG_PAYWALL_EXPIRED)
                }
            }
        }
        // needHidePaidView overrides everything above and always cancels the expiry dialog.
        if (needHidePaidView()) {
            paywallDialogAllowed = false
            // 禁止弹过期弹窗
            HomeDialogManager.getInstance().finish(HomeDialogManager.DialogType.DLG_PAYWALL_EXPIRED)
        }
    }

    override fun buryOnShowTopBanner() {
        super.buryOnShowTopBanner()
    }

    override fun buryOnClickTopBanner() {
        super.buryOnClickTopBanner()
    }

    override fun buryOnClickFeedsBanner(url: String) {
        BuryDataManager.getInstance().eventUb(pageName, "ClickFeedsBanner", "Url", url)
    }

    override fun showCourseFeedback() {
        bury("ShowCourseFeedback", null)
    }

    override fun cancelPagerTimer() {
        super.cancelPagerTimer()
        leftScrollTimer?.cancel()
        rightScrollTimer?.cancel()
    }

    override fun clickSort(view: ImageView) {
        bury("ClickItemRank", null)
        val popWindowBuilder = CustomPopWindow.PopupWindowBuilder(context)
        popWindowBuilder.setView(sortView)
        popWindowBuilder.size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popWindowBuilder.enableBackgroundDark(true)
        popWindowBuilder.enableOutsideTouchableDissmiss(true)
        popWindowBuilder.setTouchable(true)
            .setOnDissmissListener { sortPopWindow = null }
        sortPopWindow = popWindowBuilder.create()
        val sortImageLoc = IntArray(2)
        view.getLocationInWindow(sortImageLoc)
        val popWindowHeight = ScreenUtils.dp2px(127f)
        val bottomBtnHeight = ScreenUtils.dp2px(50f)
        // The popup opens below the icon if it fits above the 50dp bottom bar. For example, with a
        // 2000px screen at density 3, an icon at y 1400 gives 1400 + 381 = 1781 < 2000 - 150, so
        // it opens downward. Otherwise it is shifted up by 151dp to sit above the icon.
        if (sortImageLoc[1] + popWindowHeight < ScreenUtils.getScreenHeight() - bottomBtnHeight) {
            sortPopWindow?.showAsDropDown(view)
            sortView.findViewById<RadioGroup>(R.id.rg_product_sort).setBackgroundResource(R.drawable.bg_sort_downward)
        } else {
            sortPopWindow?.showAsDropDown(view, 0, -ScreenUtils.dp2px(142f + 9f))
            sortView.findViewById<RadioGroup>(R.id.rg_product_sort).setBackgroundResource(R.drawable.bg_sort_upward)
        }
    }

    override fun buryOnShowFlashEvent(localProduct: Boolean) {
        super.buryOnShowFlashEvent(localProduct)
    }

    override fun onCategoryItemClick(product: Product) {
        SchemeJumpUtil.dealSchemeJump(context, "cylebex://shop/detail?id=${product.productId}")
    }

    override fun onCategoryClicked(category: GoodCategoryItemBean, position: Int) {
        when {
            // A product request is made only when the tapped category differs from the current
            // one.
            selectedCategoryId == null || category.mallCategoryId != selectedCategoryId -> {
                // 刷新数据
                addRequest(presenter.getMallCategoryProduct(category.mallCategoryId))
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.commentImg -> {
                BuryDataManager.getInstance().eventUb(pageName, "ClickMessage")
                // Opening the message centre hides the unread count at once.
                binding.msgCountTxt.visibility = View.INVISIBLE
                SchemeJumpUtil.dealSchemeJump(activity, messageCenterUrl)

            }
            R.id.closeImg -> {
                floatBannerClosed = true
                binding.floatBannerCl.visibility = View.GONE
            }
            R.id.backTopCl -> {
                binding.familyEduRv.run {
                    // 先跳到第5项，再平滑滚动到顶部
                    scrollToPosition(5)
                    smoothScrollToPosition(0)
                }
            }
            R.id.floatBannerImg -> {
                // Only a String tag, set by dealFloatBanner, is opened.
                val urlTag = binding.floatBannerImg.getTag(R.id.tag_url)
                BuryDataManager.getInstance().eventUb(pageName, "ClickFloatingBanner")
                if (urlTag is String) SchemeJumpUtil.dealSchemeJump(activity, urlTag)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Every row is rebound so binders can re-measure after the configuration change.
        pageAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        addRequest(presenter.getPageData())
        addRequest(presenter.getUnreadMessageCount())
        (activity as HomeActivityNew).requestMallData(pageName)
    }

    override fun shouldScrollListening(listening: Boolean) {
        applyTitleStyle(listening)
    }

    override fun isFirstTopScroll(): Boolean = firstTopScroll

    fun applyTitleStyle(titleBackScrollListening: Boolean) {
        // Returns early when the state is unchanged, so scroll callbacks do not reset the icons
        // each time.
        if (titleBackScrolling == titleBackScrollListening) {
            return
        }
        if (titleBackScrollListening) {
            binding.titleImg.setImageResource(R.drawable.icon_family_edu_title_white)
            binding.commentImg.setImageResource(R.drawable.icon_comment_white)
            binding.titleLine.visibility = View.INVISIBLE
            binding.commentImg.alpha = 1f
            binding.titleImg.alpha = 1f
            binding.familyEduRv.setBackgroundColor(Color.TRANSPARENT)
            binding.titleCl.setBackgroundColor(Color.TRANSPARENT)
        } else {
            binding.titleImg.setImageResource(R.drawable.icon_family_edu_title_black)
            binding.commentImg.setImageResource(R.drawable.icon_comment_black)
            binding.titleLine.visibility = View.VISIBLE
            binding.commentImg.alpha = 1f
            binding.titleImg.alpha = 1f
            binding.familyEduRv.setBackgroundColor(Color.WHITE)
            binding.titleCl.setBackgroundColor(Color.WHITE)

        }
        titleBackScrolling = titleBackScrollListening
    }

    private fun updateTopBgScale(percent: Float) {
        if (topScrollBackView != null) {
            // When the header pull starts, ivTopBg is shown over the hidden back view. At percent
            // 0, the visibility is left as it is.
            if (percent != 0.0f) {
                binding.ivTopBg.visibility = View.VISIBLE
                topScrollBackView?.visibility = View.INVISIBLE
            }
        } else {
            binding.ivTopBg.visibility = View.GONE
        }
        // Scaling grows from the top centre, so the top edge stays fixed. For example, percent 0.2
        // gives 1.2x.
        binding.ivTopBg.pivotY = 0f
        binding.ivTopBg.pivotX = ScreenUtils.getScreenWidth() / 2f
        binding.ivTopBg.scaleY = (1 + percent)
        binding.ivTopBg.scaleX = (1 + percent)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showError(errorStr: String?, errorCode: Int) {
        pageAdapter.notifyDataSetChanged()
    }

    /**
     * Sticky, so the last posted event is delivered as soon as this fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            // 未读消息数更新
            30 -> {
                val countInfo = event.countInfo
                if (null != countInfo) {
                    // A positive count shows the number and moves the icon 30dp from the edge to
                    // make room. Otherwise the margin is 15dp, and a red dot shows if there are
                    // ignored messages.
                    when (countInfo.count > 0) {
                        true -> {
                            binding.msgCountTxt.visibility = View.VISIBLE
                            binding.msgCountTxt.text = countInfo.count.toMessageCount()
                            binding.redDotView.visibility = View.GONE
                            val value = binding.commentImg.layoutParams as ConstraintLayout.LayoutParams
                            value.marginEnd = ScreenUtils.dp2px(30F)
                            binding.commentImg.layoutParams = value
                        }
                        else -> {
                            binding.msgCountTxt.visibility = View.GONE
                            val value = binding.commentImg.layoutParams as ConstraintLayout.LayoutParams
                            value.marginEnd = ScreenUtils.dp2px(15F)
                            binding.commentImg.layoutParams = value
                            binding.redDotView.visibility = when {
                                countInfo.ignoreCount > 0 -> View.VISIBLE
                                else -> View.GONE
                            }
                        }
                    }
                    // The launcher badge follows the same count.
                    BadgeUtils.setCount(countInfo.count, context)
                }
            }
            // 重新拉取未读消息数
            98 -> addRequest(presenter.getUnreadMessageCount())
        }
    }

    fun notifyOnCompaignGoing(currentTimeStr: String?, isCampaignEnd: Boolean, isCampaignStart: Boolean) {
        // Countdown ticks are dropped while the list is dragging or settling. The next tick after
        // the list stops applies the current values.
        if (isScrolling) return
        // The cached feed and the adapter rows are both updated, so a later rebuild from
        // feedProducts in applySortWay shows the same countdown as the screen.
        feedProducts?.forEach {
            if (TextUtils.equals("promotion", it.feedType)) {
                it.promotion?.countDownStr = currentTimeStr
                it.promotion?.isEnd = isCampaignEnd
                it.promotion?.isStart = isCampaignStart
                it.promotion?.cps?.forEach { p ->
                    p.isStart = isCampaignStart
                    p.isEnd = isCampaignEnd
                }
            }
        }
        pageAdapter.items.forEachIndexed { index, any ->
            if (any is Product) {
                if (TextUtils.equals("promotion", any.feedType)) {
                    any.promotion?.countDownStr = currentTimeStr
                    any.promotion?.isStart = isCampaignStart
                    any.promotion?.isEnd = isCampaignEnd
                    any.promotion?.cps?.forEach { p ->
                        p.isStart = isCampaignStart
                        p.isEnd = isCampaignEnd
                    }
                    // Only promotion rows are rebound, not the whole list.
                    pageAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyOnCompaignEnd(currentTimeStr: String?, isCampaignEnd: Boolean, isCampaignStart: Boolean) {
        feedProducts?.forEach {
            if (TextUtils.equals("promotion", it.feedType)) {
                it.promotion?.countDownStr = currentTimeStr
                it.promotion?.cps?.forEach { p ->
                    p.isEnd = isCampaignEnd
                    p.isStart = isCampaignStart
                }
            }
        }
        pageAdapter.items.forEach {
            if (it is Product) {
                if (TextUtils.equals("promotion", it.feedType)) {
                    it.promotion?.countDownStr = currentTimeStr
                    it.promotion?.isStart = isCampaignStart
                    it.promotion?.isEnd = isCampaignEnd
                    it.promotion?.cps?.forEach { p ->
                        p.isEnd = isCampaignEnd
                        p.isStart = isCampaignStart
                    }
                }
            }
        }
        // Unlike the per-tick update, the end of a campaign rebinds every row.
        pageAdapter.notifyDataSetChanged()
    }

    fun notifyCpsItemReserved(promotion2ProductId: Int) {
        feedProducts?.forEach {
            if (TextUtils.equals("promotion", it.feedType)) {
                it.promotion?.cps?.forEach { p ->
                    if (p.promotion2ProductId == promotion2ProductId) {
                        p.subscribed = true
                    }
                }
            }
        }
        pageAdapter.items.forEachIndexed { index, it ->
            if (it is Product) {
                if (TextUtils.equals("promotion", it.feedType)) {
                    it.promotion?.cps?.forEachIndexed { pIndex, p ->
                        if (p.promotion2ProductId == promotion2ProductId) {
                            p.subscribed = true
                        }
                        // The cps entries are refreshed through the shared promotionBinder
                        // instance, not through the adapter row.
                        promotionBinder.notifyItemChanged(pIndex)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().unregister(commonMusicBinder)
        EventBus.getDefault().unregister(commonAlbumBinder)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun applySortWay(sortWay: String, fromUser: Boolean = false) {
        // Stored in homeSortWay so later feed rebuilds (dealWithEcHomeInfo,
        // getMallCategoryProductSuccess) reuse the same order.
        homeSortWay = sortWay
        // Analytics are sent only for user taps. Internal calls use the default false.
        if (fromUser) {
            val valueMap = ArrayMap<String, Any>()
            when (sortWay) {
                "hot" -> valueMap["RankType"] = "Hot"
                "lower" -> valueMap["RankType"] = "Low"
                "higher" -> valueMap["RankType"] = "High"
                else -> valueMap["RankType"] = ""
            }
            bury("ClickRank", valueMap)
        }
        // Exactly one radio ends up checked and bold. An unknown sortWay leaves all three
        // unchecked and normal.
        applyingSortWay = true
        for (sortRadio in arrayListOf(hotSortRadio, lowerPriceSortRadio, higherPriceSortRadio)) {
            when {
                sortWay == "hot" && sortRadio == hotSortRadio -> {
                    sortRadio.isChecked = true
                    sortRadio.bold()
                }
                sortWay == "lower" && sortRadio == lowerPriceSortRadio -> {
                    sortRadio.isChecked = true
                    sortRadio.bold()
                }
                sortWay == "higher" && sortRadio == higherPriceSortRadio -> {
                    sortRadio.isChecked = true
                    sortRadio.bold()
                }
                else -> {
                    sortRadio.isChecked = false
                    sortRadio.normal()
                }
            }
        }
        applyingSortWay = false
        sortPopWindow?.dissmiss()
        feedProducts?.let { items ->
            val adapterItems = ArrayList<Any>()
            // 创建一个新数组，因为要把category tab对象重新装配
            for (i in 0 until categoryTabIndex) {
                adapterItems.add(pageAdapter.items[i])
            }
            if (pageAdapter.items[categoryTabIndex] is GoodCategoryTabBean) {
                val categoryTab = pageAdapter.items[categoryTabIndex] as GoodCategoryTabBean
                categoryTab.list?.forEach { category ->
                    category.isSelected = selectedCategoryId != null && category.mallCategoryId == selectedCategoryId
                }
                adapterItems.add(GoodCategoryTabBean(categoryTab.list))
            }
            // 如果数组有值
            if (items.isNotEmpty()) {
                // "hot" keeps the server order. Only the two price orders re-sort.
                val sortedItems = when (sortWay) {
                    "lower" -> items.sortWithLower()
                    "higher" -> items.sortWithHigher()
                    else -> items
                }
                adapterItems.addAll(sortedItems)
            }
            // 在底部补白
            adapterItems.add(GoodBlankBean())
            pageAdapter.items = adapterItems
            pageAdapter.notifyDataSetChanged()
        }
    }

    override fun onTopScrollHeightBack(backView: View?, topScrollHeight: Int) {
        this.topScrollBackView = backView
        this.topScrollHeight = topScrollHeight
    }

    private var topScrollBackView: View? = null
    fun refreshAppRights() {
        var topIndex = -1
        pageAdapter.items.forEachIndexed { index, topHolder ->
            if (topHolder is FamilyEduLeadsBanner) {
                // The banner text depends on vipCardState. Any other state leaves the fields
                // unchanged, but the row is still rebound.
                when (MainApplication.personInfo?.vipCardState) {
                    "vipCardForeverNotActivate" -> {
                        topHolder.btnStr = "立即激活"
                        topHolder.desc = "部分内容需激活权益使用"
                        topHolder.title = "星芽早教 App 权益体验已过期"
                    }
                    "haveVipCard" -> if (MainApplication.personInfo?.vipCard?.subscribeTask == true && TextUtils.equals(
                            MainApplication.personInfo?.tioOnLineType,
                            "unpaid"
                        )
                    ) {
                        val expired = MainApplication.personInfo?.vipCard?.deadline
                        topHolder.btnStr = "立即延期"
                        val tip = "体验有效期至$expired"
                        topHolder.desc = tip
                        topHolder.title = "星芽早教 App 权益"
                    } else if (MainApplication.personInfo != null && MainApplication.personInfo?.vipCard != null && MainApplication.personInfo?.vipCard?.subscribeTask == false) {
                        val expired = MainApplication.personInfo?.vipCard?.deadline
                        topHolder.btnStr = "免费续期"
                        val tip = "体验有效期至$expired"
                        topHolder.desc = tip
                        topHolder.title = "星芽早教 App 权益"
                    }
                    "haveVipCardAndForeverNotActivate" -> {
                        val expired = MainApplication.personInfo?.vipCard?.deadline
                        val tip = "体验有效期至$expired"
                        topHolder.btnStr = "激活永久权益"
                        topHolder.desc = tip
                        topHolder.title = "星芽早教 App 权益"
                    }
                    "notHaveVipCard" -> if (MainApplication.personInfo?.vipCard?.subscribeTask == true && TextUtils.equals(
                            MainApplication.personInfo?.tioOnLineType,
                            "unpaid"
                        )
                    ) {
                        topHolder.btnStr = "立即延期"
                        topHolder.desc = "已过期"
                        topHolder.title = "星芽早教 App 权益"
                    } else if (MainApplication.personInfo != null && MainApplication.personInfo?.vipCard != null && MainApplication.personInfo?.vipCard?.subscribeTask == false) {
                        topHolder.btnStr = "免费续期"
                        topHolder.desc = "已过期"
                        topHolder.title = "星芽早教 App 权益"
                    }
                }
                topIndex = index
            }
        }
        // Only the last FamilyEduLeadsBanner found is rebound.
        if (topIndex != -1) {
            pageAdapter.notifyItemChanged(topIndex)
        }
    }
}
