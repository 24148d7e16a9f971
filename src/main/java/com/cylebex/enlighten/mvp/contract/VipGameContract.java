package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.bean.vip.GameGalleryResp;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * Presenter calls return a cancellable Subscription.
 */
public interface VipGameContract {

    interface Model extends BaseModel {
        /**
         * Returns GameGalleryResp directly, without BaseResponse.
         */
        Observable<GameGalleryResp> doGePageData();
    }

    interface View extends BaseView {
        /**
         * list is untyped Object items.
         */
        void refreshPage(List<Object> list, boolean hasMoreAd, String bgUrl);
    }

    interface Presenter extends BasePresenter<View> {
        Subscription getPageData();

    }
}
