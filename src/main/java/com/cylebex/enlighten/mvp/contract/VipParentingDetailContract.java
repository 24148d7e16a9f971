/*
 * Declares a paged VIP parenting album list with filters, a month filter list, and a play count
 * record for each album.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.GameFilterItem;
import com.cylebex.enlighten.bean.VipParentingDetailInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface VipParentingDetailContract {

    interface View extends BaseView {

        void getAlbumListSuccess(VipParentingDetailInfo data);

        void getAlbumMonthFilterSuccess(List<GameFilterItem> data);

        /**
         * Takes the same VipParentingDetailInfo as getAlbumListSuccess and is paired with
         * getGameListWithPageFail, which carries no detail.
         */
        void getGameListWithPageSuccess(VipParentingDetailInfo gameListInfo);

        void getGameListWithPageFail();
    }

    interface Model extends BaseModel {

        /**
         * Takes the same four arguments, in the same order, as the presenter's getAlbumList.
         */
        Observable<BaseResponse<VipParentingDetailInfo>> doGetAlbumList(int pageIndex, String categoryId, String year, String orderBy);

        Observable<BaseResponse<List<GameFilterItem>>> doGetAlbumMonthFilter();

        Observable<BaseResponse<String>> doRecordPlayCount(String albumId);
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getAlbumList(int pageIndex, String categoryId, String year, String orderBy);

        Subscription getAlbumMonthFilter();

        /**
         * No View callback is declared for recording a play count.
         */
        Subscription recordPlayCount(String albumId);

    }
}
