/*
 * Fetches web page cache settings, and a refresh type for a key, from a WebCacheModel and passes
 * each result or error to the attached view. The constructor asks the application's base component
 * to inject the model, so MainApplication must already be set up. Each request returns its Rx
 * Subscription so the caller can unsubscribe. The view must stay attached until the callbacks
 * arrive, since they call it directly.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.PageCacheInfo;
import com.cylebex.enlighten.model.RefreshTypeInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.WebCacheContract;
import com.cylebex.enlighten.mvp.model.WebCacheModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class WebCachePresenter implements WebCacheContract.Presenter {

    @Inject WebCacheModel model;
    WebCacheContract.View view;

    @Inject
    public WebCachePresenter() {
        // Asks the application's base component for field injection into this presenter, so a
        // plain new also gets its model; this needs MainApplication's instance and component to
        // exist already.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(WebCacheContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public Subscription getWebCacheConfig() {
        return model.doGetWebCacheConfig()
                .subscribe(new CommonObserver<BaseResponse<List<PageCacheInfo>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<PageCacheInfo>> response) {
                        // response.data is passed on as is, so the view may receive null; unlike
                        // the album presenter, no check is made here.
                        view.getWebCacheConfigSuccess(response.data);
                    }
                });
    }

    @Override
    public Subscription getRefreshType(String key) {
        return model.doGetRefreshType(key)
                .subscribe(new CommonObserver<BaseResponse<RefreshTypeInfo>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<RefreshTypeInfo> response) {
                        // Same pattern as the cache config call: data goes straight to the view,
                        // and errors use the shared showError path.
                        view.getRefreshTypeSuccess(response.data);
                    }
                });
    }
}
