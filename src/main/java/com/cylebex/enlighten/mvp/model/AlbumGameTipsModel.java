/*
 * Fetches the data for an album's game tip list: one page of tips narrowed by a filter string, and
 * the list of available filter items. Both calls go through the default API and the
 * RxUtils.io_main() transformer.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.AlbumGameTipsInfo;
import com.cylebex.enlighten.bean.GameFilterItem;
import com.cylebex.enlighten.mvp.contract.AlbumGameTipsContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class AlbumGameTipsModel implements AlbumGameTipsContract.Model
{

    @Inject
    public AlbumGameTipsModel()
    {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }


    @Override
    public Observable<BaseResponse<AlbumGameTipsInfo>> getAlbumGameTipsInfo(int page, String albumId, String filter)
    {
        // Always passes the fixed value 50 between page and albumId, so callers choose only the
        // page, album and filter.
        return RetrofitUtils.getDefaultApi().getAlbumGameTipsInfo(page, 50, albumId, filter).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<List<GameFilterItem>>> doGetGameFilter()
    {
        return RetrofitUtils.getDefaultApi().getGameTipFilter().compose(RxUtils.io_main());
    }
}
