/*
 * Loads music albums and the favourite-music list from MusicAlbumModel and passes each result to
 * an attached MusicAlbumContract.View. attachView sets the view field and detachView clears it.
 * The success callbacks use the view without a null check, so a view must be attached while a
 * request is in flight. Neither method shows or hides a loading indicator.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.MusicAlbumInfo;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.MusicAlbumContract;
import com.cylebex.enlighten.mvp.model.MusicAlbumModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class MusicAlbumPresenter implements MusicAlbumContract.Presenter {

    @Inject
    MusicAlbumModel model;
    MusicAlbumContract.View view;

    @Inject
    public MusicAlbumPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription   getAlbumList() {

        // A failed album request leaves the view unchanged; only a success reaches it.
        return model.getAlbumList().subscribe(new CommonObserver<BaseResponse<List<MusicAlbumInfo>>>() {
            @Override
            protected void onFail(ApiException e) {

            }

            @Override
            protected void onSuccess(BaseResponse<List<MusicAlbumInfo>> response) {
                view.getAlbumListSuccess(response.data);
            }
        });
    }

    @Override
    public Subscription getFavoriteMusic() {
        // On failure the view receives the error message and code.
        return model.doGetFavoriteMusic().subscribe(new CommonObserver<BaseResponse<List<MusicInfo>>>() {
            @Override
            protected void onFail(ApiException e) {
                view.showError(e.msg, e.code);
            }

            @Override
            protected void onSuccess(BaseResponse<List<MusicInfo>> response) {
                view.getFavoriteMusicSuccess(response.data);
            }
        });
    }

    @Override
    public void attachView(MusicAlbumContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
