/*
 * Loads a course detail, a course list and a show entry by id through the injected
 * StickoCourseModel, and forwards each payload to the view. The detail and list requests show
 * loading when subscribed and hide it on either outcome, while the show request leaves loading
 * alone. Every view call in the callbacks and loading hooks is guarded by a null check, so
 * detachView may run while requests are pending.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.bean.StickoCourseDetailInfo;
import com.cylebex.enlighten.bean.StickoCourseListInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.StickoCourseContract;
import com.cylebex.enlighten.mvp.model.StickoCourseModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class StickoCoursePresenter implements StickoCourseContract.Presenter {

    public StickoCourseContract.View view;

    @Inject
    public StickoCourseModel model;

    @Inject
    public StickoCoursePresenter() {
        // Injection through the application's base component fills model even when the presenter
        // is built with new.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getStickoCourseDetail(String courseId) {
        // Loading is shown on subscribe, on the main thread because subscribeOn follows
        // doOnSubscribe. The loading hook does nothing if the view has been detached by then.
        return model.doGetStickoCourseDetail(courseId)
                .doOnSubscribe(this::showLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<StickoCourseDetailInfo>>() {
                    @Override
                    public void onFail(ApiException e) {
                        // On failure, loading is hidden before the error is shown, and the payload
                        // callback is not called.
                        if (view != null) {
                            view.hideLoading();
                            view.showError(e.msg, e.code);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<StickoCourseDetailInfo> response) {
                        if (view != null) {
                            view.hideLoading();
                            // response.data is passed on as delivered; the response's code field
                            // is not checked.
                            view.getStickoCourseDetailSuccess(response.data);
                        }
                    }
                });
    }

    @Override
    public Subscription getStickoCourseList() {
        // This follows the same pattern as the detail request, with its own hook that shows
        // loading.
        return model.doGetStickoCourseList()
                .doOnSubscribe(this::showLoadingForList)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<StickoCourseListInfo>>() {
                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.hideLoading();
                            view.showError(e.msg, e.code);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<StickoCourseListInfo> response) {
                        if (view != null) {
                            view.hideLoading();
                            // The list payload is forwarded the same way, also without checking
                            // response.code.
                            view.getStickoCourseListSuccess(response.data);
                        }
                    }
                });
    }

    @Override
    public Subscription getStickoShow(int showId) {
        // No loading hook or scheduler is attached, so this request leaves the view's loading
        // state untouched.
        return model.doGetStickoShow(showId).subscribe(new CommonObserver<BaseResponse<GuessYouLikeInfo>>() {
            @Override
            public void onFail(ApiException e) {
                if (view != null) {
                    // A failure reaches the view twice: showError with message and code, then
                    // getStickoCourseShowFailed with the same message.
                    view.showError(e.msg, e.code);
                    view.getStickoCourseShowFailed(e.msg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<GuessYouLikeInfo> response) {
                if (view != null) {
                    view.getStickoCourseShowSuccess(response.data);
                }
            }
        });
    }

    @Override
    public void attachView(StickoCourseContract.View view) {
        this.view = view;
    }

    /**
     * Its body matches showLoadingForList, and each is used only as a doOnSubscribe hook.
     */
    private void showLoading() {
        if (this.view != null) {
            this.view.showLoading();
        }
    }

    private void showLoadingForList() {
        if (this.view != null) {
            this.view.showLoading();
        }
    }

    @Override
    public void detachView() {
        // After this, result callbacks and the loading hooks become no-ops.
        this.view = null;
    }

}
