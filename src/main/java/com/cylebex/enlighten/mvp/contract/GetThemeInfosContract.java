/*
 * Declares the contract for loading theme info by theme id. The Model returns a
 * BaseResponse-wrapped CmThemeInfo, which the View receives unwrapped.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.CmThemeInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface GetThemeInfosContract {

    interface Presenter extends BasePresenter<View>{

        /**
         * The theme id goes straight through to the Model's matching call.
         */
        Subscription getThemeInfosById(String themeId);

    }

    interface Model extends BaseModel{

        Observable<BaseResponse<CmThemeInfo>> getThemeInfosById(String themeId);

    }

    interface View extends BaseView{

        void getThemeInfosByIdSuccess(CmThemeInfo cmThemeInfo);

    }

}
