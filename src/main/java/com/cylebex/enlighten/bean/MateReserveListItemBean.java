package com.cylebex.enlighten.bean;

/**
 * One reserved or past mate lesson of a baby (api/v1/mate/findAttendanceListByDate, getAttendenceList).
 * first is set by the lists for the first course of a run with the same date and times.
 */
public class MateReserveListItemBean {
    public String attendenceId;
    public String babyId;
    public String babyName;
    public String babyNickname;
    public String gender;
    public String centerId;
    public String centerName;
    public String lessonDate;
    public String startTime;
    public String endTime;
    public String courseCode;
    public String courseName;
    public String courseTheme;
    public String themeDetail;
    public String courseType;
    public String courseTypeCode;
    public String lessonStatus;
    public String primaryIns;
    public String signId;
    public String detailURL;
    public String feedbackId;
    public String commission;
    public String paid;
    public int serialLesson;
    public int sgmLesson;
    public int exchangeFlag;    // 1: exchanged
    public boolean canSignin;
    public boolean usePassword;
    public boolean showLeaveButton;
    public boolean isCurrentDay;
    public boolean isValidCourse;
    public boolean evaluateEnable;
    public boolean evaluatHaved;
    public boolean first;

    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
