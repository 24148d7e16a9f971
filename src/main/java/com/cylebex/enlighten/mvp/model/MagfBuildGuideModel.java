/*
 * Fetches building-guide data from the default API: the full list of guides, and the class detail
 * for one bizId. Each result is returned with the RxUtils.io_main() transformer composed on. The
 * two calls are independent, and the model stores nothing between them.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.MagfBuildingGuideInfo;
import com.cylebex.enlighten.bean.MgfClassDetailInfo;
import com.cylebex.enlighten.mvp.contract.MagfBuildGuideContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MagfBuildGuideModel implements MagfBuildGuideContract.Model {

    @Inject
    public MagfBuildGuideModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<MgfClassDetailInfo>> doGetMgfClassDetailInfo(String bizId) {
        // bizId is passed straight to getMgfClassDetailInfo without any check, so a null or empty
        // value reaches the API call unchanged.
        return RetrofitUtils.getDefaultApi().getMgfClassDetailInfo(bizId)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<List<MagfBuildingGuideInfo>>> doGetMagfBuildGuideList() {
        return RetrofitUtils.getDefaultApi().getMagfBuildingGuides()
                .compose(RxUtils.io_main());
    }
}
