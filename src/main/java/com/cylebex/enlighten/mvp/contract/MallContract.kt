/*
 * Defines the mall screen contract, in which the Model returns Observables of BaseResponse and the
 * Presenter exposes three calls that each return a Subscription. Every View callback has an empty
 * default body, so an implementer overrides only the callbacks it uses. The Model also declares
 * getMallCategoryProduct, which has no Presenter counterpart in this contract.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.GoodCategoryItemBean
import com.cylebex.enlighten.bean.Product
import com.cylebex.enlighten.bean.SearchHotKeyItem
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface MallContract {

    interface Model : BaseModel {
        fun addReserve(id: Int): Observable<BaseResponse<String>>
        fun getCartCount(): Observable<BaseResponse<Int>>
        fun addToEcCart(id: Int): Observable<BaseResponse<Any>>
        fun getMallCategoryProduct(mallCategoryId: Long): Observable<BaseResponse<List<Product>>>
    }


    interface View : BaseView {

        fun showCylebexChoice() {
        }

        /**
         * Takes the whole page state in one call; categories, orderUrl, currentTimeStr and
         * hotSearchKeyWords are nullable, while the flags and numbers are not.
         */
        fun getMallBeanSuccess(mallBean: List<Any>, isStart: Boolean, isEnd: Boolean, currentTimeStr: String?, endTimeStamp: Long, offset: Long, categories: List<GoodCategoryItemBean>?, orderUrl: String?, showCylebexChoice: Boolean, showBanner: Boolean, hotSearchKeyWords: List<SearchHotKeyItem>?) {
        }

        /**
         * MallPresenter passes back the same id it gave to addReserve, so the view can tell which
         * item succeeded.
         */
        fun addReserveSuccess(id: Int) {
        }

        fun getCartCountSuccess(cartCount: Int) {
        }

        /**
         * Non-null parameter; MallPresenter substitutes an empty string when the error carries no
         * message.
         */
        fun addToEcCartFailed(msg: String) {
        }

        fun addToEcCartSuccess() {
        }
    }

    interface Presenter : BasePresenter<View> {
        fun addReserve(id: Int): Subscription
        fun getCartCount(): Subscription
        fun addToEcCart(id: Int): Subscription
    }

}
