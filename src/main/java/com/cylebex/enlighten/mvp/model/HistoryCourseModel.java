/*
 * Gathers the requests used by a course history view: the history list for a label, a
 * consume-course string, the center list, that view's top banners, and marking feedback as all
 * read. Each method is a single default-API call wrapped with RxUtils.io_main(), and the methods
 * share no state.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.CenterInfo;
import com.cylebex.enlighten.bean.HistoryCourseInfo;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.mvp.contract.HistoryCourseContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class HistoryCourseModel implements HistoryCourseContract.Model
{
    @Inject
    public HistoryCourseModel()
    {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<List<HistoryCourseInfo>>> doGetHistoryCourse(String keyLabel)
    {
        // Always sends the fixed arguments 10000 and 1 ahead of keyLabel, so callers cannot change
        // them.
        return RetrofitUtils.getDefaultApi()
                .getHistoryCourse(10000, 1, keyLabel)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> doGetConsumeCourse()
    {
        return RetrofitUtils.getDefaultApi()
                .getConsumeCourse()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<List<CenterInfo>>> doGetCenterList()
    {
        return RetrofitUtils.getDefaultApi()
                .getCenterList()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<List<HomeVipGalleryBannerInfo>>> getTopBanners()
    {
        // Reuses the getHomeVipBanner endpoint with the fixed key "mates.history_course_banner".
        // MainModel.doGetCourseBanner calls the same endpoint with a key chosen by its caller.
        return RetrofitUtils.getDefaultApi()
                .getHomeVipBanner("mates.history_course_banner")
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> feedbackReadAll()
    {
        return RetrofitUtils.getDefaultApi()
                .feedbackReadAll()
                .compose(RxUtils.io_main());
    }

}
