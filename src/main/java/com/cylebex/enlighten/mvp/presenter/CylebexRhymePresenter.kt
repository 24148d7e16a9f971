/*
 * Loads the home data for a rhyme page through a lazily created model and passes it, as a flat
 * list, to whichever view is attached. attachView must be called before getHome for any result to
 * reach a view. After detachView, late successes and failures are dropped silently.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.paywall.AnimTopBean
import com.cylebex.enlighten.bean.paywall.CylebexRhymeResp
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.CylebexRhymeContract
import com.cylebex.enlighten.mvp.model.CylebexRhymeModel
import rx.Subscription

class CylebexRhymePresenter : CylebexRhymeContract.Presenter {

    /**
     * Null while detached.
     */
    private var mView: CylebexRhymeContract.View? = null

    private val mModel: CylebexRhymeModel by lazy {
        CylebexRhymeModel()
    }

    // Page items: the top banner block first, then each lesson cover
    fun buildItems(resp: CylebexRhymeResp): List<Any>{
        val items = mutableListOf<Any>()
        items.add(AnimTopBean(resp.bannerList,resp.animListItem.order))
        // A null lesson list still gives a one-item list holding just the banner block.
        resp.animListItem.mcLessons?.forEach {
            items.add(it)
        }
        return items
    }

    override fun getHome(): Subscription {
        // The caller owns the returned Subscription and can unsubscribe it to stop the callbacks.
        return mModel.getHomeData().subscribe(object : CommonObserver<BaseResponse<CylebexRhymeResp>>(){
            override fun onSuccess(t: BaseResponse<CylebexRhymeResp>?) {
                // A response with null data is ignored, so neither a refresh nor an error is
                // shown.
                t?.data?.let {
                    mView?.refreshPage(buildItems(it))
                }
            }

            override fun onFail(errorMsg: ApiException?) {
                // A missing exception or code is reported as code 0.
                mView?.showError(errorMsg?.msg,errorMsg?.code?:0)
            }
        })
    }

    override fun attachView(iView: CylebexRhymeContract.View?) {
        mView = iView
    }

    override fun detachView() {
        mView = null
    }
}
