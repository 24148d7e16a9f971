/*
 * Reads a baby's total consumed time and a paged reserve-or-history list for one center. Arguments
 * go unchanged to the default API, and each result is composed with RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.MateReserveOrHistoryListBean
import com.cylebex.enlighten.bean.MateTotalConsumeTimeBean
import com.cylebex.enlighten.mvp.contract.MateReserveAndHistoryContract

import javax.inject.Inject

import rx.Observable

class MateReserveAndHistoryModel @Inject constructor() : MateReserveAndHistoryContract.Model {

    override fun getTotalConsumeTime(babyId: String, currentCenterId: String): Observable<BaseResponse<MateTotalConsumeTimeBean>> {
        return RetrofitUtils.getDefaultApi().getTotalConsumeTime(babyId, currentCenterId)
                .compose(RxUtils.io_main())

    }

    /**
     * type selects which list the server returns. pageNo and pageSize pass through unchecked, so
     * paging bounds and the number of the first page are left to the caller and the server.
     */
    override fun getReserveOrHistoryList(babyId: String, currentCenterId: String, type: String, pageNo: Int, pageSize: Int): Observable<BaseResponse<List<MateReserveOrHistoryListBean>>> {
        return RetrofitUtils.getDefaultApi().getReserveOrHistoryList(babyId, currentCenterId, type, pageNo, pageSize)
                .compose(RxUtils.io_main())
    }

}
