/*
 * Loads favorites of one type and shows the view's loading state while the request runs. On
 * success it flags the first item, then passes the list to TioFavoriteDataManager and afterwards
 * to the view. On failure it calls showError, using an empty message and code 0 when the exception
 * carries none.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.paywall.TioFavoriteItem
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.util.TioFavoriteDataManager
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class TioFavoriteListPresenter: TioFavoriteListContract.Presenter {

    private val modelLazy = lazy {
        TioFavoriteListModel()
    }

    private val model by modelLazy

    private var view: TioFavoriteListContract.View? = null

    override fun getFavoriteList(type: String): Subscription {
        return model.getFavoriteList(type)
                .doOnSubscribe { view?.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonObserver<BaseResponse<List<TioFavoriteItem>>>() {
                    override fun onFail(errorMsg: ApiException?) {
                        view?.let {
                            it.showError(errorMsg?.msg ?: "", errorMsg?.code ?: 0)
                        }
                        view?.hideLoading()
                    }

                    override fun onSuccess(t: BaseResponse<List<TioFavoriteItem>>?) {
                        view?.hideLoading()
                        // If the response has null data, loading is hidden but neither the data
                        // manager nor the view gets a success call.
                        t?.data?.let {
                            if (it.isNotEmpty()) {
                                // The flag is set on the same list object before both the data
                                // manager and the view receive it.
                                it.first().isFirst = true
                            }
                            TioFavoriteDataManager.getFavoriteListSuccess(type, it)
                            view?.getFavoriteListSuccess(type, it)
                        }
                    }
                })
    }

    override fun detachView() {
        view = null
    }

    override fun attachView(view: TioFavoriteListContract.View?) {
        this.view = view
    }
}
