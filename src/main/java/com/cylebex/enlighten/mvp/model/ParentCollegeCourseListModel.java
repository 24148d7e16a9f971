/*
 * Fetches the parent-college course list for a given course id from the default API. The result
 * arrives as a single ParentCollegeCourseListInfo response, composed with RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.ParentCollegeCourseListInfo;
import com.cylebex.enlighten.mvp.contract.ParentCollegeCourseListContract;

import javax.inject.Inject;

import rx.Observable;

public class ParentCollegeCourseListModel implements ParentCollegeCourseListContract.Model {

    @Inject
    public ParentCollegeCourseListModel() {
        // Member injection happens in the constructor. Every factory get() that builds this model
        // therefore also runs the base component's inject.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<ParentCollegeCourseListInfo>> doGetParentCollegeCourseList(String courseId) {
        return RetrofitUtils.getDefaultApi()
                .getParentCollegeCourseList(courseId)
                .compose(RxUtils.io_main());
    }
}
