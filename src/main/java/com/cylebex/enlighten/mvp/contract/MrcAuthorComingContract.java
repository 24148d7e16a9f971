/*
 * Declares the MVP contract for a list of Author entries: the Presenter's no-argument call returns
 * a Subscription, the Model yields the list in an Observable of BaseResponse, and the View gets
 * the whole list in one success callback.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.Author;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface MrcAuthorComingContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<List<Author>>> getMrcAuthorComing();

    }

    interface View extends BaseView {

        void getMrcAuthorComingSuccess(List<Author> authorComingList);
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getMrcAuthorComing();
    }
}
