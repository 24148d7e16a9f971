/*
 * Builds the requests behind the personal page: reading the profile and the tab flag, creating a
 * baby entry, and updating user or baby fields. When a body is needed, each method fills a Gson
 * JsonObject and turns its text into an OkHttp RequestBody through RequestBodyUtilKt. It then
 * calls the default Retrofit API and composes the Observable with RxUtils.io_main(). No state is
 * kept between calls.
 */
package com.cylebex.enlighten.mvp.model;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.mvp.contract.PersonContract;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 说明：我的页面业务处理类
 */
public class PersonModel implements PersonContract.Model {

    /**
     * Constructing the model asks the application's base component to inject this object, so
     * MainApplication and its base component are needed whenever a presenter creates one.
     */
    @Inject
    public PersonModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<PersonInfo>> autoShowPcTab() {
        return RetrofitUtils.getDefaultApi().autoShowPcTab()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<PersonInfo>> doGetPersonInfo() {
        return RetrofitUtils.getDefaultApi().getPersonInfo()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> doCreateBaby(String avatar, String nickName, String sex, String birthday, int willBorn) {
        // All five fields are always sent. willBorn goes out as a JSON number and the rest as
        // strings.
        JsonObject object = new JsonObject();
        object.addProperty("nickName", nickName);
        object.addProperty("sex", sex);
        object.addProperty("birthday", birthday);
        object.addProperty("avatar", avatar);
        object.addProperty("willBorn", willBorn);

        RequestBody requestBody = RequestBodyUtilKt.toRequestBody(object.toString());

        return RetrofitUtils.getDefaultApi().createBaby(requestBody)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> doModifyPersonInfo(String key, String newValue) {
        JsonObject object = new JsonObject();
        // String.valueOf turns a null key into the literal name "null". For key "nickName" and
        // value "x" the body is {"nickName":"x"}.
        object.addProperty(String.valueOf(key), newValue);
        RequestBody requestBody = RequestBodyUtilKt.toRequestBody(object.toString());

        return RetrofitUtils.getDefaultApi().modifyPersonInfo(requestBody)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> doModifyBabyInfo(String babyId, String avatar, String nickName, String sex, String birthday, int willBorn) {
        RequestBody requestBody;
        JsonObject object = new JsonObject();
        // Null or empty strings are left out, so only the supplied fields are sent, while willBorn
        // is always included. For example, avatar "", nickName "x" and willBorn 0 give
        // {"nickName":"x","willBorn":0}.
        if (!TextUtils.isEmpty(avatar)) {
            object.addProperty("avatar", avatar);
        }
        if (!TextUtils.isEmpty(nickName)) {
            object.addProperty("nickName", nickName);
        }
        if (!TextUtils.isEmpty(sex)) {
            object.addProperty("sex", sex);
        }
        if (!TextUtils.isEmpty(birthday)) {
            object.addProperty("birthday", birthday);
        }
        object.addProperty("willBorn", willBorn);

        requestBody = RequestBodyUtilKt.toRequestBody(object.toString());

        // The baby id travels as a separate argument of modifyAvatar, not inside the JSON body.
        return RetrofitUtils.getDefaultApi().modifyAvatar(babyId, requestBody)
                .compose(RxUtils.io_main());
    }
}
