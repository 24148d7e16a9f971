/*
 * Binds a TrainingDocItem row that shows its name, or empty text when the name is null. A tap
 * first records the item through the hosting TrainingActivity's bury and then opens item.url via
 * SchemeJumpUtil.
 */
package com.cylebex.enlighten.itemview

import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.schedule.crm.store.training.TrainingActivity
import com.cylebex.enlighten.bean.store.TrainingDocItem
import com.cylebex.enlighten.util.SchemeJumpUtil

class ClassTrainingBinder: BaseItemViewBinder<TrainingDocItem>() {

    override fun onBindViewHolder(holder: BaseViewHolder, item: TrainingDocItem) {
        super.onBindViewHolder(holder, item)
        (holder.getView<TextView>(R.id.tv_title)).apply {
            text = item.name ?: ""
        }
        holder.itemView.setOnClickListener{
            (holder.itemView.context as TrainingActivity).bury(item)
            SchemeJumpUtil.dealSchemeJump(holder.itemView.context, item.url)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_class_training
    }

}
