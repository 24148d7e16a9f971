/*
 * Loads the newborn home through a lazily built NewBornModel and passes the MiniLevelResp list to
 * the attached View unchanged. Detaching nulls the view, so later results are ignored.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.earlycore.MiniLevelResp
import com.cylebex.enlighten.mvp.base.CommonObserver
import rx.Subscription

class NewBornPresenter : NewBornContract.Presenter {

    /**
     * The JvmName stops the getter of this delegated property from clashing with getModel() on the
     * JVM.
     */
    @get:JvmName("lazyModel") private val model: NewBornModel by lazy {
        NewBornModel()
    }
    private var view: NewBornContract.View? = null

    fun getModel(): NewBornModel {
        return model
    }

    override fun attachView(view: NewBornContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun getNewBornHome(): Subscription {
        return getModel().getNewBornHome()
                .subscribe(object : CommonObserver<BaseResponse<*>>() {
                    override fun onFail(errorMsg: ApiException?) {
                    }

                    override fun onSuccess(t: BaseResponse<*>?) {
                        // The star-projected response gives data as Any?, which is cast here to
                        // the list the view expects. A null response or null data arrives as null.
                        view?.dealMiniLevelContents(t?.data as List<MiniLevelResp>?)
                    }
                })
    }
}
