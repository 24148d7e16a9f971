/*
 * Binds the band description row by inflating its layout only; nothing from the ParachuteDescBean
 * is applied to its views.
 */
package com.cylebex.enlighten.itemview.gallery.music_story

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.gallery.ParachuteDescBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class ParachuteDescViewBinder : BaseItemViewBinder<ParachuteDescBean>() {

    override fun getLayoutId() = R.layout.item_music_gallery_band_desc

    override fun onBindViewHolder(holder: BaseViewHolder, item: ParachuteDescBean) {

    }

}
