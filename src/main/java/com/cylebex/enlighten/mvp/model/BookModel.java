/*
 * Wraps two default-API calls. doGetBookList fetches book data with no arguments, and doViews
 * posts an id and type as a JSON body to the views endpoint. Both return Observables composed with
 * RxUtils.io_main, and neither keeps state between calls.
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.BookDataInfo;
import com.cylebex.enlighten.mvp.contract.BookContract;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class BookModel implements BookContract.Model {

  /**
   * The constructor runs injection through MainApplication's base component, which must already be
   * available.
   */
  @Inject
  public BookModel() {
    MainApplication.getInstance().getBaseComponent().inject(this);
  }


  @Override
  public Observable<BaseResponse<BookDataInfo>> doGetBookList() {
    return RetrofitUtils.getDefaultApi().getBookList()
        .compose(RxUtils.io_main());
  }

  /**
   * A null id or type is still sent, as JSON null, because addProperty stores null as JsonNull.
   */
  public Observable<BaseResponse<String>> doViews(String id,String type) {
    final JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("id", id);
    jsonObject.addProperty("type", type);

    final String jsonTag = jsonObject.toString();
    final RequestBody requestBody =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonTag);

    return RetrofitUtils.getDefaultApi()
            .views(requestBody)
            .compose(RxUtils.io_main());
  }
}
