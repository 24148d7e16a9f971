/*
 * Runs a login with no arguments: the presenter calls the model's doYouzanLogin, and the view
 * receives the token and cookie data.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.YouzanLoginInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface YouzanContract {
    interface View extends BaseView {
        void youzanLoginSuccess(YouzanLoginInfo youzanLoginInfo);
    }

    interface Model extends BaseModel {
        /**
         * Emits one BaseResponse wrapping the token and the cookie key and value.
         */
        Observable<BaseResponse<YouzanLoginInfo>> doYouzanLogin();
    }

    interface Presenter extends BasePresenter<View> {
        Subscription youzanLogin();
    }
}
