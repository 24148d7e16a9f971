/*
 * Loads the book shelf list for a GetMrcBookShelfListContract.View. The constructor injects itself
 * through the application's base component. getMrcBookShelfList shows the loading indicator at
 * subscribe time and forwards the list on success; on failure it shows the error and hides the
 * indicator. The view is held between attachView and detachView, and each callback checks it
 * first.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.mrc.MrcBookItem;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.GetMrcBookShelfListContract;
import com.cylebex.enlighten.mvp.model.GetMrcBookShelfListModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetMrcBookShelfListPresenter implements GetMrcBookShelfListContract.Presenter {

    public GetMrcBookShelfListContract.View view;
    @Inject
    public GetMrcBookShelfListModel model;

    @Inject
    public GetMrcBookShelfListPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(GetMrcBookShelfListContract.View view) {
        this.view = view;
    }

    private void showLoadingView() {
        if (view != null) {
            this.view.showLoading();
        }
    }

    @Override
    public Subscription getMrcBookShelfList() {
        // doOnSubscribe follows subscribeOn, so the loading indicator is shown on the subscribing
        // thread.
        return model.getMrcBookShelfList().subscribeOn(AndroidSchedulers.mainThread()).doOnSubscribe(() -> showLoadingView())
                .subscribe(new CommonObserver<BaseResponse<List<MrcBookItem>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MrcBookItem>> infoBaseResponse) {
                        if (view != null) {
                            // The loading indicator is not hidden on this path; only the failure
                            // branch hides it.
                            view.getMrcBookShelfListSuccess(infoBaseResponse.data);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.showError(e.msg, e.code);
                            view.hideLoading();
                        }
                    }

                    // The empty body replaces CommonObserver's onFinish entirely, since super is
                    // not called.
                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void detachView() {
        view = null;
    }
}
