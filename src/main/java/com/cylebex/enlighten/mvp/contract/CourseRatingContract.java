/*
 * Declares the course rating screen's contract. The View asks the Presenter, the Presenter calls
 * the Model's requests, which return Observables of BaseResponse, and results come back through
 * the View's success callbacks. Each Presenter call returns an RxJava Subscription, which the
 * caller can unsubscribe when the screen goes away. The contract covers loading and submitting a
 * rating, uploading images, a banner and a lesson id lookup.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.AttendenceDetail;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.CourseRatingInfo;
import com.cylebex.enlighten.model.UploadImgResultInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

/**
 * 课程评分
 */
public interface CourseRatingContract {

    interface Presenter extends BasePresenter<View> {
        Subscription getCourseRating(String courseId);

        Subscription submitCourseRating(CourseRatingInfo ratingInfo);

        Subscription uploadImg(List<String> images);

        /**
         * Takes no argument, yet the Model's banner request needs a source and returns a map of
         * banner lists. The View receives one CommonBannerInfo, so the presenter has to supply the
         * source and pick the single banner.
         */
        Subscription getBanner();

        /**
         * The Model answers with an AttendenceDetail but the View's callback takes a plain String,
         * so the presenter must pull the lesson id out of that detail.
         */
        Subscription getLessonId(String courseId, String lessonNo);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<CourseRatingInfo>> doGetCourseRating(String courseId);

        Observable<BaseResponse<String>> doSubmitCourseRating(CourseRatingInfo ratingInfo);

        Observable<BaseResponse<UploadImgResultInfo>> doUploadImg(List<String> images);

        Observable<BaseResponse<Map<String, List<CommonBannerInfo>>>> doGetBanner(String source);

        Observable<BaseResponse<AttendenceDetail>> doGetLessonId(String courseId, String lessonNo);
    }

    interface View extends BaseView {
        void getCourseRatingSuccess(CourseRatingInfo courseRating);

        void submitCourseRatingSuccess(String msg);

        void uploadImgSuccess(UploadImgResultInfo imgResult);

        void getBannerSuccess(CommonBannerInfo banner);

        void getLessonIdSuccess(String lessonId);
    }
}
