/*
 * Declares the contract for one combined load: a single Model call returns a SpecialCourseResp,
 * and the View receives a banner and a course list, both nullable. A presenter implementation has
 * to split the response into those two parts.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.FamilyEduBanner
import com.cylebex.enlighten.bean.SpecialCourseBean
import com.cylebex.enlighten.bean.SpecialCourseResp
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface SpecialCourseContract {
    /**
     * Either argument may be null, so the view has to handle a missing banner and a missing list
     * separately.
     */
    interface View : BaseView {
        // 处理专栏和banner
        fun dealSpecialCourse(banner: FamilyEduBanner?, specialCourses: List<SpecialCourseBean>?)
    }

    interface Model : BaseModel {
        // 获取亲子课模块内容
        fun getSpecialCourseWithBanner(): Observable<BaseResponse<SpecialCourseResp>>
    }

    interface Presenter : BasePresenter<View> {
        // 获取亲子课模块数据
        fun getSpecialCourseWithBanner(): Subscription
    }
}
