package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.classicMusicCollection.ClassicMusicCollectionInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

/**
 * MVP contract that loads one classic music collection by id. The presenter returns the request's
 * Subscription, and the view receives the collection info on success.
 */
public interface ClassicMusicCollectionContract {

    interface Presenter extends BasePresenter<View> {
        Subscription getCollection(String id);
    }

    interface View extends BaseView {
        void onCollectionSuccess(ClassicMusicCollectionInfo collectionInfo);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<ClassicMusicCollectionInfo>> doGetCollection(String id);
    }
}
