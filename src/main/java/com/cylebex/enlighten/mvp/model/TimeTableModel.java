/*
 * Gathers the timetable screen's network calls: center list, reserved and per-center courses,
 * sign-in and leave checks, pass info, notices, feedback and admission state. Each method builds
 * its request, either from plain parameters or from a JSON body made with Gson, and returns the
 * default API's Observable composed with RxUtils.io_main(). doQueryPassInfo is the only chained
 * call: it first loads the center list and then feeds every center's value into the pass-info
 * query. The model holds no fields, so every call is independent of the others.
 */
package com.cylebex.enlighten.mvp.model;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.AdmissionInfo;
import com.cylebex.enlighten.bean.CenterInfo;
import com.cylebex.enlighten.bean.CheckSignStateInfo;
import com.cylebex.enlighten.bean.CourseInfo;
import com.cylebex.enlighten.bean.DateExistInfo;
import com.cylebex.enlighten.bean.LessonSafeGuardInfo;
import com.cylebex.enlighten.bean.OfflineCourseBanner;
import com.cylebex.enlighten.bean.PassInfo;
import com.cylebex.enlighten.bean.ReserveCourseInfo;
import com.cylebex.enlighten.bean.SignPayStateInfo;
import com.cylebex.enlighten.mvp.contract.TimeTableContract;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TimeTableModel implements TimeTableContract.Model {

    @Inject
    public TimeTableModel() {
        // Construction relies on MainApplication's base component being ready.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<List<CenterInfo>>> doGetCenterList() {
        return RetrofitUtils.getDefaultApi()
                .getCenterList()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<List<ReserveCourseInfo>>> doGetReserveCourse(String date) {
        // The date string is passed through untouched; no parsing or checking happens here.
        return RetrofitUtils.getDefaultApi()
                .getReserveCourse(date)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<List<CourseInfo>>> doGetCenterCourse(String centerId, String date) {
        return RetrofitUtils.getDefaultApi()
                .getCenterCourse(centerId, date)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<LessonSafeGuardInfo>> doGetLessonSafeguard() {
        return RetrofitUtils.getDefaultApi()
                .getLessonSafeguard()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<CheckSignStateInfo>> doCheckSignState(String attendanceId,
                                                                         String babyId,
                                                                         String courseEndTime,
                                                                         String babyNickName,
                                                                         String babyRealName,
                                                                         String courseStartTime,
                                                                         String centerName,
                                                                         String courseCode,
                                                                         String centerId,
                                                                         String babyGender) {
        // The arguments are handed on in a different order from the parameter list. babyId goes
        // before attendanceId, the names come next, then centerId, centerName and courseCode, and
        // the two course times sit just before babyGender. Changing either list without the other
        // would put values in the wrong slots.
        return RetrofitUtils.getDefaultApi()
                .checkSignState(babyId,
                        attendanceId,
                        babyNickName,
                        babyRealName,
                        centerId,
                        centerName,
                        courseCode,
                        courseEndTime,
                        courseStartTime,
                        babyGender)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<SignPayStateInfo>> doCheckSignPayState(String courseSignId) {
        // The literal "sf" is always sent as the first argument; only courseSignId comes from the
        // caller.
        return RetrofitUtils.getDefaultApi()
                .checkSignPayState("sf", courseSignId)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<OfflineCourseBanner>> doGetClubNotice() {
        return RetrofitUtils.getDefaultApi()
                .getClubNotice()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<List<DateExistInfo>>> doGetDateExist(String month, String homeSchoolId) {
        return RetrofitUtils.getDefaultApi()
                .getDateExist(month, homeSchoolId)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<PassInfo>> doQueryPassInfo() {
        // getCenterList runs first, and observeOn(Schedulers.io()) moves the flatMap, and with it
        // the building of the second request, onto the io scheduler. The closing compose applies
        // the same transformer as the other calls to the combined stream, so an error from either
        // request reaches the one subscriber.
        return RetrofitUtils.getDefaultApi()
                .getCenterList()
                .observeOn(Schedulers.io())
                .flatMap(TimeTableModel::queryPassInfoByCenters)
                .compose(RxUtils.io_main());
    }

    /**
     * Turns the center list reply into the pass-info request by adding each center's value to a
     * JSON array under "centerIds". For centers with values a and b the body is
     * {"centerIds":[a,b]}, and an empty list gives {"centerIds":[]}. A null data list makes the
     * for-each throw, which flatMap delivers as an error. The returned Observable gets no
     * transformer here; scheduling comes from doQueryPassInfo.
     */
    private static Observable queryPassInfoByCenters(BaseResponse<List<CenterInfo>> baseResponse) {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        //noinspection Convert2streamapi
        for (CenterInfo centerInfo : baseResponse.data) {
            jsonArray.add(centerInfo.value);
        }
        jsonObject.add("centerIds", jsonArray);
        // The body is created directly with an explicit JSON UTF-8 media type instead of through
        // RequestBodyUtilKt.toRequestBody.
        RequestBody requestBody = RequestBody.create(MediaType
                .parse("application/json; charset=utf-8"), jsonObject.toString());
        return RetrofitUtils.getDefaultApi().queryPassInfo(requestBody);
    }

    @Override
    public Observable<BaseResponse<String>> doCourseSignInNew(String[] sensorsData,
                                                              String babyId,
                                                              String courseSignId,
                                                              String courseEndTime,
                                                              String babyNickName,
                                                              String babyRealName,
                                                              String courseStartTime,
                                                              String centerName,
                                                              String courseCode,
                                                              String centerId,
                                                              String babyGender) {
        // The JSON keys differ from the parameter names: courseSignId is sent as "attendanceId",
        // and the course times as "startTime" and "endTime".
        JsonObject jsonObject = new JsonObject();
        // sensorsData adds one extra key-value pair only when it has exactly two entries and a key
        // that is neither null nor empty. For example {"k","v"} adds "k":"v", while null, a
        // one-item array or an empty key adds nothing. It is written first, so a key equal to a
        // fixed name below, such as "babyId", is overwritten by the later addProperty.
        if (sensorsData != null && sensorsData.length == 2 && !TextUtils.isEmpty(sensorsData[0])) {
            jsonObject.addProperty(sensorsData[0], sensorsData[1]);
        }
        jsonObject.addProperty("babyId", babyId);
        jsonObject.addProperty("attendanceId", courseSignId);
        jsonObject.addProperty("endTime", courseEndTime);
        jsonObject.addProperty("babyNickName", babyNickName);
        jsonObject.addProperty("babyRealName", babyRealName);
        jsonObject.addProperty("startTime", courseStartTime);
        jsonObject.addProperty("centerName", centerName);
        jsonObject.addProperty("courseCode", courseCode);
        jsonObject.addProperty("centerId", centerId);
        jsonObject.addProperty("babyGender", babyGender);
        RequestBody body = RequestBodyUtilKt.toRequestBody(jsonObject.toString());
        return RetrofitUtils.getDefaultApi().courseSignInNew(body).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse> signInCheck(String attendanceId, String babyId) {
        // Sends attendanceId and babyId as a JSON body, and the reply is typed only as a raw
        // BaseResponse.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("attendanceId", attendanceId);
        jsonObject.addProperty("babyId", babyId);
        RequestBody body = RequestBodyUtilKt.toRequestBody(jsonObject.toString());
        return RetrofitUtils.getDefaultApi()
                .signInCheck(body)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<TakeOffCheckInfo>> takeOffCheck(String attendanceId, String centerId) {
        // Builds the same kind of two-field body as signInCheck, but keyed by attendanceId and
        // centerId. The reply data is parsed into TakeOffCheckInfo.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("attendanceId", attendanceId);
        jsonObject.addProperty("centerId", centerId);
        RequestBody body = RequestBodyUtilKt.toRequestBody(jsonObject.toString());
        return RetrofitUtils.getDefaultApi()
                .takeOffCheck(body)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<Boolean>> queryHasUnreadFeedback() {
        return RetrofitUtils.getDefaultApi()
                .queryHasUnreadFeedback()
                .compose(RxUtils.io_main());
    }

    /**
     * Takes no arguments and reads the reply only as a raw BaseResponse; getAdmissionInfo below
     * fetches the typed AdmissionInfo separately.
     */
    @Override
    public Observable<BaseResponse> doAdmission() {
        return RetrofitUtils.getDefaultApi()
                .doAdmission()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<AdmissionInfo>> getAdmissionInfo() {
        return RetrofitUtils.getDefaultApi()
                .getAdmissionInfo()
                .compose(RxUtils.io_main());
    }
}
