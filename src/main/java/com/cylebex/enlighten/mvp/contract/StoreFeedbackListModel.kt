/*
 * Fetches one page of store feedback from the default API client and applies the RxUtils.io_main()
 * transformer before returning it.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.store.FeedbackListInfo
import rx.Observable

class StoreFeedbackListModel: StoreFeedbackListContract.Model {

    override fun getFeedbackList(current: Int, pageSize: Int): Observable<BaseResponse<FeedbackListInfo>> {
        return RetrofitUtils.getDefaultApi()
                .getStoreFeedbackList(current, pageSize)
                .compose(RxUtils.io_main())
    }

}
