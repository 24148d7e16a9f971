/*
 * Presenter for the paywall screen, holding a lazily created PaywallModel and a nullable view set
 * by attachView and cleared by detachView. getTioHome subscribes to the model and forwards the
 * result or the error to the view. getMrcStateInfo bypasses the model and calls the API directly,
 * handing the state to the shared DurationReporter singleton. Every view call uses ?., so
 * callbacks that arrive after detachView are dropped.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.ReadingClubHomeStateBean
import com.cylebex.enlighten.bean.paywall.TioHome
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.util.DurationReporter

import rx.Subscription

class PaywallPresenter : PaywallContract.Presenter {

    /**
     * Created on first use, so a presenter that never loads data never builds a model.
     */
    private val model by lazy { PaywallModel() }

    var view: PaywallContract.View? = null

    override fun getMrcStateInfo(): Subscription? {
        // Throttles to one request per 3,000 ms, but only once cached state exists. Example: last
        // request at 10,000 ms, now 12,500 ms, cached bean non-null gives 2,500 < 3,000, so it
        // returns null with no request. This method never writes lastRequestStateInfoMillis
        // itself.
        if (System.currentTimeMillis() - DurationReporter.instance.lastRequestStateInfoMillis < 3 * 1000 &&
                DurationReporter.instance.lastReadingClubHomeStateBean != null) {//3秒内刷新，且数据已存在
            return null
        }


        return RetrofitUtils.getDefaultApi()
                .readingClubHomeTaskInfo
                .compose(RxUtils.io_main())
                .subscribe(object : CommonObserver<BaseResponse<ReadingClubHomeStateBean>>() {
                    // A null response or null data skips dealReadingState, leaving the cached
                    // state unchanged.
                    override fun onSuccess(response: BaseResponse<ReadingClubHomeStateBean>?) {
                        response?.data?.run {
                            DurationReporter.instance.dealReadingState(this)
                        }
                    }

                    // Failures are ignored, so the view is never told when a state refresh fails.
                    override fun onFail(errorMsg: ApiException?) {
                    }
                })

    }

    override fun getTioHome(): Subscription {
        return model.getTioHome()
                .subscribe(object : CommonObserver<BaseResponse<TioHome>>() {
                    // t?.data may be null, and the view must accept a null TioHome.
                    override fun onSuccess(t: BaseResponse<TioHome>?) {
                        view?.getTioHomeSuccess(t?.data)
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        // A missing ApiException or code is reported as code 0.
                        view?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
                    }
                })
    }

    override fun attachView(view: PaywallContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }
}
