/*
 * Declares the contract for an Mrc lesson screen: loading the lesson, changing the bookshelf,
 * adding to the experience list and reading experience info. Each Presenter call maps to one Model
 * Observable and one View success callback.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.MrcExperienceInfo;
import com.cylebex.enlighten.bean.MrcExperienceLessonInfo;
import com.cylebex.enlighten.bean.mrc.MrcBookItem;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface GetMrcLessonDetailContract {

    interface Presenter extends BasePresenter<View>{

        /**
         * Looked up by lesson id, but the answer is an MrcBookItem.
         */
        Subscription getMrcLessonDetail(String lessonId);

        /**
         * The Model returns a raw BaseResponse with no payload, and the View's success callback
         * receives optType back. The screen learns which shelf operation finished from that
         * string.
         */
        Subscription operateForBookShelf(String bookId,String optType);

        Subscription addExperienceList(String lessonId);

        Subscription getMrcExperienceInfo();


    }

    interface Model extends BaseModel{

        Observable<BaseResponse<MrcBookItem>> getMrcLessonDetail(String lessonId);

        Observable<BaseResponse> operateForBookShelf(String bookId,String optType);

        Observable<BaseResponse<MrcExperienceLessonInfo>> addExperienceList(String lessonId);

        Observable<BaseResponse<MrcExperienceInfo>> getMrcExperienceInfo();

    }

    interface View extends BaseView{

        void getMrcLessonDetailSuccess(MrcBookItem mrcBookItem);

        void operateForBookShelfSuccess(String optType);

        void addMrcExperienceListSuccess(MrcExperienceLessonInfo mrcExperienceLessonInfo);

        void getMrcExperienceInfoSuccess(MrcExperienceInfo mrcExperienceInfo);

    }

}
