/*
 * Loads the video banner list for an attached view. getVideoBanner asks the model for banners
 * under one fixed key and forwards the list to getVideoBannerSuccess. Failure is reported through
 * that same view method with null, so the method must accept null. Both callbacks skip the view
 * once detachView has cleared it.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.DeprecatedBannerInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.VideoContract;
import com.cylebex.enlighten.mvp.model.VideoModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class VideoPresenter implements VideoContract.Presenter {
    @Inject
    public VideoModel model;
    public VideoContract.View view;

    @Inject
    public VideoPresenter() {
        // Requests injection of this object from the application's base component during
        // construction.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getVideoBanner() {
        // No scheduler is set here, so the request and its callbacks run on whatever threads the
        // model's Observable uses.
        return model.doGetVideoBanner("meTeachVideoBottom")
                .subscribe(new CommonObserver<BaseResponse<List<DeprecatedBannerInfo>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<DeprecatedBannerInfo>> response) {
                        if (view != null) {
                            view.getVideoBannerSuccess(response.data);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.getVideoBannerSuccess(null);
                        }
                    }
                });
    }

    @Override
    public void attachView(VideoContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
