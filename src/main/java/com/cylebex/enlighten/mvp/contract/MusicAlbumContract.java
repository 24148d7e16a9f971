/*
 * Links the music album screen to its data: the presenter loads the album list and the favorite
 * music list from the model, and each result reaches the view through its own success callback.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.MusicAlbumInfo;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface MusicAlbumContract {
    interface View extends BaseView {
        void getAlbumListSuccess(List<MusicAlbumInfo> albumInfo);

        void getFavoriteMusicSuccess(List<MusicInfo> musicList);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<List<MusicAlbumInfo>>> getAlbumList();

        /**
         * Takes no arguments, so the model must obtain any user identity itself.
         */
        Observable<BaseResponse<List<MusicInfo>>> doGetFavoriteMusic();
    }

    interface Presenter extends BasePresenter<View> {
        Subscription getAlbumList();

        /**
         * Result arrives through getFavoriteMusicSuccess as a list of MusicInfo.
         */
        Subscription getFavoriteMusic();
    }
}
