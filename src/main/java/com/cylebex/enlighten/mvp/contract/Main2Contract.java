/*
 * Defines the MVP roles for a home page that shows lessons, buyer shows and new-user rights. It is
 * a class rather than an interface, so its nested interfaces are marked public to be usable
 * outside the package.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.bean.HomeLessonInfo;
import com.cylebex.enlighten.bean.UserRightsInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;
import com.cylebex.enlighten.view.HomePageInfo;

import rx.Observable;
import rx.Subscription;

public class Main2Contract {
    public interface Model extends BaseModel {
        Observable<BaseResponse<HomeLessonInfo>> doGetLessons();

        /**
         * Emits HomePageInfo directly rather than inside a BaseResponse.
         */
        Observable<HomePageInfo> doGetHomePageInfo();

        /**
         * No presenter method mirrors this request or doGetHomePageInfo, though the view has
         * dealHomePageInfo.
         */
        Observable<BaseResponse<String>> doUploadViewCount(String tag, String objectId);

        /**
         * The page number is passed straight through from the presenter's getBuyershow.
         */
        Observable<BaseResponse<GuessYouLikeInfo>> doGetBuyershow(int page);

        Observable<BaseResponse<UserRightsInfo>> doGetNewUserRightsInfo();
    }

    public interface View extends BaseView {
        void dealHomePageInfo(HomePageInfo homePageInfo);

        void finishRefresh();

        void dealLessonInfo(HomeLessonInfo lessonInfo);

        void dealBuyershow(GuessYouLikeInfo guessYouLikeInfo);

        void dealNewUserRights(UserRightsInfo userRightsInfo);
    }

    public interface Presenter extends BasePresenter<View> {
        Subscription getLessons();

        Subscription getBuyershow(int page);

        Subscription getNewUserRights();
    }
}
