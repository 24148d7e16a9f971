/*
 * Records a ClickHotItem event under the fragment's page name whenever a banner item is clicked;
 * the clicked model, which may be null, is not read.
 */
package com.cylebex.enlighten.fragment

import com.cylebex.enlighten.adapter.OnBannerBuryListener
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.GoodRecommendItemBean

class GoodsBannerBuryListener(private val fragment: FamilyEduFragment) : OnBannerBuryListener<GoodRecommendItemBean> {
    override fun buryOnClick(model: GoodRecommendItemBean?) {
        BuryDataManager.getInstance().eventUb(fragment.pageName, "ClickHotItem")
    }
}
