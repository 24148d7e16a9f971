package com.cylebex.enlighten.mvp.contract

import android.text.TextUtils
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.FamilyEduResp
import com.cylebex.enlighten.bean.GoodCategoryItemBean
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.ProductResp
import com.cylebex.enlighten.bean.UnreadMsgCountInfo
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import rx.Subscription

class FamilyEduPresenter : FamilyEduContract.Presenter {

    private val model: FamilyEduModel by lazy { FamilyEduModel() }
    private var view: FamilyEduContract.View? = null

    override fun attachView(view: FamilyEduContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    /**
     * The caller owns the returned Subscription. Every view call is null-safe because the response
     * can arrive after detachView.
     */
    override fun getPageData(): Subscription {
        return model.getFamilyEduPageData().subscribe(object : CommonObserver<BaseResponse<FamilyEduResp>>() {
            override fun onSuccess(t: BaseResponse<FamilyEduResp>?) {
                t ?: return

                view?.let {
                    val datas = t.data?.toFamilyEduItems() ?: ArrayList()
                    it.refreshPageData(datas, t.data!!, false)
                }
                if (!t.data?.feedbackList.isNullOrEmpty()) view?.showCourseFeedback()

                // The isNullOrEmpty check keeps get(0) from throwing. Only the first
                // "contentFloat" banner is passed to the view.
                if (!t.data?.banners?.get("contentFloat").isNullOrEmpty()) view?.dealFloatBanner(t.data?.banners?.get("contentFloat")?.run {
                    return@run get(0)
                })

                view?.dealMessageCenterUrl(t.data?.messageCenterUrl)
                // Scroll listening is enabled only when a top background picture URL is present.
                view?.shouldScrollListening(!TextUtils.isEmpty(t.data?.topBackgroundPicUrl))
            }

            override fun onFail(errorMsg: ApiException?) {
                ToastUtils.showErrorShortMessage(errorMsg?.msg)
            }
        })
    }

    override fun getUnreadMessageCount(): Subscription {
        return model.getUnreadMessageCount().subscribe(object : CommonObserver<BaseResponse<UnreadMsgCountInfo>>() {
            override fun onSuccess(t: BaseResponse<UnreadMsgCountInfo>?) {
                t ?: return
                val countInfo = t.data
                countInfo ?: return
                // Posted on the event bus even with no attached view, so listeners elsewhere still
                // get the count. A failure is ignored silently.
                EventBus.getDefault().post(MessageEvent(30, countInfo, false))
            }

            override fun onFail(errorMsg: ApiException?) {}
        })
    }

    override fun getGoodsCategories(): Subscription {
        return model.getGoodsCategories().subscribe(object : CommonObserver<BaseResponse<*>>() {
            override fun onSuccess(t: BaseResponse<*>?) {
                // This is an unchecked cast. A missing response or missing data reaches the view
                // as null.
                view?.dealGoodsCategories(t?.data as MutableList<GoodCategoryItemBean>?)
            }

            override fun onFail(errorMsg: ApiException?) {
                // The error code falls back to 0 when there is no exception object.
                view?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
            }
        })
    }

    override fun getMallCategoryProduct(mallCategoryId: Long): Subscription {
        return model.getMallCategoryProduct(mallCategoryId)
            .subscribe(object : CommonObserver<BaseResponse<ProductResp>>() {
                override fun onSuccess(response: BaseResponse<ProductResp>?) {
                    response ?: return
                    val data = response.data ?: return
                    data.products?.forEach {
                        // Every product gets the same line price from btnConfig, or an empty
                        // string when it is absent.
                        it.linePriceStr = data.btnConfig?.commonDetailPrice ?: ""
                    }
                    view?.getMallCategoryProductSuccess(mallCategoryId, data.products)
                }

                override fun onFail(errorMsg: ApiException?) {
                    view?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
                }
            })
    }
}
