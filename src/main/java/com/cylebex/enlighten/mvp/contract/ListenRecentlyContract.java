/*
 * Declares the recently-listened contract. It fetches the Mrc lesson history as a list of
 * MrcBookItem and reports a lesson listened to in a book.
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

public interface ListenRecentlyContract {

    interface Presenter extends BasePresenter<View>{

        Subscription getMrcLessonHistory();

        /**
         * The Model answers with a raw BaseResponse, and no View callback matches, so the screen
         * hears nothing when the report succeeds.
         */
        Subscription reportLessonHistory(String lessonId,String bookId);

    }

    interface Model extends BaseModel{

        Observable<BaseResponse<List<MrcBookItem>>> getMrcLessonHistory();

        Observable<BaseResponse> reportLessonHistory(String lessonId,String bookId);

    }

    interface View extends BaseView{

        void getMrcLessonHistorySuccess(List<MrcBookItem> mrcBookItemList);

    }

}
