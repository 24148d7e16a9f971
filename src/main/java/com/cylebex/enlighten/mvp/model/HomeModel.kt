/*
 * Provides the home screen's network calls, each built on the default API and returned as an
 * Observable composed with RxUtils.io_main. Most methods forward a single request unchanged.
 * getMallData instead zips a banner request with the mall home request, writes the merged result
 * to the Preferences cache and wraps it in a new BaseResponse. Each instance asks the
 * application's base component to inject it when constructed, so MainApplication must be set up
 * first.
 */
package com.cylebex.enlighten.mvp.model

import com.google.gson.Gson
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.bean.EcHomeInfo
import com.cylebex.enlighten.bean.ConfigInfo
import com.cylebex.enlighten.bean.PersonInfo
import com.cylebex.enlighten.bean.StringConfigBean
import com.cylebex.enlighten.bean.UserRightsInfo
import com.cylebex.enlighten.bean.VersionInfo
import com.cylebex.enlighten.mvp.contract.HomeContract
import com.cylebex.enlighten.util.AppUtils
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.toBannersRequestBody
import com.cylebex.enlighten.util.toRequestBody
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class HomeModel @Inject constructor() : HomeContract.Model {
    /**
     * Field injection runs in init, so every HomeModel, whether created by the injector or by
     * hand, is injected through the application's base component; MainApplication.getInstance()
     * must already be available.
     */
    init {
        MainApplication.getInstance().baseComponent.inject(this)
    }

    override fun doGetVersionInfo(): Observable<BaseResponse<VersionInfo>> {
        // The channel name from AppUtils is passed as the only argument of the version request.
        return RetrofitUtils.getDefaultApi().getVersionInfo(AppUtils.getInstance().channelName)
                .compose(RxUtils.io_main()
                )
    }

    override fun doSaveToken(jgToken: String?): Observable<BaseResponse<String>> {
        // The JSON is built with a string template, so a null jgToken is sent as the quoted text
        // "null".
        val jsonStr = "{\"jgToken\" : \"$jgToken\"}"
        return RetrofitUtils.getDefaultApi().saveJgToken(jsonStr.toRequestBody())
                .compose(RxUtils.io_main()
                )
    }

    override fun getCenterBanner(key: String): Observable<BaseResponse<Map<String, List<CommonBannerInfo>>>> {
        return RetrofitUtils.getDefaultApi().getBanners(
                key.toBannersRequestBody()
        ).compose(RxUtils.io_main())
    }

    override fun getMallData(): Observable<BaseResponse<EcHomeInfo>> {
        return Observable.zip(
                RetrofitUtils.getDefaultApi().getBanners("ecMallTopBanner".toBannersRequestBody()),
                RetrofitUtils.getDefaultApi().ecHomeInfo
        ) { bannerResp, ecGoodsResp ->
            val ecHomeInfo = EcHomeInfo().also {
                // Safe calls let a missing response or data leave banner or ecHomeBean null
                // instead of throwing; the banner key matches the one requested above.
                it.banner = bannerResp?.data?.get("ecMallTopBanner")
                it.ecHomeBean = ecGoodsResp?.data
            }
            // The merged result is serialized with Gson and cached on every successful zip, before
            // it reaches any subscriber.
            Preferences.cacheMallTabData(Gson().toJson(ecHomeInfo))
            return@zip BaseResponse<EcHomeInfo>().apply {
                data = ecHomeInfo
            }
        }.observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.io_main())
    }

    override fun getNewRightsInfo(): Observable<BaseResponse<UserRightsInfo>> {
        return RetrofitUtils.getDefaultApi().newUserRights.compose(RxUtils.io_main())
    }

    override fun getUserInfo(): Observable<BaseResponse<PersonInfo>> {
        return RetrofitUtils.getDefaultApi().personInfo.compose(RxUtils.io_main())
    }

    override fun uploadPrivacyProtocolAgree(): Observable<BaseResponse<String>> {
        return RetrofitUtils.getDefaultApi().uploadPrivacyProtocolAgree()
                .compose(RxUtils.io_main())
    }

    override fun doGetConfig(): Observable<BaseResponse<ConfigInfo>> {
        return RetrofitUtils.getDefaultApi().getConfig()
                .compose(RxUtils.io_main())
    }

    override fun doGetStringConfig(): Observable<BaseResponse<StringConfigBean>> {
        return RetrofitUtils.getDefaultApi().getStringConfig()
                .compose(RxUtils.io_main())
    }

    //查询当前是否显示付费课程
    override fun getSettingForPaidProgram(): Observable<BaseResponse<Map<String, Any>>> {
        return RetrofitUtils.getDefaultApi()
                .getSettingForPaidProgram()
                .compose(RxUtils.io_main())
    }
}
