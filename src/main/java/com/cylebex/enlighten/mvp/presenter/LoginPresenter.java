/*
 * Drives the login screens: each request method asks LoginModel for an observable, subscribes a
 * CommonObserver, and reports the result to the attached view. Phone, WeChat, one-key, bind-phone
 * and phone-number logins all pass their responses through processLoginResult into
 * processLoginResponse. That method saves the user and then branches on the response code: finish
 * the login, ask for a phone binding, or open resource merging. A finished login continues in
 * navigateAfterLogin, which stores baby details, opens the home or baby-setup screen and compares
 * the new user id with previousCustomerId. attachView must come before any request, and detachView
 * clears the view that the callbacks write to.
 */
package com.cylebex.enlighten.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.me.baby.SelectBabyStateActivity;
import com.cylebex.enlighten.activity.me.login.PhoneLoginActivity;
import com.cylebex.enlighten.activity.me.login.ResourceMergeActivity;
import com.cylebex.enlighten.activity.me.login.WxAuthActivity;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.HttpStatus;
import com.cylebex.enlighten.bean.LoginInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.bean.StringConfigBean;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.LoginContract;
import com.cylebex.enlighten.mvp.model.LoginModel;
import com.cylebex.enlighten.util.AliUtilsKt;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.OpenScreenAdUtil;
import com.cylebex.enlighten.util.PhoneNumberUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ShanyanUtil;
import com.cylebex.enlighten.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 登录Presenter
 */
public class LoginPresenter implements LoginContract.Presenter {
    /**
     * Set by dependency injection, both from the constructor's component call and from
     * LoginPresenter_Factory; every request method reads it, so it must be set before any of them
     * is called.
     */
    @Inject public LoginModel mModel;
    /**
     * Null until attachView and again after detachView. The login callbacks check it, and
     * processLoginResponse tests it with instanceof; the other callbacks call it directly and
     * assume a view is still attached when the response arrives.
     */
    public LoginContract.View view;
    // The customer id stored before the current login response was saved.
    private String previousCustomerId;

    @Inject
    public LoginPresenter() {
        // Asks the application's base component to fill the @Inject fields, so a presenter created
        // with plain new still receives mModel.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription login(String phone, int type, String nickname, String headUrl, final String channel, final String vs, final String token) {
        return mModel.doLogin(phone, type, nickname, headUrl, channel, token)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<LoginInfo>>() {

                               @Override
                               public void onFail(ApiException e) {
                                   if (view != null) {
                                       view.showError(e.msg, e.code);
                                       view.hideLoading();
                                   }
                                   ShanyanUtil.getInstance().dismissLoading();
                               }

                               @Override
                               public void onSuccess(BaseResponse<LoginInfo> response) {
                                   // When a token was passed, the ShanyanUtil loading and auth
                                   // activity are closed first, even if the view has already
                                   // detached; with no view nothing else runs.
                                   if (!TextUtils.isEmpty(token)) {
                                       ShanyanUtil.getInstance().dismissLoading();
                                       ShanyanUtil.getInstance().finishAuthActivity();
                                   }
                                   if (view == null) return;
                                   // Audio and the view hear about the login before the code is
                                   // checked, so both are notified even when the server then
                                   // rejects it.
                                   AudioController.get().onLogin();
                                   view.onLogin();
                                   if (response != null && response.data != null) {
                                       // A code matching OTHER counts as failure: loading is
                                       // hidden, the message is toasted, onLoginFailed is called
                                       // and processing stops.
                                       if (HttpStatus.CODE_STATUS.OTHER.calculate(response.code)) {
                                           view.hideLoading();
                                           ToastUtils.showErrorShortMessage(response.message);
                                           view.onLoginFailed(response.message);
                                           return;
                                       }
                                   // Passes nickname, headUrl and channel as processLoginResult's
                                   // first three strings; loading is not hidden here, and later
                                   // steps handle it.
                                   processLoginResult(LoginPresenter.this, nickname, headUrl, channel, response);
                                   return;

                               }
                               // Reached only when response or its data is null, and then the
                               // loading is hidden with no other callback to the view.
                               view.hideLoading();
                           }
                       });

    }

    @Override
    public Subscription updateDevice() {
        // Both callbacks are empty, so any result or error is ignored; navigateAfterLogin calls
        // this after each successful login.
        return mModel.updateDevice().subscribe(new CommonObserver<BaseResponse<String>>() {
            @Override
            public void onFail(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {

            }
        });
    }

    @Override
    public Subscription wechatLogin(String code) {
        // A code matching OTHER takes the same toast-and-fail path as login; otherwise the WeChat
        // code goes on as the token argument. A null response does nothing.
        return mModel.wechatLogin(code).subscribe(new CommonObserver<BaseResponse<LoginInfo>>() {
            @Override
            public void onSuccess(BaseResponse<LoginInfo> response) {
                if (response != null) {
                    if (HttpStatus.CODE_STATUS.OTHER.calculate(response.code)) {
                        view.hideLoading();
                        ToastUtils.showErrorShortMessage(response.message);
                        view.onLoginFailed(response.message);
                        return;
                    }
                    processLoginResult(LoginPresenter.this, "", "", code, response);
                }
            }

            @Override
            public void onFail(ApiException e) {
                // Failures go to wechatLoginFailed rather than showError.
                view.wechatLoginFailed(e.msg);
            }
        });
    }

    @Override
    public Subscription oneKeyLogin(String token) {
        // No OTHER-code check here: any non-null response goes straight to processLoginResult with
        // all three strings empty, after the ShanyanUtil loading is dismissed.
        return mModel.oneKeyLogin(token).subscribe(new CommonObserver<BaseResponse<LoginInfo>>() {
            @Override
            public void onFail(ApiException e) {
                view.onLoginFailed(e.msg);
                ShanyanUtil.getInstance().dismissLoading();

            }

            @Override
            public void onSuccess(BaseResponse<LoginInfo> response) {
                ShanyanUtil.getInstance().dismissLoading();

                if (response != null) {
                    processLoginResult(LoginPresenter.this, "", "", "", response);
                }
            }
        });
    }

    @Override
    public Subscription adDevice() {
        return mModel.doAdDevice().subscribe(new CommonObserver<BaseResponse<String>>() {
            @Override
            public void onFail(ApiException e) {

            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The flag is cleared only after the server accepts, so a failure leaves it set.
                Preferences.saveNeedRecordAdDevice(false);
            }
        });
    }

    @Override
    public Subscription bindPhoneNumber(String phone, int verifyCodeType, String sid, String verifyCode, String from, String token) {
        // Sends the binding through the model's six-argument doLogin.
        return this.mModel.doLogin(phone, verifyCodeType, from, token, sid, verifyCode)
                .subscribe(new CommonObserver<BaseResponse<LoginInfo>>() {
                    @Override
                    public void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                        // A non-empty verifyCode also closes the ShanyanUtil loading and auth
                        // activity when the request fails.
                        if (!TextUtils.isEmpty(verifyCode)) {
                            ShanyanUtil.getInstance().dismissLoading();
                            ShanyanUtil.getInstance().finishAuthActivity();
                        }

                    }

                    @Override
                    public void onSuccess(BaseResponse<LoginInfo> response) {
                        if (response != null) {
                            view.hideLoading();
                            ShanyanUtil.getInstance().dismissLoading();
                            // Loading is already hidden at this point; an OTHER code goes to
                            // wechatLoginFailed, and other codes continue with from, token and sid
                            // as channel, vs and token.
                            if (HttpStatus.CODE_STATUS.OTHER.calculate(response.code)) {
                                view.wechatLoginFailed(response.message);
                                return;
                            }
                            processLoginResult(LoginPresenter.this, from, token, sid, response);
                        }
                    }
                });
    }

    @Override
    public Subscription phoneNumberLogin(String phone, String token) {
        // doOnSubscribe shows loading as soon as the subscription starts, and onFinish hides it
        // again; failures go to phoneNumberLoginFailed.
        return this.mModel.phoneNumberLogin(phone, token).doOnSubscribe(() -> {
            showLoading();
        }).subscribe(new CommonObserver<BaseResponse<LoginInfo>>() {

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideLoading();
            }

            @Override
            public void onFail(ApiException e) {
                view.phoneNumberLoginFailed(e.msg);
            }

            @Override
            public void onSuccess(BaseResponse<LoginInfo> response) {
                if (response != null) {
                    processLoginResult(LoginPresenter.this, phone, token, "", response);
                }
            }
        });
    }

    @Override
    public Subscription getMsgCode(String phoneNumber) {
        // Either outcome hides loading; only success tells the view that the code was sent.
        return mModel.doGetMsgCode(phoneNumber).subscribe(new CommonObserver<BaseResponse<String>>() {
            @Override
            public void onFail(ApiException e) {
                view.showError(e.msg, e.code);
                view.hideLoading();

            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                view.sendMsgCodeSuccess();
                view.hideLoading();
            }
        });
    }

    @Override
    public void attachView(final LoginContract.View view) {
        this.view = view;
    }

    private void showLoading() {
        view.showLoading();
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public Subscription doGetStringConfig() {
        return mModel.doGetStringConfig().subscribe(new CommonObserver<BaseResponse<StringConfigBean>>() {

            @Override
            public void onSuccess(BaseResponse<StringConfigBean> response) {
                // Success stores response.data on MainApplication before notifying the view;
                // failure leaves the stored config as it was but still calls
                // onGetStringConfigFinished.
                MainApplication.getInstance().setStringConfigBean(response.data);
                view.onGetStringConfigFinished();
            }

            @Override
            public void onFail(ApiException e) {
                view.onGetStringConfigFinished();
            }
        });
    }

    /**
     * Only a PhoneLoginActivity or WxAuthActivity view yields an activity. User info is saved for
     * any view, but with another view or none the method returns before the token is saved or any
     * screen opens.
     */
    public final void processLoginResponse(String channel, String vs, String token, BaseResponse<LoginInfo> response) {
        LoginInfo data = response.data;
        int code = response.code;
        BaseActivity activity = null;
        if (view instanceof PhoneLoginActivity) {
            activity = (PhoneLoginActivity) view;
        } else if (view instanceof WxAuthActivity) {
            activity = (WxAuthActivity) view;
        }
        // Read before saveUserInfo, so that navigateAfterLogin compares the new user id with the
        // customer id from before this response was stored.
        previousCustomerId = Preferences.getCustomerId();
        saveUserInfo(data);
        if (activity == null) {
            return;
        }
        ShanyanUtil.getInstance().dismissLoading();
        //登录成功
        if (HttpStatus.CODE_STATUS.IS_SUCCESS.calculate(code)) {
            // The raw authToken is saved, without the Bearer prefix that saveUserInfo may add to
            // the user's copy.
            Preferences.saveToken(data.authToken);
            if (TextUtils.isEmpty(token)) {
                view.onLoginSuccess("MobileLoginSucceeded");
            } else {
                view.onLoginSuccess("MobileLoginSucceeded");
            }
            navigateAfterLogin(activity, data, code);
        }
        //需要绑定手机号
        else if (HttpStatus.CODE_STATUS.TO_BIND_PHONE_LOGIN.calculate(code)) {
            // Loading is hidden before the bind-phone screen opens, because navigateAfterLogin is
            // not reached on this path.
            view.hideLoading();
            toBindPhone(token, activity, data, code);
        }
        //资源合并冲突
        else if (HttpStatus.CODE_STATUS.CONFLICT_WHEN_MERGE.calculate(code)) {
            view.hideLoading();
            // Both merge codes open ResourceMergeActivity with the same arguments; only the action
            // differs, 0 for a conflict and 2 when merging is allowed. A code matching none of the
            // four branches only dismisses the ShanyanUtil loading.
            startResourceMerge(channel, vs, token, activity, data, code, 0);
        }
        //可以合并资源
        else if (HttpStatus.CODE_STATUS.VALID_WHEN_MERGE.calculate(code)) {
            view.hideLoading();
            startResourceMerge(channel, vs, token, activity, data, code, 2);
        }
    }

    /**
     * Runs only after a successful login. It starts updateDevice, stores the birthday and baby
     * details, starts the next screen, resets the open-screen ad on an account change and finally
     * hides loading.
     */
    public final void navigateAfterLogin(Context context, LoginInfo loginInfo, int code) {
        updateDevice();
        try {
            // babyBirthday is read as epoch milliseconds, and a value of 0 or less stores nothing;
            // any formatting error is printed and the login carries on.
            if (loginInfo.babyBirthday > 0) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String date = simpleDateFormat.format(new Date(loginInfo.babyBirthday));
                Preferences.saveLeadsBabyBirthday(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With at least one baby, the first in the list supplies name and avatar; its nickName
        // wins unless empty, so nickName "" and name "A" saves "A".
        if (loginInfo.babies != null && loginInfo.babies.size() > 0) {
            Preferences.saveBabyCount(loginInfo.babies.size());
            PersonInfo.BabyInfo babyInfo = loginInfo.babies.get(0);
            Preferences.saveBabyName(TextUtils.isEmpty(babyInfo.nickName) ? babyInfo.name : babyInfo.nickName);
            Preferences.saveBabyAvatar(babyInfo.avatar);

            // The flag is false only when code is 20000; any other success code passes true.
            HomeActivityNew.start(context, code != 20000);
        } else {
            // With a null or empty babies list, the count is reset to 0 and the baby-state screen
            // opens with create_baby_page_from set to 0.
            Preferences.saveBabyCount(0);
            Intent intent = new Intent(context, SelectBabyStateActivity.class);
            intent.putExtra("create_baby_page_from", 0);
            IntentExtensionKt.startActivitySafely(intent, context);
        }
        // When the logged-in user id differs from the customer id stored before this login, the
        // open-screen ad is turned off and its picture deleted.
        if (loginInfo.user != null && !TextUtils.equals(loginInfo.user._id, previousCustomerId)) {
            MainApplication.isShowOpenScreenAd = false;
            OpenScreenAdUtil.deleteOpenScreenAdPic();
        }
        // Loading is hidden only after the next screen has been started, and then MessageEvent 4
        // is posted on the default EventBus.
        view.hideLoading();
        EventBus.getDefault().post(new MessageEvent(4));
    }

    public final void saveUserInfo(LoginInfo data) {
        if (data.user != null) {
            // Uses contains, not startsWith, so a token holding "Bearer " anywhere is kept as it
            // is: "abc" becomes "Bearer abc", while "Bearer abc" stays unchanged. A null authToken
            // leaves user.token untouched.
            if (data.authToken != null && data.authToken.contains("Bearer ")) {
                data.user.token = data.authToken;
            } else if (data.authToken != null) {
                data.user.token = "Bearer " + data.authToken;
            }
            // The babies list is attached to the user before KtxKt.save, and account binding runs
            // after saving; with a null user nothing is saved.
            data.user.babies = data.babies;
            KtxKt.save(data.user, null);
            AliUtilsKt.bindAccountAndAddTags();
        }
    }

    /**
     * 前往绑定手机号页面
     */
    public final void toBindPhone(String token, Context context, LoginInfo loginInfo, int code) {
        // Passes the response's step token with the code and token; the last argument is always
        // true.
        PhoneLoginActivity.toBind(context, loginInfo.stepToken, code, token, true);
    }

    /**
     * 解决资源冲突
     */
    public final void startResourceMerge(String channel, String vs, String token, AppCompatActivity context, LoginInfo loginInfo, int code, int action) {
        // The mobile number is formatted with PhoneNumberUtils, and channel, vs and token are
        // forwarded, so the merge screen gets the same values this login received.
        ResourceMergeActivity.start(context, "LoginInteceptorDialog", action, PhoneNumberUtils.formatPhoneNumber(loginInfo.mobile), loginInfo.nickname, loginInfo.stepToken, code, channel, vs, token);
    }

    /**
     * 处理登录逻辑
     */
    public static void processLoginResult(LoginPresenter loginPresenter, String channel, String vs, String token, BaseResponse<LoginInfo> response) {
        // Static pass-through: the anonymous observers call it with LoginPresenter.this, and it
        // forwards every argument to processLoginResponse in the same order.
        loginPresenter.processLoginResponse(channel, vs, token, response);
    }
}
