/*
 * Backs the book search screen with five server calls: reading and clearing search history,
 * loading hot searches, getting suggestions while typing and getting full results for a word. Each
 * method returns the default API's Observable after applying RxUtils.io_main(), and the class
 * keeps no state. Because of this, calls may come in any order and may be repeated.
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.HotSearchBean
import com.cylebex.enlighten.bean.SearchResultBean
import com.cylebex.enlighten.bean.SearchSuggestBean
import com.cylebex.enlighten.mvp.contract.SearchBookContract
import javax.inject.Inject
import rx.Observable

class SearchBookModel @Inject
constructor() : SearchBookContract.Model {

    override fun deleteHistorySearch(): Observable<BaseResponse<String>> {
        return RetrofitUtils.getDefaultApi()
                .deleteSearchHistoryList()
                .compose(RxUtils.io_main())
    }

    override fun getHotSearch(): Observable<BaseResponse<List<HotSearchBean>>> {
        return RetrofitUtils.getDefaultApi()
                .getSearchHotList()
                .compose(RxUtils.io_main())
    }

    // The word is passed on unchanged; this method does not trim it or reject an empty one.
    override fun getWordSearch(searchWord: String): Observable<BaseResponse<SearchResultBean>> {
        return RetrofitUtils.getDefaultApi()
                .getSearchResultList(searchWord)
                .compose(RxUtils.io_main())
    }

    // Suggestions and full results take the same raw word but go to separate endpoints and return
    // different response types.
    override fun getSuggestSearch(searchWord: String): Observable<BaseResponse<SearchSuggestBean>> {
        return RetrofitUtils.getDefaultApi()
                .getSearchSuggestList(searchWord)
                .compose(RxUtils.io_main())
    }

    override fun getHistorySearch(): Observable<BaseResponse<List<String>>> {
        return RetrofitUtils.getDefaultApi()
                .getSearchHistoryList()
                .compose(RxUtils.io_main())
    }


}
