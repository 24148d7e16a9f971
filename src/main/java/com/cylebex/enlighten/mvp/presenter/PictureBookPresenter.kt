/*
 * Loads one picture book's detail by id and forwards the result to the attached view, or the
 * failure's msg and code to showError. Once detachView clears the view, any later callbacks are
 * dropped silently.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.PictureBookBean
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.PictureBookContract
import com.cylebex.enlighten.mvp.model.PictureBookModel
import rx.Subscription

class PictureBookPresenter : PictureBookContract.Presenter {
    private var view: PictureBookContract.View? = null
    /**
     * The model is created on first access, which is the first getPictureBookDetail call, not at
     * construction.
     */
    private val modelLazy = lazy { PictureBookModel() }

    private val model by modelLazy

    override fun getPictureBookDetail(id: String): Subscription {
        return model.getPictureBookDetail(id).subscribe(object : CommonObserver<BaseResponse<PictureBookBean>>() {
            override fun onSuccess(t: BaseResponse<PictureBookBean>?) {
                // If the response has null data, the view is not called at all.
                t?.data?.let {
                    view?.dealPictureBookDetail(it)
                }
            }

            override fun onFail(errorMsg: ApiException?) {
                errorMsg?.let {
                    view?.showError(it.msg, it.code)
                }
            }
        })
    }

    override fun attachView(view: PictureBookContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }
}
