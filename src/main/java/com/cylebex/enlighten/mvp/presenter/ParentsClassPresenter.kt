/*
 * Loads the parents class data as a single bean through a plain RxJava Observer, so no response
 * wrapper is unwrapped. A non-null result goes to the view. Loading is hidden on both error and
 * completion.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.bean.ParentClassLivingZipBean
import com.cylebex.enlighten.mvp.contract.ParentsClassContract
import com.cylebex.enlighten.mvp.model.ParentsClassModel
import javax.inject.Inject
import rx.Observer
import rx.Subscription

class ParentsClassPresenter @Inject
constructor() : ParentsClassContract.Presenter {
    private var view: ParentsClassContract.View? = null
    // Constructed directly, even though the presenter itself is built by injection.
    private val model: ParentsClassModel = ParentsClassModel()

    override fun attachView(view: ParentsClassContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun getParentClassInfo(): Subscription {
        return model.doGetParentClassInfo()
                .doOnSubscribe { doNothing() }
                .subscribe(object : Observer<ParentClassLivingZipBean> {
                    override fun onError(e: Throwable?) {
                        // On error the stack trace is printed and loading is hidden. The view gets
                        // no error callback.
                        e?.printStackTrace()
                        view?.hideLoading()
                    }

                    override fun onNext(parentClassLivingZipBean: ParentClassLivingZipBean?) {
                        // A null emission is skipped.
                        parentClassLivingZipBean?.let { view?.getParentClassInfoSuccess(it) }
                    }

                    // In RxJava 1, onCompleted and onError are mutually exclusive, so hideLoading
                    // runs once per request from one of the two paths.
                    override fun onCompleted() {
                        view?.hideLoading()
                    }

                })
    }

    companion object {

        private fun doNothing() {}
    }
}
