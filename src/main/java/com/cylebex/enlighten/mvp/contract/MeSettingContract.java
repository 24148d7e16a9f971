/*
 * Declares the MVP contract for the settings page: the Model fetches the person info, a
 * new-version check and pass info, and binds a WeChat account, each as an Observable of
 * BaseResponse. The Presenter mirrors those five calls as Subscriptions. Both bind calls yield a
 * LoginInfo, and the View receives the outcome of either through the single callback
 * bindWechatResult.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.CheckNewVersionRespInfo;
import com.cylebex.enlighten.bean.LoginInfo;
import com.cylebex.enlighten.bean.PassInfo;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface MeSettingContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<PersonInfo>> getPersonInfo();

        Observable<BaseResponse<CheckNewVersionRespInfo>> doCheckNewVersion();

        Observable<BaseResponse<LoginInfo>> bindWechat(String wechatCode);

        /**
         * Takes a type and an openId in addition to the WeChat code that plain bindWechat sends.
         */
        Observable<BaseResponse<LoginInfo>> bindWechatMerge(int type, String openId, String wechatCode);

        Observable<BaseResponse<PassInfo>> doQueryPassInfo();
    }

    interface View extends BaseView {

        void getPersonInfoSuccess(PersonInfo personInfo);

        void checkSuccess(CheckNewVersionRespInfo checkNewVersionRespInfo);

        void bindWechatResult(int resultType, String alertMsg, LoginInfo loginInfo);

        void queryPassInfoSuccess(PassInfo passInfo);
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getPersonInfo();

        Subscription checkNewVersion();

        Subscription bindWechat(String wechatCode);

        Subscription bindWechatMerge(int type, String openId, String wechatCode);

        Subscription queryPassInfo();
    }
}
