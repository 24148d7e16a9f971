/*
 * Loads buyer-show data for the pc section. getEarlyCoreBuyershow zips today's home buyer show
 * with one page of UGC buyer shows into an EarlyCoreBuyershow, while getBuyershow fetches a UGC
 * page on its own. Both ask for 20 items per page under the "pc" tag.
 */
package com.cylebex.enlighten.mvp.model

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.GuessCommodity
import com.cylebex.enlighten.bean.GuessYouLikeInfo
import com.cylebex.enlighten.bean.earlycore.EarlyCoreBuyershow
import com.cylebex.enlighten.bean.earlycore.TodayBuyershow
import com.cylebex.enlighten.mvp.contract.PcBabyShowContract
import javax.inject.Inject
import rx.Observable
import rx.functions.Func2

/**
 * 照片秀、买家秀
 */
class PcBabyShowModel @Inject constructor() : PcBabyShowContract.Model {

    override fun getEarlyCoreBuyershow(page: Int, age: Int, pcAge: Int): Observable<EarlyCoreBuyershow> {
        val todayBuyershow = RetrofitUtils.getDefaultApi().homeBuyershowToday
        // A pcAge of -1 is sent as null; any other value, such as 6, is sent as it is.
        val ugcBuyershow = RetrofitUtils.getDefaultApi()
                .getUgcBuyershow("pc", 20, page, null, if (pcAge == -1)
                    null else pcAge, null)


        return Observable.zip(
                todayBuyershow,
                ugcBuyershow,
                Func2 { todayBuyershowBean: BaseResponse<List<GuessCommodity>>, ugcBuyershowBean: BaseResponse<GuessYouLikeInfo> ->

                    val dayBuyershow = if (todayBuyershowBean.data.isNotEmpty())
                        // An empty today list yields a null TodayBuyershow, so EarlyCoreBuyershow
                        // receives null in place of an empty wrapper.
                        TodayBuyershow(todayBuyershowBean.data) else null
                    val buChanpin = ugcBuyershowBean.data
                    EarlyCoreBuyershow(dayBuyershow, buChanpin)
                })
                .compose(RxUtils.io_main())

    }

    override fun getBuyershow(current: Int, age: Int, pcAge: Int): Observable<BaseResponse<GuessYouLikeInfo>> {
        // An age of -1 sends null for both age and pcAge. Otherwise both go out unchanged, so age
        // 3 and pcAge 6 send 3 and 6.
        return RetrofitUtils.getDefaultApi()
                .getUgcBuyershow(
                        "pc", 20, current,
                        if (age == -1)
                            null else age,
                        if (age == -1)
                            null else pcAge, null)
                .compose(RxUtils.io_main())
    }
}
