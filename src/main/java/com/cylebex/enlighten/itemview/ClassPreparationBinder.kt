/*
 * Binds one CourseInfo row showing its theme name and a "courseCode-courseName" line; for example,
 * code "A1" and name "Basics" give "A1-Basics". Tapping the row calls the listener's onItemClick
 * with that course.
 */
package com.cylebex.enlighten.itemview

import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.store.CourseInfo

class ClassPreparationBinder(val onPreparationItemClickListener: OnPreparationItemClickListener) : BaseItemViewBinder<CourseInfo>() {

    override fun onBindViewHolder(holder: BaseViewHolder, item: CourseInfo) {
        super.onBindViewHolder(holder, item)
        (holder.getView<TextView>(R.id.tv_title)).apply {
            text = item.themeName
        }
        (holder.getView<TextView>(R.id.tv_level)).apply {
            text = "${item.courseCode}-${item.courseName}"
        }
        // The listener is set again on each bind, so a recycled row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener {
            onPreparationItemClickListener.onItemClick(item)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_class_preparation
    }

}
