/*
 * Implements the search Model by forwarding each call to the matching endpoint of
 * RetrofitUtils.getDefaultApi() and applying the RxUtils.io_main transformer to the result. No
 * state is held between calls, and the presenter subscribes to the returned streams without adding
 * its own composition.
 */
package com.cylebex.enlighten.activity.search

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.HotSearchBean
import com.cylebex.enlighten.bean.SearchResultBean
import com.cylebex.enlighten.bean.SearchSuggestBean
import rx.Observable
import javax.inject.Inject

class SearchBookModel @Inject constructor() : SearchBookContract.Model{
    override fun getHistorySearch(): Observable<BaseResponse<List<String>>> {
        return RetrofitUtils
                .getDefaultApi()
                .searchHistoryList
                .compose(RxUtils.io_main())
    }

    override fun deleteHistorySearch(): Observable<BaseResponse<String>> {
        return RetrofitUtils
                .getDefaultApi()
                .deleteSearchHistoryList()
                .compose(RxUtils.io_main())
    }

    override fun getHotSearch(): Observable<BaseResponse<List<HotSearchBean>>> {
        return RetrofitUtils
                .getDefaultApi()
                .searchHotList
                .compose(RxUtils.io_main())
    }

    /**
     * The search word is passed to the endpoint as is, with no trimming and no empty check at this
     * level.
     */
    override fun getSuggestSearch(searchWord: String): Observable<BaseResponse<SearchSuggestBean>> {
        return RetrofitUtils
                .getDefaultApi()
                .getSearchSuggestList(searchWord)
                .compose(RxUtils.io_main())
    }

    override fun getWordSearch(searchWord: String): Observable<BaseResponse<SearchResultBean>> {
        return RetrofitUtils
                .getDefaultApi()
                .getSearchResultList(searchWord)
                .compose(RxUtils.io_main())
    }
}
