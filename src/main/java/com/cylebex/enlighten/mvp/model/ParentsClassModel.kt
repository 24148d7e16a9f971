/*
 * Loads the parent-class page by making two default-API requests, one for the parent class info
 * and one for the live list, and merging their responses into a single ParentClassLivingZipBean.
 * Here the raw requests are zipped first, and only the combined stream is composed with
 * RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.LiveListBean
import com.cylebex.enlighten.bean.ParentClassLivingZipBean
import com.cylebex.enlighten.bean.ParentsClassBean
import com.cylebex.enlighten.mvp.contract.ParentsClassContract
import rx.Observable
import rx.functions.Func2

/**
 * 家长课堂模块的模型
 */
class ParentsClassModel : ParentsClassContract.Model {

    /**
     * 获取家长课堂及直播信息
     */
    override fun doGetParentClassInfo(): Observable<ParentClassLivingZipBean> {
        val parentClassInfoObservable =
                RetrofitUtils.getDefaultApi()
                        .parentsClassInfo
        val classLiveObservable = RetrofitUtils.getDefaultApi()
                .liveList

        // zip waits for one item from each source before it calls the combiner. An error from
        // either source ends the combined stream with that error.
        return Observable.zip(
                parentClassInfoObservable,
                classLiveObservable,
                Func2 { parentClassInfo: BaseResponse<ParentsClassBean>, classList: BaseResponse<List<LiveListBean>> ->
                    ParentClassLivingZipBean().apply {
                        parentsClass = parentClassInfo.data
                        // A null live list stays null; any other list is copied into a mutable
                        // list.
                        liveList = classList.data?.toMutableList()
                    }
                })
                .compose(RxUtils.io_main())

    }

}
