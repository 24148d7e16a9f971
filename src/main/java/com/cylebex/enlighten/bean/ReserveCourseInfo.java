/*
 * Holds one booked course session for check-in: centre, time, baby, theme, and flags for how
 * signing in works. It implements Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order and with the
 * same types, and CREATOR is how the platform rebuilds an instance. getSignWayStr gives callers ""
 * instead of null.
 */
package com.cylebex.enlighten.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class ReserveCourseInfo implements Parcelable {

    public boolean canSignin; //true/false true可签到，false反之
    public boolean isCurrentDay;      //是否是当前日 true 不是当前日期 false 当前日期 签到无密码的时候
    public String centerId;
    public String centerName;// 中心名称
    public String attendanceId;
    public String startTime;  //开始时间 无值为""
    public String endTime;   //结束时间 无值为""
    public String babyId;
    public String courseCode;
    public String themeTitle;// 英文主题
    public String themeContent;// 中文主题
    public String status;
    public String babyNickName;// 姓名为第一
    public String babyRealName;
    public String babyAvatar;// 头像
    public String teacher;// 无值
    public String date;
    public String classRoomName;
    public String signId;
    public boolean isSuitableAge; //  年龄分层 double   true或false   true显示请家长在上课时本人扫描 false显示为家长授权  &&  使用密码签到（ usePassword ： true时）
    public String subtilteOfAge;// “3-4岁上课区”&" 本次课程为线上直播课程,记得提醒家长回家加入课程群看直播"
    public boolean usePassword; //true 时   使用密码签到
    public String commission; // 似乎无用
    public String paid;// 似乎无用 ""
    public String signTime; //-- 暂时无用
    public String signWay;// 暂时无用
    public String signInfo;//暂时无用
    public String detailURL; //新项目中使用的点击签到任务的跳转H5地址
    public String babyGender;//宝宝性别区分的值 1表示小男生 0表示小女生 考虑到以后有其他的分类，做字符串类型

    public boolean showLeaveButton;//是否显示请假的文案
    @Nullable
    public String courseTypeCode;//课程类型编码
    @Nullable
    public String courseName;//课程名称


    @Nullable
    public String courseTheme; //课程主题英文名称

    /**
     * The value comes from signInfo, not signWay. TextUtils.isEmpty is true for both null and "",
     * so either input returns "", and any other text is returned unchanged.
     */
    public String getSignWayStr() {
        if (TextUtils.isEmpty(signInfo)) {
            return "";
        }
        return signInfo;
    }

    /**
     * Leaves every String null and every boolean false.
     */
    public ReserveCourseInfo() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names; the Parcel constructor reads values back purely by
     * position. Adding, removing or reordering a write here without the same change there shifts
     * every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as one byte, 1 for true and 0 for false. The reader turns any non-zero
        // byte back into true.
        dest.writeByte((byte) (this.canSignin ? 1 : 0));
        dest.writeByte((byte) (this.isCurrentDay ? 1 : 0));
        // writeString accepts null and readString returns null for it, so unset strings come back
        // as null rather than "".
        dest.writeString(this.centerId);
        dest.writeString(this.centerName);
        dest.writeString(this.attendanceId);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.babyId);
        dest.writeString(this.courseCode);
        dest.writeString(this.themeTitle);
        dest.writeString(this.themeContent);
        dest.writeString(this.status);
        dest.writeString(this.babyNickName);
        dest.writeString(this.babyRealName);
        dest.writeString(this.babyAvatar);
        dest.writeString(this.teacher);
        dest.writeString(this.date);
        dest.writeString(this.classRoomName);
        dest.writeString(this.signId);
        dest.writeByte((byte) (this.isSuitableAge ? 1 : 0));
        dest.writeString(this.subtilteOfAge);
        dest.writeByte((byte) (this.usePassword ? 1 : 0));
        dest.writeString(this.commission);
        dest.writeString(this.paid);
        dest.writeString(this.signTime);
        dest.writeString(this.signWay);
        dest.writeString(this.signInfo);
        dest.writeString(this.detailURL);
        dest.writeString(this.babyGender);
        dest.writeByte((byte) (this.showLeaveButton ? 1 : 0));
        dest.writeString(this.courseTypeCode);
        dest.writeString(this.courseName);
        dest.writeString(this.courseTheme);
    }

    /**
     * Reads 33 values in exactly the order writeToParcel writes them: 5 booleans as bytes and 28
     * strings.
     */
    public ReserveCourseInfo(Parcel in) {
        this.canSignin = in.readByte() != 0;
        this.isCurrentDay = in.readByte() != 0;
        this.centerId = in.readString();
        this.centerName = in.readString();
        this.attendanceId = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.babyId = in.readString();
        this.courseCode = in.readString();
        this.themeTitle = in.readString();
        this.themeContent = in.readString();
        this.status = in.readString();
        this.babyNickName = in.readString();
        this.babyRealName = in.readString();
        this.babyAvatar = in.readString();
        this.teacher = in.readString();
        this.date = in.readString();
        this.classRoomName = in.readString();
        this.signId = in.readString();
        this.isSuitableAge = in.readByte() != 0;
        this.subtilteOfAge = in.readString();
        this.usePassword = in.readByte() != 0;
        this.commission = in.readString();
        this.paid = in.readString();
        this.signTime = in.readString();
        this.signWay = in.readString();
        this.signInfo = in.readString();
        this.detailURL = in.readString();
        this.babyGender = in.readString();
        this.showLeaveButton = in.readByte() != 0;
        this.courseTypeCode = in.readString();
        this.courseName = in.readString();
        this.courseTheme = in.readString();
    }

    /**
     * The platform finds this through the public static final field named CREATOR when it
     * unparcels an instance, for example from Intent extras.
     */
    public static final Creator<ReserveCourseInfo> CREATOR = new Creator<ReserveCourseInfo>() {
        @Override
        public ReserveCourseInfo createFromParcel(Parcel source) {return new ReserveCourseInfo(source);}

        // newArray only allocates an array of the given size, with every slot null.
        @Override
        public ReserveCourseInfo[] newArray(int size) {return new ReserveCourseInfo[size];}
    };
}
