/*
 * Declares the MVP contract for the login screen: a Model whose calls each return an RxJava
 * Observable of a BaseResponse, a View that receives callbacks, and a Presenter bound to that View
 * through BasePresenter<View>. Presenter methods return a Subscription, which a caller can
 * unsubscribe to stop a request that is still running. Sign-in can go by password, SMS code,
 * WeChat code or a one-key code, and each of those Model calls, like bindWechat, yields a
 * LoginInfo.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.LoginInfo;
import com.cylebex.enlighten.bean.StringConfigBean;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface LoginContract {

    interface Model extends BaseModel {


        Observable<BaseResponse<StringConfigBean>> doGetStringConfig();



        Observable<BaseResponse<LoginInfo>> doLogin(String phoneNumber,
                                                 int areaCode,
                                                 String password,
                                                 String deviceId,
                                                 String msgType,
                                                 String wechatCode);

        Observable<BaseResponse<String>> doGetMsgCode(String phoneNumber);

        Observable<BaseResponse<LoginInfo>> wechatLogin(String code);

        Observable<BaseResponse<LoginInfo>> phoneNumberLogin(String phoneNumber, String code);

        Observable<BaseResponse<LoginInfo>> oneKeyLogin(String code);

        Observable<BaseResponse<LoginInfo>> bindWechat(String code);

        Observable<BaseResponse<String>> updateDevice();
    }

    interface View extends BaseView {

        void onGetStringConfigFinished();

        void onLogin();

        void onLoginFailed(String errorMessage);

        /**
         * Receives the token as a plain String rather than the whole LoginInfo that the Model
         * calls return.
         */
        void onLoginSuccess(String token);

        void onContinueRegister(String countryCode, int phoneNumber, String password, String microsoftPlayerId, String pictureCaptchaToken);

        void wechatLoginFailed(String errorMessage);

        void phoneNumberLoginFailed(String errorMessage);

        void sendMsgCodeSuccess();

    }

    interface Presenter extends BasePresenter<View> {

        Subscription doGetStringConfig();

        /**
         * Takes a captchaToken on top of the arguments of Model.doLogin, which has no parameter
         * for it.
         */
        Subscription login(String phoneNumber,
                           int areaCode,
                           String password,
                           String deviceId,
                           String msgType,
                           String wechatCode,
                           String captchaToken);

        Subscription getMsgCode(String phoneNumber);

        Subscription wechatLogin(String code);

        Subscription phoneNumberLogin(String phoneNumber, String code);

        Subscription oneKeyLogin(String code);

        /**
         * Takes a verify code and a password together, plus a WeChat code and the same player id
         * that View.onContinueRegister carries.
         */
        Subscription bindPhoneNumber(String phoneNumber, int areaCode,
                                     String verifyCode, String microsoftPlayerId, String wechatCode, String password);

        Subscription adDevice();

        Subscription updateDevice();
    }
}
