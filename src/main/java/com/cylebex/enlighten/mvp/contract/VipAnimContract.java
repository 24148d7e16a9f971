/*
 * Declares the VIP animation page's two loads, a banner list and an album category listing, each a
 * presenter call that returns a Subscription over a model Observable.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.VipAnimCategoryInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

public interface VipAnimContract {
    public interface View extends BaseView {

        void getVipAnimBannerSuccess(List<CommonBannerInfo> bannerInfos);

        void getAnimAlbumListSuccess(VipAnimCategoryInfo vipAnimCategoryInfo);

    }

    public interface Model extends BaseModel {

        /**
         * The payload maps String keys to banner lists, but the view takes one list, so a single
         * list has to be picked from the map.
         */
        Observable<BaseResponse<Map<String, List<CommonBannerInfo>>>> doGetVipAnimBanner(String bannerType);

        Observable<BaseResponse<VipAnimCategoryInfo>> doGetAnimAlbumList();

    }

    public interface Presenter extends BasePresenter<VipAnimContract.View> {

        Subscription getVipAnimBanner();
        Subscription getAnimAlbumList();

    }
}
