/*
 * Drives the search screen by subscribing to the injected model's requests and turning each result
 * into calls on the attached view. One CommonObserver per request splits the outcome into
 * onSuccess and onFail. Every view call goes through a safe call on mView, so results that arrive
 * after detachView are dropped. A successful word search also triggers a fresh history fetch.
 */
package com.cylebex.enlighten.activity.search

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.HotSearchBean
import com.cylebex.enlighten.bean.SearchResultBean
import com.cylebex.enlighten.bean.SearchSuggestBean
import com.cylebex.enlighten.mvp.base.CommonObserver
import rx.Subscription
import javax.inject.Inject

class SearchBookPresenter @Inject constructor(): SearchBookContract.Presenter {

    /**
     * Must be injected before any do* method runs, because reading an uninitialized lateinit
     * property throws.
     */
    @Inject
    lateinit var mModel: SearchBookModel
    var mView:SearchBookContract.View? = null
    override fun attachView(view: SearchBookContract.View) {
        mView = view
    }

    override fun detachView() {
        mView = null
    }

    override fun doGetHistorySearch(): Subscription {
        return mModel.getHistorySearch()
                .subscribe(object :CommonObserver<BaseResponse<List<String>>>(){
                    override fun onFail(errorMsg: ApiException?) {
                        mView?.getHistorySearchFail()
                    }

                    override fun onSuccess(response: BaseResponse<List<String>>?) {
                        val data = response?.data
                        // An empty history list is treated the same as a missing one, so the view
                        // gets the fail callback and never a success with zero items.
                        if (data != null && data.isNotEmpty()) {
                            mView?.getHistorySearchSuccess(data)
                        } else {
                            mView?.getHistorySearchFail()
                        }
                    }

                })
    }

    override fun doDeleteHistorySearch(): Subscription {
        return mModel.deleteHistorySearch()
                .subscribe(object : CommonObserver<BaseResponse<String>>() {
                    override fun onFail(errorMsg: ApiException?) {
                        mView?.deleteHistorySearchFail()
                    }

                    override fun onSuccess(t: BaseResponse<String>?) {
                        // Success is reported whenever the request finishes without error; the
                        // response body is not checked.
                        mView?.deleteHistorySearchSuccess()
                    }

                })
    }

    override fun doGetHotSearch(): Subscription {
        return mModel.getHotSearch()
                .subscribe(object : CommonObserver<BaseResponse<List<HotSearchBean>>>(){
                    // A hot-search failure is ignored, and null data also produces no view
                    // callback, so the view keeps whatever it already shows.
                    override fun onFail(errorMsg: ApiException?) {
                    }

                    override fun onSuccess(response: BaseResponse<List<HotSearchBean>>?) {
                        response?.data?.let { mView?.getHotSearchSuccess(it)}
                    }
                })
    }

    override fun doGetSuggestSearch(searchWord: String): Subscription {
        // This is called before subscribing, so the view enters its searching state even if the
        // request then fails.
        mView?.showSearching()
        return mModel.getSuggestSearch(searchWord)
                .subscribe(object :CommonObserver<BaseResponse<SearchSuggestBean>>(){
                    override fun onFail(errorMsg: ApiException?) {
                        mView?.updateScreenParams("Failed", "")
                    }

                    override fun onSuccess(response: BaseResponse<SearchSuggestBean>?) {
                        // If data is null, the view gets an empty suggestion list, so it leaves the
                        // state set by showSearching.
                        (response?.data ?: SearchSuggestBean()).let {
                            // With null data a default SearchSuggestBean is passed instead, so the
                            // view still gets a success followed by the "Succeed" status.
                            mView?.getSuggestSearchSuccess(searchWord,it)
                            mView?.updateScreenParams("Succeed","")
                        }
                    }
                })
    }

    override fun doGetWordSearch(searchWord: String): Subscription {
        return mModel.getWordSearch(searchWord)
                .subscribe(object : CommonObserver<BaseResponse<SearchResultBean>>() {
                    override fun onFail(errorMsg: ApiException) {
                        mView?.getWordSuggestSearchFail(errorMsg)
                        mView?.updateScreenParams("Failed", "")

                    }

                    override fun onSuccess(response: BaseResponse<SearchResultBean>?) {
                        // Null data stops here with no effect: the result, the status update and
                        // the history refresh are all skipped.
                        response?.data?.let {
                            mView?.getWordSearchSuccess(searchWord, it)
                            mView?.updateScreenParams("Succeed", "")

                            // The history refresh has its own Subscription, which the Subscription
                            // returned from this method does not cover.
                            doGetHistorySearch()
                        }
                    }

                })
    }

    override fun doUpdateHistory(searchWord: String): Subscription {
        // The search response content is not used: on success only the history is fetched again,
        // and a failure is ignored.
        return mModel.getWordSearch(searchWord).subscribe(object : CommonObserver<BaseResponse<SearchResultBean>>() {
            override fun onSuccess(response: BaseResponse<SearchResultBean>?) {
               doGetHistorySearch()
            }

            override fun onFail(errorMsg: ApiException?) {
            }
        })
    }

}
