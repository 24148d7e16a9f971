/*
 * Declares the MVP contract for paged records: the Model fetches a Record page, creates a record
 * from text, a list of image names, a type and a date, and deletes one by id, each as an
 * Observable of BaseResponse. The View tells a first load from a paged load by separate callbacks,
 * and only the paged load has a failure callback.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.Record;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface RecordContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<Record>> doGetRecordList(int pageIndex, int id);

        Observable<BaseResponse<String>> doCreateRecord(String content,
                                                        List<String> images,
                                                        String recordType,
                                                        String recordDate);

        Observable<BaseResponse<String>> doDeleteRecord(String id);
    }

    interface View extends BaseView {

        void getRecordListSuccess(Record record);

        void getRecordListWithPageSuccess(Record record);

        void getRecordListWithPageFail();

        void createRecordSuccess();

        /**
         * Only this callback and Presenter.deleteRecord carry a position, while
         * Model.doDeleteRecord takes just the id.
         */
        void deleteRecordSuccess(int position);
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getRecordList(int pageIndex, int pageSize);

        Subscription createRecord(String ossName, List<String> ossNameList, String recordType, String recordDate);

        Subscription deleteRecord(String id, int position);
    }
}
