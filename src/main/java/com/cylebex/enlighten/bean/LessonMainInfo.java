/*
 * Holds a course term's summary, its course list and the punch-the-clock sharing texts. It
 * declares Serializable without a serialVersionUID, so the runtime derives one from the class
 * shape and any field change can make older serialized forms unreadable.
 */
package com.cylebex.enlighten.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonMainInfo implements Serializable {
    public String state;
    public String termId;
    public int startDate;
    public int lessonTotal;
    public int score;
    public String startTime;
    public String deadlineTime;
    public String renewUrl;
    public int meRenewFee;
    public String meRenewScore;
    public String shareDay;
    public String inviteQrCode;        //邀请码图片地址
    public String punchTheClockQrCode;
    public String punchTheClockQrCodeHEHP;
    public String punchTheClockQrCodeHENP;
    public String punchTheClockQrCodeNEHP;
    public List<CourseMainInfo> list = new ArrayList<>();   //课程列表

    public int cardTotal;

    /**
     * Also Serializable, since it sits in the punchTheClock field and is written along with the
     * outer object.
     */
    public static class PunchInfo implements Serializable {
        public String title;
        public List<String> cover = new ArrayList<>();
        public String content;
        public String subDes;
        public String topTitle;
        public String topDes;
        public String frameDes;
        public String bottomShareTitle;
        public String bottomShareDes;
        public String qrCodeDes;
        public String nameDetail;
    }

    public PunchInfo punchTheClock;
}
