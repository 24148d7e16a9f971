/*
 * Fetches the list of mini-level contents for the preparation course contract from the default
 * API.
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.earlycore.MiniLevelResp
import com.cylebex.enlighten.mvp.contract.PreparationCourseContract
import rx.Observable

/**
 * 小班专属关卡列表
 */
class PreparationCourseModel : PreparationCourseContract.Model {
    override fun doGetMiniLevelContents(): Observable<BaseResponse<List<MiniLevelResp>>> {
        // miniLevelContents is an API getter that takes no arguments; its Observable is composed
        // with RxUtils.io_main() before it is returned.
        return RetrofitUtils.getDefaultApi()
                .miniLevelContents
                .compose(RxUtils.io_main())
    }

}
