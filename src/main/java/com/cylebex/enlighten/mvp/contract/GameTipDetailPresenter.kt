/*
 * Runs the praise and detail requests for a game tip and reports the results to an attached view.
 * Each request shows loading when it is subscribed, then calls the matching view callback or
 * showError, and hides loading afterwards. The view is nullable and cleared by detachView, so
 * results that arrive after detaching are dropped by the safe calls.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.AlbumGameTipDetailInfo
import com.cylebex.enlighten.mvp.base.CommonObserver
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class GameTipDetailPresenter: GameTipDetailContract.Presenter {

    var view: GameTipDetailContract.View? = null
    /**
     * The model is only created on the first request.
     */
    private val mModel by lazy { GameTipDetailModel() }

    override fun gameTipsPraise(id: String, cancelPraise: Boolean): Subscription {
        // doOnSubscribe sits before subscribeOn(mainThread), so showLoading runs on the main
        // thread when the request starts.
        return mModel.gameTipsPraise(id, cancelPraise).doOnSubscribe{ view?.showLoading() }.subscribeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonObserver<BaseResponse<Any>>(){
            override fun onFinish() {
                view?.hideLoading()
            }

            override fun onFail(errorMsg: ApiException) {
                view?.showError(errorMsg.msg, errorMsg.code)
                // onFinish is called here explicitly, so loading is hidden on failure as well as
                // on success.
                onFinish()
            }

            override fun onSuccess(data: BaseResponse<Any>) {
                // The cancelPraise flag that was passed in picks the callback: true leads to
                // onCancelPraiseSuccess, false to onPraiseSuccess.
                if (cancelPraise) {
                    view?.onCancelPraiseSuccess()
                }else {
                    view?.onPraiseSuccess()
                }
                onFinish()
            }

        })
    }

    override fun getAlbumGameTipDetail(id: String, bkColour: String): Subscription {
        return mModel.getAlbumGameTipDetail(id, bkColour).doOnSubscribe{ view?.showLoading() }.subscribeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonObserver<BaseResponse<AlbumGameTipDetailInfo>>(){
            override fun onSuccess(data: BaseResponse<AlbumGameTipDetailInfo>) {
                // The payload is passed on without a null check, unlike in GameTipsPresenter.
                view?.getAlbumGameTipDetailInfoSuccess(data.data)
                onFinish()
            }
            override fun onFinish() {
                view?.hideLoading()
            }

            override fun onFail(errorMsg: ApiException) {
                view?.showError(errorMsg.msg, errorMsg.code)
                onFinish()
            }

        })
    }

    override fun attachView(view: GameTipDetailContract.View?) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }
}
