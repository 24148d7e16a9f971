/*
 * Binds one category tab in the horizontal section strip: the name is written into both the
 * selected and the unselected views, and isSelected decides which of the two is visible. Tapping
 * reports the item and its position to the mall listener.
 */
package com.cylebex.enlighten.itemview.mall

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.GoodCategoryItemBean
import com.cylebex.enlighten.fragment.mall.OnMallOperateListener
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class GoodSectionItemViewBinder(
    private val onMallOperateListener: OnMallOperateListener
) :
    BaseItemViewBinder<GoodCategoryItemBean>() {

    override fun getLayoutId(): Int = R.layout.item_layout_good_section_tab_item


    override fun onBindViewHolder(holder: BaseViewHolder, item: GoodCategoryItemBean) {
        super.onBindViewHolder(holder, item)
        val llSelect = holder.getView<LinearLayout>(R.id.ll_select)
        val tvUnSelect = holder.getView<TextView>(R.id.tv_unselect)
        tvUnSelect.text = item.name

        holder.getView<TextView>(R.id.tv_section_tab_name).text = item.name

        if (item.isSelected) {
            llSelect.visibility = View.VISIBLE
            tvUnSelect.visibility = View.GONE
        } else {
            tvUnSelect.visibility = View.VISIBLE
            llSelect.visibility = View.GONE
        }

        // absoluteAdapterPosition is read when the tap happens, not at bind time, so it stays
        // current if items have shifted since binding.
        holder.itemView.setOnClickListener { view ->
                onMallOperateListener.onCategoryClicked(item, holder.absoluteAdapterPosition)
        }
    }
}
