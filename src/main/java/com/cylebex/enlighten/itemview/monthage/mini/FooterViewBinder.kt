/*
 * Creates footer rows whose height, margins, color and corners come from the constructor and are
 * set once per holder, not per bind; the AlbumFooter item is never read.
 */
package com.cylebex.enlighten.itemview.monthage.mini

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.earlycore.AlbumFooter
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class FooterViewBinder(val bgColor: Int, val radius: Float, val height: Int, val marginHorizontal: Int) : BaseItemViewBinder<AlbumFooter>() {

    override fun getLayoutId(): Int {
        return R.layout.item_preparation_footer
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = height
        // In a staggered grid the footer spans every column.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        layoutParams.marginStart = marginHorizontal
        layoutParams.marginEnd = marginHorizontal
        holder.itemView.background?.let {
            if (it is GradientDrawable) {
                // mutate gives this view its own drawable state, so recoloring it does not change
                // other views inflated with the same background.
                it.mutate()
                it.setColor(bgColor)
                // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the two bottom corners are rounded.
                it.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
            }
        }
        holder.itemView.layoutParams = layoutParams
        return holder
    }
}
