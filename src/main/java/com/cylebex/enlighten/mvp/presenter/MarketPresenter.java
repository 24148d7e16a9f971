/*
 * Presenter that loads market info through an injected MarketModel and reports it to the attached
 * view. The constructor asks the application's base component to fill mModel, so the model is
 * present once construction ends. Both outcomes go to onGetMarketInfoSuccess, with null on
 * failure. Each callback checks view first, so a result that arrives after detachView is dropped.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.MarketInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.MarketContract;
import com.cylebex.enlighten.mvp.model.MarketModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MarketPresenter implements MarketContract.Presenter {

    public MarketContract.View view;
    @Inject
    public MarketModel mModel;

    @Inject
    public MarketPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getMarketInfo() {
        // Subscription is moved to the Android main thread before subscribing. The returned
        // Subscription lets the caller cancel the request.
        return mModel.doGetMarketInfo()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<MarketInfo>>() {
                    @Override
                    public void onFail(ApiException e) {
                        if (null != view) {
                            view.onGetMarketInfoSuccess(null);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<MarketInfo> response) {
                        if (null != view) {
                            view.onGetMarketInfoSuccess(response.data);
                        }
                    }
                });
    }

    @Override
    public void attachView(MarketContract.View marketView) {
        view = marketView;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
