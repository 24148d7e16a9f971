/*
 * Runs the search screen's requests: each method subscribes to an EcSearchModel observable with a
 * CommonObserver and forwards data or errors to the attached view. It returns the Subscription so
 * the caller can cancel it. Errors always go to showError, with an empty message and code 0 as
 * fallbacks. Product and hot-keyword failures then also trigger their own failure callbacks.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.Product
import com.cylebex.enlighten.bean.SearchHotKeyWordsData
import com.cylebex.enlighten.mvp.base.CommonObserver
import rx.Subscription

class EcSearchPresenter : EcSearchContract.Presenter {

    /**
     * Null outside attachView/detachView, so late responses are ignored through the safe calls.
     */
    var view: EcSearchContract.View? = null

    /**
     * Created lazily on the first getModel() call; the JvmName avoids a clash with the public
     * getModel() on the JVM.
     */
    @get:JvmName("lazyModel") private val model by lazy { EcSearchModel() }
    fun getModel() = model

    override fun detachView() {
        view = null
    }

    override fun attachView(view: EcSearchContract.View?) {
        this.view = view
    }

    override fun searchKeyWords(name: String): Subscription {
        return getModel().searchKeyWords(name)
                .subscribe(object : CommonObserver<BaseResponse<List<String>>>() {
                    override fun onSuccess(t: BaseResponse<List<String>>?) {
                        // A null response or null data produces no view callback, unlike
                        // searchProduct, which substitutes an empty list.
                        t?.data?.let {
                            view?.getSearchKeyWordsSuccess(name, it)
                        }
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        view?.showError(errorMsg?.msg ?: "", errorMsg?.code ?: 0)
                    }
                })
    }

    override fun searchProduct(name: String): Subscription {
        return getModel().searchProduct(name)
                .subscribe(object : CommonObserver<BaseResponse<List<Product>>>() {
                    override fun onSuccess(t: BaseResponse<List<Product>>?) {
                        // Null data becomes an empty list, so the view still gets a result
                        // callback for an empty response.
                        view?.getSearchProductsSuccess(name, t?.data ?: emptyList())
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        view?.showError(errorMsg?.msg ?: "", errorMsg?.code ?: 0)
                        // Called after showError, with the same name the search was made for.
                        view?.getSearchProductsFailed(name)
                    }
                })
    }

    override fun guessYouLike(): Subscription {
        return getModel().guessYouLike()
                .subscribe(object : CommonObserver<BaseResponse<List<Product>>>() {
                    override fun onSuccess(t: BaseResponse<List<Product>>?) {
                        // Null data is sent to the view as an empty list.
                        view?.getGuessYouLikeDataSuccess(t?.data ?: emptyList())
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        view?.showError(errorMsg?.msg ?: "", errorMsg?.code ?: 0)
                    }
                })
    }

    override fun searchHotKeyWords(): Subscription {
        return getModel().searchHotKeyWords()
                .subscribe(object : CommonObserver<BaseResponse<SearchHotKeyWordsData>>() {
                    override fun onFail(errorMsg: ApiException?) {
                        view?.showError(errorMsg?.msg ?: "", errorMsg?.code ?: 0)
                        view?.getSearchHotKeyFailed()
                    }

                    override fun onSuccess(t: BaseResponse<SearchHotKeyWordsData>?) {
                        // A response without data is ignored silently, so neither the success nor
                        // the failure callback reaches the view.
                        t?.let { response ->
                            response.data?.let {
                                view?.getSearchHotKeyWordsSuccess(it)
                            }
                        }
                    }

                })
    }

}
