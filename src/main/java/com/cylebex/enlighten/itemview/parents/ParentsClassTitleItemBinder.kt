/*
 * Shows a section title in one of two states. An empty dateline shows the divider and the
 * description; a non-empty one hides both and shows only the dateline text.
 */
package com.cylebex.enlighten.itemview.parents

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.ParentsClassTitleBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class ParentsClassTitleItemBinder(val pageName: String) : BaseItemViewBinder<ParentsClassTitleBean>() {

    override fun onBindViewHolder(holder: BaseViewHolder, item: ParentsClassTitleBean) {
        super.onBindViewHolder(holder, item)
        // TextUtils.isEmpty is true for both null and "". Both branches set all three views
        // because holders are recycled.
        if (TextUtils.isEmpty(item.dateline)) {
            holder.getView<View>(R.id.view_divider).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_desc).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_date_line).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.view_divider).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_desc).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_date_line).visibility = View.VISIBLE
            // The text is written only in this branch. In the empty case tv_date_line keeps its
            // old text, but it is hidden.
            holder.getView<TextView>(R.id.tv_date_line).text = item.dateline
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.item_parents_class_title
    }

}
