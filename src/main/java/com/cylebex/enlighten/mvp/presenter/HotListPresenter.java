/*
 * Fetches the hot list from the model and shows loading when the subscription starts. It then
 * passes the data, an error message and code, or the finish signal to the attached view. Every
 * view call is guarded by a null check, so a result that arrives after detachView has cleared the
 * view is dropped rather than delivered. The constructor fills the model field through the
 * application's base component before any request can run.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.mrc.HotListInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.HotListContract;
import com.cylebex.enlighten.mvp.model.HotListModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HotListPresenter implements HotListContract.Presenter {

    @Inject
    public HotListModel model;

    public HotListContract.View view;

    @Inject
    public HotListPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getHotList() {
        return model.getHotList()
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .subscribe(new CommonObserver<BaseResponse<HotListInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<HotListInfo> response) {
                        if (view != null) {
                            view.getHotListSuccess(response.data);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.showError(e.msg, e.code);
                        }
                    }

                    // This override does not call super.onFinish, so only the view's loading is
                    // hidden and whatever CommonObserver.onFinish does is skipped for this
                    // request.
                    @Override
                    public void onFinish() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void attachView(HotListContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    private void showLoading() {
        if (this.view != null)
            this.view.showLoading();
    }
}
