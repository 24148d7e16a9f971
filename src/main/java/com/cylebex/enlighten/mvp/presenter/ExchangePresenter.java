/*
 * Sends exchange-code redemption and lookup requests through ExchangeModel and passes their
 * results to the attached view. Each method subscribes a CommonObserver to the model's Observable
 * and returns the Subscription, so the caller can unsubscribe. Every callback checks view for
 * null, so results that arrive after detachView are dropped. mModel is a public field set by
 * injection.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ExchangeGoodsInfo;
import com.cylebex.enlighten.bean.ExchangeResultInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.ExchangeContract;
import com.cylebex.enlighten.mvp.model.ExchangeModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ExchangePresenter implements ExchangeContract.Presenter {
    @Inject public ExchangeModel mModel;
    public ExchangeContract.View view;

    @Inject public ExchangePresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription exchangeCode(String code, String phoneNumber) {
        // subscribeOn(mainThread) makes the subscription start on the Android main thread; the
        // thread that delivers results depends on the model's Observable.
        return mModel.doExchangeCode(code, phoneNumber)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<ExchangeResultInfo>>() {
                    @Override
                    public void onFail(ApiException ex) {
                        if (view != null) {
                            // Redemption failure goes to the generic error display with the
                            // exception's message and code.
                            view.showError(ex.msg, ex.code);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<ExchangeResultInfo> response) {
                        if (view != null) {
                            view.onExchangeSuccess(response);
                        }
                    }
                });
    }

    @Override
    public Subscription queryExchangeCode(String code) {
        return mModel.doQueryExchangeCode(code)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<ExchangeGoodsInfo>>() {
                    @Override
                    public void onFail(ApiException ex) {
                        if (view != null) {
                            // Lookup failure passes the whole ApiException to its own callback
                            // instead of to showError.
                            view.onQueryExchangeFailed(ex);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<ExchangeGoodsInfo> response) {
                        if (view != null) {
                            view.onQueryExchangeSuccess(response);
                        }
                    }
                });
    }

    @Override
    public void attachView(ExchangeContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
