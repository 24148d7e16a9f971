/*
 * Fetches the preparation music gallery list from the default API's mini-level music call for the
 * gallery contract.
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.earlycore.PreparationMusicResp
import com.cylebex.enlighten.mvp.contract.PreparationMusicGalleryContract
import rx.Observable

/**
 * 小班掌上达课-音乐画廊
 */
class PreparationMusicGalleryModel : PreparationMusicGalleryContract.Model {
    override fun getGalleryMusic(): Observable<BaseResponse<List<PreparationMusicResp>>> {
        // No arguments are sent, and the response list is returned as one Observable after it is
        // composed with RxUtils.io_main().
        return RetrofitUtils.getDefaultApi()
                .miniLevelMusic
                .compose(RxUtils.io_main())
    }

}
