/*
 * Loads certificate share info for a GetCertificateContract.View. The view is held between
 * attachView and detachView. getCertificateData subscribes to the model's observable. On success
 * it forwards the data to the view and starts loading the QR code image through GlideImageLoader;
 * on failure it reports null through the same success callback. Every callback checks the view
 * first, so results arriving after detachView are dropped.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ClassicalThemeModel;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.GetCertificateContract;
import com.cylebex.enlighten.mvp.model.GetCertificateModel;
import com.cylebex.enlighten.util.GlideImageLoader;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetCertificatePresenter implements GetCertificateContract.Presenter {

    @Inject
    public GetCertificateModel model;

    public GetCertificateContract.View view;

    /**
     * Injects itself through the application's base component at construction; when built by
     * GetCertificatePresenter_Factory, the factory then assigns model again from its own provider.
     */
    @Inject
    public GetCertificatePresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(GetCertificateContract.View view) {
        this.view = view;
    }

    @Override
    public Subscription getCertificateData() {
        // The returned Subscription lets the caller unsubscribe; subscription happens on the
        // Android main thread.
        return model.getCertificateData().subscribeOn(AndroidSchedulers.mainThread()).subscribe(new CommonObserver<BaseResponse<ClassicalThemeModel.ClassicalThemeInfo.ShareInfo>>() {
            @Override
            public void onSuccess(BaseResponse<ClassicalThemeModel.ClassicalThemeInfo.ShareInfo> classicalThemeInfoBaseResponse) {
                if (view != null) {
                    // The view receives the data even when it is null; only the QR code load is
                    // skipped in that case.
                    view.getCertificateDataSuccess(classicalThemeInfoBaseResponse.data);
                    if (classicalThemeInfoBaseResponse.data != null) {
                        GlideImageLoader.loadBitmapForUrlDiskSource(classicalThemeInfoBaseResponse.data.qrcode, null);
                    }
                }
            }

            @Override
            public void onFail(ApiException e) {
                if (view != null) {
                    // Failure is reported by calling the success callback with null; the
                    // ApiException's message and code are not passed on.
                    view.getCertificateDataSuccess(null);
                }
            }
        });
    }

    @Override
    public void detachView() {
        view = null;
    }
}
