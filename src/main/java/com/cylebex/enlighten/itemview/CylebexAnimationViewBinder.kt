/*
 * On creation the row is set to full span if it sits in a staggered grid. On bind it writes a
 * fixed title and loads the cartoon picture into coverImg through the util load extension, with
 * the row's context and a value of 8.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.CylebexAnimation
import com.cylebex.enlighten.util.load

/**
 * Home section showing the cartoon figure picture under its title; it spans every column.
 */
class CylebexAnimationViewBinder : BaseItemViewBinder<CylebexAnimation>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent).apply {
            val layoutParams = itemView.layoutParams
            // Under any other layout manager the layout params are left as they are.
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: CylebexAnimation) {
        super.onBindViewHolder(holder, item)
        holder.getView<TextView>(R.id.titleTxt).text = "卡通形象"
        // A null or changed cartoonImg goes straight to load; no check is made here.
        holder.getView<ImageView>(R.id.coverImg).load(item.cartoonImg, holder.itemView.context, 8f)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_family_edu_cylebex_animation
    }
}
