/*
 * Shows a paged list of store feedback items with a title bar that fades in as the list scrolls.
 * The first page is requested at the end of onCreate. When the list is scrolled to the bottom and
 * comes to rest, loadNextPage asks for the next page, but only if the last response reported more
 * pages and no request is pending. Success replaces the adapter's items and stores hasMore.
 * Failure moves page back one step if the failed request was a next-page load. Returning to the
 * screen after the first resume reloads the current list.
 */
package com.cylebex.enlighten.activity.schedule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.FeedbackItem
import com.cylebex.enlighten.databinding.ActivityStoreFeedbackListBinding
import com.cylebex.enlighten.itemview.OnFeedbackItemClickListener
import com.cylebex.enlighten.itemview.StoreFeedbackItemBinder
import com.cylebex.enlighten.mvp.contract.StoreFeedbackListContract
import com.cylebex.enlighten.mvp.contract.StoreFeedbackListPresenter
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.appendQueryStr
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.util.toSimpleDate3

class StoreFeedbackListActivity: BaseActivity(), StoreFeedbackListContract.View {

    /**
     * The lazy block attaches the view on first use, which is the getFeedbackList call at the end
     * of onCreate. This happens before any result can come back.
     */
    private val presenter: StoreFeedbackListPresenter by lazy {
        val presenter = StoreFeedbackListPresenter()
        presenter.attachView(this@StoreFeedbackListActivity)
        presenter
    }

    /**
     * The adapter registers one binder for FeedbackItem. A click logs the item's creation time and
     * opens its feedbackUrl with bookId and source added as query parameters.
     */
    private val multiTypeAdapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter()
        adapter.register(FeedbackItem::class.java, StoreFeedbackItemBinder(object : OnFeedbackItemClickListener {
            override fun onFeedbackItemClick(item: FeedbackItem) {
                bury("ClickContent", "Time", item.createdAt.toSimpleDate3())
                SchemeJumpUtil.dealSchemeJump(this@StoreFeedbackListActivity, item.feedbackUrl.appendQueryStr("bookId=${item.bookId}&source=CourseFeedbackList"))
            }
        }))
        adapter
    }

    /**
     * This is the running sum of vertical scroll in pixels. Scrolling down adds to it and
     * scrolling up subtracts from it, and onScrolled compares it with the header threshold.
     */
    private var totalScroll = 0
    /**
     * This starts false, so no paging happens until the first successful response says more pages
     * exist.
     */
    private var hasMore = false
    /**
     * This is set only by loadNextPage. getFeedbackListFailed uses it to tell a failed next-page
     * load from a failed first load or refresh, which must not change page.
     */
    private var loading = false
    /**
     * Pages start at 1, move forward in loadNextPage and step back when that request fails.
     */
    private var page = 1
    /**
     * This flag lets onResume skip the reload on the first show, because onCreate has already
     * requested page 1.
     */
    private var firstResume = true

    private lateinit var binding: ActivityStoreFeedbackListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreFeedbackListBinding.inflate(layoutInflater)
        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.StatusBarMode(this, true)
        setContentView(binding.root)
        SystemUtils.initSystemBar(binding.layoutTitle.llTitle)
        binding.layoutTitle.llTitle.setBackgroundColor(Util.parseResourceColor(R.color.transparent))
        binding.layoutTitle.tvTitle.text = "门店随堂反馈"
        binding.layoutTitle.tvTitle.visibility = View.INVISIBLE

        binding.layoutTitle.ivBack.setOnClickListener {
            finish()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = multiTypeAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val childCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                // Example: with 20 items, paging starts when scrolling stops and the last visible
                // position is 19. That position is at least 20 - 1, so loadNextPage runs. A
                // position of 18 does not trigger it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && childCount > 0 && lastVisiblePosition >= totalItemCount - 1) {
                    loadNextPage()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                totalScroll += dy
                val shouldScroll = ScreenUtils.dp2px(100f)

                // Example: if dp2px(100f) gives 300 px, scrolls of dy 200 then 120 make
                // totalScroll 320, so the header becomes visible. A later scroll of dy -50 brings
                // it to 270 and hides the header again.
                if (totalScroll >= shouldScroll) {
                    binding.layoutTitle.tvTitle.visibility = View.VISIBLE
                    binding.layoutTitle.llTitle.setBackgroundColor(Util.parseColor("#ffe9b2"))
                } else {
                    binding.layoutTitle.tvTitle.visibility = View.INVISIBLE
                    binding.layoutTitle.llTitle.setBackgroundColor(Util.parseResourceColor(R.color.transparent))
                }

                println("__onScrolled _ dx is $dx dy is  $dy totalScroll  is $totalScroll  shouldScroll $shouldScroll first CompletelyVisibleItemPosition is $lastVisiblePosition")
            }
        })
        presenter.getFeedbackList(page)
    }

    override fun onResume() {
        super.onResume()
        // Reload the current list when coming back, but not on the first show
        if (!firstResume) {
            presenter.getCurrentFeedbackList()
        }
        firstResume = false
    }

    private fun loadNextPage() {
        if (hasMore && !loading) {
            loading = true
            // The pre-increment moves page, for example from 1 to 2, before the request, so the
            // next page is asked for. A failed request undoes this in getFeedbackListFailed.
            presenter.getFeedbackList(++page)
        }
    }

    override fun getFeedbackListSuccess(hasMore: Boolean, feedbackList: ArrayList<FeedbackItem>) {
        loading = false
        this.hasMore = hasMore
        // The whole list is replaced rather than appended to, and the full notify redraws every
        // row.
        multiTypeAdapter.items = feedbackList
        multiTypeAdapter.notifyDataSetChanged()
    }

    override fun getFeedbackListFailed() {
        if (loading) {
            // Example: page 2 fails while loading is true, so page goes back to 1 and the next
            // scroll to the bottom asks for page 2 again.
            page--
        }
        loading = false
    }

    override fun getPageName() = "CourseFeedbackList"

    companion object {
        @JvmStatic
        fun start(context: Context) {
            Intent(context, StoreFeedbackListActivity::class.java).startActivitySafely(context)
        }
    }
}
