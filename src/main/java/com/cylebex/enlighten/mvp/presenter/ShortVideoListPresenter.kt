/*
 * Sends a praise request for an item id and type through a model this presenter creates itself.
 * Both callbacks are empty, so the outcome never reaches the view. The view field is only set by
 * attachView and cleared by detachView.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.ShortVideoListContract
import com.cylebex.enlighten.mvp.model.ShortVideoListModel
import rx.Subscription

class ShortVideoListPresenter: ShortVideoListContract.Presenter {

    private var shortVideoListView: ShortVideoListContract.View? = null

    private val shortVideoListModel = ShortVideoListModel()

    /**
     * id and type go to the model unchanged; the caller gets only the Subscription and can use it
     * to cancel the request.
     */
    override fun praise(id: String, type: String): Subscription {
       return  shortVideoListModel.praise(id, type)
               .subscribe(object : CommonObserver<BaseResponse<String>>() {
                   override fun onFail(errorMsg: ApiException?) {
                   }

                   override fun onSuccess(t: BaseResponse<String>?) {
                   }
               })
    }

    override fun attachView(view: ShortVideoListContract.View?) {
       this.shortVideoListView = view
    }

    override fun detachView() {
        shortVideoListView = null
    }
}
