/*
 * Supplies the newborn home by reading newBornHome from the shared API and composing it with
 * RxUtils.io_main(). No arguments are sent.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.earlycore.MiniLevelResp
import rx.Observable

class NewBornModel : NewBornContract.Model {
    override fun getNewBornHome(): Observable<BaseResponse<List<MiniLevelResp>>> {
        return RetrofitUtils.getDefaultApi().newBornHome.compose(RxUtils.io_main())
    }
}
