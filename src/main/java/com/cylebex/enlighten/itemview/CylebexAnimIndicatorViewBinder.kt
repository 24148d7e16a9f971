/*
 * Binds MusicIndicator tabs. Each tab shows the indicator's title, styled as selected (orange
 * rounded background, white bold text, full alpha) or plain. During bind, the indicator is stored
 * in the title view's tag. The click listener, set once at creation, reads that tag back, finds
 * the indicator's position in the adapter's items and reports the index to the listener.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.MusicIndicator
import com.cylebex.enlighten.itemview.earlycore.CoreMusicIndicatorItemBinder

class CylebexAnimIndicatorViewBinder(private val onSelectedListener:CoreMusicIndicatorItemBinder.OnSelectedListener) : BaseItemViewBinder<MusicIndicator>() {
    private val grayColor =Color.rgb(102,102,102)
    private fun onIndicatorClick(v: View) {
        val tag=v.tag
        if (tag is MusicIndicator){
            // indexOf compares by equals and yields -1 when the tag is not among the items; that
            // -1 is passed to onSelected unchanged.
            adapter.items.indexOf(tag).apply {
                onSelectedListener.onSelected(this)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder
            = super.onCreateViewHolder(context, parent).apply {
        val titleTxt = this.getView(R.id.titleTxt) as TextView
        titleTxt.setOnClickListener { onIndicatorClick(it) }
    }

    override fun getLayoutId() = R.layout.item_cylebex_anim_indicator

    override fun onBindViewHolder(holder: BaseViewHolder, item: MusicIndicator) {
        super.onBindViewHolder(holder, item)
        val titleTxt = holder.getView(R.id.titleTxt) as TextView
        titleTxt.tag=item
        titleTxt.text = item.title
        if (item.selected) {
            titleTxt.alpha=1f
            titleTxt.setBackgroundResource(R.drawable.bg_round_cylebex_orange_14)
            titleTxt.setTextColor(Color.WHITE)
            titleTxt.typeface= Typeface.DEFAULT_BOLD
        } else {
            // The plain branch clears the background and resets alpha, colour and typeface, so a
            // reused holder loses any selected style.
            titleTxt.alpha=0.9f
            titleTxt.background = null
            titleTxt.setTextColor(grayColor)
            titleTxt.typeface= Typeface.DEFAULT
        }
    }
}
