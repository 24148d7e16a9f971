/*
 * Fetches community QR code information for an invite code and passes it to an attached view, in
 * two variants: with and without a loading indicator. The constructor asks the application
 * component to inject the model. The view is held between attachView and detachView. Both variants
 * call the model with the same invite code and deliver the same success callback, and every
 * callback checks the view for null.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.CommunityQrcodeInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.CommunityQrcodeContract;
import com.cylebex.enlighten.mvp.model.CommunityQrcodeModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CommunityQrcodePresenter implements CommunityQrcodeContract.Presenter {
    @Inject
    public CommunityQrcodeModel model;

    public CommunityQrcodeContract.View view;

    @Inject
    public CommunityQrcodePresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(CommunityQrcodeContract.View view) {
        this.view = view;
    }

    private void showLoadingState() {
        // Calls the view without a null check, so getCommunityQrcode needs a view attached before
        // it subscribes.
        view.showLoading();
    }

    @Override
    public Subscription getCommunityQrcode(String inviteCode) {
        // Loading is shown at subscription time, on the main-thread scheduler because subscribeOn
        // follows doOnSubscribe.
        return model.getCommunityQrcode(inviteCode)
                .doOnSubscribe(this::showLoadingState)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<CommunityQrcodeInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<CommunityQrcodeInfo> baseResponse) {
                        if(view != null) {
                            view.getCommunityQrcodeSuccess(baseResponse.data);
                            // Loading is hidden inside each outcome branch, after the result or
                            // the error has been delivered, rather than in a shared finish
                            // callback.
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if(view != null) {
                            view.showError(e.msg, e.code);
                            // Hidden here after the error, so a failed fetch does not leave the
                            // indicator showing.
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * The same request as getCommunityQrcode, but the loading indicator is neither shown nor
     * hidden; on success the payload goes to the view.
     */
    public Subscription getCommunityQrcodeWithoutLoading(String inviteCode) {
        return model.getCommunityQrcode(inviteCode)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<CommunityQrcodeInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<CommunityQrcodeInfo> baseResponse) {
                        if(view != null) {
                            view.getCommunityQrcodeSuccess(baseResponse.data);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if(view != null) {

                        }
                    }
                });
    }

    @Override
    public void detachView() {
        this.view = null;
    }

}
