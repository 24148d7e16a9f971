/*
 * Binds a full-width auto-scrolling banner of buyer-show pages with a page indicator. Each bind
 * builds a new adapter from item.data and reuses one BannerNextRunnable per ViewPager, kept in the
 * pager's tag. A page-change listener ties the pieces together. When scrolling goes idle it
 * schedules the next advance after 4000 ms, and any drag or settle cancels it. When a page is
 * selected, the listener moves the indicator and starts that page's video preview.
 */
package com.cylebex.enlighten.itemview.earlycore

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.cylebex.enlighten.R
import com.cylebex.enlighten.adapter.TodayBuyershowAdapter
import com.cylebex.enlighten.bean.earlycore.TodayBuyershow
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.BannerNextRunnable
import com.cylebex.enlighten.view.TodayBuyershowIndicatorLayout

class CoreTodayBuyershowItemBinder(val buyershowClickListener: OnBuyershowClick) :
        BaseItemViewBinder<TodayBuyershow>() {
    companion object {
        /**
         * Each holder keeps its own runnable in its pager's tag, so this one is not posted. Its
         * 4000 ms matches the postDelayed delays below.
         */
        private val bannerRunnable: BannerNextRunnable = BannerNextRunnable(4000)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent).apply {
            val lp = itemView.layoutParams
            if (lp is StaggeredGridLayoutManager.LayoutParams) {
                // A full-span item stretches across every column of a staggered grid. Other layout
                // managers leave the params untouched.
                lp.isFullSpan = true
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: TodayBuyershow) {
        val viewPager = holder.getView<ViewPager>(R.id.viewPager)
        val indicatorView = holder.getView<TodayBuyershowIndicatorLayout>(R.id.indicatorView)
        val buyershowAdapter = TodayBuyershowAdapter(viewPager.context, item.data, buyershowClickListener)
        // The total is set before the first page is selected, so the indicator knows how many dots
        // to draw.
        indicatorView.setTotal(item.data.size)
        // This holder's own runnable, kept in the pager's tag, is pointed at its pager before any post.
        val bannerRunnable = viewPager.getTag(R.id.viewPager) as? BannerNextRunnable
                ?: BannerNextRunnable(4000).also { viewPager.setTag(R.id.viewPager, it) }
        bannerRunnable.setViewPager(viewPager)
        viewPager.adapter = buyershowAdapter
        // Clearing first stops a recycled pager from keeping the previous item's listener, which
        // captured old data and an old adapter.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    // Idle reschedules the advance, and dragging or settling cancels it, so the
                    // banner pauses while the user is touching it.
                    ViewPager.SCROLL_STATE_IDLE -> viewPager.postDelayed(bannerRunnable, 4000L)
                    else                        -> viewPager.removeCallbacks(bannerRunnable)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                indicatorView.setCurrent(position)
                // The position comes from this item's adapter, so it indexes item.data directly.
                val guessCommodity = item.data[position]
                // A page with no video view yet returns null, and no preview is started.
                buyershowAdapter.getVideoViewByPosition(position)?.run {
                    setVideo(guessCommodity.gifPreview?.url, null)
                    start()
                }
            }
        })
        // Removing any pending post before posting again means a rebind leaves only one scheduled
        // advance for this runnable.
        viewPager.removeCallbacks(bannerRunnable)
        viewPager.postDelayed(bannerRunnable, 4000L)
    }

    override fun getLayoutId(): Int {
        return R.layout.home_item_today_buyershow
    }

    interface OnBuyershowClick {
        fun onBuyershowClick(id: String, url: String, hasVideoCover: Boolean)
    }
}
