/*
 * Requests the full course list through getMyAllCourseList on the default API. It returns an
 * Observable of BaseResponse over a list of HomeLessonInfo.LessonInfo, composed with
 * RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.HomeLessonInfo;
import com.cylebex.enlighten.mvp.contract.MyCourseListContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MyCourseListModel implements MyCourseListContract.Model {

    @Inject
    public MyCourseListModel() {
        // Injection runs in the constructor, so MainApplication.getInstance() must already be
        // available whenever this model is instantiated.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<List<HomeLessonInfo.LessonInfo>>> doGetMyCourseList() {
        return RetrofitUtils.getDefaultApi()
                .getMyAllCourseList()
                .compose(RxUtils.io_main());
    }
}
