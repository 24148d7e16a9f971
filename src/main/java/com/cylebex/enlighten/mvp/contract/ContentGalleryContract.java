package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

/**
 * MVP contract for a content gallery. The presenter loads lessons and market info, the view is
 * told when a refresh should finish, and the model uploads a view count for an id and type.
 */
public interface ContentGalleryContract {

    interface Presenter extends BasePresenter<View> {
        Subscription getLessons();
        Subscription getMarketInfo();
    }

    interface View extends BaseView {
        void finishRefresh();
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<String>> doUploadViewCount(String id, String type);
    }
}
