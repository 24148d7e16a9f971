/*
 * Drives the member game detail screen by loading filter options and game lists through
 * VipGameDetailModel and passing the results to the attached view. getGameList reports failures
 * through showError. getGameListWithPage reports them through onGetGameListWithPageFail instead,
 * so the view can handle a paged load's failure on its own. The view is cleared on detach, and
 * every callback checks it for null.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.VipGameDetailInfo
import com.cylebex.enlighten.bean.GameFilterItem
import com.cylebex.enlighten.mvp.base.CommonObserver
import rx.Subscription

/**
 * 会员游戏详情presenter
 */
class VipGameDetailPresenter : VipGameDetailContract.Presenter {

    var view: VipGameDetailContract.View? = null
    private val model by lazy { VipGameDetailModel() }

    override fun attachView(view: VipGameDetailContract.View?) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun getGameFilter(): Subscription? {
        // On success this does not call hideLoading. Only a failure hides it.
        return model.doGetGameFilter().subscribe(object : CommonObserver<BaseResponse<*>>(){
            override fun onFail(e: ApiException) {
                view?.showError(e.msg, e.code)
                view?.hideLoading()
            }

            override fun onSuccess(data: BaseResponse<*>) {
                // The response is typed with a star projection, so data is cast to a list of
                // filter items here.
                view?.getGameFilterSuccess(data.data as List<GameFilterItem>)
            }
        })
    }

    override fun getGameList(current: Int, age: String, label: String): Subscription {
        return model.doGetGameList(current, age, label).subscribe(object : CommonObserver<BaseResponse<VipGameDetailInfo>>(){
            override fun onFail(e: ApiException) {
                view?.showError(e.msg, e.code)
                view?.hideLoading()
            }

            override fun onFinish() {
                super.onFinish()
                // Loading is hidden in onFinish, as well as in onFail.
                view?.hideLoading()
            }

            override fun onSuccess(data: BaseResponse<VipGameDetailInfo>) {
                view?.getGameListSuccess(data.data)
            }
        })
    }

    /**
     * This method is not part of the contract. Callers must hold the concrete presenter type to
     * use it.
     */
    fun getGameListWithPage(current: Int, age: String, label: String): Subscription {
        return model.doGetGameList(current, age, label).subscribe(object : CommonObserver<BaseResponse<VipGameDetailInfo>>(){
            override fun onFail(e: ApiException) {
                view?.hideLoading()
                view?.onGetGameListWithPageFail()
            }

            override fun onFinish() {
                super.onFinish()
                view?.hideLoading()
            }

            override fun onSuccess(data: BaseResponse<VipGameDetailInfo>) {
                view?.getGameListWithPageSuccess(gameInfo = data.data!!)
            }
        })
    }
}
