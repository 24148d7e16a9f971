/*
 * Binds the locked-art row: the intro text view gets one click handler per holder, and each bind
 * stores the item's intro in that view's tag, which the handler reads at click time to follow the
 * scheme jump.
 */
package com.cylebex.enlighten.itemview.monthage

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.ArtLockBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.SchemeJumpUtil

class ArtLockItemViewBinder : BaseItemViewBinder<ArtLockBean>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)
        baseViewHolder.getView<TextView>(R.id.tv_art_introduction).setOnClickListener {
            SchemeJumpUtil.dealSchemeJump(it.context,
                    it.tag as String?)
        }
        return baseViewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ArtLockBean) {
        holder.getView<TextView>(R.id.tv_art_introduction).tag = item.intro
    }

    override fun getLayoutId(): Int {
        return R.layout.item_month_age_list_art_lock
    }
}
