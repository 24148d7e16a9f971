/*
 * Drives the course-history screen. Each method starts one request on the injected
 * HistoryCourseModel, subscribes with a CommonObserver and forwards the response data to the
 * attached view. It returns the Subscription so the caller can cancel the request. attachView sets
 * the view and detachView clears it, and callbacks use whatever view is set when they run. Only
 * getHistoryCourse shows and hides loading and reports errors; the other requests leave the view
 * unchanged when they fail.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.CenterInfo;
import com.cylebex.enlighten.bean.HistoryCourseInfo;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.HistoryCourseContract;
import com.cylebex.enlighten.mvp.model.HistoryCourseModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class HistoryCoursePresenter implements HistoryCourseContract.Presenter {

    /**
     * The callbacks below call this without a null check, so a view must stay attached while any
     * request is in flight.
     */
    HistoryCourseContract.View view;
    @Inject HistoryCourseModel model;

    @Inject
    public HistoryCoursePresenter() {
        // Asks the application's base component to inject this presenter, which fills model at
        // construction; MainApplication must already be set up.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(HistoryCourseContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public Subscription getHistoryCourse(String watchTime) {
        // showLoading runs when the subscription starts, before any response, and is paired with
        // hideLoading in onFinish.
        return model.doGetHistoryCourse(watchTime)
                .doOnSubscribe(() -> view.showLoading())
                .subscribe(new CommonObserver<BaseResponse<List<HistoryCourseInfo>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        // Calls onFinish from the failure path so that hideLoading also runs after
                        // an error, after the error has been shown.
                        onFinish();
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<HistoryCourseInfo>> response) {
                        // response.data is passed as is, with no null check, so the view must
                        // accept a null list.
                        view.getHistoryCourseSuccess(response.data);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }
                });
    }

    @Override
    public Subscription getConsumeCourse() {
        // Failures are ignored; only a successful response reaches the view.
        return model.doGetConsumeCourse().subscribe(new CommonObserver<BaseResponse<String>>() {
            @Override
            protected void onFail(ApiException e) {
            }

            @Override
            protected void onSuccess(BaseResponse<String> response) {
                view.getConsumeCourseSuccess(response.data);
            }
        });
    }

    @Override
    public Subscription getCenterList() {
        // Same pattern as getConsumeCourse: the center list reaches the view only on success, with
        // no loading indicator.
        return model.doGetCenterList().subscribe(new CommonObserver<BaseResponse<List<CenterInfo>>>() {
            @Override
            protected void onFail(ApiException e) {
            }

            @Override
            protected void onSuccess(BaseResponse<List<CenterInfo>> response) {
                view.getCenterListSuccess(response.data);
            }
        });
    }

    @Override
    public Subscription getTopBanners() {
        return model.getTopBanners().subscribe(new CommonObserver<BaseResponse<List<HomeVipGalleryBannerInfo>>>() {
            @Override
            protected void onFail(ApiException e) {

            }

            @Override
            protected void onSuccess(BaseResponse<List<HomeVipGalleryBannerInfo>> response) {
                view.getTopBannersSuccess(response.data);
            }
        });
    }

    @Override
    public Subscription feedbackReadAll() {
        // Neither outcome reaches the view; the caller only receives the Subscription, for example
        // to cancel the call.
        return model.feedbackReadAll().subscribe(new CommonObserver<BaseResponse<String>>() {
            @Override
            protected void onFail(ApiException ignore) {

            }

            @Override
            protected void onSuccess(BaseResponse<String> response) {

            }
        });
    }
}
