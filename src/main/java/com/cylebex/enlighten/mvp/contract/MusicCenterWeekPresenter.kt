/*
 * Loads the weekly center home through a lazily built MusicCenterWeekModel and hands the category
 * list to the attached View unchanged. Results that arrive after detachView are dropped, because
 * the view reference is null by then.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.gallery.CategoryInfo
import com.cylebex.enlighten.mvp.base.CommonObserver
import rx.Subscription

class MusicCenterWeekPresenter : MusicCenterWeekContract.Presenter {

    /**
     * JvmName keeps the getter of this delegated property from clashing with the public getModel()
     * on the JVM.
     */
    @get:JvmName("lazyModel") private val model: MusicCenterWeekModel by lazy {
        MusicCenterWeekModel()
    }
    private var view: MusicCenterWeekContract.View? = null

    fun getModel(): MusicCenterWeekModel {
        return model
    }

    override fun attachView(view: MusicCenterWeekContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun getCenterWeekHome(): Subscription {
        return getModel().getCenterWeekHome()
                .subscribe(object : CommonObserver<BaseResponse<*>>() {
                    override fun onFail(errorMsg: ApiException?) {
                    }

                    override fun onSuccess(t: BaseResponse<*>?) {
                        // The star projection gives data as Any?, which is cast here. A null
                        // response or null data reaches the view as null.
                        view?.getCenterWeekHomeSuccess(t?.data as List<CategoryInfo>?)
                    }
                })
    }
}
