/*
 * Declares the MVP contract for the user's course list: the Model returns a list of
 * HomeLessonInfo.LessonInfo in an Observable of BaseResponse, the Presenter's call returns a
 * Subscription, and the View receives the list on success.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.HomeLessonInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface MyCourseListContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<List<HomeLessonInfo.LessonInfo>>> doGetMyCourseList();
    }

    interface View extends BaseView {

        void getMyCourseListSuccess(List<HomeLessonInfo.LessonInfo> lessonInfoList);
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getMyCourseList();
    }
}
