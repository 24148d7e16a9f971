/*
 * Declares the MVP contract for a build-guide list and its class detail: the Model returns
 * Observables of BaseResponse wrapping either a list of MagfBuildingGuideInfo or one
 * MgfClassDetailInfo. The Presenter exposes matching calls that return Subscriptions, and the View
 * gets one success callback for each.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.MagfBuildingGuideInfo;
import com.cylebex.enlighten.bean.MgfClassDetailInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface MagfBuildGuideContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<List<MagfBuildingGuideInfo>>> doGetMagfBuildGuideList();

        /**
         * The detail is looked up by a class id passed as a String.
         */
        Observable<BaseResponse<MgfClassDetailInfo>> doGetMgfClassDetailInfo(String classId);
    }

    interface View extends BaseView {

        void getMagfBuildGuideSuccess(List<MagfBuildingGuideInfo> magfBuildingGuideInfoList);

        void getMgfClassDetailSuccess(MgfClassDetailInfo classDetailInfo);
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getMagfBuildGuideList();

        Subscription getMgfClassDetailInfo(String classId);
    }
}
