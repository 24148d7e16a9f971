/*
 * Groups course attendance records under a title. Item implements Parcelable, so a single record
 * can travel in an Android Parcel, Bundle or Intent; the outer class does not. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order with the same types, and
 * each boolean is packed as one byte. A new field must be added at matching positions in both, or
 * every field after it is read into the wrong slot.
 */
package com.cylebex.enlighten.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryCourseInfo {
    public String title;
    /**
     * Starts empty, never null.
     */
    public List<Item> items = new ArrayList<>();

    public static class Item implements Parcelable {
        public String startTime;
        public String endTime;
        public String babyId;
        public String courseCode;
        public String babyName;
        public String babyNickName;
        public String babyRealName;
        public String centerName;    //上课地点
        public String teacher;
        public String title;         //课程主标题
        public String themeTitle;    //副标题
        public String themeContent;  //课程概述
        public boolean isSuitableAge;
        public String subtilteOfAge; //适合年龄
        public String status;        //上课状态
        public String centerId;      //中心id
        public String attendanceId;
        public String scheduleDate;
        public String signWay; //签到方式
        public String lessonId;
        public boolean evaluateEnable;//是否开放评价
        public boolean evaluatHaved; //是否已经评价
        public boolean feedbackEnable;//是否开放老师反馈
        public String feedbackId;
        public String signTime;      //签到时间
        public String paid;          //金额
        public String commission;
        public String signInfo;      //签到简述
        public String detailURL;     //签到详述点击跳转url

        /**
         * Despite its name, this returns signInfo, not signWay. A null or empty signInfo becomes
         * "", so callers always get a non-null string.
         */
        public String getSignWayStr() {
            if (TextUtils.isEmpty(signInfo)) {
                return "";
            }
            return signInfo;
        }

        /**
         * Declaring Item(Parcel) removes the implicit default constructor, so this explicit one is
         * what allows new Item() and no-argument reflective creation.
         */
        public Item() {

        }

        /**
         * 0 means the parcel content carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here is the read order the Parcel constructor expects. String fields may
         * be null, and Parcel.writeString handles that.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.startTime);
            dest.writeString(this.endTime);
            dest.writeString(this.babyId);
            dest.writeString(this.courseCode);
            dest.writeString(this.babyName);
            dest.writeString(this.babyNickName);
            dest.writeString(this.babyRealName);
            dest.writeString(this.centerName);
            dest.writeString(this.teacher);
            dest.writeString(this.title);
            dest.writeString(this.themeTitle);
            dest.writeString(this.themeContent);
            // Booleans are written as one byte, true as 1 and false as 0. The reader maps any
            // non-zero byte back to true.
            dest.writeByte(isSuitableAge ? (byte) 1 : (byte) 0);
            dest.writeString(this.subtilteOfAge);
            dest.writeString(this.status);
            dest.writeString(this.centerId);
            dest.writeString(this.attendanceId);
            dest.writeString(this.scheduleDate);
            dest.writeString(this.signWay);
            dest.writeString(this.lessonId);
            dest.writeByte(evaluateEnable ? (byte) 1 : (byte) 0);
            dest.writeByte(evaluatHaved ? (byte) 1 : (byte) 0);
            dest.writeByte(feedbackEnable ? (byte) 1 : (byte) 0);
            dest.writeString(this.feedbackId);
            dest.writeString(this.signTime);
            dest.writeString(this.paid);
            dest.writeString(this.commission);
            dest.writeString(this.signInfo);
            dest.writeString(this.detailURL);
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them. For example, the 13th value
         * is the isSuitableAge byte; reading it as a string would throw off every later field.
         */
        public Item(Parcel in) {
            this.startTime = in.readString();
            this.endTime = in.readString();
            this.babyId = in.readString();
            this.courseCode = in.readString();
            this.babyName = in.readString();
            this.babyNickName = in.readString();
            this.babyRealName = in.readString();
            this.centerName = in.readString();
            this.teacher = in.readString();
            this.title = in.readString();
            this.themeTitle = in.readString();
            this.themeContent = in.readString();
            this.isSuitableAge = in.readByte() != 0;
            this.subtilteOfAge = in.readString();
            this.status = in.readString();
            this.centerId = in.readString();
            this.attendanceId = in.readString();
            this.scheduleDate = in.readString();
            this.signWay = in.readString();
            this.lessonId = in.readString();
            this.evaluateEnable = in.readByte() != 0;
            this.evaluatHaved = in.readByte() != 0;
            this.feedbackEnable = in.readByte() != 0;
            this.feedbackId = in.readString();
            this.signTime = in.readString();
            this.paid = in.readString();
            this.commission = in.readString();
            this.signInfo = in.readString();
            this.detailURL = in.readString();
        }

        /**
         * Android looks up a public static final field named CREATOR to rebuild Items from a
         * Parcel, so this field's name and modifiers must stay as they are.
         */
        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel source) {
                return new Item(source);
            }

            @Override
            public Item[] newArray(int size) {
                // Returns an array of the requested size filled with nulls.
                return new Item[size];
            }
        };
    }
}
