/*
 * Loads an animation lesson's detail and manages its favorite state and play record through a
 * lazily created model, reporting the results to an attached view. Loading is shown when the
 * detail request is subscribed and hidden in onFinish. Adding or removing a favorite updates
 * TioFavoriteDataManager under the CARTOON type, shows a toast and notifies the view, while a
 * failure reports the error and calls operateFavoriteFail. Every callback goes through mView, so
 * results that arrive after detachView are dropped.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.paywall.CylebexAnimDetailResp
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.CylebexAnimationDetailContract
import com.cylebex.enlighten.mvp.model.CylebexAnimationDetailModel
import com.cylebex.enlighten.util.TioFavoriteDataManager
import com.cylebex.enlighten.util.ToastUtils
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class CylebexAnimDetailPresenter : CylebexAnimationDetailContract.Presenter {

    /**
     * Created on first use, by whichever request method is called first.
     */
    val model by lazy {
        CylebexAnimationDetailModel()
    }

    private var mView: CylebexAnimationDetailContract.View? = null
    /**
     * showLoading runs when the returned Observable is subscribed, before the request goes out.
     */
    override fun getAnimDetailWithBanner(lessonId: String): Subscription = model.getAnimDetailWithBanner(lessonId)
            .doOnSubscribe { mView?.showLoading() }
            .subscribe(object : CommonObserver<BaseResponse<CylebexAnimDetailResp>>() {
                override fun onSuccess(t: BaseResponse<CylebexAnimDetailResp>?) {
                    t?.data?.let {
                        mView?.refreshPageInfo(it)
                    }
                }

                override fun onFail(errorMsg: ApiException?) {
                    // A null error is not reported to the view.
                    if(errorMsg!=null) {
                        mView?.showError(errorMsg.msg, errorMsg.code)
                    }
                }

                override fun onFinish() {
                    // The base handling runs first, and then the loading indicator is hidden.
                    super.onFinish()
                    mView?.hideLoading()
                }
            })

    /**
     * The local favorite record is kept under CARTOON for commonMediaId, whatever the type
     * argument is.
     */
    override fun addFavorite(type: String, nameSpace: String, commonMediaId: String): Subscription = model.addFavorite(type, nameSpace, commonMediaId).subscribeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonObserver<BaseResponse<String>>() {
        override fun onSuccess(t: BaseResponse<String>?) {
            TioFavoriteDataManager.addFavoriteSuccess("CARTOON", commonMediaId)
            ToastUtils.showShortMessage("收藏成功")
            mView?.addFavoriteSuccess(commonMediaId)
        }

        override fun onFail(errorMsg: ApiException?) {
            // A null error is shown as an empty message with code 0, and operateFavoriteFail
            // follows in either case.
            mView?.showError(errorMsg?.msg ?: "", errorMsg?.code ?: 0)
            mView?.operateFavoriteFail()
        }

    })

    override fun delFavorite(type: String, commonMediaId: String): Subscription = model.delFavorite(type, commonMediaId).subscribeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonObserver<BaseResponse<String>>() {
        override fun onSuccess(t: BaseResponse<String>?) {
            // Mirrors addFavorite: the local record is cleared before the toast and the view
            // callback.
            TioFavoriteDataManager.delFavoriteSuccess("CARTOON", commonMediaId)
            ToastUtils.showCustomShortMessage("取消收藏")
            mView?.delFavoriteSuccess(commonMediaId)
        }

        override fun onFail(errorMsg: ApiException?) {
            mView?.showError(errorMsg?.msg ?: "", errorMsg?.code ?: 0)
            mView?.operateFavoriteFail()
        }

    })

    /**
     * The outcome is ignored in both callbacks; only the returned Subscription can cancel the
     * request.
     */
    override fun uploadPlayRecord(lessonId: String, videoId: String): Subscription = model.uploadPlayRecord(lessonId, videoId)
            .subscribe(object : CommonObserver<BaseResponse<String>>() {
                override fun onSuccess(t: BaseResponse<String>?) {

                }

                override fun onFail(errorMsg: ApiException?) {

                }

            })

    override fun attachView(view: CylebexAnimationDetailContract.View?) {
        this.mView = view
    }

    override fun detachView() {
        this.mView = null
    }
}
