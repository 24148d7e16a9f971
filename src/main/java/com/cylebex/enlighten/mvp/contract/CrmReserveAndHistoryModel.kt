/*
 * Wraps the two CRM requests as observables: the paged reserve-or-history list and the total
 * consumption time. Each is taken from the default API and composed with RxUtils.io_main(), and
 * the presenter subscribes to them.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.crm.CrmReserveOrHistoryListBean
import com.cylebex.enlighten.bean.crm.CrmTotalConsumeTimeBean
import rx.Observable

class CrmReserveAndHistoryModel : CrmReserveAndHistoryContract.Model {

    /**
     * All five arguments go to the endpoint unchanged, so paging starts from whatever pageNo the
     * caller passes.
     */
    override fun getReserveOrHistoryList(babyId: String, currentCenterId: String, type: String, pageNo: Int, pageSize: Int): Observable<BaseResponse<List<CrmReserveOrHistoryListBean>>> {
        return RetrofitUtils.getDefaultApi().getCrmReserveOrHistoryList(babyId, currentCenterId, type, pageNo, pageSize).compose(RxUtils.io_main())
    }

    override fun getTotalConsumeTime(babyId: String, currentCenterId: String): Observable<BaseResponse<CrmTotalConsumeTimeBean>> {
        return RetrofitUtils.getDefaultApi().getCrmTotalConsumeTime(babyId, currentCenterId).compose(RxUtils.io_main())
    }
}
