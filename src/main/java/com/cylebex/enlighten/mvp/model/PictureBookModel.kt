/*
 * Fetches the detail of one picture book by id from the default API for the picture-book contract,
 * composed with RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.PictureBookBean
import com.cylebex.enlighten.mvp.contract.PictureBookContract
import rx.Observable

class PictureBookModel : PictureBookContract.Model {

    override fun getPictureBookDetail(id: String): Observable<BaseResponse<PictureBookBean>> {
        // The id goes to the API as given, with no empty check.
        return RetrofitUtils.getDefaultApi()
                .getPictureBookDetail(id)
                .compose(RxUtils.io_main())
    }

}
