/*
 * Sets a PIN and signs a baby in to a scheduled course. Both methods build a Gson JsonObject and
 * convert it with RequestBodyUtilKt.toRequestBody. They then call the default Retrofit API and
 * compose the Observable with RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.mvp.contract.SecurityDigitalPinContract;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class SecurityDigitalPinModel implements SecurityDigitalPinContract.Model{

    /**
     * Construction requests member injection from the application's base component.
     */
    @Inject
    public SecurityDigitalPinModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<String>> doSetPinCode(String pinCode) {
        JsonObject object = new JsonObject();
        // The body is {"passString": pin}, matching what doVerifyPinCode in SecurityAuthModel
        // sends.
        object.addProperty("passString", pinCode);
        RequestBody requestBody = RequestBodyUtilKt.toRequestBody(object.toString());
        return RetrofitUtils.getDefaultApi().setPinCode(requestBody)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> doSignCourse(String[] extraInfo, String babyId, String courseScheduleId, String endTime, String classRoomName, String babyNickName, String babyRealName, String startTime, String centerName, String courseCode, String centerId, String babyGender, String courseTheme) {
        JsonObject object = new JsonObject();
        // The optional extra pair is used only when the array has exactly two entries: element 0
        // becomes the key and element 1 its value, so {"k","v"} adds "k":"v". Arrays of length 1
        // or 3 are ignored. Because the pair is added first, a fixed field below with the same key
        // replaces its value.
        if(extraInfo != null && extraInfo.length == 2) {
            object.addProperty(extraInfo[0], extraInfo[1]);
        }
        object.addProperty("babyId",babyId);
        // The schedule id goes out under the name "attendanceId".
        object.addProperty("attendanceId", courseScheduleId);
        object.addProperty("endTime", endTime);
        object.addProperty("classRoomName", classRoomName);
        object.addProperty("babyNickName", babyNickName);
        object.addProperty("babyRealName", babyRealName);
        object.addProperty("startTime", startTime);
        object.addProperty("centerName", centerName);
        object.addProperty("courseCode", courseCode);
        object.addProperty("centerId", centerId);
        object.addProperty("babyGender", babyGender);
        object.addProperty("courseTheme", courseTheme);

        RequestBody requestBody = RequestBodyUtilKt.toRequestBody(object.toString());
        return RetrofitUtils.getDefaultApi().courseSignInNew(requestBody)
                .compose(RxUtils.io_main());
    }
}
