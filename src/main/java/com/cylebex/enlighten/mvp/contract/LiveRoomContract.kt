/*
 * Declares the MVP contract for a live room screen, splitting it into a Model, a View and a
 * Presenter. The Model's methods each return an RxJava Observable of a BaseResponse, and the View
 * receives callbacks with the unwrapped results. Most Presenter methods mirror a Model method with
 * the same stream-name or chat arguments but return a Subscription, which the caller can
 * unsubscribe to drop a pending request. The Presenter's uploadStarCount is the counterpart of the
 * Model's updateStarCount.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.live.LiveRealCounter
import com.cylebex.enlighten.bean.live.LiveRoomGood
import com.cylebex.enlighten.bean.live.LiveRoomSigDetail
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface LiveRoomContract {

    interface Model : BaseModel {
        /**
         * Keyed by liveId, while every other Model call here is keyed by streamName.
         */
        fun saveLiveChat(liveId: String, nickName: String, avatar: String, content: String): Observable<BaseResponse<String>>
        fun getLiveProducts(streamName: String): Observable<BaseResponse<List<LiveRoomGood>>>
        fun getLiveStarCount(streamName: String): Observable<BaseResponse<LiveRealCounter>>
        /**
         * Returns the same LiveRealCounter type as getLiveStarCount, so one parser can handle both
         * the read and the write result.
         */
        fun updateStarCount(streamName: String, count: Long): Observable<BaseResponse<LiveRealCounter>>
        fun getRoomSig(streamName: String): Observable<BaseResponse<LiveRoomSigDetail>>
        fun getLiveHotCounter(streamName: String): Observable<BaseResponse<LiveRealCounter>>
        fun reserveLive(streamName: String): Observable<BaseResponse<String>>
    }


    interface View : BaseView {
        fun addStarAnimFavor()
        fun reserveSuccess()
        fun getLiveProducts(data: List<LiveRoomGood>?)
        fun uploadCountSuccess(count: Long)
        /**
         * The counter is a nullable Long, unlike the non-null counts in uploadCountSuccess and
         * updateCount.
         */
        fun getLiveHotCounterSuccess(counter: Long?)
        fun updateCount(count: Long)
        fun onLiveError(errorCode: Int?, errorMsg: String?)
        fun getRoomSigSuccess(data: LiveRoomSigDetail?)
        fun onLiveNoOp(title: String?, cover: String?)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * Shares its name with the View's getLiveProducts, which takes the product list instead of
         * a stream name.
         */
        fun getLiveProducts(streamName: String): Subscription
        fun saveLiveChat(liveId: String, nickName: String, avatar: String, content: String): Subscription
        fun getLiveStarCount(streamName: String): Subscription
        fun uploadStarCount(streamName: String, count: Long): Subscription
        fun getRoomSig(streamName: String): Subscription
        fun getLiveHotCounter(streamName: String): Subscription
        fun reserveLive(streamName: String): Subscription
    }

}
