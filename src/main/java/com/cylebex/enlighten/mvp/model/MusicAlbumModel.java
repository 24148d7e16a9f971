/*
 * Loads the user's favourite music list and the music album list. Each is a token-authenticated
 * request returned as an Observable composed with RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.model.MusicAlbumInfo;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.mvp.contract.MusicAlbumContract;
import com.cylebex.enlighten.util.Preferences;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MusicAlbumModel implements MusicAlbumContract.Model {


    @Inject
    public MusicAlbumModel() {
        // Each construction runs the application's base component injection, so MainApplication
        // must be ready first.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<List<MusicInfo>>> doGetFavoriteMusic() {
        return RetrofitUtils.getDefaultApi().getFavoriteMusic(Preferences.getToken())
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<List<MusicAlbumInfo>>> getAlbumList() {
        // Uses the music-specific album list endpoint, which MusicModel.doGetAlbumList does not
        // call.
        return RetrofitUtils.getDefaultApi().getAlbumListMusic(Preferences.getToken())
                .compose(RxUtils.io_main());
    }
}
