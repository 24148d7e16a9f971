/*
 * Defines the search screen's contract in three parts: a Model that exposes each search request as
 * an Observable of BaseResponse, a view with success and failure callbacks for each request, and a
 * Presenter whose methods start a request and return its Subscription. The presenter subscribes to
 * the model's streams and sends each outcome to the matching view callback.
 */
package com.cylebex.enlighten.activity.search

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.HotSearchBean
import com.cylebex.enlighten.bean.SearchResultBean
import com.cylebex.enlighten.bean.SearchSuggestBean
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface SearchBookContract {

    interface Model : BaseModel{

        /**
         * The presenter reports an empty or null history list to the view as a failure, not as an
         * empty success.
         */
        fun getHistorySearch()
                : Observable<BaseResponse<List<String>>>

        fun deleteHistorySearch(): Observable<BaseResponse<String>>

        fun getHotSearch()
                : Observable<BaseResponse<List<HotSearchBean>>>

        fun getSuggestSearch(searchWord: String)
                : Observable<BaseResponse<SearchSuggestBean>>

        fun getWordSearch(searchWord: String)
                : Observable<BaseResponse<SearchResultBean>>

    }


    /**
     * The presenter calls updateScreenParams with "Succeed" or "Failed" as the first argument and
     * an empty second argument.
     */
    interface SearchBaseView : BaseView {
        fun getHistorySearchSuccess(list: List<String>)
        fun getHistorySearchFail()

        fun deleteHistorySearchSuccess()
        fun deleteHistorySearchFail()

        fun getHotSearchSuccess(list: List<HotSearchBean>)
        fun getHotSearchFail()

        fun showSearching()
        fun getSuggestSearchSuccess(searchWord: String, suggestBean: SearchSuggestBean)
        fun getSuggestSearchFail()

        fun getWordSearchSuccess(searchWord: String, searchResultBean: SearchResultBean)
        /**
         * The presenter calls this when the word search fails and passes the ApiException, while
         * the other failure callbacks take no argument.
         */
        fun getWordSuggestSearchFail(errorMsg: ApiException)
        fun updateScreenParams(Loading: String, Status: String)
    }

    // Empty defaults so that a view only overrides the callbacks it needs
    interface View : SearchBaseView {
        override fun getHistorySearchSuccess(list: List<String>) {}
        override fun getHistorySearchFail() {}

        override fun deleteHistorySearchSuccess() {}
        override fun deleteHistorySearchFail() {}

        override fun getHotSearchSuccess(list: List<HotSearchBean>) {}
        override fun getHotSearchFail() {}

        override fun showSearching() {}
        override fun getSuggestSearchSuccess(searchWord: String, suggestBean: SearchSuggestBean) {}
        override fun getSuggestSearchFail() {}

        override fun getWordSearchSuccess(searchWord: String, searchResultBean: SearchResultBean) {}
        override fun getWordSuggestSearchFail(errorMsg: ApiException) {}
        override fun updateScreenParams(Loading: String, Status: String) {}
    }

    /**
     * Each method returns the Subscription for the request it starts, so the caller can
     * unsubscribe to stop a pending result from being delivered.
     */
    interface Presenter : BasePresenter<View>{

        fun doGetHistorySearch(): Subscription

        fun doDeleteHistorySearch(): Subscription

        fun doGetHotSearch(): Subscription

        fun doGetSuggestSearch(searchWord: String): Subscription

        fun doGetWordSearch(text: String): Subscription
        /**
         * Runs the word search only so the history list is fetched again once it succeeds; the
         * search result itself is dropped.
         */
        fun doUpdateHistory(text: String): Subscription
    }
}
