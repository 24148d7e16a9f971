/*
 * Provides the private buyer show screen with four server calls: deleting an entry by id, loading
 * share-invitation info, paging entries by age and loading the age options. Each method takes its
 * request from the default API, applies the shared RxUtils.io_main() transformer and returns the
 * Observable, and the class keeps no state.
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.GuessYouLikeInfo
import com.cylebex.enlighten.bean.PcPrivateBuyerShowAges
import com.cylebex.enlighten.bean.ShareInvitationInfo
import com.cylebex.enlighten.mvp.contract.PrivateBuyershowContract
import rx.Observable

class PrivateBuyershowModel : PrivateBuyershowContract.Model {
    override fun toDelete(id: String): Observable<BaseResponse<String>> {
        return RetrofitUtils.getDefaultApi()
                .toDeleteBuyershow(id)
                .compose(RxUtils.io_main())
    }

    /**
     * The type argument is always the fixed string "pc", so every caller gets the same invitation
     * variant.
     */
    override fun getInvitation(): Observable<BaseResponse<ShareInvitationInfo>> {
        return RetrofitUtils.getDefaultApi()
                .getShareInvatationInfoByType("pc")
                .compose(RxUtils.io_main())
    }

    /**
     * Only page and age come from the caller; the other arguments are always null, 20, null and 1.
     */
    override fun getBuyershow(page: Int, age: Int): Observable<BaseResponse<GuessYouLikeInfo>> {
        return RetrofitUtils.getDefaultApi()
                .getUgcBuyershow(null,20,page,age,null,1)
                .compose(RxUtils.io_main())
    }

    override fun getAgeInfoList(): Observable<BaseResponse<PcPrivateBuyerShowAges>> {
        return RetrofitUtils.getDefaultApi()
                .getPrivateBuyershowAgeInfo()
                .compose(RxUtils.io_main())
    }
}
