/*
 * Drives image upload for a view: it asks the model for an upload token, asks it to upload a file,
 * and reports each outcome to the attached view. Each request returns its Rx Subscription so the
 * caller can cancel it. Each request shows loading when subscribed. On failure it shows a fixed
 * error message with the error code and hides loading; on success it passes the response data to
 * the view and leaves loading untouched. The view comes from attachView and is cleared by
 * detachView, and the callbacks use it without a null check, so it must stay attached while a
 * request runs.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.UploadImageUrl;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.UploadImageContract;
import com.cylebex.enlighten.mvp.model.UploadImageModel;

import java.io.File;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class UploadImagePresenter implements UploadImageContract.Presenter {
    @Inject
    public UploadImageModel model;
    public UploadImageContract.View view;

    @Inject
    public UploadImagePresenter() {
        // Requests injection of this object from the application's base component during
        // construction; when the factory builds the presenter, it then assigns model again from
        // its own provider.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getQiNiuToken() {
        // doOnSubscribe runs showTokenLoading when the chain is subscribed, and subscribeOn placed
        // after it makes that subscription, and so the loading call, happen on the Android main
        // thread.
        return model.doGetQiNiuToken()
                .doOnSubscribe(this::showTokenLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        view.getQiNiuTokenSuccess(response.data);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        view.showError("获取token失败", e.code);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public Subscription uploadImage(String id, File file, String token) {
        return model.doUploadImage(id, file, token)
                .doOnSubscribe(this::showUploadLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<UploadImageUrl>>() {
                    @Override
                    public void onSuccess(BaseResponse<UploadImageUrl> response) {
                        view.uploadImageSuccess(response.data);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        view.showError("上传图片失败", e.code);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends the same request as the three-argument upload but carries index through to
     * uploadImageSuccess2, so a result can be matched to its image; for example, index 2 comes
     * back as uploadImageSuccess2(data, 2).
     */
    public Subscription uploadImage(String id, File file, String token, int index) {
        return model.doUploadImage(id, file, token)
                .doOnSubscribe(this::showIndexedUploadLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<UploadImageUrl>>() {
                    @Override
                    public void onSuccess(BaseResponse<UploadImageUrl> response) {
                        view.uploadImageSuccess2(response.data, index);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        view.showError("上传图片失败", e.code);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void attachView(UploadImageContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * The three loading helpers each only call showLoading on the view; they serve as method
     * references for doOnSubscribe.
     */
    private void showTokenLoading() {
        view.showLoading();
    }

    private void showUploadLoading() {
        view.showLoading();
    }

    private void showIndexedUploadLoading() {
        view.showLoading();
    }
}
