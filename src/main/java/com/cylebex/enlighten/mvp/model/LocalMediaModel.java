/*
 * Wraps four independent list requests on the default API: local cartoons, local videos, local
 * music and favorite music. Each returns the API observable with the RxUtils.io_main() transformer
 * composed on. No fields are kept, so the methods can be called in any order.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.ChildMusicInfo;
import com.cylebex.enlighten.bean.VideoInfo;
import com.cylebex.enlighten.bean.gallery.AlbumItem;
import com.cylebex.enlighten.mvp.contract.LocalMediaContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class LocalMediaModel implements LocalMediaContract.Model {

    @Inject
    public LocalMediaModel() {
        // Injection goes through MainApplication's base component, so the application must be
        // initialized before this model is built.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<List<VideoInfo>>> doGetLocalCartoonList() {
        return RetrofitUtils.getDefaultApi().getLocalCartoonList()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<List<VideoInfo>>> doGetLocalVideoList() {
        return RetrofitUtils.getDefaultApi().getLocalVideoList()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<List<ChildMusicInfo>>> doGetLocalMusicList() {
        return RetrofitUtils.getDefaultApi().getLocalMusicList()
                .compose(RxUtils.io_main());
    }

    /**
     * Favorite music comes back as AlbumItem entries, not the ChildMusicInfo type that
     * doGetLocalMusicList returns.
     */
    public Observable<BaseResponse<List<AlbumItem>>> getFavoriteMusicList() {
        return RetrofitUtils.getDefaultApi()
                .getFavoriteMusic()
                .compose(RxUtils.io_main());
    }

}
