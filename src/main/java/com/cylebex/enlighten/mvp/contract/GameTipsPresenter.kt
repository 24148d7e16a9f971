/*
 * Drives the game tips list screen by calling GameTipsModel and forwarding the results to a
 * nullable view. Both tip loads use the same model call but route to different view callbacks.
 * Both show loading when subscribed and skip the callback when the payload is null. The filter
 * fetch shows no loading at all. The view is set by attachView and cleared by detachView, and
 * callbacks that arrive later are ignored.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.AlbumGameTipsInfo
import com.cylebex.enlighten.bean.GameFilterItem
import com.cylebex.enlighten.mvp.base.CommonObserver
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class GameTipsPresenter :GameTipsContract.Presenter{

    private var mView: GameTipsContract.View? = null
    /**
     * The model is created lazily, on the first request.
     */
    private val mModel by lazy { GameTipsModel() }

    override fun getAlbumGameTipsInfoWithPage(current: Int, age: String, albumId: String): Subscription {
        return mModel.getAlbumGameTipsInfo(current, age, albumId).doOnSubscribe{ mView?.showLoading() }.subscribeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonObserver<BaseResponse<AlbumGameTipsInfo>>(){

            // A null payload produces no view callback. Unlike onFail, this method does not call
            // onFinish itself.
            override fun onSuccess(data: BaseResponse<AlbumGameTipsInfo>) {
                data.data?.let {
                    mView?.getAlbumGameTipsInfoWithPageSuccess(it)
                }
            }

            override fun onFinish() {
                mView?.hideLoading()
            }

            override fun onFail(errorMsg: ApiException) {
                mView?.showError(errorMsg.msg, errorMsg.code)
                onFinish()
            }

        })
    }

    override fun getAlbumGameTipsInfo(current: Int, age: String, albumId: String): Subscription {
        // mView!! makes a view a precondition when the request is subscribed; if none is attached,
        // it throws a NullPointerException there, while the paged variant would silently skip
        // loading.
        return mModel.getAlbumGameTipsInfo(current, age, albumId).doOnSubscribe{ mView!!.showLoading() }.subscribeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonObserver<BaseResponse<AlbumGameTipsInfo>>(){

            override fun onSuccess(data: BaseResponse<AlbumGameTipsInfo>) {
                data.data?.let {
                    mView?.getAlbumGameTipsInfoSuccess(it)
                }
            }

            override fun onFinish() {
                mView?.hideLoading()
            }

            override fun onFail(errorMsg: ApiException) {
                mView?.showError(errorMsg.msg, errorMsg.code)
                onFinish()
            }

        })
    }

    override fun getGameFilter(): Subscription {
        // No doOnSubscribe here, so no loading is shown, yet a failure still calls hideLoading.
        return mModel.doGetGameFilter().subscribeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonObserver<BaseResponse<List<GameFilterItem>>>(){
            override fun onSuccess(data: BaseResponse<List<GameFilterItem>>) {
                // data.data goes to the view without the null check that the tip loads use.
                mView?.getGameFilterSuccess(data.data)
            }

            override fun onFail(e: ApiException) {
                mView?.showError(e.msg, e.code)
                mView?.hideLoading()
            }

        })
    }

    override fun attachView(view: GameTipsContract.View?) {
        mView = view
    }

    override fun detachView() {
        mView = null
    }
}
