/*
 * Binds a category cell that contains a nested two-column staggered grid of products. The inner
 * RecyclerView, its layout manager and a MultiTypeAdapter are built once per holder. Each bind
 * diffs the category's product list into that adapter, so a reused holder updates only the rows
 * that differ. Products are routed by feedType to a banner binder or a regular good binder, and
 * both receive the same mall listener.
 */
package com.cylebex.enlighten.itemview.mall

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.GoodCategoryItemBean
import com.cylebex.enlighten.bean.Product
import com.cylebex.enlighten.fragment.mall.OnMallOperateListener
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.SimpleDiffCallback
import com.cylebex.enlighten.view.ChildRecyclerView

class GoodsListViewBinder(private val onMallOperateListener: OnMallOperateListener) : BaseItemViewBinder<GoodCategoryItemBean>() {
    companion object {
        var currentChildRecyclerView: ChildRecyclerView? = null
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(context, parent)
        val rvGoods = viewHolder.getView(R.id.rv_goods) as RecyclerView
        val staggeredGridLayoutManager = FixedStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rvGoods.layoutManager = staggeredGridLayoutManager
        val multiTypeAdapter = MultiTypeAdapter()
        // The linker must return one of the two binder classes registered in to(...); any feedType
        // other than "banner", including null, falls through to GoodItemViewBinder.
        multiTypeAdapter.register(Product::class)
                .to(GoodItemViewBinder(onMallOperateListener, true),
                        GoodsBannerItemViewBinder(onMallOperateListener, true))
                .withKotlinClassLinker { position, product -> if (product.feedType == "banner") GoodsBannerItemViewBinder::class else GoodItemViewBinder::class }
        rvGoods.adapter = multiTypeAdapter
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GoodCategoryItemBean) {
        super.onBindViewHolder(holder, item)
        // A null products list becomes an empty list, so the diff removes every existing row of a
        // recycled holder.
        val itemList = item.products ?: arrayListOf()
        val rvGoods = holder.getView(R.id.rv_goods) as RecyclerView
        val adapter = rvGoods.adapter
        if (adapter is MultiTypeAdapter) {
            // The diff is computed against the old items before they are replaced and dispatched
            // only after the new list is set, so the adapter's notifications describe the list it
            // now holds.
            val diffResult = DiffUtil.calculateDiff(SimpleDiffCallback(adapter.items, itemList))
            adapter.items = itemList
            diffResult.dispatchUpdatesTo(adapter)
        }
    }

    override fun getLayoutId(): Int = R.layout.item_goods_list
}
