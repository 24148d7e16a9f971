/*
 * Feeds a VIP cartoon album detail screen: it loads album details, loads two banner lists in one
 * request, and records a play event, each returning a Subscription the caller can cancel. Only the
 * detail request shows and hides loading and reports errors; banner and play-record failures are
 * ignored. The view set by attachView is used without a null check, so it must stay attached until
 * requests finish.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.VipCartoonDetailInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.VipCartoonDetailContract;
import com.cylebex.enlighten.mvp.model.VipCartoonDetailModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class VipCartoonDetailPresenter implements VipCartoonDetailContract.Presenter {
    @Inject
    public VipCartoonDetailModel model;
    public VipCartoonDetailContract.View view;

    @Inject
    public VipCartoonDetailPresenter() {
        // Requests injection of this object from the application's base component during
        // construction.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getVipCartoonDetail(String albumId) {
        return model.getVipCartoonDetail(albumId)
                .doOnSubscribe(this::showCartoonDetailLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<VipCartoonDetailInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<VipCartoonDetailInfo> response) {
                        view.getVipCartoonDetailSuccess(response.data);
                        // onFinish is called directly right after the data is passed, so
                        // hideLoading runs as soon as the view has its result.
                        onFinish();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        // Shows the server message and code carried by the ApiException, then
                        // hides loading through onFinish.
                        onFinish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }
                });
    }

    @Override
    public Subscription getBanners() {
        // Both banner positions are requested together, and the returned map is split by the same
        // two keys; a key missing from the map gives the matching view method null.
        return model.getBanners("6.1rainbow.ListBottomBanner", "cartoonScreenCastBanner")
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<Map<String, List<CommonBannerInfo>>>>() {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, List<CommonBannerInfo>>> response) {
                        view.getScreenCastBanner(response.data.get("cartoonScreenCastBanner"));
                        view.getVipCartoonDetailBanner(response.data.get("6.1rainbow.ListBottomBanner"));
                    }

                    @Override
                    public void onFail(ApiException e) {

                    }
                });
    }

    @Override
    public Subscription uploadPlayRecord(String albumId, String categoryId) {
        // Fire-and-forget: both callbacks are empty, so neither the result nor an error reaches
        // the view.
        return model.doUploadPlayRecord(albumId, categoryId)
                .subscribeOn(AndroidSchedulers.mainThread())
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
    public void attachView(VipCartoonDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    private void showCartoonDetailLoading() {
        view.showLoading();
    }
}
