/*
 * Presenter that loads the list of StoryAlbumInfo entries from StoryAlbumModel and passes it to a
 * bound StoryAlbumContract.View. attachView must run before a result arrives, since both callbacks
 * read view at that moment. The Subscription returned by getAlbumList lets the caller cancel the
 * request.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.StoryAlbumInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.StoryAlbumContract;
import com.cylebex.enlighten.mvp.model.StoryAlbumModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class StoryAlbumPresenter implements StoryAlbumContract.Presenter {

    /**
     * Null until attachView runs and again after detachView.
     */
    StoryAlbumContract.View view;

    @Inject
    StoryAlbumModel model;

    /**
     * Requests field injection from the application's base component so model is usable even
     * without the factory.
     */
    @Inject
    public StoryAlbumPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }


    @Override
    public Subscription getAlbumList() {
        // Each call starts a separate request through the model.
        return model.getAlbumList().subscribe(new CommonObserver<BaseResponse<List<StoryAlbumInfo>>>() {
            @Override
            protected void onFail(ApiException e) {
                // Only showError is called here, with no loading callback, unlike
                // ParentClassPresenter's getParentClass.
                view.showError(e.msg, e.code);
            }

            @Override
            protected void onSuccess(BaseResponse<List<StoryAlbumInfo>> listBaseResponse) {
                // The response's data list is passed as is, with no copy or filtering.
                view.getAlbumListSuccess(listBaseResponse.data);
            }
        });
    }

    @Override
    public void attachView(StoryAlbumContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
