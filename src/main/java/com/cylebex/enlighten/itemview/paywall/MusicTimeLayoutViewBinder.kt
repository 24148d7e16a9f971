/*
 * Binds a section card that holds a nested vertical list of TioLessonItem rows and a view-all
 * button. The nested adapter and layout manager are built once per holder in onCreateViewHolder.
 * Each onBindViewHolder then swaps in the bean's list and refreshes it, so binding depends on that
 * adapter already being installed. A view-all click asks the listener for more items of the first
 * lesson's type.
 */
package com.cylebex.enlighten.itemview.paywall

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.paywall.TioLayoutBean
import com.cylebex.enlighten.bean.paywall.TioLessonItem
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.view.ShadowConstraintLayout

/**
 * Describe 练琴时间
 */
class MusicTimeLayoutViewBinder(val onPaywallLayoutItemClickListener: OnPaywallLayoutItemClickListener) :
    BaseItemViewBinder<TioLayoutBean>() {

    /**
     * The setup runs here rather than in onBindViewHolder, so each holder builds one adapter. Its
     * rows share a single MusicTimeItemViewBinder, which uses this binder's listener.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseItemViewBinder.BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(context, parent)
        val recyclerView = viewHolder.getView<RecyclerView>(R.id.rv_music_time)
        val adapter = MultiTypeAdapter()
        adapter.register(TioLessonItem::class.java, MusicTimeItemViewBinder(onPaywallLayoutItemClickListener))
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseItemViewBinder.BaseViewHolder, item: TioLayoutBean) {
        super.onBindViewHolder(holder, item)
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_music_time)

        // The cast holds because onCreateViewHolder installed a MultiTypeAdapter. item.list is
        // handed over as is, and notifyDataSetChanged then redraws every nested row.
        with(recyclerView.adapter as MultiTypeAdapter) {
            items = item.list
        }

        recyclerView.adapter?.notifyDataSetChanged()

        val clViewAll = holder.getView<ShadowConstraintLayout>(R.id.cl_view_all)
        clViewAll.setOnClickListener { view: View -> dispatchViewMoreClick(item, view) }

    }

    override fun getLayoutId(): Int = R.layout.layout_music_time

    private fun dispatchViewMoreClick(item: TioLayoutBean, view: View) {
        // Reads element 0 and casts it to TioLessonItem, so this needs a non-empty list whose
        // first entry is a TioLessonItem. isAll is always passed as true.
        onPaywallLayoutItemClickListener.onViewMoreTmMusic((item.list[0] as TioLessonItem).type, true)
    }

}
