/*
 * Requests the user's listening statistics from the injected model. Non-null data goes to
 * getListenDataSuccess, and a failure message goes to getListenDataFail. A response with no data
 * is ignored.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.MyListenDataBean
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.MyListenDataContract
import com.cylebex.enlighten.mvp.model.MyListenDataModel
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class MyListenDataPresenter @Inject
constructor() : MyListenDataContract.Presenter {
    private var view: MyListenDataContract.View? = null
    @Inject
    lateinit var model: MyListenDataModel

    override fun attachView(view: MyListenDataContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun getListenData(): Subscription {
        return model.getListenData()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonObserver<BaseResponse<MyListenDataBean>>() {
                    override fun onFail(errorMsg: ApiException?) {
                        // The message may be null when the exception is null, and it is passed on
                        // as is.
                        view?.getListenDataFail(errorMsg?.msg)
                    }

                    override fun onSuccess(t: BaseResponse<MyListenDataBean>?) {
                        // The Elvis return leaves the callback when either the response or its
                        // data is null, so the view is not called.
                        t?.data ?: return
                        // The non-null assertion depends on the check above having just seen a
                        // non-null data.
                        view?.getListenDataSuccess(t.data!!)
                    }
                })
    }

}
