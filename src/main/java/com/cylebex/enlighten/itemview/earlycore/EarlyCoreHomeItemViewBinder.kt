/*
 * Binds an AgeDetailed into an EarlyCoreAgeView and forwards its age and detail clicks to an
 * optional listener. When the item is selected, the listener also gets the view's age and detail
 * child views and their left margins. The listener field is a var, and each callback reads it when
 * it fires.
 */
package com.cylebex.enlighten.itemview.earlycore

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.earlycore.AgeDetailed
import com.cylebex.enlighten.interfaces.OnCoreIndexItemClickListener
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.view.EarlyCoreAgeView

class EarlyCoreHomeItemViewBinder(var coreIndexClickListener: OnCoreIndexItemClickListener? = null) : BaseItemViewBinder<AgeDetailed>() {

    override fun getLayoutId() = R.layout.layout_early_core_home

    override fun onBindViewHolder(holder: BaseViewHolder, item: AgeDetailed) {
        val earlyCoreAgeView = holder.getView<EarlyCoreAgeView>(R.id.early_core_age)
        earlyCoreAgeView.setAgeDetail(item)
        earlyCoreAgeView.setOnCoreAgeViewClickListener(object : EarlyCoreAgeView.OnCoreAgeViewClickListener {
            override fun onAgeClick() {
                coreIndexClickListener?.onAgeClick(item, "Round")
            }

            override fun onAgeDetailClick() {
                coreIndexClickListener?.onAgeDetailClick(item)
            }
        })
        // This runs on every bind of a selected item, so scrolling it back into view calls
        // onNaviToSelectedView again.
        if (item.isSelect) {
            coreIndexClickListener?.onNaviToSelectedView(earlyCoreAgeView.ageBack, earlyCoreAgeView.iftAgeDetail, item, earlyCoreAgeView.leftMarginAge, earlyCoreAgeView.leftMarginAgeDetail)
        }
    }


}
