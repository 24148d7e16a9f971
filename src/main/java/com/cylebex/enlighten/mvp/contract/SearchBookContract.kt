/*
 * Declares the book search contract: hot search words, search history, full-word results,
 * suggestions, and clearing history. The Model returns Observable responses for five calls and the
 * Presenter wraps each of its six in a Subscription; doUpdateHistory has no Model counterpart
 * here. Views implement View, which supplies empty defaults for every SearchBaseView callback.
 */
package com.cylebex.enlighten.mvp.contract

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

    /**
     * doGetWordSearch and doGetSuggestSearch take the query, and the matching success callbacks
     * hand that query back together with the result.
     */
    interface Presenter : BasePresenter<View> {
        /**
         * 获取热门搜索词
         */
        fun doGetHotSearch(): Subscription

        /**
         * 获取搜索历史
         */
        fun doGetHistorySearch(): Subscription

        /**
         * 获取搜索结果
         */
        fun doGetWordSearch(text: String): Subscription

        /**
         * 获取搜索联想
         */
        fun doGetSuggestSearch(searchWord: String): Subscription

        /**
         * 删除历史
         */
        fun doDeleteHistorySearch(): Subscription

        /**
         * 添加搜索历史
         */
        fun doUpdateHistory(text: String): Subscription
    }

    /**
     * getHistorySearch yields plain strings while getHotSearch yields HotSearchBean items;
     * deleteHistorySearch takes no argument, so no single history entry can be named.
     */
    interface Model : BaseModel {
        /**
         * 获取热门搜索词
         */
        fun getHotSearch(): Observable<BaseResponse<List<HotSearchBean>>>

        /**
         * 获取搜索历史
         */
        fun getHistorySearch(): Observable<BaseResponse<List<String>>>

        /**
         * 获取搜索结果
         */
        fun getWordSearch(searchWord: String): Observable<BaseResponse<SearchResultBean>>

        /**
         * 获取搜索联想
         */
        fun getSuggestSearch(searchWord: String): Observable<BaseResponse<SearchSuggestBean>>

        /**
         * 删除搜索历史
         */
        fun deleteHistorySearch(): Observable<BaseResponse<String>>
    }

    /**
     * Every callback here is abstract. The failure callbacks take no argument except
     * getWordSuggestSearchFail, which receives the ApiException; it and getSuggestSearchFail share
     * the same doc text, so only their names tell them apart. updateScreenParams takes two strings
     * named Loading and Status.
     */
    interface SearchBaseView : BaseView {
        /**
         * 获取热搜列表成功
         */
        fun getHotSearchSuccess(list: List<HotSearchBean>)

        /**
         * 获取热搜列表失败
         */
        fun getHotSearchFail()

        /**
         * 获取搜索历史成功
         */
        fun getHistorySearchSuccess(list: List<String>)

        /**
         * 获取搜索历史失败
         */
        fun getHistorySearchFail()

        /**
         * 获取到搜索结果
         */
        fun getWordSearchSuccess(searchWord: String, searchResultBean: SearchResultBean)

        /**
         * 获取到搜索联想词列表
         */
        fun getSuggestSearchSuccess(searchWord: String, suggestBean: SearchSuggestBean)

        /**
         * 获取搜索联想失败
         */
        fun getWordSuggestSearchFail(errorMsg: ApiException)

        /**
         * 获取搜索联想失败
         */
        fun getSuggestSearchFail()

        /**
         * 删除搜索历史成功
         */
        fun deleteHistorySearchSuccess()

        /**
         * 删除搜索历史失败
         */
        fun deleteHistorySearchFail()

        /**
         * 更新筛选条件
         */
        fun updateScreenParams(Loading: String, Status: String)

        /**
         * 等待搜索
         */
        fun showSearching()
    }

    /**
     * Overrides each SearchBaseView callback with an empty body, so an implementing screen
     * overrides only the callbacks it handles and the rest do nothing; a callback left out stays
     * silent instead of failing to compile.
     */
    interface View : SearchBaseView {
        /**
         * 获取热搜列表成功
         */
        override fun getHotSearchSuccess(list: List<HotSearchBean>) {}

        /**
         * 获取热搜列表失败
         */
        override fun getHotSearchFail() {}

        /**
         * 获取搜索历史成功
         */
        override fun getHistorySearchSuccess(list: List<String>) {}

        /**
         * 获取搜索历史失败
         */
        override fun getHistorySearchFail() {}

        /**
         * 获取到搜索结果
         */
        override fun getWordSearchSuccess(searchWord: String, searchResultBean: SearchResultBean) {}

        /**
         * 获取到搜索联想词列表
         */
        override fun getSuggestSearchSuccess(searchWord: String, suggestBean: SearchSuggestBean) {}

        /**
         * 获取搜索联想失败
         */
        override fun getWordSuggestSearchFail(errorMsg: ApiException) {}

        /**
         * 获取搜索联想失败
         */
        override fun getSuggestSearchFail() {}

        /**
         * 删除搜索历史成功
         */
        override fun deleteHistorySearchSuccess() {}

        /**
         * 删除搜索历史失败
         */
        override fun deleteHistorySearchFail() {}

        /**
         * 更新筛选条件
         */
        override fun updateScreenParams(Loading: String, Status: String) {}

        /**
         * 等待搜索
         */
        override fun showSearching() {}
    }

}
