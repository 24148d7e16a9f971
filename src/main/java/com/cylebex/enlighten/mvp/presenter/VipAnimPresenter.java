/*
 * Loads a VIP animation page for an attached view: a top banner list and an album category list,
 * each fetched from the model and returned as a cancellable Subscription. Success passes the data
 * to the view, and failure passes null to the same view method, so those methods must accept null.
 * Every view call checks that a view is attached, so a response arriving after detachView is
 * dropped. The album request also shows loading on subscribe and hides it in onFinish.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.VipAnimCategoryInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.VipAnimContract;
import com.cylebex.enlighten.mvp.model.VipAnimModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class VipAnimPresenter implements VipAnimContract.Presenter {
    @Inject
    public VipAnimModel model;
    public VipAnimContract.View view;

    @Inject
    public VipAnimPresenter() {
        // Requests injection of this object from the application's base component during
        // construction.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getVipAnimBanner() {
        // The banner response is a map keyed by position name. The key used for the request is
        // looked up again in the result, so a map without that key gives the view null.
        return model.doGetVipAnimBanner("6.1Rainbow.baby.topbanner")
                .subscribe(new CommonObserver<BaseResponse<Map<String, List<CommonBannerInfo>>> >() {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, List<CommonBannerInfo>>> response) {
                        if (view != null) {
                            view.getVipAnimBannerSuccess(response.data.get("6.1Rainbow.baby.topbanner"));
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.getVipAnimBannerSuccess(null);
                        }
                    }
                });
    }

    @Override
    public Subscription getAnimAlbumList() {
        // subscribeOn after doOnSubscribe puts showAnimAlbumLoading on the main thread. That
        // helper skips the view when it is detached.
        return model.doGetAnimAlbumList()
                .doOnSubscribe(this::showAnimAlbumLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<VipAnimCategoryInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<VipAnimCategoryInfo> response) {
                        if (view != null) {
                            view.getAnimAlbumListSuccess(response.data);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.getAnimAlbumListSuccess(null);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs the base onFinish first, then hides the loading that
                        // showAnimAlbumLoading started, if a view is still attached.
                        super.onFinish();
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void attachView(VipAnimContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Method-reference target for doOnSubscribe, guarded against a detached view like the
     * callbacks.
     */
    private void showAnimAlbumLoading() {
        if (view != null) {
            view.showLoading();
        }
    }
}
