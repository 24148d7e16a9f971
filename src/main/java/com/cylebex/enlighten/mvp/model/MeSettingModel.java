/*
 * Handles the version check by channel name, WeChat binding, a merge login, the person profile and
 * a two-step pass-info query. doQueryPassInfo fetches the center list and passes it through
 * buildPassInfoQuery into queryPassInfo, so one subscription issues both requests in sequence. The
 * other methods are single default-API calls with the RxUtils.io_main() transformer composed on.
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.CenterInfo;
import com.cylebex.enlighten.bean.CheckNewVersionRespInfo;
import com.cylebex.enlighten.bean.LoginInfo;
import com.cylebex.enlighten.bean.PassInfo;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.mvp.contract.MeSettingContract;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MeSettingModel implements MeSettingContract.Model {

    @Inject
    public MeSettingModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    /**
     * Turns a center-list response into the pass-info request by appending every CenterInfo.value,
     * in list order, to a centerIds array. Two centers with values a and b give the body
     * {"centerIds":[a,b]}. An empty list gives {"centerIds":[]}, and a null data list throws
     * NullPointerException in the loop. The returned observable is raw and has no transformer
     * applied; doQueryPassInfo applies one to the whole chain.
     */
    public static Observable buildPassInfoQuery(BaseResponse<List<CenterInfo>> response) {
        JsonObject param = new JsonObject();
        JsonArray array = new JsonArray();
        for (CenterInfo centerInfo : response.data) {
            array.add(centerInfo.value);
        }
        param.add("centerIds", array);
        RequestBody body = RequestBodyUtilKt.toRequestBody(param.toString());
        return RetrofitUtils.getDefaultApi().queryPassInfo(body);
    }

    @Override
    public Observable<BaseResponse<CheckNewVersionRespInfo>> doCheckNewVersion() {
        // The channel name is taken from AppUtils when the method is called and passed as the only
        // argument.
        return RetrofitUtils.getDefaultApi().checkNewVersion(AppUtils.getInstance().getChannelName())
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<LoginInfo>> bindWechat(String wxAuthCode) {
        JsonObject param = new JsonObject();
        param.addProperty("wxAuthCode", wxAuthCode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        return RetrofitUtils.getDefaultApi().bindWechat(body)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<LoginInfo>> bindWechatMerge(int type, String stepToken, String mobile) {
        JsonObject param = new JsonObject();
        param.addProperty("previousStepToken", stepToken);
        param.addProperty("previousBizCode", type);
        param.addProperty("mobile", mobile);
        RequestBody body = RequestBody.create(MediaType.get("application/json"), param.toString());
        return RetrofitUtils.getDefaultApi().login(body).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<PersonInfo>> getPersonInfo() {
        return RetrofitUtils.getDefaultApi().getPersonInfo()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<PassInfo>> doQueryPassInfo() {
        // observeOn(Schedulers.io()) moves the flatMap, and with it the body building in
        // buildPassInfoQuery, onto RxJava's io scheduler. The cast to raw BaseResponse lets the
        // response match buildPassInfoQuery's parameter. io_main is composed once, at the end, so
        // it covers both requests.
        return RetrofitUtils.getDefaultApi().getCenterList()
                .observeOn(Schedulers.io())
                .flatMap(response -> buildPassInfoQuery((BaseResponse) response))
                .compose(RxUtils.io_main());
    }
}
