/*
 * Declares callbacks for the mall screen: tracking hooks for banner shows and clicks, click
 * handlers for category, choice, flash-sale and sort items, and hooks for syncing the category tab
 * and a pager timer. Every method has an empty default body, so an implementer overrides only the
 * events it handles.
 */
package com.cylebex.enlighten.fragment.mall

import android.widget.ImageView
import com.cylebex.enlighten.bean.GoodCategoryItemBean
import com.cylebex.enlighten.bean.GoodChoiceItemBean
import com.cylebex.enlighten.bean.GoodCpsItemBean
import com.cylebex.enlighten.bean.GoodRecommendItemBean
import com.cylebex.enlighten.bean.Product

interface OnMallOperateListener {
    /***
     * 置顶轮播图
     */
    fun buryOnClickTopBanner() {}

    /***
     * 置顶轮播图
     */
    fun buryOnShowTopBanner() {}

    /***
     * 信息流轮播图点击
     */
    fun buryOnClickFeedsBanner(url: String) {}

    /***
     * cps轮播图点击
     */
    fun buryOnClickCpsBanner(url: String) {}
    fun onCategoryItemClick(product: Product) {}
    fun onCategoryHotItemClick(item: GoodRecommendItemBean) {}

    /**
     * 限量抢购 预约按钮点击
     */
    fun onCpsReserveClick(item: GoodCpsItemBean) {}

    /**
     * 下滚动方向（商品列表）， 首页预约按钮曝光
     */
    fun buryOnShowFlashEvent(isStart: Boolean) {}
    fun onCylebexChoiceItemClick(item: GoodChoiceItemBean) {}
    fun onHomeCylebexChoiceClick() {}
    fun onCategoryClicked(category: GoodCategoryItemBean, position: Int) {}
    fun clickSort(view: ImageView) {}
    fun onCategoryPromotionClock(item: GoodCpsItemBean) {}

    /**
     * 基于列表回调位置，滚动更新分类标题栏的Tab选中
     */
    fun onUpdateCategoryTitle(position: Int) {}

    /**
     * These pager timer hooks do nothing by default, so nothing scrolls or stops unless an
     * implementer overrides them.
     */
    fun shouldTimerScrollLeft() {}
    fun shouldTimerScrollRight() {}
    fun cancelPagerTimer() {}
}
