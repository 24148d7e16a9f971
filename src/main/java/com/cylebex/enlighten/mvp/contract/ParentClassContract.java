/*
 * Links the parent-class screen to its data: the view gets a first load, later pages and a page
 * failure, while the model fetches paged entries and records plays.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.ParentClassItem;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface ParentClassContract {
    interface View extends BaseView {
        void getParentClassSuccess(ParentClassItem classItem);

        void getParentClassSuccessWithPage(ParentClassItem item);

        void getParentClassFailWithPage();
    }

    interface Model extends BaseModel {
        /**
         * Two overloads: this one takes only a size and filter, while the next one also takes a
         * page number.
         */
        Observable<BaseResponse<ParentClassItem>> doGetParentClass(int size, String filterItems);

        Observable<BaseResponse<ParentClassItem>> doGetParentClass(int page, int size, String filterItems);

        /**
         * Records one play for the given music id and emits a BaseResponse wrapping a string.
         */
        Observable<BaseResponse<String>> doRecordPlayCount(String musicId);
    }

    interface Presenter extends BasePresenter<ParentClassContract.View>{
        /**
         * The presenter exposes only the size-and-filter load; the page overload of the model is
         * not part of its contract.
         */
        Subscription getParentClass(int size, String filterItems);

        /**
         * Reports a play for musicId; the view gets no callback for the result.
         */
        Subscription recordPlayCount(String musicId);
    }
}
