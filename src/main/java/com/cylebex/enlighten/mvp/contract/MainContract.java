/*
 * Defines the MVP roles for the main home page: course data, a score banner, paged guess-you-like
 * items, a VIP lesson background, VIP card claiming and two kinds of banner. Presenter methods
 * return Subscriptions while view callbacks receive unwrapped data. getGuessYouLikeFail is the
 * only failure callback, and it carries an error code.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.CommonBannerInfo;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.bean.HomeScoreBannerInfo;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.model.HomeVipLessonInfo;
import com.cylebex.enlighten.bean.MainCourseInfo;
import com.cylebex.enlighten.model.VipCardReceiveInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface MainContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<MainCourseInfo>> doGetMainCourse();

        Observable<BaseResponse<HomeScoreBannerInfo>> doGetHomeScoreBanner();

        Observable<BaseResponse<GuessYouLikeInfo>> doGetGuessYouLike(int page);

        /**
         * Only the model takes a banner type; the presenter's getInviteBanner accepts none, and
         * the view's getInviteBanner receives the same HomeVipGalleryBannerInfo list type.
         */
        Observable<BaseResponse<List<HomeVipGalleryBannerInfo>>> doGetCourseBanner(String bannerType);

        Observable<BaseResponse<HomeVipLessonInfo>> doGetHomeVipLessonBg();

        Observable<BaseResponse<VipCardReceiveInfo>> getVipCardReceiveInfo();

        /**
         * Uses a raw BaseResponse, so no typed body comes back; the view's receiveVipSuccess
         * likewise takes no arguments.
         */
        Observable<BaseResponse> receiveVip(String vipCode);

        /**
         * Like doGetCourseBanner, the type string comes from the model side, since the presenter's
         * getMallBanner takes none.
         */
        Observable<BaseResponse<List<CommonBannerInfo>>> doGetCommonBanner(String btype);
    }

    interface View extends BaseView {
        /**
         * The isRefresh flag lets one callback serve both a first load and a refresh, although
         * getMainCourse itself takes no such flag.
         */
        void getCourseSuccess(MainCourseInfo mainCourseInfo, boolean isRefresh);

        void getHomeScoreBannerSuccess(HomeScoreBannerInfo homeScoreBannerInfo);

        void getGuessYouLikeSuccess(GuessYouLikeInfo guessYouLikeInfo);

        void getGuessYouLikeFail(String errorCode);

        void getHomeVipLessonBgSuccess(HomeVipLessonInfo info);

        void getInviteBanner(List<HomeVipGalleryBannerInfo> banners);

        void getVipCardReceiveInfo(VipCardReceiveInfo info);

        void receiveVipSuccess();

        void getMallBanner(List<CommonBannerInfo> banners);
    }

    interface Presenter extends BasePresenter<View> {
        Subscription getMainCourse();

        Subscription getHomeScoreBanner();

        Subscription getGuessYouLike(int page);

        Subscription getInviteBanner();

        Subscription getHomeVipLessonBg();

        Subscription getVipCardReceiveInfo();

        Subscription receiveVip(String vipCode);

        Subscription getMallBanner();
    }
}
