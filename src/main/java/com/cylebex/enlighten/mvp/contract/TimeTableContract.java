/*
 * Declares the timetable screen's requests: centers and their courses for a date, which dates have
 * entries in a month, pass and safeguard info, reservations, sign-in checks and sign-in, unread
 * feedback, sign payment state, admission, and take-off checks. Most presenter calls share a name
 * and arguments with one model method, give or take a do prefix, and return a Subscription. There
 * is not one View callback per request: canSignIn, cantSignIn, cantLeaveMsg, remainingLeaveTimes
 * and showAdmissionDialog report a decision, a message or a count instead of a model payload.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.AdmissionInfo;
import com.cylebex.enlighten.bean.CenterInfo;
import com.cylebex.enlighten.bean.CheckSignStateInfo;
import com.cylebex.enlighten.bean.CourseInfo;
import com.cylebex.enlighten.bean.DateExistInfo;
import com.cylebex.enlighten.bean.LessonSafeGuardInfo;
import com.cylebex.enlighten.bean.OfflineCourseBanner;
import com.cylebex.enlighten.bean.PassInfo;
import com.cylebex.enlighten.bean.ReserveCourseInfo;
import com.cylebex.enlighten.bean.SignPayStateInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;
import com.cylebex.enlighten.mvp.model.TakeOffCheckInfo;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface TimeTableContract {

    interface View extends BaseView {

        void getCenterCourseSuccess(List<CourseInfo> courseInfos);

        void getDateExistSuccess(List<DateExistInfo> dateExists);

        void getCenterListSuccess(List<CenterInfo> centerInfos);

        void getClubNoticeSuccess(OfflineCourseBanner banner);

        void queryPassInfoResult(PassInfo passInfo);

        void getLessonSafeguardSuccess(LessonSafeGuardInfo lessonSafeGuardInfo);

        void getReserveCourseSuccess(List<ReserveCourseInfo> courses);

        void checkSignState(CheckSignStateInfo signState);

        /**
         * Receives an int type rather than the String payload of doCourseSignInNew's response.
         */
        void courseSignInSuccess(int type);

        void cantSignIn(String msg);

        /**
         * canSignIn and cantSignIn split one outcome across two callbacks; only the negative one
         * carries a message.
         */
        void canSignIn();

        void hasUnreadFeedback(boolean unread);

        void cantLeaveMsg(String msg);

        void remainingLeaveTimes(int remainingTimes);

        void checkSignPayState(SignPayStateInfo signPayStateInfo);

        /**
         * Takes two strings rather than AdmissionInfo; no View method here takes AdmissionInfo or
         * TakeOffCheckInfo.
         */
        void showAdmissionDialog(String month, String confirmTime);
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<List<CourseInfo>>> doGetCenterCourse(String centerId, String lessonDate);

        Observable<BaseResponse<List<DateExistInfo>>> doGetDateExist(String centerId, String month);

        Observable<BaseResponse<PassInfo>> doQueryPassInfo();

        Observable<BaseResponse<List<CenterInfo>>> doGetCenterList();

        Observable<BaseResponse<OfflineCourseBanner>> doGetClubNotice();

        Observable<BaseResponse<LessonSafeGuardInfo>> doGetLessonSafeguard();

        Observable<BaseResponse<List<ReserveCourseInfo>>> doGetReserveCourse(String courseId);

        /**
         * Every argument is a String, the lat and lng coordinates included, so the caller decides
         * how numbers are formatted.
         */
        Observable<BaseResponse<CheckSignStateInfo>> doCheckSignState(String customerNo, String courseId, String lessonNo, String clazzNo, String centerNo, String startTime, String endTime, String lat, String lng, String address);

        /**
         * Differs from doCheckSignState by taking an array of customer numbers, so one call covers
         * several customers, and by a trailing studentOfflineOrderAutoPayFlag string.
         */
        Observable<BaseResponse<String>> doCourseSignInNew(String[] customerNos, String courseId, String lessonNo, String clazzNo, String centerNo, String startTime, String endTime, String lat, String lng, String address, String studentOfflineOrderAutoPayFlag);

        /**
         * Its Boolean payload matches the flag that hasUnreadFeedback takes.
         */
        Observable<BaseResponse<Boolean>> queryHasUnreadFeedback();

        Observable<BaseResponse<SignPayStateInfo>> doCheckSignPayState(String watchOrderNo);

        /**
         * Uses the raw BaseResponse type, so no payload type is declared; signInCheck does the
         * same.
         */
        Observable<BaseResponse> doAdmission();

        Observable<BaseResponse> signInCheck(String customerNo, String clazzNo);

        Observable<BaseResponse<AdmissionInfo>> getAdmissionInfo();
        /**
         * TakeOffCheckInfo comes from the mvp.model package rather than bean, unlike the other
         * payload types here.
         */
        Observable<BaseResponse<TakeOffCheckInfo>> takeOffCheck(String customerNo, String clazzNo);
    }

    interface Presenter extends BasePresenter<View> {


        Subscription getCenterCourse(String centerId, String lessonDate);

        Subscription getDateExist(String centerId, String month);

        Subscription queryPassInfo();

        Subscription getCenterList();

        Subscription getClubNotice();

        Subscription getLessonSafeguardInfo();

        Subscription getReserveCourse(String courseId);

        Subscription checkSignState(String customerNo, String courseId, String lessonNo, String clazzNo, String centerNo, String startTime, String endTime, String lat, String lng, String address);

        /**
         * Mirrors doCourseSignInNew argument for argument, the customerNos array included.
         */
        Subscription courseSignInNew(String[] customerNos, String courseId, String lessonNo, String clazzNo, String centerNo, String startTime, String endTime, String lat, String lng, String address, String studentOfflineOrderAutoPayFlag);

        Subscription queryHasUnreadFeedback();

        Subscription checkSignPayState(String watchOrderNo);
        Subscription doAdmission();
        /**
         * signInCheck and takeOffCheck take the same customer and class numbers.
         */
        Subscription signInCheck(String customerNo, String clazzNo);
        Subscription getAdmissionInfo();
        Subscription takeOffCheck(String customerNo, String clazzNo);
    }
}
