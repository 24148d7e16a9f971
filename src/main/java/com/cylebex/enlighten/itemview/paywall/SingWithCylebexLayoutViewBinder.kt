/*
 * Binds an outer row that holds a horizontal nested RecyclerView of cards drawn by
 * SingWithCylebexItemViewBinder. The adapter and layout manager are created once per holder in
 * onCreateViewHolder, and the click listener is passed through to the card binder. Each bind swaps
 * in the bean's list and redraws the nested list.
 */
package com.cylebex.enlighten.itemview.paywall

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.paywall.AnimBigCoverBean
import com.cylebex.enlighten.bean.paywall.McLayoutBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class SingWithCylebexLayoutViewBinder(val onPaywallLayoutItemClickListener:OnPaywallLayoutItemClickListener): BaseItemViewBinder<McLayoutBean>() {

    override fun getLayoutId(): Int {
        return R.layout.layout_sing_with_cylebex
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_sing_with_cylebex)
        // Each holder gets its own adapter, so two rows of this type never share an item list.
        val multiTypeAdapter = MultiTypeAdapter()
        multiTypeAdapter.register(AnimBigCoverBean::class.java, SingWithCylebexItemViewBinder(onPaywallLayoutItemClickListener))
        recyclerView.adapter = multiTypeAdapter
        recyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: McLayoutBean) {
        super.onBindViewHolder(holder, item)

        val recyclerView = holder.getView<RecyclerView>(R.id.rv_sing_with_cylebex)
        // This cast depends on onCreateViewHolder having set a MultiTypeAdapter on this
        // RecyclerView.
        val adapter = recyclerView.adapter as MultiTypeAdapter
        adapter.items = item.list

        // A full refresh, because the whole list is replaced at once and no per-item diff is
        // computed.
        recyclerView.adapter?.notifyDataSetChanged()
    }
}
