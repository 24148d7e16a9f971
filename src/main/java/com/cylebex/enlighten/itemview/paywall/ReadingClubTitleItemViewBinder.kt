/*
 * Binds a section title row: sets the title text and styles a trailing arrow group according to
 * the bean's flag. The bean is stored in the row's view tag during binding. The click listener,
 * attached once when the holder is created, reads it back from there and reports the bean's flag
 * through onRcBooksView.
 */
package com.cylebex.enlighten.itemview.paywall

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.ReadingTitleBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class ReadingClubTitleItemViewBinder(val onPaywallLayoutItemClickListener:OnPaywallLayoutItemClickListener): BaseItemViewBinder<ReadingTitleBean>(){

    override fun getLayoutId(): Int {
        return R.layout.item_reading_club_title
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)

        // Attached once per holder. It reads the bean from the tag at click time instead of
        // capturing one, so a recycled row reports whichever item was last bound to it.
        holder.itemView.setOnClickListener {
            val bean = holder.itemView.tag as ReadingTitleBean
            onPaywallLayoutItemClickListener.onRcBooksView(bean.flag)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ReadingTitleBean) {
        // Stores the bean for the click listener set in onCreateViewHolder; the listener can only
        // find the current item through this tag.
        holder.itemView.tag = item
        (holder.getView<TextView>(R.id.tv_label)).text = item.title
        // The flag picks the arrow style. 5 shows a red arrow labelled Top 20, 1 hides the arrow
        // group, and any other value (0, 3, and so on) shows a grey arrow with its own label. Each
        // visible branch sets the text, both colours and the visibility, so a recycled row never
        // keeps the previous flag's style.
        when(item.flag){
            5->{
                (holder.getView<TextView>(R.id.tv_arrow_name)).text = "Top 20"
                (holder.getView<TextView>(R.id.tv_arrow_name)).setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.color_ff001f))
                (holder.getView<IconFontTextView>(R.id.itv_arrow)).setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.color_ff001f))
                (holder.getView<Group>(R.id.group_arrow)).visibility = View.VISIBLE
            }
            1->{
                (holder.getView<Group>(R.id.group_arrow)).visibility = View.GONE
            }
            else->{
                (holder.getView<TextView>(R.id.tv_arrow_name)).text = "全部"
                (holder.getView<TextView>(R.id.tv_arrow_name)).setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.grey_99))
                (holder.getView<IconFontTextView>(R.id.itv_arrow)).setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.grey_99))
                (holder.getView<Group>(R.id.group_arrow)).visibility = View.VISIBLE
            }
        }
    }
}
