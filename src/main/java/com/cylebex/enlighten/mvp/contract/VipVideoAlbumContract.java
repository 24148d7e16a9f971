/*
 * Defines the MVP roles for loading one page of a VIP video album: the presenter and the model
 * both take an album id and a page number, and the view gets one VipVideoAlbumResp per page, with
 * no separate first-page callback.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.VipVideoAlbumResp;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface VipVideoAlbumContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<VipVideoAlbumResp>> doGetVideoAlbumList(String albumId, int page);
    }

    interface View extends BaseView {
        void getAlbumListSuccess(VipVideoAlbumResp resp);
    }

    interface Presenter extends BasePresenter<View> {
        Subscription getVideoAlbumList(String albumId, int page);
    }
}
