/*
 * Links the music screen to its data: each presenter method returns an RxJava Subscription and
 * calls a matching model method that emits a BaseResponse. Albums, album and store details,
 * unlocks and music lists each reach the view through their own callback. Album and store data use
 * separate types, AlbumDetailInfo and StoreDetailInfo, for both loading and unlocking.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.AlbumDetailInfo;
import com.cylebex.enlighten.model.AlbumInfo;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.model.StoreDetailInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface MusicContract {
    interface View extends BaseView {
        void getAlbumListSuccess(AlbumInfo albumInfo);

        void getAlbumDetailList(AlbumDetailInfo albumDetailInfo);

        /**
         * Receives the album detail returned by an unlock call, which uses the same type as a
         * normal detail load.
         */
        void unlockAlbumListSuccess(AlbumDetailInfo albumDetailInfo);

        /**
         * Receives the store detail returned by a store unlock, which uses the same type as
         * getStoreDetailList.
         */
        void unlockStoreListSuccess(StoreDetailInfo storeDetailInfo);

        void getMusicListSuccess(List<MusicInfo> data);

        void getStoreDetailList(StoreDetailInfo storeDetailInfo);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<AlbumInfo>> doGetAlbumList();

        Observable<BaseResponse<AlbumDetailInfo>> doGetAlbumDetailList(String albumId);

        Observable<BaseResponse<AlbumDetailInfo>> doUnlockAlbumList(String albumId);

        Observable<BaseResponse<StoreDetailInfo>> doUnlockStoreList(String albumId);

        /**
         * Takes albumIds as one string and emits the music list for those albums.
         */
        Observable<BaseResponse<List<MusicInfo>>> doGetAlbumDetail(String albumIds);

        Observable<BaseResponse<List<MusicInfo>>> doGetMusicList();

        Observable<BaseResponse<StoreDetailInfo>> doGetStoreDetailList(String albumId);
    }

    interface Presenter extends BasePresenter<MusicContract.View> {
        Subscription getAlbumList();

        Subscription getAlbumDetailList(String albumId);

        Subscription unlockAlbumList(String albumId);

        Subscription unlockStoreList(String albumId);

        /**
         * The String parameter is albumIds; the model's matching call emits a list of MusicInfo.
         */
        Subscription getAlbumDetail(String albumIds);

        Subscription getMusicList();

        Subscription getStoreDetailList(String albumId);
    }
}
