/*
 * Carries one reserved class booking as public fields and moves it between Android components
 * through a Parcel. A Parcel holds values without names, so the constructor and writeToParcel must
 * walk the same fields in the same order. CREATOR is the entry point that rebuilds an instance
 * from a Parcel. getSignWayStr returns a non-null sign-in label.
 */
package com.cylebex.enlighten.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ReserveCourseInfo implements Parcelable {

    public boolean canSignin;// 是否可签到
    public boolean isCurrentDay;// 是否为当天
    public String centerId;
    public String centerName;
    public String attendanceId;
    public String startTime;
    public String endTime;
    public String babyId;
    public String courseCode;
    public String themeTitle;
    public String themeContent;
    public String status;
    public String babyNickName;
    public String babyRealName;
    public String babyAvatar;
    public String teacher;
    public String date;
    public String classRoomName;
    public String signId;
    public boolean isSuitableAge;
    public String subtilteOfAge;
    public boolean usePassword;
    public String commission;
    public String paid;
    public String signTime;
    public String signWay;
    public String signInfo; // 签到方式显示文案
    public String detailURL;
    public String babyGender;
    public boolean showLeaveButton;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Inserting or moving a read here
     * without the matching write shifts every later value into the wrong field. Booleans come back
     * from single bytes, and any non-zero byte counts as true.
     */
    protected ReserveCourseInfo(Parcel in) {
        canSignin = in.readByte() != 0;
        isCurrentDay = in.readByte() != 0;
        // readString returns null for a string that was written as null, so unset fields come
        // through the round trip as null.
        centerId = in.readString();
        centerName = in.readString();
        attendanceId = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        babyId = in.readString();
        courseCode = in.readString();
        themeTitle = in.readString();
        themeContent = in.readString();
        status = in.readString();
        babyNickName = in.readString();
        babyRealName = in.readString();
        babyAvatar = in.readString();
        teacher = in.readString();
        date = in.readString();
        classRoomName = in.readString();
        signId = in.readString();
        isSuitableAge = in.readByte() != 0;
        subtilteOfAge = in.readString();
        usePassword = in.readByte() != 0;
        commission = in.readString();
        paid = in.readString();
        signTime = in.readString();
        signWay = in.readString();
        signInfo = in.readString();
        detailURL = in.readString();
        babyGender = in.readString();
        showLeaveButton = in.readByte() != 0;
    }

    /**
     * Returns signInfo, or an empty string when signInfo is null or empty, so callers never get
     * null. signWay is not read here.
     */
    public String getSignWayStr() {
        if (TextUtils.isEmpty(signInfo)) {
            return "";
        }

        return signInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 for true and 0 for false. For example, canSignin
        // true becomes byte 1, which the constructor reads back as true through != 0.
        dest.writeByte((byte) (canSignin ? 1 : 0));
        dest.writeByte((byte) (isCurrentDay ? 1 : 0));
        dest.writeString(centerId);
        dest.writeString(centerName);
        dest.writeString(attendanceId);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(babyId);
        dest.writeString(courseCode);
        dest.writeString(themeTitle);
        dest.writeString(themeContent);
        dest.writeString(status);
        dest.writeString(babyNickName);
        dest.writeString(babyRealName);
        dest.writeString(babyAvatar);
        dest.writeString(teacher);
        dest.writeString(date);
        dest.writeString(classRoomName);
        dest.writeString(signId);
        dest.writeByte((byte) (isSuitableAge ? 1 : 0));
        dest.writeString(subtilteOfAge);
        dest.writeByte((byte) (usePassword ? 1 : 0));
        dest.writeString(commission);
        dest.writeString(paid);
        dest.writeString(signTime);
        dest.writeString(signWay);
        dest.writeString(signInfo);
        dest.writeString(detailURL);
        dest.writeString(babyGender);
        dest.writeByte((byte) (showLeaveButton ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Parcelable needs this public static field named CREATOR. newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<ReserveCourseInfo> CREATOR = new Creator<ReserveCourseInfo>() {
        @Override
        public ReserveCourseInfo createFromParcel(Parcel in) {
            return new ReserveCourseInfo(in);
        }

        @Override
        public ReserveCourseInfo[] newArray(int size) {
            return new ReserveCourseInfo[size];
        }
    };
}
