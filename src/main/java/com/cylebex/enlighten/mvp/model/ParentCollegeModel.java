/*
 * Loads the list of parent-college courses from the default API with no arguments. It returns an
 * Observable of BaseResponse over a List<ParentCollegeCourseInfo>, composed with
 * RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.ParentCollegeCourseInfo;
import com.cylebex.enlighten.mvp.contract.ParentCollegeContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ParentCollegeModel implements ParentCollegeContract.Model {

    @Inject
    public ParentCollegeModel() {
        // Injection through the application's base component requires
        // MainApplication.getInstance() to be non-null at construction time.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<List<ParentCollegeCourseInfo>>> doGetParentCollegeCourse() {
        return RetrofitUtils.getDefaultApi()
                .getParentCollegeCourse()
                .compose(RxUtils.io_main());
    }
}
