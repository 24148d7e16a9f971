/*
 * Defines CRM reservation and history lists plus total consumed lesson time. The model fetches
 * pages of the list or the total as Observables. The presenter returns a Subscription for each
 * request. The view receives results through callbacks, where an isLoadMore flag tells appending
 * apart from replacing.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.crm.CrmReserveOrHistoryListBean
import com.cylebex.enlighten.bean.crm.CrmTotalConsumeTimeBean
import com.cylebex.enlighten.bean.crm.DeductBean
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface CrmReserveAndHistoryContract {
    /**
     * pageNo and pageSize are passed through to the request unchanged.
     */
    interface Model : BaseModel {
        //获取CRM的课程预约或者历史列表
        fun getReserveOrHistoryList(babyId: String, currentCenterId: String, type: String, pageNo: Int, pageSize: Int)
                : Observable<BaseResponse<List<CrmReserveOrHistoryListBean>>>
        //获取总消课时间
        fun getTotalConsumeTime(babyId: String, currentCenterId: String):Observable<BaseResponse<CrmTotalConsumeTimeBean>>
    }

    interface Presenter : BasePresenter<View> {
        //获取CRM的课程预约或者历史列表
        fun getReserveOrHistoryList(isLoadMore: Boolean, babyId: String, currentCenterId: String, type: String, pageNo: Int, pageSize: Int): Subscription
        //获取CRM总共的消课时间
        fun getTotalConsumeTime(babyId: String, currentCenterId: String): Subscription
        //刷新CRM的课程预约或者历史列表
        fun getReserveOrHistoryListRefresh(isLoadMore: Boolean, babyId: String, currentCenterId: String, type: String, pageNo: Int, pageSize: Int):Subscription
    }

    /**
     * getCrmFail and getNetError split failures into request errors and network errors.
     */
    interface View:BaseView {
        //CRM获取信息失败
        fun getCrmFail(message:String?)
        //网络错误
        fun getNetError()
        //CRM获取预约列表和历史列表成功,参数表示是否加载更多
        fun getReserveOrHistoryListSuccess(isLoadMore:Boolean,crmReserveOrHistoryList: List<CrmReserveOrHistoryListBean>?)
        //CRM获取总共的消课时间成功
        fun getTotalConsumeTimeSuccess(num:Float){}
        //CRM获取权益列表成功
        fun getDeductListSuccess(deductList:List<DeductBean>?){}
    }
}
