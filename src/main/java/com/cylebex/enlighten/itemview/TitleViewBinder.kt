package com.cylebex.enlighten.itemview

import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.vip.TitleBean

/**
 * A category title row of the vip content pages.
 */
class TitleViewBinder : BaseItemViewBinder<TitleBean>() {

    override fun onBindViewHolder(holder: BaseViewHolder, item: TitleBean) {
        super.onBindViewHolder(holder, item)
        holder.getView<TextView>(R.id.titleTxt).text = item.title
    }

    override fun getLayoutId(): Int {
        return R.layout.item_music_gallery_title
    }
}
