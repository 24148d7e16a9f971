/*
 * Binds a full-width row holding a BGABanner carousel of recommended goods from a
 * GoodRecommendSectionBean. Each bind builds a new CommonBannerAdapter on the row's banner view
 * and refreshes it with item.list. Banner clicks go to onCategoryHotItemClick, and display reports
 * are dropped.
 */
package com.cylebex.enlighten.itemview.mall

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.bingoogolapple.bgabanner.BGABanner
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.HomeActivityNew
import com.cylebex.enlighten.adapter.CommonBannerAdapter
import com.cylebex.enlighten.adapter.OnBannerBuryListener
import com.cylebex.enlighten.bean.GoodRecommendItemBean
import com.cylebex.enlighten.bean.GoodRecommendSectionBean
import com.cylebex.enlighten.fragment.mall.OnMallOperateListener
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class GoodHotItemViewBinder(private val onMallOperateListener: OnMallOperateListener) : BaseItemViewBinder<GoodRecommendSectionBean>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)
        val layoutParams = baseViewHolder.itemView.layoutParams
        if(layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        return baseViewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GoodRecommendSectionBean) {
        super.onBindViewHolder(holder, item)
        val hotBanner = holder.getView<BGABanner>(R.id.hot_banner)
        // The cast requires the row to be inflated with a HomeActivityNew context; any other
        // context throws ClassCastException here.
        val context = holder.itemView.context as HomeActivityNew

        val buryListener = object : OnBannerBuryListener<GoodRecommendItemBean> {
            // Display events are deliberately ignored; only clicks are reported.
            override fun buryOnDisplay(urls: MutableList<String>?) {}
            override fun buryOnClick(model: GoodRecommendItemBean?, pos: Int) {
                // Requires the banner to pass a non-null model; a null one throws before reaching
                // the listener.
                onMallOperateListener.onCategoryHotItemClick(model!!)
            }
        }
        // A fresh adapter is created on every bind rather than kept per holder, and refreshBanner
        // loads this section's list into the banner.
        CommonBannerAdapter<GoodRecommendItemBean>(hotBanner, context, 0, 2.7823f, 8, buryListener = buryListener)
                .refreshBanner(item.list)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_layout_good_hot_item
    }
}
