/*
 * Loads the detail of one parent-college audio item, and records or withdraws a like on it. Each
 * action is a single default-API call keyed by the audio id. All three Observables are composed
 * with RxUtils.io_main() before being returned.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.ParentCollegeAudioDetailInfo;
import com.cylebex.enlighten.mvp.contract.ParentCollegeAudioDetailContract;

import javax.inject.Inject;

import rx.Observable;

public class ParentCollegeAudioDetailModel implements ParentCollegeAudioDetailContract.Model {

    @Inject
    public ParentCollegeAudioDetailModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<ParentCollegeAudioDetailInfo>> doGetParentCollegeMusicDetail(String audioId) {
        return RetrofitUtils.getDefaultApi()
                .getParentCollegeMusicDetail(audioId)
                .compose(RxUtils.io_main());
    }

    /**
     * Praise maps to uploadParentCollegeAudioDetailLike and cancel maps to
     * uploadParentCollegeAudioDetailCannelLike. The model keeps no like state, so calling either
     * method twice sends two separate requests.
     */
    @Override
    public Observable<BaseResponse<String>> doUploadParentCollegeAudioPraise(String audioId) {
        return RetrofitUtils.getDefaultApi()
                .uploadParentCollegeAudioDetailLike(audioId)
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> doUploadParentCollegeAudioCancelPraise(String audioId) {
        return RetrofitUtils.getDefaultApi()
                .uploadParentCollegeAudioDetailCannelLike(audioId)
                .compose(RxUtils.io_main());
    }
}
