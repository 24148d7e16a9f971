/*
 * Binds a category title row as a CheckedTextView and reports taps to an
 * OnCategoryItemClickListener. The click handler is attached once per view holder at creation.
 * onBindViewHolder styles the text from the bean's checked flag.
 */
package com.cylebex.enlighten.itemview.monthage.special

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckedTextView
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.SpecialDevelopmentCategoryTitleBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class SpecialCategoryTitleViewBinder(val listener: OnCategoryItemClickListener) : BaseItemViewBinder<SpecialDevelopmentCategoryTitleBean>() {

    override fun getLayoutId(): Int {
        return R.layout.item_month_age_special_category_title
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(context, parent)
        // Reads the holder's current item when the tap happens, not at creation, because a
        // recycled holder is rebound to different beans.
        viewHolder.itemView.setOnClickListener { _ ->
            val titleBean = viewHolder.itemData
            // The type check skips taps when the holder carries no item or an item of another
            // type.
            if (titleBean != null && titleBean is SpecialDevelopmentCategoryTitleBean) {
                listener.categoryItemClick(titleBean)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: SpecialDevelopmentCategoryTitleBean) {
        super.onBindViewHolder(holder, item)
        val ctvTitle = holder.getView<CheckedTextView>(R.id.ctv_title)
        ctvTitle.text = item.name
        // Tapping does not toggle the view; checked state and size come only from item.checked at
        // bind time. A checked title shows at 18 sp and an unchecked one at 16 sp.
        if (item.checked) {
            ctvTitle.isChecked = true
            ctvTitle.textSize = 18f
        } else {
            ctvTitle.isChecked = false
            ctvTitle.textSize = 16f
        }
    }

    companion object {
        /**
         * 8 dp converted to pixels once, when the companion object is first used.
         */
        val DP_8 = ScreenUtils.dp2px(8f)
    }
}
