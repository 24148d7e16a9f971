/*
 * Network-facing model for course rating: it loads banners, an existing rating and attendance
 * detail, submits a new rating as JSON, and uploads images in parallel, each call on the default
 * Retrofit API.
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.AttendenceDetail;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.CourseRatingInfo;
import com.cylebex.enlighten.model.UploadImgResultInfo;
import com.cylebex.enlighten.mvp.contract.CourseRatingContract;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class CourseRatingModel implements CourseRatingContract.Model {

  @Override
  public Observable<BaseResponse<Map<String, List<CommonBannerInfo>>>> doGetBanner(String bannerType) {
    return RetrofitUtils.getDefaultApi()
            .getBanners(RequestBodyUtilKt.toBannersRequestBody(bannerType))
            .compose(RxUtils.io_main());
  }

  @Override
  public Observable<BaseResponse<CourseRatingInfo>> doGetCourseRating(String lessonId) {
    return RetrofitUtils.getDefaultApi().getCourseEvaluate(lessonId)
            .compose(RxUtils.io_main());
  }

  @Override
  public Observable<BaseResponse<AttendenceDetail>> doGetLessonId(String courseId, String lessonId) {
    return RetrofitUtils.getDefaultApi().getMateAttendenceDetail(courseId, lessonId)
        .compose(RxUtils.io_main());
  }

  /**
   * Copies ten fields of info into a flat JSON object; addProperty only accepts scalar values, so
   * imgs and tags go out as single values rather than arrays, e.g. lessonId "L1" appears as
   * "lessonId":"L1".
   */
  @Override
  public Observable<BaseResponse<String>> doSubmitCourseRating(CourseRatingInfo info) {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("lessonId", info.lessonId);
    jsonObject.addProperty("teachScore", info.teachScore);
    jsonObject.addProperty("serviceScore", info.serviceScore);
    jsonObject.addProperty("envScore", info.envScore);
    jsonObject.addProperty("content", info.content);
    jsonObject.addProperty("anonymity", info.anonymity);
    jsonObject.addProperty("attendanceId", info.attendanceId);
    jsonObject.addProperty("courseId", info.courseId);
    jsonObject.addProperty("imgs", info.imgs);
    jsonObject.addProperty("tags", info.tags);
    RequestBody body = RequestBodyUtilKt.toRequestBody(jsonObject.toString());
    return RetrofitUtils.getDefaultApi().submitCourseEvaluate(body)
        .compose(RxUtils.io_main());
  }

  /**
   * Builds one multipart upload per path and merges them, so responses arrive in completion order,
   * not list order, and one failed upload ends the stream with an error. An empty list yields a
   * stream that completes with no items.
   */
  @Override
  public Observable<BaseResponse<UploadImgResultInfo>> doUploadImg(List<String> list) {
    List<Observable<BaseResponse<UploadImgResultInfo>>> mergeList = new ArrayList<>();
    for (String path : list) {
      File file = new File(path);
      RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
      // Each part uses form field "file" and the file's own name, e.g. /sdcard/a.jpg becomes a
      // part named file with filename a.jpg.
      MultipartBody.Part single = MultipartBody.Part.createFormData("file", file.getName(), body);
      mergeList.add(RetrofitUtils.getDefaultApi().rrpUploadImg(single));
    }
    return Observable.merge(mergeList)
        .compose(RxUtils.io_main());
  }
}
