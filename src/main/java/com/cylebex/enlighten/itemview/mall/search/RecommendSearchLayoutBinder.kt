/*
 * Shows a titled block of recommended searches. When a holder is created, its view gets a vertical
 * RecyclerView with its own MultiTypeAdapter, and each bind sets the title and swaps that
 * adapter's items for the bound SearchRecommendation's list. Creation must come before binding,
 * since binding reads back the adapter set up at creation.
 */
package com.cylebex.enlighten.itemview.mall.search

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.SearchRecommendation
import com.cylebex.enlighten.bean.SearchRecommendationItem
import com.cylebex.enlighten.itemview.BaseItemViewBinder

/**
 * @Package         com.cylebex.enlighten.itemview.mall.search
 * @Description     猜猜
 */
class RecommendSearchLayoutBinder : BaseItemViewBinder<SearchRecommendation>() {
    /**
     * Each RecyclerView this binder creates gets its own adapter instance, so each bind
     * replaces only the list that its own view displays.
     */
    private val recommendAdapter by lazy {
        MultiTypeAdapter().apply {
            register(SearchRecommendationItem::class.java, RecommendSearchItemBinder())
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent).also {
            (it.getView(R.id.rv_recommend) as RecyclerView).apply {
                // LinearLayoutManager with its default orientation stacks the recommendation rows
                // vertically.
                layoutManager = LinearLayoutManager(context)
                // A fresh adapter for each holder keeps recycled holders from sharing one item
                // list.
                adapter = MultiTypeAdapter().apply {
                    register(SearchRecommendationItem::class.java, RecommendSearchItemBinder())
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: SearchRecommendation) {
        super.onBindViewHolder(holder, item)
        (holder.getView(R.id.tv_title) as TextView).text = item.title
        // The cast relies on the MultiTypeAdapter installed in onCreateViewHolder.
        val adapter = (holder.getView(R.id.rv_recommend) as RecyclerView).adapter as MultiTypeAdapter
        // The list must be non-null or !! throws a NullPointerException; an empty list just leaves
        // the inner RecyclerView blank.
        adapter.items = item.list!!
        // A full refresh is needed because the whole items list is replaced, not edited.
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutId() = R.layout.item_mall_search_recommend
}
