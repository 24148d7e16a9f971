/*
 * Links the story album screen to its data: the presenter's getAlbumList uses the model's
 * getAlbumList, and the view gets the list of StoryAlbumInfo.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.StoryAlbumInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface StoryAlbumContract {
    interface View extends BaseView {
        void getAlbumListSuccess(List<StoryAlbumInfo> albumInfo);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<List<StoryAlbumInfo>>> getAlbumList();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Returns the Subscription so the caller can cancel the request when the view goes away.
         */
        Subscription getAlbumList();
    }
}
