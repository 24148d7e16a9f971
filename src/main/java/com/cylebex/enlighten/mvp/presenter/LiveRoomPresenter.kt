/*
 * Connects the live room screen to LiveRoomModel. Each request method subscribes to the model's
 * observable, turns the response into a call on the attached view, and returns the Subscription so
 * the caller can cancel it. The view sits in a nullable field that attachView sets and detachView
 * clears. Every callback reaches it through a safe call, so results that arrive after detach are
 * dropped. Most requests send errors to showError, but the room signature request has its own
 * error path and a separate no-op path.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.live.LiveRealCounter
import com.cylebex.enlighten.bean.live.LiveRoomSigDetail
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.LiveRoomContract
import com.cylebex.enlighten.mvp.model.LiveRoomModel
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * description: 直播间presenter
 */
class LiveRoomPresenter @Inject constructor() : LiveRoomContract.Presenter {


    /**
     * Injected after construction, so calling a request method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var mModel: LiveRoomModel

    /**
     * Stays null until attachView runs and again after detachView, so every view call below is a
     * safe call.
     */
    var view: LiveRoomContract.View? = null

    override fun getLiveHotCounter(streamName: String): Subscription =
            mModel.getLiveHotCounter(streamName).subscribe(object : CommonObserver<BaseResponse<LiveRealCounter>>() {
                override fun onFail(errorMsg: ApiException?) {
                    // When the exception or its code is null, the view receives code 0.
                    view?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
                }

                override fun onSuccess(t: BaseResponse<LiveRealCounter>?) {
                    view?.getLiveHotCounterSuccess(t?.data?.counter)
                }

            })

    override fun getLiveStarCount(streamName: String) =
            mModel.getLiveStarCount(streamName).subscribe(object : CommonObserver<BaseResponse<LiveRealCounter>>() {
                override fun onSuccess(t: BaseResponse<LiveRealCounter>?) {
                    // If the response, its data or its counter is null, the view is not updated
                    // and the shown count stays as it was.
                    t?.data?.counter?.let {
                        view?.updateCount(it)
                    }
                }

                override fun onFail(errorMsg: ApiException?) {
                }
            })

    override fun uploadStarCount(streamName: String, count: Long) =
            mModel.updateStarCount(streamName, count).subscribe(object : CommonObserver<BaseResponse<LiveRealCounter>>() {
                override fun onSuccess(t: BaseResponse<LiveRealCounter>?) {
                    // The view is told of success only when the server returns a counter, and the
                    // count passed is that returned value rather than the uploaded one.
                    t?.data?.counter?.let {
                        view?.uploadCountSuccess(it)
                    }
                }

                override fun onFail(errorMsg: ApiException?) {
                }
            })

    override fun reserveLive(streamName: String) =
            mModel.reserveLive(streamName).subscribe(object : CommonObserver<BaseResponse<String>>() {
                override fun onSuccess(t: BaseResponse<String>?) {
                    view?.reserveSuccess()
                }

                override fun onFail(errorMsg: ApiException?) {
                    view?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
                }
            })

    override fun getLiveProducts(streamName: String) =
            mModel.getLiveProducts(streamName).subscribeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonObserver<BaseResponse<*>>() {
                override fun onSuccess(t: BaseResponse<*>?) {
                    // The wildcard data is cast to a list without checking its elements, and null
                    // data reaches the view as a null list.
                    @Suppress("UNCHECKED_CAST")
                    view?.getLiveProducts(t?.data as List<Nothing>?)
                }

                override fun onFail(errorMsg: ApiException?) {
                    view?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
                }
            })

    override fun getRoomSig(streamName: String) =
            mModel.getRoomSig(streamName).subscribeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonObserver<BaseResponse<LiveRoomSigDetail>>() {
                override fun onSuccess(t: BaseResponse<LiveRoomSigDetail>?) {
                    // A response with code 300403 arrives in onSuccess but goes to onLiveNoOp with
                    // only title and cover, not to getRoomSigSuccess. Here t is known to be
                    // non-null, because the safe-call comparison can only match when t exists.
                    if (t?.code == 300403) {
                        view?.onLiveNoOp(t.data?.title, t.data?.cover)
                    } else {
                        view?.getRoomSigSuccess(t?.data)
                    }
                }

                override fun onFail(errorMsg: ApiException?) {
                    // Unlike the other requests, the code and message are passed on as they are,
                    // nullable, with no default code.
                    view?.onLiveError(errorMsg?.code, errorMsg?.msg)
                }

            })

    override fun saveLiveChat(liveId: String, nickName: String, avatar: String, content: String) =
            mModel.saveLiveChat(liveId, nickName, avatar, content).subscribe(object : CommonObserver<BaseResponse<String>>() {
                override fun onSuccess(t: BaseResponse<String>?) {
                }

                override fun onFail(errorMsg: ApiException?) {
                }
            })

    /**
     * This is not a contract override; it forwards straight to the view and does nothing when no
     * view is attached.
     */
    fun addStarAnimFavor() {
        view?.addStarAnimFavor()
    }

    override fun attachView(view: LiveRoomContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }


}
