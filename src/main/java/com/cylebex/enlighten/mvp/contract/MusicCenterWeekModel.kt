/*
 * Supplies the weekly center home by calling getCenterHomeInfo on the shared API and composing the
 * result with RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.gallery.CategoryInfo
import rx.Observable

class MusicCenterWeekModel: MusicCenterWeekContract.Model {
    override fun getCenterWeekHome(): Observable<BaseResponse<List<CategoryInfo>>> {
        return RetrofitUtils.getDefaultApi().getCenterHomeInfo().compose(RxUtils.io_main())
    }
}
