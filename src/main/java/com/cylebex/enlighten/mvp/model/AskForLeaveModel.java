/*
 * Builds a leave-request JSON body from the caller's fields and sends it through the default API's
 * takeOff call. The result comes back as an Observable composed with RxUtils.io_main. The model
 * keeps no state, and each call creates a fresh JsonObject and RequestBody.
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.mvp.contract.AskForLeaveContract;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class AskForLeaveModel implements AskForLeaveContract.Model {
  /**
   * The constructor needs no dependencies and does no work, so the injector can create the model
   * directly.
   */
  @Inject
  public AskForLeaveModel() {
  }

  @Override
  public Observable<BaseResponse> takeOff(String applyReason, String remark, String attendanceId,
                                          String babyId, String date, String endTime,
                                          String center,
                                          String babyNickName, String babyRealName,
                                          String babyGender, String startTime, String centerCode,
                                          String courseCode, String centerName) {
    // Gson's addProperty stores a null String as JSON null instead of skipping it, so every key
    // added below is present in the body even when its argument is null.
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("applyReason", applyReason);
    jsonObject.addProperty("remark", remark);
    jsonObject.addProperty("babyId", babyId);
    jsonObject.addProperty("attendanceId", attendanceId);
    jsonObject.addProperty("date", date);
    jsonObject.addProperty("endTime", endTime);
    jsonObject.addProperty("babyNickName", babyNickName);
    jsonObject.addProperty("babyRealName", babyRealName);
    jsonObject.addProperty("startTime", startTime);
    jsonObject.addProperty("centerName", centerCode);
    jsonObject.addProperty("courseCode", courseCode);
    jsonObject.addProperty("centerId", centerName);
    jsonObject.addProperty("babyGender", babyGender);
    // The serialized JSON text is wrapped by the shared RequestBodyUtilKt.toRequestBody helper,
    // unlike BabyModel, which sets its media type inline.
    RequestBody requestBody = RequestBodyUtilKt.toRequestBody(jsonObject.toString());

    return RetrofitUtils.getDefaultApi()
        .takeOff(requestBody)
        .compose(RxUtils.io_main());
  }
}
