/*
 * Shows a paid animation album: a video player on top and, below it, a two-column grid of episodes
 * grouped by category. Each onResume asks the presenter for the detail and banner. refreshPageInfo
 * then rebuilds the shared items list and the unlocked playlist, and setupItems picks the current
 * category and episode before playVideo starts playback or shows the paid lock. onSelected,
 * onClick and the player listeners all change currentCategory, currentPlayerModel and the items
 * list. The adapter, span lookup and item decoration all read that list by adapter position. On
 * pause, the current episode is written to a global screen-cast cache while casting.
 */
package com.cylebex.enlighten.activity.courses.tio.mc

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.FamilyEduBanner
import com.cylebex.enlighten.bean.paywall.CategoryHeaderBean
import com.cylebex.enlighten.bean.paywall.CylebexAnimDetailBean
import com.cylebex.enlighten.bean.paywall.CylebexAnimDetailResp
import com.cylebex.enlighten.bean.paywall.TitleBean
import com.cylebex.enlighten.databinding.ActivityCylebexAnimationDetailBinding
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.itemview.CategoryHeaderViewBinder
import com.cylebex.enlighten.itemview.CylebexAnimDetailItemViewBinder
import com.cylebex.enlighten.itemview.CylebexAnimTitleViewBinder
import com.cylebex.enlighten.itemview.HolderItem
import com.cylebex.enlighten.itemview.HolderViewBinder
import com.cylebex.enlighten.itemview.OnClickVideoListener
import com.cylebex.enlighten.itemview.TopBannerViewBinder
import com.cylebex.enlighten.itemview.earlycore.CoreMusicIndicatorItemBinder
import com.cylebex.enlighten.mvp.contract.CylebexAnimationDetailContract
import com.cylebex.enlighten.mvp.presenter.CylebexAnimDetailPresenter
import com.cylebex.enlighten.play.Notifier
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.TioFavoriteDataManager
import com.cylebex.enlighten.util.getStringExtra
import com.cylebex.enlighten.util.needHidePaidView
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.videoplayer.MultiPlayerModel
import com.cylebex.videoplayer.OnPlayerControlListener
import com.cylebex.videoplayer.OnPlayerStateListener
import com.cylebex.videoplayer.PlayerModel
import com.cylebex.videoplayer.util.ScreenCastType

/**
 * 启蒙动画详情页
 */
class CylebexAnimationDetailActivity : BaseActivity(), CylebexAnimationDetailContract.View,
    OnClickVideoListener, CoreMusicIndicatorItemBinder.OnSelectedListener {
    override fun getPageName(): String = "AnimationAlbum"

    companion object {
        @JvmStatic
        fun start(context: Context, lessonId: String?, videoId: String?, categoryId: String?) {
            val starter = Intent(context, CylebexAnimationDetailActivity::class.java)
                .apply {
                    putExtra("lesson_id", lessonId)
                    putExtra("video_id", videoId)
                    putExtra("category_id", categoryId)
                }
            starter.startActivitySafely(context)
        }
    }

    /**
     * Created and attached to this view on first use, which is the request in onResume or a
     * favorite click.
     */
    private val presenter by lazy {
        CylebexAnimDetailPresenter().also {
            it.attachView(this)
        }
    }

    /**
     * Read from the intent once and then cached for the life of this instance.
     */
    private val lessonId by lazy { intent.getStringExtra("lesson_id", "") }
    private val videoId by lazy { intent.getStringExtra("video_id", "") }
    private val categoryId by lazy { intent.getStringExtra("category_id", "") }
    private lateinit var binding: ActivityCylebexAnimationDetailBinding
    /**
     * Points at an object inside animDetail.category, not inside unlockedCategories. Only its _id
     * carries over when a refresh replaces the objects.
     */
    private var currentCategory: MultiPlayerModel? = null
    private var currentPlayerModel: PlayerModel? = null
    private var banner: FamilyEduBanner? = null
    private var animDetail: CylebexAnimDetailBean? = null
    /**
     * With 7.5dp inside and 15dp outside, two grid cells leave a 15dp gap between them (7.5 +
     * 7.5), which matches the 15dp side inset of full-width items.
     */
    private val itemMargin = ScreenUtils.dp2px(7.5f)
    private val doubleItemMargin = itemMargin * 2
    /**
     * Built once, on first access, which happens in refreshPageInfo after animDetail has been
     * assigned.
     */
    private val pageTitleItem by lazy {
        TitleBean(animDetail?.name, animDetail?.desc)
    }

    /**
     * 未锁定的动画分类列表，交给播放器播放
     */
    private val unlockedCategories = ArrayList<MultiPlayerModel>()

    /**
     * Appended as the last item each time the list is rebuilt.
     */
    private val footerItem = HolderItem(height = 100)
    /**
     * Rebuilt in place by refreshPageInfo and onSelected and handed to the adapter below. The item
     * decoration and span lookup index it by adapter position, so it must stay in step with what
     * the adapter shows.
     */
    private val items = ArrayList<Any>()
    private val pageAdapter : MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(PlayerModel::class.java, CylebexAnimDetailItemViewBinder(this@CylebexAnimationDetailActivity))
            register(TitleBean::class.java, CylebexAnimTitleViewBinder())
            register(CategoryHeaderBean::class.java, CategoryHeaderViewBinder(this@CylebexAnimationDetailActivity))
            register(FamilyEduBanner::class.java, TopBannerViewBinder(this@CylebexAnimationDetailActivity, pageName, 4.1566f, 8))
            register(HolderItem::class.java, HolderViewBinder())
            // The adapter is given the activity's list, so each rebuild mutates it and then calls
            // notify.
            this.items = this@CylebexAnimationDetailActivity.items
        }
    }

    private val itemDecoration = object :RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Offsets apply only under a GridLayoutManager. HolderItem and any unmatched type keep
            // a zero rect.
            if (parent.layoutManager is GridLayoutManager) {
                parent.getChildAdapterPosition(view).also { pos ->
                    if (pos == RecyclerView.NO_POSITION) return@also
                    when(items[pos]) {
                        is TitleBean -> {
                            outRect.set(doubleItemMargin, 0, doubleItemMargin, 0)
                        }
                        is FamilyEduBanner -> {
                            outRect.set(doubleItemMargin, 0, doubleItemMargin, 0)
                        }
                        is CategoryHeaderBean -> {
                            outRect.set(doubleItemMargin, 0, doubleItemMargin, 0)
                        }
                        is PlayerModel -> {
                            (view.layoutParams as GridLayoutManager.LayoutParams).also {
                                if (it.spanIndex == 0) {
                                    outRect.set(doubleItemMargin, 0, itemMargin, 0)
                                } else {
                                    outRect.set(itemMargin, 0, doubleItemMargin, 0)
                                }
                            }
                        }
                    }
                }

            }

        }

    }

    /**
     * Set before an add or delete favorite request, and cleared by each of the three callbacks
     * below. While it is set, onFavClick ignores taps, so two requests cannot overlap.
     */
    private var favoriteBusy = false
    override fun addFavoriteSuccess(commonMediaId: String) {
        favoriteBusy = false
        binding.videoView.operateFavorite(true, commonMediaId)
    }

    override fun operateFavoriteFail() {
        favoriteBusy = false
    }

    override fun delFavoriteSuccess(commonMediaId: String) {
        favoriteBusy = false
        binding.videoView.operateFavorite(false, commonMediaId)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupItems(animDetailBean: CylebexAnimDetailBean?) {
        binding.videoView.setTag(R.id.tag_album_name, animDetailBean?.name)
        loadPageParam("AlbumName", animDetailBean?.name)
        animDetailBean?.category?.takeIf { it.isNotEmpty() }?.also { list ->
            currentCategory = list.find { it._id == (currentCategory?._id?.takeIf { id -> id.isNotEmpty() } ?: categoryId) }
                ?: list[0]
            currentCategory?.selected = true
            items.add(CategoryHeaderBean(list))

            currentCategory?.apply {
                contents?.forEach { playerModel ->
                    if (playerModel._id == (currentPlayerModel?._id?.takeIf { id -> id.isNotEmpty() } ?: videoId)) {
                        currentPlayerModel = playerModel
                        currentPlayerModel?._in_list_selected = true
                    }
                    items.add(playerModel)
                }
            }
        }

        items.add(footerItem)
        pageAdapter.notifyDataSetChanged()
        playVideo()
    }

    /**
     * The grid has 2 spans. Each PlayerModel takes one span, so episodes sit two per row, and
     * every other item takes both spans.
     */
    private fun initView() {
        window.statusBarColor = Color.BLACK
        binding.animationRv.also {rv ->
            rv.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false).apply {
                spanSizeLookup = object :GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (items[position] is PlayerModel) {
                            1
                        } else {
                            2
                        }
                    }
                }
            }
            rv.adapter = pageAdapter
            rv.addItemDecoration(itemDecoration)
        }
        binding.videoView.setTag(R.id.tag_video_type, "PaidAreaAnimation")
        binding.videoView.setTag(R.id.tag_album_type, "PaidArea")
        binding.videoView.setTag(R.id.tag_page_name, pageName)
        binding.videoView.errorView.invisibleBackButton()
        binding.videoView.controllerWindow.withScreencast().withoutBackIcon()
        binding.videoView.setShowFavorite(true)
        binding.videoView.setEnableReplayNextButton(true)
        binding.videoView.setOnPlayerControlListener(object : OnPlayerControlListener {

            // Selections from the player call onClick with fromClick false, which moves the grid
            // highlight without calling playVideo.
            override fun onSelect(index: Int, playerModel: PlayerModel, position: Int) {
                super.onSelect(index, playerModel, position)
                onClick(playerModel, false)
            }

            override fun onNext(type: Int, playerModel: PlayerModel) {
                super.onNext(type, playerModel)
                onClick(playerModel, false)
            }

            override fun onAnchor(anchorIndex: Int) {
                super.onAnchor(anchorIndex)
            }

            // A null type or id becomes an empty string. The current state from
            // TioFavoriteDataManager decides between delete and add, and the icon is only updated
            // in the presenter callbacks.
            override fun onFavClick(playerModel: PlayerModel?) {
                if (favoriteBusy) return
                playerModel?.also { model ->
                    val type: String = model.type ?: ""
                    val id: String = model._id ?: ""
                    if (TioFavoriteDataManager.isFavorite(type, id)) {
                        bury("ClickLike", "Status", "CancelLike")
                        favoriteBusy = true
                        presenter.delFavorite(model.type ?: "", model._id ?: "")
                    } else {
                        bury("ClickLike", "Status", "Like")
                        favoriteBusy = true
                        presenter.addFavorite(model.type ?: "", model.namespace ?: "", model._id ?: "")
                    }
                }

            }

            override fun onPrevious(prevIndex: Int, model: PlayerModel) {
                super.onPrevious(prevIndex, model)
            }

            override fun onReplay(index: Int) {
                super.onReplay(index)
            }

            // The activity's own back button is hidden while the player is full screen and
            // restored when it leaves.
            override fun onStartFullScreen() {
                super.onStartFullScreen()
                binding.ivBack.visibility = View.INVISIBLE
            }

            override fun onStopFullScreen() {
                super.onStopFullScreen()
                binding.ivBack.visibility = View.VISIBLE
            }
        })
        binding.videoView.setOnPlayerStateListener(object : OnPlayerStateListener {
            // When playback starts, the favorite icon is set from TioFavoriteDataManager for the
            // model the player reports as current.
            override fun onStart() {
                super.onStart()
                binding.videoView.mCurrentModel?.also { model ->
                    binding.videoView.operateFavorite(
                        TioFavoriteDataManager.isFavorite(model.type ?: "", model._id ?: ""),
                        model._id ?: ""
                    )
                }
            }

            override fun onResume() {
                super.onResume()
            }

            override fun onPause() {
                super.onPause()
            }

            override fun onSeekTo(index: Int) {
                super.onSeekTo(index)
            }

            override fun onCompletion() {
                super.onCompletion()
            }

        })
    }



    /**
     * Called with each response, so every onResume rebuilds the page. Selections survive because
     * setupItems matches them by _id.
     */
    override fun refreshPageInfo(resp: CylebexAnimDetailResp) {
        items.clear()
        banner = resp.banner
        animDetail = resp.animDetail
        unlockedCategories.clear()
        // Every episode is tagged CARTOON, which becomes the favorite type. Only episodes whose
        // isLock is exactly false go into the playlist, and categories left empty are dropped. For
        // example, categories A (all locked) and B (second episode unlocked) give
        // unlockedCategories = [B'], where B' holds just that one episode. Indexes here therefore
        // differ from animDetail.category.
        animDetail?.category?.forEach { multiPlayerModel ->
            val playerModels = ArrayList<PlayerModel>()
            multiPlayerModel.contents?.forEach { playerModel ->
                playerModel.type = "CARTOON"
                if (playerModel.isLock == false) {
                    playerModels.add(playerModel)
                }
            }
            if (playerModels.isNotEmpty()) {
                unlockedCategories.add(MultiPlayerModel(multiPlayerModel._id, multiPlayerModel.name, playerModels, true))
            }
        }
        items.add(pageTitleItem)
        // The banner is listed only when it has at least one entry, and the display event reports
        // the first entry's url.
        resp.banner.banner?.takeIf { it.isNotEmpty() }?.also {
            items.add(resp.banner)
            bury("DisplayBanner", "Url", it[0].url)
        }
        setupItems(resp.animDetail)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onSelected(index: Int) {
        animDetail?.category?.get(index)?.also { categoryModel ->
            if (currentCategory == categoryModel) return
            bury("ClickClassify", "TabName", categoryModel.name)
            items.clear()
            items.add(pageTitleItem)
            banner?.also {
                if (it.banner?.isNotEmpty() == true) {
                    items.add(it)
                }
            }
            // The new category is flagged before the old one is cleared, and the header is rebuilt
            // from the full category list.
            categoryModel.selected = true
            currentCategory?.selected = false
            currentCategory = categoryModel

            items.add(CategoryHeaderBean(animDetail?.category))
            currentPlayerModel?._in_list_selected = false
            currentPlayerModel = null
            // The first episode of the new category becomes current, and playVideo then either
            // plays it or shows the lock.
            categoryModel.contents?.forEachIndexed { index, it ->
                if (index == 0) {
                    currentPlayerModel = it.also { model ->
                        model._in_list_selected = true
                    }
                }
                items.add(it)
            }
            items.add(footerItem)

            pageAdapter.notifyDataSetChanged()
            playVideo()
        }
    }

    /**
     * The previous episode is unhighlighted and redrawn, and the new one highlighted. Only a grid
     * tap (fromClick true) starts playback.
     */
    override fun onClick(playerModel: PlayerModel, fromClick: Boolean) {
        currentPlayerModel?._in_list_selected = false
        currentPlayerModel?.also { pageAdapter.notifyItemChanged(pageAdapter.items.indexOf(it))}

        currentPlayerModel = playerModel.also { it._in_list_selected = true }
        pageAdapter.notifyItemChanged(pageAdapter.items.indexOf(playerModel))
        if (fromClick) {
            playVideo()
        }
    }

    private fun playVideo() {
        currentPlayerModel?.also { playerModel ->
            if (playerModel.isLock == false) {
                hideLock()
                // The episode is located by list equality inside the unlocked playlist. If it is
                // missing, both indexes fall back to 0. For example, B' at category index 0 with
                // the episode at index 1 calls playMultiModel(list, 0, 1).
                val categoryIndex = unlockedCategories.indexOfFirst { it.contents?.contains(playerModel) == true }.coerceAtLeast(0)
                binding.videoView.playMultiModel(unlockedCategories, categoryIndex, unlockedCategories.getOrNull(categoryIndex)?.contents?.indexOf(playerModel)?.coerceAtLeast(0) ?: 0)
                bury("ClickPlayVideo", "Title", playerModel.title)
                // A play record is uploaded for every episode started here, tagged with the
                // album's lessonId.
                presenter.uploadPlayRecord(lessonId, playerModel._id ?: "")
            } else {
                // A locked episode, or one whose isLock is null, pauses the player and shows the
                // paid overlay instead.
                showPaidLock()
            }
        }
    }

    private fun showPaidLock() {
        binding.videoView.onPause()
        binding.lockCl.visibility = View.VISIBLE
        // Depending on needHidePaidView, the unlock button is hidden and the overlay reads
        // "expired", or the button is shown with the unlock prompt.
        if (needHidePaidView()) {
            binding.unlockBtn.visibility = View.INVISIBLE
            binding.lockDescTxt.text = "已过期"
        } else {
            binding.unlockBtn.visibility = View.VISIBLE
            binding.lockDescTxt.text = "解锁全部内容即可查看"
        }
        bury("ShowPaidAreaLock", null)
        // The listener is set again on each call. A tap opens the configured presale url through a
        // scheme jump, and does nothing if none is configured.
        binding.unlockBtn.setOnClickListener {
            bury("ClickUnlockPaidArea", null)
            MainApplication.getInstance().stringConfigBean?.tioInfo?.presaleUrl?.also {
                SchemeJumpUtil.dealSchemeJump(this, it)
            }
        }
    }

    private fun hideLock() {
        binding.lockCl.visibility = View.INVISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCylebexAnimationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadPageParam("AlbumType", "PaidArea")
        initView()
        // Audio playing elsewhere is paused and all notifications from Notifier are cleared before
        // the video page starts.
        if (AudioController.get().isPlay) {
            AudioController.get().onPause()
        }
        Notifier.get().cancelAll()
    }

    override fun onDestroy() {
        binding.videoView.release()
        super.onDestroy()
    }

    override fun onPause() {
        // The player is paused first, then the cast cache is updated from the current episode.
        binding.videoView.onPause()
        updateScreenCastCache()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the page reloads after returning from the
        // paywall.
        addRequest(presenter.getAnimDetailWithBanner(lessonId))
    }

    private fun updateScreenCastCache() {
        currentPlayerModel?.also { model ->
            var screenCastCache = MainApplication.getInstance().screenCastCacheData
            val playerVideoId = model._id!!
            // While casting, the global map is reused after clearing, or created and stored. It
            // then holds the cast type, lessonId, videoId and categoryId of the current episode.
            if (binding.videoView.isScreenCast) {
                println("____ videoView isScreenCast")
                screenCastCache = screenCastCache?.also {
                    it.clear()
                } ?: HashMap<String, Any>().also {
                    MainApplication.getInstance().screenCastCacheData = it
                }
                screenCastCache["CAST_TYPE"] = ScreenCastType.PAYWALL_ANIM_CAST
                screenCastCache["lessonId"] = lessonId
                screenCastCache["videoId"] = playerVideoId
                screenCastCache["categoryId"] = currentCategory!!._id
                MainApplication.getInstance().screenCastCacheData.onEach {
                    println("___ it.key is ${it.key} it.value is ${it.value}")
                }
            } else if (screenCastCache?.run {
                    TextUtils.equals(this["videoId"] as String?, playerVideoId)
                } == true) {
                screenCastCache.clear()
                MainApplication.getInstance().screenCastCacheData = null
            }
        }
    }

}
