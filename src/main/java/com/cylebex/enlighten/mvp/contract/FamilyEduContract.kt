/*
 * Declares the three-part MVP contract for the family education page. Each Presenter request
 * returns an rx Subscription that the caller can keep in order to unsubscribe. Each Model method
 * returns an Observable that wraps its payload in BaseResponse. Results reach the screen only
 * through the View callbacks.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.bean.FamilyEduResp
import com.cylebex.enlighten.bean.GoodCategoryItemBean
import com.cylebex.enlighten.bean.Product
import com.cylebex.enlighten.bean.ProductResp
import com.cylebex.enlighten.bean.UnreadMsgCountInfo
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface FamilyEduContract {

    interface View : BaseView {

        /**
         * Receives the section list that has already been built, together with the raw response it
         * came from, plus a flag telling whether the data was served from cache rather than
         * fetched fresh.
         */
        fun refreshPageData(items: ArrayList<Any>, familyEduResp: FamilyEduResp, fromCache: Boolean)
        /**
         * 显示滑动监听
         */
        fun shouldScrollListening(listening: Boolean)

        /**
         * Passes the category id back with the result so the view can tell which category the
         * products belong to; products may be null.
         */
        fun getMallCategoryProductSuccess(mallCategoryId: Long, products: List<Product>?)

        fun dealGoodsCategories(categoryList: MutableList<GoodCategoryItemBean>?)

        fun dealFloatBanner(bannerInfo: CommonBannerInfo?)

        fun dealMessageCenterUrl(messageCenterUrl: String?)

        fun showCourseFeedback()

    }

    interface Presenter : BasePresenter<View> {
        fun getPageData(): Subscription

        fun getGoodsCategories(): Subscription

        fun getUnreadMessageCount(): Subscription

        fun getMallCategoryProduct(mallCategoryId: Long): Subscription

    }

    interface Model : BaseModel {
        fun getFamilyEduPageData(): Observable<BaseResponse<FamilyEduResp>>

        /**
         * Both the response and the category list inside it may be null, so callers must handle
         * each case.
         */
        fun getGoodsCategories(): Observable<BaseResponse<MutableList<GoodCategoryItemBean>?>>

        fun getUnreadMessageCount(): Observable<BaseResponse<UnreadMsgCountInfo>>

        fun getMallCategoryProduct(mallCategoryId: Long): Observable<BaseResponse<ProductResp>>
    }

}
