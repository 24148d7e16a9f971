/*
 * Declares the MVP contract for adding and removing a favorite music item by its String id: each
 * Presenter call returns a Subscription, each Model call returns an Observable of
 * BaseResponse<String>, and the View has one success callback per operation, with no payload.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface MusicFavoriteContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<String>> doAddFavoriteMusic(String musicId);

        Observable<BaseResponse<String>> doDeleteFavoriteMusic(String musicId);
    }

    interface View extends BaseView {
        void addMusicFavoriteSuccess();

        void deleteMusicFavoriteSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        Subscription addFavoriteMusic(String musicId);

        Subscription deleteFavoriteMusic(String musicId);
    }
}
