package com.cylebex.enlighten.itemview

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.FamilyEduBlankBean

/**
 * The gap between two sections of the home page; it spans every column of the staggered grid.
 */
class FamilyEduBlankViewBinder : BaseItemViewBinder<FamilyEduBlankBean>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent).apply {
            val layoutParams = itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_family_edu_blank
    }
}
