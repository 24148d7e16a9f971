/*
 * Binds the mall recommendation banner. Each bind wraps the holder's BGABanner in a new
 * CommonBannerAdapter with fixed layout arguments and the shared bury listener. It then refreshes
 * the banner with the item's recommendation list and hides the debug index label.
 */
package com.cylebex.enlighten.itemview.mall

import android.view.View
import android.widget.TextView
import cn.bingoogolapple.bgabanner.BGABanner
import com.cylebex.enlighten.R
import com.cylebex.enlighten.adapter.CommonBannerAdapter
import com.cylebex.enlighten.adapter.OnBannerBuryListener
import com.cylebex.enlighten.bean.GoodRecommendItemBean
import com.cylebex.enlighten.bean.Product
import com.cylebex.enlighten.itemview.BaseItemViewBinder

/**
 * description：商城推荐轮播图
 */
class GoodsRecommendationItemViewBinder(private var onBannerBuryListener: OnBannerBuryListener<GoodRecommendItemBean>) : BaseItemViewBinder<Product>() {
    override fun onBindViewHolder(holder: BaseViewHolder, item: Product) {
        super.onBindViewHolder(holder, item)
        // No adapter is stored in the holder, so every rebind constructs and refreshes a new
        // CommonBannerAdapter for the same banner view.
        CommonBannerAdapter(holder.getView(R.id.recommend_banner) as BGABanner, holder.itemView.context, 15, 0.665f, 8, buryListener = onBannerBuryListener)
                .refreshBanner(item.recommendation)
        (holder.getView(R.id.tv_debug_index) as TextView).visibility = View.GONE
    }

    override fun getLayoutId(): Int = R.layout.layout_good_recommendation_item
}
