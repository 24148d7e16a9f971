/*
 * Wraps one API call that loads the animation list and applies the RxUtils.io_main transformer, so
 * callers receive a ready Observable of the wrapped AnimationListResp.
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.AnimationListResp
import com.cylebex.enlighten.mvp.contract.AnimationHomeContract
import rx.Observable

class AnimationHomeModel : AnimationHomeContract.Model {
    override fun doGetAnimationList(): Observable<BaseResponse<AnimationListResp>> {
        return RetrofitUtils.getDefaultApi().getCoreAnimationList()
                .compose(RxUtils.io_main()
                )
    }
}
