package com.cylebex.enlighten.mvp.contract

import android.util.Log
import com.google.gson.Gson
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.FamilyEduResp
import com.cylebex.enlighten.bean.GoodCategoryItemBean
import com.cylebex.enlighten.bean.ProductResp
import com.cylebex.enlighten.bean.UnreadMsgCountInfo
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.TAG
import com.cylebex.enlighten.util.toBannersRequestBody
import rx.Observable
import rx.functions.Func2

class FamilyEduModel : FamilyEduContract.Model {

    override fun getFamilyEduPageData(): Observable<BaseResponse<FamilyEduResp>> {
        val ids = ArrayList<String>()
        ids.add("home.top.banner.v6.14")
        ids.add("contentFloat")
        // Zip emits only after both the banner request and the page request succeed, and an error
        // from either fails the whole call. Banners are fetched for two ids, the top banner and
        // "contentFloat".
        return Observable.zip(
            RetrofitUtils.getDefaultApi().getBanners(ids.toBannersRequestBody()),
            RetrofitUtils.getDefaultApi().familyEduPageData,
            Func2 { t1, t2 ->
                t2.data?.banners = t1.data
                // Cartoon is cleared here, so neither the cached copy nor the view ever receives
                // it.
                t2.data.cartoon = null

                t2.data.music?.album?.album?.forEachIndexed { index, item ->

                    Log.d(
                        TAG,
                        "album showType ${item.name}:${item.showType}"
                    )

                    // showType 7 leaves the first 10 items unlocked, otherwise only the first 2
                    when {
                        // Each item copies the music section's showType. For example, with
                        // showType 7 index 9 is unlocked and index 10 is locked; with any other
                        // showType index 2 is already locked.
                        t2.data.music?.showType == 7 -> {
                            item.showType = 7
                            item.isLock = index >= 10
                        }
                        else -> {
                            item.showType = t2.data.music?.showType
                            item.isLock = index >= 2
                        }
                    }

                    Log.d(
                        TAG,
                        "album showType ${item.name}:${item.showType}:${item.isLock}"
                    )
                }
                // The cache is written after banners, cartoon and locks are applied, so the stored
                // JSON matches what the view is given.
                Preferences.cacheFamilyEduTabData(Gson().toJson(t2.data))
                return@Func2 t2
            })
            .compose(RxUtils.io_main())
    }

    override fun getGoodsCategories(): Observable<BaseResponse<MutableList<GoodCategoryItemBean>?>> {
        return RetrofitUtils.getDefaultApi().goodsCategories.compose(RxUtils.io_main())
    }

    override fun getUnreadMessageCount(): Observable<BaseResponse<UnreadMsgCountInfo>> {
        return RetrofitUtils.getDefaultApi().unreadMessagesCount.compose(RxUtils.io_main())
    }

    override fun getMallCategoryProduct(mallCategoryId: Long): Observable<BaseResponse<ProductResp>> {
        return RetrofitUtils.getDefaultApi().getHomeCategoryProduct(mallCategoryId).compose(
            RxUtils.io_main()
        )
    }
}
