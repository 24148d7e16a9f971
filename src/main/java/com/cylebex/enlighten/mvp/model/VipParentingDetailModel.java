/*
 * Data layer for the parenting album detail list. It offers paged album fetches, a play-count
 * report, and month filter options. Every call passes through the RxUtils.io_main() transformer.
 * The class holds no state, so paging is driven entirely by the pageIndex the caller supplies.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.GameFilterItem;
import com.cylebex.enlighten.bean.VipParentingDetailInfo;
import com.cylebex.enlighten.mvp.contract.VipParentingDetailContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class VipParentingDetailModel implements VipParentingDetailContract.Model {
    @Inject
    public VipParentingDetailModel(){
        // The application instance must exist before construction, because the base component is
        // taken from it.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<VipParentingDetailInfo>> doGetAlbumList(int pageIndex,String tag,String ageFilter,String classificationFilter) {
        // The page size is fixed at 10, and the arguments are reordered for the API as tag, age,
        // classification, size, page. For example, pageIndex 2 sends size 10 with page 2. The
        // caller decides whether pages start at 0 or 1.
        return RetrofitUtils.getDefaultApi().getVipParentingDetail(tag, ageFilter, classificationFilter, 10,pageIndex).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> doRecordPlayCount(String albumId) {
        return  RetrofitUtils.getDefaultApi().recordPlayCount(albumId).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<List<GameFilterItem>>> doGetAlbumMonthFilter() {
        // Month filter options come from the radio-detail filter endpoint, not from an
        // album-specific one.
        return RetrofitUtils.getDefaultApi().getRadioDetailMonthFiler().compose(RxUtils.io_main());
    }
}
