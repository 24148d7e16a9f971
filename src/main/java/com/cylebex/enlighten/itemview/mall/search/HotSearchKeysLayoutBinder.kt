/*
 * Fills the hot search section with keyword chips whose first four entries are highlighted. Each
 * tap records the keyword, then either follows the chip's URL or runs a product search in the
 * hosting MallSearchActivity.
 */
package com.cylebex.enlighten.itemview.mall.search

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView

import com.cylebex.common.view.FloatLayout
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.mall.MallSearchActivity
import com.cylebex.enlighten.bean.SearchHotKeyItem
import com.cylebex.enlighten.bean.SearchHotKeys
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.Util

class HotSearchKeysLayoutBinder : BaseItemViewBinder<SearchHotKeys>() {

    override fun getLayoutId(): Int = R.layout.item_mall_hot_search_keys

    override fun onBindViewHolder(holder: BaseViewHolder, item: SearchHotKeys) {
        super.onBindViewHolder(holder, item)
        val flKeys: FloatLayout = holder.getView(R.id.fl_keys)

        // This clears chips left over from a recycled holder before the new list is added.
        flKeys.removeAllViews()
        // The lambda's item shadows the bound SearchHotKeys, so inside this block item is a single
        // SearchHotKeyItem.
        item.data.forEachIndexed { index, item: SearchHotKeyItem ->

            val textview = LayoutInflater.from(holder.itemView.context)
                .inflate(R.layout.view_search_float_child, flKeys, false) as TextView
            textview.text = item.keyword
            textview.setOnClickListener {
                val context = holder.itemView.context as MallSearchActivity
                context.bury(
                    "ClickHotSearch", "TableName", item.keyword
                )
                // Only the type "url" opens a link. Every other type, including null, searches by
                // keyword.
                if (TextUtils.equals(item.type, "url")) {
                    SchemeJumpUtil.dealSchemeJump(holder.itemView.context, item.url)
                } else {
                    (holder.itemView.context as MallSearchActivity).searchProduct(item.keyword)
                }
            }
            // Indexes 0 to 3 get the orange text and gradient border, and from index 4 onward
            // chips are grey. A list of six therefore has four highlighted chips and two plain
            // ones.
            textview.setTextColor(
                Util.parseResourceColor(
                    if (index > 3) R.color.grey_6 else R.color.cylebex_orange
                )
            )
            textview.setBackgroundResource(
                if (index > 3) R.drawable.bg_black_3p_radius_12 else R.drawable.shape_rect_gradient_fff4e7_00fff4e7_border_75ff8700
            )
            flKeys.addView(textview)
        }
    }
}
