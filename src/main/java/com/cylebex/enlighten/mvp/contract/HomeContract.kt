/*
 * Defines the home screen contract: fetches for configuration, string configuration, version, user
 * info, user rights, the center banner and mall data, plus saving a push token and uploading
 * privacy agreement. Each presenter call returns a Subscription and reports through the view.
 * needTabChange and getMallBeanSuccess have empty default bodies, so a view ignores them unless it
 * overrides them.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.bean.ConfigInfo
import com.cylebex.enlighten.bean.EcHomeBean
import com.cylebex.enlighten.bean.EcHomeInfo
import com.cylebex.enlighten.bean.GoodCategoryItemBean
import com.cylebex.enlighten.bean.PersonInfo
import com.cylebex.enlighten.bean.SearchHotKeyItem
import com.cylebex.enlighten.bean.StringConfigBean
import com.cylebex.enlighten.bean.UserRightsInfo
import com.cylebex.enlighten.bean.VersionInfo
import com.cylebex.enlighten.mvp.base.BaseModel
import com.cylebex.enlighten.mvp.base.BasePresenter
import com.cylebex.enlighten.mvp.base.BaseView
import rx.Observable
import rx.Subscription

interface HomeContract {
    interface Model : BaseModel {
        fun getSettingForPaidProgram(): Observable<BaseResponse<Map<String, Any>>>
        fun uploadPrivacyProtocolAgree(): Observable<BaseResponse<String>>
        fun getMallData(): Observable<BaseResponse<EcHomeInfo>>
        /**
         * The banner result is a map from string keys to banner lists. The presenter's
         * getCenterBanner takes no key, so the presenter chooses it and passes a single list to
         * dealCenterBanner.
         */
        fun getCenterBanner(key: String): Observable<BaseResponse<Map<String, List<CommonBannerInfo>>>>
        fun doGetVersionInfo(): Observable<BaseResponse<VersionInfo>>
        fun getNewRightsInfo(): Observable<BaseResponse<UserRightsInfo>>
        fun getUserInfo(): Observable<BaseResponse<PersonInfo>>
        fun doGetStringConfig(): Observable<BaseResponse<StringConfigBean>>
        fun doGetConfig(): Observable<BaseResponse<ConfigInfo>>
        /**
         * The token may be null, and the presenter's saveJgToken passes it through as is.
         */
        fun doSaveToken(jgToken: String?): Observable<BaseResponse<String>>
    }

    interface View : BaseView {
        /**
         * The default is a no-op, so implementing it is optional.
         */
        fun needTabChange() {}
        fun buryOnShowFlashEvent(isStart: Boolean)
        fun getVersionInfoSuccess(versionInfo: VersionInfo?)
        /**
         * The empty default body means mall results are dropped unless the view overrides this.
         * Several parameters are nullable and may be missing.
         */
        fun getMallBeanSuccess(mallBean: List<Any>, isStart: Boolean, isEnd: Boolean,
                               currentTimeStr: String?, endTimeStamp: Long,
                               offset: Long, categories: List<GoodCategoryItemBean>?,
                               orderUrl: String?, ecHomeBean: EcHomeBean?,
                               pageName: String, showCylebexChoice: Boolean, showBanner: Boolean,
                               hotSearchKeyWords: List<SearchHotKeyItem>?) {
        }

        fun dealShopTabIcon()
        fun getUserInfoSuccess(personInfo: PersonInfo)
        fun dealCenterBanner(bannerInfoList: List<CommonBannerInfo>?)
        fun dealNewRightsInfo(userRightsInfo: UserRightsInfo?)
    }

    interface Presenter : BasePresenter<View> {
        fun getConfig(): Subscription
        fun getStringConfig(): Subscription
        fun saveJgToken(jgToken: String?): Subscription
        fun getUserInfo(): Subscription
        fun getNewRightsInfo(): Subscription
        fun getCenterBanner(): Subscription
        fun getVersionInfo(): Subscription
        /**
         * Unlike the model's getMallData, this takes a pageName, and the view callback also
         * receives one.
         */
        fun getMallData(pageName: String): Subscription
        fun getSettingForPaidProgram(): Subscription
        fun uploadPrivacyProtocolAgree(): Subscription
    }

}
