/*
 * Fetches the story album list as a token-authenticated request, returned as an Observable
 * composed with RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.model.StoryAlbumInfo;
import com.cylebex.enlighten.mvp.contract.StoryAlbumContract;
import com.cylebex.enlighten.util.Preferences;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class StoryAlbumModel implements StoryAlbumContract.Model {

    @Inject
    public StoryAlbumModel() {
        // Each construction runs the application's base component injection.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<List<StoryAlbumInfo>>> getAlbumList() {
        // Calls the story-specific album endpoint, separate from the music album list in
        // MusicAlbumModel.
        return RetrofitUtils.getDefaultApi().getAlbumListStory(Preferences.getToken())
                .compose(RxUtils.io_main());
    }
}
