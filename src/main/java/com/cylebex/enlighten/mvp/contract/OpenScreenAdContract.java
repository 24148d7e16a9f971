/*
 * Declares the MVP contract for loading one OpenScreenAdInfo: the Presenter's no-argument call
 * returns a Subscription, the Model yields the info in an Observable of BaseResponse, and the View
 * receives it in one success callback.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.OpenScreenAdInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface OpenScreenAdContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<OpenScreenAdInfo>> doGetOpenScreenAdInfo();
    }

    interface View extends BaseView {

        void onGetOpenScreenAdSuccess(OpenScreenAdInfo openScreenAdInfo);
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getOpenScreenAdInfo();
    }
}
