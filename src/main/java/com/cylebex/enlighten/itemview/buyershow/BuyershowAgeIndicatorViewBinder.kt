/*
 * Binds one cell of the buyer-show age strip. Each holder gets a single click listener when it is
 * created. That listener reads the holder's current item when tapped and passes it to the
 * OnAgeClick listener. Each bind restyles the cell from the item's isUnlock, age, haveShow and
 * selected fields. Cells with shows get a filled background and drop to 0.4 alpha when unselected.
 * Cells without shows get an outline, and its stroke and text switch between gray and orange on
 * selection.
 */
package com.cylebex.enlighten.itemview.buyershow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.AgeIndicatorInfo
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.videoplayer.util.dp2px

/**
 * 宝贝秀月龄指示器
 */

class BuyershowAgeIndicatorViewBinder(val listener: OnAgeClick) : BaseItemViewBinder<AgeIndicatorInfo>() {
    private val grayColor = Color.rgb(204, 204, 204)
    private val selectedColor = Color.rgb(255, 135, 0)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)
        // The listener is attached once per holder and resolves the item only at tap time, so a
        // recycled holder reports the item it was last bound to.
        baseViewHolder.itemView.setOnClickListener { handleItemClick(baseViewHolder, this, it) }
        return baseViewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: AgeIndicatorInfo) {
        super.onBindViewHolder(holder, item)
        holder.getView<View>(R.id.lockTxt).visibility = if (item.isUnlock) View.GONE else View.VISIBLE
        val ageTxt = holder.getView<TextView>(R.id.ageTxt)
        // Age 5 is shown as the range "0-5 M"; any other value shows its number, e.g. 12 becomes
        // "12 M".
        ageTxt.text = if (item.age == 5) "0-5 M" else item.age.toString() + " M"
        if (item.haveShow) {
            holder.itemView.setBackgroundResource(R.drawable.bg_age_indicator_have_buyershow)
            ageTxt.setTextColor(Color.WHITE)
            if (!item.selected) {
                holder.itemView.alpha = 0.4f
            } else {
                holder.itemView.alpha = 1.0f
            }
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_age_indicator_no_buyershow)
            // The alpha is reset here because a recycled holder may still carry the 0.4 alpha from
            // an earlier haveShow bind.
            holder.itemView.alpha = 1.0f
            // The cast requires the no-show background resource to inflate to a GradientDrawable;
            // anything else throws ClassCastException.
            val background = holder.itemView.background as GradientDrawable
            // Drawables from one resource share state, so without mutate() the setStroke calls
            // below would restyle every cell using this background.
            background.mutate()
            if (item.selected) {
                ageTxt.setTextColor(selectedColor)
                background.setStroke(dp2px(1), selectedColor)
            } else {
                ageTxt.setTextColor(grayColor)
                background.setStroke(dp2px(1), grayColor)
            }
        }
    }

    override fun getLayoutId()= R.layout.item_private_buyershow_age_indicator

    interface OnAgeClick {
        fun onClick(ageIndicatorInfo: AgeIndicatorInfo)
    }

    companion object {

        /**
         * A holder whose itemData is null or not an AgeIndicatorInfo ignores the tap.
         */
        private fun handleItemClick(baseViewHolder: BaseViewHolder, binder: BuyershowAgeIndicatorViewBinder, it: View) {
            val itemData = baseViewHolder.itemData
            if (itemData is AgeIndicatorInfo) {
                binder.listener.onClick(itemData)
            }
        }
    }
}
