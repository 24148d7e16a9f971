/*
 * Binds a newborn album tile with its icon and name. The click listener, attached once per holder,
 * reads the holder's itemData instead of a view tag and forwards it only when it is a NewBornItem.
 * Unlike the other game binders, there is no fast-click filter. itemData is not assigned in this
 * file, so the super call in onBindViewHolder should stay.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.NewBornItem
import com.cylebex.enlighten.util.load

class GameNewBornItemViewBinder(private val onGameViewClickListener: OnGameViewClickListener) :
    BaseItemViewBinder<NewBornItem>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)
        baseViewHolder.itemView.setOnClickListener {
            // If itemData is null or of another type, the tap does nothing.
            baseViewHolder.itemData?.let {
                if (it is NewBornItem) {
                    onGameViewClickListener.onNewBornItemClick(it)
                }
            }
        }
        return baseViewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: NewBornItem) {
        super.onBindViewHolder(holder, item)
        val ivNewBornIcon = holder.getView<ImageView>(R.id.iv_icon)
        val tvNewBornTitle = holder.getView<TextView>(R.id.tv_name)
        // Text is set before the image load starts, so the name shows while the icon is still
        // loading.
        tvNewBornTitle.text = item.name
        ivNewBornIcon.load(
            item.entryPicture,
            holder.itemView.context,
            8f,
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_cylebex_new_born_album_item
    }
}
