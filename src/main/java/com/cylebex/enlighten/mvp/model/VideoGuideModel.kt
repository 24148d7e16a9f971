/*
 * Fetches the core reading guide media for a month age and returns it as an Observable after the
 * shared RxUtils.io_main() transform.
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.CommonMedia
import com.cylebex.enlighten.mvp.contract.VideoGuideContract
import rx.Observable

class VideoGuideModel : VideoGuideContract.Model {
    /**
     * The monthAge value is sent unchanged, with no range check.
     */
    override fun doGetReadingGuide(monthAge: Int): Observable<BaseResponse<CommonMedia>> {
        return RetrofitUtils.getDefaultApi()
                .getCoreReadingGuide(monthAge)
                .compose(RxUtils.io_main())
    }
}
