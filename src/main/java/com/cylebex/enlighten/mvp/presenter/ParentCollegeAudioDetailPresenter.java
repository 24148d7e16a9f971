/*
 * Loads a parent college audio detail and uploads praise or cancel-praise for an audio id through
 * the injected model, passing the outcomes to the attached view. Every response callback first
 * checks that a view is still attached, so a result arriving after detachView is dropped. Only the
 * detail load shows a loading state, at subscription time; all three requests hide loading on both
 * outcomes. Each method returns the Subscription so the caller can unsubscribe.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ParentCollegeAudioDetailInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.ParentCollegeAudioDetailContract;
import com.cylebex.enlighten.mvp.model.ParentCollegeAudioDetailModel;

import javax.inject.Inject;

import rx.Subscription;

public class ParentCollegeAudioDetailPresenter implements ParentCollegeAudioDetailContract.Presenter {

    public ParentCollegeAudioDetailContract.View view;
    @Inject
    public ParentCollegeAudioDetailModel model;

    @Inject
    public ParentCollegeAudioDetailPresenter(){
        // Injects model through the application component at construction; a factory-built
        // instance then has model assigned a second time.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(ParentCollegeAudioDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public Subscription getParentCollegeAudioDetail(String parentCollegeMusicId) {
        return model.doGetParentCollegeMusicDetail(parentCollegeMusicId)
                .doOnSubscribe(this::showLoadingState)
                .subscribe(new CommonObserver<BaseResponse<ParentCollegeAudioDetailInfo>>() {
                    @Override
                    public void onFail(ApiException e) {
                        if (null != view) {
                            // Loading is hidden before the error is shown here, while the praise
                            // paths show the error first.
                            view.hideLoading();
                            view.showError(e.msg, e.code);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<ParentCollegeAudioDetailInfo> response) {
                        if (null != view) {
                            view.hideLoading();
                            view.getParentCollegeAudioDetailSuccess(response.data);
                        }
                    }
                });
    }

    @Override
    public Subscription uploadParentCollegeAudioPraise(String parentCollegeMusicId) {
        // Unlike the detail load, this request shows no loading state, yet it still hides loading
        // on both outcomes.
        return model.doUploadParentCollegeAudioPraise(parentCollegeMusicId)
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onFail(ApiException e) {
                        if (null != view) {
                            view.showError(e.msg, e.code);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        if (null != view) {
                            view.hideLoading();
                            view.uploadParentCollegeAudioPraiseSuccess();
                        }
                    }
                });
    }

    @Override
    public Subscription uploadParentCollegeAudioCancelPraise(String parentCollegeMusicId) {
        return model.doUploadParentCollegeAudioCancelPraise(parentCollegeMusicId)
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onFail(ApiException e) {
                        if (null != view) {
                            view.showError(e.msg, e.code);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        if (null != view) {
                            view.hideLoading();
                            view.uploadParentCollegeAudioCancelPraiseSuccess();
                        }
                    }
                });
    }

    /**
     * Dereferences view without a check, so getParentCollegeAudioDetail must only be called while
     * a view is attached.
     */
    private void showLoadingState() {
        view.showLoading();
    }
}
