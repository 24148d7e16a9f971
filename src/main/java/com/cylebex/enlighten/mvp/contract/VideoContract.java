/*
 * Declares fetching video banners as a list of DeprecatedBannerInfo that is delivered to the view.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.DeprecatedBannerInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface VideoContract {

    interface View extends BaseView {

        void getVideoBannerSuccess(List<DeprecatedBannerInfo> bannerInfos);


    }

    interface Model extends BaseModel {

        /**
         * The payload is the list itself, with no map around it.
         */
        Observable<BaseResponse<List<DeprecatedBannerInfo>>> doGetVideoBanner(String bannerType);

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Takes no banner type, although doGetVideoBanner needs one, so the implementation has to
         * supply it.
         */
        Subscription getVideoBanner();
    }
}
