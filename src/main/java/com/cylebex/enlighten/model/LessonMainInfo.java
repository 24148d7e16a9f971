/*
 * Holds the main page data for one term: scores, totals, renewal and sharing values, several
 * QR-code strings, punch-in details and a course list. Fields are public and have no logic.
 */
package com.cylebex.enlighten.model;

import java.util.ArrayList;
import java.util.List;

public class LessonMainInfo {
    public String termId;
    public int score;
    public int lessonTotal;
    /**
     * Null until assigned; its own cover list starts empty instead.
     */
    public PunchInfo punchTheClock;
    public String renewUrl;
    public int meRenewFee;
    public String meRenewScore;
    public String inviteQrCode;
    public String state;
    public String deadlineTime;
    public String startTime;
    public String shareDay;
    public String punchTheClockQrCode;
    public String punchTheClockQrCodeHENP;
    public String punchTheClockQrCodeHEHP;
    public String punchTheClockQrCodeNEHP;

    /**
     * Starts as an empty ArrayList, so reading it never needs a null check unless something
     * assigns null.
     */
    public List<CourseMainInfo> list = new ArrayList<>();

    public int startDate;
    public int cardTotal;

    public static class PunchInfo {
        public String title;
        public String content;
        /**
         * Starts empty, so a loop over it works before any data is set.
         */
        public List<String> cover = new ArrayList<>();
        public String qrCodeDes;
        public String nameDetail;
        public String subDes;
        public String frameDes;
        public String bottomShareTitle;
        public String bottomShareDes;
        public String topTitle;
        public String topDes;
    }
}
