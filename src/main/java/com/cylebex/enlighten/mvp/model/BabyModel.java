/*
 * Sends baby deletions and profile edits to the default API as JSON request bodies and returns
 * Observables composed with RxUtils.io_main. doDeleteBaby and doModifyAvatar build their JSON
 * here, while modifyBabyInfo takes a ready JsonObject from the caller. Both edit paths call the
 * same modifyAvatar endpoint.
 */
package com.cylebex.enlighten.mvp.model;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.mvp.contract.BabyContract;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class BabyModel implements BabyContract.Model {

  /**
   * Construction asks the application's base component to inject this instance, so
   * MainApplication.getInstance must already return an application whose component is ready.
   */
  @Inject
  public BabyModel() {
    MainApplication.getInstance().getBaseComponent().inject(this);
  }

  @Override
  public Observable<BaseResponse<String>> doDeleteBaby(String babyId) {
    final JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("babyId", babyId);

    final String jsonTag = jsonObject.toString();
    final RequestBody requestBody =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonTag);

    return RetrofitUtils.getDefaultApi()
        .deleteBaby(requestBody)
        .compose(RxUtils.io_main());
  }

  /**
   * Sends one key/value pair, and adds a nickName as well when modifyNickName is true and the key
   * is sex. Example: key sex, value F, flag true sends sex plus one nickName literal; value M
   * picks the other literal; any other value, including the literal tested first, adds nothing.
   */
  @Override
  public Observable<BaseResponse<String>> doModifyAvatar(String avatar, String key, String value, boolean modifyNickName) {
    final JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty(key, value);
    if(modifyNickName && TextUtils.equals("sex", key)) {
      // TextUtils.equals treats null against a literal as unequal, so a null value passes this
      // test but matches neither F nor M and adds no nickName.
      if(!TextUtils.equals(value, "\u672a\u77e5")) {
        if(TextUtils.equals("F", value)) {
          jsonObject.addProperty("nickName", "\u5973\u5b9d\u5b9d");
        }
        else if(TextUtils.equals("M", value)) {
          jsonObject.addProperty("nickName", "\u7537\u5b9d\u5b9d");
        }
      }
    }
    final String jsonTag = jsonObject.toString();
    final RequestBody requestBody =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonTag);

    return RetrofitUtils.getDefaultApi()
        .modifyAvatar(avatar,requestBody)
        .compose(RxUtils.io_main());
  }


  /**
   * The caller owns the JsonObject's keys, and it is sent as-is with media type application/json,
   * without the charset parameter used by the other two methods.
   */
  @Override
  public Observable<BaseResponse<String>> modifyBabyInfo(String babyId, JsonObject jsonObject) {
    String jsonTag = jsonObject.toString();
    RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), jsonTag);

    return RetrofitUtils.getDefaultApi()
        .modifyAvatar(babyId, requestBody)
        .compose(RxUtils.io_main());
  }
}
