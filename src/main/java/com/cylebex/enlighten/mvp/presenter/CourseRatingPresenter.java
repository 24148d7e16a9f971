/*
 * Drives a course rating screen and forwards each result to the attached view. It fetches a
 * lesson's rating, looks up a lesson id from an attendance, uploads images, submits the rating and
 * fetches one end-of-course banner. It builds its own CourseRatingModel in the constructor instead
 * of receiving one by injection. Requests that show loading do so in doOnSubscribe, before the
 * request runs. Callbacks call the view without a null check, so the view must stay attached until
 * each returned Subscription completes or is unsubscribed.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.AttendenceDetail;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.CourseRatingInfo;
import com.cylebex.enlighten.model.UploadImgResultInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.CourseRatingContract;
import com.cylebex.enlighten.mvp.model.CourseRatingModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class CourseRatingPresenter implements CourseRatingContract.Presenter {
    public CourseRatingContract.View view;
    public CourseRatingContract.Model model;

    public CourseRatingPresenter() {
        model = new CourseRatingModel();
    }

    /**
     * Shows loading on subscribe. On either outcome it hides loading, then passes the view either
     * the fetched rating or the server's message and code.
     */
    @Override
    public Subscription getCourseRating(String lessonId) {
        return model.doGetCourseRating(lessonId)
                .doOnSubscribe(this::showRatingLoading)
                .subscribe(new CommonObserver<BaseResponse<CourseRatingInfo>>() {
                    @Override
                    public void onFail(ApiException e) {
                        view.hideLoading();
                        view.showError(e.msg, e.code);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CourseRatingInfo> response) {
                        view.hideLoading();
                        view.getCourseRatingSuccess(response.data);
                    }
                });
    }

    /**
     * On failure, a fixed user-facing text replaces the server's message, but the error code is
     * kept.
     */
    @Override
    public Subscription submitCourseRating(CourseRatingInfo ratingInfo) {
        return model.doSubmitCourseRating(ratingInfo)
                .doOnSubscribe(this::showSubmitLoading)
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onFail(ApiException e) {
                        view.hideLoading();
                        view.showError("评价失败，请重试", e.code);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        view.hideLoading();
                        view.submitCourseRatingSuccess(response.data);
                    }
                });
    }

    @Override
    public Subscription getBanner() {
        // The same position key is used for the request and for reading the response map, so the
        // two strings must change together.
        return model.doGetBanner("mates.courseEndBanner")
                .subscribe(new CommonObserver<BaseResponse<Map<String, List<CommonBannerInfo>>>>() {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, List<CommonBannerInfo>>> response) {
                        // The key must be present with at least one banner, and only the first
                        // is passed.
                        if (response != null && response.data != null && response.data.size() > 0) {
                            List<CommonBannerInfo> banners = response.data.get("mates.courseEndBanner");
                            if (banners != null && !banners.isEmpty()) {
                                view.getBannerSuccess(banners.get(0));
                            }
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {

                    }
                });
    }

    @Override
    public Subscription getLessonId(String attendanceId, String productId) {
        return model.doGetLessonId(attendanceId,productId)
                .subscribe(new CommonObserver<BaseResponse<AttendenceDetail>>() {
                    @Override
                    public void onSuccess(BaseResponse<AttendenceDetail> response) {
                        // Only a non-null detail reaches the view. This lookup shows and hides no
                        // loading indicator, and a failure is not reported.
                        if (response.data != null) {
                            view.getLessonIdSuccess(response.data.getLessonId());
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {

                    }
                });
    }

    @Override
    public Subscription uploadImg(List<String> list) {
        // A failure hides loading and reaches the view. After the last upload succeeds, the view
        // submits the rating, whose callbacks hide loading.
        return model.doUploadImg(list)
                .doOnSubscribe(this::showUploadLoading)
                .subscribe(new CommonObserver<BaseResponse<UploadImgResultInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<UploadImgResultInfo> response) {
                        view.uploadImgSuccess(response.data);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        view.hideLoading();
                        view.showError(e.msg, e.code);
                    }
                });
    }

    /**
     * Runs from doOnSubscribe, so the indicator appears as soon as the request is subscribed,
     * before any response arrives.
     */
    private void showUploadLoading() {
        view.showLoading();
    }

    private void showRatingLoading() {
        view.showLoading();
    }

    private void showSubmitLoading() {
        view.showLoading();
    }

    /**
     * Must be called before any request method, because the loading hooks and the callbacks
     * dereference view.
     */
    @Override
    public void attachView(CourseRatingContract.View view) {
        this.view = view;
    }

    /**
     * A callback from a request still running after this call would reach a null view, so pending
     * Subscriptions should be unsubscribed first.
     */
    @Override
    public void detachView() {
        this.view = null;
    }
}
