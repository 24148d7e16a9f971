/*
 * Defines the view, model and presenter for setting a digital PIN and for signing in to a centre
 * course or a CRM course. The presenter's signCourse and the model's doSignCourse take different
 * parameter lists, so the presenter must map one to the other.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.crm.CrmReserveListItemBean;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

/**
 * 数字密码：设置密码，以及用密码签到（中心课程和 CRM 课程）
 */
public interface SecurityDigitalPinContract {

    interface View extends BaseView {
        /**
         * One callback covers both outcomes; errorMessage matters only when isSetSuccess is false.
         */
        void setPinCode(boolean isSetSuccess, String errorMessage);

        void signCourseSuccess();

        /**
         * A failed centre sign-in reports only a numeric code, with no message.
         */
        void signCourseFail(int code);

        /**
         * The item, type and position are passed back unchanged, so the view can find and update
         * the row that was signed.
         */
        void signCrmCourseSuccess(CrmReserveListItemBean reserveListItemBean, String type, String position);

        void signCrmCourseFail(CrmReserveListItemBean reserveListItemBean, String type, String position, ApiException apiException);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<String>> doSetPinCode(String pinCode);

        Observable<BaseResponse<String>> doSignCourse(String[] extraInfo, String babyId, String courseScheduleId,
                                                      String endTime, String classRoomName, String babyNickName,
                                                      String babyRealName, String startTime, String centerName,
                                                      String courseCode, String centerId, String babyGender,
                                                      String courseTheme);
    }

    interface Presenter extends BasePresenter<View> {
        Subscription setPinCode(String code);

        /**
         * Many String arguments are matched by position, so the order at each call site must
         * follow this declaration exactly.
         */
        Subscription signCourse(String[] parentCourIdList, String pinCode, String babyId, String centerId,
                                String studentId, String attId, String cardId, String attendanceType, String created,
                                String classDate, String to15, String tpl, String babUserId);

        Subscription signOffCrmCourse(String centerName, String teacherId, CrmReserveListItemBean data);
    }
}
