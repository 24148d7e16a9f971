/*
 * Loads the live list: getLiveList subscribes to the injected LiveListModel and hands a non-null
 * list to the attached view, and failures are ignored.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.LiveListBean
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.LiveListContract
import com.cylebex.enlighten.mvp.model.LiveListModel
import rx.Subscription
import javax.inject.Inject

class LiveListPresenter @Inject constructor() : LiveListContract.Presenter {

    /**
     * Field-injected, so calling getLiveList before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var mModel: LiveListModel

    private var view: LiveListContract.View? = null

    override fun attachView(view: LiveListContract.View?) {
        this.view = view
    }

    override fun detachView() {
        // After this, a late response is dropped by view?. in onSuccess.
        this.view = null
    }

    override fun getLiveList(): Subscription {
        return mModel.doGetLiveList()
                .subscribe(object : CommonObserver<BaseResponse<MutableList<LiveListBean>>>() {
                    // Null data gives no callback.
                    override fun onSuccess(response: BaseResponse<MutableList<LiveListBean>>) {
                        response.data
                                ?.let { view?.getLiveListSuccess(it) }
                    }

                    override fun onFail(errorMsg: ApiException?) {

                    }

                })
    }
}
