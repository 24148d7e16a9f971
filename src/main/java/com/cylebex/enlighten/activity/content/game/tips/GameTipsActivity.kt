/*
 * Shows a four-column grid of game tips for one album, filtered by a month range picked from a
 * drop-down list, and loads the next page as the scroll view reaches its bottom. On create it
 * registers for EventBus, reads the album id, builds both adapters and asks the presenter for the
 * filter list. getGameFilterSuccess then picks the default range and requests page 1, and the
 * presenter's success and error callbacks fill gameTips and switch between the grid, empty view,
 * error view and footer texts. page, total and isLoading are shared by the first-page and
 * load-more paths. canToggleFilter blocks filter clicks while a 300 ms show or hide animation
 * runs, and the handler's delayed callbacks turn it back on.
 */
package com.cylebex.enlighten.activity.content.game.tips

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.AlbumGameTipsInfo
import com.cylebex.enlighten.bean.GameFilterItem
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.databinding.ActivityGameTipsBinding
import com.cylebex.enlighten.mvp.contract.GameTipsContract
import com.cylebex.enlighten.mvp.contract.GameTipsPresenter
import com.cylebex.enlighten.util.UIUtils
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.ObservableScrollView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameTipsActivity : BaseActivity(),GameTipsContract.View {
    /**
     * Inflated in onCreate before init() runs; every view method below reads it, so none of them
     * may run earlier.
     */
    private lateinit var binding: ActivityGameTipsBinding
    /**
     * Read from the launching intent in init(); every presenter request passes it, as an empty
     * string when absent.
     */
    private var albumId: String? = null
    /**
     * False while a filter show or hide animation runs and set back to true by the 300 ms handler
     * callbacks, so clicks on the filter bar during an animation are ignored.
     */
    private var canToggleFilter = true


    /**
     * True from the moment a next-page request is sent until its success or error arrives;
     * onBottom checks it so the same page is not requested twice, and showError uses it to tell a
     * failed next page from a failed first page.
     */
    private var isLoading = false
    /**
     * Runs the month filter's 300 ms callbacks; those still pending are dropped in onDestroy.
     */
    private val handler = Handler()
    /**
     * Range sent with every tips request; it keeps this value when the filter list has fewer than
     * two entries, otherwise getGameFilterSuccess or a month click replaces it.
     */
    private var selectedMonth = "0-36"
    /**
     * Backing list of the month adapter, filled in getGameFilterSuccess; after a month click
     * exactly one item has isCheck set.
     */
    private val monthFilters = ArrayList<GameFilterItem>()
    private var monthFilterAdapter: CommonAdapter<GameFilterItem>? = null
    private var gameTipsAdapter: CommonAdapter<AlbumGameTipsInfo.GameTipsInfo>? = null
    /**
     * Total count from the latest response; load-more runs only while gameTips.size is below it.
     */
    private var total = 0
    private val gameTips = mutableListOf<AlbumGameTipsInfo.GameTipsInfo>()
    /**
     * Next page for load-more: a first-page success sets it to 2 and each next-page success adds
     * one, while first-page requests reset it to 1.
     */
    private var page = 1

    /**
     * Created and attached to this view on first access, which is the request in loadGameFilter.
     */
    private val gameTipsPresenter by lazy { GameTipsPresenter().apply { attachView(this@GameTipsActivity) } }

    /**
     * Calls in this class go through the contract type rather than the concrete presenter.
     */
    private val presenter: GameTipsContract.Presenter get() = gameTipsPresenter

    //申明独立的Item分隔线
    private val spanCount = 4 //列数
    /**
     * Pixel gap that the grid decoration puts to the left of and above items.
     */
    private val itemSpacing = ScreenUtils.dp2px(1f) //item中间间距

    companion object {
        @JvmField
        var ALBUM_ID = "album_id"

        // Does nothing when context is null; otherwise starts this screen with the album id stored
        // under ALBUM_ID.
        @JvmStatic
        fun openGameTipsActivity(context: Context?, albumId: String?) {
            context?.let {
                val intent = Intent(it, GameTipsActivity::class.java)
                intent.putExtra(ALBUM_ID, albumId)
                intent.startActivitySafely(it)
            }
        }
    }

    override fun getPageName(): String {
        return "GameTips"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending 300 ms callbacks keeps them from touching views or sending requests
        // after the screen is gone; unregistering balances the register in init().
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // hasLoaded starts true and only a first-page success sets it to false, so events of type
        // 31 or 14 reload page 1 only after the list has loaded once; the running request is
        // cancelled first.
        if ((event.type == 31 || event.type == 14) && !hasLoaded) {
            page = 1
            cancelRequest()
            addRequest(presenter.getAlbumGameTipsInfo(page, selectedMonth, albumId ?: ""))
        }
    }

    private fun init() {
        EventBus.getDefault().register(this)
        albumId = intent?.getStringExtra(ALBUM_ID)
        // Adapters must exist before loadGameFilter, because its success callback fills
        // monthFilters and notifies the month adapter.
        initView()
        loadGameFilter()
    }

    private fun initView() {
        SystemUtils.initSystemBar(binding.llTitle)
        SystemUtils.setStatusBarFullTransparent(this@GameTipsActivity)
        SystemUtils.StatusBarMode(this@GameTipsActivity,true)


        binding.rvGameMonthFilter.layoutManager =
            LinearLayoutManager(this@GameTipsActivity)
        // All four views share one listener that dispatches on view identity in onFilterItemClick.
        getClickableViews().forEach { view: View ->
            view.setOnClickListener {
                onFilterItemClick(this@GameTipsActivity, binding, it)
            }
        }


        // Rows bind from monthFilters, so changing that list and notifying this adapter is how the
        // drop-down refreshes.
        val monthFilterAdapter = object : CommonAdapter<GameFilterItem>(
            applicationContext,
            R.layout.listitem_month_filter,
            monthFilters
        ) {
            @SuppressLint("SetTextI18n")
            override fun convert(
                holder: ViewHolder,
                gameFilterItem: GameFilterItem,
                position: Int
            ) {
                val tvMonth: TextView = holder.getView(R.id.tv_month)
                tvMonth.text = gameFilterItem.key
                val tvBabyLabel: TextView = holder.getView(R.id.tv_baby_label)
                // The label is hidden when the item has no nickName; otherwise it shows a fixed
                // prefix followed by the nickName.
                if (TextUtils.isEmpty(gameFilterItem.nickName)) {
                    tvBabyLabel.visibility = View.GONE
                } else {
                    tvBabyLabel.visibility = View.VISIBLE
                    tvBabyLabel.text = "\u9002\u5408" + gameFilterItem.nickName
                }
                // The checked item is drawn in orange and every other item in dark grey.
                if (gameFilterItem.isCheck) {
                    tvMonth.setTextColor(Color.parseColor("#FF8700"))
                } else {
                    tvMonth.setTextColor(Color.parseColor("#333333"))
                }
                val llMonthFilter: View = holder.getView(R.id.ll_month_filter)
                // Passes this adapter so onMonthItemClick can redraw every row after moving the
                // check mark.
                llMonthFilter.setOnClickListener {
                    onMonthItemClick(
                        this@GameTipsActivity, gameFilterItem, position, this,
                        it
                    )
                }
            }
        }
        this.monthFilterAdapter = monthFilterAdapter
        binding.rvGameMonthFilter.adapter = monthFilterAdapter

        //设置布局管理器
        val gridLayoutManager = GridLayoutManager(applicationContext, spanCount)
        binding.rvGameTips.layoutManager = gridLayoutManager

        //插入网格布局分隔线
        binding.rvGameTips.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                // With spanCount 4, position 5 sits in column 1 of row 1 and gets both a left and
                // a top gap; position 4 starts row 1 and gets only a top gap; positions 0 to 3 get
                // no top gap.
                val position = parent.getChildAdapterPosition(view) // item position
                //第一张图不需要左边的间隔
                if (position % spanCount != 0) {
                    outRect.left = itemSpacing
                }
                //顶部第一排不需要间隔
                if (position >= spanCount) {
                    outRect.top = itemSpacing
                }
            }
        })

        // Reads gameTips directly; both success callbacks change that list and then notify this
        // adapter.
        val gameTipsAdapter = object : CommonAdapter<AlbumGameTipsInfo.GameTipsInfo>(
            this, R.layout.item_game_tip,
            gameTips
        ) {
            override fun convert(
                holder: ViewHolder,
                list: AlbumGameTipsInfo.GameTipsInfo,
                position: Int
            ) {

                // Two-digit index counted from one: position 0 shows 01, position 8 shows 09,
                // position 9 shows 10.
                holder.setText(R.id.tv_index, if (position < 9) "0${position+1}" else "${position+1}")
                holder.setText(R.id.tv_title, list.name)
                holder.setBackgroundColor(R.id.rl_root, Util.parseColor(list.bkColour))
                val llRoot: View = holder.getView(R.id.ll_root)
                val layoutParams: RelativeLayout.LayoutParams =
                    llRoot.layoutParams as RelativeLayout.LayoutParams
                // Keeps a 93:124 width-to-height ratio for a quarter of the screen width less 3
                // dp; for a 1080 px screen where 3 dp is 9 px, (1080 - 9) / 4 = 267.75, and 267.75
                // * 124 / 93 = 357 px.
                layoutParams.height =
                    ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2pxToFloat(3f)) / spanCount * 124 / 93).toInt()
                llRoot.layoutParams = layoutParams

                val rlRoot: View = holder.getView(R.id.rl_root)
                rlRoot.setOnClickListener {
                    // Rapid repeat taps are dropped before the click is logged and the detail
                    // screen opens.
                    if (UIUtils.isFastClick()) {
                        return@setOnClickListener
                    }
                    BuryDataManager.getInstance().eventUb(
                        this@GameTipsActivity.pageName,
                        "ClickGame",
                        "GameName",
                        list.name
                    )
                    GameTipDetailActivity.openGameTipDetailActivity(this@GameTipsActivity, list._id, list.bkColour, list.name)
                }
            }
        }
        this.gameTipsAdapter = gameTipsAdapter
        binding.rvGameTips.adapter = gameTipsAdapter

        binding.scrollView.setOnScollChangedListener(object : ObservableScrollView.OnScollChangedListener {
            override fun onScrollChanged(
                scrollView: ObservableScrollView,
                x: Int,
                y: Int,
                oldx: Int,
                oldy: Int
            ) {

            }

            override fun onBottom() {
                // Allows one next-page request at a time, and none once gameTips holds total
                // items; the footer switches to its loading text and cancelRequest() runs before
                // the new request.
                if (!isLoading && gameTips.size < total) {
                    binding.flAbnormalLayout.visibility = View.GONE
                    binding.tvLoading.visibility = View.VISIBLE
                    binding.tvNoMoreData.visibility = View.GONE
                    binding.tvFail.visibility = View.GONE
                    isLoading = true
                    cancelRequest()
                    addRequest(
                        presenter.getAlbumGameTipsInfoWithPage(
                            page,
                            selectedMonth,
                            albumId ?: ""
                        )
                    )

                }

            }

            override fun onScrollStop(scrollX: Int, scrollY: Int) {

            }
        })
    }

    /**
     * Views whose clicks are dispatched by onFilterItemClick.
     */
    private fun getClickableViews(): ArrayList<View> {
        return arrayListOf(
            binding.llMonthFilter,
            binding.bgMonthFilter,
            binding.error.llError,
            binding.tvFail
        )
    }

    private fun onFilterItemClick(
        activity: GameTipsActivity,
        binding: ActivityGameTipsBinding,
        view: View
    ) {
        when (view) {
            binding.llMonthFilter -> {
                activity.toggleMonthFilter()
            }
            binding.bgMonthFilter -> {
                activity.dismissMonthFilter()
            }
            binding.error.llError -> {
                activity.retryLoad()

            }
            binding.tvFail -> {
                activity.retryLoadMore()
            }
        }
    }

    /**
     * Applies the chosen range at once (selectedMonth, check marks, header texts), logs it, and
     * plays the same 300 ms collapse as hideMonthFilter; the page-1 reload waits for
     * onFilterDismissDelayed, so it starts only after the drop-down is gone.
     */
    private fun onMonthItemClick(
        activity: GameTipsActivity,
        gameFilterItem: GameFilterItem,
        position: Int,
        adapter: CommonAdapter<GameFilterItem>,
        view: View
    ) {
        activity.selectedMonth = gameFilterItem.value
        BuryDataManager.getInstance().eventUb(
            activity.pageName,
            "ChooseMonth",
            "Month",
            activity.selectedMonth
        )
        // Clears every other item's check, so only the tapped position stays checked.
        activity.monthFilters.forEachIndexed { index, monthFilterInfo ->
            monthFilterInfo.isCheck = index == position
        }
        adapter.notifyDataSetChanged()
        activity.binding.tvBabyLabel.text = if (!TextUtils.isEmpty(gameFilterItem.nickName)) "\u9002\u5408" + gameFilterItem.nickName else ""
        activity.binding.tvMonthFilter.text = gameFilterItem.key
        activity.canToggleFilter = false

        val translationYMonthRecyclerView = ObjectAnimator.ofFloat(
            activity.binding.rvGameMonthFilter, "translationY",
            0f, -activity.binding.rvGameMonthFilter.height.toFloat()
        ).apply {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

        val alpha = ObjectAnimator.ofFloat(activity.binding.bgMonthFilter, "alpha", 0.8f, 0f)
            .apply {
                duration = 300L
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }

        val rotation = ObjectAnimator.ofFloat(activity.binding.ivArrow, "rotation", 180f, 0f)
            .apply {
                duration = 300L
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }


        // The delay equals the animation duration, so the panel is hidden just as the animations
        // end.
        handler.postDelayed({ onFilterDismissDelayed(activity.binding, activity) },  300L)
    }

    /**
     * Slides the list up by its own height, fades the dim background from 0.8 to 0 and turns the
     * arrow back to 0 degrees over 300 ms; onFilterCollapsed then hides the panel and re-enables
     * toggling.
     */
    private fun hideMonthFilter() {
        canToggleFilter = false
        val translationYMonthRecyclerView = ObjectAnimator.ofFloat(
            binding.rvGameMonthFilter, "translationY",
            0f, -binding.rvGameMonthFilter.height.toFloat()
        ).apply {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

        val alpha = ObjectAnimator.ofFloat(binding.bgMonthFilter, "alpha", 0.8f, 0f)
            .apply {
                duration = 300L
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }

        val rotation = ObjectAnimator.ofFloat(binding.ivArrow, "rotation", 180f, 0f)
            .apply {
                duration = 300L
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        handler.postDelayed({ onFilterCollapsed(binding, this) }, 300L)
    }

    /**
     * Runs after the collapse animation; it hides the whole filter panel and allows the next
     * toggle.
     */
    private fun onFilterCollapsed(
        binding: ActivityGameTipsBinding,
        activity: GameTipsActivity
    ) {
        binding.bgMonthFilter.clearAnimation()
        binding.rvGameMonthFilter.clearAnimation()
        binding.flMonthFilter.visibility = View.GONE
        activity.canToggleFilter = true
    }

    /**
     * Runs after the expand animation; the panel stays visible and toggling is allowed again.
     */
    private fun onFilterExpanded(
        binding: ActivityGameTipsBinding,
        activity: GameTipsActivity
    ) {
        binding.bgMonthFilter.clearAnimation()
        binding.rvGameMonthFilter.clearAnimation()
        activity.canToggleFilter = true
    }

    /**
     * Does the same as onFilterCollapsed, then shows the dim dialog and requests page 1 for the
     * newly chosen range after cancelRequest().
     */
    private fun onFilterDismissDelayed(
        binding: ActivityGameTipsBinding,
        activity: GameTipsActivity
    ) {
        binding.bgMonthFilter.clearAnimation()
        binding.rvGameMonthFilter.clearAnimation()
        binding.flMonthFilter.visibility = View.GONE
        activity.canToggleFilter = true
        activity.mDialogHelper.showDimDialog(activity, "\u6b63\u5728\u52a0\u8f7d\u6e38\u620f\u5c0f\u8d34\u58eb\u5217\u8868")
        activity.page = 1
        activity.cancelRequest()
        activity.addRequest(
            activity.presenter.getAlbumGameTipsInfo(
                activity.page,
                activity.selectedMonth,
                activity.albumId ?: ""
            )
        )
    }


    override fun onResume() {
        super.onResume()
        // Set on every resume; each new listener replaces the previous one.
        ivBack.setOnClickListener {
            onBackClick(this@GameTipsActivity, it)
        }
    }

    private fun onBackClick(activity: GameTipsActivity, view: View) {
        // While the filter panel is open, back closes it instead of leaving the screen.
        if (activity.binding.flMonthFilter.visibility == View.VISIBLE) {
            activity.hideMonthFilter()
        } else {
            activity.finish()
        }
    }

    /**
     * Footer retry: asks again for the page that failed, since page only advances on success.
     */
    private fun retryLoadMore() {
        binding.flAbnormalLayout.visibility = View.GONE
        binding.tvLoading.visibility = View.VISIBLE
        binding.tvNoMoreData.visibility = View.GONE
        binding.tvFail.visibility = View.GONE
        isLoading = true
        cancelRequest()
        addRequest(
            presenter.getAlbumGameTipsInfoWithPage(
                page,
                selectedMonth,
                albumId ?: ""
            )
        )
    }

    private fun toggleMonthFilter() {
        // Ignored entirely while canToggleFilter is false. An open panel is collapsed. A closed
        // panel is made visible first, so its list can slide down from minus its height to 0 while
        // the background fades to 0.8 and the arrow turns to 180 degrees.
        if (binding.flMonthFilter.visibility == View.VISIBLE && canToggleFilter) {
            hideMonthFilter()
        } else if (canToggleFilter) {
            canToggleFilter = false
            binding.flMonthFilter.visibility = View.VISIBLE
            val translationYMonthRecyclerView = ObjectAnimator.ofFloat(
                binding.rvGameMonthFilter, "translationY",
                -binding.rvGameMonthFilter.height.toFloat(), 0f
            ).apply {
                duration = 300L
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }

            val alpha = ObjectAnimator.ofFloat(binding.bgMonthFilter, "alpha", 0f, 0.8f)
                .apply {
                    duration = 300L
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                }

            val rotation = ObjectAnimator.ofFloat(binding.ivArrow, "rotation", 0f, 180f)
                .apply {
                    duration = 300L
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                }
            handler.postDelayed({ onFilterExpanded(binding, this) }, 300L)
        }
    }

    override fun showError(msg: String, code: Int) {
        super.showError(msg, code)
        // A failed later page keeps the loaded tips and offers the footer retry.
        if (isLoading && page > 1) {
            binding.tvLoading.visibility = View.GONE
            binding.tvFail.visibility = View.VISIBLE
            isLoading = false
            return
        }
        // Any other failure replaces the grid with the error view, and tapping that view calls
        // retryLoad.
        binding.flAbnormalLayout.visibility = View.VISIBLE
        binding.empty.llEmpty.visibility = View.GONE
        binding.error.llError.visibility = View.VISIBLE
        binding.tvFail.visibility = View.GONE
        binding.tvLoading.visibility = View.GONE
        binding.tvNoMoreData.visibility = View.GONE
        binding.rvGameTips.visibility = View.GONE
        isLoading = false
    }

    /**
     * Loads the filter list first; tips are requested only from getGameFilterSuccess, once the
     * default range is known.
     */
    private fun loadGameFilter() {
        mDialogHelper.showDimDialog(this, "\u6b63\u5728\u52a0\u8f7d\u6e38\u620f\u5217\u8868")
        addRequest(presenter.getGameFilter())
    }

    /**
     * Error-view retry: hides the error view, shows the dim dialog and requests page 1 again with
     * the current range.
     */
    private fun retryLoad() {
        mDialogHelper.showDimDialog(this, "\u6b63\u5728\u52a0\u8f7d\u6e38\u620f\u5217\u8868")
        binding.error.llError.visibility = View.GONE
        page = 1
        addRequest(
            presenter.getAlbumGameTipsInfo(
                page,
                selectedMonth,
                albumId ?: ""
            )
        )
    }

    private fun dismissMonthFilter() {
        hideMonthFilter()
    }

    //>>>>>>> Presenter 数据处理
    @SuppressLint("NotifyDataSetChanged")
    override fun getAlbumGameTipsInfoSuccess(info: AlbumGameTipsInfo) {
        // Enables onMessageEvent reloads, replaces the list with the first page and sets page to 2
        // so load-more continues from there.
        hasLoaded = false
        total = info.total
        gameTips.clear()
        gameTips.addAll(info.list)
        page = 2
        // An empty first page shows the empty view and hides the grid.
        if (gameTips.size > 0) {
            binding.flAbnormalLayout.visibility = View.GONE
            binding.rvGameTips.visibility = View.VISIBLE
            gameTipsAdapter?.notifyDataSetChanged()
            binding.scrollView.scrollTo(0, 0)
        } else {
            binding.flAbnormalLayout.visibility = View.VISIBLE
            binding.empty.llEmpty.visibility = View.VISIBLE
            binding.error.llError.visibility = View.GONE
            binding.tvLoading.visibility = View.GONE
            binding.tvNoMoreData.visibility = View.GONE
            binding.tvFail.visibility = View.GONE
            binding.rvGameTips.visibility = View.GONE
            binding.tvNoMoreData.visibility = View.GONE
        }

        isLoading = false
        // When the first page already holds everything, for example total 12 with 12 items, the
        // footer shows no more data; total 0 is excluded so the empty view stays.
        if (gameTips.size >= total && total != 0) {
            binding.flAbnormalLayout.visibility = View.GONE
            binding.tvLoading.visibility = View.GONE
            binding.tvNoMoreData.visibility = View.VISIBLE
            binding.tvFail.visibility = View.GONE
        }
    }

    override fun getAlbumGameTipsInfoWithPageSuccess(data: AlbumGameTipsInfo) {
        total = data.total

        // New items go after the old ones: with 20 loaded and 20 more arriving, positions 20 to 39
        // are reported as inserted.
        val previousIndex = gameTips.size
        gameTips.addAll(data.list)
        page++
        gameTipsAdapter!!.notifyItemRangeInserted(
            previousIndex, data.list.size
        )
        isLoading = false
        // Once every item is loaded, total 0 shows the empty view and any positive total shows the
        // no-more-data footer.
        if (gameTips.size >= total) {
            if (total == 0){
                binding.flAbnormalLayout.visibility = View.VISIBLE
                binding.empty.llEmpty.visibility = View.VISIBLE
                binding.error.llError.visibility = View.GONE
                binding.tvLoading.visibility = View.GONE
                binding.tvNoMoreData.visibility = View.GONE
                binding.tvFail.visibility = View.GONE
            }
            if(total >=1) {
                binding.flAbnormalLayout.visibility = View.GONE
                binding.tvLoading.visibility = View.GONE
                binding.tvNoMoreData.visibility = View.VISIBLE
                binding.tvFail.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun getGameFilterSuccess(data: List<GameFilterItem>) {
        // With two or more entries, the second is the default range and its texts fill the header.
        // With one entry, that entry is checked but selectedMonth keeps its initial value. With
        // none, the header shows fixed text.
        if (data.size > 1) {
            selectedMonth = data[1].value
            data[1].isCheck = true
            binding.tvBabyLabel.text = if (!TextUtils.isEmpty(data[1].nickName)) "\u9002\u5408" + data[1].nickName else ""
            binding.tvMonthFilter.text = data[1].key
        } else {
            binding.tvMonthFilter.text = "\u5168\u90e8\u6708\u9f84\u6e38\u620f"
            binding.tvBabyLabel.text = ""
            if (data.size == 1) {
                data[0].isCheck = true
            }
        }
        monthFilters.addAll(data)
        monthFilterAdapter?.notifyDataSetChanged()
        // Tips for the chosen range are requested from page 1 only after the filter list is in
        // place.
        page = 1
        addRequest(presenter.getAlbumGameTipsInfo(page, selectedMonth, albumId ?: ""))
    }


    /**
     * Starts true and is set to false by every first-page success; onMessageEvent reloads only
     * while it is false.
     */
    var hasLoaded = true

}
