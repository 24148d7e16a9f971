/*
 * Presenter that runs the model's Rx requests for age info, the share invitation, buyer-show pages
 * and deletions, and hands each result or error to the attached view. The view is set only between
 * attachView and detachView, and every callback reaches it through ?., so results that arrive
 * while no view is attached are dropped. Each method returns its Subscription so the caller can
 * unsubscribe.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.GuessCommodity
import com.cylebex.enlighten.bean.GuessYouLikeInfo
import com.cylebex.enlighten.bean.PcPrivateBuyerShowAges
import com.cylebex.enlighten.bean.ShareInvitationInfo
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.PrivateBuyershowContract
import com.cylebex.enlighten.mvp.model.PrivateBuyershowModel
import rx.Subscription

class PrivateBuyershowPresenter : PrivateBuyershowContract.Presenter {
    private var view: PrivateBuyershowContract.View? = null
    private val model: PrivateBuyershowModel

    init {
        this.model = PrivateBuyershowModel()
    }

    override fun getAgeInfoList():Subscription{
        return model.getAgeInfoList().subscribe(object :CommonObserver<BaseResponse<PcPrivateBuyerShowAges>>(){
            override fun onFail(errorMsg: ApiException?) {
                errorMsg?.let { view?.showError(errorMsg.msg, errorMsg.code) }
            }

            override fun onSuccess(t: BaseResponse<PcPrivateBuyerShowAges>?) {
                // Because let is called without ?., dealAgeIcon runs on every success, receiving
                // null when data or icon is missing.
                t?.data?.icon.let { view?.dealAgeIcon(it) }
                // A missing or empty ages list is reported as an error with code 0; the !! below
                // relies on this check.
                if (t?.data?.ages?.isNotEmpty() == true) {
                    view?.dealAgeInfo(t.data?.ages!!)
                }else{
                    view?.showError("获取月龄信息失败",0)
                }

            }
        })
    }

    override fun getInvitation(): Subscription {
        return model.getInvitation().subscribe(object : CommonObserver<BaseResponse<ShareInvitationInfo>>() {
            override fun onSuccess(t: BaseResponse<ShareInvitationInfo>?) {
                if (t?.data != null) {
                    view?.getInvitationSuccess(t.data)
                }
            }

            override fun onFail(errorMsg: ApiException?) {

            }
        })
    }

    override fun getPrivateBuyershow(age: Int, page: Int): Subscription {
        // The model takes page first, then age, the reverse of this method's parameter order.
        return model.getBuyershow(page, age).subscribe(object : CommonObserver<BaseResponse<GuessYouLikeInfo>>() {
            override fun onFail(errorMsg: ApiException?) {
                if (errorMsg != null) {
                    view?.showError(errorMsg.msg, errorMsg.code)
                }

            }

            override fun onSuccess(t: BaseResponse<GuessYouLikeInfo>?) {
                // Data is forwarded even when null, so the view must handle a null page.
                view?.dealBuyershow(t?.data)
            }
        })

    }

    override fun toDelete(itemData: GuessCommodity, id: String): Subscription {
        // Only the id goes to the model; itemData is held by the callback so the view can remove
        // that exact item on success.
        return this.model.toDelete(id).subscribe(object : CommonObserver<BaseResponse<String>>() {
            override fun onFail(errorMsg: ApiException?) {
                // A missing exception gives a null message and code 0.
                view?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
            }

            override fun onSuccess(t: BaseResponse<String>?) {
                view?.deleteSuccess(itemData)
            }
        })
    }

    override fun attachView(view: PrivateBuyershowContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }
}
