/*
 * Renders a MusicIndicator as a title TextView that looks highlighted when selected, and reports
 * taps as a list index. The click listener is attached once when the holder is created, and each
 * bind stores the current item in the view's tag. Because of this, the listener always reads
 * whatever item the recycled view now shows.
 */
package com.cylebex.enlighten.itemview.earlycore

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.MusicIndicator
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class CoreMusicIndicatorItemBinder(val selectedListener: OnSelectedListener) :
    BaseItemViewBinder<MusicIndicator>() {


    /**
     * Text color for unselected titles: a mid grey.
     */
    private val unselectedTextColor = Color.rgb(102, 102, 102)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent).apply {
            getView<TextView>(R.id.titleTxt).setOnClickListener {
                onItemClick(it)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: MusicIndicator) {
        super.onBindViewHolder(holder, item)
        holder.getView<TextView>(R.id.titleTxt).run {
            tag = item
            text = item.title
            // Both branches set alpha, background, color and typeface, so a recycled view never
            // keeps the other state's look.
            if (item.selected) {
                alpha = 1f
                setBackgroundResource(R.drawable.bg_round_cylebex_orange_14)
                setTextColor(Color.WHITE)
                typeface = Typeface.DEFAULT_BOLD
            } else {
                alpha = 0.9f
                background = null
                setTextColor(unselectedTextColor)
                typeface = Typeface.DEFAULT
            }
        }
    }

    private fun onItemClick(it : View){
        val tag = it.tag
        if (tag is MusicIndicator){
            // indexOf matches by equals. An item missing from adapter.items gives -1, and equal
            // duplicates give the first match's position.
            selectedListener.onSelected(adapter.items.indexOf(tag))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_core_music_indicator
    }

    interface OnSelectedListener {
        fun onSelected(index: Int)
    }
}
