/*
 * Client-side access to four lesson-detail endpoints of the default Retrofit API. Two methods pack
 * their string arguments into a JSON object and send it as a UTF-8 JSON request body. The other
 * two pass their argument, or nothing, straight to the API. Every method returns the API
 * Observable composed with RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.MrcExperienceInfo;
import com.cylebex.enlighten.bean.MrcExperienceLessonInfo;
import com.cylebex.enlighten.bean.mrc.MrcBookItem;
import com.cylebex.enlighten.mvp.contract.GetMrcLessonDetailContract;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class GetMrcLessonDetailModel implements GetMrcLessonDetailContract.Model {

  @Inject
  public GetMrcLessonDetailModel() {
    // Runs on every construction, so MainApplication must be initialised before a model is
    // created.
    MainApplication.getInstance().getBaseComponent().inject(this);
  }

  @Override
  public Observable<BaseResponse<MrcExperienceLessonInfo>> addExperienceList(String lessonId) {
    final JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("lessonId", lessonId);
    final String text = jsonObject.toString();
    // For lessonId "12" the body text is {"lessonId":"12"}.
    final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), text);
    return RetrofitUtils.getDefaultApi().addExperienceList(body).compose(RxUtils.io_main());
  }

  @Override
  public Observable<BaseResponse> operateForBookShelf(String bookId, String type) {
    final JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("id", bookId);
    // Both values go as JSON strings: bookId "7" and type "1" give {"id":"7","type":"1"}.
    jsonObject.addProperty("type", type);
    final String text = jsonObject.toString();
    final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), text);
    return RetrofitUtils.getDefaultApi().operateMrcBookShelf(body).compose(RxUtils.io_main());
  }

  @Override
  public Observable<BaseResponse<MrcExperienceInfo>> getMrcExperienceInfo() {
    return RetrofitUtils.getDefaultApi().getMrcExperienceInfo().compose(RxUtils.io_main());
  }

  @Override
  public Observable<BaseResponse<MrcBookItem>> getMrcLessonDetail(String bookId) {
    // bookId is handed to the API as is, and no body is built.
    return RetrofitUtils.getDefaultApi().getMrcLessonDetail(bookId).compose(RxUtils.io_main());
  }
}
