/*
 * Defines the three roles for sending a list of BuryEventData records. The presenter hands the
 * list to the model, and the string response from the model's Observable decides whether the
 * attached view gets ubSuccess or ubFail.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.annotation.BuryEventData;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface UbDataContract {
    interface View extends BaseView {

        void ubSuccess();

        void ubFail();
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<String>> doUb(List<BuryEventData> ubDataList);
    }

    interface Presenter extends BasePresenter<View> {

        Subscription ub(List<BuryEventData> ubDataList);
    }
}
