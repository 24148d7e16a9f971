/*
 * Declares changing the account's mobile number with a captcha; the model's response carries a
 * RefreshTokenInfo, which is the type the view receives on success.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.RefreshTokenInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface SettingContract {

    interface View extends BaseView{

        void changeMobileSuccess(RefreshTokenInfo info);

    }

    interface Model extends BaseModel {

        /**
         * Takes the new mobile and its captcha in the same order as the presenter's changeMobile.
         */
        Observable<BaseResponse<RefreshTokenInfo>> doChangeMobile(String mobile, String captcha);

    }

    interface Presenter extends BasePresenter<View> {

        Subscription changeMobile(String mobile, String captcha);

    }
}
