/*
 * Verifies a PIN through SecurityAuthModel and reports the result to the attached view.
 * verifyPinCode maps a server error code of 1 and a success response with a nonzero code to the
 * same wrong-password result. Other errors go to showError, and every path ends with hideLoading.
 * attachView must run before a request, since the callbacks call the view directly.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.SecurityAuthContract;
import com.cylebex.enlighten.mvp.model.SecurityAuthModel;

import javax.inject.Inject;

import rx.Subscription;

public class SecurityAuthPresenter implements SecurityAuthContract.Presenter {
    @Inject
    public SecurityAuthModel model;
    public SecurityAuthContract.View view;

    @Inject
    public SecurityAuthPresenter() {
        MainApplication.getInstance()
                .getBaseComponent()
                .inject(this);
    }

    @Override
    public void attachView(SecurityAuthContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public Subscription verifyPinCode(String pinCode) {
        return model.doVerifyPinCode(pinCode)
                .subscribe(new CommonObserver<BaseResponse<String>>() {

                    @Override
                    public void onFail(ApiException e) {
                        super.onFinish();
                        int code = e.code;

                        // 密码错误
                        if (1 == code) {
                            view.verifyPinCode(false, "密码错误，请重新输入!");

                        } else {
                            view.showError(e.msg, code);

                        }
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // A delivered response counts as a match only when its code is 0. In that
                        // case data is passed as the second argument; otherwise the fixed message
                        // is.
                        if (response.code == 0) {
                            view.verifyPinCode(true, response.data);
                            view.hideLoading();
                        } else {
                            view.verifyPinCode(false, "密码错误，请重新输入!");
                            view.hideLoading();
                        }
                    }
                });
    }
}
