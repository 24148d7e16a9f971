/*
 * Defines the contract for a paged store feedback list. The model fetches a page by number and
 * size, the presenter exposes page loading and a full reload, and the view learns whether more
 * pages remain.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.FeedbackItem
import com.cylebex.enlighten.bean.store.FeedbackListInfo
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface StoreFeedbackListContract{
    interface View: BaseView{
        fun getFeedbackListSuccess(hasMore: Boolean, feedbackList: ArrayList<FeedbackItem>)
        fun getFeedbackListFailed()
    }

    interface Model: BaseModel{
        fun getFeedbackList(current: Int, pageSize: Int): Observable<BaseResponse<FeedbackListInfo>>
    }

    interface Presenter: BasePresenter<View>{
        /**
         * StoreFeedbackListPresenter does this as one request for page 1, with a page size equal
         * to the number of items already loaded.
         */
        fun getCurrentFeedbackList(): Subscription

        fun getFeedbackList(current: Int): Subscription
    }
}
