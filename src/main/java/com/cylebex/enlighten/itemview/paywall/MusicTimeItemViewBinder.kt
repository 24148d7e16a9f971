/*
 * Each row owns a horizontal list of CommonMedia columns, built once per holder. The column binder
 * gets the same click listener as this row. On bind the title is set, the column list is replaced
 * by the item's list, and the view-more tap asks the listener for the item's type.
 */
package com.cylebex.enlighten.itemview.paywall

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.CommonMedia
import com.cylebex.enlighten.bean.paywall.TioLessonItem
import com.cylebex.enlighten.itemview.BaseItemViewBinder

/**
 * Describe 练琴时间的一类：标题、横向的歌单列和"查看更多"
 */
class MusicTimeItemViewBinder(val onPaywallLayoutItemClickListener: OnPaywallLayoutItemClickListener) :
    BaseItemViewBinder<TioLessonItem>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(context, parent)
        val recyclerView = viewHolder.getView<RecyclerView>(R.id.rv_music_time)
        recyclerView.adapter = MultiTypeAdapter().apply {
            // A new column binder per holder, all sharing the outer listener.
            register(CommonMedia::class.java, MusicTimeColumnItemViewBinder(onPaywallLayoutItemClickListener))
        }
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        return viewHolder
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: BaseViewHolder, item: TioLessonItem) {
        super.onBindViewHolder(holder, item)
        holder.getView<TextView>(R.id.tv_english_label).text = item.title
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_music_time)
        (recyclerView.adapter as? MultiTypeAdapter)?.run {
            // A null list shows no columns instead of the previous item's.
            items = item.list ?: emptyList()
            // The list is swapped whole, so the whole inner list is redrawn.
            notifyDataSetChanged()
        }
        // Set on each bind, so a recycled row opens the type it now shows.
        holder.getView<TextView>(R.id.tv_view_more).setOnClickListener { _: View ->
            onPaywallLayoutItemClickListener.onViewMoreTmMusic(item.type, false)
        }
    }

    /**
     * item_music_time must contain tv_english_label, rv_music_time and tv_view_more.
     */
    override fun getLayoutId(): Int = R.layout.item_music_time
}
