/*
 * Fetches one lesson's detail from the default API by lesson id. It composes the call through
 * RxUtils.io_main() and returns the resulting Observable of BaseResponse<MgfClassDetailInfo> to
 * the caller.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.MgfClassDetailInfo;
import com.cylebex.enlighten.mvp.contract.MgfLessonListContract;

import rx.Observable;

public class MgfLessonListModel implements MgfLessonListContract.Model {

    @Override
    public Observable<BaseResponse<MgfClassDetailInfo>> doGetLessonDetail(String lessonID) {
        return RetrofitUtils.getDefaultApi()
                .getMgfClassDetailInfo(lessonID)
                .compose(RxUtils.io_main());
    }
}
