/*
 * Declares the contract for fetching the Mrc hot list. The Model returns a BaseResponse-wrapped
 * HotListInfo, and the View receives it unwrapped.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.mrc.HotListInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface HotListContract {

    interface Presenter extends BasePresenter<View>{

        /**
         * Takes no argument, so paging or filtering of the hot list is not chosen by the caller.
         */
        Subscription getHotList();

    }

    interface Model extends BaseModel{

        Observable<BaseResponse<HotListInfo>> getHotList();

    }

    interface View extends BaseView{

        void getHotListSuccess(HotListInfo hotListInfo);

    }

}
