/*
 * The error row is made full span at creation in a staggered grid. On each bind a click listener
 * is set on cl_net_fail that hands the bound item's key back to the hosting MallSearchActivity.
 */
package com.cylebex.enlighten.itemview.mall.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.mall.MallSearchActivity
import com.cylebex.enlighten.bean.NetFail
import com.cylebex.enlighten.itemview.BaseItemViewBinder

/**
 * Network error row of the search result; a tap searches the same key again.
 */
class SearchNetFailedLayoutBinder : BaseItemViewBinder<NetFail>() {

    override fun getLayoutId(): Int = R.layout.layout_mall_search_net_fail

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: NetFail) {
        super.onBindViewHolder(holder, item)
        // The listener is replaced on every bind, so a reused row retries the key it now shows. If
        // the view's context is not a MallSearchActivity, the tap does nothing.
        holder.getView<View>(R.id.cl_net_fail).setOnClickListener {
            (it.context as? MallSearchActivity)?.searchProduct(item.key)
        }
    }
}
