/*
 * Binds a date header row by putting the bean's lessonDate into a single TextView, as a separator
 * between groups of lessons.
 */
package com.cylebex.enlighten.itemview.mate

import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.MateLessonDateTitleBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class MateLessonDateTitleItemBinder : BaseItemViewBinder<MateLessonDateTitleBean>() {
    public override fun getLayoutId(): Int = R.layout.item_mate_lesson_date_title

    override fun onBindViewHolder(holder: BaseViewHolder, item: MateLessonDateTitleBean) {
        super.onBindViewHolder(holder, item)
        val tvLessonDate = holder.getView<TextView>(R.id.tv_lesson_date)
        tvLessonDate.text = item.lessonDate
    }
}
