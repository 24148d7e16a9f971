package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.AlbumGameTipsInfo;
import com.cylebex.enlighten.bean.GameFilterItem;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * Defines the MVP roles for a paged list of an album's game tips plus the filter options for it.
 * The presenter has two loaders with the same page, album and type arguments, each matched to its
 * own view callback, while the model has only one list request behind them.
 */
public interface AlbumGameTipsContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<AlbumGameTipsInfo>> getAlbumGameTipsInfo(int page, String albumId, String type);

        /**
         * Takes no arguments, so the filter list does not depend on the album or page.
         */
        Observable<BaseResponse<List<GameFilterItem>>> doGetGameFilter();
    }

    interface View extends BaseView {
        void getAlbumGameTipsInfoSuccess(AlbumGameTipsInfo albumGameTipsInfo);

        void getAlbumGameTipsInfoWithPageSuccess(AlbumGameTipsInfo albumGameTipsInfo);

        void getGameFilterSuccess(List<GameFilterItem> list);

    }

    interface Presenter extends BasePresenter<View> {
        Subscription getAlbumGameTipsInfo(int page, String albumId, String type);

        Subscription getAlbumGameTipsInfoWithPage(int page, String albumId, String type);

        Subscription getGameFilter();
    }
}
