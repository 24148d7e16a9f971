/*
 * Defines the model, view and presenter roles for a game tip detail screen. The model exposes
 * RxJava Observables for loading a tip by tip id and album id and for setting its praise state
 * from a boolean. Presenter methods return Subscriptions, which a caller can unsubscribe, while
 * praising and cancelling a praise each have their own view callback.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.AlbumGameTipDetailInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface AlbumGameTipDetailContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<AlbumGameTipDetailInfo>> getAlbumGameTipDetail(String gameTipId, String albumId);

        /**
         * Uses a raw BaseResponse, so no typed body comes back from this request.
         */
        Observable<BaseResponse> gameTipsPraise(String gameTipId, boolean isPraised);
    }

    interface View extends BaseView {
        void getAlbumGameTipDetailInfoSuccess(AlbumGameTipDetailInfo albumGameTipDetailInfo);

        void onPraiseSuccess();

        void onCancelPraiseSuccess();
    }


    interface Presenter extends BasePresenter<View> {
        Subscription getAlbumGameTipDetail(String gameTipId, String albumId);

        Subscription gameTipsPraise(String gameTipId, boolean isPraised);
    }
}
