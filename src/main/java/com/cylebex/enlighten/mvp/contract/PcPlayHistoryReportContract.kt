/*
 * Declares the model and presenter for reporting playback and loading music lists; there is no
 * View interface, so the presenter binds to plain BaseView. The presenter's getPcMusicList takes a
 * whole Content, while the model's takes type, a nullable age and themeId. The model's
 * getPcCourseMusicList has no presenter counterpart here.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.Content
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView

import rx.Observable
import rx.Subscription

interface PcPlayHistoryReportContract {

    interface Model : BaseModel {
        /**
         * 上报播放数据
         */
        fun reportPlayHistory(type: String, lessonId: String?, resourceId: String): Observable<BaseResponse<String>>
        /**
         * 获取课程音乐列表
         */
        fun getPcCourseMusicList(id: String?, categoryId: String?, cardId: String?): Observable<BaseResponse<List<Content>>>
        /**
         * 获取某个类型音乐列表
         */
        fun getPcMusicList(type: String, age: Int?, themeId: String): Observable<BaseResponse<List<Content>>>
    }

    interface Presenter : BasePresenter<BaseView> {

        /**
         * 上报播放数据
         */
        fun reportPlayHistory(type: String, lessonId: String?, resourceId: String): Subscription

        /**
         * 触发获取 同类型音乐
         */
        fun getPcMusicList(contentMusic: Content): Subscription
    }
}
