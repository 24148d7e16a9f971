/*
 * Defines the MVP roles for a course history screen covering a center list, a consumed course,
 * history for one course and top banners. Presenter methods line up one-to-one with model requests
 * and return Subscriptions the caller can unsubscribe.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.CenterInfo;
import com.cylebex.enlighten.bean.HistoryCourseInfo;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface HistoryCourseContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<List<CenterInfo>>> doGetCenterList();

        Observable<BaseResponse<String>> doGetConsumeCourse();

        /**
         * The course id is the only argument among these requests; the others take none.
         */
        Observable<BaseResponse<List<HistoryCourseInfo>>> doGetHistoryCourse(String courseId);

        Observable<BaseResponse<List<HomeVipGalleryBannerInfo>>> getTopBanners();

        /**
         * Returns a String body but, unlike the other four requests, has no success method on
         * View, so its result is never reported through this contract.
         */
        Observable<BaseResponse<String>> feedbackReadAll();
    }

    interface View extends BaseView {
        void getCenterListSuccess(List<CenterInfo> centers);

        void getConsumeCourseSuccess(String result);

        void getHistoryCourseSuccess(List<HistoryCourseInfo> info);

        void getTopBannersSuccess(List<HomeVipGalleryBannerInfo> banners);
    }

    interface Presenter extends BasePresenter<View> {
        Subscription getCenterList();

        Subscription getConsumeCourse();

        Subscription getHistoryCourse(String courseId);

        Subscription getTopBanners();

        Subscription feedbackReadAll();
    }
}
