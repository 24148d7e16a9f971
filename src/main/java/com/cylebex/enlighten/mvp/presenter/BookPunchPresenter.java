/*
 * Records a reading punch for a book and reports either the returned punch info or the failure to
 * the attached view. bookPunch shows no loading itself, though onFinish hides it. attachView must
 * precede the call because all callbacks use view.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ReadPunchInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.BookPunchContract;
import com.cylebex.enlighten.mvp.model.BookPunchModel;

import javax.inject.Inject;

import rx.Subscription;

public class BookPunchPresenter implements BookPunchContract.Presenter {

    private BookPunchContract.View view;

    @Inject BookPunchModel model;

    @Inject
    public BookPunchPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription bookPunch(String bookId) {
        return model.bookPunch(bookId)
                .subscribe(new CommonObserver<BaseResponse<ReadPunchInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<ReadPunchInfo> response) {
                        view.bookPunchSuccess(response.data);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // The argument order puts the code first here, the reverse of
                        // showError(msg, code) in the other presenters.
                        view.bookPunchFail(e.code, e.msg);
                        // Called directly so the loading indicator is also hidden after a failure.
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
    public void attachView(BookPunchContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
