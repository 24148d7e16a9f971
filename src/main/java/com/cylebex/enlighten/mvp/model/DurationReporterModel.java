/*
 * Sends playback reports to the server: two methods post a caller-built JSON string unchanged, and
 * reportTimePos builds its own JSON from a lesson, resource, position and play rate. Each result
 * comes back as an Observable from the default Retrofit API passed through RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.ReadingTimeData;
import com.cylebex.enlighten.bean.mrc.PunchResponseInfo;
import com.cylebex.enlighten.mvp.contract.DurationReporterConstract;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class DurationReporterModel implements DurationReporterConstract.Model {

    /**
     * Injects itself via MainApplication's base component, which must already exist.
     */
    @Inject
    public DurationReporterModel() {
        MainApplication.getInstance()
                .getBaseComponent()
                .inject(this);
    }

    /**
     * body must already be JSON; it is wrapped as-is with a UTF-8 JSON media type and not checked.
     */
    @Override
    public Observable<BaseResponse<PunchResponseInfo>> reportAudioDuration(String body) {
        RequestBody audioBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                body);
        return RetrofitUtils.getDefaultApi()
                .reportAudioDuration(audioBody)
                .compose(RxUtils.io_main());
    }

    /**
     * Same wrapping as reportAudioDuration but posts to a different endpoint and yields
     * ReadingTimeData.
     */
    @Override
    public Observable<BaseResponse<ReadingTimeData>> reportAudioDurationWithoutCondition(String body) {
        RequestBody audioBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                body);
        return RetrofitUtils.getDefaultApi()
                .reportAudioDurationWithoutCondition(audioBody)
                .compose(RxUtils.io_main());
    }

    /**
     * timePos goes out under the key playTime; e.g. ("L1", "R2", 1500, 1.5f) posts
     * {"lessonId":"L1","resourceId":"R2","playTime":1500,"playRate":1.5}.
     */
    @Override
    public Observable<BaseResponse> reportTimePos(String lessonId,
                                                  String resourceId, long timePos, float playRate) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("lessonId", lessonId);
        jsonObject.addProperty("resourceId", resourceId);
        jsonObject.addProperty("playTime", timePos);
        jsonObject.addProperty("playRate", playRate);
        String json = jsonObject.toString();
        RequestBody audioBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        return RetrofitUtils.getDefaultApi()
                .mrcLessonPlay(audioBody)
                .compose(RxUtils.io_main());
    }
}
