/*
 * Defines the MVP roles for one argument-free request that loads RobooCheckInfo and hands it to
 * the view on success; the presenter returns the Subscription so a caller can unsubscribe it.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.RobooCheckInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface RobooCheckContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<RobooCheckInfo>> getRobooCheckInfo();
    }

    interface View extends BaseView {
        void getRobooCheckInfoSuccess(RobooCheckInfo result);

    }

    interface Presenter extends BasePresenter<View> {
        Subscription getRobooCheckInfo();

    }
}
