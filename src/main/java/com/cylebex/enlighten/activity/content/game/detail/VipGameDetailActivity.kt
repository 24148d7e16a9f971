/*
 * Shows an album's games as a paged list, filtered by a month-age range picked from a panel that
 * slides down from the top. onCreate inflates the binding and calls init, then initView, which
 * wires clicks and both adapters and requests the filter list. getGameFilterSuccess picks the
 * first filter and requests page 1, which getGameListSuccess puts in place of the current list.
 * Scrolling to the bottom requests later pages, and getGameListWithPageSuccess appends them.
 * games, pageIndex, totalCount and isLoading hold the paging state across these callbacks, and
 * canToggleFilter blocks panel clicks during its 300 ms animations.
 */
package com.cylebex.enlighten.activity.content.game.detail

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.activity.content.game.GameDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.GameFilterItem
import com.cylebex.enlighten.bean.VipGameDetailInfo
import com.cylebex.enlighten.databinding.ActivityVipGameDetailBinding
import com.cylebex.enlighten.mvp.contract.VipGameDetailContract
import com.cylebex.enlighten.mvp.contract.VipGameDetailPresenter
import com.cylebex.enlighten.util.DataGenerator
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.isNotEmpty
import com.cylebex.enlighten.util.parseToCountStr
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.ObservableScrollView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class VipGameDetailActivity : BaseActivity(), VipGameDetailContract.View {

    /**
     * Assigned in onCreate before init runs. Because the property is lateinit, reading it earlier
     * throws.
     */
    private lateinit var b: ActivityVipGameDetailBinding

    /**
     * Set false while a panel animation runs and back to true by the delayed callback 300 ms
     * later. toggleMonthFilter ignores clicks while it is false, but hideMonthFilter does not
     * check it.
     */
    private var canToggleFilter = true
    // 当前月龄筛选值
    private var monthValue = "0-36"

    /**
     * Read from the ALBUM_ID extra in init. Requests send "" when it is null.
     */
    private var albumId: String? = null

    /**
     * Backing list of monthFilterAdapter. getGameFilterSuccess appends to it, and clicks change
     * its isCheck flags.
     */
    private val filterItems: MutableList<GameFilterItem> = ArrayList()

    private var monthFilterAdapter: CommonAdapter<GameFilterItem>? = null

    /**
     * gameAdapter shares this same list object, so each change to it must be followed by a notify
     * call. getGameListSuccess replaces its contents and getGameListWithPageSuccess appends to it.
     */
    private val games: MutableList<VipGameDetailInfo.List> = ArrayList()
    private var gameAdapter: CommonAdapter<VipGameDetailInfo.List>? = null

    /**
     * convert uses vo.age as the key into monthRanges and each label as the key into
     * labelConverts.
     */
    private val monthRanges = DataGenerator.generateMonthRanges()
    private val labelConverts = DataGenerator.generateLabelConverts()

    /**
     * Next page to request. After page 1 loads it is 2, onBottom then requests 2, and a successful
     * append makes it 3. A failed page leaves it unchanged, so retryGameList asks for the same
     * page again.
     */
    private var pageIndex = 1
    /**
     * Stops onBottom from sending a second page request while one is pending. onBottom and
     * retryGameList set it. Success, failure, showError and the onResume reload clear it.
     */
    private var isLoading = false

    /**
     * Server-reported total. The code compares it with games.size to decide whether more pages
     * remain.
     */
    private var totalCount = 0
    /**
     * Pixel size used both for Fresco's ResizeOptions and for the width and height in the cover
     * URL query.
     */
    private val coverSize = ScreenUtils.dp2px(154f)

    /**
     * Created and attached on first use, which is the getGameFilter call at the end of initView.
     */
    private val presenter by lazy {
        VipGameDetailPresenter().also { it.attachView(this) }
    }


    /**
     * Appends one page. Example: games holds 20, the page brings 20 and total is 45. The code
     * inserts positions 20–39, size becomes 40 < 45, and the footer stays as onBottom left it. The
     * next page of 5 makes 45 >= 45, which shows the "no more data" footer.
     */
    override fun getGameListWithPageSuccess(gameInfo: VipGameDetailInfo) {
        totalCount = gameInfo.total
        val start = games.size
        games.addAll(gameInfo.list)
        ++pageIndex
        // start was captured before addAll, so the inserted range covers exactly the new rows.
        gameAdapter!!.notifyItemRangeInserted(start, gameInfo.list.size)
        isLoading = false
        val gameSize = games.size
        if (gameSize >= totalCount) {
            // Both the total and the list are empty, so the full-page empty view is shown.
            if (totalCount == 0) {
                b.run {
                    flAbnormalLayout.setVisibility(View.VISIBLE)
                    empty.llEmpty.visibility = View.VISIBLE
                    error.llError.visibility = View.GONE
                    tvLoading.visibility = View.GONE
                    tvNoMoreData.visibility = View.GONE
                    tvFail.visibility = View.GONE
                }
            }
            if (totalCount >= 1) {
                b.run {
                    flAbnormalLayout.setVisibility(View.GONE)
                    tvLoading.visibility = View.GONE
                    tvNoMoreData.visibility = View.VISIBLE
                    tvFail.visibility = View.GONE
                }
            }
        }
    }

    /**
     * These views share one listener. initView tells them apart by object identity in its when.
     */
    private fun collectClickViews(binding: ActivityVipGameDetailBinding) = arrayListOf<View>(
        binding.llMonthFilter, binding.ivWarning, binding.sdvGameBanner, binding.bgMonthFilter, binding.error.llError, binding.tvFail
    )

    private fun initView() {
        val binding = b
        // Sends each click to its handler by comparing the clicked view with the binding's views.
        collectClickViews(binding).forEach { it.setOnClickListener { v ->
            when (v) {
                binding.llMonthFilter -> toggleMonthFilter()
                binding.ivWarning -> onTipsClick()
                binding.sdvGameBanner -> {
                    BuryDataManager.getInstance().eventUb(pageName, "ClickIntro")
                    SchemeJumpUtil.goGameExplanation(this)
                }
                binding.bgMonthFilter -> onBackgroundClick()
                binding.error.llError -> reloadFirstPage()
                binding.tvFail -> retryGameList()
            }
        }}

        binding.rvGameMonthFilter.layoutManager = LinearLayoutManager(applicationContext)
        // Each row shows the range key and an optional "适合" nickname tag. The checked row is drawn
        // orange.
        monthFilterAdapter = object : CommonAdapter<GameFilterItem>(applicationContext, R.layout.listitem_month_filter, filterItems) {
            @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
            override fun convert(holder: ViewHolder, t: GameFilterItem, position: Int) {
                val tvMonth = holder.getView<TextView>(R.id.tv_month)
                tvMonth.setText(t.key)
                val tvLabel = holder.getView<TextView>(R.id.tv_baby_label)
                if (TextUtils.isEmpty(t.nickName)) {
                    tvLabel.visibility = View.GONE
                } else {
                    tvLabel.visibility = View.VISIBLE
                    tvLabel.text = "适合${t.nickName}"
                }
                if (t.isCheck) {
                    tvMonth.setTextColor(Color.parseColor("#FF8700"))
                } else {
                    tvMonth.setTextColor(Color.parseColor("#333333"))
                }
                // Choosing a range checks only this row, updates the header text and plays the
                // same closing animations as hideMonthFilter. The page-1 reload is chained into
                // the same delayed callback.
                holder.getView<View>(R.id.ll_month_filter).setOnClickListener {
                    monthValue = t.value
                    BuryDataManager.getInstance().eventUb(pageName, "ChooseMonth", "Month", monthValue)
                    // Leaves exactly one item checked: the row at this position.
                    for ((i, item) in filterItems.withIndex()) {
                        item.isCheck = i == position
                    }
                    notifyDataSetChanged()
                    if (!TextUtils.isEmpty(t.nickName)) {
                        binding.tvBabyLabel.text = "适合${t.nickName}"
                    } else {
                        binding.tvBabyLabel.text = ""
                    }

                    binding.tvMonthFilter.text = t.key
                    canToggleFilter = false
                    // Slides the list from 0 up to minus its current height, moving it out of
                    // view.
                    val anim = ObjectAnimator.ofFloat(binding.rvGameMonthFilter, "translationY", 0f, -binding.rvGameMonthFilter.getHeight().toFloat())
                    anim.setDuration(300)
                    anim.interpolator = AccelerateDecelerateInterpolator()
                    anim.start()

                    val bgAnim = ObjectAnimator.ofFloat(binding.bgMonthFilter, "alpha", 0.8f, 0f)
                    bgAnim.duration = 300
                    bgAnim.interpolator = AccelerateDecelerateInterpolator()
                    bgAnim.start()

                    val arrowAnim = ObjectAnimator.ofFloat(binding.ivArrow, "rotation", 180f, 0f)
                    arrowAnim.duration = 300
                    arrowAnim.interpolator = AccelerateDecelerateInterpolator()
                    arrowAnim.start()
                    // Runs after the 300 ms animations end. It hides the panel, re-enables
                    // toggling, resets paging to page 1, calls cancelRequest and then requests the
                    // list for the new monthValue.
                    Handler().postDelayed({
                        binding.bgMonthFilter.clearAnimation()
                        binding.rvGameMonthFilter.clearAnimation()
                        binding.flMonthFilter.visibility = View.GONE
                        canToggleFilter = true
                        mDialogHelper.showDimDialog(this@VipGameDetailActivity, "正在加载游戏列表")
                        pageIndex = 1
                        cancelRequest()
                        addRequest(presenter.getGameList(pageIndex, monthValue, albumId ?: ""))
                    }, 300)
                }
            }
        }
        binding.rvGameMonthFilter.adapter = monthFilterAdapter

        binding.rvGames.layoutManager = LinearLayoutManager(applicationContext)
        gameAdapter = object : CommonAdapter<VipGameDetailInfo.List>(applicationContext, R.layout.listitem_game, games) {
            @SuppressLint("InflateParams")
            override fun convert(holder: ViewHolder, vo: VipGameDetailInfo.List, position: Int) {
                holder.setText(R.id.tv_game_name, vo.name)
                holder.setText(R.id.tv_game_desc, vo.des)
                // The age text is the monthRanges entry for vo.age.
                holder.setText(R.id.tv_game_age, monthRanges[vo.age])
                val sdvGame = holder.getView<SimpleDraweeView>(R.id.sdv_game)
                if (!TextUtils.isEmpty(vo.cover)) {
                    val resizeOptions = ResizeOptions(coverSize, coverSize)
                    // For example, if coverSize were 462, the query would be
                    // "?imageView2/0/w/462/h/462/interlace/1".
                    val coverUrl = vo.cover + "?imageView2/0/w/$coverSize/h/$coverSize/interlace/1"
                    val request = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(coverUrl))
                        .setResizeOptions(resizeOptions)
                        .build()
                    sdvGame.setImageRequest(request)
                } else {
                    // A row with no cover gets its image cleared, so a recycled holder does not
                    // show the previous game's cover.
                    sdvGame.setImageURI(null as Uri?)
                }
                val tvViewCount = holder.getView<TextView>(R.id.labelTxt)
                val viewCountStr = vo.viewCount.parseToCountStr("玩过")
                // An empty count string makes the view INVISIBLE rather than GONE, so the row
                // layout keeps its space.
                if (TextUtils.isEmpty(viewCountStr)) {
                    tvViewCount.visibility = View.INVISIBLE
                } else {
                    tvViewCount.visibility = View.VISIBLE
                    tvViewCount.text = viewCountStr
                }
                val ivHadRead = holder.getView<ImageView>(R.id.iv_hadRead)
                // isRead is compared as a Double. Any value other than 1.0 or 0.0 leaves the
                // marker as a recycled holder last set it.
                when (vo.isRead) {
                    1.0 -> ivHadRead.visibility = View.VISIBLE
                    0.0 -> ivHadRead.visibility = View.GONE
                }

                val llLabels = holder.getView<LinearLayout>(R.id.ll_labels)
                val labels = vo.label
                if (labels != null && labels.isNotEmpty()) {
                    llLabels.visibility = View.VISIBLE
                    // Holders are recycled, so old label views are removed before this game's
                    // labels are added.
                    llLabels.removeAllViews()
                    labels.forEach { label ->
                        val labelView = layoutInflater.inflate(R.layout.item_label, null)
                        val tvLabel = labelView.findViewById<TextView>(R.id.tv_label)
                        // Shows the converted title when labelConverts has one, and the raw label
                        // otherwise.
                        val labelTitle = labelConverts[label]
                        if (!TextUtils.isEmpty(labelTitle)) {
                            tvLabel.text = labelTitle
                        } else {
                            tvLabel.text = label
                        }
                        val bg = GradientDrawable()
                        bg.cornerRadius = ScreenUtils.dp2px(8f).toFloat()
                        // Each colour pair matches either the raw key or its displayed title. An
                        // unmatched label keeps the layout's text colour on an uncoloured rounded
                        // background.
                        when (label) {
                            "huanniaobu", "换尿布" -> {
                                tvLabel.setTextColor(Color.parseColor("#FF9800"))
                                bg.setColor(Color.parseColor("#FFF3E0"))
                            }
                            "shouzhi", "手指游戏" -> {
                                tvLabel.setTextColor(Color.parseColor("#0A7E07"))
                                bg.setColor(Color.parseColor("#EDFBED"))
                            }
                            "qiulei", "球类游戏" -> {
                                tvLabel.setTextColor(Color.parseColor("#8BC34A"))
                                bg.setColor(Color.parseColor("#DCEDC8"))
                            }
                            "zhiti", "肢体游戏" -> {
                                tvLabel.setTextColor(Color.parseColor("#9C27B0"))
                                bg.setColor(Color.parseColor("#F3E5F5"))
                            }
                            "yishu", "艺术欣赏" -> {
                                tvLabel.setTextColor(Color.parseColor("#E91E63"))
                                bg.setColor(Color.parseColor("#FCE4EC"))
                            }
                            "huwai", "户外游戏" -> {
                                tvLabel.setTextColor(Color.parseColor("#8D6E63"))
                                bg.setColor(Color.parseColor("#F6EBE5"))
                            }
                            "ganguan", "感官探索" -> {
                                tvLabel.setTextColor(Color.parseColor("#FBC02D"))
                                bg.setColor(Color.parseColor("#FFF9C4"))
                            }
                            "tansuo", "探索游戏" -> {
                                tvLabel.setTextColor(Color.parseColor("#5677FC"))
                                bg.setColor(Color.parseColor("#E7E9FD"))
                            }
                            "xishui", "戏水游戏" -> {
                                tvLabel.setTextColor(Color.parseColor("#07AAF4"))
                                bg.setColor(Color.parseColor("#E1F5FE"))
                            }
                            "xizao", "洗澡游戏" -> {
                                tvLabel.setTextColor(Color.parseColor("#00BCD4"))
                                bg.setColor(Color.parseColor("#E0F7FA"))
                            }
                            "yinyue", "音乐动作" -> {
                                tvLabel.setTextColor(Color.parseColor("#CDDC39"))
                                bg.setColor(Color.parseColor("#F0F4C3"))
                            }
                            "chujue", "触觉游戏" -> {
                                tvLabel.setTextColor(Color.parseColor("#E84E40"))
                                bg.setColor(Color.parseColor("#FDE0DC"))
                            }
                            "xiangxiangli", "想象力" -> {
                                tvLabel.setTextColor(Color.parseColor("#3F51B5"))
                                bg.setColor(Color.parseColor("#E8EAF6"))
                            }
                            "chengche", "乘车游戏" -> {
                                tvLabel.setTextColor(Color.parseColor("#009688"))
                                bg.setColor(Color.parseColor("#E0F2F1"))
                            }
                        }
                        tvLabel.background = bg
                        llLabels.addView(labelView)
                    }
                } else {
                    llLabels.visibility = View.GONE
                }
                // Logs the click and opens GameDetailActivity with the game's id and read flag as
                // extras.
                holder.getView<View>(R.id.ll_item).setOnClickListener {
                    BuryDataManager.getInstance().eventUb(pageName, "ClickGame", "GameName", vo.name)
                    val i = Intent(this@VipGameDetailActivity, GameDetailActivity::class.java)
                    i.putExtra("game_id", vo._id)
                    i.putExtra("game_is_read", vo.isRead)
                    startActivity(i)
                }
            }
        }
        binding.rvGames.adapter = gameAdapter

        binding.scrollView.setOnScollChangedListener(object : ObservableScrollView.OnScollChangedListener {

            override fun onScrollChanged(scrollView: ObservableScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
            }

            // Requests the next page only when none is pending and fewer rows than totalCount are
            // loaded. Example: 40 of 45 loaded and not loading gives a request for pageIndex. 45
            // of 45 gives no request.
            override fun onBottom() {
                if (!isLoading && games.size < totalCount) {
                    binding.flAbnormalLayout.setVisibility(View.GONE)
                    binding.tvLoading.setVisibility(View.VISIBLE)
                    binding.tvNoMoreData.setVisibility(View.GONE)
                    binding.tvFail.setVisibility(View.GONE)
                    isLoading = true
                    cancelRequest()
                    addRequest(presenter.getGameListWithPage(pageIndex, monthValue, albumId ?: ""))
                }
            }

            override fun onScrollStop(x: Int, y: Int) {}
        })
        // The first load shows the dim dialog and asks only for filters. The list request follows
        // in getGameFilterSuccess.
        mDialogHelper.showDimDialog(this, "正在加载游戏列表")
        addRequest(presenter.getGameFilter())
    }

    /**
     * Shows the full-page error and hides the list. Tapping the error view calls reloadFirstPage,
     * and getGameListSuccess shows rvGames again.
     */
    override fun showError(msg: String, errorCode: Int) {
        super.showError(msg, errorCode)
        b.run {
            flAbnormalLayout.setVisibility(View.VISIBLE)
            empty.llEmpty.visibility = View.GONE
            error.llError.visibility = View.VISIBLE
            tvFail.visibility = View.GONE
            tvLoading.visibility = View.GONE
            tvNoMoreData.visibility = View.GONE
            rvGames.visibility = View.GONE
        }
        isLoading = false
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getGameListSuccess(gameInfo: VipGameDetailInfo?) {
        gameInfo?.let {
            totalCount = gameInfo.total
            games.clear()
            games.addAll(gameInfo.list)
            pageIndex = 2
            b.run {
                // An empty result shows the full-page empty view. Otherwise the list is made
                // visible again, since showError may have hidden it, and scrolled to the top.
                if (games.size <= 0) {
                    flAbnormalLayout.setVisibility(View.VISIBLE)
                    empty.llEmpty.visibility = View.VISIBLE
                    error.llError.visibility = View.GONE
                    tvLoading.visibility = View.GONE
                    tvNoMoreData.visibility = View.GONE
                    tvFail.visibility = View.GONE
                    rvGames.visibility = View.GONE
                    tvNoMoreData.visibility = View.GONE
                } else {
                    flAbnormalLayout.setVisibility(View.GONE)
                    rvGames.visibility = View.VISIBLE
                    gameAdapter?.notifyDataSetChanged()
                    scrollView.scrollTo(0, 0)
                }
            }
            isLoading = false
            // Example: total 10 with 10 rows loaded shows "no more data" at once. A total of 0
            // skips this, because the empty view already covers it.
            if (games.size >= totalCount && totalCount != 0) {
                b.run {
                    flAbnormalLayout.setVisibility(View.GONE)
                    tvLoading.visibility = View.GONE
                    tvNoMoreData.visibility = View.VISIBLE
                    tvFail.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Closes the panel. It sets canToggleFilter false without checking it first, so it can start
     * while an opening animation is still running.
     */
    private fun hideMonthFilter() {
        canToggleFilter = false
        val anim = ObjectAnimator.ofFloat(b.rvGameMonthFilter, "translationY", 0f, -b.rvGameMonthFilter.getHeight().toFloat())
        anim.setDuration(300)
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.start()

        val bgAnim = ObjectAnimator.ofFloat(b.bgMonthFilter, "alpha", 0.8f, 0f)
        bgAnim.duration = 300
        bgAnim.interpolator = AccelerateDecelerateInterpolator()
        bgAnim.start()

        val arrowAnim = ObjectAnimator.ofFloat(b.ivArrow, "rotation", 180f, 0f)
        arrowAnim.duration = 300
        arrowAnim.interpolator = AccelerateDecelerateInterpolator()
        arrowAnim.start()
        // The container becomes GONE only after the 300 ms slide ends, so the animation stays
        // visible until then.
        Handler().postDelayed({
            b.bgMonthFilter.clearAnimation()
            b.rvGameMonthFilter.clearAnimation()
            b.flMonthFilter.visibility = View.GONE
            canToggleFilter = true
        }, 300)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun getGameFilterSuccess(gameFilterItems: List<GameFilterItem>) {
        // false when personInfo or its babies are null.
        val hasBornBaby = MainApplication.personInfo?.babies?.any { it.willBorn == 0 } ?: false
        if (hasBornBaby && gameFilterItems.size >= 2) {
            val firstRangeFilterItem = gameFilterItems[1]
            monthValue = firstRangeFilterItem.value
            firstRangeFilterItem.isCheck = true
            if (!TextUtils.isEmpty(firstRangeFilterItem.nickName)) {
                b.tvBabyLabel.text = "适合${firstRangeFilterItem.nickName}"
            } else {
                b.tvBabyLabel.text = ""
            }
            b.tvMonthFilter.text = firstRangeFilterItem.key
        } else {
            b.tvBabyLabel.text = ""
            monthValue = "all"
            if (gameFilterItems.isNotEmpty()) {
                gameFilterItems[0].isCheck = true
                b.tvMonthFilter.text = gameFilterItems[0].key
            } else {
                // With no filter items, only the header text is set and the list still loads with
                // "all".
                b.tvMonthFilter.text = "全部月龄游戏"
            }
        }
        // Appends without clearing, so a second call would duplicate the panel rows.
        filterItems.addAll(gameFilterItems)
        monthFilterAdapter?.notifyDataSetChanged()
        pageIndex = 1
        addRequest(presenter.getGameList(pageIndex, monthValue, albumId ?: ""))
    }

    /**
     * Shows the tap-to-retry footer. pageIndex is unchanged, so retryGameList asks for the same
     * page.
     */
    override fun onGetGameListWithPageFail() {
        isLoading = false
        b.run {
            flAbnormalLayout.setVisibility(View.GONE)
            tvLoading.visibility = View.GONE
            tvNoMoreData.visibility = View.GONE
            tvFail.visibility = View.VISIBLE
        }
    }

    private fun init() {
        // albumId is read here, before initView starts the request chain whose list calls send it.
        albumId = intent?.getStringExtra(ALBUM_ID)
        SystemUtils.initSystemBar(b.llTitle)
        SystemUtils.setStatusBarFullTransparent(this)
        initView()
    }

    /**
     * From onCreate.
     * 1 Init view.
     * 2 Get game list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init, because init and everything after it read b.
        b = ActivityVipGameDetailBinding.inflate(layoutInflater)
        setContentView(b.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume. Back closes the month panel when it is open and otherwise finishes
        // the activity.
        ivBack.setOnClickListener {
            if (b.flMonthFilter.visibility == View.VISIBLE) {
                hideMonthFilter()
            } else {
                finish()
            }
        }
        // The first resume is skipped because onCreate's chain is already loading. Each later
        // resume reloads page 1 with the current filter, and getGameListSuccess replaces the list.
        if (isFirstResume) {
            isFirstResume = false
        } else {
            pageIndex = 1
            // A page still in flight would be appended after this reload, so it is dropped.
            if (isLoading) {
                isLoading = false
                b.tvLoading.visibility = View.GONE
                cancelRequest()
            }
            addRequest(presenter.getGameList(pageIndex, monthValue, albumId ?: ""))
        }
    }

    /**
     * Passed as pageName to every BuryDataManager event in this class.
     */
    override fun getPageName(): String {
        return "ParentGameList"
    }

    /**
     * Handle user click tips button.
     */
    private fun onTipsClick() {
        // While the panel is open, tapping the tips icon only closes it.
        if (b.flMonthFilter.visibility == View.VISIBLE) {
            hideMonthFilter()
            return
        }
        BuryDataManager.getInstance().eventUb(pageName, "ClickTips")
        SchemeJumpUtil.goGameDisclaimer(this)
    }

    /**
     * Three cases: if the panel is open and idle, it closes; if an animation is running, the click
     * is ignored; if the panel is closed, it is made VISIBLE and slides down.
     */
    private fun toggleMonthFilter() {
        if (b.flMonthFilter.visibility == View.VISIBLE && canToggleFilter) {
            hideMonthFilter()
            return
        }
        if (!canToggleFilter) return
        canToggleFilter = false
        b.flMonthFilter.visibility = View.VISIBLE
        // The reverse of hideMonthFilter. The list moves from minus its height to 0, the
        // background fades to 0.8 alpha and the arrow turns to 180°.
        val anim = ObjectAnimator.ofFloat(b.rvGameMonthFilter, "translationY", -b.rvGameMonthFilter.getHeight().toFloat(), 0f)
        anim.duration = 300
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.start()

        val bgAnim = ObjectAnimator.ofFloat(b.bgMonthFilter, "alpha", 0f, 0.8f)
        bgAnim.duration = 300
        bgAnim.interpolator = AccelerateDecelerateInterpolator()
        bgAnim.start()

        val arrowAnim = ObjectAnimator.ofFloat(b.ivArrow, "rotation", 0f, 180f)
        arrowAnim.duration = 300
        arrowAnim.interpolator = AccelerateDecelerateInterpolator()
        arrowAnim.start()
        // Only re-enables toggling after the animation. The panel stays visible.
        Handler().postDelayed({
            b.bgMonthFilter.clearAnimation()
            b.rvGameMonthFilter.clearAnimation()
            canToggleFilter = true
        }, 300)
    }

    /**
     * Handle click semi transparent background.
     */
    private fun onBackgroundClick() {
        // Tapping the dim background behind the panel closes the panel.
        hideMonthFilter()
    }

    /**
     * Retries the failed page through the same paging call as onBottom, showing the loading footer
     * while it runs.
     */
    private fun retryGameList() {
        b.run {
            flAbnormalLayout.setVisibility(View.GONE)
            tvLoading.visibility = View.VISIBLE
            tvNoMoreData.visibility = View.GONE
            tvFail.visibility = View.GONE
        }
        isLoading = true
        cancelRequest()
        addRequest(presenter.getGameListWithPage(pageIndex, monthValue, albumId ?: ""))
    }

    /**
     * Called from the full-page error view. It requests page 1 again without calling cancelRequest
     * first, unlike the other reload paths.
     */
    private fun reloadFirstPage() {
        mDialogHelper.showDimDialog(this, "正在加载游戏列表")
        b.error.llError.visibility = View.GONE
        pageIndex = 1
        addRequest(presenter.getGameList(pageIndex, monthValue, albumId ?: ""))
    }

    /**
     * Lets onResume skip the reload on the first resume, which onCreate's chain already covers.
     */
    private var isFirstResume = true

    companion object {

        @JvmField var ALBUM_ID = "album_id"
        var ALBUM_CATEGORY = "album_category"

        @JvmStatic
        fun openVipGameDetailActivity(context: Context?, albumId: String?, albumCategory: String?) {
            context ?: return
            val intent = Intent(context, VipGameDetailActivity::class.java).apply {
                putExtra(ALBUM_ID, albumId)
                putExtra(ALBUM_CATEGORY, albumCategory)
            }
            intent.startActivitySafely(context)
        }

    }
}
