/*
 * Loads store feedback page by page into one growing list and passes the whole list to the
 * attached view each time. After every success the first item is flagged isFirst. When the
 * server's count is not above the list size, the last item is flagged isLast. Once the view is
 * detached, results still update the list but reach no view.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.FeedbackItem
import com.cylebex.enlighten.bean.store.FeedbackListInfo
import com.cylebex.enlighten.mvp.base.CommonObserver
import rx.Subscription

class StoreFeedbackListPresenter: StoreFeedbackListContract.Presenter {

    private val modelLazy = lazy {
        StoreFeedbackListModel()
    }

    /**
     * The getter always returns the lazily built model, so the null backing value is never read.
     */
    private var model: StoreFeedbackListModel? = null
        get() = modelLazy.value

    private var view: StoreFeedbackListContract.View? = null

    private val pageSize = 10

    /**
     * Created on the first successful page-1 load; later page-1 loads clear it instead of
     * replacing it.
     */
    private var feedbackList: ArrayList<FeedbackItem>? = null

    override fun getCurrentFeedbackList(): Subscription {
        if (feedbackList == null || feedbackList!!.isEmpty()) {
            return getFeedbackList(1)
        }
        // The request asks for page 1 sized to the loaded count. For example, after three pages of
        // 10 it requests 30 items, so one call refreshes everything shown.
        return model!!
                .getFeedbackList(1, feedbackList?.size ?: 0)
                .subscribe(object : CommonObserver<BaseResponse<FeedbackListInfo>>() {
                    override fun onSuccess(t: BaseResponse<FeedbackListInfo>?) {
                        feedbackList?.clear()
                        t?.data?.let {
                            feedbackList?.addAll(it.list)
                            if (feedbackList != null && feedbackList!!.isNotEmpty()) {
                                feedbackList!!.first().isFirst = true
                            }
                            // hasMore compares the server total with the items held. A count of 25
                            // with 20 items gives true; a count of 20 gives false and the last
                            // item is marked.
                            val hasMore = it.count > (feedbackList?.size ?: 0)
                            if (!hasMore && feedbackList != null && feedbackList!!.isNotEmpty()) {
                                feedbackList!!.last().isLast = true
                            }
                            view?.getFeedbackListSuccess(hasMore, feedbackList!!)
                        }
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        view?.getFeedbackListFailed()
                    }
                })
    }

    override fun getFeedbackList(current: Int): Subscription {
        return model!!
                .getFeedbackList(current, pageSize)
                .subscribe(object: CommonObserver<BaseResponse<FeedbackListInfo>>(){
                    override fun onSuccess(t: BaseResponse<FeedbackListInfo>?) {
                        // Page 1 starts the list over, and any later page is appended to it.
                        if (current == 1) {
                            if (feedbackList == null) {
                                feedbackList = arrayListOf()
                            } else {
                                feedbackList?.clear()
                            }
                        }
                        t?.data?.let {
                            feedbackList?.addAll(it.list)
                            if (feedbackList != null && feedbackList!!.isNotEmpty()) {
                                feedbackList!!.first().isFirst = true
                            }
                            val hasMore = it.count > (feedbackList?.size ?: 0)
                            if (!hasMore && feedbackList != null && feedbackList!!.isNotEmpty()) {
                                feedbackList!!.last().isLast = true
                            }
                            view?.getFeedbackListSuccess(hasMore, feedbackList!!)
                        }
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        view?.getFeedbackListFailed()
                    }
                })
    }

    override fun detachView() {
        view = null
    }

    override fun attachView(view: StoreFeedbackListContract.View?) {
        this.view = view
    }
}
