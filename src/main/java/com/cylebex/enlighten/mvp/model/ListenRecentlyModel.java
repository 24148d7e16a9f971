/*
 * Reads and reports the recently listened lesson history through the default Retrofit API.
 * getMrcLessonHistory fetches a list of MrcBookItem, and reportLessonHistory posts a JSON body.
 * Both results are composed with RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.mrc.MrcBookItem;
import com.cylebex.enlighten.mvp.contract.ListenRecentlyContract;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ListenRecentlyModel implements ListenRecentlyContract.Model {

  @Inject
  public ListenRecentlyModel() {
    MainApplication.getInstance().getBaseComponent().inject(this);
  }

  @Override
  public Observable<BaseResponse> reportLessonHistory(String bookId, String lessonId) {
    final JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("id", bookId);
    // The lessonId argument is stored under the type key, so bookId "8" and lessonId "21" produce
    // {"id":"8","type":"21"}.
    jsonObject.addProperty("type", lessonId);
    final String text = jsonObject.toString();
    final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), text);
    // The response is a raw BaseResponse with no payload type.
    return RetrofitUtils.getDefaultApi().reportMrcLessonHistory(body).compose(RxUtils.io_main());
  }

  @Override
  public Observable<BaseResponse<List<MrcBookItem>>> getMrcLessonHistory() {
    return RetrofitUtils.getDefaultApi().getMrcLessonHistory().compose(RxUtils.io_main());
  }
}
