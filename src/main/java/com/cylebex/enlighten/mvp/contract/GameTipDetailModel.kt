package com.cylebex.enlighten.mvp.contract

import com.google.gson.JsonObject
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.AlbumGameTipDetailInfo
import com.cylebex.enlighten.util.toRequestBody
import rx.Observable

class GameTipDetailModel : GameTipDetailContract.Model {

    override fun gameTipsPraise(id: String, praise: Boolean): Observable<BaseResponse<Any>> = JsonObject().run {
        addProperty("id", id)
        // The flag is inverted into the request type: true sends "cancel" and false sends "add".
        // It therefore reads as the current praised state, not the wanted one.
        addProperty("type", if (praise) "cancel" else "add")
        RetrofitUtils.getDefaultApi().gameTipsPraise(this.toString().toRequestBody()).compose(RxUtils.io_main<BaseResponse<Any>>())
    }

    override fun getAlbumGameTipDetail(id: String, bkColour: String): Observable<BaseResponse<AlbumGameTipDetailInfo>> {
        return RetrofitUtils.getDefaultApi().getAlbumGameTipDetailInfo(id, bkColour)
            .compose(RxUtils.io_main<BaseResponse<AlbumGameTipDetailInfo>>())
    }

}
