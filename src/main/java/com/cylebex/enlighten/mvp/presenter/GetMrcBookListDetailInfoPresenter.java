/*
 * Loads the detail info of one book list for a GetMrcBookListDetailInfoContract.View. The
 * constructor injects itself through the application's base component. getMrcBookListDetailInfo
 * shows the loading indicator when the subscription starts, passes the response data or the
 * error's message and code to the view, and hides the indicator in onFinish. The view reference
 * lives between attachView and detachView, and every callback checks it, so results arriving after
 * detachView are ignored.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.mrc.BookListDetailInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.GetMrcBookListDetailInfoContract;
import com.cylebex.enlighten.mvp.model.GetMrcBookListDetailInfoModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetMrcBookListDetailInfoPresenter implements GetMrcBookListDetailInfoContract.Presenter {

    public GetMrcBookListDetailInfoContract.View view;
    @Inject
    public GetMrcBookListDetailInfoModel model;

    @Inject
    public GetMrcBookListDetailInfoPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(GetMrcBookListDetailInfoContract.View view) {
        this.view = view;
    }

    /**
     * Null-guarded, so starting a request with no view attached does not throw here.
     */
    private void showLoadingView() {
        if (view != null) {
            this.view.showLoading();
        }
    }

    @Override
    public Subscription getMrcBookListDetailInfo(String bookListId) {
        // doOnSubscribe is placed after subscribeOn, so showLoadingView runs on the thread that
        // calls subscribe rather than being moved to the main thread.
        return model.getMrcBookListDetailInfo(bookListId).subscribeOn(AndroidSchedulers.mainThread()).doOnSubscribe(() -> showLoadingView()).subscribe(new CommonObserver<BaseResponse<BookListDetailInfo>>() {

            @Override
            public void onSuccess(BaseResponse<BookListDetailInfo> infoBaseResponse) {
                if (view != null) {
                    view.getBookListDetailInfoSuccess(infoBaseResponse.data);
                }
            }

            @Override
            public void onFail(ApiException e) {
                if (view != null) {
                    view.showError(e.msg, e.code);
                }
            }

            @Override
            public void onFinish() {
                // Overrides onFinish without calling super, so only the indicator is hidden here.
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }

    @Override
    public void detachView() {
        view = null;
    }
}
