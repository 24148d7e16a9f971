package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.bean.gallery.ParentingGalleryResp;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface VipParentingContract {

    interface View extends BaseView {

        /**
         * items holds mixed types, hence List<Object>; isBanner and albumId come with each
         * refresh.
         */
        void refreshPage(List<Object> items, boolean isBanner, String albumId);
    }

    interface Model extends BaseModel {

        /**
         * Returns ParentingGalleryResp directly, not wrapped in BaseResponse like the other
         * Models.
         */
        Observable<ParentingGalleryResp> doGePageData();
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getPageData();
    }
}
