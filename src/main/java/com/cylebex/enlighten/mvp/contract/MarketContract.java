/*
 * Declares the MVP contract for loading one MarketInfo: the Presenter's no-argument call returns a
 * Subscription, the Model yields the info in an Observable of BaseResponse, and the View receives
 * it in one success callback.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.MarketInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface MarketContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<MarketInfo>> doGetMarketInfo();
    }

    interface View extends BaseView {

        void onGetMarketInfoSuccess(MarketInfo marketInfo);
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getMarketInfo();
    }
}
