/*
 * Drives the timetable screen. Each public method subscribes to one request observable from the
 * injected model, forwards response data or an error message to the attached view through a
 * CommonObserver, and returns the Subscription so the caller can cancel it. Some requests show a
 * loading indicator when subscribed and hide it when they end, and several ignore failures
 * entirely. attachView must come before these calls, since most callbacks use view directly;
 * detachView sets it to null.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.AdmissionInfo;
import com.cylebex.enlighten.bean.CenterInfo;
import com.cylebex.enlighten.bean.CheckSignStateInfo;
import com.cylebex.enlighten.bean.CourseInfo;
import com.cylebex.enlighten.bean.DateExistInfo;
import com.cylebex.enlighten.bean.LessonSafeGuardInfo;
import com.cylebex.enlighten.bean.OfflineCourseBanner;
import com.cylebex.enlighten.bean.PassInfo;
import com.cylebex.enlighten.bean.ReserveCourseInfo;
import com.cylebex.enlighten.bean.SignPayStateInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.TimeTableContract;
import com.cylebex.enlighten.mvp.model.TakeOffCheckInfo;
import com.cylebex.enlighten.mvp.model.TimeTableModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TimeTablePresenter implements TimeTableContract.Presenter {

    /**
     * Set by attachView and set to null by detachView. Only the admission info, sign pay state and
     * sign state callbacks test it for null before use.
     */
    public TimeTableContract.View view;

    @Inject
    public TimeTableModel model;

    @Inject
    public TimeTablePresenter() {
        // Fills model through the application's base component, so requests work even on an
        // instance created with new.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    /**
     * 绑定View
     * */
    @Override
    public void attachView(TimeTableContract.View view) {

        this.view = view;

    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public Subscription doAdmission() {
        // Sends the request and ignores both outcomes. subscribeOn places the subscription on the
        // Android main thread, unless the model's observable already fixes its own subscribe
        // thread.
        return model.doAdmission()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonObserver<BaseResponse>() {
                        @Override
                        public void onFail(ApiException apiException) {

                        }

                        @Override
                        public void onSuccess(BaseResponse baseResponse) {

                        }
                    });
    }

    @Override
    public Subscription getAdmissionInfo() {
        return model.getAdmissionInfo()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonObserver<BaseResponse<AdmissionInfo>>() {
                        @Override
                        public void onFail(ApiException apiException) {

                        }

                        @Override
                        public void onSuccess(BaseResponse<AdmissionInfo> baseResponse) {
                            // The dialog appears only when data is present and needShow is true.
                            // Null data, needShow false or a failure all leave the screen
                            // unchanged.
                            if (baseResponse.data != null) {
                                if (baseResponse.data.needShow) {

                                    if (view != null) {
                                        view.showAdmissionDialog(baseResponse.data.title, baseResponse.data.content);
                                    }

                                }
                            }

                        }
                    });
    }

    @Override
    public Subscription getLessonSafeguardInfo() {
        return model.doGetLessonSafeguard()

                .subscribe(new CommonObserver<BaseResponse<LessonSafeGuardInfo>>() {
                    @Override
                    public void onFail(ApiException apiException) {
                       
                    }

                    @Override
                    public void onSuccess(BaseResponse<LessonSafeGuardInfo> baseResponse) {
                        // The data is passed on as received, even if it is null, and failures are
                        // ignored.
                        view.getLessonSafeguardSuccess(baseResponse.data);
                    }
                });
    }

    @Override
    public Subscription getCenterCourse(String centerId, String token) {

        return model.doGetCenterCourse(centerId, token)
                .subscribe(new CommonObserver<BaseResponse<List<CourseInfo>>>() {
                    @Override
                    public void onFail(ApiException apiException) {
                        view.showError(apiException.msg, apiException.code);
                        // Loading is hidden here as well as in onFinish, so the failure path
                        // clears the indicator without depending on when onFinish runs.
                        view.hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        // The base class's finish handling runs first, then the loading indicator
                        // is hidden.
                        super.onFinish();
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<CourseInfo>> baseResponse) {
                        view.getCenterCourseSuccess(baseResponse.data);
                    }
                });

    }

    @Override
    public Subscription getCenterList() {

        return model.doGetCenterList()

                .subscribe(new CommonObserver<BaseResponse<List<CenterInfo>>>() {
                    @Override
                    public void onFail(ApiException apiException) {
                        // Only the failure path hides loading here; the success path passes the
                        // list without calling hideLoading.
                        view.showError(apiException.msg, apiException.code);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<CenterInfo>> baseResponse) {
                        view.getCenterListSuccess(baseResponse.data);
                    }
                });
    }

    @Override
    public Subscription checkSignPayState(String token) {

        return model.doCheckSignPayState(token)

                .subscribe(new CommonObserver<BaseResponse<SignPayStateInfo>>() {
                    @Override
                    public void onFail(ApiException apiException) {
                        if (view != null) {
                            // A failure is reported as a null state instead of an error message,
                            // so the view has to treat null as a failed check.
                            view.checkSignPayState(null);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<SignPayStateInfo> baseResponse) {
                        if (view != null) {
                            view.checkSignPayState(baseResponse.data);
                        }
                    }
                });
    }

    @Override
    public Subscription checkSignState(String signId, String centerId, String courseId,
                                       String lessonId, String sessionId, String signInTime, String courseName, String teacherName, String lessonTime, String token) {

        return model.doCheckSignState(signId, centerId,
                                      courseId, lessonId, sessionId,
                                      signInTime, courseName, teacherName,
                                      lessonTime, token)

                .doOnSubscribe(() -> showLoadingForSignState())

                .subscribe(new CommonObserver<BaseResponse<CheckSignStateInfo>>() {
                    @Override
                    public void onFail(ApiException apiException) {
                        if (view != null) {
                            view.hideLoading();
                            view.showError(apiException.msg, apiException.code);
                            view.checkSignState(null);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<CheckSignStateInfo> baseResponse) {
                        if (view != null) {
                            view.hideLoading();
                            view.checkSignState(baseResponse.data);
                        }
                    }
                });
    }

    @Override
    public Subscription getReserveCourse(String token) {

        return model.doGetReserveCourse(token)

                .doOnSubscribe(() -> showLoadingForReserve())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<List<ReserveCourseInfo>>>() {
                    @Override
                    public void onFail(ApiException apiException) {
                        view.showError(apiException.msg, apiException.code);
                        // Calling onFinish here reuses its logic: the base finish handling runs
                        // and the loading indicator is hidden after the error is shown.
                        onFinish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ReserveCourseInfo>> baseResponse) {
                        // The reserved course list goes to the view as is, even if null or empty.
                        view.getReserveCourseSuccess(baseResponse.data);
                    }
                });
    }

    @Override
    public Subscription courseSignInNew(String[] signIds, String centerId, String courseId,
                                     String lessonId, String sessionId, String signInTime, String courseName, String teacherName,
                                     String lessonTime, String token, String rewardId) {

        return model.doCourseSignInNew(signIds, centerId, courseId,
                                       lessonId, sessionId, signInTime, courseName, teacherName,
                                       lessonTime, token, rewardId)

                .doOnSubscribe(() -> showLoadingForSignIn())

                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onFail(ApiException apiException) {
                        view.showError(apiException.msg, apiException.code);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        view.hideLoading();
                        // The view receives the response code, not the String data, which is never
                        // read.
                        view.courseSignInSuccess(baseResponse.code);
                    }
                });
    }

    @Override
    public Subscription queryPassInfo() {
        return model.doQueryPassInfo()

                .subscribe(new CommonObserver<BaseResponse<PassInfo>>() {
                    // Pass info, club notice, date existence and unread feedback requests all
                    // ignore failures, so the view simply gets no update.
                    @Override
                    public void onFail(ApiException apiException) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<PassInfo> baseResponse) {
                        view.queryPassInfoResult(baseResponse.data);
                    }
                });
    }

    @Override
    public Subscription getClubNotice() {
        return model.doGetClubNotice()

                .subscribe(new CommonObserver<BaseResponse<OfflineCourseBanner>>() {
                    @Override
                    public void onFail(ApiException apiException) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<OfflineCourseBanner> baseResponse) {
                        view.getClubNoticeSuccess(baseResponse.data);
                    }
                });
    }

    @Override
    public Subscription getDateExist(String centerId, String token) {
        return model.doGetDateExist(centerId, token)

                .subscribe(new CommonObserver<BaseResponse<List<DateExistInfo>>>() {
                    @Override
                    public void onFail(ApiException apiException) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<DateExistInfo>> baseResponse) {
                        view.getDateExistSuccess(baseResponse.data);
                    }
                });
    }

    @Override
    public Subscription queryHasUnreadFeedback() {
        return model.queryHasUnreadFeedback()

                .subscribe(new CommonObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onFail(ApiException apiException) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<Boolean> baseResponse) {
                        // The Boolean payload is unboxed to a primitive before it reaches the
                        // view.
                        view.hasUnreadFeedback(baseResponse.data.booleanValue());
                    }
                });
    }

    @Override
    public Subscription signInCheck(String token, String date) {
        return model.signInCheck(token, date)

                .subscribe(new CommonObserver<BaseResponse>() {
                    @Override
                    public void onFail(ApiException apiException) {
                        // Only the outcome matters here: any success allows sign-in, and a failure
                        // passes its message to cantSignIn.
                        view.cantSignIn(apiException.msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        view.canSignIn();
                    }
                });
    }

    @Override
    public Subscription takeOffCheck(String token, String date) {
        return model.takeOffCheck(token, date)

                .subscribe(new CommonObserver<BaseResponse<TakeOffCheckInfo>>() {
                    @Override
                    public void onFail(ApiException apiException) {
                        view.cantLeaveMsg(apiException.msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<TakeOffCheckInfo> baseResponse) {
                        // Only remainingLeaveTimes is taken from the data. On failure the message
                        // goes to cantLeaveMsg instead.
                        view.remainingLeaveTimes(baseResponse.data.remainingLeaveTimes);
                    }
                });
    }

    /**
     * This and the next two helpers are identical. Each serves as the doOnSubscribe action of one
     * request, so view must be attached when that request is subscribed.
     */
    private void showLoadingForSignState() {
        view.showLoading();
    }

    private void showLoadingForSignIn() {
        view.showLoading();
    }

    private void showLoadingForReserve() {
        view.showLoading();
    }

}
