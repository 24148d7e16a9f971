/*
 * Shows a radio row whose BulletinView cycles through the item's albums. A tap opens
 * VipParentingDetailActivity for that category and sends a "ClickRadio" event tagged with
 * pageName. The click listener is set once per holder in onCreateViewHolder, while the bulletin
 * adapter is rebuilt on each bind.
 */
package com.cylebex.enlighten.itemview.parents

import android.content.Context
import android.content.Intent
import android.view.ViewGroup

import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.content.parentclass.VipParentingDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.ParentsClassRadioBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.bulletinview.adapter.RadioBulletinAdapter
import com.cylebex.enlighten.view.bulletinview.view.BulletinView

class ParentsClassRadioItemBinder(val pageName: String) : BaseItemViewBinder<ParentsClassRadioBean>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        // Reads holder.itemData at click time instead of a captured item, so a recycled holder
        // opens the item it shows now. When itemData is null or is not a ParentsClassRadioBean,
        // the tap does nothing.
        holder.itemView.setOnClickListener { view ->
            holder.itemData?.let {item->
                if(item is ParentsClassRadioBean){
                    val intent = Intent(view.context, VipParentingDetailActivity::class.java)
                    // The extras carry the album category id, the category name and the show-age
                    // flag under the keys the detail screen is opened with.
                    intent.putExtra("album_id", item.albumCategoryId)
                    intent.putExtra("radio_category_name", item.categoryName)
                    intent.putExtra("album_show_age_filter", item.isShowAge)
                    startActivitySafely(intent,view.context)
                    BuryDataManager.getInstance().eventUb(pageName,"ClickRadio")
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ParentsClassRadioBean) {
        super.onBindViewHolder(holder, item)
        val bulletinView = holder.getView<BulletinView>(R.id.bv_radio)
        // A new RadioBulletinAdapter is built on every bind over item.album.
        bulletinView.setAdapter(RadioBulletinAdapter(bulletinView.context, item.album))
    }

    override fun getLayoutId(): Int {
        return R.layout.item_parents_class_radio
    }
}
