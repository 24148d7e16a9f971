/*
 * Drives the home screen. Each request method subscribes to the matching HomeModel call and
 * returns the Subscription, so the caller can cancel it. Each result goes to the attached view, to
 * Preferences, or to shared singletons. The view is held from attachView until detachView, and
 * every callback reaches it through a safe call, so results that arrive after detaching are
 * dropped. The mall request does the most work: dealEcHomeInfo turns EcHomeInfo into an ordered
 * list of section beans of mixed types plus flash-sale timing, and hands both to the view in one
 * call.
 */
package com.cylebex.enlighten.mvp.presenter

import android.text.TextUtils
import android.util.Log
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.bean.ConfigInfo
import com.cylebex.enlighten.bean.EcHomeInfo
import com.cylebex.enlighten.bean.GoodBannerBean
import com.cylebex.enlighten.bean.GoodChoiceSectionBean
import com.cylebex.enlighten.bean.GoodCpsTitleBean
import com.cylebex.enlighten.bean.GoodModuleTitleBean
import com.cylebex.enlighten.bean.GoodRecommendSectionBean
import com.cylebex.enlighten.bean.PersonInfo
import com.cylebex.enlighten.bean.StringConfigBean
import com.cylebex.enlighten.bean.UserRightsInfo
import com.cylebex.enlighten.bean.VersionInfo
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.HomeContract
import com.cylebex.enlighten.mvp.model.HomeModel
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.getCountDownTime
import rx.Subscription
import javax.inject.Inject

class HomePresenter @Inject constructor() : HomeContract.Presenter {

    /**
     * Created directly rather than injected; being a var, it can be replaced after construction.
     */
    var mModel: HomeModel = HomeModel()
    /**
     * Null while detached, so every mView?. call in the callbacks is skipped.
     */
    var mView: HomeContract.View? = null

    override fun getConfig(): Subscription {
        return mModel.doGetConfig().subscribe(object : CommonObserver<BaseResponse<ConfigInfo>>() {
            // Failures are ignored, so the stored child-music flag and the BuryDataManager delay
            // keep their previous values.
            override fun onFail(errorMsg: ApiException) {

            }

            override fun onSuccess(response: BaseResponse<ConfigInfo>?) {
                response?.data ?: return
                val configInfo: ConfigInfo? = response.data //保存是否需要儿歌名片请求
                configInfo?.let {
                    val isMeFinished = configInfo.isMeFinished
                    Preferences.setNeedChildMusicRenew(isMeFinished)//用户详情对儿歌名片的要求
                    // The delay is set on the instance returned by getInstance, so it affects
                    // every user of that instance, not only this screen.
                    val buryDataManager = BuryDataManager.getInstance()
                    buryDataManager.setDelayTime(configInfo.ubInterval)
                }

            }

        })
    }

    override fun getMallData(pageName: String): Subscription {
        // The loading indicator is hidden in onCompleted, apart from success handling. On failure
        // showError gets code 0 when there is no exception.
        return mModel.getMallData().subscribe(object : CommonObserver<BaseResponse<EcHomeInfo>>() {
            override fun onSuccess(t: BaseResponse<EcHomeInfo>?) {
                val ecHomeInfo = t?.data ?: return
                dealEcHomeInfo(ecHomeInfo, pageName)
            }

            override fun onCompleted() {
                mView?.hideLoading()
            }

            override fun onFail(errorMsg: ApiException?) {
                mView?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
            }
        })
    }

    //处理商城页的一些数据
    fun dealEcHomeInfo(response: EcHomeInfo, pageName: String) {
        // Builds the list in a fixed order: banner slot, then flash-sale title and items, then
        // choice title and section, then recommendation title and section. Each section after the
        // banner is left out when its data is empty.
        val ecHomeBean = response.ecHomeBean
        val bannerInfos = response.banner
        val newMallData = ArrayList<Any>()
        var showBanner = false
        var showChoice = false
        var start = false
        var end = true
        // Without a promotion that has cps, countDownTime stays null, start false, end true, and
        // endDate and currentTime stay 0, and these defaults reach the view.
        var countDownTime: String? = null
        var endDate = 0L
        // Despite its name, this ends up holding device time minus the server timestamp, which is
        // an offset rather than a clock reading.
        var currentTime = 0L

        // Always adds a banner bean, an empty one when there are no banners, so the list always
        // starts with a banner slot. It returns whether real banners exist.
        val checkAndShowBanner = {
            if (bannerInfos.isNullOrEmpty()) {
                newMallData.add(GoodBannerBean())
                false
            } else {
                newMallData.add(GoodBannerBean(bannerInfos))
                true
            }
        }
        showBanner = checkAndShowBanner()
        val promotion = ecHomeBean?.promotion
        if (ecHomeBean == null || promotion == null) {

        } else {
            // A null or empty cps list also skips the whole block, so no flash-sale title is
            // added.
            if (promotion.cps.isNullOrEmpty()) {

            } else {
                // Example: the device reads 1,000,100 ms and the server timestamp is 1,000,000, so
                // the offset is 100. Subtracting it from a later device reading gives the
                // server-side time.
                currentTime = System.currentTimeMillis() - ecHomeBean.timestamp
                endDate = promotion.endDate
                // Compared against the device clock corrected by the server offset above.
                start = promotion.startDate < System.currentTimeMillis() - currentTime
                // Reported before the countdown is worked out, whether or not the sale has
                // started.
                mView?.buryOnShowFlashEvent(start)
                countDownTime = promotion.endDate.getCountDownTime(currentTime)
                // 未开始时不显示倒计时
                if (!start) {
                    countDownTime = null
                }
                // The countdown was cleared when not started, so end is true both before the start
                // and whenever getCountDownTime gives null.
                end = countDownTime == null
                newMallData.add(GoodCpsTitleBean(countDownTime, start, promotion.startDate))
                promotion.cps?.forEach {

                    //banner类型的条目不处理
                    if (!TextUtils.equals(it.type, "banner")) {
                        it.isEnd = end
                        it.isStart = start
                        // Out of stock (inventory 0 or below) or publishStatus 2 shows as 100
                        // whatever the sales are. Otherwise sales are divided by count in float: 3
                        // sold of 8 gives 37.5, truncated to 37.
                        val soldPercent = if (it.product.inventory <= 0 || it.product.publishStatus == 2) {
                            100
                        } else {
                            (it.promotionSale / (it.promotionCount * 1.0f) * 100 / 1).toInt()
                        }
                        it.soldPercent = soldPercent
                        // A promotionCount of 0 gives Infinity, which toInt turns into
                        // Int.MAX_VALUE and this clamp brings back to 100. 0 of 0 gives NaN, which
                        // becomes 0.
                        if (it.soldPercent > 100) it.soldPercent = 100
                        // Flash items take flashDetailLinePrice, or an empty string when the
                        // config or the field is missing. Category products use commonDetailPrice
                        // instead.
                        it.linePriceStr = ecHomeBean.btnConfig?.flashDetailLinePrice ?: ""
                        it.startDate = promotion.startDate
                    }

                }

                // Every cps entry is added, including banner-type ones that the loop left
                // unchanged.
                promotion.cps?.let {
                    newMallData.addAll(it)
                }
            }

        }
        val cylebexChoice = ecHomeBean?.cylebexChoice
        // The title and section are added together, and the section holds at most the first six
        // entries. showChoice tells the view whether they were added.
        if (!cylebexChoice.isNullOrEmpty()) {
            showChoice = true
            //添加心选title
            newMallData.add(GoodModuleTitleBean("品牌心选"))
            newMallData.add(GoodChoiceSectionBean(cylebexChoice.take(6)))

        }
        if (ecHomeBean == null || ecHomeBean.recommendation.isNullOrEmpty()) {

        } else {
            //添加热销爆款title
            newMallData.add(GoodModuleTitleBean("热销爆款"))
            newMallData.add(GoodRecommendSectionBean(ecHomeBean.recommendation))
        }

        // map is used only for its side effect, and its result is discarded. Every category
        // product is changed in place before the same beans are passed to the view.
        ecHomeBean?.categories?.map {

            it.products?.map { product ->
                product.linePriceStr = ecHomeBean.btnConfig?.commonDetailPrice ?: ""
            }
        }

        // Categories, orderListUrl and hotSearchKeyword are null when ecHomeBean is null.
        // currentTime here is the clock offset, not a time.
        mView?.getMallBeanSuccess(newMallData,
                start,
                end,
                countDownTime,
                endDate,
                currentTime,
                ecHomeBean?.categories,
                ecHomeBean?.orderListUrl,
                ecHomeBean,
                pageName,
                showChoice,
                showBanner,
                ecHomeBean?.hotSearchKeyword)
    }

    /**
     * A failure passes null, so the view's single handler covers both outcomes.
     */
    override fun getNewRightsInfo(): Subscription {
        return mModel.getNewRightsInfo()
                .subscribe(object : CommonObserver<BaseResponse<UserRightsInfo>>() {
                    override fun onFail(errorMsg: ApiException?) {
                        mView?.dealNewRightsInfo(null)
                    }

                    override fun onSuccess(t: BaseResponse<UserRightsInfo>?) {
                        mView?.dealNewRightsInfo(t?.data)
                    }
                })
    }

    override fun getStringConfig(): Subscription {
        return mModel.doGetStringConfig()
                .subscribe(object : CommonObserver<BaseResponse<StringConfigBean>>() {
                    override fun onFail(errorMsg: ApiException) {

                    }

                    override fun onSuccess(response: BaseResponse<StringConfigBean>?) {
                        val stringConfigBean = response?.data ?: return
                        // A missing feedback flag is saved as false. The bean is set on
                        // MainApplication before dealShopTabIcon is called, and on failure neither
                        // step happens.
                        val isShowFeedback = stringConfigBean.isShowFeedback ?: false
                        Preferences.savePersonIsShowFeedback(isShowFeedback)
                        MainApplication.getInstance().stringConfigBean = stringConfigBean
                        mView?.dealShopTabIcon()
                    }
                })
    }

    /**
     * Both outcomes go to getVersionInfoSuccess. null means either a failure or missing data, and
     * the view cannot tell which.
     */
    override fun getVersionInfo(): Subscription {
        return mModel.doGetVersionInfo()
                .subscribe(object : CommonObserver<BaseResponse<VersionInfo>?>() {
                    override fun onSuccess(data: BaseResponse<VersionInfo>?) {
                        mView?.getVersionInfoSuccess(data?.data)
                    }

                    override fun onFail(e: ApiException) {
                        mView?.getVersionInfoSuccess(null)

                    }

                })
    }

    /**
     * Only logs the outcome. Neither path changes any state.
     */
    override fun saveJgToken(jgToken: String?): Subscription {
        return mModel.doSaveToken(jgToken)
                .subscribe(object : CommonObserver<BaseResponse<String>?>() {
                    override fun onSuccess(data: BaseResponse<String>?) {
                        Log.d("devuser", "保存极光token成功")
                    }

                    override fun onFail(e: ApiException) {
                        Log.d("devuser", "保存极光token失败")

                    }

                })

    }

    override fun uploadPrivacyProtocolAgree(): Subscription {
        return mModel.uploadPrivacyProtocolAgree()
                .subscribe(object : CommonObserver<BaseResponse<String>?>() {
                    override fun onFail(errorMsg: ApiException?) {

                    }

                    override fun onSuccess(t: BaseResponse<String>?) {
                        // The stored state changes only on success. A failure leaves the earlier
                        // value in place.
                        Preferences.savePrivacyProtocolState(2)
                    }
                })

    }


    override fun attachView(view: HomeContract.View) {
        this.mView = view
    }

    override fun detachView() {
        this.mView = null
    }

    override fun getCenterBanner(): Subscription {
        // The same key is sent with the request and used to pick the banner list out of the
        // response's data map.
        return mModel.getCenterBanner("class.center.pop")

                .subscribe(object : CommonObserver<BaseResponse<*>>() {
                    override fun onFail(errorMsg: ApiException?) {

                    }

                    override fun onSuccess(t: BaseResponse<*>?) {
                        mView?.apply {
                            // The casts do not check element types, so the view receives the
                            // list's elements as the response delivered them.
                            val data = t?.data as Map<*, *>?
                            val list: List<*>? = data?.get("class.center.pop") as List<*>?
                            dealCenterBanner(list as List<CommonBannerInfo>?)
                        }
                    }

                })
    }

    override fun getSettingForPaidProgram(): rx.Subscription {
        return mModel.getSettingForPaidProgram()

                .subscribe(object : CommonObserver<BaseResponse<*>>() {
                    override fun onSuccess(t: BaseResponse<*>?) {
                        val map = t?.data as Map<String, Object>?
                        val payShowRes = map?.get("payShow")
                        // True means the hide-paid preference has just flipped. The view is asked
                        // to change tabs only in that case.
                        val isChange: Boolean
                        when (payShowRes) {
                            is Boolean -> {
                                // A change happens when the stored hide value equals payShow,
                                // because the new hide value is !payShow. Example: stored false
                                // and payShow false gives hide true and a change. Stored true and
                                // payShow false leaves it unchanged.
                                isChange = Preferences.getNeedHidePaidView() == payShowRes
                                Preferences.saveNeedHidePaidView(!payShowRes)
                            }
                            else -> {
                                // A missing or non-boolean payShow is treated as hide, and counts
                                // as a change only if paid content was shown before.
                                isChange = !Preferences.getNeedHidePaidView()
                                Preferences.saveNeedHidePaidView(true)

                            }
                        }
                        if (isChange) {
                            mView?.needTabChange()
                        }
                    }


                    override fun onFail(errorMsg: ApiException?) {
                        // A failure is handled like a missing payShow: paid content is forced
                        // hidden.
                        val isChange = !Preferences.getNeedHidePaidView()
                        Preferences.saveNeedHidePaidView(true)
                        if (isChange) {
                            mView?.needTabChange()
                        }
                    }

                })
    }

    override fun getUserInfo(): Subscription {
        return mModel.getUserInfo()

                .subscribe(object : CommonObserver<BaseResponse<PersonInfo>?>() {
                    override fun onSuccess(t: BaseResponse<PersonInfo>?) {
                        // Only non-null data reaches the view. Failures make no view call at all.
                        t?.data?.let {
                            mView?.apply {
                                getUserInfoSuccess(it)
                            }
                        }
                    }

                    override fun onFail(errorMsg: ApiException?) {
                    }

                })
    }


}
