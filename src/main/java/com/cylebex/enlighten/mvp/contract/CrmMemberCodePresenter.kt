package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.mvp.base.CommonObserver
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import rx.Subscription

/**
 * Presenter for the member code. It hands the code to the view together with a local timestamp,
 * and drops results that have no data or no message. The view is set by attachView and cleared by
 * detachView. After detach, every callback is skipped.
 */
class CrmMemberCodePresenter : CrmMemberCodeContract.Presenter {

    private val model by lazy { CrmMemberCodeModel() }
    //CRM获取当前时间格式转换
    private val dataFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA) }
    var view: CrmMemberCodeContract.View? = null
    /**
     * 获取会员码
     */
    override fun requestMemberCode(currentCenterId: String, currentBabyId: String): Subscription {
        return model.requestMemberCode(currentCenterId, currentBabyId)
                .subscribe(object : CommonObserver<BaseResponse<String>>() {
                    override fun onSuccess(t: BaseResponse<String>?) {
                        t?.let { res ->
                            res.data?.let { data ->
                                view?.apply {
                                    // The time comes from the device clock when the response
                                    // arrives, not from the server.
                                    getMemberCodeSuccess(data, dataFormat.format(Date()))
                                }
                            }
                        }
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        // A failure with a null exception or null msg reaches the view as nothing
                        // at all, so getMemberCodeFailed always receives a non-null message.
                        errorMsg?.let {
                            it.msg?.let {
                                view?.getMemberCodeFailed(it)
                            }
                        }
                    }
                })
    }

    override fun attachView(view: CrmMemberCodeContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

}
