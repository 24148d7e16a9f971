/*
 * Binds an AgeDetailed5 into an EarlyCoreAge5View and forwards its two clicks to an optional
 * OnCoreIndexItemClickListener. If the listener is null, clicks do nothing.
 */
package com.cylebex.enlighten.itemview.earlycore

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.earlycore.AgeDetailed5
import com.cylebex.enlighten.interfaces.OnCoreIndexItemClickListener
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.view.EarlyCoreAge5View

class EarlyCoreHome0ItemViewBinder(var coreIndexClickListener: OnCoreIndexItemClickListener? = null) : BaseItemViewBinder<AgeDetailed5>() {

    override fun getLayoutId() = R.layout.layout_early_core_home_5

    override fun onBindViewHolder(holder: BaseViewHolder, item: AgeDetailed5) {
        val earlyCoreAgeView = holder.getView<EarlyCoreAge5View>(R.id.early_core_age)
        earlyCoreAgeView.setAgeDetail(item)
        // The listener is replaced on each bind, so its callbacks always refer to the item now
        // shown.
        earlyCoreAgeView.setOnCoreAgeViewClickListener(object : EarlyCoreAge5View.OnCoreAgeViewClickListener {
            override fun onAgeClick() {
                // Age clicks are always forwarded with the fixed source label "Round".
                coreIndexClickListener?.onAgeClick(item, "Round")
            }

            override fun onAgeDetailClick() {
                coreIndexClickListener?.onAgeDetailClick(item)
            }
        })
    }


}
