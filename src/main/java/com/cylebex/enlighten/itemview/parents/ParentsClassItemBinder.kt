/*
 * Shows one parents-class card: the cover from item.video, a "new" tag and a lock icon, and the
 * praise count. A tap hands the bound item to the given listener. Each view is set in both
 * directions on every bind, so recycled holders never keep the previous card's state.
 */
package com.cylebex.enlighten.itemview.parents

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.core.parents.OnParentsClassItemClickListener
import com.cylebex.enlighten.bean.ParentsClassItemBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class ParentsClassItemBinder(val clickListener:OnParentsClassItemClickListener): BaseItemViewBinder<ParentsClassItemBean>() {

    override fun onBindViewHolder(holder: BaseViewHolder, item: ParentsClassItemBean) {
        super.onBindViewHolder(holder, item)

        holder.getView<ImageView>(R.id.iv_cover)
                .apply {
                    // When video is null, the model passed to Glide is null.
                    Glide.with(this.context)
                            .load(item.video?.cover)
                            .into(this)
                }
        // Only the value 1 shows the tag; 0 or any other number hides it. The same rule drives the
        // lock icon below.
        if (item.showNew == 1){
            holder.getView<TextView>(R.id.tv_tag_new).visibility= View.VISIBLE
        }else{
            holder.getView<TextView>(R.id.tv_tag_new).visibility= View.GONE
        }
        if (item.isLock == 1){
            holder.getView<ImageView>(R.id.iv_lock).visibility= View.VISIBLE
        }else{
            holder.getView<ImageView>(R.id.iv_lock).visibility= View.GONE
        }
        // When video or totalPraise is null, the text is set to null, which leaves the view empty.
        holder.getView<TextView>(R.id.tv_total_praise)
            .text = item.video?.totalPraise?.toString()

        // The listener is replaced on every bind so it captures the item now shown.
        holder.itemView.setOnClickListener {
            clickListener.onParentsClassItemClick(item)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.item_parents_class
    }
}
