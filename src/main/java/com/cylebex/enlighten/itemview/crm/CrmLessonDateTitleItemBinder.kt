/*
 * Binds a date header row with an optional auto-deduction notice showing a title and center name.
 */
package com.cylebex.enlighten.itemview.crm

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.crm.CrmLessonDateTitleBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class CrmLessonDateTitleItemBinder : BaseItemViewBinder<CrmLessonDateTitleBean>() {

    override fun onBindViewHolder(holder: BaseViewHolder, item: CrmLessonDateTitleBean) {
        super.onBindViewHolder(holder, item)
        holder.getView<TextView>(R.id.tv_lesson_date).text = item.lessonDate
        val layoutAutoDeducted = holder.getView<View>(R.id.layout_auto_deducted_view)

        // Both branches set visibility because recycled rows may carry the other state; a null or
        // empty deductTitle hides the notice and leaves its old texts in place.
        if (TextUtils.isEmpty(item.deductTitle)) {
            layoutAutoDeducted.visibility = View.GONE
        } else {
            layoutAutoDeducted.visibility = View.VISIBLE
            layoutAutoDeducted.findViewById<TextView>(R.id.tv_theme_detail).text =  item.deductTitle
            layoutAutoDeducted.findViewById<TextView>(R.id.tv_center_name).text = item.centerName
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.item_mate_lesson_date_title
    }

}
