/*
 * Binds a MusicIndicator as plain title text and reports taps as the item's position through
 * CoreMusicIndicatorItemBinder.OnSelectedListener. The click listener is set once per holder, and
 * each bind refreshes the view's tag, so the tap always resolves the item now shown. Unlike the
 * core indicator binder, it shows no selected styling.
 */
package com.cylebex.enlighten.itemview.earlycore

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.MusicIndicator
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class MoreIndicatorItemViewBinder(val selectedListener: CoreMusicIndicatorItemBinder.OnSelectedListener) :
    BaseItemViewBinder<MusicIndicator>() {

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
            text = item.title
            tag = item
        }
    }

    private fun onItemClick(it : View){
        val tag = it.tag
        if (tag is MusicIndicator){
            // indexOf matches by equals, giving -1 if the item is no longer in adapter.items.
            selectedListener.onSelected(adapter.items.indexOf(tag))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_indicator_text
    }
}
