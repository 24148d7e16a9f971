/*
 * Drives the lesson screens by starting one model request per public method and returning its
 * Subscription so the caller can cancel it. Every callback writes to the view field set by
 * attachView without a null check, so a view must stay attached until each returned subscription
 * ends or is unsubscribed. Several requests come in a quiet form and in a WithLoading form that
 * shows loading on subscribe and hides it after either outcome. The constructor fills mModel
 * through the application's base component.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.LessonDetailInfo;
import com.cylebex.enlighten.bean.LessonMainInfo;
import com.cylebex.enlighten.bean.LessonShareInfo;
import com.cylebex.enlighten.bean.PunchClockInfo;
import com.cylebex.enlighten.bean.RedDotInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.LessonContract;
import com.cylebex.enlighten.mvp.model.LessonModel;
import com.cylebex.enlighten.util.Preferences;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LessonPresenter implements LessonContract.Presenter {

    @Inject
    public LessonModel mModel;

    public LessonContract.View view;

    @Inject
    public LessonPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getLessons() {

        // Nothing shows loading when this subscribes, yet onFail and onFinish both hide it, so the
        // view can receive hideLoading without a matching showLoading.
        return mModel.doGetLessons()
                .subscribe(new CommonObserver<BaseResponse<LessonMainInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<LessonMainInfo> response) {
                        view.getLessonSuccess(response.data);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        view.hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }
                });
    }

    @Override
    public Subscription renewLessonByScore() {

        // Loading is shown on subscribe. Because there is no onFinish override, onSuccess and
        // onFail each hide it themselves after notifying the view.
        return mModel.doRenewLessonByScore()
                .doOnSubscribe(this::showLoadingForRenew)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        view.renewLessonByScoreSuccess();
                        view.hideLoading();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        view.hideLoading();
                    }
                });
    }


    @Override
    public Subscription getLessonDetail(String lessonId) {
        // This is the quiet form of the detail request: it neither shows nor hides loading, and a
        // failure only reaches showError. getLessonDetailWithLoading wraps the same model call
        // with an indicator.
        return mModel.doGetLessonDetail(lessonId)
                .subscribe(new CommonObserver<BaseResponse<LessonDetailInfo>>() {

                    @Override
                    public void onSuccess(BaseResponse<LessonDetailInfo> response) {
                        view.getLessonDetailSuccess(response.data);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                    }
                });
    }

    public Subscription getLessonDetailWithLoading(String lessonId) {

        // This makes the same model call as getLessonDetail and delivers the same data to
        // getLessonDetailSuccess. It also shows loading through showLoadingForDetail and hides it
        // after success or failure.
        return mModel.doGetLessonDetail(lessonId)
                .doOnSubscribe(this::showLoadingForDetail)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<LessonDetailInfo>>() {

                    @Override
                    public void onSuccess(BaseResponse<LessonDetailInfo> response) {
                        view.getLessonDetailSuccess(response.data);
                        view.hideLoading();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public Subscription getRedDotCartoon() {
        // The request carries the cartoon timestamp read from Preferences at call time. Only the
        // redDot field of the response data reaches the view, so response.data must be non-null on
        // success. Loading is hidden here but never shown.
        return mModel.doGetRedDotCartoon(Preferences.getTimeStampCartoon())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<RedDotInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<RedDotInfo> response) {
                        view.getRedDotCartoonSuccess(response.data.redDot);
                        view.hideLoading();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public Subscription getLessonShareInfo() {
        // This is the quiet share request, with no loading indicator; errors go only to showError.
        return mModel.getLessonShareInfo()
                .subscribe(new CommonObserver<BaseResponse<LessonShareInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<LessonShareInfo> response) {
                        view.getLessonShareInfoSuccess(response.data);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                    }
                });
    }

    public Subscription getLessonShareInfoWithLoading() {

        // This makes the same call as getLessonShareInfo, but shows loading via
        // showLoadingForShare and hides it in both outcomes.
        return mModel.getLessonShareInfo()
                .doOnSubscribe(this::showLoadingForShare)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<LessonShareInfo>>() {

                    @Override
                    public void onSuccess(BaseResponse<LessonShareInfo> response) {
                        view.getLessonShareInfoSuccess(response.data);
                        view.hideLoading();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public Subscription lessonRedDot(String source) {

        // The red-dot report is fire-and-forget: both callbacks are empty, so neither success nor
        // failure produces any view call.
        return mModel.doLessonRedDot(source)
                .subscribe(new CommonObserver<BaseResponse<String>>() {

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                    }

                    @Override
                    public void onFail(ApiException e) {
                    }
                });
    }

    @Override
    public Subscription punchClock() {

        // A failure goes to punchClockFail with the code first and the message second, the reverse
        // of showError's argument order. Loading is hidden in both outcomes, although this method
        // never shows it.
        return mModel.doPunchClock()
                .subscribe(new CommonObserver<BaseResponse<PunchClockInfo>>() {

                    @Override
                    public void onSuccess(BaseResponse<PunchClockInfo> response) {
                        view.punchClockSuccess(response.data);
                        view.hideLoading();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        view.punchClockFail(e.code, e.msg);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void attachView(LessonContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * The three loading helpers do the same thing. The separate names give each request's
     * doOnSubscribe its own method reference.
     */
    private void showLoadingForDetail() {
        view.showLoading();
    }

    private void showLoadingForShare() {
        view.showLoading();
    }

    private void showLoadingForRenew() {
        view.showLoading();
    }
}
