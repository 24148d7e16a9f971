/*
 * Declares the search screen's contract: a View that receives keyword suggestions, product
 * results, recommendations and hot keywords, and a Model that returns one observable per request.
 * A Presenter exposes matching calls, and each of them returns a Subscription.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.Product
import com.cylebex.enlighten.bean.SearchHotKeyWordsData
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface EcSearchContract {
    interface View : BaseView {
        /**
         * key is the text the suggestions were requested for, as passed to the presenter's
         * searchKeyWords.
         */
        fun getSearchKeyWordsSuccess(key: String, keyWords: List<String>)

        fun getSearchProductsSuccess(keyWords:String,products: List<Product>?)

        fun getGuessYouLikeDataSuccess(products: List<Product>?)

        fun getSearchHotKeyWordsSuccess(hotKeyWords: SearchHotKeyWordsData)

        fun getSearchHotKeyFailed()

        /**
         * The presenter calls this after showError, passing the search text that failed.
         */
        fun getSearchProductsFailed(key: String)
    }

    interface Model : BaseModel {

        fun searchKeyWords(name: String): Observable<BaseResponse<List<String>>>

        fun searchProduct(name: String): Observable<BaseResponse<List<Product>>>

        /**
         * Takes no input; the model serves it from the cart's cartGuessYouLike endpoint.
         */
        fun guessYouLike(): Observable<BaseResponse<List<Product>>>

        fun searchHotKeyWords() :Observable<BaseResponse<SearchHotKeyWordsData>>
    }

    interface Presenter : BasePresenter<EcSearchContract.View> {

        fun searchKeyWords(name: String): Subscription

        fun searchProduct(name: String): Subscription

        fun guessYouLike(): Subscription

        fun searchHotKeyWords() :Subscription
    }
}
