/*
 * Serves two buyer-show feeds to the view. getBuyershow goes through CommonObserver and unwraps a
 * BaseResponse of GuessYouLikeInfo. getEarlyCoreBuyershow uses a plain Observer that receives
 * EarlyCoreBuyershow directly. In both feeds, a null result is skipped before the view is called.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.GuessYouLikeInfo
import com.cylebex.enlighten.bean.earlycore.EarlyCoreBuyershow
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.PcBabyShowContract
import com.cylebex.enlighten.mvp.model.PcBabyShowModel
import javax.inject.Inject
import rx.Observer
import rx.Subscription

class PcBabyShowPresenter @Inject
constructor() : PcBabyShowContract.Presenter {
    // Public and nullable. attachView and detachView set and clear it, and callbacks read it
    // through a safe call.
    var view: PcBabyShowContract.View? = null

    // A lateinit field: injection must fill it before either fetch runs, or accessing it throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var mModel: PcBabyShowModel

    // The paging and age arguments are passed to the model unchanged.
    override fun getBuyershow(current:Int,age:Int,pcAge:Int): Subscription {
        return mModel.getBuyershow(current,age,pcAge)
                .subscribe(object : CommonObserver<BaseResponse<GuessYouLikeInfo>>() {
                    override fun onFail(errorMsg: ApiException?) {

                    }

                    override fun onSuccess(t: BaseResponse<GuessYouLikeInfo>?) {
                        // Only a non-null data payload reaches dealBuyershow.
                        t?.data?.let {
                            view?.dealBuyershow(it)
                        }
                    }
                })
    }

    // This feed pages by page rather than current and passes both age values unchanged.
    override fun getEarlyCoreBuyershow(page:Int,age:Int,pcAge:Int): Subscription {
        return mModel.getEarlyCoreBuyershow(page,age,pcAge)
                .subscribe(object :Observer<EarlyCoreBuyershow>{
            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {

            }

            override fun onNext(t: EarlyCoreBuyershow?) {
                // Only a non-null emission reaches dealEarlyCoreBuyershow.
                t?.let {
                    view?.dealEarlyCoreBuyershow(it)
                }
            }

        })
    }

    override fun attachView(view: PcBabyShowContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }
}
