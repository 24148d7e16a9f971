/*
 * Declares the lesson home contract. It covers the lesson list and detail, share info, renewing a
 * lesson by score, punching the clock, a red-dot report and a red-dot cartoon check. Each
 * Presenter call returns a Subscription for one Model Observable, and results return through the
 * View.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.LessonDetailInfo;
import com.cylebex.enlighten.bean.LessonMainInfo;
import com.cylebex.enlighten.bean.LessonShareInfo;
import com.cylebex.enlighten.bean.PunchClockInfo;
import com.cylebex.enlighten.bean.RedDotInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface LessonContract {

    interface Presenter extends BasePresenter<View>{

        Subscription getLessons();

        Subscription getLessonDetail(String lessonId);

        Subscription getLessonShareInfo();

        Subscription renewLessonByScore();

        Subscription punchClock();

        /**
         * No View callback matches this call, so the caller is not told when the red-dot report
         * succeeds.
         */
        Subscription lessonRedDot(String type);

        /**
         * Takes no argument, yet the Model call needs a long timestamp, so the presenter supplies
         * it. The View gets an int tag instead of the RedDotInfo, so the presenter also reduces
         * the response to that tag.
         */
        Subscription getRedDotCartoon();
    }

    interface Model extends BaseModel{

        Observable<BaseResponse<LessonMainInfo>> doGetLessons();

        Observable<BaseResponse<LessonDetailInfo>> doGetLessonDetail(String lessonId);

        Observable<BaseResponse<LessonShareInfo>> getLessonShareInfo();

        Observable<BaseResponse<String>> doRenewLessonByScore();

        Observable<BaseResponse<PunchClockInfo>> doPunchClock();

        Observable<BaseResponse<String>> doLessonRedDot(String type);

        Observable<BaseResponse<RedDotInfo>> doGetRedDotCartoon(long timestamp);
    }

    interface View extends BaseView{

        void getLessonSuccess(LessonMainInfo lessonMainInfo);

        void getLessonDetailSuccess(LessonDetailInfo lessonDetailInfo);

        void getLessonShareInfoSuccess(LessonShareInfo shareInfo);

        void renewLessonByScoreSuccess();

        void punchClockSuccess(PunchClockInfo punchClockInfo);

        /**
         * Punch clock is the only call here with a failure callback, and it carries the response
         * code and message.
         */
        void punchClockFail(int code, String msg);

        void getRedDotCartoonSuccess(int tag);
    }
}
