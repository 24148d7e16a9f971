/*
 * Loads the music list for a type string, passing the type unchanged to the default API and
 * applying the RxUtils.io_main transformer before returning the Observable.
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.MusicListResp
import com.cylebex.enlighten.mvp.contract.MusicHomeContract
import rx.Observable

class CoreMusicModel : MusicHomeContract.Model {
    override fun doGetMusicList(type:String): Observable<BaseResponse<MusicListResp>> {
        return RetrofitUtils.getDefaultApi().getMusicList(type)
                .compose(RxUtils.io_main()
                )
    }
}
