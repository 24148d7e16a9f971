/*
 * Loads the data for the second main screen. Each method subscribes to one request on a Main2Model
 * that this presenter creates itself, forwards the result to the attached view and returns the
 * Subscription so the caller can cancel it. Most requests use CommonObserver and pass only
 * successful data on. getHomePageInfo uses a plain Observer so it can end the view's refresh both
 * on completion and on error. A failed user-rights request is announced on the EventBus instead of
 * to the view.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.bean.HomeLessonInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.UserRightsInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.Main2Contract;
import com.cylebex.enlighten.mvp.model.Main2Model;
import com.cylebex.enlighten.view.HomePageInfo;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.Subscription;

public class Main2Presenter implements Main2Contract.Presenter {

    private Main2Contract.View   view;
    /**
     * Created directly rather than injected, so each presenter owns a separate model instance.
     */
    private Main2Contract.Model model = new Main2Model();

    @Override
    public Subscription getLessons() {
        return model.doGetLessons().subscribe(new CommonObserver<BaseResponse<HomeLessonInfo>>() {
            @Override
            protected void onFail(ApiException ignore) {

            }

            @Override
            protected void onSuccess(BaseResponse<HomeLessonInfo> response) {
                // Requires an attached view when the response arrives, since view is used without
                // a null check.
                view.dealLessonInfo(response.data);
            }
        });
    }

    @Override
    public Subscription getBuyershow(int num) {
        return model.doGetBuyershow(num).subscribe(new CommonObserver<BaseResponse<GuessYouLikeInfo>>() {
            @Override
            protected void onFail(ApiException e) {

            }

            @Override
            protected void onSuccess(BaseResponse<GuessYouLikeInfo> response) {
                // Null data is dropped, so dealBuyershow only ever receives a non-null
                // GuessYouLikeInfo.
                if (response.data != null) {
                    view.dealBuyershow(response.data);
                }
            }
        });
    }

    @Override
    public Subscription getNewUserRights() {
        return model.doGetNewUserRightsInfo().subscribe(new CommonObserver<BaseResponse<UserRightsInfo>>() {
            @Override
            protected void onFail(ApiException e) {
                // Posts a MessageEvent carrying 44 on the default EventBus, so whatever subscribes
                // to that event handles the failure, not this view.
                EventBus.getDefault().post(new MessageEvent(44));
            }

            @Override
            protected void onSuccess(BaseResponse<UserRightsInfo> response) {
                view.dealNewUserRights(response.data);
            }
        });
    }

    public Subscription getHomePageInfo() {
        return model.doGetHomePageInfo().subscribe(new Observer<HomePageInfo>() {
            @Override
            public void onCompleted() {
                view.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                // Only an ApiException carries the msg and code that showError needs; other errors
                // skip showError but still end the refresh.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    view.showError(apiException.msg, apiException.code);
                }
                // Needed here as well as in onCompleted because, under RxJava rules, a stream that
                // errors never calls onCompleted.
                view.finishRefresh();
            }

            @Override
            public void onNext(HomePageInfo homePageInfo) {
                handleHomePageInfo(homePageInfo);
            }

            public void handleHomePageInfo(HomePageInfo homePageInfo) {
                view.dealHomePageInfo(homePageInfo);
            }
        });
    }

    @Override
    public void attachView(Main2Contract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
