/*
 * Declares the contract for loading the Mrc bookshelf. The Model returns a BaseResponse-wrapped
 * list of MrcBookItem, which the View receives as a plain list.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.mrc.MrcBookItem;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface GetMrcBookShelfListContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * Takes no argument, so whose shelf is loaded is decided inside the Model call and not by
         * the caller.
         */
        Subscription getMrcBookShelfList();
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<List<MrcBookItem>>> getMrcBookShelfList();

    }

    interface View extends BaseView {

        void getMrcBookShelfListSuccess(List<MrcBookItem> mrcBookItemList);

    }

}
