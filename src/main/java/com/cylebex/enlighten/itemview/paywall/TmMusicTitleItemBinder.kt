/*
 * Binds a section header row by copying the bean's title into the layout's text view each time a
 * holder is bound.
 */
package com.cylebex.enlighten.itemview.paywall

import android.widget.TextView

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.paywall.TioAlbumTitleBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class TmMusicTitleItemBinder : BaseItemViewBinder<TioAlbumTitleBean>() {
    override fun getLayoutId(): Int {
        return R.layout.item_tio_music_title
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: TioAlbumTitleBean) {
        super.onBindViewHolder(holder, item)
        holder.getView<TextView>(R.id.tv_title).text = item.title
    }


}
