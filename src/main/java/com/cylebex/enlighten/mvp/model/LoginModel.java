/*
 * Builds JSON request bodies for the sign-in paths and related account calls, then returns the
 * default API observable with the RxUtils.io_main() transformer composed on. doLogin, oneKeyLogin,
 * wechatLogin and phoneNumberLogin all post to the same login endpoint and differ only in which
 * fields the Gson JsonObject carries. The other methods call their own endpoints. The class keeps
 * no state, and updateDevice reads the stored register id from Preferences each time it runs.
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.LoginInfo;
import com.cylebex.enlighten.bean.StringConfigBean;
import com.cylebex.enlighten.mvp.contract.LoginContract;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class LoginModel implements LoginContract.Model {

    @Inject
    public LoginModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<LoginInfo>> doLogin(String previousStepToken, int previousBizCode, String mobile, String smsCode, String wxAuthCode, String flashValidateToken) {
        // Combined login body: all six keys are always written, and Gson stores a null string
        // argument as a JSON null instead of leaving the key out. previousBizCode goes in as a
        // JSON number.
        JsonObject param = new JsonObject();
        param.addProperty("previousStepToken", previousStepToken);
        param.addProperty("previousBizCode", previousBizCode);
        param.addProperty("mobile", mobile);
        param.addProperty("smsCode", smsCode);
        param.addProperty("wxAuthCode", wxAuthCode);
        param.addProperty("flashValidateToken", flashValidateToken);
        // Within this class, only this method builds its body with
        // RequestBodyUtilKt.toRequestBody; the others call RequestBody.create with an explicit
        // application/json type.
        RequestBody body = RequestBodyUtilKt.toRequestBody(param.toString());
        return RetrofitUtils.getDefaultApi().login(body)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> doGetMsgCode(String mobile) {
        // The mobile number goes to getPhoneCode as a direct argument, not inside a JSON body.
        return RetrofitUtils.getDefaultApi().getPhoneCode(mobile)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<LoginInfo>> bindWechat(String wxAuthCode) {
        JsonObject param = new JsonObject();
        param.addProperty("wxAuthCode", wxAuthCode);
        // MediaType.get throws on a malformed type string, while parse returns null; for this
        // fixed literal both give application/json.
        RequestBody body = RequestBody.create(MediaType.get("application/json"), param.toString());
        return RetrofitUtils.getDefaultApi().bindWechat(body)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> updateDevice() {
        JsonObject param = new JsonObject();
        // The register id is read from Preferences at call time and sent under the key jgToken.
        param.addProperty("jgToken", Preferences.getRegisterId());
        RequestBody body = RequestBody.create(MediaType.get("application/json"), param.toString());
        return RetrofitUtils.getDefaultApi().saveJgToken(body)
                .compose(RxUtils.io_main());
    }

    /**
     * Calls adDevice with no body and no parameters.
     */
    public Observable<BaseResponse<String>> doAdDevice() {
        return RetrofitUtils.getDefaultApi().adDevice()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<LoginInfo>> oneKeyLogin(String flashValidateToken) {
        // Only flashValidateToken is sent to the shared login endpoint, whereas doLogin sends it
        // together with five other fields.
        JsonObject param = new JsonObject();
        param.addProperty("flashValidateToken", flashValidateToken);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        return RetrofitUtils.getDefaultApi().login(body).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<LoginInfo>> wechatLogin(String wxAuthCode) {
        // Same login endpoint, with wxAuthCode as the only field.
        JsonObject param = new JsonObject();
        param.addProperty("wxAuthCode", wxAuthCode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        return RetrofitUtils.getDefaultApi().login(body).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<LoginInfo>> phoneNumberLogin(String mobile, String smsCode) {
        // Same login endpoint, carrying just mobile and smsCode.
        JsonObject param = new JsonObject();
        param.addProperty("mobile", mobile);
        param.addProperty("smsCode", smsCode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        return RetrofitUtils.getDefaultApi().login(body).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<StringConfigBean>> doGetStringConfig() {
        // Fetches the string configuration; the request takes no parameters.
        return RetrofitUtils.getDefaultApi().getStringConfig().compose(RxUtils.io_main());
    }
}
