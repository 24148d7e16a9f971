/*
 * Wraps the requests behind a main view: main course, common and course banners by key, score
 * banner, VIP lesson background, VIP card receive info and claiming it, and a paged post list.
 * Each method is a single default-API call composed with RxUtils.io_main(). Only the two banner
 * methods check their input first.
 */
package com.cylebex.enlighten.mvp.model;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.model.CommonBannerInfo;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.bean.HomeScoreBannerInfo;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.model.HomeVipLessonInfo;
import com.cylebex.enlighten.bean.MainCourseInfo;
import com.cylebex.enlighten.model.VipCardReceiveInfo;
import com.cylebex.enlighten.mvp.contract.MainContract;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class MainModel implements MainContract.Model
{

    @Inject
    public MainModel()
    {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<MainCourseInfo>> doGetMainCourse()
    {
        return RetrofitUtils.getDefaultApi().getMainLesson().compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<List<CommonBannerInfo>>> doGetCommonBanner(String key)
    {
        // Returns null instead of an Observable when key is null or empty. Callers must check the
        // result before subscribing to it or composing it.
        if (TextUtils.isEmpty(key))
        {
            return null;
        }
        return RetrofitUtils.getDefaultApi().getCommonBanner(key).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<List<HomeVipGalleryBannerInfo>>> doGetCourseBanner(String key)
    {
        // Follows the same empty-key rule as doGetCommonBanner: a null or empty key gives a null
        // return, and no request is made.
        if (TextUtils.isEmpty(key))
        {
            return null;
        }
        return RetrofitUtils.getDefaultApi().getHomeVipBanner(key).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<HomeScoreBannerInfo>> doGetHomeScoreBanner()
    {
        return RetrofitUtils.getDefaultApi().getHomeScoreBannerInfo().compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<HomeVipLessonInfo>> doGetHomeVipLessonBg()
    {
        return RetrofitUtils.getDefaultApi().getHomeVipLessonBg().compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<VipCardReceiveInfo>> getVipCardReceiveInfo()
    {
        return RetrofitUtils.getDefaultApi().getVipCardReceiveInfo().compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse> receiveVip(String label)
    {
        // Sends {"label": label} as a UTF-8 JSON body, for example {"label":"L1"}. The raw
        // BaseResponse that comes back carries no typed data.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("label", label);
        String json = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return RetrofitUtils.getDefaultApi().receiveVip(body).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<GuessYouLikeInfo>> doGetGuessYouLike(int page)
    {
        // Calls the same "home" list endpoint as Main2Model.doGetBuyershow, but with 10 instead of
        // 20 and with no null-filling map. As a result, data or its list may arrive null.
        return RetrofitUtils.getDefaultApi()
                .getUgcBuyershow("home", 10, page, null, null, null)
                .compose(RxUtils.io_main());
    }

}
