/*
 * Contract for the music home: a type string selects the list to fetch, the Model returns it as an
 * observable MusicListResp, and the View receives a non-null MusicListResp through onMusicList.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.MusicListResp
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface MusicHomeContract{

    interface View : BaseView{

        fun onMusicList( resp :MusicListResp)
    }

    interface Model : BaseModel{

        fun doGetMusicList( type :String ) : Observable<BaseResponse<MusicListResp>> 
    }

    interface Presenter: BasePresenter<View> {

        fun getMusicList( type :String ): Subscription

    }
}
