/*
 * Supplies the data for a home page: lessons, a paged list of user posts, view-count uploads,
 * new-user rights, and a combined home page snapshot. Most methods are single default-API calls
 * composed with RxUtils.io_main(). doGetBuyershow adds a map step that fills in missing data.
 * doGetHomePageInfo zips four requests into one HomePageInfo, saves it through Preferences, and
 * returns the stored copy on most errors.
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.bean.HomeGalleryInfo;
import com.cylebex.enlighten.bean.HomeLessonInfo;
import com.cylebex.enlighten.model.HomeQuickEntryInfo;
import com.cylebex.enlighten.model.HomeReadingInfo;
import com.cylebex.enlighten.bean.UserRightsInfo;
import com.cylebex.enlighten.mvp.contract.Main2Contract;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.HomePageInfo;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class Main2Model implements Main2Contract.Model {

    @Inject
    public Main2Model() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<HomeLessonInfo>> doGetLessons() {
        return RetrofitUtils.getDefaultApi()
                .getHomeLessons()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<GuessYouLikeInfo>> doGetBuyershow(int page) {
        // Requests the "home" list with 20 in the second argument, where
        // MainModel.doGetGuessYouLike passes 10. The last three arguments are left null.
        return RetrofitUtils.getDefaultApi()
                .getUgcBuyershow("home", 20, page, null, null, null)
                .compose(RxUtils.io_main())
                .map(guessYouLikeInfoBaseResponse -> {
                    // Normalizes the response so subscribers get neither a null data object nor a
                    // null list. A missing data becomes an empty GuessYouLikeInfo, and a missing
                    // list becomes an empty ArrayList.
                    if (guessYouLikeInfoBaseResponse.data == null) {
                        guessYouLikeInfoBaseResponse.data = new GuessYouLikeInfo();
                    }
                    if (guessYouLikeInfoBaseResponse.data.data == null) {
                        guessYouLikeInfoBaseResponse.data.data = new ArrayList<>();
                    }
                    // count is overwritten with the list size whatever the server sent. A null
                    // list gives count 0, and a five-item list gives count 5.
                    guessYouLikeInfoBaseResponse.data.count = guessYouLikeInfoBaseResponse.data.data.size();
                    return guessYouLikeInfoBaseResponse;
                });
    }

    @Override
    public Observable<BaseResponse<String>> doUploadViewCount(String viewId, String keyWord) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", viewId);
        jsonObject.addProperty("type", keyWord);

        String json = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return RetrofitUtils.getDefaultApi()
                .uploadViewCount(body)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<UserRightsInfo>> doGetNewUserRightsInfo() {
        return RetrofitUtils.getDefaultApi()
                .getNewUserRights()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<HomePageInfo> doGetHomePageInfo() {
        Observable<BaseResponse<HomeQuickEntryInfo>> quickEntryObservable = RetrofitUtils.getDefaultApi()
                .getHomeQuickEntry();

        Observable<BaseResponse<HomeGalleryInfo>> galleryInfoObservable = RetrofitUtils.getDefaultApi()
                .getHomeGalleryInfo();

        Observable<BaseResponse<HomeLessonInfo>> lessonInfoObservable = RetrofitUtils.getDefaultApi()
                .getHomeLessons();

        Observable<BaseResponse<HomeReadingInfo>> readingInfoObservable = RetrofitUtils.getDefaultApi()
                .getHomeMrcInfo();

        // zip emits only once all four requests have each emitted, and it combines them into one
        // HomePageInfo. If any one request fails, the whole zip fails and control passes to
        // onErrorResumeNext below.
        return Observable
                .zip(quickEntryObservable, galleryInfoObservable, lessonInfoObservable, readingInfoObservable, (quickEntryInfo, galleryInfo, lessonInfo, readingInfo) -> {
                    HomePageInfo homePageInfo = new HomePageInfo();
                    // Each field is copied from its response's data as is, so a null data stays
                    // null in both the emitted and the saved snapshot.
                    homePageInfo.quickEntryInfo = quickEntryInfo.data;
                    homePageInfo.galleryInfo = galleryInfo.data;
                    homePageInfo.lessonInfo = lessonInfo.data;
                    homePageInfo.readingInfo = readingInfo.data;
                    Preferences.saveHomePageData(homePageInfo);
                    return homePageInfo;
                })
                .onErrorResumeNext(error -> {
                    if(error instanceof ApiException){
                        ApiException exception = ((ApiException) error);
                        // ApiException codes 401 and 402 are passed on as errors. Any other
                        // ApiException code, and any other kind of error, falls through to the
                        // stored copy.
                        if(exception.code==402||exception.code==401){
                            return Observable.error(exception);
                        }
                    }
                    // Emits whatever Preferences.getHomePageData() returns in place of fresh data,
                    // for example after a network failure.
                    return Observable.just(Preferences.getHomePageData());
                })
                .compose(RxUtils.io_main());
    }
}
