/*
 * Returns the course request from the default API with RxUtils.io_main() composed on. Unlike the
 * other models here, it has no @Inject constructor and makes no base-component call, so a plain
 * new is enough to create it.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.MgfCourseInfo;
import com.cylebex.enlighten.mvp.contract.MagformerContract;

import rx.Observable;

public class MagformerModel implements MagformerContract.Model {

    @Override
    public Observable<BaseResponse<MgfCourseInfo>> doGetMgfCourseInfo() {
        return RetrofitUtils.getDefaultApi().getMagformerCourses()
                .compose(RxUtils.io_main());
    }
}
