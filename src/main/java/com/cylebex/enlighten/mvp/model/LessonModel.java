/*
 * Groups the lesson endpoints of the default Retrofit API behind LessonContract.Model: lesson menu
 * and detail, the red-dot markers, clocking in, renewing by score and share info. Each method
 * makes one API call and composes the returned Observable with RxUtils.io_main(). Only
 * doLessonRedDot builds a request body.
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.LessonDetailInfo;
import com.cylebex.enlighten.bean.LessonMainInfo;
import com.cylebex.enlighten.bean.LessonShareInfo;
import com.cylebex.enlighten.bean.PunchClockInfo;
import com.cylebex.enlighten.bean.RedDotInfo;
import com.cylebex.enlighten.mvp.contract.LessonContract;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class LessonModel implements LessonContract.Model {

    @Inject
    public LessonModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    /**
     * 获取课程菜单接口
     */
    @Override
    public Observable<BaseResponse<LessonMainInfo>> doGetLessons() {
        return RetrofitUtils.getDefaultApi().getLessons().compose(RxUtils.io_main());

    }

    @Override
    public Observable<BaseResponse<LessonDetailInfo>> doGetLessonDetail(String lessonId) {
        return RetrofitUtils.getDefaultApi().getLessonDetail(lessonId).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> doLessonRedDot(String lessonId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("lessonId", lessonId);
        // Uses the RequestBodyUtilKt.toRequestBody helper rather than the inline
        // RequestBody.create seen in the other models; lessonId "5" gives the text
        // {"lessonId":"5"}.
        final RequestBody body = RequestBodyUtilKt.toRequestBody(jsonObject.toString());
        return RetrofitUtils.getDefaultApi().lessonRedDot(body).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<PunchClockInfo>> doPunchClock() {
        // No arguments are sent; the result carries a PunchClockInfo.
        return RetrofitUtils.getDefaultApi().punchTheClock()
                .compose((RxUtils.io_main()));
    }

    @Override
    public Observable<BaseResponse<RedDotInfo>> doGetRedDotCartoon(long id) {
        // The id is a long, unlike the String ids of the other methods, and is passed straight to
        // the API.
        return RetrofitUtils.getDefaultApi().getRedDotCartoon(id).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> doRenewLessonByScore() {
        // Maps to the API's renewMeCourseByScore call; the payload is typed as a String.
        return RetrofitUtils.getDefaultApi().renewMeCourseByScore().compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<LessonShareInfo>> getLessonShareInfo() {
        return RetrofitUtils.getDefaultApi().getLessonShare().compose(RxUtils.io_main());
    }
}
