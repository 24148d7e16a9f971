/*
 * Each header row carries its own horizontal list of indicators. onCreateViewHolder gives titleRv
 * a MultiTypeAdapter and a layout manager once per holder. onBindViewHolder then swaps that
 * adapter's items for the current bean's categories, so only the item list changes when a holder
 * is reused.
 */
package com.cylebex.enlighten.itemview

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.MusicIndicator
import com.cylebex.enlighten.bean.paywall.CategoryHeaderBean
import com.cylebex.enlighten.itemview.earlycore.CoreMusicIndicatorItemBinder

/**
 * The category tabs above the videos of an animation album: one indicator per category, the
 * selected one highlighted. A tap reports the category's index to onSelectedListener.
 */
class CategoryHeaderViewBinder(private val onSelectedListener: CoreMusicIndicatorItemBinder.OnSelectedListener) :
    BaseItemViewBinder<CategoryHeaderBean>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent).apply {
            getView<RecyclerView>(R.id.titleRv).apply {
                adapter = MultiTypeAdapter().apply {
                    // All indicators of all header rows share the one listener passed to this
                    // binder.
                    register(MusicIndicator::class.java, CylebexAnimIndicatorViewBinder(onSelectedListener))
                }
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: BaseViewHolder, item: CategoryHeaderBean) {
        super.onBindViewHolder(holder, item)
        // A fixed label, written again on each bind.
        holder.getView<TextView>(R.id.labelTxt).text = "分类"
        val titleRv = holder.getView<RecyclerView>(R.id.titleRv)
        (titleRv.adapter as? MultiTypeAdapter)?.run {
            // Each category becomes one MusicIndicator holding its name and selected flag. For
            // example, three categories with the second selected give three indicators with only
            // the second marked. A null category list gives an empty row rather than leaving the
            // previous bean's indicators in place.
            items = item.category?.map { MusicIndicator(it.name, it.selected) } ?: emptyList()
            // The list is replaced outright, so the whole inner list is redrawn, hence the lint
            // suppression.
            notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_cylebex_anim_detail_header
    }
}
