/*
 * Binds an album header row by putting the item's name into the label text and loading two
 * pictures with Glide: bkPicture into the background view and icon into the label image, each
 * request tied to its own target view.
 */
package com.cylebex.enlighten.itemview.monthage.mini

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.earlycore.AlbumHeader
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class AlbumHeaderViewBinder: BaseItemViewBinder<AlbumHeader>() {

    override fun getLayoutId(): Int {
        return R.layout.item_preparation_header
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: AlbumHeader) {
        val labelImg = holder.getView(R.id.labelImg) as ImageView
        val labelTxt = holder.getView(R.id.labelTxt) as TextView
        val bgImg = holder.getView(R.id.iconImg) as ImageView

        labelTxt.text = item.name

        Glide.with(bgImg).load(item.bkPicture).into(bgImg)
        Glide.with(labelImg).load(item.icon).into(labelImg)
    }
}
