/*
 * Wraps three book-detail endpoints of the default Retrofit API, each composed with
 * RxUtils.io_main(). Only getBookDetailInfo implements GetBookDetailInfoContract.Model.
 * doCloseGuide and doViews are extra public methods, so a caller needs the concrete
 * GetReadDetailInfoModel type to reach them.
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.BookDetailInfo;
import com.cylebex.enlighten.mvp.contract.GetBookDetailInfoContract;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class GetReadDetailInfoModel implements GetBookDetailInfoContract.Model {

  @Inject
  public GetReadDetailInfoModel() {
    MainApplication.getInstance().getBaseComponent().inject(this);
  }

  @Override
  public Observable<BaseResponse<BookDetailInfo>> getBookDetailInfo(String bookId) {
    return RetrofitUtils.getDefaultApi().getBookDetailInfo(bookId).compose(RxUtils.io_main());
  }

  /**
   * Takes no input and sends no body; the response payload is typed as a String.
   */
  public Observable<BaseResponse<String>> doCloseGuide() {
    return RetrofitUtils.getDefaultApi().closeBookDetailGuide().compose(RxUtils.io_main());
  }

  public Observable<BaseResponse<String>> doViews(String id, String type) {
    final JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("id", id);
    jsonObject.addProperty("type", type);
    final String text = jsonObject.toString();
    // id "3" with type "2" is sent as the UTF-8 JSON text {"id":"3","type":"2"}.
    final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), text);
    return RetrofitUtils.getDefaultApi().views(body).compose(RxUtils.io_main());
  }
}
