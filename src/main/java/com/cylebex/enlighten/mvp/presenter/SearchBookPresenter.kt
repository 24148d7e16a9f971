/*
 * Runs the search screen's requests. Each public method starts one request through the injected
 * model, subscribes with a CommonObserver, and turns the outcome into calls on the attached view.
 * The view is nullable from detachView until the next attachView, and every callback reaches it
 * through a safe call, so results that arrive while no view is attached are dropped. A successful
 * word search or history update starts a history reload. Each method returns its Subscription so
 * the caller can cancel the request.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.HotSearchBean
import com.cylebex.enlighten.bean.SearchResultBean
import com.cylebex.enlighten.bean.SearchSuggestBean
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.SearchBookContract
import com.cylebex.enlighten.mvp.model.SearchBookModel
import javax.inject.Inject
import rx.Subscription

class SearchBookPresenter @Inject constructor(): SearchBookContract.Presenter {
    var mView: SearchBookContract.View? = null

    /**
     * Field-injected, so the injector must set it before any do* method runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mModel: SearchBookModel

    /**
     * 获取搜索联想词
     */
    override fun doGetSuggestSearch(searchWord: String): Subscription {
        // Runs before the request on every call.
        mView?.showSearching()
        // The suggestions are passed to the view together with the word they were requested for.
        return mModel.getSuggestSearch(searchWord)
                .subscribe(object : CommonObserver<BaseResponse<SearchSuggestBean>>() {
                    override fun onSuccess(response: BaseResponse<SearchSuggestBean>?) {
                        // Null response or null data reaches the view as an empty suggestion
                        // list, so it leaves the searching state.
                        (response?.data ?: SearchSuggestBean()).let {
                            mView?.getSuggestSearchSuccess(searchWord, it)
                            mView?.updateScreenParams("Succeed", "")
                        }
                    }

                    // Failure only updates the screen status; getSuggestSearchSuccess is not
                    // called, so the shown suggestions stay as they were.
                    override fun onFail(errorMsg: ApiException?) {
                        mView?.updateScreenParams("Failed", "")
                    }
                })
    }

    /**
     * 根据输入的完整关键字搜索，并刷新历史记录
     */
    override fun doGetWordSearch(text: String): Subscription {
        return mModel.getWordSearch(text)
                .subscribe(object : CommonObserver<BaseResponse<SearchResultBean>>() {

                    // The exception goes to the view before the status update.
                    override fun onFail(errorMsg: ApiException) {
                        mView?.getWordSuggestSearchFail(errorMsg)
                        mView?.updateScreenParams("Failed", "")
                    }

                    override fun onSuccess(response: BaseResponse<SearchResultBean>?) {
                        // A null response or null data calls nothing on the view, not even the
                        // status update, and skips the history reload.
                        response?.data?.let {
                            mView?.getWordSearchSuccess(text,it)
                            mView?.updateScreenParams("Succeed", "")
                            // The reload's own Subscription is discarded, so cancelling the one
                            // returned by doGetWordSearch does not cancel the reload.
                            doGetHistorySearch()
                        }
                    }
                })
    }

    /**
     * 更新历史记录
     */
    override fun doUpdateHistory(text: String): Subscription {
        // Sends the same request as doGetWordSearch, but the search result is never shown.
        return mModel.getWordSearch(text)
                .subscribe(object : CommonObserver<BaseResponse<SearchResultBean>>() {

                    // Failure is ignored and history is not reloaded.
                    override fun onFail(errorMsg: ApiException?) {
                    }

                    override fun onSuccess(response: BaseResponse<SearchResultBean>?) {
                        // Runs even when the response or its data is null.
                        doGetHistorySearch()
                    }
                })
    }

    override fun attachView(view: SearchBookContract.View) {
        this.mView = view
    }

    override fun detachView() {
        mView = null
    }


    /**
     * 删除历史记录
     */
    override fun doDeleteHistorySearch(): Subscription {
        return mModel.deleteHistorySearch()
                .subscribe(object : CommonObserver<BaseResponse<String>>() {
                    override fun onFail(errorMsg: ApiException?) {
                        mView?.deleteHistorySearchFail()
                    }

                    // The response body is not checked; any success counts as a deletion.
                    override fun onSuccess(t: BaseResponse<String>?) {
                        mView?.deleteHistorySearchSuccess()
                    }
                })
    }


    /**
     * 获取历史记录
     */
    override fun doGetHistorySearch(): Subscription {
        return mModel.getHistorySearch()
                .subscribe(object : CommonObserver<BaseResponse<List<String>>>() {
                    override fun onSuccess(response: BaseResponse<List<String>>?) {
                        // Plain let, not ?.let, so the block also runs when data is null. Null
                        // data and an empty list both go to getHistorySearchFail, the same as a
                        // request failure: data [] gives fail, data ["a"] gives success.
                        response?.data.let {
                            if (it?.isNotEmpty() == true) {
                                mView?.getHistorySearchSuccess(it)
                            } else {
                                mView?.getHistorySearchFail()
                            }
                        }
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        mView?.getHistorySearchFail()
                    }
                })
    }

    /**
     * 获取热门关键字
     */
    override fun doGetHotSearch(): Subscription {
        return mModel.getHotSearch()
                .subscribe(object : CommonObserver<BaseResponse<List<HotSearchBean>>>() {
                    override fun onSuccess(response: BaseResponse<List<HotSearchBean>>?) {
                        // Null data calls nothing on the view, and neither does a failure (below).
                        response?.data?.let {
                            mView?.getHotSearchSuccess(it)
                        }
                    }

                    override fun onFail(errorMsg: ApiException?) {}
                })
    }

}
