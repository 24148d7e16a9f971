/*
 * Binds a TitleBean to a single text view in the item_music_gallery_title layout, setting the
 * view's text from the bean's title with no click handling.
 */
package com.cylebex.enlighten.itemview.gallery

import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.vip.TitleBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class TitleViewBinder : BaseItemViewBinder<TitleBean>() {

    override fun onBindViewHolder(holder: BaseViewHolder, item: TitleBean) {
        holder.getView<TextView>(R.id.titleTxt).text = item.title
    }

    override fun getLayoutId(): Int {
        return R.layout.item_music_gallery_title
    }

}
