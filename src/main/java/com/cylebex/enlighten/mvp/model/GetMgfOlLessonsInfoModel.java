/*
 * Fetches the list of MgfOlLessonsInfo entries for a lesson id from the default Retrofit API, as
 * an Observable passed through RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.MgfOlLessonsInfo;
import com.cylebex.enlighten.mvp.contract.GetMgfOlLessonsInfoContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetMgfOlLessonsInfoModel implements GetMgfOlLessonsInfoContract.Model {

    /**
     * The constructor is empty and makes no call into MainApplication, so it can be built without
     * the application's component.
     */
    @Inject
    public GetMgfOlLessonsInfoModel() {

    }

    @Override
    public Observable<BaseResponse<List<MgfOlLessonsInfo>>> getMgfOlLessonsInfo(String lessonId) {
        return RetrofitUtils.getDefaultApi()
                .getMgfOlLessonsInfo(lessonId)
                .compose(RxUtils.io_main());
    }
}
